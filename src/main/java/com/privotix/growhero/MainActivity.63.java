package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    // SoundPool
    SoundPool effSP, jingleSP;
    // Database
    Database_Creature DC;
    Database_Main DB;

    // Soulmon
    int[] libSoulmon;

    boolean[] dunOn;

    // Menu TextView & ImageView
    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    TextView[] menuScrollItem_Txtv;
    ImageView[] menuScrollItemBtn_Imgv;
    ImageView[] menuScrollItem_Imgv;
    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    TextView menuTitle_Txtv;
    ProgressBar menuTop_Bar;

    // Variables
    int[] effSoundNo, menuItemNo, selectNo;
    int getSoundNo;
    int throwInt;

    // Load Variables
    int[] soulmonLv;


    // [ Open Popup Soulmon ]
    private void SoulmonStarSet(){

        // Title
        SetT_HTxt(menuTitle_Txtv, SetStr(R.string.soulmon)+" ("+ SetStr(R.string.en_emoji_star)+")" );

        // selectNo[2] records the active soulmon tab: 1 for stars here, 2 for draw in
        // SoulmonDrawSet.
        selectNo[2] =1;

        MenuNoScrollHeight(140f);
        SetV_WHXY(menuTopBtn_Imgv[0],Size_X(50), Size_Y(40),Coor_X(388),Coor_Y(DB.menuVy));
        // The back button is shown only when throwInt is positive.
        SetI_BmpVisible(menuTopBtn_Imgv[0], R.drawable.s2_backbtn, throwInt > 0);

        // Option menu
        SetI_WHXYBmpV(menuTopBtn_Imgv[12],Size_X(80), Size_Y(40),Coor_X(42),Coor_Y(DB.menuVy-48),R.drawable.s2_soulmonchangebtn);
        SetI_WHXYBmpV(menuTopBtn_Imgv[13],Size_X(80), Size_Y(40),Coor_X(124),Coor_Y(DB.menuVy-48),R.drawable.s2_soulmonstartab);


        // [- Top
        SetI_WHXYBmpV(menuTopItem_Imgv[3],Size_X(90), Size_Y(30),Coor_X(85),Coor_Y(DB.menuVy+50),R.drawable.s2_starboard);
        SetV_WHXYV(menuTopBtn_Txtv[3],Size_X(62), Size_Y(25),Coor_X(113),Coor_Y(DB.menuVy+58.5f));
        SetT_FSCGT(menuTopBtn_Txtv[3],0,15f,-1, DB.menuAlph,""+AllActStarNumCom());

        SetI_WHXYBmpV(menuTopBtn_Imgv[4],Size_X(120), Size_Y(40),Coor_X(52),Coor_Y(DB.menuVy+90),R.drawable.s2_prepagebtn);
        SetI_WHXYBmpV(menuTopBtn_Imgv[5],Size_X(120), Size_Y(40),Coor_X(308),Coor_Y(DB.menuVy+90),R.drawable.s2_nextpagebtn);

        SetI_WHXYBmpV(menuTopItem_Imgv[6],Size_X(120), Size_Y(40),Coor_X(180),Coor_Y(DB.menuVy+90),R.drawable.s2_pageboard);
        SetV_WHXYV(menuTopBtn_Txtv[6],Size_X(120), Size_Y(30),Coor_X(180),Coor_Y(DB.menuVy+100));
        // The page label is fixed at "1 / 1" and is not updated when SoulmonStarScrollSet moves to
        // another page.
        SetT_FSCGT(menuTopBtn_Txtv[6],0,24f,-1, DB.menuAlph,"1 / 1");

        //- Subtop item
        SetI_WHXYBmpV(menuTopItem_Imgv[0],Size_X(280), Size_Y(42),Coor_X(100),Coor_Y(DB.menuVy),R.drawable.s2_ribbon280x42);
        SetV_WHXYV(menuTopBtn_Txtv[1],Size_X(240), Size_Y(60),Coor_X(120),Coor_Y(DB.menuVy+11));
        SetT_FSCG(menuTopBtn_Txtv[1],0,18f,RGBHex("#d0cfe5"), DB.menuAlph);
        SetT_HTxt(menuTopBtn_Txtv[1],SetStr(R.string.unlockedsoulmon));

        //- Bar
        SetI_WHXYBmpV(menuTopItem_Imgv[1],Size_X(200), Size_Y(24),Coor_X(195),Coor_Y(DB.menuVy+53),R.drawable.s2_librarybar);
        SetV_WHXYV(menuTop_Bar,Size_X(192), Size_Y(16),Coor_X(199),Coor_Y(DB.menuVy+57));
        SetBarMax(menuTop_Bar, BarMaxCom(SoulmonUnlockMaxNumCom()));
        SetBarCur(menuTop_Bar, BarCurCom(SoulmonUnlockMaxNumCom(),SoulmonUnlockCurNumCom()));
        SetV_WHXYV(menuTopBtn_Txtv[2],Size_X(200), Size_Y(24),Coor_X(195),Coor_Y(DB.menuVy+58.5f));
        // The multiplication comes before the integer division. For example, 7 of 20 gives 700/20
        // = 35%.
        SetT_FSCGT(menuTopBtn_Txtv[2],0,16f,-1, DB.menuAlph,SoulmonUnlockCurNumCom()+" / "+SoulmonUnlockMaxNumCom()+" ( " +SoulmonUnlockCurNumCom()*100/ SoulmonUnlockMaxNumCom()+"% )");

        // Scroll layout set
        SoulmonStarScrollSet(0);
        // --] Top
    }

    /**
     * Counts unlocked kinds among those with a requirement of zero or more. Index 0 is never
     * counted. This must agree with SoulmonUnlockMaxNumCom so the bar never exceeds its maximum.
     */
    private int SoulmonUnlockCurNumCom(){
        int curNum = 0;
        for( int i = 1 ; i < DC.soulmonKindNum ; i++){
            if(DC.soulUnlockStarNum[i] >= 0 && soulmonLv[i] > 0){
                curNum += 1;
            }
        }
        return curNum;
    }
    private int SoulmonUnlockMaxNumCom(){
        int maxNum = 0;
        // Uses the same index range and requirement test as SoulmonUnlockCurNumCom, without the
        // level check.
        for( int i = 1 ; i < DC.soulmonKindNum ; i++) if(DC.soulUnlockStarNum[i] >= 0) maxNum += 1;
        return maxNum;
    }


    // True if any locked soulmon has reached its star requirement
    private boolean StarSoulmonReadyMark(){
        // This is the any-kind form of StarSoulmonReadyCom. Unlike the scroll list, it skips index
        // 0 and does not consult dunOn.
        for( int i = 1 ; i < DC.soulmonKindNum ; i++){
            if(DC.soulUnlockStarAct[i] == 0 ){
                if(DC.soulUnlockStarNum[i] <= AllActStarNumCom() && soulmonLv[i] <= 0 ) return true;
            }else{
                if(DC.soulUnlockStarNum[i] <= ActStarNumCom(DC.soulUnlockStarAct[i]) && soulmonLv[i] <= 0 ) return true;
            }
        }
        return false;
    }

    /**
     * Act 0 compares against the total of all acts. Any other act compares against that act's own
     * stars. A kind is ready only while its level is 0 or below, so unlocked kinds are never
     * ready.
     */
    private boolean StarSoulmonReadyCom(int key){
        if(DC.soulUnlockStarAct[key] == 0 ){
            return DC.soulUnlockStarNum[key] <= AllActStarNumCom() && soulmonLv[key] <= 0;
        }else{
            return DC.soulUnlockStarNum[key] <= ActStarNumCom(DC.soulUnlockStarAct[key]) && soulmonLv[key] <= 0;
        }
    }

    // Scroll layout
    private void SoulmonStarScrollSet(int key){

        // The page number is stored in selectNo[0] and fixes the starting index at 40 per page.
        // For example, page 1 starts scanning at kind 40. The offset counts kind indices, not
        // listed rows.
        selectNo[0] =key;
        int itemNo = 0;
        // itemPrintNo is a kind index and also the first index scanned by all three loops below.
        int itemPrintNo = 40 * selectNo[0];
        int starReadyNum = 0;

        // Count printable items
        for( int i = itemPrintNo ; i < DC.soulmonKindNum ; i++){
            // Only kinds with a positive star requirement are listed. A kind with a nonzero act is
            // listed only while dunOn for that act is true; act 0 is always listed. The same
            // filter is repeated in both drawing passes, so the count here matches the rows drawn.
            if(DC.soulUnlockStarNum[i] > 0 && (dunOn[DC.soulUnlockStarAct[i]] || DC.soulUnlockStarAct[i] == 0 )){
                itemNo += 1;
                if(StarSoulmonReadyCom(i)) starReadyNum += 1;
            }
            // The count stops at 40, so the scroll height is at most 40*80+10 = 3210 units. Three
            // rows give 250.
            if(itemNo == 40) break;
        }
        // With no listed kinds the scroll layout is left unchanged and no rows are drawn.
        if(itemNo > 0){
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv,Size_Y(itemNo*80+10));
            // itemNo is reset here and then used as the shared row cursor for the ready pass and
            // then the remaining pass. Ready kinds always come first.
            itemNo = 0;
            // Item Highlight
            if(starReadyNum > 0 ){
                for( int i = itemPrintNo ; i < DC.soulmonKindNum ; i++){
                    if(DC.soulUnlockStarNum[i] > 0 && (dunOn[DC.soulUnlockStarAct[i]] || DC.soulUnlockStarAct[i] == 0) && StarSoulmonReadyCom(i)){
                        menuItemNo[itemNo] = i;
                        SetI_WHXYBmpV(menuScrollItem_Imgv[itemNo],Size_X(340), Size_Y(70),Coor_X(30),Coor_Y(itemNo*80+5),
                                soulmonLv[i] > 0 ? R.drawable.s2_soulmonstarboard : R.drawable.s2_soulmonstarboardx);
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[itemNo],Size_X(60), Size_Y(60),Coor_X(40),Coor_Y(itemNo*80+10),DC.soulFrmImg[i]);
                        SetV_WHXYV(menuScrollItem_Txtv[itemNo],Size_X(245), Size_Y(60),Coor_X(115),Coor_Y(itemNo*80+14));
                        SetT_FSCG(menuScrollItem_Txtv[itemNo],0,15f,-1, DB.menuAlph-1);
                        if(DC.soulUnlockStarAct[i] == 0 ) {
                            SetT_HTxt(menuScrollItem_Txtv[itemNo],
                                    "<font color=\"#ffd040\">No." + i +" "+SetStr(DC.bottomSoulItemTxt[i])+ "</font>"+
                                            "<br>"+SetStr(R.string.req)+" : "+ SetStr(R.string.en_total)+" "+SetStr(R.string.en_emoji_star)+" ["+ AllActStarNumCom()+ " / "+DC.soulUnlockStarNum[i]+"]"+
                                            "<br>"+SetStr(R.string.en_emoji_leftfinger) +" <font color=\"#ffd040\">" +SetStr(R.string.clicktounlock)+ "</font>");
                        }else{
                            SetT_HTxt(menuScrollItem_Txtv[itemNo],
                                    "<font color=\"#ffd040\">No." + i +" "+SetStr(DC.bottomSoulItemTxt[i])+ "</font>"+
                                            "<br>"+SetStr(R.string.req)+" : "+ SetStr(DB.dunNameTxt[DC.soulUnlockStarAct[i]])+" "+SetStr(R.string.en_emoji_star)+" ["+ ActStarNumCom(DC.soulUnlockStarAct[i])+ " / "+DC.soulUnlockStarNum[i]+"]"+
                                            "<br>"+SetStr(R.string.en_emoji_leftfinger) +" <font color=\"#ffd040\">" +SetStr(R.string.clicktounlock)+ "</font>");
                        }
                        itemNo += 1;
                        // A page filled by ready kinds returns at once, and the remaining pass is
                        // skipped.
                        if(itemNo == 40) return;
                    }
                }
            }
            // Item
            for( int i = itemPrintNo ; i < DC.soulmonKindNum ; i++){
                // Ready kinds are excluded here so no kind is drawn twice on the same page.
                if(DC.soulUnlockStarNum[i] > 0 && (dunOn[DC.soulUnlockStarAct[i]] || DC.soulUnlockStarAct[i] == 0)  && !StarSoulmonReadyCom(i)){
                    menuItemNo[itemNo] = i;
                    SetI_WHXYBmpV(menuScrollItem_Imgv[itemNo],Size_X(340), Size_Y(70),Coor_X(30),Coor_Y(itemNo*80+5),
                            soulmonLv[i] > 0 ? R.drawable.s2_soulmonstarboard : R.drawable.s2_soulmonstarboardx);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[itemNo],Size_X(60), Size_Y(60),Coor_X(40),Coor_Y(itemNo*80+10),DC.soulFrmImg[i]);
                    SetV_WHXYV(menuScrollItem_Txtv[itemNo],Size_X(245), Size_Y(60),Coor_X(115),Coor_Y(itemNo*80+14));
                    SetT_FSCG(menuScrollItem_Txtv[itemNo],0,15f,-1, DB.menuAlph-1);
                    if(DC.soulUnlockStarAct[i] == 0){
                        // A kind that is not ready but whose requirement is met must already be
                        // unlocked, so only its stats are shown. Otherwise the current star count
                        // is shown in red.
                        if(DC.soulUnlockStarNum[i] <= AllActStarNumCom()){
                            SetT_HTxt(menuScrollItem_Txtv[itemNo],
                                    "<font color=\"#ffd040\">No." + i +" "+SetStr(DC.bottomSoulItemTxt[i])+ "</font>"+
                                            "<br>MP : " +DC.soulMpCost[i] +" <font color=\"#82ddff\">|</font> HP% : " +DC.soulHpRate[i]+
                                            " <font color=\"#82ddff\">|</font> ATK% : " +DC.soulWpnAtkRate[i]);
                        }else{
                            SetT_HTxt(menuScrollItem_Txtv[itemNo],
                                    "<font color=\"#ffd040\">No." + i +" "+SetStr(DC.bottomSoulItemTxt[i])+ "</font>"+
                                            "<br>"+SetStr(R.string.req)+" : "+ SetStr(R.string.en_total)+" "+SetStr(R.string.en_emoji_star)+" [<font color=\"#ff8080\">"
                                            + AllActStarNumCom()+"</font> / "+DC.soulUnlockStarNum[i]+"]"+
                                            "<br>MP : " +DC.soulMpCost[i] +" <font color=\"#82ddff\">|</font> HP% : " +DC.soulHpRate[i]+
                                            " <font color=\"#82ddff\">|</font> ATK% : " +DC.soulWpnAtkRate[i]);
                        }
                    }else{
                        if( DC.soulUnlockStarNum[i] <= ActStarNumCom(DC.soulUnlockStarAct[i])){
                            SetT_HTxt(menuScrollItem_Txtv[itemNo],
                                    "<font color=\"#ffd040\">No." + i +" "+SetStr(DC.bottomSoulItemTxt[i])+ "</font>"+
                                            "<br>MP : " +DC.soulMpCost[i] +" <font color=\"#82ddff\">|</font> HP% : " +DC.soulHpRate[i]+
                                            " <font color=\"#82ddff\">|</font> ATK% : " +DC.soulWpnAtkRate[i]);
                        }else{
                            SetT_HTxt(menuScrollItem_Txtv[itemNo],
                                    "<font color=\"#ffd040\">No." + i +" "+SetStr(DC.bottomSoulItemTxt[i])+ "</font>"+
                                            "<br>"+SetStr(R.string.req)+" : "+ SetStr(DB.dunNameTxt[DC.soulUnlockStarAct[i]])+" "+SetStr(R.string.en_emoji_star)+" [<font color=\"#ff8080\">"
                                            + ActStarNumCom(DC.soulUnlockStarAct[i])+"</font> / "+DC.soulUnlockStarNum[i]+"]"+
                                            "<br>MP : " +DC.soulMpCost[i] +" <font color=\"#82ddff\">|</font> HP% : " +DC.soulHpRate[i]+
                                            " <font color=\"#82ddff\">|</font> ATK% : " +DC.soulWpnAtkRate[i]);
                        }
                    }
                    itemNo += 1;
                    if(itemNo == 40) break;
                }
            }
        }
    }

    /**
     * key is a row index, and menuItemNo maps it to the kind drawn on that row by
     * SoulmonStarScrollSet. Returns the result of the SoundPlay call.
     */
    private boolean StarSoulmonClick(int key){
        boolean playSound;
        // Only level exactly 0 can unlock. Any other level only plays the effect sound and shows
        // no alarm.
        if(soulmonLv[menuItemNo[key]] == 0){
            if(DC.soulUnlockStarAct[menuItemNo[key]] == 0 ){
                if(DC.soulUnlockStarNum[menuItemNo[key]] <= AllActStarNumCom() ){
                    // Unlocking sets both the level and the library entry to 1. The row is then
                    // redrawn in place as unlocked, without rebuilding the list.
                    soulmonLv[menuItemNo[key]] = 1;
                    libSoulmon[menuItemNo[key]] = 1;
                    SetI_Bmp(menuScrollItem_Imgv[key],R.drawable.s2_soulmonstarboard);
                    SetT_HTxt(menuScrollItem_Txtv[key],
                            "<font color=\"#ffd040\">No." + menuItemNo[key] +" "+SetStr(DC.bottomSoulItemTxt[menuItemNo[key]])+ "</font>"+
                                    "<br>MP : " +DC.soulMpCost[menuItemNo[key]] +" <font color=\"#82ddff\">|</font> HP% : " +DC.soulHpRate[menuItemNo[key]]+
                                    " <font color=\"#82ddff\">|</font> ATK% : " +DC.soulWpnAtkRate[menuItemNo[key]]);
                    View_FadeIn(menuScrollItem_Imgv[key]);
                    // A successful unlock plays the jingle pool at 0.375. A refusal plays effect
                    // sound 1 at 0.75 and shows the not-yet message in red.
                    playSound = SoundPlay(jingleSP, getSoundNo, 0.375f);
                    AlarmTxtOn_Menu(SetStr(R.string.rewardclaimed),-1);
                }else{
                    playSound = SoundPlay(effSP, effSoundNo[1], 0.75f);
                    AlarmTxtOn_Menu(SetStr(R.string.notyet),RGBHex("#ff8080"));
                }
            }else{
                if( DC.soulUnlockStarNum[menuItemNo[key]] <= ActStarNumCom(DC.soulUnlockStarAct[menuItemNo[key]])){
                    soulmonLv[menuItemNo[key]] = 1;
                    libSoulmon[menuItemNo[key]] = 1;
                    SetI_Bmp(menuScrollItem_Imgv[key],R.drawable.s2_soulmonstarboard);
                    SetT_HTxt(menuScrollItem_Txtv[key],
                            "<font color=\"#ffd040\">No." + menuItemNo[key] +" "+SetStr(DC.bottomSoulItemTxt[menuItemNo[key]])+ "</font>"+
                                    "<br>MP : " +DC.soulMpCost[menuItemNo[key]] +" <font color=\"#82ddff\">|</font> HP% : " +DC.soulHpRate[menuItemNo[key]]+
                                    " <font color=\"#82ddff\">|</font> ATK% : " +DC.soulWpnAtkRate[menuItemNo[key]]);
                    View_FadeIn(menuScrollItem_Imgv[key]);
                    playSound = SoundPlay(jingleSP, getSoundNo, 0.375f);
                    AlarmTxtOn_Menu(SetStr(R.string.rewardclaimed),-1);
                }else{
                    playSound = SoundPlay(effSP, effSoundNo[1], 0.75f);
                    AlarmTxtOn_Menu(SetStr(R.string.notyet),RGBHex("#ff8080"));
                }
            }
        }else{
            playSound = SoundPlay(effSP, effSoundNo[1], 0.75f);
        }
        return playSound;
    }

    private void SoulmonDrawSet(){
        // Title
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.soulmon)+" ("+ SetStr(R.string.draw)+")" );

        // Marks the draw tab as active in selectNo[2]. Button 14 is placed only by this tab.
        selectNo[2] =2;
        // Option menu
        SetI_WHXYBmpV(menuTopBtn_Imgv[12],Size_X(80), Size_Y(40),Coor_X(42),Coor_Y(DB.menuVy-48), R.drawable.s2_soulmonchangebtn);
        SetI_WHXYBmpV(menuTopBtn_Imgv[13],Size_X(80), Size_Y(40),Coor_X(124),Coor_Y(DB.menuVy-48), R.drawable.s2_soulmonstarbtn);
        SetI_WHXYBmpV(menuTopBtn_Imgv[14],Size_X(80), Size_Y(40),Coor_X(206),Coor_Y(DB.menuVy-48), R.drawable.s2_soulmondrawtab);
    }
}

package com.privotix.growhero;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
    ImageView bottomTop_Imgv, bottomTopExtra_Imgv;
    ImageView[] bottomTopItem_Imgv, bottomTopItemBtn_Imgv;
    TextView[] bottomTopItem_Txtv;
    TextView bottomTopExtraBar_Txtv, bottomTopExtra_Txtv;
    FrameLayout bottomTopExtraLayout;
    ProgressBar bottomTopExtra_Bar;
    ScrollView bottom_Scroll;
    ProgressBar bottomTopItem_Bar;
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    int categoryNo, dunCurNo, heroTabNo, soulTab2No, autoSoulNo, autoSoulNum, soulTabNo, wpnCurNo, summonTimer;
    long powerupDurTime, wpnDmg, newHeroTime;
    int[] dunLv, selectNo;
    boolean autoSoulSelectOn;

    /**
     * Rebuilds the whole bottom panel for one of the four DB.BOTTOMMENU_* menus. Each branch
     * restores its own remembered tab first, then lays out the header, the item slots and the
     * scroll.
     */
    private void BottomSet(int num){
        // Runs for every num. A value matching no DB.BOTTOMMENU_* constant only clears the panel
        // and then reaches CaryFingerSet.
        BottomClear();
        // categoryNo and selectNo[0] are assigned before any layout because the branches below
        // read them to pick "on" images, tab states and labels.
        if(num == DB.BOTTOMMENU_POWERUP){
            categoryNo = 0;
        }else if(num == DB.BOTTOMMENU_HERO){
            // Only 2, 3 and 4 light a star button (slots 0 to 2). Any other heroTabNo leaves all
            // three unlit and makes slot 5 read "4P".
            categoryNo = heroTabNo;
        }else if(num == DB.BOTTOMMENU_SOUL){
            categoryNo = soulTabNo;
            // The soul sub-tab is restored from soulTab2No, and slots 4 to 6 show their tab image
            // when selectNo[0] is 1, 2 or 3. The dungeon menu instead always resets selectNo[0] to
            // 1.
            selectNo[0] = soulTab2No;
            // Cleared on every entry to the soul menu, even when returning to the same tab.
            autoSoulSelectOn = false;
        }else if(num == DB.BOTTOMMENU_DUNGEON){
            categoryNo = dunCurNo;
            selectNo[0] = 1;
        }

        if(num == DB.BOTTOMMENU_POWERUP){
            SetI_WHXYBmpV(bottomTop_Imgv, Size_X(DB.HORIZONTAL_BASIC), Size_Y(80), 0, 0, R.drawable.s2_poweruptop);
            SetV_Alpha(bottomTop_Imgv,0.75f);

            // The element marker moves 36 units per element, starting at x 171. For example,
            // element 0 sits at 171 and element 2 at 243. wpnCurNo must be a valid index into
            // DI.wpnElemental.
            SetI_WHXYBmpV(bottomTopItem_Imgv[1], Size_X(30), Size_Y(8), Coor_X(DI.wpnElemental[wpnCurNo] * 36 + 171), Coor_Y(16), R.drawable.s2_eleselect);
            SetV_WHXYV(bottomTopItem_Imgv[6],Size_X(DB.HORIZONTAL_BASIC - 20f),Size_Y(2f),Coor_X(10),Coor_Y(101));
            SetV_BackgroundColor(bottomTopItem_Imgv[6],Color.WHITE);
            SetV_Alpha(bottomTopItem_Imgv[6],0.25f);

            // The power-up menu uses bottomTopExtra_Bar for its timer instead of this shared bar.
            SetV_Visible(bottomTopItem_Bar,false);
            SetV_WHXY(bottomTopExtraLayout,Size_X(480),Size_Y(80),0,0);
            SetV_Visible(bottomTopExtraLayout,false);
            SetB_WHXYV(bottomTopExtra_Bar,Size_X(142),Size_Y(12),Coor_X(169),Coor_Y(14));
            // 300000 is 5 minutes in milliseconds, so powerupDurTime must use the same unit. Max
            // and current both go through the matching BarMaxCom/BarCurCom pair so they stay on
            // one scale.
            SetBarMax(bottomTopExtra_Bar,BarMaxCom(300000));    //5분
            SetBarCur(bottomTopExtra_Bar,BarCurCom(300000,powerupDurTime));
            SetV_Alpha(bottomTopExtra_Bar,0.75f);
            SetV_WHXY(bottomTopExtraBar_Txtv,Size_X(138f),Size_Y(20f),Coor_X(171f),Coor_Y(8.5f));
            SetT_FSCGT(bottomTopExtraBar_Txtv,Typeface.BOLD,20f, Color.WHITE, 12,"");
            SetT_Shadow(bottomTopExtraBar_Txtv,1f,Coor_X(2f),Coor_Y(2f),Color.BLACK);
            SetV_WHXY(bottomTopExtra_Imgv,Size_X(134f),Size_Y(30f),Coor_X(173f),Coor_Y(38f));
            SetI_Bmp(bottomTopExtra_Imgv,R.drawable.s2_bufftxt);
            SetV_Alpha(bottomTopExtra_Imgv,0.5f);
            SetV_Visible(bottomTopExtra_Imgv,false);
            SetV_WHXYV(bottomTopExtra_Txtv,Size_X(142f),Size_Y(30f),Coor_X(169f),Coor_Y(39f));
            SetT_FSCGT(bottomTopExtra_Txtv,Typeface.BOLD,28, Color.WHITE, 12,"");

            // Every index below DB.ITEMNUM_BOTTOM gets a role or is hidden, so no slot keeps
            // content from another menu. bottomTopItem_Imgv is also indexed at 6 directly, so it
            // needs at least 7 entries.
            for(int i=0;i<DB.ITEMNUM_BOTTOM;i++){
                //유저 정보 ===================================================================================================================================
                if(i == 0){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(60), Coor_X(330), Coor_Y(4), R.drawable.s2_mebtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(130),Size_Y(60),Coor_X(20),Coor_Y(14.5f));
                    SetT_FSCG(bottomTopItem_Txtv[i],Typeface.NORMAL,15, Color.WHITE,11);
                    BottomPowerUpInfoTxtSet();
                }else if(i == 1){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60),Size_Y(60),Coor_X(400),Coor_Y(4),R.drawable.s2_forgebtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(DB.HORIZONTAL_BASIC - 40f),Size_Y(30),Coor_X(20),Coor_Y(83f));
                    SetT_FSCG(bottomTopItem_Txtv[i],Typeface.NORMAL,16, Color.WHITE, 11);
                    SetT_HTxt(bottomTopItem_Txtv[i],SetStr(R.string.plvex) + " <font color=\"#ffd040\">|</font> " + SetStr(R.string.ppex));
                    SetV_Alpha(bottomTopItem_Txtv[i],0.75f);
                }else if(i == 2){
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(DB.HORIZONTAL_BASIC - 40f),Size_Y(30),Coor_X(20),Coor_Y(83f));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,16, Color.WHITE, 1,SetStr(R.string.touchandhold));
                    SetV_Alpha(bottomTopItem_Txtv[i],0.75f);
                }else if(i == 3){
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(20),Coor_X(320),Coor_Y(64));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,12, Color.WHITE,12,SetStr(R.string.myinfo));
                }else if(i == 4){
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(20),Coor_X(390),Coor_Y(64));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,12, Color.WHITE,12,SetStr(R.string.forge));
                }else{
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_Visible(bottomTopItem_Txtv[i],false);
                }
            }
            // The scroll starts just below the 2-unit divider at y 101 and takes the rest of
            // BottomHeightCom(). The soul and dungeon menus use 130 because their divider sits at
            // 126.
            SetV_WHXYV(bottom_Scroll,Size_X(DB.HORIZONTAL_BASIC),Size_Y(BottomHeightCom() - 105),0,Coor_Y(105));
            //스크롤 설치 ===================================================================================================================================
            BottomPowerUpScrollSet();
        }else if(num == DB.BOTTOMMENU_HERO){
            SetI_WHXYBmpV(bottomTop_Imgv, Size_X(DB.HORIZONTAL_BASIC), Size_Y(80), 0, 0, R.drawable.s2_herostop);
            SetV_Alpha(bottomTop_Imgv,0.75f);

            SetV_WHXYV(bottomTopItem_Imgv[6],Size_X(DB.HORIZONTAL_BASIC - 20f),Size_Y(2f),Coor_X(10),Coor_Y(101));
            SetV_BackgroundColor(bottomTopItem_Imgv[6],Color.WHITE);
            SetV_Alpha(bottomTopItem_Imgv[6],0.25f);

            // Width and height are swapped and scaled on the opposite axes because this bar is
            // turned 270°. Subtracting half its length (Coor_Y(26) of Size_Y(52)) keeps it centred
            // near x 241 once rotated.
            SetB_WHXYV(bottomTopItem_Bar,Size_Y(52),Size_X(8),Coor_X(241)-Coor_Y(26),Coor_Y(36.75f));
            SetBarMax(bottomTopItem_Bar,BarMaxCom(DB.TIME_HEROSUMMON));
            // newHeroTime counts what is left, so the bar shows elapsed time. newHeroTime equal to
            // DB.TIME_HEROSUMMON gives an empty bar, and 0 gives a full one.
            SetBarCur(bottomTopItem_Bar,BarCurCom(DB.TIME_HEROSUMMON,(DB.TIME_HEROSUMMON-newHeroTime)));
            SetV_Rotation(bottomTopItem_Bar,270f);
            SetV_Alpha(bottomTopItem_Bar,0.75f);

            for(int i=0;i<DB.ITEMNUM_BOTTOM;i++){
                if(i == 0 ){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(60), Coor_X(260), Coor_Y(20),(categoryNo==2)?R.drawable.s2_star1onbtn:R.drawable.s2_star1btn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(60),Size_Y(30),Coor_X(260),Coor_Y(55));
                    SetT_FSCG(bottomTopItem_Txtv[i],Typeface.BOLD,18, RGBHex("#ffd040"),12);
                    SetT_Shadow(bottomTopItem_Txtv[i],1,Coor_X(1),Coor_Y(1),Color.BLACK);
                }else if(i == 1){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(330), Coor_Y(20), (categoryNo==3)?R.drawable.s2_star2onbtn:R.drawable.s2_star2btn);
                    SetV_WHXYV(bottomTopItem_Txtv[i], Size_X(60), Size_Y(30), Coor_X(330), Coor_Y(55));
                    SetT_FSCG(bottomTopItem_Txtv[i], Typeface.BOLD, 18, RGBHex("#ffd040"), 12);
                    SetT_Shadow(bottomTopItem_Txtv[i],1,Coor_X(1),Coor_Y(1),Color.BLACK);
                }else if(i == 2){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(400), Coor_Y(20), (categoryNo==4)?R.drawable.s2_star3onbtn:R.drawable.s2_star3btn);
                    SetV_WHXYV(bottomTopItem_Txtv[i], Size_X(60), Size_Y(30), Coor_X(400), Coor_Y(55));
                    SetT_FSCG(bottomTopItem_Txtv[i], Typeface.BOLD, 18, RGBHex("#ffd040"), 12);
                    SetT_Shadow(bottomTopItem_Txtv[i],1,Coor_X(1),Coor_Y(1),Color.BLACK);
                }else if(i == 3){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(60), Coor_X(168), Coor_Y(4), R.drawable.s2_newherobtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(130),Size_Y(60),Coor_X(20),Coor_Y(14.5f));
                    SetT_FSCG(bottomTopItem_Txtv[i],Typeface.NORMAL,15,Color.WHITE, 11);
                    SetV_Alpha(bottomTopItem_Txtv[i],1f);
                    BottomHeroInfoTxtSet();
                }else if(i == 4){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(98), Coor_Y(4), R.drawable.s2_herobookbtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i], Size_X(DB.HORIZONTAL_BASIC - 40f), Size_Y(30), Coor_X(20), Coor_Y(83f));
                    SetT_FSCG(bottomTopItem_Txtv[i], Typeface.NORMAL, 16, Color.WHITE, 11);
                    SetT_HTxt(bottomTopItem_Txtv[i], SetStr(R.string.en_soulhp) + " : " + ValueOutput(SoulHpCom_Hero(),1) + " <font color=\"#ffd040\">|</font> " + SetStr(R.string.en_soulatk) + " : " + ValueOutput(wpnDmg,1));
                    SetV_Alpha(bottomTopItem_Txtv[i],0.75f);
                }else if(i == 5){
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(DB.HORIZONTAL_BASIC - 40f),Size_Y(30),Coor_X(20),Coor_Y(83));
                    // Any categoryNo other than 2 or 3 is labelled "4P". The count is shown
                    // against DB.HEROHALL_FLOOR.
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,16,Color.WHITE, 1, ((categoryNo==2)?"2P" : (categoryNo==3)?"3P" : "4P") + " : " + PositionHeroNumCom(categoryNo,false) + " / " + DB.HEROHALL_FLOOR);
                    SetV_Alpha(bottomTopItem_Txtv[i],0.75f);
                }else if(i == 6){
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(20),Coor_X(158),Coor_Y(64));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,12,Color.WHITE, 12, SetStr(R.string.draw));
                }else if(i == 7){
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(20),Coor_X(88),Coor_Y(64));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,12, Color.WHITE,12, SetStr(R.string.deck));
                }else{
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_Visible(bottomTopItem_Txtv[i],false);
                }
            }
            SetV_WHXYV(bottom_Scroll,Size_X(DB.HORIZONTAL_BASIC),Size_Y(BottomHeightCom() - 105),0,Coor_Y(105));
            //스크롤 설치 ===================================================================================================================================
            BottomHerosScrollSet();
        }else if(num == DB.BOTTOMMENU_SOUL){
            SetI_WHXYBmpV(bottomTop_Imgv, Size_X(DB.HORIZONTAL_BASIC), Size_Y(80), 0, 0, R.drawable.s2_soulstop);
            SetV_Alpha(bottomTop_Imgv,0.75f);

            // An autoSoulNo of 0 or below shows the unknown frame instead of indexing
            // DC.soulFrmImg. autoSoulNum is used as an index directly, so it must be within
            // DC.soulOrbNumImg.
            SetI_WHXYBmpV(bottomTopItem_Imgv[0], Size_X(60), Size_Y(60), Coor_X(170), Coor_Y(10), (autoSoulNo > 0)?DC.soulFrmImg[autoSoulNo]:R.drawable.s2_frameunknown);
            SetI_WHXYBmpV(bottomTopItem_Imgv[1], Size_X(60), Size_Y(14), Coor_X(170), Coor_Y(10), DC.soulOrbNumImg[autoSoulNum]);
            SetI_WHXYBmpV(bottomTopItem_Imgv[3], Size_X(64), Size_Y(26), Coor_X(248), Coor_Y(24), R.drawable.s2_orbshardex);
            SetV_WHXYV(bottomTopItem_Imgv[6],Size_X(240),Size_Y(2),Coor_X(10),Coor_Y(126));
            SetV_BackgroundColor(bottomTopItem_Imgv[6],Color.WHITE);
            SetV_Alpha(bottomTopItem_Imgv[6],0.25f);

            SetB_WHXYV(bottomTopItem_Bar,Size_X(56),Size_Y(10),Coor_X(24),Coor_Y(56));
            // The summon bar runs out of 750, with summonTimer on the same scale.
            SetBarMax(bottomTopItem_Bar,BarMaxCom(750));
            SetBarCur(bottomTopItem_Bar,BarCurCom(750,summonTimer));
            // The same bar view is reused by the hero menu at 270°. The rotation must be reset
            // here, or the soul bar would stay vertical.
            SetV_Rotation(bottomTopItem_Bar,0f);
            SetV_Alpha(bottomTopItem_Bar,0.75f);

            // There is no i == 2 case in this menu, so slot 2 falls into the final branch and is
            // hidden.
            for(int i=0;i<DB.ITEMNUM_BOTTOM;i++){
                if(i == 0 ){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(60), Coor_X(330), Coor_Y(20),(categoryNo==0)?R.drawable.s2_soul1onbtn:R.drawable.s2_soul1btn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(130),Size_Y(60),Coor_X(20),Coor_Y(14.5f));
                    SetT_FSCG(bottomTopItem_Txtv[i],Typeface.NORMAL,15, Color.WHITE,11);
                    BottomSoulInfoTxtSet();
                }else if(i == 1){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(400), Coor_Y(20), (categoryNo==1)?R.drawable.s2_soul2onbtn:R.drawable.s2_soul2btn);
                    SetV_WHXYV(bottomTopItem_Txtv[i], Size_X(80), Size_Y(25), Coor_X(240), Coor_Y(48));
                    SetT_FSCG(bottomTopItem_Txtv[i], Typeface.BOLD, 22, Color.WHITE, 12);
                    BottomSoulOrbShardTxtSet();
                }else if(i == 3){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(72), Size_Y(72), Coor_X(164), Coor_Y(4), R.drawable.s2_automonlock);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(DB.HORIZONTAL_BASIC - 260f),Size_Y(35),Coor_X(20),Coor_Y(90));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,16, Color.WHITE, 11, SetStr((categoryNo==0)?R.string.soulmontip:R.string.soulshardtip));
                    SetV_Alpha(bottomTopItem_Txtv[i],0.75f);
                }else if(i == 4){
                    // In category 0 the shard1 images are used, otherwise the x1 images. The tab
                    // variant appears when selectNo[0] equals this slot's tab number (1).
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(40), Coor_X(260), Coor_Y(85),(categoryNo==0)?(selectNo[0]==1)?R.drawable.s2_toshard1tab:R.drawable.s2_toshard1btn:(selectNo[0]==1)?R.drawable.s2_toshardx1tab:R.drawable.s2_toshardx1btn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(25),Coor_X(240),Coor_Y(7));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.BOLD,18, RGBHex("#ffd040"),12,SetStr(R.string.en_result));
                }else if(i == 5){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(40), Coor_X(330), Coor_Y(85),(categoryNo==0)?(selectNo[0]==2)?R.drawable.s2_toshard2tab:R.drawable.s2_toshard2btn:(selectNo[0]==2)?R.drawable.s2_toshardxmaxtab:R.drawable.s2_toshardxmaxbtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(20),Coor_X(320),Coor_Y(8));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,12, Color.WHITE,12,SetStr(R.string.summontab));
                    SetV_Alpha(bottomTopItem_Txtv[i],0.75f);
                }else if(i == 6){
                    // Outside category 0 this slot always shows the same button, with no tab
                    // state.
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(40), Coor_X(400), Coor_Y(85),(categoryNo==0)?(selectNo[0]==3)?R.drawable.s2_toshard3tab:R.drawable.s2_toshard3btn:R.drawable.s2_toshardallbtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(20),Coor_X(390),Coor_Y(8));
                    SetT_FSCGT(bottomTopItem_Txtv[i],Typeface.NORMAL,12, Color.WHITE,12,SetStr(R.string.disassemble));
                    SetV_Alpha(bottomTopItem_Txtv[i],0.75f);
                }else{
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_Visible(bottomTopItem_Txtv[i],false);
                }
            }
            SetV_WHXYV(bottom_Scroll,Size_X(DB.HORIZONTAL_BASIC),Size_Y(BottomHeightCom() - 130),0,Coor_Y(130));
            //스크롤 설치 ===================================================================================================================================
            BottomSoulsScrollSet();
        }else if(num == DB.BOTTOMMENU_DUNGEON){
            SetI_WHXYBmpV(bottomTop_Imgv, Size_X(DB.HORIZONTAL_BASIC), Size_Y(80), 0, 0, R.drawable.s2_bottommenutop);
            SetV_Alpha(bottomTop_Imgv,0.75f);

            // categoryNo holds dunCurNo here, so it must be a valid index into both DB.dunFrmImg
            // and dunLv.
            SetI_WHXYBmpV(bottomTopItem_Imgv[0], Size_X(60), Size_Y(60), Coor_X(20), Coor_Y(10), DB.dunFrmImg[categoryNo]);
            SetV_WHXYV(bottomTopItem_Imgv[6],Size_X(380),Size_Y(2),Coor_X(10),Coor_Y(126));
            SetV_BackgroundColor(bottomTopItem_Imgv[6],Color.WHITE);
            SetV_Alpha(bottomTopItem_Imgv[6],0.25f);

            // The dungeon menu has no bar. It is hidden rather than resized, so its size and
            // rotation from the previous menu do not matter.
            SetV_Visible(bottomTopItem_Bar,false);

            for(int i=0;i<DB.ITEMNUM_BOTTOM;i++){
                if(i == 0 ){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(60), Coor_X(260), Coor_Y(4),MerSendBtnImgCom(categoryNo));
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(160),Size_Y(60),Coor_X(85),Coor_Y(17));
                    SetT_FSCG(bottomTopItem_Txtv[i],Typeface.NORMAL,15, Color.WHITE,11);
                    BottomDunInfoTxtSet();
                }else if(i == 1){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(400), Coor_Y(4), R.drawable.s2_dunchangebtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i], Size_X(DB.HORIZONTAL_BASIC - 115f), Size_Y(35), Coor_X(20), Coor_Y(90));
                    SetT_FSCG(bottomTopItem_Txtv[i], Typeface.NORMAL, 16, Color.WHITE, 11);
                    SetT_HTxt(bottomTopItem_Txtv[i],SetStr(R.string.dunex) + " <font color=\"#ffd040\">|</font> " + SetStr(R.string.duntip));
                    SetV_Alpha(bottomTopItem_Txtv[i],0.75f);
                }else if(i == 2){
                    // A dungeon level of 1 or below counts as locked. The same test at slot 3
                    // greys its text, so both checks must change together.
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(330), Coor_Y(4),(dunLv[categoryNo] <= 1)? R.drawable.s2_nobtn : R.drawable.s2_dunherobtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i], Size_X(80), Size_Y(20), Coor_X(390), Coor_Y(64));
                    SetT_FSCGT(bottomTopItem_Txtv[i], Typeface.NORMAL, 12, Color.WHITE, 12, SetStr(R.string._dungo));
                }else if(i == 3){
                    SetI_WHXYBmpV(bottomTopItemBtn_Imgv[i],Size_X(60), Size_Y(40), Coor_X(400), Coor_Y(85),R.drawable.s2_allgetbtn);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(20),Coor_X(320),Coor_Y(64));
                    SetT_FSCG(bottomTopItem_Txtv[i],Typeface.NORMAL,12, Color.WHITE,12);
                    // Locked text is wrapped in a grey font tag, so SetT_HTxt is used instead of
                    // plain text.
                    SetT_HTxt(bottomTopItem_Txtv[i],(dunLv[categoryNo] <= 1)?"<font color=\"#999999\">" + SetStr(R.string.en_locked) + "</font>":SetStr(R.string.dispatch));
                }else if(i == 4){
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_WHXYV(bottomTopItem_Txtv[i],Size_X(80),Size_Y(20),Coor_X(250),Coor_Y(64));
                    SetT_FSCG(bottomTopItem_Txtv[i],Typeface.NORMAL,12, Color.WHITE,12);
                    SetT_HTxt(bottomTopItem_Txtv[i],MerSendBtnTxtCom(categoryNo));
                }else{
                    SetV_Visible(bottomTopItemBtn_Imgv[i],false);
                    SetV_Visible(bottomTopItem_Txtv[i],false);
                }
            }
            SetV_WHXYV(bottom_Scroll,Size_X(DB.HORIZONTAL_BASIC),Size_Y(BottomHeightCom() - 130),0,Coor_Y(130));
            //스크롤 설치 ===================================================================================================================================
            BottomDungeonScrollSet();
        }
        // Runs last, after whichever menu was laid out, and also after an unmatched num.
        CaryFingerSet();

    }
}

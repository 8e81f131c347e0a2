package com.privotix.growhero;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
    //DATA
    Database_Main DB;
    //SOUND
    SoundPool effSP;
    //TIMER
    Handler appHandler;
    //VIEW&IMG
    Animation anim_CardFold, anim_CardFuse, anim_FadeOutCardSlot, anim_FadeOutForgeEff;
    //MENÚ
    ImageView[] menuTopItem_Imgv, menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv, menuScrollItem_Txtv;
    ScrollView menu_Scroll;
    //ONOFF
    boolean throwBool, newCardReportOn;
    //NUMBER
    int throw2Int, gemCard, categoryNo, fuseSoundNo, cardSoundNo, soulGem;
    long newCardTime;
    //ARRAY
    int[] scene, effSoundNo, cardNum, achScore, cardCount, libCard, selectNo;
    //CARDS
    private void NewCardTxtSet(){
        int fuseSkillLv=NewCardSkillLvCom(), fuseCardNo=-1, fuseNum=0;

        // With an empty slot, no card name is shown and the draw text is used. The same card at
        // max level shows itself, and any other pair shows the fusion result.
        if(selectNo[2]==0 || selectNo[3]==0) fuseCardNo=-1;
        else if(selectNo[2]!=selectNo[3]) fuseCardNo=NewCardNoCom(true);
        else if(DB.cardLevel[selectNo[2]]==CardSkillMaxLevelCom(selectNo[2])) fuseCardNo=selectNo[2];
        else fuseCardNo=NewCardNoCom(true);

        if(throw2Int>0) fuseNum=throw2Int+1;
        else if(selectNo[2]!=0 && selectNo[3]!=0 && selectNo[2]!=selectNo[3] && DB.cardLevel[selectNo[2]]>1) fuseNum=DB.cardLevel[selectNo[2]];
        else fuseNum=1;

        if(newCardTime>0) SetT_HTxt(menuTopBtn_Txtv[3], "<font color=\"#ffd040\">"+SetStr(R.string.en_level)+fuseSkillLv+" "+(fuseCardNo!=-1? SetStr(DB.cardName[fuseCardNo])+"</font>"+(fuseNum>1? " ["+"x"+fuseNum+"]":"")+"<br>* "+(selectNo[2]==selectNo[3]? (DB.cardLevel[selectNo[2]]==CardSkillMaxLevelCom(selectNo[2])? SetStr(R.string.maxlevel) : SetStr(R.string.effect)+" : "+CardSkillInfoOutput(fuseCardNo) ) : SetStr(R.string.effect)+" : "+CardSkillInfoOutput(fuseCardNo) ) :SetStr(R.string.shopgem003)+"</font>"+(fuseNum>1? " (x"+fuseNum+")" :"") )+(selectNo[2]==0 || selectNo[3]==0? "</font><br>* "+SetStr(R.string.timeleft)+" : "+TimeOutput(newCardTime+1000,2):""));
        else SetT_HTxt(menuTopBtn_Txtv[3], "<font color=\"#ffd040\">"+SetStr(R.string.en_level)+fuseSkillLv+" "+(fuseCardNo!=-1? SetStr(DB.cardName[fuseCardNo])+"</font>"+(fuseNum>1? " ["+"x"+fuseNum+"]":"")+"<br>* "+(selectNo[2]==selectNo[3]? (DB.cardLevel[selectNo[2]]==CardSkillMaxLevelCom(selectNo[2])? SetStr(R.string.maxlevel) : SetStr(R.string.effect)+" : "+CardSkillInfoOutput(fuseCardNo) ) : SetStr(R.string.effect)+" : "+CardSkillInfoOutput(fuseCardNo) ) :SetStr(R.string.shopgem003)+"</font>"+(fuseNum>1? " (x"+fuseNum+")" :"") ) );
    }
    private void MenuCardListInfoTxt(int cardNo){
        int counter=MenuScrollViewIdxCom(cardNo);

        // Cards without a row in the scroll list return -1 and are left alone.
        if(counter!=-1) MenuCardListInfoTxt(cardNo, counter);
    }
    private void MenuCardListInfoTxt(int cardNo, int counter){
        // The count shown is copies owned minus copies placed in slots.
        SetT_Txt(menuScrollItem_Txtv[counter], "x"+(cardNum[cardNo]-CardSlotNumCom(cardNo)));
    }
    private void CancelCardClick(int slotIdx){
        int counter=0;

        if(slotIdx==0 && selectNo[2]!=0){
            int cardNo=selectNo[2];
            // Emptying a slot also resets throw2Int, so any extra copies set for the pair are
            // dropped.
            selectNo[2]=counter;
            throw2Int=counter;
            MenuCardListInfoTxt(cardNo);

            SetI_Bmp(menuTopBtn_Imgv[2], R.drawable.s2_wallcardskill);
            // Text and button are refreshed only while the other slot still holds a card.
            if(selectNo[3]!=0){
                NewCardTxtSet();
                SetI_Bmp(menuTopBtn_Imgv[4], newCardTime>0? (gemCard==0? R.drawable.s2_newcardpass1btn :(gemCard==1? R.drawable.s2_newcardpassbtn :R.drawable.s2_newcardpass4btn) ) :R.drawable.s2_newcardbtn);
                SetT_Txt(menuTopBtn_Txtv[4], SetStr(R.string.draw));
            }
            CaryFingerSet();
        } else if(slotIdx==1 && selectNo[3]!=0){
            int cardNo=selectNo[3];
            selectNo[3]=counter;
            throw2Int=counter;
            MenuCardListInfoTxt(cardNo);

            SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_wallcardskill);
            if(selectNo[2]!=0){
                NewCardTxtSet();
                SetI_Bmp(menuTopBtn_Imgv[4], newCardTime>0? (gemCard==0? R.drawable.s2_newcardpass1btn :(gemCard==1? R.drawable.s2_newcardpassbtn :R.drawable.s2_newcardpass4btn) ) :R.drawable.s2_newcardbtn);
                SetT_Txt(menuTopBtn_Txtv[4], SetStr(R.string.draw));
            }
            CaryFingerSet();
        }
    }
    private boolean NewCardBtnClick(){
        boolean lockBool=false;
        int gemNum=0;

        // Exactly one filled slot is rejected. When both slots are empty, both read level index 0,
        // so the level check passes and a draw follows.
        if(selectNo[2]==0 && selectNo[3]!=0 || selectNo[2]!=0 && selectNo[3]==0){
            lockBool=SoundPlay(effSP, effSoundNo[1], 0.75F);
            AlarmTxtOn_Menu("<font color=\"#ff8080\">"+SetStr(R.string.impossible)+"</font><br><small><small>"+SetStr(R.string.anothercard)+"</small></small>", -1);
        } else if(DB.cardLevel[selectNo[2]]!=DB.cardLevel[selectNo[3]]){
            lockBool=SoundPlay(effSP, effSoundNo[1], 0.75F);
            AlarmTxtOn_Menu("<font color=\"#ff8080\">"+SetStr(R.string.impossible)+"</font><br><small><small>"+SetStr(R.string.differentcardlv)+"</small></small>", -1);
            InvisibleFinger();
        } else if(selectNo[2]==selectNo[3] && selectNo[2]!=0 && DB.cardLevel[selectNo[2]]==CardSkillMaxLevelCom(selectNo[2])){
            lockBool=SoundPlay(effSP, effSoundNo[1], 0.75F);
            AlarmTxtOn_Menu("<font color=\"#ff8080\">"+SetStr(R.string.maxlevel)+"</font><br><small><small>"+SetStr(R.string.anothercard)+"</small></small>", -1);
            InvisibleFinger();
        } else if(selectNo[2]!=0 && selectNo[3]!=0){
            TouchLock();
            NewCardAppear();
            QstGudScoreSet(17, 1, true);
            lockBool=true;
        } else if(newCardTime<=0){
            TouchLock();
            // A free draw starts a 600000 ms (10 minute) cooldown and resets the gem price to its
            // first step.
            newCardTime=600000L;
            newCardReportOn=true;
            gemCard=0;
            ReportSet(2, false);
            NewCardAppear();
            AchScoreSet(18, achScore[18]+1);
            QstGudScoreSet(8, 1, true);
        } else if(soulGem>=((gemCard==0? 1 :(gemCard==1? 2 :4)))){
            TouchLock();
            gemNum=(gemCard==0? 1 :(gemCard==1? 2 :4));
            GemAdd(-gemNum);
            NewCardAppear();
            AchScoreSet(18, achScore[18]+1);
            QstGudScoreSet(8, 1, true);
            gemCard++;
        } else{
            CheckOpen(1, 0);
            lockBool=true;
        }

        return lockBool;
    }
    private int CardSkillMaxLevelCom(int cardNo){
        int value=-1;
        for(int counter=1; counter<DB.cardKindNum; counter++){
            // Index 0 is skipped because 0 marks an empty slot. The result is the highest level
            // among all kinds that share this card's skill number.
            if(DB.cardSkillNo[cardNo]==DB.cardSkillNo[counter] && value<DB.cardLevel[counter]) value=DB.cardLevel[counter];
        }
        return value;
    }
    /**
     * With fuseBool set, this looks for the kind whose skill is the fusion result and whose level
     * is the slot level, plus one when both slots hold the same card. Without it, it takes a
     * random type and then the Nth drawable level 1 kind of that type. It returns -1 when nothing
     * matches.
     */
    private int NewCardNoCom(boolean fuseBool){
        int newCardNo=-1, cardLvAdd=0, cardSkillNoSelect=-1, cardTypeSelect=0;

        if(fuseBool){
            cardLvAdd=(selectNo[2]==selectNo[3])? 1 :0;
            cardSkillNoSelect=CardFuseSkillNoCom(cardLvAdd==1);
            for(int counter=1; counter<DB.cardKindNum; counter++) if(DB.cardLevel[counter]==DB.cardLevel[selectNo[2]]+cardLvAdd && DB.cardSkillNo[counter]==cardSkillNoSelect){newCardNo=counter; break;}
        } else{
            cardTypeSelect=RandomCom(3, 1);
            // N is drawn below the count from CardKindNumCom_New, which uses the same filter as
            // the loop below, so the Nth match is counted in the same order.
            cardLvAdd=RandomCom(CardKindNumCom_New(1, cardTypeSelect), 0);
            for(int counter=1; counter<DB.cardKindNum; counter++) if(DB.cardLevel[counter]==1 && DB.cardType[counter]==cardTypeSelect && CardSkillNewOn(counter)){
                if(cardLvAdd==0){newCardNo=counter; break;}
                else cardLvAdd--;
            }
        }

        return newCardNo;
    }
    private int CardFuseSkillNoCom(boolean exceptionBool){
        int value=-1, otherValue=0, firstNoBig=0, aSkill, bSkill;

        if(!exceptionBool){
            otherValue=DB.cardSkillNo[selectNo[2]];
            firstNoBig=DB.cardSkillNo[selectNo[3]];
            aSkill=MaxLmtCom(otherValue, firstNoBig);
            bSkill=Math.max(otherValue, firstNoBig);

            // Each fusion entry packs three numbers as first*1000000 + second*1000 + result, so
            // 12034056 means skills 12 and 34 give skill 56. The second and result fields each
            // hold at most 999.
            for(int counter=0; counter<DB.cardSkillFuseKindNum; counter++) if(aSkill==DB.cardSkillFuse[counter]/1000000 && bSkill==DB.cardSkillFuse[counter]%1000000/1000){value=DB.cardSkillFuse[counter]%1000; break;}
        } else{
            value=DB.cardSkillNo[selectNo[2]];
        }

        return value;
    }
    private int NewCardSkillLvCom(){
        int value=1;

        if(selectNo[2]==selectNo[3]){
            // Both slots empty also gives 1 here, since 0 equals 0. Different cards give the slot
            // level only when a fusion recipe exists.
            value=(selectNo[2]!=0)? MaxLmtCom(DB.cardLevel[selectNo[2]]+1, CardSkillMaxLevelCom(selectNo[2])) : 1;
        } else if(selectNo[2]!=0 && selectNo[3]!=0) if(CardFuseSkillNoCom(false)!=-1) value=DB.cardLevel[selectNo[2]];

        return value;
    }
    private int CardKindNumCom_New(int cardLv, int cardType){
        int newCardNum=0;

        for(int counter=1; counter<DB.cardKindNum; counter++) if(cardLv==DB.cardLevel[counter] && cardType==DB.cardType[counter] && CardSkillNewOn(counter)) newCardNum++;

        return newCardNum;
    }
    private boolean CardSkillNewOn(int cardKindNo){
        // A skill can be drawn once its threshold is at or below the total soul collector level. A
        // threshold of -1 means it is never drawn.
        return DB.cardSkillNew[DB.cardSkillNo[cardKindNo]]<=TotalSoulCollectorLvCom() && DB.cardSkillNew[DB.cardSkillNo[cardKindNo]]!=-1;
    }
    private int CardNumCom_WithSlot(int cardLv, int cardType) {
        int value=0;
        value=CardNumCom(cardLv, cardType) - (DB.cardType[selectNo[2]]==cardType && DB.cardLevel[selectNo[2]]==cardLv? throw2Int+1 : 0) - (DB.cardType[selectNo[3]]==cardType && DB.cardLevel[selectNo[3]]==cardLv? throw2Int+1 : 0);
        return value;
    } //슬롯 제외
    private int CardNumCom(int cardLv, int cardType){
        int cardNum=0;

        for(int i=1; i<DB.cardKindNum; i++) if(cardLv==DB.cardLevel[i] && cardType==DB.cardType[i]) cardNum+=this.cardNum[i];

        return cardNum;
    }
    private int CardNumCom_Type(int cardType){
        int cardNum=0;

        for(int i=1; i<DB.cardKindNum; i++){
            // Type 4 counts cards of every type.
            if(cardType==DB.cardType[i] || cardType==4){
                cardNum+=this.cardNum[i];
            }
        }
        return cardNum;
    }
    private int CardNumCom_Lv(int cardLv){
        int cardNum=0;

        for(int i=1; i<DB.cardKindNum; i++) if(cardLv==DB.cardLevel[i]) cardNum+=this.cardNum[i];

        return cardNum;
    }
    private void NewCardAppear(){
        boolean superCardBool=(selectNo[2]!=0 && selectNo[3]!=0);

        selectNo[1]=NewCardNoCom(superCardBool);
        // If no fusion result exists, the player instead gets a random level 1 card in as many
        // copies as the slot level. One copy of each slotted card is used up, and throwBool
        // records this path.
        if(selectNo[1]==-1){
            selectNo[1]=NewCardNoCom(false);
            cardNum[selectNo[1]]+=DB.cardLevel[selectNo[2]];
            cardCount[selectNo[1]]+=DB.cardLevel[selectNo[2]];
            cardNum[selectNo[2]]-=1;
            cardNum[selectNo[3]]-=1;
            throwBool=true;
        } else{
            cardNum[selectNo[1]]+=throw2Int+1;
            cardCount[selectNo[1]]+=throw2Int+1;
            if(superCardBool){
                // When both slots hold the same card, this subtracts throw2Int+1 twice from that
                // one card.
                cardNum[selectNo[2]]-=(throw2Int+1);
                cardNum[selectNo[3]]-=(throw2Int+1);
            }
            throwBool=false;
        }
        // The library state goes from 0 to 1 on the first copy, then to 2 once at least 3 copies
        // have ever been gained.
        if(libCard[selectNo[1]]==0) libCard[selectNo[1]]=1;
        else if(libCard[selectNo[1]]==1 && cardCount[selectNo[1]]>=3) libCard[selectNo[1]]=2;

        // Counts are saved before the animations start, so the result stands even if the scene is
        // left during the delay.
        DataSave();

        SetT_Txt(menuTopBtn_Txtv[3], "... ... ...");
        // This dims the three tab bars other than the one selected in selectNo[0].
        if(selectNo[0]==1){
            SetI_Bmp(menuTopBtn_Imgv[6], R.drawable.s2_menuunderbar90);
            SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_menuunderbar90);
            SetI_Bmp(menuTopBtn_Imgv[8], R.drawable.s2_menuunderbar90);
        } else if(selectNo[0]==2){
            SetI_Bmp(menuTopBtn_Imgv[5], R.drawable.s2_menuunderbar90);
            SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_menuunderbar90);
            SetI_Bmp(menuTopBtn_Imgv[8], R.drawable.s2_menuunderbar90);
        } else if(selectNo[0]==3){
            SetI_Bmp(menuTopBtn_Imgv[5], R.drawable.s2_menuunderbar90);
            SetI_Bmp(menuTopBtn_Imgv[6], R.drawable.s2_menuunderbar90);
            SetI_Bmp(menuTopBtn_Imgv[8], R.drawable.s2_menuunderbar90);
        } else if(selectNo[0]==4){
            SetI_Bmp(menuTopBtn_Imgv[5], R.drawable.s2_menuunderbar90);
            SetI_Bmp(menuTopBtn_Imgv[6], R.drawable.s2_menuunderbar90);
            SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_menuunderbar90);
        }
        SetV_Alpha(menu_Scroll, 0.5F);    //스크롤뷰 조작 제한
        if(superCardBool){   //카드 융해
            View_CardFold(menuTopBtn_Imgv[2], anim_CardFuse);
            View_CardFold(menuTopBtn_Imgv[3], anim_CardFuse);
            NewCardFuse_Delay();
        } else{ //카드 획득
            View_CardFold(menuTopItem_Imgv[2], anim_CardFold);
            SoundPlay(effSP, cardSoundNo, 0.625F);
            View_Anim(menuTopBtn_Imgv[2], anim_FadeOutCardSlot, false);
            View_Anim(menuTopBtn_Imgv[3], anim_FadeOutCardSlot, false);
            NewCardAppear_Delay();
        }
    }
    //TIMELIMIT
    private void NewCardFuse_Delay(){
        appHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flash runs only if the player is still on this scene after 500 ms. Otherwise
                // the runnable does nothing.
                if(scene[1]==1 && scene[2]==9 && categoryNo==2){
                    if(selectNo[1]!=0){
                        SetV_XY(menuTopBtn_Imgv[3], Coor_X(210), Coor_Y(200+13.5F));
                        SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_empty);
                        SetV_BackgroundColor(menuTopBtn_Imgv[3], Color.WHITE);
                        View_FadeOut(menuTopBtn_Imgv[3], anim_FadeOutForgeEff);
                        SoundPlay(effSP, fuseSoundNo, 0.75F);
                        if(selectNo[2]==selectNo[3]) SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_superskillcardback);
                        NewCardFuse_Delay2();
                    } else CardMenuClick(2);
                }
            }
        }, 500);
    }

}

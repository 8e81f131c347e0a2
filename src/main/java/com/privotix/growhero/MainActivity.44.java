package com.privotix.growhero;
import android.graphics.Color;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Item DI;

    int[] selectNo;

    int categoryNo;

    /*  <menu> var.  */
    TextView menuTitle_Txtv;
    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    ImageView[] menuTopBtn_Imgv, menuScrollItemBtn_Imgv;
    TextView[] menuTopBtn_Txtv, menuScrollItem_Txtv;

    /*  <quest> var.  */
    ImageView[] menuTopItem_Imgv,menuScrollItem_Imgv;
    boolean[] gudQstOn;
    int qstGudCurNo, qstGudCurNum, qstFingerNo;
    boolean requestRefill;
    int[] soulLv;

    /*  <effect sound> var.  */
    SoundPool effSP;
    int[] effSoundNo;

    /**
     * Builds the guide-quest tab and always opens it on the current quest: selectNo[1] is reset to
     * qstGudCurNo, so the prev/next arrows start from the current page.
     */
    private void CaryQstSet(){
        SetT_Txt(menuTitle_Txtv,SetStr(R.string.qstguideexcary));
        MenuNoScrollHeight(182);
        categoryNo = 0; selectNo[0] = 0; selectNo[1] = qstGudCurNo;
        // Runs before the talk and reward widgets are laid out, because it reads QstInProgress and
        // QstComplete to decide whether the pointer is kept.
        QstCaryFingerNoSet(qstFingerNo);
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(368));
        /*  |<- TOP ->|   quest tab, request tab, request mark, token  |   */
        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(80), Size_Y(40), Coor_X(42), Coor_Y(142), R.drawable.s2_menumainquesttab);
        SetI_WHXYBmpV(menuTopBtn_Imgv[1], Size_X(80), Size_Y(40), Coor_X(124), Coor_Y(142), R.drawable.s2_menurequesttabbtn);
        SetV_WHXY(menuTopItem_Imgv[5], Size_X(8), Size_Y(8), Coor_X(188),Coor_Y(150));
        SetI_BmpVisible(menuTopItem_Imgv[5], R.drawable.s2_clearmark, requestRefill);
        // token
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(90), Size_Y(30), Coor_X(292), Coor_Y(152), R.drawable.s2_qsttoken);
        SetV_WHXYV(menuTopBtn_Txtv[0],Size_X(62),Size_Y(20),Coor_X(320),Coor_Y(160.5f)); // TOKTXT~
        SetT_FSCG(menuTopBtn_Txtv[0],0, 15,Color.WHITE,12); TokenTxtUpdate_Token(0);
        SetI_WHXYBmpV(menuTopBtn_Imgv[3], Size_X(120), Size_Y(40), Coor_X(52), Coor_Y(192), R.drawable.s2_qstguidetab);
        SetI_WHXYBmpV(menuTopBtn_Imgv[4], Size_X(120), Size_Y(40), Coor_X(180), Coor_Y(192), R.drawable.s2_menuunderbar120);
        SetI_WHXYBmpV(menuTopBtn_Imgv[5], Size_X(120), Size_Y(40), Coor_X(308), Coor_Y(192), R.drawable.s2_menuunderbar120);
        /*  |___________________   TALK  ____________________|   place img, manager img  |   */
        SetI_WHXYBmpV(menuTopItem_Imgv[1], Size_X(120), Size_Y(120), Coor_X(65), Coor_Y(242), R.drawable.s2_qstguideplace);
        SetV_WHXYV(menuTopItem_Imgv[2], Size_X(144), Size_Y(80), Coor_X(48), Coor_Y(262));
        QstManagerAni_Stand();
        /*  |____________________________   TALK  (FRAME)  __________________________|   */
        SetV_WHXY(menuTopItem_Imgv[3], Size_X(120), Size_Y(60), Coor_X(65),Coor_Y(256));
        SetI_WHXYBmpV(menuTopItem_Imgv[4], Size_X(220), Size_Y(120), Coor_X(195),Coor_Y(242), R.drawable.s2_talkframe220x120);
        SetV_WHXYV(menuTopBtn_Txtv[4], Size_X(205), Size_Y(105), Coor_X(205),Coor_Y(250));  //TALKTXT
        SetT_FSCG(menuTopBtn_Txtv[4],0, 16,Color.WHITE,11);
        SetT_HTxt(menuTopBtn_Txtv[4],QstGudExTxt(selectNo[1]));
        // When the current quest's goal is reached, the clear line replaces the quest's own talk.
        TalkSet(QstInProgress()?QstGudTalkTxt(selectNo[1]):SetStr(R.string.qstguidetalkclear));
        /*  |_________________________   <REWARD>   _____________________________|   */
        SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(240), Size_Y(240), Coor_X(80),Coor_Y(8), DB.qstGudExImg[qstGudCurNo]);
            SetV_WHXYV(menuScrollItem_Imgv[1], Size_X(240), Size_Y(240), Coor_X(80),Coor_Y(8));
            QstGudAni(qstGudCurNo);
        SetV_WHXY(menuScrollItem_Imgv[3], Size_X(60), Size_Y(60), Coor_X(170),Coor_Y(98)); //SOUL <FRAME> & <SOUL>
        // A zero soul-level number means no soul frame, so the view keeps whatever image it had.
        if(DB.qstGud1SoulUpLvNo[qstGudCurNo]!=0) SetI_BmpV(menuScrollItem_Imgv[3],QstGudSoulFrmImg(qstGudCurNo));
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[2], Size_X(50), Size_Y(50), Coor_X(320),Coor_Y(10), R.drawable.s2_talkbtn); // CHAT BTN
        SetV_WHXYV(menuScrollItem_Txtv[1], Size_X(60), Size_Y(20), Coor_X(315),Coor_Y(64)); // CHAT TXT
        SetT_FSCGT(menuScrollItem_Txtv[1],0, 14,Color.WHITE,12,SetStr(R.string.talk));
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[0], Size_X(50), Size_Y(50), Coor_X(40),Coor_Y(10),R.drawable.s2_50x50tutobtn); //TUTORIAL BTN
        SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(60), Size_Y(20), Coor_X(35),Coor_Y(64));// TUTORIAL TXT
        SetT_FSCGT(menuScrollItem_Txtv[0],0, 14,Color.WHITE,12, SetStr(R.string.tutorial));
        SetI_WHXYBmpV(menuScrollItem_Imgv[2], Size_X(120),Size_Y(90), Coor_X(60),Coor_Y(255), R.drawable.s2_qstreward); //REWARD FRAME
        SetV_WHXYV(menuScrollItem_Txtv[2],Size_X(120), Size_Y(60), Coor_X(60),Coor_Y(260)); //REWARD TXT
        SetT_FSCGT(menuScrollItem_Txtv[2],0, 16,Color.WHITE,12,"- "+SetStr(R.string.reward)+" -");
            SetV_WHXY(menuScrollItem_Txtv[4],Size_X(80), Size_Y(60), Coor_X(254),Coor_Y(290)); //CLEAR TXT
            SetT_FSCGT(menuScrollItem_Txtv[4],0,20,Color.WHITE,12, SetStr(R.string.clear));
        // The reward icon, the count and the clear text are only placed when the quest gives a
        // reward; with a zero count the clear text is laid out but never made visible here.
        if(DB.qstGudRewardNum[qstGudCurNo]>0) { //REWARD EXIST
            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[3], Size_X(40), Size_Y(40), Coor_X(100),Coor_Y(280), MatFrmImgCom(DB.qstGudRewardType[qstGudCurNo], DB.qstGudRewardNo[qstGudCurNo]));
            SetV_WHXYV(menuScrollItem_Txtv[3],Size_X(80), Size_Y(60), Coor_X(80),Coor_Y(322)); //REWARD NUM
            SetT_FSCGT(menuScrollItem_Txtv[3],0, 16,Color.WHITE,12, DB.qstGudRewardNum[qstGudCurNo]+"");
                SetV_Visible(menuScrollItem_Txtv[4],QstComplete());
        }
        // The yes button needs both a reward and a reached goal; otherwise the no button is shown.
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[4], Size_X(120), Size_Y(60), Coor_X(220),Coor_Y(270), //CHOOS BTN
                DB.qstGudRewardNum[qstGudCurNo]>0 && QstComplete()?R.drawable.s2_120x60yesbtn:R.drawable.s2_longnobtn);
        // Order position 1 is the first page, so prev is disabled there.
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[5], Size_X(40), Size_Y(40), Coor_X(60),Coor_Y(108),
                QstGudOrderCom(selectNo[1])!=1?R.drawable.s2_40x40leftbtn:R.drawable.s2_40x40nobtn); //PREV BTN
        SetV_WHXYV(menuScrollItem_Txtv[5], Size_X(50), Size_Y(20), Coor_X(55),Coor_Y(148)); // PREV TXT
        SetT_FSCGT(menuScrollItem_Txtv[5],1, 15,Color.WHITE,12, SetStr(R.string.en__prev));
        // Pages past the current quest are never shown, so next is disabled on the current one.
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[6], Size_X(40), Size_Y(40), Coor_X(300),Coor_Y(108),
                QstGudOrderCom(selectNo[1])!=QstGudOrderCom(qstGudCurNo)?R.drawable.s2_40x40rightbtn:R.drawable.s2_40x40nobtn); //NEXT BTN
        SetV_WHXYV(menuScrollItem_Txtv[6], Size_X(50), Size_Y(20), Coor_X(295),Coor_Y(148)); // NEXT TXT
        SetT_FSCGT(menuScrollItem_Txtv[6],1, 15,Color.WHITE,12, SetStr(R.string.en__next));
    }
    /**
     * Zero or below asks for a default: point at the current quest only while it is in progress
     * and its finger flag is set, else -1. A positive number is kept unless the current goal is
     * already reached.
     */
    private void QstCaryFingerNoSet(int fingerNo){
        qstFingerNo = fingerNo;
        if(qstFingerNo<=0) { // finger no. setting
            if (QstInProgress() && DB.qstFingerOn[qstGudCurNo]) qstFingerNo = qstGudCurNo;
            else qstFingerNo = -1;
        }else if(QstComplete()) qstFingerNo = -1;
    }
    /**
     * QstInProgress and QstComplete are exact complements of the same comparison.
     */
    private boolean QstInProgress(){return (qstGudCurNum< DB.qstGudGoalNum[qstGudCurNo]);}
    private boolean QstComplete(){return (qstGudCurNum>= DB.qstGudGoalNum[qstGudCurNo]);}
    /**
     * Pages before the current one are assumed finished and show goal/goal, e.g. (5/5). The last
     * kind (QstGudKindNum-1) shows no counter. The counter turns red while the count differs from
     * the goal.
     */
    private String QstGudExTxt(int gudKindNo){
        if(gudKindNo!=qstGudCurNo)
            return "<font color=\"#ffd040\">"+SetStr(DB.qstGudExTxt[gudKindNo])+"("+DB.qstGudGoalNum[gudKindNo]+"/"+DB.qstGudGoalNum[gudKindNo]+")</font><br>"+SetStr(R.string.bar)+"<br>";
        else if(gudKindNo== DB.QstGudKindNum -1) return "<font color=\"#ffd040\">"+SetStr(DB.qstGudExTxt[qstGudCurNo])+"</font><br>"+SetStr(R.string.bar)+"<br>";
        else{
            // Type 1 quests whose soul is still at level 0 show the next-soul hint instead of
            // their own text.
            if(DB.qstGudType[qstGudCurNo]==1&&soulLv[DB.qstGud1SoulUpLvNo[qstGudCurNo]]==0)
                return "<font color=\"#ffd040\">"+SetStr(R.string.qstguideexnextsoul)+ (DB.qstGudGoalNum[qstGudCurNo]>0?"</font><font color=\"#ff8080\">("+ qstGudCurNum +"/"+ DB.qstGudGoalNum[qstGudCurNo]+")":"")+"</font><br>"+SetStr(R.string.bar)+"<br>";
            return "<font color=\"#ffd040\">"+SetStr(DB.qstGudExTxt[qstGudCurNo])+( qstGudCurNum != DB.qstGudGoalNum[qstGudCurNo]?"</font><font color=\"#ff8080\">(":("("))+ (DB.qstGudGoalNum[qstGudCurNo]>0?( qstGudCurNum +"/"+ DB.qstGudGoalNum[qstGudCurNo]+")"):"")+"</font><br>"+SetStr(R.string.bar)+"<br>";
        }
    }
    private String QstGudExAlarmTxt(){
        return "["+SetStr(R.string.qstguideexcary)+"] "+SetStr(DB.qstGudExTxt[qstGudCurNo])
                + (DB.qstGudGoalNum[qstGudCurNo]>0? "(" + qstGudCurNum +"/"+ DB.qstGudGoalNum[qstGudCurNo]+")":"");
    }
    private String QstGudTalkTxt(int gudKindNo){
        if(DB.qstGudType[gudKindNo]==1&&soulLv[DB.qstGud1SoulUpLvNo[gudKindNo]]==0) return SetStr(R.string.qstguidetalknextsoul);
        return SetStr(DB.qstGudTalkTxt[gudKindNo]);}

    private int QstGudSoulFrmImg(int gudKindNo){
        // Same level-0 soul rule as the talk text: an empty frame is used until that soul has a
        // level.
        if(DB.qstGudType[gudKindNo]==1&&soulLv[DB.qstGud1SoulUpLvNo[gudKindNo]]==0) return R.drawable.s2_framenecwpn000;
        return DI.socoFrmImg[DB.qstGud1SoulUpLvNo[gudKindNo]];}

    /**
     * Order position 0 is skipped. If every listed quest is already done, qstGudCurNo and
     * selectNo[1] keep their old values. Example: with order {_, 4, 2, 7} and only kind 4 done,
     * the current quest becomes 2.
     */
    private void QstGudCurNoSet(){
        for(int oreNo=1;oreNo<DB.QstGudKindNum ;oreNo++) {
            if (!gudQstOn[DB.QstGudOrder[oreNo]]) { // first guide quest not yet done
                selectNo[1]=qstGudCurNo=DB.QstGudOrder[oreNo]; break;
            }
        }
    }
    /**
     * Returns the order position (1 and up) of a kind, or -1 if it is not listed. With duplicates
     * the last match wins, because the loop does not break.
     */
    private int QstGudOrderCom(int gudKindNo){
        int orderNo=-1;
        for(int oreNo=1;oreNo<DB.QstGudKindNum ;oreNo++) if(gudKindNo==DB.QstGudOrder[oreNo]) orderNo=oreNo;
        return orderNo;
    }
    /**
     * Moves one page in quest order. Forward stops at the current quest, and back stops at
     * position 1. Example: selected at 2 with current at 2, plusNo -1 gives position 1.
     */
    private boolean QstGudPageClick(int plusNo){
        boolean stat = true;
        int selectOrderNo = QstGudOrderCom(selectNo[1]), curOrderNo = QstGudOrderCom(qstGudCurNo);
        if((selectOrderNo>=1 && selectOrderNo <curOrderNo && plusNo>0)||(selectOrderNo>1 && selectOrderNo <=curOrderNo && plusNo<0)){
            int plusOrderNo = selectOrderNo + plusNo;
            // Stepping back onto a quest not yet done is refused with a sound and a notice. The
            // return value then comes from SoundPlay; every other path returns true.
            if(plusNo==-1&&!gudQstOn[DB.QstGudOrder[plusOrderNo]]){
                stat = SoundPlay(effSP, effSoundNo[1],0.75f);
                AlarmTxtOn_Menu(SetStr(R.string.notyet), RGBHex("#ff8080"));
            }else {
                selectNo[1] = DB.QstGudOrder[plusOrderNo];
                TalkSet(QstGudTalkTxt(selectNo[1])); // update stage talk
                    SetI_Bmp(menuScrollItem_Imgv[0], DB.qstGudExImg[selectNo[1]]); // quest guide ex. img.
                    QstGudAni(selectNo[1]); // quest guide ex. ani.
                SetI_Bmp(menuScrollItemBtn_Imgv[2], R.drawable.s2_talkbtn); // talk btn
                SetI_Bmp(menuScrollItemBtn_Imgv[5], QstGudOrderCom(selectNo[1])!=1?R.drawable.s2_40x40leftbtn:R.drawable.s2_40x40nobtn); // prev btn
                SetI_Bmp(menuScrollItemBtn_Imgv[6], QstGudOrderCom(selectNo[1])!=QstGudOrderCom(qstGudCurNo)?R.drawable.s2_40x40rightbtn:R.drawable.s2_40x40nobtn); // next btn
                // The reward and clear widgets are only visible when the new page is the current
                // quest.
                SetV_Visible(menuScrollItemBtn_Imgv[3],plusOrderNo==curOrderNo && DB.qstGudRewardNum[qstGudCurNo]>0); // req. reward icon
                SetV_Visible(menuScrollItem_Txtv[3],plusOrderNo==curOrderNo && DB.qstGudRewardNum[qstGudCurNo]>0); // req. reward num
                    SetV_Visible(menuScrollItem_Txtv[4],plusOrderNo==curOrderNo && QstComplete()); // type clear txt
                SetI_Bmp(menuScrollItemBtn_Imgv[4], plusOrderNo==curOrderNo && QstComplete()?R.drawable.s2_120x60yesbtn:R.drawable.s2_longnobtn); // choos btn
                if(DB.qstGud1SoulUpLvNo[selectNo[1]]!=0) SetI_BmpV(menuScrollItem_Imgv[3],QstGudSoulFrmImg(selectNo[1])); // soul frame&icon
                else SetV_Visible(menuScrollItem_Imgv[3], false);
            }
        }
        return stat;
    }
}

package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;

    SoundPool jingleSP;
    int getSoundNo, clearSoundNo;

    int[] scene;
    int categoryNo;
    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv, menuTopScrollLine_Imgv;
    TextView menuTitle_Txtv;
    ImageView[] menuTopBtn_Imgv, menuTopItem_Imgv, menuScrollItem_Imgv, menuScrollItemBtn_Imgv;
    TextView[] menuTopBtn_Txtv, menuScrollItem_Txtv;
    int talkIdx;
    String talkStr, talkPreStr, talkResultStr;

    // 퀘스트 관련
    int[] wpnLv, socoLv, dunLv, libSoCo, powerupLv, achScore, selectNo;
    boolean[] gudQstOn;
    private void QstGudTalkClick() {
        // An '_' in the talk text marks a page break; a click moves past it and starts the next
        // page empty.
        if ( talkResultStr.length()>talkIdx && talkResultStr.charAt(talkIdx)=='_' ) {
            SetI_Bmp(menuScrollItemBtn_Imgv[2], R.drawable.s2_talkbtn);
            talkIdx++;
            talkStr = "";
        } else if ( talkResultStr.length()==0 ) {
            // When the talk is finished, a click restarts it: the clear line if the selected quest
            // is complete, else the quest's own talk.
            TalkSet( QstComplete() && qstGudCurNo ==selectNo[1] ?
                    SetStr(R.string.qstguidetalkclear) : QstGudTalkTxt(selectNo[1]) );
        }
    }
    int qstGudCurNo, qstGudCurNum;
    private void QstGudClearClick() {
        // Acts only on the current guide quest; a goal of 0 means there is nothing to clear.
        if ( qstGudCurNo ==selectNo[1] && DB.qstGudGoalNum[qstGudCurNo]>0 ) {
            // Exact match only; a count below the goal gets the "not yet" talk instead of a
            // reward.
            if (DB.qstGudGoalNum[qstGudCurNo]==qstGudCurNum) {
                if ( DB.qstGudRewardType[qstGudCurNo]==0 ) {
                    if (DB.qstGudRewardNo[qstGudCurNo]==0) {
                        MoneyAdd(DB.qstGudRewardNum[qstGudCurNo], false);
                        SoundPlay(jingleSP, getSoundNo, 0.375f);
                    } else if (DB.qstGudRewardNo[qstGudCurNo]==1) {
                        GemAdd(DB.qstGudRewardNum[qstGudCurNo]);
                    } else if (DB.qstGudRewardNo[qstGudCurNo]==2) {
                        TokenPocketAdd(DB.qstGudRewardNum[qstGudCurNo]);
                    }
                } else if (DB.qstGudRewardType[qstGudCurNo]==3) {
                    MatAdd(DB.qstGudRewardNo[qstGudCurNo], DB.qstGudRewardNum[qstGudCurNo], false);
                    SoundPlay(jingleSP, getSoundNo, 0.375f);
                }
                QstSucEffAni(); // 가이드 클리어 효과음 및 애니메이션
                gudQstOn[qstGudCurNo] = true;
                // From here qstGudCurNo points at the next quest, so the UI below shows the next
                // quest, not the one just cleared.
                QstGudCurNoSet(); // 현재 가이드 퀘스트 변경
                QstGudNextCurNumSet(); // 다음 가이드 퀘스트의 현재 개수 설정
                SetT_HTxt(menuTopBtn_Txtv[4], QstGudExTxt(selectNo[1]));
                TalkSet(QstGudTalkTxt(selectNo[1]));
                SetI_Bmp(menuScrollItem_Imgv[0], DB.qstGudExImg[qstGudCurNo]);
                QstGudAni(qstGudCurNo);
                SetI_Bmp(menuScrollItemBtn_Imgv[5], R.drawable.s2_40x40leftbtn);
                if ( DB.qstGudRewardNum[qstGudCurNo]>0 ) {
                    SetI_Bmp(menuScrollItemBtn_Imgv[3], MatFrmImgCom(DB.qstGudRewardType[qstGudCurNo], DB.qstGudRewardNo[qstGudCurNo]));
                    SetT_Txt(menuScrollItem_Txtv[3], DB.qstGudRewardNum[qstGudCurNo]+"");
                    SetI_Bmp(menuScrollItemBtn_Imgv[4], QstComplete() ? R.drawable.s2_120x60yesbtn : R.drawable.s2_longnobtn);
                    SetV_Visible(menuScrollItem_Txtv[4], QstComplete());
                } else {
                    SetV_Visible(menuScrollItemBtn_Imgv[3], false);
                    SetV_Visible(menuScrollItem_Txtv[3], false);
                    SetI_Bmp(menuScrollItemBtn_Imgv[4], R.drawable.s2_longnobtn);
                    SetV_Visible(menuScrollItem_Txtv[4], false);
                }
                if (DB.qstGud1SoulUpLvNo[qstGudCurNo]!=0) {
                    SetI_BmpV(menuScrollItem_Imgv[3], QstGudSoulFrmImg(qstGudCurNo)); // 영혼합성 첫 레벨시만
                } else {
                    SetV_Visible(menuScrollItem_Imgv[3], false);
                }
                ReportSet(4, QstClearOn()); // 가이드 퀘스트 클리어 리포트 및 알람
                QstCaryFingerNoSet(-1);
                CaryFingerSet();
            } else {
                TalkSet(SetStr(R.string.qstguidetalknotyet));
            }
        }
    }
    private void QstGudNextCurNumSet() {
        // Progress made before the quest became current is counted again from 0.
        qstGudCurNum=0;
        if ( DB.qstGudType[qstGudCurNo]==1 ) {
            QstGudSoulLvUpSet(DB.qstGud1SoulUpLvNo[qstGudCurNo]);
        } else if ( qstGudCurNo ==2 ) {
            // qstGudCurNum is 0 here, so this credits hired heroes minus one, floored at 0; e.g. 3
            // hired adds 2.
            QstGudScoreSet(2, Math.max(HiredHeroNumCom()-qstGudCurNum-1,0),true);
        } else if ( qstGudCurNo ==5 ) {
            QstGudScoreSet(5, Math.max(BuffNumCom()-qstGudCurNum,0),true);
        } else if ( qstGudCurNo ==6 ) {
            QstGudScoreSet(6, powerupLv[5]>=2?1:0,true);
        } else if ( qstGudCurNo ==7 ) {
            QstGudScoreSet(7, achScore[17]>0?1:0,true);
        } else if ( qstGudCurNo ==8 ) {
            QstGudScoreSet(8, achScore[18]>0?1:0,true);
        } else if ( qstGudCurNo ==9 ) {
            QstGudSoulLvUpSet(1);
        } else if ( qstGudCurNo ==12 ) {
            QstGudScoreSet(12, Math.max(wpnLv[1]-qstGudCurNum,0),true);
        } else if ( qstGudCurNo ==18 ) {
            QstGudScoreSet(18, achScore[6]>0?1:0,true);
        } else if ( qstGudCurNo ==20 ) {
            QstGudScoreSet(20, Math.max(dunLv[1] -qstGudCurNum,0),true);
        } else if ( qstGudCurNo ==42 ) {
            QstGudScoreSet(42, libSoCo[1]==3?1:0,true);
        }
    }
    private void QstGudSoulLvUpSet(int soulNo1) {
        // DB.qstGudSoulNo maps the soul number to its quest number; the soul's current level is
        // credited.
        QstGudScoreSet(DB.qstGudSoulNo[soulNo1], Math.max(socoLv[soulNo1]-qstGudCurNum,0),true);
    }
    private void QstGudScoreSet(int questNo, int addNum, boolean turnOnNew) {
        // Progress for any quest other than the current guide quest is dropped.
        if ( qstGudCurNo ==questNo && QstInProgress() ) {
            qstGudCurNum += addNum;
            if (QstComplete()) {
                // Clamp to the goal so overshooting progress still passes the exact equality check
                // in QstClearOn and QstGudClearClick.
                qstGudCurNum = DB.qstGudGoalNum[qstGudCurNo];
                ReportSet(4, true); // 리포트 업데이트
                AlarmOn_Right(SetStr(R.string.qstguidetalkclear),-1);
                // Passing false clears the quest without the clear sound.
                if (turnOnNew) {
                    SoundPlay(jingleSP, clearSoundNo, 1.0f);
                }
                // Updates the screen only when it is showing this quest; elsewhere the report and
                // alarm set above carry the news.
                if (scene[1]==1 && scene[2]==16) {
                    NewReportAni(menuScrollItemBtn_Imgv[6], 0);
                } else if (scene[1]==1 && scene[2]==3 && categoryNo ==0 && selectNo[0]==0 && selectNo[1]==qstGudCurNo) {
                    SetI_Bmp(menuScrollItemBtn_Imgv[4], R.drawable.s2_120x60yesbtn);
                    SetV_Visible(menuScrollItem_Txtv[4], true);
                    TalkSet(SetStr(R.string.qstguidetalkclear));
                }
                QstCaryFingerNoSet(-1);
                CaryFingerSet();
            }
            // A zero add still runs the completion check but raises no quest alarm.
            if ( addNum>0 ) {
                AlarmOn_Quest(QstGudExAlarmTxt(), -1);
            }
            // The header is rewritten only when no talk is in progress, so an active talk is not
            // overwritten.
            if (scene[1]==1 && scene[2]==3 && categoryNo ==0 && selectNo[0]==0 && selectNo[1]==qstGudCurNo && talkResultStr.length()==0) {
                SetT_HTxt(menuTopBtn_Txtv[4], QstGudExTxt(selectNo[1]) + talkPreStr);
            }
        }
    }
    private boolean QstClearOn() {
        // A goal of 0 never counts as cleared, even when the count is also 0.
        return DB.qstGudGoalNum[qstGudCurNo]>0 && DB.qstGudGoalNum[qstGudCurNo] ==qstGudCurNum;
    }

    // 퀘스트 설정용
    int rptQstCount;
    private void RptQstSet() {
        SetT_Txt( menuTitle_Txtv, SetStr(R.string.request));
        MenuNoScrollHeight(0);
        // 1 selects the request tab; the guide checks above require categoryNo 0.
        categoryNo = 1;
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));
        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(2), Size_Y(40), Coor_X(219), Coor_Y(192));
        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(80), Size_Y(40), Coor_X(42), Coor_Y(142), R.drawable.s2_menumainquesttabbtn);
        SetI_WHXYBmpV(menuTopBtn_Imgv[1], Size_X(80), Size_Y(40), Coor_X(124), Coor_Y(142), R.drawable.s2_menurequesttab);
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(90), Size_Y(30), Coor_X(292), Coor_Y(152), R.drawable.s2_qsttoken);
        SetV_WHXYV(menuTopBtn_Txtv[0], Size_X(62), Size_Y(20), Coor_X(320), Coor_Y(160.5f));
        SetT_FSCG( menuTopBtn_Txtv[0],0, 15, 0xffffffff, 12);
        TokenTxtUpdate_Token(0);
        // Request papers 0 to 3 are always laid out.
        for (int i=0; i<4; i++) {
            QuestPaperSet(i);
        }
        SetI_WHXYBmpV(menuScrollItem_Imgv[2], Size_X(40), Size_Y(40), Coor_X(330), Coor_Y(10), R.drawable.s2_framemat010token);
        SetI_WHXYBmpV(menuScrollItem_Imgv[3], Size_X(40), Size_Y(40), Coor_X(130), Coor_Y(10), R.drawable.s2_framemat010token);
        SetI_WHXYBmpV(menuScrollItem_Imgv[4], Size_X(100), Size_Y(40), Coor_X(30), Coor_Y(10), R.drawable.s2_tokenreq);
        SetV_WHXYV(menuScrollItem_Txtv[4], Size_X(65), Size_Y(20), Coor_X(65), Coor_Y(21.5f));
        // Shows progress as count/goal, e.g. "2/5".
        SetT_FSCGT( menuScrollItem_Txtv[4],0, 20, 0xffffffff, 12, rptQstCount+"/"+QuestGoalCom());
    }

}

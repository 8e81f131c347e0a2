package com.privotix.growhero;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Stage DS;

    AnimationDrawable ani_NewHighlight;

    ImageView menu_Scroll_Imgv, menuTopItem_Imgv[], menuTopScrollLine_Imgv, menuScrollItem_Imgv[], menuScrollItemBtn_Imgv[];
    TextView menuTitle_Txtv, menuTopBtn_Txtv[], menuScrollItem_Txtv[];
    FrameLayout menuScrollLayout;

    boolean newCardReportOn, newHeroReportOn;

    long newCardTime;
    long newHeroTime;
    String stageScore[];
    int[] passReward;
    /**[0]에 가장 최근에 획득한 아이템이 적히고, [1]부터 연쇄적으로 적힌다. NewGetSet(int,int,int)로 추가*/
    int[] recentlyacquired;
    /** index 0은 리포트 버튼이 켜져 있는지 나타냄, index 1~4는 각 항목에 새로운 보고가 있는지 나타냄*/
    boolean[] reportOn;
    boolean requestRefill;

    ImageView reportBtn_Imgv;

    private void Menu16_Report() {

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.report));

        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(160), Size_Y(24), Coor_X(70), Coor_Y(170), R.drawable.s2_reportboard);
        SetV_WHXYV(menuTopBtn_Txtv[0], Size_X(160), Size_Y(30), Coor_X(70), Coor_Y(172));
        SetT_FSCGT(menuTopBtn_Txtv[0], 0, 16, Color.WHITE, 12, SetStr(R.string.selectstage));

        // On 0 from CurStageNoCom this shows act 0 - 0.
        int wah = CurStageNoCom() / 1000;
        int wdaegan = CurStageNoCom() % 1000;
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[0], Size_X(100), Size_Y(100), Coor_X(60), Coor_Y(12), StageOn()?R.drawable.s2_newstageshortcutoff:R.drawable.s2_newstageshortcut);
        SetI_WHXYBmpV(menuScrollItem_Imgv[12], Size_X(150), Size_Y(50), Coor_X(160), Coor_Y(37), R.drawable.s2_stageribon);
        SetV_WHXYV(menuScrollItem_Txtv[12], Size_X(120), Size_Y(50), Coor_X(165), Coor_Y(47));
        SetT_FSCG(menuScrollItem_Txtv[12], 0, 16, Color.WHITE, 12);
        SetT_HTxt(menuScrollItem_Txtv[12], "<font color=\"#ffd040\">" +SetStr(R.string.stage)+"</font><br>" +SetStr(R.string.en_act) +wah+" - "+wdaegan);

        SetI_WHXYBmpV(menuScrollItem_Imgv[1], Size_X(160), Size_Y(24), Coor_X(30), Coor_Y(258), R.drawable.s2_reportboard);
        SetV_WHXYV(menuScrollItem_Txtv[1], Size_X(160), Size_Y(30), Coor_X(30), Coor_Y(260));
        SetT_FSCGT(menuScrollItem_Txtv[1], 0, 16, Color.WHITE, 12, SetStr(R.string.shopgem002));
        SetV_WHXYV(menuScrollItem_Txtv[2], Size_X(100), Size_Y(30), Coor_X(60), Coor_Y(319.5f));
        // The timer text is blank whenever newHeroTime is 0, which matches the animated state in
        // NewHeroReportImgSet.
        SetT_FSCGT(menuScrollItem_Txtv[2], 1, 24, Color.WHITE, 12, newHeroTime==0?"":TimeOutput(newHeroTime+1000,2));
        NewHeroReportImgSet();

        SetI_WHXYBmpV(menuScrollItem_Imgv[2], Size_X(160), Size_Y(24), Coor_X(210), Coor_Y(258), R.drawable.s2_reportboard);
        SetV_WHXYV(menuScrollItem_Txtv[3], Size_X(160), Size_Y(30), Coor_X(210), Coor_Y(260));
        SetT_FSCGT(menuScrollItem_Txtv[3], 0, 16, Color.WHITE, 12, SetStr(R.string.shopgem003));
        SetV_WHXYV(menuScrollItem_Txtv[4], Size_X(100), Size_Y(30), Coor_X(240), Coor_Y(319.5f));
        SetT_FSCGT(menuScrollItem_Txtv[4], 1, 24, Color.WHITE, 12, newCardTime==0?"":TimeOutput(newCardTime+1000,2));
        NewCardReportImgSet();

        SetI_WHXYBmpV(menuScrollItem_Imgv[3], Size_X(160), Size_Y(24), Coor_X(210), Coor_Y(123), R.drawable.s2_reportboard);
        SetV_WHXYV(menuScrollItem_Txtv[5], Size_X(160), Size_Y(30), Coor_X(210), Coor_Y(125));
        SetT_FSCGT(menuScrollItem_Txtv[5], 0, 16, Color.WHITE, 12, SetStr(R.string.treasure));
        NewPassReportImgSet();

        SetI_WHXYBmpV(menuScrollItem_Imgv[4], Size_X(160), Size_Y(24), Coor_X(30), Coor_Y(123), R.drawable.s2_reportboard);
        SetV_WHXYV(menuScrollItem_Txtv[6], Size_X(160), Size_Y(30), Coor_X(30), Coor_Y(125));
        SetT_FSCGT(menuScrollItem_Txtv[6], 0, 16, Color.WHITE, 12, SetStr(R.string.quest));
        NewQuestReportImgSet();

        SetV_WHXY(menuScrollItem_Imgv[7], Size_X(8), Size_Y(8), Coor_X(127), Coor_Y(172));
        // The small mark is shown only while requestRefill is set.
        SetI_BmpVisible(menuScrollItem_Imgv[7],R.drawable.s2_clearmark, requestRefill);

        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(580));
        SetV_WHXYV(menuScrollItem_Txtv[7], Size_X(240), Size_Y(30), Coor_X(80), Coor_Y(413));
        SetT_FSCGT(menuScrollItem_Txtv[7], 0, 20, RGBHex("#ffd040"), 12, "- " + SetStr(R.string.recentlyequip) + " -");

        if (recentlyacquired[0] != 0) {
            SetI_WHXYBmpV(menuScrollItem_Imgv[6], Size_X(340), Size_Y(80), Coor_X(30), Coor_Y(440), R.drawable.s2_reportboxboard);
            int num = 0;
            // Counts occupied slots after [0] so the row stays centred: with num 0 the single icon
            // sits at 170; with num 2 the icons sit at 90, 170, 250.
            for (int i = 1; i < 4; i++) {
                if (recentlyacquired[i] != 0) {
                    num++;
                }
            }
            SetI_WHXYBmpV(menuScrollItem_Imgv[8], Size_X(60), Size_Y(60), Coor_X(170 - num * 40), Coor_Y(450), MatFrmImgCom(NewGetTypeCom(recentlyacquired[0]), NewGetNoCom(recentlyacquired[0])));
            SetV_WHXYV(menuScrollItem_Txtv[8], Size_X(48), Size_Y(18), Coor_X(176 - num * 40), Coor_Y(490));
            SetT_FSCGT(menuScrollItem_Txtv[8], 1, 18, Color.WHITE, 1, NewGetLvCom(recentlyacquired[0])>1 ? "+" + NewGetLvCom(recentlyacquired[0]) : "");
            if (recentlyacquired[1] != 0) {
                SetI_WHXYBmpV(menuScrollItem_Imgv[9], Size_X(60), Size_Y(60), Coor_X(250 - num * 40), Coor_Y(450), MatFrmImgCom(NewGetTypeCom(recentlyacquired[1]), NewGetNoCom(recentlyacquired[1])));
                SetV_WHXYV(menuScrollItem_Txtv[9], Size_X(48), Size_Y(18), Coor_X(256 - num * 40), Coor_Y(490));
                SetT_FSCGT(menuScrollItem_Txtv[9], 1, 18, Color.WHITE, 1, NewGetLvCom(recentlyacquired[1])>1 ? "+" + NewGetLvCom(recentlyacquired[1]) : "");
            }
            if (recentlyacquired[2] != 0) {
                SetI_WHXYBmpV(menuScrollItem_Imgv[10], Size_X(60), Size_Y(60), Coor_X(330 - num * 40), Coor_Y(450), MatFrmImgCom(NewGetTypeCom(recentlyacquired[2]), NewGetNoCom(recentlyacquired[2])));
                SetV_WHXYV(menuScrollItem_Txtv[10], Size_X(48), Size_Y(18), Coor_X(336 - num * 40), Coor_Y(490));
                SetT_FSCGT(menuScrollItem_Txtv[10], 1, 18, Color.WHITE, 1, NewGetLvCom(recentlyacquired[2])>1 ? "+" + NewGetLvCom(recentlyacquired[2]) : "");
            }
            // Slot [3] is drawn only when num is 3, where 290 equals 170 + 3*80 - 3*40, so it is
            // fixed.
            if (recentlyacquired[3] != 0) {
                SetI_WHXYBmpV(menuScrollItem_Imgv[11], Size_X(60), Size_Y(60), Coor_X(290), Coor_Y(450), MatFrmImgCom(NewGetTypeCom(recentlyacquired[3]), NewGetNoCom(recentlyacquired[3])));
                SetV_WHXYV(menuScrollItem_Txtv[11], Size_X(48), Size_Y(18), Coor_X(296), Coor_Y(490));
                SetT_FSCGT(menuScrollItem_Txtv[11], 1, 18, Color.WHITE, 1, NewGetLvCom(recentlyacquired[3])>1 ? "+" + NewGetLvCom(recentlyacquired[3]) : "");
            }
            // Opening the report consumes the list; reopening shows the empty box until NewGetSet
            // adds again.
            for (int i = 0; i < 4; i++) {
                recentlyacquired[i] = 0;
            }

        } else {
            SetI_WHXYBmpV(menuScrollItem_Imgv[8], Size_X(100), Size_Y(84), Coor_X(150), Coor_Y(440), R.drawable.s2_noitembox);
        }

    }

    //신규 보고서 관련---------------------------------------------------------------------------------------------------------
    /**
     * @param which 0:퀘스트, 1:패스, 2:신규 영웅, 3:신규 카드
     */
    private void NewReportAni(ImageView view, int which) {
        // A new drawable is built on every call and replaces the field, so only the latest
        // animation stays referenced here. Each frame lasts 75 ms.
        ani_NewHighlight = new AnimationDrawable();
        for (int i = 0; i < DB.reportNew_Img[which].length; i++) {
            ani_NewHighlight.addFrame(SetImg(DB.reportNew_Img[which][i]), 75);
        }
        AniRepeatCount(ani_NewHighlight,0);
        AniStart(ani_NewHighlight, view);
    }

    private void NewQuestReportImgSet() {
        if (QstClearOn()) {
            SetV_WHXYV(menuScrollItemBtn_Imgv[6], Size_X(100), Size_Y(100), Coor_X(60), Coor_Y(147));
            NewReportAni(menuScrollItemBtn_Imgv[6], 0);
        } else {
            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[6], Size_X(100), Size_Y(100), Coor_X(60), Coor_Y(147), R.drawable.s2_newreportshortcut);
        }

    }
    private void NewPassReportImgSet() {
        // A nonzero passReward[2] selects the animated pass report instead of the locked image.
        if (passReward[2]!=0) {
            SetV_WHXYV(menuScrollItemBtn_Imgv[5], Size_X(100), Size_Y(100), Coor_X(240), Coor_Y(147));
            NewReportAni(menuScrollItemBtn_Imgv[5], 1);
        } else {
            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[5], Size_X(100), Size_Y(100), Coor_X(240), Coor_Y(147), R.drawable.s2_newreportlock);
        }

    }
    /**
     * Three states: locked when the report is off; animated when it is on and newHeroTime is 0; a
     * static image while the timer is nonzero.
     */
    private void NewHeroReportImgSet() {
        if (newHeroReportOn) {
            if (newHeroTime == 0 ) {
                SetV_WHXYV(menuScrollItemBtn_Imgv[2], Size_X(100), Size_Y(100), Coor_X(60), Coor_Y(282));
                NewReportAni(menuScrollItemBtn_Imgv[2], 2);
            } else {
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[2], Size_X(100), Size_Y(100), Coor_X(60), Coor_Y(282), R.drawable.s2_newreportnone);
            }
        } else {
            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[2], Size_X(100), Size_Y(100), Coor_X(60), Coor_Y(282), R.drawable.s2_newreportlock);
        }


    }
    /**
     * Same three states as NewHeroReportImgSet, driven by newCardReportOn and newCardTime.
     */
    private void NewCardReportImgSet() {
        if (newCardReportOn) {
            if (newCardTime==0) {
                SetV_WHXYV(menuScrollItemBtn_Imgv[4], Size_X(100), Size_Y(100), Coor_X(240), Coor_Y(282));
                NewReportAni(menuScrollItemBtn_Imgv[4], 3);
            } else {
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[4], Size_X(100), Size_Y(100), Coor_X(240), Coor_Y(282), R.drawable.s2_newreportnocard);
            }
        } else {
            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[4], Size_X(100), Size_Y(100), Coor_X(240), Coor_Y(282), R.drawable.s2_newcardreportlock);
        }

    }

    /**
     * Returns act*1000 + stage of the first stage with score 0, e.g. 2005 for act 2 stage 5. Index
     * 0 of both act and stage is skipped. Stage numbers must stay below 1000 for the split in
     * Menu16_Report to work.
     */
    private int CurStageNoCom() {
        for (int i = 1; i < DB.dunKindNum; i++) {
            //검사는 1번 칸부터 한다.
            for (int j = 1; j < StageReleaseNumCom(i)+1; j++) {
                if (CharToInt(stageScore[i].charAt(j)) == 0) {
                    return i * 1000 + j;
                }
            }
        }
        return 0; //이 값이 나온다면 해금된 모든 스테이지를 클리어한거임
    }
    /**
     * Each stage score is one character, so score must be 0-9; a longer value would lengthen the
     * string and shift every later stage. A score only replaces the stored one when higher.
     */
    private void StageScoreSet(int mod, int stage, int score) {
        String newStr = "";
        int point;

        // The rebuilt string has DS.StageRelease[mod].length characters, so stageScore[mod] must
        // be at least that long.
        for (int i = 0; i < DS.StageRelease[mod].length; i++) {
            point = CharToInt(stageScore[mod].charAt(i));
            newStr += (i == stage && score > point) ? score :point;
        }

        stageScore[mod] = newStr;
    }
    /**lv*100000 + no*10 + noType 형태로 저장하고 기존 항목은 한 칸씩 뒤로 민다*/
    private void NewGetSet(int noType, int no, int lv) {
        // Shifts oldest-last before writing [0]; the entry previously in [3] is lost.
        recentlyacquired[3] = recentlyacquired[2];
        recentlyacquired[2] = recentlyacquired[1];
        recentlyacquired[1] = recentlyacquired[0];
        recentlyacquired[0] = no*10 + noType + lv*100000;
    }
    private void NewGetChecked(int type) {
        //해당 타입 항목 제거
        for (int i = 0; i < 4; i++) {
            if (recentlyacquired[i] != 0) {
                if (NewGetTypeCom(recentlyacquired[i]) == type) {
                    recentlyacquired[i] = 0;
                }
            }
        }
        //빈 칸 앞으로 당기기
        for (int i = 0; i < 4; i++) {
            if (recentlyacquired[i] == 0) {
                if (i < 3 && recentlyacquired[i+1] != 0) {
                    recentlyacquired[i] = recentlyacquired[i + 1];
                    recentlyacquired[i + 1] = 0;
                } else if (i < 2 && recentlyacquired[i+2] != 0) {
                    recentlyacquired[i] = recentlyacquired[i + 2];
                    recentlyacquired[i + 2] = 0;
                } else if (i < 1 && recentlyacquired[i+3] != 0) {
                    recentlyacquired[i] = recentlyacquired[i + 3];
                    recentlyacquired[i + 3] = 0;
                }
            }
        }
    }
    private int NewGetLvCom(int a) {
        return a/100000;
    }
    private int NewGetNoCom(int a) {
        // Decodes the middle field, e.g. (300372/10)%10000 = 37.
        return (a/10)%10000;
    }
    private int NewGetTypeCom(int a) {
        return a%10;
    }
    /**
     * Touches the button image only when the combined state of items 1-4 flips, so setting a value
     * it already has does not restart the animation.
     */
    private void ReportSet(int index, boolean isOn) {
        if (reportOn[index] != isOn) {
            reportOn[index] = isOn;
            boolean reportOn_BtnOn = ReportCheck();

            if (reportOn[0] != reportOn_BtnOn) {
                if (reportOn_BtnOn) {
                    ReportBtnAni();
                } else {
                    SetI_Bmp(reportBtn_Imgv, R.drawable.s2_50x50reportoffbtn);
                }
            }

            // Keeps reportOn[0] equal to whether any of items 1-4 is on.
            reportOn[0] = reportOn_BtnOn;
        }
    }
    private boolean ReportCheck() {

        for (int i = 1; i < 5; i++) {
            if (reportOn[i]) {
                return true;
            }
        }

        return false;
    }
    /**
     * Only turns the button off; it never turns it on, and does nothing while any item is still
     * pending.
     */
    private void ReportClear() {
        if (reportOn[0] && !ReportCheck()) {
            reportOn[0] = false;
            SetI_Bmp(reportBtn_Imgv, R.drawable.s2_50x50reportoffbtn);
        }
    }

}

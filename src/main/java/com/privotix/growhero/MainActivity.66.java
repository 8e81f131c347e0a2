package com.privotix.growhero;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Builds the stage result screen and the stage monster list inside the shared top-menu scroll
 * window.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Stage DS;
    Database_Item DI;

    AnimationDrawable ani_ClearStar;

    //메인 메뉴 변수
    TextView menuTitle_Txtv;

    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    //스크롤
    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    ImageView menuTopScrollLine_Imgv;

    int getStageBonus;
    int soulTicket;
    /**
     * Act and stage index of the stage whose monster list is shown; a throwInt of 0 hides the back
     * button.
     */
    int throwInt, throw2Int;

    //스테이지 현재상태 변수
    int dunCurNo, stageCurNo;
    /**
     * stageTimer is compared against StageStarTime * 1000, so it is in milliseconds while the star
     * time table is in seconds.
     */
    long chaosgateHp, necroHp, stageTimer;
    /**
     * getStageReward is 1 for the first-clear reward and 2 for the repeat-clear reward, and is
     * reset to 0 once paid.
     */
    int stageClearNum, getStageReward;

    private void Menu21_StageWin() {
        final String whiteTxt = "#d0cfe5";

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.result));
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));
        // The score is saved before the screen is drawn; StarScore() is recomputed here and below,
        // so its inputs must not change in between.
        StageScoreSet(dunCurNo, stageCurNo, StarScore());
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(180), R.drawable.s2_ribbon260x60);//타이틀 리본
        SetV_WHXYV(menuTopBtn_Txtv[1], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(196));//타이틀
        SetT_FSCGT(menuTopBtn_Txtv[1], 0, 20, RGBHex(whiteTxt), 12, SetStr(R.string.en_act) + dunCurNo + " " + SetStr(DB.dunNameTxt[dunCurNo]));

        SetV_WHXYV(menuTopBtn_Txtv[4], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(255));//STAGE WIN
        SetT_FSCG(menuTopBtn_Txtv[4], 0, 28, RGBHex("#82ddff"), 12);
        SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.stagewin) + "!");

        SetV_WHXYV(menuTopItem_Imgv[3], Size_X(264), Size_Y(80), Coor_X(110), Coor_Y(293));//별
        // Plays the star animation for the same score that was just saved.
        ClaerStarAni(StarScore());
        SetV_WHXYV(menuTopBtn_Txtv[3], Size_X(360), Size_Y(30), Coor_X(60), Coor_Y(375));//별 달성내용
        SetT_FSCG(menuTopBtn_Txtv[3], 1, 18, Color.WHITE, 12);
        // Each bonus line uses the same test as its star in StarScore, so the text and the stars
        // always agree.
        TalkSet("CLEAR +" + 1 + ((necroHp < NecroMaxHpCom()) ? "" : " | HP BONUS +" + 1)
                + ((stageTimer < DS.StageStarTime[dunCurNo][stageCurNo] * 1000L) ? "" : " | TIME BONUS +" + 1));

        SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(140), Size_Y(60), Coor_X(90), Coor_Y(405)); //STAGE
        SetT_FSCG(menuTopBtn_Txtv[2], 0, 24, Color.WHITE, 12);
        // Stage number is shown only for stageCurNo > 0; otherwise only the label appears.
        SetT_HTxt(menuTopBtn_Txtv[2], "<font color=\"#ffd040\">" + SetStr(R.string.stage) + "</font><br>"
                + ((stageCurNo > 0) ? dunCurNo + " - " + stageCurNo : ""));
        SetV_WHXY(menuTopItem_Imgv[1], Size_X(200), Size_Y(200), Coor_X(60), Coor_Y(410));//스테이지(배경)
        SetV_Alpha(menuTopItem_Imgv[1], 0.175f);
        if (getStageBonus> 0) NewDropHighlight_Stand(menuTopItem_Imgv[1]);

        SetI_WHXYBmpV(menuTopItem_Imgv[2], Size_X(100), Size_Y(100), Coor_X(110), Coor_Y(460), R.drawable.s2_rewardwin);
        SetV_WHXYV(menuTopBtn_Txtv[10], Size_X(100), Size_Y(60), Coor_X(110), Coor_Y(465));//보너스 타이틀
        SetT_FSCGT(menuTopBtn_Txtv[10], 0, 16, Color.WHITE, 12, "- " + SetStr(R.string.bonus) + " -");
        // With no bonus, a 60x60 plus button is shown; with a bonus, a 40x40 orb is shifted 10
        // right so both stay centred in the 100-wide slot.
        SetI_WHXYBmpV(menuTopBtn_Imgv[2], Size_X((getStageBonus == 0) ? 60 : 40), Size_Y((getStageBonus == 0) ? 60 : 40), Coor_X((getStageBonus == 0) ? 130 : 140), Coor_Y(485),
                (getStageBonus == 0) ? R.drawable.s2_passdunplus0btn : DI.OrbFrmImg[dunCurNo]);
        SetV_WHXY(menuTopBtn_Txtv[11], Size_X(100), Size_Y(60), Coor_X(110), Coor_Y(530));//결과 토탈
        SetT_FSCGT(menuTopBtn_Txtv[11], 0, 18, Color.WHITE, 12, ((getStageBonus == 0) ? "" : "" + getStageBonus));

        SetV_WHXYV(menuTopItem_Imgv[4], Size_X(200), Size_Y(200), Coor_X(220), Coor_Y(410));//클리어타임(배경)
        SetV_Alpha(menuTopItem_Imgv[4], 0.175f);
        NewDropHighlight_Stand(menuTopItem_Imgv[4]);
        SetV_WHXYV(menuTopBtn_Txtv[7], Size_X(140), Size_Y(60), Coor_X(250), Coor_Y(405));//클리어타임
        SetT_FSCG(menuTopBtn_Txtv[7], 0, 24, Color.WHITE, 12);
        SetT_HTxt(menuTopBtn_Txtv[7], "<font color=\"#ffd040\">" + SetStr(R.string.en_cleartime) + "</font><br>"
                + ((stageCurNo > 0) ? TimeOutput(stageTimer, 2) : ""));

        SetI_WHXYBmpV(menuTopItem_Imgv[5], Size_X(100), Size_Y(100), Coor_X(270), Coor_Y(460), R.drawable.s2_rewardwin);
        SetV_WHXYV(menuTopBtn_Txtv[5], Size_X(100), Size_Y(60), Coor_X(270), Coor_Y(465));//보상 타이틀
        SetT_FSCGT(menuTopBtn_Txtv[5], 0, 16, Color.WHITE, 12, "- " + SetStr(R.string.reward) + " -");
        // This also pays the pending reward, so the screen must be built only once per clear.
        StageWinRewardSet();

        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(580));
        // Returned value packs act and stage as act * 1000 + stage, e.g. 2005 is act 2, stage 5. A
        // stage of 0 means there is no next stage.
        int nextStage = NextStageNoCom(dunCurNo, stageCurNo);
        int nextDun = (nextStage / 1000);
        nextStage = (nextStage % 1000);
        SetV_WHXYV(menuTopBtn_Txtv[8], Size_X(240), Size_Y(40), Coor_X(40), Coor_Y(595));//다음 스테이지
        SetT_FSCG(menuTopBtn_Txtv[8], 0, 20, Color.WHITE, 12);
        SetT_HTxt(menuTopBtn_Txtv[8], "<font color=\"#ffd040\">" + SetStr(R.string.nextstage) + "</font><br>"
                            + ((nextStage > 0) ? SetStr(R.string.en_act) + nextDun + " - " + nextStage : "---"));

        SetI_WHXYBmpV(menuTopBtn_Imgv[1], Size_X(100), Size_Y(60), Coor_X(110), Coor_Y(640), R.drawable.s2_100x60btn_stagestart);//Start
        // Start button, cost text and ticket count are hidden together when there is no next
        // stage.
        SetV_Visible(menuTopBtn_Imgv[1], (nextStage > 0)?true:false);
        SetV_WHXYV(menuTopBtn_Txtv[6], Size_X(100), Size_Y(20), Coor_X(110), Coor_Y(680));
        SetT_FSCGT(menuTopBtn_Txtv[6], 0, 15, Color.WHITE, 12, SetStr(R.string._startmk));
        SetV_Visible(menuTopBtn_Txtv[6], (nextStage > 0)?true:false);
        SetV_WHXYV(menuTopBtn_Txtv[9], Size_X(48), Size_Y(80), Coor_X(149), Coor_Y(655));//티켓
        SetT_FSCGT(menuTopBtn_Txtv[9], 0, 16, Color.WHITE, 12, (nextStage > 0) ? DS.StageTicketNum[nextDun][nextStage] +" ("+ soulTicket+")" : "---");
        SetV_Visible(menuTopBtn_Txtv[9], (nextStage > 0)?true:false);

        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(80), Size_Y(80), Coor_X(280), Coor_Y(620), R.drawable.s2_80x80btn_giveup);

        SetI_WHXYBmpV(menuTopItem_Imgv[12], Size_X(160), Size_Y(24), Coor_X(240), Coor_Y(596), R.drawable.s2_reportboard);//돌게시판
        SetV_WHXYV(menuTopBtn_Txtv[12], Size_X(240), Size_Y(20), Coor_X(200), Coor_Y(598));//텍스트
        SetT_FSCGT(menuTopBtn_Txtv[12], 0, 16, Color.WHITE, 12,
                SetStr(R.string.stagegiveup));//StageBack feat GiveUp
    }

    private void StageWinRewardSet() {
        SetV_WHXY(menuTopBtn_Imgv[6], Size_X(40), Size_Y(40), Coor_X(300), Coor_Y(485));
        // The icon is hidden when stageClearNum is 0. A value of 2 shows the orb pocket; any other
        // value shows embers.
        SetI_BmpVisible(menuTopBtn_Imgv[6], (stageClearNum == 2)?DI.OrbPocketFrmImg[dunCurNo]:DI.EmbersFrmImg[dunCurNo], (stageClearNum > 0)?true:false);

        SetV_WHXY(menuTopBtn_Txtv[14], Size_X(100), Size_Y(60), Coor_X(270), Coor_Y(530));
        SetT_FSCGT(menuTopBtn_Txtv[14], 0, 18, Color.WHITE, 12,
                (stageClearNum == 2)?""+DS.StageRewardNum[dunCurNo][stageCurNo]:""+DS.StageFirstRewardNum[dunCurNo][stageCurNo]);
        SetV_Visible(menuTopBtn_Txtv[14], (stageClearNum > 0)?true:false);

        //보상지급--
        if (getStageReward == 1) {
            //초회클매
            EmbersAdd(dunCurNo, DS.StageFirstRewardNum[dunCurNo][stageCurNo]);
        } else if (getStageReward == 2) {
            //주기적클매
            OrbPocketAdd(dunCurNo, DS.StageRewardNum[dunCurNo][stageCurNo]);
        }
        // Cleared so a later call does not pay the same reward again.
        getStageReward = 0;
        //--보상지급
    }

    /**
     * One star each for a destroyed gate, a full-HP necro and a timer at or above the star time.
     * The range is 0 to 3.
     */
    private int StarScore() {
        int tempStar = 0;
        if (chaosgateHp <= 0) tempStar++; //게이트
        if (necroHp >= NecroMaxHpCom()) tempStar++; //네크로HP
        if (stageTimer >= DS.StageStarTime[dunCurNo][stageCurNo] * 1000L) tempStar++; //클리어타임
        return tempStar;
    }

    private void ClaerStarAni(int setStar) {
        // Three frames per star plus one base frame, e.g. 2 stars give 7 frames. The frame tables
        // need at least 10 entries.
        int starNum = setStar*3+1;
        ani_ClearStar = new AnimationDrawable();
        for (int i = 0 ; i < starNum ; i++) ani_ClearStar.addFrame(SetImg(DB.stageClearStar_Img[i]), DB.stageClearStar_Delay[i]);
        AniRepeatCount(ani_ClearStar, 1);
        AniStart(ani_ClearStar, menuTopItem_Imgv[3]);
    }

    private boolean StageRewardPlusClick() {
        // With no bonus, the click opens a check dialog; otherwise it shows the orb reward
        // details.
        if (getStageBonus == 0) {
            CheckOpen(7, 0);
        } else {
             AlarmTxtOn_MenuMatEx(10, dunCurNo, DS.StageRewardNum[dunCurNo][stageCurNo], false);
        }
        return true;
    }

    private void Menu22_StageMon() {
        final String actTxtColor = "#d0cfe5";

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.stage) + " (" + SetStr(R.string.monster) + ")");
        MenuNoScrollHeight(80);//창사이즈조절
        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(258));
        //throwInt 수치따라 백버튼 사용여부 결정
        SetV_WHXY(menuTopBtn_Imgv[0], Size_X(50), Size_Y(40), Coor_X(388), Coor_Y(190));
        // The back button appears only when throwInt > 0.
        SetI_BmpVisible(menuTopBtn_Imgv[0], R.drawable.s2_backbtn, (throwInt > 0)?true:false);

        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(170), R.drawable.s2_ribbon260x60);//타이틀 리본
        SetV_WHXYV(menuTopBtn_Txtv[0], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(186));//타이틀
        SetT_FSCGT(menuTopBtn_Txtv[0], 0, 20, RGBHex(actTxtColor), 12, SetStr(R.string.en_act) + throwInt + " - " + throw2Int);

        SetV_WHXYV(menuTopBtn_Txtv[1], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(230));//타이틀
        SetT_FSCG(menuTopBtn_Txtv[1], 0, 18, Color.WHITE, 12);
        SetT_HTxt(menuTopBtn_Txtv[1], "- <font color=\"#ffd040\">" + SetStr(R.string.monlist) + "</font> -");

        MonListScrollSet();
    }

    private void MonListScrollSet() {
        // scrollPos counts list rows; each call returns the row index for the next entry.
        int scrollPos =0, monLevelH=80;
        //일반몬스터
        scrollPos = MonListItemSet(DS.StageWave1MainMon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave1Sub1Mon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave1Sub2Mon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave2MainMon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave2Sub1Mon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave2Sub2Mon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave3MainMon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave3Sub1Mon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave3Sub2Mon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave4MainMon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave4Sub1Mon[throwInt][throw2Int], scrollPos, monLevelH, false);
        scrollPos = MonListItemSet(DS.StageWave4Sub2Mon[throwInt][throw2Int], scrollPos, monLevelH, false);
        //보스몬스터
        scrollPos = MonListItemSet(DS.StageWave4BossMon[throwInt][throw2Int], scrollPos, monLevelH, true);
        while (scrollPos < 5) scrollPos = MonListItemSet(-1, scrollPos, monLevelH, false); //리스트<5면 길이 맞춤
        // Height is rows * 80 + 10, e.g. 5 rows give 410 before scaling.
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(scrollPos * monLevelH + 10));
    }

}

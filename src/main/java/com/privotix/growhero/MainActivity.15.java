package com.privotix.growhero;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    /* 기본 클래스 */
    Database_Main DB;
    Database_Item DI;
    Database_Creature DC;

    int langNo;

    /// 장면
    int[] scene;

    boolean bossOn;

    int tokenMaxNum;

    /// 카드
    int[]cardSlot;
    int cardCharge;

    /// 마나소환수 슬롯
    int[]soulmonSlot;

    /// 소울코어 포켓
    int[]soulOrbPocket;

    /// 마나소환수 쿨타임
    int[]soulmonCoolTime;

    /* UI 호출 */

    /// 클릭(손가락)
        ImageView[]click_Imgv;

    /// 데미지 텍스트
    TextView[][]dmgHero_Txtv;
    TextView[][]dmgMon_Txtv;

    /// 재화 텍스트
    FrameLayout[]orbLayout, moneyAlarmLayout;
    TextView[]orb_Txtv, moneyAlarm_Txtv;

    /// 하단 버튼
    FrameLayout bottomBtnLayout;
    ImageView fingerBottomPart_Imgv;
    ImageView[]bottomBtn_Imgv, bottomStageBtn_Imgv, bottomBtnEff_Imgv;
    ImageView bottomBoard_Imgv, bottomBtnMark_Imgv;
    TextView[]bottomBtn_Txtv, bottomStageBtn_Txtv, bottomStageLv_Txtv;
    ProgressBar[]bottomStage_Bar;

    /// 카드 아이템 버튼
    FrameLayout cardLayout;
    ImageView[]cardItemBtn_Imgv;
    ImageView fpsBtn_Imgv, cardBurn_Imgv;
    AnimationDrawable ani_CardBurn;
    TextView remainingCardsNum_Txtv, cardCharge_Txtv;
    TextView[]alarmSkill_Txtv, alarmMp_Txtv;

    /// 알람 텍스트
    FrameLayout menuAlarmLayout;
    TextView menuAlarm_Txtv;

    Animation anim_FadeOutMenuAlarm;

    /* 마나소환수 */
    int summonLevel, mpLevel;

    /**
     * The alarm is shown only when scene[1] is 1; in any other scene the call is silently ignored.
     */
    private void AlarmTxtOn_Menu(String input, int textColor) { if(scene[1] == 1){
        SetT_Color(menuAlarm_Txtv, textColor);
        SetT_HTxt(menuAlarm_Txtv, input);
        View_FadeOut(menuAlarmLayout, anim_FadeOutMenuAlarm);}
    }
    private void AlarmTxtOn_MenuMatEx(int matType, int matNo, long curPlus, boolean showCurrentAmount) {
        // The text is passed as HTML, so each type's note goes on a second, smaller grey line.
        // With showCurrentAmount, the current amount comes first, followed by " / ".
        String showTxt = (showCurrentAmount == true ? ValueOutput(CurMatCom(matType, matNo), 0) + " / " : "") + MatOutput(matType, matNo, curPlus, 0);
        // 재료 종류별 부가 설명
        if(matType == 0) {showTxt += (DI.moneyNoExTxt[matNo] != 0 ? "<br><small><small><font color=\"#999999\">" + SetStr(DI.moneyNoExTxt[matNo]) + "</font></small></small>" : "");}
        else if(matType == 1) {showTxt += "<br><small><small><font color=\"#999999\">" + SetStr(R.string.en_max) + " : " + OrbMaxCom(matNo) + "</font></small></small>";}
        else if(matType == 2) {showTxt += "<br><small><small><font color=\"#999999\">" + SetStr(R.string.en_max) + " : " + ShardMaxCom(matNo) + "</font></small></small>";}
        else if(matType == 3 && matNo == 10) {showTxt += "<br><small><small><font color=\"#999999\">" + SetStr(R.string.en_max) + " : " + tokenMaxNum + "</font></small></small>";}
        else if(matType == 9) {showTxt += "<br><small><small><font color=\"#999999\">" + SetStr(DI.matTypeExTxt[matType]) + "</font></small></small>";}
        else if(matType == 10) {showTxt += "<br><small><small><font color=\"#999999\">" + SetStr(DI.matTypeExTxt[matType]) + " (" + soulOrbPocket[matNo] + "/900)</font></small></small>";}
        AlarmTxtOn_Menu(showTxt, Color.WHITE);
    }
    private void UIInit_Dungeon() {
        int i = 0, j = 0;

        /// 클릭(손가락)
        for(i = 0; i < 2; i++) {SetV_Alpha(click_Imgv[i], 0.5f); SetI_BmpVisible(click_Imgv[i], R.drawable.s2_screentap, false);}

        /// 데미지 텍스트
        for(i = 0; i < 4; i++) {
            for(j = 0; j < 2; j++)
            {
                SetT_FSCGT(dmgHero_Txtv[i][j], 2, 18.0f, Color.WHITE, 12, "");
                // Row 0 of the damage texts is fully opaque and rows 1 to 3 are at half alpha.
                SetV_Alpha(dmgHero_Txtv[i][j], (i == 0 ? 1 : 0.5f));
                SetT_FSCGT(dmgMon_Txtv[i][j], 2, 18.0f, Color.RED, 12, "");
                SetV_Alpha(dmgMon_Txtv[i][j], (i == 0 ? 1 : 0.5f));
            }
        }

        /// 재화 텍스트
        for(i = 0; i < 2; i++) {
            /// 보옥
            SetV_Visible(orbLayout[i], true);
            SetT_FSCGT(orb_Txtv[i], 1, 18.0f, RGBHex("#82ddff"), 12, "");

            /// 금화
            SetV_Visible(moneyAlarmLayout[i], true);
            SetT_FSCGT(moneyAlarm_Txtv[i], 1, 18.0f, Color.YELLOW, 12, "");
        }
    }
    private void UIInit_Card() {
        int i = 0;

        /// FPS 버튼
        SetV_Visible(fpsBtn_Imgv, false);

        /// 카드
        SetV_Visible(cardLayout, true);
        for (i = 0; i < 5; i++) SetV_Alpha(cardItemBtn_Imgv[i], 0.875f);
        // A slot value of 0 means the slot is empty, so its image stays hidden. cardImg is indexed
        // by the card id, not by the slot position.
        for (i = 0; i < 5; i++) SetI_BmpVisible(cardItemBtn_Imgv[i], DB.cardImg[cardSlot[i]], cardSlot[i] > 0);
        // Indexes 5 and 6 are the info and discard buttons, so cardItemBtn_Imgv needs at least
        // seven entries.
        SetI_BmpV(cardItemBtn_Imgv[5], R.drawable.s2_cardinfobtn);

        /// 카드 소각 버튼
        CardBurnInit();
        SetI_BmpV(cardItemBtn_Imgv[6], R.drawable.s2_carddiscardbtn);

        // Mode 1 is used only with no boss and the elevator ready; every other case uses mode 0.
        QuickBtnSet(bossOn == false && ElevatorUpReady() == true ? 1 : 0);

        /// 남은 카드 텍스트
        SetV_Visible(remainingCardsNum_Txtv, true);
        SetT_FSCG(remainingCardsNum_Txtv, 1, 26.0f, Color.WHITE, 1);
        RemainingCardsTxt();

        /// 카드 드로우 텍스트
        SetV_Visible(cardCharge_Txtv, true);
        SetT_FSCG(cardCharge_Txtv, 1, 18.0f, Color.WHITE, 1);
        CardChargeTxt();

        /// 마나 알람 텍스트
        for (i = 0; i < 2; i++)
        {
            SetV_Visible(alarmMp_Txtv[i], true);
            SetT_FSCGT(alarmMp_Txtv[i], 2, 32.0f, RGBHex("#007bff"), 12, "");
        }

        /// 카드 스킬 쿨타임 텍스트
        for (i = 0; i < 2; i++)
        {
            SetV_Visible(alarmSkill_Txtv[i], true);
            SetV_Alpha(alarmSkill_Txtv[i], 0.875f);
            SetT_FSCGT(alarmSkill_Txtv[i], 0, 20.0f, RGBHex("#82ddff"), 12, "");
        }

    }
    private void CardBurnInit() {

        SetV_Visible(cardBurn_Imgv, true);
        SetV_Alpha(cardBurn_Imgv, 0.875f);
        ani_CardBurn = new AnimationDrawable();
        // Each frame lasts 30 ms.
        for(int i = 0; i < DB.cardBurnAnimImgKindNum; i++) {ani_CardBurn.addFrame(SetImg(DB.cardBurnAniImg[i]), 30);}
        AniRepeatCount(ani_CardBurn, 1);
    }
    /**
     * For example, a cardCharge of 3 shows "+3/10".
     */
    private void CardChargeTxt() { SetT_Txt(cardCharge_Txtv, "+" + cardCharge + "/10"); }
    private void RemainingCardsTxt() {
        String remainingCardsTxt = "x" + RemainingCardsCom();
        SetT_Txt(remainingCardsNum_Txtv, remainingCardsTxt);}
    private void UIInit_Bottom() {
        int i = 0;

        SetV_Visible(bottomBtnLayout, true);

        for (i = 0; i < DB.bottomBtnKindNum; i++)
        {
            SetV_Alpha(bottomBtn_Imgv[i], 0.5f);

            // The plain bottom buttons show only outside a stage, and the stage board and stage
            // buttons only inside one.
            SetI_BmpVisible(bottomBtn_Imgv[i], DB.bottomBtnImg[i], StageOn() == false);
            SetV_Visible(bottomBtn_Txtv[i], StageOn() == false);
            SetT_FSCGT(bottomBtn_Txtv[i], 0, DB.bottomTxtSize[langNo][i], Color.WHITE, 12, SetStr(DB.bottomBtnTxt[i]));
        }

        SetI_BmpVisible(bottomBoard_Imgv, R.drawable.s2_bottomstageboard, StageOn() == true);

        // 0~3 : 마나소환수 슬롯, 4 : 소환 레벨업, 5 : MP 레벨업
        for (i = 0; i < 6; i++)
        {
            // A slot value of 0 or below shows the unknown frame.
            SetI_BmpVisible(bottomStageBtn_Imgv[i], (i < 4 ? (soulmonSlot[i] > -1 && soulmonSlot[i] > 0 ? DC.soulFrmImg[soulmonSlot[i]] : R.drawable.s2_frameunknown) : (i == 4 ? R.drawable.s2_60x60summonup : R.drawable.s2_60x60mpup)), StageOn() == true);
            SetV_Visible(bottomStageLv_Txtv[i], StageOn() == true);
            SetT_FSCGT(bottomStageLv_Txtv[i], 1, 24.0f, RGBHex("#82ddff"), 12, "" + (i == 4 ? summonLevel : (i == 5 ? mpLevel : "")));
            // For i of 4 or more, the || stops before soulmonSlot[i] is read. Slots 0 to 3 index
            // DC arrays by their value even when empty, so that value must be a valid index.
            SetV_Visible(bottomStageBtn_Txtv[i], StageOn() == true && (i >= 4 ||
                    DC.soulMaxTime[soulmonSlot[i]] == soulmonCoolTime[i]));
            SetT_FSCGT(bottomStageBtn_Txtv[i], 1, 18.0f, Color.WHITE, 12,
                    i < 4 ? (soulmonSlot[i] > 0 ? "MP " + DC.soulMpCost[soulmonSlot[i]] : "") : "MP " + (i == 4 ? DB.summonLvUp_Mp[summonLevel] : DB.mpLvUp_Mp[mpLevel]));

            if (i < 4)
            {
                SetBarMax(bottomStage_Bar[i], BarMaxCom(DC.soulMaxTime[soulmonSlot[i]]));
                SetBarCur(bottomStage_Bar[i], BarCurCom(DC.soulMaxTime[soulmonSlot[i]], soulmonCoolTime[i]));
                SetV_Visible(bottomStage_Bar[i], StageOn() == true && soulmonCoolTime[i] != DC.soulMaxTime[soulmonSlot[i]]);
                SetV_Alpha(bottomStage_Bar[i], 0.75f);
            }
            else SetV_Visible(bottomStage_Bar[i], false);
        }

        SetI_BmpVisible(bottomBtnMark_Imgv, R.drawable.s2_clearmark, StageOn() == false && DunRewardCheck() ==true);
        SetV_Visible(bottomBtnEff_Imgv[0], false);
        SetV_Visible(bottomBtnEff_Imgv[1], false);

        FingerAni(fingerBottomPart_Imgv);
    }
    private void MenuInit() {
        Menu_Resol();

        MenuInit_Check();
        MenuInit_Center();
        MenuInit_Bottom();
    }

}

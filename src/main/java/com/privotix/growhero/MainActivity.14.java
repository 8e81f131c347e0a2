package com.privotix.growhero;

import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;

    TextView money_Txtv, scLevel_Txtv, swLevel_Txtv, gem_Txtv;
    ImageView money_Imgv, scLevel_Imgv, gemShopBtn_Imgv;
    int getSoundNo;

    ProgressBar[] creatureHp_Bar;
    TextView[] creatureHp_Txtv, creatureShield_Txtv;
    ImageView[] creatureFrame_Imgv;
    ImageView hpBoard_Imgv;

    ProgressBar soulMp_Bar;
    ImageView soulMp_Imgv;
    TextView soulMp_Txtv;
    ImageView menuBtn_Imgv;

    ImageView curOrb_Imgv;
    ProgressBar curOrb_bar, curShard_bar;
    int[] soulOrbs, soulShards;

    ImageView fixedCam_Imgv, autoSummonBtn_Imgv, stageTime_Imgv, gemUseBtn_Imgv, gemBuffTime_Imgv, reportBtn_Imgv, reportBtnMark_Imgv, fingerTopPart_Imgv;
    TextView stageTime_Txtv, stageNo_Txtv, gemBuffTime_Txtv;
    boolean[] reportOn;
    boolean requestRefill;

    CreatureData[] CD__hero, CD__mon;
    float leftAlarmY, rightAlarmY, mpAlarmY, skillAlarmY;
    int mpLevel, soulMp, soulGem, gemBuffTime, dunCurNo, stageCurNo, skillAtkNo, heroTargetIdx, heroTargetNo, camFixOn, centerTextTimer;
    int alarmLeftTurn, alarmRightTurn, alarmMpTurn, alarmSkillTurn;
    int[] scene;
    long stageTimer, necroHp, chaosgateHp, soulMoney;
    FrameLayout topPartLayout;
    TextView topSkillAtk_Txtv, topBuffNum_Txtv, topSoulNum_Txtv, topActiveHeroNum_Txtv;

    FrameLayout[] alarmLeftLayout;
    ImageView[] alarmLeftBoard_Imgv, alarmLeft_Imgv;
    TextView[] alarmLeft_Txtv, alarmRight_Txtv, alarmMp_Txtv, alarmSkill_Txtv;
    TextView alarmQuest_Txtv;
    TextView dunName_Txtv;

    Animation[] anim_FadeOutLeftDown, anim_FadeOutRightDown, anim_MpAlarm, anim_FadeOutSkill;
    Animation anim_FadeOutQuest;

    int armCurNo, skinCurNo;

    boolean touchActOn, autoCardOn;
    SoundPool jingleSP;

    // Dungeon name with a small grey subtitle telling stage or idle dungeon
    private String DunNameExTxt(){
        // The result carries HTML tags, and four nested small tags shrink the subtitle.
        return "-" + SetStr(DB.dunNameTxt[dunCurNo])
                + "-<br><small><small><small><small><font color=\"#999999\">"
                + SetStr(StageOn()? R.string.stage : R.string.idledungeon)
                + "</font></small></small></small></small>";
    }

    private void UIInit_Top(){
        SetT_FSCG(dunName_Txtv, 0, 28, 0xffffffff, 12);
        // Centre text priority: in a stage with necroHp at or below 0, the lost-power text;
        // otherwise, outside a stage or while chaosgateHp is above 0, the dungeon name; only a
        // stage with the gate at 0 or below shows the destroy-portal text. The banner timer starts
        // at 20.
        CenterTextSet((StageOn() && necroHp <= 0? SetStr(R.string.lostpower) : !StageOn() || chaosgateHp > 0? DunNameExTxt():SetStr(R.string.destroyportal)), 20);

        SetI_BmpV(curOrb_Imgv, R.drawable.s2_topcurorbshard);
        SetV_Alpha(curOrb_bar, 0.75f);
        SetV_Alpha(curShard_bar, 0.75f);
        CurDunOrbBarSet();

        SetI_BmpV(money_Imgv, R.drawable.s2_soulboard);
        SetV_Visible(money_Txtv, true);
        SetT_FSCGHT(money_Txtv, 1, 30, 0xffffffff, 11, ValueOutput(soulMoney, 3));

        SetI_BmpV(scLevel_Imgv, R.drawable.s2_sclevel);
        SetV_Visible(scLevel_Txtv, true);
        SetT_FSCGHT(scLevel_Txtv, 1, 24, 0xffffffff, 12, ValueOutput(TotalSoulCollectorLvCom(), 1));
        SetV_Visible(swLevel_Txtv, true);
        SetT_FSCGHT(swLevel_Txtv, 1, 18, 0xffffffff, 12, ValueOutput(TotalWpnLvCom(), 1));

        SetI_BmpV(gemShopBtn_Imgv, R.drawable.s2_gembtn);
        SetV_Visible(gem_Txtv, true);
        SetT_FSCGHT(gem_Txtv, 1, 24, 0xffffffff, 12, ValueOutput(soulGem, 1));

        SetV_Visible(topPartLayout, true);

        SetI_BmpV(hpBoard_Imgv, R.drawable.s2_framehp);
        // With skinCurNo 0, the hero frame comes from armSkinFrmImg for the current armCurNo. Any
        // other value picks from skinFrmImg directly.
        SetI_BmpV(creatureFrame_Imgv[0], skinCurNo == 0? DI.armSkinFrmImg[armCurNo]:DI.skinFrmImg[skinCurNo]);
        SetBarMax(creatureHp_Bar[0], BarMaxCom(CD__hero[0].maxHp));
        SetBarCur(creatureHp_Bar[0], BarCurCom(CD__hero[0].maxHp, CD__hero[0].hp));
        SetV_Visible(creatureHp_Txtv[0], true);
        SetT_FSCGHT(creatureHp_Txtv[0], 2, 16, 0xffffffff, 12, ValueOutput(CD__hero[0].hp, 3));
        SetV_Visible(creatureShield_Txtv[0], true);
        SetT_FSCGHT(creatureShield_Txtv[0], 2, 16, 0xffffffff, 12, ValueOutput(CD__hero[0].shield, 3));
        // The target side is mirrored: the frame is scaled by -1 and the bar is reversed. It
        // starts at max 1, current 0 and text 0 until HpTxtBarSet(1) fills it from CD__mon.
        SetI_Scale(creatureFrame_Imgv[1], -1f);
        SetI_BmpV(creatureFrame_Imgv[1], DC.monFrmImg[heroTargetNo]);
        SetB_Reverse(creatureHp_Bar[1]);
        SetBarMax(creatureHp_Bar[1], BarMaxCom(1L));
        SetBarCur(creatureHp_Bar[1], BarCurCom(1L, 0L));
        SetV_Visible(creatureHp_Txtv[1], true);
        SetT_FSCGHT(creatureHp_Txtv[1], 2, 16, 0xffffffff, 12, ValueOutput(0L, 3));
        SetV_Visible(creatureShield_Txtv[1], true);
        SetT_FSCGHT(creatureShield_Txtv[1], 2, 16, 0xffffffff, 12, ValueOutput(0L, 3));

        SetI_BmpV(fixedCam_Imgv, camFixOn == 1? R.drawable.s2_camera: R.drawable.s2_cameraoff);
        SetT_FSCG(topSkillAtk_Txtv, 1, 18, 0xffffffff, 12);
        SkillAtkSet(skillAtkNo);
        SetT_FSCG(topBuffNum_Txtv, 1, 24, 0xffffffff, 12);
        BuffNumSet();
        SetT_FSCG(topActiveHeroNum_Txtv, 1, 24, 0xffffffff, 12);
        ActiveHeroNumSet();
        SetT_FSCG(topSoulNum_Txtv, 1, 24, 0xffffffff, 12);
        SoulNumSet();

        if(autoCardOn) {
            AutoBtnAni();
        } else {
            SetI_Bmp(autoSummonBtn_Imgv, R.drawable.s2_autosummonoffbtn);
        }
        // Auto summon is offered only outside a stage.
        SetV_Visible(autoSummonBtn_Imgv, !StageOn());

        SetI_BmpVisible(stageTime_Imgv, R.drawable.s2_timeboard, StageOn());
        // A timer at 0 or below turns the text red and replaces the time with a large section
        // sign.
        SetT_FSCG(stageTime_Txtv, 1, 20, stageTimer > 0? 0xffffffff:RGBHex("#ff8080"), 12);
        SetT_HTxt(stageTime_Txtv, stageTimer > 0? TimeOutput(stageTimer, 2) : "<big>\u00A7</big>");
        SetV_Visible(stageTime_Txtv, StageOn());
        SetT_FSCG(stageNo_Txtv, 1, 18, 0xffffffff, 12);
        SetT_HTxt(stageNo_Txtv, SetStr(R.string.en_act) + dunCurNo + "-" + stageCurNo);
        SetV_Visible(stageNo_Txtv, StageOn());

        SetI_BmpV(gemUseBtn_Imgv, R.drawable.s2_50x50gemskillbtn);
        SetI_BmpVisible(gemBuffTime_Imgv, R.drawable.s2_gembufftime, gemBuffTime > 0);
        SetT_FSCG(gemBuffTime_Txtv, 1, 18, 0xffffffff, 12);
        GemBuffTimeTxtSet();
        SetV_Visible(gemBuffTime_Txtv, gemBuffTime > 0);

        if(reportOn[0]){
            ReportBtnAni();
        } else {
            SetI_Bmp(reportBtn_Imgv, R.drawable.s2_50x50reportoffbtn);
        }
        SetV_Visible(reportBtn_Imgv, true);
        // The clear mark on the report button shows only while requestRefill is set.
        SetI_BmpVisible(reportBtnMark_Imgv, R.drawable.s2_clearmark, requestRefill);
        FingerAni(fingerTopPart_Imgv);

        SetI_BmpV(menuBtn_Imgv, R.drawable.s2_50x50menubtn);

        SetI_BmpV(soulMp_Imgv, R.drawable.s2_mpboard);
        SetBarMax(soulMp_Bar, BarMaxCom(MaxMpCom()));
        SetV_Visible(soulMp_Txtv, true);
        // The MP text turns red while touchActOn is false.
        SetT_FSCG(soulMp_Txtv, 2, 16, touchActOn? 0xffffffff:RGBHex("#ff8080"), 12);
        MpTxtBarSet();

        // Both left alarm layouts start hidden with empty text until an alarm fills one.
        for(int q = 0; q < 2; q++){
            SetV_Visible(alarmLeftLayout[q], false);
            SetI_BmpV(alarmLeftBoard_Imgv[q], R.drawable.s2_alarmleftboard);
            SetI_BmpV(alarmLeft_Imgv[q], R.drawable.s2_frame40x40);
            SetV_Visible(alarmLeft_Txtv[q], true);
            SetT_FSCGT(alarmLeft_Txtv[q], 1, 30, 0xffffffff, 12, "");
        }

        for(int q = 0; q < 2; q++){
            SetV_Visible(alarmRight_Txtv[q], false);
            SetT_FSCGT(alarmRight_Txtv[q], 0, 22, 0xffffffff, 1, "");
        }
        SetV_Visible(alarmQuest_Txtv, false);
        SetT_FSCGT(alarmQuest_Txtv, 0, 14, 0xffffffff, 12, "");
        SetV_BackgroundColor(alarmQuest_Txtv, 0xff000000);
    }
    private void CurDunOrbBarSet(){
        CurDunOrbSet();
        CurDunShardSet();
    }
    private void CurDunOrbSet(){
        SetBarMax(curOrb_bar, BarMaxCom(OrbMaxCom(dunCurNo)));
        // The orb and shard bars show only the current dungeon, so dunCurNo must index both
        // soulOrbs and soulShards.
        SetBarCur(curOrb_bar, BarCurCom(OrbMaxCom(dunCurNo), soulOrbs[dunCurNo]));
    }
    private void CurDunShardSet(){
        SetBarMax(curShard_bar, BarMaxCom(ShardMaxCom(dunCurNo)));
        SetBarCur(curShard_bar, BarCurCom(ShardMaxCom(dunCurNo), soulShards[dunCurNo]));
    }

    private void CenterTextSet(String str, int time){
        SetT_HTxt(dunName_Txtv, str);
        centerTextTimer = time;
    }

    /**
     * A unit of 0 refreshes the hero at CD__hero[0]. Any other value refreshes the monster at
     * heroTargetIdx, which must be a valid CD__mon index.
     */
    private void HpTxtBarSet(int unit){
        if(unit == 0) {
            SetBarCur(creatureHp_Bar[0], BarCurCom(CD__hero[0].maxHp, CD__hero[0].hp));
            SetT_HTxt(creatureHp_Txtv[0], ValueOutput(CD__hero[0].hp, 3));
        } else {
            SetBarCur(creatureHp_Bar[1], BarCurCom(CD__mon[heroTargetIdx].maxHp, CD__mon[heroTargetIdx].hp));
            SetT_HTxt(creatureHp_Txtv[1], ValueOutput(CD__mon[heroTargetIdx].hp, 3));
        }
    }
    private void MpTxtBarSet(){
        SetT_Txt(soulMp_Txtv, soulMp + "/" + MaxMpCom());
        SetBarCur(soulMp_Bar, BarCurCom(MaxMpCom(), soulMp));
    }
    private int MaxMpCom(){
        // Max MP is a flat 100 outside a stage. Inside a stage it grows by 50 for each MP level
        // above 1, so mpLevel 3 gives 100 + 2 * 50 = 200, and mpLevel 0 would give 50.
        return (StageOn()? (mpLevel - 1) * 50:0) + 100;
    }

    private void AlarmTxtOn_Mat(final int matType, int matLevel, int num){
        // Left alarms show only while scene[1] is 0. Otherwise nothing is shown and the turn does
        // not advance.
        if(scene[1] == 0){
            SetT_Txt(alarmLeft_Txtv[alarmLeftTurn], "+" + num);
            SetI_Bmp(alarmLeft_Imgv[alarmLeftTurn], MatFrmImgCom(matType, matLevel));

            View_FadeOutDown(alarmLeftLayout[alarmLeftTurn], anim_FadeOutLeftDown[alarmLeftTurn]);
            SetV_Y(alarmLeftLayout[0], Coor_Y(200));
            SetV_Y(alarmLeftLayout[1], Coor_Y(200));

            leftAlarmY = 0f;

            // The two left slots alternate, so a new alarm takes the slot not used last and the
            // earlier one keeps fading. Each time, both slots move back to Y 200 and leftAlarmY
            // restarts at 0.
            alarmLeftTurn = alarmLeftTurn != 0? 0:1;

        }
    }
    private void AlarmTxtOn_EquipLv(int img, int level){
        if(scene[1] == 0){
            SetT_Txt(alarmLeft_Txtv[alarmLeftTurn], SetStr(R.string.en_level) + level);
            SetI_Bmp(alarmLeft_Imgv[alarmLeftTurn], img);

            View_FadeOutDown(alarmLeftLayout[alarmLeftTurn], anim_FadeOutLeftDown[alarmLeftTurn]);
            SetV_Y(alarmLeftLayout[0], Coor_Y(200));
            SetV_Y(alarmLeftLayout[1], Coor_Y(200));

            leftAlarmY = 0f;

            alarmLeftTurn = alarmLeftTurn != 0? 0:1;
        }
        // The jingle plays even when scene[1] is not 0 and the alarm itself is skipped.
        SoundPlay(jingleSP, getSoundNo, 0.375f);
    }
    private void AlarmTxtOn_EquipNum(int img, int num){
        if(scene[1] == 0){
            SetT_Txt(alarmLeft_Txtv[alarmLeftTurn], "x" + num);
            SetI_Bmp(alarmLeft_Imgv[alarmLeftTurn], img);

            View_FadeOutDown(alarmLeftLayout[alarmLeftTurn], anim_FadeOutLeftDown[alarmLeftTurn]);
            SetV_Y(alarmLeftLayout[0], Coor_Y(200));
            SetV_Y(alarmLeftLayout[1], Coor_Y(200));

            leftAlarmY = 0f;

            alarmLeftTurn = alarmLeftTurn != 0? 0:1;
        }
        SoundPlay(jingleSP, getSoundNo, 0.375f);
    }
    /**
     * Unlike the other alarms, this one ignores scene[1] and has a single slot, so a new quest
     * alarm replaces one still showing.
     */
    private void AlarmOn_Quest(String str, int col){
        SetT_Color(alarmQuest_Txtv, col);
        SetT_Txt(alarmQuest_Txtv, str);
        View_FadeOutDown(alarmQuest_Txtv, anim_FadeOutQuest);
    }
    private void AlarmOn_Right(String str, int col){
        // The same text goes to both the right-side alarm and the menu alarm.
        AlarmTxtOn_Right(str, col);
        AlarmTxtOn_Menu(str, col);
    }
    private void AlarmTxtOn_Right(String str, int col){
        if(scene[1] == 0){
            SetT_Color(alarmRight_Txtv[alarmRightTurn], col);
            SetT_HTxt(alarmRight_Txtv[alarmRightTurn], str);

            View_FadeOutDown(alarmRight_Txtv[alarmRightTurn], anim_FadeOutRightDown[alarmRightTurn]);
            SetV_Y(alarmRight_Txtv[0], Coor_Y(200));
            SetV_Y(alarmRight_Txtv[1], Coor_Y(200));
            // The slot that just got the new text is drawn larger (22 against 17). The turn flips
            // only after sizing, so the sizes must be set before the toggle.
            SetT_Size(alarmRight_Txtv[0], alarmRightTurn == 0? 22:17);
            SetT_Size(alarmRight_Txtv[1], alarmRightTurn == 0? 17:22);

            rightAlarmY = 0f;
            alarmRightTurn = alarmRightTurn != 0? 0:1;
        }
    }
    private void AlarmTxtOn_Mp(String str){
        if(scene[1] == 0){
            SetT_Txt(alarmMp_Txtv[alarmMpTurn], str);

            View_FadeOut(alarmMp_Txtv[alarmMpTurn], anim_MpAlarm[alarmMpTurn]);
            SetV_Y(alarmMp_Txtv[0], Coor_Y(120));
            SetV_Y(alarmMp_Txtv[1], Coor_Y(120));
            SetT_Size(alarmMp_Txtv[0], alarmMpTurn == 0? 32:27);
            SetT_Size(alarmMp_Txtv[1], alarmMpTurn == 0? 27:32);

            mpAlarmY = 0f;
            alarmMpTurn = alarmMpTurn != 0? 0:1;
        }
    }
    private void AlarmTxtOn_Skill(String str){
        if(scene[1] == 0) {
            SetT_HTxt(alarmSkill_Txtv[alarmSkillTurn], str);

            View_FadeOut(alarmSkill_Txtv[alarmSkillTurn], anim_FadeOutSkill[alarmSkillTurn]);
            SetV_Y(alarmSkill_Txtv[0], Coor_Y(120));
            SetV_Y(alarmSkill_Txtv[1], Coor_Y(120));
            SetT_Size(alarmSkill_Txtv[0], alarmSkillTurn == 0? 20:15);
            SetT_Size(alarmSkill_Txtv[1], alarmSkillTurn == 0? 15:20);

            skillAlarmY = 0f;
            alarmSkillTurn = alarmSkillTurn != 0 ? 0 : 1;
        }
    }

}

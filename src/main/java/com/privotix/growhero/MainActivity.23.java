package com.privotix.growhero;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    // Class
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    Database_Stage DS;

    Handler appHandler;

    CreatureData[] CD__hero;
    CreatureData[] CD__mon;
    CreatureData[] CD__soul;

    float[] dmgHeroY;  TextView[][] dmgHero_Txtv;
    int[] dmgHeroTurn;
    float[] dmgMonY;  TextView[][] dmgMon_Txtv;
    int[] dmgMonTurn;
    int orbTxtTurn;  FrameLayout[] orbLayout;  TextView[] orb_Txtv;
    int moneyTxtTurn;  TextView[] moneyAlarm_Txtv;  FrameLayout[] moneyAlarmLayout;
    Animation[] anim_OrbAlarm;
    int orbGetNum;
    float[] dmgHeroAlarmY;  float[] dmgMonAlarmY;
    Animation[][] anim_FadeOutUp_DmgHero;  Animation[][] anim_FadeOutUp_DmgMon;
    Animation[] anim_MoneyAlarm;
    // Sound
    SoundPool skillSP;
    int[] skillSoundNo;
    // Animation
    AnimationDrawable ani_SkillEff;
    ImageView[] skillEff_Imgv;
    int[] skillEffPlayed;
    int skillEffTurn;
    // SkillAtk
    int skillAtkNo;

    // Data
    long[] herosStamina;
    long necroHp;
    long chaosgateHp;

    int wpnCurNo;
    int[] wpnLv;
    int armCurNo;
    int[] armLv;
    int[] ringCurInvenNo;
    int neckCurInvenNo;
    int[] powerupLv;
    // Player
    long[] powerupEndTime;
    // Stage
    int dunCurNo;
    int stageCurNo;
    long stageTimer;
    int bossIdx;

    private int HitCom(CreatureData atkCD) {
        // The necklace applies to every creature with team 0 or below, but rings only to team 0
        // with no 1. Effect number 1 marks hit, 2 dodge and 3 critical.
        int value = atkCD.hit +
                // 목걸이, 반지 효과
                ((atkCD.team <= 0 && neckCurInvenNo >= 0 && DI.accEffectNo[0][AccNoCom(neckCurInvenNo)] == 1) ?
                        AccPwrCom(AccLvCom(neckCurInvenNo), AccNoCom(neckCurInvenNo), AccTypeCom(neckCurInvenNo)) : 0) +
                ((atkCD.team == 0 && atkCD.no == 1 && ringCurInvenNo[0] >= 0 && DI.accEffectNo[1][AccNoCom(ringCurInvenNo[0])] == 1) ?
                        AccPwrCom(AccLvCom(ringCurInvenNo[0]), AccNoCom(ringCurInvenNo[0]), AccTypeCom(ringCurInvenNo[0])) : 0) +
                ((atkCD.team == 0 && atkCD.no == 1 && ringCurInvenNo[1] >= 0 && DI.accEffectNo[1][AccNoCom(ringCurInvenNo[1])] == 1) ?
                        AccPwrCom(AccLvCom(ringCurInvenNo[1]), AccNoCom(ringCurInvenNo[1]), AccTypeCom(ringCurInvenNo[1])) : 0) +
                // 명중 +
                (atkCD.team <= 0 ? (powerupLv[4] - 1) * DB.powerUpValueUp[4] : 0);
        return value;
    }
    private int DodCom(CreatureData defCD) {
        int value = defCD.dod +
                // 목걸이, 반지 효과
                ((defCD.team <= 0 && neckCurInvenNo >= 0 && DI.accEffectNo[0][AccNoCom(neckCurInvenNo)] == 2) ?
                        AccPwrCom(AccLvCom(neckCurInvenNo), AccNoCom(neckCurInvenNo), AccTypeCom(neckCurInvenNo)) : 0) +
                ((defCD.team == 0 && defCD.no == 1 && ringCurInvenNo[0] >= 0 && DI.accEffectNo[1][AccNoCom(ringCurInvenNo[0])] == 2) ?
                        AccPwrCom(AccLvCom(ringCurInvenNo[0]), AccNoCom(ringCurInvenNo[0]), AccTypeCom(ringCurInvenNo[0])) : 0) +
                ((defCD.team == 0 && defCD.no == 1 && ringCurInvenNo[1] >= 0 && DI.accEffectNo[1][AccNoCom(ringCurInvenNo[1])] == 2) ?
                        AccPwrCom(AccLvCom(ringCurInvenNo[1]), AccNoCom(ringCurInvenNo[1]), AccTypeCom(ringCurInvenNo[1])) : 0);
        return value;
    }
    private int CriCom(CreatureData atkCD) {
        int value = atkCD.cri +
                // 목걸이, 반지 효과
                ((atkCD.team <= 0 && neckCurInvenNo >= 0 && DI.accEffectNo[0][AccNoCom(neckCurInvenNo)] == 3) ?
                        AccPwrCom(AccLvCom(neckCurInvenNo), AccNoCom(neckCurInvenNo), AccTypeCom(neckCurInvenNo)) : 0) +
                ((atkCD.team == 0 && atkCD.no == 1 && ringCurInvenNo[0] >= 0 && DI.accEffectNo[1][AccNoCom(ringCurInvenNo[0])] == 3) ?
                        AccPwrCom(AccLvCom(ringCurInvenNo[0]), AccNoCom(ringCurInvenNo[0]), AccTypeCom(ringCurInvenNo[0])) : 0) +
                ((atkCD.team == 0 && atkCD.no == 1 && ringCurInvenNo[1] >= 0 && DI.accEffectNo[1][AccNoCom(ringCurInvenNo[1])] == 3) ?
                        AccPwrCom(AccLvCom(ringCurInvenNo[1]), AccNoCom(ringCurInvenNo[1]), AccTypeCom(ringCurInvenNo[1])) : 0);
        return value;
    }
    private int CrdCom(CreatureData atkCD) { return atkCD.crd; }
    private int CrrCom(CreatureData defCD) { return defCD.crr; }
    private int DefCom(CreatureData defCD) {
        int value = defCD.def +
                // 방어구 레벨
                (defCD.team == 0 && defCD.no == 1 && armLv[armCurNo] > 1 ? armLv[armCurNo] : 0) +
                // 방어 +
                (defCD.team <= 0 ? (powerupLv[6] - 1) * DB.powerUpValueUp[6] : 0);
        return value;
    }
    private void DmgTxtShow(int teamNo, int heroNo, float x, float y, long value, boolean critical) {
        if (teamNo == 0) { //영웅
            // Two text views per slot take turns, so a new number can start while the previous one
            // still fades. A value of 0 shows the miss text. Non-primary slots use a font 6
            // smaller.
            SetT_SC(dmgHero_Txtv[heroNo][dmgHeroTurn[heroNo]], (critical ? 22 : 18) - (heroNo == 0 ? 0 : 6), value == 0 ? Color.LTGRAY : value > 0 ? Color.GREEN : Color.RED);
            SetT_Txt(dmgHero_Txtv[heroNo][dmgHeroTurn[heroNo]], value == 0 ? SetStr(R.string.en_miss) : (value > 0 ? "+" : "") + ValueCommaOutput(AbsValueCom(value)));
            View_FadeOut(dmgHero_Txtv[heroNo][dmgHeroTurn[heroNo]], anim_FadeOutUp_DmgHero[heroNo][dmgHeroTurn[heroNo]]);
            dmgHeroAlarmY[heroNo] = y - 12.0F;
            // Both views move to the new spot, including the one still fading.
            SetV_XY(dmgHero_Txtv[heroNo][0], Coor_X(x), Coor_Y(dmgHeroAlarmY[heroNo]));
            SetV_XY(dmgHero_Txtv[heroNo][1], Coor_X(x), Coor_Y(dmgHeroAlarmY[heroNo]));
            dmgHeroY[heroNo] = 0f;
            dmgHeroTurn[heroNo] = dmgHeroTurn[heroNo] != 0 ? 0 : 1;
        } else if (teamNo == 1) { //몬스터
            // The sign is added only for positive values. AbsValueCom drops the minus sign, so
            // damage shows as a bare number.
            SetT_SC(dmgMon_Txtv[heroNo][dmgMonTurn[heroNo]], (critical ? 22 : 18) - (heroNo == 0 ? 0 : 6), value == 0 ? Color.LTGRAY : critical ? RGBHex("#FF5F1F") : Color.WHITE);
            SetT_Txt(dmgMon_Txtv[heroNo][dmgMonTurn[heroNo]], value == 0 ? SetStr(R.string.en_miss) : (value > 0 ? "+" : "") + ValueCommaOutput(AbsValueCom(value)));
            View_FadeOut(dmgMon_Txtv[heroNo][dmgMonTurn[heroNo]], anim_FadeOutUp_DmgMon[heroNo][dmgMonTurn[heroNo]]);
            dmgMonAlarmY[heroNo] = y - 12.0F;
            SetV_XY(dmgMon_Txtv[heroNo][0], Coor_X(x), Coor_Y(dmgMonAlarmY[heroNo]));
            SetV_XY(dmgMon_Txtv[heroNo][1], Coor_X(x), Coor_Y(dmgMonAlarmY[heroNo]));
            dmgMonY[heroNo] = 0f;
            dmgMonTurn[heroNo] = dmgMonTurn[heroNo] != 0 ? 0 : 1;
        }
    }
    private void OrbTxtShow(float x, float y, boolean isMax) {
        SetV_XY(orbLayout[orbTxtTurn], Coor_X(x), Coor_Y(y));
        SetT_Txt(orb_Txtv[orbTxtTurn], (isMax ? SetStr(R.string.en_max) : "+" + orbGetNum) + " ®");
        View_FadeOut(orb_Txtv[orbTxtTurn], anim_OrbAlarm[orbTxtTurn]);
        // The index alternates between 0 and 1, so only two orb texts can be on screen at once.
        orbTxtTurn = ++orbTxtTurn >= 2 ? 0 : orbTxtTurn;
    }
    private void MoneyTxtShow(long value, float x, float y) {
        SetV_XY(moneyAlarmLayout[moneyTxtTurn], Coor_X(x), Coor_Y(y + 12.0F));
        SetT_HTxt(moneyAlarm_Txtv[moneyTxtTurn], "+" + MatOutput(0,0, value, 3));
        View_FadeOut(moneyAlarm_Txtv[moneyTxtTurn], anim_MoneyAlarm[moneyTxtTurn]);
        // The index alternates between 0 and 1, like the orb text.
        moneyTxtTurn = ++moneyTxtTurn >= 2 ? 0 : moneyTxtTurn;
    }

    private int CriticalPercentCom(CreatureData defCD, CreatureData atkCD) {
        // The crit roll must not exceed cri minus crr. On success the bonus is crd minus crr,
        // floored at 0; for example crd 150 with crr 200 still gives 0.
        int value = RandomCom(10000, 1) <= CriCom(atkCD) - CrrCom(defCD) ? Math.max(CrdCom(atkCD) - CrrCom(defCD), 0) : 0;
        return value;
    }
    private int BuffUpPercentCom(CreatureData atkCD) {
        // This applies only while powerupEndTime[0] is above 0; level 1 adds just the initial
        // value.
        int value = atkCD.team == 0 && (powerupEndTime[0] > 0) ? (int) DB.powerUpValueInit[0] +
                (powerupLv[0] - 1) : 0;
        return value;
    }
    private int ElementalUpPercentCom(CreatureData atkCD) {
        // The elemental number is offset by 7 into the power-up tables, so it must keep elemental
        // + 7 inside powerupLv.
        int value = atkCD.team == 0 ? (powerupLv[atkCD.elemental + 7] - 1) * DB.powerUpValueUp[atkCD.elemental + 7] : 0;
        return value;
    }
    private int StaminaZeroPercentCom(CreatureData atkCD) {
        // A hero with no stamina left loses 80 percent.
        int value = atkCD.team == 0 && herosStamina[atkCD.no] <= 0 ? -80 : 0;
        return value;
    }
    private int SplashPercentCom(CreatureData atkCD, CreatureData defCD) {
        int value;
        if (defCD.team == 1) {
            // A target index below 4 is matched against the attacker's vIdx, and one of 4 or more
            // against vIdx + 4. The creature the attacker targets takes no cut; every other one
            // takes minus its splash rate.
            value = CD__mon[defCD.vIdx].tgtIdx < 4 ? (CD__mon[defCD.vIdx].tgtIdx == atkCD.vIdx ? 0 : - DC.monSplashRate[defCD.no]) :
                    (CD__mon[defCD.vIdx].tgtIdx == atkCD.vIdx + 4 ? 0 : - DC.monSplashRate[defCD.no]);
            // 체력 1/4 이하이고 거리 조건을 만족하면 스플래시 감소 없음
            if (StageOn() && chaosgateHp <= ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4L &&
                    defCD.dist > DS.StageFloor[dunCurNo][stageCurNo] * 480 + 240 && value < 0) {
                value = 0;
            }
        } else if (defCD.team == 0) {
            value = CD__hero[defCD.vIdx].tgtIdx == atkCD.vIdx ? 0 : - DC.heroSplashRate[defCD.no];
            if (StageOn() && necroHp <= NecroMaxHpCom() / 4L && defCD.dist < 240 && value < 0) {
                value = 0;
            }
        } else {
            value = CD__soul[defCD.vIdx].tgtIdx == atkCD.vIdx ? 0 : - DC.soulSplashRate[defCD.no];
            if (StageOn() && necroHp <= NecroMaxHpCom() / 4L && defCD.dist < 240 && value < 0) {
                value = 0;
            }
        }
        return value;
    }
    private int WpnPlusPercentCom(CreatureData atkCD) {
        int value = atkCD.team == 0 && atkCD.no == 1 && wpnLv[wpnCurNo] > 1 ? wpnLv[wpnCurNo] : 0;
        return value;
    }
    private int StageTimeOverPercentCom(CreatureData atkCD) {
        // Once the stage timer reaches 0, monsters gain 1000 percent.
        int value = atkCD.team == 1 && StageOn() && stageTimer == 0 ? 1000 : 0;
        return value;
    }
    private int BossPlusPercentCom(CreatureData defCD) {
        int value = defCD.team == 1 && StageOn() && defCD.vIdx == bossIdx ? 50 : 0;
        return value;
    }
    /**
     * Besides returning the card's power, this plays the skill effect and may show an alarm on
     * every call, so call it once per hit.
     */
    private int SkillAtkPercentCom(CreatureData defCD, CreatureData atkCD) {
        if (atkCD.team == 0 && atkCD.no == 1 && skillAtkNo > 0) {
            int value = DB.cardPower[skillAtkNo];
            TgtSkillEff(defCD, skillAtkNo); //스킬 이펙트
            if (DB.cardSkillNo[skillAtkNo] == 4) {
                AlarmTxtOn_Skill(SetStr(R.string.skillalarm004_2));
            } else if (DB.cardSkillNo[skillAtkNo] == 10) {
                AlarmTxtOn_Skill(SetStr(R.string.skillalarm010_2));
            } else if (DB.cardSkillNo[skillAtkNo] == 11) {
                AlarmTxtOn_Skill(SetStr(R.string.skillalarm011_2));
            } else if (DB.cardSkillNo[skillAtkNo] == 17) {
                AlarmTxtOn_Skill(SetStr(R.string.skillalarm017_2));
            }
            return value;
        }
        return 0;
    }

    // ****** Etc Func ******
    // TgtSkillEff : 스킬 사용한 대상(적 몹) 위치, 스킬 번호 전달
    private void TgtSkillEff(CreatureData defCD, int skillNo) {
        SetV_WHXY(skillEff_Imgv[skillEffTurn], Size_X(DB.skillEffAniSize[DB.cardEffNo[skillNo]][0]), Size_Y(DB.skillEffAniSize[DB.cardEffNo[skillNo]][1]),
                Coor_X(defCD.x + DB.skillEffAniSize[DB.cardEffNo[skillNo]][2]), Coor_Y(defCD.y + DB.skillEffAniSize[DB.cardEffNo[skillNo]][3]));
        SetV_Alpha(skillEff_Imgv[skillEffTurn], DB.skillEffAlpha[DB.cardEffNo[skillNo]]);
        SkillEffAni(skillEffTurn, DB.cardEffNo[skillNo]);
        SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[skillNo]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[skillNo]]]);
        // Eight effect views are used in rotation, so a ninth effect reuses the first view even if
        // it is still playing.
        skillEffTurn = ++skillEffTurn >= 8 ? 0 : skillEffTurn;
    }

    private void PstSkillEff(int x, int y, int skillEffNo) {
        SetV_WHXY(skillEff_Imgv[skillEffTurn], Size_X(DB.skillEffAniSize[skillEffNo][0]), Size_Y(DB.skillEffAniSize[skillEffNo][1]),
                Coor_X(x + DB.skillEffAniSize[skillEffNo][2]), Coor_Y(y + DB.skillEffAniSize[skillEffNo][3]));
        SetV_Alpha(skillEff_Imgv[skillEffTurn], DB.skillEffAlpha[skillEffNo]);
        SkillEffAni(skillEffTurn, skillEffNo);
        SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[skillEffNo]], DB.skillVol[DB.skillEffSndNo[skillEffNo]]);
        skillEffTurn = ++skillEffTurn >= 8 ? 0 : skillEffTurn;
    }

    private void SkillEffAni(int no, int effNo) {
        SetV_Visible(skillEff_Imgv[no], true);
        ani_SkillEff = new AnimationDrawable();
        long totalDur = 0;
        for (int img = 0; img < DB.skillEffAniImg[effNo].length; img++) {
            ani_SkillEff.addFrame(SetImg(DB.skillEffAniImg[effNo][img]), DB.skillEffAniDur[effNo][img]);
            totalDur += DB.skillEffAniDur[effNo][img];
        }
        // totalDur does not include this zero-length frame, so hiding is timed to the end of the
        // last real image.
        ani_SkillEff.addFrame(SetImg(R.drawable.s2_empty), 0); //잔상 안남기게, 빈 Frame 추가
        AniRepeatCount(ani_SkillEff, 1);
        AniStart(ani_SkillEff, skillEff_Imgv[no]);
        skillEffPlayed[no]++;
        SkillEffAni_Delay(no, totalDur);
    }
    /**
     * Each play of a slot raises its counter and each delayed callback lowers it, so a slot reused
     * before its earlier play ends stays visible until the last play's delay runs out. The delay
     * is in milliseconds, matching the frame durations summed in SkillEffAni.
     */
    private void SkillEffAni_Delay(final int SA_idx, long delayTime) {
        appHandler.postDelayed(new Runnable() {
            public void run() {
                skillEffPlayed[SA_idx]--;
                if (skillEffPlayed[SA_idx] == 0) {
                    SetV_Visible(skillEff_Imgv[SA_idx], false);
                }
            }
        }, delayTime); //몇 초 딜레이를 줄 것인가?, 초*1000
    }
}

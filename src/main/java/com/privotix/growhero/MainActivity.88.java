package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    //SoundPool
    SoundPool battleSP, effSP;
    int powerSoundNo, liveSoundNo, mountSoundNo;

    //Data
    Database_Main DB;
    Database_Item DI;
    Database_Creature DC;
    int[] effSoundNo;
    int[] scene, selectNo, bottomItemNo;
    int[] heroState, heroPosition, dunLv, powerupLv;
    int autoSoulNo, autoSoulNum, qstGudCurNum, buffCurNum, categoryNo, floorNo, summonTimer, touchandholdTimer;
    long[] powerupEndTime, herosStamina;
    int[] soulOrbs, orbToShards;
    long soulMoney;
    CreatureData[] CD__hero, CD__soul;
    boolean autoSoulSelectOn, autoSummonOn;

    //*****************************************************Elements********************************************************
    FrameLayout[] heroLayout;
    ImageView[] hero_Imgv;
    ImageView[] bottomTopItem_Imgv;
    ImageView[] menuTopBtn_Imgv;
    TextView topBuffNum_Txtv, topSoulNum_Txtv;

    //*****************************************************Data********************************************************
    private int ActiveHeroNumCom() {
        int activeHeroNum = 0;
        // Stamina is indexed by hero number, not by slot.
        for (int i = 0; i < 4; i++) if (CD__hero[i].no > 0) if (herosStamina[CD__hero[i].no] > 0) activeHeroNum++;
        return activeHeroNum;
    }

    private int HiredHeroNumCom() {
        int hiredHeroNum = 0;
        for (int i = 0; i < 4; i++) if (CD__hero[i].no > 0) if (heroState[CD__hero[i].no] == 3) hiredHeroNum++;
        return hiredHeroNum;
    }

    private void SoulNumSet() {
        int curSoulsNum = CurSoulsNumCom();
        SetT_Txt(topSoulNum_Txtv, curSoulsNum + "");
        // -1 is opaque white as an ARGB int, and the count turns red at zero.
        SetT_Color(topSoulNum_Txtv, curSoulsNum > 0 ? -1 : RGBHex("#ff8080"));
    }

    private void BuffNumSet() {
        buffCurNum = BuffNumCom(); SetT_Txt(topBuffNum_Txtv, buffCurNum + ""); SetT_Color(topBuffNum_Txtv, buffCurNum > 0 ? -1 : RGBHex("#ff8080"));
    }

    private int BuffNumCom() {
        int c = 0;
        // Only the first four power-up end times are counted.
        for (int i = 0; i < 4; i++) if (powerupEndTime[i] > 0) c++;
        return c;
    }


    //PowerUp
    //타이머 전력 강화 구매 - Upgrade
    private boolean PowerUpUpgrade(int pwrNo) {
        // Power-ups whose buff flag is set, and power-up 7, only reset the hold timer. Only 4, 5
        // and 6 are bought here, and only while touchandholdTimer is not -1: success sets it to 2,
        // and any refusal sets it to -1.
        if (!DB.powerUpBuff[pwrNo] && pwrNo != 7) {
            if (touchandholdTimer > -1) {
                if (pwrNo == 4) {
                    if (PowerUpMaxLevel(pwrNo)) {
                        boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.maxlevel), RGBHex("#ff8080")); touchandholdTimer = -1;
                        return alarmOn;
                    } else  if (HitUpReady()) {
                        //구매
                        if (PowerUpPriceCom(pwrNo) <= soulMoney) {
                            // The price is read before the upgrade runs, so the charge is at the
                            // current level.
                            MoneyAdd(-PowerUpPriceCom(pwrNo), false); HitUpgrade();
                            boolean alarmOn = SoundPlay(effSP, powerSoundNo, 0.75f);
                            AlarmTxtOn_Right(SetStr(DB.bottomPowerUpAlarmTxt[pwrNo]) + " " + SetStr(R.string.en_emoji_up), RGBHex("#82ddff"));
                            touchandholdTimer = 2;
                            return alarmOn;
                        } else {
                            boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                            AlarmTxtOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080")); touchandholdTimer = -1;
                            return alarmOn;
                        }
                    } else {
                        boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080")); touchandholdTimer = -1;
                        return alarmOn;
                    }
                } else if (pwrNo == 5) {
                    if (PowerUpMaxLevel(5)) {
                        boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.maxlevel), RGBHex("#ff8080")); touchandholdTimer = -1;
                        return alarmOn;
                    } else if (ElevatorUpReady()) {
                        //구매
                        if (PowerUpPriceCom(pwrNo) <= soulMoney) {
                            MoneyAdd(-PowerUpPriceCom(pwrNo), false); ElevatorUpgrade(powerupLv[5] + DB.powerUpValueUp[5]);
                            AlarmTxtOn_Right(SetStr(DB.bottomPowerUpAlarmTxt[pwrNo]) + " " + SetStr(R.string.en_emoji_up), RGBHex("#82ddff"));
                            touchandholdTimer = 2;
                            return false;
                        } else {
                            boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                            AlarmTxtOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080")); touchandholdTimer = -1;
                            return alarmOn;
                        }
                    } else {
                        boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080")); touchandholdTimer = -1;
                        return alarmOn;
                    }
                } else if (pwrNo == 6) {
                    if (PowerUpMaxLevel(pwrNo)) {
                        boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.maxlevel), RGBHex("#ff8080")); touchandholdTimer = -1;
                        return alarmOn;
                    } else if (DefUpReady()) {
                        //구매
                        if (PowerUpPriceCom(pwrNo) <= soulMoney) {
                            MoneyAdd(-PowerUpPriceCom(pwrNo), false); DefUpgrade();
                            boolean alarmOn = SoundPlay(effSP, powerSoundNo, 0.75f);
                            AlarmTxtOn_Right(SetStr(DB.bottomPowerUpAlarmTxt[pwrNo]) + " " + SetStr(R.string.en_emoji_up), RGBHex("#82ddff"));
                            touchandholdTimer = 2;
                            return alarmOn;
                        } else {
                            boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                            AlarmTxtOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080")); touchandholdTimer = -1;
                            return alarmOn;
                        }
                    } else {
                        boolean alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080")); touchandholdTimer = -1;
                        return alarmOn;
                    }
                }
            }
            return true;
        } else { touchandholdTimer = -1; }
        return true;
    }

    //Hero Hire
    private void HeroHireClick(int bnum) {
        // bnum -1 stands for hero 1 with no bottom button, which is why every button refresh below
        // is guarded.
        int item = bnum == -1 ? 1 : bottomItemNo[bnum];
        //던전중
        if (heroState[item] < 0) DunHeroSetClick(-(heroState[item] / 3));
        else {
            // A hero already in a slot toggles. Returning (2) goes back to the field (3), and on
            // the field goes to returning; either way the click ends here.
            for (int i = 0; i < 4; i++) if (CD__hero[i].no == item) {
                //returning: cancel the return
                if (heroState[CD__hero[i].no] == 2) {
                    AlarmTxtOn_Right(SetStr(R.string.heroreturncancelled), RGBHex("#82ddff")); heroState[CD__hero[i].no] = 3;
                    if (bnum != -1) BottomHerosImgTxtSet(bnum);
                }
                //on the field: send back
                else if (heroState[CD__hero[i].no] == 3) {
                    AlarmTxtOn_Right(SetStr(R.string.heroreturning), RGBHex("#82ddff")); HeroReturn(CD__hero[i]);
                    if (bnum != -1) BottomHerosImgTxtSet(bnum);
                }
                CaryFingerSet(); return;
            }
            // heroPosition is 1-based, so subtracting 1 gives the slot in CD__hero. A fresh summon
            // needs both an empty slot and the hero idle in state 1; anything else replaces the
            // slot's hero.
            if (CD__hero[heroPosition[item] - 1].no == 0 && heroState[item] == 1) {
                //영웅 생성
                AlarmTxtOn_Right(SetStr(R.string.herosummoned), RGBHex("#82ddff")); HeroGen(CD__hero[heroPosition[item] - 1], item);
                // The quest amount is never negative: 3 hired heroes with qstGudCurNum 1 report 1.
                HeroTierAch(); ActiveHeroNumSet(); QstGudScoreSet(2, Math.max(HiredHeroNumCom() - qstGudCurNum - 1, 0), true);
                BottomHeroInfoTxtSet(); if (bnum != -1) BottomHerosImgTxtSet(bnum); SummonEffAni(); CaryFingerSet();
            } else {
                //영웅 교체
                heroState[CD__hero[heroPosition[item] - 1].no] = 1;
                // The replaced hero's state and bottom button are reset before HeroChange, because
                // after it the slot's no already holds the new hero and the old one could no
                // longer be found.
                for (int i = 0; i < 20; i++) if (bottomItemNo[i] == CD__hero[heroPosition[item] - 1].no) { BottomHerosImgTxtSet(i); break; }
                AlarmTxtOn_Right(SetStr(R.string.herochanged), RGBHex("#82ddff")); HeroChange(CD__hero[heroPosition[item] - 1], item);
                if (bnum != -1) BottomHerosImgTxtSet(bnum);
                // HeroChange keeps the slot's hp and position. A slot still alive goes through
                // HeroDied; otherwise effect 28 and the live sound play.
                if (CD__hero[heroPosition[item] - 1].hp > 0) HeroDied(CD__hero[heroPosition[item] - 1], true);
                else { HeroEffAni(CD__hero[heroPosition[item] - 1], 28); boolean s = SoundPlay(battleSP, liveSoundNo, 0.5f); }
                HeroTierAch(); ActiveHeroNumSet(); QstGudScoreSet(22, 1, true);
                if (scene[1] == 0 && scene[2] == 2) BottomHeroInfoTxtSet();
                CaryFingerSet();
            }
        }
    }

    /**
     * Only slots 1 to 3 count, and slot 0 is left out. All three at tier 2 give achievement 8, and
     * all at tier 3 give 9.
     */
    private void HeroTierAch() {
        if (DC.heroTier[CD__hero[1].no] == 2 && DC.heroTier[CD__hero[2].no] == 2 && DC.heroTier[CD__hero[3].no] == 2) AchScoreSet(8, 1);
        else if (DC.heroTier[CD__hero[1].no] == 3 && DC.heroTier[CD__hero[2].no] == 3 && DC.heroTier[CD__hero[3].no] == 3) AchScoreSet(9, 1);
    }

    //영웅 귀환
    private void HeroReturn(CreatureData creature) { if (creature.hp > 0) HeroDied(creature, true); if (creature.no > 1) heroState[creature.no] = 2; }

    /**
     * Sends a hero back to idle state 1 and empties its slot. The hero lists in menus 13 to 15 are
     * rebuilt only for heroes numbered 2 and up.
     */
    private void HeroFire(CreatureData creature) {
        AlarmTxtOn_Right(SetStr(R.string.heroreturned), RGBHex("#82ddff"));
        heroState[creature.no] = 1;
        if (scene[1] == 1 && (scene[2] == 13 || scene[2] == 14 || scene[2] == 15)) {
            if (creature.no >= 2) {
                if (scene[2] == 13) { MenuClear_Scroll(); MenuHeroListScrollSet(categoryNo, 5, false); }
                else if (scene[2] == 14) { MenuClear_Scroll(); MenuHeroListScrollSet(categoryNo, 5, true); }
                else if (scene[2] == 15) { if (creature.no == selectNo[0]) SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_herooutbtn); MenuClear_Scroll(); MenuHeroListScrollSet(categoryNo, 2, true); }
            }
        }
        // no is cleared only after the menu refresh above, which compares it with selectNo[0].
        // Visibility reads the slot at vIdx, so this hides the layout when creature is that slot.
        creature.no = 0; creature.hp = 0; SetV_Visible(heroLayout[creature.vIdx], CD__hero[creature.vIdx].no > 0); SetI_BmpNull(hero_Imgv[creature.vIdx]);
    }

    //영웅 소환
    private void HeroGen(CreatureData creature, int no) {
        //변경할 영웅 상태 정의
        heroState[no] = 3;
        // Timers, knockback and action restart from zero so the new hero inherits nothing from the
        // previous occupant.
        creature.animing = false; creature.no = no; creature.floor = floorNo; creature.genTimer = 0;
        creature.atkTimer = 0; creature.atkCurTimer = 0; creature.healTimer = 0; creature.knockback = 0;
        creature.action = 0; creature.preaction = creature.action;
        creature.dir = 1; creature.predir = -1; creature.dist = 160f; creature.predist = creature.dist; creature.elemental = DC.heroElemental[creature.no];
        creature.v = DC.heroVelocity[creature.no]; creature.def = DC.heroDefInit[creature.no];
        creature.hit = DC.heroHitInit[creature.no]; creature.dod = DC.heroDodInit[creature.no]; creature.cri = DC.heroCriInit[creature.no]; creature.crd = DC.heroCrdInit[creature.no]; creature.crr = DC.heroCrrInit[creature.no];
        creature.tgtIdx = -1;
        CreatureXY(creature); CreatureFullHp(creature); CreatureShd(creature);  SetV_Alpha(hero_Imgv[creature.vIdx], 1f);
        SetV_XY(heroLayout[creature.vIdx], Coor_X(creature.x), Coor_Y(creature.y)); SetV_Visible(heroLayout[creature.vIdx], CD__hero[creature.vIdx].no > 0);
        boolean s = SoundPlay(battleSP, liveSoundNo, 0.5f);
        //겹치지않게 위치정의
        GenKnockBack();
    }

    /**
     * Unlike HeroGen, only no, stats and max hp change here; position, timers and current hp stay
     * with the slot.
     */
    private void HeroChange(CreatureData creature, int newHero) {
        heroState[newHero] = 3;
        creature.no = newHero; creature.elemental = DC.heroElemental[creature.no];
        creature.v = DC.heroVelocity[creature.no]; creature.def = DC.heroDefInit[creature.no];
        creature.hit = DC.heroHitInit[creature.no]; creature.dod = DC.heroDodInit[creature.no]; creature.cri = DC.heroCriInit[creature.no]; creature.crd = DC.heroCrdInit[creature.no]; creature.crr = DC.heroCrrInit[creature.no];
        CreatureMaxHp(creature);
    }

    /**
     * Level 1 is always allowed. Level lv needs the soul's dungeon at level lv+1 or more, so level
     * 3 needs dungeon level 4.
     */
    private boolean SoulPlusGenReady(int soulNo, int lv) { return lv == 1 || dunLv[DC.soulPlusDun[soulNo]] >= (lv + 1); }

    /**
     * categoryNo 0 summons or registers a soul for auto summon, and 1 turns soul orbs into shards.
     * A soul not yet ready opens menu 11 instead. Returns the sound result, or true when no sound
     * played.
     */
    private boolean SoulSummonClick(int bnum) {
        boolean result = true;
        //summon
        if (categoryNo == 0) {
            if (SoulGenReady(bottomItemNo[bnum])) {
                //영혼 소환 레벨 확인
                if (SoulPlusGenReady(bottomItemNo[bnum], selectNo[0])) {
                    if (autoSoulSelectOn) { //자동등록
                        autoSoulNo = bottomItemNo[bnum]; autoSoulNum = selectNo[0];
                        SetI_Bmp(bottomTopItem_Imgv[0], autoSoulNo > 0 ? DC.soulFrmImg[autoSoulNo] : R.drawable.s2_frameunknown);
                        SetI_Bmp(bottomTopItem_Imgv[1], DC.soulOrbNumImg[autoSoulNum]);
                        result = SoundPlay(effSP, mountSoundNo, 0.75f * 0.5f);
                        AutoSoulSelect(false);
                        //바로 소환
                        if (autoSummonOn) {
                            // Auto summon passes alarm false, so a failed attempt stays silent.
                            // The quest counts only a successful summon.
                            if (SoulSummon(bottomItemNo[bnum], autoSoulNum, false)) QstGudScoreSet(10, 1, true);
                        }
                    } else SoulSummon(bottomItemNo[bnum], selectNo[0], true);
                } else {
                    result = SoundPlay(effSP, effSoundNo[1], 0.75f);
                    AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
                }
            } else MenuBtnClick(11);
        //혼석 추출
        } else if (categoryNo == 1) {
            if (SoulGenReady(bottomItemNo[bnum])) {
                //최대치보다 승급재료가 적은경우
                if (orbToShards[bottomItemNo[bnum]] < 20) {
                    //승급 재료가 있는경우
                    if (soulOrbs[bottomItemNo[bnum]] > 0) {
                        // Shards per soul are capped at 20. selectNo[0] of 1 moves a single orb;
                        // otherwise MaxLmtCom sets the amount from the orbs held and the room left
                        // below 20.
                        int orb = selectNo[0] == 1 ? 1 : MaxLmtCom(soulOrbs[bottomItemNo[bnum]], 20 - orbToShards[bottomItemNo[bnum]]);
                        orbToShards[bottomItemNo[bnum]] += orb; OrbAdd(bottomItemNo[bnum], -orb, true);
                        BottomSoulsTxtUpdate_Btn(bottomItemNo[bnum]); QstGudScoreSet(11, orb, true);
                    } else {
                        result = SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080"));
                    }
                } else {
                    result = SoundPlay(effSP, effSoundNo[1], 0.75f);
                    AlarmTxtOn_Right(SetStr(R.string.maxlevel), RGBHex("#ff8080")); }
            }
            else MenuBtnClick(11);
        }
        return result;
    }

    private boolean SoulSummon(int fst, int sec, boolean alarm) {
        boolean summon = false;
        // Refuses when 4 souls are out, while the cooldown runs, or when the cost is short. Alarms
        // play only when alarm is true.
        if (CurSoulsNumCom() < 4) {
            if (summonTimer == 750) {
                for (int i = 0; i < 4; i++) if (CD__soul[i].no == 0) {
                    // Only the first empty slot is tried; if money or orbs are short, the loop
                    // stops there.
                    if (soulMoney >= SoulSummonCostCom(fst, sec) && soulOrbs[fst] >= DC.soulReqOrbNum[sec]) {
                        MoneyAdd(-SoulSummonCostCom(fst, sec), false);
                        //영혼석 감소
                        OrbAdd(fst, -DC.soulReqOrbNum[sec],  false); ShardAdd(fst, DC.soulReqOrbNum[sec], true);
                        //pick the soul to generate: mostly an elemental soul, rarely the chosen one
                        int genNo = fst;
                        int rand = RandomCom(100, 1);
                        // Rolls above 15 give soulElemental+21 and rolls of 6 to 15 give
                        // soulElemental+25. Only the rest keep the chosen soul fst.
                        if (rand > 15) genNo = DC.soulElemental[fst] + 21;
                        else if (rand > 5) genNo = DC.soulElemental[fst] + 25;
                        // The cooldown depends on soul size: size 1 leaves 500 and size 2 leaves
                        // 250. SoulSummon refuses until summonTimer is back at exactly 750.
                        summonTimer = 750 - DC.soulSize[genNo] * 250;
                        SoulGen(CD__soul[i], genNo); SoulNumSet();
                        if (scene[1] == 0 && scene[2] == 3) BottomSoulInfoTxtSet(); NecroAni_Revive(); SummonEffAni(); summon = true;
                        break;
                    } else {
                        if (alarm) {
                            boolean s = SoundPlay(effSP, effSoundNo[1], 0.75f);
                            AlarmTxtOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080"));
                        } break;
                    }
                }
            } else {
                if (alarm) {
                    boolean s = SoundPlay(effSP, effSoundNo[1], 0.75f);
                    AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
                }
            }
        } else {
            if (alarm) {
                boolean s = SoundPlay(effSP, effSoundNo[1], 0.75f);
                AlarmTxtOn_Right(SetStr(R.string.maxlevel), RGBHex("#ff8080"));
            }
        }
        return summon;
    }

    /**
     * Cost scales with the orbs used, so soulMoneyCost 100 at a level needing 3 orbs costs 300.
     */
    private long SoulSummonCostCom(int no, int lv) { return DC.soulMoneyCost[no] * DC.soulReqOrbNum[lv]; }
}

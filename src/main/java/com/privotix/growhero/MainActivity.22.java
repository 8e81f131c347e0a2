package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    long chaosgateHp;
    ProgressBar[] heroHp_Bar;
    ProgressBar[] soulHp_Bar;
    ProgressBar[] monHp_Bar;
    ProgressBar[] creatureHp_Bar;
    int heroTargetNo;
    int heroTargetIdx;
    TextView chaosgateHp_Txtv;
    TextView[] creatureShield_Txtv;
    int skillAtkNo;
    ImageView chaosgateDefEff_Imgv;
    ImageView[] creatureFrame_Imgv;

    Database_Main DB;
    Database_Stage DS;
    Database_Creature DC;
    CreatureData[] CD__hero;
    CreatureData[] CD__soul;
    CreatureData[] CD__mon;
    SoundPool battleSP;
    boolean hitSndOn;
    int hitSoundNo;
    int crihitSoundNo;
    int gateHitSoundNo;
    int gateDestroySoundNo;
    int parryingCardNo;
    long[] powerupEndTime;
    int[] powerupLv;
    boolean dunDayMode;
    int dunCurNo;
    int stageCurNo;
    long stageGenTimer;
    int chaosgateWave;
    ScrollView dungeon_Scroll;
    int bossIdx;
    int stageClearNum;
    int getStageReward;
    int getStageBonus;
    int parryingTimer;
    int cardCharge;
    int orbGetNum;

    private void AtkToChaosgate(CreatureData data) {
        // The hit sound and card charge share hitSndOn, so card 1 gains at most one charge each
        // time the flag is set again.
        if (data.team == 0 && hitSndOn == true) {
            SoundPlay(battleSP, gateHitSoundNo, 0.25f);
            hitSndOn = false;
            if (data.no == 1) {
                CardOneCharge();
            }
        }

        long dmg = AtkCom(data); // 일어나야 할 공격력 계산
        // Phase checks run before chaosgateHp is reduced, so each quarter boundary fires only on
        // the hit that crosses it. With else-if, one hit fires only the highest boundary crossed.
        // For example, with max 1000 the boundaries are 750, 500 and 250, and a hit of 600 from
        // 800 fires only the 750 branch.
        if (chaosgateHp > (ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4) * 3 && chaosgateHp - dmg <= (ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4) * 3) {
            stageGenTimer = DS.StageWave2SummonTime[dunCurNo][stageCurNo];
            SetT_Color(chaosgateHp_Txtv, RGBHex("#7570ff"));
            GateFireAni(false);
            for (int i = 0; i < 4; i++) {
                if (CD__hero[i].hp > 0) {
                    // Only units with dist beyond StageFloor * 480 + 240 are pushed back and
                    // burned. For example, floor 2 gives a limit of 1200.
                    if (CD__hero[i].dist > DS.StageFloor[dunCurNo][stageCurNo] * 480 + 240) {
                        KnockBackCom(CD__hero[i], -8);
                        AtkToHeroFromGate(CD__hero[i], 5);
                    }
                }
            }
            for (int i = 0; i < 20; i++) {
                if (CD__soul[i].hp > 0) {
                    if (CD__soul[i].dist > DS.StageFloor[dunCurNo][stageCurNo] * 480 + 240) {
                        KnockBackCom(CD__soul[i], -8);
                        AtkToSoulFromGate(CD__soul[i], 5);
                    }
                }
            }
        } else if (chaosgateHp > (ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4) * 2 && chaosgateHp - dmg <= (ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4) * 2) {
            stageGenTimer = DS.StageWave3SummonTime[dunCurNo][stageCurNo];
            SetT_Color(chaosgateHp_Txtv, RGBHex("#c23dff"));
            GateFireAni(false);
            for (int i = 0; i < 4; i++) {
                if (CD__hero[i].hp > 0) {
                    if (CD__hero[i].dist > DS.StageFloor[dunCurNo][stageCurNo] * 480 + 240) {
                        KnockBackCom(CD__hero[i], -8);
                        AtkToHeroFromGate(CD__hero[i], 5);
                    }
                }
            }
            for (int i = 0; i < 20; i++) {
                if (CD__soul[i].hp > 0) {
                    if (CD__soul[i].dist > DS.StageFloor[dunCurNo][stageCurNo] * 480 + 240) {
                        KnockBackCom(CD__soul[i], -8);
                        AtkToSoulFromGate(CD__soul[i], 5);
                    }
                }
            }
        } else if (chaosgateHp > (ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4) && chaosgateHp - dmg <= (ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4)) {
            // The last-quarter phase is the only one that passes true to GateFireAni, and its gate
            // fire uses 10 instead of 5.
            stageGenTimer = DS.StageWave4SummonTime[dunCurNo][stageCurNo];
            SetT_Color(chaosgateHp_Txtv, RGBHex("#ff2945"));
            GateFireAni(true);
            for (int i = 0; i < 4; i++) {
                if (CD__hero[i].hp > 0) {
                    if (CD__hero[i].dist > DS.StageFloor[dunCurNo][stageCurNo] * 480 + 240) {
                        KnockBackCom(CD__hero[i], -8);
                        AtkToHeroFromGate(CD__hero[i], 10);
                    }
                }
            }
            for (int i = 0; i < 20; i++) {
                if (CD__soul[i].hp > 0) {
                    if (CD__soul[i].dist > DS.StageFloor[dunCurNo][stageCurNo] * 480 + 240) {
                        KnockBackCom(CD__soul[i], -8);
                        AtkToSoulFromGate(CD__soul[i], 10);
                    }
                }
            }
        }
        if (data.knockback == 0) {
            KnockBackCom(data, -4);
        }
        // This is tested before subtracting, so the destruction sequence runs once, on the hit
        // that takes HP from positive to zero or below.
        if (chaosgateHp > 0 && chaosgateHp - dmg <= 0) {
            AllMenuClose();
            dungeon_Scroll.setSmoothScrollingEnabled(true);
            dungeon_Scroll.fullScroll(View.FOCUS_DOWN);
            ChaosgateAni_Die();
            CenterTextSet(SetStr(R.string.destroyportal), 20);
            if (StageStarNumCom(dunCurNo, stageCurNo) > 0) {
                getStageReward = 2;
                stageClearNum = 2;
            } else {
                getStageReward = 1;
                stageClearNum = 1;
            }
            getStageBonus = 0;
            SetV_Visible(chaosgateDefEff_Imgv, false);
            SoundPlay(battleSP, gateDestroySoundNo, 0.5f);
        }
        // The HP is clamped after subtraction so the display never shows a negative value.
        chaosgateHp -= dmg;
        chaosgateWave = 10;
        if (chaosgateHp < 0) chaosgateHp = 0;
        SetT_Txt(chaosgateHp_Txtv, ValueCommaOutput(chaosgateHp) + "/" + ValueCommaOutput(ChaosgateMaxHpCom(dunCurNo, stageCurNo)));
    }

    private void AtkToHero(CreatureData data, int idx) {
        // While parryingTimer is positive, hero no 1 takes no damage and instead strikes back at
        // the attacker's monster slot, using CD__hero[0] as the striker.
        if (CD__hero[idx].no == 1 && parryingTimer > 0) {
            SkillAtkSet(parryingCardNo);
            AtkToMon(CD__hero[0], data.vIdx);
        } else {
            AtkSet(CD__hero[idx], data);
            if (CD__hero[idx].hp <= 0) {
                HeroDied(CD__hero[idx],true);
            } else {
                SetHpBarCur(heroHp_Bar[CD__hero[idx].vIdx], BarCurCom(CD__hero[idx].maxHp, CD__hero[idx].hp), CD__hero[idx].shield > 0);
            }
            if (CD__hero[idx].no == 1) HpTxtBarSet(0);
        }
    }

    private void AtkToHeroFromGate(CreatureData data, int per) {
        data.hp -= GateFireDmgCom(per);
        if (data.hp <= 0) {
            HeroDied(data,false);
        } else {
            SetHpBarCur(heroHp_Bar[data.vIdx], BarCurCom(data.maxHp, data.hp), data.shield > 0);
        }
        if (data.no == 1) HpTxtBarSet(0);
    }

    private void AtkToSoul(CreatureData data, int idx) {
        AtkSet(CD__soul[idx], data);
        if(CD__soul[idx].hp <= 0) {
            SoulDied(CD__soul[idx],true);
        } else {
            SetHpBarCur(soulHp_Bar[CD__soul[idx].vIdx], BarCurCom(CD__soul[idx].maxHp, CD__soul[idx].hp), CD__soul[idx].shield > 0);
        }
    }

    private void AtkToSoulFromGate(CreatureData data, int per) {
        data.hp -= GateFireDmgCom(per);

        if(data.hp <= 0) {
            SoulDied(data, false);
        } else {
            SetHpBarCur(soulHp_Bar[data.vIdx], BarCurCom(data.maxHp, data.hp), data.shield > 0);
        }
    }

    private void AtkToMon(CreatureData data, int idx) {
        if (data.team == 0 && data.no == 1) TargetToMon(idx,false);     // 타겟몹 교체

        AtkSet(CD__mon[idx], data);
        if (CD__mon[idx].hp <= 0) {
            MonDied(CD__mon[idx], true);
        } else {
            SetHpBarCur(monHp_Bar[CD__mon[idx].vIdx], BarCurCom(CD__mon[idx].maxHp, CD__mon[idx].hp), CD__mon[idx].shield > 0);
        }
        if (heroTargetIdx == CD__mon[idx].vIdx) {
            HpTxtBarSet(1);
            if (CD__mon[idx].hp == 0) heroTargetIdx = -1;
        }
    }

    private void AtkToMonFromNecro(CreatureData data, int per) {
        data.hp -= NecroFireDmgCom(per);
        if (data.hp <= 0) {
            MonDied(data, false);
        } else {
            SetHpBarCur(monHp_Bar[data.vIdx], BarCurCom(data.maxHp, data.hp), data.shield > 0);
        }
        if (heroTargetIdx == data.vIdx) {
            HpTxtBarSet(1);
            if (data.hp == 0) heroTargetIdx = -1;
        }
    }

    private void TargetToMon(int idx, boolean sound) {
        // The frame image reloads only when the species changes. The bar max and shield reload
        // only when the targeted slot changes.
        if (heroTargetNo != CD__mon[idx].no) {
            SetI_Bmp(creatureFrame_Imgv[1], DC.monFrmImg[CD__mon[idx].no]);
        }
        if (heroTargetIdx != CD__mon[idx].vIdx) {
            SetBarMax(creatureHp_Bar[1], BarMaxCom(CD__mon[CD__mon[idx].vIdx].maxHp));
            SetT_HTxt(creatureShield_Txtv[1], ValueOutput(CD__mon[CD__mon[idx].vIdx].shield, 3));
        }
        heroTargetNo = CD__mon[idx].no;
        heroTargetIdx = CD__mon[idx].vIdx;

        // The sound flag only decides whether the target HP text is refreshed right away.
        if (sound == true) {
            HpTxtBarSet(1);
        }
    }

    private void AtkTimeSet(CreatureData obj) {
        // A pending forward knockback is cancelled whenever the attack timer restarts. The
        // countdown starts full.
        if (obj.knockback > 0 ) obj.knockback = 0;
        obj.atkTimer = AtkSpdCom(obj);
        obj.atkCurTimer = obj.atkTimer;
    }

    private int AtkSpdCom(CreatureData obj) {
        int atkSpd;
        if (obj.team == 0) {
            // While powerup 1 is running, hero attack time shrinks by powerUpValueInit[1] + level
            // - 1. For example, init 3 at level 2 takes off 4.
            atkSpd = DC.heroAtkSec[obj.no] - ((powerupEndTime[1] > 0) ? ((int)DB.powerUpValueInit[1] + powerupLv[1] - 1) : 0);
        } else if (obj.team == -1) {
            atkSpd = DC.soulAtkSec[obj.no];
        } else {
            atkSpd = DC.monAtkSec[obj.no];
        }

        return atkSpd;
    }

    private long AtkCom(CreatureData obj) {
        return AtkDmgCom(obj) + RndDmgCom(obj);
    }

    private void AtkSet(CreatureData targetData, CreatureData obj) {
        // The critical bonus is converted from hundredths to a plain percent added to the
        // multiplier below.
        int CirPer = CriticalPercentCom(targetData, obj) / 100;
        int isSkill = SkillAtkPercentCom(targetData, obj);
        long totalDmg;
        int isSplash = SplashPercentCom(targetData, obj);
        int nightSplash = 0;
        // Monsters lose 20 percent damage in dungeon 1 while dunDayMode is true.
        if (dunCurNo == 1 && dunDayMode != false) {
            if (obj.team == 1) nightSplash -= 20;
        }
        totalDmg = 0;
        int orbPer = DB.cardKillOrb[skillAtkNo];
        if (RealHitCom(targetData, obj) >= RandomCom(10000, 1)) {              // 적중
            if (obj.team == 0) {
                if (hitSndOn == true) {
                    SoundPlay(battleSP, ((CirPer > 0) ? crihitSoundNo:hitSoundNo), 0.2f);
                    hitSndOn = false;
                    if (obj.no == 1) {
                        CardOneCharge();
                    }
                }
            }

            // All bonuses are percents summed onto 100 and divided after multiplying, so integer
            // truncation happens once. For example, 200 damage with 50 percent in bonuses gives
            // 200 * 150 / 100 = 300.
            totalDmg = AtkCom(obj) * (100 + CirPer + BuffUpPercentCom(obj) + ElementalUpPercentCom(obj) + StaminaZeroPercentCom(obj) + isSplash + WpnPlusPercentCom(obj) + StageTimeOverPercentCom(obj) + BossPlusPercentCom(obj) + isSkill + nightSplash) / 100;            // 크리티컬 적용 데미지
            if (targetData.shield > 0) {             // 실드가 있을 때
                // Defense is never below 0, so the reduced share never exceeds the damage.
                int realDef = Math.max(MaxLmtCom(DefCom(targetData), 100), 0);            // 목표의 최종방어력
                // reduceDmg is the share the shield soaks instead of HP. Above 50 defense, the
                // shield loses even less. For example, 1000 damage at defense 60 gives 600 soaked
                // and 400 to HP, then the shield loses 600 - 60 = 540.
                long reduceDmg = realDef * totalDmg / 100;
                totalDmg = totalDmg - reduceDmg;
                if (realDef > 50) {
                    reduceDmg -= (realDef - 50) * reduceDmg / 100;
                }

                if (targetData.shield >= reduceDmg) {
                    ShieldAdd(targetData, -reduceDmg);
                } else {
                    // Whatever the shield cannot cover returns to HP damage. In the example above,
                    // a 300 shield sends 240 back, so HP takes 640.
                    long residueDmg = reduceDmg - targetData.shield;
                    ShieldAdd(targetData, -targetData.shield);
                    totalDmg += residueDmg;
                }
                // The elemental multiplier applies only to the HP part, after the shield has been
                // charged.
                totalDmg = totalDmg * ElementalPercentCom(targetData, obj)/100;         // 원소 상성 데미지 반영
                targetData.hp -= totalDmg;
            } else {
                totalDmg = (totalDmg * ElementalPercentCom(targetData, obj) / 100);     // 원소 상성 데미지 반영
                targetData.hp -= totalDmg;
            }
            // A skill affects only one hit. It is cleared here on a hit and below on a miss.
            if (obj.team == 0 && obj.no == 1 && skillAtkNo > 0) {    // 영웅이 스킬로 공격하는 경우
                if (DB.cardSkillNo[skillAtkNo] == 10) {     // MP 회복
                    MpAdd(DB.cardPower2[skillAtkNo]);
                } else if (DB.cardSkillNo[skillAtkNo] == 11) {
                    // The heal is a percent of the damage just dealt, capped at maxHp.
                    CD__hero[0].hp += (totalDmg * DB.cardPower2[skillAtkNo] / 100);
                    if (CD__hero[0].maxHp < CD__hero[0].hp) CD__hero[0].hp = CD__hero[0].maxHp;
                    SetHpBarCur(heroHp_Bar[CD__hero[0].vIdx], BarCurCom(CD__hero[0].maxHp, CD__hero[0].hp), CD__hero[0].shield > 0);
                    HpTxtBarSet(0);
                }
                SkillAtkSet(0);
            }

            if (targetData.hp > 0) {                    // 생존 시
                int knockRate = RandomCom(10000, 1);
                if (obj.team == 0) {
                    // Negative splash forces a 2000 rate. Otherwise the per-hero rate is used
                    // against a roll.
                    if (((isSplash >= 0) ? DC.heroKnockBackRate[obj.no] : 2000) >= knockRate) {           // 넉백
                        KnockBackCom(targetData, -DC.heroKnockBackPower[obj.no]);     // 넉백 계산
                    } else {
                        // If the knockback fails, the target still gets wave 4. The attacker is
                        // pushed back a little unless the target is aiming at it.
                        targetData.wave = 4;
                        if (targetData.tgtIdx != -1 && targetData.tgtIdx != obj.vIdx) KnockBackCom(obj, -RandomCom(5, 0));   // 공격자 넉백
                    }
                } else if (obj.team == -1) {
                    if (((isSplash >= 0) ? DC.soulKnockBackRate[obj.no] : 2000) >= knockRate) {           // 넉백
                        KnockBackCom(targetData, -DC.soulKnockBackPower[obj.no]);     // 넉백 계산
                    } else {
                        targetData.wave = 4;
                        // Soul slots appear in tgtIdx shifted by 4, so the attacker's own slot
                        // check adds 4.
                        if (targetData.tgtIdx != -1 && targetData.tgtIdx != obj.vIdx + 4) KnockBackCom(obj, -RandomCom(5, 0));   // 공격자 넉백
                    }
                } else if (obj.team == 1) {
                    // The boss gets 1000 extra knockback rate while the stage is running.
                    if (((isSplash >= 0) ? DC.monKnockBackRate[obj.no] + ((StageOn() && obj.vIdx == bossIdx)? 1000 : 0) : 2000)
                            >= knockRate) {            // 넉백

                        KnockBackCom(targetData, -DC.monKnockBackPower[obj.no]);      // 넉백 계산
                    } else {
                        targetData.wave = 4;
                        if (targetData.tgtIdx != -1 && targetData.tgtIdx != obj.vIdx) KnockBackCom(obj, -RandomCom(5, 0));   // 공격자 넉백
                    }
                }
            }
        } else {        // 회피
            if (obj.team == 0 && obj.no == 1 && skillAtkNo > 0) {
                TgtSkillEff(targetData, skillAtkNo);
                SkillAtkSet(0);
            }
        }

        // Damage text shows only when the attacker is a hero hitting its own target, or when a
        // hero is the one being hit.
        if (obj.team == 0 && obj.tgtIdx == targetData.vIdx) {             // 타겟이 공격 해주는 크리쳐일때 데미지 출력
            DmgTxtShow(1, obj.vIdx, targetData.x, targetData.y, -totalDmg, CirPer > 0);
            if (targetData.team == 1 && isSkill > 0 && targetData.hp <= 0) {       // 공격스킬에 처치당할 경우
                int orbRandNum = RandomCom(orbPer,1);
                OrbAdd(DC.monDropOrb[targetData.no],orbRandNum, true);
                orbGetNum = orbRandNum;
            }
        } else {
            if (targetData.team == 0 && obj.tgtIdx == targetData.vIdx) {       // 타겟이 공격 받는 크리쳐일때 데미지 출력
                DmgTxtShow(0, targetData.vIdx, targetData.x, targetData.y, -totalDmg, CirPer > 0);
            } else  {
                if (obj.team == 0 && targetData.hp <= 0) {
                    int orbRandNum = RandomCom(DC.heroKillOrbRange[obj.no], 0);
                    OrbAdd(DC.monDropOrb[targetData.no], orbRandNum, true);
                    orbGetNum += orbRandNum;
                }
            }
        }
    }

    private void CardOneCharge() {
        cardCharge++;
        // Every tenth charge refills card 1 and restarts the count.
        if (cardCharge >= 10) {
            cardCharge = 0;
            CardRefill(1);
        }
        CardChargeTxt();
    }

    private int RealHitCom(CreatureData targetData, CreatureData obj) {
        // This can be negative when dodge exceeds hit.
        return HitCom(obj) - DodCom(targetData);
    }

}

package com.privotix.growhero;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    CreatureData[] CD__hero, CD__mon;
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;

    ScrollView dungeon_Scroll;

    Handler appHandler;

    AnimationDrawable ani_Hero, ani_HeroEff, ani_Weapon;
    ImageView[] hero_Imgv, heroEff_Imgv, soul_Imgv, mon_Imgv;
    ImageView weapon_Imgv;
    FrameLayout[] heroHpLayout, monHpLayout, soulHpLayout;
    ProgressBar[] heroHp_Bar, soulHp_Bar, monHp_Bar;
    TextView[] creatureShield_Txtv;

    int heroTargetIdx, cardRefillFloor, camFixOn, armCurNo, skinCurNo, skinWpnCurNo, wpnCurNo;
    int[] heroWpnPlusRate, heroEffPlayed;
    long wpnDmg;

    /**
     * The advantage is cyclic: 1 beats 2, 2 beats 3, 3 beats 1. Any other pair, including the same
     * element, gives 100.
     */
    private int ElementalPercentCom(CreatureData CD_1, CreatureData CD_2) { // CD_1의 CD_2에 대한 elemental_damage_load
        if (CD_1.elemental == 1 && CD_2.elemental == 2) { // 유리한 상성: 125%
            return 125;
        } else if (CD_1.elemental == 2 && CD_2.elemental == 3) {
            return 125;
        } else if (CD_1.elemental == 3 && CD_2.elemental == 1) {
            return 125;
        } else if (CD_1.elemental == 1 && CD_2.elemental == 3) { // 불리한 상성: 80%
            return 80;
        } else if (CD_1.elemental == 3 && CD_2.elemental == 2) {
            return 80;
        } else if (CD_1.elemental == 2 && CD_2.elemental == 1) {
            return 80;
        } else {
            return 100;
        }
    }

    /**
     * team 0 is a hero, -1 a soul, and any other value a monster. A monster's weapon damage comes
     * from its floor's level, not from wpnDmg.
     */
    private long AtkDmgCom(CreatureData CD) {
        long minAtk, setWpnDmg;
        if (CD.team == 0) {
            minAtk = DC.heroMinAtk[CD.no];
            // The multiplication comes before the division so the percent keeps precision. For
            // example wpnDmg 200 at rate 150 gives 300.
            setWpnDmg = this.wpnDmg * HeroWpnAtkRateCom(CD.no) / 100;
        } else if (CD.team == -1) {
            minAtk = DC.soulMinAtk[CD.no];
            setWpnDmg = this.wpnDmg * DC.soulWpnAtkRate[CD.no] / 100;
        } else {
            minAtk = DC.monMinAtk[CD.no];
            setWpnDmg = MonWpnDmgCom(MonLvCom(CD.floor)) * DC.monWpnAtkRate[CD.no] / 100;
        }
        long atkDmg = minAtk + setWpnDmg;

        return atkDmg;
    }

    private long NecroFireDmgCom(int fire) {
        return wpnDmg * fire;
    }

    private long GateFireDmgCom(int fire) {
        return MonWpnDmgCom(MonLvCom(0)) * fire;
    }

    private long RndDmgCom(CreatureData CD) {
        long rndDmgRange = DmgRangeCom(CD), rnd = 0;
        // RandomCom is skipped when the range is 0, so those creatures add no random damage.
        if (rndDmgRange > 0) {
            rnd = RandomCom(rndDmgRange, 0);
        }
        return rnd;
    }

    /**
     * Only hero no 1 has a random damage range, taken from the current weapon. Every other
     * creature gets 0.
     */
    private long DmgRangeCom(CreatureData CD) {
        long dmgRange = 0;
        if (CD.team == 0) {
            if (CD.no == 1) {
                dmgRange = DI.wpnrnddmg[wpnCurNo];
            }
        } else if (CD.team == -1) {
        } else {
        }

        return dmgRange;
    }

    private int HeroWpnAtkRateCom(final int No) {
        return DC.heroWpnAtkRate[No] + heroWpnPlusRate[No];
    }

    private void HpAdd(final CreatureData CD, final long setHpAdd, final boolean hpTxtShow) { // hpAddTxt 설정
        // Only the upper bound is clamped here, so a negative setHpAdd lowers hp with no floor
        // applied.
        CD.hp = CD.hp + setHpAdd;
        if (CD.maxHp < CD.hp) {
            CD.hp = CD.maxHp;
        }
        if (CD.team == 0) {
            SetHpBarCur(heroHp_Bar[CD.vIdx], BarCurCom(CD.maxHp, CD.hp), CD.shield > 0);
            if (CD.no == 1) {
                HpTxtBarSet(0);
                if (hpTxtShow) {
                    DmgTxtShow(0, 0, CD.x, CD.y, setHpAdd, false);
                }
            }
        } else if (CD.team == -1) {
            SetHpBarCur(soulHp_Bar[CD.vIdx], BarCurCom(CD.maxHp, CD.hp), CD.shield > 0);
        } else if (CD.team == 1) {
            SetHpBarCur(monHp_Bar[CD.vIdx], BarCurCom(CD.maxHp, CD.hp), CD.shield > 0);
            // The hp text follows only the monster the hero is currently targeting.
            if (heroTargetIdx == CD.vIdx) {
                HpTxtBarSet(1);
            }
        }
    }

    private void ShieldAdd(final CreatureData CD, final long setShieldAdd) {
        // The state is captured before adding so the layout colour changes only when the shield
        // crosses between zero and positive, in either direction.
        boolean shieldState = CD.shield > 0;
        CD.shield += setShieldAdd;
        if (CD.team == 0) {
            if (shieldState != CD.shield > 0) { // shield 상태가 변화시 hp layout 색 변경
                SetV_BackgroundColor(heroHpLayout[CD.vIdx], CD.shield > 0 ? RGBHex("#99acbf") : Color.BLACK);
            }
            if (CD.no == 1) {
                SetT_HTxt(creatureShield_Txtv[0], ValueOutput(CD.shield, 3));
            }
        } else if (CD.team == -1) {
            if (shieldState != CD.shield > 0) { // shield 상태가 변화시 hp layout 색 변경
                SetV_BackgroundColor(soulHpLayout[CD.vIdx], CD.shield > 0 ? RGBHex("#99acbf") : Color.BLACK);
            }
        } else {
            if (shieldState != CD.shield > 0) { // shield 상태가 변화시 hp layout 색 변경
                SetV_BackgroundColor(monHpLayout[CD.vIdx], CD.shield > 0 ? RGBHex("#99acbf") : Color.BLACK);
            }
            if (CD.vIdx == heroTargetIdx) {
                SetT_HTxt(creatureShield_Txtv[1], ValueOutput(CD.shield, 3));
            }
        }
    }

    private void TeleportAttack(final int cardCurNo) {
        int minDistMonIdx = -1;
        // There are 20 monster slots. no > 0 marks an occupied slot and hp > 0 a living one.
        for (int i = 0; i < 20; i++) {
            if (CD__mon[i].no > 0) {
                if (CD__mon[i].hp > 0) {
                    // A target must be strictly ahead and within cardPower2, inclusive. For
                    // example, hero dist 1000 with dir 1 and power 300 covers 1001 to 1300.
                    if ((CD__hero[0].dir == 1 && CD__hero[0].dist < CD__mon[i].dist && CD__hero[0].dist + DB.cardPower2[cardCurNo] >= CD__mon[i].dist) // dpower 상대 거리 이내로 teleport attack
                            || (CD__hero[0].dir == -1 && CD__hero[0].dist > CD__mon[i].dist && CD__hero[0].dist - DB.cardPower2[cardCurNo] <= CD__mon[i].dist)) {
                        // This keeps the nearest monster in the facing direction. On a tie the
                        // lower index stays.
                        if (minDistMonIdx == -1 || (CD__hero[0].dir == 1 && CD__mon[i].dist < CD__mon[minDistMonIdx].dist) || (CD__hero[0].dir == -1 && CD__mon[i].dist > CD__mon[minDistMonIdx].dist)) {
                            minDistMonIdx = i; // 몬스터와의 거리가 가장 짧은 몬스터를 타겟
                        }
                    }
                }
            }
        }

        // If no monster qualifies, neither the skill setup nor the attack happens.
        if (minDistMonIdx > -1) {
            SkillAtkSet(cardCurNo);
            AtkToMon(CD__hero[0], minDistMonIdx);
        }
    }

    private void CreatureAnimation(final CreatureData CD) {
        ImageView creature_Imgv;
        if (CD.team == 0) {
            creature_Imgv = hero_Imgv[CD.vIdx];
        } else if (CD.team == -1) {
            creature_Imgv = soul_Imgv[CD.vIdx];
        } else {
            creature_Imgv = mon_Imgv[CD.vIdx];
        }
        if (CD.action != CD.preaction) {
            if (CD.team == 0) {
                if (CD.action == 1) { // idle 또는 attack -> walk
                    HeroAni_Walk(CD);
                } else if (CD.action == 2) {
                    HeroAni_Atk(CD);
                }
            } else if (CD.team == -1) {
                if (CD.action == 1) { // idle 또는 attack -> walk
                    SoulAni_Walk(CD);
                } else if (CD.action == 2) {
                    SoulAni_Atk(CD);
                }
            } else {
                if (CD.action == 1) { // idle 또는 attack -> walk
                    MonAni_Walk(CD);
                } else if (CD.action == 2) {
                    MonAni_Atk(CD);
                }
            }
            CD.preaction = CD.action;
        } else if (FloorCom(CD.dist) != FloorCom(CD.predist)) { // 층 변경 시
            // Even floors keep the facing sign and odd floors invert it, so the scale is dir times
            // ±1. For example dir 1 on floor 3 gives -1.
            SetI_Scale(creature_Imgv, CD.dir * (FloorCom(CD.dist) % 2 == 0 ? 1 : -1));
            if (CD.team == 0 && CD.no == 1) {
                SetI_Scale(weapon_Imgv, CD.dir * (FloorCom(CD.dist) % 2 == 0 ? 1 : -1));
                if (camFixOn == 1 && CD.hp > 0) {
                    dungeon_Scroll.smoothScrollTo(0, (int) Coor_Y(CD__hero[0].y - 360.0F));
                }
                // cardRefillFloor only ever grows, so returning to a floor already reached, or
                // moving with dir -1, never refills.
                if (CD.dir == 1 && CD.hp > 0 && cardRefillFloor < FloorCom(CD.dist)) { // 새 층에 처음 도달하면 카드 리필
                    cardRefillFloor = FloorCom(CD.dist);
                    CardRefill(3);
                }
            }
        } else if (CD.dir != CD.predir) { // 방향 변경 시
            if (CD.dir == 1) {
                SetI_Scale(creature_Imgv, FloorCom(CD.dist) % 2 == 0 ? 1 : -1);
                if (CD.team == 0 && CD.no == 1) {
                    SetI_Scale(weapon_Imgv, FloorCom(CD.dist) % 2 == 0 ? 1 : -1);
                }
            } else {
                SetI_Scale(creature_Imgv, FloorCom(CD.dist) % 2 == 0 ? -1 : 1);
                if (CD.team == 0 && CD.no == 1) {
                    SetI_Scale(weapon_Imgv, FloorCom(CD.dist) % 2 == 0 ? -1 : 1);
                }
            }
            CD.predir = CD.dir;
        }
    }

    private int FloorCom(final float setDist) {
        // The cast applies to setDist before the division, so the result truncates toward zero.
        // For example 1000 gives 2 and 479.9 gives 0, and anything from -479 to 479 is floor 0.
        return (int) setDist / 480; // dist를 480 단위로 나눈 층수
    }

    private void HeroAni_Walk(final CreatureData CD) {
        CD.animing = true;

        ani_Hero = new AnimationDrawable();

        if (CD.no == 1) { // hero 무기 walk
            ani_Weapon = new AnimationDrawable();
            // skinWpnCurNo 0 means no weapon skin, so the equipped weapon's frames are used.
            ani_Weapon.addFrame(SetImg(skinWpnCurNo == 0 ? DI.wpnWalkAniImg[wpnCurNo][1] : DI.skinWpnWalkAniImg[skinWpnCurNo][1]), 150);
            ani_Weapon.addFrame(SetImg(skinWpnCurNo == 0 ? DI.wpnWalkAniImg[wpnCurNo][2] : DI.skinWpnWalkAniImg[skinWpnCurNo][2]), 150);
            ani_Weapon.addFrame(SetImg(skinWpnCurNo == 0 ? DI.wpnWalkAniImg[wpnCurNo][1] : DI.skinWpnWalkAniImg[skinWpnCurNo][1]), 150);
            ani_Weapon.addFrame(SetImg(skinWpnCurNo == 0 ? DI.wpnWalkAniImg[wpnCurNo][0] : DI.skinWpnWalkAniImg[skinWpnCurNo][0]), 150);
            AniRepeatCount(ani_Weapon, 0);
            AniStart(ani_Weapon, weapon_Imgv);

            if (skinCurNo == 0) {
                // A hero with hp at 0 or below plays the return frames instead of walking. The
                // sequence 1, 2, 1, 0 at 150 ms each loops every 600 ms.
                ani_Hero.addFrame(SetImg(CD.hp > 0 ? DI.swmaWalkAniImg[armCurNo][1] : DI.swmaReturnAniImg[armCurNo][1]), 150);
                ani_Hero.addFrame(SetImg(CD.hp > 0 ? DI.swmaWalkAniImg[armCurNo][2] : DI.swmaReturnAniImg[armCurNo][2]), 150);
                ani_Hero.addFrame(SetImg(CD.hp > 0 ? DI.swmaWalkAniImg[armCurNo][1] : DI.swmaReturnAniImg[armCurNo][1]), 150);
                ani_Hero.addFrame(SetImg(CD.hp > 0 ? DI.swmaWalkAniImg[armCurNo][0] : DI.swmaReturnAniImg[armCurNo][0]), 150);
            } else {
                ani_Hero.addFrame(SetImg(CD.hp > 0 ? DI.skinWalkAniImg[skinCurNo][1] : DI.skinReturnAniImg[skinCurNo][1]), 150);
                ani_Hero.addFrame(SetImg(CD.hp > 0 ? DI.skinWalkAniImg[skinCurNo][2] : DI.skinReturnAniImg[skinCurNo][2]), 150);
                ani_Hero.addFrame(SetImg(CD.hp > 0 ? DI.skinWalkAniImg[skinCurNo][1] : DI.skinReturnAniImg[skinCurNo][1]), 150);
                ani_Hero.addFrame(SetImg(CD.hp > 0 ? DI.skinWalkAniImg[skinCurNo][0] : DI.skinReturnAniImg[skinCurNo][0]), 150);
            }
        } else {
            ani_Hero.addFrame(SetImg(CD.hp > 0 ? DC.heroWalkAniImg[CD.no][1] : DC.heroReturnAniImg[CD.no][1]), 150);
            ani_Hero.addFrame(SetImg(CD.hp > 0 ? DC.heroWalkAniImg[CD.no][2] : DC.heroReturnAniImg[CD.no][2]), 150);
            ani_Hero.addFrame(SetImg(CD.hp > 0 ? DC.heroWalkAniImg[CD.no][1] : DC.heroReturnAniImg[CD.no][1]), 150);
            ani_Hero.addFrame(SetImg(CD.hp > 0 ? DC.heroWalkAniImg[CD.no][0] : DC.heroReturnAniImg[CD.no][0]), 150);
        }
        AniRepeatCount(ani_Hero, 0);
        AniStart(ani_Hero, hero_Imgv[CD.vIdx]);
    }

    private void HeroAni_Atk(final CreatureData CD) {
        CD.animing = true;

        ani_Hero = new AnimationDrawable();

        if (CD.no == 1) {
            ani_Weapon = new AnimationDrawable();
            // The first frame lasts heroAtkHitSec times 20 ms. For example 10 gives 200 ms.
            ani_Weapon.addFrame(SetImg(skinWpnCurNo == 0 ? DI.wpnAtkAniImg[wpnCurNo][0] : DI.skinWpnAtkAniImg[skinWpnCurNo][0]), DC.heroAtkHitSec[CD.no] * 20);
            ani_Weapon.addFrame(SetImg(skinWpnCurNo == 0 ? DI.wpnAtkAniImg[wpnCurNo][1] : DI.skinWpnAtkAniImg[skinWpnCurNo][1]), 75);
            ani_Weapon.addFrame(SetImg(skinWpnCurNo == 0 ? DI.wpnAtkAniImg[wpnCurNo][2] : DI.skinWpnAtkAniImg[skinWpnCurNo][2]), 75);
            ani_Weapon.addFrame(SetImg(skinWpnCurNo == 0 ? DI.wpnAtkAniImg[wpnCurNo][3] : DI.skinWpnAtkAniImg[skinWpnCurNo][3]), 850);
            AniRepeatCount(ani_Weapon, 0);
            AniStart(ani_Weapon, weapon_Imgv);

            if (skinCurNo == 0) {
                ani_Hero.addFrame(SetImg(DI.swmaAtkAniImg[armCurNo][0]), DC.heroAtkHitSec[CD.no] * 20);
                // With only two images there are no middle frames, and the divisor length - 2
                // would be 0. The second image then holds for 1000 ms, the same as 150 + 850 in
                // the general case.
                if (DI.swmaAtkAniImg[armCurNo].length == 2) {
                    ani_Hero.addFrame(SetImg(DI.swmaAtkAniImg[armCurNo][1]), 1000);
                } else {
                    for (int i = 1; i < DI.swmaAtkAniImg[armCurNo].length - 1; i++) {
                        // The middle frames share 150 ms by integer division. For example 4 images
                        // leave 2 middle frames of 75 ms each.
                        ani_Hero.addFrame(SetImg(DI.swmaAtkAniImg[armCurNo][i]), 150 / (DI.swmaAtkAniImg[armCurNo].length - 2));
                    }
                    ani_Hero.addFrame(SetImg(DI.swmaAtkAniImg[armCurNo][DI.swmaAtkAniImg[armCurNo].length - 1]), 850);
                }
            } else {
                ani_Hero.addFrame(SetImg(DI.skinAtkAniImg[skinCurNo][0]), DC.heroAtkHitSec[CD.no] * 20);
                if (DI.skinAtkAniImg[skinCurNo].length == 2) {
                    ani_Hero.addFrame(SetImg(DI.skinAtkAniImg[skinCurNo][1]), 1000);
                } else {
                    for (int i = 1; i < DI.skinAtkAniImg[skinCurNo].length - 1; i++) {
                        ani_Hero.addFrame(SetImg(DI.skinAtkAniImg[skinCurNo][i]), 150 / (DI.skinAtkAniImg[skinCurNo].length - 2));
                    }
                    ani_Hero.addFrame(SetImg(DI.skinAtkAniImg[skinCurNo][DI.skinAtkAniImg[skinCurNo].length - 1]), 850);
                }
            }
        } else {
            ani_Hero.addFrame(SetImg(DC.heroAtkAniImg[CD.no][0]), DC.heroAtkHitSec[CD.no] * 20);
            // When there are only two images this loop does not run, so the division is never
            // evaluated.
            for (int i = 1; i < DC.heroAtkAniImg[CD.no].length - 1; i++) {
                ani_Hero.addFrame(SetImg(DC.heroAtkAniImg[CD.no][i]), 150 / (DC.heroAtkAniImg[CD.no].length - 2));
            }
            ani_Hero.addFrame(SetImg(DC.heroAtkAniImg[CD.no][DC.heroAtkAniImg[CD.no].length - 1]), 850);
        }
        AniRepeatCount(ani_Hero, 0);
        AniStart(ani_Hero, hero_Imgv[CD.vIdx]);
    }

    int[] heroEffTurn; // hero 스킬 attack image에 대한 turn.

    private void HeroEffAni(final CreatureData CD, final int skillNo) {
        long totalDurSec = 0;
        // Each hero has two effect image slots, vIdx and vIdx + 4, picked by its turn flag. For
        // example vIdx 2 with turn 1 uses slot 6. A new effect can then start while the previous
        // one is still fading out.
        int HA_idx = CD.vIdx + heroEffTurn[CD.vIdx] * 4;
        // vIdx : turn -> 0~3 : 0, 4~7 : 1

        SetV_WHXYV(heroEff_Imgv[HA_idx], Size_X(DB.skillEffAniSize[skillNo][0]), Size_Y(DB.skillEffAniSize[skillNo][1]),
                Coor_X(DB.skillEffAniSize[skillNo][2]), Coor_Y(DB.skillEffAniSize[skillNo][3]));
        SetV_Alpha(heroEff_Imgv[HA_idx], DB.skillEffAlpha[skillNo]);

        ani_HeroEff = new AnimationDrawable();
        for (int i = 0; i < DB.skillEffAniImg[skillNo].length; i++) {
            ani_HeroEff.addFrame(SetImg(DB.skillEffAniImg[skillNo][i]), DB.skillEffAniDur[skillNo][i]);
            totalDurSec += DB.skillEffAniDur[skillNo][i];
        }
        // The empty frame goes last so the view ends on a blank image. Its duration is 0, so
        // totalDurSec covers only the effect frames.
        ani_HeroEff.addFrame(SetImg(R.drawable.s2_empty), 0);

        AniRepeatCount(ani_HeroEff, 1);
        AniStart(ani_HeroEff, heroEff_Imgv[HA_idx]);

        // Counts the runs still pending on this slot. The delayed callback hides the view only
        // when the last pending run ends, so a slot reused early is not blanked by the older
        // callback.
        heroEffPlayed[HA_idx]++;
        HeroEffAni_Delay(HA_idx, totalDurSec);

        // Flipped after use, so consecutive effects of the same hero alternate between its two
        // slots.
        heroEffTurn[CD.vIdx] = heroEffTurn[CD.vIdx] == 0 ? 1 : 0;
    }

    private void HeroEffAni_Delay(final int HA_idx, long totalDurSec) {
        appHandler.postDelayed(new Runnable() {
            public void run() {
                heroEffPlayed[HA_idx]--;
                if (heroEffPlayed[HA_idx] == 0) {
                    SetV_Visible(heroEff_Imgv[HA_idx], false);
                }
            }
        }, totalDurSec);
    }
}

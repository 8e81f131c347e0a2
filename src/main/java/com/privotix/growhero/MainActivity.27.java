package com.privotix.growhero;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Stage DS;
    Database_Item DI;
    Database_Creature DC;

    CreatureData[] CD__hero, CD__mon, CD__soul;

    AnimationDrawable ani_Finger, ani_AutoBtn, ani_GemBuffBtn, ani_Necro, ani_ReportBtn;
    AnimationDrawable ani_GemBtn;
    AnimationDrawable ani_QuickEleUpBtn;

    TextView[] menuScrollItem_Txtv;
    FrameLayout[] heroLayout, monLayout, soulLayout;
    FrameLayout necroBarLayout, chaosgateLayout;

    ImageView markBoss_Imgv, autoSummonBtn_Imgv, reportBtn_Imgv, gemUseBtn_Imgv, gemShopBtn_Imgv, weapon_Imgv;
    ImageView[] menuScrollItemBtn_Imgv, cardItemBtn_Imgv, hero_Imgv, mon_Imgv, soul_Imgv;
    ProgressBar[] menuScrollItem_Bar, heroHp_Bar;
    ProgressBar necro_Bar;

    TextView necroHp_Txtv, chaosgateHp_Txtv;
    ImageView necro_Imgv, chaosgateDefEff_Imgv, necroDefEff_Imgv;

    ScrollView dungeon_Scroll;

    SoundPool battleSP;

    int[] heroState, scene, skinLv, armLv, libSkin, libArm, selectNo;
    int categoryNo, bossIdx, reviveTimer, quickBtnNo, camFixOn, floorNo, stageCurNo, dunCurNo;
    int necroAniTimer, summonCurSlot, liveSoundNo;

    long necroHp, chaosgateHp;

    float backdist;

    private void ArmAdd(int no) {
        // Only the first acquisition does anything. Owning the armor already (level above 0) skips
        // the whole method.
        if (armLv[no] == 0) {
            armLv[no] = 1;
            ArmorShdSet();
            boolean newequip = false, newskin = false;
            if (libArm[no] == 0) {
                // The library entry becomes 2 for armor whose max level is 1, and 1 otherwise. An
                // existing nonzero entry is kept.
                libArm[no] = (DI.armMaxLv[no] == 1 ? 2 : 1);
                newequip = true;
            }
            // Also grants the armor's linked skin if it isn't owned yet.
            if (skinLv[DI.armSkinNo[no]] == 0) {
                skinLv[DI.armSkinNo[no]] = 1;
                if (libSkin[DI.armSkinNo[no]] == 0) libSkin[DI.armSkinNo[no]] = 1;
                newskin = true;
            }
            // When an armor list is open, rebuild the whole scroll. Otherwise patch only visible
            // rows and record the item through NewGetSet.
            if (scene[1] == 1 && scene[2] == 2 && categoryNo == 2) {
                MenuClear_Scroll();
                StatsArmScrollSet(selectNo[0]);
            } else if (scene[1] == 1 && scene[2] == 11 && categoryNo == 1) {
                MenuClear_Scroll();
                ForgeArmScrollSet(selectNo[1]);
            } else {
                if (scene[1] == 1 && scene[2] == 4 && newequip) {
                    if (categoryNo == 0 && DI.armMaxLv[no] == 1) {
                        int max = SelectMaxLib(5);
                        int get = SelectCurLib(5, 3);
                        int newNum = SelectCurLib(5, 2);
                        // Shows owned/max with the new count in brackets, e.g. "12/40 (3)".
                        SetBarCur(menuScrollItem_Bar[7], BarCurCom(max, get));
                        SetT_Txt(menuScrollItem_Txtv[8], get + "/" + max + (newNum > 0 ? " (" + newNum + ")" : ""));
                    } else if (categoryNo == 5) {
                        int i = MenuScrollViewIdxCom(no);
                        // -1 means the row for this armor is not in the scroll.
                        if (i != -1) {
                            SetI_Bmp(menuScrollItemBtn_Imgv[i], MenuLibFrmImg(no, 0));
                            if (DI.armMaxLv[no] == 1) SetT_Color(menuScrollItem_Txtv[i], Color.WHITE);
                        }
                    }
                } else if (scene[1] == 1 && scene[2] == 2 && categoryNo == 5 && selectNo[1] == 0 && newskin) {
                    MenuClear_Scroll();
                    StatsSkinScrollSet(selectNo[0]);
                }
                NewGetSet(5, no, armLv[no]);
            }
            AlarmTxtOn_EquipLv(DI.armFrmImg[no], armLv[no]);
        }
    }

    private void HeroRestart() {
        SetV_Visible(necroBarLayout, false);
        necroHp = NecroMaxHpCom();
        if (StageOn()) {
            SetBarMax(necro_Bar, BarMaxCom(StageReviveMaxTimeCom()));
            SetBarCur(necro_Bar, BarCurCom(StageReviveMaxTimeCom(), reviveTimer));
            SetT_Color(necroHp_Txtv, Color.WHITE);
            SetT_Txt(necroHp_Txtv, ValueCommaOutput(necroHp) + "/" + ValueCommaOutput(necroHp));
            chaosgateHp = ChaosgateMaxHpCom(dunCurNo, stageCurNo);
            SetT_Color(chaosgateHp_Txtv, Color.WHITE);
            SetT_Txt(chaosgateHp_Txtv, ValueCommaOutput(chaosgateHp) + "/" + ValueCommaOutput(chaosgateHp));
            // The gate drops 160 per stage floor. Floor 2 puts the layout at 290 + 320 = 610.
            SetV_XY(chaosgateLayout, Coor_X(260), Coor_Y(290 + DS.StageFloor[dunCurNo][stageCurNo] * 160));
            SetV_XY(chaosgateDefEff_Imgv, Coor_X(240), Coor_Y(390 + DS.StageFloor[dunCurNo][stageCurNo] * 160));
            summonCurSlot = 0;
        }
        NecroAni_Stand();
        SetV_Visible(necroHp_Txtv, StageOn());
        SetV_Visible(necroDefEff_Imgv, false);
        ChaosgateAni();
        SetV_Visible(chaosgateLayout, StageOn());
        SetV_Visible(chaosgateDefEff_Imgv, false);
        for (int z = 0; z < 4; z++) {
            if (CD__hero[z].no > 0) {
                // Heroes in state 2 are fired instead of reset.
                if (heroState[CD__hero[z].no] == 2) {
                    HeroFire(CD__hero[z]);
                    QstGudScoreSet(22, 1, true);
                    ActiveHeroNumSet();
                    if (scene[1] == 0 && scene[2] == 2) BottomHeroInfoTxtSet();
                } else {
                    // Heroes left dead are faded. Restore full alpha before resetting them.
                    if (CD__hero[z].hp <= 0) {
                        SetV_Alpha(hero_Imgv[CD__hero[z].vIdx], 1);
                        if (CD__hero[z].no == 1) SetV_Alpha(weapon_Imgv, 1);
                    }
                    CD__hero[z].floor = floorNo;
                    CD__hero[z].atkTimer = CD__hero[z].atkCurTimer = 0;
                    CD__hero[z].action = CD__hero[z].preaction = 0;
                    CD__hero[z].dir = CD__hero[z].predir = 1;
                    CreatureFullHp(CD__hero[z]);
                    CreatureShd(CD__hero[z]);
                    // Staggers start positions by 5 per slot, from 160 for slot 0 to 175 for slot
                    // 3.
                    CD__hero[z].dist = CD__hero[z].predist = 160 + z * 5; //Init값
                    CD__hero[z].v = DC.heroVelocity[CD__hero[z].no];
                    CD__hero[z].def = DC.heroDefInit[CD__hero[z].no];
                    CD__hero[z].hit = DC.heroHitInit[CD__hero[z].no];
                    CD__hero[z].dod = DC.heroDodInit[CD__hero[z].no];
                    CD__hero[z].cri = DC.heroCriInit[CD__hero[z].no];
                    CD__hero[z].crd = DC.heroCrdInit[CD__hero[z].no];
                    CD__hero[z].crr = DC.heroCrrInit[CD__hero[z].no];
                    CD__hero[z].knockback = 0;
                    CD__hero[z].tgtIdx = -1;
                    if (CD__hero[z].dir == 1) {
                        // Mirroring follows floor parity. With dir 1 the scale is 1 on even floors
                        // and -1 on odd floors; dir -1 is the reverse.
                        SetI_Scale(hero_Imgv[CD__hero[z].vIdx], FloorCom(CD__hero[z].dist) % 2 == 0 ? 1 : -1);
                        if (CD__hero[z].team == 0 && CD__hero[z].no == 1)
                            SetI_Scale(weapon_Imgv, FloorCom(CD__hero[z].dist) % 2 == 0 ? 1 : -1);
                    } else {
                        SetI_Scale(hero_Imgv[CD__hero[z].vIdx], FloorCom(CD__hero[z].dist) % 2 == 0 ? -1 : 1);
                        if (CD__hero[z].team == 0 && CD__hero[z].no == 1) {
                            SetI_Scale(weapon_Imgv, FloorCom(CD__hero[z].dist) % 2 == 0 ? -1 : 1);
                            backdist = 0;
                        }
                    }
                    // In a stage, every hero is reset and then left dead (hp 0, dir -1, half
                    // alpha, no shield). Heroes come back one at a time through HeroRevive.
                    if (StageOn()) {
                        SetV_Alpha(hero_Imgv[CD__hero[z].vIdx], 0.5f);
                        CD__hero[z].hp = 0;
                        CD__hero[z].dir = -1;
                        // Adding the negative of the current shield zeroes it before the HP bar is
                        // redrawn.
                        ShieldAdd(CD__hero[z], -CD__hero[z].shield);
                        SetHpBarCur(heroHp_Bar[CD__hero[z].vIdx], BarCurCom(CD__hero[z].maxHp, CD__hero[z].hp), CD__hero[z].shield > 0);
                        if (CD__hero[z].no == 1) {
                            SetV_Alpha(weapon_Imgv, 0.5f);
                            HpTxtBarSet(0);
                        }
                    }
                }
            }
            // Layouts are shown only for occupied slots outside a stage. In a stage all four stay
            // hidden until revived.
            SetV_Visible(heroLayout[CD__hero[z].vIdx], CD__hero[z].no <= 0 || StageOn() ? false : true);
        }
    }

    private long NecroMaxHpCom() {
        // Twenty times the hero soul HP, computed as a long.
        return SoulHpCom_Hero() * 20L;
    }

    /**
     * Uses dunCurNo and stageCurNo for the monster level. The 20L literal makes the product a
     * long, so a soul HP of 1,500 gives 30,000 without int overflow.
     */
    private long ChaosgateMaxHpCom(int dunNo, int stageNo) {
        return SoulHpCom_Monster(DS.StageMonLv[dunCurNo][stageCurNo]) * 20L;
    }

    private void SoulClear() {
        // Soul slots are fixed at 20, so all soul arrays need at least 20 entries.
        for (int z = 0; z < 20; z++) {
            CD__soul[z].no = 0;
            CD__soul[z].hp = 0;
            CD__soul[z].genTimer = 0;
            CD__soul[z].tgtIdx = -1;
            SetV_Visible(soulLayout[z], false);
            SetI_BmpNull(soul_Imgv[z]);
        }
        SoulNumSet();
    }

    private void MonClear() {
        // Monster slots are fixed at 20, so all monster arrays need at least 20 entries.
        for (int z = 0; z < 20; z++) {
            CD__mon[z].no = 0;
            CD__mon[z].hp = 0;
            CD__mon[z].genTimer = 0;
            CD__mon[z].tgtIdx = -1;
            SetV_Visible(monLayout[z], false);
            SetI_BmpNull(mon_Imgv[z]);
        }
        // -1 means no boss is on the field.
        bossIdx = -1;
        SetV_Visible(markBoss_Imgv, false);
    }

    private void HeroRevive(CreatureData fCD) {
        // Outside a stage the threshold is 0, so a dead hero revives on the first call. Inside a
        // stage the timer must reach StageReviveMaxTimeCom(), and only the hero in the slot picked
        // by SummonCurSlotCom() may revive.
        if (reviveTimer >= (StageOn() ? StageReviveMaxTimeCom() : 0) && (!StageOn() || fCD.vIdx == summonCurSlot)) {
            // Clear the timer so the next death starts a new countdown.
            reviveTimer = 0;
            SetV_Visible(necroBarLayout, false);
            SetV_Visible(heroLayout[fCD.vIdx], true);
            SetV_Alpha(hero_Imgv[fCD.vIdx], 1);
            // Hero 1 also owns the weapon view and the card hand. With camFixOn the view scrolls
            // to 360 above the hero.
            if (fCD.no == 1) {
                SetV_Alpha(weapon_Imgv, 1);
                CardReset();
                if (camFixOn == 1)
                    dungeon_Scroll.smoothScrollTo(0, (int) Coor_Y(CD__hero[0].y - 360));
                CardRefill(2);
            }
            CreatureFullHp(fCD);
            CreatureShd(fCD);
            fCD.action = 0;
            HeroEffAni(fCD, 29);
            NecroAni_Revive();
            SoundPlay(battleSP, liveSoundNo, 0.5f);
            GenKnockBack();
        } else {
            // Hide the hero and play the summon effect only on the first call after death.
            if (GetV_Visible(heroLayout[fCD.vIdx])) {
                SetV_Visible(heroLayout[fCD.vIdx], false);
                SummonEffAni();
            }
            // A reviveTimer of 0 means no countdown is running. Bumping it to 1 starts one, so the
            // bar is shown and the summon slot is chosen once per countdown rather than on every
            // call.
            if (reviveTimer == 0) {
                reviveTimer++;
                SetV_Visible(necroBarLayout, true);
                summonCurSlot = SummonCurSlotCom();
            }
            fCD.dir = -1;
        }
    }

    // First hidden hero slot, or slot 0 when all are visible
    private int SummonCurSlotCom() {
        for (int i = 0; i < 4; i++)
            if (!GetV_Visible(heroLayout[i]))
                return i;
        return 0;
    }

    private void NecroAni_Stand() {
        ani_Necro = new AnimationDrawable();
        ani_Necro.addFrame(SetImg(R.drawable.s2_hero000_s0), 500);
        ani_Necro.addFrame(SetImg(R.drawable.s2_hero000_s4), 500);
        AniRepeatCount(ani_Necro, 0);
        AniStart(ani_Necro, necro_Imgv);
    }

    private void NecroAni_Die() {
        ani_Necro = new AnimationDrawable();
        ani_Necro.addFrame(SetImg(R.drawable.s2_hero000_d0), 500);
        ani_Necro.addFrame(SetImg(R.drawable.s2_hero000_d1), 500);
        AniRepeatCount(ani_Necro, 0);
        AniStart(ani_Necro, necro_Imgv);
    }

    private void NecroAni_Revive() {
        necroAniTimer = 0;
        ani_Necro = new AnimationDrawable();
        // Four frames run 350 ms and end on s0, the same frame the stand animation starts with.
        ani_Necro.addFrame(SetImg(R.drawable.s2_hero000_s1), 50);
        ani_Necro.addFrame(SetImg(R.drawable.s2_hero000_s2), 200);
        ani_Necro.addFrame(SetImg(R.drawable.s2_hero000_s3), 50);
        ani_Necro.addFrame(SetImg(R.drawable.s2_hero000_s0), 50);
        AniRepeatCount(ani_Necro, 1);
        AniStart(ani_Necro, necro_Imgv);
    }

    private void AutoBtnAni() {
        ani_AutoBtn = new AnimationDrawable();
        for (int z = 0; z < DB.autoCardBtnAni_Img.length; z++)
            ani_AutoBtn.addFrame(SetImg(DB.autoCardBtnAni_Img[z]), DB.autoCardBtnAni_Dur[z]);
        AniRepeatCount(ani_AutoBtn, 0);
        AniStart(ani_AutoBtn, autoSummonBtn_Imgv);
    }

    private void GemBuffBtnAni() {
        ani_GemBuffBtn = new AnimationDrawable();
        for (int z = 0; z < DB.gemBuffBtnAni_Img.length; z++)
            ani_GemBuffBtn.addFrame(SetImg(DB.gemBuffBtnAni_Img[z]), 75);
        AniRepeatCount(ani_GemBuffBtn, 1);
        AniStart(ani_GemBuffBtn, gemUseBtn_Imgv);
    }

    private void ReportBtnAni() {
        ani_ReportBtn = new AnimationDrawable();
        for (int z = 0; z < DB.reportBtnAni_Img.length; z++)
            ani_ReportBtn.addFrame(SetImg(DB.reportBtnAni_Img[z]), DB.reportBtnAni_Dur[z]);
        AniRepeatCount(ani_ReportBtn, 0);
        AniStart(ani_ReportBtn, reportBtn_Imgv);
    }

    private void GemBtnAni() {
        ani_GemBtn = new AnimationDrawable();
        // Five passes over the frames at 50 ms each. Six images give 30 frames, 1.5 s in all.
        for (int y = 0; y < 5; y++)
            for (int z = 0; z < DB.gemShopBtnAni_Img.length; z++)
                ani_GemBtn.addFrame(SetImg(DB.gemShopBtnAni_Img[z]), 50);
        AniRepeatCount(ani_GemBtn, 1);
        AniStart(ani_GemBtn, gemShopBtn_Imgv);
    }

    private void FingerAni(ImageView imgv) {
        ani_Finger = new AnimationDrawable();
        ani_Finger.addFrame(SetImg(R.drawable.s2_clickhand01), 100);
        ani_Finger.addFrame(SetImg(R.drawable.s2_clickhand02), 100);
        ani_Finger.addFrame(SetImg(R.drawable.s2_clickhand03), 100);
        ani_Finger.addFrame(SetImg(R.drawable.s2_clickhand02), 100);
        AniRepeatCount(ani_Finger, 0);
        AniStart(ani_Finger, imgv);
    }

    private void QuickBtnAni(int no) {
        ani_QuickEleUpBtn = new AnimationDrawable();
        // no 1 uses the elevator frames; any other value uses the forge frames. Five frames of 30
        // ms each.
        ani_QuickEleUpBtn.addFrame(SetImg(no == 1 ? R.drawable.s2_minielevatorbtn02 : R.drawable.s2_miniforgebtn02), 30);
        ani_QuickEleUpBtn.addFrame(SetImg(no == 1 ? R.drawable.s2_minielevatorbtn03 : R.drawable.s2_miniforgebtn03), 30);
        ani_QuickEleUpBtn.addFrame(SetImg(no == 1 ? R.drawable.s2_minielevatorbtn04 : R.drawable.s2_miniforgebtn04), 30);
        ani_QuickEleUpBtn.addFrame(SetImg(no == 1 ? R.drawable.s2_minielevatorbtn05 : R.drawable.s2_miniforgebtn05), 30);
        ani_QuickEleUpBtn.addFrame(SetImg(no == 1 ? R.drawable.s2_minielevatorbtn : R.drawable.s2_miniforgebtn), 30);
        AniRepeatCount(ani_QuickEleUpBtn, 1);
        AniStart(ani_QuickEleUpBtn, cardItemBtn_Imgv[7]);
    }

    private void QuickBtnSet(int i) {
        // Values of 2 and up are ignored while quickBtnNo is 1 or while scene 1/11 is open.
        if (quickBtnNo == 1 && i >= 2) {
        } else if (scene[1] == 1 && scene[2] == 11 && i >= 2) {
        } else {
            quickBtnNo = i;
            // Both sizes end at x 480: 440 + 40 when shown, 476 + 4 when collapsed.
            SetV_WHXY(cardItemBtn_Imgv[7], Size_X(quickBtnNo > 0 ? 40 : 4), Size_Y(40), Coor_X(quickBtnNo > 0 ? 440 : 476), Coor_Y(90));
            SetV_Visible(cardItemBtn_Imgv[7], !StageOn());
            if (quickBtnNo > 0) QuickBtnAni(quickBtnNo);
            else SetI_Bmp(cardItemBtn_Imgv[7], R.drawable.s2_40x40closedrightbtn);
        }
    }
}

package com.privotix.growhero;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    // Layout
    private AdView bannerView;

    // Stage
    int dunCurNo, stageCurNo;
    int reviveTimer;

    // Temp
    int[] iabReady;
    int[] cashBuyNum;
    long necroHp, chaosgateHp;
    boolean gameOn;
    int categoryNo;

    // In-game Object
    ImageView[] mon_Imgv, skillEff_Imgv, menuScrollItemBtn_Imgv;
    TextView[] menuScrollItem_Txtv;
    FrameLayout[] monLayout, monHpLayout, soulLayout, soulHpLayout, heroHpLayout, heroLayout;
    ProgressBar[] soulHp_Bar, monHp_Bar, heroHp_Bar;
    ImageView chaosgate_Imgv, necro_Imgv, markBoss_Imgv, necroEff_Imgv, chaosgateDefEff_Imgv, necroDefEff_Imgv;
    FrameLayout chaosgateLayout;
    TextView chaosgateHp_Txtv;
    FrameLayout necroBarLayout;
    ProgressBar necro_Bar;
    TextView necroHp_Txtv;
    ImageView[] hero_Imgv, heroEff_Imgv, soul_Imgv;
    ImageView weapon_Imgv, mark1p_Imgv;

    // Position, Size
    int bossIdx;

    // Ratio
    float ratio_Y, screenPadY;
    int bannerY;
    float bannerCurY;

    // Data
    CreatureData[] CD__soul, CD__mon, CD__hero;
    int[] scene;
    Database_Main DB;
    Database_Stage DS;

    // Creature
    private void Creature_Resol() {

        // Necro
        SetV_WHXY(necro_Imgv, Size_X(80), Size_Y(100), Coor_X(60), Coor_Y(300));
        SetB_WHXY(necroBarLayout, Size_X(42), Size_Y(5), Coor_X(79), Coor_Y(409));
        SetB_WHXY(necro_Bar, Size_X(40), Size_Y(3), Coor_X(1), Coor_Y(1));
        SetV_WHXY(necroHp_Txtv, Size_X(160), Size_Y(20), Coor_X(20), Coor_Y(300));
        SetT_Size(necroHp_Txtv, 16);
        SetT_Shadow(necroHp_Txtv, 1, Coor_X(2), Coor_Y(2), Color.BLACK);
        SetV_WHXY(necroDefEff_Imgv, Size_X(180), Size_Y(20), Coor_X(60), Coor_Y(380));
        SetV_WHXY(necroEff_Imgv, Size_X(DB.skillEffAniSize[29][0]), Size_Y(DB.skillEffAniSize[29][1]), Coor_X(88 - DB.skillEffAniSize[29][2]), Coor_Y(320 - DB.skillEffAniSize[29][3]));

        // Chaos Gate
        SetV_WHXY(chaosgateLayout, Size_X(160), Size_Y(120), Coor_X(260), Coor_Y(290 + DS.StageFloor[dunCurNo][stageCurNo] * 160));
        SetV_WHXY(chaosgate_Imgv, Size_X(100), Size_Y(120), Coor_X(30), 0);
        SetV_WHXY(chaosgateHp_Txtv, Size_X(160), Size_Y(20), 0, Coor_Y(0));
        SetT_Size(chaosgateHp_Txtv, 16);
        SetT_Shadow(chaosgateHp_Txtv, 1, Coor_X(2), Coor_Y(2), Color.BLACK);
        // This uses the same per-floor shift as the gate layout, starting 100 units lower.
        SetV_WHXY(chaosgateDefEff_Imgv, Size_X(180), Size_Y(20), Coor_X(240), Coor_Y(390 + DS.StageFloor[dunCurNo][stageCurNo] * 160));

        for (int i = 0; i < 4; i++) {
            SetV_WHXY(heroLayout[i], Size_X(144), Size_Y(100), Coor_X(CD__hero[i].x), Coor_Y(CD__hero[i].y));
            SetV_WH(hero_Imgv[i], Size_X(144), Size_Y(80));
            // A 42x5 black frame holds the 40x3 bar at 1,1, leaving a 1-unit border. It is centred
            // on the 144-wide sprite: (144 - 42) / 2 = 51.
            SetV_WHXY(heroHpLayout[i], Size_X(42), Size_Y(5), Coor_X(51), Coor_Y(89));
            SetB_WHXY(heroHp_Bar[i], Size_X(40), Size_Y(3), Coor_X(1), Coor_Y(1));
        }
        SetV_WHXY(mark1p_Imgv, Size_X(14), Size_Y(13), Coor_X(37), Coor_Y(85));

        SetV_WH(weapon_Imgv, Size_X(144), Size_Y(80));

        // Soul
        for (int i = 0; i < 20; i++) {
            SetV_WHXY(soulLayout[i], Size_X(144), Size_Y(100), Coor_X(CD__soul[i].x), Coor_Y(CD__soul[i].y));
            SetV_WH(soul_Imgv[i], Size_X(144), Size_Y(80));
            SetV_WHXY(soulHpLayout[i], Size_X(42), Size_Y(5), Coor_X(51), Coor_Y(89));
            SetB_WHXY(soulHp_Bar[i], Size_X(40), Size_Y(3), Coor_X(1), Coor_Y(1));
        }

        // Monster
        for (int i = 0; i < 20; i++) {
            // The layout is 31 units wider and 20 taller than a normal 144x80 sprite, and is
            // shifted left by 15.5 (half of 31) and up by 20. A normal monster image therefore
            // lands at the same screen spot as a hero or soul with the same x/y.
            SetV_WHXY(monLayout[i], Size_X(175), Size_Y(120), Coor_X(CD__mon[i].x - 15.5f), Coor_Y(CD__mon[i].y - 20));
            // Only the monster at bossIdx fills the whole 175x100 from 0,0. Every other monster
            // keeps 144x80 at the 15.5,20 offset.
            SetV_WHXY(mon_Imgv[i], Size_X(BossBigModeOn(i) ? 175 : 144), Size_Y(BossBigModeOn(i) ? 100 : 80), Coor_X(BossBigModeOn(i) ? 0 : 15.5f), Coor_Y(BossBigModeOn(i) ? 0 : 20));
            // 66.5 = 51 + 15.5 and 109 = 89 + 20, so this bar lines up with the hero and soul bars
            // once the layout shift is removed.
            SetV_WHXY(monHpLayout[i], Size_X(42), Size_Y(5), Coor_X(66.5f), Coor_Y(109));
            SetB_WHXY(monHp_Bar[i], Size_X(40), Size_Y(3), Coor_X(1), Coor_Y(1));

            if (i == bossIdx) {
                // The boss mark uses the same 37,85 offset as mark1p, taken from the boss's raw
                // coordinates.
                SetV_XY(markBoss_Imgv, Coor_X(CD__mon[bossIdx].x + 37), Coor_Y(CD__mon[bossIdx].y + 85));
            }
        }
        SetV_WH(markBoss_Imgv, Size_X(14), Size_Y(13));
    }

    /**
     * True only for the boss slot. When bossIdx is -1, no monster is drawn large.
     */
    private boolean BossBigModeOn(int b) {
        return bossIdx == b;
    }

    // Hero
    private void HeroInit() {

        // Necro
        SetV_Visible(necro_Imgv, true);
        if (StageOn() && necroHp <= 0) {
            NecroAni_Die();
        } else {
            NecroAni_Stand();
        }
        SetV_Visible(necroEff_Imgv, true);
        SetV_BackgroundColor(necroBarLayout, Color.BLACK);
        SetBarMax(necro_Bar, BarMaxCom(StageReviveMaxTimeCom()));
        SetBarCur(necro_Bar, BarCurCom(StageReviveMaxTimeCom(), reviveTimer));
        // The revive bar is shown only while reviveTimer is counting down.
        SetV_Visible(necroBarLayout, reviveTimer > 0);
        SetT_FSCGT(necroHp_Txtv, 0, 16, Color.WHITE, 12,
                ValueCommaOutput(necroHp) + "/" + ValueCommaOutput(NecroMaxHpCom()));
        if (StageOn()) {
            // The HP bands are worked out with integer division. Max 1000 gives cut-offs of 750,
            // 500 and 250. Max 10 gives 6, 4 and 2, because 10 / 4 is 2.
            if (necroHp > NecroMaxHpCom() / 4 * 3) {
                SetT_Color(necroHp_Txtv, Color.WHITE);
                SetV_Visible(necroDefEff_Imgv, false);
            } else if (necroHp > NecroMaxHpCom() / 4 * 2) {
                SetT_Color(necroHp_Txtv, RGBHex("#7570ff"));
                SetV_Visible(necroDefEff_Imgv, false);
            } else if (necroHp > NecroMaxHpCom() / 4) {
                SetT_Color(necroHp_Txtv, RGBHex("#c23dff"));
                SetV_Visible(necroDefEff_Imgv, false);
            } else {
                SetT_Color(necroHp_Txtv, RGBHex("#ff2945"));
                // The fire effect plays only while HP is still above zero. At zero, the die
                // animation chosen above is shown instead.
                if (necroHp > 0) {
                    NecroLowFireAni();
                }
            }
        } else {
            SetV_Visible(necroDefEff_Imgv, false);
        }
        SetV_Alpha(necroDefEff_Imgv, 0.625f);
        SetV_Visible(necroHp_Txtv, StageOn());

        // Chaos Gate
        ChaosgateAni();
        SetV_Alpha(chaosgate_Imgv, 0.625f);
        SetT_FSCGT(chaosgateHp_Txtv, 0, 16, Color.WHITE, 12,
                ValueCommaOutput(chaosgateHp) + "/" + ValueCommaOutput(ChaosgateMaxHpCom(dunCurNo, stageCurNo)));
        if (StageOn()) {
            if (chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4 * 3) {
                SetT_Color(chaosgateHp_Txtv, Color.WHITE);
                SetV_Visible(chaosgateDefEff_Imgv, false);
            } else if (chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4 * 2) {
                SetT_Color(chaosgateHp_Txtv, RGBHex("#7570ff"));
                SetV_Visible(chaosgateDefEff_Imgv, false);
            } else if (chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4) {
                SetT_Color(chaosgateHp_Txtv, RGBHex("#c23dff"));
                SetV_Visible(chaosgateDefEff_Imgv, false);
            } else {
                SetT_Color(chaosgateHp_Txtv, RGBHex("#ff2945"));
                if (chaosgateHp > 0) {
                    GateLowFireAni();
                }
            }
        } else {
            SetV_Visible(chaosgateDefEff_Imgv, false);
        }
        SetV_Alpha(chaosgateDefEff_Imgv, 0.625f);
        // The gate shows only during a stage and only while it has HP left.
        SetV_Visible(chaosgateLayout, StageOn() && chaosgateHp > 0);

        // Hero
        for (int i = 0; i < 4; i++) {
            SetV_Visible(heroEff_Imgv[i], false);
            SetV_Visible(heroEff_Imgv[i + 4], false);
            if (CD__hero[i].no > 0) {
                // This is set whenever any hero slot is filled, so it is applied once per filled
                // slot.
                SetI_Bmp(mark1p_Imgv, R.drawable.s2_mark1p);
                SetV_BackgroundColor(heroHpLayout[i], CD__hero[i].shield > 0 ? RGBHex("#99acbf") : Color.BLACK);
                SetB_Color(heroHp_Bar[i], 0);
                SetBarMax(heroHp_Bar[i], BarMaxCom(CD__hero[i].maxHp));
                SetHpBarCur(heroHp_Bar[i], BarCurCom(CD__hero[i].maxHp, CD__hero[i].hp), CD__hero[i].shield > 0);
                // The sprite's sign flips with each step of FloorCom(dist) and flips again when
                // dir is not 1. For example, dir 1 with an odd floor gives -1.
                SetI_Scale(hero_Imgv[i], ((FloorCom(CD__hero[i].dist)) % 2 == 0 ? 1 : -1) * (CD__hero[i].dir == 1 ? 1 : -1));
                SetV_Alpha(hero_Imgv[i], CD__hero[i].hp <= 0 ? 0.5f : 1.0f);
            }
            // A dead hero stays visible only while beyond distance 160
            SetV_Visible(heroLayout[i], CD__hero[i].no > 0 && (CD__hero[i].hp > 0 || (CD__hero[i].hp <= 0 && CD__hero[i].dist > 160.0f)));
        }
        for (int i = 0; i < 8; i++) {
            SetV_Visible(skillEff_Imgv[i], false);
        }

        // The weapon copies hero 0's facing and dead-alpha so it stays matched to that sprite.
        SetI_Scale(weapon_Imgv, ((FloorCom(CD__hero[0].dist)) % 2 == 0 ? 1 : -1) * (CD__hero[0].dir == 1 ? 1 : -1));
        SetV_Alpha(weapon_Imgv, CD__hero[0].hp <= 0 ? 0.5f : 1.0f);
    }

    private void SoulInit() {
        // Soul
        for (int i = 0; i < 20; i++) {
            SetV_Alpha(soul_Imgv[i], 0.5f);
            if (CD__soul[i].no > 0) {
                SetV_BackgroundColor(soulHpLayout[i], CD__soul[i].shield > 0 ? RGBHex("#99acbf") : Color.BLACK);
                SetB_Color(soulHp_Bar[i], 0);
                SetBarMax(soulHp_Bar[i], BarMaxCom(CD__soul[i].maxHp));
                SetHpBarCur(soulHp_Bar[i], BarCurCom(CD__soul[i].maxHp, CD__soul[i].hp), CD__soul[i].shield > 0);
                SetI_Scale(soul_Imgv[i], ((FloorCom(CD__soul[i].dist)) % 2 == 0 ? 1 : -1) * (CD__soul[i].dir == 1 ? 1 : -1));
            }
            SetV_Visible(soulLayout[i], CD__soul[i].no > 0);
        }
    }

    private void MonInit() {
        // Monster
        boolean isBossSpawned = false;
        for (int i = 0; i < 20; i++) {
            if (CD__mon[i].no > 0) {
                SetV_BackgroundColor(monHpLayout[i], CD__mon[i].shield > 0 ? RGBHex("#99acbf") : Color.BLACK);
                // Monsters pass 1 here, while heroes and souls pass 0.
                SetB_Color(monHp_Bar[i], 1);
                SetBarMax(monHp_Bar[i], BarMaxCom(CD__mon[i].maxHp));
                SetHpBarCur(monHp_Bar[i], BarCurCom(CD__mon[i].maxHp, CD__mon[i].hp), CD__mon[i].shield > 0);
                SetI_Scale(mon_Imgv[i], (FloorCom(CD__mon[i].dist) % 2 == 0 ? 1 : -1) * (CD__mon[i].dir == 1 ? 1 : -1));
                if (i == bossIdx) {
                    isBossSpawned = true;
                }
            }
            SetV_Visible(monLayout[i], CD__mon[i].no > 0);
        }
        // This runs after the whole scan, so bossIdx is cleared only when no live monster sits in
        // the boss slot. The mark below is then hidden.
        if (!isBossSpawned) {
            bossIdx = -1;
        }
        SetI_BmpVisible(markBoss_Imgv, R.drawable.s2_markboss, bossIdx >= 0);
    }

    // App
    private void AppProcess() {

        // Loading over
        if (gameOn) {
            // Resolution is reset on every pass once loading is over, before any scene work.
            ResolutionReset();

            // Main
            if (scene[0] == 2) {
                Process_Iab();
                Process_Offline();
                Process_AllCreature();
                Process_TouchAndHold();
                Process_Talk();

                // Create
                Process_Make();

                Process_Mp();

                // UI
                Process_UI();

                // Time
                Process_BuffTime();
                Process_NewTime();
                Process_StaminaTime();
                Process_SummonTime();
                Process_DispatchTime();
                Process_SkillTime();
                Process_FPS();
                Process_SecondTime();
            }
        }
    }

    private void BannerYSet() {
        int extraBottom = 0;
        if (bannerView.getY() > 0) {
            extraBottom = (int) (bannerView.getY() / ratio_Y);
            // The banner top is turned into layout units before the fixed 740 and the padded
            // height are subtracted.
            bannerY = MaxLmtCom(extraBottom - (740 + (int) MaxLmtCom(screenPadY, 480)), 0);
        } else {
            bannerY = 0;
        }
        // This applies in both branches, so with no positioned banner bannerY ends at -4.
        bannerY -= 4;
    }

    private void Process_Iab() {
        for (int i = 0; i < DB.shopCashItemKindNum; i++) {
            // 1 means a completed purchase, -1 a cancelled one and 0 nothing pending. Every
            // handled branch resets the slot to 0, so each result is applied exactly once.
            if (iabReady[i] != 0) { // Buy & Cancel
                // Ads removal and facilities are one-time items, so the count is set to 1 or 0
                // rather than added to.
                if (DB.shopItemType[3][i] == 0 && DB.shopItemSubNo[3][i] == 0) { // Ads
                    if (iabReady[i] == 1) {
                        cashBuyNum[i] = 1;
                        iabReady[i] = 0;
                        RemoveAdsSet();
                    } else if (iabReady[i] == -1) {
                        cashBuyNum[i] = 0;
                        iabReady[i] = 0;
                        RemoveAdsCancel();
                    }
                } else if (DB.shopItemType[3][i] == 1) { // Gem
                    if (iabReady[i] == 1) {
                        // Gems can be bought repeatedly, so a purchase adds one to the count and a
                        // cancel removes one.
                        cashBuyNum[i]++;
                        iabReady[i] = 0;

                        // Gem
                        GemAdd(DB.shopItemSubNo[3][i]);

                        // Menu
                        if (scene[1] == 1) {
                            if (scene[2] == 6) {
                                // Mark the item as sold out once it can no longer be sold
                                if (categoryNo == 3 && MenuScrollViewIdxCom(i) != -1) {
                                    if (!ShopSellReady(i)) {
                                        // Each visible row owns two views, and index *2+1 is the
                                        // row's second one.
                                        SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(i) * 2 + 1], R.drawable.s2_shoplockbtn);
                                        SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(i) * 2 + 1], SetStr(R.string.en_soldout));
                                    }
                                }
                            }
                        }

                        // Highlight only after the last pending gem purchase is handled
                        boolean isLast = true;
                        // Slot i was already reset above, so this scan finds only later pending
                        // gem purchases.
                        for (int j = i; j < DB.shopCashItemKindNum; j++) {
                            if (iabReady[j] != 0 && DB.shopItemType[3][j] == 1 ) {
                                isLast = false;
                                break;
                            }
                        }
                        if (isLast) {
                            GemRewardClaimedHighlight(DB.shopItemSubNo[3][i]);
                        }
                    } else if (iabReady[i] == -1) {
                        cashBuyNum[i]--;
                        iabReady[i] = 0;
                    }
                } else if (DB.shopItemType[3][i] == 2) { // Facility
                    if (iabReady[i] == 1) {
                        cashBuyNum[i] = 1;
                        iabReady[i] = 0;
                        CeladonLvUpSet(DB.shopItemSubNo[3][i], 1);
                    } else if (iabReady[i] == -1) {
                        cashBuyNum[i] = 0;
                        iabReady[i] = 0;
                        CeladonLvUpCancel(DB.shopItemSubNo[3][i]);
                    }
                }
            }
        }
        // bannerCurY caches the last seen position, so the bottom layout is rebuilt only when the
        // banner actually moves.
        if (bannerView != null && bannerCurY != bannerView.getY()) {
            bannerCurY = bannerView.getY();
            BannerYSet();
            Bottom_Resol();
        }
    }
}

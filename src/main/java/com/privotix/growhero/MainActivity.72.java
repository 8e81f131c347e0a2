package com.privotix.growhero;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements
        View.OnTouchListener {

    Handler appHandler;

    Database_Main DB;
    Database_Creature DC;
    Database_Stage DS;

    int[] scene;

    boolean touchActOn;
    boolean hunting;

    boolean dunDayMode;
    int dunCurNo;
    int stageCurNo;

    long stageTimer;

    long stageGenTimer;
    int reviveTimer;

    int deathNum;
    int summonLevel;
    int mpLevel;
    int soulMp;
    ProgressBar soulMp_Bar;

    int bossGenNum;
    int bossIdx;
    boolean bossOn;

    int heroTargetNo;
    int heroTargetIdx;

    int[] selectNo;
    int[] menuItemNo;

    int startElevatorLv;
    int powerCurLv;
    int powerPoint;
    int powerUsedPP;
    int[] powerupLv;

    long[] merGapTime;
    int[] dunLv;
    int[] dayLv;

    int floorNo;
    int floorClearNo;

    int[] heroState;
    int[] heroPosition;

    int curBgmNo;
    int warningCount;

    int throwInt;
    int throw2Int;
    boolean throwBool;

    TextView[] orb_Txtv;
    TextView[][] dmgHero_Txtv;
    TextView[][] dmgMon_Txtv;

    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;

    ScrollView menu_Scroll;
    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    ImageView[] menuScrollItemBtn_Imgv;
    ImageView[] menuScrollItem_Imgv;
    TextView[] menuScrollItem_Txtv;

    /**
     * Lays out one menu page of hero boards in a 4-column grid. The two digits of tier are two
     * tiers to list, so 12 lists tier 1 and tier 2 heroes. State 0 heroes are never listed, and
     * state 4 heroes are listed only when resetto is true.
     */
    private void MenuHeroListScrollSet(int tier, int startIdx, boolean resetto) {
        // an extra mercenary board takes the first slot
        boolean freeBoard = scene[1] == 1 && scene[2] == 13
                && (((int) (tier/10)==1) || ((int) (tier%10)==1));
        // When the mercenary board sits in slot 0, every hero board moves one slot along.
        int nBtnPlus;
        if (freeBoard) {
            nBtnPlus = 1;
        } else {
            nBtnPlus = 0;
        }
        int nBtnOn = 0;
        int nBtnOff = 0; // heroes in state 1, listed before the others
        // This counting pass must keep the same filter and 40 cap as the drawing pass. Otherwise
        // nBtnOff would put the other heroes in the wrong slots.
        for (int l=startIdx;l<DC.heroKindNum;l++) {
            if (heroState[l] != 0 && (resetto
                    || heroState[l] != 4)) {
                if ((int) (tier/10)==DC.heroTier[l] || (int) (tier%10)==DC.heroTier[l]) {
                    nBtnOn++;
                    if (heroState[l] == 1) {
                        nBtnOff++;
                    }
                } // if tier matches
            } // if hero exists (stash only when asked)
            if (nBtnOn==40) {
                break;
            } // at most 40 items are listed
        } // count listed heroes
        if (nBtnOn>0) {
            // Item 44 is the selection frame and item 43 the mercenary board. Listed heroes use
            // only indices 0 to 39, so they never overwrite these.
            SetV_WH(menuScrollItem_Imgv[44], Size_X(80),Size_Y(60));
            SelectAni(menuScrollItem_Imgv[44], 0);
            if (freeBoard) {
                // Mercenary board
                SetI_WHXYBmpV(menuScrollItem_Imgv[43], Size_X(80),Size_Y(120)
                , Coor_X(28),Coor_Y(10), R.drawable.s2_soulmonboard);
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[43], Size_X(60),Size_Y(60)
                , Coor_X(38),Coor_Y(10), R.drawable.s2_framegemhero);
                SetV_WHXYV(menuScrollItem_Txtv[43], Size_X(72), Size_Y(54)
                , Coor_X(32), Coor_Y(74));
                SetT_FSCG(menuScrollItem_Txtv[43]
                , 0, 13, -1, 12);
                SetT_HTxt(menuScrollItem_Txtv[43]
                        , "<font color=\"#82ddff\">" + SetStr(R.string._mercenary) + "</font>"
                                + " <small><font color=\"#ffd040\">&lt;</font><font color=\"#e6e6e6\">T1</font><font color=\"#ffd040\">&gt;</font>"
                                + "<br>" + SetStr(R.string.startonegem) + "</small>");
                // Remaining mercenaries
                SetV_WHXYV(menuScrollItem_Txtv[44], Size_X(60), Size_Y(20)
                , Coor_X(38), Coor_Y(51));
                SetT_FSCGT(menuScrollItem_Txtv[44]
                , 1, 16, -1, 12,
                        RestMercenaryNumCom() + "/20");
            }
            // Scroll height
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv
                    , Size_Y(10 + 130 * ((int)((nBtnOn+nBtnPlus+3) / 4))));
            // Hero Board
            int firstNow = 0;
            int restNow = 0;
            int idxNow = 0;
            for (int n=startIdx;n<DC.heroKindNum;n++) {
                if (heroState[n] != 0 && (resetto
                        || heroState[n] != 4)) {
                    if ((int) (tier/10)==DC.heroTier[n] || (int) (tier%10)==DC.heroTier[n]) {
                        // menuItemNo follows scan order, not grid position, so item idxNow maps
                        // back to hero n whatever slot it is drawn in.
                        menuItemNo[idxNow] = n;
                        int slot;
                        if (heroState[n] == 1) {
                            slot = firstNow;
                            firstNow++;
                        } else {
                            // Other heroes start right after all state 1 heroes. With 3 state 1
                            // heroes, the first other hero gets slot 3.
                            slot = nBtnOff + restNow;
                            restNow++;
                        }
                        int pos = nBtnPlus + slot;
                        // Slot to grid: pos 5 is column 1, row 1, which gives x 28 + 88 = 116 and
                        // y 10 + 130 = 140.
                        SetI_WHXYBmpV(menuScrollItem_Imgv[idxNow], Size_X(80),Size_Y(120)
                        , Coor_X(28 + 88 * (pos % 4))
                        , Coor_Y(10 + (130 * (pos / 4)))
                        , R.drawable.s2_soulmonboard);
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[idxNow], Size_X(60),Size_Y(60)
                        , Coor_X(38 + 88 * (pos % 4))
                        , Coor_Y(10 + (130 * (pos / 4)))
                        , DC.heroFrmImg[n]);
                        SetV_WHXYV(menuScrollItem_Txtv[idxNow], Size_X(80), Size_Y(54)
                        , Coor_X(28 + (88 * (pos % 4)))
                        , Coor_Y(74 + (130 * (pos / 4))));
                        SetT_FSCG(menuScrollItem_Txtv[idxNow]
                        , 1, 17, -1, 12);
                        // Heroes outside states 1 and 4 get a red mark. On menu 14 the two heroes
                        // in selectNo[1] and selectNo[2] get a green one, and the rest get blue.
                        if (heroState[n] != 1 && heroState[n] != 4) {
                            SetT_HTxt(menuScrollItem_Txtv[idxNow]
                                    , "<font color=\"#ff8080\">" + ((heroState[n] < 0) ? "¬" : "¶")
                                            + "</font>"
                            +" <font color=\"#ffd040\">[" + heroPosition[n] + "P]</font>"
                                            + "<br>" + HeroHpPlusOutput_Color(n, false)
                                            + "<br>" + HeroWpnPlusOutput_Color(n, false));
                        } else if (scene[1] == 1
                                && scene[2] == 14
                                && (n == selectNo[1] || n == selectNo[2])) {
                            SetT_HTxt(menuScrollItem_Txtv[idxNow]
                                    , "<font color=\"#00bf00\">°</font>"
                                            +" <font color=\"#ffd040\">[" + heroPosition[n] + "P]</font>"
                                    + "<br>" + HeroHpPlusOutput_Color(n, false)
                                    + "<br>" + HeroWpnPlusOutput_Color(n, false));
                        } else {
                            SetT_HTxt(menuScrollItem_Txtv[idxNow]
                                    , "<font color=\"#82ddff\">" + ((heroState[n] == 4) ? "»" : "«")
                                            + "</font>"
                                    +" <font color=\"#ffd040\">[" + heroPosition[n] + "P]</font>"
                                            + "<br>" + HeroHpPlusOutput_Color(n, false)
                                            + "<br>" + HeroWpnPlusOutput_Color(n, false));
                        }
                        // On menu 15 the selection frame follows the board of hero selectNo[0].
                        if (scene[1]==1 && scene[2]==15 && selectNo[0] == n) {
                            SetV_XY(menuScrollItem_Imgv[44]
                        , Coor_X(28 + 88 * (pos % 4))
                        , Coor_Y(10 + (130 * (pos / 4))));
                            SetV_Visible(menuScrollItem_Imgv[44], true);
                        }
                        idxNow++;
                        if (idxNow==40) {
                            return;
                        } // at most 40 items are listed
                    } // if tier matches
                } // if hero exists (stash only when asked)
            } // Print Hero
            // On menu 13 the list is half transparent unless the chosen dungeon has merGapTime 0
            // and dunLv of at least 2.
            if (scene[1]==1 && scene[2]==13) {
                SetV_Alpha(menu_Scroll, (merGapTime[throwInt]==0
                && dunLv[throwInt] >= 2) ? 1 : 0.5f);
            }
        } else {
            // With no hero to list, the page keeps a fixed 200 height and shows a single "none"
            // box in item 0.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv
                    , Size_Y(200));
            // No HeroItem
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100),Size_Y(84)
                    , Coor_X(150),Coor_Y(20), R.drawable.s2_noitembox);
            // Explain
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40)
                    , Coor_X(100),Coor_Y(119));
            SetT_FSCGT(menuScrollItem_Txtv[0]
            , 0, 24, -1, 12
                    , SetStr(R.string.none));
        }
    }

    /**
     * Moves only the selection frame. It repeats the slot order of the hero list from hero 2 on,
     * with no resetto filter and no board offset, so the two must stay in step.
     */
    private void BookHeroMarkSet(int tier) {
        int nBtnOn=0;
        int nBtnOff=0; // heroes in state 1, listed before the others
        for (int k=2;k<DC.heroKindNum;k++) {
            if (heroState[k] != 0) {
                if ((int) (tier/10)==DC.heroTier[k] || (int) (tier%10)==DC.heroTier[k]) {
                    nBtnOn++;
                    if (heroState[k] == 1) {
                        nBtnOff++;
                    }
                } // if tier matches
            } // if hero exists
            if (nBtnOn==40) {
                break;
            } // at most 40 items are listed
        } // count listed heroes
        if (nBtnOn>0) {
            int firstNow = 0;
            int restNow = 0;
            int idxNow = 0;
            for (int n=2;n<DC.heroKindNum;n++) {
                if (heroState[n] != 0) {
                    if ((int) (tier/10)==DC.heroTier[n] || (int) (tier%10)==DC.heroTier[n]) {
                        int pos;
                        if (heroState[n] == 1) {
                            pos = firstNow;
                            firstNow++;
                        } else {
                            pos = nBtnOff + restNow;
                            restNow++;
                        }
                        if (scene[1]==1 && scene[2]==15 && selectNo[0] == n) {
                            SetV_XY(menuScrollItem_Imgv[44]
                                    , Coor_X(28 + 88 * (pos % 4))
                                    , Coor_Y(10 + (130 * (pos / 4)))
                            );
                            SetV_Visible(menuScrollItem_Imgv[44], true);
                        }
                        idxNow++;
                        if (idxNow==40) {
                            return;
                        } // at most 40 items are listed
                    } // if tier matches
                } // if hero exists
            } // Mark Hero
        } // if
    }

    /**
     * Acts only when the day/night choice changes. The floor choice then goes back to index 0,
     * shown as 1 F.
     */
    private void NextDunTimeClick(boolean resetto) {
        if (throwBool != resetto) {
            throwBool = resetto;
            throw2Int = 0;
            SetI_Bmp(menuTopItem_Imgv[1]
                    , (throwBool) ? R.drawable.s2_iconsun : R.drawable.s2_iconmoon);
            DunChangeTxtSet();
            // Floor index n is shown as floor 10n + 1, so index 2 reads 21 F.
            SetT_Txt(menuTopBtn_Txtv[1], throw2Int*10+1 + " F");
            CaryFingerSet();
        }
    }

    /**
     * Describes dungeon throwInt for the day choice (throwBool true) or the night choice. In day
     * mode monsters per floor are twice dunRemainingMons, and at night there is no limit. The
     * power-up range ends at (level-1)*10+1, so level 3 gives 21 F. The shown level is at least 1,
     * and the material line appears only when the shortcut price is nonzero.
     */
    private void DunChangeTxtSet() {
        SetT_HTxt(menuTopBtn_Txtv[2]
                , SetStr(R.string.en_act) + throwInt
                        + " <font color=\"#ffd040\">|</font> " + DunLvOutput_Color(dunLv[throwInt])
                        + "<br>* "+SetStr(R.string.monster) + " / F : "
                        + ((throwBool) ? DB.dunRemainingMons[throwInt] *2
                            : SetStr(R.string.infinite))
                        + "<br>* "+SetStr(R.string.orb) + " / " + SetStr(R.string.monster)
                        + " : " + RateOutput((throwBool) ? DB.dunDayOrbRate[throwInt]
                            : DB.dunNightOrbRate[throwInt])
                        + " %<br>* "+SetStr(R.string.powerup005) + " : 1 F ~ "
                        + ((throwBool) ? ((dayLv[throwInt]-1)*10+1)
                            : ((dunLv[throwInt]-1)*10+1)) + " F"
                        + "<br>* "+SetStr(R.string.reward) + " : "
                        + SetStr((throwBool) ? R.string.newdun : R.string.dunlv)
                        + "<br>* "+SetStr(R.string.recsoulwpnlv) + " : "
                        + SetStr(R.string.en_level) + Math.max(DB.dunInitHpLv[throwInt],1)
                        + ((ShortcutPriceCom(throw2Int)==0) ? ""
                            : ("<br><font color=\"#82ddff\">* "
                                +SetStr(R.string.mat_erial)+" : "
                                + MatOutput(0,0
                                    , ShortcutPriceCom(throw2Int)
                                    , 0)
                                + "</font>")
                         )
        );
    }

    private void GoStageClick() {
        FadeIn();
        GoStageClick_Delay();
    }

    private void GoStageClick_Delay() {
        // hunting stays false from here until StageRestart sets it again at its end, after the 500
        // ms delay.
        hunting = false;
        BGMSetPlay(curBgmNo, -1);
        appHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Stage Set
                if (!bossOn) {
                    RemainingMonSet();
                }
                StageRestart();
                BGMSetPlay(BGMNoCom(dunDayMode && !StageOn()), 1);
                FadeOut();
            }
        }, 500);
    }

    /**
     * Stage index 0 counts as no stage.
     */
    private boolean StageOn() {
        return (stageCurNo!=0);
    }

    private void StageRestart() {
        //Stage Data Reset
        MenuClose_NoAni();
        DataStageRestart();
        CardRestart();
        BackgroundStageRestart();
        HeroRestart();
        SoulClear();
        MonClear();
        //UI Reset
        UIReset();
        InterstitialAdPlay();
        // Set last, after every reset has run.
        hunting = true;
    }

    /**
     * Starts the stage picked in the menu: dungeon throwInt, stage index throw2Int.
     */
    private void DataStageRestart() {
        summonLevel = 1;
        mpLevel = 1;
        stageGenTimer = 0;
        reviveTimer = 0;
        dunDayMode = false;
        dunCurNo = throwInt;
        stageCurNo = throw2Int;
        powerCurLv = 1;
        bossGenNum = 0;
        // -1 marks no boss and no hero target.
        bossIdx = -1;
        heroTargetNo = 0;
        heroTargetIdx = -1;
        powerPoint = 1;
        powerUsedPP = 0;
        // StageMaxTime is in seconds, so 90 becomes 90000 ms.
        stageTimer = DS.StageMaxTime[dunCurNo][stageCurNo] * 1000L;
        floorNo = DS.StageFloor[dunCurNo][stageCurNo];
        // The starting floor counts as not yet cleared.
        floorClearNo = floorNo-1;
        deathNum = 0;
        startElevatorLv = 1;
        SoulUnlock(DB.dunNorSouls[dunCurNo]);
        RemainingMonReset();
        for (int k=0;k<DB.bottomPowerUpItemKindNum;k++) {
            powerupLv[k] = 1;
        }
        BuffNumSet();
        for (int n=0; n<4;n++) {
            for (int l=0; l<2; l++) {
                AnimStop(dmgHero_Txtv[n][l]);
                AnimStop(dmgMon_Txtv[n][l]);
            }
        } // DMG
        for (int m=0; m<2; m++) {
            AnimStop(orb_Txtv[m]);
        } //ORB
        // Entering dungeon 2 adds achievement and quest scores.
        if (dunCurNo == 2) {
            AchScoreSet(6, 1);
            QstGudScoreSet(18
                    , 1, false);
        }
        touchActOn = true;
        warningCount = 0;
        //MP
        soulMp = 0;
        // The bar maximum is reset before MpTxtBarSet draws the emptied MP.
        SetBarMax(soulMp_Bar, BarMaxCom(MaxMpCom()));
        MpTxtBarSet();
    }

}

package com.privotix.growhero;

import android.graphics.Color;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    CreatureData[] CD__hero;
    CreatureData[] CD__mon;
    CreatureData[] CD__soul;
    Database_Main DB; //DB
    Database_Creature DC; //DB
    Database_Item DI; //DB
    int[] achScore;
    SoundPool battleSP;
    int bossIdx;
    ImageView[] bottomItemBtn_Imgv;
    TextView[] bottomItemBtn_Txtv;
    ImageView[] bottomItem_Imgv;
    int categoryNo;
    int dunCurNo;
    boolean dunDayMode;
    int[] dunLv;
    int floorNo;
    int gemBuffTime;
    int highMonLvKill;
    int[] libMon;
    int[] libWpn;
    int[] libWpnSkin;
    ImageView markBoss_Imgv;
    ImageView[] menuScrollItemBtn_Imgv;
    ProgressBar[] menuScrollItem_Bar;
    TextView[] menuScrollItem_Txtv;
    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ProgressBar[] monHp_Bar;
    int[] monKillNum;
    ImageView[] mon_Imgv;
    int orbGetNum;
    int popSoundNo;
    int[] remainingMons;
    int[] scene;
    int[] selectNo;
    int[] skinWpnLv;
    ProgressBar[] soulHp_Bar;
    int[] soulLv;
    int[] soulOrbs;
    TextView swLevel_Txtv;
    int[] wpnExtra;
    int[] wpnLv;

    private void SoulDied(CreatureData data, boolean sound) {
        //이 소울을 노리던 몬스터의 타겟 해제 (소울 타겟 번호는 영웅 4명 뒤에 이어짐)
        for (int i = 0; i < 20; i++) {
            if (CD__mon[i].tgtIdx == data.vIdx + 4) CD__mon[i].tgtIdx = -1;
        }
        data.hp = 0L;
        data.tgtIdx = -1;
        // Removes the whole shield before the bar is redrawn, so the bar shows no shield part.
        ShieldAdd(data, -data.shield);
        SetHpBarCur(soulHp_Bar[data.vIdx], BarCurCom(data.maxHp, data.hp), data.shield > 0L);
        SoulAni_Died(data);
        if (sound) SoundPlay(battleSP, popSoundNo, 1.0F);
    }

    private void MonDied(CreatureData data, boolean sound) {
        for (int i = 0; i < 4; i++) {
            if (CD__hero[i].tgtIdx == data.vIdx) CD__hero[i].tgtIdx = -1;
        }
        for (int i = 0; i < 20; i++) {
            if (CD__soul[i].tgtIdx == data.vIdx) CD__soul[i].tgtIdx = -1;
        }
        data.hp = 0L;
        // Timer before this slot is used again.
        data.genTimer = 500;
        data.tgtIdx = -1;
        ShieldAdd(data, -data.shield);
        SetHpBarCur(monHp_Bar[data.vIdx], BarCurCom(data.maxHp, data.hp), data.shield > 0L);
        if (dunDayMode) {
            // Monsters come in pairs per floor: slots 2k and 2k+1 share counter label k+1 (slot 5
            // → 3). Only the odd slot of a pair clears the floor. The count is clamped at 0 so
            // extra kills never push it negative.
            if (--remainingMons[data.vIdx] <= 0) {
                remainingMons[data.vIdx] = 0;
                if (data.vIdx % 2 == 1) FloorClearNoCom();
            }
            RemainingMonsTxtSet(data.vIdx / 2 + 1);
        }
        monKillNum[data.no] = MaxLmtAddCom_Int(monKillNum[data.no], 1);
        MonLibSet(data.no);
        AchScoreSet(12, achScore[12] + 1);
        if (sound) SoundPlay(battleSP, popSoundNo, 1.0F);

        long killMoney = MonKillMoneyCom(data.floor);
        MoneyTxtShow(killMoney, data.x, data.y);
        MoneyAdd(killMoney, false);

        //오브 드랍 - 10000 단위마다 1개, 나머지가 1600 초과면 1개 추가 (스테이지 보스는 4배)
        long orbRand = RandomCom((dunDayMode ? DB.dunDayOrbRate[dunCurNo] : DB.dunNightOrbRate[dunCurNo])
                + BonusRateCom() + (gemBuffTime > 0 ? 5000 : 0), 1);
        if (orbRand > 1600L) {
            // Whole 10000s each give one orb and a remainder above 1600 gives one more, e.g. 23500
            // → 2 + 1 = 3 orbs, or 12 for the stage boss. A value of 1600 or less drops nothing.
            long orbNum = (orbRand / 10000L + (orbRand % 10000L > 1600L ? 1 : 0))
                    * (StageOn() && bossIdx == data.vIdx ? 4 : 1);
            OrbAdd(DC.monDropOrb[data.no], (int) orbNum, true);
            orbGetNum = (int) (orbGetNum + orbNum);
            MonAni_Died(data, true);
        } else {
            MonAni_Died(data, false);
        }
        // orbGetNum is reset just below, so the text only shows when this kill added orbs.
        if (orbGetNum > 0) {
            OrbTxtShow(data.x, data.y, soulOrbs[DC.monDropOrb[data.no]] >= OrbMaxCom(DC.monDropOrb[data.no]));
        }
        orbGetNum = 0;
        MonItemDrop(data);

        // Slot 19 is the last of the 20 monster slots.
        if (data.vIdx == 19) LastMonKill();
        else if (data.floor == floorNo && data.vIdx % 2 == 1) FloorOpen();

        if (highMonLvKill < MonLvCom(data.floor)) {
            LeaderboardSubmit(3, highMonLvKill = MonLvCom(data.floor));
        }
        // Cleared only after the orb and item drops, because both still read bossIdx == data.vIdx
        // to apply the ×4 boss bonus for this kill.
        if (bossIdx == data.vIdx) {
            bossIdx = -1;
            SetV_Visible(markBoss_Imgv, false);
        }
        // Resets the image to its default size and position so the slot can be reused.
        SetV_WHXY(mon_Imgv[data.vIdx], Size_X(144.0F), Size_Y(80.0F), Coor_X(15.5F), Coor_Y(20.0F));
    }

    private void MonItemDrop(CreatureData data) {
        // One roll drives everything: the bands below pick the drop kind, and its digits (rand /
        // 100 % 100, rand % 100) pick subtype and level. For example, 991234 gives rare = 12 and
        // sub = 34.
        int rand = RandomCom(1000000, 1);
        // A boss multiplies the weapon band ×4. Every later band is offset by it, so they shift up
        // instead of shrinking.
        int wpnRate = DC.monWpnDropRate[data.no] * (data.vIdx == bossIdx ? 4 : 1);
        if (DC.monGrade[data.no] == 3 && libWpn[DC.monDropWpn[data.no]] == 0 && dunDayMode
                && DB.dunMaxFloor[dunCurNo] == data.floor) {
            //최고층 등급 3 몬스터는 도감에 없는 무기를 반드시 드랍
            WpnAdd(DC.monDropWpn[data.no], 1);
        } else if (rand <= wpnRate) {
            if (DC.monDropWpn[data.no] > 0) {
                int lv = DI.wpnTier[DC.monDropWpn[data.no]] == 1 ? EquipLvCom(rand % 100) : 1;
                // The main weapon is given if not owned, otherwise the sub weapon.
                WpnAdd(wpnLv[DC.monDropWpn[data.no]] == 0 ? DC.monDropWpn[data.no] : DC.monDropSubWpn[data.no], lv);
            }
        } else if (rand <= wpnRate + 200000) {
            if (DC.monDropMat[data.no] > 0) {
                MatAdd(DC.monDropMat[data.no], 1, true);
                AlarmTxtOn_Mat(3, DC.monDropMat[data.no], 1);
            }
        } else if (rand <= wpnRate + 400000) {
            if (DC.monDropAccTier[data.no] > 0) {
                int lv = EquipLvCom(rand / 100 % 100);
                int sub = rand % 100;
                // On floors other than 100, sub < 5 falls through to the tier 2 branch. A dungeon
                // too low for the tier gives nothing rather than a lower tier.
                if (sub < 5 && data.floor == 100) {
                    if (dunCurNo > 9) NeckAdd(3, lv);
                } else if (sub < 25) {
                    if (dunCurNo > 5) NeckAdd(2, lv);
                } else if (dunCurNo > 1) {
                    NeckAdd(1, lv);
                }
            }
        } else if (rand <= wpnRate + 600000) {
            if (DC.monDropAccTier[data.no] > 0) {
                int lv = EquipLvCom(rand / 100 % 100);
                int sub = rand % 100;
                if (sub < 5 && data.floor == 100) {
                    if (dunCurNo > 9) RingAdd(3, lv);
                } else if (sub < 25) {
                    if (dunCurNo > 5) RingAdd(2, lv);
                } else if (dunCurNo > 1) {
                    RingAdd(1, lv);
                }
            }
        } else if (rand > 990000) {
            //희귀 드랍 (무기 / 목걸이 / 반지 / 재료)
            int rare = rand / 100 % 100;
            if (rare < 40) {
                // rare 0–1 drops nothing, 2–9 gives a tier 2 weapon at level 1, and 10–39 gives a
                // tier 1 weapon with a rolled level.
                if (rare >= 2) {
                    int count = 0;
                    if (rare < 10) {
                        // Counts the eligible weapons, then walks to the pick-th one. Both loops
                        // must use the same filter, or the pick can miss.
                        for (int no = 1; no < DI.wpnKindNum; no++) {
                            if (DI.wpnDropLv[no] <= DB.dunDropLv[dunCurNo] && DI.wpnTier[no] == 2) count++;
                        }
                        if (count > 0) {
                            int pick = RandomCom(count, 1);
                            for (int no = 1; no < DI.wpnKindNum; no++) {
                                if (DI.wpnDropLv[no] <= DB.dunDropLv[dunCurNo] && DI.wpnTier[no] == 2) {
                                    if (pick == 1) {
                                        WpnAdd(no, 1);
                                        return;
                                    }
                                    pick--;
                                }
                            }
                        }
                    } else {
                        int lv = EquipLvCom(rand % 100);
                        for (int no = 1; no < DI.wpnKindNum; no++) {
                            if (DI.wpnDropLv[no] <= DB.dunDropLv[dunCurNo] && DI.wpnTier[no] == 1) count++;
                        }
                        if (count > 0) {
                            int pick = RandomCom(count, 1);
                            for (int no = 1; no < DI.wpnKindNum; no++) {
                                if (DI.wpnDropLv[no] <= DB.dunDropLv[dunCurNo] && DI.wpnTier[no] == 1) {
                                    if (pick == 1) {
                                        WpnAdd(no, lv);
                                        return;
                                    }
                                    pick--;
                                }
                            }
                        }
                    }
                }
            } else if (rare < 60) {
                int lv = EquipLvCom(rand % 100);
                // rare 40 is tier 3, 41–44 tier 2, and 45–59 tier 1, each gated by dungeon number.
                if (rare < 41) {
                    if (dunCurNo > 9) NeckAdd(3, lv);
                } else if (rare < 45) {
                    if (dunCurNo > 5) NeckAdd(2, lv);
                } else if (dunCurNo > 1) {
                    NeckAdd(1, lv);
                }
            } else if (rare < 80) {
                int lv = EquipLvCom(rand % 100);
                if (rare < 61) {
                    if (dunCurNo > 9) RingAdd(3, lv);
                } else if (rare < 65) {
                    if (dunCurNo > 5) RingAdd(2, lv);
                } else if (dunCurNo > 1) {
                    RingAdd(1, lv);
                }
            } else if (dunCurNo > 1) {
                int sub = rand % 100;
                // rare 80–93 gives materials 1–4 and 94–99 gives materials 5–8. Material 8 also
                // needs dunCurNo > 5.
                if (rare < 94) {
                    if (sub < 30) MatAdd(1, 1, true);
                    else if (sub < 60) MatAdd(2, 1, true);
                    else if (sub < 90) MatAdd(3, 1, true);
                    else MatAdd(4, 1, true);
                } else {
                    if (sub < 32) MatAdd(5, 1, true);
                    else if (sub < 64) MatAdd(6, 1, true);
                    else if (sub < 96) MatAdd(7, 1, true);
                    else if (dunCurNo > 5) MatAdd(8, 1, true);
                }
            }
        }
    }

    private void MonLibSet(int char_No) {
        // The equality checks fire once as the kill count passes each value. If the threshold is
        // 1, the first kill sets 2, not 1.
        if (monKillNum[char_No] == DC.monLibKillNum[char_No]) libMon[char_No] = 2;
        else if (monKillNum[char_No] == 1) libMon[char_No] = 1;
        // Everything below only refreshes on-screen views when that screen is open.
        if (scene[1] != 1 || scene[2] != 4) return;

        if (categoryNo == 0 && monKillNum[char_No] == DC.monLibKillNum[char_No]) {
            int max = SelectMaxLib(2), now = SelectCurLib(2, 3), sub = SelectCurLib(2, 2);
            SetBarCur(menuScrollItem_Bar[5], BarCurCom(max, now));
            SetT_Txt(menuScrollItem_Txtv[6], now + "/" + max + (sub > 0 ? " (" + sub + ")" : ""));
        } else if (categoryNo == 2) {
            if (selectNo[1] == char_No) {
                if (monKillNum[char_No] == DC.monLibKillNum[char_No]) {
                    SetV_Visible(menuTopBtn_Imgv[2], true);
                    SetT_Color(menuTopBtn_Txtv[4], RGBHex("#342e29"));
                }
                SetT_Txt(menuTopBtn_Txtv[3], MenuLibLevel(char_No, 0) >= 3 ? "* " + SetStr(R.string.info) + " *" : "- " + SetStr(R.string.req) + " -");
                SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.kill) + "<br>" + "[" +
                        (MenuLibLevel(char_No, 0) >= 2 ? "" : "<font color=\"#cc2200\">") +
                        (MenuLibLevel(char_No, 0) >= 3 ? ValueOutput(monKillNum[char_No], 0) : monKillNum[char_No] + (MenuLibLevel(char_No, 0) < 2 ? "</font>" : "") + " / " + DC.monLibKillNum[char_No])
                        + "]");
            }

            int classifyNo = MenuScrollViewIdxCom(char_No);
            if (classifyNo != -1) {
                if (monKillNum[char_No] == DC.monLibKillNum[char_No]) SetT_Color(menuScrollItem_Txtv[classifyNo], Color.WHITE);
                if (monKillNum[char_No] == 1) SetI_Bmp(menuScrollItemBtn_Imgv[classifyNo], MenuLibFrmImg(char_No, 0));
            }
        }
    }

    private long MonKillMoneyCom(int floor) {
        // The floor's position within its group of ten adds 0–9, e.g. floor 23 adds 2.
        int base = MonLvCom(floor) + (floor - 1) % 10;
        // Day mode of dungeon 1 halves the amount with integer division.
        return RandomCom(base, 100) / (dunCurNo == 1 && dunDayMode ? 2 : 1);
    }

    private void SoulUnlock(int no) {
        if (soulLv[no] == 0) soulLv[no] = 1;
    }

    private void DunUnlock(int no) {
        // -1 marks a locked dungeon, so repeated calls do nothing.
        if (dunLv[no] != -1) return;
        dunLv[no] = 1;
        AlarmTxtOn_Right(SetStr(R.string.dunmap), Color.YELLOW);
        if (scene[1] == 0 && scene[2] == 4) {
            // Bottom slots are zero-based while dungeon numbers start at 1.
            int idx = no - 1;
            SetI_Bmp(bottomItem_Imgv[idx], DB.bottomDunItemImg[no]);
            SetV_Visible(bottomItemBtn_Imgv[idx], true);
            SetT_HTxt(bottomItemBtn_Txtv[idx], SetStr(R.string.dunselect));
            BottomDunTxtUpdate(no);
        }
    }

    private void WpnAdd(int no, int lv) {
        if (wpnLv[no] == 0) {
            // The starting level is capped at the weapon's max level.
            wpnLv[no] = MaxLmtCom(lv, DI.wpnMaxLv[no]);
            WpnDmgSet();
            boolean newLib = false;
            if (libWpn[no] == 0) {
                // The entry is marked complete only when the given level equals the max.
                libWpn[no] = DI.wpnMaxLv[no] == lv ? 2 : 1;
                newLib = true;
            }
            boolean newSkin = false;
            if (skinWpnLv[DI.wpnSkinNo[no]] == 0) {
                skinWpnLv[DI.wpnSkinNo[no]] = 1;
                if (libWpnSkin[DI.wpnSkinNo[no]] == 0) libWpnSkin[DI.wpnSkinNo[no]] = 1;
                newSkin = true;
            }

            if (scene[1] == 1 && scene[2] == 2 && categoryNo == 1) {
                MenuClear_Scroll();
                StatsWpnScrollSet(selectNo[0]);
            } else if (scene[1] == 1 && scene[2] == 11 && categoryNo == 0) {
                MenuClear_Scroll();
                ForgeWpnScrollSet(selectNo[1]);
            } else if (scene[1] == 1 && scene[2] == 4 && newLib) {
                if (categoryNo == 0 && DI.wpnMaxLv[no] == lv) {
                    int max = SelectMaxLib(3), now = SelectCurLib(3, 3), sub = SelectCurLib(3, 2);
                    SetBarCur(menuScrollItem_Bar[7], BarCurCom(max, now));
                    SetT_Txt(menuScrollItem_Txtv[8], now + "/" + max + (sub > 0 ? " (" + sub + ")" : ""));
                } else if (categoryNo == 3) {
                    int classifyNo = MenuScrollViewIdxCom(no);
                    if (classifyNo != -1) {
                        SetI_Bmp(menuScrollItemBtn_Imgv[classifyNo], MenuLibFrmImg(no, 0));
                        if (DI.wpnMaxLv[no] == lv) SetT_Color(menuScrollItem_Txtv[classifyNo], Color.WHITE);
                    }
                }
                NewGetSet(4, no, wpnLv[no]);
            } else if (scene[1] == 1 && scene[2] == 2 && categoryNo == 5 && selectNo[1] == 1 && newSkin) {
                MenuClear_Scroll();
                StatsSkinScrollSet(selectNo[0]);
                NewGetSet(4, no, wpnLv[no]);
            } else {
                NewGetSet(4, no, wpnLv[no]);
            }
            SetT_HTxt(swLevel_Txtv, ValueOutput(TotalWpnLvCom(), 1));
            AlarmTxtOn_EquipLv(DI.wpnFrmImg[no], wpnLv[no]);
        } else if (wpnExtra[no] < DI.wpnMaxExtra[no]) {
            //이미 보유한 무기는 여분 수량으로 추가
            wpnExtra[no]++;
            if (scene[1] == 1 && scene[2] == 11 && categoryNo == 0) {
                MenuClear_Scroll();
                ForgeWpnScrollSet(selectNo[1]);
            }
            AlarmTxtOn_EquipNum(DI.wpnFrmImg[no], 1);
        }
    }
}

package com.privotix.growhero;

import android.graphics.Color;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Slot editor for soulmons. soulmonSlot holds four entries: -1 is a locked slot, 0 is an empty
 * slot, and any other value is the soulmon index equipped there. categoryNo is the slot being
 * edited, or -1 when no slot is selected.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Creature DC;

    ProgressBar[] bottomStage_Bar;

    int categoryNo;

    SoundPool effSP;

    int[] menuItemNo;

    ImageView[] menuScrollItemBtn_Imgv;
    ImageView[] menuScrollItem_Imgv;
    TextView[] menuScrollItem_Txtv;

    FrameLayout menuScrollLayout;

    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    ImageView menu_Scroll_Imgv;

    int mountSoundNo;

    int[] selectNo;
    int[] soulmonCoolTime;
    int[] soulmonLv;
    int[] soulmonSlot;

    /**
     * Tapping the selected slot again clears the selection. Tapping any other slot selects it and
     * shows its state in the preview frame and the info text.
     */
    private void OrganSlotClick(int slotId) {
        if (categoryNo == slotId) {
            categoryNo = -1;
            SetV_Visible(menuTopItem_Imgv[19],
                false);
            SetI_Bmp(menuTopItem_Imgv[1],
                R.drawable.s2_frameup);
            SetT_Txt(menuTopBtn_Txtv[2],
                SetStr(R.string.youselectslot));
        } else {
            categoryNo = slotId;
            // Moves the selection marker over the slot at 88 px per slot. Slot 2, for example,
            // sits at x = 2 * 88 + 68 = 244.
            SetV_X(menuTopItem_Imgv[19],
                Coor_X(categoryNo * 88 + 68));
            SetV_Visible(menuTopItem_Imgv[19],
                true);
            // A locked slot (-1) leaves the preview frame as it was and only shows the "not yet"
            // text.
            if (soulmonSlot[categoryNo] == -1) {
                SetT_Txt(menuTopBtn_Txtv[2],
                    SetStr(R.string.notyet));
            } else if (soulmonSlot[categoryNo] == 0) {
                SetI_Bmp(menuTopItem_Imgv[1],
                    R.drawable.s2_framedown);
                SetT_Txt(menuTopBtn_Txtv[2],
                    SetStr(R.string.youselectsoulmon));
            } else {
                SetI_Bmp(menuTopItem_Imgv[1],
                    DC.soulFrmImg[soulmonSlot[categoryNo]]);
                SetT_HTxt(menuTopBtn_Txtv[2],
                    "<font color=\"#ffd040\">" + SetStr(DC.bottomSoulItemTxt[soulmonSlot[categoryNo]]) + "</font>" +
                        "<br>MP : " + DC.soulMpCost[soulmonSlot[categoryNo]] +
                        " <font color=\"#82ddff\">|</font> HP% : " + DC.soulHpRate[soulmonSlot[categoryNo]] +
                        " <font color=\"#82ddff\">|</font> ATK% : " + DC.soulWpnAtkRate[soulmonSlot[categoryNo]]);
            }
        }
    }

    /**
     * Fills the scroll list for one page. It holds at most 40 owned soulmons in 4 columns.
     * Equipped ones come first, in slot order, and the rest follow by index.
     */
    private void OrganScrollSet(int pageNo) {
        int totalItem = 0,
            loopCount = 0;

        // Stores the current page so later code can rebuild the same page.
        selectNo[0] = pageNo;

        // 40 slots per page
        loopCount = selectNo[0] * 40;

        int hasNum = 0,
            part1 = 0,
            part2 = 0,
            part3 = 0,
            part4 = 0;

        // This pass only counts owned soulmons for the scroll height. It also notes which slot
        // holders fall inside the scanned range. Those outside the range are not listed first.
        for (int stx = loopCount; stx < DC.soulmonKindNum; stx++) {
            if (soulmonLv[stx] > 0) {
                hasNum++;

                if (stx == soulmonSlot[0]) part1++;
                else if (stx == soulmonSlot[1]) part2++;
                else if (stx == soulmonSlot[2]) part3++;
                else if (stx == soulmonSlot[3]) part4++;
            }

            // Stops counting at the page capacity, so the height never covers more than 10 rows.
            if (hasNum == 40) break;
        }

        // With nothing owned from this index on, the layout is left untouched.
        if (hasNum > 0) {
            SetS_Height(menuScrollLayout,
                    menu_Scroll_Imgv,
                    Size_Y((hasNum + 3) / 4 * 130 + 10));

            // equipped markers: index 44 - slot
            SetV_WH(menuScrollItem_Imgv[44],
                    Size_X(80), Size_Y(60));
            SetI_Bmp(menuScrollItem_Imgv[44],
                    R.drawable.s2_frameequipped);

            SetV_WH(menuScrollItem_Imgv[43],
                    Size_X(80), Size_Y(60));
            SetI_Bmp(menuScrollItem_Imgv[43],
                    R.drawable.s2_frameequipped);

            SetV_WH(menuScrollItem_Imgv[42],
                    Size_X(80), Size_Y(60));
            SetI_Bmp(menuScrollItem_Imgv[42],
                    R.drawable.s2_frameequipped);

            SetV_WH(menuScrollItem_Imgv[41],
                    Size_X(80), Size_Y(60));
            SetI_Bmp(menuScrollItem_Imgv[41],
                    R.drawable.s2_frameequipped);

            // equipped soulmons are listed first, in slot order
            if (part1 > 0) {
                for (int stx = loopCount; stx < DC.soulmonKindNum; stx++) {
                    if (soulmonLv[stx] > 0) {
                        if (stx == soulmonSlot[0]) {
                            // menuItemNo maps a cell back to a soulmon index. OrganSoulmonClick
                            // relies on it to know what was tapped.
                            menuItemNo[totalItem] = stx;

                            SetI_WHXYBmpV(menuScrollItem_Imgv[totalItem],
                                    Size_X(80),
                                    Size_Y(120),
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 10),
                                    R.drawable.s2_soulmonboard);

                            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[totalItem],
                                    Size_X(60),
                                    Size_Y(60),
                                    Coor_X((totalItem % 4 * 88) + 38),
                                    Coor_Y((totalItem / 4 * 130) + 10),
                                    soulmonLv[stx] > 0 ? DC.soulFrmImg[stx] : R.drawable.s2_frameunknown);

                            SetV_WHXYV(menuScrollItem_Txtv[totalItem],
                                    Size_X(80),
                                    Size_Y(60),
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 70));

                            SetT_FSCGT(menuScrollItem_Txtv[totalItem],
                                    1,
                                    20,
                                    Color.WHITE,
                                    12,
                                    soulmonLv[stx] > 0 ? "MP : " + DC.soulMpCost[stx] +
                                            "\nH% : " + DC.soulHpRate[stx] +
                                            "\nA% : " + DC.soulWpnAtkRate[stx] : "");

                            // Places this slot's equipped marker over the cell just filled.
                            SetV_XY(menuScrollItem_Imgv[44],
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 10));

                            SetV_Visible(menuScrollItem_Imgv[44],
                                    true);

                            totalItem++;

                            break;
                        }
                    }
                }
            }

            if (part2 > 0) {
                for (int stx = loopCount; stx < DC.soulmonKindNum; stx++) {
                    if (soulmonLv[stx] > 0) {
                        if (stx == soulmonSlot[1]) {
                            menuItemNo[totalItem] = stx;

                            SetI_WHXYBmpV(menuScrollItem_Imgv[totalItem],
                                    Size_X(80),
                                    Size_Y(120),
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 10),
                                    R.drawable.s2_soulmonboard);

                            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[totalItem],
                                    Size_X(60),
                                    Size_Y(60),
                                    Coor_X((totalItem % 4 * 88) + 38),
                                    Coor_Y((totalItem / 4 * 130) + 10),
                                    soulmonLv[stx] > 0 ? DC.soulFrmImg[stx] : R.drawable.s2_frameunknown);

                            SetV_WHXYV(menuScrollItem_Txtv[totalItem],
                                    Size_X(80),
                                    Size_Y(60),
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 70));

                            SetT_FSCGT(menuScrollItem_Txtv[totalItem],
                                    1,
                                    20,
                                    Color.WHITE,
                                    12,
                                    soulmonLv[stx] > 0 ? "MP : " + DC.soulMpCost[stx] +
                                            "\nH% : " + DC.soulHpRate[stx] +
                                            "\nA% : " + DC.soulWpnAtkRate[stx] : "");

                            SetV_XY(menuScrollItem_Imgv[43],
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 10));

                            SetV_Visible(menuScrollItem_Imgv[43],
                                    true);

                            totalItem++;

                            break;
                        }
                    }
                }
            }

            if (part3 > 0) {
                for (int stx = loopCount; stx < DC.soulmonKindNum; stx++) {
                    if (soulmonLv[stx] > 0) {
                        if (stx == soulmonSlot[2]) {
                            menuItemNo[totalItem] = stx;

                            SetI_WHXYBmpV(menuScrollItem_Imgv[totalItem],
                                    Size_X(80),
                                    Size_Y(120),
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 10),
                                    R.drawable.s2_soulmonboard);

                            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[totalItem],
                                    Size_X(60),
                                    Size_Y(60),
                                    Coor_X((totalItem % 4 * 88) + 38),
                                    Coor_Y((totalItem / 4 * 130) + 10),
                                    soulmonLv[stx] > 0 ? DC.soulFrmImg[stx] : R.drawable.s2_frameunknown);

                            SetV_WHXYV(menuScrollItem_Txtv[totalItem],
                                    Size_X(80),
                                    Size_Y(60),
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 70));

                            SetT_FSCGT(menuScrollItem_Txtv[totalItem],
                                    1,
                                    20,
                                    Color.WHITE,
                                    12,
                                    soulmonLv[stx] > 0 ? "MP : " + DC.soulMpCost[stx] +
                                            "\nH% : " + DC.soulHpRate[stx] +
                                            "\nA% : " + DC.soulWpnAtkRate[stx] : "");

                            SetV_XY(menuScrollItem_Imgv[42],
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 10));

                            SetV_Visible(menuScrollItem_Imgv[42],
                                    true);

                            totalItem++;

                            break;
                        }
                    }
                }
            }

            if (part4 > 0) {
                for (int stx = loopCount; stx < DC.soulmonKindNum; stx++) {
                    if (soulmonLv[stx] > 0) {
                        if (stx == soulmonSlot[3]) {
                            menuItemNo[totalItem] = stx;

                            SetI_WHXYBmpV(menuScrollItem_Imgv[totalItem],
                                    Size_X(80),
                                    Size_Y(120),
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 10),
                                    R.drawable.s2_soulmonboard);

                            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[totalItem],
                                    Size_X(60),
                                    Size_Y(60),
                                    Coor_X((totalItem % 4 * 88) + 38),
                                    Coor_Y((totalItem / 4 * 130) + 10),
                                    soulmonLv[stx] > 0 ? DC.soulFrmImg[stx] : R.drawable.s2_frameunknown);

                            SetV_WHXYV(menuScrollItem_Txtv[totalItem],
                                    Size_X(80),
                                    Size_Y(60),
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 70));

                            SetT_FSCGT(menuScrollItem_Txtv[totalItem],
                                    1,
                                    20,
                                    Color.WHITE,
                                    12,
                                    soulmonLv[stx] > 0 ? "MP : " + DC.soulMpCost[stx] +
                                            "\nH% : " + DC.soulHpRate[stx] +
                                            "\nA% : " + DC.soulWpnAtkRate[stx] : "");

                            SetV_XY(menuScrollItem_Imgv[41],
                                    Coor_X((totalItem % 4 * 88) + 28),
                                    Coor_Y((totalItem / 4 * 130) + 10));

                            SetV_Visible(menuScrollItem_Imgv[41],
                                    true);

                            totalItem++;

                            break;
                        }
                    }
                }
            }

            // then the remaining owned soulmons
            for (; loopCount < DC.soulmonKindNum; loopCount++) {
                if (soulmonLv[loopCount] > 0) {
                    if (loopCount == soulmonSlot[0]
                            || loopCount == soulmonSlot[1]
                            || loopCount == soulmonSlot[2]
                            || loopCount == soulmonSlot[3]) continue;

                    menuItemNo[totalItem] = loopCount;

                    SetI_WHXYBmpV(menuScrollItem_Imgv[totalItem],
                            Size_X(80),
                            Size_Y(120),
                            Coor_X((totalItem % 4 * 88) + 28),
                            Coor_Y((totalItem / 4 * 130) + 10),
                            R.drawable.s2_soulmonboard);

                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[totalItem],
                            Size_X(60),
                            Size_Y(60),
                            Coor_X((totalItem % 4 * 88) + 38),
                            Coor_Y((totalItem / 4 * 130) + 10),
                            soulmonLv[loopCount] > 0 ? DC.soulFrmImg[loopCount] : R.drawable.s2_frameunknown);

                    SetV_WHXYV(menuScrollItem_Txtv[totalItem],
                            Size_X(80),
                            Size_Y(60),
                            Coor_X((totalItem % 4 * 88) + 28),
                            Coor_Y((totalItem / 4 * 130) + 70));

                    SetT_FSCGT(menuScrollItem_Txtv[totalItem],
                            1,
                            20,
                            Color.WHITE,
                            12,
                            soulmonLv[loopCount] > 0 ? "MP : " + DC.soulMpCost[loopCount] +
                                    "\nH% : " + DC.soulHpRate[loopCount] +
                                    "\nA% : " + DC.soulWpnAtkRate[loopCount] : "");

                    totalItem++;

                    // Caps the list at 40 cells, matching the 40 item views.
                    if (totalItem == 40) break;
                }
            }
        }
    }

    /**
     * Handles a tap on scroll cell itemNo. It returns true when no slot is selected, and otherwise
     * the result of the mount sound.
     */
    private boolean OrganSoulmonClick(int itemNo) {
        boolean clickResult;

        // With no slot selected, this only prompts the user to pick a slot. Nothing is equipped.
        if (categoryNo == -1) {
            SetI_Bmp(menuTopItem_Imgv[1],
                R.drawable.s2_frameup);
            SetT_Txt(menuTopBtn_Txtv[2],
                SetStr(R.string.youselectslot));

            clickResult = true;
        } else if (soulmonSlot[categoryNo] == menuItemNo[itemNo]) {
            // clicking the soulmon already in the selected slot unequips it
            soulmonSlot[categoryNo] = 0;

            SetI_Bmp(menuTopItem_Imgv[1],
                R.drawable.s2_framedown);
            SetT_Txt(menuTopBtn_Txtv[2],
                SetStr(R.string.youselectsoulmon));

            // The top slot buttons are menuTopBtn views 4 to 7, one for each slot.
            SetI_Bmp(menuTopBtn_Imgv[categoryNo + 4],
                R.drawable.s2_frame60x60);

            SetT_Txt(menuTopBtn_Txtv[categoryNo + 4],
                "");

            // Hides this slot's equipped marker, view 44 - slot.
            SetV_Visible(menuScrollItem_Imgv[44 - categoryNo],
                false);

            soulmonCoolTime[categoryNo] = 0;

            // The slot now holds 0, so the bar's max time is read from soulMaxTime entry 0.
            SetBarMax(bottomStage_Bar[categoryNo],
                    BarMaxCom(DC.soulMaxTime[soulmonSlot[categoryNo]]));

            SetBarCur(bottomStage_Bar[categoryNo],
                    BarCurCom(DC.soulMaxTime[soulmonSlot[categoryNo]],
                            soulmonCoolTime[categoryNo]));

            // The bottom stage buttons depend on the new slot contents, so they are refreshed
            // after the bar.
            BottomStageBtnSet();

            clickResult = SoundPlay(effSP,
                    mountSoundNo,
                    0.375f);
        } else {
            // remove the soulmon from any other slot it occupies
            for (int a = 0; a < 4; a++) {
                if (soulmonSlot[a] == menuItemNo[itemNo]) {
                    soulmonSlot[a] = 0;

                    SetI_Bmp(menuTopItem_Imgv[1],
                        R.drawable.s2_framedown);
                    SetT_Txt(menuTopBtn_Txtv[2],
                        SetStr(R.string.youselectsoulmon));

                    SetI_Bmp(menuTopBtn_Imgv[a + 4],
                        R.drawable.s2_frame60x60);

                    SetT_Txt(menuTopBtn_Txtv[a + 4],
                        "");

                    // Hides the marker of each slot that is cleared.
                    SetV_Visible(menuScrollItem_Imgv[44 - a],
                        false);
                }
            }

            soulmonSlot[categoryNo] = menuItemNo[itemNo];

            SetI_Bmp(menuTopItem_Imgv[1],
                DC.soulFrmImg[menuItemNo[itemNo]]);
            SetT_HTxt(menuTopBtn_Txtv[2],
                "<font color=\"#ffd040\">" + SetStr(DC.bottomSoulItemTxt[menuItemNo[itemNo]]) + "</font>" +
                    "<br>MP : " + DC.soulMpCost[menuItemNo[itemNo]] +
                    " <font color=\"#82ddff\">|</font> HP% : " + DC.soulHpRate[menuItemNo[itemNo]] +
                    " <font color=\"#82ddff\">|</font> ATK% : " + DC.soulWpnAtkRate[menuItemNo[itemNo]]);

            SetI_Bmp(menuTopBtn_Imgv[categoryNo + 4],
                DC.soulFrmImg[soulmonSlot[categoryNo]]);
            SetT_Txt(menuTopBtn_Txtv[categoryNo + 4],
                "MP : " + DC.soulMpCost[soulmonSlot[categoryNo]] +
                    "\nH% : " + DC.soulHpRate[soulmonSlot[categoryNo]] +
                    "\nA% : " + DC.soulWpnAtkRate[soulmonSlot[categoryNo]]);

            // The marker goes to the tapped cell, using the same grid formula as OrganScrollSet.
            SetV_XY(menuScrollItem_Imgv[44 - categoryNo],
                Coor_X((itemNo % 4 * 88) + 28),
                Coor_Y((itemNo / 4 * 130) + 10));

            SetV_Visible(menuScrollItem_Imgv[44 - categoryNo],
                true);

            // Equipping restarts the slot's cooldown from 0, the same as unequipping.
            soulmonCoolTime[categoryNo] = 0;

            SetBarMax(bottomStage_Bar[categoryNo],
                    BarMaxCom(DC.soulMaxTime[soulmonSlot[categoryNo]]));

            SetBarCur(bottomStage_Bar[categoryNo],
                    BarCurCom(DC.soulMaxTime[soulmonSlot[categoryNo]],
                            soulmonCoolTime[categoryNo]));

            BottomStageBtnSet();

            clickResult = SoundPlay(effSP,
                    mountSoundNo,
                    0.375f);
        }

        // Refreshes the selected/open count on every path, including when no slot is selected.
        SetT_Txt(menuTopBtn_Txtv[1],
                SetStr(R.string.soulmon) +
                        " [" + SoulmonSelectCom() + " / " +
                        SoulmonOpenCom() + "]");

        return clickResult;
    }
}

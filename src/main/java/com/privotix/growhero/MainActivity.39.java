package com.privotix.growhero;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Item DI;

    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    TextView menuTitle_Txtv;
    ImageView[] menuScrollItem_Imgv;
    ImageView[] menuScrollItemBtn_Imgv;
    TextView[] menuScrollItem_Txtv;

    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;

    int[] menuItemNo;
    int[] selectNo;

    //equip
    int wpnCurNo;
    int armCurNo;
    int[] wpnLv;
    int[] armLv;


    /**
     * Opens the weapon list. Tab images without the "btn" suffix mark the active tab, so here the
     * equip tab is shown as selected.
     */
    private void StatsWpnSet() {

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.weapon));
        MenuNoScrollHeight(195);
        SetI_Bmp(menuTopBtn_Imgv[0], R.drawable.s2_menustatstabbtn);
        SetI_Bmp(menuTopBtn_Imgv[1], R.drawable.s2_menuequiptab);
        SetI_Bmp(menuTopBtn_Imgv[2], R.drawable.s2_menupockettabbtn);
        SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_menuskintabbtn);
        // Moves the marker to y 190, the weapon row; the armor list uses 260.
        SetV_XY(menuTopItem_Imgv[3], Coor_X(60), Coor_Y(190));
        SetV_Visible(menuTopItem_Imgv[3], true);

        SetI_Bmp(menuTopBtn_Imgv[8], R.drawable.s2_prepagebtn);
        SetV_Visible(menuTopBtn_Imgv[9], false);
        SetI_Bmp(menuTopBtn_Imgv[10], R.drawable.s2_nextpagebtn);
        SetV_WHXYV(menuTopItem_Imgv[9], Size_X(120), Size_Y(40), Coor_X(180), Coor_Y(335));
        SetI_Bmp(menuTopItem_Imgv[9], R.drawable.s2_pageboard);
        SetV_WHXYV(menuTopBtn_Txtv[9], Size_X(120), Size_Y(30), Coor_X(180), Coor_Y(345)); SetT_FSCG(menuTopBtn_Txtv[9], 0, 24, -1, 12);
        SetV_Visible(menuTopBtn_Imgv[12], false);
        SetV_Visible(menuTopBtn_Imgv[13], false);

        NewGetChecked(4);
        // Clears before drawing so rows left over from a longer list don't stay visible.
        MenuClear_Scroll();
        StatsWpnScrollSet(0);
    }

    /**
     * i is the page step. The result is clamped to 0..last page, and the list redraws only when
     * the page actually changes.
     */
    private void StatsWpnPageClick(int i) {
        int select = selectNo[0] + i;
        // 20 items per page
        int mxe = WpnFromLv1Com(); mxe = (mxe + 20 - 1) / 20 - 1; if (mxe < 0) mxe = 0;
        if (select <= 0) select = 0; else if (select > mxe) select = mxe;
        if (selectNo[0] != select) { MenuClear_Scroll(); StatsWpnScrollSet(select); }
    }
    /**
     * Counts owned weapon kinds (level above 0). Kind 0 is never counted.
     */
    private int WpnFromLv1Com() {
        int w = 0;
        for (int f = 1; f < DI.wpnKindNum; f++) {
            if (wpnLv[f] > 0) w++;
        }
        return w;
    }
    /**
     * selectNo[0] is written first because the fallback below may lower it. Page pg starts at kind
     * number pg*20+1. g counts up to 20 owned kinds from there, and h is 1 when the equipped kind
     * is among them.
     */
    private void StatsWpnScrollSet(int pg) { // equipped item first, then the owned items of the page
        selectNo[0] = pg;
        int f = selectNo[0] * 20 + 1, g = 0, h = 0;
        for (int d = f; d < DI.wpnKindNum; d++) {
            if (wpnLv[d] > 0) { g++; if (wpnCurNo == d) h++; }
            if (g == 20) break;
        }
        // An empty page other than the first falls back one page, only once.
        if (selectNo[0] > 0 && g == 0) {
            selectNo[0]--;
            f = selectNo[0] * 20 + 1; g = 0; h = 0;
            for (int d = f; d < DI.wpnKindNum; d++) {
                if (wpnLv[d] > 0) { g++; if (wpnCurNo == d) h++; }
                if (g == 20) break;
            }
        }
        if (g > 0) {
            // Rows are g owned plus the equipped row, minus one if the equipped kind is already in
            // g; each row is 80 high plus 10 padding. For example, g=20, h=1 gives 20 rows and
            // 1610; g=5, h=0 gives 6 rows and 490.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((g + 1 - h) * 80 + 10));
            // Shows "page / total", where total is ceil(owned / 20). For example, 45 owned on the
            // first page shows "1 / 3".
            SetT_Txt(menuTopBtn_Txtv[9], (selectNo[0] + 1) + " / " + (WpnFromLv1Com() + 20 - 1) / 20);
            // slot 44 holds the equipped frame
            SetI_Bmp(menuScrollItem_Imgv[44], R.drawable.s2_frameequipped);
            SetV_WH(menuScrollItem_Imgv[44], Size_X(80), Size_Y(60));
            int nameN = 0;
            // The equipped weapon always takes row 0 at y 5, whatever the page. Its frame in slot
            // 44 sits over that row.
            for (int d = 1; d < DI.wpnKindNum; d++) {
                if (wpnLv[d] > 0 && wpnCurNo == d) {
                    // menuItemNo maps each drawn row to its kind number.
                    menuItemNo[nameN] = d;
                    SetI_WHXYBmpV(menuScrollItem_Imgv[nameN], Size_X(340), Size_Y(70), Coor_X(30), Coor_Y(5), R.drawable.s2_soulmonstarboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[nameN], Size_X(60), Size_Y(60), Coor_X(40), Coor_Y(10), DI.wpnFrmImg[d]);
                    SetV_WHXYV(menuScrollItem_Txtv[nameN], Size_X(245), Size_Y(60), Coor_X(115), Coor_Y(14)); SetT_FSCG(menuScrollItem_Txtv[nameN], 0, 15, -1, 11);
                    // The attack-percent line appears only above level 1, and its value equals the
                    // level.
                    SetT_HTxt(menuScrollItem_Txtv[nameN], "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + wpnLv[d] + " " + SetStr(DI.wpnNameTxt[d]) + "</font><br>" + SetStr(R.string.en_atk) + " : +0 ~ " + DI.wpnrnddmg[d] + (wpnLv[d] > 1 ? "<br>" + SetStr(R.string.en_atkp) + " : +" + wpnLv[d] : ""));
                    SetV_XY(menuScrollItem_Imgv[44], Coor_X(30), Coor_Y(10)); SetV_Visible(menuScrollItem_Imgv[44], true);
                    nameN++;
                    break;
                }
            }
            // Other owned kinds fill the following rows, each 80 lower. Slot indices run up to 20,
            // and slot 44 must stay clear of them.
            for (int d = f; d < DI.wpnKindNum; d++) {
                if (wpnLv[d] > 0 && wpnCurNo != d) {
                    menuItemNo[nameN] = d;
                    SetI_WHXYBmpV(menuScrollItem_Imgv[nameN], Size_X(340), Size_Y(70), Coor_X(30), Coor_Y(5 + 80 * nameN), R.drawable.s2_soulmonstarboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[nameN], Size_X(60), Size_Y(60), Coor_X(40), Coor_Y(10 + 80 * nameN), DI.wpnFrmImg[d]);
                    SetV_WHXYV(menuScrollItem_Txtv[nameN], Size_X(245), Size_Y(60), Coor_X(115), Coor_Y(14 + 80 * nameN)); SetT_FSCG(menuScrollItem_Txtv[nameN], 0, 15, -1, 11);
                    SetT_HTxt(menuScrollItem_Txtv[nameN], "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + wpnLv[d] + " " + SetStr(DI.wpnNameTxt[d]) + "</font><br>" + SetStr(R.string.en_atk) + " : +0 ~ " + DI.wpnrnddmg[d] + (wpnLv[d] > 1 ? "<br>" + SetStr(R.string.en_atkp) + " : +" + wpnLv[d] : ""));
                    nameN++;
                    // Stops at 21 - h rows in total: the equipped row plus 20 others, or 19 others
                    // when the equipped kind lies on this page.
                    if (nameN == 20 + 1 - h) break;
                }
            }
        }
        else {
            // With nothing owned, shows a single "none" box and the page label "1 / 1".
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200));
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100), Size_Y(84), Coor_X(50 * 3), Coor_Y(20), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40), Coor_X(50 * 2), Coor_Y(20 * 5 + 19)); SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24, -1, 12, SetStr(R.string.none));
            SetT_Txt(menuTopBtn_Txtv[9], "1 / 1");
        }
    }


    /**
     * Same layout and paging as the weapon list, but it reads the armor arrays.
     */
    private void StatsArmSet() {

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.armor));
        MenuNoScrollHeight(195);
        SetI_Bmp(menuTopBtn_Imgv[0], R.drawable.s2_menustatstabbtn);
        SetI_Bmp(menuTopBtn_Imgv[1], R.drawable.s2_menuequiptab);
        SetI_Bmp(menuTopBtn_Imgv[2], R.drawable.s2_menupockettabbtn);
        SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_menuskintabbtn);
        SetV_XY(menuTopItem_Imgv[3], Coor_X(60), Coor_Y(260));
        SetV_Visible(menuTopItem_Imgv[3], true);
        SetI_Bmp(menuTopBtn_Imgv[8], R.drawable.s2_prepagebtn);
        SetV_Visible(menuTopBtn_Imgv[9], false);
        SetI_Bmp(menuTopBtn_Imgv[10], R.drawable.s2_nextpagebtn);
        SetV_WHXYV(menuTopItem_Imgv[9], Size_X(120), Size_Y(40), Coor_X(180), Coor_Y(335));
        SetI_Bmp(menuTopItem_Imgv[9], R.drawable.s2_pageboard);
        SetV_WHXYV(menuTopBtn_Txtv[9], Size_X(120), Size_Y(30), Coor_X(180), Coor_Y(345)); SetT_FSCG(menuTopBtn_Txtv[9], 0, 24, -1, 12);
        SetV_Visible(menuTopBtn_Imgv[12], false);
        SetV_Visible(menuTopBtn_Imgv[13], false);

        NewGetChecked(5);
        MenuClear_Scroll();
        StatsArmScrollSet(0);
    }

    private void StatsArmPageClick(int i) {
        int select = selectNo[0] + i;
        // 20 items per page
        int mxe = ArmFromLv1Com(); mxe = (mxe + 20 - 1) / 20 - 1; if (mxe < 0) mxe = 0;
        if (select <= 0) select = 0; else if (select > mxe) select = mxe;
        if (selectNo[0] != select) { MenuClear_Scroll(); StatsArmScrollSet(select); }
    }
    private int ArmFromLv1Com() {
        int w = 0;
        for (int f = 1; f < DI.armKindNum; f++) {
            if (armLv[f] > 0) w++;
        }
        return w;
    }
    private void StatsArmScrollSet(int pg) { // equipped item first, then the owned items of the page
        selectNo[0] = pg;
        int f = selectNo[0] * 20 + 1, g = 0, h = 0;
        for (int d = f; d < DI.armKindNum; d++) {
            if (armLv[d] > 0) { g++; if (armCurNo == d) h++; }
            if (g == 20) break;
        }
        if (selectNo[0] > 0 && g == 0) {
            selectNo[0]--;
            f = selectNo[0] * 20 + 1; g = 0; h = 0;
            for (int d = f; d < DI.armKindNum; d++) {
                if (armLv[d] > 0) { g++; if (armCurNo == d) h++; }
                if (g == 20) break;
            }
        }
        if (g > 0) {
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((g + 1 - h) * 80 + 10));
            SetT_Txt(menuTopBtn_Txtv[9], (selectNo[0] + 1) + " / " + (ArmFromLv1Com() + 20 - 1) / 20);
            // slot 44 holds the equipped frame
            SetI_Bmp(menuScrollItem_Imgv[44], R.drawable.s2_frameequipped);
            SetV_WH(menuScrollItem_Imgv[44], Size_X(80), Size_Y(60));
            int nameN = 0;
            for (int d = 1; d < DI.armKindNum; d++) {
                if (armLv[d] > 0 && armCurNo == d) {
                    menuItemNo[nameN] = d;
                    SetI_WHXYBmpV(menuScrollItem_Imgv[nameN], Size_X(340), Size_Y(70), Coor_X(30), Coor_Y(5), R.drawable.s2_soulmonstarboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[nameN], Size_X(60), Size_Y(60), Coor_X(40), Coor_Y(10), DI.armFrmImg[d]);
                    SetV_WHXYV(menuScrollItem_Txtv[nameN], Size_X(245), Size_Y(60), Coor_X(115), Coor_Y(14)); SetT_FSCG(menuScrollItem_Txtv[nameN], 0, 15, -1, 11);
                    // Shield is shown as max HP × armFixShd percent. The defense line appears only
                    // above level 1 and equals the level.
                    SetT_HTxt(menuScrollItem_Txtv[nameN], "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + armLv[d] + " " + SetStr(DI.armNameTxt[d]) + "</font><br>" + SetStr(R.string.en_shd) + " : +" + SetStr(R.string.en_maxhp) + " x" + DI.armFixShd[d] + "%" + (armLv[d] > 1 ? "<br>" + SetStr(R.string.en_def) + " : +" + armLv[d] : ""));
                    SetV_XY(menuScrollItem_Imgv[44], Coor_X(30), Coor_Y(10)); SetV_Visible(menuScrollItem_Imgv[44], true);
                    nameN++;
                    break;
                }
            }
            for (int d = f; d < DI.armKindNum; d++) {
                if (armLv[d] > 0 && armCurNo != d) {
                    menuItemNo[nameN] = d;
                    SetI_WHXYBmpV(menuScrollItem_Imgv[nameN], Size_X(340), Size_Y(70), Coor_X(30), Coor_Y(5 + 80 * nameN), R.drawable.s2_soulmonstarboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[nameN], Size_X(60), Size_Y(60), Coor_X(40), Coor_Y(10 + 80 * nameN), DI.armFrmImg[d]);
                    SetV_WHXYV(menuScrollItem_Txtv[nameN], Size_X(245), Size_Y(60), Coor_X(115), Coor_Y(14 + 80 * nameN)); SetT_FSCG(menuScrollItem_Txtv[nameN], 0, 15, -1, 11);
                    SetT_HTxt(menuScrollItem_Txtv[nameN], "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + armLv[d] + " " + SetStr(DI.armNameTxt[d]) + "</font><br>" + SetStr(R.string.en_shd) + " : +" + SetStr(R.string.en_maxhp) + " x" + DI.armFixShd[d] + "%" + (armLv[d] > 1 ? "<br>" + SetStr(R.string.en_def) + " : +" + armLv[d] : ""));
                    nameN++;
                    if (nameN == 20 + 1 - h) break;
                }
            }
        }
        else {
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200));
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100), Size_Y(84), Coor_X(50 * 3), Coor_Y(20), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40), Coor_X(50 * 2), Coor_Y(20 * 5 + 19)); SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24, -1, 12, SetStr(R.string.none));
            SetT_Txt(menuTopBtn_Txtv[9], "1 / 1");
        }
    }

    /**
     * Switches to the pocket tab. It hides the marker and shows button 9, which the equip lists
     * hide, then passes e on to the tab handler.
     */
    private void StatsPocketSet(int e) {
        SetI_Bmp(menuTopBtn_Imgv[0], R.drawable.s2_menustatstabbtn);
        SetI_Bmp(menuTopBtn_Imgv[1], R.drawable.s2_menuequiptabbtn);
        SetI_Bmp(menuTopBtn_Imgv[2], R.drawable.s2_menupockettab);
        SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_menuskintabbtn);
        SetV_Visible(menuTopItem_Imgv[3], false);
        SetV_Visible(menuTopBtn_Imgv[9], true);
        StatsPocketTabClick(e);
    }

}

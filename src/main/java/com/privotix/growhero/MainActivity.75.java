package com.privotix.growhero;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Item DI;

    int[] wpnLv;
    int[] armLv;
    int[] socoLv;
    int[] soulPotLv;
    boolean[] soulOrbOn;
    int[] selectNo;    // 0: selected item, 1: page or pocket tab, 2: forge mode (0 lv up, 1 change)
    int categoryNo;    // category 0~3 (wpn, arm, soco, pocket)
    int[] menuItemNo;
    int makeTimer;
    boolean throwBool; // auto make on
    int throwInt;      // 1: a failed make can destroy the item

    /*---------------------------------------------------
     * Menu Display
     *---------------------------------------------------*/

    ImageView[]  menuTopBtn_Imgv;
    ImageView[]  menuTopItem_Imgv;
    ImageView    menuTopScrollLine_Imgv;
    TextView[]   menuTopBtn_Txtv;
    TextView     menuTitle_Txtv;
    FrameLayout  menuScrollLayout;
    ImageView    menu_Scroll_Imgv;
    ImageView[]  menuScrollItem_Imgv;
    ImageView[]  menuScrollItemBtn_Imgv;
    TextView[]   menuScrollItem_Txtv;

    /**
     * Rebuilds the soul collector grid for one page. Only kinds whose orb is on and which are
     * below max level are listed. Kind 0 is skipped. The list stops at 40 entries.
     */
    private void ForgeSoCoScrollSet(int page) { // call at change page
        selectNo[1] = page;
        int scrollSize = 0;

        // This first pass only counts entries, so the scroll height is known before any view is
        // placed. It must use the same filter as the placing loop below.
        for(int k = 1 ; k < DI.soulKindNum ; ++k) {
            if (soulOrbOn[k] && socoLv[k] < DI.socoMaxLv[k]) ++scrollSize; //Orb On, Not MaxLv
            if (scrollSize == 40) break;
        }

        if (scrollSize > 0) { // Scroll Size
            // Slot 44 is never a grid cell. It holds the selection animation, so its size is
            // restored here before it is moved onto the selected cell.
            SetV_WH(menuScrollItem_Imgv[44], Size_X(80), Size_Y(60)); // resume potani image size
            SelectAni(menuScrollItem_Imgv[44], 0);
            // Four columns, rows 110 high, plus a 10 margin. For example, 9 entries give (9+3)/4 =
            // 3 rows, so the height is 10 + 330 = 340.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(10 + ((scrollSize+3)/4) * 110));
            // The count stops at 40, so (scrollSize+39)/40 is always 1 here.
            SetT_Txt(menuTopBtn_Txtv[11], (selectNo[1]+1) + " / " + (scrollSize+40-1)/40);

            int j=0;
            for(int k = 1 ; k < DI.soulKindNum ; ++k) {
                if (soulOrbOn[k] && socoLv[k] < DI.socoMaxLv[k]) { //Orb On, Not MaxLv
                    menuItemNo[j] = k;
                    // Cell j sits in column j % 4 (88 apart) and row j / 4 (110 apart).
                    // menuItemNo[j] maps the cell back to the soul kind k.
                    SetI_WHXYBmpV(menuScrollItem_Imgv[j], Size_X(80), Size_Y(100), Coor_X(28 + (j % 4) * 88), Coor_Y(10 + (j / 4) * 110), R.drawable.s2_libboard); // lv, name txt bg
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[j], Size_X(60), Size_Y(60), Coor_X(38 + (j % 4) * 88), Coor_Y(10 + (j / 4) * 110), DI.socoFrmImg[k]);
                    SetV_WHXYV(menuScrollItem_Txtv[j], Size_X(80), Size_Y(30), Coor_X(28 + (j % 4) * 88), Coor_Y(70 + (j / 4) * 110)); // level txt
                    SetT_FSCGT(menuScrollItem_Txtv[j], 1, 24, Color.WHITE, 12, SetStr(R.string.en_level) + socoLv[k]);
                    // This replaces the plain text set just above with HTML text. A marker is
                    // appended when SoCoMatReady(k) is true.
                    SetT_HTxt(menuScrollItem_Txtv[j], SetStr(R.string.en_level) + socoLv[k] + (SoCoMatReady(k) ? "<font color=\"#d82800\">'</font>" : ""));

                    if (selectNo[0] == k) {
                        SetV_XY(menuScrollItem_Imgv[44], Coor_X(28 + (j % 4) * 88), Coor_Y(10 + (j / 4) * 110)); // potani image XY
                        SetV_Visible(menuScrollItem_Imgv[44], true);
                    }
                    ++j; // Next
                    if (j == 40) break; // max 40 items
                }
            }
        } else {
            // With nothing to list, a single "none" box is shown in cell 0, inside a fixed
            // 200-high scroll area.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200));
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100), Size_Y(84), Coor_X(150), Coor_Y(20), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40), Coor_X(100), Coor_Y(119)); // level txt
            SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24, Color.WHITE, 12, SetStr(R.string.none));
            SetT_Txt(menuTopBtn_Txtv[11], "1 / 1");
        }
    }


    private void ForgeAccModeClick(int forgeNo) {
        // The mode cannot change while a make is running. Clicking the current mode does nothing.
        if (makeTimer > 0 || selectNo[2] == forgeNo) return;
        selectNo[2] = forgeNo;
        SetI_Bmp(menuTopBtn_Imgv[12], selectNo[2] == 0 ? R.drawable.s2_lvuptab : R.drawable.s2_lvupbtn); // Lv Up
        SetI_Bmp(menuTopBtn_Imgv[13], selectNo[2] == 1 ? R.drawable.s2_changetab : R.drawable.s2_changebtn); // Change

        ForgeTopTitleTxt(); // Forge Title Txt Top
        ForgeItemDetails(); // Item Details

        // The talk line is only set when an accessory is selected (selectNo[0] >= 0) and the
        // convert view is closed (selectNo[3] == 0).
        if (selectNo[0] < 0 || selectNo[3] != 0) return; //no select acc or convert open
        if (selectNo[2] == 0) { // forge acc
            String str;
            if (AccLvCom(selectNo[0]) < DI.accMaxLv[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])]) { // Less MaxLv
                str = AccMatReady(selectNo[0]) ? SetStr(R.string.makeequip) : SetStr(R.string.notmat);
            } else {
                str = SetStr(R.string.maxlevel);
            }
            TalkSet(str); // talk Acc
        } else if (selectNo[2] == 1) { // change acc
            TalkSet(SetStr(R.string.makeequip));
        }
    }


    /**
     * cls is false when called from MenuForgeTabClick, which has already decided whether to clear
     * the scroll.
     */
    private void ForgePocketTabClick(int tab, boolean cls) { // tab 1: material, 2: soul material, 3: accessory, 4: pot
        if (makeTimer > 0 || selectNo[1] == tab) return;
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.forge) + " (" + SetStr(tab == 1 ? R.string.material : tab == 2 ? R.string.soulmat : tab == 3 ? R.string.accessory : R.string.pot) + ")");
        // The accessory tab uses a taller header (320) than the other tabs (295).
        MenuNoScrollHeight(tab == 3 ? 320 : 295); // Title Top
        SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_frame60x60); // forge frm img clear
        SetI_Bmp(menuTopBtn_Imgv[11], R.drawable.s2_forgetalkbtn); // forgetalk
        if (cls) MenuClear_Scroll();
        SetI_Bmp(menuTopBtn_Imgv[5], tab == 3 ? R.drawable.s2_mat1tab : R.drawable.s2_mat1tabbtn);
        SetI_BmpV(menuTopBtn_Imgv[6], tab == 2 || tab == 4 ? R.drawable.s2_potshardtab : R.drawable.s2_potshardtabbtn);
        SetI_Bmp(menuTopBtn_Imgv[7], tab == 1 ? R.drawable.s2_mat3tab : R.drawable.s2_mat3tabbtn);
        SetV_Visible(menuTopBtn_Txtv[0], tab == 3);
        SetV_Visible(menuTopScrollLine_Imgv, tab == 3);
        SetV_Visible(menuTopItem_Imgv[11], false);
        SetV_Visible(menuTopBtn_Txtv[11], false);
        SetV_Visible(menuTopItem_Imgv[12], false);
        // Switching tabs always resets the forge mode to level up and closes convert.
        selectNo[2] = selectNo[3] = 0;
        if (tab == 2) {
            SetI_BmpV(menuTopBtn_Imgv[12], R.drawable.s2_soulpotbtn);
            SetI_BmpV(menuTopBtn_Imgv[13], R.drawable.s2_soulmatdownbtn);
        } else if (tab == 3) {
            SetI_BmpV(menuTopBtn_Imgv[12], R.drawable.s2_lvuptab); // Lv Up
            SetI_BmpV(menuTopBtn_Imgv[13], R.drawable.s2_changebtn); // Change
            NewGetChecked(6);
            NewGetChecked(7);
        } else if (tab == 4) {
            SetI_BmpV(menuTopBtn_Imgv[12], R.drawable.s2_soulpotdownbtn);
            SetI_BmpV(menuTopBtn_Imgv[13], R.drawable.s2_soulmatbtn);
        } else {
            SetV_Visible(menuTopBtn_Imgv[12], false);
            SetV_Visible(menuTopBtn_Imgv[13], false);
        }
        ForgePocketScrollSet(tab);
        ForgeInfoSet();
    }


    private void ForgePocketScrollSet(int tab) {
        // The selection is cleared before the accessory branch returns, so every tab opens with
        // nothing selected.
        selectNo[0] = -1; // no item select
        selectNo[1] = tab;
        if (tab == 3) {
            StatsOrForgeAccScrollSet();
            return;
        }
        // The pot tab uses a 4-column grid with 110-high rows. The material and soul material tabs
        // use 6 columns with 70-high rows.
        int rowH = tab == 4 ? 110 : 70; // row height
        SetV_Visible(menuTopBtn_Txtv[0], false);

        int scrollSize = 0;
        if (tab == 1) {
            for(int k = 1 ; k < DI.matKindNum ; ++k) {
                if (DI.matMatNo[k] > 0) ++scrollSize;
                if (scrollSize == 40) break;
            }
        } else if (tab == 2) {
            // The soul material list starts at kind 2. The other lists start at 1.
            for(int k = 2 ; k < DI.soulKindNum ; ++k) {
                if (SoulGenReady(k)) ++scrollSize;
                if (scrollSize == 40) break;
            }
        } else if (tab == 4) {
            for(int k = 1 ; k < DI.soulKindNum ; ++k) {
                if (SoulGenReady(k) && soulPotLv[k] < DI.potMaxLv[k]) ++scrollSize; // Not MaxLv
                if (scrollSize == 40) break;
            }
        }

        if (scrollSize > 0) { // Scroll Size
            if (tab == 1) {
                // For example, 7 entries give (7+5)/6 = 2 rows, so the height is 2 * 70 + 10 =
                // 150.
                SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((scrollSize+5)/6 * rowH + 10));
                int j=0;
                for(int k = 1 ; k < DI.matKindNum ; ++k) {
                    if (DI.matMatNo[k] > 0) {
                        menuItemNo[j] = k;
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[j], Size_X(40), Size_Y(40), Coor_X(30 + (j % 6) * 60), Coor_Y(10 + (j / 6) * rowH), DI.matFrmImg[k]);
                        SetV_WHXYV(menuScrollItem_Txtv[j], Size_X(60), Size_Y(20), Coor_X(20 + (j % 6) * 60), Coor_Y(50 + (j / 6) * rowH)); // count txt
                        SetT_FSCGT(menuScrollItem_Txtv[j], 1, 20, Color.WHITE, 12, "x1");
                        ++j; // Next
                        if (j == 40) break; // max 40 items
                    }
                }
            } else if (tab == 2) {
                SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((scrollSize+5)/6 * rowH + 10));
                int j=0;
                for(int k = 2 ; k < DI.soulKindNum ; ++k) {
                    if (SoulGenReady(k)) {
                        menuItemNo[j] = k;
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[j], Size_X(40), Size_Y(40), Coor_X(30 + (j % 6) * 60), Coor_Y(10 + (j / 6) * rowH), DI.ShardFrmImg[k]);
                        SetV_WHXYV(menuScrollItem_Txtv[j], Size_X(60), Size_Y(20), Coor_X(20 + (j % 6) * 60), Coor_Y(50 + (j / 6) * rowH)); // count txt
                        SetT_FSCGT(menuScrollItem_Txtv[j], 1, 20, Color.WHITE, 12, "x10");
                        ++j; // Next
                        if (j == 40) break; // max 40 items
                    }
                }
            } else if (tab == 4) {
                SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((scrollSize+3)/4 * rowH + 10));
                SetV_WH(menuScrollItem_Imgv[44], Size_X(80), Size_Y(60)); // resume potani image size
                SelectAni(menuScrollItem_Imgv[44], 0);
                int j=0;
                for(int k = 1 ; k < DI.soulKindNum ; ++k) {
                    if (SoulGenReady(k) && soulPotLv[k] < DI.potMaxLv[k]) { // Not MaxLv
                        menuItemNo[j] = k;
                        SetI_WHXYBmpV(menuScrollItem_Imgv[j], Size_X(80), Size_Y(100), Coor_X(28 + (j % 4) * 88), Coor_Y(10 + (j / 4) * rowH), R.drawable.s2_libboard); // lv, name txt bg
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[j], Size_X(60), Size_Y(60), Coor_X(38 + (j % 4) * 88), Coor_Y(10 + (j / 4) * rowH), DI.PotFrmImg[k]);
                        SetV_WHXYV(menuScrollItem_Txtv[j], Size_X(84), Size_Y(40), Coor_X(26 + (j % 4) * 88), Coor_Y(70 + (j / 4) * rowH)); // level txt
                        SetT_FSCGT(menuScrollItem_Txtv[j], 1, 24, Color.WHITE, 12, SetStr(R.string.en_level) + soulPotLv[k]);
                        SetT_HTxt(menuScrollItem_Txtv[j], SetStr(R.string.en_level) + soulPotLv[k] + (PotMatReady(k) ? "<font color=\"#d82800\">'</font>" : ""));
                        ++j; // Next
                        if (j == 40) break; // max 40 items
                    }
                }
            }
        } else {
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200));
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100), Size_Y(84), Coor_X(150), Coor_Y(20), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40), Coor_X(100), Coor_Y(119)); // level txt
            SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24, Color.WHITE, 12, SetStr(R.string.none));
        }
    }


    /**
     * This is blocked while a make is running. When categoryNo is 3, page is passed on as the
     * pocket tab (1 to 4).
     */
    private void MenuForgeTabClick(int categoryNo, int page, boolean cls) {
        if (makeTimer > 0) return;
        // Auto make is turned off before the category or selection changes. Otherwise it would
        // carry on with a different item.
        AutoMake(false);

        if (cls) MenuClear_Scroll();
        this.categoryNo = categoryNo; // category 0~3 (wpn, arm, soco, pocket)
        // Setting selectNo[1] to 0 also makes sure the same-tab check in ForgePocketTabClick never
        // skips the redraw for tabs 1 to 4.
        selectNo[0] = selectNo[1] = 0;
        SetI_Bmp(menuTopBtn_Imgv[0], categoryNo == 0 ? R.drawable.s2_menuwpntab : R.drawable.s2_menuwpntabbtn);
        SetI_Bmp(menuTopBtn_Imgv[1], categoryNo == 1 ? R.drawable.s2_menuarmortab : R.drawable.s2_menuarmortabbtn);
        SetI_Bmp(menuTopBtn_Imgv[2], categoryNo == 2 ? R.drawable.s2_menunecwpntab : R.drawable.s2_menunecwpntabbtn);
        SetI_Bmp(menuTopBtn_Imgv[3], categoryNo == 3 ? R.drawable.s2_menupockettab : R.drawable.s2_menupockettabbtn);
        SetV_Visible(menuTopBtn_Txtv[0], false);
        SetV_Visible(menuTopScrollLine_Imgv, false);
        if(categoryNo == 0){
            SetT_Txt(menuTitle_Txtv, SetStr(R.string.forge) + " (" + SetStr(R.string.weapon) + ")");
            selectNo[2] = 0;
            SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_frame60x60); // forge frm img clear
            SetI_Bmp(menuTopBtn_Imgv[11], R.drawable.s2_forgetalkbtn); // forgetalk
            MenuNoScrollHeight(295); // Title Top
            ForgeWpnPageClick(page, false);
            ForgeInfoSet();
        } else if(categoryNo == 1){
            SetT_Txt(menuTitle_Txtv, SetStr(R.string.forge) + " (" + SetStr(R.string.armor) + ")");
            SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_frame60x60); // forge frm img clear
            SetI_Bmp(menuTopBtn_Imgv[11], R.drawable.s2_forgetalkbtn); // forgetalk
            MenuNoScrollHeight(295); // Title Top
            ForgeArmPageClick(page, false);
            ForgeInfoSet();
        } else if(categoryNo == 2){
            SetT_Txt(menuTitle_Txtv, SetStr(R.string.forge) + " (" + SetStr(R.string.soulcollector) + ")");
            SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_frame60x60); // forge frm img clear
            SetI_Bmp(menuTopBtn_Imgv[11], R.drawable.s2_forgetalkbtn); // forgetalk
            MenuNoScrollHeight(295); // Title Top
            ForgeSoCoPageClick(page, false);
            ForgeInfoSet();
        } else if(categoryNo == 3){
            ForgePocketTabClick(page, false);
        }
        CaryFingerSet();
    }


    /**
     * The destroy risk is only worked out when auto make is turned on. It uses the categoryNo and
     * selectNo in place at that moment, so the selection must already be set.
     */
    private void AutoMake(boolean throwBool) {
        this.throwBool = throwBool;
        throwInt = throwBool ? AutoMakeWarnStart() : 0;
        SetV_Visible(menuTopItem_Imgv[7], throwBool);
    }


    /**
     * safe chooses the talk button image. Auto make is stopped only when it is on, the state is
     * not safe, and no destroy risk was flagged at start. When throwInt is 1, the risk was already
     * known when auto make began.
     */
    private void AutoMakeCancel(boolean safe) {
        SetI_Bmp(menuTopBtn_Imgv[11], safe ? R.drawable.s2_forgetalkbtn : R.drawable.s2_warntalkbtn);
        if (throwBool && !safe && throwInt == 0) {
            AutoMake(false);
            TalkSet("* " + SetStr(R.string.warning) + " *\n" + SetStr(R.string.fail) + " -> ["
                    + SetStr(R.string.destroy) + "]");
        }
    }


    /**
     * This returns 1 when the current level plus the failed-make downgrade would go below 0. For
     * example, level 0 with a downgrade of -1 gives -1, so the result is 1. For soul collectors
     * and accessories, the downgrade table is indexed by the current level.
     */
    private int AutoMakeWarnStart() { // 1: level after a failed make drops below 0
        if (categoryNo == 0) {
            return wpnLv[selectNo[0]] + WpnFailedDowngradeCom(selectNo[0]) >= 0 ? 0 : 1;
        } else if (categoryNo == 1) {
            return armLv[selectNo[0]] + ArmFailedDowngradeCom(selectNo[0]) >= 0 ? 0 : 1;
        } else if (categoryNo == 2) {
            return socoLv[selectNo[0]] + DI.socoFailedDowngrade[socoLv[selectNo[0]]] >= 0 ? 0 : 1;
        } else if (categoryNo == 3 && selectNo[1] == 3) { // accessory tab
            return AccLvCom(selectNo[0]) + DI.accFailedDowngrade[AccLvCom(selectNo[0])] >= 0 ? 0 : 1;
        }
        return 0;
    }
}

package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;

    //======<View Start>======
    //======Layout======
    FrameLayout menuLayout, menuScrollLayout;

    //======ImageView(Image)======
    ImageView[]  menuTopItem_Imgv, menuScrollItem_Imgv, menuScrollItemBtn_Imgv, menuTopBtn_Imgv;
    ImageView menuTopScrollLine_Imgv, menu_Scroll_Imgv;

    //======ProgressBar(Image)======
    ProgressBar menuTop_Bar;
    ProgressBar[]  menuScrollItem_Bar;

    //======TextView(Text)======
    TextView menuTitle_Txtv;
    TextView[] menuTopBtn_Txtv, menuScrollItem_Txtv;
    //======<View End>======

    int categoryNo;

    /**
     * Lays out the library overview: a total progress row at the top, then two boards per row in
     * the scroll area.
     */
    private void Menu04_Library(){
        int libMaxCom = LibTotalMaxCom();
        int libCurCom = LibTotalCurCom(3);

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.library));

        MenuNoScrollHeight(120);

        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(298));

        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(170), R.drawable.s2_ribbon260x60);
        SetV_WHXYV(menuTopBtn_Txtv[0], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(186));
        SetT_FSCGT(menuTopBtn_Txtv[0], 0, 24, RGBHex("#d0cfe5"), 12, SetStr(R.string.en_total));

        SetI_WHXYBmpV(menuTopItem_Imgv[1], Size_X(200), Size_Y(24), Coor_X(140), Coor_Y(240), R.drawable.s2_librarybar);
        // The bar sits 4 units inside its 200x24 frame on every side (192x16); the short bars
        // below follow the same inset.
        SetV_WHXYV(menuTop_Bar, Size_X(192), Size_Y(16), Coor_X(144), Coor_Y(244));
        SetBarMax(menuTop_Bar, BarMaxCom(libMaxCom));
        SetBarCur(menuTop_Bar, BarCurCom(libMaxCom, libCurCom));
        SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(200), Size_Y(24), Coor_X(140), Coor_Y(245.5f));
        // Integer division truncates the percentage, so 7 of 30 shows 23%.
        SetT_FSCGT(menuTopBtn_Txtv[2], 0, 16, Color.WHITE, 12, libCurCom + " / " + libMaxCom + " ( " + libCurCom * 100 / libMaxCom + "% )");

        SetV_WHXYV(menuTopBtn_Txtv[3], Size_X(200), Size_Y(24), Coor_X(140), Coor_Y(270));
        SetT_FSCGT(menuTopBtn_Txtv[3], 0, 16, Color.WHITE, 12, "[ " + SetStr(R.string.en_luk) + " : +" + RateOutput(LibBonusRateCom()) + " ]");

        // Height reaches the bottom of the last board row. Boards run from index 1 to
        // libKindNum-1, so the last row is (libKindNum-2)/2; for libKindNum 7 that is row 2,
        // giving 2*175+186 = 536.
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((DB.libKindNum - 2) / 2 * 175 + 186));

        // Two boards per row: column offset 180, row offset 175
        for (int i = 1; i < DB.libKindNum; i++) {
            int maxCom = SelectMaxLib(i);
            int thisLibCurCom = SelectCurLib(i, 3);
            int thisDirCom = SelectCurLib(i, 2);

            // (i-1)%2 picks the column and (i-1)/2 the row; i=3 lands at column 0, row 1, so x 30
            // and y 191.
            SetI_WHXYBmpV(menuScrollItem_Imgv[i * 2 + 1], Size_X(160), Size_Y(24), Coor_X((i - 1) % 2 * 180 + 30), Coor_Y((i - 1) / 2 * 175 + 16), R.drawable.s2_reportboard);
            // The label is wider than the 160 board but shares its centre: -10+120 equals 30+80.
            SetV_WHXYV(menuScrollItem_Txtv[i * 2 + 1], Size_X(240), Size_Y(30), Coor_X((i - 1) % 2 * 180 - 10), Coor_Y((i - 1) / 2 * 175 + 18));
            SetT_FSCGT(menuScrollItem_Txtv[i * 2 + 1], 0, 16, Color.WHITE, 12, SetStr(DB.libraryName[i]));

            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i * 2 + 1], Size_X(100), Size_Y(100), Coor_X((i - 1) % 2 * 180 + 60), Coor_Y((i - 1) / 2 * 175 + 40), DB.libraryBtnImg[i]);

            SetI_WHXYBmpV(menuScrollItem_Imgv[i * 2 + 2], Size_X(100), Size_Y(20), Coor_X((i - 1) % 2 * 180 + 60), Coor_Y((i - 1) / 2 * 175 + 146), R.drawable.s2_libraryshortbar);
            SetV_WHXYV(menuScrollItem_Bar[i * 2 + 1], Size_X(92), Size_Y(12), Coor_X((i - 1) % 2 * 180 + 64), Coor_Y((i - 1) / 2 * 175 + 150));
            SetBarMax(menuScrollItem_Bar[i * 2 + 1], BarMaxCom(maxCom));
            SetBarCur(menuScrollItem_Bar[i * 2 + 1], BarCurCom(maxCom, thisLibCurCom));
            SetV_WHXYV(menuScrollItem_Txtv[i * 2 + 2], Size_X(100), Size_Y(20), Coor_X((i - 1) % 2 * 180 + 60), Coor_Y((i - 1) / 2 * 175 + 151));
            // The count from type 2 is appended only when it is above zero.
            SetT_FSCGT(menuScrollItem_Txtv[i * 2 + 2], 0, 12, Color.WHITE, 12, thisLibCurCom + "/" + maxCom + (thisDirCom > 0 ? " (" + thisDirCom + ")" : ""));


        }
    }

    /**
     * Replaces the overview with the detail page of one library category.
     */
    private void MenuLibClick(int i){
        MenuClear();
        // Stored in the field so the value outlives this call.
        categoryNo = i;
        int libDircom = SelectCurLib(categoryNo, 2);

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.library));

        MenuNoScrollHeight(270);

        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(50), Size_Y(40), Coor_X(388), Coor_Y(190), R.drawable.s2_backbtn);
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(280), Size_Y(42), Coor_X(100), Coor_Y(165), R.drawable.s2_ribbon280x42);
        SetV_WHXYV(menuTopBtn_Txtv[0], Size_X(280), Size_Y(30), Coor_X(100), Coor_Y(176));
        SetT_FSCGT(menuTopBtn_Txtv[0], 0, 18, RGBHex("#d0cfe5"), 12, SetStr(DB.libraryName[categoryNo]));

        SetI_WHXYBmpV(menuTopItem_Imgv[1], Size_X(200), Size_Y(24), Coor_X(140), Coor_Y(215), R.drawable.s2_librarybar);
        SetV_WHXYV(menuTop_Bar, Size_X(192), Size_Y(16), Coor_X(144), Coor_Y(219));
        SetBarMax(menuTop_Bar, BarMaxCom(SelectMaxLib(categoryNo)));
        SetBarCur(menuTop_Bar, BarCurCom(SelectMaxLib(categoryNo), SelectCurLib(categoryNo, 3)));
        SetV_WHXYV(menuTopBtn_Txtv[1], Size_X(200), Size_Y(24), Coor_X(140), Coor_Y(220.5f));
        SetT_FSCGT(menuTopBtn_Txtv[1], 0, 16, Color.WHITE, 12, SelectCurLib(categoryNo, 3) + " / " + SelectMaxLib(categoryNo) + (libDircom > 0 ? " (" + libDircom + ")" : ""));

        SetI_WHXYBmpV(menuTopItem_Imgv[2], Size_X(270), Size_Y(150), Coor_X(105), Coor_Y(250), R.drawable.s2_libbook);
        SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(106), Size_Y(40), Coor_X(117), Coor_Y(347.5f));
        SetT_FSCGT(menuTopBtn_Txtv[2], 0, 16, RGBHex("#342e29"), 12, "");

        SetV_WHXY(menuTopBtn_Imgv[2], Size_X(50), Size_Y(40), Coor_X(375), Coor_Y(350));
        SetI_Bmp(menuTopBtn_Imgv[2], R.drawable.s2_libclbtn);

        SetV_WHXYV(menuTopBtn_Txtv[3], Size_X(106), Size_Y(125), Coor_X(257), Coor_Y(260));
        SetT_FSCGT(menuTopBtn_Txtv[3], 0, 16, RGBHex("#342e29"), 12, "");
        SetV_WHXYV(menuTopBtn_Txtv[4], Size_X(106), Size_Y(110), Coor_X(257), Coor_Y(275));
        SetT_FSCGT(menuTopBtn_Txtv[4], 0, 14, RGBHex("#342e29"), 11, "");


        SetI_WHXYBmpV(menuTopBtn_Imgv[5], Size_X(120), Size_Y(40), Coor_X(52), Coor_Y(410), R.drawable.s2_prepagebtn);
        SetI_WHXYBmpV(menuTopItem_Imgv[6], Size_X(120), Size_Y(40), Coor_X(180), Coor_Y(410), R.drawable.s2_pageboard);
        SetV_WHXYV(menuTopBtn_Txtv[6], Size_X(120), Size_Y(30), Coor_X(180), Coor_Y(420));
        SetT_FSCG(menuTopBtn_Txtv[6], 0, 24, Color.WHITE, 12);
        SetI_WHXYBmpV(menuTopBtn_Imgv[7], Size_X(120), Size_Y(40), Coor_X(308), Coor_Y(410), R.drawable.s2_nextpagebtn);

        //======Input Main Page======
        MenuLibScrollSet(0);

        CaryFingerSet();

        // The popup is shown only after every view on the page has been placed.
        View_PopUp(menuLayout);

    }


}

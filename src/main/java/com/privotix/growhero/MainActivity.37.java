package com.privotix.growhero;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    /** 메인 액티비티 View - Declare **/
    View touch_V;
    FrameLayout menuScrollLayout;
    ScrollView menu_Scroll;
    ImageView menu_Scroll_Imgv;

    ImageView[] menuTopItem_Imgv; //0~19
    ImageView[] menuTopBtn_Imgv; //0~19
    TextView[] menuTopBtn_Txtv; //0~19
    ProgressBar menuTop_Bar;

    ImageView[] menuScrollItemBtn_Imgv; //0~44
    ImageView[] menuScrollItem_Imgv; //0~44
    TextView[] menuScrollItem_Txtv; //0~44
    ProgressBar[] menuScrollItem_Bar; //0~44

    TextView menuTitle_Txtv;
    ImageView fingerMenu_Imgv;
    ImageView menuTopScrollLine_Imgv;
    ImageView fingerMenuScroll_Imgv;

    /** 데이터베이스 및 변수 - Declare **/
    Database_Main DB;

    /* Ini Var 초기화 변수 */
    int[] scene;
    /* Var 변수 */
    int[] menuItemNo;
    int checkPage;
    int categoryNo;
    int[] selectNo;

    /** ALLMenuClose **/
    private void AllMenuClose() {
        // Touches are cancelled before any close step runs.
        touchesCancelled(touch_V);

        if(checkPage > 0) CheckClose();
        if((scene[1] == 0) && (scene[2] > 0)) {BottomClose();}
        if(scene[1] == 1) {MenuCloseBtnClick();}

    }

    /** MenuSet **/
    private void MenuSet(int menuNo) {
        // Clearing first hides every view the previous menu used. A menuNo outside 0 to 22 leaves
        // an empty menu.
        MenuClear();

        if(menuNo == 0) {Menu00_Main();}
        else if(menuNo == 1) {Menu01_Quit();}
        else if(menuNo == 2) {Menu02_Stats();}
        else if(menuNo == 3) {Menu03_Quest();}
        else if(menuNo == 4) {Menu04_Library();}
        else if(menuNo == 5) {Menu05_Tutorial();}
        else if(menuNo == 6) {Menu06_Shop();}
        else if(menuNo == 7) {Menu07_Achieve();}
        else if(menuNo == 8) {Menu08_Credits();}
        else if(menuNo == 9) {Menu09_CardDeck();}
        else if(menuNo == 10) {Menu10_PassDun();}
        else if(menuNo == 11) {Menu11_Forge();}
        else if(menuNo == 12) {Menu12_DunChange();}
        else if(menuNo == 13) {Menu13_DunDispatch();}
        else if(menuNo == 14) {Menu14_NewHero();}
        else if(menuNo == 15) {Menu15_HeroDeck();}
        else if(menuNo == 16) {Menu16_Report();}
        else if(menuNo == 17) {Menu17_Settings();}
        else if(menuNo == 18) {Menu18_StageSelect();}
        else if(menuNo == 19) {Menu19_SoulmonOrgan();}
        else if(menuNo == 20) {Menu20_StageMenu();}
        else if(menuNo == 21) {Menu21_StageWin();}
        else if(menuNo == 22) {Menu22_StageMon();}

        CaryFingerSet();
    }

    /** MenuClear **/
    private void MenuClear() {
        categoryNo = 0;
        // selectNo must hold at least 4 entries.
        for(int i = 0; i < 4; i++) {selectNo[i] = 0;}
        MenuNoScrollHeight(0.0F);
        MenuClear_Scroll();
        MenuClear_NoScroll();
        SetT_Txt(menuTitle_Txtv, "");
    }

    /** MenuNoScrollHeight **/
    private void MenuNoScrollHeight(float sizeY) {
        // The bottom edge stays fixed at 182 + 550 = 732 design units, so a larger sizeY moves the
        // top down and shrinks the height, e.g. 100 gives height 450 at y 282.
        SetV_H(menu_Scroll, Size_Y(550.0F-sizeY));
        SetV_Y(menu_Scroll, Coor_Y(182+sizeY));
    }

    /** MenuClear_Scroll **/
    private void MenuClear_Scroll() {
        touchesCancelled(touch_V);
        // Alpha is reset so the next menu starts fully opaque whatever the last one left.
        SetV_Alpha(menu_Scroll, 1.0F);

        for(int i = 0; i < 45; i++) {
            SetV_Invisible(menuScrollItemBtn_Imgv[i]);
            SetV_Alpha(menuScrollItemBtn_Imgv[i], 1.0F);
            RecycleBmp(menuScrollItemBtn_Imgv[i]);

            SetV_Invisible(menuScrollItem_Imgv[i]);
            SetV_Alpha(menuScrollItem_Imgv[i], 1.0F);
            RecycleBmp(menuScrollItem_Imgv[i]);

            SetV_Invisible(menuScrollItem_Txtv[i]);

            SetV_Invisible(menuScrollItem_Bar[i]);
            SetV_Alpha(menuScrollItem_Bar[i], 1.0F);
        }
        SetV_Visible(fingerMenuScroll_Imgv, false);

        // Only the first 40 entries are reset, although 45 scroll slots are cleared above.
        for(int i = 0; i < 40; i++) {menuItemNo[i]=0;}

        menu_Scroll.scrollTo(0, 0);
    }


    /** MenuClear_NoScroll **/
    private void MenuClear_NoScroll() {
        for(int i = 0; i < 20; i++) {
            SetV_Invisible(menuTopItem_Imgv[i]);
            SetV_Alpha(menuTopItem_Imgv[i], 1.0F);
            SetV_Rotation(menuTopItem_Imgv[i], 0.0F);
            RecycleBmp(menuTopItem_Imgv[i]);

            SetV_Invisible(menuTopBtn_Imgv[i]);
            SetV_Alpha(menuTopBtn_Imgv[i], 1.0F);
            RecycleBmp(menuTopBtn_Imgv[i]);

            SetV_Invisible(menuTopBtn_Txtv[i]);
        }
        SetV_Visible(fingerMenu_Imgv, false);
        SetV_Invisible(menuTopScrollLine_Imgv);

        SetV_Invisible(menuTop_Bar);
        SetV_Alpha(menuTop_Bar, 1.0F);

    }

    /** Menu00_Main **/
    private void Menu00_Main() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.menu));
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550.0F));

        for(int i = 0; i < DB.menu_MainBtnKindNum; i++) {
            // first 7 buttons: 3 per row, larger icons; the rest: 4 per row, smaller icons
            if(i < 7) {
                // The loop bound must not exceed 45, the length of the scroll item arrays. For
                // these buttons, i = 4 is column 1, row 1, giving x 160, y 125.
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(80), Size_Y(80), Coor_X(40 + (120*(i%3))), Coor_Y(20 + (105*(i/3))), DB.menu_MainBtn_Img[i]);
                // The label is 20 wider than the 80-wide icon and starts 10 left of it, so both
                // are centred on the same x.
                SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(100), Size_Y(40), Coor_X(40 - 10 + (120*(i%3))), Coor_Y(20 + 84 + (105*(i/3))));
            }
            else {
                // Later buttons start at y 260 in columns 86 apart: i = 7 lands at x 41, y 260 and
                // i = 12 at x 127, y 355.
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(40 + 1 + (86*((i-7)%4))), Coor_Y(250 + 10 + (95*((i-7)/4))), DB.menu_MainBtn_Img[i]);
                // The 80-wide label starting at 31 and the 60-wide icon starting at 41 are both
                // centred on x 71 for the first column.
                SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(80), Size_Y(40), Coor_X(20 + 11 + (86*((i-7)%4))), Coor_Y(250 + 64 + 10 + (95*((i-7)/4))));
            }
            SetT_FSCGT(menuScrollItem_Txtv[i], 0, 14.0F, Color.WHITE, 12, SetStr(DB.menu_MainBtn_Txt[i]));
        }
    }

    /** Menu01_Quit**/
    private void Menu01_Quit() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.quit));
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550.0F));

        SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(300), Size_Y(50), Coor_X(50), Coor_Y(360 + 10));
        SetT_FSCGT(menuScrollItem_Txtv[0], 0, 22.0F, Color.WHITE, 12, SetStr(R.string.reallyQuit));
        // Buttons 1 and 2 share their index with the text labels 1 and 2 drawn on top of them.
        // Label 0 has no button.
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[1], Size_X(120), Size_Y(60), Coor_X(160 + 60), Coor_Y(410 + 10), R.drawable.s2_120x60yesbtn);
        SetV_WHXYV(menuScrollItem_Txtv[1], Size_X(80), Size_Y(60), Coor_X(194 + 60), Coor_Y(430 + 10));
        SetT_FSCGT(menuScrollItem_Txtv[1], 0, 20.0F, Color.WHITE, 12, SetStr(R.string.yes));
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[2], Size_X(120), Size_Y(60), Coor_X(0 + 60), Coor_Y(410 + 10), R.drawable.s2_120x60nobtn);
        SetV_WHXYV(menuScrollItem_Txtv[2], Size_X(80), Size_Y(60), Coor_X(34 + 60), Coor_Y(430 + 10));
        SetT_FSCGT(menuScrollItem_Txtv[2], 0, 20.0F, Color.WHITE, 12, SetStr(R.string.no));

        SetI_WHXYBmpV(menuScrollItem_Imgv[3], Size_X(275), Size_Y(40), Coor_X(62.5F), Coor_Y(40), R.drawable.s0_logo);
        SetV_WHXYV(menuScrollItem_Txtv[3], Size_X(280), Size_Y(40), Coor_X(60), Coor_Y(90 + 10));
        SetT_FSCGT(menuScrollItem_Txtv[3], 0, 28.0F, RGBHex("#ffd040"), 12, "- "+SetStr(R.string.moregame)+" -");
        // This gives x 160, so the 80-wide icon is centred on x 200, the same centre as the
        // 275-wide logo placed at 62.5.
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[4], Size_X(80), Size_Y(80), Coor_X((40 + (240/4)*2)), Coor_Y(160 + 10), R.drawable.superminericon);
        SetV_WHXYV(menuScrollItem_Txtv[4], Size_X(280), Size_Y(40), Coor_X(60), Coor_Y(250 + 20));
        SetT_FSCGT(menuScrollItem_Txtv[4], 0, 20.0F, Color.WHITE, 12, SetStr(R.string.superminer));
    }

}

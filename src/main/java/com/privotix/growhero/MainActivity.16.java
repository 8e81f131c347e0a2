package com.privotix.growhero;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
/*<---- Screen Main Variables ---->*/
    //Screen Ratio
    float screenPadY;

    //Canvas/Screen/Ground Sizes
    ImageView door_Imgv;
    ScrollView dungeon_Scroll;
    FrameLayout dungeonScrollLayout;

    //Dungeon Backgrounds
    FrameLayout frameColorLayout;
    ImageView groundIn_Imgv, groundOut_Imgv;
    ImageView[] underFloorIn_Imgv, underFloorWall_Imgv;
    ImageView[] underFloorOut_Imgv;
    TextView[] underFloorOut_Txtv, underFloorOutRight_Txtv;
    ImageView flash_Imgv;

    //Menu Alarm
    FrameLayout menuAlarmLayout;
    ImageView menuAlarm_Imgv;
    TextView menuAlarm_Txtv;

    //SkillMenu
    FrameLayout menuLayout;
    ScrollView menu_Scroll;
    FrameLayout menuScrollLayout;
    ImageView fingerMenu_Imgv, fingerMenuScroll_Imgv;
    ImageView menuBoard_Imgv, menu_Scroll_Imgv, menuTopScrollLine_Imgv, menuTopCloseBtn_Imgv;
    TextView menuTitle_Txtv;

    //Skill Buttons
    FrameLayout bottomMenuLayout, bottomScrollLayout;
    ScrollView bottom_Scroll;
    ImageView fingerBottomMenu_Imgv, bottomTopScroll_Imgv;
    ImageView[] bottomItem_Imgv;
    TextView[] bottomItem_Txtv;
    ProgressBar[] bottomItem_Bar;

    //Check & Message
    FrameLayout checkLayout;
    ImageView[] check_Imgv;
    TextView[] check_Txtv;

    //Boolean & Bundle Variables
    boolean dunDayMode; //Day:TRUE, Night:FALSE
    int[] powerupLv;
    int floorNo, dunCurNo;

/*<---- Initialization Variables ---->*/
    //Database
    Database_Main DB;

/*-------------------------------------------------------------------------------------------------*/

        /*---> Menu Part 1: Size Setting  <----*/

    private void Menu_Resol(){ //Check/Message
        // Values are given on a 480-wide, 800-tall layout, so check_Imgv[0] covers the whole
        // panel.
        SetV_WHXY(checkLayout, Size_X(480), Size_Y(800), 0f, Coor_Y(MaxLmtCom(screenPadY,480f)/3));
        SetV_WHXY(check_Imgv[0], Size_X(480), Size_Y(800), 0f, 0f);
        SetV_WHXY(check_Imgv[1], Size_X(480), Size_Y(240), 0f, Coor_Y(280));
        SetV_WHXY(check_Txtv[1], Size_X(400), Size_Y(30), Coor_X(40), Coor_Y(300));
        SetT_Size(check_Txtv[1], 22);
        SetT_Shadow(check_Txtv[1], 1f, Coor_X(1), Coor_Y(1), RGBHex("#bf8f00"));
        SetV_WHXY(check_Txtv[5], Size_X(440), Size_Y(60), Coor_X(20), Coor_Y(330));
        SetT_Size(check_Txtv[5], 18);
        SetT_Shadow(check_Txtv[5], 1f, Coor_X(1), Coor_Y(1), Color.GRAY);
        SetV_WHXY(check_Imgv[2], Size_X(120), Size_Y(60), Coor_X(100), Coor_Y(440));
        SetV_WHXY(check_Txtv[2], Size_X(80), Size_Y(30), Coor_X(134), Coor_Y(460));
        SetT_Size(check_Txtv[2], 20);
        SetV_WHXY(check_Imgv[3], Size_X(120), Size_Y(60), Coor_X(260), Coor_Y(440));
        SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(30), Coor_X(294), Coor_Y(462));
        SetT_Size(check_Txtv[3], 20);
        SetV_WHXY(check_Imgv[4], Size_X(60), Size_Y(60), Coor_X(210), Coor_Y(330));
        SetV_WHXY(check_Txtv[4], Size_X(400), Size_Y(100), Coor_X(40), Coor_Y(400));
        SetT_Size(check_Txtv[4], 20);
        SetT_Shadow(check_Txtv[4], 1f, Coor_X(1), Coor_Y(1), Color.GRAY);
        SetV_WHXY(check_Imgv[5], Size_X(60), Size_Y(60), Coor_X(400), Coor_Y(440));

        SetV_WHXY(menuAlarmLayout, Size_X(480), Size_Y(50), Coor_X(0), Coor_Y(70));
        SetV_WHXY(menuAlarm_Imgv, Size_X(480), Size_Y(50), 0f, 0f);
        SetV_WHXY(menuAlarm_Txtv, Size_X(400), Size_Y(50), Coor_X(40), Coor_Y(16));
        SetT_Size(menuAlarm_Txtv, 20);

        // The menu panel uses the same vertical offset as the check panel, so the two line up.
        SetV_WHXY(menuLayout, Size_X(480), Size_Y(740), 0f, Coor_Y(MaxLmtCom(screenPadY,480f)/3));
        SetV_WHXY(menuBoard_Imgv, Size_X(400), Size_Y(616), Coor_X(40), Coor_Y(124));
        SetV_WHXY(menuTitle_Txtv, Size_X(288), Size_Y(14), Coor_X(96), Coor_Y(126));
        SetT_Size(menuTitle_Txtv, 14);
        SetT_Shadow(menuTitle_Txtv, 1f, Coor_X(1), Coor_Y(1), Color.BLACK);
        SetV_WHXY(menuTopCloseBtn_Imgv, Size_X(50), Size_Y(40), Coor_X(388), Coor_Y(142));
        SetV_WH(fingerMenu_Imgv, Size_X(30), Size_Y(38));

        SetV_WHXY(menu_Scroll, Size_X(400), Size_Y(550),
                Coor_X(40), Coor_Y(180));
        SetV_WHXY(menuScrollLayout, Size_X(400), Size_Y(550), 0f, 0f);
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));
        SetV_WH(fingerMenuScroll_Imgv, Size_X(30), Size_Y(38));

        SetV_WHXY(bottomMenuLayout, Size_X(480), Size_Y(BottomHeightCom()), 0f, 0f);
        // The strip starts 80 units down and fills the rest of the bottom menu height.
        SetV_WHXY(bottomTopScroll_Imgv, Size_X(480), Size_Y(BottomHeightCom()-80), 0f, Coor_Y(80));
        SetV_WHXY(bottom_Scroll, Size_X(480), 0, 0f, 0f);
        SetV_WHXY(bottomScrollLayout, Size_X(480), 0, 0f, 0f);
        // The bottom item arrays must hold at least 24 entries. Items 0 to 19 get 320-wide text,
        // and items 20 to 23 get 440-wide text.
        for (int i=0; i<24; i++){
            SetV_WH(bottomItem_Imgv[i], Size_X(480), Size_Y(100));
            SetV_WH(bottomItem_Txtv[i], Size_X(i<20 ? 320:440), Size_Y(100));
            // width and height swapped: the bar is rotated by 270 degrees
            SetV_WH(bottomItem_Bar[i], Size_Y(52), Size_X(8));
        }
        SetV_WH(fingerBottomMenu_Imgv, Size_X(30), Size_Y(38));
    }

        /*---> Menu Part 2: Check/Message <----*/

    private void MenuInit_Check(){ //Check/Message
        // The layout starts hidden while its children are set visible. Showing the layout later
        // reveals all of them at once.
        SetV_Visible(checkLayout, false);
        SetV_Visible(check_Imgv[0], true);
        SetV_BackgroundColor(check_Imgv[0], Color.TRANSPARENT);
        SetV_Visible(check_Imgv[1], true);
        SetI_BmpVisible(check_Imgv[1], R.drawable.s2_checkboard, true);
        SetV_Alpha(check_Imgv[1], 0.875f);
        SetV_Visible(check_Txtv[1], true);
        SetT_FSCG(check_Txtv[1], 0, 22, RGBHex("#ffd040"), 12);
        SetV_Visible(check_Imgv[5], true);
        SetV_Visible(check_Txtv[5], true);
        SetT_FSCG(check_Txtv[5], 0, 18, Color.WHITE, 12);
        SetV_Visible(check_Imgv[2], true);
        SetV_Visible(check_Txtv[2], true);
        SetT_FSCG(check_Txtv[2], 0, 20, Color.WHITE, 12);
        SetV_Visible(check_Imgv[3], true);
        SetV_Visible(check_Txtv[3], true);
        SetT_FSCG(check_Txtv[3], 0, 20, Color.WHITE, 12);
        SetV_Visible(check_Imgv[4], true);
        SetV_Visible(check_Txtv[4], true);
        SetT_FSCG(check_Txtv[4], 0, 20, Color.WHITE, 12);
    }

        /*---> Menu Part 3: Menu Background/Top/Center <----*/

    private void MenuInit_Center(){ //Alarm/Top/Center
/*      Alarm      */
        SetV_Visible(menuAlarmLayout, true);
        SetV_Visible(menuAlarmLayout, false);
        SetV_Visible(menuAlarm_Imgv, true);
        SetV_BackgroundColor(menuAlarm_Imgv, Color.BLACK);
        SetV_Alpha(menuAlarm_Imgv, 0.875f);
        SetV_Visible(menuAlarm_Txtv, true);
        SetT_FSCGT(menuAlarm_Txtv, 0, 20, Color.WHITE, 12, "");
/*      Center     */
        SetV_Visible(menuLayout, false);
        SetV_Visible(menuTitle_Txtv, true);
        SetT_FSCGT(menuTitle_Txtv, 0, 14, Color.WHITE, 12, "");
        SetV_Alpha(menuBoard_Imgv, 0.875f);
        SetI_BmpV(menuBoard_Imgv, R.drawable.s2_menuboard);
        SetV_BackgroundColor(menuTopScrollLine_Imgv, Color.WHITE);
        SetV_Alpha(menuTopScrollLine_Imgv, 0.25f);
        SetV_Invisible(menuTopScrollLine_Imgv);
        SetI_BmpV(menuTopCloseBtn_Imgv, R.drawable.s2_closebtn);
        FingerAni(fingerMenu_Imgv);
        SetV_Visible(menu_Scroll, true);
        SetV_Visible(menuScrollLayout, true);
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));
        SetS_Init(menu_Scroll);
        FingerAni(fingerMenuScroll_Imgv);
    }

        /*---> Menu Part 4: Bottom <----*/

    private void MenuInit_Bottom(){ //Bottom
        SetV_Visible(bottomTopScroll_Imgv, true);
        SetV_BackgroundColor(bottomTopScroll_Imgv, Color.BLACK);
        SetV_Alpha(bottomTopScroll_Imgv, 0.5f);
        SetS_Init(bottom_Scroll);
        // The 270 degree rotation goes with the swapped width and height set in Menu_Resol.
        // Changing one without the other will distort the bars.
        for (int i=0; i<24; i++)
            SetV_Rotation(bottomItem_Bar[i], 270f);
        FingerAni(fingerBottomMenu_Imgv);
    }

    private void BackgroundInit(){ //Background
        // Sizes are applied before any images or text are loaded.
        Background_Resol();
        SetV_Visible(dungeon_Scroll, true);
        SetV_Visible(dungeonScrollLayout, true);
        SetS_Init(dungeon_Scroll);
        // dunCurNo must be a valid index into every per-dungeon DB array used here.
        SetI_BmpV(groundIn_Imgv, dunDayMode ? DB.dunBgImg[dunCurNo] : DB.dunNightBgImg[dunCurNo]);
        SetI_BmpV(groundOut_Imgv, DB.dunOutBgImg[dunCurNo]);
        // Every tenth floor shows a closed door or a map wall. All other floors show the unlocked
        // door.
        if (floorNo % 10 ==0) {
            // In day mode, only the dungeon's maximum floor shows the map wall.
            if (dunDayMode && floorNo == DB.dunMaxFloor[dunCurNo]) {
                SetI_BmpV(door_Imgv,DB.dunMapWallImg[dunCurNo]); // Map
            } else if (!dunDayMode) {
                // In night mode, only floor 10000 shows the map wall. Every other tenth floor
                // shows the closed door.
                if (floorNo == 10000)
                    SetI_BmpV(door_Imgv, DB.dunMapWallImg[dunCurNo]); // Map
                else
                    SetI_BmpV(door_Imgv, R.drawable.s2_dundoor);
            } else {
                SetI_BmpV(door_Imgv, R.drawable.s2_dundoor);
            }
        }else {
            SetI_BmpV(door_Imgv, R.drawable.s2_dundoorunlock);
        }
        /*Load Underground*/
        if (powerupLv[5] >= 2)
            SetI_BmpV(underFloorIn_Imgv[0], DB.dunGapBgImg[dunCurNo]);
        for (int i=1; i<=10; i++) {
            // Slot i shows floor i+(powerupLv[5]-1)*10, and only slots up to floorNo are loaded.
            // Example: powerupLv[5]=3 and floorNo=25 give an offset of 20, so slots 1 to 5 (floors
            // 21 to 25) are filled and slots 6 to 10 stay empty.
            if (i <= floorNo - (powerupLv[5]-1)*10) {
                SetI_BmpV(underFloorIn_Imgv[i],
                        StageOn() ? DB.stageUnderBgImg[dunCurNo] : dunDayMode ? DB.dunUnderBgImg[dunCurNo] : DB.dunUnderNightBgImg[dunCurNo]); // Map / Day / Night

                // Odd and even slots alternate between two outside images.
                SetI_BmpV(underFloorOut_Imgv[i], i%2 == 1 ? DB.dunUnderOutOddBgImg[dunCurNo]:DB.dunUnderOutEvenBgImg[dunCurNo]);

                SetV_Visible(underFloorOut_Txtv[i], true);
                // The label must use the same offset as the condition above, or the floor numbers
                // shown will not match the slots that were loaded.
                SetT_FSCGT(underFloorOut_Txtv[i], 1, 25, Color.WHITE, 11, i+(powerupLv[5]-1)*10+" F"); // Floor No
                SetT_FSCG(underFloorOutRight_Txtv[i], 1, 25, Color.WHITE, Gravity.CENTER_HORIZONTAL);
                RemainingMonsTxtSet(i);
            }
        }
        for (int i=0; i<2; i++)
            SetI_BmpV(underFloorWall_Imgv[i], DB.dunWallBgImg[dunCurNo]); // Background
        SetV_BackgroundColor(flash_Imgv, Color.BLACK);
        SetV_Visible(flash_Imgv, false);
        // The frame gradient is set last, after the dungeon images for dunCurNo are loaded.
        FrameColorSet();
    }

    private void FrameColorSet(){ //FrameColor
        // Three stops with dunBackColor2 on both edges make the gradient symmetric, with
        // dunBackColor in the centre.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {RGBHex(DB.dunBackColor2[dunCurNo]), RGBHex(DB.dunBackColor[dunCurNo]), RGBHex(DB.dunBackColor2[dunCurNo])});
        frameColorLayout.setBackground(gd);
    }
}

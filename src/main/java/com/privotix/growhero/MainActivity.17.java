package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    FrameLayout dungeonScrollLayout;
    ScrollView dungeon_Scroll;
    ImageView door_Imgv, groundIn_Imgv, groundOut_Imgv, flash_Imgv;
    ImageView[] underFloorIn_Imgv, underFloorOut_Imgv, underFloorWall_Imgv;
    TextView[] underFloorOut_Txtv, underFloorOutRight_Txtv;
    int[] powerupLv;
    float screenPadY;
    int dunCurNo, floorNo;
    boolean dunDayMode;

    private void Background_Resol() {
        SetV_WHXY(dungeon_Scroll, Size_X(480), Size_Y(800 + MaxLmtCom(screenPadY, 480)), 0, 0);
        SetV_WHXY(dungeonScrollLayout, Size_X(480), Size_Y(800 + MaxLmtCom(screenPadY, 480)), 0, 0);

        DungeonScorllHeightSet();
        SetV_WHXY(groundIn_Imgv, Size_X(480), Size_Y(420), 0, 0);
        SetV_WHXY(groundOut_Imgv, Size_X(480), Size_Y(160), 0, Coor_Y(260));

        // Floors are counted within the current block of ten as rel = floorNo -
        // 10*(powerupLv[5]-1). With powerupLv[5]=2 and floorNo=13, rel=3 and the door sits at y
        // 320+120+3*160=920. Even floors put the door at x 436 and odd floors at 24.
        SetV_WHXY(door_Imgv, Size_X(20), Size_Y(94), Coor_X(floorNo % 2 == 0 ? 436 : 24), Coor_Y(320 + (powerupLv[5] >= 2 ? 120 : 0) + (floorNo - 10 * (powerupLv[5] - 1)) * 160));
        // A powerupLv[5] of 2 or more adds a 120-high strip at y 420 that pushes every lower row
        // down by 120.
        if (powerupLv[5] >= 2)
            SetV_WHXY(underFloorIn_Imgv[0], Size_X(480), Size_Y(120), 0, Coor_Y(420));
        // Row 0 is that strip and rows 1..10 are floors; only rows up to rel are laid out.
        for (int i = 1; i < 11; i++) {
            if (i <= floorNo - 10 * (powerupLv[5] - 1)) {
                SetV_WHXY(underFloorIn_Imgv[i], Size_X(480), Size_Y(160), 0, Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 260 + 160 * i));
                SetV_WHXY(underFloorOut_Imgv[i], Size_X(480), Size_Y(160), 0, Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 260 + 160 * i));
                SetV_WHXY(underFloorOut_Txtv[i], Size_X(200), Size_Y(25), Coor_X(10), Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 260 + 160 * i));
                SetT_Size(underFloorOut_Txtv[i], 25);

                SetV_WHXY(underFloorOutRight_Txtv[i], Size_X(200), Size_Y(25), Coor_X(270), Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 260 + 160 * i));
                SetT_Size(underFloorOutRight_Txtv[i], 25);
            }
        }

        // The two walls fill the rows just below the reached floors, rel+1 and rel+2, with their
        // order swapped on even floors.
        for (int i = 0; i < 2; i++)
            SetV_WHXY(underFloorWall_Imgv[i], Size_X(480), Size_Y(300), 0, Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 420 + 160 * (floorNo - 10 * (powerupLv[5] - 1) + (floorNo % 2 == 0 ? 1 - i : i))));

        SetV_WHXY(flash_Imgv, Size_X(480), Size_Y(800 + MaxLmtCom(screenPadY, 480)), 0, 0);
    }

    private void UndergroundClear() {
        for (int i = 1; i < 11; i++) {
            SetV_Visible(underFloorIn_Imgv[i], false);
            SetV_Visible(underFloorOut_Imgv[i], false);
            SetV_Visible(underFloorOut_Txtv[i], false);
            SetV_Visible(underFloorOutRight_Txtv[i], false);
        }
    }

    private void BackgroundDunRestart() {
        // Return to the top before the scroll height is recomputed.
        dungeon_Scroll.scrollTo(0, 0);
        DungeonScorllHeightSet();
        SetV_XY(door_Imgv, Coor_X(floorNo % 2 == 0 ? 436 : 24), Coor_Y(320 + (powerupLv[5] >= 2 ? 120 : 0) + (floorNo - 10 * (powerupLv[5] - 1)) * 160));
        SetI_Bmp(door_Imgv, R.drawable.s2_dundoorunlock);
        SetI_Bmp(groundIn_Imgv, dunDayMode ? DB.dunBgImg[dunCurNo] : DB.dunNightBgImg[dunCurNo]);
        SetI_Bmp(groundOut_Imgv, DB.dunOutBgImg[dunCurNo]);
        if (powerupLv[5] >= 2)
            SetI_WHXYBmpV(underFloorIn_Imgv[0], Size_X(480), Size_Y(120), 0, Coor_Y(420), DB.dunGapBgImg[dunCurNo]);
        else {
            // Without the strip, its view is hidden and its bitmap recycled.
            SetV_Visible(underFloorIn_Imgv[0], false);
            RecycleBmp(underFloorIn_Imgv[0]);
        }
        // Hide rows 1..10 first so that only row 1 is shown after a restart.
        UndergroundClear();
        SetI_WHXYBmpV(underFloorIn_Imgv[1], Size_X(480), Size_Y(160), 0, Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 260 + 160), dunDayMode ? DB.dunUnderBgImg[dunCurNo] : DB.dunUnderNightBgImg[dunCurNo]);
        SetI_WHXYBmpV(underFloorOut_Imgv[1], Size_X(480), Size_Y(160), 0, Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 260 + 160), DB.dunUnderOutOddBgImg[dunCurNo]);
        SetV_WHXYV(underFloorOut_Txtv[1], Size_X(200), Size_Y(25), Coor_X(10), Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 260 + 160));
        // The label is the first floor of the block; powerupLv[5]=3 gives "21 F".
        SetT_FSCGT(underFloorOut_Txtv[1], 1, 25, Color.WHITE, 11, ((powerupLv[5] - 1) * 10 + 1) + " F");
        SetV_WHXY(underFloorOutRight_Txtv[1], Size_X(200), Size_Y(25), Coor_X(270), Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 260 + 160));
        SetT_FSCG(underFloorOutRight_Txtv[1], 1, 25, Color.WHITE, 1);
        RemainingMonsTxtSet(1);
        for (int i = 0; i < 2; i++)
            SetI_WHXYBmpV(underFloorWall_Imgv[i], Size_X(480), Size_Y(300), 0, Coor_Y((powerupLv[5] >= 2 ? 120 : 0) + 420 + 160 * ((floorNo - 10 * (powerupLv[5] - 1)) + (floorNo % 2 == 0 ? 1 - i : i))), DB.dunWallBgImg[dunCurNo]);
        FrameColorSet();
    }

    private void CreatureInit() {
        Creature_Resol();
        HeroInit();
        SoulInit();
        MonInit();
    }
}

package com.privotix.growhero;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;

    // 1. Inner Views
    // Global
    FrameLayout baseFrameLayout, gameFrameLayout, frameColorLayout;
    ImageView fade_Imgv;

    // Title
    FrameLayout titleLayout, subTitleLayout, titleMenuLayout;
    ImageView title_Imgv, titleBackground_Imgv, portal_Imgv;
    ImageView titleMenuBackground_Imgv, titleMenuQuit_Imgv;
    ImageView[] titleMenuItem_Imgv;
    ImageView[] titleMenuBtn_Imgv;
    TextView subtitle_Txtv, taptostart_Txtv, ver_Txtv;
    TextView[] titleMenuItem_Txtv;
    TextView[] titleMenuBtn_Txtv;
    AnimationDrawable ani_TitleLogo, ani_Portal;

    // Device Resolution Ratio
    float ratio_X, ratio_Y;
    float ratioFull_X, ratioFull_Y;
    float screenPadY;

    // Scene
    int[] scene;

    private void TitleClear() {
        SetV_Visible(baseFrameLayout, false);
        AnimStop(titleLayout);
        // ani_TitleLogo is stopped without a null check, so it must already be set when this runs.
        // Each animation is stopped before its bitmap is recycled.
        ani_TitleLogo.stop();
        RecycleBmp(title_Imgv);
        SetV_Invisible(titleLayout);
        SetT_Txt(subtitle_Txtv, "");
        SetV_Invisible(subTitleLayout);
        AnimStop(taptostart_Txtv);
        SetT_Txt(taptostart_Txtv, "");
        SetV_Invisible(taptostart_Txtv);
        SetT_Txt(ver_Txtv, "");
        SetV_Invisible(ver_Txtv);
        RecycleBmp(titleBackground_Imgv);
        SetV_Invisible(titleBackground_Imgv);
        // The portal animation may not exist, so it is checked for null before stopping.
        if (ani_Portal != null)
            ani_Portal.stop();
        RecycleBmp(portal_Imgv);
        SetV_Invisible(portal_Imgv);
        SetV_Invisible(titleMenuLayout);
        RecycleBmp(titleMenuBackground_Imgv);
        SetV_Invisible(titleMenuBackground_Imgv);
        // The title menu arrays must each hold at least two views.
        for (int i = 0; i < 2; i++) {
            RecycleBmp(titleMenuItem_Imgv[i]);
            SetV_Invisible(titleMenuItem_Imgv[i]);
            RecycleBmp(titleMenuBtn_Imgv[i]);
            SetV_Invisible(titleMenuBtn_Imgv[i]);
            SetT_Txt(titleMenuItem_Txtv[i], "");
            SetV_Invisible(titleMenuItem_Txtv[i]);
            SetT_Txt(titleMenuBtn_Txtv[i], "");
            SetV_Invisible(titleMenuBtn_Txtv[i]);
        }
        RecycleBmp(titleMenuQuit_Imgv);
        SetV_Invisible(titleMenuQuit_Imgv);
    }

    private void UIInit() {
        UI_Resol();
        UIInit_Top();
        UIInit_Dungeon();
        UIInit_Card();
        UIInit_Bottom();
    }

    private void Before_Resol() {
        Base_Resol();
        // The fade image uses the full-screen scale from the origin, so it covers the whole
        // display rather than only the board.
        SetV_WHXY(fade_Imgv, FullSize_X(480.0F), FullSize_Y(800.0F), 0, 0);
    }

    // UI Drawing Board Resizing
    private void Base_Resol() {
        float baseView_x, baseView_y, baseView_top;
        // Scene 2 extends the board by the vertical screen padding
        if (scene[0] == 2) {
            // Centres the 480-unit board horizontally using half the gap between full-screen width
            // and board width. For example, ratioFull_X 2.25 and ratio_X 2.0 give (1080 - 960) / 2
            // = 60.
            baseView_x = (ratioFull_X * 480.0F - ratio_X * 480.0F) / 2;
            baseView_top = 0;
            // Only padding beyond 480 moves the board down, split evenly above and below. For
            // example, screenPadY 560 gives a top of 40.
            if (screenPadY > 480.0F)
                baseView_top = (screenPadY - 480.0F) / 2;
            SetV_WHXY(baseFrameLayout, Size_X(480.0F), Size_Y(800.0F + MaxLmtCom(screenPadY, 480.0F)), baseView_x, baseView_top);
        } else {
            baseView_x = (ratioFull_X * 480.0F - ratio_X * 480.0F) / 2;
            // Applies the same centring vertically against the 800-unit height.
            baseView_y = (ratioFull_Y * 800.0F - ratio_Y * 800.0F) / 2;
            SetV_WHXY(baseFrameLayout, Size_X(480.0F), Size_Y(800.0F), baseView_x, baseView_y);
        }
    }

    private void Game_Resol() {
        float baseView_x, baseView_top;
        baseView_x = (ratioFull_X * 480.0F - ratio_X * 480.0F) / 2;
        baseView_top = 0;
        if (screenPadY > 480.0F)
            baseView_top = (screenPadY - 480.0F) / 2;
        // Both layers get the same size and position. Here the top offset is passed through
        // Coor_Y.
        SetV_WHXY(gameFrameLayout, Size_X(480.0F), Size_Y(800.0F + MaxLmtCom(screenPadY, 480.0F)), baseView_x, Coor_Y(baseView_top));
        SetV_WHXYV(frameColorLayout, Size_X(480.0F), Size_Y(800.0F + MaxLmtCom(screenPadY, 480.0F)), baseView_x, Coor_Y(baseView_top));
    }

}

package com.privotix.growhero;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    private FirebaseAuth mAuth;
    Database_Main DB;

    ScrollView dungeon_Scroll;

    boolean gameStartOn;
    int[] scene;
    ImageView fixedCam_Imgv;
    FrameLayout gameFrameLayout;

    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    ImageView[] menuScrollItem_Imgv;
    TextView[] menuScrollItem_Txtv;

    ImageView menuTopScrollLine_Imgv;
    ImageView[] menuScrollItemBtn_Imgv;
    TextView menuTitle_Txtv;

    Handler appHandler;
    int soundOn,bgmOn;
    int camFixOn;
    int fullscreenOn;
    int curBgmNo;

    long playtime, saveTime;
    String playerCurId;

    private void Menu17_Settings() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.settings));
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));

        SetI_WHXYBmpV(menuScrollItem_Imgv[43], Size_X(250), Size_Y(60), Coor_X(41), Coor_Y(10), R.drawable.s2_talkframe250x60);
        SetV_WHXYV(menuScrollItem_Txtv[43], Size_X(250), Size_Y(60), Coor_X(41), Coor_Y(18));
        SetT_FSCG(menuScrollItem_Txtv[43], 0, 16, -1, 12);
        MenuSettingsIdTxt();

        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[5], Size_X(60), Size_Y(60), Coor_X(299), Coor_Y(10), DB.settingsBtnImg[5]);
        SetV_WHXYV(menuScrollItem_Txtv[5], Size_X(100), Size_Y(40), Coor_X(279), Coor_Y(74));
        SetT_FSCGT(menuScrollItem_Txtv[5], 0, 14, -1, 12, SetStr(DB.settingsTxt[5]));

        // Lays the first settingsKindNum-1 buttons in a grid of four columns 86 apart and rows 110
        // apart, e.g. i=5 gives x=41+86=127, y=110+110=220.
        for (int i = 0; i < DB.settingsKindNum-1; i++) {

            SetV_WHXYV(menuScrollItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(41 + (i % 4) * 86), Coor_Y(110 + (i / 4) * 110));
            // The label sits 20 left of its button so the 100-wide text centres under the 60-wide
            // button, and 64 below it.
            SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(100), Size_Y(40), Coor_X(21 + (i % 4) * 86), Coor_Y(174 + (i / 4) * 110));

            // The on/off flags are ints where only 1 counts as on; any other value shows the off
            // drawable.
            if (i == 0) SetI_Bmp(menuScrollItemBtn_Imgv[i], bgmOn == 1 ? DB.settingsBtnImg[i] : R.drawable.s2_60x60btn_musicoff);//bgm
            else if (i == 1) SetI_Bmp(menuScrollItemBtn_Imgv[i], soundOn == 1 ? DB.settingsBtnImg[i] : R.drawable.s2_60x60btn_soundoff);//sound
            else if (i == 2) SetI_Bmp(menuScrollItemBtn_Imgv[i], camFixOn == 1 ? DB.settingsBtnImg[i] : R.drawable.s2_60x60btn_camfixoff);//camfix
            else if (i == 3) SetI_Bmp(menuScrollItemBtn_Imgv[i], fullscreenOn == 1 ? DB.settingsBtnImg[i] : R.drawable.s2_60x60btn_fulloff);//fullscreen
            else if (i == 4) SetI_Bmp(menuScrollItemBtn_Imgv[i], CloudSaveOn() ? R.drawable.s2_60x60btn_cloudsave : DB.settingsBtnImg[i]);
            else SetI_Bmp(menuScrollItemBtn_Imgv[i], DB.settingsBtnImg[i]);

            SetT_FSCGT(menuScrollItem_Txtv[i], 0, 14, -1, 12, SetStr((i == 4 && CloudSaveOn()) ? R.string.cloudsave : DB.settingsTxt[i]));
        }

        SetV_WHXYV(menuScrollItem_Txtv[7], Size_X(318), Size_Y(53), Coor_X(41), Coor_Y(310));
        SetT_FSCG(menuScrollItem_Txtv[7], 0, 14, RGBHex("#999999"), 11);//cloudsave tip
        // An empty string clears any tip left from an earlier cloud save state.
        SetT_HTxt(menuScrollItem_Txtv[7], CloudSaveOn() ? SetStr(R.string.cloudsavetip) : "");

        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(545));
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[6], Size_X(60), Size_Y(60), Coor_X(41), Coor_Y(380), R.drawable.s2_60x60btn_terms);//terms
        SetV_WHXYV(menuScrollItem_Txtv[6], Size_X(100), Size_Y(40), Coor_X(21), Coor_Y(444));
        SetT_FSCGT(menuScrollItem_Txtv[6], 0, 14, -1, 12, SetStr(R.string.terms));//termstxt
    }

    private void MenuSettingsIdTxt() {
        // The account display name is read only while CloudSaveOn() is true; otherwise the local
        // playerCurId is shown.
        SetT_HTxt(menuScrollItem_Txtv[43], SetStr(R.string.en_id) + " : " + (CloudSaveOn() ? this.mAuth.getCurrentUser().getDisplayName() : playerCurId) + "<br>" +
                SetStr(R.string.en_saved) + " : " + DateOutput(saveTime) + "<br>" + "<small>" + SetStr(R.string.playtime) + " " + TimeOutput(playtime, 3) + "</small>");
    }

    private void SettingsClick(int curBtn) {
        if (curBtn == 0) {//bgm
            bgmOn = bgmOn == 1 ? 0 : 1;
            BGMSetPlay(curBgmNo, bgmOn == 1 ? 1 : -1);
            SetI_Bmp(menuScrollItemBtn_Imgv[curBtn], bgmOn == 1 ? DB.settingsBtnImg[curBtn] : R.drawable.s2_60x60btn_musicoff);
        } else if (curBtn == 1) {//sound
            soundOn = soundOn == 1 ? 0 : 1;
            SetI_Bmp(menuScrollItemBtn_Imgv[curBtn], soundOn == 1 ? DB.settingsBtnImg[curBtn] : R.drawable.s2_60x60btn_soundoff);
        } else if (curBtn == 2) {//camfix
            camFixOn = camFixOn == 1 ? 0 : 1;
            SetI_Bmp(fixedCam_Imgv, camFixOn == 1 ? R.drawable.s2_camera : R.drawable.s2_cameraoff);
            SetI_Bmp(menuScrollItemBtn_Imgv[curBtn], camFixOn == 1 ? DB.settingsBtnImg[curBtn] : R.drawable.s2_60x60btn_camfixoff);
        } else if (curBtn == 3) {//fullscreen
            fullscreenOn = fullscreenOn == 1 ? 0 : 1;
            SetI_Bmp(menuScrollItemBtn_Imgv[curBtn], fullscreenOn == 1 ? DB.settingsBtnImg[curBtn] : R.drawable.s2_60x60btn_fulloff);
            // The layout size depends on the fullscreen flag, so it is recomputed right after the
            // toggle.
            ResolutionReset();
        } else if (curBtn == 4) {
            if (CloudSaveOn()) CloudSaveClick();
            else GoBackTitleClick(false);//go title
        } else if (curBtn == 5) DataSave();//data_save
        else if (curBtn == 6) WebOpen(R.string.termsaddress);
    }

    private void GoBackTitleClick(boolean dataInit) {
        BGMSetPlay(curBgmNo, -1);
        // The scene is switched to the title at once, but the views are only rebuilt 500 ms later,
        // between FadeIn and FadeOut.
        FadeIn();
        scene[0] = 1;
        scene[1] = 0;
        scene[2] = 0;
        if(dataInit) DataInit();
        GoBackTitleClick_Delay();
    }

    private void GoBackTitleClick_Delay() {
        appHandler.postDelayed(new Runnable() {
            public void run() {
                gameStartOn = false;
                SignInCheck_V2();
                // Resets the dungeon scroll so the next game starts at the top.
                dungeon_Scroll.scrollTo(0, 0);
                BannerVisible(false);
                SetV_Visible(gameFrameLayout, false);
                Scene_Title();
                FadeOut();
            }
        }, 500);
    }
}

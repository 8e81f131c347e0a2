package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    int throwInt, throw2Int;
    int bgmOn, soundOn, camFixOn;
    int[] selectNo; //0=접이식메뉴번호 1=하위메뉴선택번호 2=리스트번호
    int stageCurNo;
    int[] soulmonSlot;
    int soulGem;
    int dunCurNo;
    ImageView menu_Scroll_Imgv;
    ImageView[] bottomStageBtn_Imgv;
    ImageView[] menuTopItem_Imgv, menuScrollItemBtn_Imgv, menuTopBtn_Imgv;
    ImageView menuTopScrollLine_Imgv;
    TextView menuTitle_Txtv;
    TextView[] menuTopBtn_Txtv, menuScrollItem_Txtv;
    FrameLayout menuScrollLayout;
    Database_Main DB;
    Database_Stage DS;
    Database_Creature DC;

    private void BottomStageBtnSet() {
        // Buttons 0 to 3 show soulmon slots, button 4 shows summon up and button 5 shows MP up.
        for (int i = 0; i < 6; i++) {
            int curRes = R.drawable.s2_frameunknown;
            if (i < 4) {
                // Only slot values above 0 get a frame; 0 and negative values keep the unknown
                // frame.
                if (soulmonSlot[i] > -1) {
                    if (soulmonSlot[i] > 0) {
                        curRes = DC.soulFrmImg[soulmonSlot[i]];
                    }
                }
            } else {
                if (i == 4) curRes = R.drawable.s2_60x60summonup;
                else curRes = R.drawable.s2_60x60mpup;
            }
            SetI_Bmp(bottomStageBtn_Imgv[i], curRes);
        }
    }

    private void OrganPageBtnClick(int WhereObj) {
        // selectNo[0] is read as the current page here, and WhereObj is the step added to it.
        int orgPage = selectNo[0] + WhereObj;
        // 한 페이지에 40개씩
        int orgMaxPage = (DC.soulmonKindNum - 1 + 40 - 1) / 40 - 1;
        if (orgPage <= 0) orgPage = 0;
        else if (orgPage > orgMaxPage) orgPage = orgMaxPage;
        // The list is cleared and rebuilt only when the clamped page differs, so pressing at
        // either end does nothing.
        if (selectNo[0] != orgPage) {
            MenuClear_Scroll();
            OrganScrollSet(orgPage);
        }
    }

    private void Menu20_StageMenu() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.menustage));
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));
        //---진행 영역---
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(180), R.drawable.s2_ribbon260x60);
        SetV_WHXYV(menuTopBtn_Txtv[1], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(196));
        SetT_FSCGT(menuTopBtn_Txtv[1], 0, 20f, RGBHex("#d0cfe5"), 12, SetStr(R.string.en_act) + dunCurNo + " " + SetStr(DB.dunNameTxt[dunCurNo]));
        SetI_WHXYBmpV(menuTopItem_Imgv[1], Size_X(100), Size_Y(100), Coor_X(120), Coor_Y(255), R.drawable.s2_dunboard);
        SetI_WHXYBmpV(menuTopItem_Imgv[2], Size_X(60), Size_Y(60), Coor_X(140), Coor_Y(275), DB.dunFrmImg[dunCurNo]);
        SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(140), Size_Y(60), Coor_X(240), Coor_Y(405));
        SetT_FSCG(menuTopBtn_Txtv[2], 0, 18f, Color.WHITE, 12);
        // A stageCurNo of 0 means no stage, and only the label is shown.
        SetT_HTxt(menuTopBtn_Txtv[2], "<font color=\"#ffd040\">" + SetStr(R.string.stage) + "</font><br>" + (stageCurNo > 0 ? (dunCurNo + " - " + stageCurNo) : ""));
        SetI_WHXYBmpV(menuTopBtn_Imgv[3], Size_X(50), Size_Y(50), Coor_X(388), Coor_Y(190), R.drawable.s2_50x50tutobtn);
        SetV_WHXYV(menuTopBtn_Txtv[4], Size_X(140), Size_Y(60), Coor_X(100), Coor_Y(405));
        SetT_FSCG(menuTopBtn_Txtv[4], 0, 18f, Color.WHITE, 12);
        SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(R.string.soulmon) + "</font><br>" + SoulmonSelectCom() + " / " + SoulmonOpenCom());
        SetI_WHXYBmpV(menuTopItem_Imgv[4], Size_X(100), Size_Y(100), Coor_X(260), Coor_Y(255), R.drawable.s2_rewardwin);
        SetV_WHXYV(menuTopBtn_Txtv[5], Size_X(100), Size_Y(60), Coor_X(260), Coor_Y(260));
        SetT_FSCGT(menuTopBtn_Txtv[5], 0, 16f, Color.WHITE, 12, "- " + SetStr(R.string.reward) + " -");
        StageMenuRewardSet();
        SetV_WHXYV(menuTopBtn_Txtv[7], Size_X(140), Size_Y(60), Coor_X(240), Coor_Y(365));
        SetT_FSCG(menuTopBtn_Txtv[7], 0, 18f, Color.WHITE, 12);
        // Stage times are multiplied by 1000L, so the conversion to milliseconds is done in long;
        // stage 0 shows "---".
        SetT_HTxt(menuTopBtn_Txtv[7], "<font color=\"#ffd040\">" + SetStr(R.string.en_timebonus) + "</font><br>" + (stageCurNo > 0 ? (TimeOutput(DS.StageStarTime[dunCurNo][stageCurNo] * 1000L, 2) + "~" + TimeOutput(DS.StageMaxTime[dunCurNo][stageCurNo] * 1000L, 2)) : "---"));
        SetV_WHXYV(menuTopBtn_Txtv[8], Size_X(140), Size_Y(60), Coor_X(100), Coor_Y(365));
        SetT_FSCG(menuTopBtn_Txtv[8], 0, 18f, Color.WHITE, 12);
        SetT_HTxt(menuTopBtn_Txtv[8], "<font color=\"#ffd040\">" + SetStr(R.string.hero) + "</font><br>" + CurHerosNumCom() + " / 4");
        //---라인---
        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(55), Coor_Y(450));
        //---버튼 영역---
        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(80), Size_Y(80), Coor_X(290), Coor_Y(490), R.drawable.s2_80x80btn_giveup);
        SetI_WHXYBmpV(menuTopItem_Imgv[11], Size_X(160), Size_Y(24), Coor_X(250), Coor_Y(466), R.drawable.s2_reportboard);
        SetV_WHXYV(menuTopBtn_Txtv[11], Size_X(240), Size_Y(30), Coor_X(210), Coor_Y(468));
        SetT_FSCGT(menuTopBtn_Txtv[11], 0, 16f, Color.WHITE, 12, SetStr(R.string.stagegiveup));
        SetI_WHXYBmpV(menuTopBtn_Imgv[9], Size_X(120), Size_Y(60), Coor_X(90), Coor_Y(490), R.drawable.s2_120x60buygembtn);
        SetV_WHXYV(menuTopBtn_Txtv[9], Size_X(72), Size_Y(30), Coor_X(124), Coor_Y(512));
        // 재시작 비용(젬)
        SetT_FSCGT(menuTopBtn_Txtv[9], 0, 16f, Color.WHITE, 12, 2 + "");
        SetI_WHXYBmpV(menuTopItem_Imgv[10], Size_X(160), Size_Y(24), Coor_X(70), Coor_Y(466), R.drawable.s2_reportboard);
        SetV_WHXYV(menuTopBtn_Txtv[10], Size_X(160), Size_Y(30), Coor_X(70), Coor_Y(468));
        SetT_FSCGT(menuTopBtn_Txtv[10], 0, 16f, Color.WHITE, 12, SetStr(R.string.restart));
        //---하위 메뉴---
        for (int i = 0; i < 3; i++) {
            // The grid has 4 columns 86 apart with rows 110 apart; i < 3 keeps everything on one
            // row, at x offsets 84, 170 and 256.
            SetV_WHXYV(menuScrollItemBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(40 + i % 4 * 86 + 44), Coor_Y(440 + i / 4 * 110));
            SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(100), Size_Y(40), Coor_X(20 + i % 4 * 86 + 44), Coor_Y(505 + i / 4 * 110));
            if (i == 0) SetI_Bmp(menuScrollItemBtn_Imgv[i], bgmOn == 1 ? DB.settingsBtnImg[i] : R.drawable.s2_60x60btn_musicoff);
            else if (i == 1) SetI_Bmp(menuScrollItemBtn_Imgv[i], soundOn == 1 ? DB.settingsBtnImg[i] : R.drawable.s2_60x60btn_soundoff);
            else if (i == 2) SetI_Bmp(menuScrollItemBtn_Imgv[i], camFixOn == 1 ? DB.settingsBtnImg[i] : R.drawable.s2_60x60btn_camfixoff);
            SetT_FSCGT(menuScrollItem_Txtv[i], 0, 14f, Color.WHITE, 12, SetStr(DB.settingsTxt[i]));
        }
        // Entry 3 becomes the settings heading because the loop above uses entries 0 to 2.
        SetV_WHXYV(menuScrollItem_Txtv[3], Size_X(300), Size_Y(50), Coor_X(50), Coor_Y(410));
        SetT_FSCGT(menuScrollItem_Txtv[3], 0, 20f, RGBHex("#ffd040"), 12, "- " + SetStr(R.string.settings) + " -");
    }

    private void StageMenuRewardSet() {
        SetI_WHXYBmpV(menuTopBtn_Imgv[6], Size_X(40), Size_Y(40), Coor_X(290), Coor_Y(280), StageRewardFrm(dunCurNo, stageCurNo));
        SetV_WHXYV(menuTopBtn_Txtv[14], Size_X(100), Size_Y(60), Coor_X(260), Coor_Y(325));
        SetT_FSCGT(menuTopBtn_Txtv[14], 0, 18f, Color.WHITE, 12, StageRewardNumCom(dunCurNo, stageCurNo) + "");
    }

    private void StageCurRestartClick() {
        // The restart cost of 2 gems is also the number shown on the button label in
        // Menu20_StageMenu, so change both together.
        if (soulGem >= 2) {
            // The target act and stage go through throwInt and throw2Int, so they are set before
            // GoStageClick runs.
            throwInt = dunCurNo;
            throw2Int = stageCurNo;
            GemAdd(-2);
            GoStageClick();
        } else {
            CheckOpen(1, 0L);
        }
    }

}

package com.privotix.growhero;
import android.graphics.Color;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Creature DC;
    SoundPool jingleSP;
    int jingleSoundNo, soulGem;
    int[] selectNo, passReward, passRewardNo;
    long[] passRewardNum;

    TextView menuTitle_Txtv;
    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    ImageView[] menuTopBtn_Imgv, menuTopItem_Imgv;
    TextView[] menuTopBtn_Txtv;
    int[] achScore;

    private void Menu10_PassDun() { // 보물상자 보상

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.treasure));
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550)); // 스크롤 불투명 사각 채우기

        SetI_WHXYBmpV( menuTopItem_Imgv[4], Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(200), R.drawable.s2_ribbon260x60); // 경로 타이틀 케이스

        SetV_WHXYV( menuTopBtn_Txtv[4], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(206));
        SetT_FSCGT( menuTopBtn_Txtv[4], 1, 40, RGBHex("#d0cfe5"), 12, SetStr(R.string.en_result) );

        SetV_WHXYV( menuTopBtn_Txtv[1], Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(275));
        SetT_FSCG( menuTopBtn_Txtv[1], 0, 24, Color.WHITE, 12);
        // passReward[0] indexes the dungeon tables. passReward[1] is the first floor, so 21 shows
        // 21 F ~ 30 F.
        SetT_HTxt(menuTopBtn_Txtv[1], "<font color=\"#ffd040\">" +SetStr(R.string.en_act) + passReward[0]+" "+ SetStr(DB.dunNameTxt[passReward[0]]) +"</font><br>" + passReward[1]+" F ~ " + (passReward[1]+9) +" F");

        SetI_WHXYBmpV( menuTopItem_Imgv[0], Size_X(100), Size_Y(100), Coor_X(120), Coor_Y(335), R.drawable.s2_dunboard);
        SetV_WHXYV( menuTopItem_Imgv[1], Size_X(60), Size_Y(60), Coor_X(140), Coor_Y(355));
        SetI_Bmp( menuTopItem_Imgv[1], DB.dunFrmImg[passReward[0]]);

        // Zero or more uses the day board and a negative count uses the night board.
        SetI_WHXYBmpV( menuTopItem_Imgv[2], Size_X(100), Size_Y(100), Coor_X(260), Coor_Y(335), (passReward[2]>=0)?R.drawable.s2_dundayboard : R.drawable.s2_dunnightboard);

        SetV_WHXYV( menuTopBtn_Txtv[0], Size_X(180), Size_Y(80), Coor_X(10), Coor_Y(445));
        SetT_FSCG( menuTopBtn_Txtv[0], 0, 20, Color.WHITE, 1);
        SetT_HTxt(menuTopBtn_Txtv[0], SetStr(R.string.remainingmon));

        SetV_WHXYV( menuTopBtn_Txtv[2], Size_X(180), Size_Y(80), Coor_X(210), Coor_Y(440));
        SetT_FSCG( menuTopBtn_Txtv[2], 1, 32, Color.WHITE, 11);
        SetT_HTxt(menuTopBtn_Txtv[2], "§ : "+ passReward[2] +" / 200");

        SetV_WHXYV( menuTopBtn_Txtv[9], Size_X(360), Size_Y(80), Coor_X(60), Coor_Y(465));
        SetT_FSCG( menuTopBtn_Txtv[9], 1, 32, Color.WHITE, 12);
        // Same formula as PassDunRewardSet but without the minimum of 1, e.g. 57 § shows 5.
        SetT_HTxt( menuTopBtn_Txtv[9], (passReward[2]*10/100) +" <font color=\"#82ddff\">®</font> = "+ passReward[2] +" § x "+ (10) +" %" );

        SetI_WHXYBmpV( menuTopBtn_Imgv[3], Size_X(120), Size_Y(60), Coor_X(260), Coor_Y(620), R.drawable.s2_120x60yesbtn );
        SetV_WHXYV( menuTopBtn_Txtv[3], Size_X(80), Size_Y(60), Coor_X(294), Coor_Y(640));
        SetT_FSCGT( menuTopBtn_Txtv[3], 0, 20, Color.WHITE, 12, SetStr(R.string.en_ok));

        SetV_WHXYV(menuTopItem_Imgv[3], Size_X(200), Size_Y(200), Coor_X(220), Coor_Y(445));
        SetV_Alpha(menuTopItem_Imgv[3], 0.175f);
        NewDropHighlight_Stand(menuTopItem_Imgv[3]);                                     // highlight

        SetI_WHXYBmpV( menuTopItem_Imgv[5], Size_X(120), Size_Y(90), Coor_X(260), Coor_Y(500), R.drawable.s2_qstreward);
        SetV_WHXYV( menuTopBtn_Txtv[5], Size_X(120), Size_Y(60), Coor_X(260), Coor_Y(505));
        SetT_FSCGT( menuTopBtn_Txtv[5], 0, 16, Color.WHITE, 12, "- "+ SetStr(R.string.reward) +" -");

        SetV_WHXYV( menuTopBtn_Imgv[6], Size_X(40), Size_Y(40), Coor_X(300), Coor_Y(525));
        SetV_WHXYV( menuTopBtn_Txtv[6], Size_X(60), Size_Y(20), Coor_X(290), Coor_Y(565));
        SetT_FSCGT( menuTopBtn_Txtv[6], 1, 20, Color.WHITE, 12, "");

        SetV_WHXY( menuTopItem_Imgv[6], Size_X(200), Size_Y(200), Coor_X(60), Coor_Y(445));
        SetV_Alpha(menuTopItem_Imgv[6], 0.175f);

        SetI_WHXYBmpV(menuTopItem_Imgv[7], Size_X(120), Size_Y(90), Coor_X(100), Coor_Y(500), R.drawable.s2_qstreward);
        SetV_WHXYV( menuTopBtn_Txtv[7], Size_X(120), Size_Y(60), Coor_X(100), Coor_Y(505));
        SetT_FSCGT( menuTopBtn_Txtv[7], 0, 16, Color.WHITE, 12, "- "+ SetStr(R.string.bonus) +" -");

        SetI_WHXYBmpV( menuTopBtn_Imgv[8], Size_X(60), Size_Y(60), Coor_X(130), Coor_Y(522), R.drawable.s2_passdunplusbtn);
        SetV_WHXY( menuTopBtn_Txtv[8], Size_X(60), Size_Y(20), Coor_X(130), Coor_Y(565));
        SetT_FSCGT( menuTopBtn_Txtv[8], 1, 20, Color.WHITE, 12, "");

        for (int i = 0; i< 2; i++){
            passRewardNo[i] = 0;
            passRewardNum[i] = 0;
        }

        // This must run after the layout above because it fills menuTopBtn_Imgv[6] and
        // menuTopBtn_Txtv[6] and [8].
        PassDunRewardSet();
    }

    private void PassDunRewardSet() { // 보물상자 보상 보석

        passRewardNo[0] = DB.dunBoxOrbNo[passReward[0]];
        // Integer math rounds down: 57 § gives 5 orbs, 200 § gives 20, and anything under 10 gives
        // 0, which the next line raises to 1.
        passRewardNum[0] = passReward[2] *10 /100;
        if(passRewardNum[0] == 0) passRewardNum[0] = 1;
        SetI_Bmp( menuTopBtn_Imgv[6],  MatFrmImgCom(1, passRewardNo[0]));
        SetT_HTxt(menuTopBtn_Txtv[6], ValueOutput(passRewardNum[0], 0));
        // The base reward is granted as soon as this screen is built. The bonus in slot 1 is only
        // prepared here and is granted in PassDunRewardPlusClick.
        OrbAdd(passRewardNo[0], (int) passRewardNum[0], false);

        // The bonus uses the same orb and the same amount as the base reward, so buying it doubles
        // the payout.
        passRewardNo[1] = DB.dunBoxOrbNo[passReward[0]];
        passRewardNum[1] = passReward[2] *10 /100;
        if(passRewardNum[1] == 0) passRewardNum[1] = 1;
        SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(passRewardNum[1], 0));

        AchScoreSet(11, achScore[11]+1); // 보물상자경로
        ReportSet(3, false);

    }

    /**
     * selectNo[0] is 0 until the bonus is bought and 1 after. Buying costs 2 soul gems. Returns
     * the sound result on purchase and true otherwise.
     */
    private boolean PassDunRewardPlusClick() {
        // selectNo[0] 1이면 열려잇는거
        // passRewardNo_, passRewardNum_ 순번. 번호

        if(selectNo[0] == 0){
            // With fewer than 2 gems, nothing is spent and CheckOpen is shown instead.
            if (soulGem >= 2) {
                // The flag is set before anything is granted, so a later click only shows the
                // alarm and never adds the bonus orbs twice.
                selectNo[0] = 1;
                GemAdd(-2);

                SetV_Visible( menuTopItem_Imgv[6], true);
                View_FadeInForge(menuTopItem_Imgv[6]);
                NewDropHighlight_Stand(menuTopItem_Imgv[6]);

                // Shrinks the plus button to the 40x40 icon size used for the base reward icon.
                SetV_WHXY( menuTopBtn_Imgv[8], Size_X(40), Size_Y(40), Coor_X(140), Coor_Y(525));
                SetI_Bmp( menuTopBtn_Imgv[8],  MatFrmImgCom(1, passRewardNo[1]));
                SetV_Visible( menuTopBtn_Txtv[8], true);

                OrbAdd(passRewardNo[1], (int)passRewardNum[1], false);
                View_FadeInForge(menuTopBtn_Imgv[8]);
                View_FadeInForge(menuTopBtn_Txtv[8]);
                return SoundPlay(jingleSP, jingleSoundNo, 0.375f);
            } else { CheckOpen(1, 0); } // ===== 두개 젬 없음
        } else { // 선택하고 알람
            AlarmTxtOn_MenuMatEx(1, passRewardNo[1], passRewardNum[1], false);
        }
        return true;
    }

    private void Menu11_Forge() { // 신비한 장비

        ForgeSet();
        MenuForgeTabClick( 2, 0, false);
        // 2가 탭 번호
    }

}

package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;

    float screenPadY;

    //♦♦♦♦♦♦♦♦ Textview ♦♦♦♦♦♦♦♦♦//
    //① Top Part
    TextView dunName_Txtv, money_Txtv, scLevel_Txtv, swLevel_Txtv, gem_Txtv;
    ImageView money_Imgv, scLevel_Imgv, gemShopBtn_Imgv;
    TextView[] alarmLeft_Txtv;
    TextView[] alarmRight_Txtv;
    TextView alarmQuest_Txtv;
    TextView stageNo_Txtv, stageTime_Txtv, gemBuffTime_Txtv, soulMp_Txtv, topBuffNum_Txtv, topSoulNum_Txtv, topActiveHeroNum_Txtv, topSkillAtk_Txtv;
    TextView[][] dmgHero_Txtv; TextView[][] dmgMon_Txtv;
    TextView[] orb_Txtv; TextView[] moneyAlarm_Txtv;
    TextView cardCharge_Txtv;
    //② Middle Part
    TextView remainingCardsNum_Txtv;
    TextView[] alarmMp_Txtv; TextView[] alarmSkill_Txtv;
    //③ Bottom Part
    TextView[] bottomStageLv_Txtv; TextView[] bottomStageBtn_Txtv;
    TextView[] bottomBtn_Txtv;
    //===========================================//

   //♦♦♦♦♦♦♦♦ CreatureFrame ♦♦♦♦♦♦♦♦//
    ImageView[] creatureFrame_Imgv;
    ProgressBar[] creatureHp_Bar;
    TextView[] creatureHp_Txtv;
    TextView[] creatureShield_Txtv;
    ImageView stageTime_Imgv, autoSummonBtn_Imgv,gemUseBtn_Imgv, gemBuffTime_Imgv,reportBtn_Imgv, reportBtnMark_Imgv, menuBtn_Imgv;
    ImageView soulMp_Imgv, fixedCam_Imgv, hpBoard_Imgv;
    ProgressBar soulMp_Bar;
    //===========================================//


    //♦♦♦♦♦♦♦ BottomPart ♦♦♦♦♦♦♦//
    FrameLayout bottomPartLayout;
    FrameLayout cardLayout; ImageView cardBurn_Imgv, bottomBoard_Imgv;
    FrameLayout bottomBtnLayout;
    ImageView bottomBtnMark_Imgv; ImageView[] bottomBtnEff_Imgv;
    ImageView[] cardItemBtn_Imgv;
    ImageView[] bottomBtn_Imgv;
    ImageView[] bottomStageBtn_Imgv;
    ProgressBar[] bottomStage_Bar;
    ImageView fpsBtn_Imgv;
    //===========================================//

    int langNo;
    ImageView[] click_Imgv;
    FrameLayout[] clickLayout;
    FrameLayout topLayout;
    FrameLayout topPartLayout;
    FrameLayout[] alarmLeftLayout;
    FrameLayout[] orbLayout;
    FrameLayout[] moneyAlarmLayout;
    ImageView[] alarmLeft_Imgv;  ImageView[] alarmLeftBoard_Imgv;
    ImageView fingerBottomPart_Imgv;
    ImageView fingerTopPart_Imgv;
    ImageView curOrb_Imgv;
    ProgressBar curOrb_bar;
    ProgressBar curShard_bar;
    //======================================//

    //♦♦♦♦♦♦♦♦♦ Quick Btn♦♦♦♦♦♦
    int quickBtnNo;

    /**
     * Sizes and places every view of the screen. It must run after all views and arrays are
     * assigned and after DB, langNo, quickBtnNo and screenPadY are set, because all of them are
     * read here. A null array or view throws before the layout is finished.
     */
    private void UI_Resol(){

        //♦♦♦♦♦♦♦♦♦ <DRAW> Top Part ♦♦♦♦♦♦♦♦♦//
        //[Top UI]
        SetV_WHXY(topLayout,  Size_X(480), Size_Y(300), 0, 0);
        // This shifts the title down by half of screenPadY on top of the fixed 355.
        SetV_WHXY(dunName_Txtv, Size_X(480), Size_Y(50), 0, Coor_Y(355+screenPadY/2));
        SetT_Size(dunName_Txtv, 28);
        SetV_WHXY(curOrb_Imgv, Size_X(480), Size_Y(14), 0, 0.0f);
        SetB_WHXY(curOrb_bar, Size_X(444), Size_Y(4), Coor_X(18), Coor_Y(2));
        SetB_WHXY(curShard_bar, Size_X(444), Size_Y(4), Coor_X(18), Coor_Y(8));
        SetV_WHXY(money_Imgv, Size_X(288), Size_Y(40), Coor_X(96), Coor_Y(23));
        SetV_WHXY(money_Txtv, Size_X(246), Size_Y(40), Coor_X(139), Coor_Y(28));
        SetT_Size(money_Txtv, 30);
        SetV_WHXY(scLevel_Imgv, Size_X(60), Size_Y(46), Coor_X(30), Coor_Y(20));
        SetV_WHXY(scLevel_Txtv, Size_X(60), Size_Y(40), Coor_X(40), Coor_Y(28));
        SetT_Size(scLevel_Txtv, 24);
        SetV_WHXY(swLevel_Txtv, Size_X(60), Size_Y(40), Coor_X(40), Coor_Y(48));
        SetT_Size(swLevel_Txtv, 18);
        SetV_WHXY(gemShopBtn_Imgv, Size_X(60), Size_Y(46), Coor_X(390), Coor_Y(20));
        SetV_WHXY(gem_Txtv, Size_X(60), Size_Y(40), Coor_X(390), Coor_Y(40));
        SetT_Size(gem_Txtv, 24);
        //===========================================//

        //♦♦♦♦♦♦♦♦ <DRAW> Middle Part ♦♦♦♦♦♦♦♦//
        SetV_WHXY(topPartLayout, Size_X(480), Size_Y(300), 0, 0);
        SetV_WHXY(hpBoard_Imgv, Size_X(300), Size_Y(50), Coor_X(90), Coor_Y(70));
        // The two creature frames mirror each other. The left one starts at 30 and the right one
        // ends at 390+60 = 450, which is 30 from the right edge.
        SetV_WHXY(creatureFrame_Imgv[0], Size_X(60), Size_Y(60), Coor_X(30), Coor_Y(70));
        SetB_WHXY(creatureHp_Bar[0], Size_X(120), Size_Y(16), Coor_X(100), Coor_Y(74));
        SetV_WHXY(creatureHp_Txtv[0], Size_X(120), Size_Y(20), Coor_X(100), Coor_Y(75.5f));
        SetT_Size(creatureHp_Txtv[0], 16);
        SetV_WHXY(creatureShield_Txtv[0], Size_X(110), Size_Y(20), Coor_X(115), Coor_Y(102.5f));
        SetT_Size(creatureShield_Txtv[0], 16);
        SetV_WHXY(creatureFrame_Imgv[1], Size_X(60), Size_Y(60), Coor_X(390), Coor_Y(70));
        // This mirrors the left bar: the left bar ends at 100+120 = 220, and 480-220 = 260.
        SetB_WHXY(creatureHp_Bar[1], Size_X(120), Size_Y(16), Coor_X(260), Coor_Y(74));
        SetV_WHXY(creatureHp_Txtv[1], Size_X(120), Size_Y(20), Coor_X(260), Coor_Y(75.5f));
        SetT_Size(creatureHp_Txtv[1], 16);
        SetV_WHXY(creatureShield_Txtv[1], Size_X(110), Size_Y(20), Coor_X(275), Coor_Y(102.5f));
        SetT_Size(creatureShield_Txtv[1], 16);
        // This uses the same rectangle as creatureFrame_Imgv[0], so it draws over the left frame.
        SetV_WHXY(fixedCam_Imgv, Size_X(60), Size_Y(60), Coor_X(30), Coor_Y(70));
        SetV_WHXY(topSkillAtk_Txtv, Size_X(30), Size_Y(25), Coor_X(97.75f), Coor_Y(142+30));
        SetT_Size(topSkillAtk_Txtv, 18);
        SetV_WHXY(topBuffNum_Txtv, Size_X(30), Size_Y(25), Coor_X(130), Coor_Y(132+34.5f));
        SetT_Size(topBuffNum_Txtv, 24);
        SetV_WHXY(topActiveHeroNum_Txtv, Size_X(30), Size_Y(25), Coor_X(162), Coor_Y(132+34.5f));
        SetT_Size(topActiveHeroNum_Txtv, 24);
        SetV_WHXY(topSoulNum_Txtv, Size_X(30), Size_Y(25), Coor_X(194), Coor_Y(132+34.5f));
        SetT_Size(topSoulNum_Txtv, 24);

        SetV_WHXY(autoSummonBtn_Imgv, Size_X(50), Size_Y(50), Coor_X(40), Coor_Y(140));
        // This shares autoSummonBtn_Imgv's rectangle at (40,140).
        SetV_WHXY(stageTime_Imgv, Size_X(50), Size_Y(50), Coor_X(40), Coor_Y(140));
        SetV_WHXY(stageTime_Txtv, Size_X(50), Size_Y(20), Coor_X(40), Coor_Y(140+29));
        SetT_Size(stageTime_Txtv, 20);

        SetV_WHXY(stageNo_Txtv, Size_X(80), Size_Y(20), Coor_X(25), Coor_Y(138));
        SetT_Size(stageNo_Txtv, 18);
        // The shadow offset goes through Coor_X/Coor_Y, so it scales with the rest of the layout.
        SetT_Shadow(stageNo_Txtv, 1, Coor_X(1), Coor_Y(1), Color.BLACK);

        SetV_WHXY(gemUseBtn_Imgv, Size_X(50), Size_Y(50), Coor_X(250), Coor_Y(140));
        SetV_WHXY(gemBuffTime_Imgv, Size_X(50), Size_Y(14), Coor_X(250), Coor_Y(140+36.0f));
        SetV_WHXY(gemBuffTime_Txtv, Size_X(60), Size_Y(16.5f), Coor_X(250-5), Coor_Y(140+33.5f));
        SetT_Size(gemBuffTime_Txtv, 18);

        SetV_WHXY(reportBtn_Imgv, Size_X(50), Size_Y(50), Coor_X(320), Coor_Y(140));
        SetV_WHXY(reportBtnMark_Imgv, Size_X(8), Size_Y(8), Coor_X(356), Coor_Y(146));
        SetV_WHXY(fingerTopPart_Imgv, Size_X(30), Size_Y(38), Coor_X(320+10), Coor_Y(140+20));

        SetV_WHXY(menuBtn_Imgv, Size_X(50), Size_Y(50), Coor_X(390), Coor_Y(140));

        SetV_WHXY(soulMp_Imgv, Size_X(128), Size_Y(66), Coor_X(96), Coor_Y(124));
        SetB_WHXY(soulMp_Bar, Size_X(120), Size_Y(16), Coor_X(100), Coor_Y(128));
        SetV_WHXY(soulMp_Txtv, Size_X(120), Size_Y(20), Coor_X(100), Coor_Y(129.5f));
        SetT_Size(soulMp_Txtv, 16);

        for(int i = 0 ; i<2 ; i++){
            // Both entries get the same rectangle, so the two alarm slots overlap. The arrays need
            // at least 2 entries.
            SetV_WHXY(alarmLeftLayout[i], Size_X(110), Size_Y(40), Coor_X(20), Coor_Y(200));
            SetV_WHXY(alarmLeftBoard_Imgv[i], Size_X(70), Size_Y(40), Coor_X(40), 0);
            SetV_WHXY(alarmLeft_Imgv[i], Size_X(40), Size_Y(40), 0, 0);
            SetV_WHXY(alarmLeft_Txtv[i], Size_X(60), Size_Y(40), Coor_X(45), Coor_Y(4));
            SetT_Size(alarmLeft_Txtv[i], 30);
        }
        for(int i = 0 ; i<2 ; i++){
            SetV_WHXY(alarmRight_Txtv[i], Size_X(300), Size_Y(40), Coor_X(160), Coor_Y(200));
            SetT_Size(alarmRight_Txtv[i], 22);
            SetT_Shadow(alarmRight_Txtv[i], 1, Coor_X(1), Coor_Y(1), Color.BLACK);
        }
        SetV_WHXY(alarmQuest_Txtv, Size_X(480), Size_Y(14), 0, 0);
        SetT_Size(alarmQuest_Txtv, 14);
        SetT_Shadow(alarmQuest_Txtv, 1, Coor_X(1), Coor_Y(1), Color.BLACK);

        for(int i = 0 ; i<2 ; i++){
            // Only the size is set here. Position is not set in this method.
            SetV_WH(clickLayout[i], Size_X(60), Size_Y(60));
            SetV_WH(click_Imgv[i], Size_X(60), Size_Y(60));
        }
        for(int i = 0 ; i<4 ; i++){
            for(int s = 0 ; s<2 ; s++){
                // The damage text arrays must be at least 4 by 2. Only width and height are set,
                // and the text starts empty.
                SetV_WH(dmgHero_Txtv[i][s], Size_X(144), Size_Y(20));
                SetT_Size(dmgHero_Txtv[i][s], 18);
                SetT_Shadow(dmgHero_Txtv[i][s], 1, Coor_X(1), Coor_Y(1), Color.BLACK);
                SetT_Txt(dmgHero_Txtv[i][s], "");
                SetV_WH(dmgMon_Txtv[i][s], Size_X(144), Size_Y(20));
                SetT_Size(dmgMon_Txtv[i][s], 18);
                SetT_Shadow(dmgMon_Txtv[i][s], 1, Coor_X(1), Coor_Y(1), Color.BLACK);
                SetT_Txt(dmgMon_Txtv[i][s], "");
            }
        }
        for(int i = 0 ; i<2 ; i++){
            // Only the orb labels' size is set. The money alarms also get a fixed position.
            SetV_WH(orbLayout[i], Size_X(144), Size_Y(36));
            SetV_WH(orb_Txtv[i], Size_X(144), Size_Y(36));
            SetT_Size(orb_Txtv[i], 18);
            SetT_Shadow(orb_Txtv[i], 1, Coor_X(1), Coor_Y(1), Color.BLACK);
            SetT_Txt(orb_Txtv[i], "");
            SetV_WHXY(moneyAlarmLayout[i], Size_X(144), Size_Y(36), Coor_X(80), Coor_Y(300));
            SetV_WHXY(moneyAlarm_Txtv[i], Size_X(144), Size_Y(36), 0, 0);
            SetT_Size(moneyAlarm_Txtv[i], 18);
            SetT_Shadow(moneyAlarm_Txtv[i], 1, Coor_X(1), Coor_Y(1), Color.BLACK);
            SetT_Txt(moneyAlarm_Txtv[i], "");
        }


        //♦♦♦♦♦♦♦♦♦♦♦ <DRAW> Bottom Part ♦♦♦♦♦♦♦♦♦♦♦//
        SetV_WHXY(bottomPartLayout, Size_X(480), Size_Y(BottomHeightCom() + 60), 0, Coor_Y(250));
        // The card area starts at BottomHeightCom()-240 and is 240 tall, so its bottom edge meets
        // the top of the bottom button row.
        SetV_WHXY(cardLayout, Size_X(480), Size_Y(240), 0, Coor_Y(BottomHeightCom() - 240));
        for(int i =0;i<5;i++){
            // The five card slots start at x = 58, 134, 210, 286 and 362. The last one ends at
            // 422, before the slot at 440.
            SetV_WHXY(cardItemBtn_Imgv[i], Size_X(60), Size_Y(80), Coor_X(58 + 76*i), Coor_Y(150));
        }
        // cardItemBtn_Imgv needs at least 8 entries, because indices 5, 6 and 7 are placed outside
        // the loop.
        SetV_WHXY(cardItemBtn_Imgv[5], Size_X(40), Size_Y(60), Coor_X(440), Coor_Y(150));
        SetV_WHXY(cardBurn_Imgv, Size_X(60), Size_Y(80), Coor_X(40), Coor_Y(150));
        SetV_WHXY(cardItemBtn_Imgv[6], Size_X(40), Size_Y(60), 0, Coor_Y(160));
        // without a quick button the slot shrinks to a thin strip at the right edge
        SetV_WHXY(cardItemBtn_Imgv[7], Size_X(quickBtnNo>0 ? 40:4), Size_Y(40), Coor_X(quickBtnNo>0 ? 440:476) , Coor_Y(90));
        SetV_WHXY(remainingCardsNum_Txtv, Size_X(50), Size_Y(30), Coor_X(425), Coor_Y(0+210));
        SetT_Size(remainingCardsNum_Txtv, 26);
        RemainingCardsTxt();
        SetV_WHXY(cardCharge_Txtv, Size_X(50), Size_Y(18), Coor_X(425), Coor_Y(100+30));
        SetT_Size(cardCharge_Txtv, 18);

        SetV_WHXY(fpsBtn_Imgv, Size_X(40), Size_Y(40), Coor_X(440), Coor_Y(30));


        for(int i = 0; i<2; i++){
            // Both alarm copies share one rectangle.
            SetV_WHXY(alarmMp_Txtv[i], Size_X(70), Size_Y(30), Coor_X(10), Coor_Y(120));
            SetT_Size(alarmMp_Txtv[i], 32);
            SetT_Shadow(alarmMp_Txtv[i], 1, Coor_X(1), Coor_Y(1), Color.BLACK);
        }
        for(int i = 0; i<2; i++){
            SetV_WHXY(alarmSkill_Txtv[i], Size_X(400), Size_Y(40), Coor_X(40), Coor_Y(120));
            SetT_Size(alarmSkill_Txtv[i], 20);
            SetT_Shadow(alarmSkill_Txtv[i], 1, Coor_X(1), Coor_Y(1), Color.BLACK);
        }

        SetV_WHXY(bottomBtnLayout, Size_X(480), Size_Y(60), 0, Coor_Y(BottomHeightCom()));
        // The y of 30 here is passed without Coor_Y.
        SetV_WHXY(bottomBtnMark_Imgv, Size_X(8), Size_Y(8), Coor_X(460), 30);
        SetV_WHXY(bottomBtnEff_Imgv[0], Size_X(96), Size_Y(14), Coor_X(12), 0);
        SetV_WHXY(bottomBtnEff_Imgv[1], Size_X(96), Size_Y(14), Coor_X(372), 0);
        SetV_WH(fingerBottomPart_Imgv, Size_X(30), Size_Y(38));
        for(int i =0;i<DB.bottomBtnKindNum;i++){
            // Each button is 120 wide and starts at 120*i. Its text box starts 40 into the button.
            SetV_WHXY(bottomBtn_Imgv[i], Size_X(120), Size_Y(60), Coor_X(120*i), 0 );
            // Text height is 60 minus the pad and its top is at the pad, so the text's bottom edge
            // always stays at 60. bottomBtnPad and bottomTxtSize need a row for langNo and at
            // least bottomBtnKindNum entries in it.
            SetV_WHXY(bottomBtn_Txtv[i], Size_X(76), Size_Y(60-DB.bottomBtnPad[langNo][i]), Coor_X(120*i + 40), Coor_Y(DB.bottomBtnPad[langNo][i]));
            SetT_Size(bottomBtn_Txtv[i], DB.bottomTxtSize[langNo][i]);
        }
        SetV_WHXY(bottomBoard_Imgv, Size_X(480), Size_Y(60), 0, 0);
        // stage buttons 0-3 start at x=182, buttons 4-5 wrap back to the left edge
        for(int i =0;i<6;i++){
            // Buttons 0-3 land at x = 182, 258, 334 and 410. Buttons 4 and 5 land at 76*4-294 = 10
            // and 76*5-294 = 86. The bottomStageBtn_Imgv, bottomStageLv_Txtv, bottomStageBtn_Txtv
            // and bottomStage_Bar arrays each need at least 6 entries.
            SetV_WHXY(bottomStageBtn_Imgv[i], Size_X(60), Size_Y(60), Coor_X(76*i + (i<4 ? 182 : -294)), 0);
            SetV_WHXY(bottomStageLv_Txtv[i], Size_X(30), Size_Y(20), Coor_X(76*i + (i<4 ? 213 : -264) ), Coor_Y(22));
            SetT_Size(bottomStageLv_Txtv[i], 24);
            SetT_Shadow(bottomStageLv_Txtv[i], 1, Coor_X(2), Coor_Y(2), RGBHex("#4c8399"));
            SetV_WHXY(bottomStageBtn_Txtv[i], Size_X(60), Size_Y(60), Coor_X(76*i + (i<4 ? 182 : -294)),Coor_Y(40.5f));
            SetT_Size(bottomStageBtn_Txtv[i], 18);
            SetV_WHXY(bottomStage_Bar[i], Size_X(48), Size_Y(8), Coor_X(76*i + (i<4 ? 188 : -300)), Coor_Y(46));
        }

    }
}

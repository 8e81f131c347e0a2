package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that builds its whole screen in code and keeps every view as a field. Inside each
 * FrameLayout, children added later draw on top of earlier ones and get touches first. So the
 * order of the add calls in LayoutInit sets the stacking.
 */
public class MainActivity extends AppCompatActivity  implements View.OnTouchListener {

    Database_Main DB;

    FrameLayout		mainFrameLayout, frameColorLayout, gameFrameLayout, dungeonScrollLayout, chaosgateLayout, menuLayout, checkLayout, menuAlarmLayout, cardLayout, bottomPartLayout, bottomBtnLayout, bottomMenuLayout, bottomTopExtraLayout, baseFrameLayout, bottomScrollLayout, keyboardLayout, fpsViewLayout, fpsBodyLayout, fpsWallLayout;
    FrameLayout[]	clickLayout, alarmLeftLayout, heroLayout, heroHpLayout;
    ScrollView		dungeon_Scroll, bottom_Scroll;
    ImageView		autoSummonBtn_Imgv, backgroundFloor_Imgv, backgroundLine_Imgv, bottomBoard_Imgv, bottomBtnMark_Imgv, bottomTopExtra_Imgv, bottomTopScroll_Imgv, bottomTop_Imgv, bottom_Scroll_Imgv, cardBurn_Imgv, chaosgateDefEff_Imgv, chaosgate_Imgv, curOrb_Imgv, door_Imgv, dungeon_Scroll_Imgv, fade_Imgv, fingerBottomMenu_Imgv, fingerBottomPart_Imgv, fingerMenuScroll_Imgv, fingerMenu_Imgv, fingerTopPart_Imgv, fixedCam_Imgv, flash_Imgv, fpsBtn_Imgv, gemBuffTime_Imgv, gemShopBtn_Imgv, gemUseBtn_Imgv, groundIn_Imgv, groundOut_Imgv, hpBoard_Imgv, keyboard_Imgv, mark1p_Imgv, markBoss_Imgv, menuAlarm_Imgv;
    ImageView[]		alarmLeftBoard_Imgv, alarmLeft_Imgv, backgroundWall_Imgv, bottomBtnEff_Imgv, bottomBtn_Imgv, bottomItemBtn_Imgv, bottomItem_Imgv, bottomStageBtn_Imgv, bottomTopItemBtn_Imgv, bottomTopItem_Imgv, cardItemBtn_Imgv, check_Imgv, click_Imgv, creatureFrame_Imgv, fpsBodyObject_Imgv, heroEff_Imgv, hero_Imgv, keyboardBtn_Imgv;
    TextView		alarmQuest_Txtv, bottomTopExtraBar_Txtv, bottomTopExtra_Txtv, cardCharge_Txtv, chaosgateHp_Txtv, dunName_Txtv, gemBuffTime_Txtv, gem_Txtv, menuAlarm_Txtv;
    TextView[]		alarmLeft_Txtv, alarmMp_Txtv, alarmRight_Txtv, alarmSkill_Txtv, bottomBtn_Txtv, bottomItemBtn_Txtv, bottomItem_Txtv, bottomStageBtn_Txtv, bottomStageLv_Txtv, bottomTopItem_Txtv, check_Txtv, creatureHp_Txtv, creatureShield_Txtv;
    TextView[][]	dmgHero_Txtv, dmgMon_Txtv;
    ProgressBar		bottomTopExtra_Bar, bottomTopItem_Bar, curOrb_bar, curShard_bar;
    ProgressBar[]	bottomItem_Bar, bottomStage_Bar, creatureHp_Bar, heroHp_Bar;

    /**
     * Builds the view tree under MainFrameLayout. It needs a content view that holds
     * MainFrameLayout, so it must run after the content view is set. The tree is built once.
     * Calling it again would create and attach a second set of views and replace every field.
     */
    private void LayoutInit() {
        mainFrameLayout = findViewById(R.id.MainFrameLayout);
        SetV_BackgroundColor(mainFrameLayout, Color.WHITE);

        // Added first, so it sits under everything else in the main frame.
        frameColorLayout = new FrameLayout(this);
        ViewAdd(mainFrameLayout, frameColorLayout);

        gameFrameLayout = new FrameLayout(this);
        ViewAdd(mainFrameLayout, gameFrameLayout);
        // The game frame starts hidden. Everything added to it stays invisible until this flag is
        // turned back on.
        SetV_Visible(gameFrameLayout, false);


        // Views under dungeonScrollLayout scroll with the dungeon. Views added straight to
        // gameFrameLayout (flash, clicks, top and bottom UI, menus) stay fixed on screen.
        dungeon_Scroll = new ScrollView(this);
        ScrollViewAdd(gameFrameLayout, dungeon_Scroll, true);
        dungeonScrollLayout = new FrameLayout(this);
        ViewAdd(dungeon_Scroll, dungeonScrollLayout);
        dungeon_Scroll_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, dungeon_Scroll_Imgv, false);

        // The inner ground is added before the monsters, souls and heroes, so they draw in front
        // of it. The outer ground, added further down, draws in front of them.
        groundIn_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, groundIn_Imgv, false);
        underFloorIn_Imgv = new ImageView[11];
        for(int i=0; i<11; i++) {
            underFloorIn_Imgv[i] = new ImageView(this);
            ImageViewAdd(dungeonScrollLayout, underFloorIn_Imgv[i], false);
        }
        underFloorWall_Imgv = new ImageView[2];
        for(int i=0; i<2; i++) {
            underFloorWall_Imgv[i] = new ImageView(this);
            ImageViewAdd(dungeonScrollLayout, underFloorWall_Imgv[i], false);
        }
        door_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, door_Imgv, false);

        necro_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, necro_Imgv, false);
        necroBarLayout = new FrameLayout(this);
        ViewAdd(dungeonScrollLayout, necroBarLayout);
        necro_Bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        BarAdd(necroBarLayout, necro_Bar, 2);
        necroHp_Txtv = new TextView(this);
        TextViewAdd(dungeonScrollLayout, necroHp_Txtv);

        chaosgateLayout = new FrameLayout(this);
        ViewAdd(dungeonScrollLayout, chaosgateLayout);
        chaosgate_Imgv = new ImageView(this);
        ImageViewAdd(chaosgateLayout, chaosgate_Imgv, false);
        chaosgateHp_Txtv = new TextView(this);
        TextViewAdd(chaosgateLayout, chaosgateHp_Txtv);

        // The four monster arrays share the index, so mon_Imgv[i], monHpLayout[i] and monHp_Bar[i]
        // all belong to monLayout[i]. Each HP bar is added after its image, so it draws over the
        // monster.
        monLayout = new FrameLayout[20];
        mon_Imgv = new ImageView[20];
        monHpLayout = new FrameLayout[20];
        monHp_Bar = new ProgressBar[20];
        for(int i=0; i<20; i++) {
            monLayout[i] = new FrameLayout(this);
            mon_Imgv[i] = new ImageView(this);
            monHpLayout[i] = new FrameLayout(this);
            monHp_Bar[i] = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);

            ViewAdd(dungeonScrollLayout, monLayout[i]);
            ImageViewAdd(monLayout[i], mon_Imgv[i], false);
            ViewAdd(monLayout[i], monHpLayout[i]);
            BarAdd(monHpLayout[i], monHp_Bar[i], 1);
        }
        // Added after all 20 monsters so the boss mark is never hidden under one. Souls and
        // heroes, added later, can cover it.
        markBoss_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, markBoss_Imgv, false);

        soulLayout = new FrameLayout[20];
        soul_Imgv = new ImageView[20];
        soulHpLayout = new FrameLayout[20];
        soulHp_Bar = new ProgressBar[20];
        // Counts down so soul 0 is added last and draws over souls 1 to 19. For example, soul 19
        // is added first and sits at the back. Changing the loop direction changes which soul is
        // in front when they overlap.
        for(int i=19; i>=0; i--) {
            soulLayout[i] = new FrameLayout(this);
            soul_Imgv[i] = new ImageView(this);
            soulHpLayout[i] = new FrameLayout(this);
            soulHp_Bar[i] = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);

            ViewAdd(dungeonScrollLayout, soulLayout[i]);
            ImageViewAdd(soulLayout[i], soul_Imgv[i], false);
            ViewAdd(soulLayout[i], soulHpLayout[i]);
            BarAdd(soulHpLayout[i], soulHp_Bar[i], 0);
        }
        heroLayout = new FrameLayout[4];
        hero_Imgv = new ImageView[4];
        weapon_Imgv = new ImageView(this);
        heroEff_Imgv = new ImageView[8];
        mark1p_Imgv = new ImageView(this);
        heroHpLayout = new FrameLayout[4];
        heroHp_Bar = new ProgressBar[4];
        // Counts down so hero 0 is added last and sits in front of heroes 1 to 3.
        for(int i=3; i>=0; i--) {
            heroLayout[i] = new FrameLayout(this);
            hero_Imgv[i] = new ImageView(this);
            heroEff_Imgv[i] = new ImageView(this);
            // Each hero owns two effect slots, i and i+4. For example, hero 2 uses heroEff_Imgv[2]
            // and heroEff_Imgv[6]. The i+4 slot is added second, so it draws over the first.
            heroEff_Imgv[i+4] = new ImageView(this);
            // Only hero 0 gets the 1p mark. It is added before the hero image, so it draws behind
            // the hero.
            if(i==0) ImageViewAdd(heroLayout[0], mark1p_Imgv, false);
            heroHpLayout[i] = new FrameLayout(this);
            heroHp_Bar[i] = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);

            ViewAdd(dungeonScrollLayout, heroLayout[i]);
            ImageViewAdd(heroLayout[i], hero_Imgv[i], false);
            // Only hero 0 gets the weapon. It is added after the hero image and before the
            // effects, so it draws over the hero but under both effect slots.
            if(i==0) ImageViewAdd(heroLayout[0], weapon_Imgv, false);
            ImageViewAdd(heroLayout[i], heroEff_Imgv[i], false);
            ImageViewAdd(heroLayout[i], heroEff_Imgv[i+4], false);
            ViewAdd(heroLayout[i], heroHpLayout[i]);
            BarAdd(heroHpLayout[i], heroHp_Bar[i], 0);
        }
        // Skill effects go on the scroll layout, not inside a hero layout. They are added after
        // all heroes, so they cover every hero and are placed in dungeon coordinates.
        skillEff_Imgv = new ImageView[8];
        for(int i=0; i<8; i++) {
            skillEff_Imgv[i] = new ImageView(this);
            ImageViewAdd(dungeonScrollLayout, skillEff_Imgv[i], false);
        }

        necroEff_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, necroEff_Imgv, false);
        necroDefEff_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, necroDefEff_Imgv, false);
        chaosgateDefEff_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, chaosgateDefEff_Imgv, false);
        // The outer ground and the 11 outer floor rows come after the heroes and effects, so they
        // draw in front of the whole battle line.
        groundOut_Imgv = new ImageView(this);
        ImageViewAdd(dungeonScrollLayout, groundOut_Imgv, false);
        underFloorOut_Imgv = new ImageView[11];
        underFloorOut_Txtv = new TextView[11];
        underFloorOutRight_Txtv = new TextView[11];
        for(int i=0; i<11; i++) {
            underFloorOut_Imgv[i] = new ImageView(this);
            ImageViewAdd(dungeonScrollLayout, underFloorOut_Imgv[i], false);
            underFloorOut_Txtv[i] = new TextView(this);
            TextViewAdd(dungeonScrollLayout, underFloorOut_Txtv[i]);
            underFloorOutRight_Txtv[i] = new TextView(this);
            TextViewAdd(dungeonScrollLayout, underFloorOutRight_Txtv[i]);
        }

        dmgHero_Txtv = new TextView[4][2];
        dmgMon_Txtv = new TextView[4][2];
        // Damage texts come after the outer ground so they are not hidden by it. Counting down
        // puts hero slot 0 on top. Within a slot, j=1 draws over j=0, and each monster text draws
        // over the hero text with the same index.
        for(int i=3; i>=0; i--)
            for(int j=0; j<2; j++) {
                dmgHero_Txtv[i][j] = new TextView(this);
                TextViewAdd(dungeonScrollLayout, dmgHero_Txtv[i][j]);
                dmgMon_Txtv[i][j] = new TextView(this);
                TextViewAdd(dungeonScrollLayout, dmgMon_Txtv[i][j]);
            }

        // Orb and money alarm texts are added last in the scroll layout, above the damage numbers.
        orbLayout = new FrameLayout[2];
        orb_Txtv = new TextView[2];
        moneyAlarmLayout = new FrameLayout[2];
        moneyAlarm_Txtv = new TextView[2];
        for(int i=0; i<2; i++) {
            orbLayout[i] = new FrameLayout(this);
            ViewAdd(dungeonScrollLayout, orbLayout[i]);
            orb_Txtv[i] = new TextView(this);
            TextViewAdd(orbLayout[i], orb_Txtv[i]);

            moneyAlarmLayout[i] = new FrameLayout(this);
            ViewAdd(dungeonScrollLayout, moneyAlarmLayout[i]);
            moneyAlarm_Txtv[i] = new TextView(this);
            TextViewAdd(moneyAlarmLayout[i], moneyAlarm_Txtv[i]);
        }


        // Added after the dungeon scroll, so the flash covers the whole dungeon view but stays
        // under the click marks and every UI layer added after it.
        flash_Imgv = new ImageView(this);
        ImageViewAdd(gameFrameLayout, flash_Imgv, false);

        // The click marks draw over the flash. The top and bottom UI, added later, draw over the
        // click marks.
        clickLayout = new FrameLayout[2];
        click_Imgv = new ImageView[2];
        for(int i=0; i<2; i++) {
            clickLayout[i] = new FrameLayout(this);
            ViewAdd(gameFrameLayout, clickLayout[i]);
            click_Imgv[i] = new ImageView(this);
            ImageViewAdd(clickLayout[i], click_Imgv[i], false);
        }

        // 상단 UI
        topLayout = new FrameLayout(this);
        ViewAdd(gameFrameLayout, topLayout);
        curOrb_Imgv = new ImageView(this);
        ImageViewAdd(topLayout, curOrb_Imgv, false);
        curOrb_bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        BarAdd(topLayout, curOrb_bar, 2);
        curShard_bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        BarAdd(topLayout, curShard_bar, 2);
        money_Imgv = new ImageView(this);
        ImageViewAdd(topLayout, money_Imgv, false);
        money_Txtv = new TextView(this);
        TextViewAdd(topLayout, money_Txtv);

        scLevel_Imgv = new ImageView(this);
        ImageViewAdd(topLayout, scLevel_Imgv, false);
        scLevel_Txtv = new TextView(this);
        TextViewAdd(topLayout, scLevel_Txtv);
        swLevel_Txtv = new TextView(this);
        TextViewAdd(topLayout, swLevel_Txtv);

        gemShopBtn_Imgv = new ImageView(this);
        ImageViewAdd(topLayout, gemShopBtn_Imgv, true);
        gem_Txtv = new TextView(this);
        TextViewAdd(topLayout, gem_Txtv);

        hpBoard_Imgv = new ImageView(this);
        ImageViewAdd(topLayout, hpBoard_Imgv, false);
        creatureFrame_Imgv = new ImageView[2];
        creatureHp_Bar = new ProgressBar[2];
        creatureHp_Txtv = new TextView[2];
        creatureShield_Txtv = new TextView[2];
        for(int i=0; i<2; i++) {
            creatureFrame_Imgv[i] = new ImageView(this);
            ImageViewAdd(topLayout, creatureFrame_Imgv[i], false);
            creatureHp_Bar[i] = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            // The third argument is the loop index here, so bar 0 and bar 1 are added with
            // different values.
            BarAdd(topLayout, creatureHp_Bar[i], i);
            creatureHp_Txtv[i] = new TextView(this);
            TextViewAdd(topLayout, creatureHp_Txtv[i]);
            creatureShield_Txtv[i] = new TextView(this);
            TextViewAdd(topLayout, creatureShield_Txtv[i]);
        }

        fixedCam_Imgv = new ImageView(this);
        ImageViewAdd(topLayout, fixedCam_Imgv, true);

        // topPartLayout sits inside topLayout and is added after the HP board and creature frames,
        // so its contents draw over them.
        topPartLayout = new FrameLayout(this);
        ViewAdd(topLayout, topPartLayout);
        autoSummonBtn_Imgv = new ImageView(this);
        ImageViewAdd(topPartLayout, autoSummonBtn_Imgv, true);
        stageTime_Imgv = new ImageView(this);
        ImageViewAdd(topPartLayout, stageTime_Imgv, false);
        stageTime_Txtv = new TextView(this);
        TextViewAdd(topPartLayout, stageTime_Txtv);
        stageNo_Txtv = new TextView(this);
        TextViewAdd(topPartLayout, stageNo_Txtv);
        gemUseBtn_Imgv = new ImageView(this);
        ImageViewAdd(topPartLayout, gemUseBtn_Imgv, true);
        gemBuffTime_Imgv = new ImageView(this);
        ImageViewAdd(topPartLayout, gemBuffTime_Imgv, false);
        gemBuffTime_Txtv = new TextView(this);
        TextViewAdd(topPartLayout, gemBuffTime_Txtv);
        reportBtn_Imgv = new ImageView(this);
        ImageViewAdd(topPartLayout, reportBtn_Imgv, true);
        menuBtn_Imgv = new ImageView(this);
        ImageViewAdd(topPartLayout, menuBtn_Imgv, true);
        soulMp_Imgv = new ImageView(this);
        ImageViewAdd(topPartLayout, soulMp_Imgv, false);
        soulMp_Bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        BarAdd(topPartLayout, soulMp_Bar, 3);
        soulMp_Txtv = new TextView(this);
        TextViewAdd(topPartLayout, soulMp_Txtv);
        topSkillAtk_Txtv = new TextView(this);
        TextViewAdd(topPartLayout, topSkillAtk_Txtv);
        topBuffNum_Txtv = new TextView(this);
        TextViewAdd(topPartLayout, topBuffNum_Txtv);
        topActiveHeroNum_Txtv = new TextView(this);
        TextViewAdd(topPartLayout, topActiveHeroNum_Txtv);
        topSoulNum_Txtv = new TextView(this);
        TextViewAdd(topPartLayout, topSoulNum_Txtv);
        reportBtnMark_Imgv = new ImageView(this);
        ImageViewAdd(topPartLayout, reportBtnMark_Imgv, false);
        fingerTopPart_Imgv = new ImageView(this);
        // Added after every other topPartLayout view up to here. The left alarms that follow are
        // added later and can still cover it.
        ImageViewAdd(topPartLayout, fingerTopPart_Imgv, false);


        alarmLeftLayout = new FrameLayout[2];
        alarmLeftBoard_Imgv = new ImageView[2];
        alarmLeft_Imgv = new ImageView[2];
        alarmLeft_Txtv = new TextView[2];
        for(int i=0; i<2; i++) {
            alarmLeftLayout[i] = new FrameLayout(this);
            ViewAdd(topPartLayout, alarmLeftLayout[i]);
            alarmLeftBoard_Imgv[i] = new ImageView(this);
            ImageViewAdd(alarmLeftLayout[i], alarmLeftBoard_Imgv[i], false);
            alarmLeft_Imgv[i] = new ImageView(this);
            ImageViewAdd(alarmLeftLayout[i], alarmLeft_Imgv[i], false);
            alarmLeft_Txtv[i] = new TextView(this);
            TextViewAdd(alarmLeftLayout[i], alarmLeft_Txtv[i]);
        }

        alarmRight_Txtv = new TextView[2];
        for(int i=0; i<2; i++) {
            alarmRight_Txtv[i] = new TextView(this);
            TextViewAdd(topPartLayout, alarmRight_Txtv[i]);
        }
        // The quest alarm and dungeon name go on gameFrameLayout itself, after topLayout, so they
        // draw above the whole top UI.
        alarmQuest_Txtv = new TextView(this);
        TextViewAdd(gameFrameLayout, alarmQuest_Txtv);

        dunName_Txtv = new TextView(this);
        TextViewAdd(gameFrameLayout, dunName_Txtv);


        bottomPartLayout = new FrameLayout(this);
        ViewAdd(gameFrameLayout, bottomPartLayout);
        cardLayout = new FrameLayout(this);
        ViewAdd(bottomPartLayout, cardLayout);
        cardItemBtn_Imgv = new ImageView[8];
        for(int i=0; i<8; i++) {
            cardItemBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(cardLayout, cardItemBtn_Imgv[i], true);
        }
        cardBurn_Imgv = new ImageView(this);
        ImageViewAdd(cardLayout, cardBurn_Imgv, false);
        remainingCardsNum_Txtv = new TextView(this);
        TextViewAdd(cardLayout, remainingCardsNum_Txtv);
        cardCharge_Txtv = new TextView(this);
        TextViewAdd(cardLayout, cardCharge_Txtv);
        fpsBtn_Imgv = new ImageView(this);
        ImageViewAdd(cardLayout, fpsBtn_Imgv, true);
        alarmMp_Txtv = new TextView[2];
        for(int i=0; i<2; i++) {
            alarmMp_Txtv[i] = new TextView(this);
            TextViewAdd(cardLayout, alarmMp_Txtv[i]);
        }
        alarmSkill_Txtv = new TextView[2];
        for(int i=0; i<2; i++) {
            alarmSkill_Txtv[i] = new TextView(this);
            TextViewAdd(cardLayout, alarmSkill_Txtv[i]);
        }


        // Both arrays get their length from DB.bottomBtnKindNum, so that value must be set before
        // this runs. Code that indexes bottomBtn_Imgv and bottomBtn_Txtv must stay below it.
        bottomBtnLayout = new FrameLayout(this);
        ViewAdd(bottomPartLayout, bottomBtnLayout);
        bottomBtn_Imgv = new ImageView[DB.bottomBtnKindNum];
        bottomBtn_Txtv = new TextView[DB.bottomBtnKindNum];
        for(int i=0; i<DB.bottomBtnKindNum; i++) {
            bottomBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(bottomBtnLayout, bottomBtn_Imgv[i] , true);
            bottomBtn_Txtv[i] = new TextView(this);
            TextViewAdd(bottomBtnLayout, bottomBtn_Txtv[i]);
        }

        // The stage button images and level texts are added before bottomBoard_Imgv, so the board
        // draws over them. The stage texts and bars are added in a second loop after the board so
        // they stay on top of it.
        bottomStageBtn_Imgv = new ImageView[6];
        bottomStageLv_Txtv = new TextView[6];
        bottomStageBtn_Txtv = new TextView[6];
        bottomStage_Bar = new ProgressBar[6];
        for(int i=0; i<6; i++) {
            bottomStageBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(bottomBtnLayout, bottomStageBtn_Imgv[i], true);
            bottomStageLv_Txtv[i] = new TextView(this);
            TextViewAdd(bottomBtnLayout, bottomStageLv_Txtv[i]);
        }
        bottomBoard_Imgv = new ImageView(this);
        ImageViewAdd(bottomBtnLayout, bottomBoard_Imgv, false);
        for(int i=0; i<6; i++) {
            bottomStageBtn_Txtv[i] = new TextView(this);
            TextViewAdd(bottomBtnLayout, bottomStageBtn_Txtv[i]);
            bottomStage_Bar[i] = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            BarAdd(bottomBtnLayout, bottomStage_Bar[i], 2);
        }
        bottomBtnMark_Imgv = new ImageView(this);
        ImageViewAdd(bottomBtnLayout, bottomBtnMark_Imgv, false);
        bottomBtnEff_Imgv = new ImageView[2];
        for(int i=0; i<2; i++) {
            bottomBtnEff_Imgv[i] = new ImageView(this);
            ImageViewAdd(bottomBtnLayout, bottomBtnEff_Imgv[i], false);
        }


        // Added after the card layout and button layout and shown only on demand. When it is
        // visible it covers the bottom buttons.
        bottomMenuLayout = new FrameLayout(this);
        ViewAdd(bottomPartLayout, bottomMenuLayout);
        SetV_Visible(bottomMenuLayout, false);
        bottomTopScroll_Imgv = new ImageView(this);
        ImageViewAdd(bottomMenuLayout, bottomTopScroll_Imgv, false);
        bottomTop_Imgv = new ImageView(this);
        ImageViewAdd(bottomMenuLayout, bottomTop_Imgv, false);
        bottomTopItem_Imgv = new ImageView[8];
        bottomTopItemBtn_Imgv = new ImageView[8];
        bottomTopItem_Txtv = new TextView[8];
        for(int i = 0; i<8; i++) {
            bottomTopItem_Imgv[i] = new ImageView(this);
            ImageViewAdd(bottomMenuLayout, bottomTopItem_Imgv[i], false);
            bottomTopItemBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(bottomMenuLayout, bottomTopItemBtn_Imgv[i], true);
            bottomTopItem_Txtv[i] = new TextView(this);
            TextViewAdd(bottomMenuLayout, bottomTopItem_Txtv[i]);
        }

        bottomTopItem_Bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        BarAdd(bottomMenuLayout, bottomTopItem_Bar, 2);


        bottomTopExtraLayout = new FrameLayout(this);
        ViewAdd(bottomMenuLayout, bottomTopExtraLayout);
        bottomTopExtra_Imgv = new ImageView(this);
        ImageViewAdd(bottomTopExtraLayout, bottomTopExtra_Imgv, false);
        bottomTopExtra_Txtv = new TextView(this);
        TextViewAdd(bottomTopExtraLayout, bottomTopExtra_Txtv);
        bottomTopExtra_Bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        BarAdd(bottomTopExtraLayout, bottomTopExtra_Bar, 2);
        bottomTopExtraBar_Txtv = new TextView(this);
        TextViewAdd(bottomTopExtraLayout, bottomTopExtraBar_Txtv);


        bottom_Scroll = new ScrollView(this);
        ScrollViewAdd(bottomMenuLayout, bottom_Scroll, false);
        bottomScrollLayout = new FrameLayout(this);
        ViewAdd(bottom_Scroll, bottomScrollLayout);
        bottom_Scroll_Imgv = new ImageView(this);
        ImageViewAdd(bottomScrollLayout, bottom_Scroll_Imgv, false);
        bottomItem_Imgv = new ImageView[24];
        bottomItem_Txtv = new TextView[24];
        bottomItemBtn_Imgv = new ImageView[24];
        bottomItemBtn_Txtv = new TextView[24];
        bottomItem_Bar = new ProgressBar[24];
        // All 24 item images are added in their own loop before any texts, buttons or bars. No
        // item image can then cover the text or bar of a neighbouring row. Merging this into the
        // loop below would change that.
        for(int i=0; i<24; i++)
            bottomItem_Imgv[i] = new ImageView(this);
        for(int i=0; i<24; i++)
            ImageViewAdd(bottomScrollLayout, bottomItem_Imgv[i], false);
        for(int i=0; i<24; i++) {
            bottomItem_Txtv[i] = new TextView(this);
            TextViewAdd(bottomScrollLayout, bottomItem_Txtv[i]);
            bottomItemBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(bottomScrollLayout, bottomItemBtn_Imgv[i], true);
            bottomItem_Bar[i] = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            BarAdd(bottomScrollLayout, bottomItem_Bar[i], 2);
            bottomItemBtn_Txtv[i] = new TextView(this);
            TextViewAdd(bottomScrollLayout, bottomItemBtn_Txtv[i]);
        }
        // This pointer is a child of the scroll content, so it moves with the item list.
        // fingerBottomPart_Imgv is added to bottomPartLayout instead and stays fixed. It is added
        // last there, above the cards, buttons and bottom menu.
        fingerBottomMenu_Imgv = new ImageView(this);
        ImageViewAdd(bottomScrollLayout, fingerBottomMenu_Imgv, false);
        fingerBottomPart_Imgv = new ImageView(this);
        ImageViewAdd(bottomPartLayout, fingerBottomPart_Imgv, false);

        // The menu alarm is added before menuLayout, so an open menu covers it.
        menuAlarmLayout = new FrameLayout(this);
        ViewAdd(gameFrameLayout, menuAlarmLayout);
        menuAlarm_Imgv = new ImageView(this);
        ImageViewAdd(menuAlarmLayout, menuAlarm_Imgv, false);
        menuAlarm_Txtv = new TextView(this);
        TextViewAdd(menuAlarmLayout, menuAlarm_Txtv);

        menuLayout = new FrameLayout(this);
        ViewAdd(gameFrameLayout, menuLayout);
        menuBoard_Imgv = new ImageView(this);
        ImageViewAdd(menuLayout, menuBoard_Imgv, false);
        menuTitle_Txtv = new TextView(this);
        TextViewAdd(menuLayout, menuTitle_Txtv);
        menu_Scroll = new ScrollView(this);
        ScrollViewAdd(menuLayout, menu_Scroll, false);
        menuScrollLayout = new FrameLayout(this);
        ViewAdd(menu_Scroll, menuScrollLayout);
        menu_Scroll_Imgv = new ImageView(this);
        ImageViewAdd(menuScrollLayout, menu_Scroll_Imgv, false);

        // The four menu item arrays share the index over 45 rows. Each row's text is added after
        // its image, button and bar, so the label is never hidden by them.
        menuScrollItemBtn_Imgv = new ImageView[45];
        menuScrollItem_Imgv = new ImageView[45];
        menuScrollItem_Txtv = new TextView[45];
        menuScrollItem_Bar = new ProgressBar[45];
        for(int i=0; i<45; i++) {
            menuScrollItem_Imgv[i] = new ImageView(this);
            ImageViewAdd(menuScrollLayout, menuScrollItem_Imgv[i], false);
            menuScrollItemBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(menuScrollLayout, menuScrollItemBtn_Imgv[i], true);
            menuScrollItem_Bar[i] = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            BarAdd(menuScrollLayout, menuScrollItem_Bar[i], 4);
            menuScrollItem_Txtv[i] = new TextView(this);
            TextViewAdd(menuScrollLayout, menuScrollItem_Txtv[i]);
        }
        // Scrolls with the menu rows. fingerMenu_Imgv is added to menuLayout instead and stays
        // fixed while the list scrolls.
        fingerMenuScroll_Imgv = new ImageView(this);
        ImageViewAdd(menuScrollLayout, fingerMenuScroll_Imgv, false);
        // The 20 top item images and buttons come first, then the bar, then all 20 texts. The loop
        // is split so every text draws over the bar and over every top item.
        menuTopItem_Imgv = new ImageView[20];
        menuTopBtn_Imgv = new ImageView[20];
        for(int i=0; i<20; i++) {
            menuTopItem_Imgv[i] = new ImageView(this);
            ImageViewAdd(menuLayout, menuTopItem_Imgv[i], false);
            menuTopBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(menuLayout, menuTopBtn_Imgv[i], true);
        }
        menuTop_Bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        BarAdd(menuLayout, menuTop_Bar, 4);
        menuTopBtn_Txtv = new TextView[20];
        for(int i=0; i<20; i++) {
            menuTopBtn_Txtv[i] = new TextView(this);
            TextViewAdd(menuLayout, menuTopBtn_Txtv[i]);
        }

        menuTopScrollLine_Imgv = new ImageView(this);
        ImageViewAdd(menuLayout, menuTopScrollLine_Imgv, false);
        menuTopCloseBtn_Imgv = new ImageView(this);
        ImageViewAdd(menuLayout, menuTopCloseBtn_Imgv, true);
        fingerMenu_Imgv = new ImageView(this);
        ImageViewAdd(menuLayout, fingerMenu_Imgv, false);


        // The check layout is added after the menu, so it covers an open menu.
        checkLayout = new FrameLayout(this);
        ViewAdd(gameFrameLayout, checkLayout);
        check_Imgv = new ImageView[6];
        check_Txtv = new TextView[6];
        for(int i=0; i<6; i++) {
            check_Imgv[i] = new ImageView(this);
            // entries 1 and 4 are not clickable
            ImageViewAdd(checkLayout, check_Imgv[i], i!=1 && i!=4);
            check_Txtv[i] = new TextView(this);
            TextViewAdd(checkLayout, check_Txtv[i]);
        }




        // Base FrameLayout
        baseFrameLayout = new FrameLayout(this);
        ViewAdd(mainFrameLayout, baseFrameLayout);
        titleBackground_Imgv = new ImageView(this);
        ImageViewAdd(baseFrameLayout, titleBackground_Imgv, true);
        taptostart_Txtv = new TextView(this);
        TextViewAdd(baseFrameLayout, taptostart_Txtv);
        portal_Imgv = new ImageView(this);
        ImageViewAdd(baseFrameLayout, portal_Imgv, false);
        ver_Txtv = new TextView(this);
        TextViewAdd(baseFrameLayout, ver_Txtv);

        // fpsViewLayout, fpsBodyLayout, keyboardLayout and titleMenuLayout all start hidden. Each
        // is a direct child of baseFrameLayout, and each one added later covers the ones before
        // it.
        fpsViewLayout = new FrameLayout(this);
        ViewAdd(baseFrameLayout, fpsViewLayout);
        SetV_Visible(fpsViewLayout, false);
        fpsWallLayout = new FrameLayout(this);
        ViewAdd(fpsViewLayout, fpsWallLayout);
        backgroundWall_Imgv = new ImageView[2];
        for(int i=0; i<2; i++) {
            backgroundWall_Imgv[i] = new ImageView(this);
            ImageViewAdd(fpsWallLayout, backgroundWall_Imgv[i], false);
        }

        backgroundFloor_Imgv = new ImageView(this);
        ImageViewAdd(fpsViewLayout, backgroundFloor_Imgv, false);
        backgroundLine_Imgv = new ImageView(this);
        ImageViewAdd(fpsViewLayout, backgroundLine_Imgv, false);

        // fpsBodyLayout is added to baseFrameLayout, not inside fpsViewLayout. It therefore has to
        // be shown and hidden separately, and it draws over the walls, floor and line.
        fpsBodyLayout = new FrameLayout(this);
        ViewAdd(baseFrameLayout, fpsBodyLayout);
        SetV_Visible(fpsBodyLayout, false);
        fpsBodyObject_Imgv = new ImageView[2];
        for(int i=0; i<2; i++) {
            fpsBodyObject_Imgv[i] = new ImageView(this);
            ImageViewAdd(fpsBodyLayout, fpsBodyObject_Imgv[i], false);
        }

        keyboardLayout = new FrameLayout(this);
        ViewAdd(baseFrameLayout, keyboardLayout);
        SetV_Visible(keyboardLayout, false);
        keyboard_Imgv = new ImageView(this);
        ImageViewAdd(keyboardLayout , keyboard_Imgv, false);
        keyboardBtn_Imgv = new ImageView[4];
        for(int i=0; i<4; i++) {
            keyboardBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(keyboardLayout , keyboardBtn_Imgv[i], true);
        }

        // The title layout comes after the keyboard layer and before the title menu, so an open
        // title menu draws over the title.
        titleLayout = new FrameLayout(this);
        ViewAdd(baseFrameLayout, titleLayout);
        title_Imgv = new ImageView(this);
        ImageViewAdd(titleLayout, title_Imgv, false);
        subTitleLayout = new FrameLayout(this);
        ViewAdd(titleLayout, subTitleLayout);
        subtitle_Txtv = new TextView(this);
        TextViewAdd(subTitleLayout, subtitle_Txtv);


        titleMenuLayout = new FrameLayout(this);
        ViewAdd(baseFrameLayout, titleMenuLayout);
        SetV_Visible(titleMenuLayout, false);
        titleMenuBackground_Imgv = new ImageView(this);
        ImageViewAdd(titleMenuLayout, titleMenuBackground_Imgv, false);

        titleMenuItem_Imgv = new ImageView[2];
        titleMenuBtn_Imgv = new ImageView[2];
        titleMenuItem_Txtv = new TextView[2];
        titleMenuBtn_Txtv = new TextView[2];
        for (int i=0; i<2; i++) {
            titleMenuItem_Imgv[i] = new ImageView(this);
            ImageViewAdd(titleMenuLayout, titleMenuItem_Imgv[i], false);
            titleMenuBtn_Imgv[i] = new ImageView(this);
            ImageViewAdd(titleMenuLayout, titleMenuBtn_Imgv[i], true);
            titleMenuItem_Txtv[i] = new TextView(this);
            TextViewAdd(titleMenuLayout, titleMenuItem_Txtv[i]);
            titleMenuBtn_Txtv[i] = new TextView(this);
            TextViewAdd(titleMenuLayout, titleMenuBtn_Txtv[i]);
        }
        titleMenuQuit_Imgv  = new ImageView(this);
        ImageViewAdd(titleMenuLayout, titleMenuQuit_Imgv, true);

        // Added last to the main frame, so when shown this black layer covers every other view. It
        // starts hidden.
        fade_Imgv = new ImageView(this);
        ImageViewAdd(mainFrameLayout, fade_Imgv, false);
        SetV_BackgroundColor(fade_Imgv, Color.BLACK);
        SetV_Visible(fade_Imgv, false);
    }


}

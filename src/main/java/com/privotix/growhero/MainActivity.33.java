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
    Database_Creature DC;

    int categoryNo;

    View touch_V;

    int autoSoulNo, autoSoulNum;
    boolean autoSummonOn;


    TextView[] menuScrollItem_Txtv;
    ImageView[] menuScrollItemBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopBtn_Imgv;

    TextView dunName_Txtv;


    int centerTextTimer;

    int mpLevel, mpTimer, soulMp;

    int summonLevel;


    long chaosgateHp, necroHp;

    int warningCount;


    long[] rptQstCode;

    long newHeroTime, newCardTime, newTicketTime;
    long[] herosStamina;
    int[] bottomItemNo;
    ProgressBar[] bottomItem_Bar;
    ProgressBar bottomTopItem_Bar, bottomTopExtra_Bar;
    TextView bottomTopExtraBar_Txtv;

    long powerupDurTime, powerupDurGapTime;
    long[] powerupEndTime;

    TextView gemBuffTime_Txtv;
    ImageView gemBuffTime_Imgv;
    int gemBuffTime;

    int[] heroState, achScore;
    FrameLayout[] alarmLeftLayout;
    TextView[] bottomItemBtn_Txtv, alarmRight_Txtv, alarmMp_Txtv, alarmSkill_Txtv;
    ImageView[] bottomItemBtn_Imgv;


    float[] dmgHeroY, dmgHeroAlarmY;
    int[] dmgHeroTurn;
    TextView[][] dmgHero_Txtv;
    float[] dmgMonY, dmgMonAlarmY;
    int[] dmgMonTurn;
    TextView[][] dmgMon_Txtv;

    float rightAlarmY, mpAlarmY, skillAlarmY, leftAlarmY;
    int alarmLeftTurn, alarmRightTurn, alarmMpTurn, alarmSkillTurn;

    int[] scene, selectNo;

    int secTimer;

    boolean reviewOn;

    /**
     * Crafting type 1, -1 and 0 add one to achievement 14, 15 and 16; other values add nothing.
     */
    private void EquipMakeAch(int questNo){

        //불러오기 제작
        if (questNo == 1) {
            AchScoreSet(14, achScore[14] + 1);
            //리셋 제작
        } else if (questNo == -1) {
            AchScoreSet(15, achScore[15] + 1);
            //일반 제작
        } else if (questNo == 0){
            AchScoreSet(16, achScore[16] + 1);
        }

    }


    //스테이지 게임 + 오토소환
    private void Process_Mp(){

        mpTimer++;
        // mpTimer restarts at 1, so with a limit of 25 one MP is added every 25 calls.
        if (mpTimer > (StageOn()? DB.mpInc[mpLevel] : 25)) {
            // The warning count drops only while soulMp is above zero.
            if(soulMp > 0) if(warningCount > 0) warningCount--;
            mpTimer = 1;
            MpAdd(1);

            if (autoSummonOn) if (autoSoulNo > 0) {
                // Auto summon runs only outside a stage, and quest score counts only a summon that
                // succeeded.
                if (!StageOn()) if (SoulSummon(autoSoulNo, autoSoulNum, false)) QstGudScoreSet(10, 1,true);
            }
        }

    }

    //all alarm
    private void Process_UI() {

        // Runs every 10 calls; the name is hidden one step in four, so it blinks while the count
        // runs down.
        if (centerTextTimer > 0 && secTimer % 10 == 0) {

            // blinks the dungeon name while counting down
            if (--centerTextTimer % 4 != 0){
                SetV_Visible(dunName_Txtv, true);
            }else SetV_Visible(dunName_Txtv, false);

            if (centerTextTimer == 0) {
                // necroHp is checked first, so when both HP values are zero only the first branch
                // runs.
                if (StageOn()){
                    if (necroHp <= 0) {
                        touchesCancelled(touch_V);
                        CheckOpen(5, 1);
                    }else if (chaosgateHp <= 0){
                        touchesCancelled(touch_V);
                        MenuBtnClick(21);
                        PassRewardClick_Delay();
                    }
                }else{
                    if (reviewOn){
                        CheckOpen(4, 0);
                        reviewOn = false;
                    }
                }
            }

        }

        if (mpAlarmY < 20){
            // Each alarm moves 4 per call until its limit: the MP alarm rises from 120 to 100 in
            // five calls, the left one falls from 200 to 240 in ten.
            SetV_Y(alarmMp_Txtv[alarmMpTurn], Coor_Y(120-(mpAlarmY+=4)));
        }

        if (leftAlarmY < 40){
            SetV_Y(alarmLeftLayout[alarmLeftTurn], Coor_Y(200+(leftAlarmY+=4)));
        }

        if (rightAlarmY < 24){
            SetV_Y(alarmRight_Txtv[alarmRightTurn], Coor_Y(200+(rightAlarmY+=4)));
        }

        if (skillAlarmY < 20){
            SetV_Y(alarmSkill_Txtv[alarmSkillTurn], Coor_Y(120-(skillAlarmY+=4)));
        }

        for (int i = 0; i < 4; i++) {

            // Damage numbers rise 4 per call, four calls in all, above their start height.
            if (dmgHeroY[i] < 16) {
                SetV_Y(dmgHero_Txtv[i][dmgHeroTurn[i]], Coor_Y(dmgHeroAlarmY[i] - (dmgHeroY[i] += 4)));
            }

            if (dmgMonY[i] < 16) {
                SetV_Y(dmgMon_Txtv[i][dmgMonTurn[i]], Coor_Y(dmgMonAlarmY[i] - (dmgMonY[i] += 4)));
            }

        }

    }


    private void Process_BuffTime(){

        if (powerupDurTime > 0) {
            // Elapsed time grows by powerupDurGapTime per call and wraps past 300000 to 10000 when
            // touch_V is bottomItemBtn_Imgv[7], else 60000, so the bar never passes full.
            if ((powerupDurTime += powerupDurGapTime) > 300000) {
                powerupDurTime = touch_V == bottomItemBtn_Imgv[7] ? 10000 : 60000;
            }
            SetBarCur(bottomTopExtra_Bar, BarCurCom(300000, powerupDurTime));

            // For this button the 300000 range splits into four 75000 bands; 240000 falls in the
            // top band and shows the grass label.
            if (touch_V == bottomItemBtn_Imgv[7]) {
                if (powerupDurTime > 225000) SetT_HTxt(bottomTopExtraBar_Txtv, "<font color=\"#82ffb9\">"+ SetStr(R.string.en_grass)+"</font>");
                else if (powerupDurTime > 150000) SetT_HTxt(bottomTopExtraBar_Txtv, "<font color=\"#8294ff\">"+SetStr(R.string.en_water)+"</font>");
                else if (powerupDurTime > 75000) SetT_HTxt(bottomTopExtraBar_Txtv, "<font color=\"#ff4c4c\">"+SetStr(R.string.en_fire)+"</font>");
                else SetT_HTxt(bottomTopExtraBar_Txtv, "<font color=\"#b3b3b3\">"+SetStr(R.string.en_normal)+"</font>");
            }else SetT_Txt(bottomTopExtraBar_Txtv, TimeOutput(powerupDurTime, 2));


        }


        // Each call counts as 20 units elsewhere in this class, so 50 calls match the 1000 taken
        // from each power-up here.
        if (secTimer % 50 == 0) {

            for (int i = 0; i < 4; i++) {
                //powerUp
                if(powerupEndTime[i]>0){

                    if ((powerupEndTime[i] -= 1000) <= 0) {
                        powerupEndTime[i] = 0;
                                // Only power-up 3 changes hero max HP, so only its expiry
                                // recomputes it.
                                if(i==3){
                                    HerosMaxHpSet();
                                }
                                BuffNumSet();
                        if(scene[1]==0)if(scene[2]==1) SetT_Color(bottomItemBtn_Txtv[i], Color.WHITE);
                    }
                    if(scene[1]==0)if(scene[2]==1) {

                        PowerUpBuffBtnSet_Bar(i);
                        PowerUpBuffBtnSet_Txt(i);
                    }
                }

            }

        }

        if (gemBuffTime > 0){
            if ((gemBuffTime -= 20) <= 0){
                gemBuffTime = 0;
                SetV_Visible(gemBuffTime_Imgv, false);
                SetV_Visible(gemBuffTime_Txtv, false);

            }
            // Also runs on the expiring call so the text shows the final zero.
            GemBuffTimeTxtSet();
        }

    }


    private void Process_NewTime(){

        String tmp = "";
        if (newHeroTime > 0){
            if ((newHeroTime -= 20) <= 0){
                newHeroTime = 0;
                ReportSet(1, true);
                if(scene[1]==1 && scene[2]==14){
                    if(selectNo[0] == 0){
                        NewHeroBoardImgSet();
                        if(selectNo[1] == 0 || selectNo[2] == 0) SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_newherobtn);
                    }

                }else if(scene[1]==1 && scene[2]==16){
                    NewReportAni(menuScrollItemBtn_Imgv[2],2);
                }


            }
            if(scene[1]==0 && scene[2]==2){
                // The bar fills with elapsed time out of 600000; 150000 left shows three quarters
                // full.
                SetBarCur(bottomTopItem_Bar, BarCurCom(600000, 600000 - newHeroTime));
            }else if(scene[1]==1 && scene[2]==14){

                if(selectNo[0] == 0){
                    NewHeroTxtSet();
                }
            }else if(scene[1]==1 && scene[2]==16){
                // With 20 left, the value passed to TimeOutput is 1020.
                SetT_Txt(menuScrollItem_Txtv[2], newHeroTime == 0? tmp : TimeOutput(newHeroTime+1000,2));
            }

        }

        if (newCardTime > 0){
            if ((newCardTime -= 20) <= 0){
                newCardTime = 0;
                ReportSet(2, true);
                if (scene[1] == 1 && scene[2] == 9 && categoryNo == 2) {
                    if(selectNo[1] == 0){
                        NewCardBoardImgSet();
                        if(selectNo[2] == 0 || selectNo[3] == 0) SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_newcardbtn);
                    }

                }else if(scene[1]==1 && scene[2]==16){
                    NewReportAni(menuScrollItemBtn_Imgv[4],3);
                }
            }
            if (scene[1] == 1 && scene[2] == 9 && categoryNo == 2) {

                if(selectNo[1] == 0){
                    NewCardTxtSet();
                }

            }else if(scene[1]==1 && scene[2]==16){
                SetT_Txt(menuScrollItem_Txtv[4], newCardTime == 0? tmp : TimeOutput(newCardTime+1000,2));
            }

        }

        if (newTicketTime > 0){
            if ((newTicketTime -= 20) <= 0){
                newTicketTime = 0;
                // Expiry adds one ticket; the countdown text is left as it was on that call.
                TicketAdd(1);

            }else if(scene[1]==1)if(scene[2]==18){
                SetT_Txt(menuTopBtn_Txtv[12], "+"+TimeOutput(newTicketTime+1000,2));
            }
        }

        int heroLv = TotalSoulCollectorLvCom();
        boolean refillOn = false;
        for (int i = 0; i < 4; i++) {

            // Quests below the required level do not count down at all.
            if (heroLv < DB.rptQstReqLv[i]) continue;


            // A negative code is a countdown that climbs 20 per call; reaching zero or above
            // refills the quest.
            if (rptQstCode[i] < 0) {
                //시간증가
                if ((rptQstCode[i] += 20) >= 0) {
                    RequestRefillOn(true);
                    QuestCodeSet(i);
                    if (scene[1] == 1) if (scene[2] == 3) if (categoryNo == 1) {
                        // Six scroll items per quest, so quest i uses items i*6+1 and i*6+5.
                        QuestPaperSet(i);
                        PaperLightEffAni(i * 6 + 5, 0);
                    }
                    refillOn = true;
                }

                if(scene[1]==1)if(scene[2]==3) if (categoryNo == 1){
                    if(rptQstCode[i]<0) SetT_Txt(menuScrollItem_Txtv[i * 6 + 1], TimeOutput(-rptQstCode[i]+1000,2));
                }


            }
        }

        // Saved once after the loop, however many quests refilled.
        if(refillOn) DataSave();

    }


    private void Process_StaminaTime() {

        //pw바 세팅
        for (int i = 2; i < DC.heroKindNum; i++) {

            if (heroState[i] == 3) {

                if (herosStamina[i] > 0) {
                    // The gem buff turns the drain into a gain of 2 per call, capped at 120000;
                    // without it a full bar of 120000 empties after 60000 calls.
                    herosStamina[i] += (gemBuffTime > 0 ? 2 : -2);
                    if (herosStamina[i] <= 0) {
                        herosStamina[i] = 0;
                        // Hitting zero changes how many heroes can be active, so the count is
                        // rebuilt once here.
                        ActiveHeroNumSet();
                    }else if(herosStamina[i] > 120000) herosStamina[i] = 120000;

                    if(scene[1]==0)if(scene[2]==2) {
                        // Only the first of the 20 bottom slots holding this hero is updated.
                        for (int j = 0; j < 20; j++) {
                            if (bottomItemNo[j] == i) {
                                if (herosStamina[i] == 0) BottomHerosTxtSet_Item(j);
                                SetBarCur(bottomItem_Bar[j], BarCurCom(120000, herosStamina[i]));
                                break;
                            }
                        }
                    }

                }

            } else if (heroState[i] <= 1) {
                if (herosStamina[i] < 120000) {

                    // Heroes 2 to 4 recover 200 per call, the rest 2.
                    herosStamina[i] += (i < 5 ? 200 : 2);
                    if (herosStamina[i] >= 120000) herosStamina[i] = 120000;

                    if(scene[1]==0)if (scene[2] == 2) {
                            for (int j = 0; j < 20; j++) {
                                if (bottomItemNo[j] == i) {
                                    // Equal to one step's gain only on the first step up from
                                    // zero, when the slot text is refreshed.
                                    if (herosStamina[i] == 200 || herosStamina[i] == 2)
                                        BottomHerosTxtSet_Item(j);
                                    SetBarCur(bottomItem_Bar[j], BarCurCom(120000, herosStamina[i]));
                                    break;
                                }

                            }
                    }
                }
            }

        }

    }


    private int StageReviveMaxTimeCom(){

        // summonLevel must be a valid index into DB.reviveMaxTime.
        return DB.reviveMaxTime[summonLevel];

    }

}

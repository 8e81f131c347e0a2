package com.privotix.growhero;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    
    Handler appHandler;
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    
    boolean[] dunOn;
    int[] dunLv, dayLv;
    
    int[] effSoundNo;
    SoundPool effSP;
    
    ScrollView dungeon_Scroll;
    ImageView groundIn_Imgv, groundOut_Imgv, door_Imgv;
    ImageView[] underFloorIn_Imgv;
    ImageView[] underFloorOut_Imgv;
    ImageView[] underFloorWall_Imgv;
    TextView[] underFloorOut_Txtv;
    TextView[] underFloorOutRight_Txtv;
    
    
    boolean dunDayMode;
    int dunCurNo;
    int curBgmNo;
    
    int stageCurNo;
    int summonLevel, mpLevel;

    long stageTimer;
    
    int reviveTimer;

    
    ImageView[] menuTopBtn_Imgv, menuTopItem_Imgv;
    TextView[] menuTopBtn_Txtv;
    
    
   
    ImageView stageTime_Imgv;
    TextView stageTime_Txtv;
    TextView stageNo_Txtv;
    TextView[] bottomStageLv_Txtv, bottomStageBtn_Txtv;
    ProgressBar[] bottomStage_Bar;
    ImageView[] bottomStageBtn_Imgv;
    
    ImageView[] creatureFrame_Imgv;
    ProgressBar[] creatureHp_Bar;
    TextView[] creatureHp_Txtv, creatureShield_Txtv;
    
    TextView[][] dmgHero_Txtv, dmgMon_Txtv;
    
    int warningCount;
    
    int startElevatorLv;
    
    int powerCurLv;
    
    int powerPoint, powerUsedPP;
    long[] powerupEndTime;
    int[] powerupLv;
    
    int floorNo;
    int floorClearNo;
    
    int deathNum;
    
    ImageView[] bottomBtn_Imgv;
    TextView[] bottomBtn_Txtv;
    
    ImageView bottomBoard_Imgv, bottomBtnMark_Imgv;
   
    int[] wpnLv;
    int[] selectNo;
    FrameLayout frameColorLayout;
    
    int touchandholdTimer;
   
    int soulMp;
    ImageView autoSummonBtn_Imgv;
    ProgressBar soulMp_Bar;
    
    
    int[] soulmonSlot;
    int[] soulmonCoolTime;
    
    boolean touchActOn;
    
    boolean hunting;
    
    int heroTargetNo, heroTargetIdx;
    int bossIdx;
    
    int [] matNum;
    
    TextView [] orb_Txtv;
    boolean autoCardOn, bossOn;
    long soulMoney;


    int bossGenNum;
    
    int throwInt,throw2Int;
    boolean throwBool;
    
    private void BackgroundStageRestart() {
        
        Background_Resol();
        dungeon_Scroll.scrollTo(0, 0);
        
        SetI_Bmp(door_Imgv, R.drawable.s2_dundoorunlock); // Door and Ground
        SetI_Bmp(groundIn_Imgv, dunDayMode ? DB.dunBgImg[dunCurNo] : DB.dunNightBgImg[dunCurNo]);
        SetI_Bmp(groundOut_Imgv, DB.dunOutBgImg[dunCurNo]);
        
        SetV_Visible(underFloorIn_Imgv[0], false);
        RecycleBmp(underFloorIn_Imgv[0]);
        UndergroundClear();
        
        for (int i = 1; i < 11; i++) {
            // Only floors already reached within the current block of 10 are drawn. With
            // powerupLv[5] = 4 and floorNo 31, only i = 1 is drawn, labelled "31 F".
            if (i <= floorNo - (powerupLv[5] - 1) * 10) {
                
                SetI_BmpV(underFloorIn_Imgv[i], DB.stageUnderBgImg[dunCurNo]);
                SetI_BmpV(underFloorOut_Imgv[i], i % 2 == 1 ? DB.dunUnderOutOddBgImg[dunCurNo] : DB.dunUnderOutEvenBgImg[dunCurNo]);
                
                SetV_Visible(underFloorOut_Txtv[i], true);
                SetT_FSCGT(underFloorOut_Txtv[i], 1, 25, -1, 11, (i + (powerupLv[5] - 1) * 10) + " F");
                SetT_FSCG(underFloorOutRight_Txtv[i], 1, 25, -1, 1);
                
                RemainingMonsTxtSet(i);
                
            }

        }
        
        for (int i = 0; i < 2; i++) {
            // The two walls sit on the current floor and the next one, and they swap by floorNo
            // parity. With the same values and an odd floor: Y = 420 + 120 + 1*160 = 700 for i =
            // 0, and 860 for i = 1.
            SetI_WHXYBmpV(underFloorWall_Imgv[i], Size_X(480), Size_Y(300), 0, Coor_Y(420+(powerupLv[5]>= 2 ? 120 : 0)+(floorNo-(powerupLv[5]-1)*10+ (floorNo % 2 == 0 ? 1-i : i)) * 160), DB.dunWallBgImg[dunCurNo]);
        }
        
        SetV_BackgroundColor(frameColorLayout, RGBHex(DB.dunBackColor[dunCurNo]));
        
    }
    
    private boolean LeaveStage() {
        throwBool = true;
        // If the current dungeon is not unlocked, this leaves to the previous one, so a locked
        // dungeon must never be number 0. Day mode and shortcut level 0 are always used.
        throwInt = dunCurNo - (dunOn[dunCurNo] ? 0 : 1);
        throw2Int = 0;
        return GoNextDunClick();
    }
    
    private boolean GoNextDunClick() {
        boolean hv = true;
        // Rejects only when the target dungeon is locked and there are too few unlock tokens
        // (matNum[10]). An unlocked dungeon always goes on to the price check.
        if (!dunOn[throwInt] && (dunOn[throwInt] || matNum[10] < DB.dunUnlockToken[throwInt])) {
            hv = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmTxtOn_Menu(SetStr(R.string.notmat), RGBHex("#ff8080"));
        }
        else if (soulMoney >= ShortcutPriceCom(throw2Int)) {
            FadeIn();
            GoNextDunClick_Delay();
        }
        else {
            hv = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmTxtOn_Menu(SetStr(R.string.notmat), RGBHex("#ff8080"));
        }
        return hv;
        
    }
    
    private void GoNextDunClick_Delay() {
        // Hunting stops for the 500 ms fade. throwInt, throw2Int and throwBool must stay the same
        // until the delayed run reads them.
        hunting = false;
        BGMSetPlay(curBgmNo, -1);
        appHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
               
                // Money and tokens are taken here, after the delay, not at click time. The
                // shortcut price is computed again from throw2Int.
                MoneyAdd(-ShortcutPriceCom(throw2Int), false);
                if (!dunOn[throwInt]) {
                    MatAdd(10, -DB.dunUnlockToken[throwInt], false);
                    dunOn[throwInt] = true;
                }
                if (!bossOn) RemainingMonSet();
                DunRestart();
                // Runs after DunRestart because DataDunRestart is what copies throwBool into
                // dunDayMode.
                BGMSetPlay(BGMNoCom(dunDayMode && !StageOn()), 1);
                FadeOut();
            }
        }, 500l);
        
    }
    
    private void DunRestart() {
        // DataDunRestart must run before the background, hero and UI steps, which read dunCurNo,
        // floorNo and powerupLv. hunting is turned back on only after everything is rebuilt.
        MenuClose_NoAni();

        DataDunRestart();
        
        CardRestart();
        
        BackgroundDunRestart();
        HeroRestart();
        SoulClear();
        MonClear();
        UIReset();
        
        InterstitialAdPlay();
        
        hunting = true;
    }
    
    private void UIReset() {
        CenterTextSet(DunNameExTxt(), 20);
        
        CurDunOrbBarSet();

        if (autoCardOn) AutoBtnAni();
        else SetI_Bmp(autoSummonBtn_Imgv, R.drawable.s2_autosummonoffbtn);
        SetV_Visible(autoSummonBtn_Imgv, !StageOn());
        SetV_Visible(stageTime_Imgv, StageOn());
        SetT_Color(stageTime_Txtv, -1);
        SetT_Txt(stageTime_Txtv, TimeOutput(stageTimer, 2));
        SetV_Visible(stageTime_Txtv, StageOn());
        SetT_HTxt(stageNo_Txtv, SetStr(R.string.en_act) +dunCurNo+ "-" +stageCurNo);
        SetV_Visible(stageNo_Txtv, StageOn());
        SetI_Bmp(creatureFrame_Imgv[1], R.drawable.s2_frame60x60);
        SetBarMax(creatureHp_Bar[1], BarMaxCom(1));
        SetBarCur(creatureHp_Bar[1], BarCurCom(1, 0));
        SetT_Txt(creatureHp_Txtv[1], "0");
        SetT_Txt(creatureShield_Txtv[1], "0");
        QuickBtnSet(0);
        
        for (int i = 0; i < DB.bottomBtnKindNum; i++) {
            SetV_Visible(bottomBtn_Imgv[i], !StageOn());
            SetV_Visible(bottomBtn_Txtv[i], !StageOn());
        }
        SetV_Visible(bottomBoard_Imgv, StageOn());
        
        // Slots 0-3 are soulmons, 4 is summon level, 5 is MP level
        for (int i = 0; i < 6; i++) {
            SetV_Visible(bottomStageBtn_Imgv[i], StageOn());
            SetV_Visible(bottomStageLv_Txtv[i], StageOn());
            SetT_Txt(bottomStageLv_Txtv[i], "" + (i == 4 ? summonLevel : (i == 5 ? mpLevel : "")) );
            SetV_Visible(bottomStageBtn_Txtv[i], StageOn() && i >= 4);
            // A soulmon slot value of 0 means the slot is empty and shows no cost.
            SetT_Txt(bottomStageBtn_Txtv[i], i < 4 ? (soulmonSlot[i] > 0 ? "MP " +DC.soulMpCost[soulmonSlot[i]] : "") : ("MP " + (i == 4 ? DB.summonLvUp_Mp[summonLevel] : DB.mpLvUp_Mp[mpLevel])) );
            SetV_Visible(bottomStage_Bar[i], StageOn() && i < 4);
            if (i < 4) {
                // Cooldowns always restart at 0 when a dungeon starts.
                soulmonCoolTime[i] = 0;
                SetBarCur(bottomStage_Bar[i], BarCurCom(DC.soulMaxTime[soulmonSlot[i]], soulmonCoolTime[i]));
            }
        }
        SetV_Visible(bottomBtnMark_Imgv, !StageOn() && DunRewardCheck());
        
        CaryFingerSet();
        
    }
    
    private void DataDunRestart() {
        // Both levels start at 1 and index DB.summonLvUp_Mp and DB.mpLvUp_Mp.
        summonLevel = mpLevel = 1;
        reviveTimer = 0;
        
        dunDayMode = throwBool;
        dunCurNo = throwInt;
        stageCurNo = 0;
        
        powerCurLv = 1 + throw2Int;
        bossGenNum = throw2Int;
        bossIdx = -1;
        heroTargetNo = 0;
        heroTargetIdx = -1;
        powerPoint = 1;
        powerUsedPP = 0;
        
        // Each shortcut level skips 10 floors. Level 3 starts on floorNo 31 with floorClearNo 30.
        floorClearNo = (floorNo = throw2Int * 10+1) - 1;
        
        deathNum = 0;
        
        startElevatorLv = 1 + throw2Int;
        
        SoulUnlock(DB.dunNorSouls[dunCurNo]);
        
        RemainingMonReset();
        
        for (int i = 0; i < DB.bottomPowerUpItemKindNum; i++) {
            // Slot 5 holds the floor block (1 + shortcut level). The background subtracts
            // (powerupLv[5] - 1) * 10 from floorNo to get the floor within the block.
            powerupLv[i] = i == 5 ? 1 + throw2Int : 1;
            powerupEndTime[i] = 0;
        }
        BuffNumSet();
        
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 2; j++) {
                AnimStop(dmgHero_Txtv[i][j]);
                AnimStop(dmgMon_Txtv[i][j]);
            }
        }
        for (int i = 0; i < 2; i++) {
            AnimStop(orb_Txtv[i]);
        }
        if (dunCurNo == 2) {
            AchScoreSet(6, 1);
            QstGudScoreSet(18, 1, false);
        }
        
        touchActOn = true;
        warningCount = 0;
        
        soulMp = 100;
        SetBarMax(soulMp_Bar, BarMaxCom(MaxMpCom()));
        MpTxtBarSet();
        
    }
    
    private void NextShortcutLvClick(int t) {
        // -1 stops the touch-and-hold repeat. A successful step re-arms it to 2.
        if (touchandholdTimer > -1) {
            int maxlV = throwBool ? dayLv[throwInt] : dunLv[throwInt];
            // The new level must be at least 0 and below the unlocked level. In day mode it must
            // also be at most dunMaxFloor/10 - 1; otherwise at most 999. For example, dunMaxFloor
            // 50 gives a top level of 4, which starts at 41 F.
            if (MaxLmtAddCom_Int(throw2Int, t) >= 0 && MaxLmtAddCom_Int(throw2Int, t) < maxlV && (throwBool ? MaxLmtAddCom_Int(throw2Int, t) <= DB.dunMaxFloor[throwInt]/10-1 : (MaxLmtAddCom_Int(throw2Int, t) <= 999)) ) {
                throw2Int = MaxLmtAddCom_Int(throw2Int, t);
                DunChangeTxtSet();
                SetT_Txt(menuTopBtn_Txtv[1], (throw2Int*10+1) + " F");
                touchandholdTimer = 2;
            }
            else touchandholdTimer = -1;
        }
    }
    
    private void ForgeWpnPageClick(int t, boolean tog) {
        int pageNum = selectNo[1]+t;
        // Ceiling division into pages of 40: 81 weapons give (81+39)/40 - 1 = 2, so pages 0 to 2.
        // With 0 weapons the result is -1, which is clamped to 0 below.
        int maxPage = (WpnFromLv1ToMaxCom()+ 40-1) / 40 - 1;
        if (maxPage < 0) maxPage = 0;
        if (pageNum <= 0) pageNum = 0;
        else if (pageNum > maxPage) pageNum = maxPage;
        // t == 0 forces a redraw of the current page. Otherwise the page is redrawn only when
        // clamping left a different page.
        if (t == 0 || pageNum != selectNo[1]) {
            if (tog) MenuClear_Scroll();
            SetI_Bmp(menuTopBtn_Imgv[5], R.drawable.s2_prepagebtn);
            SetV_Visible(menuTopBtn_Imgv[6], false);
            SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_nextpagebtn);
            SetV_Visible(menuTopItem_Imgv[11], true);
            SetV_Visible(menuTopBtn_Txtv[11], true);
            SetV_Visible(menuTopBtn_Imgv[12], false);
            SetV_Visible(menuTopItem_Imgv[12], false);
            SetV_Visible(menuTopBtn_Imgv[13], false);
            NewGetChecked(4);
            ForgeWpnScrollSet(pageNum);
        }
    }
    
    /**
     * Counts weapons that are owned but below max level. Index 0 is skipped.
     */
    private int WpnFromLv1ToMaxCom() {
        int max = 0;
        for (int i = 1; i < DI.wpnKindNum; i++) {
            if (wpnLv[i] > 0 && wpnLv[i] < DI.wpnMaxLv[i]) max++;
        }
        return max;
    }
}

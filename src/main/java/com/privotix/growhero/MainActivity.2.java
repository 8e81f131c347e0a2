package com.privotix.growhero;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.SkuDetails;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Item DI;
    Database_Creature DC;
    Database_Stage DS;
    Handler appHandler;

    Typeface nesFont;
    Typeface neoproFont;
    Typeface jaFont;

    Animation anim_FadeIn, anim_FadeOut, anim_TitleMenu, anim_FadeInCheck, anim_FadeOutFlash,
            anim_FadeInForge, anim_FadeInForgeEff, anim_FadeOutForgeEff, anim_FadeInBottomEff, anim_FadeOutBottomEff,
            anim_FadeInfin, anim_ZoomInfin, anim_FadeOutQuest, anim_FadeOutMenuAlarm, anim_CardFuse, anim_CardUnfold, anim_CardFold,
            anim_FadeInMenu, anim_PopUp, anim_PopDown, anim_FadeOut1000, anim_FadeOutWall, anim_FadeOutCardSlot;
    Animation[][] anim_FadeOutUp_DmgHero;
    Animation[][] anim_FadeOutUp_DmgMon;
    Animation[] anim_OrbAlarm, anim_MoneyAlarm, anim_FadeOutClick, anim_FadeOutSkill;
    Animation[] anim_FadeOutRightDown, anim_FadeOutLeftDown, anim_MpAlarm;
    Animation[] anim_FadeOutCard, anim_CardOpen;

    int langNo;

    CreatureData[] CD__hero;
    CreatureData[] CD__soul;
    CreatureData[] CD__mon;

    boolean lock_Touch, lock_TouchDown, hunting, gameStartOn, autoSoulSelectOn, reviewOn;
    int cloudDataExist;
    int getGemAdReward;
    int heroTargetNo, heroTargetIdx;
    long powerupDurTime;
    int clickChangeTime, quickBtnNo, categoryNo, orbGetNum, orbTxtTurn, moneyTxtTurn;
    int secTimer, mpTimer, auto5MinTimer, necroAniTimer, autoSaveTimer, makeTimer, clickTurn;
    int alarmMpTurn;
    float mpAlarmY;
    int alarmLeftTurn;
    float leftAlarmY;
    int alarmRightTurn;
    float rightAlarmY;
    int alarmSkillTurn;
    float skillAlarmY;
    int necroWave, chaosgateWave;

    int curBgmNo;

    String playerCurId;

    int[] scene, selectNo;
    int[] dunLv, dayLv, heroState, merState;
    boolean[] dunOn;
    int[] dmgHeroTurn;
    float[] dmgHeroY;
    float[] dmgHeroAlarmY;
    int[] dmgMonTurn;
    float[] dmgMonY;
    float[] dmgMonAlarmY;
    int[] heroWpnPlusRate, heroHpPlusRate;
    int[] heroEffTurn, heroEffPlayed, skillEffPlayed;
    int[] heroPosition;
    int[] armLv, socoLv, skinLv, skinWpnLv;
    int[] ringCurInvenNo;
    int[] accInven;
    int[] monKillNum;
    int[] libHero, libMon, libSoCo, libWpn, libArm, libNeck, libRing, libSkin, libWpnSkin, libCard;
    int[] libSoulmon;
    int[] recentlyacquired;
    int[] achScore, achAddScore;
    int[] soulEmbers;
    int[] soulCeladonLv;
    int[] orbToShards;
    long[] powerupEndTime;
    int[] powerupLv;
    long[] herosStamina;
    long[] merTime, merGapTime;
    int[] bottomItemNo, menuItemNo;
    int[] cardSlot, cardDeck, cardDeckTemp, cardNum, cardCount;
    int[] remainingMons;
    int[] buffScore;
    int[] atkSoundNo, skillSoundNo, effSoundNo;
    int[] matNum;
    int[] passReward, passRewardNo;
    long[] passRewardNum;
    boolean[] reportOn;
    boolean[] gudQstOn;
    boolean[] rptQstOn, rptQstBtnOn;
    long[] rptQstCode, rptQstRewardCode;
    // 상점 관련
    String[] iabPrice;
    private SkuDetails[] iabSku;
    int[] iabReady , cashBuyNum;// 여기서 cashBuyNum은 각 캐시 아이템 구매 횟수.

    private void DataInit_Before()
    {
        DB = new Database_Main();
        DI = new Database_Item();
        DC = new Database_Creature();
        DS = new Database_Stage();
        appHandler = new Handler();

        options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;

        anim_FadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        anim_FadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        anim_TitleMenu= AnimationUtils.loadAnimation(this, R.anim.fadeout);
        anim_FadeOutWall= AnimationUtils.loadAnimation(this, R.anim.fadeout);
        anim_FadeOutFlash= AnimationUtils.loadAnimation(this, R.anim.fadeout);
        anim_FadeOut1000 = AnimationUtils.loadAnimation(this, R.anim.fadeout1000);
        anim_FadeInCheck = AnimationUtils.loadAnimation(this, R.anim.fadein250);
        anim_FadeInForge = AnimationUtils.loadAnimation(this, R.anim.fadein);
        anim_FadeInForgeEff = AnimationUtils.loadAnimation(this, R.anim.fadein250);
        anim_FadeOutForgeEff = AnimationUtils.loadAnimation(this, R.anim.fadeout250);
        anim_FadeInBottomEff = AnimationUtils.loadAnimation(this, R.anim.fadein250);
        anim_FadeOutBottomEff = AnimationUtils.loadAnimation(this, R.anim.fadeout250);
        anim_FadeInfin = AnimationUtils.loadAnimation(this, R.anim.fade_infinite);
        anim_ZoomInfin = AnimationUtils.loadAnimation(this, R.anim.zoom_infinite);
        anim_FadeOutQuest = AnimationUtils.loadAnimation(this, R.anim.fadeout2000);
        anim_FadeOutMenuAlarm= AnimationUtils.loadAnimation(this, R.anim.fadeout4000);
        anim_PopUp = AnimationUtils.loadAnimation(this, R.anim.pop_up);
        anim_PopDown = AnimationUtils.loadAnimation(this, R.anim.pop_down);
        anim_FadeInMenu = AnimationUtils.loadAnimation(this, R.anim.fadein250);
        anim_CardUnfold = AnimationUtils.loadAnimation(this, R.anim.card_unfold);
        anim_CardFold = AnimationUtils.loadAnimation(this, R.anim.card_fold);
        anim_CardFuse = AnimationUtils.loadAnimation(this, R.anim.card_fold);
        anim_FadeOutCardSlot = AnimationUtils.loadAnimation(this, R.anim.fadeout);

        anim_FadeOutUp_DmgHero = new Animation[4][2];
        anim_FadeOutUp_DmgMon = new Animation[4][2];

        for(int i = 0; i < 4; i++)
        {
            for(int k = 0; k < 2; k++)
            {
                anim_FadeOutUp_DmgHero[i][k] = AnimationUtils.loadAnimation(this,
                    i == 0 ? R.anim.fadeoutup : k == 0 ? R.anim.fadeoutupleft : R.anim.fadeoutupright);
                anim_FadeOutUp_DmgMon[i][k] = AnimationUtils.loadAnimation(this,
                        i == 0 ? R.anim.fadeoutup : k == 0 ? R.anim.fadeoutupleft : R.anim.fadeoutupright);
            }
        }

        anim_OrbAlarm = new Animation[2];
        anim_MoneyAlarm = new Animation[2];
        for (int k = 0; k < 2; k++) {anim_OrbAlarm[k] = AnimationUtils.loadAnimation(this, R.anim.fadeoutdown);}
        for (int k = 0; k < 2; k++) {anim_MoneyAlarm[k] = AnimationUtils.loadAnimation(this, R.anim.fadeoutdown);}

        anim_FadeOutClick = new Animation[2];//항상 2개로 고정.
        for (int k = 0; k < 2; k++) {anim_FadeOutClick[k] = AnimationUtils.loadAnimation(this, R.anim.fadeout_popup);}

        anim_FadeOutSkill = new Animation[2];
        for (int k = 0; k < 2; k++) {anim_FadeOutSkill[k] = AnimationUtils.loadAnimation(this, R.anim.fadeout2000);}

        anim_FadeOutRightDown = new Animation[2];
        for (int k = 0; k < 2; k++) {anim_FadeOutRightDown[k] = AnimationUtils.loadAnimation(this, R.anim.fadeoutslowdown);}

        anim_FadeOutLeftDown = new Animation[2];
        for (int k = 0; k < 2; k++) {anim_FadeOutLeftDown[k] = AnimationUtils.loadAnimation(this, R.anim.fadeoutslowdown);}

        anim_MpAlarm = new Animation[2];
        for (int k = 0; k < 2; k++) {anim_MpAlarm[k] = AnimationUtils.loadAnimation(this, R.anim.fadeoutup);}

        anim_FadeOutCard = new Animation[5];
        anim_CardOpen = new Animation[5];
        for (int k = 0; k < 5; k++)
        {
            anim_FadeOutCard[k] = AnimationUtils.loadAnimation(this, R.anim.fadeout);
            anim_CardOpen[k] = AnimationUtils.loadAnimation(this, R.anim.card_open);
        }

        nesFont = Typeface.createFromAsset(getAssets(),  "fonts/ATARISTOCRAT.ttf");
        neoproFont = Typeface.createFromAsset(getAssets(),  "fonts/neodgm_pro.ttf");
        jaFont = Typeface.createFromAsset(getAssets(),  "fonts/PixelMplus12-Regular.ttf");

        CD__hero = new CreatureData[4];
        for(int i = 0; i < 4; i++){CD__hero[i] = new CreatureData();}

        CD__soul = new CreatureData[20];
        for(int i = 0; i < 20; i++){CD__soul[i] = new CreatureData();}

        CD__mon = new CreatureData[20];
        for(int i = 0; i < 20; i++){CD__mon[i] = new CreatureData();}

        touch_V = null;
        lock_Touch = false;
        lock_TouchDown = false;
        timerOn = false;
        hunting = false;
        gameStartOn = false;
        autoSoulSelectOn = false;
        reviewOn = false;
        cloudDataExist = 0;
        getGemAdReward = 0;
        heroTargetNo = 0;
        heroTargetIdx = -1;
        powerupDurTime = 0;

        clickChangeTime = 0;
        quickBtnNo = 0;
        categoryNo = 0;
        orbGetNum = 0;
        orbTxtTurn = 0;
        moneyTxtTurn = 0;

        curBgmNo = -1;

        playerCurId = SetStr(R.string.en_guest);

        scene = new int[3];
        selectNo = new int[4];

        powerupLv = new int[DB.bottomPowerUpItemKindNum];
        powerupEndTime = new long[DB.bottomPowerUpItemKindNum];
        dunLv = new int[DB.dunKindNum];
        dayLv = new int[DB.dunKindNum];
        dunOn = new boolean[DB.dunKindNum];
        merTime = new long[DB.dunKindNum];
        merGapTime = new long[DB.dunKindNum];
        heroState = new int[DC.heroKindNum];
        merState = new int[21];

        heroWpnPlusRate = new int[DC.heroKindNum];
        heroHpPlusRate = new int[DC.heroKindNum];
        heroPosition = new int[DC.heroKindNum];

        soulLv = new int[DI.soulKindNum];
        wpnLv = new int[DI.wpnKindNum];
        armLv = new int[DI.armKindNum];
        socoLv = new int[DI.soulKindNum];
        skinLv = new int[DI.skinKindNum];
        skinWpnLv = new int[DI.skinWpnKindNum];
        wpnExtra = new int[DI.wpnKindNum];

        libSkin = new int[DI.skinKindNum];
        libWpnSkin = new int[DI.skinWpnKindNum];
        achScore = new int[DB.achKindNum];
        achAddScore = new int[DB.achKindNum];
        soulOrbs = new int[DI.soulKindNum];
        soulShards = new int[DI.soulKindNum];
        soulPowders = new int[DI.soulKindNum];
        orbToShards = new int[DI.soulKindNum];
        toShardsTime = new long[DI.soulKindNum];
        soulOrbOn = new boolean[DI.soulKindNum];
        soulEmbers = new int[DI.soulKindNum];
        soulPotLv = new int[DI.soulKindNum];
        soulCeladonLv = new int[DI.soulKindNum];
        soulOrbPocket = new int[DI.soulKindNum];
        herosStamina = new long[DC.heroKindNum];

        bottomItemNo = new int[20];
        menuItemNo = new int[41];
        cardSlot = new int[5];
        cardDeck = new int[40];
        cardDeckTemp = new int[40];
        cardNum = new int[DB.cardKindNum];
        cardCount = new int[DB.cardKindNum];

        remainingMons = new int[20];
        buffScore = new int[4];
        heroEffTurn = new int[4];
        heroEffPlayed = new int[8];
        skillEffPlayed = new int[8];
        matNum = new int[DI.matKindNum];

        passReward =  new int[3];
        passRewardNo = new int[2];
        passRewardNum = new long[2];

        atkSoundNo = new int[DC.atkSndKindNum];
        skillSoundNo = new int[DB.skillSndKindNum];
        effSoundNo = new int[DB.effSndKindNum];

        reportOn = new boolean[5];

        ringCurInvenNo = new int[2];
        accInven = new int[40];

        gudQstOn = new boolean[DB.QstGudKindNum];
        rptQstOn = new boolean[4];
        rptQstBtnOn = new boolean[4];
        rptQstCode = new long[4];
        rptQstRewardCode = new long[4];

        monKillNum = new int[DC.monKindNum];

        libHero = new int[DC.heroKindNum];
        libMon = new int[DC.monKindNum];
        libSoCo = new int[DI.soulKindNum];
        libWpn = new int[DI.wpnKindNum];
        libArm = new int[DI.armKindNum];
        libNeck = new int[DI.neckKindNum];
        libRing = new int[DI.ringKindNum];
        libCard = new int[DB.cardKindNum];
        recentlyacquired = new int[4];
        tryStats = new int[5];
        sucStats = new int[5];

        iabPrice = new String[DB.shopCashItemKindNum];
        iabSku = new SkuDetails[DB.shopCashItemKindNum];
        iabReady = new int[DB.shopCashItemKindNum];
        cashBuyNum = new int[DB.shopCashItemKindNum];

        soulmonSlot = new int[4];
        soulmonCoolTime = new int[4];
        soulmonLv = new int[DC.soulmonKindNum];
        libSoulmon = new int[DC.soulmonKindNum];

        stageScore = new String[DB.dunKindNum];

        dmgHeroTurn = new int[4];
        dmgHeroY = new float[4];
        dmgHeroAlarmY = new float[4];
        dmgMonTurn = new int[4];
        dmgMonY = new float[4];
        dmgMonAlarmY = new float[4];
        necroWave = 0;
        chaosgateWave = 0;

        //터치앤홀드
        touchandholdTimer = -1; //터치앤홀드 작동 시작 전에는 -1.
        secTimer = 1;
        mpTimer = 1;
        auto5MinTimer = 1;
        autoSaveTimer = 1;
        makeTimer = 0;
        necroAniTimer = 0;
        clickTurn = 0;
        alarmMpTurn = 0;
        mpAlarmY = 24.0f;
        alarmLeftTurn = 0;
        leftAlarmY = 40.0f;
        alarmRightTurn = 0;
        rightAlarmY = 24.0f;
        alarmSkillTurn = 0;
        skillAlarmY = 20.0f;

        for(int i = 0; i < 4; i++){recentlyacquired[i] = 0;}

        if(getResources().getConfiguration().locale.getLanguage().equals("ko")){langNo = 1;}
        else if(getResources().getConfiguration().locale.getLanguage().equals("ja")){langNo = 2;}
        else{langNo = 0;}

    }

    private void DataInit()
    {
        prefEditor.clear();
        prefEditor.apply();

        DataLoad();
        DataInit_After();
    }

}

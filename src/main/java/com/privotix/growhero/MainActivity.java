package com.privotix.growhero;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.games.GamesSignInClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Timer;
import java.util.TimerTask;
import org.apache.commons.net.ntp.TimeInfo;

/**
 * The activity is itself a View.OnTouchListener, so any view can register it directly; returning
 * true from onTouch consumes the event and stops later handlers from seeing it.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    private static final int RC_ACHIEVEMENT_UI = 9003;
    private static final int RC_LEADERBOARD_UI = 9004;

    FrameLayout baseFrameLayout;
    FrameLayout mainFrameLayout;
    FrameLayout gameFrameLayout;
    FrameLayout topLayout;
    FrameLayout topPartLayout;
    FrameLayout bottomPartLayout;
    FrameLayout frameColorLayout;

    FrameLayout titleLayout;
    FrameLayout titleMenuLayout;
    FrameLayout subTitleLayout;
    FrameLayout menuLayout;
    FrameLayout menuScrollLayout;
    FrameLayout menuAlarmLayout;
    FrameLayout cardLayout;
    FrameLayout necroBarLayout;
    FrameLayout dungeonScrollLayout;
    FrameLayout keyboardLayout;

    FrameLayout bottomMenuLayout;
    FrameLayout bottomScrollLayout;
    FrameLayout checkLayout;

    FrameLayout alarmLeftLayout[];
    FrameLayout heroLayout[];
    FrameLayout soulLayout[];
    FrameLayout monLayout[];
    FrameLayout heroHpLayout[];
    FrameLayout soulHpLayout[];
    FrameLayout monHpLayout[];
    FrameLayout clickLayout[];
    FrameLayout moneyAlarmLayout[];
    FrameLayout orbLayout[];
    FrameLayout fpsWallLayout;
    FrameLayout fpsBodyLayout;
    FrameLayout fpsViewLayout;
    FrameLayout chaosgateLayout;

    ImageView backgroundWall_Imgv[];
    ImageView backgroundFloor_Imgv;
    ImageView backgroundLine_Imgv;
    ImageView necro_Imgv;
    ImageView door_Imgv;
    ImageView necroEff_Imgv;
    ImageView necroDefEff_Imgv;
    ImageView portal_Imgv;
    ImageView hero_Imgv[];
    ImageView heroEff_Imgv[];
    ImageView click_Imgv[];
    ImageView skillEff_Imgv[];
    ImageView soul_Imgv[];
    ImageView mon_Imgv[];

    ImageView hpBoard_Imgv;
    ImageView flash_Imgv;
    ImageView fade_Imgv;

    Animation anim_FadeInfin;
    Animation anim_ZoomInfin;
    Animation anim_FadeIn;
    Animation anim_FadeOut;
    Animation anim_FadeOut1000;
    Animation anim_FadeOutFlash;
    Animation anim_FadeOutWall;
    Animation anim_FadeOutQuest;
    Animation anim_PopUp;
    Animation anim_PopDown;
    Animation anim_TitleMenu;
    Animation anim_FadeInMenu;
    Animation anim_FadeInCheck;
    Animation anim_CardFuse;
    Animation anim_CardFold;
    Animation anim_CardUnfold;
    Animation anim_CardOpen[];
    Animation anim_FadeOutCard[];
    Animation anim_FadeOutCardSlot;
    Animation anim_FadeInForge;
    Animation anim_FadeOutForgeEff;
    Animation anim_FadeInForgeEff;
    Animation anim_FadeInBottomEff;
    Animation anim_FadeOutBottomEff;
    Animation anim_FadeOutMenuAlarm;
    Animation anim_OrbAlarm[];
    Animation anim_MoneyAlarm[];
    Animation anim_MpAlarm[];
    Animation anim_FadeOutClick[];
    Animation anim_FadeOutUp_DmgMon[][];
    Animation anim_FadeOutUp_DmgHero[][];
    Animation anim_FadeOutLeftDown[];
    Animation anim_FadeOutRightDown[];
    Animation anim_FadeOutSkill[];


    AnimationDrawable ani_TitleLogo;
    AnimationDrawable ani_GateFire;
    AnimationDrawable ani_Necro;
    AnimationDrawable ani_NecroFire;
    AnimationDrawable ani_Hero;
    AnimationDrawable ani_Weapon;
    AnimationDrawable ani_HeroEff;
    AnimationDrawable ani_NecroEff;
    AnimationDrawable ani_Portal;
    AnimationDrawable ani_Mon;
    AnimationDrawable ani_BottomLvUp;
    AnimationDrawable ani_Soul;
    AnimationDrawable ani_Select;
    AnimationDrawable ani_SkillEff;
    AnimationDrawable ani_ClearStar;
    AnimationDrawable ani_CardLeft;
    AnimationDrawable ani_CardRight;
    AnimationDrawable ani_CardBurn;
    AnimationDrawable ani_Finger;
    AnimationDrawable ani_PaperLight;
    AnimationDrawable ani_BackLine;
    AnimationDrawable ani_AutoBtn;
    AnimationDrawable ani_GemBtn;
    AnimationDrawable ani_GemBuffBtn;
    AnimationDrawable ani_QuickEleUpBtn;
    AnimationDrawable ani_MenuTop;
    AnimationDrawable ani_MenuTopResult;
    AnimationDrawable ani_ReportBtn;
    AnimationDrawable ani_NewHeroBoard;
    AnimationDrawable ani_NewHighlight;
    AnimationDrawable ani_StatsHero;
    AnimationDrawable ani_StatsWpn;

    TextView ver_Txtv;
    String verTxt;
    ImageView title_Imgv;
    TextView taptostart_Txtv;
    ImageView titleBackground_Imgv;
    ImageView titleMenuBackground_Imgv;
    ImageView titleMenuBtn_Imgv[];
    TextView titleMenuBtn_Txtv[];
    ImageView titleMenuItem_Imgv[];
    TextView titleMenuItem_Txtv[];
    ImageView titleMenuQuit_Imgv;

    ImageView menuTopCloseBtn_Imgv;
    ImageView menuTopBtn_Imgv[];
    TextView menuTopBtn_Txtv[];
    ImageView menuTopItem_Imgv[];
    ImageView menuTopScrollLine_Imgv;
    ScrollView menu_Scroll;
    ImageView menu_Scroll_Imgv;
    ImageView menuBoard_Imgv;
    ImageView menuBtn_Imgv;
    ImageView menuScrollItem_Imgv[];
    ImageView menuScrollItemBtn_Imgv[];
    TextView menuScrollItem_Txtv[];
    TextView menuAlarm_Txtv;
    ImageView menuAlarm_Imgv;
    ProgressBar menuTop_Bar;
    ProgressBar menuScrollItem_Bar[];
    TextView menuTitle_Txtv;
    ImageView money_Imgv;
    TextView money_Txtv;
    TextView remainingCardsNum_Txtv;
    TextView stageNo_Txtv;
    TextView dunName_Txtv;
    TextView swLevel_Txtv;
    TextView scLevel_Txtv;
    ImageView scLevel_Imgv;
    TextView gem_Txtv;
    TextView gemBuffTime_Txtv;
    TextView topSoulNum_Txtv;
    TextView topActiveHeroNum_Txtv;
    TextView topBuffNum_Txtv;
    TextView topSkillAtk_Txtv;
    ImageView gemBuffTime_Imgv;
    ImageView gemShopBtn_Imgv;
    ImageView gemUseBtn_Imgv;
    ImageView stageTime_Imgv;
    TextView stageTime_Txtv;
    TextView orb_Txtv[];
    TextView necroHp_Txtv;
    TextView chaosgateHp_Txtv;
    TextView subtitle_Txtv;
    ImageView mark1p_Imgv;
    ImageView markBoss_Imgv;
    ImageView reportBtn_Imgv;
    ImageView reportBtnMark_Imgv;
    ImageView autoSummonBtn_Imgv;

    //HP
    ProgressBar necro_Bar;
    ProgressBar heroHp_Bar[];
    ProgressBar soulHp_Bar[];
    ProgressBar monHp_Bar[];
    ProgressBar soulMp_Bar;
    ImageView soulMp_Imgv;
    TextView soulMp_Txtv;

    TextView creatureHp_Txtv[];
    ProgressBar creatureHp_Bar[];
    TextView creatureShield_Txtv[];
    ImageView creatureFrame_Imgv[];

    TextView dmgMon_Txtv[][];
    TextView dmgHero_Txtv[][];
    TextView moneyAlarm_Txtv[];
    ScrollView dungeon_Scroll;
    ImageView dungeon_Scroll_Imgv;
    TextView check_Txtv[];
    ImageView check_Imgv[];
    ImageView alarmLeftBoard_Imgv[];
    ImageView alarmLeft_Imgv[];
    TextView alarmLeft_Txtv[];
    TextView alarmMp_Txtv[];
    TextView alarmQuest_Txtv;
    TextView alarmRight_Txtv[];
    TextView alarmSkill_Txtv[];


    ImageView fingerMenu_Imgv;
    ImageView fingerBottomPart_Imgv;
    ImageView fingerBottomMenu_Imgv;
    ImageView fingerTopPart_Imgv;
    ImageView fingerMenuScroll_Imgv;

    ImageView fpsBodyObject_Imgv[];
    ImageView fixedCam_Imgv;
    ImageView fpsBtn_Imgv;
    ImageView underFloorWall_Imgv[];
    ImageView groundIn_Imgv;
    ImageView groundOut_Imgv;
    ImageView underFloorIn_Imgv[];
    ImageView underFloorOut_Imgv[];
    TextView underFloorOut_Txtv[];
    TextView underFloorOutRight_Txtv[];
    ImageView chaosgate_Imgv;
    ImageView chaosgateDefEff_Imgv;
    ImageView cardBurn_Imgv;
    TextView cardCharge_Txtv;
    ImageView cardItemBtn_Imgv[];
    ImageView keyboard_Imgv;
    ImageView keyboardBtn_Imgv[];


    FrameLayout bottomTopExtraLayout;
    ImageView bottomTop_Imgv;
    ImageView bottomTopExtra_Imgv;
    TextView bottomTopExtra_Txtv;
    TextView bottomTopExtraBar_Txtv;
    ProgressBar bottomTopExtra_Bar;
    ImageView bottomTopItem_Imgv[];
    ImageView bottomTopItemBtn_Imgv[];
    TextView bottomTopItem_Txtv[];
    ProgressBar bottomTopItem_Bar;
    ImageView bottomTopScroll_Imgv;

    ImageView bottomBoard_Imgv;
    ImageView bottomBtnMark_Imgv;
    ImageView bottomBtnEff_Imgv[];
    ImageView bottomBtn_Imgv[];
    TextView bottomBtn_Txtv[];

    FrameLayout bottomBtnLayout;
    ImageView bottomItemBtn_Imgv[];
    TextView bottomItemBtn_Txtv[];
    ImageView bottomItem_Imgv[];
    TextView bottomItem_Txtv[];
    ProgressBar bottomItem_Bar[];
    int[] bottomItemNo;
    ImageView bottomStageBtn_Imgv[];
    TextView bottomStageBtn_Txtv[];
    TextView bottomStageLv_Txtv[];
    ProgressBar bottomStage_Bar[];

    ScrollView bottom_Scroll;
    ImageView bottom_Scroll_Imgv;
    ImageView curOrb_Imgv;
    ProgressBar curOrb_bar;
    ProgressBar curShard_bar;
    ImageView weapon_Imgv;

    //LIBRARY
    int[] libArm;
    int libBonus;
    int[] libRing;
    int[] libNeck;
    int[] libSoCo;
    int[] libSkin;
    int[] libCard;
    int[] libSoulmon;
    int[] libMon;
    int[] libHero;
    int[] libWpn;
    int[] libWpnSkin;

    CreatureData[] CD__hero;
    CreatureData[] CD__mon;
    CreatureData[] CD__soul;

    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    Database_Stage DS;

    String playerDataId, playerCurId;
    /**
     * A Firestore DocumentSnapshot is immutable: it holds the document as it was when read, and
     * later changes on the server reach it only through a fresh read.
     */
    private DocumentSnapshot mDocument;

    long stageTimer;
    long stageGenTimer;
    int highSocoLv;
    int highMonLvKill;
    /**
     * Only dayLv and dunLv are arrays here; highWpnLv is a plain int, because the brackets follow
     * the variable names and not the type.
     */
    int highWpnLv, dayLv[], dunLv[];
    int sucStats[];
    int tryStats[];
    int passReward[];
    int remainingMons[];
    long toShardsTime[];
    long merTime[];
    long merGapTime[];
    int merState[];
    long herosStamina[];

    int recentlyacquired[];
    int passRewardNo [];
    long passRewardNum [];
    int wpnLv [];
    int wpnExtra [];
    long wpnDmg;
    int necroWave;
    long necroHp;
    int necroAniTimer;
    int chaosgateWave;
    long chaosgateHp;
    int wpnCurNo;
    int skinCurNo;
    int skinWpnCurNo;
    int ringCurInvenNo[];
    int neckCurInvenNo;
    int armCurNo;
    int armLv[];
    long armShd;
    int skinLv[];
    int skinWpnLv[];
    int socoLv[];
    int accInven[];
    int tokenMaxNum;
    int menuItemNo[];
    int summonLevel;
    int summonCurSlot;
    int gemBuffTime;
    int gemCard;
    int gemHero;
    int getGemAdReward;
    int getStageBonus;
    int getStageReward;
    int orbGetNum;
    int orbTxtTurn;
    int moneyTxtTurn;
    int switchingTimer;
    int scene[];
    int categoryNo;
    int checkPage;
    int selectNo[];

    //REPORT QUEST
    int rptQstCount;
    long rptQstCode[];
    long rptQstRewardCode[];
    boolean rptQstOn[];
    boolean rptQstBtnOn[];
    boolean reportOn[];

    //QUEST
    int qstGudCurNo;
    int qstGudCurNum;
    boolean gudQstOn[];

    int achAddScore[];
    int achBonus;
    int achScore[];

    //AD & IAP
    int inAppReviewOn;
    int inAppReviewCnt;
    int cashBuyNum[];
    boolean removeAds;

    int quickBtnNo;
    int quickItemNo;

    int throw2Int;
    boolean hitSndOn;
    int hitSoundNo;
    int skillSoundNo[];
    int atkSoundNo[];
    int effSoundNo[];
    int failSoundNo;
    int sucSoundNo;
    int getSoundNo;
    int dashSoundNo;
    int fireWaveSoundNo;
    int jingleSoundNo;
    int gateHitSoundNo;
    int liveSoundNo;
    int powerSoundNo;
    int mountSoundNo;
    int makeSoundNo;
    int gateDestroySoundNo;
    int fuseSoundNo;
    int elevatorSoundNo;
    int discardSoundNo;
    int clearSoundNo;
    int cardSoundNo;
    int popSoundNo;
    int necroTiredSoundNo;
    int voiceSoundNo;
    /**
     * Each SoundPool has its own cap on streams that can play at once, so spreading sounds over
     * four pools stops one busy group from cutting off sounds in another.
     */
    SoundPool battleSP;
    SoundPool effSP;
    SoundPool jingleSP;
    SoundPool skillSP;
    /**
     * Background music goes through MediaPlayer, which streams long tracks; SoundPool suits short
     * clips that are fully decoded into memory.
     */
    MediaPlayer mainbgm;
    int curBgmNo;
    int dayBgmNo;
    int nightBgmNo;
    int soundOn;
    boolean throwBool;
    int throwInt;
    int perfectCombo;
    boolean reviewOn;
    boolean lock_Touch, lock_TouchDown;
    int warningCount;
    boolean isActivityForeground;
    int orbToShards[];
    int qstFingerNo;
    long playtime;

    //HANDLER
    Handler appHandler;

    //BILLING
    private BillingClient billingClient;
    private SkuDetails[] iabSku;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    int[] iabReady;
    String[] iabPrice;

    /**
     * A java.util.Timer runs its task on its own background thread, not the UI thread; anything
     * the task does to views has to be posted to the main thread, for example through a Handler. A
     * cancelled Timer cannot be restarted, so starting again needs a new Timer and a new
     * TimerTask.
     */
    private TimerTask m_Task;
    private Timer m_Timer;
    boolean timerOn;
    int secTimer;
    int auto5MinTimer;
    //BOSS
    boolean bossOn;
    int bossIdx;
    int bossGenNum;

    //GOOGLE FIREBASE
    private FirebaseAuth mAuth;

    private FirebaseFirestore mFirestore;

    private GamesSignInClient gamesSignInClient;
    int cloudDataExist;
    int cloudSelect;

    //GOOGLE ANALYTICS
    private FirebaseAnalytics mFirebaseAnalytics;

    //ADS
    DisplayMetrics DM;
    private AdView bannerView;
    int bannerY;
    float bannerCurY;
    /**
     * Each loaded interstitial or rewarded ad object can be shown only once; another must be
     * loaded before the next showing.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;

    int talkIdx;

    /**
     * One Options object serves the whole activity, so any field set on it carries over to every
     * decode that passes it in.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    int crihitSoundNo;
    int heroHpPlusRate[];
    int heroWpnPlusRate[];
    int tempHeroHpPlusRate;
    int tempHeroWpnPlusRate;
    int clickChangeTime;
    int clickTurn;

    int matNum[];
    boolean gameOn;
    boolean gameStartOn;
    long serverTime;
    long receivedTime;
    /**
     * An NTP query that fills a TimeInfo goes over the network, and Android forbids network I/O on
     * the main thread.
     */
    TimeInfo timeInfo;
    long offlineTime;
    long saveTime;
    long newTicketTime;
    long newHeroTime;
    long newCardTime;
    boolean newHeroReportOn;
    boolean newCardReportOn;
    int tempHeroNo;

    int autoSaveTimer;
    int bgmOn;
    int fullscreenOn;
    int langNo;
    Typeface jaFont;
    Typeface neoproFont;
    Typeface nesFont;
    /**
     * Changes made through prefEditor are stored only once apply() or commit() is called.
     */
    SharedPreferences pref;
    SharedPreferences.Editor prefEditor;

    boolean autoSoulSelectOn;
    int autoSoulNo;
    int autoSoulNum;
    String talkStr, talkPreStr, talkResultStr;

    int heroTabNo;
    int soulTabNo;
    int soulTab2No;
    boolean autoSummonOn;
    int[] heroPosition;
    int[] heroState;
    int[] heroEffPlayed;
    int[] heroEffTurn;
    int heroTargetIdx;
    int heroTargetNo;
    int[] soulLv;
    int soulMp;
    int mpLevel;
    int mpTimer;
    int summonTimer;
    int soulGem;
    long soulMoney;
    int soulTicket;
    int[] soulCeladonLv;
    int[] soulEmbers;
    boolean[] soulOrbOn;
    int[] soulOrbPocket;
    int[] soulOrbs;
    int[] soulPotLv;
    int[] soulPowders;
    int[] soulShards;
    int[] soulmonCoolTime;
    int[] soulmonLv;
    int[] soulmonSlot;
    int[] monKillNum;
    int deathNum;
    long cumulativeMoney;

    int[] skillEffPlayed;
    int skillEffTurn;
    int skillAtkNo;
    int buffCurNum;
    int[] buffScore;

    int powerCurLv;
    int powerPoint;
    int powerUsedPP;
    long powerupDurGapTime;
    long powerupDurTime;
    long[] powerupEndTime;
    int[] powerupLv;
    boolean powerupMatOn;

    boolean autoCardOn;
    int autoCardTimer;
    int cardCharge;
    int[] cardCount;
    int[] cardDeck;
    int[] cardDeckTemp;
    int[] cardNum;
    int[] cardSlot;
    int cardRefillFloor;
    boolean requestRefill;
    int parryingCardNo;
    int parryingTimer;

    int dunCurNo;
    boolean dunDayMode;
    boolean[] dunOn;
    String[] stageScore;
    int stageClearNum;
    int stageCurNo;
    int startElevatorLv;
    int floorClearNo;
    int floorNo;
    boolean hunting;
    int makeTimer;
    int reviveTimer;
    int centerTextTimer;
    int camFixOn;

    float[] dmgHeroAlarmY;
    int[] dmgHeroTurn;
    float[] dmgHeroY;
    float[] dmgMonAlarmY;
    int[] dmgMonTurn;
    float[] dmgMonY;
    int alarmLeftTurn;
    int alarmMpTurn;
    int alarmRightTurn;
    int alarmSkillTurn;
    float leftAlarmY;
    float rightAlarmY;
    float mpAlarmY;
    float skillAlarmY;

    float ratioFull_X;
    float ratioFull_Y;
    float ratio_X;
    float ratio_Y;
    float screenPadY;
    float backdist;
    int wallDir;
    float wallX;

    boolean touchActOn;
    float touchX;
    float touchY;
    View touch_V;
    int touchandholdTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first; AppCompatActivity fails the activity if it is skipped or
        // called late.
        super.onCreate(savedInstanceState);

        // Set before initialization runs, so every later step already sees the activity as in the
        // foreground.
        isActivityForeground = true;

        // Keeps the display on while this window is visible, so the screen does not dim and lock
        // during idle play.
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set before setContentView, so the layout is first measured without the status bar and
        // does not shift once the flag applies.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Hardware volume keys then adjust the music stream even when no sound is playing, rather
        // than the ringer volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Must come before AppInitialization: any step that looks up views by id needs this layout
        // already inflated.
        setContentView(R.layout.activity_main);

        AppInitialization();
        // Called only after initialization returns, so the first scene starts with data, layout
        // and sound already set up.
        Scene_Logo();

    }

    /**
     * Runs once, from onCreate. Order matters: each group depends on the one before it.
     */
    private void AppInitialization() {
        // DataLoad sits between the two data steps; moving it changes which values the load can
        // overwrite and which are derived from loaded ones.
        DataInit_Before();
        DataLoad();
        DataInit_After();

        // ResolutionInit comes after LayoutInit, so every view it sizes already exists.
        LayoutInit();
        ResolutionInit();

        SoundInit();

        // The ad, Google and billing setups all run after the data steps, so values loaded from
        // saves are already in place when they start.
        AdmobInit();
        GoogleInit();
        IabInit();
        // The timer is built before it is started; reversing the two would leave TimerStart
        // nothing to schedule.
        TimerInit();
        TimerStart();

        // Kept last, so the load, the service setup and the timer start have all happened by the
        // time it runs.
        SetOfflineTime();
    }
}

package com.privotix.growhero;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    CreatureData[] CD__hero;
    CreatureData[] CD__mon;
    CreatureData[] CD__soul;
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    int[] accInven;
    int[] achAddScore;
    int[] achScore;
    int armCurNo;
    int[] armLv;
    boolean autoCardOn;
    int autoSoulNo;
    int autoSoulNum;
    boolean autoSummonOn;
    float backdist;
    int bgmOn;
    int bossGenNum;
    int bossIdx;
    boolean bossOn;
    int[] buffScore;
    int camFixOn;
    int cardCharge;
    int[] cardCount;
    int[] cardDeck;
    int[] cardDeckTemp;
    int[] cardNum;
    int cardRefillFloor;
    int[] cardSlot;
    int[] cashBuyNum;
    long chaosgateHp;
    long cumulativeMoney;
    int dayBgmNo;
    int[] dayLv;
    int deathNum;
    int dunCurNo;
    boolean dunDayMode;
    int[] dunLv;
    boolean[] dunOn;
    int floorClearNo;
    int floorNo;
    int fullscreenOn;
    int gemBuffTime;
    int gemCard;
    int gemHero;
    int getStageBonus;
    int getStageReward;
    boolean[] gudQstOn;
    int[] heroHpPlusRate;
    int[] heroPosition;
    int[] heroState;
    int heroTabNo;
    int[] heroWpnPlusRate;
    long[] herosStamina;
    int highMonLvKill;
    int highSocoLv;
    int highWpnLv;
    int[] iabReady;
    int inAppReviewCnt;
    int inAppReviewOn;
    int[] libArm;
    int[] libCard;
    int[] libHero;
    int[] libMon;
    int[] libNeck;
    int[] libRing;
    int[] libSkin;
    int[] libSoCo;
    int[] libSoulmon;
    int[] libWpn;
    int[] libWpnSkin;
    int[] matNum;
    long[] merGapTime;
    int[] merState;
    long[] merTime;
    int[] monKillNum;
    int mpLevel;
    int neckCurInvenNo;
    long necroHp;
    boolean newCardReportOn;
    long newCardTime;
    boolean newHeroReportOn;
    long newHeroTime;
    long newTicketTime;
    int nightBgmNo;
    long offlineTime;
    int[] orbToShards;
    int parryingCardNo;
    int parryingTimer;
    int[] passReward;
    int perfectCombo;
    String playerDataId;
    long playtime;
    int powerCurLv;
    int powerPoint;
    int powerUsedPP;
    long[] powerupEndTime;
    int[] powerupLv;
    SharedPreferences pref;
    SharedPreferences.Editor prefEditor;
    int qstFingerNo;
    int qstGudCurNo;
    int qstGudCurNum;
    int[] remainingMons;
    boolean removeAds;
    boolean[] reportOn;
    boolean requestRefill;
    int reviveTimer;
    int[] ringCurInvenNo;
    long[] rptQstCode;
    int rptQstCount;
    boolean[] rptQstOn;
    long[] rptQstRewardCode;
    long saveTime;
    long serverTime;
    int skillAtkNo;
    int skinCurNo;
    int[] skinLv;
    int skinWpnCurNo;
    int[] skinWpnLv;
    int[] socoLv;
    int[] soulCeladonLv;
    int[] soulEmbers;
    int soulGem;
    int[] soulLv;
    long soulMoney;
    int soulMp;
    boolean[] soulOrbOn;
    int[] soulOrbPocket;
    int[] soulOrbs;
    int[] soulPotLv;
    int[] soulPowders;
    int[] soulShards;
    int soulTab2No;
    int soulTabNo;
    int soulTicket;
    int[] soulmonCoolTime;
    int[] soulmonLv;
    int[] soulmonSlot;
    int soundOn;
    int stageClearNum;
    int stageCurNo;
    long stageGenTimer;
    String[] stageScore;
    long stageTimer;
    int startElevatorLv;
    int[] sucStats;
    int summonCurSlot;
    int summonLevel;
    int summonTimer;
    int tempHeroHpPlusRate;
    int tempHeroNo;
    int tempHeroWpnPlusRate;
    long[] toShardsTime;
    int tokenMaxNum;
    boolean touchActOn;
    int[] tryStats;
    int wpnCurNo;
    int[] wpnExtra;
    int[] wpnLv;

    /**
     * Fills every game-state field from the "swordmaster" preferences file, using the fresh-game
     * value as each default. Every array and DB, DC and DI must already be allocated, because the
     * loops write into the arrays and take their bounds from those objects. Renaming a key sends
     * old saves back to the default. Changing a key's stored type (int to long, for example) makes
     * the typed getter throw on existing saves.
     */
    private void DataLoad() {
        pref = getSharedPreferences("swordmaster", Context.MODE_PRIVATE);
        // Opens the editor once and keeps it in prefEditor; no change is queued yet, so this apply
        // writes nothing.
        prefEditor = pref.edit();
        prefEditor.apply();

        playerDataId = pref.getString("playerDataId", SetStr(R.string.en_empty));
        // With no saved time, this defaults to now, so a first launch sees zero time since the
        // last save.
        saveTime = pref.getLong("saveTime", CurTime());

        autoSummonOn = pref.getBoolean("autoSummonOn", true);
        autoCardOn = pref.getBoolean("autoCardOn", false);
        dunDayMode = pref.getBoolean("dunDayMode", true);
        dunCurNo = pref.getInt("dunCurNo", 1);
        floorNo = pref.getInt("floorNo", 1);
        floorClearNo = pref.getInt("floorClearNo", 0);


        wpnCurNo = pref.getInt("wpnCurNo", 1);
        armCurNo = pref.getInt("armCurNo", 1);
        neckCurInvenNo = pref.getInt("neckCurInvenNo", -1);
        // Two ring slots, stored under "ringCurInvenNo0" and "ringCurInvenNo1"; like the necklace,
        // an unsaved slot reads as -1.
        for(int i = 0; i < 2; i++)
            ringCurInvenNo[i] = pref.getInt("ringCurInvenNo"+i, -1);
        soulMoney = pref.getLong("soulMoney", 0);
        soulMp = pref.getInt("soulMp", 100);
        soulGem = pref.getInt("soulGem", 0);
        cumulativeMoney = pref.getLong("cumulativeMoney", 0);
        playtime = pref.getLong("playtime", 0);
        skillAtkNo = pref.getInt("skillAtkNo", 0);

        newHeroTime = pref.getLong("newHeroTime", 0L);
        newHeroReportOn = pref.getBoolean("newHeroReportOn", false);
        newCardTime = pref.getLong("newCardTime", 0L);
        newCardReportOn = pref.getBoolean("newCardReportOn", false);

        for (int i = 0; i < DB.bottomPowerUpItemKindNum; i++) {
            powerupLv[i] = pref.getInt("powerupLv" + i, 1);
            powerupEndTime[i] = pref.getLong("powerupEndTime" + i, 0L);
        }

        // Starts at 2, so hero arrays at indices 0 and 1 are never loaded here. Heroes 2 to 4
        // start unlocked with state 1.
        for(int i = 2; i < DC.heroKindNum; i++) {
            heroState[i] = pref.getInt("heroState" + i, i<=4 ? 1 : 0);
            herosStamina[i] = pref.getLong("herosStamina" + i, 120000L);
            heroWpnPlusRate[i] = pref.getInt("heroWpnPlusRate" + i, 0);
            heroHpPlusRate[i] = pref.getInt("heroHpPlusRate" + i, 0);
            // Only heroes 2, 3 and 4 get a default position, equal to their own index; the rest
            // get 0.
            heroPosition[i] = pref.getInt("heroPosition" + i,  i < 5 ? i : 0);
            libHero[i] = pref.getInt("libHero" + i, i<=4 ? 1 : 0);
        }

        // Block 0 holds a live hero by default; blocks 1 to 3 default to all-zero empty entries.
        for(int blockNo = 0; blockNo< 4; blockNo++){
            if (blockNo == 0) {
                // Must be read first: the defaults for v through crr index the DC tables by this
                // number. Java evaluates those defaults even when the key is saved, so a stored
                // number outside the DC tables throws.
                CD__hero[blockNo].no = pref.getInt("hero_no" + blockNo, 1);
                // Defaults to the floor loaded above, so floorNo must be read before this loop.
                CD__hero[blockNo].floor = pref.getInt("hero_floor" + blockNo, floorNo);
                CD__hero[blockNo].genTimer = pref.getInt("hero_genTimer" + blockNo, 0);
                CD__hero[blockNo].healTimer = pref.getInt("hero_healTimer" + blockNo, 0);
                CD__hero[blockNo].dir = pref.getInt("hero_dir" + blockNo, 1);
                CD__hero[blockNo].maxHp = pref.getLong("hero_maxHp" + blockNo, 1000L);
                CD__hero[blockNo].hp = pref.getLong("hero_hp" + blockNo, 1000L);
                CD__hero[blockNo].shield = pref.getLong("hero_shield" + blockNo, 250L);
                CD__hero[blockNo].dist = pref.getFloat("hero_dist" + blockNo, 160.0F);
                CD__hero[blockNo].v = pref.getFloat("hero_v" + blockNo, DC.heroVelocity[CD__hero[blockNo].no]);
                CD__hero[blockNo].def = pref.getInt("hero_def" + blockNo, DC.heroDefInit[CD__hero[blockNo].no]);
                CD__hero[blockNo].hit = pref.getInt("hero_hit" + blockNo, DC.heroHitInit[CD__hero[blockNo].no]);
                CD__hero[blockNo].dod = pref.getInt("hero_dod" + blockNo, DC.heroDodInit[CD__hero[blockNo].no]);
                CD__hero[blockNo].cri = pref.getInt("hero_cri" + blockNo, DC.heroCriInit[CD__hero[blockNo].no]);
                CD__hero[blockNo].crd = pref.getInt("hero_crd" + blockNo, DC.heroCrdInit[CD__hero[blockNo].no]);
                CD__hero[blockNo].crr = pref.getInt("hero_crr" + blockNo, DC.heroCrrInit[CD__hero[blockNo].no]);
                CD__hero[blockNo].tgtIdx = pref.getInt("hero_tgtIdx" + blockNo, -1);
                CD__hero[blockNo].knockback = pref.getFloat("hero_knockback" + blockNo, 0f);
            } else {
                CD__hero[blockNo].no = pref.getInt("hero_no" + blockNo, 0);
                CD__hero[blockNo].floor = pref.getInt("hero_floor" + blockNo, 0);
                CD__hero[blockNo].genTimer = pref.getInt("hero_genTimer" + blockNo, 0);
                CD__hero[blockNo].healTimer = pref.getInt("hero_healTimer" + blockNo, 0);
                CD__hero[blockNo].dir = pref.getInt("hero_dir" + blockNo, 0);
                CD__hero[blockNo].maxHp = pref.getLong("hero_maxHp" + blockNo, 0);
                CD__hero[blockNo].hp = pref.getLong("hero_hp" + blockNo, 0);
                CD__hero[blockNo].shield = pref.getLong("hero_shield" + blockNo, 0);
                CD__hero[blockNo].dist = pref.getFloat("hero_dist" + blockNo, 0f);
                CD__hero[blockNo].v = pref.getFloat("hero_v" + blockNo, 0f);
                CD__hero[blockNo].def = pref.getInt("hero_def" + blockNo, 0);
                CD__hero[blockNo].hit = pref.getInt("hero_hit" + blockNo, 0);
                CD__hero[blockNo].dod = pref.getInt("hero_dod" + blockNo, 0);
                CD__hero[blockNo].cri = pref.getInt("hero_cri" + blockNo, 0);
                CD__hero[blockNo].crd = pref.getInt("hero_crd" + blockNo, 0);
                CD__hero[blockNo].crr = pref.getInt("hero_crr" + blockNo, 0);
                CD__hero[blockNo].tgtIdx = pref.getInt("hero_tgtIdx" + blockNo, -1);
                CD__hero[blockNo].knockback = pref.getFloat("hero_knockback" + blockNo, 0f);
            }
        }


        // Kind 1 starts at level 1 with its orb on; every other kind starts at 0 and off. Index 0
        // is never loaded.
        for (int soulKind = 1; soulKind < DI.soulKindNum; soulKind++){
            soulLv[soulKind] = pref.getInt("soulLv" + soulKind, soulKind == 1 ? 1 : 0);
            soulOrbs[soulKind] = pref.getInt("soulOrbs" + soulKind, 0);
            soulShards[soulKind] = pref.getInt("soulShards" + soulKind, 0);
            soulPowders[soulKind] = pref.getInt("soulPowders" + soulKind, 0);
            orbToShards[soulKind] = pref.getInt("orbToShards" + soulKind, 0);
            toShardsTime[soulKind] = pref.getLong("toShardsTime" + soulKind, 0);
            soulOrbOn[soulKind] = pref.getBoolean("soulOrbOn" + soulKind, soulKind == 1);
            soulEmbers[soulKind] = pref.getInt("soulEmbers" + soulKind, 0);
            soulPotLv[soulKind] = pref.getInt("soulPotLv" + soulKind, 0);
            soulOrbPocket[soulKind] = pref.getInt("soulOrbPocket" + soulKind, 0);
            soulCeladonLv[soulKind] = pref.getInt("soulCeladonLv" + soulKind, 0);
        }

        for(int blockNo=0; blockNo<20; blockNo++){
            CD__soul[blockNo].no = pref.getInt("soul_no"+blockNo, 0);
            CD__soul[blockNo].floor = pref.getInt("soul_floor"+blockNo, 0);
            CD__soul[blockNo].genTimer = pref.getInt("soul_genTimer"+blockNo, 0);
            CD__soul[blockNo].healTimer = pref.getInt("soul_healTimer"+blockNo, 0);
            CD__soul[blockNo].dir = pref.getInt("soul_dir"+blockNo, 0);
            CD__soul[blockNo].maxHp = pref.getLong("soul_maxHp"+blockNo, 0);
            CD__soul[blockNo].hp = pref.getLong("soul_hp"+blockNo, 0);
            CD__soul[blockNo].shield = pref.getLong("soul_shield"+blockNo, 0);
            CD__soul[blockNo].dist = pref.getFloat("soul_dist"+blockNo, 0f);
            CD__soul[blockNo].v = pref.getFloat("soul_v"+blockNo, 0f);
            CD__soul[blockNo].def = pref.getInt("soul_def"+blockNo, 0);
            CD__soul[blockNo].hit = pref.getInt("soul_hit"+blockNo, 0);
            CD__soul[blockNo].dod = pref.getInt("soul_dod"+blockNo, 0);
            CD__soul[blockNo].cri = pref.getInt("soul_cri"+blockNo, 0);
            CD__soul[blockNo].crd = pref.getInt("soul_crd"+blockNo, 0);
            CD__soul[blockNo].crr = pref.getInt("soul_crr"+blockNo, 0);
            CD__soul[blockNo].tgtIdx = pref.getInt("soul_tgtIdx"+blockNo, -1);
            CD__soul[blockNo].knockback = pref.getFloat("soul_knockback"+blockNo, 0f);
        }

        for(int blockNo=0; blockNo<20; blockNo++){
            CD__mon[blockNo].no = pref.getInt("mon_no"+blockNo, 0);
            // Two monster slots per floor by default: blocks 0 and 1 map to floor 1, and blocks 18
            // and 19 map to floor 10.
            CD__mon[blockNo].floor = pref.getInt("mon_floor"+blockNo, blockNo/2+1);
            CD__mon[blockNo].genTimer = pref.getInt("mon_genTimer"+blockNo, 0);
            CD__mon[blockNo].healTimer = pref.getInt("mon_healTimer"+blockNo, 0);
            CD__mon[blockNo].dir = pref.getInt("mon_dir"+blockNo, 0);
            CD__mon[blockNo].maxHp = pref.getLong("mon_maxHp"+blockNo, 0);
            CD__mon[blockNo].hp = pref.getLong("mon_hp"+blockNo, 0);
            CD__mon[blockNo].shield = pref.getLong("mon_shield"+blockNo, 0);
            CD__mon[blockNo].dist = pref.getFloat("mon_dist"+blockNo, 0f);
            CD__mon[blockNo].v = pref.getFloat("mon_v"+blockNo, 0f);
            CD__mon[blockNo].def = pref.getInt("mon_def"+blockNo, 0);
            CD__mon[blockNo].hit = pref.getInt("mon_hit"+blockNo, 0);
            CD__mon[blockNo].dod = pref.getInt("mon_dod"+blockNo, 0);
            CD__mon[blockNo].cri = pref.getInt("mon_cri"+blockNo, 0);
            CD__mon[blockNo].crd = pref.getInt("mon_crd"+blockNo, 0);
            CD__mon[blockNo].crr = pref.getInt("mon_crr"+blockNo, 0);
            CD__mon[blockNo].tgtIdx = pref.getInt("mon_tgtIdx"+blockNo, -1);
            CD__mon[blockNo].knockback = pref.getFloat("mon_knockback"+blockNo, 0f);
        }


        // Only dungeon 1 starts open, at level 1; the others default to level -1 and dunOn false.
        // Index 0 is never loaded.
        for(int dunNo = 1; dunNo < DB.dunKindNum; dunNo++){
            dunLv[dunNo] = pref.getInt("dunLv" + dunNo, dunNo==1 ? 1 : -1);
            dayLv[dunNo] = pref.getInt("dayLv" + dunNo, 1);
            dunOn[dunNo] = pref.getBoolean("dunOn" + dunNo, dunNo==1 ? true : false);
            merTime[dunNo] = pref.getLong("merTime" + dunNo, 0);
            merGapTime[dunNo] = pref.getLong("merGapTime" + dunNo, 0);
        }

        bossOn = pref.getBoolean("bossOn", true);

        powerCurLv = pref.getInt("powerCurLv", 1);
        bossGenNum = pref.getInt("bossGenNum", 0);
        powerPoint = pref.getInt("powerPoint", 1);
        powerUsedPP = pref.getInt("powerUsedPP", 0);

        for (int i = 0; i < 5; i++) {
            cardSlot[i] = pref.getInt("cardSlot" + i, 0);
        }

        //덱 위치 구간별 기본 카드 번호
        for (int i = 0; i < 40; i++) {
            // The ranges cover all 40 positions. Card 1 gets 5 slots, card 2 gets 5, card 3 gets
            // 4, card 4 gets 9, and cards 97, 5, 7 and 116 get 4, 4, 5 and 4. That totals 40. The
            // working copy cardDeckTemp gets the same defaults.
            if(i<4 || i==36){
                cardDeck[i] = pref.getInt("cardDeck" + i, 1);
                cardDeckTemp[i] = pref.getInt("cardDeckTemp" + i, 1);
            }else if(4<=i && i<8 || i==37){
                cardDeck[i] = pref.getInt("cardDeck" + i, 2);
                cardDeckTemp[i] = pref.getInt("cardDeckTemp" + i, 2);
            }else if(8<=i && i<12){
                cardDeck[i] = pref.getInt("cardDeck" + i, 3);
                cardDeckTemp[i] = pref.getInt("cardDeckTemp" + i, 3);
            }else if(12<=i && i<20 || i==38){
                cardDeck[i] = pref.getInt("cardDeck" + i, 4);
                cardDeckTemp[i] = pref.getInt("cardDeckTemp" + i, 4);
            }else if(20<=i && i<24){
                cardDeck[i] = pref.getInt("cardDeck" + i, 97);
                cardDeckTemp[i] = pref.getInt("cardDeckTemp" + i, 97);
            }else if(24<=i && i<28){
                cardDeck[i] = pref.getInt("cardDeck" + i, 5);
                cardDeckTemp[i] = pref.getInt("cardDeckTemp" + i, 5);
            }else if(28<=i && i<32 || i==39){
                cardDeck[i] = pref.getInt("cardDeck" + i, 7);
                cardDeckTemp[i] = pref.getInt("cardDeckTemp" + i, 7);
            }else{
                cardDeck[i] = pref.getInt("cardDeck" + i, 116);
                cardDeckTemp[i] = pref.getInt("cardDeckTemp" + i, 116);
            }
        }

        for (int i = 1; i < DB.cardKindNum; i++) {
            cardNum[i] = pref.getInt("cardNum" + i, 0);
            cardCount[i] = pref.getInt("cardCount" + i, 0);
            libCard[i] = pref.getInt("libCard" + i, 0);
        }

        // All 20 entries share one default taken from the current dungeon, so dunCurNo must be
        // loaded before this line.
        for(int i=0; i<20; i++) remainingMons[i] = pref.getInt("remainingMons" + i, DB.dunRemainingMons[dunCurNo]);

        for(int i=0; i<4; i++) {
            buffScore[i] = pref.getInt("buffScore" + i, 0);
        }

        for (int i = 1; i < DI.wpnKindNum; i++) {
            wpnLv[i] = pref.getInt("wpnLv" + i, i==1 ? 1 : 0);
            wpnExtra[i] = pref.getInt("wpnExtra" + i, 0);
            libWpn[i] = pref.getInt("libWpn" + i, i==1 ? 1 : 0);
        }

        for (int i = 1; i < DI.armKindNum; i++) {
            armLv[i] = pref.getInt("armLv" + i, i==1 ? 1 : 0);
            libArm[i] = pref.getInt("libArm" + i, i==1 ? 1 : 0);
        }

        for (int i = 1; i < DI.soulKindNum; i++) {
            socoLv[i] = pref.getInt("socoLv" + i, i==1 ? 1 : 0);
            libSoCo[i] = pref.getInt("libSoCo" + i, i==1 ? 1 : 0);
        }

        autoSoulNo = pref.getInt("autoSoulNo", 0);
        autoSoulNum = pref.getInt("autoSoulNum", 0);
        summonTimer = pref.getInt("summonTimer", 0);

        tempHeroNo = pref.getInt("tempHeroNo", -1);
        // When no temporary hero is saved, both rates are forced to -1 and any stored rates are
        // ignored.
        tempHeroWpnPlusRate =tempHeroNo==-1 ? -1 : pref.getInt("tempHeroWpnPlusRate", -1);
        tempHeroHpPlusRate = tempHeroNo==-1 ? -1 : pref.getInt("tempHeroHpPlusRate", -1);

        backdist = pref.getFloat("backdist", 0);
        parryingTimer = pref.getInt("parryingTimer", 0);
        parryingCardNo = pref.getInt("parryingCardNo", 0);

        for(int i = 1; i < DI.matKindNum; i++)
            matNum[i] = pref.getInt("matNum"+i, 0);

        for (int i = 0; i < 3; i++) {
            passReward[i] = pref.getInt("passReward" + i, 0);
        }

        for (int i = 0; i < 5; i++) {
            reportOn[i] = pref.getBoolean("reportOn" + i, false);
        }

        bgmOn = pref.getInt("bgmOn", 1);
        soundOn = pref.getInt("soundOn", 1);
        camFixOn = pref.getInt("camFixOn", 0);
        inAppReviewOn = pref.getInt("inAppReviewOn", 0);
        inAppReviewCnt = pref.getInt("inAppReviewCnt", 0);
        fullscreenOn = pref.getInt("fullscreenOn", 0);
        heroTabNo = pref.getInt("heroTabNo", 2);
        soulTabNo = pref.getInt("soulTabNo", 0);
        soulTab2No = pref.getInt("soulTab2No", 1);

        for(int i=0; i<40; i++) accInven[i] = pref.getInt("accInven"+i, 0);
        for(int i=0; i<4; i++){
            rptQstOn[i] = pref.getBoolean("rptQstOn"+i, false);
            // An unsaved repeat-quest code reads as -1000, not 0.
            rptQstCode[i] = pref.getLong("rptQstCode"+i, -1000);
            rptQstRewardCode[i] = pref.getLong("rptQstRewardCode"+i, 0L);
        }

        for(int i=1; i<DC.monKindNum; i++) {
            monKillNum[i] = pref.getInt("monKillNum"+i, 0);
            libMon[i] = pref.getInt("libMon"+i, 0);
        }

        for(int i=1; i<DI.neckKindNum; i++) {
            libNeck[i] = pref.getInt("libNeck"+i, 0);
        }
        for(int i=1; i<DI.ringKindNum; i++) {
            libRing[i] = pref.getInt("libRing"+i, 0);
        }

        removeAds = pref.getBoolean("removeAds", false);
        skinCurNo = pref.getInt("skinCurNo", 0);
        skinWpnCurNo = pref.getInt("skinWpnCurNo", 0);

        for (int i = 0; i < DI.skinKindNum; i++) {
            // Skins start at index 0, unlike most tables here, and both skins 0 and 1 start
            // unlocked at level 1.
            skinLv[i] = pref.getInt("skinLv" + i, i<=1 ? 1 : 0);
            libSkin[i] = pref.getInt("libSkin" + i, i<=1 ? 1 : 0);
        }
        for (int i = 0; i < DI.skinWpnKindNum; i++) {
            // Weapon skins follow the same rule: indices 0 and 1 start unlocked at level 1.
            skinWpnLv[i] = pref.getInt("skinWpnLv" + i, i<=1 ? 1 : 0);
            libWpnSkin[i] = pref.getInt("libWpnSkin" + i, i<=1 ? 1 : 0);
        }

        for(int i=0; i<DB.achKindNum; i++) {
            achScore[i] = pref.getInt("achScore"+i, 0);
            achAddScore[i] = pref.getInt("achAddScore"+i, 0);
        }

        perfectCombo = pref.getInt("perfectCombo", 0);
        deathNum = pref.getInt("deathNum", 0);
        startElevatorLv = pref.getInt("startElevatorLv", 0);

        rptQstCount = pref.getInt("rptQstCount", 0);
        gemBuffTime = pref.getInt("gemBuffTime", 0);

        touchActOn = pref.getBoolean("touchActOn", true);
        gemHero = pref.getInt("gemHero", 0);
        gemCard = pref.getInt("gemCard", 0);
        tokenMaxNum = pref.getInt("tokenMaxNum", 2);

        qstGudCurNo = pref.getInt("qstGudCurNo", 1);
        qstGudCurNum = pref.getInt("qstGudCurNum", 0);
        for(int i=1; i<DB.QstGudKindNum; i++) gudQstOn[i] = pref.getBoolean("gudQstOn"+i, false);
        qstFingerNo = pref.getInt("qstFingerNo", 0);
        requestRefill = pref.getBoolean("requestRefill", false);

        highSocoLv = pref.getInt("highSocoLv", 1);
        highWpnLv = pref.getInt("highWpnLv", 1);
        offlineTime = pref.getLong("offlineTime", 0);
        serverTime = pref.getLong("serverTime", 0);
        highMonLvKill = pref.getInt("highMonLvKill", 0);

        for(int i=0; i<5; i++) {
            tryStats[i] = pref.getInt("tryStats"+i, 0);
            sucStats[i] = pref.getInt("sucStats"+i, 0);
        }

        for(int i=0; i<4; i++) {
            // Slot 0 defaults to soulmon 21, and slots 1 to 3 default to 0.
            soulmonSlot[i] = pref.getInt("soulmonSlot"+i, i == 0 ? 21 : (i<4 ? 0 : -1));
            soulmonCoolTime[i] = pref.getInt("soulmonCoolTime"+i, 0);
        }

        for(int i=1; i<DC.soulmonKindNum; i++) {
            // Soulmon 21 starts unlocked at level 1, matching the default in slot 0.
            soulmonLv[i] = pref.getInt("soulmonLv" + i, i==21 ? 1 : 0);
            libSoulmon[i] = pref.getInt("libSoulmon" + i, i==21 ? 1 : 0);
        }

        for(int i=1; i<DB.dunKindNum; i++) {
            // The default is 10^20, which is beyond the long range (about 9.22 x 10^18). It is
            // kept as a string and must not be read with getLong or Long.parseLong.
            stageScore[i] = pref.getString("stageScore"+i, "100000000000000000000");
        }

        stageCurNo = pref.getInt("stageCurNo", 0);
        summonLevel = pref.getInt("summonLevel", 1);
        mpLevel = pref.getInt("mpLevel", 1);
        stageTimer = pref.getLong("stageTimer", 0);
        stageGenTimer = pref.getLong("stageGenTimer", 0);
        reviveTimer = pref.getInt("reviveTimer", 0);
        // NecroMaxHpCom() runs on every load, even when necroHp is saved, because Java evaluates
        // the default argument before the call.
        necroHp = pref.getLong("necroHp", NecroMaxHpCom());
        chaosgateHp = pref.getLong("chaosgateHp", 0L);
        summonCurSlot = pref.getInt("summonCurSlot", 0);
        soulTicket = pref.getInt("soulTicket", 20);
        newTicketTime = pref.getLong("newTicketTime", 0);
        cardCharge = pref.getInt("cardCharge", 0);
        getStageReward = pref.getInt("getStageReward", 0);
        getStageBonus = pref.getInt("getStageBonus", 0);
        stageClearNum = pref.getInt("stageClearNum", 0);
        bossIdx = pref.getInt("bossIdx", -1);
        cardRefillFloor = pref.getInt("cardRefillFloor", 0);

        // Fixed bound: slots 1 to 20 are loaded, independent of DB.dunKindNum; index 0 is never
        // loaded.
        for(int i = 1; i < 21; i++){
            merState[i] = pref.getInt("merState" + i, 0);
        }

        dayBgmNo = pref.getInt("dayBgmNo", 1);
        nightBgmNo = pref.getInt("nightBgmNo", 3);

        // Cash-shop tables start at index 0, so every entry up to shopCashItemKindNum - 1 is
        // loaded.
        for(int i=0; i<DB.shopCashItemKindNum; i++){
            cashBuyNum[i] = pref.getInt("cashBuyNum"+i, 0);
            iabReady[i] = pref.getInt("iabReady"+i, 0);
        }
    }
}

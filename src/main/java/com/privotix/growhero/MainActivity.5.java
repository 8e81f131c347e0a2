package com.privotix.growhero;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Holds the whole player state as plain fields. CloudLoad fills them from one Firestore document.
 * Array entries are stored under the field name followed by the index, for example "powerupLv0"
 * and "powerupLv1". Any key absent from the document falls back to the default given at its read.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;

    TextView taptostart_Txtv;
    boolean gameStartOn;
    // 클라우드 서버
    private FirebaseAuth mAuth;
    private FirebaseFirestore mFirestore;
    private DocumentSnapshot mDocument;
    // 구글 클라우드 데이터
    String playerDataId; // playerDataId
    long saveTime; // saveTime
    int cloudDataExist; // cloudDataExist
    boolean autoSummonOn; // autoSummonOn
    boolean autoCardOn; // autoCardOn
    boolean dunDayMode; // dunDayMode
    int dunCurNo; // dunCurNo
    int floorNo; // floorNo
    int floorClearNo; // floorClearNo
    long[] rptQstCode; // rptQstCode
    boolean[] rptQstOn; // rptQstOn
    int wpnCurNo; // wpnCurNo
    int armCurNo; // armCurNo
    int skinCurNo; // skinCurNo
    int skinWpnCurNo; // skinWpnCurNo
    int neckCurInvenNo; // neckCurInvenNo
    int[] ringCurInvenNo; // ringCurInvenNo
    long soulMoney; // soulMoney
    int soulMp; // soulMp
    int soulGem; // soulGem
    long cumulativeMoney; // cumulativeMoney
    long playtime; // playtime
    int skillAtkNo; // skillAtkNo
    long newHeroTime;
    boolean newHeroReportOn;
    long newCardTime;
    boolean newCardReportOn;
    int[] powerupLv; // powerupLv
    long[] powerupEndTime; // powerupEndTime
    int heroTabNo; // heroTabNo
    int soulTabNo; // soulTabNo
    int soulTab2No; // soulTab2No
    int[] heroWpnPlusRate; // heroWpnPlusRate
    int[] heroHpPlusRate; // heroHpPlusRate
    int[] heroPosition; // heroPosition
    int[] libHero; // libHero
    int[] heroState; // heroState
    long[] herosStamina; // herosStamina
    CreatureData[] CD__hero;
    int[] soulLv; // soulLv
    long[] merTime;
    long[] merGapTime;
    int[] soulPotLv;
    int[] soulOrbPocket;
    int[] soulCeladonLv;
    int[] soulOrbs; // soulOrbs
    boolean[] soulOrbOn; // soulOrbOn
    int[] soulShards; // soulShards
    int[] soulPowders; // soulPowders
    int[] soulEmbers; // soulEmbers
    int[] orbToShards;
    long[] toShardsTime;
    int[] socoLv; // socoLv
    int[] libSoCo; // libSoCo
    CreatureData[] CD__soul;
    int[] dayLv; // dayLv
    int[] dunLv; // dunLv
    boolean[] dunOn; // dunOn
    long offlineTime; // offlineTime
    long serverTime; // serverTime
    boolean bossOn; // bossOn
    int bossGenNum;
    int powerCurLv; // powerCurLv
    int powerPoint; // powerPoint
    int powerUsedPP; // powerUsedPP
    int[] cardSlot; // cardSlot
    int[] cardDeck; // cardDeck
    int[] cardDeckTemp; // cardDeckTemp
    int[] cardNum; // cardNum
    int[] cardCount; // cardCount
    int[] libCard; // libCard
    int[] remainingMons; // remainingMons
    int[] buffScore; // buffScore
    int[] wpnLv; // wpnLv
    int[] wpnExtra;
    int[] libWpn; // libWpn
    int[] armLv; // armLv
    int[] libArm; // libArm
    int[] matNum; // matNum
    int[] accInven; // accInven
    long[] rptQstRewardCode; // rptQstRewardCode
    int[] passReward; // passReward
    long newTicketTime; // newTicketTime
    boolean[] reportOn; // reportOn
    int bgmOn; // bgmOn
    int soundOn; // soundOn
    int camFixOn; // camFixOn
    int fullscreenOn; // fullscreenOn
    int[] achScore; // achScore
    int[] achAddScore; // achAddScore
    int perfectCombo; // perfectCombo
    int deathNum; // deathNum
    int startElevatorLv; // startElevatorLv
    int cardCharge; // cardCharge
    int rptQstCount; // rptQstCount
    CreatureData[] CD__mon;
    int gemBuffTime;
    int parryingTimer;
    int parryingCardNo;
    float backdist;
    boolean touchActOn;
    int gemHero;
    int gemCard;
    int inAppReviewOn;
    boolean removeAds;
    boolean requestRefill;
    int tempHeroNo;
    int tempHeroWpnPlusRate;
    int tempHeroHpPlusRate;
    int[] skinLv; // skinLv
    int[] skinWpnLv; // skinWpnLv
    int[] libSkin; // libSkin
    int[] libWpnSkin;
    int inAppReviewCnt;
    int tokenMaxNum;
    int qstGudCurNo;
    int qstGudCurNum;
    boolean[] gudQstOn;
    int qstFingerNo;
    int highSocoLv; // highSocoLv
    int highWpnLv; // highWpnLv
    int[] tryStats; // tryStats
    int[] sucStats; // sucStats
    int[] libRing; // libRing
    int[] libNeck; // libNeck
    int[] libMon; // libMon
    int[] monKillNum; // monKillNum
    int highMonLvKill; // highMonLvKill
    int[] soulmonSlot; // soulmonSlot
    int[] soulmonCoolTime; // soulmonCoolTime
    int[] soulmonLv; // soulmonLv
    int[] libSoulmon; // libSoulmon
    String[] stageScore; // stageScore
    int stageCurNo; // stageCurNo
    int autoSoulNo;
    int autoSoulNum;
    int summonLevel; // summonLevel
    int mpLevel; // mpLevel
    int summonTimer;
    long stageTimer; // stageTimer
    long stageGenTimer; // stageGenTimer
    int reviveTimer; // reviveTimer
    long necroHp; // necroHp
    long chaosgateHp; // chaosgateHp
    int summonCurSlot; // summonCurSlot
    int soulTicket; // soulTicket
    int getStageReward;
    int getStageBonus;
    int stageClearNum; // stageClearNum
    int bossIdx;
    int cardRefillFloor;
    int[] merState;
    int dayBgmNo;
    int nightBgmNo;
    int[] cashBuyNum;
    int[] iabReady;
    int[] scene;

    /**
     * Restores every field from the cloud document, then saves, re-initialises and deletes the
     * cloud copy. Each read uses a default, so older documents missing newer keys still load. Java
     * evaluates default arguments eagerly: SetStr, CurTime and NecroMaxHpCom are called even when
     * the stored value exists.
     */
    private void CloudLoad() {
        // The short-circuit order matters. Once CloudDelete has finished, either way, mDocument is
        // null and gameStartOn is true. So a later call stops at !gameStartOn and never reaches
        // mDocument.exists(). Keep the gameStartOn test ahead of the document test.
        if (isAuthenticated() && !gameStartOn && mDocument.exists()) {
            playerDataId = CloudString(mDocument.getString("playerDataId"), SetStr(R.string.en_empty));
            // Without a stored saveTime, the current time is used.
            saveTime = CloudLong(mDocument.getLong("saveTime"), CurTime());
            autoSummonOn = CloudBoolean(mDocument.getBoolean("autoSummonOn"), true);
            autoCardOn = CloudBoolean(mDocument.getBoolean("autoCardOn"), false);
            dunDayMode = CloudBoolean(mDocument.getBoolean("dunDayMode"), true);
            dunCurNo = CloudInt(mDocument.getLong("dunCurNo"), 1);
            floorNo = CloudInt(mDocument.getLong("floorNo"), 1);
            floorClearNo = CloudInt(mDocument.getLong("floorClearNo"), 0);
            wpnCurNo = CloudInt(mDocument.getLong("wpnCurNo"), 1);
            armCurNo = CloudInt(mDocument.getLong("armCurNo"), 1);
            neckCurInvenNo = CloudInt(mDocument.getLong("neckCurInvenNo"), -1);
            // Two ring slots. As with the neck, -1 is the default for an unequipped slot index.
            for (int i = 0; i < 2; i++)
                ringCurInvenNo[i] = CloudInt(mDocument.getLong("ringCurInvenNo" + i), -1);
            soulMoney = CloudLong(mDocument.getLong("soulMoney"), 0L);
            soulMp = CloudInt(mDocument.getLong("soulMp"), 100);
            soulGem = CloudInt(mDocument.getLong("soulGem"), 0);
            cumulativeMoney = CloudLong(mDocument.getLong("cumulativeMoney"), 0L);
            playtime = CloudLong(mDocument.getLong("playtime"), 0);
            skillAtkNo = CloudInt(mDocument.getLong("skillAtkNo"), 0);
            newHeroTime = CloudLong(mDocument.getLong("newHeroTime"), 0);
            newHeroReportOn = CloudBoolean(mDocument.getBoolean("newHeroReportOn"), false);
            newCardTime = CloudLong(mDocument.getLong("newCardTime"), 0);
            newCardReportOn = CloudBoolean(mDocument.getBoolean("newCardReportOn"), false);

            for (int i = 0; i < DB.bottomPowerUpItemKindNum; i++) {
                powerupLv[i] = CloudInt(mDocument.getLong("powerupLv" + i), 1);
                powerupEndTime[i] = CloudLong(mDocument.getLong("powerupEndTime" + i), 0);
            }
            // Indices 0 and 1 are not read here and keep whatever they held before. Heroes 2 to 4
            // default to state 1 and library entry 1. Hero i below 5 defaults to position i, and
            // any other hero to 0.
            for (int i = 2; i < DC.heroKindNum; i++) {
                heroState[i] = CloudInt(mDocument.getLong("heroState" + i), i <= 4 ? 1 : 0);
                herosStamina[i] = CloudLong(mDocument.getLong("herosStamina" + i), 120000L);
                heroWpnPlusRate[i] = CloudInt(mDocument.getLong("heroWpnPlusRate" + i), 0);
                heroHpPlusRate[i] = CloudInt(mDocument.getLong("heroHpPlusRate" + i), 0);
                heroPosition[i] = CloudInt(mDocument.getLong("heroPosition" + i), (i < 5) ? i : 0);
                libHero[i] = CloudInt(mDocument.getLong("libHero" + i), i <= 4 ? 1 : 0);
            }

            // Only slot 0 gets a playable default: hero 1 with 1000 max hp, 1000 hp, 250 shield
            // and 160 dist, facing dir 1. Slots 1 to 3 default to all zeros. Every slot defaults
            // to tgtIdx -1.
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    // The slot number must be read first. The defaults for v, def, hit, dod, cri,
                    // crd and crr below are looked up in DC tables by CD__hero[i].no, so
                    // reordering would index them with a stale number.
                    CD__hero[i].no = CloudInt(mDocument.getLong("hero_no" + i), 1);
                    // floorNo is loaded above, so a missing hero_floor0 falls back to the floor
                    // just restored rather than a constant.
                    CD__hero[i].floor = CloudInt(mDocument.getLong("hero_floor" + i), floorNo);
                    CD__hero[i].genTimer = CloudInt(mDocument.getLong("hero_genTimer" + i), 0);
                    CD__hero[i].healTimer = CloudInt(mDocument.getLong("hero_healTimer" + i), 0);
                    CD__hero[i].dir = CloudInt(mDocument.getLong("hero_dir" + i), 1);
                    CD__hero[i].maxHp = CloudLong(mDocument.getLong("hero_maxHp" + i), 1000L);
                    CD__hero[i].hp = CloudLong(mDocument.getLong("hero_hp" + i), 1000L);
                    CD__hero[i].shield = CloudLong(mDocument.getLong("hero_shield" + i), 250L);
                    CD__hero[i].dist = CloudFloat(mDocument.getDouble("hero_dist" + i), 160.0f);
                    CD__hero[i].v = CloudFloat(mDocument.getDouble("hero_v" + i), DC.heroVelocity[CD__hero[i].no]);
                    CD__hero[i].def = CloudInt(mDocument.getLong("hero_def" + i), DC.heroDefInit[CD__hero[i].no]);
                    CD__hero[i].hit = CloudInt(mDocument.getLong("hero_hit" + i), DC.heroHitInit[CD__hero[i].no]);
                    CD__hero[i].dod = CloudInt(mDocument.getLong("hero_dod" + i), DC.heroDodInit[CD__hero[i].no]);
                    CD__hero[i].cri = CloudInt(mDocument.getLong("hero_cri" + i), DC.heroCriInit[CD__hero[i].no]);
                    CD__hero[i].crd = CloudInt(mDocument.getLong("hero_crd" + i), DC.heroCrdInit[CD__hero[i].no]);
                    CD__hero[i].crr = CloudInt(mDocument.getLong("hero_crr" + i), DC.heroCrrInit[CD__hero[i].no]);
                    CD__hero[i].tgtIdx = CloudInt(mDocument.getLong("hero_tgtIdx" + i), -1);
                    CD__hero[i].knockback = CloudFloat(mDocument.getDouble("hero_knockback" + i), 0.0f);
                } else {
                    CD__hero[i].no = CloudInt(mDocument.getLong("hero_no" + i), 0);
                    CD__hero[i].floor = CloudInt(mDocument.getLong("hero_floor" + i), 0);
                    CD__hero[i].genTimer = CloudInt(mDocument.getLong("hero_genTimer" + i), 0);
                    CD__hero[i].healTimer = CloudInt(mDocument.getLong("hero_healTimer" + i), 0);
                    CD__hero[i].dir = CloudInt(mDocument.getLong("hero_dir" + i), 0);
                    CD__hero[i].maxHp = CloudLong(mDocument.getLong("hero_maxHp" + i), 0);
                    CD__hero[i].hp = CloudLong(mDocument.getLong("hero_hp" + i), 0);
                    CD__hero[i].shield = CloudLong(mDocument.getLong("hero_shield" + i), 0);
                    CD__hero[i].dist = CloudFloat(mDocument.getDouble("hero_dist" + i), 0.0f);
                    CD__hero[i].v = CloudFloat(mDocument.getDouble("hero_v" + i), 0.0f);
                    CD__hero[i].def = CloudInt(mDocument.getLong("hero_def" + i), 0);
                    CD__hero[i].hit = CloudInt(mDocument.getLong("hero_hit" + i), 0);
                    CD__hero[i].dod = CloudInt(mDocument.getLong("hero_dod" + i), 0);
                    CD__hero[i].cri = CloudInt(mDocument.getLong("hero_cri" + i), 0);
                    CD__hero[i].crd = CloudInt(mDocument.getLong("hero_crd" + i), 0);
                    CD__hero[i].crr = CloudInt(mDocument.getLong("hero_crr" + i), 0);
                    CD__hero[i].tgtIdx = CloudInt(mDocument.getLong("hero_tgtIdx" + i), -1);
                    CD__hero[i].knockback = CloudFloat(mDocument.getDouble("hero_knockback" + i), 0.0f);
                }
            }

            // Index 0 is skipped. Only soul 1 defaults to level 1 with its orb on; every other
            // soul defaults to 0 and off.
            for (int i = 1; i < DI.soulKindNum; i++) {
                soulLv[i] = CloudInt(mDocument.getLong("soulLv" + i), i == 1 ? 1 : 0);
                soulOrbs[i] = CloudInt(mDocument.getLong("soulOrbs" + i), 0);
                soulShards[i] = CloudInt(mDocument.getLong("soulShards" + i), 0);
                soulPowders[i] = CloudInt(mDocument.getLong("soulPowders" + i), 0);
                orbToShards[i] = CloudInt(mDocument.getLong("orbToShards" + i), 0);
                toShardsTime[i] = CloudLong(mDocument.getLong("toShardsTime" + i), 0);
                soulOrbOn[i] = CloudBoolean(mDocument.getBoolean("soulOrbOn" + i), i == 1);
                soulEmbers[i] = CloudInt(mDocument.getLong("soulEmbers" + i), 0);
                soulPotLv[i] = CloudInt(mDocument.getLong("soulPotLv" + i), 0);
                soulOrbPocket[i] = CloudInt(mDocument.getLong("soulOrbPocket" + i), 0);
                soulCeladonLv[i] = CloudInt(mDocument.getLong("soulCeladonLv" + i), 0);
            }
            // The 20 soul slots all default to zeros with tgtIdx -1.
            for (int i = 0; i < 20; i++) {
                CD__soul[i].no = CloudInt(mDocument.getLong("soul_no" + i), 0);
                CD__soul[i].floor = CloudInt(mDocument.getLong("soul_floor" + i), 0);
                CD__soul[i].genTimer = CloudInt(mDocument.getLong("soul_genTimer" + i), 0);
                CD__soul[i].healTimer = CloudInt(mDocument.getLong("soul_healTimer" + i), 0);
                CD__soul[i].dir = CloudInt(mDocument.getLong("soul_dir" + i), 0);
                CD__soul[i].maxHp = CloudLong(mDocument.getLong("soul_maxHp" + i), 0);
                CD__soul[i].hp = CloudLong(mDocument.getLong("soul_hp" + i), 0);
                CD__soul[i].shield = CloudLong(mDocument.getLong("soul_shield" + i), 0);
                CD__soul[i].dist = CloudFloat(mDocument.getDouble("soul_dist" + i), 0.0f);
                CD__soul[i].v = CloudFloat(mDocument.getDouble("soul_v" + i), 0.0f);
                CD__soul[i].def = CloudInt(mDocument.getLong("soul_def" + i), 0);
                CD__soul[i].hit = CloudInt(mDocument.getLong("soul_hit" + i), 0);
                CD__soul[i].dod = CloudInt(mDocument.getLong("soul_dod" + i), 0);
                CD__soul[i].cri = CloudInt(mDocument.getLong("soul_cri" + i), 0);
                CD__soul[i].crd = CloudInt(mDocument.getLong("soul_crd" + i), 0);
                CD__soul[i].crr = CloudInt(mDocument.getLong("soul_crr" + i), 0);
                CD__soul[i].tgtIdx = CloudInt(mDocument.getLong("soul_tgtIdx" + i), -1);
                CD__soul[i].knockback = CloudFloat(mDocument.getDouble("soul_knockback" + i), 0.0f);
            }
            for (int i = 0; i < 20; i++) {
                CD__mon[i].no = CloudInt(mDocument.getLong("mon_no" + i), 0);
                // Monster slots default two per floor. Slots 0 and 1 get floor 1, 2 and 3 get
                // floor 2, and 18 and 19 get floor 10.
                CD__mon[i].floor = CloudInt(mDocument.getLong("mon_floor" + i), i / 2 + 1);
                CD__mon[i].genTimer = CloudInt(mDocument.getLong("mon_genTimer" + i), 0);
                CD__mon[i].healTimer = CloudInt(mDocument.getLong("mon_healTimer" + i), 0);
                CD__mon[i].dir = CloudInt(mDocument.getLong("mon_dir" + i), 0);
                CD__mon[i].maxHp = CloudLong(mDocument.getLong("mon_maxHp" + i), 0);
                CD__mon[i].hp = CloudLong(mDocument.getLong("mon_hp" + i), 0);
                CD__mon[i].shield = CloudLong(mDocument.getLong("mon_shield" + i), 0);
                CD__mon[i].dist = CloudFloat(mDocument.getDouble("mon_dist" + i), 0.0f);
                CD__mon[i].v = CloudFloat(mDocument.getDouble("mon_v" + i), 0.0f);
                CD__mon[i].def = CloudInt(mDocument.getLong("mon_def" + i), 0);
                CD__mon[i].hit = CloudInt(mDocument.getLong("mon_hit" + i), 0);
                CD__mon[i].dod = CloudInt(mDocument.getLong("mon_dod" + i), 0);
                CD__mon[i].cri = CloudInt(mDocument.getLong("mon_cri" + i), 0);
                CD__mon[i].crd = CloudInt(mDocument.getLong("mon_crd" + i), 0);
                CD__mon[i].crr = CloudInt(mDocument.getLong("mon_crr" + i), 0);
                CD__mon[i].tgtIdx = CloudInt(mDocument.getLong("mon_tgtIdx" + i), -1);
                CD__mon[i].knockback = CloudFloat(mDocument.getDouble("mon_knockback" + i), 0.0f);
            }

            // Index 0 is skipped. Dungeon 1 defaults to level 1 and on. The others default to
            // level -1 and off. Every dayLv defaults to 1.
            for (int i = 1; i < DB.dunKindNum; i++) {
                dunLv[i] = CloudInt(mDocument.getLong("dunLv" + i), i == 1 ? 1 : -1);
                dayLv[i] = CloudInt(mDocument.getLong("dayLv" + i), 1);
                dunOn[i] = CloudBoolean(mDocument.getBoolean("dunOn" + i), i == 1);
                merTime[i] = CloudLong(mDocument.getLong("merTime" + i), 0);
                merGapTime[i] = CloudLong(mDocument.getLong("merGapTime" + i), 0);
            }

            bossOn = CloudBoolean(mDocument.getBoolean("bossOn"), true);
            powerCurLv = CloudInt(mDocument.getLong("powerCurLv"), 1);
            bossGenNum = CloudInt(mDocument.getLong("bossGenNum"), 0);
            powerPoint = CloudInt(mDocument.getLong("powerPoint"), 1);
            powerUsedPP = CloudInt(mDocument.getLong("powerUsedPP"), 0);
            for (int i = 0; i < 5; i++) {
                cardSlot[i] = CloudInt(mDocument.getLong("cardSlot" + i), 0);
            }
            // default card of each deck slot depends on the slot index
            for (int i = 0; i < 40; i++) {
                // The defaults by slot are: 0-3 and 36 get 1; 4-7 and 37 get 2; 8-11 get 3; 12-19
                // and 38 get 4; 20-23 get 97; 24-27 get 5; 28-31 and 39 get 7; 32-35 get 116. The
                // 36 to 39 checks sit in earlier branches, so those slots never reach the later
                // ranges. cardDeck and cardDeckTemp always share the same default.
                if (i < 4 || i == 36) {
                    cardDeck[i] = CloudInt(mDocument.getLong("cardDeck" + i), 1);
                    cardDeckTemp[i] = CloudInt(mDocument.getLong("cardDeckTemp" + i), 1);
                } else if (i < 8 || i == 37) {
                    cardDeck[i] = CloudInt(mDocument.getLong("cardDeck" + i), 2);
                    cardDeckTemp[i] = CloudInt(mDocument.getLong("cardDeckTemp" + i), 2);
                } else if (i < 12) {
                    cardDeck[i] = CloudInt(mDocument.getLong("cardDeck" + i), 3);
                    cardDeckTemp[i] = CloudInt(mDocument.getLong("cardDeckTemp" + i), 3);
                } else if (i < 20 || i == 38) {
                    cardDeck[i] = CloudInt(mDocument.getLong("cardDeck" + i), 4);
                    cardDeckTemp[i] = CloudInt(mDocument.getLong("cardDeckTemp" + i), 4);
                } else if (i < 24) {
                    cardDeck[i] = CloudInt(mDocument.getLong("cardDeck" + i), 97);
                    cardDeckTemp[i] = CloudInt(mDocument.getLong("cardDeckTemp" + i), 97);
                } else if (i < 28) {
                    cardDeck[i] = CloudInt(mDocument.getLong("cardDeck" + i), 5);
                    cardDeckTemp[i] = CloudInt(mDocument.getLong("cardDeckTemp" + i), 5);
                } else if (i < 32 || i == 39) {
                    cardDeck[i] = CloudInt(mDocument.getLong("cardDeck" + i), 7);
                    cardDeckTemp[i] = CloudInt(mDocument.getLong("cardDeckTemp" + i), 7);
                } else {
                    cardDeck[i] = CloudInt(mDocument.getLong("cardDeck" + i), 116);
                    cardDeckTemp[i] = CloudInt(mDocument.getLong("cardDeckTemp" + i), 116);
                }
            }
            // Index 0 is not read, and every card defaults to none owned and not in the library.
            for (int i = 1; i < DB.cardKindNum; i++) {
                cardNum[i] = CloudInt(mDocument.getLong("cardNum" + i), 0);
                cardCount[i] = CloudInt(mDocument.getLong("cardCount" + i), 0);
                libCard[i] = CloudInt(mDocument.getLong("libCard" + i), 0);
            }
            for (int i = 0; i < 20; i++) {
                // dunCurNo is restored earlier, so every missing remainingMons entry defaults to
                // the count for the dungeon just loaded. All 20 entries get the same default.
                remainingMons[i] = CloudInt(mDocument.getLong("remainingMons" + i), DB.dunRemainingMons[dunCurNo]);
            }
            for (int i = 0; i < 4; i++) {
                buffScore[i] = CloudInt(mDocument.getLong("buffScore" + i), 0);
            }

            // Only weapon 1, armour 1 and soul core 1 default to level 1 and a library entry.
            // Index 0 of each array is skipped.
            for (int i = 1; i < DI.wpnKindNum; i++) {
                wpnLv[i] = CloudInt(mDocument.getLong("wpnLv" + i), i == 1 ? 1 : 0);
                wpnExtra[i] = CloudInt(mDocument.getLong("wpnExtra" + i), 0);
                libWpn[i] = CloudInt(mDocument.getLong("libWpn" + i), i == 1 ? 1 : 0);
            }
            for (int i = 1; i < DI.armKindNum; i++) {
                armLv[i] = CloudInt(mDocument.getLong("armLv" + i), i == 1 ? 1 : 0);
                libArm[i] = CloudInt(mDocument.getLong("libArm" + i), i == 1 ? 1 : 0);
            }
            for (int i = 1; i < DI.soulKindNum; i++) {
                socoLv[i] = CloudInt(mDocument.getLong("socoLv" + i), i == 1 ? 1 : 0);
                libSoCo[i] = CloudInt(mDocument.getLong("libSoCo" + i), i == 1 ? 1 : 0);
            }
            autoSoulNo = CloudInt(mDocument.getLong("autoSoulNo"), 0);
            autoSoulNum = CloudInt(mDocument.getLong("autoSoulNum"), 0);
            summonTimer = CloudInt(mDocument.getLong("summonTimer"), 0);
            tempHeroNo = CloudInt(mDocument.getLong("tempHeroNo"), -1);
            // When no temporary hero is stored (tempHeroNo is -1), both rates are forced to -1 and
            // any stored rate values are ignored.
            tempHeroWpnPlusRate = tempHeroNo == -1 ? -1 : CloudInt(mDocument.getLong("tempHeroWpnPlusRate"), -1);
            tempHeroHpPlusRate = tempHeroNo == -1 ? -1 : CloudInt(mDocument.getLong("tempHeroHpPlusRate"), -1);
            backdist = CloudFloat(mDocument.getDouble("backdist"), 0.0f);
            parryingTimer = CloudInt(mDocument.getLong("parryingTimer"), 0);
            parryingCardNo = CloudInt(mDocument.getLong("parryingCardNo"), 0);
            for (int i = 1; i < DI.matKindNum; i++) {
                matNum[i] = CloudInt(mDocument.getLong("matNum" + i), 0);
            }
            for (int i = 0; i < 3; i++)
                passReward[i] = CloudInt(mDocument.getLong("passReward" + i), 0);
            for (int i = 0; i < 5; i++)
                reportOn[i] = CloudBoolean(mDocument.getBoolean("reportOn" + i), false);

            bgmOn = CloudInt(mDocument.getLong("bgmOn"), 1);
            soundOn = CloudInt(mDocument.getLong("soundOn"), 1);
            camFixOn = CloudInt(mDocument.getLong("camFixOn"), 0);
            inAppReviewOn = CloudInt(mDocument.getLong("inAppReviewOn"), 0);
            inAppReviewCnt = CloudInt(mDocument.getLong("inAppReviewCnt"), 0);
            fullscreenOn = CloudInt(mDocument.getLong("fullscreenOn"), 0);
            heroTabNo = CloudInt(mDocument.getLong("heroTabNo"), 2);
            soulTabNo = CloudInt(mDocument.getLong("soulTabNo"), 0);
            soulTab2No = CloudInt(mDocument.getLong("soulTab2No"), 1);
            for (int i = 0; i < 40; i++) {
                accInven[i] = CloudInt(mDocument.getLong("accInven" + i), 0);
            }

            for (int i = 0; i < 4; i++) {
                rptQstOn[i] = CloudBoolean(mDocument.getBoolean("rptQstOn" + i), false);
                rptQstCode[i] = CloudLong(mDocument.getLong("rptQstCode" + i), -1000);
                rptQstRewardCode[i] = CloudLong(mDocument.getLong("rptQstRewardCode" + i), 0);
            }
            for (int i = 1; i < DC.monKindNum; i++) {
                monKillNum[i] = CloudInt(mDocument.getLong("monKillNum" + i), 0);
                libMon[i] = CloudInt(mDocument.getLong("libMon" + i), 0);
            }
            for (int i = 1; i < DI.neckKindNum; i++) {
                libNeck[i] = CloudInt(mDocument.getLong("libNeck" + i), 0);
            }
            for (int i = 1; i < DI.ringKindNum; i++) {
                libRing[i] = CloudInt(mDocument.getLong("libRing" + i), 0);
            }
            removeAds = CloudBoolean(mDocument.getBoolean("removeAds"), false);
            skinCurNo = CloudInt(mDocument.getLong("skinCurNo"), 0);
            skinWpnCurNo = CloudInt(mDocument.getLong("skinWpnCurNo"), 0);
            // Skin loops start at 0, unlike most loops here. Skins 0 and 1 and weapon skins 0 and
            // 1 default to level 1 and a library entry.
            for (int i = 0; i < DI.skinKindNum; i++) {
                skinLv[i] = CloudInt(mDocument.getLong("skinLv" + i), i <= 1 ? 1 : 0);
                libSkin[i] = CloudInt(mDocument.getLong("libSkin" + i), i <= 1 ? 1 : 0);
            }
            for (int i = 0; i < DI.skinWpnKindNum; i++) {
                skinWpnLv[i] = CloudInt(mDocument.getLong("skinWpnLv" + i), i <= 1 ? 1 : 0);
                libWpnSkin[i] = CloudInt(mDocument.getLong("libWpnSkin" + i), i <= 1 ? 1 : 0);
            }
            for (int i = 0; i < DB.achKindNum; i++) {
                achScore[i] = CloudInt(mDocument.getLong("achScore" + i), 0);
                achAddScore[i] = CloudInt(mDocument.getLong("achAddScore" + i), 0);
            }
            perfectCombo = CloudInt(mDocument.getLong("perfectCombo"), 0);
            deathNum = CloudInt(mDocument.getLong("deathNum"), 0);
            startElevatorLv = CloudInt(mDocument.getLong("startElevatorLv"), 0);
            rptQstCount = CloudInt(mDocument.getLong("rptQstCount"), 0);
            gemBuffTime = CloudInt(mDocument.getLong("gemBuffTime"), 0);
            touchActOn = CloudBoolean(mDocument.getBoolean("touchActOn"), true);
            gemHero = CloudInt(mDocument.getLong("gemHero"), 0);
            gemCard = CloudInt(mDocument.getLong("gemCard"), 0);
            tokenMaxNum = CloudInt(mDocument.getLong("tokenMaxNum"), 2);
            qstGudCurNo = CloudInt(mDocument.getLong("qstGudCurNo"), 1);
            qstGudCurNum = CloudInt(mDocument.getLong("qstGudCurNum"), 0);
            for (int i = 1; i < DB.QstGudKindNum; i++) {
                gudQstOn[i] = CloudBoolean(mDocument.getBoolean("gudQstOn" + i), false);
            }
            qstFingerNo = CloudInt(mDocument.getLong("qstFingerNo"), 0);
            requestRefill = CloudBoolean(mDocument.getBoolean("requestRefill"), false);

            highSocoLv = CloudInt(mDocument.getLong("highSocoLv"), 1);
            highWpnLv = CloudInt(mDocument.getLong("highWpnLv"), 1);
            offlineTime = CloudLong(mDocument.getLong("offlineTime"), 0);
            serverTime = CloudLong(mDocument.getLong("serverTime"), 0);
            highMonLvKill = CloudInt(mDocument.getLong("highMonLvKill"), 0);
            for (int i = 0; i < 5; i++) {
                tryStats[i] = CloudInt(mDocument.getLong("tryStats" + i), 0);
                sucStats[i] = CloudInt(mDocument.getLong("sucStats" + i), 0);
            }
            for (int i = 0; i < 4; i++) {
                // The index is always below 4 in this loop, so the -1 alternative is never chosen.
                // Slot 0 defaults to 21 and the rest to 0, matching soulmon 21 being the one that
                // defaults to level 1 below.
                soulmonSlot[i] = CloudInt(mDocument.getLong("soulmonSlot" + i), (i < 4) ? (i == 0 ? 21 : 0) : -1);
                soulmonCoolTime[i] = CloudInt(mDocument.getLong("soulmonCoolTime" + i), 0);
            }
            for (int i = 1; i < DC.soulmonKindNum; i++) {
                // Only soulmon 21 defaults to level 1 and a library entry. Index 0 is skipped.
                soulmonLv[i] = CloudInt(mDocument.getLong("soulmonLv" + i), i == 21 ? 1 : 0);
                libSoulmon[i] = CloudInt(mDocument.getLong("libSoulmon" + i), i == 21 ? 1 : 0);
            }
            for (int i = 1; i < DB.dunKindNum; i++) {
                stageScore[i] = CloudString(mDocument.getString("stageScore" + i), "100000000000000000000");
            }
            stageCurNo = CloudInt(mDocument.getLong("stageCurNo"), 0);
            summonLevel = CloudInt(mDocument.getLong("summonLevel"), 1);
            mpLevel = CloudInt(mDocument.getLong("mpLevel"), 1);
            stageTimer = CloudLong(mDocument.getLong("stageTimer"), 0);
            stageGenTimer = CloudLong(mDocument.getLong("stageGenTimer"), 0);
            reviveTimer = CloudInt(mDocument.getLong("reviveTimer"), 0);
            // The default is computed by NecroMaxHpCom, and it runs on every load because
            // arguments are evaluated before the call.
            necroHp = CloudLong(mDocument.getLong("necroHp"), NecroMaxHpCom());
            chaosgateHp = CloudLong(mDocument.getLong("chaosgateHp"), 0);
            summonCurSlot = CloudInt(mDocument.getLong("summonCurSlot"), 0);
            // A save without soulTicket starts with 20 tickets.
            soulTicket = CloudInt(mDocument.getLong("soulTicket"), 20);
            newTicketTime = CloudLong(mDocument.getLong("newTicketTime"), 0);
            cardCharge = CloudInt(mDocument.getLong("cardCharge"), 0);
            getStageReward = CloudInt(mDocument.getLong("getStageReward"), 0);
            getStageBonus = CloudInt(mDocument.getLong("getStageBonus"), 0);
            stageClearNum = CloudInt(mDocument.getLong("stageClearNum"), 0);
            bossIdx = CloudInt(mDocument.getLong("bossIdx"), -1);
            cardRefillFloor = CloudInt(mDocument.getLong("cardRefillFloor"), 0);
            // merState is read for indices 1 to 20, and index 0 is left untouched.
            for (int i = 1; i < 21; i++) {
                merState[i] = CloudInt(mDocument.getLong("merState" + i), 0);
            }
            dayBgmNo = CloudInt(mDocument.getLong("dayBgmNo"), 1);
            nightBgmNo = CloudInt(mDocument.getLong("nightBgmNo"), 3);

            // Both purchase arrays share the shop cash item count as their length bound.
            for (int i = 0; i < DB.shopCashItemKindNum; i++) {
                cashBuyNum[i] = CloudInt(mDocument.getLong("cashBuyNum" + i), 0);
                iabReady[i] = CloudInt(mDocument.getLong("iabReady" + i), 0);
            }

            // The cloud document is deleted only after DataSave and DataInit_After have run on the
            // freshly loaded fields. Moving CloudDelete earlier would remove the cloud copy before
            // those two calls see the data.
            DataSave();
            DataInit_After();
            CloudDelete();
        }
    }

    /**
     * A missing field yields the default. A present value is unboxed unchanged.
     */
    private boolean CloudBoolean(Boolean data, boolean basic) {
        return data != null ? data : basic;
    }

    /**
     * A missing field yields the default. intValue keeps only the low 32 bits, so a stored long
     * outside the int range wraps. For example, 2147483648 becomes -2147483648.
     */
    private int CloudInt(Long data, int basic) {
        return data != null ? data.intValue() : basic;
    }

    /**
     * A missing field yields the default. A present value is unboxed unchanged.
     */
    private long CloudLong(Long data, long basic) {
        return data != null ? data : basic;
    }

    /**
     * A missing field yields the default. Firestore numbers arrive as double and are narrowed to
     * float, so precision beyond float is lost.
     */
    private float CloudFloat(Double data, float basic) {
        return data != null ? data.floatValue() : basic;
    }

    /**
     * gameStartOn is always updated, but the prompt text changes only while scene[0] is 1. In any
     * other scene, just the flag moves. When the flag is true, the tap-to-start text fades
     * repeatedly. When it is false, the loading text replaces it and its animation is stopped.
     */
    private void GameStartReady(boolean isReady){
        gameStartOn = isReady;
        if (scene[0] == 1) {
            if (gameStartOn) {
                SetT_Txt(taptostart_Txtv, SetStr(R.string.en_taptostart));
                View_FadeInfinite(taptostart_Txtv);
            } else {
                SetT_Txt(taptostart_Txtv, SetStr(R.string.en_loading));
                AnimStop(taptostart_Txtv);
            }
        }
    }

    // removes the cloud copy of the save once it has been loaded
    private void CloudDelete(){
        // Both listeners fire asynchronously. Until one of them runs, gameStartOn stays as it was
        // and the prompt keeps its previous text. Success and failure both null mDocument and
        // enable the game start, but only success sets cloudDataExist to -1. After a failed
        // delete, the document is left in place and cloudDataExist keeps its earlier value.
        mFirestore.collection("users").document(mAuth.getCurrentUser().getUid()).delete()
        .addOnSuccessListener(new OnSuccessListener<Void>() {
          @Override
          public void onSuccess(Void aVoid) {
            mDocument = null;
            // Marks the cloud copy as gone. The failure path leaves this value unchanged.
            cloudDataExist = -1;
            GameStartReady(true);
          }
        })
        .addOnFailureListener(new OnFailureListener() {
          @Override
          public void onFailure(Exception e) {
            // On failure the reference is still dropped, so CloudLoad will not reread the same
            // document. The game is allowed to start with the data already loaded.
            mDocument = null;
            GameStartReady(true);
          }
        });
    }

}

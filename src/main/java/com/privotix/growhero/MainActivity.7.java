package com.privotix.growhero;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import java.util.Map;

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
    private FirebaseAuth mAuth;
    private FirebaseFirestore mFirestore;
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

    // Writes the whole game state to the user's Firestore document, then returns to the title screen.
    private void CloudSave() {
        // When not authenticated the method does nothing at all. Touch is not locked and no
        // callback fires.
        if (isAuthenticated()) {
            // Input stays locked for the whole upload. Only the failure callback unlocks it; the
            // success path leaves the screen through GoBackTitleClick instead.
            TouchLock();
            // The map is flat: each array element becomes its own field named by the array name
            // plus the index. For example, ringCurInvenNo[1] is stored as "ringCurInvenNo1" and
            // soulLv[3] as "soulLv3". These key strings are the document's field names, so
            // renaming one writes a different field.
            final Map<String, Object> map = new HashMap<>();

            map.put("playerDataId", playerDataId);
            map.put("saveTime", saveTime);

            map.put("autoSummonOn", autoSummonOn);
            map.put("autoCardOn", autoCardOn);
            map.put("dunDayMode", dunDayMode);
            map.put("dunCurNo", dunCurNo);
            map.put("floorNo", floorNo);
            map.put("floorClearNo", floorClearNo);
            map.put("wpnCurNo", wpnCurNo);
            map.put("armCurNo", armCurNo);
            map.put("neckCurInvenNo", neckCurInvenNo);
            // Two ring slots are fixed here, so ringCurInvenNo must have at least 2 entries.
            for (int i = 0; i < 2; i++) {
                map.put("ringCurInvenNo" + i, ringCurInvenNo[i]);
            }
            map.put("soulMoney", soulMoney);
            map.put("soulMp", soulMp);
            map.put("soulGem", soulGem);

            map.put("cumulativeMoney", cumulativeMoney);

            map.put("playtime", playtime);
            map.put("skillAtkNo", skillAtkNo);

            map.put("newHeroTime", newHeroTime);
            map.put("newHeroReportOn", newHeroReportOn);
            map.put("newCardTime", newCardTime);
            map.put("newCardReportOn", newCardReportOn);
            // Bounded by a count from DB, not by the array length. powerupLv and powerupEndTime
            // must each have at least bottomPowerUpItemKindNum entries.
            for (int i = 0; i < DB.bottomPowerUpItemKindNum; i++) {
                map.put("powerupLv" + i, powerupLv[i]);
                map.put("powerupEndTime" + i, powerupEndTime[i]);
            }

            // Hero arrays are saved from index 2 up to heroKindNum - 1, so entries 0 and 1 are
            // never written.
            for (int i = 2; i < DC.heroKindNum; i++) {
                map.put("heroState" + i, heroState[i]);
                map.put("herosStamina" + i, herosStamina[i]);
                map.put("heroWpnPlusRate" + i, heroWpnPlusRate[i]);
                map.put("heroHpPlusRate" + i, heroHpPlusRate[i]);
                map.put("heroPosition" + i, heroPosition[i]);
                map.put("libHero" + i, libHero[i]);
            }


            // Exactly 4 active hero slots are saved, each with the same 18 fields (hero_no0 …
            // hero_knockback3, 72 fields in total). CD__hero must hold at least 4 non-null entries
            // or this throws.
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    map.put("hero_no" + i, CD__hero[i].no);
                    map.put("hero_floor" + i, CD__hero[i].floor);
                    map.put("hero_genTimer" + i, CD__hero[i].genTimer);
                    map.put("hero_healTimer" + i, CD__hero[i].healTimer);
                    map.put("hero_dir" + i, CD__hero[i].dir);
                    map.put("hero_maxHp" + i, CD__hero[i].maxHp);
                    map.put("hero_hp" + i, CD__hero[i].hp);
                    map.put("hero_shield" + i, CD__hero[i].shield);
                    map.put("hero_dist" + i, CD__hero[i].dist);
                    map.put("hero_v" + i, CD__hero[i].v);
                    map.put("hero_def" + i, CD__hero[i].def);
                    map.put("hero_hit" + i, CD__hero[i].hit);
                    map.put("hero_dod" + i, CD__hero[i].dod);
                    map.put("hero_cri" + i, CD__hero[i].cri);
                    map.put("hero_crd" + i, CD__hero[i].crd);
                    map.put("hero_crr" + i, CD__hero[i].crr);
                    map.put("hero_tgtIdx" + i, CD__hero[i].tgtIdx);
                    map.put("hero_knockback" + i, CD__hero[i].knockback);
                } else {
                    map.put("hero_no" + i, CD__hero[i].no);
                    map.put("hero_floor" + i, CD__hero[i].floor);
                    map.put("hero_genTimer" + i, CD__hero[i].genTimer);
                    map.put("hero_healTimer" + i, CD__hero[i].healTimer);
                    map.put("hero_dir" + i, CD__hero[i].dir);
                    map.put("hero_maxHp" + i, CD__hero[i].maxHp);
                    map.put("hero_hp" + i, CD__hero[i].hp);
                    map.put("hero_shield" + i, CD__hero[i].shield);
                    map.put("hero_dist" + i, CD__hero[i].dist);
                    map.put("hero_v" + i, CD__hero[i].v);
                    map.put("hero_def" + i, CD__hero[i].def);
                    map.put("hero_hit" + i, CD__hero[i].hit);
                    map.put("hero_dod" + i, CD__hero[i].dod);
                    map.put("hero_cri" + i, CD__hero[i].cri);
                    map.put("hero_crd" + i, CD__hero[i].crd);
                    map.put("hero_crr" + i, CD__hero[i].crr);
                    map.put("hero_tgtIdx" + i, CD__hero[i].tgtIdx);
                    map.put("hero_knockback" + i, CD__hero[i].knockback);
                }
            }

            // Soul arrays start at index 1; index 0 is not stored. All eleven soul arrays must be
            // at least soulKindNum long.
            for (int i = 1; i < DI.soulKindNum; i++) {
                {
                    map.put("soulLv" + i, soulLv[i]);
                    map.put("soulOrbs" + i, soulOrbs[i]);
                    map.put("soulShards" + i, soulShards[i]);
                    map.put("soulPowders" + i, soulPowders[i]);
                    map.put("orbToShards" + i, orbToShards[i]);
                    map.put("toShardsTime" + i, toShardsTime[i]);
                    map.put("soulOrbOn" + i, soulOrbOn[i]);

                    map.put("soulEmbers" + i, soulEmbers[i]);
                    map.put("soulPotLv" + i, soulPotLv[i]);
                    map.put("soulOrbPocket" + i, soulOrbPocket[i]);
                    map.put("soulCeladonLv" + i, soulCeladonLv[i]);

                }
            }

            // Always 20 summoned-soul slots, whether occupied or not. CD__soul needs 20 non-null
            // entries, giving 360 fields.
            for (int i = 0; i < 20; i++) {
                map.put("soul_no" + i, CD__soul[i].no);
                map.put("soul_floor" + i, CD__soul[i].floor);
                map.put("soul_genTimer" + i, CD__soul[i].genTimer);
                map.put("soul_healTimer" + i, CD__soul[i].healTimer);
                map.put("soul_dir" + i, CD__soul[i].dir);
                map.put("soul_maxHp" + i, CD__soul[i].maxHp);
                map.put("soul_hp" + i, CD__soul[i].hp);
                map.put("soul_shield" + i, CD__soul[i].shield);
                map.put("soul_dist" + i, CD__soul[i].dist);
                map.put("soul_v" + i, CD__soul[i].v);
                map.put("soul_def" + i, CD__soul[i].def);
                map.put("soul_hit" + i, CD__soul[i].hit);
                map.put("soul_dod" + i, CD__soul[i].dod);
                map.put("soul_cri" + i, CD__soul[i].cri);
                map.put("soul_crd" + i, CD__soul[i].crd);
                map.put("soul_crr" + i, CD__soul[i].crr);
                map.put("soul_tgtIdx" + i, CD__soul[i].tgtIdx);
                map.put("soul_knockback" + i, CD__soul[i].knockback);
            }

            // Same 20-slot layout as the souls, with the mon_ prefix. CD__mon needs 20 non-null
            // entries.
            for (int i = 0; i < 20; i++) {
                map.put("mon_no" + i, CD__mon[i].no);
                map.put("mon_floor" + i, CD__mon[i].floor);
                map.put("mon_genTimer" + i, CD__mon[i].genTimer);
                map.put("mon_healTimer" + i, CD__mon[i].healTimer);
                map.put("mon_dir" + i, CD__mon[i].dir);
                map.put("mon_maxHp" + i, CD__mon[i].maxHp);
                map.put("mon_hp" + i, CD__mon[i].hp);
                map.put("mon_shield" + i, CD__mon[i].shield);
                map.put("mon_dist" + i, CD__mon[i].dist);
                map.put("mon_v" + i, CD__mon[i].v);
                map.put("mon_def" + i, CD__mon[i].def);
                map.put("mon_hit" + i, CD__mon[i].hit);
                map.put("mon_dod" + i, CD__mon[i].dod);
                map.put("mon_cri" + i, CD__mon[i].cri);
                map.put("mon_crd" + i, CD__mon[i].crd);
                map.put("mon_crr" + i, CD__mon[i].crr);
                map.put("mon_tgtIdx" + i, CD__mon[i].tgtIdx);
                map.put("mon_knockback" + i, CD__mon[i].knockback);
            }


            // Dungeon data covers indices 1 to dunKindNum - 1. stageScore below uses the same
            // range.
            for (int i = 1; i < DB.dunKindNum; i++) {
                {
                    map.put("dunLv" + i, dunLv[i]);
                    map.put("dayLv" + i, dayLv[i]);
                    map.put("dunOn" + i, dunOn[i]);

                    map.put("merTime" + i, merTime[i]);
                    map.put("merGapTime" + i, merGapTime[i]);

                }
            }
            map.put("bossOn", bossOn);
            map.put("powerCurLv", powerCurLv);

            map.put("bossGenNum", bossGenNum);

            map.put("powerPoint", powerPoint);
            map.put("powerUsedPP", powerUsedPP);

            for (int i = 0; i < 5; i++) {
                map.put("cardSlot" + i, cardSlot[i]);
            }
            // cardDeck and cardDeckTemp are both written as 40 fixed slots. Each needs length of
            // at least 40.
            for (int i = 0; i < 40; i++) {
                map.put("cardDeck" + i, cardDeck[i]);
                map.put("cardDeckTemp" + i, cardDeckTemp[i]);
            }
            // Card kinds start at 1, so cardNum0, cardCount0 and libCard0 are never stored.
            for (int i = 1; i < DB.cardKindNum; i++) {
                map.put("cardNum" + i, cardNum[i]);
                map.put("cardCount" + i, cardCount[i]);
                map.put("libCard" + i, libCard[i]);
            }
            for (int i = 0; i < 20; i++) {
                map.put("remainingMons" + i, remainingMons[i]);
            }
            for (int i = 0; i < 4; i++) {
                map.put("buffScore" + i, buffScore[i]);
            }
            for (int i = 1; i < DI.wpnKindNum; i++) {
                map.put("wpnLv" + i, wpnLv[i]);
                map.put("wpnExtra" + i, wpnExtra[i]);
                map.put("libWpn" + i, libWpn[i]);
            }

            for (int i = 1; i < DI.armKindNum; i++) {
                map.put("armLv" + i, armLv[i]);
                map.put("libArm" + i, libArm[i]);

            }
            // Soul-collection levels reuse soulKindNum as their bound, so socoLv and libSoCo must
            // be sized like the soul arrays.
            for (int i = 1; i < DI.soulKindNum; i++) {
                map.put("socoLv" + i, socoLv[i]);
                map.put("libSoCo" + i, libSoCo[i]);
            }


            map.put("autoSoulNo", autoSoulNo);
            map.put("autoSoulNum", autoSoulNum);

            map.put("summonTimer", summonTimer);
            map.put("tempHeroNo", tempHeroNo);
            map.put("tempHeroWpnPlusRate", tempHeroWpnPlusRate);
            map.put("tempHeroHpPlusRate", tempHeroHpPlusRate);
            // backdist is a float. Firestore keeps numbers as 64-bit values, so it is read back as
            // a double.
            map.put("backdist", backdist);

            map.put("parryingTimer", parryingTimer);
            map.put("parryingCardNo", parryingCardNo);
            for (int i = 1; i < DI.matKindNum; i++) {

                map.put("matNum" + i, matNum[i]);
            }
            for (int i = 0; i < 3; i++) {
                map.put("passReward" + i, passReward[i]);
            }
            for (int i = 0; i < 5; i++) {
                map.put("reportOn" + i, reportOn[i]);
            }

            map.put("bgmOn", bgmOn);
            map.put("soundOn", soundOn);


            map.put("camFixOn", camFixOn);
            map.put("inAppReviewOn", inAppReviewOn);
            map.put("inAppReviewCnt", inAppReviewCnt);
            map.put("fullscreenOn", fullscreenOn);
            map.put("heroTabNo", heroTabNo);
            map.put("soulTabNo", soulTabNo);
            map.put("soulTab2No", soulTab2No);
            for (int i = 0; i < 40; i++) {
                map.put("accInven" + i, accInven[i]);
            }
            // The four repeat-quest slots each store three parallel values under the same index,
            // e.g. rptQstOn2, rptQstCode2 and rptQstRewardCode2.
            for (int i = 0; i < 4; i++) {
                map.put("rptQstOn" + i, rptQstOn[i]);
                map.put("rptQstCode" + i, rptQstCode[i]);
                map.put("rptQstRewardCode" + i, rptQstRewardCode[i]);
            }


            // Monster kinds start at 1. The necklace and ring library loops below follow the same
            // rule.
            for (int i = 1; i < DC.monKindNum; i++) {
                map.put("monKillNum" + i, monKillNum[i]);
                map.put("libMon" + i, libMon[i]);
            }
            for (int i = 1; i < DI.neckKindNum; i++) {
                map.put("libNeck" + i, libNeck[i]);
            }
            for (int i = 1; i < DI.ringKindNum; i++) {
                map.put("libRing" + i, libRing[i]);
            }
            map.put("removeAds", removeAds);

            map.put("skinCurNo", skinCurNo);
            map.put("skinWpnCurNo", skinWpnCurNo);

            // Unlike most kind loops, skin and weapon-skin indices start at 0, so index 0 is saved
            // here.
            for (int i = 0; i < DI.skinKindNum; i++) {
                map.put("skinLv" + i, skinLv[i]);
                map.put("libSkin" + i, libSkin[i]);
            }
            for (int i = 0; i < DI.skinWpnKindNum; i++) {
                map.put("skinWpnLv" + i, skinWpnLv[i]);
                map.put("libWpnSkin" + i, libWpnSkin[i]);
            }
            // Achievements also start at 0 and run to achKindNum - 1.
            for (int i = 0; i < DB.achKindNum; i++) {
                map.put("achScore" + i, achScore[i]);
                map.put("achAddScore" + i, achAddScore[i]);
            }
            map.put("perfectCombo", perfectCombo);
            map.put("deathNum", deathNum);
            map.put("startElevatorLv", startElevatorLv);
            map.put("rptQstCount", rptQstCount);
            map.put("gemBuffTime", gemBuffTime);
            map.put("touchActOn", touchActOn);
            map.put("gemHero", gemHero);
            map.put("gemCard", gemCard);
            map.put("tokenMaxNum", tokenMaxNum);
            map.put("qstGudCurNo", qstGudCurNo);
            map.put("qstGudCurNum", qstGudCurNum);
            // Guide quests start at 1, so gudQstOn must be at least QstGudKindNum long.
            for (int i = 1; i < DB.QstGudKindNum; i++) {
                map.put("gudQstOn" + i, gudQstOn[i]);
            }
            map.put("qstFingerNo", qstFingerNo);
            map.put("requestRefill", requestRefill);
            map.put("highSocoLv", highSocoLv);
            map.put("highWpnLv", highWpnLv);
            map.put("offlineTime", offlineTime);
            map.put("serverTime", serverTime);
            map.put("highMonLvKill", highMonLvKill);
            // tryStats and sucStats are paired by index over 5 entries.
            for (int i = 0; i < 5; i++) {
                map.put("tryStats" + i, tryStats[i]);
                map.put("sucStats" + i, sucStats[i]);
            }

            // Four soul-monster slots, each with its cooldown. Soul-monster levels below start at
            // 1 and go up to soulmonKindNum - 1.
            for (int i = 0; i < 4; i++) {
                map.put("soulmonSlot" + i, soulmonSlot[i]);
                map.put("soulmonCoolTime" + i, soulmonCoolTime[i]);
            }
            for (int i = 1; i < DC.soulmonKindNum; i++) {
                map.put("soulmonLv" + i, soulmonLv[i]);
                map.put("libSoulmon" + i, libSoulmon[i]);
            }

            // stageScore is a String array. A null element is stored as a null field rather than
            // being skipped.
            for (int i = 1; i < DB.dunKindNum; i++) {
                map.put("stageScore" + i, stageScore[i]);
            }
            map.put("stageCurNo", stageCurNo);
            map.put("summonLevel", summonLevel);
            map.put("mpLevel", mpLevel);
            map.put("stageTimer", stageTimer);
            map.put("stageGenTimer", stageGenTimer);
            map.put("reviveTimer", reviveTimer);
            map.put("necroHp", necroHp);
            map.put("chaosgateHp", chaosgateHp);
            map.put("summonCurSlot", summonCurSlot);

            map.put("soulTicket", soulTicket);
            map.put("newTicketTime", newTicketTime);

            map.put("cardCharge", cardCharge);
            map.put("getStageReward", getStageReward);
            map.put("getStageBonus", getStageBonus);
            map.put("stageClearNum", stageClearNum);

            map.put("bossIdx", bossIdx);
            map.put("cardRefillFloor", cardRefillFloor);
            // merState is written for indices 1 to 20 inclusive, so the array needs length of at
            // least 21. The dungeon loop above, by contrast, bounds merTime and merGapTime by
            // dunKindNum.
            for (int i = 1; i < 21; i++) {
                map.put("merState" + i, merState[i]);
            }
            map.put("dayBgmNo", dayBgmNo);
            map.put("nightBgmNo", nightBgmNo);

            // Shop cash items start at 0, pairing each purchase count with its iabReady flag under
            // the same index.
            for (int i = 0; i < DB.shopCashItemKindNum; i++) {
                map.put("cashBuyNum" + i, cashBuyNum[i]);
                map.put("iabReady" + i, iabReady[i]);
            }

            // set() without merge options replaces the whole users/{uid} document, so any field
            // not put in the map above is removed from the stored copy. getCurrentUser() is
            // dereferenced directly, so it must be non-null whenever isAuthenticated() returns
            // true.
            mFirestore.collection("users").document(mAuth.getCurrentUser().getUid()).set(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    // Success goes straight to the title screen. TouchUnlock is not called on this
                    // path.
                    GoBackTitleClick(true);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // On failure the lock is released and nothing else happens. The exception is
                    // not used, nothing is retried, and the in-memory state is unchanged.
                    TouchUnlock();
                }
            });
        }
    }

    /**
     * Does not call CloudSave directly. It calls CheckOpen with the value 3 and 0L, then
     * CloudDataCheck, in that order.
     */
    private void CloudSaveClick() {
        final int DataCheckNum = 3;
        CheckOpen(DataCheckNum, 0L);
        CloudDataCheck();
    }
}

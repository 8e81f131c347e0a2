package com.privotix.growhero;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the entire game state as fields; DataSave writes it all to SharedPreferences.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Creature DC;
    Database_Item DI;
    Database_Main DB;
    CreatureData[] CD__hero;
    CreatureData[] CD__mon;
    CreatureData[] CD__soul;
    SharedPreferences pref;
    SharedPreferences.Editor prefEditor;
    String playerDataId;
    long saveTime;
    long playtime;
    int[] scene;
    int autoSaveTimer;
    boolean autoSummonOn, autoCardOn; // 자동소환, 자동카드사용 여부
    boolean dunDayMode;
    int dunCurNo;
    int floorNo;
    int floorClearNo;
    int wpnCurNo; // 무기 번호
    int armCurNo; // 방어구 번호
    int neckCurInvenNo; // 목걸이 번호(인벤토리에서의 주소)
    int ringCurInvenNo[]; // 반지 번호(인벤토리에서의 주소)
    long soulMoney; // 소울스톤
    int soulMp; // 부스터
    int soulGem; // 고급소환 재화
    long cumulativeMoney;
    long newHeroTime;
    boolean newHeroReportOn;
    long newCardTime;
    boolean newCardReportOn;
    int powerupLv[];
    long powerupEndTime[];
    int heroTabNo;
    int soulTabNo;
    int soulTab2No;
    long herosStamina[];
    int heroState[];
    int heroWpnPlusRate[];
    int heroHpPlusRate[];
    int heroPosition[];
    int dunLv[];
    int dayLv[];
    boolean dunOn[]; // 던전 연 기록
    long merTime[];
    long merGapTime[];
    int[] merState;
    boolean bossOn;
    int bossGenNum;
    int bossIdx;
    int powerCurLv;
    int powerPoint;
    int powerUsedPP;
    int cardSlot[]; // 5개 슬롯
    int cardDeck[]; // 카드덱, 40개
    int cardDeckTemp[]; // 카드덱 임시저장 배열
    int matNum[]; // 재료 소지수량
    int accInven[]; // 악세사리 인벤토리
    int cardNum[]; // 소지 카드수량
    int cardCount[]; // 카드 카운팅
    int monKillNum[]; // 킬 카운팅
    boolean reportOn[];
    int passReward[];
    int buffScore[];
    int bgmOn;
    int soundOn;
    int autoSoulNo;
    int autoSoulNum;
    int summonTimer;
    int tempHeroNo;
    int tempHeroWpnPlusRate;
    int tempHeroHpPlusRate;
    float backdist;
    int parryingTimer;
    int parryingCardNo;
    int camFixOn;
    int inAppReviewOn;
    int inAppReviewCnt;
    int fullscreenOn;
    int sucStats[];
    int tryStats[];
    int wpnExtra[];
    int libHero[];
    int libWpn[];
    int libArm[];
    int libSoCo[];
    int libCard[];
    int libMon[];
    int libNeck[];
    int libRing[];
    int libSkin[];
    int libSoulmon[];
    int libWpnSkin[];
    int[] achScore; // 업적수치
    int[] achAddScore; // 추가 업적수치
    int deathNum; // 죽음 횟수
    int perfectCombo; // 최고콤보
    int startElevatorLv;
    int highMonLvKill;
    int tokenMaxNum;
    int rptQstCount;
    boolean rptQstOn[];
    long rptQstCode[];
    long rptQstRewardCode[];
    int gemBuffTime;
    boolean touchActOn;
    int gemHero, gemCard;
    int skinCurNo;
    int skinWpnCurNo;
    int skinLv[];
    int[] skinWpnLv;
    boolean removeAds;
    int skillAtkNo; // 스킬공격
    int socoLv[];
    int soulOrbs[];
    int soulShards[];
    int soulPowders[];
    int orbToShards[];
    long toShardsTime[];
    boolean soulOrbOn[];
    int wpnLv[]; // 무기목록 배열
    int armLv[]; // 방어구목록 배열
    int soulLv[];
    int[] soulEmbers; // 잔불
    int[] soulPotLv; // 항아리 레벨
    int[] soulOrbPocket; // 주머니 개수
    int[] soulCeladonLv;
    int[] cashBuyNum;
    int[] iabReady;
    int qstFingerNo;
    int qstGudCurNo;
    int qstGudCurNum;
    boolean requestRefill;
    long serverTime, offlineTime;
    int highSocoLv, highWpnLv;
    int[] remainingMons;
    int stageCurNo;
    long stageTimer, stageGenTimer;
    String[] stageScore;
    int summonLevel;
    int mpLevel;
    int reviveTimer;
    long necroHp;
    long chaosgateHp;
    int summonCurSlot;
    int soulTicket;
    long newTicketTime;
    int cardCharge;
    int stageClearNum;
    boolean[] gudQstOn;
    int[] soulmonSlot;
    int[] soulmonCoolTime;
    int[] soulmonLv;
    int dayBgmNo;
    int nightBgmNo;

    int cardRefillFloor;
    int getStageReward, getStageBonus;

    /**
     * Writes the whole game state into pref, one key per field or array slot. Each key is the
     * field name, with the index appended for array slots, so renaming a key or changing a loop's
     * start index makes earlier saves unreadable under the new key. Every array must be at least
     * as long as its loop bound, and every CD__ slot that is read must be non-null, or the save
     * stops with an exception before apply() and nothing is written.
     */
    private void DataSave(){
        // Nothing is written unless playtime is strictly greater than the value saved last time.
        // For example, if 5000 is stored and playtime is still 5000, the call does nothing and
        // autoSaveTimer keeps its value, so a state that has not advanced never overwrites the
        // saved one.
        if(playtime > pref.getLong("playtime", 0)) {
            // saveTime only ever moves forward to CurTime(). A saveTime that is already later than
            // CurTime() is kept and written as it is.
            if (saveTime <= CurTime()) {
                saveTime = CurTime();
                // MenuSettingsIdTxt runs only when scene[1] is 1 and scene[2] is 17, and only
                // after saveTime has been updated.
                if(scene[1] == 1 && scene[2] == 17) {
                    MenuSettingsIdTxt();
                }
            }
            // A null playerDataId removes this key from pref instead of saving a value.
            prefEditor.putString("playerDataId", playerDataId);
            prefEditor.putLong("saveTime", saveTime);
            prefEditor.putBoolean("autoSummonOn", autoSummonOn);
            prefEditor.putBoolean("autoCardOn", autoCardOn);
            prefEditor.putBoolean("dunDayMode", dunDayMode);
            prefEditor.putInt("dunCurNo", dunCurNo);
            prefEditor.putInt("floorNo", floorNo);
            prefEditor.putInt("floorClearNo", floorClearNo);
            prefEditor.putInt("wpnCurNo", wpnCurNo);
            prefEditor.putInt("armCurNo", armCurNo);
            prefEditor.putInt("neckCurInvenNo", neckCurInvenNo);
            // Only two ring slots are saved, so ringCurInvenNo needs a length of at least 2.
            for(int i = 0; i < 2; i++) {
                prefEditor.putInt("ringCurInvenNo"+i, ringCurInvenNo[i]);
            }
            prefEditor.putLong("soulMoney", soulMoney);
            prefEditor.putInt("soulMp", soulMp);
            prefEditor.putInt("soulGem", soulGem);
            prefEditor.putLong("cumulativeMoney", cumulativeMoney);
            // This stored playtime becomes the guard value for the next call, so saving twice
            // without playtime growing writes only once.
            prefEditor.putLong("playtime", playtime);
            prefEditor.putInt("skillAtkNo", skillAtkNo);
            prefEditor.putLong("newHeroTime", newHeroTime);
            prefEditor.putBoolean("newHeroReportOn", newHeroReportOn);
            prefEditor.putLong("newCardTime", newCardTime);
            prefEditor.putBoolean("newCardReportOn", newCardReportOn);
            // Power-up data starts at index 0 and covers every kind up to
            // DB.bottomPowerUpItemKindNum.
            for (int i = 0; i < DB.bottomPowerUpItemKindNum; i++) {
                prefEditor.putInt("powerupLv" + i, powerupLv[i]);
                prefEditor.putLong("powerupEndTime" + i, powerupEndTime[i]);
            }
            // Hero entries start at index 2, so indexes 0 and 1 of these hero arrays are never
            // saved.
            for (int i = 2; i < DC.heroKindNum; i++) {
                prefEditor.putInt("heroState" + i, heroState[i]);
                prefEditor.putLong("herosStamina" + i, herosStamina[i]);
                prefEditor.putInt("heroWpnPlusRate" + i, heroWpnPlusRate[i]);
                prefEditor.putInt("heroHpPlusRate" + i, heroHpPlusRate[i]);
                prefEditor.putInt("heroPosition" + i, heroPosition[i]);
                prefEditor.putInt("libHero" + i, libHero[i]);
            }
            // Only the first four CD__hero slots are saved, under keys hero_*0 to hero_*3, so
            // CD__hero needs at least four non-null entries.
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    prefEditor.putInt("hero_no" + i, CD__hero[i].no);
                    prefEditor.putInt("hero_floor" + i, CD__hero[i].floor);
                    prefEditor.putInt("hero_genTimer" + i, CD__hero[i].genTimer);
                    prefEditor.putInt("hero_healTimer" + i, CD__hero[i].healTimer);
                    prefEditor.putInt("hero_dir" + i, CD__hero[i].dir);
                    prefEditor.putLong("hero_maxHp" + i, CD__hero[i].maxHp);
                    prefEditor.putLong("hero_hp" + i, CD__hero[i].hp);
                    prefEditor.putLong("hero_shield" + i, CD__hero[i].shield);
                    prefEditor.putFloat("hero_dist" + i, CD__hero[i].dist);
                    prefEditor.putFloat("hero_v" + i, CD__hero[i].v);
                    prefEditor.putInt("hero_def" + i, CD__hero[i].def);
                    prefEditor.putInt("hero_hit" + i, CD__hero[i].hit);
                    prefEditor.putInt("hero_dod" + i, CD__hero[i].dod);
                    prefEditor.putInt("hero_cri" + i, CD__hero[i].cri);
                    prefEditor.putInt("hero_crd" + i, CD__hero[i].crd);
                    prefEditor.putInt("hero_crr" + i, CD__hero[i].crr);
                    prefEditor.putInt("hero_tgtIdx" + i, CD__hero[i].tgtIdx);
                    prefEditor.putFloat("hero_knockback" + i, CD__hero[i].knockback);
                } else {
                    prefEditor.putInt("hero_no" + i, CD__hero[i].no);
                    prefEditor.putInt("hero_floor" + i, CD__hero[i].floor);
                    prefEditor.putInt("hero_genTimer" + i, CD__hero[i].genTimer);
                    prefEditor.putInt("hero_healTimer" + i, CD__hero[i].healTimer);
                    prefEditor.putInt("hero_dir" + i, CD__hero[i].dir);
                    prefEditor.putLong("hero_maxHp" + i, CD__hero[i].maxHp);
                    prefEditor.putLong("hero_hp" + i, CD__hero[i].hp);
                    prefEditor.putLong("hero_shield" + i, CD__hero[i].shield);
                    prefEditor.putFloat("hero_dist" + i, CD__hero[i].dist);
                    prefEditor.putFloat("hero_v" + i, CD__hero[i].v);
                    prefEditor.putInt("hero_def" + i, CD__hero[i].def);
                    prefEditor.putInt("hero_hit" + i, CD__hero[i].hit);
                    prefEditor.putInt("hero_dod" + i, CD__hero[i].dod);
                    prefEditor.putInt("hero_cri" + i, CD__hero[i].cri);
                    prefEditor.putInt("hero_crd" + i, CD__hero[i].crd);
                    prefEditor.putInt("hero_crr" + i, CD__hero[i].crr);
                    prefEditor.putInt("hero_tgtIdx" + i, CD__hero[i].tgtIdx);
                    prefEditor.putFloat("hero_knockback" + i, CD__hero[i].knockback);
                }
            }
            // Soul data is indexed from 1 up to DI.soulKindNum - 1, and all eleven arrays share
            // that bound.
            for (int i = 1; i < DI.soulKindNum; i++) {
                prefEditor.putInt("soulLv" + i, soulLv[i]);
                prefEditor.putInt("soulOrbs" + i, soulOrbs[i]);
                prefEditor.putInt("soulShards" + i, soulShards[i]);
                prefEditor.putInt("soulPowders" + i, soulPowders[i]);
                prefEditor.putInt("orbToShards" + i, orbToShards[i]);
                prefEditor.putLong("toShardsTime" + i, toShardsTime[i]);
                prefEditor.putBoolean("soulOrbOn" + i, soulOrbOn[i]);
                prefEditor.putInt("soulEmbers" + i, soulEmbers[i]);
                prefEditor.putInt("soulPotLv" + i, soulPotLv[i]);
                prefEditor.putInt("soulOrbPocket" + i, soulOrbPocket[i]);
                prefEditor.putInt("soulCeladonLv" + i, soulCeladonLv[i]);
            }
            // Exactly 20 soul slots are written whatever their contents, so CD__soul must hold 20
            // non-null entries.
            for (int i = 0; i < 20; i++) {
                prefEditor.putInt("soul_no" + i, CD__soul[i].no);
                prefEditor.putInt("soul_floor" + i, CD__soul[i].floor);
                prefEditor.putInt("soul_genTimer" + i, CD__soul[i].genTimer);
                prefEditor.putInt("soul_healTimer" + i, CD__soul[i].healTimer);
                prefEditor.putInt("soul_dir" + i, CD__soul[i].dir);
                prefEditor.putLong("soul_maxHp" + i, CD__soul[i].maxHp);
                prefEditor.putLong("soul_hp" + i, CD__soul[i].hp);
                prefEditor.putLong("soul_shield" + i, CD__soul[i].shield);
                prefEditor.putFloat("soul_dist" + i, CD__soul[i].dist);
                prefEditor.putFloat("soul_v" + i, CD__soul[i].v);
                prefEditor.putInt("soul_def" + i, CD__soul[i].def);
                prefEditor.putInt("soul_hit" + i, CD__soul[i].hit);
                prefEditor.putInt("soul_dod" + i, CD__soul[i].dod);
                prefEditor.putInt("soul_cri" + i, CD__soul[i].cri);
                prefEditor.putInt("soul_crd" + i, CD__soul[i].crd);
                prefEditor.putInt("soul_crr" + i, CD__soul[i].crr);
                prefEditor.putInt("soul_tgtIdx" + i, CD__soul[i].tgtIdx);
                prefEditor.putFloat("soul_knockback" + i, CD__soul[i].knockback);
            }
            // Exactly 20 monster slots are written, so CD__mon must hold 20 non-null entries.
            for (int i = 0; i < 20; i++) {
                prefEditor.putInt("mon_no" + i, CD__mon[i].no);
                prefEditor.putInt("mon_floor" + i, CD__mon[i].floor);
                prefEditor.putInt("mon_genTimer" + i, CD__mon[i].genTimer);
                prefEditor.putInt("mon_healTimer" + i, CD__mon[i].healTimer);
                prefEditor.putInt("mon_dir" + i, CD__mon[i].dir);
                prefEditor.putLong("mon_maxHp" + i, CD__mon[i].maxHp);
                prefEditor.putLong("mon_hp" + i, CD__mon[i].hp);
                prefEditor.putLong("mon_shield" + i, CD__mon[i].shield);
                prefEditor.putFloat("mon_dist" + i, CD__mon[i].dist);
                prefEditor.putFloat("mon_v" + i, CD__mon[i].v);
                prefEditor.putInt("mon_def" + i, CD__mon[i].def);
                prefEditor.putInt("mon_hit" + i, CD__mon[i].hit);
                prefEditor.putInt("mon_dod" + i, CD__mon[i].dod);
                prefEditor.putInt("mon_cri" + i, CD__mon[i].cri);
                prefEditor.putInt("mon_crd" + i, CD__mon[i].crd);
                prefEditor.putInt("mon_crr" + i, CD__mon[i].crr);
                prefEditor.putInt("mon_tgtIdx" + i, CD__mon[i].tgtIdx);
                prefEditor.putFloat("mon_knockback" + i, CD__mon[i].knockback);
            }
            // Dungeon entries start at 1, so index 0 of these five arrays is not saved.
            for (int i = 1; i < DB.dunKindNum; i++) {
                prefEditor.putInt("dunLv" + i, dunLv[i]);
                prefEditor.putInt("dayLv" + i, dayLv[i]);
                prefEditor.putBoolean("dunOn" + i, dunOn[i]);
                prefEditor.putLong("merTime" + i, merTime[i]);
                prefEditor.putLong("merGapTime" + i, merGapTime[i]);
            }
            prefEditor.putBoolean("bossOn", bossOn);
            prefEditor.putInt("powerCurLv", powerCurLv);
            prefEditor.putInt("bossGenNum", bossGenNum);
            prefEditor.putInt("powerPoint", powerPoint);
            prefEditor.putInt("powerUsedPP", powerUsedPP);
            for (int i = 0; i < 5; i++) {
                prefEditor.putInt("cardSlot" + i, cardSlot[i]);
            }
            // The deck and its temporary copy are both saved at a fixed 40 entries each.
            for (int i = 0; i < 40; i++) {
                prefEditor.putInt("cardDeck" + i, cardDeck[i]);
                prefEditor.putInt("cardDeckTemp" + i, cardDeckTemp[i]);
            }
            // Card kinds start at 1, so index 0 of cardNum, cardCount and libCard is not saved.
            for (int i = 1; i < DB.cardKindNum; i++) {
                prefEditor.putInt("cardNum" + i, cardNum[i]);
                prefEditor.putInt("cardCount" + i, cardCount[i]);
                prefEditor.putInt("libCard" + i, libCard[i]);
            }
            for (int i = 0; i < 20; i++) {
                prefEditor.putInt("remainingMons" + i, remainingMons[i]);
            }
            for (int i = 0; i < 4; i++) {
                prefEditor.putInt("buffScore" + i, buffScore[i]);
            }
            // Weapon kinds start at 1. wpnExtra and libWpn share the weapon bound.
            for (int i = 1; i < DI.wpnKindNum; i++) {
                prefEditor.putInt("wpnLv" + i, wpnLv[i]);
                prefEditor.putInt("wpnExtra" + i, wpnExtra[i]);
                prefEditor.putInt("libWpn" + i, libWpn[i]);
            }
            for (int i = 1; i < DI.armKindNum; i++) {
                prefEditor.putInt("armLv" + i, armLv[i]);
                prefEditor.putInt("libArm" + i, libArm[i]);
            }
            // socoLv and libSoCo are sized by the soul count, not by a count of their own, so they
            // start at 1 and share DI.soulKindNum.
            for (int i = 1; i < DI.soulKindNum; i++) {
                prefEditor.putInt("socoLv" + i, socoLv[i]);
                prefEditor.putInt("libSoCo" + i, libSoCo[i]);
            }
            prefEditor.putInt("autoSoulNo", autoSoulNo); // 오토소환 기록
            prefEditor.putInt("autoSoulNum", autoSoulNum);
            prefEditor.putInt("summonTimer", summonTimer);
            prefEditor.putInt("tempHeroNo", tempHeroNo);
            prefEditor.putInt("tempHeroWpnPlusRate", tempHeroWpnPlusRate);
            prefEditor.putInt("tempHeroHpPlusRate", tempHeroHpPlusRate);
            prefEditor.putFloat("backdist", backdist);
            prefEditor.putInt("parryingTimer", parryingTimer);
            prefEditor.putInt("parryingCardNo", parryingCardNo);
            // Material counts start at 1, so matNum[0] is not saved.
            for (int i = 1; i < DI.matKindNum; i++) {
                prefEditor.putInt("matNum" + i, matNum[i]);
            }
            for (int i = 0; i < 3; i++) {
                prefEditor.putInt("passReward" + i, passReward[i]);
            }
            for (int i = 0; i < 5; i++) {
                prefEditor.putBoolean("reportOn" + i, reportOn[i]);
            }
            prefEditor.putInt("bgmOn", bgmOn);
            prefEditor.putInt("soundOn", soundOn);
            prefEditor.putInt("camFixOn", camFixOn);
            prefEditor.putInt("inAppReviewOn", inAppReviewOn);
            prefEditor.putInt("inAppReviewCnt", inAppReviewCnt);
            prefEditor.putInt("fullscreenOn", fullscreenOn);
            prefEditor.putInt("heroTabNo", heroTabNo);
            prefEditor.putInt("soulTabNo", soulTabNo);
            prefEditor.putInt("soulTab2No", soulTab2No);
            // The accessory inventory is saved at a fixed 40 entries.
            for (int i = 0; i < 40; i++) {
                prefEditor.putInt("accInven" + i, accInven[i]);
            }
            // Four repeat-quest slots are saved, each with its flag, code and reward code.
            for (int i = 0; i < 4; i++) {
                prefEditor.putBoolean("rptQstOn" + i, rptQstOn[i]);
                prefEditor.putLong("rptQstCode" + i, rptQstCode[i]);
                prefEditor.putLong("rptQstRewardCode" + i, rptQstRewardCode[i]);
            }
            // Monster kinds start at 1. Kill counts and libMon share DC.monKindNum.
            for (int i = 1; i < DC.monKindNum; i++) {
                prefEditor.putInt("monKillNum" + i, monKillNum[i]);
                prefEditor.putInt("libMon" + i, libMon[i]);
            }
            for (int i = 1; i < DI.neckKindNum; i++) {
                prefEditor.putInt("libNeck" + i, libNeck[i]);
            }
            for (int i = 1; i < DI.ringKindNum; i++) {
                prefEditor.putInt("libRing" + i, libRing[i]);
            }
            prefEditor.putBoolean("removeAds", removeAds);
            prefEditor.putInt("skinCurNo", skinCurNo);
            prefEditor.putInt("skinWpnCurNo", skinWpnCurNo);
            // Skin arrays start at index 0, unlike most item arrays here.
            for (int i = 0; i < DI.skinKindNum; i++) {
                prefEditor.putInt("skinLv" + i, skinLv[i]);
                prefEditor.putInt("libSkin" + i, libSkin[i]);
            }
            for (int i = 0; i < DI.skinWpnKindNum; i++) {
                prefEditor.putInt("skinWpnLv" + i, skinWpnLv[i]);
                prefEditor.putInt("libWpnSkin" + i, libWpnSkin[i]);
            }
            // Achievement entries start at index 0 and cover every kind up to DB.achKindNum.
            for (int i = 0; i < DB.achKindNum; i++) {
                prefEditor.putInt("achScore" + i, achScore[i]);
                prefEditor.putInt("achAddScore" + i, achAddScore[i]);
            }
            prefEditor.putInt("perfectCombo", perfectCombo);
            prefEditor.putInt("deathNum", deathNum);
            prefEditor.putInt("startElevatorLv", startElevatorLv);
            prefEditor.putInt("rptQstCount", rptQstCount);
            prefEditor.putInt("gemBuffTime", gemBuffTime);
            prefEditor.putBoolean("touchActOn", touchActOn);
            prefEditor.putInt("gemHero", gemHero);
            prefEditor.putInt("gemCard", gemCard);
            prefEditor.putInt("tokenMaxNum", tokenMaxNum);
            prefEditor.putInt("qstGudCurNo", qstGudCurNo);
            prefEditor.putInt("qstGudCurNum", qstGudCurNum);
            // Guide quest flags start at 1, so gudQstOn[0] is not saved.
            for (int i = 1; i < DB.QstGudKindNum; i++) {
                prefEditor.putBoolean("gudQstOn" + i, gudQstOn[i]);
            }
            prefEditor.putInt("qstFingerNo", qstFingerNo);
            prefEditor.putBoolean("requestRefill", requestRefill);
            prefEditor.putInt("highSocoLv", highSocoLv);
            prefEditor.putInt("highWpnLv", highWpnLv);
            prefEditor.putLong("offlineTime", offlineTime);
            prefEditor.putLong("serverTime", serverTime);
            prefEditor.putInt("highMonLvKill", highMonLvKill);
            // Both stats arrays are saved at a fixed 5 entries each.
            for (int i = 0; i < 5; i++) {
                prefEditor.putInt("tryStats" + i, tryStats[i]);
                prefEditor.putInt("sucStats" + i, sucStats[i]);
            }
            // Four soul monster slots are saved, each with its cooldown.
            for (int i = 0; i < 4; i++) {
                prefEditor.putInt("soulmonSlot" + i, soulmonSlot[i]);
                prefEditor.putInt("soulmonCoolTime" + i, soulmonCoolTime[i]);
            }
            // Soul monster kinds start at 1, and libSoulmon shares the same bound.
            for (int i = 1; i < DC.soulmonKindNum; i++) {
                prefEditor.putInt("soulmonLv" + i, soulmonLv[i]);
                prefEditor.putInt("libSoulmon" + i, libSoulmon[i]);
            }
            // Indexes start at 1, like the other dungeon arrays. With SharedPreferences, a null
            // stageScore entry removes its key instead of storing text.
            for (int i = 1; i < DB.dunKindNum; i++) {
                prefEditor.putString("stageScore" + i, stageScore[i]);
            }

            prefEditor.putInt("stageCurNo", stageCurNo);
            prefEditor.putInt("summonLevel", summonLevel);
            prefEditor.putInt("mpLevel", mpLevel);
            prefEditor.putLong("stageTimer", stageTimer);
            prefEditor.putLong("stageGenTimer", stageGenTimer);
            prefEditor.putInt("reviveTimer", reviveTimer);
            prefEditor.putLong("necroHp", necroHp);
            prefEditor.putLong("chaosgateHp", chaosgateHp);
            prefEditor.putInt("summonCurSlot", summonCurSlot);
            prefEditor.putInt("soulTicket", soulTicket);
            prefEditor.putLong("newTicketTime", newTicketTime);
            prefEditor.putInt("cardCharge", cardCharge);
            prefEditor.putInt("getStageReward", getStageReward);
            prefEditor.putInt("getStageBonus", getStageBonus);
            prefEditor.putInt("stageClearNum", stageClearNum);
            prefEditor.putInt("bossIdx", bossIdx);
            prefEditor.putInt("cardRefillFloor", cardRefillFloor);
            // merState is saved for indexes 1 to 20 with a fixed bound and needs a length of at
            // least 21. The other per-dungeon arrays use DB.dunKindNum instead.
            for (int i = 1; i < 21; i++) {
                prefEditor.putInt("merState" + i, merState[i]);
            }
            prefEditor.putInt("dayBgmNo", dayBgmNo);
            prefEditor.putInt("nightBgmNo", nightBgmNo);

            // Cash shop entries start at index 0. cashBuyNum and iabReady must both reach
            // DB.shopCashItemKindNum.
            for (int i = 0; i < DB.shopCashItemKindNum; i++) {
                prefEditor.putInt("cashBuyNum" + i, cashBuyNum[i]);
                prefEditor.putInt("iabReady" + i, iabReady[i]);
            }
            // apply() queues the write and returns without a result, so a failed disk write is not
            // seen here. autoSaveTimer is reset to 1 only on this path, after every key has been
            // put.
            prefEditor.apply();
            autoSaveTimer = 1;
        }
    }
}

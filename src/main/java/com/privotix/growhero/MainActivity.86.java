package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    boolean dunDayMode;
    int dunCurNo;
    int powerCurLv, powerPoint, powerUsedPP;
    int categoryNo;
    long wpnDmg, armShd;
    int[] powerupLv, scene, selectNo, bottomItemNo, soulLv, soulOrbs, soulShards, dunLv, socoLv, orbToShards;
    long[] toShardsTime, merTime, powerupEndTime;
    TextView[] bottomItem_Txtv, bottomItemBtn_Txtv, bottomTopItem_Txtv;
    TextView[] alarmMp_Txtv, alarmSkill_Txtv;
    ImageView[] bottomTopItem_Imgv, bottomTopItemBtn_Imgv, bottomBtn_Imgv;
    ImageView[] bottomItem_Imgv, bottomItemBtn_Imgv;
    ProgressBar bottomTopItem_Bar;
    ProgressBar[] bottomItem_Bar;
    FrameLayout bottomTopExtraLayout;
    FrameLayout cardLayout;
    FrameLayout bottomMenuLayout;
    ScrollView bottom_Scroll;
    ImageView fingerBottomMenu_Imgv;
    ImageView bottomTop_Imgv;

    private void BottomSoulsTxtSet(int n) {
        BottomSoulsTxtSet_Item(n);
        BottomSoulsTxtSet_Btn(n);
    }
    private void BottomSoulsTxtSet_Item(int n) { //영혼 이름 및 수치항목 텍스트 설정
        String t;
        int itemOrbs = soulOrbs[bottomItemNo[n]], itemShards = soulShards[bottomItemNo[n]];
        String str1, str2, txtstr;

        // Souls at level 0 get empty text. Counts of 0 are greyed out, and the max figure turns
        // red once the count reaches or passes it.
        str1 = (soulLv[bottomItemNo[n]] != 0) ? SetStr(DC.bottomSoulItemTxt[bottomItemNo[n]]) + "</font><br>" + SetStr(R.string.orb) + " : "
                + ((itemOrbs > 0) ? ValueCommaOutput(itemOrbs) : "<font color=\"#999999\">" + ValueCommaOutput(itemOrbs) + "</font>") + " " +
                ((soulOrbs[bottomItemNo[n]] < OrbMaxCom(bottomItemNo[n])) ? "<font color=\"#82ddff\">" : "<font color=\"#ff8080\">") + "/ " + ValueCommaOutput(OrbMaxCom(bottomItemNo[n])) + "</font><br>" + SetStr(R.string.shard) + " : "
                + ((itemShards > 0) ? ValueCommaOutput(itemShards) : "<font color=\"#999999\">" + ValueCommaOutput(itemShards) + "</font>") + " " +
                ((soulShards[bottomItemNo[n]] < ShardMaxCom(bottomItemNo[n])) ? "<font color=\"#82ddff\">" : "<font color=\"#ff8080\">") + "/ " + ValueCommaOutput(ShardMaxCom(bottomItemNo[n])) + "</font>" : "";

        t = ("<font color=\"#ffd040\">");
        str2 = str1;
        txtstr = t + str2;
        SetT_HTxt(bottomItem_Txtv[n], txtstr);
    }
    private void BottomSoulsTxtSet_Btn(int n) { //영혼 소환버튼 텍스트 설정
        boolean socoMaxLv = SoulGenReady(bottomItemNo[n]); //GenerateMax
        boolean shardTimeMax = (toShardsTime[bottomItemNo[n]] == DI.orbToShardMaxTime[bottomItemNo[n]]), shardMax = (soulShards[bottomItemNo[n]] == ShardMaxCom(bottomItemNo[n]));
        String str1;

        if (categoryNo == 0) {
            // Selection 1 skips the dungeon requirement check. Other selections show the required
            // dungeon level as selectNo[0] + 1.
            if ((selectNo[0] != 1) && !SoulPlusGenReady(bottomItemNo[n], selectNo[0])) {
                SetT_HTxt(bottomItemBtn_Txtv[n], SetStr(R.string.req) + " : <font color=\"#82ddff\">D</font>" + SetStr(R.string.en_level) + (selectNo[0] + 1) + "\n" + SetStr(DB.dunNameTxt[DC.soulPlusDun[bottomItemNo[n]]]));
            } else {
                long cost = SoulSummonCostCom(bottomItemNo[n], selectNo[0]);
                // A cost of 0 or less leaves the button text empty rather than showing "-0 G".
                str1 = socoMaxLv ? ((cost > 0) ? "-" + cost + " G" : "") : SetStr(R.string.req) + " : " + SetStr(R.string.soul) + " " + SetStr(R.string.en_level) + DI.socoMaxLv[bottomItemNo[n]];
                SetT_Txt(bottomItemBtn_Txtv[n], str1);
            }
            // Each slot sits 90 units below the previous one, starting at 22. For example, slot 2
            // goes to 202, or 206 when both readiness checks pass.
            SetV_Y(bottomItemBtn_Txtv[n], Coor_Y(90 * n + 22 + ((socoMaxLv && SoulPlusGenReady(bottomItemNo[n], selectNo[0])) ? 4 : 0)));
        } else if (categoryNo == 1) {
            // When the soul is ready, this shows either the max label (timer and shards both full)
            // or the remaining time. The remaining time is (orbToShardMaxTime - toShardsTime) *
            // 20, plus 1000 once toShardsTime is above 0. For example, max 100 and current 40
            // gives 60 * 20 + 1000 = 2200. The bracket shows orbToShards out of a fixed 20.
            str1 = socoMaxLv ? ((shardTimeMax && shardMax) ? SetStr(R.string.en_max) : TimeOutput(
                    (DI.orbToShardMaxTime[bottomItemNo[n]] - toShardsTime[bottomItemNo[n]]) * 20 + ((toShardsTime[bottomItemNo[n]] > 0) ? 1000 : 0), 2))
                    + "\n[" + orbToShards[bottomItemNo[n]] + " / " + 20 + "]" : SetStr(R.string.req) + " : " + SetStr(R.string.soul) + " " + SetStr(R.string.en_level) + DI.socoMaxLv[bottomItemNo[n]];
            SetT_Txt(bottomItemBtn_Txtv[n], str1);
            // Here the 4-unit shift depends only on the soul level, not on the dungeon
            // requirement.
            SetV_Y(bottomItemBtn_Txtv[n], Coor_Y(90 * n + 22 + ((socoMaxLv) ? 4 : 0)));
        }
    }

    private boolean SoulGenReady(int n) { //소환준비
        return socoLv[n] >= DI.socoMaxLv[n];
    }

    private void BottomSoulsTxtUpdate_Item(int index) { //해당 영혼 Txt설정
        for (int n = 0; n < 20; n++) {
            // Only the slots currently showing this soul are refreshed. Item numbers at or beyond
            // the soul kind count are skipped.
            if (bottomItemNo[n] < DC.bottomSoulKindNum && bottomItemNo[n] == index) {
                BottomSoulsTxtSet_Item(n);
            }
        }
    }
    private void BottomSoulsTxtUpdate_Btn(int no) { //해당 영혼 Txt설정
        for (int n = 0; n < 20; n++) {
            if (bottomItemNo[n] < DC.bottomSoulKindNum && bottomItemNo[n] == no) {
                BottomSoulsTxtSet_Btn(n);
            }
        }
    }

    private void BottomSoulsTxtUpdate_Bar(int index) { //해당 영혼 Bar설정
        for (int n = 0; n < 20; n++) {
            if (bottomItemNo[n] < DC.bottomSoulKindNum && bottomItemNo[n] == index) {
                SetBarCur(bottomItem_Bar[n], BarCurCom(DI.orbToShardMaxTime[bottomItemNo[n]], toShardsTime[bottomItemNo[n]]));
            }
        }
    }

    private void BottomDungeonsTxtSet(int n) { //던전 Txt설정
        int heroNum = DisposeHeroNumCom(bottomItemNo[n]); //heroNum
        String str1;

        // Level 0 shows nothing, and the hero line only appears from level 2. The ready tag needs
        // all 3 heroes and a waiting dispatch.
        str1 = (dunLv[bottomItemNo[n]] >= 1) ? SetStr(DB.dunNameTxt[bottomItemNo[n]]) + "</font><br>" + DunLvOutput_Color(dunLv[bottomItemNo[n]]) + ((dunLv[bottomItemNo[n]] >= 2) ?
                "<br>" + SetStr(R.string.hero) + " : " + ((heroNum >= 3) ? heroNum : (((heroNum > 0) ? "<font color=\"#ff8080\">" : "<font color=\"#999999\">") + heroNum + "</font>")) + " <font color=\"#82ddff\">/ 3</font>" + ((heroNum >= 3 && DispatchWaiting(bottomItemNo[n])) ? " [" + SetStr(R.string.en_ready) + "]" : "") : "") : "";
        SetT_HTxt(bottomItem_Txtv[n], "<font color=\"#ffd040\">" + str1);
    }

    private void BottomDunTxtUpdate(int no) {
        for (int n = 0; n < 20; n++) {
            if (bottomItemNo[n] < DB.dunKindNum && bottomItemNo[n] == no) {
                BottomDungeonsTxtSet(n);
            }
        }
    }
    private void BottomDungeonsBarUpdate(int no) { //던전 Bar설정
        for (int n = 0; n < 20; n++) {
            if (bottomItemNo[n] < DB.dunKindNum && bottomItemNo[n] == no) {
                SetBarCur(bottomItem_Bar[n], BarCurCom(DB.merMaxTime[bottomItemNo[n]], merTime[bottomItemNo[n]]));
            }
        }
    }
    private void BottomDunBarVisible(int no) { //Bar가시화설정
        for (int n = 0; n < 20; n++) {
            if (bottomItemNo[n] < DB.dunKindNum && bottomItemNo[n] == no) {
                SetV_Visible(bottomItem_Bar[n], true);
            }
        }
    }
    private boolean HitUpReady() {
        // Strictly greater, so equal levels are not ready yet.
        return powerCurLv > powerupLv[4]; //적중강화 힘업레벨 넘었을때
    }
    private boolean ElevatorUpReady() {
        return powerCurLv > powerupLv[5];
    }
    private boolean DefUpReady() {
        return powerCurLv > powerupLv[6]; //수비강화 힘업레벨 넘었을때
    }

    private boolean PowerUpMaxLevel(int no) { //파워업최대레벨확인
        // Items 4 to 6 compare their own level, while 7 to 10 all compare the shared powerUsedPP.
        // In day mode the cap is the dungeon's max floor / 10 with integer division, so floor 255
        // gives 25.
        return (no >= 4 && no <= 6) ?
                (powerupLv[no] >= (dunDayMode ? DB.dunMaxFloor[dunCurNo] / 10 : DB.powerUpMaxLv[no])) :
                (no >= 7 && no <= 10) ?
                        (powerUsedPP >= (dunDayMode ? DB.dunMaxFloor[dunCurNo] / 10 : DB.powerUpMaxLv[no])) :
                        (powerupLv[no] >= DB.powerUpMaxLv[no]);
    }

    private int RemainingPP() {
        return powerPoint - powerUsedPP; //남은파워포인트
    }

    private long BuffPowerCom(int no) { //버프의 계산된 수치
        // Level 1 yields the initial value, and each further level adds 1.
        long p = DB.powerUpValueInit[no] + (powerupLv[no] - 1 );
        return p;
    }

    private void WpnDmgSet() {
        wpnDmg = WpnDmgCom(TotalWpnLvCom());
    }

    private long WpnDmgCom(int tot) { //마력공격 추가데미지량 (레벨 2부터 발동하므로 -1)
        // Totals of 1 or less give 0. The base 100 is subtracted, so only the extra above it
        // remains.
        return (tot > 1) ? LvRptCom_Long(100L, 2, tot - 1, 5L) - 100L : 0;
    }
    private long MonWpnDmgCom(int monLv) { //마력공격 추가데미지량
        return (monLv > 1) ? LvRptCom_Long(100L, 2, monLv - 1, 5L) - 100L : 0;
    }

    private void ArmorShdSet() {
        armShd = armShdCom(TotalArmorLvCom());
    }

    private long armShdCom(int tot) { //물리방어 추가쉴드량 (레벨 2부터 발동하므로 -1)
        // Same shape as the weapon formula, but with rate 10 instead of 5.
        return (tot > 1) ? LvRptCom_Long(100L, 2, tot - 1, 10L) - 100L : 0;
    }
    private long PowerUpPriceCom(int no) { //파워업가격
        return LvRptCom_Long(DB.powerUpInitPrice[no], DB.powerUpPriceUpRate[no], powerupLv[no] - 1);
    }
    private long ShortcutPriceCom(int repTime) { //단축강화 교육 단축버튼 가격
        long p = 0;
        for (int i = 0; i < repTime; i++)
            p = p + LvRptCom_Long(DB.powerUpInitPrice[5], DB.powerUpPriceUpRate[5], i);
        return p;
    }

    private void PowerUpBuffBtnSet_Bar(int n) { //버프버튼 Bar
        // Measured against a fixed 300000. A non-positive end time counts as 0.
        SetBarCur(bottomItem_Bar[n], BarCurCom(300000L, (powerupEndTime[n] > 0) ? powerupEndTime[n] : 0));
    }

    private void PowerUpBuffBtnSet_Txt(int n) { //버프버튼 Text
        // An active buff shows its remaining time; otherwise the button shows its price.
        SetT_Txt(bottomItemBtn_Txtv[n], (powerupEndTime[n] > 0) ? TimeOutput(powerupEndTime[n], 2) : "-" + PowerUpPriceCom(n) + " G");
    }

    private void BottomClose() { //아이템윈도우 닫기
        // scene[2] is a 1-based button number, so subtract 1 for the array. It must be read here,
        // before it is reset to 0 below.
        SetI_Bmp(bottomBtn_Imgv[scene[2] - 1], DB.bottomBtnImg[scene[2] - 1]); //버튼그림
        SetV_Alpha(bottomBtn_Imgv[scene[2] - 1], 0.5f);
        scene[1] = 0;
        scene[2] = 0;
        SetV_Visible(bottomMenuLayout, false);
        SetV_Visible(cardLayout, true);
        AlarmAniClear();
        CaryFingerSet();
    }
    private void BottomClear() { //메뉴 항목 및 버튼 삭제
        //Top
        SetV_Visible(bottomTop_Imgv, false);
        RecycleBmp(bottomTop_Imgv);
        for (int i = 0; i < 8; i++) {
            SetV_Visible(bottomTopItem_Imgv[i], false);
            RecycleBmp(bottomTopItem_Imgv[i]);
            SetV_Alpha(bottomTopItem_Imgv[i], 1.0f);
            SetV_Visible(bottomTopItemBtn_Imgv[i], false);
            RecycleBmp(bottomTopItemBtn_Imgv[i]);
            SetT_Shadow(bottomTopItem_Txtv[i], 0, 0, 0, Color.TRANSPARENT); //그림자삭제
            SetV_Alpha(bottomTopItem_Txtv[i], 1.0f);
            SetV_Visible(bottomTopItem_Txtv[i], false);
        }
        SetV_Visible(bottomTopItem_Bar, false); //레벨바
        AnimStop(bottomTopExtraLayout);
        SetV_Visible(bottomTopExtraLayout, false);
        //Scroll
        BottomScrollClear();
        // Resets all 20 item numbers to 0. The scroll clear above covers 24 view slots.
        for (int i = 0; i < 20; i++) {
            bottomItemNo[i] = 0;
        }
        SetV_Visible(fingerBottomMenu_Imgv, false);

    }
    private void BottomScrollClear() {
        for (int i = 0; i < 24; i++) {
            SetV_Visible(bottomItem_Imgv[i], false);
            RecycleBmp(bottomItem_Imgv[i]);
            SetV_Visible(bottomItem_Txtv[i], false);
            SetV_Alpha(bottomItem_Txtv[i], 1.0f);
            SetT_LineSpacing(bottomItem_Txtv[i], 1.0f); //텍스트설정
            SetV_Visible(bottomItemBtn_Imgv[i], false);
            RecycleBmp(bottomItemBtn_Imgv[i]);
            SetV_Visible(bottomItemBtn_Txtv[i], false);
            // Button texts get a 1-unit black shadow back, while the top texts above have theirs
            // removed.
            SetT_Shadow(bottomItemBtn_Txtv[i], 1.0f, Coor_X(1.0f), Coor_Y(1.0f), Color.BLACK);
            SetT_LineSpacing(bottomItemBtn_Txtv[i], 1.0f);
            SetV_Visible(bottomItem_Bar[i], false);
        }
        // Returns the list to the top so the next menu opens unscrolled.
        bottom_Scroll.scrollTo(0, 0); //스크롤 스크롤위치조절

    }
    private void AlarmAniClear() {
        for (int i = 0; i < 2; i++) {
            AnimStop(alarmMp_Txtv[i]);
            AnimStop(alarmSkill_Txtv[i]);
        }
    }

}

package com.privotix.growhero;

import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    Database_Stage DS;

    CreatureData[] CD__hero;
    ProgressBar[] heroHp_Bar, soulHp_Bar, monHp_Bar, creatureHp_Bar;
    FrameLayout[] heroHpLayout, soulHpLayout, monHpLayout;
    TextView[] creatureShield_Txtv, menuTopBtn_Txtv, menuScrollItem_Txtv;

    int warningCount, stageCurNo, bossIdx, dunCurNo, categoryNo, armCurNo;
    long armShd;
    boolean dunDayMode;
    int[] scene, selectNo, menuItemNo,
            soulOrbs, soulShards, soulOrbPocket, soulPotLv, soulCeladonLv;
    boolean[] soulOrbOn;
    SoundPool jingleSP;
    int getSoundNo;

    private void CreatureShd(CreatureData D_Unit) {
        int shdRate;
        if (D_Unit.team == 0) {
            shdRate = DC.heroShieldRate[D_Unit.no] + (D_Unit.no == 1 ? DI.armFixShd[armCurNo] : 0);
        } else if (D_Unit.team != -1) {
            shdRate = DC.monShieldRate[D_Unit.no];
        } else {
            // Team -1 is the soul side. Its rate also grows with summonLevel, which must stay
            // inside summonInc_Shield.
            shdRate = DC.soulShieldRate[D_Unit.no] + DB.summonInc_Shield[summonLevel];
        }

        // Shield is a percentage of max HP, truncated by integer division, plus the flat armShd
        // for hero 1 only. Example: maxHp 5000 at rate 20 gives 1000.
        D_Unit.shield = D_Unit.maxHp * shdRate / 100 + (D_Unit.team == 0 && D_Unit.no == 1 ? armShd : 0);

        // The tint is only applied here, never cleared, so a later zero shield keeps the colour.
        if (D_Unit.shield > 0) {
            SetV_BackgroundColor(D_Unit.team == 0 ? heroHpLayout[D_Unit.vIdx] : D_Unit.team == -1 ? soulHpLayout[D_Unit.vIdx] : monHpLayout[D_Unit.vIdx], RGBHex("#99acbf"));
        }

        if (D_Unit.team == 0 && D_Unit.no == 1) {
            SetT_HTxt(creatureShield_Txtv[0], ValueOutput(D_Unit.shield, 3));
        }
    }

    private void CreatureFullHp(CreatureData D_Unit) {
        long hpTemp;
        if (D_Unit.team == 0) {
            hpTemp = HeroMaxHpCom(D_Unit);
        } else if (D_Unit.team == -1) {
            hpTemp = SoulmonMaxHpCom(D_Unit);
        } else {
            hpTemp = MonMaxHpCom(D_Unit);
        }

        D_Unit.maxHp = hpTemp;
        // Unlike CreatureMaxHp, this refills hp to the new maximum.
        D_Unit.hp = D_Unit.maxHp;
        SetBarMax(D_Unit.team == 0 ? heroHp_Bar[D_Unit.vIdx] : D_Unit.team == -1 ? soulHp_Bar[D_Unit.vIdx] : monHp_Bar[D_Unit.vIdx], BarMaxCom(D_Unit.maxHp));

        SetHpBarCur(D_Unit.team == 0 ? heroHp_Bar[D_Unit.vIdx] : D_Unit.team == -1 ? soulHp_Bar[D_Unit.vIdx] : monHp_Bar[D_Unit.vIdx], BarCurCom(D_Unit.maxHp, D_Unit.hp), D_Unit.shield > 0);

        if (D_Unit.team == 0 && D_Unit.no == 1) {
            SetBarMax(creatureHp_Bar[0], BarMaxCom(CD__hero[0].maxHp));
            HpTxtBarSet(0);
        }
    }

    private void CreatureMaxHp(CreatureData D_Unit) {
        long hpTemp;
        if (D_Unit.team == 0) {
            hpTemp = HeroMaxHpCom(D_Unit);
        } else if (D_Unit.team == -1) {
            hpTemp = SoulmonMaxHpCom(D_Unit);
        } else {
            hpTemp = MonMaxHpCom(D_Unit);
        }

        // Current hp is kept, so it can end up above a lowered maximum.
        D_Unit.maxHp = hpTemp;
        SetBarMax(D_Unit.team == 0 ? heroHp_Bar[D_Unit.vIdx] : D_Unit.team == -1 ? soulHp_Bar[D_Unit.vIdx] : monHp_Bar[D_Unit.vIdx], BarMaxCom(D_Unit.maxHp));

        SetHpBarCur(D_Unit.team == 0 ? heroHp_Bar[D_Unit.vIdx] : D_Unit.team == -1 ? soulHp_Bar[D_Unit.vIdx] : monHp_Bar[D_Unit.vIdx], BarCurCom(D_Unit.maxHp, D_Unit.hp), D_Unit.shield > 0);

        if (D_Unit.team == 0 && D_Unit.no == 1) {
            SetBarMax(creatureHp_Bar[0], BarMaxCom(CD__hero[0].maxHp));
            HpTxtBarSet(0);
        }
    }

    private long HeroMaxHpCom(CreatureData D_Unit) {
        long heroHpTemp = HeroHpRateCom(D_Unit.no);
        // While powerup 3 is running, powerUpValueInit[3] + (powerupLv[3] - 1) points are added to
        // the percentage. Example: rate 100, init 10, level 3 gives 112% of the base.
        return SoulHpCom_Hero() * (heroHpTemp + (powerupEndTime[3] > 0 ? (DB.powerUpValueInit[3] + (powerupLv[3] - 1)) : 0)) / 100;
    }

    private long SoulHpCom_Hero() {
        return LvRptCom_Long(1000L, 2, TotalSoulCollectorLvCom() - 1, 50L);
    }

    private long SoulmonMaxHpCom(CreatureData D_Unit) {
        return SoulHpCom_Soulmon() * DC.soulHpRate[D_Unit.no] / 100;
    }

    private long SoulHpCom_Soulmon() {
        return LvRptCom_Long(1000L, 2, TotalSoulCollectorLvCom() - 1, 50L);
    }

    private long MonMaxHpCom(CreatureData D_Unit) {
        long monHpTemp = (long) SoulHpCom_Monster(MonLvCom(D_Unit.floor));
        if (dunCurNo == 1 && dunDayMode) {
            // Dungeon 1 in day mode uses 80%. The division comes first, so the result is truncated
            // to a multiple of 8: 1234 becomes 984.
            monHpTemp = (monHpTemp / 10) * 8;
        }

        if (StageOn() && D_Unit.vIdx == bossIdx) {
            // The stage boss gets 4x, applied before the per-monster rate.
            monHpTemp *= 4;
        }
        return monHpTemp * DC.monHpRate[D_Unit.no] / 100;
    }

    private long SoulHpCom_Monster(int dMonLv) {
        return LvRptCom_Long(1000L, 2, dMonLv, 50L);
    }

    private int MonLvCom(int dFloorNo) { // 스테이지면 고정 레벨, 아니면 던전 기본 레벨 + 층 기준 증가
        int tempLv;
        if (StageOn()) {
            tempLv = DS.StageMonLv[dunCurNo][stageCurNo];
        } else if (dunDayMode || dFloorNo <= 10) {
            // Gains one level per 10 floors in day mode, or per 3 floors otherwise. Example: floor
            // 7 gives +2. Floor 0 or below adds nothing.
            tempLv = DB.dunInitHpLv[dunCurNo] + (dFloorNo > 0 ? (dFloorNo - 1) / (dunDayMode ? 10 : 3) : 0);
        } else {
            // Past floor 10 the bonus is 10 per floor, so floor 11 adds 100 where floor 10 added
            // 3.
            tempLv = DB.dunInitHpLv[dunCurNo] + ((dFloorNo - 1) / 1 * 10);
        }
        // Never returns a negative level, even if the table holds one.
        return Math.max(tempLv, 0);
    }

    private int HeroHpRateCom(int heroNo) {
        return DC.heroHpRate[heroNo] + heroHpPlusRate[heroNo];
    }

    private void HerosMaxHpSet() {
        for (int i = 0; i < 4; i++) {
            // A slot with no <= 0 is empty and is skipped.
            if (CD__hero[i].no > 0) CreatureMaxHp(CD__hero[i]);
        }
    }

    int[] heroHpPlusRate, powerupLv;
    long[] powerupEndTime;

    //*--------------------------일반 영역: 재화, 아이템-----------------------------*//

    // 돈 추가
    long soulMoney, cumulativeMoney;
    TextView money_Txtv;

    private void MoneyAdd(long dMoneyCount, boolean dForgeUpdate) {
        soulMoney = MaxLmtAddCom_Long(soulMoney, dMoneyCount);
        // The lifetime total only counts gains, so spending never lowers it.
        if (dMoneyCount > 0) {
            cumulativeMoney = MaxLmtAddCom_Long(cumulativeMoney, dMoneyCount);
        }
        SetT_HTxt(money_Txtv, ValueOutput(soulMoney, 3));

        if (dForgeUpdate && scene[1] == 1 && scene[2] == 11) {
            if (ForgeItemReady()) ForgeItemDetails();
        }
    }

    // 젬 추가
    int soulGem, getGemAdReward;
    TextView gem_Txtv;

    private void GemAdd(int dGemCount) {
        soulGem = MaxLmtAddCom_Int(soulGem, dGemCount);
        SetT_HTxt(gem_Txtv, ValueOutput(soulGem, 1));

        // Only gains animate, play the sound and save. The animation and sound are held back while
        // getGemAdReward is nonzero.
        if (dGemCount > 0) {
            if (getGemAdReward == 0) {
                GemBtnAni();
                SoundPlay(jingleSP, getSoundNo, 0.375F);
            }
            DataSave();
        }
    }

    // 토큰 주머니 추가
    int tokenMaxNum; // 소환 토큰 관련 변수

    private void TokenPocketAdd(int dTokenCount) {
        tokenMaxNum = MaxLmtAddCom_Int(tokenMaxNum, dTokenCount);

        // Each branch plays the sound exactly once. The early return stops a second play.
        if (scene[1] == 1 && scene[2] == 3 && categoryNo <= 1) {
            TokenTxtUpdate_Token(0);
            SoundPlay(jingleSP, getSoundNo, 0.375F);
            return;
        } else if (scene[1] == 1 && scene[2] == 12) {
            TokenTxtUpdate_Token(5);
        }
        SoundPlay(jingleSP, getSoundNo, 0.375F);
    }

    // 마나 추가 함수
    int soulMp;
    TextView soulMp_Txtv;
    boolean touchActOn;

    private void MpAdd(int dMp) {
        soulMp = MaxLmtAddCom_Int(soulMp, dMp);

        // Reaching full MP enables the touch action and resets warningCount.
        if (soulMp >= MaxMpCom()) {
            touchActOn = true;
            warningCount = 0;

            soulMp = MaxMpCom();
            SetT_Color(soulMp_Txtv, -1);
        } else if (soulMp < 0) {
            soulMp = 0;
        }
        MpTxtBarSet();
    }

    // 티켓 추가 함수
    int soulTicket, throwInt, throw2Int;
    long newTicketTime;

    private void TicketAdd(int dTicket) {
        soulTicket = MaxLmtAddCom_Int(soulTicket, dTicket);

        if (soulTicket >= 20) {
            soulTicket = 20;
        } else if (soulTicket < 0) {
            soulTicket = 0;
        }

        // The refill timer stops at 20 tickets. It restarts at 1800000 ms (30 minutes) only when
        // no countdown is already running.
        if (soulTicket == 20) {
            newTicketTime = 0;
        } else if (newTicketTime == 0) {
            newTicketTime = 1800000L;
        }

        if (scene[1] == 1 && scene[2] == 18) {
            SetT_Txt(menuTopBtn_Txtv[8], soulTicket + "/20");

            SetT_Txt(menuTopBtn_Txtv[12], "+" + TimeOutput(newTicketTime, 2));
            SetV_Visible(menuTopBtn_Txtv[12], newTicketTime > 0);
            // The count label moves up 4 units when the timer text is hidden.
            SetV_Y(menuTopBtn_Txtv[8], Coor_Y((newTicketTime > 0 ? 247.5F : 243.5F) + 20.0F));

            SetT_Txt(menuTopBtn_Txtv[3], DS.StageTicketNum[throwInt][throw2Int] + " (" + soulTicket + ")");
        } else if (scene[1] == 1 && scene[2] == 21) {
            // The stage number packs the dungeon as thousands. Example: 2005 reads [2][5].
            SetT_Txt(menuTopBtn_Txtv[9], DS.StageTicketNum[CurStageNoCom() / 1000][CurStageNoCom() % 1000] + " (" + soulTicket + ")");
        }
    }

    // 소울 조각 추가
    ProgressBar curOrb_bar, curShard_bar;

    private void OrbAdd(int dKind, int dCount, boolean dForgeUpdate) {
        // Only gains count toward requests, and none count while that quest screen is open.
        if (dCount > 0 && (scene[1] != 1 || scene[2] != 3 || categoryNo != 1)) {
            RequestClearCheck(1, dKind, dCount);
        }

        // A stock already above its cap only accepts decreases. Gains are ignored, and the stock
        // is never trimmed to the cap.
        if (soulOrbs[dKind] > OrbMaxCom(dKind)) {
            if (dCount < 0) {
                soulOrbs[dKind] = MaxLmtAddCom_Int(soulOrbs[dKind], dCount);
            }
        } else {
            soulOrbs[dKind] = MaxLmtCom(MaxLmtAddCom_Int(soulOrbs[dKind], dCount), OrbMaxCom(dKind));

            // The quick-forge button shows only when the stock lands exactly on the cap.
            if (soulOrbs[dKind] == OrbMaxCom(dKind)) { // 빠른 제작
                QuickForgeBtnSet(1, dKind);
            }
        }

        // Orbs and shards share this flag.
        if (!soulOrbOn[dKind] && dCount > 0) {
            soulOrbOn[dKind] = true;
        }

        if (scene[1] == 1 && scene[2] == 2 && categoryNo == 3 && selectNo[0] == 2) {
            StatsPocketTxtUpdate_Orb(dKind);
        } else if (scene[1] == 1 && scene[2] == 3 && categoryNo == 1) {
            RptQstTxtUpdate_Orb(dKind);
        }

        if (dForgeUpdate && scene[1] == 0 && scene[2] == 3) {
            BottomSoulsTxtUpdate_Item(dKind);
            // The bar always shows the current dungeon's kind, not dKind.
            SetBarCur(curOrb_bar, BarCurCom(OrbMaxCom(dunCurNo), soulOrbs[dunCurNo]));
            return;
        } else if (dForgeUpdate && scene[1] == 1 && scene[2] == 11) { // 아이템 제작 정보 업데이트
            if (ForgeItemReady()) ForgeItemDetails();
        }

        SetBarCur(curOrb_bar, BarCurCom(OrbMaxCom(dunCurNo), soulOrbs[dunCurNo]));
    }

    private int OrbMaxCom(int dKind) {
        // The pocket is limited to 900, so the cap is at most 1000.
        return 100 + soulOrbPocket[dKind];
    }

    private void OrbPocketAdd(int dKind, int dCount) {
        // Same over-cap rule as the stock: only decreases apply above 900.
        if (soulOrbPocket[dKind] > 900) {
            if (dCount < 0) {
                soulOrbPocket[dKind] = MaxLmtAddCom_Int(soulOrbPocket[dKind], dCount);
                CurDunOrbSet();
            }
        } else {
            soulOrbPocket[dKind] = MaxLmtCom(MaxLmtAddCom_Int(soulOrbPocket[dKind], dCount), 900);
            CurDunOrbSet();
        }
    }

    private void RptQstTxtUpdate_Orb(int dKind) {
        for (int i = 0; i < 4; i++) {
            if (RptQstTypeCom(i) == 1 && RptQstNoCom(i) == dKind) {
                // Each quest row uses 6 text views, and index 2 holds the count. It turns red
                // while short.
                SetT_HTxt(menuScrollItem_Txtv[i * 6 + 2], ValueOutput(CurMatCom(RptQstTypeCom(i), RptQstNoCom(i)), 2) + "<br>" + "/" + ValueOutput(RptQstNumCom(i), 2));

                SetT_Color(menuScrollItem_Txtv[i * 6 + 2],
                        RGBHex(CurMatCom(1, RptQstNoCom(i)) >= RptQstNumCom(i) ? "#342e29" : "#cc2200"));
            }
        }
    }

    private void StatsPocketTxtUpdate_Orb(int dKind) {
        for (int i = 0; i < 40; i++) {
            // Only 40 slots are scanned. Kinds run from 1 to soulKindNum - 1.
            if (menuItemNo[i] > 0 && menuItemNo[i] < DI.soulKindNum && menuItemNo[i] == dKind) {
                SetT_Txt(menuScrollItem_Txtv[i], "" + soulOrbs[dKind]); // 개수 텍스트.
            }
        }
    }

    private void ShardAdd(int dKind, int dCount, boolean dForgeUpdate) {
        if (dCount > 0 && (scene[1] != 1 || scene[2] != 3 || categoryNo != 1)) {
            RequestClearCheck(2, dKind, dCount);
        }

        if (soulShards[dKind] > ShardMaxCom(dKind)) {
            if (dCount < 0) {
                soulShards[dKind] = MaxLmtAddCom_Int(soulShards[dKind], dCount);
            }
        } else {
            soulShards[dKind] = MaxLmtCom(MaxLmtAddCom_Int(soulShards[dKind], dCount), ShardMaxCom(dKind));

            if (soulShards[dKind] == ShardMaxCom(dKind)) {
                QuickForgeBtnSet(2, dKind);
            }
        }

        if (!soulOrbOn[dKind] && dCount > 0) {
            soulOrbOn[dKind] = true;
        }

        if (scene[1] == 1 && scene[2] == 2 && categoryNo == 3 && selectNo[0] == 2) {
            StatsPocketTxtUpdate_Shard(dKind);
        } else if (scene[1] == 1 && scene[2] == 3 && categoryNo == 1) {
            RptQstTxtUpdate_Shard(dKind);
        }

        if (dForgeUpdate && scene[1] == 0 && scene[2] == 3) {
            BottomSoulsTxtUpdate_Item(dKind);
            SetBarCur(curShard_bar, BarCurCom(ShardMaxCom(dunCurNo), soulShards[dunCurNo]));
            return;
        } else if (dForgeUpdate && scene[1] == 1 && scene[2] == 11) { // 아이템 제작 정보 업데이트
            if (ForgeItemReady()) ForgeItemDetails();
        }

        SetBarCur(curShard_bar, BarCurCom(ShardMaxCom(dunCurNo), soulShards[dunCurNo]));
    }

    private int ShardMaxCom(int dKind) {
        // Example: pot level 2 and celadon level 1 give 100 + 40 + 100 = 240.
        return 100 + (20 * soulPotLv[dKind]) + (100 * soulCeladonLv[dKind]);
    }

    // 소환 애완 레벨
    int summonLevel;

}

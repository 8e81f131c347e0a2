package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity
        implements View.OnTouchListener {

    // ** 데이터베이스
    CreatureData[]          CD__hero;       // 용사 용
    CreatureData[]          CD__soul;       // 소울몬 용
    Database_Main           DB;
    Database_Creature       DC;            // 몬스터 데이터베이스
    Database_Item           DI;            // 아이템 데이터베이스

    int autoSoulNo;
    int autoSoulNum;
    boolean autoSoulSelectOn;

    // ** 하단 바 관련
    ImageView[] bottomItemBtn_Imgv;
    TextView[] bottomItemBtn_Txtv;
    int[] bottomItemNo;
    ProgressBar[] bottomItem_Bar;
    ImageView[] bottomItem_Imgv;
    TextView[] bottomItem_Txtv;
    FrameLayout bottomScrollLayout;
    ImageView[] bottomTopItemBtn_Imgv;
    ImageView[] bottomTopItem_Imgv;
    TextView[] bottomTopItem_Txtv;
    ImageView bottom_Scroll_Imgv;
    int categoryNo;
    int dunCurNo;
    int[] dunLv;

    // ** SoundPool 관련
    SoundPool effSP;
    int[] effSoundNo;

    int[] heroHpPlusRate;
    int[] heroState;
    int[] heroWpnPlusRate;
    long[] herosStamina;
    long[] merGapTime;
    long[] merTime;
    int[] orbToShards;
    int powerCurLv;
    long[] powerupEndTime;
    int[] powerupLv;
    int[] selectNo;
    int[] soulOrbs;
    int tempHeroHpPlusRate;
    int tempHeroWpnPlusRate;

    // 하단 슬롯의 소울 오브를 모두 조각으로 정제. 하나도 정제하지 못하면 알림 표시
    private boolean SoulAllRefineClick() {
        boolean refined = false;
        boolean result = true;
        // Visits all 20 bottom slots. A slot counts only when SoulGenReady accepts its soul, and a
        // soul holds at most 20 refined shards.
        for (int slot = 0; slot < 20; slot++) {
            if (SoulGenReady(this.bottomItemNo[slot])) {
                int soulNo = this.bottomItemNo[slot];
                if (this.orbToShards[soulNo] < 20 && this.soulOrbs[soulNo] > 0) {
                    int amount;
                    // When selectNo[0] is 1, one orb is refined per soul. Otherwise MaxLmtCom
                    // combines the orbs held with the room left under 20. For example, 17 refined
                    // shards leave room for 3.
                    if (selectNo[0] == 1) {
                        amount = 1;
                    } else {
                        amount = MaxLmtCom(this.soulOrbs[soulNo], 20 - this.orbToShards[soulNo]);
                    }
                    this.orbToShards[soulNo] += amount;
                    // The negative amount takes the refined orbs out of the soul's stock. The
                    // shard count has already been raised first.
                    OrbAdd(soulNo, -amount, true);
                    BottomSoulsTxtUpdate_Btn(this.bottomItemNo[slot]);
                    QstGudScoreSet(11, amount, true);
                    refined = true;
                }
            }
        }
        // The method returns true whenever at least one soul was refined. Only the nothing-refined
        // path returns the SoundPlay result and shows the alarm.
        if (!refined) {
            result = SoundPlay(effSP, effSoundNo[1], 0.75F);
            AlarmOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
        }
        return result;
    }

    private void AutoSoulSelectClick() {
        // Switches to category 0 first, so the auto-select frame and orb count it updates are the
        // ones on screen.
        if (categoryNo != 0) {
            BottomSoulsCategoryChange(0);
        }
        AutoSoulSelect(true);
    }

    // 자동 소울몬 선택 토글. 끌 때 reset이 true면 선택 정보 초기화
    private void AutoSoulSelect(boolean reset) {
        // Toggles on every call. The reset and the quest 44 score happen only on the call that
        // turns auto-select off with reset true.
        autoSoulSelectOn = !autoSoulSelectOn;
        SetI_Bmp(bottomTopItemBtn_Imgv[3], autoSoulSelectOn ? R.drawable.s2_automonunlock : R.drawable.s2_automonlock);
        if (!autoSoulSelectOn && reset) {
            autoSoulNo = 0;
            autoSoulNum = 0;
            SetI_Bmp(bottomTopItem_Imgv[0], R.drawable.s2_frameunknown);
            // autoSoulNum has just been set to 0, so this always shows the zero-count image.
            SetI_Bmp(bottomTopItem_Imgv[1], DC.soulOrbNumImg[autoSoulNum]);
            QstGudScoreSet(44, 1, true);
        }
        CaryFingerSet();
    }

    private void BottomDungeonScrollSet() {
        // Dungeon 0 is never listed, so the scroll height counts dunKindNum - 1 rows of 90 units.
        // That height is reserved even when fewer dungeons match the mode.
        SetS_Height(bottomScrollLayout, bottom_Scroll_Imgv, Size_Y((DB.dunKindNum - 1) * 90));
        int slot = 0;
        int curSlot = 0;
        for (int dunNo = 1; dunNo < DB.dunKindNum; dunNo++) {
            // Only dungeons whose mode equals selectNo[0] get a row. Rows are packed from slot 0,
            // so slot numbers differ from dungeon numbers.
            if (selectNo[0] == DB.dunMode[dunNo]) {
                bottomItemNo[slot] = dunNo;
                // Rows are 90 units apart. In slot 2, rowY is 180, the image sits at 172, the text
                // at 197 and the button at 192.
                int rowY = slot * 90;
                SetV_XY(this.bottomItem_Imgv[slot], 0.0F, Coor_Y(rowY - 8));
                SetI_BmpV(this.bottomItem_Imgv[slot], dunLv[dunNo] >= 1 ? DB.bottomDunItemImg[dunNo] : R.drawable.s2_herounknown);
                SetV_XY(bottomItem_Txtv[slot], Coor_X(87.5F), Coor_Y(rowY + 17));
                SetT_FSCG(bottomItem_Txtv[slot], 0, 18.0F, -1, 11);
                SetV_Visible(bottomItem_Txtv[slot], true);
                SetV_WHXY(bottomItemBtn_Imgv[slot], Size_X(150.0F), Size_Y(60.0F), Coor_X(310.0F), Coor_Y(rowY + 12));
                SetI_BmpVisible(bottomItemBtn_Imgv[slot],
                        dunCurNo == dunNo ? R.drawable.s2_detailsherebtn : R.drawable.s2_bottombardetailsbtn,
                        dunLv[dunNo] >= 1);
                SetV_WHXYV(bottomItemBtn_Txtv[slot], Size_X(126.0F), Size_Y(20.0F), Coor_X(328.0F), Coor_Y(rowY + 53));
                SetT_FSCG(bottomItemBtn_Txtv[slot], 0, 14.0F, -1, 12);
                SetT_HTxt(bottomItemBtn_Txtv[slot], dunLv[dunNo] >= 1 ? SetStr(R.string.dunselect) : "");
                BottomDungeonsTxtSet(slot);
                ProgressBar bar = bottomItem_Bar[slot];
                float barX = Coor_X(318.0F) - Coor_Y(26.0F);
                // rowY is shifted by 20 only for the bar. In slot 2 the bar's y becomes 200 + 4 +
                // 14.75 = 218.75.
                rowY += 20;
                SetV_XY(bar, barX, Coor_Y(rowY + 4 + 14.75F));
                SetBarMax(bottomItem_Bar[slot], BarMaxCom(DB.merMaxTime[dunNo]));
                SetBarCur(bottomItem_Bar[slot], BarCurCom(DB.merMaxTime[dunNo], merTime[dunNo]));
                // The details button needs dungeon level 1, but the dispatch bar appears only from
                // level 2.
                SetV_Visible(bottomItem_Bar[slot], dunLv[dunNo] >= 2);
                if (dunCurNo == dunNo) {
                    curSlot = slot;
                }
                slot++;
                // Only 20 item views exist, so any further matching dungeons are not shown.
                if (slot == 20) {
                    break;
                }
            }
        }
        // 현재 던전 위치 표시
        SetV_WHXYV(this.bottomItem_Imgv[23], Size_X(170.0F), Size_Y(60.0F), Coor_X(300.0F), Coor_Y(curSlot * 90 + 12));
        SelectAni(this.bottomItem_Imgv[23], 1);
    }

    private void BottomPowerUpInfoTxtSet() {
        SetT_HTxt(bottomTopItem_Txtv[0],
                "<font color=\"#ffd040\">" + SetStr(R.string.power) + "</font><br>* <font color=\"#82ddff\">P</font>"
                + SetStr(R.string.en_level) + powerCurLv + "<br>* <font color=\"#82ddff\">P</font>P : " + RemainingPP());
    }

    private void BottomHeroInfoTxtSet() {
        SetT_HTxt(bottomTopItem_Txtv[0],
                CD__hero[1].no > 0
                ? "&lt;<font color=\"" + DB.gradeColor[DC.heroGrade[CD__hero[1].no]] + "\">T"
                + DC.heroTier[CD__hero[1].no] + "</font>&gt;" : "&lt;<font color=\"#82ddff\">\u00ab</font>&gt;");
        SetT_HTxt(bottomTopItem_Txtv[1],
                CD__hero[2].no > 0
                ? "&lt;<font color=\"" + DB.gradeColor[DC.heroGrade[CD__hero[2].no]] + "\">T"
                + DC.heroTier[CD__hero[2].no] + "</font>&gt;" : "&lt;<font color=\"#82ddff\">\u00ab</font>&gt;");
        SetT_HTxt(bottomTopItem_Txtv[2],
                CD__hero[3].no > 0
                ? "&lt;<font color=\"" + DB.gradeColor[DC.heroGrade[CD__hero[3].no]] + "\">T"
                + DC.heroTier[CD__hero[3].no] + "</font>&gt;" : "&lt;<font color=\"#82ddff\">\u00ab</font>&gt;");
        String heroStr = SetStr(R.string.hero);
        int heroNum = CurHerosNumCom();
        SetT_HTxt(bottomTopItem_Txtv[3],
                "<font color=\"#ffd040\">" + heroStr + "</font><br>* " + heroNum + " <font color=\"#82ddff\">/ 4</font>");
    }

    private void BottomSoulInfoTxtSet() {
        String soulStr = SetStr(R.string.soulmon);
        int soulNum = CurSoulsNumCom();
        SetT_HTxt(bottomTopItem_Txtv[0],
                "<font color=\"#ffd040\">" + soulStr + "</font><br>* " + soulNum + " <font color=\"#82ddff\">/ 4</font>");
    }

    private void BottomSoulOrbShardTxtSet() {
        if (categoryNo == 0) {
            SetT_Txt(bottomTopItem_Txtv[1], selectNo[0] + " -> " + selectNo[0]);
        } else {
            SetT_Txt(bottomTopItem_Txtv[1], "1 -> " + 2);
        }
    }

    private void BottomDunInfoTxtSet() {
        SetT_HTxt(bottomTopItem_Txtv[0],
                "<font color=\"#ffd040\">" + SetStr(DB.dunNameTxt[categoryNo]) + "</font><br>* "
                + SetStr(R.string.dispatch) + "<br>[ "
                + (dunLv[categoryNo] >= 2 ? BottomDispatchStateOutput(categoryNo)
                : SetStr(R.string.req) + " : " + DunLvOutput_Color(2)) + " ]");
    }

    private void BottomDunTopBtnSet() {
        // The button is hidden below level 1, and level 1 shows the locked image and text.
        SetI_BmpVisible(bottomTopItemBtn_Imgv[2], dunLv[categoryNo] <= 1 ? R.drawable.s2_nobtn : R.drawable.s2_dunherobtn,
                dunLv[categoryNo] >= 1);
        SetT_HTxt(bottomTopItem_Txtv[3],
                dunLv[categoryNo] <= 1 ? "<font color=\"#999999\">" + SetStr(R.string.en_locked) + "</font>"
                : SetStr(R.string.dispatch));
        MerSendBtnSet(categoryNo);
    }

    // 파견 상태 문구: 진행 중 남은 시간, 완료, 준비, 용사 배치 수
    private String BottomDispatchStateOutput(int dunNo) {
        // The order matters. A running dispatch shows its time first, then a finished one shows
        // clear, then a full team shows ready. For a running dispatch with max 60000 and merTime
        // 59500, the time passed to TimeOutput is 1500.
        if (merGapTime[dunNo] > 0L) {
            return SetStr(R.string.en_time) + " : <font color=\"#82ddff\">"
                    + TimeOutput(DB.merMaxTime[dunNo] - merTime[dunNo] + 1000L, 2) + "</font>";
        }
        if (merTime[dunNo] == DB.merMaxTime[dunNo]) {
            return SetStr(R.string.en_clear);
        }
        // Ready needs exactly 3 heroes placed. The material line is added only when the mercenary
        // count is above 0.
        if (DisposeHeroNumCom(dunNo) == 3) {
            int mercenaryNum = DunMercenaryNumCom(dunNo);
            String readyStr = SetStr(R.string.en_ready);
            String matStr;
            if (mercenaryNum > 0) {
                String materialStr = SetStr(R.string.mat_erial);
                matStr = " <font color=\"#ffd040\">|</font> <small>" + materialStr + " : <font color=\"#c599ff\">"
                        + MatOutput(0, 1, mercenaryNum, 0) + "</font></small>";
            } else {
                matStr = "";
            }
            return readyStr + matStr;
        }
        return SetStr(R.string.hero) + " : " + DisposeHeroNumCom(dunNo) + " <font color=\"#82ddff\">/ 3</font>";
    }

    private int CurHerosNumCom() {
        int count = 0;
        for (int slot = 0; slot < 4; slot++) {
            if (CD__hero[slot].no > 0) {
                count++;
            }
        }
        return count;
    }

    private int CurSoulsNumCom() {
        int count = 0;
        // Counts filled soul slots among all 20, whatever the "/ 4" label shows.
        for (int slot = 0; slot < 20; slot++) {
            if (CD__soul[slot].no > 0) {
                count++;
            }
        }
        return count;
    }

    private void BottomPowerUpTxtSet(int no) {
        boolean ready = true;
        if (DB.powerUpBuff[no]) {
            if (no == 1) {
                // 1번 버프는 수치를 50으로 나눠 표시
                SetT_HTxt(bottomItem_Txtv[no],
                        "<font color=\"#ffd040\">" + SetStr(DB.bottomPowerUpItemTxt[no]) + "</font><br>"
                        + SetStr(R.string.en_time) + " : " + TimeOutput(60000L, 2) + " ~ "
                        + TimeOutput(300000L, 2) + "<br>" + SetStr(DB.bottomPowerUpItemTxt2[no])
                        + DB.bottomPowerUpItemTxt3[no] + BuffPowerCom(no) / 50.0F + DB.bottomPowerUpItemTxt4[no]);
            } else {
                SetT_HTxt(bottomItem_Txtv[no],
                        "<font color=\"#ffd040\">" + SetStr(DB.bottomPowerUpItemTxt[no]) + "</font><br>"
                        + SetStr(R.string.en_time) + " : " + TimeOutput(60000L, 2) + " ~ "
                        + TimeOutput(300000L, 2) + "<br>" + SetStr(DB.bottomPowerUpItemTxt2[no])
                        + DB.bottomPowerUpItemTxt3[no] + BuffPowerCom(no) + DB.bottomPowerUpItemTxt4[no]);
            }
            PowerUpBuffBtnSet_Txt(no);
            // A buff counts as ready only when no end time is pending.
            ready = powerupEndTime[no] == 0L;
        } else {
            String btnStr = "";
            if (no == 4) {
                ready = HitUpReady();
                SetT_HTxt(bottomItem_Txtv[no],
                        "<font color=\"#ffd040\">" + SetStr(DB.bottomPowerUpItemTxt[no]) + "</font><br>"
                        + SetStr(R.string.en_level) + powerupLv[no] + "<br>" + SetStr(DB.bottomPowerUpItemTxt2[no])
                        + DB.bottomPowerUpItemTxt3[no] + RateOutput((powerupLv[no] - 1) * DB.powerUpValueUp[no]));
                // At max level the button text stays empty.
                if (!PowerUpMaxLevel(no)) {
                    if (ready) {
                        btnStr = "-" + PowerUpPriceCom(no) + " G";
                    } else {
                        btnStr = SetStr(R.string.req) + " : <font color=\"#82ddff\">P</font>" + SetStr(R.string.en_level)
                                + (powerCurLv + 1);
                    }
                }
                SetT_HTxt(bottomItemBtn_Txtv[no], btnStr);
            } else if (no == 5) {
                ready = ElevatorUpReady();
                SetT_HTxt(bottomItem_Txtv[no],
                        "<font color=\"#ffd040\">" + SetStr(DB.bottomPowerUpItemTxt[no]) + "</font><br>"
                        + SetStr(R.string.en_level) + powerupLv[no] + "<br>" + DB.bottomPowerUpItemTxt3[no]
                        + ((powerupLv[no] - 1) * 10 + 1) + DB.bottomPowerUpItemTxt4[no]);
                if (!PowerUpMaxLevel(5)) {
                    if (ready) {
                        btnStr = "-" + PowerUpPriceCom(no) + " G";
                    } else {
                        btnStr = SetStr(R.string.req) + " : <font color=\"#82ddff\">P</font>" + SetStr(R.string.en_level)
                                + (powerCurLv + 1);
                    }
                }
                SetT_HTxt(bottomItemBtn_Txtv[no], btnStr);
            } else if (no == 6) {
                ready = DefUpReady();
                SetT_HTxt(bottomItem_Txtv[no],
                        "<font color=\"#ffd040\">" + SetStr(DB.bottomPowerUpItemTxt[no]) + "</font><br>"
                        + SetStr(R.string.en_level) + powerupLv[no] + "<br>"
                        + SetStr(DB.bottomPowerUpItemTxt2[no]) + DB.bottomPowerUpItemTxt3[no]
                        + (powerupLv[no] - 1) * DB.powerUpValueUp[no]);
                if (!PowerUpMaxLevel(no)) {
                    if (ready) {
                        btnStr = "-" + PowerUpPriceCom(no) + " G";
                    } else {
                        btnStr = SetStr(R.string.req) + " : <font color=\"#82ddff\">P</font>"
                                + SetStr(R.string.en_level) + (powerCurLv + 1);
                    }
                }
                SetT_HTxt(bottomItemBtn_Txtv[no], btnStr);
            } else if (no >= 7 && no <= 10) {
                // 7~10번은 PP로 올리며 버튼은 7번 하나를 같이 사용
                ready = RemainingPP() > 0;
                SetT_HTxt(bottomItem_Txtv[no],
                        "<font color=\"#ffd040\">" + SetStr(DB.bottomPowerUpItemTxt[no]) + "</font><br>"
                        + SetStr(R.string.en_level) + powerupLv[no] + "<br>"
                        + SetStr(DB.bottomPowerUpItemTxt2[no]) + DB.bottomPowerUpItemTxt3[no]
                        + (powerupLv[no] - 1) * DB.powerUpValueUp[no] + DB.bottomPowerUpItemTxt4[no]);
                SetT_HTxt(bottomItemBtn_Txtv[7],
                        !PowerUpMaxLevel(7) ? "-1 <font color=\"#82ddff\">P</font>P" : btnStr);
                // Reassigned so the color and size below apply to the shared button 7. The size
                // check also reads powerUpBuff[7].
                no = 7;
            }
        }
        SetT_Color(bottomItemBtn_Txtv[no], ready ? -1 : RGBHex("#ff8080"));
        // A not-ready button on a non-buff item uses the smaller 14 size so its longer requirement
        // text fits.
        SetT_Size(bottomItemBtn_Txtv[no], !ready && !DB.powerUpBuff[no] ? 14.0F : 16.0F);
    }

    private void BottomHerosImgTxtSet(int slot) {
        BottomHerosTxtSet_Item(slot);
        BottomHerosBtnSet(slot);
    }

    private void BottomHerosTxtSet_Item(int slot) {
        int heroNo = bottomItemNo[slot];
        SetT_HTxt(bottomItem_Txtv[slot],
                "<font color=\"#ffd040\">" + SetStr(DC.bottomHeroItemTxt[heroNo]) + "</font><br>"
                + HeroHpPlusOutput_Color(heroNo, true) + "<br>"
                + HeroWpnPlusOutput_Color(heroNo, true)
                + (herosStamina[heroNo] == 0L ? " <font color=\"#ff8080\">(-80)</font>" : ""));
    }

    // longText가 true면 긴 이름, false면 약어로 표시
    private String HeroWpnPlusOutput_Color(int heroNo, boolean longText) {
        return (longText ? SetStr(R.string.en_atkp) : "A%") + " : " + DC.heroWpnAtkRate[heroNo]
                + (heroWpnPlusRate[heroNo] > 0
                ? "<font color=\"#82ddff\">" + (longText ? " + " : "+") + heroWpnPlusRate[heroNo] + "</font>" : "");
    }

    private String TempWpnPlusOutput_Color(int heroNo, boolean longText) {
        return (longText ? SetStr(R.string.en_atkp) : "A%") + " : " + DC.heroWpnAtkRate[heroNo]
                + (tempHeroWpnPlusRate > 0
                ? "<font color=\"#82ddff\">" + (longText ? " + " : "+") + tempHeroWpnPlusRate + "</font>" : "");
    }

    private String HeroHpPlusOutput_Color(int heroNo, boolean longText) {
        return (longText ? SetStr(R.string.en_hpp) : "H%") + " : " + DC.heroHpRate[heroNo]
                + (heroHpPlusRate[heroNo] > 0
                ? "<font color=\"#82ddff\">" + (longText ? " + " : "+") + heroHpPlusRate[heroNo] + "</font>" : "");
    }

    private String TempHpPlusOutput_Color(int heroNo, boolean longText) {
        return (longText ? SetStr(R.string.en_hpp) : "H%") + " : " + DC.heroHpRate[heroNo]
                + (tempHeroHpPlusRate > 0
                ? "<font color=\"#82ddff\">" + (longText ? " + " : "+") + tempHeroHpPlusRate + "</font>" : "");
    }

    // 상태 3은 전투 중, 음수는 파견 중
    private void BottomHerosBtnSet(int slot) {
        // State 3 means the hero is in battle and gets a recall button, while any other positive
        // state gets summon. State 0 leaves the button as it was.
        int state = heroState[bottomItemNo[slot]];
        if (state > 0) {
            SetI_Bmp(bottomItemBtn_Imgv[slot], state == 3 ? R.drawable.s2_bottombarbattlebtn : R.drawable.s2_bottombarrestbtn);
            SetT_HTxt(bottomItemBtn_Txtv[slot], SetStr(state == 3 ? R.string.comeback : R.string.summon));
        } else if (state < 0) {
            SetI_Bmp(bottomItemBtn_Imgv[slot], R.drawable.s2_bottombardetailsbtn);
            SetT_HTxt(bottomItemBtn_Txtv[slot], SetStr(R.string.dispatchinfo));
        }
    }
}

package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Item DI;
    Database_Main DB;

    int selectNo[];
    TextView menuTopBtn_Txtv[];
    ImageView menuTopItem_Imgv[];
    ImageView menuTopBtn_Imgv[];
    ImageView menuScrollItem_Imgv[];

    int makeTimer, touchandholdTimer, categoryNo, mountSoundNo, soulGem;

    SoundPool effSP;
    int wpnLv[];
    int armLv[];
    int socoLv[];
    int menuItemNo[];

    /**
     * Toggles the powder and soul-gem boosts for the selected item. This only works in category 0,
     * with an item chosen and no make timer running. selectNo[2] holds both flags: the tens digit
     * is powder and the ones digit is gem, so 11 means both are on.
     */
    private void ForgePlusRateClick(int _i) {
        if (makeTimer <= 0) {
            if (categoryNo == 0 && selectNo[0] != 0) {
                if (_i == 0) {
                    // Turning powder on needs at least 4 owned, but turning it off (tens digit
                    // already 1) skips this check.
                    if (CurMatCom(8, DI.wpnDestroyPowder[selectNo[0]]) < 4 && selectNo[2] / 10 != 1) {
                        AlarmTxtOn_Menu("<font color=\"#ff8080\">" + SetStr(R.string.notmat) + "</font><br><small><small>" + CurMatCom(8, DI.wpnDestroyPowder[selectNo[0]]) + " / " + MatOutput(8, DI.wpnDestroyPowder[selectNo[0]], 4, 0) + "</small></small>", -1);
                    } else {
                        // Flips only the tens digit: 11 becomes 1, and 1 becomes 11. The gem digit
                        // is kept.
                        selectNo[2] = selectNo[2]/10 == 1 ? selectNo[2]-10 : selectNo[2]+10;
                        SetI_Bmp(menuTopBtn_Imgv[12], selectNo[2] / 10 == 1 ? DB.wpnTierPowderBtnImg[DI.wpnTier[selectNo[0]]][1] : DB.wpnTierPowderBtnImg[DI.wpnTier[selectNo[0]]][0]);
                        if (selectNo[2]/10 == 1) {
                            AlarmTxtOn_Menu(SetStr(R.string.successrate) + " " + SetStr(R.string.en_emoji_up) + "<br><small><small>" + CurMatCom(8, DI.wpnDestroyPowder[selectNo[0]]) + " / " + MatOutput(8, DI.wpnDestroyPowder[selectNo[0]], 4, 0) + "</small></small>",-1);
                        } else {
                            AlarmTxtOn_Menu(SetStr(R.string.successrate) + " " + SetStr(R.string.en_emoji_down) ,-1);
                        }
                    }
                } else if (_i == 1 || selectNo[2] %10 == 1) {
                    // Toggling the gem needs at least 4 soul gems, whichever way the flag is
                    // going.
                    if (soulGem < 4) {
                        AlarmTxtOn_Menu(SetStr(R.string.notmat), RGBHex("#ff8080"));
                    } else {
                        // Flips only the ones digit: 10 becomes 11, and 11 becomes 10. The powder
                        // digit is kept.
                        selectNo[2] = selectNo[2] % 10 == 1 ? selectNo[2] - 1 : selectNo[2] + 1;
                        SetI_Bmp(menuTopBtn_Imgv[13], selectNo[2] % 10 == 1 ? DB.wpnTierGemBtnImg[DI.wpnTier[selectNo[0]]][1] : DB.wpnTierGemBtnImg[DI.wpnTier[selectNo[0]]][0]);
                        if (selectNo[2]%10 == 1) {
                            AlarmTxtOn_Menu(SetStr(R.string.successrate) + " " + SetStr(R.string.en_emoji_up),-1);
                        } else {
                            AlarmTxtOn_Menu(SetStr(R.string.successrate) + " " + SetStr(R.string.en_emoji_down),-1);
                        }
                    }
                }
                ForgeItemDetails();
            }
        }
    }

    /**
     * Selects the tapped grid item for the current category. It returns the sound result when the
     * selection changes, and true otherwise, including while the make timer runs.
     */
    private boolean ForgeEquipClick(int _i) {
        boolean rtn = true;
        if (makeTimer <= 0) {
            if (categoryNo == 0) {
                if (selectNo[0] != menuItemNo[_i]) {
                    selectNo[0] = menuItemNo[_i];
                    // Moves the highlight onto a 4-column grid with 88 by 110 cells. For example,
                    // _i = 5 gives column 1, row 1, which is Coor_X(116), Coor_Y(120).
                    SetV_XY(menuScrollItem_Imgv[44], Coor_X(28 + ((_i % 4) * 88)), Coor_Y(10 + ((_i / 4) * 110)));
                    SetV_Visible(menuScrollItem_Imgv[44], true);
                    SetI_Bmp(menuTopItem_Imgv[2], DI.wpnFrmImg[selectNo[0]]);
                    // Shows the warning button when a failed forge would drop the level below
                    // zero.
                    SetI_Bmp(menuTopBtn_Imgv[11], wpnLv[selectNo[0]]+WpnFailedDowngradeCom(selectNo[0]) >= 0 ? R.drawable.s2_forgetalkbtn : R.drawable.s2_warntalkbtn);
                    SetI_BmpV(menuTopBtn_Imgv[12], DB.wpnTierPowderBtnImg[DI.wpnTier[selectNo[0]]][0]);
                    SetI_BmpV(menuTopBtn_Imgv[13], DB.wpnTierGemBtnImg[DI.wpnTier[selectNo[0]]][0]);
                    SetI_BmpV(menuTopItem_Imgv[12], DI.PowderFrmImg[DI.wpnDestroyPowder[selectNo[0]]]);
                    ForgeItemDetails();
                    View_FadeInForge(menuTopItem_Imgv[2]);
                    rtn = SoundPlay(effSP, mountSoundNo, 0.375F);
                    // A new weapon clears both boost flags, because they were paid for the
                    // previous item. The other categories only clear selectNo[3].
                    selectNo[2] = selectNo[3] = 0;
                }
                TalkSet(wpnLv[menuItemNo[_i]] < DI.wpnMaxLv[menuItemNo[_i]] ? (WpnMatReady(selectNo[0]) ? SetStr(R.string.makeequip) : SetStr(R.string.notmat)) : SetStr(R.string.maxlevel));
            } else if (categoryNo == 1) {
                if (selectNo[0] != menuItemNo[_i]) {
                    selectNo[0] = menuItemNo[_i];
                    SetV_XY(menuScrollItem_Imgv[44], Coor_X(28 + ((_i % 4) * 88)), Coor_Y(10 + ((_i / 4) * 110)));
                    SetV_Visible(menuScrollItem_Imgv[44], true);
                    SetI_Bmp(menuTopItem_Imgv[2], DI.armFrmImg[selectNo[0]]);
                    SetI_Bmp(menuTopBtn_Imgv[11], armLv[selectNo[0]]+ArmFailedDowngradeCom(selectNo[0]) >= 0 ? R.drawable.s2_forgetalkbtn : R.drawable.s2_warntalkbtn);
                    ForgeItemDetails();
                    View_FadeInForge(menuTopItem_Imgv[2]);
                    rtn = SoundPlay(effSP, mountSoundNo, 0.375F);
                    selectNo[3] = 0;
                }
                TalkSet(armLv[menuItemNo[_i]] < DI.armMaxLv[menuItemNo[_i]] ? (ArmorMatReady(selectNo[0]) ? SetStr(R.string.makeequip) : SetStr(R.string.notmat)) : SetStr(R.string.maxlevel));
            } else if (categoryNo == 2) {
                if (selectNo[0] != menuItemNo[_i]) {
                    selectNo[0] = menuItemNo[_i];
                    SetV_XY(menuScrollItem_Imgv[44], Coor_X(28 + ((_i % 4) * 88)), Coor_Y(10 + ((_i / 4) * 110)));
                    SetV_Visible(menuScrollItem_Imgv[44], true);
                    SetI_Bmp(menuTopItem_Imgv[2], DI.socoFrmImg[selectNo[0]]);
                    SetI_Bmp(menuTopBtn_Imgv[11], socoLv[selectNo[0]]+DI.socoFailedDowngrade[socoLv[selectNo[0]]] >= 0 ? R.drawable.s2_forgetalkbtn : R.drawable.s2_warntalkbtn);
                    ForgeItemDetails();
                    View_FadeInForge(menuTopItem_Imgv[2]);
                    rtn = SoundPlay(effSP, mountSoundNo, 0.375F);
                    selectNo[3] = 0;
                }
                TalkSet(socoLv[menuItemNo[_i]] < DI.socoMaxLv[menuItemNo[_i]] ? (SoCoMatReady(selectNo[0]) ? SetStr(R.string.makeequip) : SetStr(R.string.notmat)) : SetStr(R.string.maxlevel));
            } else if (categoryNo == 3) {
                // Here selectNo[2] is a quantity, not the boost flags. Tapping the same item again
                // raises it. Once touchandholdTimer is -1, further repeats are ignored.
                if (selectNo[1] == 1 && touchandholdTimer > -1) {
                    if (selectNo[0] != menuItemNo[_i]) {
                        selectNo[0] = menuItemNo[_i];
                        selectNo[2] = 1; // num : 1
                        SetI_Bmp(menuTopItem_Imgv[2], DI.matFrmImg[selectNo[0]]);
                        ForgeItemDetails();
                        View_FadeInForge(menuTopItem_Imgv[2]);
                        rtn = SoundPlay(effSP, mountSoundNo, 0.375F);
                        selectNo[3] = 0;
                    } else {
                        ForgeMatNumPlus();
                    }
                    // The prompt only changes at quantity 1, that is, on a fresh pick or after the
                    // count wraps around.
                    if (selectNo[2] == 1) {
                        TalkSet(MatMatReady(selectNo[0]) ? SetStr(R.string.makeequip) : SetStr(R.string.notmat));
                    }
                    // stop the touch-and-hold repeat once no further unit can be afforded
                    touchandholdTimer = ForgeMatMax() ? -1 : 2;
                } else if (selectNo[1] == 2 && touchandholdTimer > -1) {
                    if (selectNo[0] != menuItemNo[_i]) {
                        selectNo[0] = menuItemNo[_i];
                        selectNo[2] = 1; // num : 1
                        SetI_Bmp(menuTopItem_Imgv[2], DI.ShardFrmImg[selectNo[0]]);
                        ForgeItemDetails();
                        View_FadeInForge(menuTopItem_Imgv[2]);
                        rtn = SoundPlay(effSP, mountSoundNo, 0.375F);
                        selectNo[3] = 0;
                    } else {
                        ForgeShardNumPlus();
                    }
                    if (selectNo[2] == 1) {
                        TalkSet(ShardMatReady(selectNo[0]) ? SetStr(R.string.makeequip) : SetStr(R.string.notmat));
                    }
                    touchandholdTimer = ForgeShardMax() ? -1 : 2;
                } else if (selectNo[1] == 3) {
                    if (selectNo[0] != menuItemNo[_i]) {
                        selectNo[0] = menuItemNo[_i];
                        // Accessories use highlight view 41, while every other category uses 44.
                        SetV_XY(menuScrollItem_Imgv[41], Coor_X(28 + ((_i % 4) * 88)), Coor_Y(10 + ((_i / 4) * 110)));
                        SetV_Visible(menuScrollItem_Imgv[41], true);
                        SetI_Bmp(menuTopItem_Imgv[2], MainActivity.this.DI.accFrmImg[MainActivity.this.AccTypeCom(selectNo[0])][MainActivity.this.AccNoCom(selectNo[0])]);
                        SetI_Bmp(menuTopBtn_Imgv[11], MainActivity.this.AccLvCom(selectNo[0]) + MainActivity.this.DI.accFailedDowngrade[MainActivity.this.AccLvCom(selectNo[0])] >= 0 ? R.drawable.s2_forgetalkbtn : R.drawable.s2_warntalkbtn);
                        ForgeItemDetails();
                        View_FadeInForge(menuTopItem_Imgv[2]);
                        rtn = SoundPlay(effSP, mountSoundNo, 0.375F);
                        selectNo[3] = 0;
                    }
                    // With selectNo[2] at 0, the prompt depends on level and materials. At 1, it
                    // always offers to make.
                    if (selectNo[2] == 0) {
                        TalkSet(MainActivity.this.AccLvCom(selectNo[0]) < MainActivity.this.DI.accMaxLv[MainActivity.this.AccTypeCom(selectNo[0])][MainActivity.this.AccNoCom(selectNo[0])] ?  MainActivity.this.AccMatReady(selectNo[0]) ?  MainActivity.this.SetStr(R.string.makeequip) : MainActivity.this.SetStr(R.string.notmat) : MainActivity.this.SetStr(R.string.maxlevel));
                    } else if (selectNo[2] == 1) {
                        TalkSet(SetStr(R.string.makeequip));
                    }
                } else if (selectNo[1] == 4) {
                    if (selectNo[0] != menuItemNo[_i]) {
                        selectNo[0] = menuItemNo[_i];
                        SetV_XY(menuScrollItem_Imgv[44], Coor_X(28 + ((_i % 4) * 88)), Coor_Y(10 + ((_i / 4) * 110)));
                        SetV_Visible(menuScrollItem_Imgv[44], true);
                        SetI_Bmp(menuTopItem_Imgv[2], DI.PotFrmImg[selectNo[0]]);
                        ForgeItemDetails();
                        View_FadeInForge(menuTopItem_Imgv[2]);
                        rtn = SoundPlay(effSP, mountSoundNo, 0.375F);
                        selectNo[3] = 0;
                    }
                }
            }
            CaryFingerSet();
        }
        return rtn;
    }

    // true when one more unit would no longer be covered by the owned materials
    private boolean ForgeMatMax() {
        // MatMatReady reads selectNo[2], so this bump must be undone before returning, or the
        // shown quantity would drift up by one.
        selectNo[2]++;
        boolean rtn = !MatMatReady(selectNo[0]);
        selectNo[2]--;
        return rtn;
    }

    // raises the material quantity by one, wrapping back to 1 when it is no longer affordable
    private void ForgeMatNumPlus() {
        selectNo[2]++;
        if (!MatMatReady(selectNo[0])) {
            selectNo[2] = 1;
        }
        SetT_HTxt(menuTopBtn_Txtv[5], "<font color=\"#ffd040\">" + MatOutput(3, selectNo[0], selectNo[2], 0) + "</font><br>* " + SetStr(R.string.youhave) + " : " + CurMatCom(3, selectNo[0]) + "<br>* " + SetStr(R.string.mat_erial) + " : <font color=\"#82ddff\">[" + SetStr(R.string.successrate) + " : " + DI.matSucRate[selectNo[0]] + " %]</font>");
        // Only the material rows with a nonzero count are rewritten. For example, 3 per unit times
        // quantity 4 shows 12.
        if (DI.matMatNum[selectNo[0]] > 0) {
            SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(DI.matMatNum[selectNo[0]] * selectNo[2], 0));
        }
        if (DI.matMat2Num[selectNo[0]] > 0) {
            SetT_HTxt(menuTopBtn_Txtv[9], ValueOutput(DI.matMat2Num[selectNo[0]] * selectNo[2], 0));
        }
        if (DI.matMat3Num[selectNo[0]] > 0) {
            SetT_HTxt(menuTopBtn_Txtv[10], ValueOutput(DI.matMat3Num[selectNo[0]] * selectNo[2], 0));
        }
    }

    // true when one more unit would no longer be covered by the owned materials
    private boolean ForgeShardMax() {
        // ShardMatReady reads selectNo[2], so the increment and decrement must stay paired.
        selectNo[2]++;
        boolean rtn = !ShardMatReady(selectNo[0]);
        selectNo[2]--;
        return rtn;
    }

    // raises the shard quantity by one, wrapping back to 1 when it is no longer affordable
    private void ForgeShardNumPlus() {
        selectNo[2]++;
        if (!ShardMatReady(selectNo[0])) {
            selectNo[2] = 1;
        }
        // Shard output is ten per unit, so quantity 3 shows 30. The max tag appears only when
        // exactly 100 are owned.
        SetT_HTxt(menuTopBtn_Txtv[5], "<font color=\"#ffd040\">" + MatOutput(2, selectNo[0], selectNo[2] * 10, 0) + "</font><br>* " + SetStr(R.string.youhave) + " : " + CurMatCom(2, selectNo[0]) + (CurMatCom(2, selectNo[0]) == 100L ? " (" + SetStr(R.string.en_max) + ")" : "") + "<br>* " + SetStr(R.string.mat_erial) + " : <font color=\"#82ddff\">[" + SetStr(R.string.successrate) + " : " + 100 + " %]</font>");
        // Fifty per unit, so quantity 3 shows 150.
        SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(selectNo[2] * 50, 0));
    }

    /**
     * Refreshes the title, the details and the prompt, in that order, when the forge screen is set
     * up.
     */
    private void ForgeInfoSet() {
        ForgeTopTitleTxt();
        ForgeItemDetails();
        TalkSet(SetStr(R.string.selectequip));
    }
}

package com.privotix.growhero;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Main DB; Database_Item DI;
    int soulGem;
    int selectNo[], quickItemNo;
    int makeTimer;
    int[] wpnLv, armLv, ringCurInvenNo;
    TextView[] menuTopBtn_Txtv;  boolean throwBool; int neckCurInvenNo;
    int[] soulPotLv, socoLv, soulShards, soulPowders;
    int quickBtnNo, categoryNo;

    private void MakeInfoClick() {
        if (makeTimer <= 0) {
            if (categoryNo == 0) {
                if (selectNo[0] <= 0) TalkSet(SetStr(R.string.selectequip));
                else if (wpnLv[selectNo[0]] >= DI.wpnMaxLv[selectNo[0]]) TalkSet(SetStr(R.string.maxlevel));
                else TalkSet(SetStr(R.string.fail) + " -> [" + (wpnLv[selectNo[0]] + WpnFailedDowngradeCom(selectNo[0]) >= 0 ? SetStr(R.string.en_level) + (wpnLv[selectNo[0]] + WpnFailedDowngradeCom(selectNo[0])) : SetStr(R.string.destroy)) + "]");
            } else if (categoryNo == 1) {
                if (selectNo[0] <= 0) TalkSet(SetStr(R.string.selectequip));
                else if (armLv[selectNo[0]] >= DI.armMaxLv[selectNo[0]]) TalkSet(SetStr(R.string.maxlevel));
                else TalkSet(SetStr(R.string.fail) + " -> [" + (armLv[selectNo[0]] + ArmFailedDowngradeCom(selectNo[0]) >= 0 ? SetStr(R.string.en_level) + (armLv[selectNo[0]] + ArmFailedDowngradeCom(selectNo[0])) : SetStr(R.string.destroy)) + "]");
            } else if (categoryNo == 2) {
                if (selectNo[0] <= 0) TalkSet(SetStr(R.string.selectequip));
                else if (socoLv[selectNo[0]] >= DI.socoMaxLv[selectNo[0]]) TalkSet(SetStr(R.string.maxlevel));
                else TalkSet(SetStr(R.string.fail) + " -> [" + (socoLv[selectNo[0]] + DI.socoFailedDowngrade[socoLv[selectNo[0]]] >= 0 ? SetStr(R.string.en_level) + (socoLv[selectNo[0]] + DI.socoFailedDowngrade[socoLv[selectNo[0]]]) : SetStr(R.string.destroy)) + "]");
            } else if (categoryNo == 3) {
                // selectNo[1] picks the sub-kind, and selectNo[2] holds the batch size or the
                // mode.
                if (selectNo[1] == 1) {
                    if (selectNo[0] <= 0) TalkSet(SetStr(R.string.selectequip));
                    else TalkSet(SetStr(R.string.result) + " -> [" + MatOutput(3, selectNo[0], selectNo[2], 0) + "]");
                } else if (selectNo[1] == 2) {
                    if (selectNo[0] <= 0) TalkSet(SetStr(R.string.selectequip));
                    else TalkSet(SetStr(R.string.result) + " -> [" + MatOutput(2, selectNo[0], selectNo[2] * 10, 0) + "]");
                } else if (selectNo[1] == 3) {
                    if (selectNo[2] == 0) { //강화
                        // Accessories use -1 for no selection because slot 0 is a valid inventory
                        // entry.
                        if (selectNo[0] == -1) TalkSet(SetStr(R.string.selectequip));
                        else if (AccLvCom(selectNo[0]) >= DI.accMaxLv[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])]) TalkSet(SetStr(R.string.maxlevel));
                        else TalkSet(SetStr(R.string.fail) + " -> [" + (AccLvCom(selectNo[0]) + DI.accFailedDowngrade[AccLvCom(selectNo[0])] >= 0 ? SetStr(R.string.en_level) + (AccLvCom(selectNo[0]) + DI.accFailedDowngrade[AccLvCom(selectNo[0])]) : SetStr(R.string.destroy)) + "]");
                    } else if (selectNo[2] == 1) { //분해
                        if (selectNo[0] == -1) TalkSet(SetStr(R.string.selectequip));
                        else TalkSet(SetStr(R.string.result) + " -> [" + SetStr(R.string.disassemble) + "]");
                    }
                } else if (selectNo[1] == 4) {
                    if (selectNo[0] <= 0) TalkSet(SetStr(R.string.selectequip));
                    else if (soulPotLv[selectNo[0]] >= DI.potMaxLv[selectNo[0]]) TalkSet(SetStr(R.string.maxlevel));
                    else TalkSet(SetStr(R.string.fail) + " -> [" + (soulPotLv[selectNo[0]] + DI.potFailedDowngrade[soulPotLv[selectNo[0]]] >= 0 ? SetStr(R.string.en_level) + (soulPotLv[selectNo[0]] + DI.potFailedDowngrade[soulPotLv[selectNo[0]]]) : SetStr(R.string.destroy)) + "]");
                }
            }
        }
    }

    private int WpnSucRateCom(int WPN) {
        // Each digit of selectNo[2] that is exactly 1 adds the tier bonus once, so 11 adds it
        // twice. The /10 test matches only 10 to 19.
        return DI.wpnSucRate[DI.wpnTier[WPN]][wpnLv[WPN]] + (selectNo[2] / 10 == 1 ? DI.wpnTierBonusRate[DI.wpnTier[WPN]] : 0) + (selectNo[2] % 10 == 1 ? DI.wpnTierBonusRate[DI.wpnTier[WPN]] : 0);
    }

    private int WpnFailedDowngradeCom(int WPN) {
        // Item 1 never changes level on failure.
        return WPN != 1 ? DI.wpnFailedDowngrade[DI.wpnTier[WPN]][wpnLv[WPN]] : 0;
    }

    private int ArmSucRateCom(int ARM) {
        return DI.armSucRate[armLv[ARM]];
    }

    private int ArmFailedDowngradeCom(int ARM) {
        // Item 1 never changes level on failure.
        return ARM != 1 ? DI.armFailedDowngrade[armLv[ARM]] : 0;
    }

    private int SoCoSucRateCom(int SOUL) {
        return DI.socoSucRate[socoLv[SOUL]];
    }

    private int AccSucRateCom(int ACC, int FORTYPE, int TYPE) {
        return DI.accSucRate[DI.accTier[ACC][FORTYPE]][TYPE];
    }

    private int PotSucRateCom(int SOUL) {
        return DI.potSucRate[soulPotLv[SOUL]];
    }

    private void MakeClick() {
        if (makeTimer <= 0) {
            if (categoryNo == 0) {
                if (selectNo[0] == 0) {TalkSet(SetStr(R.string.selectequip));  AutoMake(false);}
                else {
                    if (wpnLv[selectNo[0]] >= DI.wpnMaxLv[selectNo[0]]) {
                        TalkSet(SetStr(R.string.maxlevel));  AutoMake(false);
                    } else if (WpnMatReady(selectNo[0])) MakeStart(3000);
                    else {TalkSet(SetStr(R.string.notmat));  AutoMake(false);}
                }
            } else if (categoryNo == 1) {
                if (selectNo[0] == 0) {TalkSet(SetStr(R.string.selectequip));  AutoMake(false);}
                else {
                    if (armLv[selectNo[0]] >= DI.armMaxLv[selectNo[0]]) {
                        TalkSet(SetStr(R.string.maxlevel));  AutoMake(false);
                    } else if (ArmorMatReady(selectNo[0])) MakeStart(3000);
                    else {TalkSet(SetStr(R.string.notmat));  AutoMake(false);}
                }
            } else if (categoryNo == 2) {
                if (selectNo[0] == 0) {TalkSet(SetStr(R.string.selectequip));  AutoMake(false);}
                else {
                    if (socoLv[selectNo[0]] >= DI.socoMaxLv[selectNo[0]]) {
                        TalkSet(SetStr(R.string.maxlevel));  AutoMake(false);
                    } else if (SoCoMatReady(selectNo[0])) MakeStart(3000);
                    else {TalkSet(SetStr(R.string.notmat));  AutoMake(false);}
                }
            } else if (categoryNo == 3) {
                if (selectNo[0] == -1) {TalkSet(SetStr(R.string.selectequip));  AutoMake(false);}
                else if (selectNo[1] == 1) {
                    if (MatMatReady(selectNo[0])) MakeStart(3000);
                    else {TalkSet(SetStr(R.string.notmat));  AutoMake(false);}
                } else if (selectNo[1] == 2) {
                    if (ShardMatReady(selectNo[0])) {
                        // Making stops once the type 2 count for this item reaches 100.
                        if (CurMatCom(2, selectNo[0]) < 100L) MakeStart(3000);
                        else { TalkSet(SetStr(R.string.maxlevel));  AutoMake(false); }
                    } else {TalkSet(SetStr(R.string.notmat));  AutoMake(false);}
                } else if (selectNo[1] == 3) {
                    if (selectNo[2] == 1) { //분해
                        // Equipped neck and ring slots cannot be salvaged. This branch leaves
                        // auto-make running and takes 1000 ms instead of 3000.
                        if (selectNo[0] == neckCurInvenNo || selectNo[0] == ringCurInvenNo[0] || selectNo[0] == ringCurInvenNo[1])
                            TalkSet(SetStr(R.string.notSalvage));
                        else MakeStart(1000);
                    } else { //강화
                        if (AccLvCom(selectNo[0]) >= DI.accMaxLv[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])]) {
                            TalkSet(SetStr(R.string.maxlevel)); AutoMake(false); }
                        else if (AccMatReady(selectNo[0])) MakeStart(3000);
                        else {TalkSet(SetStr(R.string.notmat));  AutoMake(false);}
                    }
                } else if (selectNo[1] == 4) {
                    if (soulPotLv[selectNo[0]] >= DI.potMaxLv[selectNo[0]]) {
                        TalkSet(SetStr(R.string.maxlevel)); AutoMake(false); }
                    else if (PotMatReady(selectNo[0])) MakeStart(3000);
                    else {TalkSet(SetStr(R.string.notmat)); AutoMake(false); }
                }
            }
        } else {
            // Clicking while a timer runs sets auto-make from throwBool instead of starting a new
            // make.
            AutoMake(!throwBool);
        }
    }

    private void MakeStart(int MAKETIME) {
        TalkClear();
        // The timer must be set before MakeTimeLeftTxt, which reads it for the countdown text.
        makeTimer = MAKETIME;
        SmithAni_Make();
        MakeTimeLeftTxt();
        CaryFingerSet();
    }

    private void MakeTimeLeftTxt() {
        SetT_Txt(menuTopBtn_Txtv[6], SetStr(R.string.timeleft) + "\n" + TimeOutput(makeTimer, 2));
    }

    private int EquipMatNumCom(int MAT, int NUM, int EN) {
        // Material counts grow 20% per level above 1, rounded down by integer division: NUM=50,
        // EN=3 gives 50 + 50*20*2/100 = 70. Types 4 and up keep the base count, except types 8 and
        // 9, which still scale.
        return EN <= 1 || MAT >= 4 && MAT != 8 && MAT != 9 ? NUM : NUM + (NUM * 20 * (EN - 1) / 100);
    }

    private int PotMatNumCom(int POT) {
        // Level 3 needs 100 + 20*3 = 160.
        return 100 + 20 * soulPotLv[POT];
    }

    private boolean WpnMatReady(int WPN) {
        // Because && binds tighter than ||, a first count of zero or less passes the whole
        // material check without looking at the second and third. The same nesting holds in the
        // armor, core and accessory checks.
        return (DI.wpnMatNum[WPN] <= 0 || CurMatCom(DI.wpnMatType[WPN], DI.wpnMatNo[WPN]) >= EquipMatNumCom(DI.wpnMatType[WPN], DI.wpnMatNum[WPN], wpnLv[WPN])
                && (DI.wpnMat2Num[WPN] <= 0 || CurMatCom(DI.wpnMat2Type[WPN], DI.wpnMat2No[WPN]) >= EquipMatNumCom(DI.wpnMat2Type[WPN], DI.wpnMat2Num[WPN], wpnLv[WPN])
                && (DI.wpnMat3Num[WPN] <= 0 || CurMatCom(DI.wpnMat3Type[WPN], DI.wpnMat3No[WPN]) >= EquipMatNumCom(DI.wpnMat3Type[WPN], DI.wpnMat3Num[WPN], wpnLv[WPN])))) &&
                (!(selectNo[2] / 10 == 1 && soulPowders[DI.wpnDestroyPowder[WPN]] < 4) && !(selectNo[2] % 10 == 1 && soulGem < 4));
    }

    private boolean ArmorMatReady(int ARM) {
        return DI.armMatNum[ARM] <= 0 || CurMatCom(DI.armMatType[ARM], DI.armMatNo[ARM]) >= EquipMatNumCom(DI.armMatType[ARM], DI.armMatNum[ARM], armLv[ARM])
                && (DI.armMat2Num[ARM] <= 0 || CurMatCom(DI.armMat2Type[ARM], DI.armMat2No[ARM]) >= EquipMatNumCom(DI.armMat2Type[ARM], DI.armMat2Num[ARM], armLv[ARM])
                && (DI.armMat3Num[ARM] <= 0 || CurMatCom(DI.armMat3Type[ARM], DI.armMat3No[ARM]) >= EquipMatNumCom(DI.armMat3Type[ARM], DI.armMat3Num[ARM], armLv[ARM])));
    }

    private boolean SoCoMatReady(int SOUL) {
        return DI.socoMatNum[SOUL] <= 0 || CurMatCom(DI.socoMatType[SOUL], DI.socoMatNo[SOUL]) >= EquipMatNumCom(DI.socoMatType[SOUL], DI.socoMatNum[SOUL], socoLv[SOUL])
                && (DI.socoMat2Num[SOUL] <= 0 || CurMatCom(DI.socoMat2Type[SOUL], DI.socoMat2No[SOUL]) >= EquipMatNumCom(DI.socoMat2Type[SOUL], DI.socoMat2Num[SOUL], socoLv[SOUL])
                && (DI.socoMat3Num[SOUL] <= 0 || CurMatCom(DI.socoMat3Type[SOUL], DI.socoMat3No[SOUL]) >= EquipMatNumCom(DI.socoMat3Type[SOUL], DI.socoMat3Num[SOUL], socoLv[SOUL])));
    }

    private void QuickForgeBtnSet(int CLASS, int NO) {
        // This only fills an empty quick button. The first match wins, in this order: soul cores,
        // tier 2 weapons, tier 1 weapons, potions. The matched index goes into quickItemNo.
        if (quickBtnNo == 0) {
            if (CLASS == 1) for (int i = 1; i < DI.soulKindNum; i++) {
                if (DI.socoClass[i] == NO && socoLv[i] < DI.socoMaxLv[i] && SoCoMatReady(i)) {
                    QuickBtnSet(2); quickItemNo = i; return;
                }
            }
            if (CLASS == 1 || CLASS == 2) for (int i = 1; i < DI.wpnKindNum; i++) {
                // Weapons qualify only from level 1 to 4, so unowned weapons at level 0 are
                // skipped.
                if (DI.wpnClass[i] == NO && DI.wpnTier[i] == 2 && wpnLv[i] > 0 && wpnLv[i] < 5 && WpnMatReady(i)) {
                    QuickBtnSet(3); quickItemNo = i; return;
                }
            }
            if (CLASS == 1 || CLASS == 2) for (int i = 1; i < DI.wpnKindNum; i++) {
                // A tier 1 weapon qualifies when its parent is at level 5 or more, or when its
                // third material is type 4 with a count above the weapon's level.
                if (DI.wpnClass[i] == NO && DI.wpnTier[i] == 1 && wpnLv[i] > 0 && wpnLv[i] < 5 && (wpnLv[DI.wpnParent[i]] >= 5 || (DI.wpnMat3Type[i] == 4 && DI.wpnMat3Num[i] > wpnLv[i])) && WpnMatReady(i)) {
                    QuickBtnSet(3); quickItemNo = i; return;
                }
            }
            if (CLASS == 2 || CLASS == 9) for (int i = 1; i < DI.soulKindNum; i++) {
                if (DI.potClass[i] == NO && soulPotLv[i] < DI.potMaxLv[i] && PotMatReady(i)) {
                    QuickBtnSet(4); quickItemNo = i; return;
                }
            }
        }
    }

    private boolean PotMatReady(int POT) {
        // Besides its listed material, a potion needs at least one type 9 item and enough type 2
        // items for its level. A listed count of zero or less skips all of these checks.
        return DI.potMatNum[POT] <= 0 || (CurMatCom(DI.potMatType[POT], DI.potMatNo[POT]) >= EquipMatNumCom(DI.potMatType[POT], DI.potMatNum[POT], soulPotLv[POT])
                && (CurMatCom(9, POT) >= 1 && CurMatCom(2, POT) >= PotMatNumCom(POT)));
    }

    private boolean MatMatReady(int MAT) {
        // Each count is multiplied by the batch size in selectNo[2]. A batch of 0 always passes.
        return DI.matMatNum[MAT] <= 0 || CurMatCom(DI.matMatType[MAT], DI.matMatNo[MAT]) >= DI.matMatNum[MAT] * selectNo[2]
                && (DI.matMat2Num[MAT] <= 0 || CurMatCom(DI.matMat2Type[MAT], DI.matMat2No[MAT]) >= DI.matMat2Num[MAT] * selectNo[2]
                && (DI.matMat3Num[MAT] <= 0 || CurMatCom(DI.matMat3Type[MAT], DI.matMat3No[MAT]) >= DI.matMat3Num[MAT] * selectNo[2]));
    }

    private boolean ShardMatReady(int MAT) {
        return soulShards[MAT - 1] >= 50 * selectNo[2];
    }

    private boolean AccMatReady(int PLATE) {
        // Type, number and level all come from the inventory slot, so every accessory table lookup
        // uses the same entry.
        int TYPE = AccTypeCom(PLATE), NO = AccNoCom(PLATE), DOALITY = AccLvCom(PLATE);
        return DI.accMatNum[TYPE][NO] <= 0 || CurMatCom(DI.accMatType[TYPE][NO], DI.accMatNo[TYPE][NO]) >= EquipMatNumCom(DI.accMatType[TYPE][NO], DI.accMatNum[TYPE][NO], DOALITY)
                && (DI.accMat2Num[TYPE][NO] <= 0 || CurMatCom(DI.accMat2Type[TYPE][NO], DI.accMat2No[TYPE][NO]) >= EquipMatNumCom(DI.accMat2Type[TYPE][NO], DI.accMat2Num[TYPE][NO], DOALITY)
                && (DI.accMat3Num[TYPE][NO] <= 0 || CurMatCom(DI.accMat3Type[TYPE][NO], DI.accMat3No[TYPE][NO]) >= EquipMatNumCom(DI.accMat3Type[TYPE][NO], DI.accMat3Num[TYPE][NO], DOALITY)));
    }

}

package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Item DI;

    /**
     * Slot 0 holds the selected item, 1 the pocket sub-tab, 2 the accessory mode (0 is level up)
     * and 3 the packed destroy reward.
     */
    int[] selectNo;
    int    categoryNo;
    long   wpnDmg, armShd;
    int[]  wpnLv, armLv;
    ImageView[] menuTopBtn_Imgv;
    TextView[]  menuTopBtn_Txtv;

    /**
     * Any category outside 0 to 3, or a pocket sub-tab outside 1 to 4, leaves the title text
     * unchanged.
     */
    private void ForgeTopTitleTxt() {
        if (categoryNo == 0) {//weapon
            SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + TotalWpnLvCom() + " " + SetStr(R.string.weapon) + "</font><br>" + SetStr(R.string.en_soulatk) + " : " + ValueOutput(wpnDmg, 0));
        } else if (categoryNo == 1) {//armor
            SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + TotalArmorLvCom() + " " + SetStr(R.string.armor) + "</font><br>" + SetStr(R.string.en_shd) + " : " + ValueOutput(armShd, 0));
        } else if (categoryNo == 2) {//soul collector
            SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + TotalSoulCollectorLvCom() + " " + SetStr(R.string.soulcollector) + "</font><br>" + SetStr(R.string.en_soulhp) + " : " + ValueOutput(SoulHpCom_Hero(),0));
        } else if (categoryNo == 3) {//pocket
            if (selectNo[1] == 1) {
                SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(R.string.material) + "</font>");
            } else if (selectNo[1] == 2) {
                SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(R.string.soulmat) + "</font><br>" + SetStr(R.string.shard));
            } else if (selectNo[1] == 3) {
                SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(R.string.accessory) + "</font><br>" + ((selectNo[2] == 0) ? SetStr(R.string.levelup) : SetStr(R.string.disassemble)));
            } else if (selectNo[1] == 4) {
                SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(R.string.soulmat) + "</font><br>" + SetStr(R.string.pot));
            }
        }
    }

    private void AccDestroySet() {
        int typeNo = AccTypeCom(selectNo[0]);//accessory type select
        int matNo = AccNoCom(selectNo[0]);//accessory No select
        int Alv = AccLvCom(selectNo[0]);//accessory level select
        // reward packed as amount * 10000 + material No
        selectNo[3] = RandomCom(3, 5);
        // Pack the reward as amount * 10000 + material No, e.g. material 4 and amount 12 give
        // 120004. Decoding with % 10000 and / 10000 only works while the material No stays below
        // 10000 and the total fits in an int.
        selectNo[3] += ((selectNo[2] == 0) ? DI.accFailedReward[typeNo][matNo] : DI.accDestroyReward[typeNo][matNo]) * 10000;
        // Clears slots 8 to 10 first, so only slot 8 shows the reward and slots 9 and 10 stay
        // empty.
        ForgeMatInvisible();
        SetT_HTxt(menuTopBtn_Txtv[5], "<font color=\"#ff8080\">" + SetStr(R.string.en_level) + Alv + " " + SetStr(DI.accNameTxt[typeNo][matNo]) + "</font><br>* " + ((selectNo[2] == 0) ? SetStr(R.string.destroy) : SetStr(R.string.disassemble)) + "<br>* " + SetStr(R.string.reward) + " :");
        SetI_BmpV(menuTopBtn_Imgv[8], MatFrmImgCom(3, selectNo[3] % 10000));
        SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(selectNo[3] / 10000, 0));
        SetT_Color(menuTopBtn_Txtv[8], Color.WHITE);
        // The reward is granted here, at the moment the result is shown.
        MatAdd(selectNo[3] % 10000, selectNo[3] / 10000, false);
    }

    /**
     * Only in the accessory sub-tab is index 0 a real item, so any index from 0 up is accepted.
     * Sub-tab 2 needs an index of 2 or more, and every other case treats 0 as no item.
     */
    private boolean ForgeItemReady() {//Forge item check
        boolean forgeCheck = true;

        if (categoryNo == 3) {
            if (selectNo[1] == 3) {
                if (selectNo[0] <= -1) {
                    forgeCheck = false;
                }
            } else if (selectNo[1] == 2) {
                if (selectNo[0] <= 1) {
                    forgeCheck = false;
                }
            } else {
                if (selectNo[0] <= 0) {
                    forgeCheck = false;
                }
            }
        } else {
            if (selectNo[0] <= 0) {
                forgeCheck = false;
            }
        }

        return forgeCheck;
    }

    private void ForgeItemDetails() {
        ForgeMatInvisible();//Hiding image and text view

        if (categoryNo == 0) {//weapon
            ForgeWpnDetailsSet();//set weapon details
        } else if (categoryNo == 1) {//armor
            ForgeArmDetailsTxt();
        } else if (categoryNo == 2) {//soul collector
            ForgeSoCoDetailsTxt();
        } else if (categoryNo == 3) {//pocket
            ForgePocketDetailsTxt();
        }
    }

    /**
     * Clears material slots 8, 9 and 10. Each details method then fills only the slots whose
     * material count is above zero.
     */
    private void ForgeMatInvisible() {
        for (int i = 8; i < 11; i++) {
            SetV_Visible(menuTopBtn_Imgv[i], false);
            SetT_Txt(menuTopBtn_Txtv[i], "");
        }
    }

    private void ForgeWpnDetailsSet() {
        String tmpTxt = "";

        if (selectNo[0] == 0) {//No item
            tmpTxt = "<font color=\"#ffd040\">" + SetStr(R.string.weapon) + "</font><br>" + SetStr(R.string.forgeexwpn);
        } else if (wpnLv[selectNo[0]] >= DI.wpnMaxLv[selectNo[0]]) {//MAX Level
            tmpTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + wpnLv[selectNo[0]] + " " + SetStr(DI.wpnNameTxt[selectNo[0]]) + "</font><br>* " + SetStr(R.string.maxlvupcomplete);
        } else {
            // This shows the level after the upgrade. The attack gain is the difference between
            // the total weapon level plus one and the current total, e.g. WpnDmgCom(11) -
            // WpnDmgCom(10).
            tmpTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + (wpnLv[selectNo[0]] + 1) + " " + SetStr(DI.wpnNameTxt[selectNo[0]]) + "</font><br>" +
                    "* " + SetStr(R.string.en_soulatk) + " : + " + ValueOutput(WpnDmgCom(TotalWpnLvCom() + 1) - WpnDmgCom(TotalWpnLvCom()), 0) + "<br>" +
                    "* " + SetStr(R.string.mat_erial) + ((WpnSucRateCom(selectNo[0]) > 10) ? " : <font color=\"#82ddff\">[" : " : <font color=\"#ff8080\">[") + SetStr(R.string.successrate) + " : " + WpnSucRateCom(selectNo[0]) + " %]</font>";

            // A count of 0 means the slot is unused, and it stays cleared.
            if (DI.wpnMatNum[selectNo[0]] > 0) {//first mat
                SetI_BmpV(menuTopBtn_Imgv[8], MatFrmImgCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNo[selectNo[0]]));
                // Equipment materials get the level label in front and "+" after, so the number
                // reads as a minimum level instead of a count.
                SetT_HTxt(menuTopBtn_Txtv[8], ((MatTypeEquip(DI.wpnMatType[selectNo[0]])) ? SetStr(R.string.en_level) : "") + ValueOutput(EquipMatNumCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNum[selectNo[0]], wpnLv[selectNo[0]]), 0) + ((MatTypeEquip(DI.wpnMatType[selectNo[0]])) ? "+" : ""));
                // Text is white when the player holds at least the required amount, and red
                // otherwise.
                SetT_Color(menuTopBtn_Txtv[8], (CurMatCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNo[selectNo[0]]) >= EquipMatNumCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNum[selectNo[0]], wpnLv[selectNo[0]])) ? Color.WHITE : RGBHex("#ff8080"));
            }
            if (DI.wpnMat2Num[selectNo[0]] > 0) {//second mat
                SetI_BmpV(menuTopBtn_Imgv[9], MatFrmImgCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2No[selectNo[0]]));
                SetT_HTxt(menuTopBtn_Txtv[9], ((MatTypeEquip(DI.wpnMat2Type[selectNo[0]])) ? SetStr(R.string.en_level) : "") + ValueOutput(EquipMatNumCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2Num[selectNo[0]], wpnLv[selectNo[0]]), 0) + ((MatTypeEquip(DI.wpnMat2Type[selectNo[0]])) ? "+" : ""));
                SetT_Color(menuTopBtn_Txtv[9], (CurMatCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2No[selectNo[0]]) >= EquipMatNumCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2Num[selectNo[0]], wpnLv[selectNo[0]])) ? Color.WHITE : RGBHex("#ff8080"));

            }
            if (DI.wpnMat3Num[selectNo[0]] > 0) {//third mat
                SetI_BmpV(menuTopBtn_Imgv[10], MatFrmImgCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3No[selectNo[0]]));
                SetT_HTxt(menuTopBtn_Txtv[10], ((MatTypeEquip(DI.wpnMat3Type[selectNo[0]])) ? SetStr(R.string.en_level) : "") + ValueOutput(EquipMatNumCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3Num[selectNo[0]], wpnLv[selectNo[0]]), 0) + ((MatTypeEquip(DI.wpnMat3Type[selectNo[0]])) ? "+" : ""));
                SetT_Color(menuTopBtn_Txtv[10], (CurMatCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3No[selectNo[0]]) >= EquipMatNumCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3Num[selectNo[0]], wpnLv[selectNo[0]])) ? Color.WHITE : RGBHex("#ff8080"));
            }
        }

        // Slot 5 is written last, so each branch only has to build tmpTxt.
        SetT_HTxt(menuTopBtn_Txtv[5], tmpTxt);
    }

    private void ForgeArmDetailsTxt() {
        String tmpTxt = "";

        if (selectNo[0] == 0) {//No item
            tmpTxt = "<font color=\"#ffd040\">" + SetStr(R.string.armor) + "</font><br>" +  SetStr(R.string.forgeexarm);
        } else if (armLv[selectNo[0]] >= DI.armMaxLv[selectNo[0]]) {//MAX Level
            tmpTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + armLv[selectNo[0]] + " " + SetStr(DI.armNameTxt[selectNo[0]]) + "</font><br>* " + SetStr(R.string.maxlvupcomplete);
        } else {
            tmpTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level) + (armLv[selectNo[0]] + 1) + " " + SetStr(DI.armNameTxt[selectNo[0]]) + "</font><br>" +
                    "* " + SetStr(R.string.en_shd) + " : + " + ValueOutput(armShdCom(TotalArmorLvCom() + 1) - armShdCom(TotalArmorLvCom()), 0) + "<br>" +
                    "* " + SetStr(R.string.mat_erial) + ((ArmSucRateCom(selectNo[0]) > 10) ? " : <font color=\"#82ddff\">[" : " : <font color=\"#ff8080\">[") + SetStr(R.string.successrate) + " : " + ArmSucRateCom(selectNo[0]) + " %]</font>";

            // Slots 8 to 10 follow the same rules as the weapon materials.
            if (DI.armMatNum[selectNo[0]] > 0) {//first mat
                SetI_BmpV(menuTopBtn_Imgv[8], MatFrmImgCom(DI.armMatType[selectNo[0]], DI.armMatNo[selectNo[0]]));
                SetT_HTxt(menuTopBtn_Txtv[8], ((MatTypeEquip(DI.armMatType[selectNo[0]])) ? SetStr(R.string.en_level) : "") + ValueOutput(EquipMatNumCom(DI.armMatType[selectNo[0]], DI.armMatNum[selectNo[0]], armLv[selectNo[0]]), 0) + ((MatTypeEquip(DI.armMatType[selectNo[0]])) ? "+" : ""));
                SetT_Color(menuTopBtn_Txtv[8], (CurMatCom(DI.armMatType[selectNo[0]], DI.armMatNo[selectNo[0]]) >= EquipMatNumCom(DI.armMatType[selectNo[0]], DI.armMatNum[selectNo[0]], armLv[selectNo[0]])) ? Color.WHITE : RGBHex("#ff8080"));
            }
            if (DI.armMat2Num[selectNo[0]] > 0) {//second mat
                SetI_BmpV(menuTopBtn_Imgv[9], MatFrmImgCom(DI.armMat2Type[selectNo[0]], DI.armMat2No[selectNo[0]]));
                SetT_HTxt(menuTopBtn_Txtv[9], ((MatTypeEquip(DI.armMat2Type[selectNo[0]])) ? SetStr(R.string.en_level) : "") + ValueOutput(EquipMatNumCom(DI.armMat2Type[selectNo[0]], DI.armMat2Num[selectNo[0]], armLv[selectNo[0]]), 0) + ((MatTypeEquip(DI.armMat2Type[selectNo[0]])) ? "+" : ""));
                SetT_Color(menuTopBtn_Txtv[9], (CurMatCom(DI.armMat2Type[selectNo[0]], DI.armMat2No[selectNo[0]]) >= EquipMatNumCom(DI.armMat2Type[selectNo[0]], DI.armMat2Num[selectNo[0]], armLv[selectNo[0]])) ? Color.WHITE : RGBHex("#ff8080"));

            }
            if (DI.armMat3Num[selectNo[0]] > 0) {//Third mat
                SetI_BmpV(menuTopBtn_Imgv[10], MatFrmImgCom(DI.armMat3Type[selectNo[0]], DI.armMat3No[selectNo[0]]));
                SetT_HTxt(menuTopBtn_Txtv[10], ((MatTypeEquip(DI.armMat3Type[selectNo[0]])) ? SetStr(R.string.en_level) : "") + ValueOutput(EquipMatNumCom(DI.armMat3Type[selectNo[0]], DI.armMat3Num[selectNo[0]], armLv[selectNo[0]]), 0) + ((MatTypeEquip(DI.armMat3Type[selectNo[0]])) ? "+" : ""));
                SetT_Color(menuTopBtn_Txtv[10], (CurMatCom(DI.armMat3Type[selectNo[0]], DI.armMat3No[selectNo[0]]) >= EquipMatNumCom(DI.armMat3Type[selectNo[0]], DI.armMat3Num[selectNo[0]], armLv[selectNo[0]])) ? Color.WHITE : RGBHex("#ff8080"));
            }
        }

        SetT_HTxt(menuTopBtn_Txtv[5], tmpTxt);
    }

}

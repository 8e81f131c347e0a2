package com.privotix.growhero;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    int[] armLv;
    int[] cardCount;
    int categoryNo;
    int[] heroHpPlusRate;
    int[] heroWpnPlusRate;
    int[] menuItemNo;
    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    int[] monKillNum;
    int[] selectNo;
    int[] socoLv;
    int[] soulmonLv;
    int[] wpnLv;

    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    ImageView[] menuScrollItem_Imgv;
    ImageView[] menuScrollItemBtn_Imgv;
    TextView[] menuScrollItem_Txtv;

    /**
     * Fills one page of up to 40 entries of the current category and places the selection marker
     * on the selected entry if it is on this page.
     */
    private void MenuLibScrollSet(int firstNo) {
        selectNo[0] = firstNo;

        // The page count rounds up, so 85 entries give (85+39)/40 = 3 pages. The page number is
        // shown 1-based.
        SetT_Txt(menuTopBtn_Txtv[6], (selectNo[0]+1)+" / "+((SelectMaxLib(categoryNo)+40-1)/40));

        int gap = DB.libraryHeight[categoryNo];
        // count the items on this page (at most 40, 4 per row)
        int slot = 0, first = selectNo[0]*40+DB.libraryFirst[categoryNo], i;
        for (i = first; i < MenuLibKindNum(); i++) {
            slot++;
            if (slot == 40) {
                break;
            }
        }

        // Image 44 is the selection marker. It lies outside the item slots 0 to 39, so it is never
        // overwritten by a page entry.
        SetV_WH(menuScrollItem_Imgv[44], Size_X(80), Size_Y(60));
        SelectAni(menuScrollItem_Imgv[44], 0);
        // The scroll height covers ceil(slot/4) rows plus a 10 margin. For example, 10 entries
        // make 3 rows, so the height is 10+gap*3.
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(10+gap*((slot+4-1)/4)));

        slot = 0;
        for (i = first; i < MenuLibKindNum(); i++) {
            menuItemNo[slot] = i;

            if (categoryNo == 2) {
                int lvN = MenuLibLevel(i, 0);
                // Slots are laid out four per row with an 88 pitch. For example, slot 5 is column
                // 1 at x 116, in row 1 at y 10+gap.
                SetI_WHXYBmpV(menuScrollItem_Imgv[slot], Size_X(80), Size_Y(100), Coor_X(28+slot%4*88), Coor_Y(10+gap*(slot/4)), R.drawable.s2_libboard);
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[slot], Size_X(60), Size_Y(60), Coor_X(38+slot%4*88), Coor_Y(10+gap*(slot/4)), lvN >= 1 ? MenuLibFrmImg(i, 0) : R.drawable.s2_frameunknown);
                SetV_WHXYV(menuScrollItem_Txtv[slot], Size_X(80), Size_Y(40), Coor_X(28+slot%4*88), Coor_Y(70+gap*(slot/4)));
                // The int -1 is the opaque white color. Entries below level 2 are tinted pink.
                SetT_FSCG(menuScrollItem_Txtv[slot], 1, 20, lvN >= 2 ? -1 : RGBHex("#ff8080"), 12);
                SetT_HTxt(menuScrollItem_Txtv[slot], "No."+i+(lvN >= 3 ? "<br>[<font color=\"#6cd96c\">°</font>]" : lvN == 2 ? "<br>[ ? ]" : ""));
            } else if (categoryNo == 5) {
                int addN = 0;
                if (i < DI.armKindNum) {
                    int lvN = MenuLibLevel(i, 0);
                    SetI_WHXYBmpV(menuScrollItem_Imgv[slot], Size_X(80), Size_Y(100), Coor_X(28+slot%4*88), Coor_Y(10+gap*(slot/4)), R.drawable.s2_libboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[slot], Size_X(60), Size_Y(60), Coor_X(38+slot%4*88), Coor_Y(10+gap*(slot/4)), lvN >= 1 ? MenuLibFrmImg(i, 0) : R.drawable.s2_frameunknown);
                    SetV_WHXYV(menuScrollItem_Txtv[slot], Size_X(80), Size_Y(40), Coor_X(28+slot%4*88), Coor_Y(70+gap*(slot/4)));
                    SetT_FSCG(menuScrollItem_Txtv[slot], 1, 20, lvN >= 2 ? -1 : RGBHex("#ff8080"), 12);
                    SetT_HTxt(menuScrollItem_Txtv[slot], "No."+(addN+i)+(lvN >= 3 ? "<br>[<font color=\"#6cd96c\">°</font>]" : lvN == 2 ? "<br>[ ? ]" : ""));
                } else if (i < DI.armKindNum-1+DI.neckKindNum) {
                    addN = -DI.armKindNum+1;
                    int lvN = MenuLibLevel(i+addN, 1);
                    SetI_WHXYBmpV(menuScrollItem_Imgv[slot], Size_X(80), Size_Y(100), Coor_X(28+slot%4*88), Coor_Y(10+gap*(slot/4)), R.drawable.s2_libboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[slot], Size_X(60), Size_Y(60), Coor_X(38+slot%4*88), Coor_Y(10+gap*(slot/4)), MenuLibLevel(i+addN, 1) >= 1 ? MenuLibFrmImg(i+addN, 1) : R.drawable.s2_frameunknown);
                    SetV_WHXYV(menuScrollItem_Txtv[slot], Size_X(80), Size_Y(40), Coor_X(28+slot%4*88), Coor_Y(70+gap*(slot/4)));
                    SetT_FSCG(menuScrollItem_Txtv[slot], 1, 20, lvN >= 2 ? -1 : RGBHex("#ff8080"), 12);
                    SetT_HTxt(menuScrollItem_Txtv[slot], "No."+(addN+i)+(lvN >= 3 ? "<br>[<font color=\"#6cd96c\">°</font>]" : lvN == 2 ? "<br>[ ? ]" : ""));
                } else {
                    addN = -DI.armKindNum-DI.neckKindNum+2;
                    int lvN = MenuLibLevel(i+addN, 2);
                    SetI_WHXYBmpV(menuScrollItem_Imgv[slot], Size_X(80), Size_Y(100), Coor_X(28+slot%4*88), Coor_Y(10+gap*(slot/4)), R.drawable.s2_libboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[slot], Size_X(60), Size_Y(60), Coor_X(38+slot%4*88), Coor_Y(10+gap*(slot/4)), MenuLibLevel(i+addN, 2) >= 1 ? MenuLibFrmImg(i+addN, 2) : R.drawable.s2_frameunknown);
                    SetV_WHXYV(menuScrollItem_Txtv[slot], Size_X(80), Size_Y(40), Coor_X(28+slot%4*88), Coor_Y(70+gap*(slot/4)));
                    SetT_FSCG(menuScrollItem_Txtv[slot], 1, 20, lvN >= 2 ? -1 : RGBHex("#ff8080"), 12);
                    SetT_HTxt(menuScrollItem_Txtv[slot], "No."+(addN+i)+(lvN >= 3 ? "<br>[<font color=\"#6cd96c\">°</font>]" : lvN == 2 ? "<br>[ ? ]" : ""));
                }
            } else if (categoryNo == 6) {
                int lvN = MenuLibLevel(i, 0);
                SetI_WHXYBmpV(menuScrollItem_Imgv[slot], Size_X(80), Size_Y(120), Coor_X(28+slot%4*88), Coor_Y(10+gap*(slot/4)), R.drawable.s2_cardboard);
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[slot], Size_X(60), Size_Y(80), Coor_X(38+slot%4*88), Coor_Y(10+gap*(slot/4)), lvN >= 1 ? MenuLibFrmImg(i, 0) : R.drawable.s2_frameunknowncard);
                SetV_WHXYV(menuScrollItem_Txtv[slot], Size_X(80), Size_Y(40), Coor_X(28+slot%4*88), Coor_Y(90+gap*(slot/4)));
                SetT_FSCG(menuScrollItem_Txtv[slot], 1, 20, lvN >= 2 ? -1 : RGBHex("#ff8080"), 12);
                SetT_HTxt(menuScrollItem_Txtv[slot], "No."+i+(lvN >= 3 ? "<br>[<font color=\"#6cd96c\">°</font>]" : lvN == 2 ? "<br>[ ? ]" : ""));
            } else {
                int lvN = MenuLibLevel(i, 0);
                SetI_WHXYBmpV(menuScrollItem_Imgv[slot], Size_X(80), Size_Y(100), Coor_X(28+slot%4*88), Coor_Y(10+gap*(slot/4)), R.drawable.s2_libboard);
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[slot], Size_X(60), Size_Y(60), Coor_X(38+slot%4*88), Coor_Y(10+gap*(slot/4)), lvN >= 1 ? MenuLibFrmImg(i, 0) : R.drawable.s2_frameunknown);
                SetV_WHXYV(menuScrollItem_Txtv[slot], Size_X(80), Size_Y(40), Coor_X(28+slot%4*88), Coor_Y(70+gap*(slot/4)));
                SetT_FSCG(menuScrollItem_Txtv[slot], 1, 20, lvN >= 2 ? -1 : RGBHex("#ff8080"), 12);
                SetT_HTxt(menuScrollItem_Txtv[slot], "No."+i+(lvN >= 3 ? "<br>[<font color=\"#6cd96c\">°</font>]" : lvN == 2 ? "<br>[ ? ]" : ""));
            }

            if (selectNo[1] == i) {
                // Cards sit 10 lower than other boards, which gives the same 20 offset that
                // LibItemClick uses for category 6.
                SetV_XY(menuScrollItem_Imgv[44], Coor_X(28+slot%4*88), Coor_Y(10+gap*(slot/4)+(categoryNo == 6 ? 10 : 0)));
                SetV_Visible(menuScrollItem_Imgv[44], true);
            }

            slot++;
            if (slot == 40) {
                break;
            }
        }
    }
    private void LibItemClick(int clickN) {
        // This must run first so that selectNo[1] is already updated for the check below. A level
        // 0 entry leaves selectNo[1] unchanged, so the marker only moves if that entry was already
        // selected.
        LibItemSet(menuItemNo[clickN]);

        int i = menuItemNo[clickN], n = 0;
        if (categoryNo == 5 && i >= DI.armKindNum) {
            if (i < DI.armKindNum-1+DI.neckKindNum) n = -DI.armKindNum+1;
            else n = -DI.armKindNum-DI.neckKindNum+2;
        }
        // LibItemSet stores the group-local index in selectNo[1], so the clicked flat index is
        // converted the same way before comparing.
        i = menuItemNo[clickN]+n;

        if (i == selectNo[1]) {
            SetV_XY(menuScrollItem_Imgv[44], Coor_X(28+clickN%4*88), Coor_Y(DB.libraryHeight[categoryNo]*(clickN/4)+(categoryNo == 6 ? 20 : 10)));
            SetV_Visible(menuScrollItem_Imgv[44], true);
        }

        CaryFingerSet();
    }
    private void LibItemSet(int itemN) {
        int group = 0;
        if (categoryNo == 5 && itemN >= DI.armKindNum) {
            if (itemN < DI.armKindNum-1+DI.neckKindNum) {
                itemN = itemN-DI.armKindNum+1;
                group = 1;
            } else {
                itemN = itemN-DI.armKindNum-DI.neckKindNum+2;
                group = 2;
            }
        }

        int levelN = MenuLibLevel(itemN, group);
        // Level 0 entries change nothing. Level 1 shows the entry with its progress in red. Level
        // 2 shows normal text and the extra top button. Level 3 and up counts as complete and
        // shows the maximum or the info label.
        if (levelN > 0) {
            selectNo[1] = itemN;

            boolean bb = levelN >= 3;

            SetV_Visible(menuTopBtn_Imgv[2], levelN == 2);
            SetT_Txt(menuTopBtn_Txtv[2], MenuLibName(itemN, group));
            SetI_WHXYBmpV(menuTopItem_Imgv[3], Size_X(60), Size_Y(categoryNo == 6 ? 80 : 60), Coor_X(70+70), Coor_Y(134+(categoryNo == 6 ? 110 : 120)+20), MenuLibFrmImg(itemN, group));
            SetT_Txt(menuTopBtn_Txtv[3], bb ? "* "+SetStr(R.string.info)+" *" : "- "+SetStr(R.string.req)+" -");

            // The red font tag is opened and closed only when the level is below 2. Level 3 and up
            // takes the other branch, so no tag is left open.
            if (categoryNo == 1) {
                // 1. 주인공
                SetT_HTxt(menuTopBtn_Txtv[4], ""+SetStr(R.string.en_hpp)+"<br>"+DC.heroHpRate[itemN]+" + ["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+heroHpPlusRate[itemN]+(levelN >= 2 ? " / " : "</font> / ")+ 20+"]<br>"+SetStr(R.string.en_atkp)+"<br>"+DC.heroWpnAtkRate[itemN]+" + ["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+heroWpnPlusRate[itemN]+(levelN >= 2 ? " / " : "</font> / ")+ 20+"]");
            } else if (categoryNo == 2) {
                // 2. 몬스터 도감
                SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.kill)+"<br>["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+(bb ? ValueOutput(monKillNum[itemN], 0) : monKillNum[itemN]+(levelN >= 2 ? "" : "</font>")+" / "+ DC.monLibKillNum[itemN])+"]");
            } else if (categoryNo == 3) {
                // 3. 무기
                SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.en_level)+"<br>["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+(bb ? DI.wpnMaxLv[itemN] : wpnLv[itemN]+(levelN >= 2 ? "" : "</font>"))+" / "+DI.wpnMaxLv[itemN]+"]");
            } else if (categoryNo == 4) {
                SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.en_level)+"<br>["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+(bb ? DI.socoMaxLv[itemN] : socoLv[itemN]+(levelN >= 2 ? "" : "</font>"))+" / "+DI.socoMaxLv[itemN]+"]");
            } else if (categoryNo == 5) {
                if (group == 0) {
                    SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.en_level)+"<br>["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+(bb ? DI.armMaxLv[itemN] : armLv[itemN]+(levelN >= 2 ? "" : "</font>"))+" / "+DI.armMaxLv[itemN]+"]");
                } else if (group == 1) {
                    SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.en_level)+"<br>["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+(bb ? DI.accMaxLv[0][itemN] : AccHighLvCom(0, itemN)+(levelN >= 2 ? "" : "</font>"))+" / "+DI.accMaxLv[0][itemN]+"]");
                } else if (group == 2) {
                    SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.en_level)+"<br>["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+(bb ? DI.accMaxLv[1][itemN] : AccHighLvCom(1, itemN)+(levelN >= 2 ? "" : "</font>"))+" / "+DI.accMaxLv[1][itemN]+"]");
                }
            } else if (categoryNo == 6) {
                // A card entry is complete at 3 copies.
                SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.card)+"<br>["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+(bb ? ValueOutput(cardCount[itemN], 0) : cardCount[itemN]+(levelN >= 2 ? "" : "</font>")+" / "+3)+"]");
            } else if (categoryNo == 7) {
                // 7. 소울몬스터
                SetT_HTxt(menuTopBtn_Txtv[4], SetStr(R.string.en_level)+"<br>["+(levelN >= 2 ? "" : "<font color=\"#cc2200\">")+(bb ? DC.soulmonMaxLv[itemN] : soulmonLv[itemN]+(levelN >= 2 ? "" : "</font>"))+" / "+DC.soulmonMaxLv[itemN]+"]<br>"+SetStr(R.string.en_comingsoon));
            }
        }
    }
}

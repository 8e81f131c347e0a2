package com.privotix.growhero;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener
{
    // Main Database
    Database_Main DB;
    // Item Database
    Database_Item DI;
    // the array of the accessory status
    int[] accInven;
    /**
     * This index selects the menu category, and values 3 and 4 switch the accessory header text
     * above.
     */
    int categoryNo;
    /**
     * This maps each scroll cell to the inventory number shown in it. Cells are filled in display
     * order, not inventory order.
     */
    int[] menuItemNo;
    ImageView[] menuScrollItemBtn_Imgv;
    ImageView[] menuScrollItem_Imgv;
    TextView[] menuScrollItem_Txtv;
    FrameLayout menuScrollLayout;
    TextView[] menuTopBtn_Txtv;
    ImageView menu_Scroll_Imgv;
    // the equipped neck accessory's inven number
    int neckCurInvenNo;
    // the equipped ring accessories' inven numbers (two slots)
    int[] ringCurInvenNo;
    int[] scene;
    int[] selectNo;
    int[] skinLv;
    int[] skinWpnLv;

    // ----< SET: Management Functions of Collaborative Data Each Other >----
    private void StatsOrForgeAccScrollSet()									// set up scroll for accessory stats or forge
    {
        // count
        int accNum = 0, neckEquipNum = 0, ringEquipNum = 0, ringEquip2Num = 0, accInvenNo = 0;
        // check equipped
        for(accInvenNo = 0; accInvenNo < 40; accInvenNo++)
        {
            if(accInven[accInvenNo] > 0)
            {
                accNum++;
                // The else-if counts an index only once. If the neck and a ring slot held the same
                // index, only the neck would count.
                if(neckCurInvenNo == accInvenNo) neckEquipNum++;
                else if(ringCurInvenNo[0] == accInvenNo) ringEquipNum++;
                else if(ringCurInvenNo[1] == accInvenNo) ringEquip2Num++;
            }
        }

        // *** SECTION: Update Text about Current Total Acc ***
        if(scene[1] == 1 && scene[2] == 11 && categoryNo == 3 && selectNo[1] == 3)
        {
            // The forge stats view and the category 4 view keep the count in different header text
            // views, index 0 and index 9.
            SetT_Txt(menuTopBtn_Txtv[0], "[ "+SetStr(R.string.youhave)+" : "+accNum+" / 40 ]");
        }
        else if(scene[1] == 1 && scene[2] == 2 && categoryNo == 4)
        {
            SetT_Txt(menuTopBtn_Txtv[9], "[ "+SetStr(R.string.youhave)+" : "+accNum+" / 40 ]");
        }

        // create the scroll for preparation
        if(accNum > 0)
        {
            // This is ceil(accNum / 4) for a four-column grid. For example, 5 items need 2 rows,
            // so the height is 2 * 110 + 10 = 230.
            int rows = (accNum + 3) / 4;
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(((rows * 110) + 10)));		// maximum scroll area size (depending on the number of acc items)
            // Image slots 41-44 are overlays that sit above the item cells. Items use at most
            // slots 0-39, because the inventory has 40 entries, so the two ranges never collide.
            SetV_WH(menuScrollItem_Imgv[41], Size_X(80), Size_Y(60));	    // stat layer
            SelectAni(menuScrollItem_Imgv[41], 0);                               // set animation for stat layer
            SetV_WH(menuScrollItem_Imgv[44], Size_X(80), Size_Y(60));	    // equipped frame (neck)
            SetI_Bmp(menuScrollItem_Imgv[44], R.drawable.s2_frameequipped);	// set image for equipped frame (neck)
            SetV_WH(menuScrollItem_Imgv[43], Size_X(80), Size_Y(60));	    // equipped frame (ring 1)
            SetI_Bmp(menuScrollItem_Imgv[43], R.drawable.s2_frameequipped);	// set image for equipped frame (ring 1)
            SetV_WH(menuScrollItem_Imgv[42], Size_X(80), Size_Y(60));	    // equipped frame (ring 2)
            SetI_Bmp(menuScrollItem_Imgv[42], R.drawable.s2_frameequipped);	// set image for equipped frame (ring 2)

            // equipped accessory (neck)
            int scrollSlot = 0;
            // Equipped items are placed first, in the order neck, ring 1, ring 2, so they always
            // take the first grid cells. The later loop skips them, so each owned item gets
            // exactly one cell.
            if(neckEquipNum > 0)
            {
                for(accInvenNo = 0; accInvenNo < 40; accInvenNo++)
                {
                    if(accInven[accInvenNo] > 0 && neckCurInvenNo == accInvenNo)
                    {
                        // get
                        menuItemNo[scrollSlot] = accInvenNo;
                        // set bg
                        SetV_WHXY(menuScrollItem_Imgv[scrollSlot], Size_X(80), Size_Y(100), Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));
                        // In the forge scene the board background always shows. Elsewhere it shows
                        // only for items whose type matches the slot chosen in selectNo[0].
                        SetI_BmpVisible(menuScrollItem_Imgv[scrollSlot], R.drawable.s2_libboard, scene[2] == 11 || AccFromSlotToType(selectNo[0]) == AccTypeCom(accInvenNo));
                        // set image
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[scrollSlot], Size_X(60), Size_Y(60), Coor_X((88*(scrollSlot%4))+38), Coor_Y((110*(scrollSlot/4))+10), DI.accFrmImg[AccTypeCom(accInvenNo)][AccNoCom(accInvenNo)]);
                        // set text bg
                        SetV_WHXYV(menuScrollItem_Txtv[scrollSlot], Size_X(84), Size_Y(40), Coor_X((88*(scrollSlot%4))+26), Coor_Y((110*(scrollSlot/4))+70));
                        // set text
                        SetT_FSCG(menuScrollItem_Txtv[scrollSlot], 1, 17.0f, -1, 12);   // set text
                        // In the forge scene, a red mark follows the level when AccMatReady holds
                        // for this item.
                        SetT_HTxt(menuScrollItem_Txtv[scrollSlot]
                                ,SetStr(R.string.en_level)+AccLvCom(accInvenNo)+((scene[2] == 11 && AccMatReady(accInvenNo))?"<font color=\"#d82800\">'</font>":"")+"<br>"
                                +SetStr(DI.accEffectName[DI.accEffectNo[AccTypeCom(accInvenNo)][AccNoCom(accInvenNo)]])
                                +" : +"+RateOutput(AccPwrCom(AccLvCom(accInvenNo), AccNoCom(accInvenNo), AccTypeCom(accInvenNo)))
                        );
                        // equipped frame
                        SetV_XY(menuScrollItem_Imgv[44], Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));// set position
                        // Frame 44 marks the neck item, 43 the first ring and 42 the second ring.
                        // Each frame is placed at most once per build.
                        SetV_Visible(menuScrollItem_Imgv[44], true);													// set visible
                        // stat (for a selected item's inventory number when forge stats)
                        if(scene[1] == 1 && scene[2] == 11 && categoryNo == 3 && selectNo[1] == 3 && selectNo[0] == accInvenNo)
                        {
                            // The stat layer marks the selected item, and only under the same view
                            // test that writes the header count at index 0.
                            SetV_XY(menuScrollItem_Imgv[41], Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));	// set position
                            SetV_Visible(menuScrollItem_Imgv[41], true);													// set visible
                        }

                        // increase
                        scrollSlot++;
                        // One inventory number fills one equipped slot, so the search stops after
                        // the first match.
                        break;
                    }
                }
            }
            // equipped accessory (1st ring slot)
            if(ringEquipNum > 0)
            {
                for(accInvenNo = 0; accInvenNo < 40; accInvenNo++)
                {
                    if(accInven[accInvenNo] > 0 && ringCurInvenNo[0] == accInvenNo)
                    {
                        // get
                        menuItemNo[scrollSlot] = accInvenNo;
                        // set bg
                        SetV_WHXY(menuScrollItem_Imgv[scrollSlot], Size_X(80), Size_Y(100), Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));
                        SetI_BmpVisible(menuScrollItem_Imgv[scrollSlot], R.drawable.s2_libboard, scene[2] == 11 || AccFromSlotToType(selectNo[0]) == AccTypeCom(accInvenNo));
                        // set image
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[scrollSlot], Size_X(60), Size_Y(60), Coor_X((88*(scrollSlot%4))+38), Coor_Y((110*(scrollSlot/4))+10), DI.accFrmImg[AccTypeCom(accInvenNo)][AccNoCom(accInvenNo)]);
                        // set text bg
                        SetV_WHXYV(menuScrollItem_Txtv[scrollSlot], Size_X(84), Size_Y(40), Coor_X((88*(scrollSlot%4))+26), Coor_Y((110*(scrollSlot/4))+70));
                        // set text
                        SetT_FSCG(menuScrollItem_Txtv[scrollSlot], 1, 17.0f, -1, 12);   // set text
                        SetT_HTxt(menuScrollItem_Txtv[scrollSlot]
                                ,SetStr(R.string.en_level)+AccLvCom(accInvenNo)+((scene[2] == 11 && AccMatReady(accInvenNo))?"<font color=\"#d82800\">'</font>":"")+"<br>"
                                +SetStr(DI.accEffectName[DI.accEffectNo[AccTypeCom(accInvenNo)][AccNoCom(accInvenNo)]])
                                +" : +"+RateOutput(AccPwrCom(AccLvCom(accInvenNo), AccNoCom(accInvenNo), AccTypeCom(accInvenNo)))
                        );
                        // equipped frame
                        SetV_XY(menuScrollItem_Imgv[43], Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));// set position
                        SetV_Visible(menuScrollItem_Imgv[43], true);													// set visible
                        // stat (for a selected item's inventory number when forge stats)
                        if(scene[1] == 1 && scene[2] == 11 && categoryNo == 3 && selectNo[1] == 3 && selectNo[0] == accInvenNo)
                        {
                            SetV_XY(menuScrollItem_Imgv[41], Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));	// set position
                            SetV_Visible(menuScrollItem_Imgv[41], true);													// set visible
                        }

                        // increase
                        scrollSlot++;
                        break;
                    }
                }
            }
            // equipped accessory (2nd ring slot)
            if(ringEquip2Num > 0)
            {
                for(accInvenNo = 0; accInvenNo < 40; accInvenNo++)
                {
                    if(accInven[accInvenNo] > 0 && ringCurInvenNo[1] == accInvenNo)
                    {
                        // get
                        menuItemNo[scrollSlot] = accInvenNo;
                        // set bg
                        SetV_WHXY(menuScrollItem_Imgv[scrollSlot], Size_X(80), Size_Y(100), Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));
                        SetI_BmpVisible(menuScrollItem_Imgv[scrollSlot], R.drawable.s2_libboard, scene[2] == 11 || AccFromSlotToType(selectNo[0]) == AccTypeCom(accInvenNo));
                        // set image
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[scrollSlot], Size_X(60), Size_Y(60), Coor_X((88*(scrollSlot%4))+38), Coor_Y((110*(scrollSlot/4))+10), DI.accFrmImg[AccTypeCom(accInvenNo)][AccNoCom(accInvenNo)]);
                        // set text bg
                        SetV_WHXYV(menuScrollItem_Txtv[scrollSlot], Size_X(84), Size_Y(40), Coor_X((88*(scrollSlot%4))+26), Coor_Y((110*(scrollSlot/4))+70));
                        // set text
                        SetT_FSCG(menuScrollItem_Txtv[scrollSlot], 1, 17.0f, -1, 12);   // set text
                        SetT_HTxt(menuScrollItem_Txtv[scrollSlot]
                                ,SetStr(R.string.en_level)+AccLvCom(accInvenNo)+((scene[2] == 11 && AccMatReady(accInvenNo))?"<font color=\"#d82800\">'</font>":"")+"<br>"
                                +SetStr(DI.accEffectName[DI.accEffectNo[AccTypeCom(accInvenNo)][AccNoCom(accInvenNo)]])
                                +" : +"+RateOutput(AccPwrCom(AccLvCom(accInvenNo), AccNoCom(accInvenNo), AccTypeCom(accInvenNo)))
                        );
                        // equipped frame
                        SetV_XY(menuScrollItem_Imgv[42], Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));// set position
                        SetV_Visible(menuScrollItem_Imgv[42], true);													// set visible
                        // stat (for a selected item's inventory number when forge stats)
                        if(scene[1] == 1 && scene[2] == 11 && categoryNo == 3 && selectNo[1] == 3 && selectNo[0] == accInvenNo)
                        {
                            SetV_XY(menuScrollItem_Imgv[41], Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));	// set position
                            SetV_Visible(menuScrollItem_Imgv[41], true);													// set visible
                        }

                        // increase
                        scrollSlot++;
                        break;
                    }
                }
            }
            // collect normal accessories
            for(accInvenNo = 0; accInvenNo < 40; accInvenNo++)
            {
                // An item is normal only if it matches none of the three equipped indices. This
                // mirrors the three equipped loops above, so no item is drawn twice.
                if(accInven[accInvenNo] > 0 && neckCurInvenNo != accInvenNo && ringCurInvenNo[0] != accInvenNo && ringCurInvenNo[1] != accInvenNo)
                {
                    // get
                    menuItemNo[scrollSlot] = accInvenNo;
                    // set bg
                    SetV_WHXY(menuScrollItem_Imgv[scrollSlot], Size_X(80), Size_Y(100), Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));
                    SetI_BmpVisible(menuScrollItem_Imgv[scrollSlot], R.drawable.s2_libboard, scene[2] == 11 || AccFromSlotToType(selectNo[0]) == AccTypeCom(accInvenNo));
                    // set image
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[scrollSlot], Size_X(60), Size_Y(60), Coor_X((88*(scrollSlot%4))+38), Coor_Y((110*(scrollSlot/4))+10), DI.accFrmImg[AccTypeCom(accInvenNo)][AccNoCom(accInvenNo)]);
                    // set text bg
                    SetV_WHXYV(menuScrollItem_Txtv[scrollSlot], Size_X(84), Size_Y(40), Coor_X((88*(scrollSlot%4))+26), Coor_Y((110*(scrollSlot/4))+70));
                    // set text
                    SetT_FSCG(menuScrollItem_Txtv[scrollSlot], 1, 17.0f, -1, 12);   // set text
                    // These are the same level, mark and effect lines used for the equipped cells,
                    // but this cell gets no equipped frame.
                    SetT_HTxt(menuScrollItem_Txtv[scrollSlot]
                            ,SetStr(R.string.en_level)+AccLvCom(accInvenNo)+((scene[2] == 11 && AccMatReady(accInvenNo))?"<font color=\"#d82800\">'</font>":"")+"<br>"
                            +SetStr(DI.accEffectName[DI.accEffectNo[AccTypeCom(accInvenNo)][AccNoCom(accInvenNo)]])
                            +" : +"+RateOutput(AccPwrCom(AccLvCom(accInvenNo), AccNoCom(accInvenNo), AccTypeCom(accInvenNo)))
                    );

                    // stat (for a selected item's inventory number when forge stats)
                    if(scene[1] == 1 && scene[2] == 11 && categoryNo == 3 && selectNo[1] == 3 && selectNo[0] == accInvenNo)
                    {
                        SetV_XY(menuScrollItem_Imgv[41], Coor_X((88*(scrollSlot%4))+28), Coor_Y((110*(scrollSlot/4))+10));	// set position
                        SetV_Visible(menuScrollItem_Imgv[41], true);													// set visible
                    }

                    // increase
                    scrollSlot++;
                }
            }
        }
        // if the accessory inventory is empty
        else
        {
            // With no accessories, the grid is replaced by a fixed-size "none" placeholder drawn
            // in cell 0.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200));												// fixed scroll area size
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100), Size_Y(84), Coor_X(150), Coor_Y(20), R.drawable.s2_noitembox);	// set image
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40), Coor_X(100), Coor_Y(119));	// layer
            SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24.0f, -1, 12, SetStr(R.string.none));								// set text
        }
    }

    // GET: Utilities (accessory inventory)
    private int AccTypeCom(int invenNo)				// accessory's Type from inven number
    {
        // Each accInven entry packs three fields as Lv * 100000 + No * 10 + Type, with 0 meaning
        // an empty slot. For example, 300124 is Type 4, No 12, Lv 3. Type must stay in 0..9 and No
        // in 0..9999, or the fields overlap.
        return accInven[invenNo] % 10;					// return accfrmNum
    }
    private int AccNoCom(int invenNo)				// accessory's No from inven number
    {
        // Dividing by 10 drops the Type digit, and % 10000 drops the Lv digits. For example,
        // (300124 / 10) % 10000 = 12.
        return (accInven[invenNo] / 10) % 10000;		// return accNo
    }
    private int AccLvCom(int invenNo)				// accessory's Lv from inven number
    {
        // Everything above the five low digits is the level, so the level has no upper bound other
        // than int range.
        return (accInven[invenNo] / 100000);			// return accLv
    }
    private int AccPwrCom(int accLv, int accNo, int accFrmNum)	// accessory's power
    {
        // Level 1 gives the initial power, and each extra level adds one UpRate step. For example,
        // init 5, rate 2 and Lv 3 give 5 + 2 * 2 = 9.
        return DI.accEffectPwrInit[accFrmNum][accNo] + (DI.accEffectPwrUpRate[accFrmNum][accNo] * (accLv - 1));
    }
    private int AccHighLvCom(int accFrmNum, int accNo)	// highest accessory's Lv
    {
        // The result is 0 when no owned item has this Type and No. Real levels start at 1, so
        // callers can treat 0 as "not owned".
        int highestLv = 0;
        // Every copy of the same accessory is scanned, so duplicates resolve to the highest level
        // among them.
        for(int accInvenNo = 0; accInvenNo < 40; accInvenNo++)
        {
            if(accInven[accInvenNo] > 0 && accFrmNum == AccTypeCom(accInvenNo) && accNo == AccNoCom(accInvenNo) && highestLv < AccLvCom(accInvenNo))
                highestLv = AccLvCom(accInvenNo);
        }
        return highestLv;
    }

    // ----< SkinPageFunctions >----
    // skin page button click function
    private void SkinPageBtnClick(int movePg)
    {
        // movePage
        int movedPage = selectNo[0] + movePg;
        // max Page (40 skins per page)
        int maxPage = (40-1 + ((selectNo[1] == 0) ? SkinFromLv1Com() : SkinWpnFromLv1Com())) / 40 - 1;
        // maxPage is ceil(count / 40) - 1. For example, 41 skins give (39 + 41) / 40 - 1 = 1, so
        // pages 0 and 1 exist. With 0 skins the result is -1, and this clamps it to page 0.
        if(maxPage < 0) maxPage = 0;

        // adjustment
        if(movedPage <= 0) movedPage = 0;
        else if(movedPage > maxPage) movedPage = maxPage;

        // set page & scroll
        if(selectNo[0] != movedPage)
        {
            // The scroll is rebuilt only when the clamped page actually changes. Pressing next on
            // the last page, or previous on page 0, does nothing.
            MenuClear_Scroll();
            // SKIN page scroll
            StatsSkinScrollSet(movedPage);
        }
    }
    // count of skins at level 1 or higher
    private int SkinFromLv1Com()
    {
        int count = 0;
        for(int i = 0; i < DI.skinKindNum; i++)
        {
            // Only levels above 0 are counted. Zero or negative levels are left out of the page
            // count.
            if(skinLv[i] > 0) count++;
        }
        return count;
    }
    // count of weapon skins at level 1 or higher
    private int SkinWpnFromLv1Com()
    {
        int count = 0;
        for(int i = 0; i < DI.skinWpnKindNum; i++)
        {
            if(skinWpnLv[i] > 0) count++;
        }
        return count;
    }
}

package com.privotix.growhero;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
  
    int[] menuItemNo;
    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    ImageView[] menuScrollItemBtn_Imgv;
    ImageView[] menuScrollItem_Imgv;
    TextView[] menuScrollItem_Txtv;
    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    
    int[] selectNo;
    Database_Item DI;
    Database_Main DB;

    int[] wpnLv;
    int[] wpnExtra;
    int[] armLv;
    int wpnCurNo;
    int armCurNo;
    int[] socoLv;
    boolean[] soulOrbOn;
    
    private void ForgeWpnScrollSet(int forgeWpnPage) {
        int activeNum=0, equippedNum=0, readyUpNum=0;

        selectNo[1]=forgeWpnPage;
        // Pages are cut by kind index, not by active count: page p starts at kind p*40+1, so page
        // 2 starts at 81, and kind 0 is never listed.
        int forWN=(selectNo[1]*40)+1;

        // First pass only counts. It stops at 40 active weapons, the slot capacity, and splits
        // them into equipped and "ready" (success rate of at least 30) so the later passes know
        // which groups to lay out.
        for (int wpnNo=forWN; wpnNo<DI.wpnKindNum; wpnNo++) {
            if (wpnLv[wpnNo]>0 && wpnLv[wpnNo]<DI.wpnMaxLv[wpnNo]) {
                activeNum++;
                if (wpnCurNo==wpnNo) {
                    equippedNum++;
                } else if (WpnSucRateCom(wpnNo)>=30) {
                    readyUpNum++;
                }
            }
            if (activeNum==40) {
                break;
            }
        }

        // If the requested page holds no active weapon, fall back one page and recount. readyUpNum
        // is not recounted here, so it stays 0.
        if (selectNo[1]>0 && activeNum==0) {
            selectNo[1]--;
            forWN=(selectNo[1]*40)+1;

            for (int wpnNo=forWN; wpnNo<DI.wpnKindNum; wpnNo++) {
                if (wpnLv[wpnNo]>0 && wpnLv[wpnNo]<DI.wpnMaxLv[wpnNo]) {
                    activeNum++;
                    if (wpnCurNo==wpnNo) {
                        equippedNum++;
                    }
                }
                if (activeNum==40) {
                    break;
                }
            }
        }

        if (activeNum>0) {
            // Scroll height is whole rows of 4 at 110 each plus a 10 margin; 9 items give 3 rows,
            // so 340.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((activeNum+3)/4*110+10));
            SetT_Txt(menuTopBtn_Txtv[11], (selectNo[1]+1)+" / "+((activeNum+40-1)/40));

            // slot 44 is the selection marker, slot 43 the equipped frame
            SetV_WH(menuScrollItem_Imgv[44], Size_X(80.0F), Size_Y(60.0F));
            SelectAni(menuScrollItem_Imgv[44], 0);
            int scrollImgNo=0;
            // the equipped weapon always takes the first slot
            if (equippedNum>0) {
                for (int wpnNo=forWN; wpnNo<DI.wpnKindNum; wpnNo++) {
                    if (wpnLv[wpnNo]>0 && wpnLv[wpnNo]<DI.wpnMaxLv[wpnNo] && wpnCurNo==wpnNo) {
                        menuItemNo[0]=wpnNo;
                        SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(80.0F), Size_Y(100.0F), Coor_X(28), Coor_Y(10), R.drawable.s2_libboard);
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[0], Size_X(60.0F), Size_Y(60.0F), Coor_X(38), Coor_Y(10), DI.wpnFrmImg[wpnNo]);
                        SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(80.0F),  Size_Y(30.0F), Coor_X(28), Coor_Y(70));
                        SetT_FSCG(menuScrollItem_Txtv[0], 1, (wpnExtra[wpnNo]>0) ? 17.0F : 24.0F, -1, 12);
                        // The red mark flags WpnMatReady. A nonzero extra stage adds a second line
                        // "[extra+1/maxExtra+1]", which is why the font drops from 24 to 17.
                        SetT_HTxt(menuScrollItem_Txtv[0], SetStr(R.string.en_level)+wpnLv[wpnNo]+((WpnMatReady(wpnNo)) ? "<font color=\"#d82800\">'</font>" : "")+((wpnExtra[wpnNo]>0) ? "<br>["+(wpnExtra[wpnNo]+1)+"/"+(DI.wpnMaxExtra[wpnNo]+1)+"]" : ""));
                        SetI_WHXYBmpV(menuScrollItem_Imgv[43], Size_X(80.0F), Size_Y(60.0F), Coor_X(28), Coor_Y(10), R.drawable.s2_frameequipped);
                        // The marker follows the selected kind only if it is on this page;
                        // otherwise it stays as SelectAni left it.
                        if (selectNo[0]==wpnNo) {
                            SetV_XY(menuScrollItem_Imgv[44], Coor_X(28), Coor_Y(10));
                            SetV_Visible(menuScrollItem_Imgv[44], true);
                        }
                        scrollImgNo=1;
                        break;
                    }
                }
            }
            // Second group: weapons ready to upgrade, in kind order, placed right after the
            // equipped slot.
            if (readyUpNum>0) {
                int matNum=0;
                for (int wpnNo=forWN; wpnNo<DI.wpnKindNum; wpnNo++) {
                    if (wpnLv[wpnNo]>0 && wpnLv[wpnNo]<DI.wpnMaxLv[wpnNo] && wpnCurNo!=wpnNo && WpnSucRateCom(wpnNo)>=30) {
                        menuItemNo[scrollImgNo]=wpnNo;
                        // Grid slot i sits at x=(i%4)*88+28, y=(i/4)*110+10; slot 5 gives x=116,
                        // y=120. The icon is 10 to the right and the label 60 lower.
                        SetI_WHXYBmpV(menuScrollItem_Imgv[scrollImgNo], Size_X(80.0F), Size_Y(100.0F), Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+10), R.drawable.s2_libboard);
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[scrollImgNo], Size_X(60.0F), Size_Y(60.0F), Coor_X((scrollImgNo%4)*88+38), Coor_Y((scrollImgNo/4)*110+10), DI.wpnFrmImg[wpnNo]);
                        SetV_WHXYV(menuScrollItem_Txtv[scrollImgNo], Size_X(80.0F),  Size_Y(30.0F), Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+70));
                        SetT_FSCG(menuScrollItem_Txtv[scrollImgNo], 1, (wpnExtra[wpnNo]>0) ? 17.0F : 24.0F, -1, 12);
                        SetT_HTxt(menuScrollItem_Txtv[scrollImgNo], SetStr(R.string.en_level)+wpnLv[wpnNo]+((WpnMatReady(wpnNo)) ? "<font color=\"#d82800\">'</font>" : "")+((wpnExtra[wpnNo]>0) ? "<br>["+(wpnExtra[wpnNo]+1)+"/"+(DI.wpnMaxExtra[wpnNo]+1)+"]" : ""));
                        if (selectNo[0]==wpnNo) {
                            SetV_XY(menuScrollItem_Imgv[44], Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+10));
                            SetV_Visible(menuScrollItem_Imgv[44], true);
                        }
                        scrollImgNo++;
                        // Slots 0 to 39 hold items; 43 and 44 are the equipped frame and the
                        // marker, so filling must stop at 40.
                        if (scrollImgNo==40) {
                            return;
                        }
                        matNum++;
                        // Stop scanning once every counted ready weapon is placed, so the rest of
                        // the range is not rechecked.
                        if (matNum==readyUpNum) {
                            break;
                        }
                    }
                }
            }
            // Last group: the remaining active weapons below the rate of 30, filling whatever
            // slots are left.
            for (int wpnNo=forWN; wpnNo<DI.wpnKindNum; wpnNo++) {
                if (wpnLv[wpnNo]>0 && wpnLv[wpnNo]<DI.wpnMaxLv[wpnNo] && wpnCurNo!=wpnNo && WpnSucRateCom(wpnNo)<30) {
                    menuItemNo[scrollImgNo]=wpnNo;
                    SetI_WHXYBmpV(menuScrollItem_Imgv[scrollImgNo], Size_X(80.0F), Size_Y(100.0F), Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+10), R.drawable.s2_libboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[scrollImgNo], Size_X(60.0F), Size_Y(60.0F), Coor_X((scrollImgNo%4)*88+38), Coor_Y((scrollImgNo/4)*110+10), DI.wpnFrmImg[wpnNo]);
                    SetV_WHXYV(menuScrollItem_Txtv[scrollImgNo], Size_X(80.0F),  Size_Y(30.0F), Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+70));
                    SetT_FSCG(menuScrollItem_Txtv[scrollImgNo], 1, (wpnExtra[wpnNo]>0) ? 17.0F : 24.0F, -1, 12);
                    SetT_HTxt(menuScrollItem_Txtv[scrollImgNo], SetStr(R.string.en_level)+wpnLv[wpnNo]+((WpnMatReady(wpnNo)) ? "<font color=\"#d82800\">'</font>" : "")+((wpnExtra[wpnNo]>0) ? "<br>["+(wpnExtra[wpnNo]+1)+"/"+(DI.wpnMaxExtra[wpnNo]+1)+"]" : ""));
                    if (selectNo[0]==wpnNo) {
                        SetV_XY(menuScrollItem_Imgv[44], Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+10));
                        SetV_Visible(menuScrollItem_Imgv[44], true);
                    }
                    scrollImgNo++;
                    if (scrollImgNo==40) {
                        return;
                    }
                }
            }
        } else {
            // No active weapon: a fixed 200-high scroll with the no-item box and the label "1 /
            // 1".
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200.0F));
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100.0F), Size_Y(84.0F), Coor_X(150.0F), Coor_Y(20.0F), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200.0F), Size_Y(40.0F), Coor_X(100.0F), Coor_Y(119.0F));
            SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24.0F, -1, 12, SetStr(R.string.none));
            SetT_Txt(menuTopBtn_Txtv[11], "1 / 1");
        }
    }
    private void ForgeArmPageClick(int pageMove, boolean titleOn) {
        int forgeArmPage=selectNo[1]+pageMove;
        int activeNum=ArmFromLv1ToMaxCom();
        // Last page index is ceil(active/40)-1; 85 active gives 2. With 0 active it is -1, so it
        // is raised to 0.
        int maxPages = (activeNum+40-1)/40-1;
        if (maxPages<0) maxPages=0;

        // Clamp the target page to 0..maxPages so the page buttons cannot step past either end.
        if (forgeArmPage<=0) {
            forgeArmPage=0;
        } else if (forgeArmPage>maxPages) {
            forgeArmPage=maxPages;
        }

        // A move that the clamp cancels, such as "previous" on page 0, returns without redrawing.
        // pageMove 0 always redraws the current page.
        if (pageMove !=0 && forgeArmPage ==selectNo[1]) {
            return;
        }
        // The scroll is cleared only when titleOn is set; otherwise the new page is drawn over the
        // current views.
        if (titleOn) {
            MenuClear_Scroll();
        }
        SetI_Bmp(menuTopBtn_Imgv[5], R.drawable.s2_prepagebtn);
        // Page mode shows the page counter (11) and hides buttons 6, 12 and 13 along with item 12.
        SetV_Visible(menuTopBtn_Imgv[6], false);
        SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_nextpagebtn);

        SetV_Visible(menuTopItem_Imgv[11], true);
        SetV_Visible(menuTopBtn_Txtv[11], true);

        SetV_Visible(menuTopBtn_Imgv[12], false);
        SetV_Visible(menuTopItem_Imgv[12], false);
        SetV_Visible(menuTopBtn_Imgv[13], false);

        NewGetChecked(5);

        ForgeArmScrollSet(forgeArmPage);
    }

    /**
     * Counts armor kinds from index 1 whose level is above 0 and below their maximum. This is the
     * same rule the scroll pages use to pick items.
     */
    private int ArmFromLv1ToMaxCom() {
        int LvW=0, matNo;
        for (matNo = 1; matNo < DI.armKindNum; matNo++) {
            if (armLv[matNo] > 0 && armLv[matNo] < DI.armMaxLv[matNo]) {
                LvW++;
            }
        }
        return LvW;
    }
    /**
     * Same paging and fallback as the weapon list, with only two groups: the equipped armor first,
     * then the others in kind order.
     */
    private void ForgeArmScrollSet(int forgeArmPage) {
        int scrollImgNo, matNo, activeNum, equippedNum;

        selectNo[1]=forgeArmPage;
        int forAN=(selectNo[1]*40)+1;

        activeNum = 0; equippedNum = 0;
        for (matNo = forAN; matNo < DI.armKindNum; matNo++) {
            if (armLv[matNo]>0 && armLv[matNo]<DI.armMaxLv[matNo]) {
                activeNum++;
                if (armCurNo == matNo) {
                    equippedNum++;
                }
            }
            if (activeNum==40) {
                break;
            }
        }

        if (selectNo[1]>0 && activeNum==0) {
            selectNo[1]--;
            forAN=(selectNo[1]*40)+1;

            for (matNo=forAN; matNo<DI.armKindNum; matNo++) {
                if (armLv[matNo]>0 && armLv[matNo]<DI.armMaxLv[matNo]) {
                    activeNum++;
                    if (armCurNo==matNo) {
                        equippedNum++;
                    }
                }
                if (activeNum==40) {
                    break;
                }
            }
        }

        if (activeNum>0) {
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((activeNum+3)/4*110+10));
            SetT_Txt(menuTopBtn_Txtv[11], (selectNo[1]+1)+" / "+((activeNum+40-1)/40));

            // slot 44 is the selection marker, slot 43 the equipped frame
            SetV_WH(menuScrollItem_Imgv[44], Size_X(80.0F), Size_Y(60.0F));
            SelectAni(menuScrollItem_Imgv[44], 0);
            scrollImgNo=0;
            // the equipped armor always takes the first slot
            if (equippedNum>0) {
                for (matNo=forAN; matNo<DI.armKindNum; matNo++) {
                    if (armLv[matNo]>0 && armLv[matNo]<DI.armMaxLv[matNo] && armCurNo==matNo) {
                        menuItemNo[0]=matNo;
                        SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(80.0F), Size_Y(100.0F), Coor_X(28), Coor_Y(10), R.drawable.s2_libboard);
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[0], Size_X(60.0F), Size_Y(60.0F), Coor_X(38), Coor_Y(10), DI.armFrmImg[matNo]);
                        SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(80.0F),  Size_Y(30.0F), Coor_X(28), Coor_Y(70));
                        // Armor labels have no extra-stage line, so the font stays at 24.
                        SetT_FSCG(menuScrollItem_Txtv[0], 1, 24.0F, -1, 12);
                        SetT_HTxt(menuScrollItem_Txtv[0], SetStr(R.string.en_level)+armLv[matNo]+((ArmorMatReady(matNo)) ? "<font color=\"#d82800\">'</font>" : ""));
                        SetI_WHXYBmpV(menuScrollItem_Imgv[43], Size_X(80.0F), Size_Y(60.0F), Coor_X(28), Coor_Y(10), R.drawable.s2_frameequipped);
                        if (selectNo[0]==matNo) {
                            SetV_XY(menuScrollItem_Imgv[44], Coor_X(28), Coor_Y(10));
                            SetV_Visible(menuScrollItem_Imgv[44], true);
                        }
                        scrollImgNo=1;
                        break;
                    }
                }
            }
            // Stops at 40 slots for the same reason as the weapon list.
            for (matNo=forAN; matNo < DI.armKindNum; matNo++) {
                if (armLv[matNo]>0 && armLv[matNo]<DI.armMaxLv[matNo] && armCurNo!=matNo) {
                    menuItemNo[scrollImgNo]=matNo;
                    SetI_WHXYBmpV(menuScrollItem_Imgv[scrollImgNo], Size_X(80.0F), Size_Y(100.0F), Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+10), R.drawable.s2_libboard);
                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[scrollImgNo], Size_X(60.0F), Size_Y(60.0F), Coor_X((scrollImgNo%4)*88+38), Coor_Y((scrollImgNo/4)*110+10), DI.armFrmImg[matNo]);
                    SetV_WHXYV(menuScrollItem_Txtv[scrollImgNo], Size_X(80.0F),  Size_Y(30.0F), Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+70));
                    SetT_FSCG(menuScrollItem_Txtv[scrollImgNo], 1, 24.0F, -1, 12);
                    SetT_HTxt(menuScrollItem_Txtv[scrollImgNo], SetStr(R.string.en_level)+armLv[matNo]+((ArmorMatReady(matNo)) ? "<font color=\"#d82800\">'</font>" : ""));
                    if (selectNo[0]==matNo) {
                        SetV_XY(menuScrollItem_Imgv[44], Coor_X((scrollImgNo%4)*88+28), Coor_Y((scrollImgNo/4)*110+10));
                        SetV_Visible(menuScrollItem_Imgv[44], true);
                    }
                    scrollImgNo++;
                    if (scrollImgNo==40) {
                        return;
                    }
                }
            }
        } else {
            // Empty-armor view, the same as the weapon one.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200.0F));
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100.0F), Size_Y(84.0F), Coor_X(150.0F), Coor_Y(20.0F), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200.0F), Size_Y(40.0F), Coor_X(100.0F), Coor_Y(119.0F));
            SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24.0F, -1, 12, SetStr(R.string.none));
            SetT_Txt(menuTopBtn_Txtv[11], "1 / 1");
        }
    }
    private void ForgeSoCoPageClick(int pageMove, boolean titleOn) {
        int forSoCoWN=selectNo[1]+pageMove;
        int activeNum=SoCoFromLv1ToMaxCom();
        int maxPages = (activeNum+40-1)/40-1;
        if (maxPages<0) maxPages=0;

        if (forSoCoWN<=0) {
            forSoCoWN=0;
        } else if (forSoCoWN>maxPages) {
            forSoCoWN=maxPages;
        }

        // Same rule as the armor page click: a cancelled move returns without redrawing.
        if (pageMove !=0 && forSoCoWN ==selectNo[1]) {
            return;
        }
        if (titleOn) {
            MenuClear_Scroll();
        }
        SetI_Bmp(menuTopBtn_Imgv[5], R.drawable.s2_prepagebtn);
        SetV_Visible(menuTopBtn_Imgv[6], false);
        SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_nextpagebtn);

        SetV_Visible(menuTopItem_Imgv[11], true);
        SetV_Visible(menuTopBtn_Txtv[11], true);

        SetV_Visible(menuTopBtn_Imgv[12], false);
        SetV_Visible(menuTopItem_Imgv[12], false);
        SetV_Visible(menuTopBtn_Imgv[13], false);

        ForgeSoCoScrollSet(forSoCoWN);
    }

    /**
     * Counts soul-orb kinds from index 1 that are switched on and below their maximum level.
     * Unlike weapons and armor, level 0 still counts once the orb is on.
     */
    private int SoCoFromLv1ToMaxCom() {
        int LvW=0, matNo;
        for (matNo = 1; matNo < DI.soulKindNum; matNo++) {
            if (soulOrbOn[matNo] && socoLv[matNo]<DI.socoMaxLv[matNo]) {
                LvW++;
            }
        }
        return LvW;
    }
}

package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that also handles touches; these methods lay out the stats/pocket menu using reused
 * image and text views.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
    // 클래스
    Database_Main DB;
    Database_Item DI;

    TextView menuTitle_Txtv;
    ImageView menuTopBtn_Imgv[];
    ImageView menuTopItem_Imgv[]; // 상단 탭/버튼 이미지뷰
    TextView menuTopBtn_Txtv[]; // 상단 탭/버튼 텍스트뷰
    ImageView menuTopScrollLine_Imgv;
    FrameLayout menuScrollLayout; // 메뉴 버튼 스크롤뷰 레이아웃
    ImageView menu_Scroll_Imgv, menuScrollItemBtn_Imgv[]; // 메뉴 버튼 스크롤뷰 이미지뷰
    ImageView menuScrollItem_Imgv[]; // 메뉴 버튼 스크롤뷰 이미지뷰 2
    TextView menuScrollItem_Txtv[]; // 메뉴 버튼 스크롤뷰 텍스트뷰
    int selectNo[];
    int menuItemNo[];

    int matNum[];
    int soulOrbs[];
    int soulShards[];
    int soulEmbers[];
    int soulPowders[];

    /**
     * Switches the pocket between the material tab (1) and the soul-material tab (2). Clicking the
     * tab that is already selected does nothing, and a switch always reopens at page 0.
     */
    private void StatsPocketTabClick(int no){
        if (selectNo[0] != no) {
            int hei = 0;
            // The soul tab is taller to make room for its page board and the paging buttons 12 and
            // 13 shown below.
            if (no == 1) hei = 195;
            else hei = 253;
            MenuNoScrollHeight(hei);

            MenuClear_Scroll();
            SetI_Bmp(menuTopBtn_Imgv[8], R.drawable.s2_mat1tabbtn);
            if (no == 2) SetI_Bmp(menuTopBtn_Imgv[9], R.drawable.s2_mat2tab);
            else SetI_Bmp(menuTopBtn_Imgv[9], R.drawable.s2_mat2tabbtn);
            if (no == 1) SetI_Bmp(menuTopBtn_Imgv[10], R.drawable.s2_mat3tab);
            else SetI_Bmp(menuTopBtn_Imgv[10], R.drawable.s2_mat3tabbtn);

            if (no == 1){
                SetT_Txt(menuTitle_Txtv, SetStr(R.string.material));

                SetV_Visible(menuTopItem_Imgv[9], false);
                SetV_Visible(menuTopBtn_Txtv[9], false);
                SetV_Visible(menuTopScrollLine_Imgv, false);
            }
            else if (no == 2){
                SetT_Txt(menuTitle_Txtv, SetStr(R.string.soulmat));

                SetI_WHXYBmpV(menuTopItem_Imgv[9], Size_X(80), Size_Y(40), Coor_X(200), Coor_Y(383), R.drawable.s2_pageboard80);

                SetV_WHXYV(menuTopBtn_Txtv[9], Size_X(80), Size_Y(30), Coor_X(200), Coor_Y(395));
                SetT_FSCG(menuTopBtn_Txtv[9], 0, 20, Color.WHITE, 12);

                SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(431));
            }
            SetV_Visible(menuTopBtn_Imgv[12], no == 2 ? true : false);
            SetV_Visible(menuTopBtn_Imgv[13], no == 2 ? true : false);

            StatsPocketScrollSet(no, 0);
        }
    }
    /**
     * Fills one page of at most 40 owned items in a 6-column grid and records the tab and page in
     * selectNo.
     */
    private void StatsPocketScrollSet(int no, int pg){
        selectNo[0] = no;
        selectNo[1] = pg;

        // For materials this is an index into matNum, so page pg starts scanning at kind pg*40+1;
        // kind 0 is never shown.
        int maxNo = selectNo[1]*40 + 1; // 현재 페이지의 시작 번호
        int no2 = 0, i = 0, plusHeiNum = 0, totalNum = 0;
        if (no == 1) {
            for (no2=maxNo, i=0; no2 < DI.matKindNum; no2++) {
                if (matNum[no2] > 0) i++;
                if (i == 40) break;
            }
        }
        else if (no == 2) {
            // i starts at -(pg*40), so the owned entries of earlier pages are counted off before i
            // reaches the 1..40 on this page. totalNum counts every owned entry for the page
            // label.
            for (no2=1, i=-(selectNo[1]*40), totalNum=0; no2 < DI.soulKindNum; no2++){
                if (soulOrbs[no2]>0){
                    if (i<40) i++;
                    totalNum++;
                }
                if (soulShards[no2]>0){
                    if (i<40) i++;
                    totalNum++;
                }
                if (soulEmbers[no2]>0){
                    if (i<40) i++;
                    totalNum++;
                }
                if (soulPowders[no2]>0){
                    if (i<40) i++;
                    totalNum++;
                }
            }
        }

        if (i>0) {
            // Rounds up to whole rows of 70. For example, i=13 gives 3 rows, 210, so the layout
            // height is Size_Y(220).
            if (i % 6 == 0) plusHeiNum = i / 6 * 70;
            else plusHeiNum = (i / 6 + 1) * 70;

            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(10 + plusHeiNum));

            if (no == 1){
                // 재료
                for(no2=maxNo, i=0; no2<DI.matKindNum; no2++){
                    if (matNum[no2] > 0){
                        menuItemNo[i] = no2;
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(40), Size_Y(40), Coor_X(30 + 60*(i%6)), Coor_Y(10 + 70*(i/6)), DI.matFrmImg[no2]);
                        SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(60), Size_Y(20), Coor_X(20 + 60*(i%6)), Coor_Y(50 + 70*(i/6)));
                        SetT_FSCGT(menuScrollItem_Txtv[i], 1, 20, Color.WHITE, 12, matNum[no2]+"");
                        i++;
                        if (i == 40) break;
                    }
                }
            }
            else if (no == 2){
                // For example, totalNum=85 gives (85+39)/40 = 3 pages, so page 0 reads "1 / 3".
                plusHeiNum = totalNum;
                maxNo = selectNo[1];
                SetT_Txt(menuTopBtn_Txtv[9], maxNo+1+" / "+(plusHeiNum+40-1)/40);

                // 영혼 재료
                maxNo=-selectNo[1]*40;
                // maxNo starts at -(pg*40) and steps up once per owned entry skipped; slots are
                // filled only once it reaches 0. Each kind yields up to four entries, in the order
                // orb, shard, ember, powder.
                for(no2=1, i=0; no2<DI.soulKindNum; no2++){
                    if (soulOrbs[no2]>0){
                        if (maxNo<0) maxNo++;
                        else {
                            menuItemNo[i] = no2;
                            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(40), Size_Y(40), Coor_X(30 + 60*(i%6)), Coor_Y(10 + 70*(i/6)), DI.OrbFrmImg[no2]);
                            SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(60), Size_Y(20), Coor_X(20 + 60*(i%6)), Coor_Y(50 + 70*(i/6)));
                            SetT_FSCGT(menuScrollItem_Txtv[i], 1, 20, Color.WHITE, 12, soulOrbs[no2]+"");
                            i++;
                            // The break leaves the kind loop, so a page never fills more than 40
                            // slots.
                            if (i == 40) break;
                        }
                    }
                    if (soulShards[no2]>0){
                        if (maxNo<0) maxNo++;
                        else {
                            // menuItemNo encodes the type by offset: orb = kind, shard +10000,
                            // powder +20000, ember +30000. The ember and powder offsets do not
                            // follow the display order.
                            menuItemNo[i] = no2+10000;
                            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(40), Size_Y(40), Coor_X(30 + 60*(i%6)), Coor_Y(10 + 70*(i/6)), DI.ShardFrmImg[no2]);
                            SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(60), Size_Y(20), Coor_X(20 + 60*(i%6)), Coor_Y(50 + 70*(i/6)));
                            SetT_FSCGT(menuScrollItem_Txtv[i], 1, 20, Color.WHITE, 12, soulShards[no2]+"");
                            i++;
                            if (i==40) break;
                        }
                    }
                    if (soulEmbers[no2]>0){
                        if (maxNo<0) maxNo++;
                        else {
                            menuItemNo[i] = no2+30000;
                            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(40), Size_Y(40), Coor_X(30 + 60*(i%6)), Coor_Y(10 + 70*(i/6)), DI.EmbersFrmImg[no2]);
                            SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(60), Size_Y(20), Coor_X(20 + 60*(i%6)), Coor_Y(50 + 70*(i/6)));
                            SetT_FSCGT(menuScrollItem_Txtv[i], 1, 20, Color.WHITE, 12, soulEmbers[no2]+"");
                            i++;
                            if (i==40) break;
                        }
                    }
                    if (soulPowders[no2]>0){
                        if (maxNo<0) maxNo++;
                        else {
                            menuItemNo[i] = no2+20000;
                            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(40), Size_Y(40), Coor_X(30 + 60*(i%6)), Coor_Y(10 + 70*(i/6)), DI.PowderFrmImg[no2]);
                            SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(60), Size_Y(20), Coor_X(20 + 60*(i%6)), Coor_Y(50 + 70*(i/6)));
                            SetT_FSCGT(menuScrollItem_Txtv[i], 1, 20, Color.WHITE, 12, soulPowders[no2]+"");
                            i++;
                            if (i==40) break;
                        }
                    }
                }
            }
        }
        else{
            // Nothing owned on this page: show the empty box and "none" in slot 0 at a fixed
            // height.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200));

            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100), Size_Y(84), Coor_X(150), Coor_Y(20), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40), Coor_X(100), Coor_Y(119));
            SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24, Color.WHITE, 12, SetStr(R.string.none));

            if (no == 2)SetT_Txt(menuTopBtn_Txtv[9], "1 / 1");
        }
    }
    /**
     * pg is a step added to the current page. The last page index is ceil(soul entries/40)-1,
     * floored at 0 so an empty pocket stays on page 0. It is counted from soul entries whichever
     * tab is given.
     */
    private void PocketPageBtnClick(int no, int pg){
        int page = selectNo[1] + pg;
        int soulItemMaxNum=0;
        for(int i=1; i<DI.soulKindNum; i++){
            if (soulOrbs[i]>0) soulItemMaxNum++;         // 영혼의 구슬 보유 아이템수
            if (soulShards[i]>0) soulItemMaxNum++;       // 영혼의 파편 보유 아이템수
            if (soulEmbers[i]>0) soulItemMaxNum++;       // 영혼의 불씨 보유 아이템수
            if (soulPowders[i]>0) soulItemMaxNum++;      // 영혼의 가루 보유 아이템수
        }
        if ((soulItemMaxNum+40-1)/40-1<0) soulItemMaxNum = 0;
        else soulItemMaxNum = (soulItemMaxNum+40-1)/40-1;

        if (page<=0) page=0;
        else if (page>soulItemMaxNum) page = soulItemMaxNum;
        // Redraws only when the clamped page actually changed, so pressing past either end does
        // nothing.
        if (selectNo[1] != page){
            MenuClear_Scroll();
            StatsPocketScrollSet(no, page);
        }
    }

    /**
     * Shows the accessory list in the pocket tab. It hides the page board and paging buttons and
     * widens the label in slot 9 into a header.
     */
    private void StatsAccessorySet(){
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.accessory));

        MenuNoScrollHeight(220);

        SetI_Bmp(menuTopBtn_Imgv[0], R.drawable.s2_menustatstabbtn);
        SetI_Bmp(menuTopBtn_Imgv[1], R.drawable.s2_menuequiptabbtn);
        SetI_Bmp(menuTopBtn_Imgv[2], R.drawable.s2_menupockettab);
        SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_menuskintabbtn);
        SetI_Bmp(menuTopBtn_Imgv[8], R.drawable.s2_mat1tab);
        SetI_BmpV(menuTopBtn_Imgv[9], R.drawable.s2_mat2tabbtn);
        SetI_Bmp(menuTopBtn_Imgv[10], R.drawable.s2_mat3tabbtn);
        SetV_Visible(menuTopItem_Imgv[9], false);
        SetV_WHXYV(menuTopBtn_Txtv[9], Size_X(200), Size_Y(40), Coor_X(140), Coor_Y(378));
        SetT_FSCG(menuTopBtn_Txtv[9], 0, 18, Color.WHITE, 12);
        SetV_Visible(menuTopBtn_Imgv[12], false);
        SetV_Visible(menuTopBtn_Imgv[13], false);
        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(398));

        NewGetChecked(6);
        NewGetChecked(7);
        StatsOrForgeAccScrollSet();
    }
}

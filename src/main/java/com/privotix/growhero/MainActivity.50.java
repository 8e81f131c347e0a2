package com.privotix.growhero;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
    Database_Main DB;
    long receivedTime;

    int categoryNo;
    int[] scene;
    int[] selectNo;
    int[] soulLv;

    FrameLayout menuLayout;
    TextView menuTitle_Txtv;
    FrameLayout bottomBtnLayout;
    FrameLayout topPartLayout;
    FrameLayout cardLayout;

    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    ImageView menuTopScrollLine_Imgv;

    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;
    ImageView[] menuScrollItem_Imgv;
    TextView[] menuScrollItem_Txtv;

    /**
     * Builds the tutorial page for one bookcase. Each paper uses the slot pair i*2 and i*2+1, so
     * the scroll view arrays need at least twice tutoPaperKindNum[bookcaseNo] entries.
     */
    private void MenuTutorialClick(int bookcaseNo, boolean PopupNo)
    {

        if(PopupNo){
            CenterTextClose();
            // Read scene before it is overwritten below, so the bottom panel closes only if it was
            // open in the previous scene.
            if(scene[1]==0&&scene[2]>0) BottomClose();
            SetV_Visible(bottomBtnLayout, false);
            SetV_Visible(topPartLayout, false);
            SetV_Visible(cardLayout, false);
            // The tutorial opens as its own popup, so the other panels are hidden and the scene is
            // switched first.
            scene[1]=1; scene[2]=5;
        }

        MenuClear();
        categoryNo = bookcaseNo;

        SetT_Txt(menuTitle_Txtv, SetStr(R.string.tutorial)+" ("+SetStr(DB.tutorialName[categoryNo])+")");
        MenuNoScrollHeight(60);

        SetV_WHXYV(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(238));

        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(50), Size_Y(40), Coor_X(388), Coor_Y(190), R.drawable.s2_backbtn);
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(170), R.drawable.s2_ribbon260x60);
        SetV_WHXYV(menuTopBtn_Txtv[0], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(186));
        SetT_FSCGT(menuTopBtn_Txtv[0], 0, 22, RGBHex("#d0cfe5"), 12, SetStr(DB.tutorialName[categoryNo]));
        
        // Category 10 shows one block of text and no paper images.
        if(categoryNo==10){
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));
            SetV_WHXYV(menuScrollItem_Txtv[1], Size_X(340), Size_Y(520), Coor_X(30), Coor_Y(10));
            SetT_FSCGHT(menuScrollItem_Txtv[1], 0, 17, -1, 11, SetStr(R.string.atoz));
        }else if(categoryNo==8||categoryNo==9){
            // Rows are 260 apart from y=10 and each is 240 tall, so the last row ends at
            // (n-1)*260+250, plus a margin of 20. For example, 3 papers give 2*260+270 = 790.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((DB.tutoPaperKindNum[categoryNo]-1)*260+270));
            for(int i=0; i<DB.tutoPaperKindNum[categoryNo]; i++)
            {
                if(i==0){
                    SetI_WHXYBmpV(menuScrollItem_Imgv[i*2],  Size_X(240), Size_Y(240), Coor_X(15), Coor_Y(i*260+10), DB.tutoPaperImg[categoryNo][i]);
                    SetI_WHXYBmpV(menuScrollItem_Imgv[i*2+1], Size_X(140), Size_Y(240), Coor_X(245), Coor_Y(i*260+10), R.drawable.s2_tuto140paper);
                    SetV_WHXYV(menuScrollItem_Txtv[i*2+1], Size_X(110), Size_Y(210), Coor_X(255), Coor_Y(i*260+30));
                    SetT_FSCG(menuScrollItem_Txtv[i*2+1], 0, 15, RGBHex("#342e29"), 11);
                    SetT_HTxt(menuScrollItem_Txtv[i*2+1], SetStr(DB.tutoPaperHintTxt[categoryNo][i]));
                }else{
                    SetI_WHXYBmpV(menuScrollItem_Imgv[i*2],  Size_X(190), Size_Y(240), Coor_X(15), Coor_Y(i*260+10), DB.tutoPaperImg[categoryNo][i]);
                    SetV_WHXYV(menuScrollItem_Txtv[i*2], Size_X(160), Size_Y(210), Coor_X(25), Coor_Y(i*260+30));
                    SetT_FSCG(menuScrollItem_Txtv[i*2], 0, 15, RGBHex("#342e29"), 11);
                    SetT_HTxt(menuScrollItem_Txtv[i*2], SetStr(DB.tutoPaperTxt[categoryNo][i]));
                    SetI_WHXYBmpV(menuScrollItem_Imgv[i*2+1], Size_X(190), Size_Y(240), Coor_X(195), Coor_Y(i*260+10), R.drawable.s2_tuto190paper);
                    SetV_WHXYV(menuScrollItem_Txtv[i*2+1], Size_X(160), Size_Y(210), Coor_X(205), Coor_Y(i*260+30));
                    SetT_FSCG(menuScrollItem_Txtv[i*2+1], 0, 15, RGBHex("#342e29"), 11);
                    SetT_HTxt(menuScrollItem_Txtv[i*2+1], SetStr(DB.tutoPaperHintTxt[categoryNo][i]));
                }
            }
        }else{
            // Same row height as above: 3 papers give a scroll height of 790.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((DB.tutoPaperKindNum[categoryNo]-1)*260+270));
            for(int i=0; i<DB.tutoPaperKindNum[categoryNo]; i++)
            {
                SetI_WHXYBmpV(menuScrollItem_Imgv[i*2],  Size_X(160), Size_Y(240), Coor_X(15), Coor_Y(i*260+10), DB.tutoPaperImg[categoryNo][i]);
                SetV_WHXYV(menuScrollItem_Txtv[i*2], Size_X(130), Size_Y(190), Coor_X(25), Coor_Y(i*260+30));
                SetT_FSCGT(menuScrollItem_Txtv[i*2], 0, 14, RGBHex("#342e29"), 12, SetStr(DB.tutoPaperTxt[categoryNo][i]));
                SetI_WHXYBmpV(menuScrollItem_Imgv[i*2+1], Size_X(220), Size_Y(240), Coor_X(165), Coor_Y(i*260+10), R.drawable.s2_tuto220paper);
                SetV_WHXYV(menuScrollItem_Txtv[i*2+1], Size_X(190), Size_Y(210), Coor_X(175), Coor_Y(i*260+30));
                SetT_FSCG(menuScrollItem_Txtv[i*2+1], 0, 15, RGBHex("#342e29"), 11);
                SetT_HTxt(menuScrollItem_Txtv[i*2+1], SetStr(DB.tutoPaperHintTxt[categoryNo][i]));
            }
        }

        View_PopUp(menuLayout);
    }
    /**
     * Lays out the fixed shop frame and then opens shop 1.
     */
    private void Menu06_Shop()
    {
        MenuNoScrollHeight(190);

        SetV_WHXYV(menuTopBtn_Imgv[0], Size_X(80), Size_Y(40), Coor_X(42), Coor_Y(142));
        SetV_WHXYV(menuTopBtn_Imgv[1], Size_X(80), Size_Y(40), Coor_X(126), Coor_Y(142));
        // The third tab is placed only when Play Games services are on.
        if(PlayGamesServicesOn()) SetV_WHXYV(menuTopBtn_Imgv[2], Size_X(80), Size_Y(40), Coor_X(210), Coor_Y(142));

        SetI_WHXYBmpV(menuTopBtn_Imgv[3], Size_X(120), Size_Y(40), Coor_X(52), Coor_Y(330), R.drawable.s2_prepagebtn);
        SetI_WHXYBmpV(menuTopItem_Imgv[4], Size_X(120), Size_Y(40), Coor_X(180), Coor_Y(330), R.drawable.s2_pageboard);
        SetV_WHXYV(menuTopBtn_Txtv[4], Size_X(120), Size_Y(30), Coor_X(180), Coor_Y(340));
        SetT_FSCG(menuTopBtn_Txtv[4], 0, 24, -1, 12);
        SetI_WHXYBmpV(menuTopBtn_Imgv[5], Size_X(120), Size_Y(40), Coor_X(308), Coor_Y(330), R.drawable.s2_nextpagebtn);

        SetV_WHXYV(menuTopItem_Imgv[0], Size_X(120), Size_Y(120), Coor_X(65), Coor_Y(200));
        SetV_WHXYV(menuTopItem_Imgv[1], Size_X(144), Size_Y(80), Coor_X(48), Coor_Y(220));
        SetI_WHXYBmpV(menuTopItem_Imgv[2], Size_X(220), Size_Y(120), Coor_X(195), Coor_Y(200), R.drawable.s2_talkframe220x120);
        SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(205), Size_Y(105), Coor_X(205), Coor_Y(208));
        SetT_FSCG(menuTopBtn_Txtv[2], 0, 15, -1, 11);
        SetV_WHXY(menuTopItem_Imgv[3], Size_X(120), Size_Y(60), Coor_X(65), Coor_Y(214));

        // Has an effect only if categoryNo is not already 1, because MenuShopClick ignores the
        // current category.
        MenuShopClick(1, false);
    }
    /**
     * Switches shop tabs. Clicking the tab that is already open does nothing. The scroll list is
     * cleared only when PopupNo is true.
     */
    private void MenuShopClick(int shopCategoryNo, boolean PopupNo)
    {
        if(categoryNo!=shopCategoryNo) {
            if(PopupNo) MenuClear_Scroll();
            categoryNo = shopCategoryNo;
            // -1 means nothing is selected in either list.
            selectNo[1] = -1;
            selectNo[2] = -1;

            // Any category other than 1 or 2 gets the cash shop title.
            SetT_Txt(menuTitle_Txtv, SetStr(categoryNo==1?R.string.gemshop:categoryNo==2?R.string.moneyshop:R.string.cashshop));
            SetI_Bmp(menuTopBtn_Imgv[0], categoryNo==1?R.drawable.s2_menugemtab:R.drawable.s2_menugemtabbtn);
            SetI_Bmp(menuTopBtn_Imgv[1], categoryNo==2?R.drawable.s2_menumoneytab:R.drawable.s2_menumoneytabbtn);
            SetI_Bmp(menuTopBtn_Imgv[2], categoryNo==3?R.drawable.s2_menucashtab:R.drawable.s2_menucashtabbtn);

            SetI_Bmp(menuTopItem_Imgv[0], DB.shopBg[categoryNo]);
            SetV_Visible(menuTopItem_Imgv[3], false);
            TraderAni_Stand();
            TalkSet(SetStr(DB.shopWelcomeTxt[categoryNo]));
            MenuShopScrollSet(0);

        }
    }
    /**
     * Returns HTML for the selected item's name, info and divider. selectNo[1] wins over
     * selectNo[2], and the result is empty when both are -1.
     */
    private String ShopExTxt()
    {
        String expTxtStr;
        if(selectNo[1]==-1&&selectNo[2]==-1) expTxtStr="";
        else if(selectNo[1]>-1)
            expTxtStr="<font color=\"#ffd040\">"+SetStr(DB.shopItemTxt[categoryNo][selectNo[1]])+"</font><br>"+SetStr(DB.shopItemInfoTxt[categoryNo][selectNo[1]])
                    +"<br>"+SetStr(R.string.bar)+"<br>";
        else expTxtStr="<font color=\"#ffd040\">"+SetStr(DB.shopItemTxt[categoryNo][selectNo[2]])+"</font><br>"+SetStr(DB.shopItemInfoTxt[categoryNo][selectNo[2]])
                + "<br>"+SetStr(R.string.bar)+"<br>";

        return expTxtStr;
    }
    private boolean ShopItemDisplay(int shopNo, int itemNo)
    {
        // In shop 3, type 2 items are hidden while the linked soul has no level
        boolean typeDisplay = true;
        if(shopNo==3&&DB.shopItemType[shopNo][itemNo]==2&&soulLv[DB.shopItemSubNo[shopNo][itemNo]]<=0) typeDisplay = false;
        // Items with a period are shown only while the received time is known and before the period ends
        boolean dateDisplay;
        // A period of 0 means no time limit. Otherwise an unknown received time (0 or less) also
        // hides the item.
        if(DB.shopItemPeriod[shopNo][itemNo]!=0&&(receivedTime<=0||receivedTime>=DB.shopItemPeriod[shopNo][itemNo])) dateDisplay = false;
        else dateDisplay = true;
        return typeDisplay&&dateDisplay;
    }
}

package com.privotix.growhero;

import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener  {
    FrameLayout bottomMenuLayout, bottomBtnLayout;
    ImageView bottomTopScroll_Imgv;
    int bannerY;
    boolean removeAds;



    // Bottom Top Menu
    TextView[] menuTopBtn_Txtv;


    // Bottom Middle Scroll Menu
    FrameLayout cardLayout, menuScrollLayout;
    ImageView menu_Scroll_Imgv;


    // Shop Menu Item
    TextView[] menuScrollItem_Txtv;
    ImageView[] menuScrollItem_Imgv;
    ImageView[] menuScrollItemBtn_Imgv;
    int[] menuItemNo;


    // Skins
    int[] skinLv;
    int[] skinWpnLv;
    int[] libSkin;
    int[] libWpnSkin;
    int[] soulCeladonLv;


    // Scene
    int[] scene;
    int[] selectNo;



    int categoryNo;


    Database_Main DB;



    // Android Lib
    SoundPool jingleSP;


    int getSoundNo;


    private void MenuShopScrollSet(int categoryPageNo) {
        selectNo[0] = categoryPageNo;
        // Page count rounds up to whole pages of 20; for example 45 item kinds give (45 + 19) / 20
        // = 3, shown as "1 / 3".
        SetT_Txt(menuTopBtn_Txtv[4], selectNo[0] + 1 + " / " + (DB.shopItemKindNum[categoryNo] + 20 - 1) / 20);


        int checkNo = 0;
        int buyRdyNum = 0;

        // Page p always starts at item index 20 * p, whether or not earlier items are hidden by
        // ShopItemDisplay. This pass only counts visible items, at most 20, and how many of them
        // are sold out.
        for (int i = 20 * selectNo[0]; i < DB.shopItemKindNum[categoryNo]; i++) {
            if (ShopItemDisplay(categoryNo, i)) {
                checkNo++;
                if (!ShopSellReady(i)) {
                    buyRdyNum += 1;
                }
                if (checkNo == 20) {
                    break;
                }
            }
        }

        // Three cards per row, 190 high each, plus a 10 margin; for example 7 items give (7 + 2) /
        // 3 = 3 rows, so 10 + 570 = 580.
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(10 + ((checkNo + 2) / 3) * 190));


        checkNo = 0;
        // Purchasable items fill the cells first. Cell n sits in column n % 3 at x 15 + col * 125
        // and row n / 3 at y 10 + row * 190; for example cell 4 is at x 140, y 200.
        for (int i = 20 * selectNo[0]; i < DB.shopItemKindNum[categoryNo]; i++) {
            if (ShopItemDisplay(categoryNo, i) && ShopSellReady(i)) {
                // menuItemNo maps a cell back to its item index, which ShopItemClick reads.
                menuItemNo[checkNo] = i;

                // Each cell owns two entries in every view array: index cell * 2 is the board or
                // talk button and cell * 2 + 1 the icon or buy button.
                SetI_WHXYBmpV(menuScrollItem_Imgv[checkNo * 2], Size_X(120), Size_Y(180), Coor_X(15 + checkNo % 3 * 125), Coor_Y(10 + checkNo / 3 * 190), R.drawable.s2_shopboard);
                SetI_WHXYBmpV(menuScrollItem_Imgv[checkNo * 2 + 1], Size_X(60), Size_Y(60), Coor_X(45 + checkNo % 3 * 125), Coor_Y(22 + checkNo / 3 * 190), DB.shopItemFrmImg[categoryNo][i]);

                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[checkNo * 2], Size_X(120), Size_Y(180), Coor_X(15 + checkNo % 3 * 125), Coor_Y(10 + checkNo / 3 * 190), R.drawable.s2_shoptalkbtn);
                SetV_WHXYV(menuScrollItemBtn_Imgv[checkNo * 2 + 1], Size_X(104), Size_Y(46), Coor_X(23 + checkNo % 3 * 125), Coor_Y(132 + checkNo / 3 * 190));


                SetV_WHXYV(menuScrollItem_Txtv[checkNo * 2], Size_X(104), Size_Y(40), Coor_X(23 + checkNo % 3 * 125), Coor_Y(92 + checkNo / 3 * 190));
                SetT_FSCGT(menuScrollItem_Txtv[checkNo * 2], 0, 14, RGBHex("#342e29"), 12, SetStr(DB.shopItemTxt[categoryNo][i]));
                SetV_WHXYV(menuScrollItem_Txtv[checkNo * 2 + 1], Size_X(60), Size_Y(25), Coor_X(55 + checkNo % 3 * 125), Coor_Y(148 + checkNo / 3 * 190));
                SetT_FSCG(menuScrollItem_Txtv[checkNo * 2 + 1], 0, 14, -1, 12);

                // In category 1, item 0 shows an ad button and items 1 and 2 show shortcut
                // buttons, all with no price text.
                if (categoryNo == 1 && i == 0) {
                    SetI_Bmp(menuScrollItemBtn_Imgv[checkNo * 2 + 1], R.drawable.s2_shopadbtn);
                    SetT_Txt(menuScrollItem_Txtv[checkNo * 2 + 1], "");
                } else if (categoryNo == 1 && i <= 2) {
                    SetI_Bmp(menuScrollItemBtn_Imgv[checkNo * 2 + 1], R.drawable.s2_shopshortcutbtn);
                    SetT_Txt(menuScrollItem_Txtv[checkNo * 2 + 1], "");
                } else {
                    SetI_Bmp(menuScrollItemBtn_Imgv[checkNo * 2 + 1], DB.shopBuyBtn[categoryNo]);
                    // Category 3 shows the price string from iabPrice rather than a formatted
                    // number.
                    SetT_HTxt(menuScrollItem_Txtv[checkNo * 2 + 1], categoryNo == 3 ? iabPrice[i] : ValueOutput(DB.shopItemPrice[categoryNo][i], 0));
                }


                checkNo++;
                if (checkNo == 20) {
                    // A full page of purchasable items leaves no room, so the sold-out pass is
                    // skipped.
                    return;
                }
            }
        }


        // Sold-out items are listed after the purchasable ones
        if (buyRdyNum > 0) {
            // checkNo carries on from the purchasable pass, so sold-out cards follow them on the
            // same grid.
            for (int i = 20 * selectNo[0]; i < DB.shopItemKindNum[categoryNo]; i++) {
                if (ShopItemDisplay(categoryNo, i) && !ShopSellReady(i)) {
                    menuItemNo[checkNo] = i;

                    SetI_WHXYBmpV(menuScrollItem_Imgv[checkNo * 2], Size_X(120), Size_Y(180), Coor_X(15 + checkNo % 3 * 125), Coor_Y(10 + checkNo / 3 * 190), R.drawable.s2_shopboard);
                    SetI_WHXYBmpV(menuScrollItem_Imgv[checkNo * 2 + 1], Size_X(60), Size_Y(60), Coor_X(45 + checkNo % 3 * 125), Coor_Y(22 + checkNo / 3 * 190), DB.shopItemFrmImg[categoryNo][i]);

                    SetI_WHXYBmpV(menuScrollItemBtn_Imgv[checkNo * 2], Size_X(120), Size_Y(180), Coor_X(15 + checkNo % 3 * 125), Coor_Y(10 + checkNo / 3 * 190), R.drawable.s2_shoptalkbtn);
                    SetV_WHXYV(menuScrollItemBtn_Imgv[checkNo * 2 + 1], Size_X(104), Size_Y(46), Coor_X(23 + checkNo % 3 * 125), Coor_Y(132 + checkNo / 3 * 190));


                    SetV_WHXYV(menuScrollItem_Txtv[checkNo * 2], Size_X(104), Size_Y(40), Coor_X(23 + checkNo % 3 * 125), Coor_Y(92 + checkNo / 3 * 190));
                    SetT_FSCGT(menuScrollItem_Txtv[checkNo * 2], 0, 14, RGBHex("#342e29"), 12, SetStr(DB.shopItemTxt[categoryNo][i]));
                    SetV_WHXYV(menuScrollItem_Txtv[checkNo * 2 + 1], Size_X(60), Size_Y(25), Coor_X(55 + checkNo % 3 * 125), Coor_Y(148 + checkNo / 3 * 190));
                    SetT_FSCG(menuScrollItem_Txtv[checkNo * 2 + 1], 0, 14, -1, 12);

                    SetI_Bmp(menuScrollItemBtn_Imgv[checkNo * 2 + 1], R.drawable.s2_shoplockbtn);

                    SetT_Txt(menuScrollItem_Txtv[checkNo * 2 + 1], SetStr(R.string.en_soldout));


                    checkNo += 1;
                    if (checkNo == 20) {
                        break;
                    }
                }
            }
        }
    }




    /**
     * An even touchID is a tap on the card itself and only selects it. An odd one is the buy
     * button of the same cell and also sets selectNo[2] for purchase.
     */
    private void ShopItemClick(int touchID) {
        int menuNo = menuItemNo[touchID / 2];
        if (touchID % 2 == 0) {
            if (menuNo != selectNo[1]) {
                if (selectNo[1] != -1) {
                    // Reset the previous highlight only while that item is still on screen;
                    // MenuScrollViewIdxCom gives -1 when it is not.
                    if (MenuScrollViewIdxCom(selectNo[1]) != -1) {
                        SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(selectNo[1]) * 2], R.drawable.s2_shoptalkbtn);
                    }
                }
                selectNo[1] = menuNo;
                SelectAni(menuScrollItemBtn_Imgv[touchID], 2);

                TalkSet(SetStr(DB.shopItemTalkTxt[categoryNo][selectNo[1]]));
            }
        } else {
            if (menuNo != selectNo[1]) {
                if (selectNo[1] != -1) {
                    if (MenuScrollViewIdxCom(selectNo[1]) != -1) {
                        SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(selectNo[1]) * 2], R.drawable.s2_shoptalkbtn);
                    }
                }
                selectNo[1] = menuNo;
                // The highlight goes on the card button of the same cell, one index below the buy
                // button.
                SelectAni(menuScrollItemBtn_Imgv[touchID - 1], 2);

                TalkSet(SetStr(DB.shopItemTalkTxt[categoryNo][selectNo[1]]));
            }
            selectNo[2] = menuNo;

            if (categoryNo == 1) {
                if (ShopSellReady(selectNo[2])) {
                    if (ShopBuyReady(selectNo[2])) {
                        // Items 0 to 2 in category 1 are actions rather than purchases; every
                        // other item asks for confirmation with its price.
                        if (menuNo == 0) {
                            TwoGemClick();
                        } else if (menuNo == 1) {
                            MenuBtnClick(14);
                        } else if (menuNo == 2) {
                            CardMenuClick(2);
                        } else {
                            CheckOpen(6, DB.shopItemPrice[categoryNo][selectNo[2]]);
                        }
                    } else {
                        TalkSet(SetStr(R.string.notmat));
                    }
                } else {
                    TalkSet(SetStr(R.string.alreadypurchased));
                }
            } else if (categoryNo == 2) {
                if (ShopSellReady(selectNo[2])) {
                    if (ShopBuyReady(selectNo[2])) {
                        CheckOpen(6, DB.shopItemPrice[categoryNo][selectNo[2]]);
                    } else {
                        TalkSet(SetStr(R.string.notmat));
                    }
                } else {
                    TalkSet(SetStr(R.string.alreadypurchased));
                }
            } else if (categoryNo == 3) {
                if (ShopSellReady(selectNo[2])) {
                    if (ShopBuyReady(selectNo[2])) {
                        CheckOpen(6, DB.shopItemPrice[categoryNo][selectNo[2]]);
                    } else {
                        TalkSet(SetStr(R.string.notmat));
                    }
                } else {
                    TalkSet(SetStr(R.string.alreadypurchased));
                }
            }
        }
    }




    private void TwoGemClick() {
        RewardedVideoAdPlay();
    }

    /**
     * Returns the SoundPlay result when a jingle was played, otherwise true.
     */
    private boolean BuyYesClick() {
        boolean play = true;
        if (ShopBuyReady(selectNo[2])) {
            if (categoryNo == 1) {
                // Gems are taken before the skin check, so buying an owned skin still costs gems.
                GemAdd(-DB.shopItemPrice[categoryNo][selectNo[2]]);

                if (selectNo[2] == 3) {
                    if (skinLv[6] == 0) {
                        skinLv[6] = 1;

                        // The lib flags are set only the first time, so a value already above 0 is
                        // kept.
                        if (libSkin[6] == 0) {
                            libSkin[6] = 1;
                        }
                    }
                } else if (selectNo[2] == 4) {
                    if (skinLv[7] == 0) {
                        skinLv[7] = 1;

                        if (libSkin[7] == 0) {
                            libSkin[7] = 1;
                        }
                    }
                } else if (selectNo[2] == 5) {
                    if (skinWpnLv[40] == 0) {
                        skinWpnLv[40] = 1;

                        if (libWpnSkin[40] == 0) {
                            libWpnSkin[40] = 1;
                        }
                    }
                }


                TalkSet(SetStr(R.string.thxbuy));
                BuySucEffAni();
                play = SoundPlay(jingleSP, getSoundNo, 0.375f);

                // Save after the state change and before the card is marked sold out.
                DataSave();



                if (MenuScrollViewIdxCom(selectNo[2]) != -1) {
                    SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], R.drawable.s2_shoplockbtn);
                    SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], SetStr(R.string.en_soldout));
                }
            } else if (categoryNo == 2) {
                MoneyAdd(-DB.shopItemPrice[categoryNo][selectNo[2]], false);


                if (selectNo[2] == 0) {
                    // Each item in category 2 adds arm kind item index + 2.
                    ArmAdd(2);
                } else if (selectNo[2] == 1) {
                    ArmAdd(3);
                } else if (selectNo[2] == 2) {
                    ArmAdd(4);
                } else if (selectNo[2] == 3) {
                    ArmAdd(5);
                }

                TalkSet(SetStr(R.string.thxbuy));
                BuySucEffAni();
                play = SoundPlay(jingleSP, getSoundNo, 0.375f);

                DataSave();



                if (MenuScrollViewIdxCom(selectNo[2]) != -1) {
                    SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], R.drawable.s2_shoplockbtn);
                    SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], SetStr(R.string.en_soldout));
                }
            } else if (categoryNo == 3) {
                    // Nothing is deducted here; payment runs through IabFlow with the SKU at the
                    // same index. An index at or above shopCashItemKindNum does nothing.
                    if (PlayGamesServicesOn()) {
                        for (int i = 0; i < DB.shopCashItemKindNum; i++) {
                            if (selectNo[2] == i) {
                                IabFlow(iabSku[i]);
                                break;
                            }
                        }
                    } else {
                    TalkSet(SetStr(R.string.impossible));
                }
            }
        } else {
            TalkSet(SetStr(R.string.notmat));
        }
        return play;
    }

    private void CeladonLvUpSet(int idx, int celadonLv) {
        // The level is only ever raised, never lowered.
        if (soulCeladonLv[idx] < celadonLv) {
            soulCeladonLv[idx] = celadonLv;
        }


        DataSave();

        // The shop card is only updated while category 3 of the shop (scene 2, 1, 6) is on screen.
        if (scene[0] == 2 && scene[1] == 1) {
            if (scene[2] == 6) {
                if (categoryNo == 3) {
                    if (MenuScrollViewIdxCom(selectNo[2]) != -1) {
                        SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], R.drawable.s2_shoplockbtn);
                        SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], SetStr(R.string.en_soldout));
                    }

                    TalkSet(SetStr(R.string.thxbuy));
                    BuySucEffAni();
                }
            }
        }
    }

    private void CeladonLvUpCancel(int idx) {
        // Cancelling always resets the level to 0 and restores the cash button with its price.
        soulCeladonLv[idx] = 0;

        DataSave();

        if (scene[0] == 2 && scene[1] == 1) {
            if (scene[2] == 6) {
                if (categoryNo == 3) {
                    if (MenuScrollViewIdxCom(selectNo[2]) != -1) {
                        SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], R.drawable.s2_shopcashbtn);
                        SetT_HTxt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], ValueOutput(DB.shopItemPrice[categoryNo][selectNo[2]], 0));
                    }
                }
            }
        }
    }



    private void RemoveAdsSet() {
        removeAds = true;

        DataSave();

        if (scene[0] == 2) {
            if (bannerView != null) {
                SetV_Visible(bannerView, false);
                // The banner is hidden and bannerY set to 0 before the bottom layout is sized
                // again.
                bannerY = 0;
            }

            // The bottom menu, its scroll background, the button bar and the card layout are all
            // sized from BottomHeightCom. The background starts 80 below the top and the cards 240
            // above the bottom.
            SetV_H(bottomMenuLayout, Size_Y(BottomHeightCom()));
            SetV_WHXY(bottomTopScroll_Imgv, Size_X(480), Size_Y(BottomHeightCom() - 80), 0, Coor_Y(80));
            SetV_Y(bottomBtnLayout, Coor_Y(BottomHeightCom()));
            SetV_Y(cardLayout, Coor_Y(BottomHeightCom() - 240));


            if (scene[1] == 1) {
                if (scene[2] == 6) {
                    if (categoryNo == 3) {
                        if (MenuScrollViewIdxCom(selectNo[2]) != -1) {
                            SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], R.drawable.s2_shoplockbtn);
                            SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], SetStr(R.string.en_soldout));
                        }

                        TalkSet(SetStr(R.string.thxbuy));
                        BuySucEffAni();
                    }
                }
            }
        }
    }

    private void RemoveAdsCancel() {
        removeAds = false;

        DataSave();

        // The banner is loaded or reloaded in every scene but only made visible in scene 2.
        if (bannerView != null) {
            ReloadBanner();
        } else {
            LoadBanner();
        }

        if (scene[0] == 2) {
            BannerVisible(true);

            SetV_H(bottomMenuLayout, Size_Y(BottomHeightCom()));
            SetV_WHXY(bottomTopScroll_Imgv, Size_X(480), Size_Y(BottomHeightCom() - 80), 0, Coor_Y(80));
            SetV_Y(bottomBtnLayout, Coor_Y(BottomHeightCom()));
            SetV_Y(cardLayout, Coor_Y(BottomHeightCom() - 240));


            if (scene[1] == 1) {
                if (scene[2] == 6) {
                    if (categoryNo == 3) {
                        if (MenuScrollViewIdxCom(selectNo[2]) != -1) {
                            SetI_Bmp(menuScrollItemBtn_Imgv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], R.drawable.s2_shopcashbtn);
                            SetT_HTxt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[2]) * 2 + 1], ValueOutput(DB.shopItemPrice[categoryNo][selectNo[2]], 0));
                        }
                    }
                }
            }
        }
    }


    private AdView bannerView;


    // InApp Pay
    private SkuDetails[] iabSku;
    String[] iabPrice;

}

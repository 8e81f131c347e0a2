package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity  extends AppCompatActivity  implements View.OnTouchListener {

    Database_Main DB;
    Database_Creature DC;

    // Layout


    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv;

    TextView menuTitle_Txtv;
    ImageView[] menuTopBtn_Imgv, menuTopItem_Imgv;
    TextView[] menuTopBtn_Txtv;
    ProgressBar menuTop_Bar;

    ImageView[] menuScrollItemBtn_Imgv, menuScrollItem_Imgv;
    TextView[] menuScrollItem_Txtv;




    int[] skinLv, skinWpnLv, armLv, soulCeladonLv, cashBuyNum;
    int[] scene, selectNo, menuItemNo, cardDeckTemp;

    int categoryNo, soulGem;

    boolean removeAds;

    // Sound
    SoundPool jingleSP;
    int throw2Int, clearSoundNo;

    // Achievement
    int achBonus, libBonus;
    int[] achScore, achAddScore;


    /**
     * Returns false when the item at itemIdx is already owned or bought, so a one-time item is not
     * offered again.
     */
    private boolean ShopSellReady(int itemIdx) {
        boolean sellReady = true;

        if(categoryNo == 1) {
            if(itemIdx == 3) {
                if(skinLv[6] != 0) {
                    sellReady = false;
                }
            }
            else if(itemIdx == 4) {
                if(skinLv[7] != 0) {
                    sellReady = false;
                }
            }
            else if(itemIdx == 5) {
                if(skinWpnLv[40] != 0) {
                    sellReady = false;
                }
            }
        }
        else if(categoryNo == 2) {
            if(itemIdx == 0) {
                if(armLv[2] != 0) {
                    sellReady = false;
                }
            }
            else if(itemIdx == 1) {
                if(armLv[3] != 0) {
                    sellReady = false;
                }
            }
            else if(itemIdx == 2) {
                if(armLv[4] != 0) {
                    sellReady = false;
                }
            }
            else if(itemIdx == 3) {
                if(armLv[5] != 0) {
                    sellReady = false;
                }
            }
        }
        else if(categoryNo == 3) {
            if (itemIdx == 0) {
                sellReady = !removeAds;
            } else if (itemIdx == 1) {
                if (cashBuyNum[1] >= 1) {
                    sellReady = false;
                }
            } else if (itemIdx == 2) {
                if (cashBuyNum[2] >= 1) {
                    sellReady = false;
                }
            } else if (itemIdx == 3) {
                if (cashBuyNum[3] >= 1) {
                    sellReady = false;
                }
            } else if (DB.shopItemType[categoryNo][itemIdx] == 2) {
                if (soulCeladonLv[DB.shopItemSubNo[categoryNo][itemIdx]] >= 1) {
                    sellReady = false;
                }
            }
        }

        return sellReady;
    }

    /**
     * Category 1 items below index 3 are always buyable; other category 1 items cost soul gems,
     * and category 2 items are paid from CurMatCom(0, 0). Any other category is always buyable.
     */
    private boolean ShopBuyReady(int itemIdx) {
        boolean sellReady = true;

        if(categoryNo == 1) {
            if(itemIdx < 3) {
                return sellReady;
            }

            if(soulGem < DB.shopItemPrice[categoryNo][itemIdx]) {
                sellReady = false;
            }
        }
        else if(categoryNo == 2) {
            if(CurMatCom(0, 0) < DB.shopItemPrice[categoryNo][itemIdx]) {
                sellReady = false;
            }
        }

        return sellReady;
    }

    private void Menu07_Achieve() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.achievements));
        MenuNoScrollHeight(158f);


        int ach = AchieveClearCom();

        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(260f), Size_Y(60f), Coor_X(110f), Coor_Y( 170), R.drawable.s2_ribbon260x60);
        SetV_WHXYV(menuTopBtn_Txtv[0], Size_X(240f), Size_Y(60f), Coor_X(120f), Coor_Y( 170 + 16));
        SetT_FSCGT(menuTopBtn_Txtv[0], 0, 24f, RGBHex("#d0cfe5"), 12, SetStr(R.string.en_total));
        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(50f), Size_Y(60f), Coor_X(388f), Coor_Y(170 + 20), R.drawable.s2_50x60btn_achieve);

        SetI_WHXYBmpV(menuTopItem_Imgv[1], Size_X(200f), Size_Y( 24), Coor_X(140f), Coor_Y( 240), R.drawable.s2_librarybar);

        // Progress Bar ================
        SetV_WHXYV(menuTop_Bar, Size_X(192f), Size_Y(16f), Coor_X(144f), Coor_Y(170 + 74));

        SetBarMax(menuTop_Bar, BarMaxCom(DB.achKindNum));
        SetBarCur(menuTop_Bar, BarCurCom(DB.achKindNum, ach));

        SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(200f), Size_Y( 24), Coor_X(140f), Coor_Y( 170 + 75.5f));
        // Integer percentage that truncates, e.g. 7 of 30 cleared shows 23%.
        SetT_FSCGT(menuTopBtn_Txtv[2], 0, 16f, -1, 12, ach + " / " + DB.achKindNum + " ( " + ach * 100 / DB.achKindNum + "% )");

        SetV_WHXYV(menuTopBtn_Txtv[3], Size_X(200f), Size_Y(24), Coor_X(140f), Coor_Y( 170 + 100));
        SetT_FSCGT(menuTopBtn_Txtv[3], 0, 16f, -1, 12, "[ " + SetStr(R.string.en_luk) + " : +" + RateOutput(AchBonusRateCom()) + " ]");

        // Page Board
        SetI_WHXYBmpV(menuTopBtn_Imgv[3], Size_X( 120), Size_Y(40), Coor_X(52), Coor_Y( 298), R.drawable.s2_prepagebtn);
        SetI_WHXYBmpV(menuTopItem_Imgv[4], Size_X( 120), Size_Y(40), Coor_X(180), Coor_Y( 298), R.drawable.s2_pageboard);

        SetV_WHXYV(menuTopBtn_Txtv[4], Size_X( 120), Size_Y(30), Coor_X(180), Coor_Y( 308));
        SetT_FSCG(menuTopBtn_Txtv[4], 0, 24f, -1, 12);

        SetI_WHXYBmpV(menuTopBtn_Imgv[5], Size_X( 120), Size_Y(40), Coor_X(308), Coor_Y( 298), R.drawable.s2_nextpagebtn);

        // Achievemente Scroll=================================================
        MenuAchieveScrollSet(0);
    }

    private int AchieveClearCom() {
        int achClear = 0;

        for(int achID=0; achID<DB.achKindNum; achID++) {
            if(achScore[achID] >= DB.achClearScore[achID]) {
                achClear++;
            }
        }

        return achClear;
    }

    /**
     * Shows one page of up to 40 achievement boards; slot k on the page holds achievement
     * pageStart + k, and menuItemNo records that mapping for touch handling.
     */
    private void MenuAchieveScrollSet(int pageNo) {
        int j, pageStart, pageShowNum = 0;
        selectNo[0] = pageNo;
        pageStart = pageNo * 40;

        SetT_Txt(menuTopBtn_Txtv[4], (pageNo +1) + " / " +  ((DB.achKindNum + 19) / 20));

        // Counts the boards on this page, capped at 40. With 50 achievements, page 1 starts at 40
        // and shows 10, so the scroll height is 10 * 80 + 10 = 810.
        for(j=pageStart; j < DB.achKindNum; j++) {
            pageShowNum++;
            if(pageShowNum == 40) {
                break;
            }
        }

        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(pageShowNum * 80 + 10));

        for(j=pageStart; j <DB.achKindNum; j++) {
            // achievemente Set
            menuItemNo[j - pageStart] = j;

            SetI_WHXYBmpV(menuScrollItem_Imgv[j - pageStart], Size_X(340), Size_Y(70), Coor_X(30), Coor_Y((j - pageStart) * 80 + 5),
                    achScore[j] >= DB.achClearScore[j] ? R.drawable.s2_achclearboard : R.drawable.s2_stagemonboardx);


            SetV_WHXYV(menuScrollItem_Txtv[j - pageStart], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y( (j - pageStart) * 80 + 14));
            SetT_FSCG(menuScrollItem_Txtv[j - pageStart], 0, 15, -1, 11);
            AchInfoTxtSet(j - pageStart, j);

            SetV_WHXY(menuScrollItemBtn_Imgv[j - pageStart], Size_X(60), Size_Y(60), Coor_X(40), Coor_Y((j - pageStart) * 80 + 10));
            SetI_Bmp(menuScrollItemBtn_Imgv[j - pageStart], DB.achFrmImg[j]);
            SetV_Visible(menuScrollItemBtn_Imgv[j - pageStart], true);

            // Stops after the 40th slot so the per-slot view arrays are never indexed past 39.
            if(j == pageStart + 40 - 1) {
                break;
            }
        }
    }

    /**
     * Scores only ever rise; an equal or lower score is ignored, so repeated reports cause no
     * duplicate alarm or sound.
     */
    private void AchScoreSet(int achFrm, int score) {
        int curPage;

        if(achScore[achFrm] >= score) {
            return;
        }

        achScore[achFrm] = score;

        // A result of -1 means the achievement has no slot on the shown page, so the per-slot
        // views are left alone.
        curPage = MenuScrollViewIdxCom(achFrm);

        // The clear effects fire only when the score lands exactly on the clear score; a score
        // that jumps past it is stored but triggers no alarm or submit.
        if(score == DB.achClearScore[achFrm]) {
            // The luck bonus is the count of cleared achievements, recalculated here rather than
            // incremented.
            achBonus = AchieveClearCom();

            // Visible views are refreshed only while the achievement menu is open.
            if(scene[1] == 1 && scene[2] == 7) {
                int ach = AchieveClearCom();

                SetBarCur(menuTop_Bar, BarCurCom(DB.achKindNum, ach));
                SetT_Txt(menuTopBtn_Txtv[2], ach + " / " + DB.achKindNum + " ( " + ach * 100 / DB.achKindNum + "% )");

                if(curPage != -1) {
                    // Achievement Page Update
                    SetV_Visible(menuScrollItemBtn_Imgv[curPage], true);
                }
            }

            AlarmOn_Right(SetStr(R.string.achclear), -1);
            SoundPlay(jingleSP, clearSoundNo, 1);

            AchSubmit(achFrm);
        }
        else {
            if (DB.achIncrement[achFrm] > 0) {
                achAddScore[achFrm] += DB.achIncrement[achFrm];
            }
        }

        if(scene[1] == 1 && scene[2] == 7) {
            // Achievement Txt Update
            if(curPage != -1) {
                AchInfoTxtSet(curPage, achFrm);
            }
        }
    }

    private void AchInfoTxtSet(int itemNo, int achFrm) {
        SetT_HTxt(menuScrollItem_Txtv[itemNo], "<font color=\"#ffd040\">" + SetStr(DB.achNameTxt[achFrm]) + "</font> (" +
                ValueCommaOutput(achScore[achFrm]) + "/" + ValueCommaOutput(DB.achClearScore[achFrm]) + ")<br>" + SetStr(R.string.hint) + " : " + SetStr(DB.achHintTxt[achFrm]));
    }

    private int BonusRateCom() {
        return LibBonusRateCom() + AchBonusRateCom();
    }

    private int LibBonusRateCom() {
        return libBonus * 10;
    }

    /**
     * Each cleared achievement is worth 10 rate points, e.g. 5 cleared gives 50.
     */
    private int AchBonusRateCom() {
        return achBonus * 10;
    }

    private void Menu08_Credits() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.credits));

        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(710));

        SetV_WHXYV(menuScrollItem_Txtv[1], Size_X(340), Size_Y(640), Coor_X(30), Coor_Y(20));
        SetT_FSCG(menuScrollItem_Txtv[1], 0, 30f, -1, 12);
        SetT_HTxt(menuScrollItem_Txtv[1], SetStr(R.string.credits_text));
    }

    private void Menu09_CardDeck() {
        // A throw2Int of 2 opens the deck menu directly on the new-card tab.
        if(throw2Int == 2) {
            categoryNo = throw2Int;
            NewCardSet(1);
        }
        else {
            CardDeckSet();
        }
    }

    private void MenuCardTabClick(int tabClickNo, int setFr) {
        int k;

        // Clicking the tab that is already open does nothing; a switch clears both menu areas and
        // resets the first four selection slots before building the new tab.
        if(categoryNo != tabClickNo) {
            MenuClear_Scroll();
            MenuClear_NoScroll();

            categoryNo = tabClickNo;

            for(k=0; k < 4; k++) {
                selectNo[k] = 0;
            }

            if(tabClickNo == 0) {
                CardDeckSet();
            }
            else if(tabClickNo == 1) {
                CardDeckChangeSet();
            }
            else if(tabClickNo == 2) {
                NewCardSet(setFr);
            }

            CaryFingerSet();

        }
    }

    private void CardDeckSet() {
        // CardDeck Title Set ---------------------------------------------
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.carddeck));

        // Button Set -------------------------------------------------
        MenuNoScrollHeight(5f);
        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(110), Size_Y(40), Coor_X(42), Coor_Y(100 + 42), R.drawable.s2_menucarddecktab);
        SetI_WHXYBmpV(menuTopBtn_Imgv[1], Size_X(110), Size_Y(40), Coor_X(152), Coor_Y(100 + 42), R.drawable.s2_menucardtabbtn);

        SetI_WHXYBmpV(menuTopBtn_Imgv[3], Size_X( 50), Size_Y(40), Coor_X(330), Coor_Y(100 + 42), R.drawable.s2_autosetbtn);

        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(1230));

        // Card 40 Set =========================================================
        for(int cntN=0; cntN<40; cntN++) {
            // Cards sit in 4 columns 88 apart and rows 100 apart, with an extra 55 for each group
            // of 12 cards to leave room for a type ribbon. Card 13 lands at x = 38 + 88 = 126 and
            // y = 10 + 300 + 2 * 55 = 420. Each group is 3 * 100 + 55 = 355 tall, which matches
            // the ribbon spacing below. cardDeckTemp holds card ids that index DB.cardImg.
            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[cntN], Size_X(60), Size_Y(80), Coor_X(38 + cntN % 4 * 88),
                    Coor_Y(10 + cntN / 4 * 100 + (cntN / 12 + 1) * 55),
                    DB.cardImg[cardDeckTemp[cntN]]);
        }

        // Card Type Set =========================================================
        for(int j=0; j<4; j++) {
            // Card types are numbered from 1, so ribbon j describes type j + 1.
            int num = CardNumCom_Type(j +1);

            SetI_WHXYBmpV(menuScrollItem_Imgv[j], Size_X(320), Size_Y(30), Coor_X(40), Coor_Y(10 + j * 355), DB.cardTypeRibbon[j + 1]);
            // TextView Txt Set
            SetV_WHXYV(menuScrollItem_Txtv[j], Size_X(200), Size_Y(30), Coor_X(100), Coor_Y( (j * 355) + 40));
            SetT_FSCGT(menuScrollItem_Txtv[j], 0, 18, -1, 12, "- " + SetStr(DB.cardTypeTxt[j + 1]) + (num > 0 ? " [x" + num + "]" : "") + " -");
            // This HTML text replaces the plain text set just above and shows the type name in
            // gold.
            SetT_HTxt(menuScrollItem_Txtv[j], "- <font color=\"#ffd040\">" + SetStr(DB.cardTypeTxt[j + 1]) + "</font>" + (num > 0 ? " [x" + num + "]" : "") + " -");
        }
    }
}

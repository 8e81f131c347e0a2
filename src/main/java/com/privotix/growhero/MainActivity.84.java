package com.privotix.growhero;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener
{
    FrameLayout bottomScrollLayout;
    ImageView bottom_Scroll_Imgv;

    ImageView[] bottomItem_Imgv, bottomItemBtn_Imgv, bottomTopItemBtn_Imgv;
    TextView[] bottomItem_Txtv, bottomItemBtn_Txtv, bottomTopItem_Txtv;
    ProgressBar[] bottomItem_Bar;
    int[] selectNo;
    int[] bottomItemNo;
    int categoryNo;
    long[] herosStamina;
    int[] heroState;
    int heroTabNo;
    int[] heroPosition;
    int[] soulLv;
    long[] toShardsTime;
    boolean autoSoulSelectOn;
    int soulTabNo, soulTab2No;
    long wpnDmg;
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    float screenPadY;
    int bannerY;
    boolean removeAds;

    private int BottomHeightCom()
    {
        // Sixty units are added when removeAds is set.
        return (removeAds ? 60 : 0) + 430 + bannerY + (int)MaxLmtCom(screenPadY, 480f);
    }

    private void BottomPowerUpScrollSet()
    {
        // The scroll height is (bottomPowerUpItemKindNum - 1) * 90. For example, 10 kinds give
        // 810.
        SetS_Height(bottomScrollLayout, bottom_Scroll_Imgv, Size_Y((DB.bottomPowerUpItemKindNum - 1) * 90));

        // There are 24 slots, but only the first bottomPowerUpItemKindNum are filled. The rest are
        // left untouched.
        for(int i=0; i<24; i++)
        {
            if(i < DB.bottomPowerUpItemKindNum)
            {
                // 아이템 이미지
                SetV_XY(bottomItem_Imgv[i], 0f, Coor_Y(90 * DB.bottomPowerUpItemY[i] - 8));
                SetI_BmpV(bottomItem_Imgv[i], DB.bottomPowerUpItemImg[i]);

                // 이름 텍스트
                SetV_XY(bottomItem_Txtv[i], Coor_X(i == 8 || i == 10 ? 327.5f : 87.5f),
                Coor_Y(90 * (DB.bottomPowerUpItemY[i] + (i == 7 ? 1 : i == 10 ? -1 : 0)) + 17));
                SetT_FSCG(bottomItem_Txtv[i], 0, 18f, -1, 11);
                SetV_Visible(bottomItem_Txtv[i], true);

                if(DB.powerUpBtnVisible[i])
                {
                    // 버튼
                    SetI_WHXYBmpV(bottomItemBtn_Imgv[i], Size_X(150f), Size_Y(60f), Coor_X(310f), Coor_Y(90 * DB.bottomPowerUpItemY[i] + 12), DB.powerUpBuff[i] ? R.drawable.s2_bottombarbuffbtn : PowerUpMaxLevel(i) ? R.drawable.s2_bottommaxitembtn : R.drawable.s2_bottomupgradebtn);
                    SetV_WHXYV(bottomItemBtn_Txtv[i], Size_X(96f), Size_Y(60f), Coor_X(DB.powerUpBuff[i] ? 359f : 354f), Coor_Y(90 * DB.bottomPowerUpItemY[i] + 26));
                    SetT_FSG(bottomItemBtn_Txtv[i], 0, 16f, 12);
                    // 버프 일때 남은 시간 네모바
                    if(DB.powerUpBuff[i])
                    {
                        SetV_XY(bottomItem_Bar[i], Coor_X(318f) - Coor_Y(26), Coor_Y(90 * i + 39 - 0.25f));
                        SetBarMax(bottomItem_Bar[i], BarMaxCom(300000L));
                        PowerUpBuffBtnSet_Bar(i);
                        SetV_Visible(bottomItem_Bar[i], true);
                    }
                }
                BottomPowerUpTxtSet(i);
            }
        }
    }

    private void BottomHerosScrollSet()
    {
        int starNum = 5, slotNum, setItemNum, itemY, tiersNum[] = new int[starNum], tiersNowNum[] = new int[starNum];

        for(int i=0; i<starNum; i++) tiersNum[i] = tiersNowNum[i] = 0;
        slotNum = 0;

        // Hero indices 0 and 1 are never listed, and heroes in state 0 or 4 are skipped. This
        // filter must stay identical to the one in the placement loop below.
        for(int i=2; i<DC.heroKindNum; i++)
        {
            if(heroPosition[i] == categoryNo && heroState[i] != 0 && heroState[i] != 4)
            {
                slotNum++;
                // DC.heroTier must be between 0 and 4, because it indexes the five-slot tier
                // arrays. Support heroes are counted in slot 0 whatever their tier.
                tiersNum[heroState[i] == 3 ? 0 : DC.heroTier[i]]++;
            }
            // Counting stops at 20 because there are only 20 row slots.
            if(slotNum == 20) break;
        }

        // Rows are 90 units tall. With more than 4 heroes, one extra row is left for the
        // placeholder, unless the 20-hero cap is reached. For example, 7 heroes give 8 * 90 = 720,
        // and 20 heroes give 1800. With 0 to 4 heroes the height stays at 450, which is five rows.
        SetS_Height(bottomScrollLayout, bottom_Scroll_Imgv, Size_Y(slotNum > 4 ? (slotNum + (slotNum == 20 ? 0 : 1)) * 90 : 450));

        setItemNum = 0;
        for(int i = 2; i<DC.heroKindNum; i++)
        {
            if(heroPosition[i] == categoryNo && heroState[i] != 0 && heroState[i] != 4)
            {
                bottomItemNo[setItemNum] = i;
                // 서포트, 4성, 3성, 2성, 그 외 순서로 배치
                itemY = 90 * (heroState[i] == 3 ? tiersNowNum[0]++ : tiersNum[0] + (
                        DC.heroTier[i] == 4 ? tiersNowNum[4]++ :
                        DC.heroTier[i] == 3 ? tiersNum[4] + tiersNowNum[3]++ :
                        DC.heroTier[i] == 2 ? tiersNum[4] + tiersNum[3] + tiersNowNum[2]++ : tiersNum[4] + tiersNum[3] + tiersNum[2] + tiersNowNum[1]++));

                // 용병 이미지
                SetV_XY(bottomItem_Imgv[setItemNum], 0f, Coor_Y(itemY - 8));
                SetI_BmpV(bottomItem_Imgv[setItemNum], DC.bottomHeroItemImg[i]);

                // 용병 이름 배경
                SetV_XY(bottomItem_Txtv[setItemNum], Coor_X(87.5f), Coor_Y(itemY + 17));
                SetT_FSCG(bottomItem_Txtv[setItemNum], 0, 18f, -1, 11);
                SetV_Visible(bottomItem_Txtv[setItemNum], true);

                SetV_WHXYV(bottomItemBtn_Imgv[setItemNum], Size_X(150f), Size_Y(60f), Coor_X(310f), Coor_Y(itemY + 12));
                SetV_WHXYV(bottomItemBtn_Txtv[setItemNum], Size_X(126f), Size_Y(20f), Coor_X(328f), Coor_Y(itemY + 53));
                SetT_FSCG(bottomItemBtn_Txtv[setItemNum], 0, 14f, -1, 12);

                BottomHerosImgTxtSet(setItemNum);
                // 스테미나 네모바
                SetV_XY(bottomItem_Bar[setItemNum], Coor_X(318f) - Coor_Y(26), Coor_Y(itemY + 20 + 6 + 0.25f * 51));
                // The stamina bar has a fixed maximum of 120000, and the hero's current stamina is
                // measured against it.
                SetBarMax(bottomItem_Bar[setItemNum], BarMaxCom(120000L));
                SetBarCur(bottomItem_Bar[setItemNum], BarCurCom(120000L, herosStamina[i]));
                SetV_Visible(bottomItem_Bar[setItemNum], heroState[i] >= 0);

                setItemNum++;
                if(setItemNum == 20) break;
            }
        }

        // With fewer than five entries, the empty rows up to five are filled with the unknown
        // image. Otherwise one unknown row follows the last entry, unless all 20 slots are used.
        // This matches the height set above.
        if(setItemNum < starNum)
        {
            for(int i=setItemNum; i<starNum; i++)
            {
                SetV_XY(bottomItem_Imgv[i], 0f, Coor_Y(90 * i - 8));
                SetI_BmpV(bottomItem_Imgv[i], R.drawable.s2_herounknown);
            }
        }
        else if(setItemNum < 20)
        {
            SetV_XY(bottomItem_Imgv[setItemNum], 0f, Coor_Y(90 * setItemNum - 8));
            SetI_BmpV(bottomItem_Imgv[setItemNum], R.drawable.s2_herounknown);
        }
    }

    private void BottomHerosCategoryChange(int kind)
    {
        // Re-selecting the current tab is ignored, so the list is cleared and rebuilt only on a
        // real change.
        if(categoryNo != kind)
        {
            categoryNo = kind;
            heroTabNo = kind;
            SetI_Bmp(bottomTopItemBtn_Imgv[0], categoryNo == 2 ? R.drawable.s2_star1onbtn : R.drawable.s2_star1btn);
            SetI_Bmp(bottomTopItemBtn_Imgv[1], categoryNo == 3 ? R.drawable.s2_star2onbtn : R.drawable.s2_star2btn);
            SetI_Bmp(bottomTopItemBtn_Imgv[2], categoryNo == 4 ? R.drawable.s2_star3onbtn : R.drawable.s2_star3btn);

            SetT_HTxt(bottomTopItem_Txtv[4], "[" + SetStr(R.string.en_soulatk) + " : " + ValueOutput(wpnDmg, 0) + "] [" + SetStr(R.string.en_soulhp) + " : " + ValueOutput(SoulHpCom_Hero(), 0) + "]");
            // Categories 2, 3 and 4 map to the 2P, 3P and 4P labels, each shown against a limit of
            // 20.
            SetT_Txt(bottomTopItem_Txtv[5], (categoryNo == 2 ? "2P " : categoryNo == 3 ? "3P " : "4P ") + SetStr(R.string.hero) + " : " + PositionHeroNumCom(categoryNo, false) + " / " + 20);

            // The old rows are cleared before the new category is laid out.
            BottomScrollClear();
            BottomHerosScrollSet();
            CaryFingerSet();
        }
    }

    private void BottomSoulsScrollSet()
    {
        int slotNum, setItemNum;

        slotNum = 0;

        // Soul index 0 is never listed, and only souls with a non-zero level take a row.
        for(int i=1; i<DC.bottomSoulKindNum; i++)
        {
            if(soulLv[i] != 0) slotNum++;
            if(slotNum == 20) break;
        }

        // This uses the same row-height rule as the hero list: an extra placeholder row unless the
        // 20-row cap is reached, and 450 for 0 to 4 entries.
        SetS_Height(bottomScrollLayout, bottom_Scroll_Imgv, Size_Y(slotNum > 4 ? (slotNum + (slotNum == 20 ? 0 : 1)) * 90 : 450));

        setItemNum = 0;
        for(int i=1; i<DC.bottomSoulKindNum; i++)
        {
            if(soulLv[i] != 0)
            {
                bottomItemNo[setItemNum] = i;

                // 영혼 이미지
                SetV_XY(bottomItem_Imgv[setItemNum], 0f, Coor_Y(90 * setItemNum - 8));
                SetI_BmpV(bottomItem_Imgv[setItemNum], DC.bottomSoulItemImg[i]);

                // 영혼 이름 배경
                SetV_XY(bottomItem_Txtv[setItemNum], Coor_X(87.5f), Coor_Y(90 * setItemNum + 17));
                SetT_FSCG(bottomItem_Txtv[setItemNum], 0, 18f, -1, 11);
                SetV_Visible(bottomItem_Txtv[setItemNum], true);

                SetI_WHXYBmpV(bottomItemBtn_Imgv[setItemNum], Size_X(150f), Size_Y(60f), Coor_X(310f), Coor_Y(90 * setItemNum + 12), categoryNo == 0 ? R.drawable.s2_bottomsummonbtn : R.drawable.s2_bottomrefinebtn);
                SetV_WHXYV(bottomItemBtn_Txtv[setItemNum], Size_X(90f), Size_Y(60f), Coor_X(categoryNo == 0 ? 360 : 365f), Coor_Y(90 * setItemNum + 26));

                // The button is shown highlighted (16, white) only when the soul is ready and
                // either the refine tab is open, selection 1 is chosen, or the higher selection is
                // also ready. Otherwise it is drawn smaller in red.
                int changeSts = (SoulGenReady(i) ? (categoryNo == 1 || selectNo[0] == 1 || SoulPlusGenReady(i, selectNo[0])) ? 1 : 0 : 0); // 버튼 색깔 바꾸기
                SetT_FSCG(bottomItemBtn_Txtv[setItemNum], 0, changeSts == 1 ? 16f : 14f, changeSts == 1 ? -1 : RGBHex("#ff8080"), 12);

                BottomSoulsTxtSet(setItemNum);
                // 정제 시간 네모바
                SetV_XY(bottomItem_Bar[setItemNum], Coor_X(318f) - Coor_Y(26), Coor_Y(90 * setItemNum + 38.75f));
                SetBarMax(bottomItem_Bar[setItemNum], BarMaxCom(DI.orbToShardMaxTime[i]));
                SetBarCur(bottomItem_Bar[setItemNum], BarCurCom(DI.orbToShardMaxTime[i], toShardsTime[i]));
                // The refine-time bar appears only on the refine tab (categoryNo 1) for a soul
                // whose button is highlighted.
                SetV_Visible(bottomItem_Bar[setItemNum], categoryNo == 1 && changeSts == 1);

                setItemNum++;
                if(setItemNum == 20) break;
            }
        }

        if(setItemNum < 5)
        {
            for(int i=setItemNum; i<5; i++)
            {
                SetV_XY(bottomItem_Imgv[i], 0f, Coor_Y(90 * i - 8));
                SetI_BmpV(bottomItem_Imgv[i], R.drawable.s2_herounknown);
            }
        }
        else if(setItemNum < 20)
        {
                SetV_XY(bottomItem_Imgv[setItemNum], 0f, Coor_Y(90 * setItemNum - 8));
                SetI_BmpV(bottomItem_Imgv[setItemNum], R.drawable.s2_herounknown);
        }
    }

    private void BottomSoulsCategoryChange(int kind)
    {
        if(categoryNo != kind)
        {
            categoryNo = kind;
            soulTabNo = kind;
            // Switching soul tabs always resets the sub-selection to 1.
            selectNo[0] = 1; soulTab2No = selectNo[0];
            SetI_Bmp(bottomTopItemBtn_Imgv[0], categoryNo == 0 ? R.drawable.s2_soul1onbtn : R.drawable.s2_soul1btn);
            SetI_Bmp(bottomTopItemBtn_Imgv[1], categoryNo == 1 ? R.drawable.s2_soul2onbtn : R.drawable.s2_soul2btn);
            SetT_Txt(bottomTopItem_Txtv[3], SetStr(categoryNo == 0 ? R.string.soulmontip : R.string.soulshardtip));
            if(autoSoulSelectOn) AutoSoulSelect(false);

            if(categoryNo == 0)
            {
                SetI_Bmp(bottomTopItemBtn_Imgv[4], R.drawable.s2_toshard1tab);
                SetI_Bmp(bottomTopItemBtn_Imgv[5], R.drawable.s2_toshard2btn);
                SetI_Bmp(bottomTopItemBtn_Imgv[6], R.drawable.s2_toshard3btn);
            }
            else if(categoryNo == 1)
            {
                SetI_Bmp(bottomTopItemBtn_Imgv[4], R.drawable.s2_toshardx1tab);
                SetI_Bmp(bottomTopItemBtn_Imgv[5], R.drawable.s2_toshardxmaxbtn);
                SetI_Bmp(bottomTopItemBtn_Imgv[6], R.drawable.s2_toshardallbtn);
            }

            // The existing rows are restyled in place rather than rebuilt. Slots whose
            // bottomItemNo lies in 1 to bottomSoulKindNum - 1 are taken as soul rows.
            for(int i=0; i<20; i++) if(bottomItemNo[i] > 0 && bottomItemNo[i] < DC.bottomSoulKindNum)
            {
                SetI_Bmp(bottomItemBtn_Imgv[i], categoryNo == 0 ? R.drawable.s2_bottomsummonbtn : R.drawable.s2_bottomrefinebtn);
                SetV_X(bottomItemBtn_Txtv[i], Coor_X(categoryNo == 0 ? 360 : 365f));

                int changeSts = (SoulGenReady(bottomItemNo[i]) ? (categoryNo == 1 || selectNo[0] == 1 || SoulPlusGenReady(bottomItemNo[i], selectNo[0])) ? 1 : 0 : 0); // 버튼 색깔 바꾸기
                SetT_SC(bottomItemBtn_Txtv[i], changeSts == 1 ? 16f : 14f, changeSts == 1 ? -1 : RGBHex("#ff8080"));

                BottomSoulsTxtSet_Btn(i);
                SetBarCur(bottomItem_Bar[i], BarCurCom(DI.orbToShardMaxTime[bottomItemNo[i]], toShardsTime[bottomItemNo[i]]));
                SetV_Visible(bottomItem_Bar[i], categoryNo == 1 && SoulGenReady(bottomItemNo[i]));
            }
            BottomSoulOrbShardTxtSet();
            CaryFingerSet();
        }
    }

    private boolean BottomSoulsNumChange(int num)
    {
        boolean returnBool = true;
        // On the refine tab, button 3 runs refine-all and leaves the selection as it is. Its
        // result is what this method returns. Every other path returns true.
        if(categoryNo == 1 && num == 3)
        {
            returnBool = SoulAllRefineClick();
        }
        else if(selectNo[0] != num)
        {
            selectNo[0] = num;
            soulTab2No = selectNo[0];

            if(categoryNo == 0)
            {
                SetI_Bmp(bottomTopItemBtn_Imgv[4], selectNo[0] == 1 ? R.drawable.s2_toshard1tab : R.drawable.s2_toshard1btn);
                SetI_Bmp(bottomTopItemBtn_Imgv[5], selectNo[0] == 2 ? R.drawable.s2_toshard2tab : R.drawable.s2_toshard2btn);
                SetI_Bmp(bottomTopItemBtn_Imgv[6], selectNo[0] == 3 ? R.drawable.s2_toshard3tab : R.drawable.s2_toshard3btn);
                for(int i = 0; i < 20; i++) if(bottomItemNo[i] > 0 && bottomItemNo[i] < DC.bottomSoulKindNum)
                {
                    int changeSts = (SoulGenReady(bottomItemNo[i]) ? (categoryNo == 1 || selectNo[0] == 1 || SoulPlusGenReady(bottomItemNo[i], selectNo[0])) ? 1 : 0 : 0); // 버튼 색깔 바꾸기
                    SetT_SC(bottomItemBtn_Txtv[i], changeSts == 1 ? 16f : 14f, changeSts == 1 ? -1 : RGBHex("#ff8080"));

                    BottomSoulsTxtSet_Btn(i);
                }
                CaryFingerSet();
            }
            else if(categoryNo == 1)
            {
                // On the refine tab only buttons 4 and 5 show a selected state. Button 6 stays the
                // refine-all action.
                SetI_Bmp(bottomTopItemBtn_Imgv[4], selectNo[0] == 1 ? R.drawable.s2_toshardx1tab : R.drawable.s2_toshardx1btn);
                SetI_Bmp(bottomTopItemBtn_Imgv[5], selectNo[0] == 2 ? R.drawable.s2_toshardxmaxtab : R.drawable.s2_toshardxmaxbtn);
            }
            BottomSoulOrbShardTxtSet();
        }
        return returnBool;
    }
}

package com.privotix.growhero;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity
        implements View.OnTouchListener {

    CreatureData[] CD__hero;
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    AnimationDrawable ani_Select;
    int armCurNo;
    int[] armLv;
    long armShd;
    int[] buffScore;
    long cumulativeMoney;
    int gemBuffTime;
    int highMonLvKill;
    TextView[] menuScrollItem_Txtv;
    FrameLayout menuScrollLayout;
    TextView menuTitle_Txtv;
    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    ProgressBar menuTop_Bar;
    ImageView menu_Scroll_Imgv;
    int neckCurInvenNo;
    long playtime;
    int[] ringCurInvenNo;
    int skinCurNo;
    int skinWpnCurNo;
    int[] sucStats;
    int switchingTimer;
    int[] tryStats;
    int wpnCurNo;
    long wpnDmg;
    int[] wpnLv;

    /**
     * Lays out the stats tab, including tab buttons, equipment slots, hero stand, skin indicator,
     * switching bar and bottom bar, then fills its text through StatsInfoSet.
     */
    private void Menu02_Stats() {
        // Tab buttons
        SetV_WHXYV(menuTopBtn_Imgv[0], Size_X(80.0f), Size_Y(40.0f), Coor_X(42.0f), Coor_Y(142));
        SetV_WHXYV(menuTopBtn_Imgv[1], Size_X(80.0f), Size_Y(40.0f), Coor_X(126.0f), Coor_Y(142));
        SetV_WHXYV(menuTopBtn_Imgv[2], Size_X(80.0f), Size_Y(40.0f), Coor_X(210.0f), Coor_Y(142));
        SetV_WHXYV(menuTopBtn_Imgv[3], Size_X(80.0f), Size_Y(40.0f), Coor_X(294.0f), Coor_Y(142));

        // Weapon slot and its upgrade level
        SetI_WHXYBmpV(menuTopBtn_Imgv[4], Size_X(60.0f), Size_Y(60.0f), Coor_X(70.0f), Coor_Y(190), DI.wpnFrmImg[wpnCurNo]);
        // wpnCurNo indexes both DI.wpnFrmImg and wpnLv, so it must be in range for both arrays.
        int wpnLvNow = wpnLv[wpnCurNo];
        SetV_WHXYV(menuTopBtn_Txtv[4], Size_X(48.0f), Size_Y(18.0f), Coor_X(76.0f), Coor_Y(230));
        // The level appears only above 1, so level 3 shows "+3" and level 1 shows nothing.
        SetT_FSCGT(menuTopBtn_Txtv[4], 1, 18.0f, -1, 1, wpnLvNow > 1 ? "+" + wpnLvNow : "");

        // Armor slot and its upgrade level
        SetI_WHXYBmpV(menuTopBtn_Imgv[5], Size_X(60.0f), Size_Y(60.0f), Coor_X(70.0f), Coor_Y(260), DI.armFrmImg[armCurNo]);
        int armLvNow = armLv[armCurNo];
        SetV_WHXYV(menuTopBtn_Txtv[5], Size_X(48.0f), Size_Y(18.0f), Coor_X(76.0f), Coor_Y(300));
        SetT_FSCGT(menuTopBtn_Txtv[5], 1, 18.0f, -1, 1, armLvNow > 1 ? "+" + armLvNow : "");

        // Necklace slot (a negative inventory number means nothing is equipped)
        SetI_WHXYBmpV(menuTopBtn_Imgv[6], Size_X(60.0f), Size_Y(60.0f), Coor_X(310.0f), Coor_Y(190),
                DI.accFrmImg[0][neckCurInvenNo >= 0 ? AccNoCom(neckCurInvenNo) : 0]);
        // A negative inventory number gives level 0, so the label stays empty, and frame image 0
        // is shown.
        int neckLv = neckCurInvenNo >= 0 ? AccLvCom(neckCurInvenNo) : 0;
        SetV_WHXYV(menuTopBtn_Txtv[6], Size_X(48.0f), Size_Y(18.0f), Coor_X(316.0f), Coor_Y(230));
        SetT_FSCGT(menuTopBtn_Txtv[6], 1, 18.0f, -1, 1, neckLv > 1 ? "+" + neckLv : "");

        // First ring slot
        SetI_WHXYBmpV(menuTopBtn_Imgv[7], Size_X(60.0f), Size_Y(60.0f), Coor_X(270.0f), Coor_Y(260),
                DI.accFrmImg[1][ringCurInvenNo[0] >= 0 ? AccNoCom(ringCurInvenNo[0]) : 0]);
        int ring0Lv = ringCurInvenNo[0] >= 0 ? AccLvCom(ringCurInvenNo[0]) : 0;
        SetV_WHXYV(menuTopBtn_Txtv[7], Size_X(48.0f), Size_Y(18.0f), Coor_X(276.0f), Coor_Y(300));
        SetT_FSCGT(menuTopBtn_Txtv[7], 1, 18.0f, -1, 1, ring0Lv > 1 ? "+" + ring0Lv : "");

        // Second ring slot
        SetI_WHXYBmpV(menuTopBtn_Imgv[11], Size_X(60.0f), Size_Y(60.0f), Coor_X(350.0f), Coor_Y(260),
                DI.accFrmImg[1][ringCurInvenNo[1] >= 0 ? AccNoCom(ringCurInvenNo[1]) : 0]);
        int ring1Lv = ringCurInvenNo[1] >= 0 ? AccLvCom(ringCurInvenNo[1]) : 0;
        SetV_WHXYV(menuTopBtn_Txtv[11], Size_X(48.0f), Size_Y(18.0f), Coor_X(356.0f), Coor_Y(300));
        SetT_FSCGT(menuTopBtn_Txtv[11], 1, 18.0f, -1, 1, ring1Lv > 1 ? "+" + ring1Lv : "");

        // Hero stand with the walking hero and weapon
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(100.0f), Size_Y(100.0f), Coor_X(150.0f), Coor_Y(210), R.drawable.s2_statsplace);
        SetV_WHXYV(menuTopItem_Imgv[1], Size_X(144.0f), Size_Y(80.0f), Coor_X(128.0f), Coor_Y(210));
        StatsHeroAni_Walk();
        SetV_WHXYV(menuTopItem_Imgv[2], Size_X(144.0f), Size_Y(80.0f), Coor_X(128.0f), Coor_Y(210));
        StatsWpnAni_Walk();

        // Selection marker
        SetV_WHXYV(menuTopItem_Imgv[3], Size_X(80.0f), Size_Y(60.0f), Coor_X(60.0f), Coor_Y(190));
        SelectAni(menuTopItem_Imgv[3], 0);

        // Skin indicator
        SetI_WHXYBmpV(menuTopItem_Imgv[4], Size_X(38.0f), Size_Y(26.0f), Coor_X(181.0f), Coor_Y(194),
                skinCurNo > 0 ? skinWpnCurNo > 0 ? R.drawable.s2_skinbodywpnused : R.drawable.s2_skinbodyused
                        : skinWpnCurNo > 0 ? R.drawable.s2_skinwpnused : R.drawable.s2_empty);
        // Both counters at zero hide the indicator, which matches the empty image chosen above.
        SetV_Visible(menuTopItem_Imgv[4], skinCurNo + skinWpnCurNo > 0);

        // Weapon switching progress
        SetB_WHXYV(menuTop_Bar, Size_X(52.0f), Size_Y(2.0f), Coor_X(74.0f), Coor_Y(254));
        SetBarMax(menuTop_Bar, BarMaxCom(50L));
        // Progress is 50 minus switchingTimer on a scale of 50. A timer of 50 gives an empty bar
        // and a timer of 0 gives a full one.
        SetBarCur(menuTop_Bar, BarCurCom(50L, 50 - switchingTimer));

        // Bottom bar
        SetV_WHXYV(menuTopBtn_Imgv[8], Size_X(120.0f), Size_Y(40.0f), Coor_X(52.0f), Coor_Y(335));
        SetV_WHXYV(menuTopBtn_Imgv[9], Size_X(120.0f), Size_Y(40.0f), Coor_X(180.0f), Coor_Y(335));
        SetV_WHXYV(menuTopBtn_Imgv[10], Size_X(120.0f), Size_Y(40.0f), Coor_X(308.0f), Coor_Y(335));

        // Page buttons
        SetV_WHXY(menuTopBtn_Imgv[12], Size_X(80.0f), Size_Y(40.0f), Coor_X(110.0f), Coor_Y(383));
        SetI_Bmp(menuTopBtn_Imgv[12], R.drawable.s2_prepage80btn);
        SetV_WHXY(menuTopBtn_Imgv[13], Size_X(80.0f), Size_Y(40.0f), Coor_X(290.0f), Coor_Y(383));
        SetI_Bmp(menuTopBtn_Imgv[13], R.drawable.s2_nextpage80btn);

        // This runs after every view is positioned. It hides the selection marker and both page
        // buttons, so they are laid out on this tab but not shown.
        StatsInfoSet();
    }

    private void SelectAni(ImageView obj, int no) {
        // Each call replaces the animation held in ani_Select.
        ani_Select = new AnimationDrawable();
        // Every row is read only up to the length of row 0, so each select_Img row must have at
        // least that many frames; longer rows are cut to that count. Each frame is held for 75 ms.
        for (int i = 0; i < DB.select_Img[0].length; i++) {
            ani_Select.addFrame(SetImg(DB.select_Img[no][i]), 75);
        }
        AniRepeatCount(ani_Select, 0);
        AniStart(ani_Select, obj);
    }

    private void StatsInfoSet() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.myinfo));
        MenuNoScrollHeight(195.0f);
        SetI_Bmp(menuTopBtn_Imgv[0], R.drawable.s2_menustatstab);
        SetI_Bmp(menuTopBtn_Imgv[1], R.drawable.s2_menuequiptabbtn);
        SetI_Bmp(menuTopBtn_Imgv[2], R.drawable.s2_menupockettabbtn);
        SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_menuskintabbtn);
        SetI_Bmp(menuTopBtn_Imgv[8], R.drawable.s2_menuunderbar120);
        SetI_BmpV(menuTopBtn_Imgv[9], R.drawable.s2_menuunderbar120);
        SetI_Bmp(menuTopBtn_Imgv[10], R.drawable.s2_menuunderbar120);
        SetV_Visible(menuTopItem_Imgv[3], false);
        SetV_Visible(menuTopItem_Imgv[9], false);
        SetV_Visible(menuTopBtn_Txtv[9], false);
        SetV_Visible(menuTopBtn_Imgv[12], false);
        SetV_Visible(menuTopBtn_Imgv[13], false);

        // This height matches the 700 given to both text columns below.
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(700));

        // Left column: stat labels
        SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(240.0f), Size_Y(700), Coor_X(-45.0f), Coor_Y(0.0f));
        SetT_FSCG(menuScrollItem_Txtv[0], 0, 15.0f, -1, 1);
        // Labels and values are paired line by line through their br tags. Adding or removing a
        // label here needs the matching value in the right column, or every row below it shifts.
        SetT_HTxt(menuScrollItem_Txtv[0],
                "<br><font color=\"#ffd040\">" + SetStr(R.string.soulcollector) + "</font><br>"
                        + SetStr(R.string.en_soulhp) + "<br><br><font color=\"#ffd040\">" + SetStr(R.string.weapon)
                        + "</font><br>" + SetStr(R.string.en_soulatk) + "<br><br><font color=\"#ffd040\">"
                        + SetStr(R.string.armor) + "</font><br>" + SetStr(R.string.en_shd) + "<br><br><font color=\"#ffd040\">"
                        + SetStr(R.string.heros001) + "</font><br>" + SetStr(R.string.en_minatk) + "<br>"
                        + SetStr(R.string.en_maxatk) + "<br>" + SetStr(R.string.atktim) + "<br>" + SetStr(R.string.wlkspd)
                        + "<br>" + SetStr(R.string.en_maxhp) + "<br>" + SetStr(R.string.en_maxmp) + "<br>"
                        + SetStr(R.string.defex) + "<br>" + SetStr(R.string.hitex) + "<br>" + SetStr(R.string.dodex) + "<br>"
                        + SetStr(R.string.criex) + "<br>" + SetStr(R.string.crdex) + "<br>" + SetStr(R.string.crrex) + "<br>"
                        + SetStr(R.string.lukex) + "<br><br><font color=\"#ffd040\">" + SetStr(R.string.buff) + "</font><br>"
                        + SetStr(R.string.en_perfect) + "<br>" + SetStr(R.string.en_great) + "<br>" + SetStr(R.string.en_nice)
                        + "<br>" + SetStr(R.string.en_bad) + "<br><br><font color=\"#ffd040\">" + SetStr(R.string.wpnlvup)
                        + "</font><br>80%<br>75%<br>70%<br>65%<br>60%<br><br>" + SetStr(R.string.highmonlv) + "<br>"
                        + SetStr(R.string.en_cumulativemoney) + " (" + SetStr(R.string.goldcoin) + ")<br>"
                        + SetStr(R.string.en_total) + " " + SetStr(R.string.en_emoji_star) + "<br>" + SetStr(R.string.playtime));

        // Right column: stat values
        SetV_WHXYV(menuScrollItem_Txtv[1], Size_X(240.0f), Size_Y(700), Coor_X(205.0f), Coor_Y(0.0f));
        SetT_FSCG(menuScrollItem_Txtv[1], 0, 15.0f, -1, 11);
        // Only the first hero is listed, under the "No.1" heading.
        CreatureData hero = CD__hero[0];
        // The four buff labels run perfect, great, nice, bad, while the values run buffScore[3]
        // down to buffScore[0], so index 0 pairs with the last label. The five upgrade rates, 80%
        // to 60%, pair with sucStats and tryStats 0 to 4. Math.max keeps the divisor at 1 or more,
        // so no tries shows "0/0 (0%)". Integer division truncates, so 2 of 3 shows 66%. The
        // attack time value is divided by 50.0f, so 75 shows 1.5. An active gem buff adds 5000 to
        // the bonus rate before it is formatted. The max attack line is the min attack plus the
        // damage range.
        SetT_HTxt(menuScrollItem_Txtv[1],
                "<br><font color=\"#ffd040\">" + SetStr(R.string.en_level) + TotalSoulCollectorLvCom() + "</font><br>"
                        + ValueOutput(SoulHpCom_Hero(), 0)
                        + "<br><br><font color=\"#ffd040\">" + SetStr(R.string.en_level) + TotalWpnLvCom() + "</font><br>"
                        + ValueOutput(wpnDmg, 0)
                        + "<br><br><font color=\"#ffd040\">" + SetStr(R.string.en_level) + TotalArmorLvCom() + "</font><br>"
                        + ValueOutput(armShd, 0)
                        + "<br><br><font color=\"#ffd040\">No.1</font><br>"
                        + AtkDmgCom(hero) + "<br>"
                        + (AtkDmgCom(hero) + DmgRangeCom(hero)) + "<br>"
                        + (DC.heroAtkSec[hero.no] / 50.0f) + "<br>"
                        + hero.v + "<br>"
                        + ValueOutput(hero.maxHp, 0) + "<br>"
                        + MaxMpCom() + "<br>"
                        + DefCom(hero) + "<br>"
                        + RateOutput(HitCom(hero)) + "<br>"
                        + RateOutput(DodCom(hero)) + "<br>"
                        + RateOutput(CriCom(hero)) + "<br>"
                        + RateOutput(CrdCom(hero)) + "<br>"
                        + RateOutput(CrrCom(hero)) + "<br>"
                        + RateOutput(BonusRateCom() + (gemBuffTime > 0 ? 5000 : 0)) + "<br><br><br>"
                        + buffScore[3] + "<br>" + buffScore[2] + "<br>" + buffScore[1] + "<br>" + buffScore[0]
                        + "<br><br><font color=\"#ffd040\">" + SetStr(R.string.successrate) + "</font><br>"
                        + sucStats[0] + "/" + tryStats[0] + " (" + (sucStats[0] * 100 / Math.max(tryStats[0], 1)) + "%)<br>"
                        + sucStats[1] + "/" + tryStats[1] + " (" + (sucStats[1] * 100 / Math.max(tryStats[1], 1)) + "%)<br>"
                        + sucStats[2] + "/" + tryStats[2] + " (" + (sucStats[2] * 100 / Math.max(tryStats[2], 1)) + "%)<br>"
                        + sucStats[3] + "/" + tryStats[3] + " (" + (sucStats[3] * 100 / Math.max(tryStats[3], 1)) + "%)<br>"
                        + sucStats[4] + "/" + tryStats[4] + " (" + (sucStats[4] * 100 / Math.max(tryStats[4], 1)) + "%)<br><br>"
                        + SetStr(R.string.en_level) + highMonLvKill + "<br>"
                        + ValueOutput(cumulativeMoney, 0) + "<br>"
                        + AllActStarNumCom() + "/" + TotalActStarNumCom() + "<br>"
                        + TimeOutput(playtime, 3));
    }

}

package com.privotix.growhero;

import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    int      categoryNo, mountSoundNo, libBonus;
    int []   selectNo, menuItemNo;
    int []   libHero, libMon, libWpn, libSoCo, libArm, libNeck, libRing, libCard, libSoulmon;

    SoundPool effSP;
    ImageView menu_Scroll_Imgv;
    ImageView [] menuScrollItemBtn_Imgv, menuTopBtn_Imgv;

    FrameLayout menuScrollLayout;

    TextView menuTitle_Txtv;
    TextView [] menuTopBtn_Txtv, menuScrollItem_Txtv;

    ProgressBar menuTop_Bar;

    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;

    // 【ライブラリ】現在の図鑑表示値取得
    private int MenuLibLevel(int lib, int KindNum) {
        // An unknown category or kind number leaves the level at 0.
        int Out = 0;
        if     (categoryNo == 1) Out = libHero[lib];
        else if(categoryNo == 2) Out = libMon[lib];
        else if(categoryNo == 3) Out = libWpn[lib];
        else if(categoryNo == 4) Out = libSoCo[lib];
        else if(categoryNo == 5) {
            if     (KindNum == 0) Out = libArm[lib];
            else if(KindNum == 1) Out = libNeck[lib];
            else if(KindNum == 2) Out = libRing[lib];
        }
        else if(categoryNo == 6) Out = libCard[lib];
        else if(categoryNo == 7) Out = libSoulmon[lib];
        return Out;
    }

    // 【ライブラリ】図鑑画像取得
    private int MenuLibFrmImg(int FrmImg, int KindNum) {
        int Out = 0;
        if     (categoryNo == 1) Out = DC.heroFrmImg[FrmImg];
        else if(categoryNo == 2) Out = DC.monFrmImg[FrmImg];
        else if(categoryNo == 3) Out = DI.wpnFrmImg[FrmImg];
        else if(categoryNo == 4) Out = DI.socoFrmImg[FrmImg];
        else if(categoryNo == 5) {
            if     (KindNum == 0) Out = DI.armFrmImg[FrmImg];
            else if(KindNum == 1) Out = DI.accFrmImg[0][FrmImg];
            else if(KindNum == 2) Out = DI.accFrmImg[1][FrmImg];
        }
        else if(categoryNo == 6) Out = DB.cardImg[FrmImg];
        else if(categoryNo == 7) Out = DC.soulFrmImg[FrmImg];
        return Out;
    }

    // 【ライブラリ】アイテム名取得
    private String MenuLibName(int name, int KindNum) {
        String Out = "";
        if     (categoryNo == 1) Out += SetStr(DC.bottomHeroItemTxt[name]);
        else if(categoryNo == 2) Out += SetStr(DC.monNameTxt[name]);
        else if(categoryNo == 3) Out += SetStr(DI.wpnNameTxt[name]);
        else if(categoryNo == 4) Out += SetStr(DI.soulOrbName[name]) + " " + SetStr(R.string.soul);
        else if(categoryNo == 5) {
            if     (KindNum == 0) Out += SetStr(DI.armNameTxt[name]);
            else if(KindNum == 1) Out += SetStr(DI.accNameTxt[0][name]);
            else if(KindNum == 2) Out += SetStr(DI.accNameTxt[1][name]);
        }
        else if(categoryNo == 6) Out += SetStr(DB.cardName[name]);
        else if(categoryNo == 7) Out += SetStr(DC.bottomSoulItemTxt[name]);
        return Out;
    }

    // 【ライブラリ】キャラ種類数
    private int MenuLibKindNum() {
        int Out = 0;
        if     (categoryNo == 1) Out = DC.heroKindNum;
        else if(categoryNo == 2) Out = DC.monKindNum;
        else if(categoryNo == 3) Out = DI.wpnKindNum;
        else if(categoryNo == 4) Out = DI.soulKindNum;
        else if(categoryNo == 5) Out = DI.armKindNum + DI.neckKindNum - 1 + DI.ringKindNum - 1;
        else if(categoryNo == 6) Out = DB.cardKindNum;
        else if(categoryNo == 7) Out = DC.soulmonKindNum;
        return Out;
    }

    // 【ライブラリ】指定レベルの図鑑数計算
    private int SelectCurLib(int cat1, int i2) {
        int Out = 0;
        // cat1 0 means all categories combined. An unknown value gives 0.
        if     (cat1 == 0) Out = LibTotalCurCom(i2);
        else if(cat1 == 1) Out = LibHeroCurCom(i2);
        else if(cat1 == 2) Out = LibMonCurCom(i2);
        else if(cat1 == 3) Out = LibWpnCurCom(i2);
        else if(cat1 == 4) Out = LibSoCoCurCom(i2);
        else if(cat1 == 5) Out = LibItemCurCom(i2);
        else if(cat1 == 6) Out = LibCardCurCom(i2);
        else if(cat1 == 7) Out = LibSoulmonCurCom(i2);
        return Out;
    }

    // 【ライブラリ】全種の指定レベル図鑑数計算
    private int LibTotalCurCom(int i2) {
        return LibHeroCurCom(i2) + LibMonCurCom(i2) + LibWpnCurCom(i2) + LibSoCoCurCom(i2) + LibItemCurCom(i2) + LibCardCurCom(i2) + LibSoulmonCurCom(i2);
    }

    // 【ライブラリ】ヒーロー図鑑数計算
    private int LibHeroCurCom(int i2) {
        int j = 0;
        // Hero counting starts at index 2, matching LibHeroMaxCom's heroKindNum - 2. The other
        // categories skip only index 0.
        for(int i = 2; i < DC.heroKindNum; i++) {
            if(libHero[i] == i2) j++;
        }
        return j;
    }

    // 【ライブラリ】モンスター図鑑数計算
    private int LibMonCurCom(int i2) {
        int j = 0;
        for(int i = 1; i < DC.monKindNum; i++) {
            if(libMon[i] == i2) j++;
        }
        return j;
    }

    // 【ライブラリ】武器図鑑数計算
    private int LibWpnCurCom(int i2) {
        int j = 0;
        for(int i = 1; i < DI.wpnKindNum; i++) {
            if(libWpn[i] == i2) j++;
        }
        return j;
    }

    // 【ライブラリ】ソウル図鑑数計算
    private int LibSoCoCurCom(int i2) {
        int j = 0;
        for(int i = 1; i < DI.soulKindNum; i++) {
            if(libSoCo[i] == i2) j++;
        }
        return j;
    }

    // 【ライブラリ】アイテム図鑑数計算
    private int LibItemCurCom(int i2) {
        int j = 0;
        for(int i = 1; i < DI.armKindNum; i++) {
            if(libArm[i] == i2) j++;
        }
        for(int i = 1; i < DI.neckKindNum; i++) {
            if(libNeck[i] == i2) j++;
        }
        for(int i = 1; i < DI.ringKindNum; i++) {
            if(libRing[i] == i2) j++;
        }
        return j;
    }

    // 【ライブラリ】カード図鑑数計算
    private int LibCardCurCom(int i2) {
        int j = 0;
        for(int i = 1; i < DB.cardKindNum; i++) {
            if(libCard[i] == i2) j++;
        }
        return j;
    }

    // 【ライブラリ】ソルモン図鑑数計算
    private int LibSoulmonCurCom(int i2) {
        int j = 0;
        for(int i = 1; i < DI.soulKindNum; i++) {
            if(libSoulmon[i] == i2) j++;
        }
        return j;
    }

    // 【ライブラリ】現在の図鑑取得可能数計算
    private int SelectMaxLib(int cat1) {
        int Out = 0;
        if     (cat1 == 0) Out = LibTotalMaxCom();
        else if(cat1 == 1) Out = LibHeroMaxCom();
        else if(cat1 == 2) Out = LibMonMaxCom();
        else if(cat1 == 3) Out = LibWpnMaxCom();
        else if(cat1 == 4) Out = LibSoCoMaxCom();
        else if(cat1 == 5) Out = LibItemMaxCom();
        else if(cat1 == 6) Out = LibCardMaxCom();
        else if(cat1 == 7) Out = LibSoulmonMaxCom();
        return Out;
    }

    // 【ライブラリ】全種図鑑取得可能数計算
    private int LibTotalMaxCom() {
        return LibHeroMaxCom() + LibMonMaxCom() + LibWpnMaxCom() + LibSoCoMaxCom() + LibItemMaxCom() + LibCardMaxCom() + LibSoulmonMaxCom();
    }

    // 【ライブラリ】ヒーロー図鑑取得可能数計算
    private int LibHeroMaxCom() {
        return DC.heroKindNum - 2;
    }

    // 【ライブラリ】モンスター図鑑取得可能数計算
    private int LibMonMaxCom() {
        return DC.monKindNum - 1;
    }

    // 【ライブラリ】武器図鑑取得可能数計算
    private int LibWpnMaxCom() {
        return DI.wpnKindNum - 1;
    }

    // 【ライブラリ】ソウル図鑑取得可能数計算
    private int LibSoCoMaxCom() {
        return DI.soulKindNum - 1;
    }

    // 【ライブラリ】アイテム図鑑取得可能数計算
    private int LibItemMaxCom() {
        return DI.armKindNum - 1 + DI.neckKindNum - 1 + DI.ringKindNum - 1;
    }

    // 【ライブラリ】カード図鑑取得可能数計算
    private int LibCardMaxCom() {
        return DB.cardKindNum - 1;
    }

    // 【ライブラリ】ソルモン図鑑取得可能数計算
    private int LibSoulmonMaxCom() {
        return DC.soulmonKindNum - 1;
    }

    // 【ライブラリ】完了ボタン
    private boolean LibFinishBtnClick() {
        if(selectNo[1] > 0) {
            int num = selectNo[1], numType = 0;
            // アイテム分類では通し番号を防具・ネックレス・指輪の番号に変換
            if(categoryNo == 5 && num >= DI.armKindNum) {
                if(num < DI.armKindNum - 1 + DI.neckKindNum) {
                    num += -DI.armKindNum + 1;
                    numType = 1;
                }
                else {
                    num += -DI.armKindNum - DI.neckKindNum + 2;
                    numType = 2;
                }
            }
            int mlevel = MenuLibLevel(num, numType);
            // Only level 2 can be finished, and finishing sets level 3. Any other level falls
            // through and returns true without changing state.
            if(mlevel == 2) {       // 図鑑レベル2の場合のみ
                SetV_Visible(menuTopBtn_Imgv[2], false);   // ボタン非表示
                if     (categoryNo == 1) libHero[num]  = 3;
                else if(categoryNo == 2) {
                    libMon[num]  = 3;
                }
                else if(categoryNo == 3) libWpn[num]  = 3;
                else if(categoryNo == 4) {
                    libSoCo[num]  = 3;
                    // Finishing soul entry 1 also updates quest score 42.
                    if(num == 1) QstGudScoreSet(42, 1, true);
                }
                else if(categoryNo == 5) {
                    if     (numType == 0) libArm[num]  = 3;
                    else if(numType == 1) libNeck[num]  = 3;
                    else if(numType == 2) libRing[num]  = 3;
                }
                else if(categoryNo == 6) libCard[num]  = 3;
                else if(categoryNo == 7) libSoulmon[num]  = 3;

                // These counts run after the level is set to 3, so the bar, the "done / max" text
                // and the pending count in parentheses already include this entry.
                int level2Num = SelectCurLib(categoryNo, 2);
                SetBarCur(menuTop_Bar, BarCurCom(SelectMaxLib(categoryNo), SelectCurLib(categoryNo, 3)));
                SetT_Txt(menuTopBtn_Txtv[1], SelectCurLib(categoryNo, 3) + " / " + SelectMaxLib(categoryNo)
                        + (level2Num > 0 ? " (" + level2Num + ")" : ""));
                LibItemSet(selectNo[1]);   // アイテム詳細設定
                int mNum = MenuScrollViewIdxCom(selectNo[1]);
                // mNum is -1 when the entry is not on the current scroll page, and then no list
                // text is updated.
                if(mNum != -1) SetT_HTxt(menuScrollItem_Txtv[mNum], "No." + menuItemNo[mNum] + "<br>[<font color=\"#6cd96c\">°</font>]");   // No.xのテキストを更新
                View_FadeInForge(menuTopBtn_Txtv[3]);
                View_FadeInForge(menuTopBtn_Txtv[4]);
                // The library bonus and the leaderboard score both use the total number of level-3
                // entries across every category.
                libBonus = LibTotalCurCom(3);
                LeaderboardSubmit(2, LibTotalCurCom(3));
                return SoundPlay(effSP, mountSoundNo, (float)0.375);
            }
        }
        return true;
    }

    // 【ライブラリ】ページ送りボタン
    private void LibPageBtnClick(int num) {
        int page = selectNo[0] + num;
        // Pages hold 40 entries, and Num is the last page index by ceiling division. With 85
        // entries, Num is 2, so pages 0 to 2 exist.
        int MaxNum = SelectMaxLib(categoryNo), Num = (MaxNum + 40 - 1) / 40 - 1;
        if(page <= 0) page = 0;
        else if(page > Num) page = Num;
        // The list is rebuilt only when the clamped page differs, so pressing past the first or
        // last page does nothing.
        if(selectNo[0] != page) {           // ページ番号が変わる場合のみ実行
            MenuClear_Scroll();                // スクロールリスト項目削除
            MenuLibScrollSet(page);            // スクロールリスト項目追加
        }
    }

    // 【メニュー】チュートリアル
    private void Menu05_Tutorial() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.tutorial));
        MenuNoScrollHeight(20);
        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(500));

        // 2列で項目ボタンを配置
        for(int i = 1; i < DB.tutorialKindNum; i++) {
            // Two columns at x 40 and 220, with rows 80 apart. Item 3 lands at x 40, y 80. Index 0
            // is never placed.
            float x = (i - 1) % 2 * 180 + 40;
            int y = (i - 1) / 2 * 80;
            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(140), Size_Y(50), Coor_X(x), Coor_Y(y), R.drawable.s2_bookbtn);
            // The label sits 16 below the button's top so it falls inside the 50-high button.
            SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(140), Size_Y(35), Coor_X(x), Coor_Y(y + 16));
            SetT_FSCGT(menuScrollItem_Txtv[i], 0, 18, RGBHex("#ffe8cc"), 12, SetStr(DB.tutorialName[i]));
        }
    }

}

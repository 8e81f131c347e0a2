package com.privotix.growhero;
import android.graphics.Color;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    // DB를 선언 합니다.
    Database_Main DB;
    Database_Stage DS;
    Database_Creature DC;

    String[] stageScore;

    // 사운드풀
    SoundPool effSP;
    int[] effSoundNo;
    int throwInt, throw2Int;

    // Ui 관련 변수
    FrameLayout menuScrollLayout;

        // 메뉴 상단
        TextView menuTitle_Txtv;
        ImageView menuTopScrollLine_Imgv;
        ImageView[] menuTopItem_Imgv;
        TextView[] menuTopBtn_Txtv;
        ImageView[] menuTopBtn_Imgv;

        // 메뉴 스크롤뷰
        ImageView menu_Scroll_Imgv;
        ImageView[] menuScrollItem_Imgv;
        TextView[] menuScrollItem_Txtv;
        ImageView[] menuScrollItemBtn_Imgv;

    int[] selectNo;
    boolean[] dunOn;
    int categoryNo, dunCurNo, stageCurNo;
    int soulTicket;
    int[] soulmonSlot;
    int[] dunLv;

/*****************************************게임
 * <p>
 * 스테이지 세팅
 * <p>
 * **************************************/

    // 스테이지 스크롤뷰
    private void StageScrollSet() {
        int release_num = StageReleaseNumCom(throwInt);
        if ( release_num > 0 ) {
            // Four stages per row and 80 per row, rounded up. For example, 5 stages make 2 rows,
            // so the height is 2 * 80 + 10 = 170.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y((release_num + 3) / 4 * 80 + 10));
            for ( int i = 1; i < release_num + 1; i++ ) {
                int star_Int = StageStarNumCom(throwInt, i);
                // Stage 6 lands in column 1, row 1, at x = 126 and y = 90.
                SetI_WHXYBmpV(menuScrollItemBtn_Imgv[i], Size_X(60),
                        Size_Y(60), Coor_X((i - 1) % 4 * 88 + 38), Coor_Y((i - 1) / 4 * 80 + 10),
                        ( star_Int == 3 ? R.drawable.s2_60x60btn_stage3star :
                                (star_Int == 2 ? R.drawable.s2_60x60btn_stage2star :
                                        (star_Int == 1 ? R.drawable.s2_60x60btn_stage1star :
                                                (CharToInt(stageScore[throwInt].charAt(i - 1)) > 0 && UnlockedStage(throwInt, i) ? R.drawable.s2_60x60btn_stage0star : R.drawable.s2_60x60btn_stage)))));

                SetV_WHXYV(menuScrollItem_Txtv[i], Size_X(60), Size_Y(40),
                        Coor_X((i - 1) % 4 * 88 + 38), Coor_Y((i - 1) / 4 * 80 + 33));
                SetT_FSCG(menuScrollItem_Txtv[i], 0,
                        14, (CharToInt(stageScore[throwInt].charAt(i - 1)) > 0 && UnlockedStage(throwInt, i) ? Color.WHITE : Color.GRAY), 12);
                // The level line turns red when the stage's monster level exceeds the total soul
                // collector level.
                SetT_HTxt(menuScrollItem_Txtv[i], "<big>" + throwInt + "-" + i
                                + (CharToInt(stageScore[throwInt].charAt(i - 1)) > 0 && UnlockedStage(throwInt, i)
                                && DS.StageMonLv[throwInt][i] > 0 ? "</big><br>" + (DS.StageMonLv[throwInt][i] <= TotalSoulCollectorLvCom()
                                ? "<font color=\"#d9d9d9\">" : "<font color=\"#ff8080\">") + SetStr(R.string.en_level) + DS.StageMonLv[throwInt][i] + "</font>" : ""));

                // One board is drawn behind each row of four, at item 1, 5, 9 and so on.
                if ( i % 4 == 1 ) {
                    SetI_WHXYBmpV(menuScrollItem_Imgv[i], Size_X(350), Size_Y(80),
                            Coor_X(25), Coor_Y((i - 1) / 4 * 80), DB.dunBoardImg[throwInt]);
                }
            }
            // 선택 표시
            SetV_WHXY(menuScrollItem_Imgv[44], Size_X(80), Size_Y(60),
                    Coor_X((throw2Int - 1) % 4 * 88 + 28), Coor_Y((throw2Int - 1) / 4 * 80 + 10));
            SelectAni(menuScrollItem_Imgv[44], 0);
            // With no stage selected (throw2Int 0), the marker is hidden and its position is never
            // seen.
            SetV_Visible(menuScrollItem_Imgv[44], throw2Int > 0);

            if ( throwInt > 2 ) {
                SetV_WHXYV(menuScrollItem_Txtv[44], Size_X(350), Size_Y(40),
                        Coor_X(25), Coor_Y((release_num / 4) * 80 + 33 - 33));
                SetT_FSCGT(menuScrollItem_Txtv[44], 1,
                        14, Color.GRAY, 12, throwInt + "-" + (release_num + 1) + " " + SetStr(R.string.en_comingsoon));
            }
        } else {
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200));
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100), Size_Y(84),
                    Coor_X(150), Coor_Y(20), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40),
                    Coor_X(100), Coor_Y(119));
            SetT_FSCGT(menuScrollItem_Txtv[0], 0,
                    24, Color.WHITE, 12, SetStr(R.string.en_comingsoon));
        }
    }

    /**
     * The whole act unlocks at once: act 1 needs only its dunOn flag, and later acts also need a
     * star on stage 4 of the previous act.
     */
    private boolean UnlockedStage(int dun_num, int stage_num) {
        if ( !dunOn[dun_num] ) {
            return false;
        }
        return dun_num == 1 || StageStarNumCom(dun_num - 1, 4) > 0;
    }

    /**
     * Counts release flags equal to 1, skipping index 0; it does not require them to be
     * contiguous.
     */
    private int StageReleaseNumCom(int dun_num) {
        int num = 0;
        for ( int i = 1; i < DS.StageRelease[dun_num].length; i++ ) {
            if ( DS.StageRelease[dun_num][i] == 1 )
                num++;
        }
        return num;
    }

    /**
     * Stage n's stars sit at index n of the score string. StageScrollSet reads index n - 1 to test
     * whether the stage before it has been reached.
     */
    private int StageStarNumCom(int dun_num, int select_num) {
        return CharToInt(stageScore[dun_num].charAt(select_num));
    }

    private int ActStarNumCom(int dun_num) {
        if ( dun_num < 1 ) return 0;
        else {
            int star_num = 0;
            for ( int i = 1; i < StageReleaseNumCom(dun_num) + 1; i++ ) {
                star_num = star_num + CharToInt(stageScore[dun_num].charAt(i));
            }
            return star_num;
        }
    }

    private int AllActStarNumCom() {
        int star_num = 0;
        for ( int i = 1; i < DB.dunKindNum; i++ )
            star_num = star_num + ActStarNumCom(i);
        return star_num;
    }

    private int TotalActStarNumCom() {
        int star_num = 0;
        for ( int i = 1; i < DB.dunKindNum; i++ )
            star_num = star_num + StageReleaseNumCom(i) * 3;
        return star_num;
    }

/*****************************************Stage Btn
 * **************************************/
    private int NextStageNoCom(int dun_num, int select_num) {
        int dun_no, select_no;
        // Checking the last index first keeps select_num + 1 in bounds. Past the last released
        // stage it moves to stage 1 of the next act; on the final act it stays on the same stage.
        if ( DS.StageRelease[dun_num].length - 1 == select_num || DS.StageRelease[dun_num][select_num + 1] == 0 ) {
            if ( DS.StageRelease.length - 1 > dun_num ) {
                dun_no = dun_num + 1;
                select_no = 1;
            } else {
                dun_no = dun_num;
                select_no = select_num;
            }
        } else {
            dun_no = dun_num;
            select_no = select_num + 1;
        }
        // Packs act and stage into one int, so stage numbers must stay below 1000. For example,
        // act 2 stage 4 followed by act 3 gives 3001.
        return dun_no * 1000 + select_no;
    }

    private boolean NextStageClick() {
        int zz = NextStageNoCom(dunCurNo, stageCurNo);
        throwInt = zz / 1000;
        throw2Int = zz % 1000;
        return StageStartClick();
    }

    private boolean StageStartClick() {
        boolean zz = true;
        if ( throw2Int > 0 ) {
            // Tickets are taken before the stage starts. On failure zz carries SoundPlay's result
            // instead of true.
            if ( soulTicket >= DS.StageTicketNum[throwInt][throw2Int] ) {
                TicketAdd(-DS.StageTicketNum[throwInt][throw2Int]);
                GoStageClick();
            } else {
                zz = SoundPlay(effSP, effSoundNo[1], 0.75f);
                AlarmTxtOn_Menu(SetStr(R.string.notmat), RGBHex("#ff8080"));
            }
        } else {
            zz = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmTxtOn_Menu(SetStr(R.string.youselectstage), RGBHex("#ff8080"));
        }
        return zz;
    }

    private boolean StageMonListClick() {
        boolean zz;
        // Stars are tested before the selection, so with no stage selected this reads index 0 of
        // the score string.
        if ( StageStarNumCom(throwInt, throw2Int) > 0 ) {
            if ( throw2Int > 0 ) {
                zz = MenuBtnClick(22);
            } else {
                SetV_Alpha(menuTopBtn_Imgv[3], 0.5f);
                zz = SoundPlay(effSP, effSoundNo[1], 0.75f);
                AlarmTxtOn_Menu(SetStr(R.string.youselectstage), RGBHex("#ff8080"));
            }
        } else {
            SetV_Alpha(menuTopBtn_Imgv[3], 0.5f);
            zz = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmTxtOn_Menu("???", Color.WHITE);
        }
        return zz;
    }

    /**
     * Clamps the act to 1 through ActOpenCom() and redraws only when the act changes. The
     * selection is cleared, so stage-dependent fields show "---".
     */
    private void StagePageBtnClick(int btn_num) {
        int zz = throwInt + btn_num;
        int zz2 = ActOpenCom();
        if ( zz <= 1 )
            zz = 1;
        else if ( zz > zz2 )
            zz = zz2;

        if ( throwInt != zz ) {
            MenuClear_Scroll();
            throwInt = zz;
            throw2Int = 0;
            SetI_Bmp(menuTopBtn_Imgv[0], zz > 1 ? R.drawable.s2_40x40leftbtn : R.drawable.s2_40x40nobtn);
            SetT_Txt(menuTopBtn_Txtv[0], SetStr(R.string.en_act) + throwInt + " " + SetStr(DB.dunNameTxt[throwInt]));
            SetI_Bmp(menuTopBtn_Imgv[1],
                    throwInt < ActOpenCom() ? R.drawable.s2_40x40rightbtn : R.drawable.s2_40x40nobtn);
            SetI_Bmp(menuTopBtn_Imgv[3], DB.dunFrmImg[throwInt]);
            SetV_Alpha(menuTopBtn_Imgv[3], 0.5f);
            SetT_HTxt(menuTopBtn_Txtv[2],
                    "<font color=\"#ffd040\">" + SetStr(R.string.stage) + "</font>" + "<br>" + "---");
            SetT_HTxt(menuTopBtn_Txtv[7],
                    "<font color=\"#ffd040\">" + SetStr(R.string.en_timebonus) + "</font>" + "<br>" + "---");
            SetT_Txt(menuTopBtn_Txtv[3], "---");
            SetT_Txt(menuTopBtn_Txtv[13],
                    ActStarNumCom(throwInt) + "/" + StageReleaseNumCom(throwInt) * 3);
            StageRewardSet();
            StageScrollSet();
        }
    }

    /**
     * Counts opened acts from index 1. It is used as the highest reachable act, so it relies on
     * opened acts forming an unbroken run from act 1.
     */
    private int ActOpenCom() {
        int open_Num = 0;
        for ( int i = 1; i < DB.dunKindNum; i++ )
            if ( dunLv[i] > 0 )
                open_Num++;
        return open_Num;
    }

    private void Menu19_SoulmonOrgan() {
        SoulmonOrganSet();
    }

    private void MenuSoulmonOraganTabClick(int select_num) {

        // The screen is rebuilt only when the tab changes, so clicking the current tab does
        // nothing.
        if ( selectNo[2] != select_num ) {
            MenuClear_Scroll();
            MenuClear_NoScroll();
            selectNo[2] = select_num;

            SetV_Visible(menuTopScrollLine_Imgv, false);

            if ( select_num == 0 )
                SoulmonOrganSet();
            else if ( select_num == 1 )
                SoulmonStarSet();
            else if ( select_num == 2 )
                SoulmonDrawSet();
        }
    }

    // 소울몬 편성 화면
    private void SoulmonOrganSet() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.soulmon) + " (" + SetStr(R.string.organize) + ")");
        categoryNo = -1;
        // Marks the organize tab as current, so a later click on tab 0 is a no-op.
        selectNo[2] = 0;
        MenuNoScrollHeight(300);

        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(280), Size_Y(42),
                Coor_X(100), Coor_Y(190), R.drawable.s2_ribbon280x42);
        SetV_WHXYV(menuTopBtn_Txtv[1], Size_X(240), Size_Y(60),
                Coor_X(120), Coor_Y(201));
        SetT_FSCGT(menuTopBtn_Txtv[1], 0,
                18, RGBHex("#d0cfe5"), 12, SetStr(R.string.soulmon) + " [" + SoulmonSelectCom() + " / " + SoulmonOpenCom() + "]");
        SetV_WHXY(menuTopItem_Imgv[19], Size_X(80), Size_Y(60),
                Coor_X(68), Coor_Y(240));
        SelectAni(menuTopItem_Imgv[19], 0);

        SetV_WHXY(menuTopBtn_Imgv[0], Size_X(50), Size_Y(40),
                Coor_X(388), Coor_Y(190));
        // The back button shows only while throwInt is positive.
        SetI_BmpVisible(menuTopBtn_Imgv[0], R.drawable.s2_backbtn, throwInt > 0);

        SetI_WHXYBmpV(menuTopItem_Imgv[1], Size_X(60), Size_Y(60),
                Coor_X(78), Coor_Y(370), R.drawable.s2_frameup);
        SetI_WHXYBmpV(menuTopItem_Imgv[2], Size_X(250), Size_Y(60),
                Coor_X(152), Coor_Y(370), R.drawable.s2_talkframe250x60);
        SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(230), Size_Y(50),
                Coor_X(162), Coor_Y(378));
        SetT_FSCG(menuTopBtn_Txtv[2], 0, 16, Color.WHITE, 11);
        SetT_Txt(menuTopBtn_Txtv[2], SetStr(R.string.youselectslot));

        // 슬롯 4칸
        for ( int i = 0; i < 4; i++ ) {
            // Slot widgets use indexes 4 to 7, keeping 0 to 3 free for the header and pager.
            int idx = i + 4;
            SetI_WHXYBmpV(menuTopItem_Imgv[idx], Size_X(80), Size_Y(120),
                    Coor_X(i % 4 * 88 + 68), Coor_Y(i / 4 * 120 + 20 + 220), R.drawable.s2_soulmondeckboard);
            // Slot value -1 means locked, 0 empty, and a positive value is the creature index used
            // in the DC tables.
            SetI_WHXYBmpV(menuTopBtn_Imgv[idx], Size_X(60), Size_Y(60),
                    Coor_X(i % 4 * 88 + 78), Coor_Y(i / 4 * 120 + 20 + 220),
                    ( soulmonSlot[i] > -1 ?
                            (soulmonSlot[i] > 0 ? DC.soulFrmImg[soulmonSlot[i]] : R.drawable.s2_frame60x60)
                            : R.drawable.s2_frameunknown ));
            SetV_WHXYV(menuTopBtn_Txtv[idx], Size_X(80), Size_Y(60),
                    Coor_X(i % 4 * 88 + 68), Coor_Y(i / 4 * 120 + 20 + 280));
            SetT_FSCGT(menuTopBtn_Txtv[idx], 1,
                    20, Color.WHITE, 12, ( soulmonSlot[i] > 0 ?
                            "MP : " + DC.soulMpCost[soulmonSlot[i]] + "\nH% : " + DC.soulHpRate[soulmonSlot[i]]
                                    + "\nA% : " + DC.soulWpnAtkRate[soulmonSlot[i]] : "" ));
        }

        SetI_WHXYBmpV(menuTopBtn_Imgv[1], Size_X(120), Size_Y(40),
                Coor_X(52), Coor_Y(440), R.drawable.s2_prepagebtn);
        SetI_WHXYBmpV(menuTopItem_Imgv[3], Size_X(120), Size_Y(40),
                Coor_X(180), Coor_Y(440), R.drawable.s2_pageboard);
        SetV_WHXYV(menuTopBtn_Txtv[3], Size_X(120), Size_Y(30),
                Coor_X(180), Coor_Y(450));
        SetT_FSCGT(menuTopBtn_Txtv[3], 0, 24, Color.WHITE, 12, "1 / 1");
        SetI_WHXYBmpV(menuTopBtn_Imgv[3], Size_X(120), Size_Y(40),
                Coor_X(308), Coor_Y(440), R.drawable.s2_nextpagebtn);

        SetI_WHXYBmpV(menuTopBtn_Imgv[12], Size_X(80), Size_Y(40),
                Coor_X(42), Coor_Y(142), R.drawable.s2_soulmonchangetab);
        SetI_WHXYBmpV(menuTopBtn_Imgv[13], Size_X(80), Size_Y(40),
                Coor_X(124), Coor_Y(142), R.drawable.s2_soulmonstarbtn);
        SetV_WHXY(menuTopItem_Imgv[14], Size_X(8), Size_Y(8),
                Coor_X(188), Coor_Y(150));
        SetI_BmpVisible(menuTopItem_Imgv[14], R.drawable.s2_clearmark, StarSoulmonReadyMark());

        OrganScrollSet(0);
    }


}

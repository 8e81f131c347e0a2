package com.privotix.growhero;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is its own touch listener. touchesEnded dispatches a release by scene state and by
 * the identity of the released view.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * throwInt and throw2Int carry a selection from one screen to the next. Pages 13 and 18 read
     * them as arguments and table indices.
     */
    int throwInt;
    int throw2Int;

    //기본 변수
    Database_Main DB;
    Database_Item DI;
    Database_Stage DS;
    boolean lock_Touch, lock_TouchDown;
    /**
     * scene[0] is 1 on the title screen and 2 in game. scene[1] is 0 for the base layer, 1 for the
     * menu and 2 for the keyboard. scene[2] is the page or tab within that layer.
     */
    int[] scene; // 현재 씬정보
    /**
     * The meaning of each selectNo slot depends on the open page. The forge tabs use [0] for the
     * item, [1] for the mode, [2] for the quantity and [3] as an override.
     */
    int[] selectNo;
    /**
     * armLv, wpnLv and socoLv are indexed by selectNo[0] and scale material costs. Only index 0 of
     * the pass reward arrays is read here.
     */
    int[] passRewardNo, armLv, wpnLv, socoLv;
    long[] passRewardNum;

    //효과음
    SoundPool effSP;
    /**
     * Index 0 is the click sound played after a successful release.
     */
    int[] effSoundNo;

    //터치이미지
    View touch_V;
    /**
     * This is reset to -1 after every handled release, but not after a scroll release.
     */
    int touchandholdTimer;

    /**
     * Report slots 2 and 4 on page 16 act only while these are set.
     */
    boolean newCardReportOn, newHeroReportOn;
    /**
     * A value of 2 selects the regular reward table; any other value selects the first-clear
     * table.
     */
    int stageClearNum;

    /* 이미지 뷰 */
    ImageView titleBackground_Imgv, titleMenuQuit_Imgv, autoSummonBtn_Imgv,
            gemShopBtn_Imgv, menuBtn_Imgv, gemUseBtn_Imgv, reportBtn_Imgv,
            fpsBtn_Imgv, fixedCam_Imgv, menuTopCloseBtn_Imgv;
    ScrollView dungeon_Scroll;
    /**
     * Handlers tell buttons apart by reference and array index. Each array must be at least as
     * long as the highest index or loop bound used above, or the comparison throws.
     */
    ImageView[] titleMenuBtn_Imgv, check_Imgv, cardItemBtn_Imgv, bottomBtn_Imgv, bottomTopItemBtn_Imgv, bottomStageBtn_Imgv, bottomItemBtn_Imgv,
            menuScrollItemBtn_Imgv, menuTopBtn_Imgv, keyboardBtn_Imgv;

    //던전정보
    int dunCurNo, stageCurNo, categoryNo, checkPage;

    //퀘스트길드상세정보
    int qstGudCurNo;


    /* 각 스위치문 */
    private void touchesEnded(View view, MotionEvent motionEvent) {
        // succseed starts true and is only set false by the cancel button, by a handler that
        // returns false, or by an unhandled button on pages 7 and 22. Void handlers and views that
        // match no branch leave it true, so the click sound at the end still plays for them.
        boolean succseed = true;

        // While lock_Touch is set, every release is dropped, the title screen included. touch_V is
        // not cleared in that case.
        if (!lock_Touch) {
            //앱 시작
            if (scene[0] == 1) {
                // The title screen compares the released view directly, not touch_V. It plays no
                // sound and leaves touch_V, lock_TouchDown and the timer as they were.
                if (view == titleBackground_Imgv) {
                    GameStartClick();

                } else if (view == titleMenuQuit_Imgv) {
                    TitleMenuBtnClick(0);

                } else if (view == titleMenuBtn_Imgv[0]) {
                    TitleMenuBtnClick(-1);

                } else if (view == titleMenuBtn_Imgv[1]) {
                    TitleMenuBtnClick(1);
                }

                //게임 시작
            } else if (view == touch_V) {
                // Only a release on the same view that was recorded as touch_V gets here, so a
                // finger that slides off onto another view does nothing. Only scene[0] == 2 is
                // handled; any other scene value ignores the release.
                if (scene[0] == 2) {
                    //던전선택창
                    if (view == dungeon_Scroll) {
                        // The scroll area resets touch_V and lock_TouchDown itself. It skips the
                        // shared tail below, so it gets no alpha restore, no touchandholdTimer
                        // reset and no click sound.
                        DunScrollClick(motionEvent);
                        touch_V = null;
                        lock_TouchDown = false;

                    } else {
                        //이미지 원래대로
                        SetV_Alpha(view, 1f);

                        //확인창
                        if (view == check_Imgv[0]) {
                            //취소버튼
                            succseed = false;

                        } else if (view == check_Imgv[2]) {
                            // The confirmation buttons are tested before any scene[1] layer, so
                            // while the dialog is showing they take priority over whatever screen
                            // lies beneath it. With checkPage 5, LeaveStage runs first and its
                            // result decides the sound; CheckClose runs either way.
                            if (checkPage == 5) {
                                succseed = LeaveStage();
                            }
                            CheckClose();

                        } else if (view == check_Imgv[3]) {
                            succseed = CheckYesClick();

                        } else if (view == check_Imgv[5]) {
                            ExtraBtnClick();


                            //기본화면
                        } else if (scene[1] == 0) {
                            // The base-layer fixed buttons are tested before the scene[2] tab
                            // branches, so they respond on every bottom tab.
                            if (view == autoSummonBtn_Imgv) {
                                AutoCardBtnClick();

                            } else if (view == gemShopBtn_Imgv) {
                                succseed = MenuBtnClick(6);

                            } else if (view == menuBtn_Imgv) {
                                // This opens menu page 20 while StageOn() is true, and page 0
                                // otherwise.
                                succseed = MenuBtnClick(StageOn() ? 20 : 0);

                            } else if (view == gemUseBtn_Imgv) {
                                succseed = GemBuffClick();

                            } else if (view == reportBtn_Imgv) {
                                succseed = ReportBtnClick();

                            } else if (view == cardItemBtn_Imgv[0]) {
                                // Card slots 0 to 4 go to CardClick. Slots 5, 6 and 7 are separate
                                // actions, so cardItemBtn_Imgv needs at least eight entries.
                                succseed = CardClick(0, false);

                            } else if (view == cardItemBtn_Imgv[1]) {
                                succseed = CardClick(1, false);

                            } else if (view == cardItemBtn_Imgv[2]) {
                                succseed = CardClick(2, false);

                            } else if (view == cardItemBtn_Imgv[3]) {
                                succseed = CardClick(3, false);

                            } else if (view == cardItemBtn_Imgv[4]) {
                                succseed = CardClick(4, false);

                            } else if (view == cardItemBtn_Imgv[5]) {
                                succseed = CardMenuClick(0);

                            } else if (view == cardItemBtn_Imgv[6]) {
                                succseed = CardDiscardClick();

                            } else if (view == cardItemBtn_Imgv[7]) {
                                succseed = QuickUpgradeClick();

                            } else if (view == fpsBtn_Imgv) {
                                FpsBtnClick();

                            } else if (view == fixedCam_Imgv) {
                                CameraFixedClick();

                            } else if (view == bottomStageBtn_Imgv[0]) {
                                // bottomStageBtn_Imgv needs at least six entries and
                                // bottomBtn_Imgv at least four.
                                succseed = BottomStageBtnClick(0);

                            } else if (view == bottomStageBtn_Imgv[1]) {
                                succseed = BottomStageBtnClick(1);

                            } else if (view == bottomStageBtn_Imgv[2]) {
                                succseed = BottomStageBtnClick(2);

                            } else if (view == bottomStageBtn_Imgv[3]) {
                                succseed = BottomStageBtnClick(3);

                            } else if (view == bottomStageBtn_Imgv[4]) {
                                succseed = BottomStageBtnClick(4);

                            } else if (view == bottomStageBtn_Imgv[5]) {
                                succseed = BottomStageBtnClick(5);

                            } else if (view == bottomBtn_Imgv[0]) {
                                succseed = BottomBtnClick(0);

                            } else if (view == bottomBtn_Imgv[1]) {
                                succseed = BottomBtnClick(1);

                            } else if (view == bottomBtn_Imgv[2]) {
                                succseed = BottomBtnClick(2);

                            } else if (view == bottomBtn_Imgv[3]) {
                                succseed = BottomBtnClick(3);

                            } else if (scene[2] == 1) {
                                if (view == bottomTopItemBtn_Imgv[0]) {
                                    MenuBtnClick(2);

                                } else if (view == bottomTopItemBtn_Imgv[1]) {
                                    MenuBtnClick(11);

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < DB.bottomPowerUpItemKindNum; k++) {
                                        // The bound comes from DB.bottomPowerUpItemKindNum, so
                                        // bottomItemBtn_Imgv must be at least that long. The first
                                        // match wins, and break stops the scan.
                                        if (view == bottomItemBtn_Imgv[k]) {
                                            succseed = PowerUpClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 2) {
                                if (view == bottomTopItemBtn_Imgv[0]) {
                                    BottomHerosCategoryChange(2);

                                } else if (view == bottomTopItemBtn_Imgv[1]) {
                                    BottomHerosCategoryChange(3);

                                } else if (view == bottomTopItemBtn_Imgv[2]) {
                                    BottomHerosCategoryChange(4);

                                } else if (view == bottomTopItemBtn_Imgv[3]) {
                                    MenuBtnClick(14);

                                } else if (view == bottomTopItemBtn_Imgv[4]) {
                                    MenuBtnClick(15);

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 20; k++) {
                                        // The other bottom tabs scan a fixed 20 entries, so
                                        // bottomItemBtn_Imgv needs at least 20 elements.
                                        // HeroHireClick returns nothing, so every hit plays the
                                        // sound.
                                        if (view == bottomItemBtn_Imgv[k]) {
                                            HeroHireClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 3) {
                                // Top button 2 has no branch on this tab. It falls to the loop,
                                // matches nothing and still plays the sound. Index 6 is used here,
                                // so bottomTopItemBtn_Imgv needs at least seven entries.
                                if (view == bottomTopItemBtn_Imgv[0]) {
                                    BottomSoulsCategoryChange(0);

                                } else if (view == bottomTopItemBtn_Imgv[1]) {
                                    BottomSoulsCategoryChange(1);

                                } else if (view == bottomTopItemBtn_Imgv[3]) {
                                    AutoSoulSelectClick();

                                } else if (view == bottomTopItemBtn_Imgv[4]) {
                                    // Top buttons 4, 5 and 6 map to amounts 1, 2 and 3.
                                    succseed = BottomSoulsNumChange(1);

                                } else if (view == bottomTopItemBtn_Imgv[5]) {
                                    succseed = BottomSoulsNumChange(2);

                                } else if (view == bottomTopItemBtn_Imgv[6]) {
                                    succseed = BottomSoulsNumChange(3);

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 20; k++) {
                                        if (view == bottomItemBtn_Imgv[k]) {
                                            succseed = SoulSummonClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 4) {
                                if (view == bottomTopItemBtn_Imgv[0]) {
                                    // On this tab categoryNo is passed as the dungeon argument to
                                    // the send, change and hero-set actions.
                                    succseed = MerSendClick(categoryNo);

                                } else if (view == bottomTopItemBtn_Imgv[1]) {
                                    DunChangeClick(categoryNo);

                                } else if (view == bottomTopItemBtn_Imgv[2]) {
                                    DunHeroSetClick(categoryNo);

                                } else if (view == bottomTopItemBtn_Imgv[3]) {
                                    succseed = DunAllRewardClick();

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 20; k++) {
                                        if (view == bottomItemBtn_Imgv[k]) {
                                            OtherDunClick(k);
                                            break;
                                        }
                                    }
                                }
                            }

                            //키보드
                        } else if (scene[1] == 2) {
                            // Keyboard buttons 0 and 3 step left and right. Buttons 1 and 2 pass
                            // +1 and -1 to FpsOXBtnClick.
                            if (view == keyboardBtn_Imgv[0]) {
                                FpsLeftRightClick(-1);

                            } else if (view == keyboardBtn_Imgv[1]) {
                                FpsOXBtnClick(1);

                            } else if (view == keyboardBtn_Imgv[2]) {
                                FpsOXBtnClick(-1);

                            } else if (view == keyboardBtn_Imgv[3]) {
                                FpsLeftRightClick(1);
                            }


                            //메뉴창
                        } else if (scene[1] == 1) {
                            // Alpha was already reset to 1 just before dispatch. On the menu layer
                            // these four bottom tabs are dimmed straight back to 0.5, and the card
                            // slots below to 0.75, so moving the reset after this would leave them
                            // at full alpha while the menu is open.
                            if (view == bottomBtn_Imgv[0] ||
                                    view == bottomBtn_Imgv[1] ||
                                    view == bottomBtn_Imgv[2] ||
                                    view == bottomBtn_Imgv[3]) {
                                SetV_Alpha(view, 0.5f);

                            } else if (view == cardItemBtn_Imgv[0] ||
                                    view == cardItemBtn_Imgv[1] ||
                                    view == cardItemBtn_Imgv[2] ||
                                    view == cardItemBtn_Imgv[3] ||
                                    view == cardItemBtn_Imgv[4]) {
                                SetV_Alpha(view, 0.75f);

                            } else if (view == menuTopCloseBtn_Imgv) {
                                // Closing from page 21 leaves the stage first, and the sound
                                // follows the LeaveStage result. The menu closes either way.
                                if (scene[2] == 21) {
                                    succseed = LeaveStage();
                                }

                                MenuCloseBtnClick();

                            } else if (scene[2] == 0) {
                                for (int k = 0; k < DB.menu_MainBtnKindNum; k++) {
                                    // The bound comes from DB.menu_MainBtnKindNum, so
                                    // menuScrollItemBtn_Imgv must be at least that long.
                                    if (view == menuScrollItemBtn_Imgv[k]) {
                                        MainMenuBtnClick(k);
                                        break;
                                    }
                                }

                            } else if (scene[2] == 1) {
                                // Only slots 1, 2 and 4 act on this page; other slots just play
                                // the sound.
                                if (view == menuScrollItemBtn_Imgv[1]) {
                                    QuitClick();

                                } else if (view == menuScrollItemBtn_Imgv[2]) {
                                    MenuCloseBtnClick();

                                } else if (view == menuScrollItemBtn_Imgv[4]) {
                                    WebOpen(R.string.supermineraddress);
                                }

                            } else if (scene[2] == 2) {
                                // The tab buttons are tested before categoryNo, so they work from
                                // every category; buttons 1 and 4 open the same tab. The category
                                // branches therefore only see buttons 8, 9, 10, 12 and 13.
                                if (view == menuTopBtn_Imgv[0]) {
                                    MenuStatsTabClick(0, 0);

                                } else if (view == menuTopBtn_Imgv[1]) {
                                    MenuStatsTabClick(1, 0);

                                } else if (view == menuTopBtn_Imgv[2]) {
                                    MenuStatsTabClick_Acc(0, false);

                                } else if (view == menuTopBtn_Imgv[3]) {
                                    MenuStatsTabClick(5, 0);

                                } else if (view == menuTopBtn_Imgv[4]) {
                                    MenuStatsTabClick(1, 0);

                                } else if (view == menuTopBtn_Imgv[5]) {
                                    MenuStatsTabClick(2, 0);

                                } else if (view == menuTopBtn_Imgv[6]) {
                                    MenuStatsTabClick_Acc(0, true);

                                } else if (view == menuTopBtn_Imgv[7]) {
                                    MenuStatsTabClick_Acc(1, true);

                                } else if (view == menuTopBtn_Imgv[11]) {
                                    MenuStatsTabClick_Acc(2, true);

                                } else if (categoryNo == 1) {
                                    if (view == menuTopBtn_Imgv[8]) {
                                        StatsWpnPageClick(-1);

                                    } else if (view == menuTopBtn_Imgv[10]) {
                                        StatsWpnPageClick(1);

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            // The menu scroll loops scan only indices 0 to 39.
                                            // Indices 43 and 44 are tested by explicit branches on
                                            // other pages, so menuScrollItemBtn_Imgv needs at
                                            // least 45 entries, or those tests throw.
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = StatsWpnClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (categoryNo == 2) {
                                    if (view == menuTopBtn_Imgv[8]) {
                                        StatsArmPageClick(-1);

                                    } else if (view == menuTopBtn_Imgv[10]) {
                                        StatsArmPageClick(1);

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = StatsArmClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (categoryNo == 3) {
                                    if (view == menuTopBtn_Imgv[8]) {
                                        MenuStatsTabClick_Acc(0, false);

                                    } else if (view == menuTopBtn_Imgv[9]) {
                                        StatsPocketTabClick(2);

                                    } else if (view == menuTopBtn_Imgv[10]) {
                                        StatsPocketTabClick(1);

                                    } else if (view == menuTopBtn_Imgv[12]) {
                                        // Pocket paging passes the selected item along with the
                                        // direction, -1 or +1.
                                        PocketPageBtnClick(selectNo[0], -1);

                                    } else if (view == menuTopBtn_Imgv[13]) {
                                        PocketPageBtnClick(selectNo[0], 1);

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                StatsMatClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (categoryNo == 4) {
                                    if (view == menuTopBtn_Imgv[9]) {
                                        MenuStatsTabClick(3, 2);

                                    } else if (view == menuTopBtn_Imgv[10]) {
                                        MenuStatsTabClick(3, 1);

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = StatsAccClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (categoryNo == 5) {
                                    if (view == menuTopBtn_Imgv[8]) {
                                        StatsSkinTabClick(0);

                                    } else if (view == menuTopBtn_Imgv[9]) {
                                        StatsSkinTabClick(1);

                                    } else if (view == menuTopBtn_Imgv[12]) {
                                        SkinPageBtnClick(-1);

                                    } else if (view == menuTopBtn_Imgv[13]) {
                                        SkinPageBtnClick(1);

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = StatsSkinClick(k);
                                                break;
                                            }
                                        }
                                    }
                                }

                            } else if (scene[2] == 3) {
                                if (view == menuTopBtn_Imgv[0]) {
                                    MenuQstTabClick(0);

                                } else if (view == menuTopBtn_Imgv[1]) {
                                    MenuQstTabClick(1);

                                } else if (categoryNo == 0) {
                                    if (view == menuScrollItemBtn_Imgv[0]) {
                                        MenuBtnClick(5);

                                    } else if (view == menuScrollItemBtn_Imgv[2]) {
                                        QstGudTalkClick();

                                    } else if (view == menuScrollItemBtn_Imgv[3]) {
                                        // The reward preview uses qstGudCurNo as the index into
                                        // three parallel tables, so it must be valid for all of
                                        // them.
                                        AlarmTxtOn_MenuMatEx(DB.qstGudRewardType[qstGudCurNo], DB.qstGudRewardNo[qstGudCurNo], DB.qstGudRewardNum[qstGudCurNo], false);

                                    } else if (view == menuScrollItemBtn_Imgv[4]) {
                                        QstGudClearClick();

                                    } else if (view == menuScrollItemBtn_Imgv[5]) {
                                        succseed = QstGudPageClick(-1);

                                    } else if (view == menuScrollItemBtn_Imgv[6]) {
                                        succseed = QstGudPageClick(1);
                                    }

                                } else if (categoryNo == 1) {
                                    // In this category each of the four repeat-quest rows takes
                                    // six scroll slots starting at 6 * row. The slots are refresh,
                                    // clear, requirement info, reward info and pass; the sixth
                                    // slot has no action. For example, row 2 uses slots 12 to 16,
                                    // and slot 17 does nothing.
                                    if (view == menuScrollItemBtn_Imgv[0]) {
                                        QuestRefreshClick(0);

                                    } else if (view == menuScrollItemBtn_Imgv[1]) {
                                        succseed = QuestClearClick(0);

                                    } else if (view == menuScrollItemBtn_Imgv[2]) {
                                        AlarmTxtOn_MenuMatEx(RptQstTypeCom(0), RptQstNoCom(0), RptQstNumCom(0), true);

                                    } else if (view == menuScrollItemBtn_Imgv[3]) {
                                        AlarmTxtOn_MenuMatEx(RptQstRewardTypeCom(0), RptQstRewardNoCom(0), RptQstRewardNumCom(0), false);

                                    } else if (view == menuScrollItemBtn_Imgv[4]) {
                                        QuestPassClick(0);

                                    } else if (view == menuScrollItemBtn_Imgv[6]) {
                                        QuestRefreshClick(1);

                                    } else if (view == menuScrollItemBtn_Imgv[7]) {
                                        succseed = QuestClearClick(1);

                                    } else if (view == menuScrollItemBtn_Imgv[8]) {
                                        AlarmTxtOn_MenuMatEx(RptQstTypeCom(1), RptQstNoCom(1), RptQstNumCom(1), true);

                                    } else if (view == menuScrollItemBtn_Imgv[9]) {
                                        AlarmTxtOn_MenuMatEx(RptQstRewardTypeCom(1), RptQstRewardNoCom(1), RptQstRewardNumCom(1), false);

                                    } else if (view == menuScrollItemBtn_Imgv[10]) {
                                        QuestPassClick(1);

                                    } else if (view == menuScrollItemBtn_Imgv[12]) {
                                        QuestRefreshClick(2);

                                    } else if (view == menuScrollItemBtn_Imgv[13]) {
                                        succseed = QuestClearClick(2);

                                    } else if (view == menuScrollItemBtn_Imgv[14]) {
                                        AlarmTxtOn_MenuMatEx(RptQstTypeCom(2), RptQstNoCom(2), RptQstNumCom(2), true);

                                    } else if (view == menuScrollItemBtn_Imgv[15]) {
                                        AlarmTxtOn_MenuMatEx(RptQstRewardTypeCom(2), RptQstRewardNoCom(2), RptQstRewardNumCom(2), false);

                                    } else if (view == menuScrollItemBtn_Imgv[16]) {
                                        QuestPassClick(2);

                                    } else if (view == menuScrollItemBtn_Imgv[18]) {
                                        QuestRefreshClick(3);

                                    } else if (view == menuScrollItemBtn_Imgv[19]) {
                                        succseed = QuestClearClick(3);

                                    } else if (view == menuScrollItemBtn_Imgv[20]) {
                                        AlarmTxtOn_MenuMatEx(RptQstTypeCom(3), RptQstNoCom(3), RptQstNumCom(3), true);

                                    } else if (view == menuScrollItemBtn_Imgv[21]) {
                                        AlarmTxtOn_MenuMatEx(RptQstRewardTypeCom(3), RptQstRewardNoCom(3), RptQstRewardNumCom(3), false);

                                    } else if (view == menuScrollItemBtn_Imgv[22]) {
                                        QuestPassClick(3);
                                    }
                                }

                            } else if (scene[2] == 4) {
                                // Category 0 is tested before the top buttons, so on this page the
                                // tab, finish and paging buttons only act in the other categories.
                                // The odd slots 3 to 15 open MenuLibClick((slot - 1) / 2); for
                                // example, slot 9 opens 4.
                                if (categoryNo == 0) {
                                    if (view == menuScrollItemBtn_Imgv[3]) {
                                        MenuLibClick(1);

                                    } else if (view == menuScrollItemBtn_Imgv[5]) {
                                        MenuLibClick(2);

                                    } else if (view == menuScrollItemBtn_Imgv[7]) {
                                        MenuLibClick(3);

                                    } else if (view == menuScrollItemBtn_Imgv[9]) {
                                        MenuLibClick(4);

                                    } else if (view == menuScrollItemBtn_Imgv[11]) {
                                        MenuLibClick(5);

                                    } else if (view == menuScrollItemBtn_Imgv[13]) {
                                        MenuLibClick(6);

                                    } else if (view == menuScrollItemBtn_Imgv[15]) {
                                        MenuLibClick(7);
                                    }

                                } else if (view == menuTopBtn_Imgv[0]) {
                                    MenuBtnClick(4);

                                } else if (view == menuTopBtn_Imgv[2]) {
                                    succseed = LibFinishBtnClick();

                                } else if (view == menuTopBtn_Imgv[5]) {
                                    LibPageBtnClick( -1);

                                } else if (view == menuTopBtn_Imgv[7]) {
                                    LibPageBtnClick(1);

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 40; k++) {
                                        if (view == menuScrollItemBtn_Imgv[k]) {
                                            LibItemClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 5) {
                                // Slots 1 to 10 open the tutorial with the same number. Top button
                                // 0 acts only outside category 0.
                                if (categoryNo == 0) {
                                    if (view == menuScrollItemBtn_Imgv[1]) {
                                        MenuTutorialClick(1, false);

                                    } else if (view == menuScrollItemBtn_Imgv[2]) {
                                        MenuTutorialClick(2, false);

                                    } else if (view == menuScrollItemBtn_Imgv[3]) {
                                        MenuTutorialClick(3, false);

                                    } else if (view == menuScrollItemBtn_Imgv[4]) {
                                        MenuTutorialClick(4, false);

                                    } else if (view == menuScrollItemBtn_Imgv[5]) {
                                        MenuTutorialClick(5, false);

                                    } else if (view == menuScrollItemBtn_Imgv[6]) {
                                        MenuTutorialClick(6, false);

                                    } else if (view == menuScrollItemBtn_Imgv[7]) {
                                        MenuTutorialClick(7, false);

                                    } else if (view == menuScrollItemBtn_Imgv[8]) {
                                        MenuTutorialClick(8, false);

                                    } else if (view == menuScrollItemBtn_Imgv[9]) {
                                        MenuTutorialClick(9, false);

                                    } else if (view == menuScrollItemBtn_Imgv[10]) {
                                        MenuTutorialClick(10, false);
                                    }

                                } else if (view == menuTopBtn_Imgv[0]) {
                                    MenuBtnClick(5);
                                }

                            } else if (scene[2] == 6) {
                                if (view == menuTopBtn_Imgv[0]) {
                                    MenuShopClick(1, true);

                                } else if (view == menuTopBtn_Imgv[1]) {
                                    MenuShopClick(2, true);

                                } else if (view == menuTopBtn_Imgv[2]) {
                                    MenuShopClick(3, true);

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 40; k++) {
                                        if (view == menuScrollItemBtn_Imgv[k]) {
                                            ShopItemClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 7) {
                                // Only the first top button acts on this page. Every other view
                                // clears succseed, so it makes no sound.
                                if (view == menuTopBtn_Imgv[0]) {
                                    // 업적 정보 보기 버튼만 처리
                                    showAllAchievements();
                                } else {
                                    succseed = false;
                                }

                            } else if (scene[2] == 9) {
                                // Tab 0 acts only when categoryNo is above 1. In categories 0 and
                                // 1 the press drops through to the category branches, where button
                                // 0 has no match.
                                if (view == menuTopBtn_Imgv[0] && categoryNo > 1) {
                                    MenuCardTabClick(0, 0);

                                } else if (view == menuTopBtn_Imgv[1]) {
                                    MenuCardTabClick(2, 1);

                                } else if (categoryNo == 0) {
                                    if (view == menuTopBtn_Imgv[3]) {
                                        succseed = CardChangeAutoClick() ;

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                CardChangeClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (categoryNo == 1) {
                                    if (view == menuTopBtn_Imgv[3]) {
                                        MenuCardTabClick(0, 0);

                                    } else {
                                        // Slot 44 lies outside the 0..39 loop and is checked on
                                        // its own. Its ChangeCardClick result is not assigned to
                                        // succseed, so the sound plays whatever that call returns.
                                        // The loop slots do use the result.
                                        if (view == menuScrollItemBtn_Imgv[44]) {
                                            ChangeCardClick(44);

                                        } else {
                                            //각 베이스 버튼별 클릭
                                            for (int k = 0; k < 40; k++) {
                                                if (view == menuScrollItemBtn_Imgv[k]) {
                                                    succseed = ChangeCardClick(k);
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                } else if (categoryNo == 2) {
                                    // When selectNo[1] is 0, the fuse screen is in selection mode.
                                    // Any other value leaves only button 4 active, which confirms
                                    // the new card.
                                    if (selectNo[1] == 0) {
                                        if (view == menuTopBtn_Imgv[2]) {
                                            CancelCardClick(0);

                                        } else if (view == menuTopBtn_Imgv[3]) {
                                            CancelCardClick(1);

                                        } else if (view == menuTopBtn_Imgv[4]) {
                                            succseed = NewCardBtnClick();

                                        } else if (view == menuTopBtn_Imgv[5]) {
                                            MenuCardTypeClick(1, true);

                                        } else if (view == menuTopBtn_Imgv[6]) {
                                            MenuCardTypeClick(2, true);

                                        } else if (view == menuTopBtn_Imgv[7]) {
                                            MenuCardTypeClick(3, true);

                                        } else if (view == menuTopBtn_Imgv[8]) {
                                            MenuCardTypeClick(4, true);

                                        } else if (view == menuScrollItemBtn_Imgv[44]) {
                                            // Slot 44 is checked outside the 0..39 loop. The
                                            // result of FuseCardClick here does not feed succseed,
                                            // unlike the loop below.
                                            FuseCardClick(44);

                                        } else {
                                            //각 베이스 버튼별 클릭
                                            for (int k = 0; k < 40; k++) {
                                                if (view == menuScrollItemBtn_Imgv[k]) {
                                                    succseed = FuseCardClick(k);
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        if (view == menuTopBtn_Imgv[4]) {
                                            NewCardOkClick();
                                        }
                                    }
                                }

                            } else if (scene[2] == 10) {
                                if (view == menuTopBtn_Imgv[6]) {
                                    // The pass reward preview always uses type 1 and the first
                                    // entries of passRewardNo and passRewardNum.
                                    AlarmTxtOn_MenuMatEx(1, passRewardNo[0], passRewardNum[0], false);

                                } else if (view == menuTopBtn_Imgv[8]) {
                                    succseed = PassDunRewardPlusClick();

                                } else if (view == menuTopBtn_Imgv[3]) {
                                    MenuCloseBtnClick();
                                }
                            } else if (scene[2] == 11) {
                                // Each forge category handles the tab buttons of the other three
                                // categories, and its own tab index has no branch. Tab 3 passes 3
                                // as the second argument, while the other tabs pass 0.
                                if (categoryNo == 0) {
                                    if (view == menuTopBtn_Imgv[1]) {
                                        MenuForgeTabClick(1, 0, true);

                                    } else if (view == menuTopBtn_Imgv[2]) {
                                        MenuForgeTabClick(2, 0, true);

                                    } else if (view == menuTopBtn_Imgv[3]) {
                                        MenuForgeTabClick(3, 3, true);

                                    } else if (view == menuTopBtn_Imgv[4]) {
                                        MakeClick();

                                    } else if (view == menuTopBtn_Imgv[5]) {
                                        ForgeWpnPageClick(-1, true);

                                    } else if (view == menuTopBtn_Imgv[7]) {
                                        ForgeWpnPageClick(1, true);

                                    } else if (view == menuTopBtn_Imgv[8]) {
                                        // With selectNo[3] at zero, the first weapon material is
                                        // shown with its count scaled by wpnLv of the selected
                                        // item. Otherwise entry selectNo[3] of type 8 is shown
                                        // with a count of 1.
                                        if (selectNo[3] == 0) {
                                            AlarmTxtOn_MenuMatEx(DI.wpnMatType[selectNo[0]], DI.wpnMatNo[selectNo[0]], EquipMatNumCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNum[selectNo[0]], wpnLv[selectNo[0]]), true);

                                        } else {
                                            AlarmTxtOn_MenuMatEx(8, selectNo[3], 1L, false);
                                        }

                                    } else if (view == menuTopBtn_Imgv[9]) {
                                        // The second and third weapon materials are always
                                        // level-scaled by wpnLv. The selectNo[3] override applies
                                        // to the first material only.
                                        AlarmTxtOn_MenuMatEx(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2No[selectNo[0]], EquipMatNumCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2Num[selectNo[0]], wpnLv[selectNo[0]]), true);

                                    } else if (view == menuTopBtn_Imgv[10]) {
                                        AlarmTxtOn_MenuMatEx(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3No[selectNo[0]], EquipMatNumCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3Num[selectNo[0]], wpnLv[selectNo[0]]), true);

                                    } else if (view == menuTopBtn_Imgv[11]) {
                                        MakeInfoClick();

                                    } else if (view == menuTopBtn_Imgv[12]) {
                                        ForgePlusRateClick(0);

                                    } else if (view == menuTopBtn_Imgv[13]) {
                                        ForgePlusRateClick(1);

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = ForgeEquipClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (categoryNo == 1) {
                                    if (view == menuTopBtn_Imgv[0]) {
                                        MenuForgeTabClick(0, 0, true);

                                    } else if (view == menuTopBtn_Imgv[2]) {
                                        MenuForgeTabClick(2, 0, true);

                                    } else if (view == menuTopBtn_Imgv[3]) {
                                        MenuForgeTabClick(3, 3, true);

                                    } else if (view == menuTopBtn_Imgv[4]) {
                                        MakeClick();

                                    } else if (view == menuTopBtn_Imgv[5]) {
                                        ForgeArmPageClick(-1, true);

                                    } else if (view == menuTopBtn_Imgv[7]) {
                                        ForgeArmPageClick(1, true);

                                    } else if (view == menuTopBtn_Imgv[8]) {
                                        // The armour materials scale by armLv, and the soco branch
                                        // by socoLv. selectNo[0] must be a valid index into both
                                        // the DI tables and the level array.
                                        AlarmTxtOn_MenuMatEx(DI.armMatType[selectNo[0]], DI.armMatNo[selectNo[0]], EquipMatNumCom(DI.armMatType[selectNo[0]], DI.armMatNum[selectNo[0]], armLv[selectNo[0]]), true);

                                    } else if (view == menuTopBtn_Imgv[9]) {
                                        AlarmTxtOn_MenuMatEx(DI.armMat2Type[selectNo[0]], DI.armMat2No[selectNo[0]], EquipMatNumCom(DI.armMat2Type[selectNo[0]], DI.armMat2Num[selectNo[0]], armLv[selectNo[0]]), true);

                                    } else if (view == menuTopBtn_Imgv[10]) {
                                        AlarmTxtOn_MenuMatEx(DI.armMat3Type[selectNo[0]], DI.armMat3No[selectNo[0]], EquipMatNumCom(DI.armMat3Type[selectNo[0]], DI.armMat3Num[selectNo[0]], armLv[selectNo[0]]), true);

                                    } else if (view == menuTopBtn_Imgv[11]) {
                                        MakeInfoClick();

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = ForgeEquipClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (categoryNo == 2) {
                                    if (view == menuTopBtn_Imgv[0]) {
                                        MenuForgeTabClick(0, 0, true);

                                    } else if (view == menuTopBtn_Imgv[1]) {
                                        MenuForgeTabClick(1, 0, true);

                                    } else if (view == menuTopBtn_Imgv[3]) {
                                        MenuForgeTabClick(3, 3, true);

                                    } else if (view == menuTopBtn_Imgv[4]) {
                                        MakeClick();

                                    } else if (view == menuTopBtn_Imgv[5]) {
                                        ForgeSoCoPageClick(-1, true);

                                    } else if (view == menuTopBtn_Imgv[7]) {
                                        ForgeSoCoPageClick(1, true);

                                    } else if (view == menuTopBtn_Imgv[8]) {
                                        AlarmTxtOn_MenuMatEx(DI.socoMatType[selectNo[0]], DI.socoMatNo[selectNo[0]], EquipMatNumCom(DI.socoMatType[selectNo[0]], DI.socoMatNum[selectNo[0]], socoLv[selectNo[0]]), true);

                                    } else if (view == menuTopBtn_Imgv[9]) {
                                        AlarmTxtOn_MenuMatEx(DI.socoMat2Type[selectNo[0]], DI.socoMat2No[selectNo[0]], EquipMatNumCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2Num[selectNo[0]], socoLv[selectNo[0]]), true);

                                    } else if (view == menuTopBtn_Imgv[10]) {
                                        AlarmTxtOn_MenuMatEx(DI.socoMat3Type[selectNo[0]], DI.socoMat3No[selectNo[0]], EquipMatNumCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3Num[selectNo[0]], socoLv[selectNo[0]]), true);

                                    } else if (view == menuTopBtn_Imgv[11]) {
                                        MakeInfoClick();

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = ForgeEquipClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (categoryNo == 3) {
                                    if (view == menuTopBtn_Imgv[0]) {
                                        MenuForgeTabClick(0, 0, true);

                                    } else if (view == menuTopBtn_Imgv[1]) {
                                        MenuForgeTabClick(1, 0, true);

                                    } else if (view == menuTopBtn_Imgv[2]) {
                                        MenuForgeTabClick(2, 0, true);

                                    } else if (view == menuTopBtn_Imgv[4]) {
                                        MakeClick();

                                    } else if (view == menuTopBtn_Imgv[5]) {
                                        ForgePocketTabClick(3, true);

                                    } else if (view == menuTopBtn_Imgv[6]) {
                                        // This press is ignored when mode 4 is already active.
                                        if(selectNo[1] != 4) ForgePocketTabClick(4, true);

                                    } else if (view == menuTopBtn_Imgv[7]) {
                                        ForgePocketTabClick(1, true);

                                    } else if (view == menuTopBtn_Imgv[8]) {
                                        // On this tab selectNo[1] picks the make mode, selectNo[0]
                                        // the item and selectNo[2] the quantity. In mode 1 the
                                        // shown cost is the per-unit amount times the quantity;
                                        // for example, 5 per unit with a quantity of 3 shows 15.
                                        if (selectNo[1] == 1) {
                                            AlarmTxtOn_MenuMatEx(DI.matMatType[selectNo[0]], DI.matMatNo[selectNo[0]], DI.matMatNum[selectNo[0]] * selectNo[2], true);

                                        } else if (selectNo[1] == 2) {
                                            // In mode 2 the entry is selectNo[0] - 1 and the
                                            // amount is 50 per unit. For example, a quantity of 4
                                            // shows 200.
                                            AlarmTxtOn_MenuMatEx(2, selectNo[0] - 1, selectNo[2] * 50, true);

                                        } else if (selectNo[1] == 3) {
                                            // A positive selectNo[3] packs two values as count *
                                            // 10000 + number. For example, 30012 shows entry 12
                                            // with a count of 3. Both parts must stay non-negative
                                            // and the number must stay below 10000, or they bleed
                                            // into each other.
                                            if (selectNo[3] > 0) AlarmTxtOn_MenuMatEx(3, selectNo[3] % 10000, selectNo[3] / 10000, false);
                                            else {
                                                // When the quantity is 1, the first material shows
                                                // the fixed name text at index 5 instead of a
                                                // level-scaled cost. The second and third materials
                                                // use indices 6 and 7.
                                                if (selectNo[2] == 1) AlarmTxtOn_Menu(SetStr(DI.matNameTxt[5]), -1);
                                                else AlarmTxtOn_MenuMatEx(DI.accMatType[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], DI.accMatNo[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], EquipMatNumCom(DI.accMatType[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], DI.accMatNum[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], AccLvCom(selectNo[0])), true);
                                            }

                                        } else if (selectNo[1] == 4) {
                                            AlarmTxtOn_MenuMatEx(DI.potMatType[selectNo[0]], DI.potMatNo[selectNo[0]], DI.potMatNum[selectNo[0]], true);
                                        }

                                    } else if (view == menuTopBtn_Imgv[9]) {
                                        if (selectNo[1] == 1) {
                                            AlarmTxtOn_MenuMatEx(DI.matMat2Type[selectNo[0]], DI.matMat2No[selectNo[0]], DI.matMat2Num[selectNo[0]] * selectNo[2], true);

                                        } else if (selectNo[1] == 3) {
                                            if (selectNo[2] == 1) AlarmTxtOn_Menu(SetStr(DI.matNameTxt[6]), -1);
                                            else AlarmTxtOn_MenuMatEx(DI.accMat2Type[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], DI.accMat2No[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], EquipMatNumCom(DI.accMat2Type[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], DI.accMat2Num[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], AccLvCom(selectNo[0])), true);

                                        } else if (selectNo[1] == 4) {
                                            AlarmTxtOn_MenuMatEx(9, selectNo[0], 1L, true);
                                        }

                                    } else if (view == menuTopBtn_Imgv[10]) {
                                        if (selectNo[1] == 1) {
                                            AlarmTxtOn_MenuMatEx(DI.matMat3Type[selectNo[0]], DI.matMat3No[selectNo[0]], DI.matMat3Num[selectNo[0]] * selectNo[2], true);

                                        } else if (selectNo[1] == 3) {
                                            if (selectNo[2] == 1) AlarmTxtOn_Menu(SetStr(DI.matNameTxt[7]), -1);
                                            else AlarmTxtOn_MenuMatEx(DI.accMat3Type[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], DI.accMat3No[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], EquipMatNumCom(DI.accMat3Type[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], DI.accMat3Num[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])], AccLvCom(selectNo[0])), true);

                                        } else if (selectNo[1] == 4) {
                                            AlarmTxtOn_MenuMatEx(2, selectNo[0], PotMatNumCom(selectNo[0]), true);
                                        }

                                    } else if (view == menuTopBtn_Imgv[11]) {
                                        MakeInfoClick();

                                    } else if (view == menuTopBtn_Imgv[12]) {
                                        // Buttons 12 and 13 change meaning with selectNo[1]. In
                                        // mode 3 they pick an accessory mode; in modes 2 and 4
                                        // they switch the pocket tab; in other modes they do
                                        // nothing.
                                        if(selectNo[1] == 3) ForgeAccModeClick(0);
                                        else if(selectNo[1] == 2) ForgePocketTabClick(4, true);

                                    } else if (view == menuTopBtn_Imgv[13]) {
                                        if(selectNo[1] == 3) ForgeAccModeClick(1);
                                        else if(selectNo[1] == 4) {
                                            ForgePocketTabClick(2, true);
                                        }

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = ForgeEquipClick(k);
                                                break;
                                            }
                                        }
                                    }

                                }

                            } else if (scene[2] == 12) {
                                if (view == menuTopBtn_Imgv[0]) {
                                    RequestBtnClick();

                                } else if (view == menuScrollItemBtn_Imgv[0]) {
                                    succseed = GoNextDunClick();

                                } else if (view == menuScrollItemBtn_Imgv[1]) {
                                    MenuCloseBtnClick();

                                } else if (view == menuScrollItemBtn_Imgv[2]) {
                                    NextShortcutLvClick(-1);

                                } else if (view == menuScrollItemBtn_Imgv[3]) {
                                    NextShortcutLvClick(1);

                                } else if (view == menuScrollItemBtn_Imgv[4]) {
                                    NextDunTimeClick(true);

                                } else if (view == menuScrollItemBtn_Imgv[5]) {
                                    NextDunTimeClick(false);
                                }

                            } else if (scene[2] == 13) {
                                // On page 13, throwInt carries the target: it is the MerSendClick
                                // argument and the dunBoxOrbNo index, so it must be set before
                                // this page opens. Slot 43 lies outside the 0..39 loop and is
                                // checked on its own.
                                if (view == menuTopBtn_Imgv[0]) {
                                    succseed = DisposeOutClick(0);

                                } else if (view == menuTopBtn_Imgv[1]) {
                                    succseed = DisposeOutClick(1);

                                } else if (view == menuTopBtn_Imgv[2]) {
                                    succseed = DisposeOutClick(2);

                                } else if (view == menuTopBtn_Imgv[3]) {
                                    succseed = MerSendClick(throwInt);

                                } else if (view == menuTopBtn_Imgv[5]) {
                                    MenuDunMerDisposeTierClick(1, true);

                                } else if (view == menuTopBtn_Imgv[6]) {
                                    MenuDunMerDisposeTierClick(2, true);

                                } else if (view == menuTopBtn_Imgv[7]) {
                                    MenuDunMerDisposeTierClick(3, true);

                                } else if (view == menuTopBtn_Imgv[8]) {
                                    AlarmTxtOn_MenuMatEx(1, DB.dunBoxOrbNo[throwInt], DunBoxOrbNumCom(throwInt), false);

                                } else if (view == menuScrollItemBtn_Imgv[43]) {
                                    succseed = DisposeInClick(43);

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 40; k++) {
                                        if (view == menuScrollItemBtn_Imgv[k]) {
                                            succseed = DisposeInClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 14) {
                                // While selectNo[0] is 0, the page is in selection mode. Button 7
                                // is skipped explicitly, so it does nothing but still plays the
                                // click sound. Any other value switches to the stats-select and
                                // confirm buttons.
                                if (selectNo[0] == 0) {
                                    if (view == menuTopBtn_Imgv[2]) {
                                        CancelHeroClick(0);

                                    } else if (view == menuTopBtn_Imgv[3]) {
                                        CancelHeroClick(1);

                                    } else if (view == menuTopBtn_Imgv[4]) {
                                        succseed = NewHeroBtnClick();

                                    } else if (view == menuTopBtn_Imgv[5]) {
                                        MenuNewHeroTierClick(1, true);

                                    } else if (view == menuTopBtn_Imgv[6]) {
                                        MenuNewHeroTierClick(2, true);

                                    } else if (view != menuTopBtn_Imgv[7]) {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = FuseHeroClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else {
                                    if (view == menuTopBtn_Imgv[2]) {
                                        succseed = HeroStatsSelectClick(false);

                                    } else if (view == menuTopBtn_Imgv[3]) {
                                        succseed = HeroStatsSelectClick(true);

                                    } else if (view == menuTopBtn_Imgv[4]) {
                                        succseed = NewHeroOkClick();
                                    }
                                }

                            } else if (scene[2] == 15) {
                                if (view == menuTopBtn_Imgv[3]) {
                                    succseed = HeroRateRefreshClickUp();

                                } else if (view == menuTopBtn_Imgv[4]) {
                                    HeroInOutClick();

                                } else if (view == menuTopBtn_Imgv[5]) {
                                    MenuHeroBookTierClick(1, true);

                                } else if (view == menuTopBtn_Imgv[6]) {
                                    MenuHeroBookTierClick(2, true);

                                } else if (view == menuTopBtn_Imgv[7]) {
                                    MenuHeroBookTierClick(3, true);

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 40; k++) {
                                        if (view == menuScrollItemBtn_Imgv[k]) {
                                            BookHeroClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 16) {
                                // Slots 2 and 4 act only while their report flag is set. Otherwise
                                // nothing happens, but the sound still plays.
                                if (view == menuScrollItemBtn_Imgv[0]) {
                                    succseed = StageSelectClick();

                                } else if (view == menuScrollItemBtn_Imgv[2]) {
                                    if(newHeroReportOn) MenuBtnClick(14);

                                } else if (view == menuScrollItemBtn_Imgv[4]) {
                                    if(newCardReportOn) CardMenuClick(2);

                                } else if (view == menuScrollItemBtn_Imgv[5]) {
                                    succseed = PassRewardClick();

                                } else if (view == menuScrollItemBtn_Imgv[6]) {
                                    MenuBtnClick(3);
                                }

                            } else if (scene[2] == 17) {
                                for (int k = 0; k < 40; k++) {
                                    if (view == menuScrollItemBtn_Imgv[k]) {
                                        SettingsClick(k);
                                        break;
                                    }
                                }

                            } else if (scene[2] == 18) {
                                if (view == menuTopBtn_Imgv[0]) {
                                    StagePageBtnClick( -1);

                                } else if (view == menuTopBtn_Imgv[1]) {
                                    StagePageBtnClick(1);

                                } else if (view == menuTopBtn_Imgv[2]) {
                                    succseed = StageStartClick();

                                } else if (view == menuTopBtn_Imgv[3]) {
                                    succseed = StageMonListClick();

                                } else if (view == menuTopBtn_Imgv[4]) {
                                    MenuBtnClick(19);

                                } else if (view == menuTopBtn_Imgv[6]) {
                                    // Reward info is shown only when a stage is set in throw2Int.
                                    // The type is 10 once StageStarNumCom is above zero, otherwise
                                    // 9. throwInt and throw2Int fill the same argument positions
                                    // that dunCurNo and stageCurNo fill on page 20.
                                    if(throw2Int > 0){
                                        AlarmTxtOn_MenuMatEx(StageStarNumCom(throwInt, throw2Int) > 0 ? 10 : 9, throwInt, StageRewardNumCom(throwInt, throw2Int), false);
                                    }

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 20; k++) {
                                        // Only the first 20 scroll slots are stage entries on this
                                        // page.
                                        if (view == menuScrollItemBtn_Imgv[k]) {
                                            succseed = StageNoClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 19) {
                                if (view == menuTopBtn_Imgv[0]) {
                                    MenuBtnClick(18);

                                } else if (view == menuTopBtn_Imgv[12]) {
                                    MenuSoulmonOraganTabClick(0);

                                } else if (view == menuTopBtn_Imgv[13]) {
                                    MenuSoulmonOraganTabClick(1);

                                } else if (view == menuTopBtn_Imgv[14]) {
                                    MenuSoulmonOraganTabClick(2);

                                } else if (selectNo[2] == 0) {
                                    // The three organ tabs are tested first and work in every
                                    // mode. selectNo[2] 0 enables the paging, slot and soulmon
                                    // buttons; selectNo[2] 1 enables only the star list; other
                                    // values handle nothing.
                                    if (view == menuTopBtn_Imgv[1]) {
                                        OrganPageBtnClick(-1);

                                    } else if (view == menuTopBtn_Imgv[3]) {
                                        OrganPageBtnClick(1);

                                    } else if (view == menuTopBtn_Imgv[4]) {
                                        OrganSlotClick(0);

                                    } else if (view == menuTopBtn_Imgv[5]) {
                                        OrganSlotClick(1);

                                    } else if (view == menuTopBtn_Imgv[6]) {
                                        OrganSlotClick(2);

                                    } else if (view == menuTopBtn_Imgv[7]) {
                                        OrganSlotClick(3);

                                    } else {
                                        //각 베이스 버튼별 클릭
                                        for (int k = 0; k < 40; k++) {
                                            if (view == menuScrollItemBtn_Imgv[k]) {
                                                succseed = OrganSoulmonClick(k);
                                                break;
                                            }
                                        }
                                    }

                                } else if (selectNo[2] == 1) {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 40; k++) {
                                        if (view == menuScrollItemBtn_Imgv[k]) {
                                            succseed = StarSoulmonClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 20) {
                                if (view == menuTopBtn_Imgv[3]) {
                                    MenuBtnClick(5);

                                } else if (view == menuTopBtn_Imgv[6]) {
                                    AlarmTxtOn_MenuMatEx(StageStarNumCom(dunCurNo, stageCurNo) > 0 ? 10 : 9, dunCurNo, StageRewardNumCom(dunCurNo, stageCurNo), false);

                                } else if (view == menuTopBtn_Imgv[9]) {
                                    StageCurRestartClick();

                                } else if (view == menuTopBtn_Imgv[0]) {
                                    succseed = LeaveStage();

                                } else {
                                    //각 베이스 버튼별 클릭
                                    for (int k = 0; k < 3; k++) {
                                        // Only the first three scroll slots are settings on this
                                        // page.
                                        if (view == menuScrollItemBtn_Imgv[k]) {
                                            SettingsClick(k);
                                            break;
                                        }
                                    }
                                }

                            } else if (scene[2] == 21) {
                                if (view == menuTopBtn_Imgv[0]) {
                                    succseed = LeaveStage();

                                } else if (view == menuTopBtn_Imgv[1]) {
                                    succseed = NextStageClick();

                                } else if (view == menuTopBtn_Imgv[2]) {
                                    succseed = StageRewardPlusClick();

                                } else if (view == menuTopBtn_Imgv[6]) {
                                    // stageClearNum 2 shows type 10 with StageRewardNum, and any
                                    // other value shows type 9 with StageFirstRewardNum. dunCurNo
                                    // and stageCurNo must index both DS tables.
                                    AlarmTxtOn_MenuMatEx(stageClearNum == 2 ? 10 : 9, dunCurNo, stageClearNum == 2 ? DS.StageRewardNum[dunCurNo][stageCurNo] : DS.StageFirstRewardNum[dunCurNo][stageCurNo], false);
                                }

                            } else if (scene[2] == 22) {
                                if (view == menuTopBtn_Imgv[0]) {
                                    MenuBtnClick(18);

                                } else {
                                    // As on page 7, any view other than top button 0 plays no
                                    // sound.
                                    succseed = false;
                                }
                            }
                        }

                        // touch_V and lock_TouchDown are cleared only after the handler has run,
                        // so the handler still sees the pressed view. Once touch_V is null, a
                        // second release in the same gesture fails the touch_V test above and is
                        // ignored until a new press sets it again.
                        touch_V = null;
                        lock_TouchDown = false;
                        touchandholdTimer = -1;

                        // The click sound plays at half volume, and only when no branch cleared
                        // succseed. Keep it after dispatch, since the handler's result decides it.
                        if (succseed) {
                            SoundPlay(effSP, effSoundNo[0], 0.5f);
                        }
                    }
                }
            }
        }
    }
}

package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    // 다른 변수 클래스 선언, 가져오기
    Database_Creature DC;
    Database_Main DB;

    /* 기본 객체 선언부 */
    int throwInt;

    int qstFingerNo;

    // 객체들 모을 내부 배열 선언
    int[] selectNo;
    int[] heroState;
    int[] merState;
    int[] menuItemNo;
    long[] merTime;
    long[] merGapTime;

    // 사운드 설정
    SoundPool effSP;
    SoundPool jingleSP;
    int mountSoundNo, getSoundNo;
    int[] effSoundNo;

    int soulGem;

    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;

    int categoryNo;
    ImageView fingerMenu_Imgv, fingerMenuScroll_Imgv, bottomBtnMark_Imgv;
    ImageView[] menuTopItem_Imgv;
    TextView[] menuScrollItem_Txtv;
    ScrollView menu_Scroll;
    /*BottomMenu*/
    ImageView[] bottomTopItemBtn_Imgv;
    TextView[] bottomTopItem_Txtv;

    int[] scene;

    int[] dunLv;
    int[] achScore;

    private void InvisibleFinger() {
        if (qstFingerNo == 17 && scene[1] == 1 && scene[2] == 9) {
            if (categoryNo == 2) {
                if (selectNo[2] != 0 && selectNo[3] != 0) {
                    SetV_Visible(fingerMenu_Imgv, false);
                } else {
                    SetV_Visible(fingerMenuScroll_Imgv, false);
                }
            }
        }
    }

    // 메뉴 스크롤 항목 중 해당 아이템 번호의 위치, 없으면 -1
    private int MenuScrollViewIdxCom(int itemNo) {
        int o = -1;
        for (int i = 0; i < 41; i++) {
            if (menuItemNo[i] == itemNo) { o = i; break; }
        }
        return o;
    }

    // 배치된 영웅/용병은 -(던전번호 * 3 + 슬롯번호) 상태값을 가짐
    private int DisposeHeroNumCom(int lv) {
        int o = 0;
        for (int i = 2; i < DC.heroKindNum; i++) {
            if (heroState[i] <= -(3 * lv)  &&  heroState[i] >= -(3 * lv + 2)) { o += 1; }
        }
        for (int i = 1; i < 21; i++) {
            if (merState[i] <= -(3 * lv)  &&  merState[i] >= -(3 * lv + 2)) { o += 1; }
        }
        return o;
    }

    /**
     * True only when all three slots of the dungeon are filled.
     */
    private boolean DisposeAllReady(int merIdx) {
        boolean o = true;
        for (int i = 0; i < 3; i++) {
            if (DisposeHeroNoCom(merIdx, i) == 0) { o = false; break; }
        }
        return o;
    }

    /**
     * True only when the party is not out (gap 0) and the reward is not ready, the only state
     * where slots may change.
     */
    private boolean DispatchWaiting(int merIdx) {
        boolean o = false;
        if (merGapTime[merIdx] == 0 && merTime[merIdx] < DB.merMaxTime[merIdx]) { o = true; }
        return o;
    }

    // 던전에 배치된 용병만 해제
    private void MercenaryClearOut(int dunIdx) {
        for (int i = 0; i < 3; i++) {
            int heroNo = DisposeHeroNoCom(dunIdx, i);
            // The sign tells the two apart: negative is a mercenary index, positive a hero, 0 an
            // empty slot. Heroes stay placed here.
            if (heroNo < 0) {
                merState[-heroNo] = 0;
                if (scene[1] == 1 && scene[2] == 13 && throwInt == dunIdx) {
                    SetI_Bmp(menuTopBtn_Imgv[i], DC.heroFrmImg[0]);
                }
            }
        }
        if (scene[1] == 1 && scene[2] == 13) {
            if (throwInt == dunIdx) {
                SetT_Txt(menuTopBtn_Txtv[2], DispatchStateOutput(dunIdx));
                SetT_Txt(menuTopBtn_Txtv[4], "");
                SetT_Txt(menuTopBtn_Txtv[8], "" + DunBoxOrbNumCom(dunIdx));
            }
            // The remaining mercenary count is shared by all dungeons, so it is refreshed even
            // when another dungeon is shown.
            SetT_Txt(menuScrollItem_Txtv[44], RestMercenaryNumCom() + "/20");
        }
    }

    private boolean DisposeOutClick(int heroSelectNo) {
        boolean o = true;
        // Slots can only be emptied while waiting. A hero goes back to state 1 (free), a mercenary
        // to 0.
        if (DispatchWaiting(throwInt)) {
            int heroNo = DisposeHeroNoCom(throwInt, heroSelectNo);
            if (heroNo > 0) {
                heroState[heroNo] = 1;
                SetI_Bmp(menuTopBtn_Imgv[heroSelectNo], DC.heroFrmImg[0]);
                SetT_Txt(menuTopBtn_Txtv[2], DispatchStateOutput(throwInt));
                MenuHeroListInfoTxt(heroNo);
                SetT_Txt(menuTopBtn_Txtv[8], "" + DunBoxOrbNumCom(throwInt));
            } else if (heroNo < 0) {
                merState[-heroNo] = 0;
                SetI_Bmp(menuTopBtn_Imgv[heroSelectNo], DC.heroFrmImg[0]);
                SetT_Txt(menuTopBtn_Txtv[2], DispatchStateOutput(throwInt));
                SetT_Txt(menuScrollItem_Txtv[44], RestMercenaryNumCom() + "/20");
                SetT_Txt(menuTopBtn_Txtv[8], "" + DunBoxOrbNumCom(throwInt));
                DunMerDisposeMatTxtSet();
            } else {
                o = SoundPlay(effSP, effSoundNo[1], 0.75f);
            }
            CaryFingerSet();
        } else {
            SetV_Alpha(menuTopBtn_Imgv[heroSelectNo], 0.5f);
            o = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmTxtOn_Menu(SetStr(R.string.notyet), RGBHex("#ff8080"));
        }
        return o;
    }

    private boolean DisposeInClick(int scrollIdx) {
        boolean allReady = DisposeAllReady(throwInt);
        boolean o = true;
        if (DispatchWaiting(throwInt) && dunLv[throwInt] >= 2) {
            if (!allReady) {
                // Scroll entry 43 is the mercenary row. It fills only the first empty slot, and
                // shows the max alarm when no mercenary is left.
                if (scrollIdx == 43) {
                    // 용병 배치: 비어 있는 첫 슬롯에 남은 용병을 넣음
                    for (int i = 0; i < 3; i++) {
                        if (DisposeHeroNoCom(throwInt, i) == 0) {
                            int merNo = RestMercenaryNoCom();
                            if (merNo > 0) {
                                // The same -(dungeon * 3 + slot) encoding as for heroes, so
                                // DisposeHeroNumCom and DisposeHeroNoCom can find this mercenary.
                                merState[merNo] = -(throwInt * 3 + i);
                                SetI_Bmp(menuTopBtn_Imgv[i], R.drawable.s2_framegemhero);
                                SetT_Txt(menuTopBtn_Txtv[2], DispatchStateOutput(throwInt));
                                SetT_Txt(menuScrollItem_Txtv[44], RestMercenaryNumCom() + "/20");
                                SetT_Txt(menuTopBtn_Txtv[8], "" + DunBoxOrbNumCom(throwInt));
                                DunMerDisposeMatTxtSet();
                                o = SoundPlay(effSP, mountSoundNo, 0.375f);
                                break;
                            }
                            o = SoundPlay(effSP, effSoundNo[1], 0.75f);
                            AlarmTxtOn_Menu(SetStr(R.string.maxlevel), RGBHex("#ff8080"));
                            break;
                        }
                    }
                } else if (heroState[menuItemNo[scrollIdx]] == 1) {
                    for (int i = 0; i < 3; i++) {
                        if (DisposeHeroNoCom(throwInt, i) == 0) {
                            heroState[menuItemNo[scrollIdx]] = -(throwInt * 3 + i);
                            SetI_Bmp(menuTopBtn_Imgv[i], DC.heroFrmImg[menuItemNo[scrollIdx]]);
                            SetT_Txt(menuTopBtn_Txtv[2], DispatchStateOutput(throwInt));
                            MenuHeroListInfoTxt(menuItemNo[scrollIdx]);
                            SetT_Txt(menuTopBtn_Txtv[8], "" + DunBoxOrbNumCom(throwInt));
                            o = SoundPlay(effSP, mountSoundNo, 0.375f);
                            break;
                        }
                    }
                } else {
                    o = SoundPlay(effSP, effSoundNo[1], 0.75f);
                    HeroListImpossibleAlarm(scrollIdx);
                }
                CaryFingerSet();
            } else {
                o = SoundPlay(effSP, effSoundNo[1], 0.75f);
                AlarmTxtOn_Menu(SetStr(R.string.maxlevel), RGBHex("#ff8080"));
            }
        } else {
            o = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmTxtOn_Menu(SetStr(R.string.notyet), RGBHex("#ff8080"));
        }
        return o;
    }

    private boolean MerSendClick(int dunIdx) {
        // Counted before any branch runs, so the reward branch still sees the mercenaries it is
        // about to clear.
        int merNum = DunMercenaryNumCom(dunIdx);
        boolean o = true;
        if (dunLv[dunIdx] >= 2) {
            // The branches follow the same order as MerSendBtnImgCom: out (recall, no reward),
            // reward ready, slots not full, pay soul gems, free send.
            if (merGapTime[dunIdx] > 0) {
                // 귀환
                merTime[dunIdx] = 0;
                merGapTime[dunIdx] = 0;
                MercenaryClearOut(dunIdx);
                o = true;
            } else if (merTime[dunIdx] == DB.merMaxTime[dunIdx]) {
                // 보상 수령
                merTime[dunIdx] = 0;
                // With mercenaries, the gap stays 0, so the party waits to be filled again once
                // they are cleared below. Without them, it gets 20 and is out again at once, just
                // as after a send.
                merGapTime[dunIdx] = merNum > 0 ? 0 : 20;
                // The reward is counted before MercenaryClearOut frees the mercenaries, because
                // the box count is refreshed after clearing and can depend on who is placed.
                OrbAdd(DB.dunBoxOrbNo[dunIdx], DunBoxOrbNumCom(dunIdx), false);
                AchScoreSet(5, achScore[5] + 1);
                QstGudScoreSet(21, 1, true);
                MercenaryClearOut(dunIdx);
                AlarmOn_Right(SetStr(R.string.rewardclaimed), -1);
                SetV_Visible(bottomBtnMark_Imgv, StageOn() && DunRewardCheck());
                o = SoundPlay(jingleSP, getSoundNo, 0.375f);
            } else if (!DisposeAllReady(dunIdx) || dunLv[dunIdx] < 2) {
                o = SoundPlay(effSP, effSoundNo[1], 0.75f);
                AlarmOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
            } else if (merNum > 0) {
                // Each mercenary costs one soul gem. For example, 3 placed mercenaries need
                // soulGem >= 3.
                if (soulGem < merNum) {
                    o = SoundPlay(effSP, effSoundNo[1], 0.75f);
                    AlarmOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080"));
                } else {
                    GemAdd(-merNum);
                    merTime[dunIdx] = 0;
                    merGapTime[dunIdx] = 20;
                    o = true;
                }
            } else {
                merTime[dunIdx] = 0;
                merGapTime[dunIdx] = 20;
                o = true;
            }
            MerSendBtnSet(dunIdx);
            MerSendRateSet(dunIdx);
            if (scene[1] == 0 && scene[2] == 4) {
                BottomDunTxtUpdate(dunIdx);
            } else if (scene[1] == 1 && scene[2] == 13) {
                // Uses throwInt, the dungeon shown in the menu, which may differ from dunIdx.
                // Slots are dimmed unless idle and unlocked.
                SetV_Alpha(menu_Scroll, merGapTime[throwInt] == 0 && dunLv[throwInt] >= 2 ? 1.0f : 0.5f);
                for (int i = 0; i < 3; i++) {
                    SetV_Alpha(menuTopBtn_Imgv[i], merGapTime[throwInt] == 0 && dunLv[throwInt] >= 2 ? 1.0f : 0.5f);
                }
            }
            CaryFingerSet();
        }
        return o;
    }

    private void MerSendBtnSet(int dunIdx) {
        if (scene[1] == 0 && scene[2] == 4 && dunIdx == categoryNo) {
            SetI_Bmp(bottomTopItemBtn_Imgv[0], MerSendBtnImgCom(dunIdx));
            SetT_HTxt(bottomTopItem_Txtv[4], MerSendBtnTxtCom(dunIdx));
        } else if (scene[1] == 1 && scene[2] == 13 && dunIdx == throwInt) {
            SetI_Bmp(menuTopBtn_Imgv[3], MerSendBtnImgCom(dunIdx));
            SetV_Visible(menuTopItem_Imgv[2], merGapTime[throwInt] > 0);
        }
    }

    private void MerSendRateSet(int dunIdx) {
        if (scene[1] == 0 && scene[2] == 4) {
            if (dunIdx == categoryNo) { BottomDunInfoTxtSet(); }
            BottomDungeonsBarUpdate(dunIdx);
        } else if (scene[1] == 1 && scene[2] == 13 && dunIdx == throwInt) {
            SetT_Txt(menuTopBtn_Txtv[2], DispatchStateOutput(throwInt));
        }
    }

    /**
     * Keep this order the same as MerSendBtnTxtCom so the image and label agree.
     */
    private int MerSendBtnImgCom(int dunIdx) {
        int o;
        if (dunLv[dunIdx] <= 1) { o = R.drawable.s2_nobtn; }
        else if (merGapTime[dunIdx] > 0) { o = R.drawable.s2_itemboxstopbtn; }
        else if (merTime[dunIdx] == DB.merMaxTime[dunIdx]) { o = R.drawable.s2_itemboxoutbtn; }
        else { o = R.drawable.s2_itemboxinbtn; }
        return o;
    }

    private String MerSendBtnTxtCom(int dunIdx) {
        String o;
        if (dunLv[dunIdx] <= 1) { o = "<font color=\"#999999\">" + SetStr(R.string.en_locked) + "</font>"; }
        else if (merGapTime[dunIdx] > 0) { o = SetStr(R.string.comeback); }
        else if (merTime[dunIdx] == DB.merMaxTime[dunIdx]) { o = SetStr(R.string._get); }
        else { o = SetStr(R.string._send); }
        return o;
    }
}

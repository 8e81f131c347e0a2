package com.privotix.growhero;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity
        implements View.OnTouchListener {

    // ===================================================================
    // 데이터베이스 객체 선언 및 변수 선언
    Database_Main DB;
    /**
     * scene[1] is 1 while a menu is open and 0 otherwise. scene[2] holds the menu number, or the
     * bottom state when no menu is open.
     */
    Database_Item DI;
    Database_Stage DS;

    // 핸들러
    Handler appHandler;

    // 좌표 변수
    float screenPadY, bannerCurY;

    // 카드 애니메이션 및 사운드 변수
    Animation[] anim_CardOpen, anim_FadeOutCard;
    SoundPool effSP, jingleSP;
    int effSoundNo[], jingleSoundNo, discardSoundNo;
    AnimationDrawable ani_CardBurn;

    // 게임 로직 변수
    String iabPrice[];
    int scene[], dunCurNo, stageCurNo;
    int selectNo[], categoryNo, makeTimer;
    int passReward[];
    int inAppReviewOn, inAppReviewCnt;
    int throwInt, throw2Int, soulGem;

    // 카드 게임 변수
    FrameLayout cardLayout;
    ImageView[] cardItemBtn_Imgv;
    /**
     * cardDeck and cardDeckTemp hold 40 entries and cardSlot holds 5. A slot value above 0 is a
     * card id that indexes DB.cardImg, and 0 means the slot is empty.
     */
    int[] cardDeck, cardDeckTemp, cardSlot;
    int cardRefillFloor, autoCardTimer;
    ImageView cardBurn_Imgv;

    // 최상단 고정 센터 텍스트 변수
    FrameLayout topPartLayout;
    int centerTextTimer;
    TextView dunName_Txtv;

    // 메뉴 변수
    FrameLayout menuLayout, menuAlarmLayout;

    // 하단 버튼
    FrameLayout bottomBtnLayout;

    // 체크(팝업) 변수
    FrameLayout checkLayout;
    TextView check_Txtv[];
    ImageView check_Imgv[];
    int checkPage;

    // ===================================================================
    // 카드 드로우 함수

    // 카드 리필 함수
    private void CardRefill(int rfLLimit) {
        int nx = 0;

        // Fills only empty slots, and stops drawing once rfLLimit cards have been drawn or the
        // deck has no positive entries left. A limit of 0 draws nothing.
        for (int i = 0; i < 5; i++) {
            // 드로우 부분
            if (cardSlot[i] == 0 && RemainingCardsCom() > 0 && rfLLimit > nx) {
                // rNum is the position among the cards still available, counted in deck order. For
                // example, if only entries 2, 5 and 9 are positive, the remaining count is 3 and
                // rNum 1 takes entry 5. If rNum matches no available card, the slot stays empty.
                int rNum = RandomCom(RemainingCardsCom(), 0);
                int nNum = 0;
                for (int j = 0; j < 40; j++) {
                    if (cardDeck[j] > 0) {
                        // 카드를 뽑은 결과
                        if (rNum == nNum) {
                            cardSlot[i] = cardDeck[j];
                            // 뽑은 카드는 덱에서 음수로 표시
                            cardDeck[j] = -cardDeck[j];
                            SetI_BmpV(cardItemBtn_Imgv[i], DB.cardImg[cardSlot[i]]);
                            if (!GetV_Visible(cardLayout)) {
                                AnimStop(cardItemBtn_Imgv[i]);
                            } else {
                                View_CardOpen(cardItemBtn_Imgv[i], anim_CardOpen[i]);
                            }
                            // 카드 남음 갯수 텍스트
                            RemainingCardsTxt();
                            nx++;
                            // Each successful draw restarts the auto-card timer at 50.
                            autoCardTimer = 50;
                            break;
                        }
                        nNum++;
                    }
                }
            }
        }

        // 손가락 마크
        if (nx > 0) {
            CaryFingerSet();
        }
    }

    // 카드 초기화 함수
    private void CardReset() {
        cardRefillFloor = 0;
        // Copying from cardDeckTemp brings back every entry CardRefill negated, so the whole deck
        // becomes drawable again.
        for (int i = 0; i < 40; i++) {
            cardDeck[i] = cardDeckTemp[i];
        }
        // 카드 남음 갯수 텍스트
        RemainingCardsTxt();
    }

    // 카드오픈 카드 슬롯 초기화 함수
    private void CardSlotClear() {
        for (int i = 0; i < 5; i++) {
            if (cardSlot[i] > 0) {
                cardSlot[i] = 0;
                // No menu is open, but the bottom state is set, so the card is hidden at once
                // instead of fading out.
                if (scene[1] == 0 && scene[2] > 0) {
                    AnimStop(cardItemBtn_Imgv[i]);
                    SetV_Visible(cardItemBtn_Imgv[i], false);
                } else {
                    View_FadeOut(cardItemBtn_Imgv[i], anim_FadeOutCard[i]);
                }
            }
        }
        // 손가락 마크
        CaryFingerSet();
    }

    // 카드 재시작 함수
    private void CardRestart() {
        // Slots are emptied at once without a fade. CardReset then runs afterwards, so the drawn
        // cards return to a full deck.
        for (int i = 0; i < 5; i++) {
            if (cardSlot[i] > 0) {
                cardSlot[i] = 0;
                AnimStop(cardItemBtn_Imgv[i]);
                SetV_Visible(cardItemBtn_Imgv[i], false);
            }
        }
        SkillAtkSet(0);
        CardReset();
    }

    // 카드 갯수 계산 함수
    private int RemainingCardsCom() {
        int cnt = 0;
        for (int i = 0; i < 40; i++) {
            if (cardDeck[i] > 0) {
                cnt++;
            }
        }
        return cnt;
    }

    private int SlotCardsCom() {
        int cnt = 0;
        for (int i = 0; i < 5; i++) {
            if (cardSlot[i] > 0) {
                cnt++;
            }
        }
        return cnt;
    }

    // ---------------------------------------------------------------------------------

    // 카드 불태우기 애니메이션 함수
    private void CardAni_Burn(int no) {
        // Slots sit 76 units apart starting at 58, so slot 2 burns at 210 before Coor_X converts
        // it.
        SetV_X(cardBurn_Imgv, Coor_X((76 * no) + 58));
        AniStart(ani_CardBurn, cardBurn_Imgv);
    }

    // 카드 버리기 카드 클릭 함수
    private boolean CardDiscardClick() {
        boolean topCh = true;

        // Each card in hand is worth 10 MP, so 3 cards give 30. This has to be counted before
        // CardSlotClear empties the slots.
        int gva = SlotCardsCom() * 10;
        // With an empty hand nothing is charged or recorded, and the click still reports true.
        if (gva > 0) {
            AlarmTxtOn_Mp("+" + gva);
            // MP 충전
            MpAdd(gva);
            // 카드 초기화
            CardSlotClear();
            // 퀘스트/업적 기록
            QstGudScoreSet(4, 1, true);

            topCh = SoundPlay(effSP, discardSoundNo, 0.375f);
            AlarmTxtOn_Skill(SetStr(R.string.skillalarm_mp));
        }

        return topCh;
    }

    // ===================================================================

    // 스테이지 선택 버튼
    private boolean StageSelectClick() {
        boolean topCh;

        if (StageOn()) {
            topCh = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmTxtOn_Menu(SetStr(R.string.stageimpossible), RGBHex("#ff8080"));
        } else {
            // 스테이지 선택 메뉴키 클릭
            throwInt = CurStageNoCom() / 1000;
            throw2Int = CurStageNoCom() % 1000;
            topCh = MenuBtnClick(18);
        }

        return topCh;
    }

    // 보상 획득 버튼
    private boolean PassRewardClick() {
        // passReward[2] gates the claim. All three entries are zeroed afterwards, so a repeated
        // click only returns true.
        if (passReward[2] != 0) {
            MenuBtnClick(10);
            PassRewardClick_Delay();

            // 초기화
            for (int i = 0; i < 3; i++) {
                passReward[i] = 0;
            }
        }

        return true;
    }

    private void PassRewardClick_Delay() {
        // The jingle waits 250 ms after the menu opens instead of playing at the moment of the
        // click.
        appHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundPlay(jingleSP, jingleSoundNo, 0.375f);
            }
        }, 250L);
    }

    // ===================================================================
    // 체크(팝업) 함수

    // 체크(팝업) 열기
    private boolean CheckOpen(int num, long goodsNo) {
        boolean topCh;

        // Popups are refused while the center text timer runs. A timer above 1 is cut to 1 so the
        // wait before the next try stays short.
        if (centerTextTimer == 0) {
            // checkPage records which popup is open. A num outside 1 to 7 still fades the layout
            // in, keeping whatever the widgets held before.
            checkPage = num;
            // 화면 정리하기
            CenterTextClose();
            if (scene[1] == 0 && scene[2] > 0) {
                BottomClose();
            }
            if (num == 1) {
                SetT_Txt(check_Txtv[1], SetStr(DB.shopItemTxt[1][0]));
                SetT_Txt(check_Txtv[5], "");
                SetI_Bmp(check_Imgv[4], DB.shopItemFrmImg[1][0]);
                SetT_Txt(check_Txtv[4], SetStr(R.string.reallywatch));
                SetI_BmpV(check_Imgv[3], R.drawable.s2_120x60yesadbtn);
                SetT_Txt(check_Txtv[3], "");
                SetI_Bmp(check_Imgv[2], R.drawable.s2_120x60nobtn);
                SetT_Size(check_Txtv[2], 20);
                SetT_Txt(check_Txtv[2], SetStr(R.string.close));
                SetV_Visible(check_Imgv[5], false);
            } else if (num == 2) {
                SetT_Txt(check_Txtv[1], SetStr(R.string.buffportion));
                SetT_Txt(check_Txtv[5], SetStr(R.string.buffportioneffect));
                SetI_Bmp(check_Imgv[4], R.drawable.s2_empty);
                SetT_Txt(check_Txtv[4], SetStr(R.string.reallyuse));
                SetI_BmpV(check_Imgv[3], R.drawable.s2_120x60buygembtn);
                SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(30), Coor_X(294), Coor_Y(462));
                SetT_FS(check_Txtv[3], 0, 16);
                SetT_Txt(check_Txtv[3], ValueCommaOutput(goodsNo));
                SetI_Bmp(check_Imgv[2], R.drawable.s2_120x60nobtn);
                SetT_Size(check_Txtv[2], 20);
                SetT_Txt(check_Txtv[2], SetStr(R.string.close));
                SetV_Visible(check_Imgv[5], false);
            } else if (num == 3) {
                SetT_Txt(check_Txtv[1], SetStr(R.string.cloudsave));
                // 로딩
                SetT_HTxt(check_Txtv[5], SetStr(R.string.en_loading));
                SetI_Bmp(check_Imgv[4], R.drawable.s2_empty);
                SetT_Txt(check_Txtv[4], "");
                // "예" 버튼은 숨긴 채로 설정
                SetI_BmpVisible(check_Imgv[3], R.drawable.s2_120x60yesbtn, false);
                // The price text position differs per popup (455, 460, 462 or 306/462), so each
                // case sets it again.
                SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(30), Coor_X(294), Coor_Y(455));
                SetT_FS(check_Txtv[3], 0, 16);
                SetT_Txt(check_Txtv[3], "");
                SetI_Bmp(check_Imgv[2], R.drawable.s2_120x60nobtn);
                SetT_Size(check_Txtv[2], 20);
                SetT_Txt(check_Txtv[2], SetStr(R.string.close));
                // "확인" 버튼은 숨긴 채로 설정
                SetI_BmpVisible(check_Imgv[5], R.drawable.s2_60x60btn_ok, false);
            } else if (num == 4) {
                SetT_Txt(check_Txtv[1], SetStr(R.string.review));
                SetT_Txt(check_Txtv[5], "* " + SetStr(R.string.reviewplz));
                SetI_Bmp(check_Imgv[4], R.drawable.s2_empty);
                SetT_Txt(check_Txtv[4], SetStr(R.string.doyoureview));
                SetI_BmpV(check_Imgv[3], R.drawable.s2_120x60yesbtn);
                SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(30), Coor_X(294), Coor_Y(460));
                SetT_FS(check_Txtv[3], 0, 20);
                SetT_Txt(check_Txtv[3], SetStr(R.string.yes));
                SetI_Bmp(check_Imgv[2], R.drawable.s2_120x60nobtn);
                SetT_Size(check_Txtv[2], 20);
                SetT_Txt(check_Txtv[2], SetStr(R.string.close));
                SetV_Visible(check_Imgv[5], false);
            } else if (num == 5) {
                SetT_HTxt(check_Txtv[1], SetStr(R.string.en_act) + dunCurNo + " - " + stageCurNo + " " + SetStr(R.string.stagelose));
                SetT_Txt(check_Txtv[5], "");
                SetI_Bmp(check_Imgv[4], DB.dunFrmImg[dunCurNo]);
                SetT_Txt(check_Txtv[4], SetStr(R.string.doyouretry));
                SetI_BmpV(check_Imgv[3], R.drawable.s2_120x60yesgembtn);
                // The retry costs 2 and is shown through ValueOutput. The ad gem button appears
                // only when soulGem is below that cost.
                SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(30), Coor_X(306), Coor_Y(462));
                SetT_FS(check_Txtv[3], 0, 16);
                SetT_HTxt(check_Txtv[3], ValueOutput(2L, 0));
                SetI_Bmp(check_Imgv[2], R.drawable.s2_120x60nobtn);
                SetT_Size(check_Txtv[2], 18);
                SetT_Txt(check_Txtv[2], SetStr(R.string.leave));
                SetI_BmpVisible(check_Imgv[5], R.drawable.s2_60x60adgembtn, (soulGem < 2));
            } else if (num == 6) {
                SetT_Txt(check_Txtv[1], SetStr(DB.shopItemTxt[categoryNo][selectNo[2]]));
                SetT_Txt(check_Txtv[5], "");
                SetI_Bmp(check_Imgv[4], DB.shopItemFrmImg[categoryNo][selectNo[2]]);
                SetT_Txt(check_Txtv[4], SetStr(R.string.reallybuy));
                SetI_BmpV(check_Imgv[3], DB.shopCheckBtnImg[categoryNo]);
                SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(30), Coor_X(294), Coor_Y(462));
                SetT_FS(check_Txtv[3], 0, 16);
                // Category 3 shows the stored price string for the selected item. Every other
                // category shows goodsNo.
                SetT_HTxt(check_Txtv[3], (categoryNo == 3) ? iabPrice[selectNo[2]] :
                        ValueOutput(goodsNo, 0));
                SetI_Bmp(check_Imgv[2], R.drawable.s2_120x60nobtn);
                SetT_Size(check_Txtv[2], 20);
                SetT_Txt(check_Txtv[2], SetStr(R.string.close));
                SetV_Visible(check_Imgv[5], false);
            } else if (num == 7) {
                SetT_HTxt(check_Txtv[1], MatOutput(10, dunCurNo, DS.StageRewardNum[dunCurNo][stageCurNo], 0));
                SetT_Txt(check_Txtv[5], "");
                SetI_Bmp(check_Imgv[4], DI.OrbPocketFrmImg[dunCurNo]);
                SetT_Txt(check_Txtv[4], SetStr(R.string.reallybuy));
                SetI_BmpV(check_Imgv[3], R.drawable.s2_120x60buygembtn);
                SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(30), Coor_X(294), Coor_Y(462));
                SetT_FS(check_Txtv[3], 0, 16);
                SetT_HTxt(check_Txtv[3], ValueOutput(4L, 0));
                SetI_Bmp(check_Imgv[2], R.drawable.s2_120x60nobtn);
                SetT_Size(check_Txtv[2], 20);
                SetT_Txt(check_Txtv[2], SetStr(R.string.close));
                // The pocket costs 4, and the ad gem button appears only when soulGem is below 4.
                SetI_BmpVisible(check_Imgv[5], R.drawable.s2_60x60adgembtn, (soulGem < 4));
            }

            View_FadeInCheck(checkLayout);
            topCh = true;
        } else {
            if (centerTextTimer > 1) {
                centerTextTimer = 1;
            }
            topCh = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
        }

        return topCh;
    }

    // 체크(팝업) 닫기
    private void CheckClose() {
        checkPage = 0;
        // 리뷰 요청 카운트 조정
        if (inAppReviewOn == 0 && inAppReviewCnt == 6) {
            inAppReviewCnt--;
        }
        // 체크 창 애니 중단
        AnimStop(checkLayout);
        SetV_Visible(checkLayout, false);
    }

    // ===================================================================
    // 최상단 고정 센터 텍스트 관련 함수

    private void CenterTextClose() {
        // This only acts while the timer is running. Otherwise the dungeon name's visibility is
        // left as it is.
        if (centerTextTimer > 0) {
            centerTextTimer = 0;
            SetV_Visible(dunName_Txtv, false);
        }
    }

    // ===================================================================
    // 퀘스트 리퀘스트(요청) 함수

    private void RequestBtnClick() {
        // Unlike MenuBtnClick, this opens menu 3 without checking the center text timer and
        // without touching the bottom bar or the banner.
        scene[1] = 1;
        scene[2] = 3;
        MenuClear();
        RequestRefillOn(false);
        RptQstSet();
        View_PopUp(menuLayout);
    }

    // ===================================================================
    // 메뉴바(메뉴 버튼) 단순 기능 함수

    // 기록실 버튼
    private boolean ReportBtnClick() {
        // The report is cleared and the alarm shown only when not blocked. MenuBtnClick itself
        // refuses and plays the error sound otherwise.
        if (centerTextTimer == 0) {
            ReportClear();
            AlarmOn_Quest(QstGudExAlarmTxt(), -1);
        }
        return MenuBtnClick(16);
    }

    // ===================================================================
    // 메뉴 열기 및 닫기 함수

    // 메뉴 버튼 단순 터치 함수 (MenuBtnClick_FadeIn 함수 참고)
    // 들어가는 변수에 따라서 메뉴를 설정한다.
    private boolean MenuBtnClick(int num) {
        boolean topCh;

        if (centerTextTimer == 0) {
            // 화면 정리하기
            CenterTextClose();
            // This test reads the old scene values, so it must come before scene[1] and scene[2]
            // are overwritten below.
            if (scene[1] == 0 && scene[2] > 0) {
                BottomClose();
            }
            // 사라져야 하는 기존 오브젝트들
            SetV_Visible(bottomBtnLayout, false);
            SetV_Visible(topPartLayout, false);
            SetV_Visible(cardLayout, false);
            // 화면 변수 설정
            scene[1] = 1;
            scene[2] = num;
            // 메뉴 열기
            MenuSet(scene[2]);
            View_PopUp(menuLayout);
            // 배너 가리기
            if (MenuBottomYCom() > bannerCurY) {
                BannerVisible(false);
            }

            topCh = true;
        } else {
            if (centerTextTimer > 1) {
                centerTextTimer = 1;
            }
            topCh = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
        }

        return topCh;
    }

    // 대장간 메뉴를 지정한 탭으로 바로 여는 함수
    private boolean ForgeDirectSet(int menuNo, int forgeTab) {
        boolean topCh;

        if (centerTextTimer == 0) {
            // 화면 정리하기
            CenterTextClose();
            if (scene[1] == 0 && scene[2] > 0) {
                BottomClose();
            }
            // 사라져야 하는 기존 오브젝트들
            SetV_Visible(bottomBtnLayout, false);
            SetV_Visible(topPartLayout, false);
            SetV_Visible(cardLayout, false);
            // 화면 변수 설정
            scene[1] = 1;
            // The forge is menu 11. It is built with MenuClear and ForgeSet instead of MenuSet, so
            // the requested tab can be selected before the pop-up.
            scene[2] = 11;
            // 메뉴 열기
            MenuClear();
            ForgeSet();
            MenuForgeTabClick(menuNo, forgeTab, false);
            View_PopUp(menuLayout);
            // 배너 가리기
            if (MenuBottomYCom() > bannerCurY) {
                BannerVisible(false);
            }

            topCh = true;
        } else {
            if (centerTextTimer > 1) {
                centerTextTimer = 1;
            }
            topCh = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
        }

        return topCh;
    }

    // 메뉴 버튼 페이드인 터치 함수 (MenuBtnClick 함수 참고)
    private boolean MenuBtnClick_FadeIn(int num) {
        boolean topCh;

        if (centerTextTimer == 0) {
            // 화면 정리하기
            CenterTextClose();
            if (scene[1] == 0 && scene[2] > 0) {
                BottomClose();
            }
            // 사라져야 하는 기존 오브젝트들
            SetV_Visible(bottomBtnLayout, false);
            SetV_Visible(topPartLayout, false);
            SetV_Visible(cardLayout, false);
            // 화면 변수 설정
            scene[1] = 1;
            scene[2] = num;
            // 메뉴 열기
            MenuSet(scene[2]);
            View_FadeInMenu(menuLayout);
            // 배너 가리기
            if (MenuBottomYCom() > bannerCurY) {
                BannerVisible(false);
            }

            topCh = true;
        } else {
            if (centerTextTimer > 1) {
                centerTextTimer = 1;
            }
            topCh = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
        }

        return topCh;
    }

    // 메뉴 창의 최하단 좌표를 계산하는 함수 [배너 확인용]
    private float MenuBottomYCom() {
        // For example, if MaxLmtCom returns 300, the top is 300 / 3 + 616 = 716, and the bottom is
        // 716 + 124 = 840 before Coor_Y converts it.
        float menuUpperY = (MaxLmtCom(screenPadY, 480.0F) / 3.0F) + 616.0F;

        float temp;

        temp = menuUpperY + 20 + 104;
        temp = Coor_Y(temp);

        return temp;
    }

    // 메뉴 닫기 버튼 함수 1 (애니메이션 사용)
    private void MenuCloseBtnClick() {
        // 타이머 초기화
        if (makeTimer > 0) {
            makeTimer = 0;
        }
        // 다시 보여야 하는 기존 오브젝트들
        SetV_Visible(bottomBtnLayout, true);
        SetV_Visible(topPartLayout, true);
        SetV_Visible(cardLayout, true);
        // 화면 변수 설정
        scene[1] = 0;
        scene[2] = 0;
        // 메뉴 창 떨어뜨리기, 배너 보여주기
        AnimStop(menuAlarmLayout);
        View_PopDown(menuLayout, false);
        BannerVisible(true);
        // 알람 애니메이션 초기화
        AlarmAniClear();

        // 손가락 마크
        CaryFingerSet();
    }

    // 메뉴 닫기 버튼 함수 2 (애니메이션 없음)
    private void MenuClose_NoAni() {
        if (makeTimer > 0) {
            makeTimer = 0;
        }
        SetV_Visible(bottomBtnLayout, true);
        SetV_Visible(topPartLayout, true);
        SetV_Visible(cardLayout, true);
        // 화면 변수 설정
        scene[1] = 0;
        scene[2] = 0;
        // 메뉴 창 숨기기, 배너 보여주기
        AnimStop(menuAlarmLayout);
        SetV_Visible(menuLayout, false);
        BannerVisible(true);
        // 알람 애니메이션 초기화
        AlarmAniClear();

        // 손가락 마크
        CaryFingerSet();
    }

}

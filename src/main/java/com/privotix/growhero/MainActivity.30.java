package com.privotix.growhero;

import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    // Global variable List
    Database_Main DB;

    SoundPool effSP;
    int[] effSoundNo;

    int[] scene;
    int quickBtnNo;
    int dunCurNo, floorNo, floorClearNo;
    boolean dunDayMode;
    int[] remainingMons;
    int quickItemNo;
    int[] menuItemNo;
    CreatureData[] CD__hero;
    CreatureData[] CD__soul;

    FrameLayout baseFrameLayout;
    FrameLayout gameFrameLayout;
    FrameLayout dungeonScrollLayout;
    ScrollView dungeon_Scroll;
    ImageView dungeon_Scroll_Imgv;
    ImageView fixedCam_Imgv;

    ImageView door_Imgv;
    ImageView[] underFloorIn_Imgv;
    ImageView[] underFloorOut_Imgv;
    TextView[] underFloorOut_Txtv;
    TextView[] underFloorOutRight_Txtv;
    ImageView[] underFloorWall_Imgv;
    Animation anim_FadeOutWall;

    ImageView[] bottomItemBtn_Imgv;

    FrameLayout fpsViewLayout;
    FrameLayout fpsWallLayout;
    FrameLayout fpsBodyLayout;
    ImageView[] fpsBodyObject_Imgv;
    ImageView[] backgroundWall_Imgv;
    ImageView backgroundFloor_Imgv;
    ImageView backgroundLine_Imgv;
    FrameLayout keyboardLayout;
    ImageView keyboard_Imgv;
    ImageView[] keyboardBtn_Imgv;

    int camFixOn;            // 던전 맵 화면고정 온
    int[] powerupLv;        // 강화 레벨
    long soulMoney;           // 소울 소지금
    
    boolean bossOn;
    float wallX;
    int wallDir;
    AnimationDrawable ani_BackLine;


    // 던전 층 오픈
    private void FloorOpen() {
        // Day mode stops at this dungeon's DB.dunMaxFloor entry; night mode stops at 10000. Once
        // the cap is reached, nothing below runs.
        if ((dunDayMode && DB.dunMaxFloor[dunCurNo] > floorNo) || (!dunDayMode && 10000 > floorNo)) {
            floorNo++;
            // 10단위 문 모양 변경
            if (floorNo % 10 == 0) {
                // Every tenth floor gets a closed door. The capped last floor uses the dungeon's
                // wall image instead.
                SetI_Bmp(door_Imgv, dunDayMode && floorNo == DB.dunMaxFloor[dunCurNo] ? DB.dunMapWallImg[dunCurNo] : !dunDayMode && floorNo == 10000 ? DB.dunMapWallImg[dunCurNo] : R.drawable.s2_dundoor);
            } else if (floorNo % 10 == 1)
                SetI_Bmp(door_Imgv, R.drawable.s2_dundoorunlock);

            // Only occupied slots (no > 0) follow the party to the new floor.
            for (int i = 0; i < 4; i++) if (CD__hero[i].no > 0) CD__hero[i].floor = floorNo;
            for (int i = 0; i < 20; i++) if (CD__soul[i].no > 0) CD__soul[i].floor = floorNo;

            // Floor views are indexed relative to the elevator's start floor. With powerupLv[5] =
            // 3 and floorNo = 25, floorNoSub = 25 - 20 = 5. Every per-floor array below uses this
            // index, not floorNo.
            int floorNoSub = floorNo - (powerupLv[5] - 1) * 10;

            DungeonScorllHeightSet();   // 던전 전체 높이 재조정
            // 플로어 문 X 위치는 짝 - 오른쪽, 홀 - 왼쪽
            SetV_XY(door_Imgv, Coor_X((floorNo % 2 == 0) ? 436 : 24), Coor_Y(320 + (powerupLv[5] >= 2 ? 120 : 0) + (floorNoSub) * 160));

            SetI_WHXYBmpV(underFloorIn_Imgv[floorNoSub], Size_X(480), Size_Y(160), 0, Coor_Y(260 + (powerupLv[5] >= 2 ? 120 : 0) + floorNoSub * 160),
                    !StageOn() ? (dunDayMode ? DB.dunUnderBgImg[dunCurNo] : DB.dunUnderNightBgImg[dunCurNo]) : DB.stageUnderBgImg[dunCurNo]);
            SetI_WHXYBmpV(underFloorOut_Imgv[floorNoSub], Size_X(480), Size_Y(160), 0, Coor_Y(260 + (powerupLv[5] >= 2 ? 120 : 0) + floorNoSub * 160),
                    floorNoSub % 2 == 1 ? DB.dunUnderOutOddBgImg[dunCurNo] : DB.dunUnderOutEvenBgImg[dunCurNo]);
            SetV_WHXYV(underFloorOut_Txtv[floorNoSub], Size_X(200), Size_Y(25), Coor_X(10), Coor_Y(260 + (powerupLv[5] >= 2 ? 120 : 0) + floorNoSub * 160));
            SetT_FSCGT(underFloorOut_Txtv[floorNoSub], 1, 25, -1, 11, floorNo + " F");
            SetV_WHXY(underFloorOutRight_Txtv[floorNoSub], Size_X(200), Size_Y(25), Coor_X(270), Coor_Y(260 + (powerupLv[5] >= 2 ? 120 : 0) + floorNoSub * 160));
            SetT_FSCG(underFloorOutRight_Txtv[floorNoSub], 1, 25, -1, 1);
            RemainingMonsTxtSet(floorNoSub);

            // 지하층 등장
            View_FadeOut(underFloorWall_Imgv[floorNo % 2], anim_FadeOutWall);
            // The two wall views alternate by floor parity. The one for this parity fades out, and
            // the other is moved one floor lower to cover the next floor.
            SetV_Y(underFloorWall_Imgv[1 - floorNo % 2], Coor_Y(420 + (powerupLv[5] >= 2 ? 120 : 0) + (floorNo - (powerupLv[5] - 1) * 10) * 160));
            SetV_Visible(underFloorWall_Imgv[1 - floorNo % 2], true);  // 지하층
            }
    }







    // 층수 변경 시 던전 스크롤 길이 수정
    private void DungeonScorllHeightSet() {
        // The height tracks the deepest open floor plus 1.875 floors of margin. With powerupLv[5]
        // = 1 and floorNo = 3: 420 + (3 + 1.875) * 160 = 1200, before Size_Y scaling.
        SetS_Height(dungeonScrollLayout, dungeon_Scroll_Imgv, Size_Y((420 + (powerupLv[5] >= 2 ? 120 : 0)) + (floorNo - (powerupLv[5] - 1) * 10 + 1.875f) * 160));
    }





    // 남아있는 몹 숫자 텍스트박스 변경
    private void RemainingMonsTxtSet(int floor) {
        if (StageOn()) {
            SetV_Visible(underFloorOutRight_Txtv[floor], false);
        } else if (dunDayMode) {
            // remainingMons holds two counts per floor, so floor must be at least 1. Floor 1 reads
            // indices 0 and 1. The two ints are added before the " §" text is appended, because
            // evaluation goes left to right.
            SetT_Txt(underFloorOutRight_Txtv[floor], remainingMons[floor * 2 - 2] + remainingMons[floor * 2 - 1] + " §");
            SetV_Visible(underFloorOutRight_Txtv[floor], dunDayMode);
        } else {
            int downlv = MonLvCom((powerupLv[5] - 1) * 10 + floor);
            SetT_Txt(underFloorOutRight_Txtv[floor], "Lv." + downlv);
            SetV_Visible(underFloorOutRight_Txtv[floor], downlv > 0);
        }
    }



    private void FloorClearNoCom() {
        floorClearNo = (powerupLv[5] - 1) * 10 + 10; // 층수 기본 클리어 +10층
        for (int i = 0; i < 20; i++) {
            if (remainingMons[i] > 0) {
                // The first slot with monsters left decides the cleared count. Slot 4 gives 4 / 2
                // = 2 floors past the elevator start. If every slot is empty, the +10 default
                // stays. Setting i to 20 ends the loop at the first match.
                floorClearNo = i / 2 + (powerupLv[5] - 1) * 10;
                i = 20;
            }
        }
    }



    // 연타레벨 업그레이드
    private void HitUpgrade () {
        // Increment first, then clamp, so the level never exceeds DB.powerUpMaxLv[4].
        if ((++powerupLv[4]) > DB.powerUpMaxLv[4]) powerupLv[4] = DB.powerUpMaxLv[4];
        BottomPowerUpTxtSet(4);  // 하단 파워업 업그레이드 창 텍스트 변경
        if (PowerUpMaxLevel(4)) SetI_Bmp(bottomItemBtn_Imgv[4], R.drawable.s2_bottommaxitembtn);
    }

    // 주먹질 화면 열기
    private void FpsBtnClick() {
        // scene[1] = 2 marks the fist screen as open. FpsClose resets it to 0.
        scene[1] = 2;
        scene[2] = 0;

        wallX = 0;
        wallDir = 0;    // 중립 정지 표시

        // 화면 재설정.
        SetV_WHXYV(fpsViewLayout, Size_X(480), Size_Y(800), 0, 0);
        SetV_WHXYV(fpsWallLayout, Size_X(960), Size_Y(160), 0, Coor_Y(268));


        // ImageView 2개를 공유해서 만든 배경화면 설정
        for (int i = 0; i < 2; i++) {
            // The two wall tiles sit side by side at x 0 and 480 inside the 960-wide wall layout.
            // Only the first is visible until a side move starts.
            SetV_WHXY(backgroundWall_Imgv[i], Size_X(480), Size_Y(160), Coor_X(i * 480), 0);
            SetI_BmpVisible(backgroundWall_Imgv[i], (StageOn() ? DB.stageUnderBgImg[dunCurNo] : (dunDayMode ? DB.dunUnderBgImg[dunCurNo] : DB.dunUnderNightBgImg[dunCurNo])), (i == 0));
        }
        SetI_WHXYBmpV(backgroundFloor_Imgv, Size_X(480), Size_Y(800), 0, 0, R.drawable.s2_backfloor);
        SetI_WHXYBmpV(backgroundLine_Imgv, Size_X(480), Size_Y(800), 0, 0, R.drawable.s2_backline);

        // 배경 끝


        // 플레이어 주먹 위치
        SetV_WHXYV(fpsBodyLayout, Size_X(480), Size_Y(240), 0, Coor_Y(MaxLmtCom(BottomHeightCom() - 50, 500)));
        SetI_WHXYBmpV(fpsBodyObject_Imgv[0], Size_X(240), Size_Y(240), 0, 0, R.drawable.s2_fistleft0);
        SetI_WHXYBmpV(fpsBodyObject_Imgv[1], Size_X(240), Size_Y(240), Coor_X(240), 0, R.drawable.s2_fistright0);


        // 키패드 배치
        SetV_WHXYV(keyboardLayout, Size_X(480), Size_Y(120), 0, Coor_Y(BottomHeightCom() + 190));
        SetI_WHXYBmpV(keyboard_Imgv, Size_X(480), Size_Y(120), 0, 0, R.drawable.s2_keyboard);
        SetI_WHXYBmpV(keyboardBtn_Imgv[0], Size_X(100), Size_Y(100), Coor_X(10), Coor_Y(10), R.drawable.s2_leftavoid);
        SetI_WHXYBmpV(keyboardBtn_Imgv[1], Size_X(100), Size_Y(100), Coor_X(130), Coor_Y(10), R.drawable.s2_leftattack);
        SetI_WHXYBmpV(keyboardBtn_Imgv[2], Size_X(100), Size_Y(100), Coor_X(250), Coor_Y(10), R.drawable.s2_rightattack);
        SetI_WHXYBmpV(keyboardBtn_Imgv[3], Size_X(100), Size_Y(100), Coor_X(370), Coor_Y(10), R.drawable.s2_rightavoid);


        SetV_Visible(gameFrameLayout, false);
        SetV_Visible(baseFrameLayout, true);
    }



    private void BackLineAni(int wallDir) {
        ani_BackLine = new AnimationDrawable();
        // The frame order is mirrored by direction. The final 0 ms frame leaves the plain line
        // image showing after the single run.
        ani_BackLine.addFrame(SetImg(wallDir == 1 ? R.drawable.s2_backline15 : R.drawable.s2_backline75), 75);
        ani_BackLine.addFrame(SetImg(wallDir == 1 ? R.drawable.s2_backline30 : R.drawable.s2_backline60), 75);
        ani_BackLine.addFrame(SetImg(R.drawable.s2_backline45), 75);
        ani_BackLine.addFrame(SetImg(wallDir == 1 ? R.drawable.s2_backline60 : R.drawable.s2_backline30), 75);
        ani_BackLine.addFrame(SetImg(wallDir == 1 ? R.drawable.s2_backline75 : R.drawable.s2_backline15), 75);
        ani_BackLine.addFrame(SetImg(R.drawable.s2_backline), 0);
        AniRepeatCount(ani_BackLine, 1);
        AniStart(ani_BackLine, backgroundLine_Imgv);
    }


    private void FpsLeftRightClick (int dir) {
        // A new side move is accepted only while wallDir is 0, so repeated taps during a move are
        // ignored.
        if (wallDir == 0) {
            SetV_Visible(backgroundWall_Imgv[0], true);
            SetV_Visible(backgroundWall_Imgv[1], true);
            // Moving left starts from the first tile at x 0. Any other direction starts at -480,
            // with the second tile in view.
            if (dir == -1) wallX = 0;
            else wallX = -480;
            wallDir = dir;
            SetV_X(fpsWallLayout, Coor_X(wallX));
            BackLineAni(dir);
        }
    }


    private void FpsOXBtnClick(int o) {
        if (o == -1) FpsClose();
    }

    private void FpsClose() {
        scene[1] = 0;
        scene[2] = 0;

        SetV_Visible(baseFrameLayout, false);
        SetV_Visible(gameFrameLayout, true);
    }






    // 카메라 위치 고정해주기 버튼
    private void CameraFixedClick () {
        camFixOn = camFixOn == 1 ? 0 : 1;
        SetI_Bmp(fixedCam_Imgv, ((camFixOn == 1) ? R.drawable.s2_camera : R.drawable.s2_cameraoff));
        if (camFixOn == 1) {
            // Scrolls so the lead hero sits 360 units below the top of the view.
            dungeon_Scroll.smoothScrollTo(0, (int) Coor_Y(CD__hero[0].y - 360));
        }
        AlarmOn_Right(SetStr(R.string.camfix) + (camFixOn == 1 ? " [ON]" : " [OFF]"), -1);
    }



    // 엘리베이터 자동 업그레이드
    private void ElevatorAutoUpgrade() {
        if (PowerUpMaxLevel(5)) {
            // At max elevator level, the player drops back ten floors and the same level is
            // applied again.
            floorNo -= 10;
            ElevatorUpgrade(powerupLv[5]);
        } else if (ElevatorUpReady()) ElevatorUpgrade(powerupLv[5] + 1);
    }





    // 퀵 강화 버튼 클릭 메소드
    private boolean QuickUpgradeClick () {
        // Stays true unless a branch below replaces it with the result of a call.
        boolean quickRightClick = true;
        if (quickBtnNo == 1) {  // 엘리베이터 업그레이드
            if (!bossOn) {  // 보스 진행 중이 아닐 때만
                if (!PowerUpMaxLevel(5)) {
                    if (ElevatorUpReady()) // 엘리베이터 업그레이드 - 층수 업그레이드 가능한 경우
                        if (PowerUpPriceCom(5) <= soulMoney) {
                            // The price is deducted before ElevatorUpgrade runs. Its result
                            // becomes the return value.
                            MoneyAdd(-PowerUpPriceCom(5), false);
                            quickRightClick = ElevatorUpgrade(powerupLv[5] + DB.powerUpValueUp[5]);
                        } else {
                            quickRightClick = SoundPlay(effSP, effSoundNo[1], 0.75f);
                            AlarmTxtOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080"));
                        }
                    else {
                        quickRightClick = SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
                    }
                } else {
                    // Once the elevator is maxed, the button re-enters the current dungeon instead
                    // of upgrading.
                    DunChangeClick(dunCurNo); // 던전 입장하기 - 바로 현재 위치의 던전으로 입장
                }
            }
        } else if (quickBtnNo == 2) { // 퀵강화 - 대장간 설정 후 해당 장비 선택
            quickRightClick = ForgeDirectSet(2, 0);
            // Only the first menu slot matching quickItemNo is opened. If no slot matches, the
            // forge is set but no item is selected.
            for (int i = 0; i < 40; i++) {
                if (quickItemNo == menuItemNo[i]) {
                    ForgeEquipClick(i);
                    i = 40;
                }
            }
        } else if (quickBtnNo == 3) { // 퀵강화 - 대장간 설정 후 해당 장비 선택
            quickRightClick = ForgeDirectSet(0, 0);
            for (int i = 0; i < 40; i++) {
                if (quickItemNo == menuItemNo[i]) {
                    ForgeEquipClick(i);
                    i = 40;
                }
            }
        } else if (quickBtnNo == 4) { // 퀵강화 - 대장간 설정 후 해당 장비 선택
            quickRightClick = ForgeDirectSet(3, 4);
            for (int i = 0; i < 40; i++) {
                if (quickItemNo == menuItemNo[i]) {
                    ForgeEquipClick(i);
                    i = 40;
                }
            }
        }
        return quickRightClick;
    }

}

package com.privotix.growhero;

import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener { // 메인 엑티비티

    FrameLayout menuLayout, bottomMenuLayout, cardLayout; // 메뉴 레이아웃, 하단 컨트롤 버튼 메뉴 레이아웃, 레듸캐릭터 카드 레이아웃

    ImageView[] bottomBtn_Imgv; // 하단 컨트롤 버튼 ImageView 선언, 0 ~ 3 장착 , 4 소환 강화, 5 마나 강화
    TextView[] bottomStageBtn_Txtv; // 다음 레벨 목표 TextView 선언

    TextView[] bottomStageLv_Txtv;    // 스테이지 레벨업, 0 ~ 3 레벨 표시, 4 소환 레벨, 5 마나 레벨 표시 TextView 선언
    ProgressBar soulMp_Bar;                             // 스테이지 오른쪽 상단 SoulMp 바 ProgressBar 선언
    ProgressBar necro_Bar;                              // 스테이지 왼쪽 상단 네크로 시간 바 ProgressBar 선언

    int[] scene;    // 메인 1, 1.0 게임로딩, 1.1 타이틀, 1.2 로비, 1.3 파티 , 1.4 음성, 2 던전 ,2.1 입장  2.2 /던전 처리 , 3 레벨업 클리어 , 3.1  레벨업 , 3.2 클리어
    Database_Main DB;                           // 뷰 데이터 베이스

    SoundPool effSP;                        // 사운드 풀 선언
    int[] effSoundNo;
    int powerSoundNo;                           // 강화 사운드 번호

    int dunCurNo, throwInt, throw2Int;          // 현제 던전 1~00 , 솔저 던지기 시작번호, 끝번호

    int summonLevel, mpLevel;                   // 소환 레벨, 맥스MP 레벨
    int soulMp;                                 // 소울 마나
    long necroHp;                               // 네크로 시간
    int inAppReviewOn;

    CreatureData[] CD__hero;                    // 히어로 데이터 선언

    int centerTextTimer;                        // 센터 텍스트 순서 타이머

    private void MainMenuBtnClick(int access){ //====================================================================================================================================================================================== 메뉴버튼 클릭
        // A positive page number hides the menu and opens that in-game page; zero falls through to
        // external actions chosen by access.
        if (DB.menu_MainBtn_Page[access]>0){ SetV_Visible(menuLayout, false);
            if (DB.menu_MainBtn_Page[access]==18){throwInt=dunCurNo; throw2Int=0;} // 던전이면 드랍 받지 않도록
            MenuBtnClick(DB.menu_MainBtn_Page[access]);
        } else {
            if (access==10){ // 리더 보드 선택하였을경우
                showAllLeaderboard(); // 리더보드 표시하기
            } else if (access==14) {
                InAppReview();
            } else if (access==15) {
                WebOpen(R.string.facebookaddress);
            } else if (access==16) {
                WebOpen(R.string.danchocoaddress);
            } else if (access==17) {
                ShareOpen();
            }
        }
    }

    private void InAppReview(){
        if (inAppReviewOn==0) {
            ReviewManager manager = ReviewManagerFactory.create(this);
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(this, task.getResult()).addOnCompleteListener(task2 -> {
                        // 리뷰 흐름 종료, 별도 처리 없음
                    });
                } else {
                    // If the review flow cannot be requested, the store page opens as a fallback.
                    WebOpen(R.string.gameaddress);
                }
                // The flag is set only when the request finishes, so taps before then request the
                // flow again; after that, taps open the store page instead.
                inAppReviewOn = 1;
            });
        } else {
            WebOpen(R.string.gameaddress);
            inAppReviewOn = 1;
        }
    }

    private void WebOpen(int strNo){ //=========================================================================================================================================================================================== 웹페이지 열기
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(SetStr(strNo)));
        startActivity(intent);
    }

    private void ShareOpen(){ //=================================================================================================================================================================================================== 공유하기 열기
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The shared body is the fixed string "Text".
        intent.putExtra(Intent.EXTRA_TEXT, "Text");
        startActivity(Intent.createChooser(intent, SetStr(R.string.share)));
    }

    private boolean BottomStageBtnClick(int access){ //================================================================================================================================================================================ 하단 컨트롤 스테이지 버튼 클릭
        // Stage buttons act only while necroHp is positive; access below 4 summons that slot, 4
        // raises summon level and 5 raises MP level.
        if (necroHp>0) {

            if (access < 4) {
                SoulSummon_Stage(access);
            }
            else if (access == 4) {
                StageSummonLvUp();
            }
            else if (access == 5) {
                StageMpLvUp();
            }

        } else {
            SoundPlay(effSP, effSoundNo[1], 0.75f); // 사운드 재생
            AlarmTxtOn_Right(SetStr(R.string.impossible), RGBHex( "#ff8080"));
        }
        // Always returns false, whatever the outcome.
        return false;
    }

    private void StageSummonLvUp(){

        // summonLevel also indexes the cost of the next level, so a level equal to the array
        // length means max level. With 5 costs, level 4 pays cost[4] and becomes 5.
        if (summonLevel < DB.summonLvUp_Mp.length) {
            if (soulMp >= DB.summonLvUp_Mp[summonLevel]) {

                // The cost is passed as a negative amount to deduct it.
                MpAdd(-DB.summonLvUp_Mp[summonLevel]);

                summonLevel = summonLevel + 1;

                // This guard keeps the next-cost label from reading past the array at max level;
                // the label then keeps showing the last cost.
                if (summonLevel < DB.summonLvUp_Mp.length) {
                    SetT_Txt(bottomStageBtn_Txtv[4], "MP " + DB.summonLvUp_Mp[summonLevel]);
                }
                SetT_Txt(bottomStageLv_Txtv[4],  "" + summonLevel);

                SetBarMax(necro_Bar, BarMaxCom(StageReviveMaxTimeCom()));

                AlarmTxtOn_Skill(SetStr(R.string.summonlvup));
                SoundPlay(effSP, powerSoundNo, 0.75f); // 사운드 재생


            } else {
                SoundPlay(effSP, effSoundNo[1], 0.75f); // 사운드 재생
                AlarmTxtOn_Right(SetStr(R.string.notmp), RGBHex( "#ff8080"));
            }
        } else {
            SoundPlay(effSP, effSoundNo[1], 0.75f); // 사운드 재생
            AlarmTxtOn_Right(SetStr(R.string.maxlevel), RGBHex( "#ff8080"));
        }

    }

    private void StageMpLvUp(){

        // Same rule as summon level: mpLevel indexes mpLvUp_Mp, and a level equal to its length
        // means max.
        if (mpLevel < DB.mpLvUp_Mp.length) {
            if (soulMp >= DB.mpLvUp_Mp[mpLevel]) {

                MpAdd(-DB.mpLvUp_Mp[mpLevel]);

                mpLevel = mpLevel + 1;

                if (mpLevel < DB.mpLvUp_Mp.length) {
                    SetT_Txt(bottomStageBtn_Txtv[5], "MP " + DB.mpLvUp_Mp[mpLevel]);
                }
                SetT_Txt(bottomStageLv_Txtv[5],  "" + mpLevel);

                SetBarMax(soulMp_Bar, BarMaxCom(MaxMpCom()));

                //히어로 맥스 MP 표시하기
                MpTxtBarSet();

                HeroEffAni(CD__hero[0], 43);

                AlarmTxtOn_Skill(SetStr(R.string.mplvup));

                SoundPlay(effSP, powerSoundNo, 0.75f); // 사운드 재생
            } else {
                SoundPlay(effSP, effSoundNo[1], 0.75f); // 사운드 재생
                AlarmTxtOn_Right(SetStr(R.string.notmp), RGBHex( "#ff8080"));
            }
        } else {
            SoundPlay(effSP, effSoundNo[1], 0.75f); // 사운드 재생
            AlarmTxtOn_Right(SetStr(R.string.maxlevel), RGBHex( "#ff8080"));
        }

    }

    private boolean BottomBtnClick(int access){ //===================================================================================================================================================================================== 하단 컨트롤 버튼 클릭
        boolean bo=true;

        if (centerTextTimer == 0) { // 센터 텍스트 시간이 아닐 경우
            if (scene[2] == 0) {     // 선택한 버튼이 없을 경우
                // scene[2] holds the open bottom button index plus one, so 0 means no menu is
                // open; access 2 is stored as 3.
                scene[2] = access + 1;
                SetI_Bmp(bottomBtn_Imgv[access], DB.bottomTabImg[access]);
                SetV_Alpha(bottomBtn_Imgv[access], 1.0f); // 투명도 조절하기
                BottomSet(scene[2]);

                SetV_Visible(bottomMenuLayout, true);
                SetV_Visible(cardLayout, false);

                CenterTextClose();
            } else { // 이미 선택한 버튼이 있을 경우

                // Touching the already open button closes the menu instead of reopening it.
                if (scene[2]==access+1) { // 같은 번호를 터치했다면, 메뉴 닫기
                    BottomClose();
                } else {

                    // scene[2] - 1 recovers the previously open button, so its normal image and
                    // half alpha are restored before switching to the new one.
                    SetI_Bmp(bottomBtn_Imgv[scene[2] - 1], DB.bottomBtnImg[scene[2] - 1]);
                    SetV_Alpha(bottomBtn_Imgv[scene[2]-1], 0.5f); // 투명도 조절하기
                    SetI_Bmp(bottomBtn_Imgv[access], DB.bottomTabImg[access]);

                    SetV_Alpha(bottomBtn_Imgv[access], 1.0f); // 투명도 조절하기

                    scene[2] = access + 1;
                    BottomSet(scene[2]);
                }

            }
        } else {
            SetV_Alpha(bottomBtn_Imgv[access], 0.5f);
            // While center text is running, a tap cuts its remaining timer down to 1 instead of
            // opening a menu.
            if (centerTextTimer > 1) {centerTextTimer = 1;}
            // On this path the return value is the SoundPlay result; every other path returns
            // true.
            bo = SoundPlay(effSP, effSoundNo[1], 0.75f); // 사운드 재생
            AlarmOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
        }
        return bo;
    }

}

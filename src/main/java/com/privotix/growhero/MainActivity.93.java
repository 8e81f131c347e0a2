package com.privotix.growhero;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PlayGamesAuthProvider;
import java.util.Timer;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{

    private GamesSignInClient gamesSignInClient;

    // 동기화에 사용할 변수
    String playerCurId;
    String playerDataId;
    boolean lock_Touch;
    boolean lock_TouchDown;
    int checkPage;

    // 마지막 음악 번호 보유용
    int curBgmNo;
    int getGemAdReward; // 젬보상 광고 보상 수령 여부 확인용, 보상 받았을 경우 1

    // Timer && Handler 설정 -------------------------------------------------------------------------------
    private Timer m_Timer;
    Handler appHandler;
    boolean timerOn;
    int[] achAddScore;
    boolean gameOn;
    boolean gameStartOn;
    boolean isActivityForeground; // activity가 foreground에 있으면 true, background에 있으면 false

    int[] scene;

    Database_Main DB;

    private FirebaseAuth mAuth;

    private void QuitClick() {
        DataSave();
        MenuCloseBtnClick();
        // The 500 ms delay lets DataSave and the menu close run before finish(); the handler then
        // posts AppFinish on the main thread.
        QuitClick_Delay();
    }

    private void QuitClick_Delay() {
        appHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppFinish();
            }
        }, 500);
    }

    private void AppFinish() {
        // A java.util.Timer cannot be rescheduled once cancelled, so timerOn must be cleared here
        // and a new Timer is needed to restart.
        if(timerOn) { // Timer 작업 on 중에 App 종료
            SetServerTime();
            m_Timer.cancel(); // 타이머를 취소한다.
            timerOn = false;
        }

        finish();
    }

    private void PauseSet() {
        BGMSetPlay(curBgmNo, 0);
        // The save and server time are written only in scene 2 with the timer running, so pausing
        // in scene 1 writes nothing.
        if(scene[0] == 2 && timerOn) {
            DataSave();
            SetServerTime();
        }
    }

    private void ResumeSet() {
        if(scene[0] == 1) {
            BGMSetPlay(curBgmNo, 1);
        } else if(scene[0] == 2) {
            BGMSetPlay(curBgmNo, 1);
            // SetOfflineTime runs on every resume in scene 2, paired with the SetServerTime
            // written in PauseSet.
            SetOfflineTime();
            if(getGemAdReward == 1) { // 광고 보상을 받고 돌아온 경우
                GemRewardClaimedHighlight(2);
                // Cleared after the highlight so the reward is shown only on the first resume
                // after the ad.
                getGemAdReward = 0;
            }
        }
    }

    private void DestroySet() {
        BGMSetPlay(curBgmNo, 0);
        SoundRelease();
        // Unlike AppFinish, the timer is cancelled here without calling SetServerTime.
        if(timerOn) {
            m_Timer.cancel();
            timerOn = false;
        }
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<< Activity life cycle >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    @Override
    protected void onPause() { //Activity lifecycle
        super.onPause();

        // Set before PauseSet and cleared before ResumeSet, so both see the new foreground state,
        // while gameOn changes only after them.
        isActivityForeground = false; // Activity가 화면에 노출되지 않았음을 기록한다.

        PauseSet();

        gameOn = false;
    }

    @Override
    protected void onResume() { //Activity lifecycle
        super.onResume();

        isActivityForeground = true; // Activity가 화면에 보이고 있으므로 그렇다고 기록

        ResumeSet();

        gameOn = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        DestroySet();

        gameOn = false;
    }

    //메인화면 창 설정 : hide navigation bar
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied on every focus gain because sticky immersive bars come back on a swipe and
            // after other windows take focus.
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        decorView.requestLayout();
    }
    // ---------------------------------------------------------------------------------------------------------

    //------------------------------------------------------------------------------------------
    // 터치 Events 설정 method ---------------------------------------------------------------------------------
    // =========================================================================================

    @Override
    public boolean onTouch(View pView, MotionEvent pEvent) {
        // getAction() keeps the pointer index bits, so secondary-pointer down/up events match none
        // of these branches and are ignored.
        if( pEvent.getAction() == MotionEvent.ACTION_CANCEL ){
            touchesCancelled(pView);
        }else if( pEvent.getAction() == MotionEvent.ACTION_MOVE ){
            touchesMoved(pView,pEvent);
        }else if( pEvent.getAction() == MotionEvent.ACTION_DOWN ){
            touchesBegan(pView,pEvent);
        }else if( pEvent.getAction() == MotionEvent.ACTION_UP ){
            touchesEnded(pView,pEvent);

            // Touch 종료 시 Click 처리도 함께 호출
            pView.performClick();
        }

        // Returning false leaves the event unconsumed so the view's own handling still runs.
        return false;
    }

    //------------------------------------------------------------------------------------------
    // 키 이벤트 설정 method ---------------------------------------------------------------------------------
    // =========================================================================================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Menu are ignored while either touch lock is held, so they cannot interrupt an
        // action in progress.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !lock_Touch && !lock_TouchDown) {
            if(scene[0] == 1) {
                if(gameStartOn) { AppFinish(); }

            } else if(scene[0] == 2) {
                if(checkPage > 0) {
                    // checkPage 5 leaves the stage before the check page closes; other pages only
                    // close.
                    if(checkPage == 5) { LeaveStage(); }
                    CheckClose();

                } else if(scene[1] == 0 /*선택 아무것도 없는 상태*/) {
                    if (scene[2] == 0) {
                        MenuBtnClick(1);
                    } else { BottomClose(); }

                } else if(scene[1] == 1) {
                    // With scene[2] 21 the stage is left first, then the menu closes.
                    if(scene[2] == 21) { LeaveStage(); }
                    MenuCloseBtnClick();

                } else if(scene[1] == 2) {
                    FpsClose();
                }
            }

        } else if((keyCode == KeyEvent.KEYCODE_MENU) && !lock_Touch && !lock_TouchDown) { //안드로이드 키보드 설정 : Menu 키
            if(scene[0] == 2) {
                if(scene[1] == 0 /*선택 아무것도 없는 상태*/) {
                    if (scene[2] == 0) MenuBtnClick(0); }
            }
        }
        return false;
    }
    // ---------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------
    // 다른 시작 설정 methods (터치 이벤트 아님) ---------------------------------------------------------------------------------
    // =========================================================================================

    // ---------------------------------------------------------------------------------------------------------
    // cloud save 를 위한 구글 플레이 로그인 및 firebase 추가 로그인 부분
    // ---------------------------------------------------------------------------------------------------------

    // play games 로그인 확인
    private void SignInCheck_V2() {
        gamesSignInClient = PlayGames.getGamesSignInClient(this);
        gamesSignInClient.isAuthenticated().addOnCompleteListener(isAuthenticatedTask -> {
            // .playgameService 시작(자동 로그인)
            boolean isAuthenticated = (isAuthenticatedTask.isSuccessful() && isAuthenticatedTask.getResult().isAuthenticated());
            if (isAuthenticated) { GetPlayerId_V2(); }
            else { // 로그인이 안되어있을 경우 firebase로그인도 자동으로 된 상황은 아닐 것이므로 바로 Call
                playerCurId = SetStr(R.string.en_guest);
                GameStartReady(true);
            }
        });
    }

    /* play games service 로그인 후 firebase 연동 로그인 작업까지 완료되었는지 여부 검사 */
    private void GetPlayerId_V2() {
        PlayGames.getPlayersClient(this).getCurrentPlayer()
                .addOnCompleteListener(new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(@NonNull Task<Player> task) {
                        playerCurId = task.getResult().getPlayerId();

                        // First run: save data is bound to the current player and the Firebase
                        // sign-in is told to check cloud data.
                        if(PlayerDataIdEquals(SetStr(R.string.en_empty))) { // 앱 최초 실행
                            playerDataId = playerCurId;
                            firebaseAuthWithPlayGames(true);
                        } else if (PlayerDataIdEquals(playerCurId) && !isAuthenticated()) { // 동기화된 계정이지만 firebase 인증이 안된 상태
                            firebaseAuthWithPlayGames(false);

                        } else { // 그 외의 경우 바로 게임 시작
                            GameStartReady(true);
                        }
                    }
                });
    }

    private boolean PlayerDataIdEquals(String curString) {
        return playerDataId != null && playerDataId.equals(curString);
    }

    /**
     * playerCurId must already be set by SignInCheck_V2 or GetPlayerId_V2 before this is called.
     */
    private boolean isSignedIn() { // 로그인 여부
        return !playerCurId.equals(SetStr(R.string.en_guest));
    }

    private boolean isAuthenticated() { // firebase 인증 여부
        return mAuth.getCurrentUser() != null;
    }

    /**
     * Scores and achievements go out only when the signed-in player is the one the save data
     * belongs to, so another account cannot post this save's progress.
     */
    private boolean PlayGamesServicesOn() { // 로그인 & 동기화 유저 체크
        return isSignedIn() && PlayerDataIdEquals(playerCurId);
    }

    private boolean CloudSaveOn() { // 로그인 & 동기화 & firebase 인증 체크
        return PlayGamesServicesOn() && isAuthenticated();
    }

    // leaderboard 팝업창
    private void showAllLeaderboard() { // 모든 리더보드 불러오기용
        PlayGames.getLeaderboardsClient(this).getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9004);
                    }
                });
    }

    private void LeaderboardSubmit(int kind, int score) {
        if (PlayGamesServicesOn()) {
            PlayGames.getLeaderboardsClient(this).submitScore(SetStr(DB.leaderboardID[kind]), score);
        }
    }

    // achievement 팝업창
    private void showAllAchievements() { // 모든 업적 불러오기용
        PlayGames.getAchievementsClient(this).getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9003);
                    }
                });
    }

    /* play games services                                                          */
    /* 직접 달성에 의한 업적                                                          */
    private void AchSubmit(int kind/*업적 종류*/) {
        if (PlayGamesServicesOn()) {
            PlayGames.getAchievementsClient(this).unlock(SetStr(DB.achID[kind]));
            // Reset only when submitted; otherwise the value is kept.
            achAddScore[kind] = 0;
        }
    }

    // play games services
    // 게임 플레이 중 누적된 증가치로 해금되는 업적
    private void AllAchAddSubmint() {
        // When not signed in, achAddScore keeps accumulating and is sent on a later call, then
        // zeroed per entry.
        if (PlayGamesServicesOn()) {
            for (int i = 0; i < DB.achKindNum; i++) {
                if (achAddScore[i] > 0) {
                    PlayGames.getAchievementsClient(this).increment(SetStr(DB.achID[i]), achAddScore[i]);
                    achAddScore[i] = 0;
                }
            }
        }
    }

    // firebase 인증 부분 --------------------------------------------------------------------------------------------
    private void firebaseAuthWithPlayGames(boolean EvaluateType) {
        gamesSignInClient.requestServerSideAccess(getString(R.string.default_web_client_id), false).addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> authCodeTask) {
                if (authCodeTask.isSuccessful()) {
                    String authCode = authCodeTask.getResult();
                    FirebaseAuth Auth = FirebaseAuth.getInstance();
                    AuthCredential credential = PlayGamesAuthProvider.getCredential(authCode);
                    // The listener is scoped to this activity and is removed when the activity
                    // stops.
                    Auth.signInWithCredential(credential)
                            .addOnCompleteListener(MainActivity.this, new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        if(EvaluateType) { CloudDataFirstCheck(); }
                                        else { GameStartReady(true); }
                                    } else {
                                        // GameStart는 무조건 해준다.
                                        GameStartReady(true);
                                    }
                                }
                            });
                } else {
                    // GameStart는 무조건 해준다.
                    GameStartReady(true);
                }
            }
        });
    }
    // ---------------------------------------------------------------------------------------------------------


    // 보조 계산 methods --------------------------------------------------------------------
    // =========================================================================================
    private String CloudString(String curString, String replaceString) { return (curString == null) ? replaceString : curString; }

    /**
     * Slots 1 and 2 map to type 1; every other slot, including negatives, maps to 0.
     */
    private int AccFromSlotToType(int SlotNum) {
        return (SlotNum == 1 || SlotNum == 2) ? 1 : 0;
    }

    /**
     * NaN is returned as NaN, and 0.0f comes back as -0.0f.
     */
    private float AbsValueCom(float curData) {
        return (curData > 0) ? curData : -curData;
    }

    /**
     * Higher levels give smaller values: 50 and up gives 1, 25 to 49 gives 2, 10 to 24 gives 3, 2
     * to 9 gives 4, below 2 (also 0 and negatives) gives 5.
     */
    private int EquipLvCom(int curLv) {
        int vSpLv;
        if(curLv >= 50) { vSpLv = 1; }
        else if(curLv >= 25) { vSpLv = 2; }
        else if(curLv >= 10) { vSpLv = 3; }
        else if(curLv >= 2) { vSpLv = 4; }
        else { vSpLv = 5; }

        return vSpLv;
    }

    private boolean MatTypeEquip(int subMatNo) {
        // 장착장비 재료인 경우 return true
        return subMatNo >= 4 && subMatNo <= 5;
    }

    private int MaxLmtAddCom_Int(int curData, int addValue) {
        // int 최대값을 넘지 않도록 더함
        int maxLmtCalVar = (Integer.MAX_VALUE - curData >= addValue) ? curData + addValue : Integer.MAX_VALUE;

        // A negative sum becomes 0, e.g. 5 + (-10) gives 0.
        return maxLmtCalVar < 0 /*음수 방지용*/ ? 0 : maxLmtCalVar;
    }

    private long MaxLmtAddCom_Long(long curData, long addValue) {
        // long 최대값을 넘지 않도록 더함
        long maxLmtCalVar = (Long.MAX_VALUE - curData >= addValue) ? curData + addValue : Long.MAX_VALUE;

        return maxLmtCalVar < 0 /*음수 방지용*/ ? 0 : maxLmtCalVar;
    }

    // FRI : float 값을 int로 나눈 나머지
    private float FRI(float curData, int valueInt) {
        // The result keeps the sign of curData: 7.5 % 2 is 1.5, -7.5 % 2 is -1.5; valueInt 0 gives
        // NaN, not an exception.
        return curData % valueInt;
    }
}

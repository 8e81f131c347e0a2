package com.privotix.growhero;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {


    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;

    FrameLayout bottomBtnLayout;
    ImageView bottomBtnEff_Imgv[]; //하단 버튼 이펙트
    ProgressBar menuScrollItem_Bar[]; //메뉴 스크롤 아이템 프로그래스바

    //애니
    Animation  anim_FadeOutBottomEff;
    AnimationDrawable ani_BottomLvUp;

    //스크롤 아이템 (텍스트, 이미지) 배열
    ImageView menuScrollItemBtn_Imgv[];
    TextView menuScrollItem_Txtv[],
            menuTopBtn_Txtv[]
    ;


    Handler appHandler;
    int categoryNo, menuItemNo[], //대분류 번호, 아이템 넘버
            powerPoint, powerCurLv, powerUsedPP, //힘 포인트, 힘 현재레벨, 사용한 PP,
            soulPowders[], soulEmbers[], soulShards[], matNum[], qstGudCurNum, //영혼 가루, 영혼 잔불, 영혼 조각, 재료 개수, 퀘스트 가이드 현재 클리어 수
            startElevatorLv, dayLv[], //시작 엘리베이터 레벨, 일일 레벨
            floorNo, dunLv[], dunCurNo, tokenMaxNum, scene[], deathNum, monKillNum[], selectNo[],
            achScore[], accInven[], libNeck[], libRing[]; //현재 층, 던전 레벨, 현재 던전 번호, 최대 토큰 개수, n자릿수별 씬 구분, 사망 횟수, 몬스터별 처치 수, 범용 선택 넘버, 업적 점수, 장신구 인벤토리, 목걸이 도감, 반지 도감
    boolean dunDayMode, bossOn; //던전 일일 모드, 보스 여부


    private void RptQstTxtUpdate_Shard(int soulNo){
        for(int i=0; i<4; i++) {
            if (RptQstTypeCom(i) == 2 && RptQstNoCom(i) == soulNo){
                // Each quest row owns 6 text views and the count is the third; for row 1 that is
                // index 8.
                SetT_HTxt(menuScrollItem_Txtv[i*6+2],
                        ValueOutput(CurMatCom(RptQstTypeCom(i), RptQstNoCom(i)),2)
                        + "<br>/" + ValueOutput(RptQstNumCom(i),2)); //영혼 조각
                // Dark text when the owned amount reaches the requirement, red while it is short.
                SetT_Color(menuScrollItem_Txtv[i*6+2],
                        RGBHex(CurMatCom(2, RptQstNoCom(i)) >= RptQstNumCom(i) ? "#342e29" : "#cc2200"));
            }
        }
    }

    private void StatsPocketTxtUpdate_Shard(int soulNo) {
        for(int i=0; i<40; i++) {
            // Shard rows are stored as 10000 + soul number; for example 10003 is soul 3. Soul 0
            // never matches.
            if (menuItemNo[i]-10000 > 0 && menuItemNo[i]-10000 < DI.soulKindNum && menuItemNo[i]-10000 == soulNo) {
                SetT_Txt(menuScrollItem_Txtv[i], soulShards[soulNo] + ""); //영혼 조각
            }
        }
    }


    private void PowderAdd(int soulNo, int value, boolean until){ //영혼 가루 추가/감소
        // Above the cap, only decreases apply; for example 1200+50 stays 1200, 1200-300 gives 900,
        // while 990+50 is capped to 1000.
        if (soulPowders[soulNo] > PowderMaxCom(soulNo)) {
            if (value < 0) soulPowders[soulNo] = MaxLmtAddCom_Int(soulPowders[soulNo],value);
        }
        else soulPowders[soulNo] = MaxLmtCom(MaxLmtAddCom_Int(soulPowders[soulNo],value),PowderMaxCom(soulNo));
    }
    private int PowderMaxCom(int soulNo){ return 1000; } //영혼 가루 최대치 반환
    private void EmbersAdd(int soulNo, int value){
        // Same cap rule as powder: above the cap only decreases apply, otherwise the sum is
        // capped.
        if (soulEmbers[soulNo] > EmbersMaxCom(soulNo)) {
            if (value < 0) soulEmbers[soulNo] = MaxLmtAddCom_Int(soulEmbers[soulNo],value);
        }
        else soulEmbers[soulNo] = MaxLmtCom(MaxLmtAddCom_Int(soulEmbers[soulNo],value),EmbersMaxCom(soulNo));
    }
    private int EmbersMaxCom(int soulNo){ return 1000; } //영혼 잔불 최대치 반환

    private void MatAdd(int matNo, int value ,boolean stone){ //아이템 추가/감소
        // Request progress counts only gains, and not while scene 1/3 with category 1 is open.
        if(value > 0 && !(scene[1] == 1 && scene[2] == 3 && categoryNo == 1))
            RequestClearCheck(3, matNo, value);
        matNum[matNo] = MaxLmtAddCom_Int(matNum[matNo], value);
        if(matNo == 10){ //토큰
            // Material 10 is the token; it is clamped to tokenMaxNum after the add.
            if(matNum[matNo] > tokenMaxNum){
                matNum[matNo] = tokenMaxNum; //토큰 개수 초과
            }
        }

        // An else-if chain, so at most one of these texts is refreshed per call.
        if(scene[1] == 1 && scene[2] == 2 && categoryNo == 3 && selectNo[0] == 1) //주머니 아이템
            StatsPocketTxtUpdate_Mat(matNo);

        else if(scene[1] == 1 && scene[2] == 3 && categoryNo <= 1 && matNo == 10) //토큰
            TokenTxtUpdate_Token(0);

        else if(scene[1] == 1 && scene[2] == 12 && matNo == 10) //토큰
            TokenTxtUpdate_Token(5);

        // The forge details are rechecked only when the caller passes stone.
        if(stone){
            if(scene[1] == 1 && scene[2] == 11 && ForgeItemReady()) //제작 조건 확인
                ForgeItemDetails(); //제작 가능
        }
    }
    private void TokenTxtUpdate_Token(int btnNo){
        SetT_Txt(menuTopBtn_Txtv[btnNo], CurMatCom(3, 10) + "/" + tokenMaxNum);
    }
    private void StatsPocketTxtUpdate_Mat(int matNo) {
        for(int i=0; i<40; i++) {
            if (menuItemNo[i] > 0 && menuItemNo[i] < DI.soulKindNum && menuItemNo[i] == matNo) {
                SetT_Txt(menuScrollItem_Txtv[i], matNum[matNo] + ""); // 아이템
            }
        }
    }


    /*장신구*/
    private void NeckAdd(int tier, int neckNo){ //목걸이
        for(int i=0; i<40; i++){
            if(accInven[i] == 0){ //빈 공간이면(false)
                //장신구 개수 파악
                int accKindCount = 0;
                for(int j=1; j<DI.accTier[0].length; j++){
                    if(DI.accTier[0] [j] == tier){
                        accKindCount ++;
                    }
                }
                // No kind has this tier, so nothing is added.
                if(accKindCount == 0) return;

                //장신구 번호 배정
                int accKindNo = RandomCom(accKindCount, 1);
                // Walks the matching kinds again and stops at the accKindNo-th one, counting from
                // 1; for example a draw of 2 picks the second kind of this tier.
                for(int j=1; j<DI.accTier[0].length; j++){
                    if(DI.accTier[0] [j] == tier){
                        accKindNo --;
                        if(accKindNo == 0){
                            //장신구 번호
                            accKindNo = j;

                            //인벤 넣기
                            accInven[i] = neckNo *100000 + accKindNo *10; //(장신구 등급) + (장신구 번호) + (0)

                            //목걸이 도감 표시
                            boolean newEquip = false;
                            if(libNeck[accKindNo] == 0){
                                // The codex entry is written only on first acquisition; 2 marks a
                                // kind whose max level is 1, otherwise 1.
                                libNeck[accKindNo] = DI.accMaxLv[0] [accKindNo] == 1 ? 2 : 1;
                                newEquip = true;
                            }

                            //표시
                            if(scene[1] == 1 && scene[2] == 2 && categoryNo == 4){
                                // This branch returns early, so NewGetSet is skipped while this
                                // scroll is open.
                                MenuClear_Scroll();
                                StatsOrForgeAccScrollSet(); //장비 표시
                                AlarmTxtOn_EquipLv(DI.accFrmImg[0] [accKindNo], AccLvCom(i)); //알림 설정
                                return;
                            }
                            if(scene[1] == 1 && scene[2] == 11 && categoryNo == 3 && selectNo[1] == 3){
                                MenuClear_Scroll();
                                StatsOrForgeAccScrollSet(); //장비 표시
                                AlarmTxtOn_EquipLv(DI.accFrmImg[0] [accKindNo], AccLvCom(i)); //알림 설정
                                return;
                            }

                            //새로 얻은 장신구 도감 표시
                            if(scene[1] == 1 && scene[2] == 4 && newEquip){
                                if(categoryNo == 0 && DI.accMaxLv[0] [accKindNo] == 1){
                                    int libTotal = SelectMaxLib(5), libNew = SelectCurLib(5, 3), libEquip = SelectCurLib(5, 2);
                                    SetBarCur(menuScrollItem_Bar[11], BarCurCom(libTotal, libNew));

                                    SetT_Txt(menuScrollItem_Txtv[12],libNew + "/" + libTotal + (libEquip > 0 ? " (" + libEquip + ")" : ""));
                                }
                                else if(categoryNo == 5){
                                    // Kind numbers start at 1, so necklace 1 sits right after the
                                    // arms; with armKindNum 20 it maps to index 20.
                                    int position = MenuScrollViewIdxCom(DI.armKindNum + accKindNo - 1); //목걸이는 1번 오프셋
                                    // -1 means the entry is not in the current scroll view, so
                                    // nothing is redrawn.
                                    if(position  != -1){
                                        SetI_Bmp(menuScrollItemBtn_Imgv[position], MenuLibFrmImg(accKindNo, 1)); //목걸이 표시
                                        if(DI.accMaxLv[0] [accKindNo] == 1) SetT_Color(menuScrollItem_Txtv[position], -1);
                                    }
                                }
                            }

                            NewGetSet(6, accKindNo, AccLvCom(i)); //신규 획득 설정

                            AlarmTxtOn_EquipLv(DI.accFrmImg[0] [accKindNo], AccLvCom(i)); //알림 설정
                            return;
                        }
                    }
                }
                // Only the first empty slot is ever tried; with all 40 slots filled the necklace
                // is dropped without notice.
                break;
            }
        }
    }
    private void RingAdd(int tier, int ringNo){ //반지
        for(int i=0; i<40; i++){
            if(accInven[i] == 0){ //빈 공간이면(false)
                //장신구 개수 파악
                int accKindCount = 0;
                for(int j=1; j<DI.accTier[1].length; j++){
                    if(DI.accTier[1] [j] == tier){
                        accKindCount ++;
                    }
                }
                if(accKindCount == 0) return;

                //장신구 번호 배정
                int accKindNo = RandomCom(accKindCount, 1);
                for(int j=1; j<DI.accTier[1].length; j++){
                    if(DI.accTier[1] [j] == tier){
                        accKindNo--;
                        if(accKindNo == 0){
                            //장신구 번호
                            accKindNo = j;

                            //인벤 넣기
                            accInven[i] = ringNo*100000 + accKindNo*10 + 1; //(장신구 등급) + (장신구 번호) + (1: 반지)

                            //반지 도감 표시
                            boolean newEquip = false;
                            if(libRing[accKindNo] == 0){
                                libRing[accKindNo] = DI.accMaxLv[1] [accKindNo] == 1 ? 2 : 1;
                                newEquip = true;
                            }

                            //표시
                            if(scene[1] == 1 && scene[2] == 2 && categoryNo == 4){
                                MenuClear_Scroll();
                                StatsOrForgeAccScrollSet(); //장비 표시
                                AlarmTxtOn_EquipLv(DI.accFrmImg[1] [accKindNo], AccLvCom(i)); //알림 설정
                                return;
                            }
                            if(scene[1] == 1 && scene[2] == 11 && categoryNo == 3 && selectNo[1] == 3){
                                MenuClear_Scroll();
                                StatsOrForgeAccScrollSet(); //장비 표시
                                AlarmTxtOn_EquipLv(DI.accFrmImg[1] [accKindNo], AccLvCom(i)); //알림 설정
                                return;
                            }

                            //새로 얻은 장신구 도감 표시
                            if(scene[1] == 1 && scene[2] == 4 && newEquip){
                                if(categoryNo == 0 && DI.accMaxLv[1] [accKindNo] == 1){
                                    int libTotal = SelectMaxLib(5), libNew = SelectCurLib(5, 3), libEquip = SelectCurLib(5, 2);
                                    SetBarCur(menuScrollItem_Bar[11], BarCurCom(libTotal, libNew));

                                    SetT_Txt(menuScrollItem_Txtv[12],libNew + "/" + libTotal + (libEquip > 0 ? " (" + libEquip + ")" : ""));
                                }
                                else if(categoryNo == 5){
                                    // Rings follow arms and necklaces; with armKindNum 20,
                                    // neckKindNum 10 and ring 1 the index is 29.
                                    int position = MenuScrollViewIdxCom(DI.armKindNum + accKindNo + DI.neckKindNum - 2); //목걸이, 반지 1번 오프셋
                                    if(position  != -1){
                                        SetI_Bmp(menuScrollItemBtn_Imgv[position], MenuLibFrmImg(accKindNo, 2)); //반지 표시
                                        if(DI.accMaxLv[1] [accKindNo] == 1) SetT_Color(menuScrollItem_Txtv[position], -1);
                                    }
                                }
                            }

                            NewGetSet(7, accKindNo, AccLvCom(i)); //신규 획득 설정

                            AlarmTxtOn_EquipLv(DI.accFrmImg[1] [accKindNo], AccLvCom(i)); //알림 설정
                            return;
                        }
                    }
                }
                // Only the first empty slot is ever tried; with all 40 slots filled the ring is
                // dropped without notice.
                break;
            }
        }
    }



    /**힘**/
    //힘 사용량 추가/감소
    private void PpUse(int value){
        powerUsedPP = MaxLmtAddCom_Int(powerUsedPP,value); //추가
        BottomPowerUpInfoTxtSet(); //하단 정보창 갱신
    }
    private void LastMonKill() { //마지막 몬스터-던전 필드-보스 킬
        // Only the last floor of the current level block levels up; for example level 3 on floor
        // 30 becomes level 4 via 30/10+1.
        if(powerCurLv*10 == floorNo){ //던전 마지막 or 타워 마지막
            // Daily mode levels up only below the dungeon's max floor; normal mode only below
            // floor 10000.
            if((dunDayMode && DB.dunMaxFloor[dunCurNo] > floorNo) || (!dunDayMode && 10000 > floorNo)){ //일일 : 클리어 하지 못한 층, 기본 : 최대 층 미만
                powerCurLv = (floorNo /10 +1);
                powerPoint = MaxLmtAddCom_Int(powerPoint, 1);

                BottomLevelUpEffSet(0);

                if(scene[1] == 0 && scene[2] == 1){
                    BottomPowerUpInfoTxtSet(); //하단 정보창 갱신

                    //능력치
                    BottomPowerUpTxtSet(4);
                    BottomPowerUpTxtSet(5);
                    BottomPowerUpTxtSet(6);
                    BottomPowerUpTxtSet(7);
                }

                //던전 기록 갱신
                if(powerCurLv > dayLv[dunCurNo] && dunDayMode) dayLv[dunCurNo] = powerCurLv;

                //던전 레벨 갱신
                DunLvUp();

                //퀵 버튼 활성화 조건 체크
                QuickBtnSet(1);

                CaryFingerSet();
            }
            else if(dunDayMode && DB.dunMaxFloor[dunCurNo] == floorNo){ //일일 던전 최대 층 클리어
                if(DB.dunNextNo[dunCurNo] > 0) DunUnlock(DB.dunNextNo[dunCurNo]);
                if(floorNo == 100 && deathNum == 0 && startElevatorLv == 1 && bossOn) AchScoreSet(7, 1); //업적

            }

            //던전 보스 킬 조건 달성
            BossPositionKill();
        }
        else
            BossPositionKill();
    }
    //던전 보스 조건 달성/ 실패시
    private void BossPositionKill(){
        // Dungeons 0 and 1 give no boss achievements.
        if(bossOn && dunCurNo > 1){ //초반 던전 제외
            //업적
            AchScoreSet(13, achScore[13]+1);
            AchScoreSet(19, BossKillKindNumCom());
        }
        bossOn = false;

        DataSave();
    }
    //보스 종류별 처치 수 반환
    private int BossKillKindNumCom(){
        int value = 0;
        // Index 0 is skipped; a boss kind counts once if it has at least one kill.
        for(int i=1; i<DC.monKindNum; i++)
            if(DC.monGrade[i] == 3 && monKillNum[i] > 0) value++;
        return value;
    }
    //던전 레벨업
    private void DunLvUp(){
        if(dunLv[dunCurNo] < powerCurLv && !dunDayMode){ //던전 레벨 업
            dunLv[dunCurNo] = powerCurLv;

            //퀘스트 가이드 점수
            if(dunCurNo == 1 && dunLv[dunCurNo] == 2) QstGudScoreSet(20, Math.max(dunLv[1] - qstGudCurNum, 0), true);

            if(scene[1] == 0 && scene[2] == 4){ //던전 씬
                if(dunCurNo == categoryNo){ //레벨 표시 갱신
                    BottomDunInfoTxtSet(); //레벨 텍스트 갱신
                    BottomDunTopBtnSet(); //버튼
                }

                BottomDunTxtUpdate(dunCurNo); //하단 텍스트
                BottomDunBarVisible(dunCurNo); //하단 바
            }
            else if(scene[1] == 1 && scene[2] == 13){
                DunMerDisposeTxtSet();
            }
            else if(scene[1] == 1 && scene[2] == 12){
                DunChangeTxtSet();
            }

            BottomLevelUpEffSet(1); //이펙트 표시
        }
    }




    /**이펙트**/
    private void BottomLevelUpEffSet(int effNo){
        // The effect plays only while the bottom buttons are visible.
        if(GetV_Visible(bottomBtnLayout)){ //하단 버튼 표시 중
            if (effNo == 0) { //레벨업
                View_FadeInBottomEff(bottomBtnEff_Imgv[0]); //시작
                BottomLevelUpEffAni(0);
                BottomLevelUpEff_Delay(0);
            }
            else if (effNo == 1) { //던전 레벨업
                View_FadeInBottomEff(bottomBtnEff_Imgv[1]); //시작
                BottomLevelUpEffAni(1);
                BottomLevelUpEff_Delay(1);
            }
        }
    }
    //애니
    private void BottomLevelUpEffAni(int BL_bottom){
        // A new drawable is built on each call and replaces the previous one in the field.
        ani_BottomLvUp = new AnimationDrawable();
        for(int i=0; i<DB.bottomLvUpAniImg.length; i++)
            ani_BottomLvUp.addFrame(SetImg(DB.bottomLvUpAniImg[i]), 75);
        AniRepeatCount(ani_BottomLvUp, 0);
        AniStart(ani_BottomLvUp,bottomBtnEff_Imgv[BL_bottom]);
    }
    //이펙트 제거
    private void BottomLevelUpEff_Delay(int BL_bottom){
        // The effect is removed 3250 ms later; if the buttons are hidden by then, it is stopped
        // and hidden at once instead of fading.
        appHandler.postDelayed(new Runnable() {
            public void run() {
                if(GetV_Visible(bottomBtnLayout)) //하단 버튼 표시 중
                    View_FadeOut(bottomBtnEff_Imgv[BL_bottom], anim_FadeOutBottomEff); //끝
                else{ //하단 버튼 숨김
                    AnimStop(bottomBtnEff_Imgv[BL_bottom]);
                    SetV_Visible(bottomBtnEff_Imgv[BL_bottom],false);
                }
            }
        }, 3250);
    }


}

package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    //////////////////////////////////////////////////////////
    //////////// 데이터베이스 /////////////////////////////////////
    //////////////////////////////////////////////////////////
    Database_Main               DB;
    Database_Creature           DC;
    CreatureData[]              CD__hero;
    CreatureData[]              CD__soul;
    //////////////////////////////////////////////////////////
    //////////// 터치리스너 /////////////////////////////////////
    //////////////////////////////////////////////////////////
    View                        touch_V;
    int[]                       scene;
    boolean                     throwBool, bossOn, dunDayMode;
    int                         dunCurNo, floorNo, floorClearNo, soulGem, touchandholdTimer, voiceSoundNo,elevatorSoundNo, powerSoundNo, makeSoundNo;
    int[]                       effSoundNo;
    //////////////////////////////////////////////////////////
    //////////// 메뉴화면 /////////////////////////////////////
    //////////////////////////////////////////////////////////
    int[]                       remainingMons, powerupLv, passReward, heroHpPlusRate, heroWpnPlusRate, libHero;
    int                         categoryNo, makeTimer;
    //////////////////////////////////////////////////////////
    //////////// GUI /////////////////////////////////////
    //////////////////////////////////////////////////////////
    SoundPool                   effSP;
    ProgressBar                 menuTop_Bar;
    ImageView                   flash_Imgv, weapon_Imgv, menuTopItem_Imgv[], bottomItemBtn_Imgv[], menuScrollItemBtn_Imgv[], menuTopBtn_Imgv[],
                                underFloorIn_Imgv[], soul_Imgv[], hero_Imgv[];
    TextView                    menuTopBtn_Txtv[];
    Animation                   anim_FadeOutFlash;
    //////////////////////////////////////////////////////////
    //////////// 기타 변수 /////////////////////////////////////
    //////////////////////////////////////////////////////////
    String                      talkPreStr, talkStr, talkResultStr;
    int                         clickChangeTime, secTimer, talkIdx;

    float                       backdist;
    int[]                       selectNo;

    /**
     * Order matters here. RemainingMonSet runs before powerupLv[5] is overwritten, so it records
     * the level being left. The mobs and souls are cleared only after FloorOpen and the
     * relocation. This always returns false.
     */
    private boolean ElevatorUpgrade(int i1){
        RemainingMonSet();
        View_FadeOut(flash_Imgv, anim_FadeOutFlash);
        SoundPlay(effSP, elevatorSoundNo, 0.5f);
        //엘리베이터 업글 표시영역시작
        if(powerupLv[5]==1){
            SetI_WHXYBmpV(underFloorIn_Imgv[0], Size_X(480), Size_Y(120), 0, Coor_Y(420), DB.dunGapBgImg[dunCurNo]);
        }else if(i1 == 1){
            SetV_Visible(underFloorIn_Imgv[0], false);
            RecycleBmp(underFloorIn_Imgv[0]);
        }
        UndergroundClear(); //정리: 지하요소를 지운다.
        powerupLv[5]=i1;

        if (dunDayMode) {
            // Each level spans 10 floors. Integer division floors the cap, e.g. dunMaxFloor 95
            // allows at most level 9.
            if (powerupLv[5] * 10 > DB.dunMaxFloor[dunCurNo]) {
                powerupLv[5] = DB.dunMaxFloor[dunCurNo] / 10;
            }
        } else {
            // Outside day mode the level is capped at 1000, which is floor 10000.
            if (powerupLv[5] * 10 > 10000) {
                powerupLv[5] = 1000;
            }
        }
        if (scene[1] == 0 && scene[2] == 1) {
            BottomPowerUpTxtSet(5);
            if (PowerUpMaxLevel(5)) {
                SetI_Bmp(bottomItemBtn_Imgv[5], R.drawable.s2_bottommaxitembtn);
            }
        }
        QuickBtnSet(0);
        //엘리베이터 업글 표시영역 끝

        FloorOpen();//필드오픈
        HeroSoulRelocation();//히어로, 소울 재배치

        SoulClear();//엘리베이터 타고 내려가는 넘들은 지운다.
        MonClear();//몹 싹 다 지운다.
        floorClearNo=floorNo-1;//클리어층수를 현재층수보다 1적게 해서 계선을 즉시 가능하게 한다.

        RemainingMonReset();//해당층수 잔여몹 재설정
        QstGudScoreSet(6, 1, true);
        return false;
    } //승강기 엘리베이터 층 설정


    private void RemainingMonSet() {
        // The record is written only once, while passReward[2] is still 0, and only in day mode.
        if (passReward[2] == 0 && dunDayMode) {
            int sum = 0;
            for (int i = 0; i < 20; i++) {
                sum += remainingMons[i];
            }
            passReward[0] = dunCurNo;
            // This is the first floor of the level being left, e.g. level 3 gives floor 21.
            passReward[1] = (powerupLv[5] - 1) * 10 + 1;
            passReward[2] = sum;
            if (scene[1] == 1 && scene[2] == 16) {
                if (passReward[2] > 0) {
                    NewReportAni(menuScrollItemBtn_Imgv[5], 1);
                }
            }
            ReportSet(3, passReward[2] > 0 ? true : false);
        }
    }

    private void RemainingMonReset() {
        for (int i = 0; i < 20; i++) {
            remainingMons[i] = DB.dunRemainingMons[dunCurNo]; //각 지역별 층당 마리수
        }
        bossOn=true;
    }

    private void HeroSoulRelocation() {
        for(int i=0;i<4;i++) {
            // Only units at dist 480 or more are moved. Living heroes face dir 1 and dead ones
            // face -1.
            if (CD__hero[i].no > 0 && CD__hero[i].dist >= 480) {
                CD__hero[i].action = 0;
                CD__hero[i].dir = CD__hero[i].hp > 0 ? 1 : -1;
                CD__hero[i].dist = GapDist() + 480;
                if (CD__hero[i].dir == 1) {
                    // The sprite is mirrored by the parity of FloorCom(dist), so facing alternates
                    // between floors.
                    SetI_Scale(hero_Imgv[CD__hero[i].vIdx], FloorCom(CD__hero[i].dist) % 2 == 0 ? 1 : -1);
                    if (CD__hero[i].team == 0 && CD__hero[i].no == 1) {
                        SetI_Scale(weapon_Imgv, FloorCom(CD__hero[i].dist) % 2 == 0 ? 1 : -1);
                    }
                } else {
                    SetI_Scale(hero_Imgv[CD__hero[i].vIdx], FloorCom(CD__hero[i].dist) % 2 == 0 ? -1 : 1);
                    if (CD__hero[i].team == 0 && CD__hero[i].no == 1) {
                        SetI_Scale(weapon_Imgv, FloorCom(CD__hero[i].dist) % 2 == 0 ? -1 : 1);
                        // backdist is reset only for the team 0 hero with no 1 when it faces
                        // backward.
                        backdist = 0;
                    }
                }
            }
        } //히어로 재배치

        for(int i=0; i<20; i++) {
            if (CD__soul[i].no > 0 && CD__soul[i].dist >= 480) {
                CD__soul[i].action = 0;
                // Souls always face dir 1, whatever their state.
                CD__soul[i].dir = 1;
                CD__soul[i].dist = GapDist() + 480;
                SetI_Scale(soul_Imgv[CD__soul[i].vIdx], FloorCom(CD__soul[i].dist) % 2 == 0 ? 1 : -1);
            }
        } //소울 재배치
    }

    private void DefUpgrade() {
        powerupLv[6]+=1;
        // The level is clamped to DB.powerUpMaxLv, so repeated clicks at max leave it unchanged.
        if (powerupLv[6] > DB.powerUpMaxLv[6]){
            powerupLv[6] = DB.powerUpMaxLv[6];
        }
        BottomPowerUpTxtSet(6);
        if (PowerUpMaxLevel(6)) {
            SetI_Bmp(bottomItemBtn_Imgv[6], R.drawable.s2_bottommaxitembtn);
        }
    } //하단 방어력 업글 (1만큼 증가)

    private void ElementalUpgrade(int i1) {
        // Elemental slots start at index 7, so i1 selects 7, 8 and so on.
        powerupLv[7 + i1]+=1;
        if (powerupLv[7 + i1] > DB.powerUpMaxLv[7 + i1]){
            powerupLv[7 + i1] = DB.powerUpMaxLv[7 + i1];
        }
        BottomPowerUpTxtSet(7 + i1);
        if (PowerUpMaxLevel(7 + i1)) {
            SetI_Bmp(bottomItemBtn_Imgv[7 + i1], R.drawable.s2_bottommaxitembtn);
        }
    } //하단 속성 능력치 업글 (1만큼 증가)

    private void Process_TouchAndHold(){
        // Pre-decrement fires the hold action once, on the tick the timer reaches 0. A value of 0
        // means idle.
        if(touchandholdTimer>0 && --touchandholdTimer<=0){//터치엔 홀드
            if (scene[1] == 0 && scene[2] == 1){ //메뉴화욤 하단 업그레이드 버튼 클릭관련
                for(int i=0;i<DB.bottomPowerUpItemKindNum;i++) {
                    if (touch_V == bottomItemBtn_Imgv[i]) {
                        PowerUpUpgrade(i);
                        break;
                    }
                }
            }else if (scene[1] == 1) {
                if (scene[2] == 12) {
                    if(touch_V == menuScrollItemBtn_Imgv[2]){
                        NextShortcutLvClick(-1);
                    }else if(touch_V == menuScrollItemBtn_Imgv[3]){
                        NextShortcutLvClick(1);
                    }
                } else if (scene[2] == 11 && categoryNo == 3 && (selectNo[1] == 1 || selectNo[1] == 2)) {
                    for (int i = 0; i < 40; i++) {
                        if (touch_V == menuScrollItemBtn_Imgv[i]) {
                            ForgeEquipClick(i);
                            break;
                        }
                    }
                }
            }
        }
        if(clickChangeTime>0){
            // This counts up from any positive start and fires after 50 ticks. The bar below shows
            // progress toward 50, and it is refreshed once more after the reset to 0.
            if(++clickChangeTime>50){
                if (scene[1] == 1) {
                    if (scene[2] == 15 && selectNo[0]>1) {
                        if(soulGem>=1){
                            GemAdd(-1);
                            heroWpnPlusRate[selectNo[0]]=RandomCom(6, 0)*4;
                            heroHpPlusRate[selectNo[0]]=RandomCom(6, 0)*4;
                            HeroBookDetailsTxt(); //고기록도 갱신
                            MenuHeroListInfoTxt(selectNo[0]);//영웅 목록 텍스트 재설정

                            // When the two rerolled rates add up to exactly 40, the button shows
                            // the max-rate image.
                            if(heroWpnPlusRate[selectNo[0]]+heroHpPlusRate[selectNo[0]]==40){
                                SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_maxratebtn);
                                // libHero is only raised to 2 here, never lowered.
                                if(libHero[selectNo[0]]<2) {
                                    libHero[selectNo[0]]=2;
                                }
                            }
                            View_FadeInForge(menuTopBtn_Txtv[0]);
                            HeroBookAni_Refresh(menuTopItem_Imgv[2]);
                            SoundPlay(effSP, powerSoundNo, 0.75f);
                            selectNo[1]=0;
                            DataSave();
                        }else{
                            SoundPlay(effSP, effSoundNo[1], 0.75f);
                            AlarmTxtOn_Menu(SetStr(R.string.notmat), RGBHex("#ff8080"));
                        }
                    }
                }
                clickChangeTime = 0;
            }
            SetBarCur(menuTop_Bar,BarCurCom(50,clickChangeTime));
        }
    } //연속클릭 타이머 프로세스

    private void Process_Talk(){
        if (scene[1] == 1 && scene[2] == 11) {
            // An empty talkResultStr means nothing is pending. TalkClear empties it, which stops
            // the output until TalkSet is called again.
            if (talkResultStr.length()>0){
                if(talkResultStr.length() > talkIdx) {
                    // One character is typed per tick, and the voice sound plays on every third
                    // character.
                    talkStr=talkStr+talkResultStr.charAt(talkIdx++);
                    if((talkIdx%3)==0) SoundPlay(effSP, voiceSoundNo, 0.5f);
                    SetT_Txt(menuTopBtn_Txtv[6], talkStr);
                }else TalkClear();
            }
        } else if (scene[1] == 1) {
            if (scene[2] == 6) {
                if (talkResultStr.length()>0){
                    if(talkResultStr.length() > talkIdx) {
                        talkStr=talkStr+talkResultStr.charAt(talkIdx++);
                        if((talkIdx%3)==0) SoundPlay(effSP, voiceSoundNo, 0.5f);
                        SetT_HTxt(menuTopBtn_Txtv[2], ShopExTxt() + talkStr);
                    }else TalkClear();
                }
            } else if (scene[2] == 3 && categoryNo==0 && selectNo[0]==0) {
                if (talkResultStr.length()>0){
                    if(talkResultStr.length() > talkIdx) {
                        // '_' is a pause marker. talkIdx is not advanced past it here, so the
                        // output waits at the marker while " _" blinks on and off.
                        if(talkResultStr.charAt(talkIdx) != '_'){
                            talkStr=talkStr+talkResultStr.charAt(talkIdx++);
                            if((talkIdx%3)==0) SoundPlay(effSP, voiceSoundNo, 0.5f);
                            SetT_HTxt(menuTopBtn_Txtv[4], QstGudExTxt(selectNo[1]) + talkStr);
                            // When the next character is the marker, the talk button switches to
                            // the "more" image.
                            if(talkResultStr.length() > talkIdx && talkResultStr.charAt(talkIdx) == '_'){
                                SetI_Bmp(menuScrollItemBtn_Imgv[2], R.drawable.s2_moretalkbtn);
                            }
                        }else if((secTimer%25)==0) {
                            SetT_HTxt(menuTopBtn_Txtv[4], QstGudExTxt(selectNo[1]) + talkStr);
                        }else if((secTimer%25)==12) {
                            SetT_HTxt(menuTopBtn_Txtv[4], QstGudExTxt(selectNo[1]) + talkStr + " _");
                        }
                    }else TalkClear();
                }
            } else if (scene[2] == 21) {
                // This scene types only on every 4th secTimer tick, and the voice plays on every
                // character.
                if (secTimer % 4 == 0 && talkResultStr.length()>0){
                    if(talkResultStr.length() > talkIdx) {
                        if(talkResultStr.charAt(talkIdx)=='|'){
                            // '|' is wrapped in an HTML font tag, so this text must go through
                            // SetT_HTxt.
                            talkStr=talkStr+"<font color=\"#ffd040\">|</font>";
                        }else {
                            talkStr = talkStr + talkResultStr.charAt(talkIdx);
                        }
                        talkIdx++;
                        SoundPlay(effSP, voiceSoundNo, 0.5f);
                        SetT_HTxt(menuTopBtn_Txtv[3], talkStr);
                    }else TalkClear();
                }
            }
        }
    } //채팅을 한글자씩 출력

    private void TalkSet(String s){
        talkIdx=0;
        talkStr="";
        talkResultStr=s;
        // talkPreStr holds the full new text here. TalkClear later replaces it with whatever was
        // shown.
        talkPreStr=s;
        if (scene[1] == 1 && scene[2] == 11) {
            SetT_Txt(menuTopBtn_Txtv[6], talkStr);
        }
    } // 채팅 내용을 업데이트한다
    private void TalkClear(){
        talkPreStr=talkStr;
        talkIdx=0;
        talkStr="";
        talkResultStr="";
        if (scene[1] == 1 && scene[2] == 3) {
            if(categoryNo==0 && selectNo[0]==0){
                SetI_Bmp(menuScrollItemBtn_Imgv[2], R.drawable.s2_talkbtn);
            }
        }
    } //채팅 내용을 비운다

    private void Process_Make(){
        if(makeTimer>0){
            // The timer drops 20 per tick. A value that is not a multiple of 20 can go below 0,
            // which the clamp below handles.
            makeTimer-=20;
            // With 20-step decrements this sounds every 45 ticks (900/20). It also sounds at
            // exactly 0.
            if(makeTimer%900==0) SoundPlay(effSP, makeSoundNo, 0.75f);
            if(makeTimer<=0) {
                makeTimer = 0;
                MakeResult();
                // When throwBool is set, the next make starts as soon as one finishes.
                if (throwBool) {
                    MakeClick();
                }
            }
            // The text is refreshed every 50 ticks (1000/20). After completion makeTimer is 0, so
            // it is refreshed once more here.
            if(scene[1]==1 && scene[2]==11 && makeTimer%(20*50)==0){
                MakeTimeLeftTxt();
            }
        }
    }
}

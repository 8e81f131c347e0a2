package com.privotix.growhero;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    SoundPool effSP, skillSP;

    float backdist;
    int parryingCardNo, skillAtkNo;
    ScrollView dungeon_Scroll;
    ImageView weapon_Imgv;
    ImageView[] click_Imgv;
    FrameLayout[] clickLayout;
    int clickTurn;

    long[] powerupEndTime;

    TextView bottomTopExtra_Txtv;
    ImageView bottomTopExtra_Imgv;

    Database_Creature DC;
    CreatureData[] CD__hero, CD__mon, CD__soul;

    boolean touchActOn;

    int perfectCombo;

    int floorNo, floorClearNo;

    long powerupDurTime, powerupDurGapTime;

    int soulMp;
    TextView soulMp_Txtv;
    ImageView[] soul_Imgv, hero_Imgv;

    FrameLayout heroLayout[];

    ProgressBar bottomTopExtra_Bar;

    int[] scene, achScore, buffScore;

    int qstGudCurNum;

    int effSoundNo[]; // 효과음
    int powerSoundNo, dashSoundNo; // 파워업, 대쉬 공격 사운드 고유 번호

    int camFixOn;

    Animation[] anim_FadeOutClick;

    TextView topSkillAtk_Txtv, topActiveHeroNum_Txtv; // 관통 타격, 활성(소환) 영웅카드 유닛수

    TextView[] bottomItemBtn_Txtv;
    ImageView[] bottomItemBtn_Imgv;

    Database_Main DB;

    int warningCount;

    long soulMoney;

    boolean powerupMatOn;

    FrameLayout bottomTopExtraLayout;


    private void DunScrollClick(MotionEvent ev){
        if(scene[1] == 0){
            if(scene[2] == 0){
                if(GetV_Visible(heroLayout[0])){
                    if(CD__hero[0].action == 1){
                        if(touchActOn && soulMp >= 1){
                            MpAdd(-1);
                            // Every tap on this path calls MpAdd(-1), including refused ones; the
                            // first 10 refusals show a counter (1/10 to 10/10), after which
                            // touchActOn is switched off once and later taps only repeat the
                            // max-MP alarm.
                            KnockBackCom(CD__hero[0], (CD__hero[0].hp > 0 && FloorCom(CD__hero[0].dist) > floorClearNo) ? 3.0F : 4.0F);
                            SoundPlay(skillSP, dashSoundNo, 1);

                            SetV_XY(clickLayout[clickTurn], ev.getX() - Coor_X(30), ev.getY() - Coor_Y(30));
                            View_FadeOut(click_Imgv[clickTurn], anim_FadeOutClick[clickTurn]);
                            // Two click effects are used in turn, so a quick second tap does not
                            // restart the fade of the first.
                            clickTurn = (clickTurn==0) ? 1 : 0;

                            QstGudScoreSet(1, 1, true);
                            AchScoreSet(3, achScore[3] + 1);
                        }else{
                            if(warningCount < 10 && touchActOn){
                                MpAdd(-1);
                                warningCount++;
                                AlarmOn_Right(SetStr(R.string.notmp) + " (" + warningCount + "/10)", RGBHex("#ff8080"));
                            }else{
                                MpAdd(-1);
                                AlarmOn_Right(SetStr(R.string.req) + " : " + SetStr(R.string.en_maxmp), RGBHex("#ff8080"));
                                if(touchActOn){
                                    touchActOn = false;
                                    SetT_Color(soulMp_Txtv, RGBHex("#ff8080"));
                                }
                            }
                        }
                    }else if(CD__hero[0].action == 2 && CD__hero[0].atkTimer - DC.heroAtkHitSec[CD__hero[0].no] > CD__hero[0].atkCurTimer){
                        if(touchActOn && soulMp >= 1){
                            MpAdd(-1);
                            CD__hero[0].atkCurTimer = 0;

                            SetV_XY(clickLayout[clickTurn], ev.getX() - Coor_X(30), ev.getY() - Coor_Y(30));
                            View_FadeOut(click_Imgv[clickTurn], anim_FadeOutClick[clickTurn]);
                            clickTurn = (clickTurn==0) ? 1 : 0;

                            QstGudScoreSet(1, 1, true);
                            AchScoreSet(3, achScore[3] + 1);
                        }else{
                            if(warningCount < 10 && touchActOn){
                                MpAdd(-1);
                                warningCount++;
                                AlarmOn_Right(SetStr(R.string.notmp) + " (" + warningCount + "/10)", RGBHex("#ff8080"));
                            }else{
                                MpAdd(-1);
                                AlarmOn_Right(SetStr(R.string.req) + " : " + SetStr(R.string.en_maxmp), RGBHex("#ff8080"));
                                if(touchActOn){
                                    touchActOn = false;
                                    SetT_Color(soulMp_Txtv, RGBHex("#ff8080"));
                                }
                            }
                        }
                    }
                }
            }else{
                BottomClose();
            }
        }
    }

    private void PowerUpClick_Cancelled(int btnNo){
        // 강화 종료, 터치 취소
        if(DB.powerUpBuff[btnNo] || btnNo == 7){
            // Only a bar that is still running is stopped; the material flag is cleared in either
            // case.
            if(powerupDurTime > 0){ // 아직 시점을 결정 못 함.
                powerupDurTime = 0;
                powerupDurGapTime = 0;
                AnimStop(bottomTopExtraLayout);
                SetV_Visible(bottomTopExtraLayout, false);
            }
            powerupMatOn = false;
        }
    }

    private void PowerUpClick_Began(int btnNo){
        // 터치 시작
        if(DB.powerUpBuff[btnNo]){
            if(soulMoney >= PowerUpPriceCom(btnNo)){ // 돈 상황 비교
                // A bar is started only when this buff is not running; if it is running,
                // powerupMatOn is still set, so releasing shows the "not yet" alarm.
                if(powerupEndTime[btnNo] == 0){ // 종료 시점이 0이려면 지금 버프 중이 아니라는 얘기
                    powerupDurTime = RandomCom(24, 6) * 10000; // 시점을 결정함
                    powerupDurGapTime = 10000L;

                    AnimStop(bottomTopExtraLayout);
                    // The bar is drawn against 300000, the same full value that PowerUpClick
                    // grades as perfect.
                    SetBarCur(bottomTopExtra_Bar, BarCurCom(300000L, powerupDurTime));
                    SetT_Txt(bottomTopExtra_Txtv, "");
                    SetV_Visible(bottomTopExtra_Imgv, false);
                    SetV_Visible(bottomTopExtraLayout, true);
                }
                powerupMatOn = true;
            }else{
                powerupMatOn = false;
            }
        }else if(btnNo == 7){
            if(RemainingPP() > 0){
                powerupDurTime = RandomCom(29, 1) * 10000; // 시점을 결정함
                powerupDurGapTime = 10000L;

                AnimStop(bottomTopExtraLayout);
                SetBarCur(bottomTopExtra_Bar, BarCurCom(300000L, powerupDurTime));
                SetT_Txt(bottomTopExtra_Txtv, "");
                SetV_Visible(bottomTopExtra_Imgv, false);
                SetV_Visible(bottomTopExtraLayout, true);

                powerupMatOn = true;
            }else{
                powerupMatOn = false;
            }
        }
    }

    private boolean PowerUpClick(int btnNo){
        boolean soundplaytf = true;

        if(DB.powerUpBuff[btnNo]){
            if(soulMoney >= PowerUpPriceCom(btnNo)){ // 돈 상황 비교
                if(powerupDurTime > 0){
                    // 남은 시간에 따라 판정
                    if(powerupDurTime == 300000L){
                        perfectCombo++;

                        if(perfectCombo > 1){
                            SetT_Txt(bottomTopExtra_Txtv, perfectCombo + SetStr(R.string.en_combo) + "!");
                        }else{
                            SetT_Txt(bottomTopExtra_Txtv, SetStr(R.string.en_perfect) + "!");
                        }

                        buffScore[3]++;
                        AchScoreSet(0, perfectCombo);
                        AchScoreSet(1, buffScore[3]);
                    }else if(powerupDurTime >= 275000){
                        perfectCombo = 0;
                        SetT_Txt(bottomTopExtra_Txtv, SetStr(R.string.en_great) + "!");
                        buffScore[2]++;
                    }else if(powerupDurTime >= 225000){
                        perfectCombo = 0;
                        SetT_Txt(bottomTopExtra_Txtv, SetStr(R.string.en_nice) + "!");
                        buffScore[1]++;
                    }else{
                        SetT_Txt(bottomTopExtra_Txtv, SetStr(R.string.en_bad) + "!");
                        perfectCombo = 0;
                        buffScore[0]++;
                    }

                    SetV_Visible(bottomTopExtra_Imgv, true);
                    View_FadeOut1000(bottomTopExtraLayout);

                    // The price is charged only after a graded press; if money is short, the bar
                    // is cancelled and nothing is charged.
                    MoneyAdd(-PowerUpPriceCom(btnNo), false);
                    // The time left on the bar becomes this buff's end time, so a perfect press
                    // gives the full 300000 and later presses give less.
                    powerupEndTime[btnNo] = powerupDurTime;
                    PowerUpBuffBtnSet_Bar(btnNo);
                    PowerUpBuffBtnSet_Txt(btnNo);
                    SetT_Color(bottomItemBtn_Txtv[btnNo], RGBHex("#ff8080"));

                    powerupDurTime = 0;
                    powerupDurGapTime = 0;

                    // Button 3 refreshes hero max HP after its end time is stored.
                    if(btnNo == 3){
                        HerosMaxHpSet();
                    }

                    HeroEffAni(CD__hero[0], 43);

                    soundplaytf = SoundPlay(effSP, powerSoundNo, 0.75F);

                    AlarmTxtOn_Right(SetStr(DB.bottomPowerUpAlarmTxt[btnNo]) + " " + SetStr(btnNo == 1 ? R.string.en_emoji_down : R.string.en_emoji_up), RGBHex("#82ddff"));

                    BuffNumSet();
                    // The quest only ever gets a zero or positive increase.
                    QstGudScoreSet(5, Math.max(BuffNumCom() - qstGudCurNum, 0), true);
                    CaryFingerSet();
                }else{
                    if(powerupMatOn){ // 아직 준비되지 않음
                        soundplaytf = SoundPlay(effSP, effSoundNo[1], 0.75F);
                        AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
                    }
                }
            }else{
                if(powerupDurTime > 0){
                    powerupDurTime = 0;
                    powerupDurGapTime = 0;
                    AnimStop(bottomTopExtraLayout);
                    SetV_Visible(bottomTopExtraLayout, false);
                }
                soundplaytf = SoundPlay(effSP, effSoundNo[1], 0.75F);
                AlarmTxtOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080"));
            }
            // Every press ends the material check, whatever the result, so a new touch must start
            // again through PowerUpClick_Began.
            powerupMatOn = false;
        }else if(btnNo == 7){
            if(!PowerUpMaxLevel(btnNo)){
                if(RemainingPP() > 0){
                    int elmType = 0;
                    if(powerupDurTime > 0){
                        // 남은 시간에 따라 속성 결정
                        if(powerupDurTime > 225000){
                            SetT_Txt(bottomTopExtra_Txtv, SetStr(R.string.en_grass) + "!");
                            ElementalUpgrade(3);
                            elmType = 3;
                        }else if(powerupDurTime > 150000){
                            SetT_Txt(bottomTopExtra_Txtv, SetStr(R.string.en_water) + "!");
                            ElementalUpgrade(2);
                            elmType = 2;
                        }else if(powerupDurTime > 75000){
                            SetT_Txt(bottomTopExtra_Txtv, SetStr(R.string.en_fire) + "!");
                            ElementalUpgrade(1);
                            elmType = 1;
                        }else{
                            SetT_Txt(bottomTopExtra_Txtv, SetStr(R.string.en_normal) + "!");
                            ElementalUpgrade(0);
                            elmType = 0;
                        }
                        SetV_Visible(bottomTopExtra_Imgv, true);
                        View_FadeOut1000(bottomTopExtraLayout);

                        PpUse(1);
                        // After spending one point, a max level shows the max image with no text;
                        // otherwise a red label marks that no points are left.
                        if(PowerUpMaxLevel(btnNo)){
                            SetI_Bmp(bottomItemBtn_Imgv[btnNo], R.drawable.s2_bottommaxitembtn);
                            SetT_Txt(bottomItemBtn_Txtv[btnNo], "");
                        }else if(RemainingPP() <= 0){
                            SetT_Color(bottomItemBtn_Txtv[btnNo], RGBHex("#ff8080"));
                        }

                        powerupDurTime = 0;
                        powerupDurGapTime = 0;

                        HeroEffAni(CD__hero[0], 43);
                        soundplaytf = SoundPlay(effSP, powerSoundNo, 0.75F);

                        // The alarm text index is btnNo plus elmType, so bottomPowerUpAlarmTxt
                        // needs entries 7 to 10 for the four elements.
                        AlarmTxtOn_Right(SetStr(DB.bottomPowerUpAlarmTxt[btnNo + elmType]) + " " + SetStr(R.string.en_emoji_up), RGBHex("#82ddff"));
                    }else{
                        if(powerupMatOn){ // 아직 준비되지 않음
                            soundplaytf = SoundPlay(effSP, effSoundNo[1], 0.75F);
                            AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
                        }
                    }
                }else{
                    soundplaytf = SoundPlay(effSP, effSoundNo[1], 0.75F);
                    AlarmTxtOn_Right(SetStr(R.string.notmat), RGBHex("#ff8080"));
                }
            }else{
                soundplaytf = SoundPlay(effSP, effSoundNo[1], 0.75F);
                AlarmTxtOn_Right(SetStr(R.string.maxlevel), RGBHex("#ff8080"));
            }

            powerupMatOn = false;
        }else{
            // Buttons without a timing bar and other than 7 go straight to PowerUpUpgrade.
            soundplaytf = PowerUpUpgrade(btnNo);
        }

        // Returns the result of the sound call made on the path taken.
        return soundplaytf;
    }

    private void SkillAtkSet(int skillatkno){
        skillAtkNo = skillatkno;
        SetT_Txt(topSkillAtk_Txtv, skillAtkNo == 0 ? "" : "¶");
        // Clearing the skill attack also clears parryingCardNo and hides the label.
        if(skillAtkNo == 0){
            parryingCardNo = 0;
        }
        SetV_Visible(topSkillAtk_Txtv, skillAtkNo > 0);
    }

    private int SkillHeroBring(){
        int result = -1;

        // 주인공에서 가장 멀리 있는 살아있는 영웅을 찾음
        float dist_1 = 0.0F, dist_2 = 0.0F;

        for(int id = 1; id < 4; id++){
            if(CD__hero[id].no > 0){
                if(CD__hero[id].hp > 0){
                    // dist_1 starts at 0 and the comparison is strict, so a unit at the main
                    // hero's exact distance is never picked, and on a tie the lower slot wins.
                    if(dist_1 < (dist_2 = AbsValueCom(CD__hero[0].dist - CD__hero[id].dist))){
                        dist_1 = dist_2;
                        result = id;
                    }
                }
            }
        }

        // Slot 0 is the main hero, so only slots 1 to 3 can be brought; -1 means none is alive.
        if(result > 0){
            PortalOpen(CD__hero[result], 4.0F);

            for(int no = 0; no < 20; no++){
                // Monsters aimed at the moved unit drop their target so they pick a new one.
                if(CD__mon[no].tgtIdx == CD__hero[result].vIdx){
                    CD__mon[no].tgtIdx = -1;
                }
            }
        }

        return result;
    }

    private int SkillSoulBring(){
        int result = -1;

        // 주인공에서 가장 멀리 있는 살아있는 소울을 찾음
        float dist_1 = 0.0F, dist_2 = 0.0F;

        for(int id = 0; id < 20; id++){
            if(CD__soul[id].no > 0){
                if(CD__soul[id].hp > 0){
                    if(dist_1 < (dist_2 = AbsValueCom(CD__hero[0].dist - CD__soul[id].dist))){
                        dist_1 = dist_2;
                        result = id;
                    }
                }
            }
        }

        if(result > -1){
            PortalOpen(CD__soul[result], 6.0F);

            for(int no = 0; no < 20; no++){
                // Soul indices are 0 to 19, so -1 is the only "not found" value here, unlike
                // SkillHeroBring where slot 0 is the main hero.
                if(CD__mon[no].tgtIdx == CD__soul[result].vIdx + 4){ // 소울의 타겟 번호는 영웅 수만큼 밀려 있음
                    CD__mon[no].tgtIdx = -1;
                }
            }
        }

        return result;
    }

    private void PortalOpen(CreatureData CDV, float dd){ // 유닛을 주인공 위치로 불러옴
        PstSkillEff((int)CDV.x, (int)CDV.y, 57);
        CDV.atkTimer = 0;
        CDV.atkCurTimer = 0;
        CDV.action = 0;
        // The pre-values are set equal to the new ones so the next update does not see a change of
        // action, direction or position from the teleport itself.
        CDV.preaction = CDV.action;
        CDV.dir = CD__hero[0].dir;
        CDV.predir = CDV.dir;
        CDV.dist = CD__hero[0].dist;
        CDV.predist = CDV.dist;
        // The unit is placed on the main hero and then pushed by dd: 4.0 for heroes and 6.0 for
        // souls.
        KnockBackCom(CDV, dd);
        CDV.tgtIdx = -1;
        if(CDV.dir == 1){
            // Team 0 uses hero images; other teams use soul images indexed by vIdx.
            SetI_Scale(CDV.team == 0 ? hero_Imgv[CDV.vIdx] : soul_Imgv[CDV.vIdx], FloorCom(CDV.dist)%2 == 0 ? 1 : -1);
        }else{
            SetI_Scale(CDV.team == 0 ? hero_Imgv[CDV.vIdx] : soul_Imgv[CDV.vIdx], FloorCom(CDV.dist)%2 != 0 ? 1 : -1);
        }
    }

    private int SkillTeleport(int cardno, int len){ // 카드 번호와 이동 거리를 받아 텔레포트 스킬을 실행합니다.
        int effectType = 0;
        CD__hero[0].atkTimer = 0;
        CD__hero[0].atkCurTimer = 0;
        CD__hero[0].action = 0;
        CD__hero[0].preaction = CD__hero[0].action;

        CD__hero[0].dist = CD__hero[0].dist + (float)(CD__hero[0].dir * len); // 방향에 길이를 곱하여 이동합니다.

        // 필드 끝에 다다르면 반대 방향
        if(CD__hero[0].dist > (floorNo+1) * 480 - 60){
            CD__hero[0].dist = (floorNo+1) * 480 - 60;
            CD__hero[0].dir = -1;
        }else if(DB.cardSkillNo[cardno] == 15){
            CD__hero[0].dir = CD__hero[0].dir * -1;
            if(CD__hero[0].dir == -1){
                backdist = len;
            }
        }

        CreatureXY(CD__hero[0]);

        // predist still holds the position from before the jump and is only updated below, so this
        // compares the old floor with the new one.
        if(FloorCom(CD__hero[0].dist) != FloorCom(CD__hero[0].predist)){
            if(floorNo >= FloorCom(CD__hero[0].dist)){
                // Effect type 3 is added only when the jump climbs to a higher floor that does not
                // pass floorNo.
                effectType += FloorCom(CD__hero[0].dist) > FloorCom(CD__hero[0].predist) ? 3 : 0;
                if(camFixOn == 1 && CD__hero[0].hp > 0){
                    // 주인공 위치로 스크롤 이동(스무스)
                    dungeon_Scroll.smoothScrollTo(0, (int)Coor_Y(CD__hero[0].y - 360.0F));
                }
            }
        }

        // Facing flips on every other floor because floors alternate direction; the weapon always
        // gets the same scale as the hero image.
        if(CD__hero[0].dir == 1){
            SetI_Scale(hero_Imgv[CD__hero[0].vIdx], FloorCom(CD__hero[0].dist)%2 == 0 ? 1 : -1);
            SetI_Scale(weapon_Imgv, FloorCom(CD__hero[0].dist)%2 != 0 ? -1 : 1);
        }else{
            SetI_Scale(hero_Imgv[CD__hero[0].vIdx], FloorCom(CD__hero[0].dist)%2 == 0 ? -1 : 1);
            SetI_Scale(weapon_Imgv, FloorCom(CD__hero[0].dist)%2 == 0 ? -1 : 1);
        }
        CD__hero[0].predist = CD__hero[0].dist;
        CD__hero[0].tgtIdx = -1;
        for(int no = 0; no < 20; no++){
            if(CD__mon[no].tgtIdx == CD__hero[0].vIdx){
                CD__mon[no].tgtIdx = -1;
            }
        }

        return effectType;
    }

    private void ActiveHeroNumSet(){
        int activeNum = ActiveHeroNumCom();
        SetT_Txt(topActiveHeroNum_Txtv, activeNum + "");
        // -1 is white as an Android colour int; one or no active heroes shows red.
        SetT_Color(topActiveHeroNum_Txtv, activeNum > 1 ? -1 : RGBHex("#ff8080"));
    }

}

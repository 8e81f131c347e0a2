package com.privotix.growhero;

import android.graphics.Color;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Creature DC;

    Animation anim_CardFold, anim_CardFuse, anim_FadeOutCardSlot, anim_FadeOutForgeEff;
    Handler appHandler;

    SoundPool jingleSP, effSP;
    int cardSoundNo, fuseSoundNo, jingleSoundNo;

    int categoryNo;
    int[] dunLv;
    int[] heroHpPlusRate;
    int[] heroPosition;
    int[] heroState;
    int[] heroWpnPlusRate;
    long[] herosStamina;
    int[] libHero;

    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    ScrollView menu_Scroll;

    long[] merGapTime;
    int[] merState;
    long[] merTime;

    int[] scene;
    int[] selectNo;
    int tempHeroHpPlusRate;
    int tempHeroNo;
    int tempHeroWpnPlusRate;
    boolean throwBool;
    int throwInt;


    private void NewHeroAppear(){
        // Fused cards are cleared before the draw; for a plain draw these indices are 0.
        heroState[selectNo[1]] = 0;
        heroState[selectNo[2]] = 0;
        selectNo[0] = NewHeroNoCom();
        // Only one redraw; if it also hits an owned hero, the upgrade branch below handles it.
        if (heroState[selectNo[0]] != 0) selectNo[0] = NewHeroNoCom();
        if (heroState[selectNo[0]] == 0){
            //신규 히어로 획득.
            heroPosition[selectNo[0]] = RandomCom(3, 2);
            // State 4 instead of 1 when PositionHeroNumCom reports 20 for that position.
            heroState[selectNo[0]] = PositionHeroNumCom(heroPosition[selectNo[0]], false) == 20 ? 4 : 1;
            herosStamina[selectNo[0]] = 120000L;
            // Heroes already at library level 2 or higher keep their stored rates.
            if (libHero[selectNo[0]] < 2){
                heroWpnPlusRate[selectNo[0]] = RandomCom(21, 0);
                heroHpPlusRate[selectNo[0]] = RandomCom(21, 0);
            }
            throwBool = true;
            SetT_Txt(menuTopBtn_Txtv[5], SetStr(R.string.en_new) + " " + heroPosition[selectNo[0]] + "P");
        } else {
            //기존 보유 시 수정구간.
            tempHeroNo = selectNo[0];
            tempHeroHpPlusRate = RandomCom(21, 0);
            tempHeroWpnPlusRate = RandomCom(21, 0);

            //새 수치가 둘 다 기존 이하라면 기존 수치 +1조정.
            if (tempHeroHpPlusRate <= heroHpPlusRate[selectNo[0]] && tempHeroWpnPlusRate <= heroWpnPlusRate[selectNo[0]]){
                tempHeroNo = -1; tempHeroHpPlusRate = -1; tempHeroWpnPlusRate = -1;

                // The power-up text only shows when the rates were not both at 20 already.
                throwBool = heroHpPlusRate[selectNo[0]] + heroWpnPlusRate[selectNo[0]] < 40;
                SetT_Txt(menuTopBtn_Txtv[5], throwBool ? SetStr(R.string.en_powerup) + " (+1)" : "");
                heroHpPlusRate[selectNo[0]]++;
                // Each rate is clamped to 20, so a sum of 40 means both are maxed.
                if (heroHpPlusRate[selectNo[0]] > 20) heroHpPlusRate[selectNo[0]] = 20;
                heroWpnPlusRate[selectNo[0]]++;
                if (heroWpnPlusRate[selectNo[0]] > 20) heroWpnPlusRate[selectNo[0]] = 20;

            }else if (tempHeroHpPlusRate >= heroHpPlusRate[selectNo[0]] && tempHeroWpnPlusRate >= heroWpnPlusRate[selectNo[0]]){
                //새 수치가 둘 다 기존 이상이라면 교체.
                heroWpnPlusRate[selectNo[0]] = tempHeroWpnPlusRate;
                heroHpPlusRate[selectNo[0]] = tempHeroHpPlusRate;
                tempHeroNo = -1; tempHeroWpnPlusRate = -1; tempHeroHpPlusRate = -1;
                throwBool = true;
                SetT_Txt(menuTopBtn_Txtv[5], SetStr(R.string.en_powerup));
            }else {
                //한쪽만 높으면 임시 수치로 보류.
                throwBool = false; SetT_Txt(menuTopBtn_Txtv[5], "?!");
            }
        }

        // Both rates maxed raises the library level to 2; otherwise a first sighting moves it from
        // 0 to 1.
        if (heroWpnPlusRate[selectNo[0]] + heroHpPlusRate[selectNo[0]] == 40 && libHero[selectNo[0]] < 2) libHero[selectNo[0]] = 2;
        else if (libHero[selectNo[0]] == 0) libHero[selectNo[0]]++;
        // Saved before the animations, so leaving the scene mid-animation keeps the result.
        DataSave();    //데이터 저장


        SetT_Txt(menuTopBtn_Txtv[3], "... ... ...");

        if (categoryNo == 1) {
            SetI_Bmp(menuTopBtn_Imgv[6], R.drawable.s2_menuunderbar120);
            SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_menuunderbar120);
        } else if (categoryNo == 2) {
            SetI_Bmp(menuTopBtn_Imgv[5], R.drawable.s2_menuunderbar120);
            SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_menuunderbar120);
        } else if (categoryNo == 3) {
            SetI_Bmp(menuTopBtn_Imgv[5], R.drawable.s2_menuunderbar120);
            SetI_Bmp(menuTopBtn_Imgv[6], R.drawable.s2_menuunderbar120);
        }
        SetV_Alpha(menu_Scroll, 0.5f);


        // A zero in either fuse slot means a single draw, not a fusion.
        if (selectNo[1] == 0 || selectNo[2] == 0) {
            //합성이 아니라면.
            View_CardFold(menuTopItem_Imgv[2], anim_CardFold);
            SoundPlay(effSP, cardSoundNo, 0.625f);

            View_Anim(menuTopBtn_Imgv[2], anim_FadeOutCardSlot, false);
            View_Anim(menuTopBtn_Imgv[3], anim_FadeOutCardSlot, false);
            NewHeroAppear_Delay();
        } else {
            //합성이라면.
            View_CardFold(menuTopBtn_Imgv[2], anim_CardFuse);
            View_CardFold(menuTopBtn_Imgv[3], anim_CardFuse);
            NewHeroFuse_Delay();
        }
    }





    /**
     * Two-digit tier code from HeroTierCode: tens digit is the base tier, ones digit the upgraded
     * tier (23 gives base 2, upgrade 3). A roll within heroTierUpRate of the ones digit takes the
     * upgrade and sets selectNo[3] to 1, which later shows the super card back.
     */
    private int NewHeroNoCom(){
        //신규 히어로 번호 추첨.
        int newHeroNo = 5, newHeroState3 = HeroTierCode(), newHeroState4star;
        selectNo[3] = 0;
        if (RandomCom(100, 1) <= DC.heroTierUpRate[newHeroState3 % 10]) {
            newHeroState4star = newHeroState3 % 10;
            selectNo[3] = 1;
        }else newHeroState4star = newHeroState3 / 10;

        // Picks the n-th hero of the chosen tier, counting from index 5; tier 1 leaves 3 heroes
        // out of the count. If no match is found, hero 5 is returned.
        newHeroState3 = RandomCom(AllHeroTierNumCom(newHeroState4star) - (newHeroState4star == 1 ? 3 : 0), 0);
        for (int i = 5; i < DC.heroKindNum; i++) {
            if (DC.heroTier[i] == newHeroState4star) {
                if (newHeroState3 == 0) {
                    newHeroNo = i;
                    break;
                }
                newHeroState3--;
            }
        }
        return newHeroNo;
    }


    private void NewHeroFuse_Delay(){
        // Each step waits 500 ms. It does nothing once the scene is no longer 1/14, and it goes
        // back through MenuBtnClick(14) if selectNo[0] was cleared meanwhile.
        appHandler.postDelayed(new Runnable(){
            public void run() {
                if (scene[1] == 1 && scene[2] == 14){
                    if (selectNo[0] != 0){
                        SetV_XY(menuTopBtn_Imgv[3], Coor_X(210), Coor_Y(210));
                        SetI_Bmp(menuTopBtn_Imgv[3], R.drawable.s2_empty);
                        SetV_BackgroundColor(menuTopBtn_Imgv[3], Color.WHITE);
                        View_FadeOut(menuTopBtn_Imgv[3], anim_FadeOutForgeEff);
                        SoundPlay(effSP, fuseSoundNo, 0.75f);
                        if (selectNo[3] == 1) SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_superherocardback);
                        NewHeroFuse_Delay2();
                    } else MenuBtnClick(14);
                }
            }
        }, 500);
    }

    private void NewHeroFuse_Delay2(){
        appHandler.postDelayed(new Runnable(){
            public void run() {
                if (scene[1] == 1 && scene[2] == 14){
                    if (selectNo[0] != 0){
                        View_CardFold(menuTopItem_Imgv[2], anim_CardFold);
                        SoundPlay(effSP, cardSoundNo, 0.625f);
                        NewHeroAppear_Delay();
                    } else MenuBtnClick(14);
                }
            }
        }, 500);
    }

    private void NewHeroAppear_Delay(){
        appHandler.postDelayed(new Runnable(){
            public void run() {
                if (scene[1] == 1 && scene[2] == 14){
                    if (selectNo[0] != 0){
                        SetI_Bmp(menuTopItem_Imgv[0], R.drawable.s2_newheroboard);
                        if (throwBool){
                            View_FadeInForge(menuTopItem_Imgv[1]);
                            SoundPlay(jingleSP, jingleSoundNo, 0.375f);
                        }
                        SetI_Bmp(menuTopItem_Imgv[2], DC.heroFrmImg[selectNo[0]]);
                        // All three temp fields go to -1 together except in the mixed case, so
                        // pending rates are shown instead of the stored ones.
                        SetT_HTxt(menuTopBtn_Txtv[3], "<font color=\"#ffd040\">" + SetStr(DC.bottomHeroItemTxt[selectNo[0]]) + "</font><br>* "
                                + (tempHeroWpnPlusRate == -1 ? HeroHpPlusOutput_Color(selectNo[0], true) : TempHpPlusOutput_Color(selectNo[0], true))
                                + "<br>* "
                                + (tempHeroHpPlusRate == -1 ? HeroWpnPlusOutput_Color(selectNo[0], true) : TempWpnPlusOutput_Color(selectNo[0], true)));
                        View_CardUnfold(menuTopItem_Imgv[2]);
                        NewHeroAppear_Delay2();
                    } else MenuBtnClick(14);
                }
            }
        }, 500);
    }

    private void NewHeroAppear_Delay2(){
        appHandler.postDelayed(new Runnable(){
            public void run() {
                if (scene[1] == 1 && scene[2] == 14){
                    if (selectNo[0] != 0){
                        SetV_BackgroundColor(menuTopBtn_Imgv[3], Color.TRANSPARENT);
                        SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_60x60btn);
                        SetV_XY(menuTopBtn_Txtv[4], Coor_X(330), Coor_Y(328));
                        SetT_FS(menuTopBtn_Txtv[4], 1, 32);
                        SetT_Txt(menuTopBtn_Txtv[4], SetStr(R.string.en_ok));
                        SetV_Visible(menuTopBtn_Txtv[5], true);
                        // Last step of the chain; input stays locked until the OK button is in
                        // place.
                        TouchUnlock();
                    } else MenuBtnClick(14);
                }
            }
        }, 500);
    }


    private void DunMerDisposeTxtSet(){
        SetT_HTxt(menuTopBtn_Txtv[3], SetStr(R.string.en_act) + throwInt + " <font color=\"#ffd040\">|</font> "
                + DunLvOutput_Color(dunLv[throwInt]) + "<br>* " + SetStr(R.string.time) + " : "
                + TimeOutput(DB.merMaxTime[throwInt], 2) + "<br>* " + SetStr(R.string.reward) + " :");
    }

    private String DispatchStateOutput(int dungeonNo){
        //파견 중이면 남은 시간.
        if (merGapTime[dungeonNo] > 0) return TimeOutput(DB.merMaxTime[dungeonNo] - merTime[dungeonNo] + 1000, 2);
        // Clear only when merTime equals merMaxTime exactly.
        if (merTime[dungeonNo] == DB.merMaxTime[dungeonNo]) return SetStr(R.string.en_clear);
        if (DisposeHeroNumCom(dungeonNo) == 3) return SetStr(R.string.en_ready);
        return DisposeHeroNumCom(dungeonNo) + " / 3";
    }

    private int RestMercenaryNoCom(){
        //대기 중인 첫 용병 번호, 없으면 0.
        for (int mer = 1; mer < 21; mer++) {
            // Mercenaries are numbered 1 to 20; state 0 means resting.
            if (merState[mer] == 0) return mer;
        }
        return 0;
    }

    private int RestMercenaryNumCom(){
        int restNum = 0;
        for (int mer = 1; mer < 21; mer++) {
            if (merState[mer] == 0) restNum++;
        }
        return restNum;
    }

    private int DunMercenaryNumCom(int dungeonNo){
        //던전 슬롯 3칸 중 용병이 배치된 칸 수.
        int merNum = 0;
        for (int slot = 0; slot < 3; slot++) {
            for (int mer = 1; mer < 21; mer++) {
                // A placed unit stores minus (dungeon * 3 + slot); dungeon 2 slot 1 is -7. The
                // break counts each slot at most once.
                if (merState[mer] == -(dungeonNo * 3 + slot)) {
                    merNum++;
                    break;
                }
            }
        }
        return merNum;
    }

    private int DisposeHeroNoCom(int dungeonNo, int slot){
        //배치된 히어로 번호, 용병이면 음수 번호, 비었으면 0.
        for (int hero = 2; hero < DC.heroKindNum; hero++) {
            // Heroes are checked before mercenaries, so a hero holding the slot wins; a mercenary
            // comes back negated.
            if (heroState[hero] == -(dungeonNo * 3 + slot)) return hero;
        }
        for (int mer = 1; mer < 21; mer++) {
            if (merState[mer] == -(dungeonNo * 3 + slot)) return -mer;
        }
        return 0;
    }
}

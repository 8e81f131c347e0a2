package com.privotix.growhero;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener
{
    /**
     * Reset to 0 when hero no 1 dies.
     */
    float backdist;             // 배경 롤링

    Handler appHandler;

    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;
    Database_Stage DS;

    CreatureData[] CD__mon;
    CreatureData[] CD__soul;


    // ----- Scene -----
    int[] scene;
    /**
     * Rises only when hero no 1 dies.
     */
    int deathNum;


    // ----- Dungeon / Stage -----
    int dunCurNo;
    int stageCurNo;
    int floorNo;
    int wpnCurNo;
    int[] powerupLv;
    int[] remainingMons;
    long chaosgateHp;
    long stageGenTimer;
    int bossGenNum;
    int bossIdx;


    // ----- Sound -----
    SoundPool battleSP;
    int popSoundNo;


    // ----- View -----
    ImageView weapon_Imgv;
    ImageView[] hero_Imgv;
    ProgressBar[] heroHp_Bar;

    ImageView markBoss_Imgv;
    ImageView[] soul_Imgv;
    FrameLayout[] soulLayout;
    ImageView[] mon_Imgv;
    FrameLayout[] monLayout;

    AnimationDrawable ani_Hero, ani_Weapon, ani_Soul, ani_Mon;



    // ----- Animation 영웅 관련 ----------------------------------------------------------------------
    private void HeroAni_Stand(CreatureData CD)
    {
        CD.animing = true;

        ani_Hero = new AnimationDrawable();
        ani_Hero.addFrame(SetImg(DC.heroWalkAniImg[CD.no][0]), 200);
        AniRepeatCount(ani_Hero, 0);
        AniStart(ani_Hero, hero_Imgv[CD.vIdx]);

        // Only hero no 1 has the weapon overlay, drawn from the current weapon wpnCurNo.
        if (CD.no == 1)
        {
            ani_Weapon = new AnimationDrawable();
            ani_Weapon.addFrame(SetImg(DI.wpnWalkAniImg[wpnCurNo][0]), 200);
            AniRepeatCount(ani_Weapon, 0);
            AniStart(ani_Weapon, weapon_Imgv);
        }
    }



    // ----- Animation 영혼 관련 ----------------------------------------------------------------------
    private void SoulAni_Walk(CreatureData CD)
    {
        CD.animing = true;

        ani_Soul = new AnimationDrawable();
        // Walk cycle 1, 2, 1, 0 at 150 ms each gives a 600 ms loop that ends on the standing frame
        // 0.
        ani_Soul.addFrame(SetImg(DC.soulWalkAniImg[CD.no][1]), 150);
        ani_Soul.addFrame(SetImg(DC.soulWalkAniImg[CD.no][2]), 150);
        ani_Soul.addFrame(SetImg(DC.soulWalkAniImg[CD.no][1]), 150);
        ani_Soul.addFrame(SetImg(DC.soulWalkAniImg[CD.no][0]), 150);

        AniRepeatCount(ani_Soul, 0);
        AniStart(ani_Soul, soul_Imgv[CD.vIdx]);
    }
    private void SoulAni_Atk(CreatureData CD)
    {
        CD.animing = true;

        ani_Soul = new AnimationDrawable();
        ani_Soul.addFrame(SetImg(DC.soulAtkAniImg[CD.no][0]), (DC.soulAtkHitSec[CD.no] * 20));
        // The first frame holds for soulAtkHitSec * 20 ms, then the middle frames share 150 ms,
        // then the last frame holds for 850 ms. With 6 images the 4 middle frames get 150 / 4 = 37
        // ms each. The division only runs when there is at least one middle frame.
        for(int i = 1; i < DC.soulAtkAniImg[CD.no].length -1; i++) ani_Soul.addFrame(SetImg(DC.soulAtkAniImg[CD.no][i]), (150 / (DC.soulAtkAniImg[CD.no].length-2)));
        ani_Soul.addFrame(SetImg(DC.soulAtkAniImg[CD.no][DC.soulAtkAniImg[CD.no].length -1]), 850);

        AniRepeatCount(ani_Soul, 0);
        AniStart(ani_Soul, soul_Imgv[CD.vIdx]);
    }
    private void SoulAni_Died(CreatureData CD)
    {
        // Restores alpha and scale so the death effect shows at full size.
        SetV_Alpha(soul_Imgv[CD.vIdx], 1.0f);
        SetI_Scale(soul_Imgv[CD.vIdx], 1.0f);

        CD.animing = true;

        ani_Soul = new AnimationDrawable();
        for(int i = 0; i < DB.skillEffAniImg[28].length; i++) ani_Soul.addFrame(SetImg(DB.skillEffAniImg[28][i]), DB.skillEffAniDur[28][i]);
        // A trailing empty frame leaves nothing visible when the effect finishes.
        ani_Soul.addFrame(SetImg(R.drawable.s2_empty), 200);

        AniRepeatCount(ani_Soul, 0);
        AniStart(ani_Soul, soul_Imgv[CD.vIdx]);

        SoulAni_Died_Delay(CD.vIdx);
    }
    private void SoulAni_Died_Delay(final int SA_idx)
    {
        // Waits 500 ms so the death effect can play before the slot is cleared.
        appHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Frees the soul slot before SoulNumSet so the recount leaves it out.
                CD__soul[SA_idx].no = 0;
                SoulNumSet();

                // ----- 하단 영혼정보 텍스트 갱신 -----
                if(scene[1] == 0 && scene[2] == 3) BottomSoulInfoTxtSet();
                SetV_Visible(soulLayout[SA_idx], CD__soul[SA_idx].no > 0);            // 영혼
                SetI_BmpNull(soul_Imgv[SA_idx]);
            }
        }, 500);
    }
    private void SoulAni_Stand(CreatureData CD)
    {
        CD.animing = true;

        ani_Soul = new AnimationDrawable();
        ani_Soul.addFrame(SetImg(DC.soulWalkAniImg[CD.no][0]), 200);

        AniRepeatCount(ani_Soul, 0);
        AniStart(ani_Soul, soul_Imgv[CD.vIdx]);
    }



    // ----- Animation 몬스터 관련 ----------------------------------------------------------------------
    private void MonAni_Walk(CreatureData CD)
    {
        CD.animing = true;

        ani_Mon = new AnimationDrawable();
        ani_Mon.addFrame(SetImg(DC.monWalkAniImg[CD.no][1]), 150);
        ani_Mon.addFrame(SetImg(DC.monWalkAniImg[CD.no][2]), 150);
        ani_Mon.addFrame(SetImg(DC.monWalkAniImg[CD.no][1]), 150);
        ani_Mon.addFrame(SetImg(DC.monWalkAniImg[CD.no][0]), 150);

        AniRepeatCount(ani_Mon, 0);
        AniStart(ani_Mon, mon_Imgv[CD.vIdx]);
    }
    private void MonAni_Atk(CreatureData CD)
    {
        CD.animing = true;

        ani_Mon = new AnimationDrawable();
        ani_Mon.addFrame(SetImg(DC.monAtkAniImg[CD.no][0]), (DC.monAtkHitSec[CD.no] * 20));
        // Same timing as the soul attack: monAtkHitSec * 20 ms, then 150 ms split over the middle
        // frames, then 850 ms.
        for(int i = 1; i < DC.monAtkAniImg[CD.no].length -1; i++) ani_Mon.addFrame(SetImg(DC.monAtkAniImg[CD.no][i]), (150 / (DC.monAtkAniImg[CD.no].length-2)));
        ani_Mon.addFrame(SetImg(DC.monAtkAniImg[CD.no][DC.monAtkAniImg[CD.no].length -1]), 850);

        AniRepeatCount(ani_Mon, 0);
        AniStart(ani_Mon, mon_Imgv[CD.vIdx]);
    }
    private void MonAni_Died(CreatureData CD, boolean BossOn)
    {
        // Effect 28 is the normal death effect, 41 the boss one.
        int effNo = 28;
        if(BossOn) effNo = 41;

        SetI_Scale(mon_Imgv[CD.vIdx], 1.0f);

        CD.animing = true;

        ani_Mon = new AnimationDrawable();
        for(int i = 0; i < DB.skillEffAniImg[effNo].length; i++) ani_Mon.addFrame(SetImg(DB.skillEffAniImg[effNo][i]), DB.skillEffAniDur[effNo][i]);
        ani_Mon.addFrame(SetImg(R.drawable.s2_empty), 200);

        AniRepeatCount(ani_Mon, 0);
        AniStart(ani_Mon, mon_Imgv[CD.vIdx]);

        MonAni_Died_Delay(CD.vIdx);
    }
    private void MonAni_Died_Delay(final int MA_idx)
    {
        appHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Clearing no frees the slot: Process_MonGen only refills slots whose no is 0.
                CD__mon[MA_idx].no= 0;
                // no was just set to 0, so this hides the layout.
                SetV_Visible(monLayout[MA_idx], CD__mon[MA_idx].no > 0);            // 몬스터
                SetI_BmpNull(mon_Imgv[MA_idx]);
            }
        }, 500);
    }
    private void MonAni_Stand(CreatureData CD)
    {
        CD.animing = true;

        ani_Mon = new AnimationDrawable();
        ani_Mon.addFrame(SetImg(DC.monWalkAniImg[CD.no][0]), 200);

        AniRepeatCount(ani_Mon, 0);
        AniStart(ani_Mon, mon_Imgv[CD.vIdx]);
    }



    // ----- Monster ---------------------------------------------------------------------------------------------------------------------------
    private void Process_MonGen()
    {
        for(int i= 0; i < 20; i++)
        {
            if(CD__mon[i].no == 0 && remainingMons[CD__mon[i].vIdx] > 0)        // 보유한 몬스터 마릿수가 남아있는 경우
            {
                if(StageOn() == false)  // 무한의 층수 모드일 경우
                {
                    // Two slots open per floor. With powerupLv[5] = 1, slots 0 and 1 need floor 1
                    // and slots 18 and 19 need floor 10. Each powerup level adds 10 floors.
                    if((CD__mon[i].vIdx / 2 + 1 + (powerupLv[5]-1) * 10) <= floorNo)     // 개방된 지역의 몬스터 출현
                    {
                        CD__mon[i].genTimer --;
                        if(CD__mon[i].genTimer <= 0) MonGen(CD__mon[i]);
                    }
                }
                else
                {
                    if(chaosgateHp > 0) // 무한의 층수 모드가 아닐 경우
                    {
                        // One timer is shared by all slots and rises once for each empty slot that
                        // still has a quota. More free slots therefore reach the summon time
                        // sooner, and a reset to 0 restarts the count for the later slots in the
                        // same pass.
                        stageGenTimer ++;   // 스테이지 리젠 타이머 증가
                        // Waves split the gate's max HP into quarters, each computed as max / 4
                        // first, so integer division applies. For a max of 1000, wave 1 is above
                        // 750, wave 2 above 500, wave 3 above 250, and wave 4 is the rest.
                        if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4 * 3)               // Wave 1
                        {
                            if(stageGenTimer >= DS.StageWave1SummonTime[dunCurNo][stageCurNo])
                            {
                                stageGenTimer =0;
                                MonGen(CD__mon[i]);
                            }
                        }
                        else if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4 * 2)      // Wave 2
                        {
                            if(stageGenTimer >= DS.StageWave2SummonTime[dunCurNo][stageCurNo])
                            {
                                stageGenTimer =0;
                                MonGen(CD__mon[i]);
                            }
                        }
                        else if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4)              // Wave 3
                        {
                            if(stageGenTimer >= DS.StageWave3SummonTime[dunCurNo][stageCurNo])
                            {
                                stageGenTimer =0;
                                MonGen(CD__mon[i]);
                            }
                        }
                        else                                                                                    // Wave 4
                        {
                            if(stageGenTimer >= DS.StageWave4SummonTime[dunCurNo][stageCurNo])
                            {
                                stageGenTimer =0;
                                MonGen(CD__mon[i]);
                            }
                        }
                    }
                }
            }
        }
    }
    private void MonGen(CreatureData CD)
    {
        CD.animing = false;

        CD.no = GenMonNoCom(CD.vIdx);

        // ----- 몬스터 능력치 산출 -----
        if(StageOn() == false) CD.floor = (CD.vIdx/2+1) + (powerupLv[5]-1) * 10;          // 난이도
        else CD.floor = 0;                                                                          // 난이도

        // preaction is copied after action is zeroed, so both start at 0.
        CD.genTimer = 0; CD.atkTimer = 0; CD.atkCurTimer = 0; CD.healTimer = 0; CD.knockback = 0; CD.action = 0; CD.preaction = CD.action;
        CD.dir = -1; CD.predir = 1; // 처음 리젠될때는 방향 고정
        // Spawn distance, e.g. slot 0 gives 0 + 480 + 140 = 620 and slot 1 gives 240 + 480 + 100 =
        // 820. Two slots are placed per 480-unit floor, and GapDist adds the powerup offset.
        if(StageOn() == false) CD.dist = CD.vIdx * 240 + 480 + (CD.vIdx % 2 == 0 ? 140 : 100) + GapDist();                      // 몬스터 Pos dist 위치 셋팅
        else CD.dist = 480 * (DS.StageFloor[dunCurNo][stageCurNo] +1) - 140;

        // The previous position starts equal to the spawn position.
        CD.predist = CD.dist;

        CD.elemental = DC.monElemental[CD.no];
        CD.v = DC.monVelocity[CD.no];
        // +2 defense per 10 floors, passed with limit 100, e.g. floor 25 gives 24 / 10 * 2 = 4. In
        // stage mode floor is 0, and Java truncates (−1) / 10 to 0, so there is no bonus.
        CD.def = MaxLmtCom(DC.monDefInit[CD.no] + (CD.floor-1) / 10 * 2, 100);
        CD.hit = DC.monHitInit[CD.no];
        // +200 dodge per 10 floors, passed with limit 10000.
        CD.dod = MaxLmtCom(DC.monDodInit[CD.no] + (CD.floor-1) / 10 * 200, 10000);      // 난이도
        CD.cri = DC.monCriInit[CD.no];
        CD.crd = DC.monCrdInit[CD.no];
        CD.crr = DC.monCrrInit[CD.no];

        CD.tgtIdx = -1; // 타겟 초기화

        CreatureXY(CD);      // 최종 X, Y 셋팅
        CreatureFullHp(CD); // 최대 Hp 셋팅
        CreatureShd(CD);

        // ----- 몬스터 위치 갱신 -----
        SetV_WHXY(mon_Imgv[CD.vIdx], Size_X((BossBigModeOn(CD.vIdx) ? 175.0f:144.0f)), Size_Y((BossBigModeOn(CD.vIdx) ? 100.0f:80.0f)), Coor_X((BossBigModeOn(CD.vIdx) ? 0:15.5f)), Coor_Y(((BossBigModeOn(CD.vIdx) ? 0:20.0f))));
        SetV_Alpha(monLayout[CD.vIdx], 1);
        // Needs CD.x and CD.y from CreatureXY above. The layout is shifted by (−15.5, −20), and
        // the normal-size image sits at (15.5, 20) inside it, which puts the image origin at x, y.
        SetV_XY(monLayout[CD.vIdx], Coor_X(CD.x - 15.5f), Coor_Y(CD.y - 20.0f));

        // ----- 몬스터 표시 -----
        SetV_Visible(monLayout[CD.vIdx], CD__mon[CD.vIdx].no > 0);
    }
    private int GenMonNoCom(int m_idx)
    {
        int itemD = RandomCom(1000, 1);     // 등장 몬스터 뽑기 값
        int genMonNo = 0, idxLmt = 0;
        int targetNo = 0;       //몬스터 출현 순번

        // Boss on a tenth floor in floor mode, only in slot 19 and only in dungeons above 1.
        // bossGenNum + 1 ties it to floors 10, 20, 30 and so on, and the increment below keeps
        // each tenth floor to one boss.
        if(StageOn() == false   // 스테이지 모드가 아닐 경우
                && m_idx == 19
                && (bossGenNum +1) * 10 == floorNo
                && dunCurNo > 1)
        {
            for(int i = 1; i < DC.monKindNum; i++) if(dunCurNo == DC.monDunNo[i] && DC.monGrade[i] == 3) idxLmt++;   // 3등급 보스 마릿수 계산

            // Picks the n-th grade-3 monster of this dungeon in table order; the loop below counts
            // itemD down to zero over the matching entries.
            itemD = itemD % idxLmt;

            // Resetting to zero matters: the grade-2 and grade-1 counts below add onto idxLmt, so
            // they must start from zero.
            idxLmt = 0;
            for(int i = 1; i < DC.monKindNum; i++)
            {
                if(dunCurNo == DC.monDunNo[i] && DC.monGrade[i] == 3)      // 3등급 보스 이면서 현재 던전일 경우
                {
                    if(itemD == 0)
                    {
                        bossGenNum++;
                        genMonNo = i;
                        bossIdx = m_idx;
                        SetV_Visible(markBoss_Imgv, true);
                        break;
                    }
                    itemD--;
                }
            }
        }
        else if(StageOn() == true && bossGenNum == 0 && DS.StageWave4BossMon[dunCurNo][stageCurNo] > 0 && chaosgateHp <= ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4)
        {
            genMonNo = DS.StageWave4BossMon[dunCurNo][stageCurNo];
            bossGenNum ++;
            bossIdx = m_idx;
            SetV_Visible(markBoss_Imgv, true);
        }

        if(genMonNo == 0)
        {
            // The roll is compared against 670 and 835. In stage mode, rolls above 835 take the
            // Sub1 monster and the rest above 670 take Sub2. Waves 2–4 fall back to the wave 1
            // entry when their own is 0.
            if(itemD > 670) // 2등급 보스 등장
            {
                if(StageOn() == false)  // 스테이지 모드가 아닐 경우
                {
                    for(int i = 1; i < DC.monKindNum; i++) if(dunCurNo == DC.monDunNo[i] && DC.monGrade[i] == 2) idxLmt++;   // 2등급 보스 마릿수 계산
                    if(idxLmt > 0)
                    {
                        itemD %= idxLmt;                         // 2등급 보스 마릿수에서 뽑기
                        for(int it = 1; it < DC.monKindNum; it++)
                        {
                            if(dunCurNo == DC.monDunNo[it] && DC.monGrade[it] == 2)
                            {
                                if(itemD == 0)
                                {
                                    targetNo = it;      // 목표 몬스터 순번 획득
                                    break;
                                }
                                itemD--;
                            }
                        }
                    }
                }
                else
                {
                    if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4 * 3)  // Wave 1
                    {
                        if(itemD > 835) targetNo = DS.StageWave1Sub1Mon[dunCurNo][stageCurNo];
                        else targetNo = DS.StageWave1Sub2Mon[dunCurNo][stageCurNo];
                    }
                    else if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4 * 2)  // Wave 2
                    {
                        if(itemD > 835) targetNo = DS.StageWave2Sub1Mon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1Sub1Mon[dunCurNo][stageCurNo] : DS.StageWave2Sub1Mon[dunCurNo][stageCurNo];
                        else targetNo = DS.StageWave2Sub2Mon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1Sub2Mon[dunCurNo][stageCurNo] : DS.StageWave2Sub2Mon[dunCurNo][stageCurNo];
                    }
                    else if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4)  // Wave 3
                    {
                        if(itemD > 835) targetNo = DS.StageWave3Sub1Mon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1Sub1Mon[dunCurNo][stageCurNo] : DS.StageWave3Sub1Mon[dunCurNo][stageCurNo];
                        else targetNo = DS.StageWave3Sub2Mon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1Sub2Mon[dunCurNo][stageCurNo] : DS.StageWave3Sub2Mon[dunCurNo][stageCurNo];
                    }
                    else  // Wave 4
                    {
                        if(itemD > 835) targetNo = DS.StageWave4Sub1Mon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1Sub1Mon[dunCurNo][stageCurNo] : DS.StageWave4Sub1Mon[dunCurNo][stageCurNo];
                        else targetNo = DS.StageWave4Sub2Mon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1Sub2Mon[dunCurNo][stageCurNo] : DS.StageWave4Sub2Mon[dunCurNo][stageCurNo];
                    }
                }

                // ----- 2등급 보스 생김새 결정 -----
                genMonNo = targetNo;
            }
        }

        if(genMonNo == 0)       // 일반 몬스터가 등장할 경우
        {
            if(StageOn() == false)  // 스테이지 모드가 아닐 경우
            {
                for(int i = 1; i < DC.monKindNum; i++) if(dunCurNo == DC.monDunNo[i] && DC.monGrade[i] == 1) idxLmt++;   // 일반 몬스터 마릿수 계산
                if(idxLmt > 0)
                {
                    itemD %= idxLmt;
                    for(int it = 1; it < DC.monKindNum; it++)
                    {
                        if(dunCurNo == DC.monDunNo[it] && DC.monGrade[it] == 1)
                        {
                            if(itemD == 0)
                            {
                                targetNo = it;      // 목표 몬스터 순번 획득
                                break;
                            }
                            itemD--;
                        }
                    }

                    genMonNo = targetNo;
                }
                else genMonNo = 4; // 해당 던전의 일반 몬스터가 없으면 4번 몬스터
            }
            else
            {
                if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4 * 3)  // Wave 1
                {
                    genMonNo = DS.StageWave1MainMon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1MainMon[dunCurNo][stageCurNo] : DS.StageWave1MainMon[dunCurNo][stageCurNo];
                }
                else if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4 * 2)  // Wave 2
                {
                    genMonNo = DS.StageWave2MainMon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1MainMon[dunCurNo][stageCurNo] : DS.StageWave2MainMon[dunCurNo][stageCurNo];
                }
                else if(chaosgateHp > ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4)  // Wave 3
                {
                    genMonNo = DS.StageWave3MainMon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1MainMon[dunCurNo][stageCurNo] : DS.StageWave3MainMon[dunCurNo][stageCurNo];
                }
                else
                {
                    genMonNo = DS.StageWave4MainMon[dunCurNo][stageCurNo] == 0 ?  DS.StageWave1MainMon[dunCurNo][stageCurNo] : DS.StageWave4MainMon[dunCurNo][stageCurNo];
                }
            }
        }

        return genMonNo;
    }
    private int GapDist()
    {
        // 몬스터 리젠 위치에 더해지는 거리
        return (powerupLv[5] -1) * 10 * 480;
    }
    private void HeroDied(CreatureData CD, boolean soundOn)
    {
        for(int i = 0; i < 20; i++)
        {
            // Monsters aimed at this hero drop their target so none keep attacking it.
            if(CD__mon[i].tgtIdx == CD.vIdx) CD__mon[i].tgtIdx = -1;     // 대상자가 죽으면
        }

        // ----- Info Normal -----
        SetV_Alpha(hero_Imgv[CD.vIdx], 0.5f);
        CD.hp = 0;

        CD.action = 0;
        CD.preaction = CD.action;
        CD.dir = -1;    // 죽었을때는 방향 고정
        // Stats return to this hero's base values from DC.
        CD.v = DC.heroVelocity[CD.no];
        CD.def = DC.heroDefInit[CD.no];
        CD.hit = DC.heroHitInit[CD.no];
        CD.dod = DC.heroDodInit[CD.no];
        CD.cri = DC.heroCriInit[CD.no];
        CD.crd = DC.heroCrdInit[CD.no];
        CD.crr = DC.heroCrrInit[CD.no];
        CD.tgtIdx = -1;

        // Removes the whole shield by adding its negative. It runs before the HP bar so the shield
        // flag passed there reflects the removal.
        ShieldAdd(CD, -CD.shield);
        SetHpBarCur(heroHp_Bar[CD.vIdx], BarCurCom(CD.maxHp, CD.hp), (CD.shield > 0));       // 영웅 Hp_bar 셋팅

        // ----- 사망시 애니메이션 재생 -----
        HeroEffAni(CD, 28);

        // ----- 효과음 재생 -----
        if(soundOn) SoundPlay(battleSP, popSoundNo, 1.0f);

        // ----- 사망시 통계 -----
        if (CD.no == 1)
        {
            SetV_Alpha(weapon_Imgv, 0.5f);

            // ----- 카드 슬롯 초기화 -----
            CardSlotClear();

            SkillAtkSet(0);
            HpTxtBarSet(0);

            backdist = 0;       // 배경 롤링 초기화

            deathNum ++;
        }
    }

}

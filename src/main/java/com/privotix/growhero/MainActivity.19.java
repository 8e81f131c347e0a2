package com.privotix.growhero;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    int scene[], categoryNo;
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;

    TextView menuScrollItem_Txtv[];
    ImageView bottomBtnMark_Imgv;

    FrameLayout heroLayout[], monLayout[], soulLayout[];
    ImageView hero_Imgv[], mon_Imgv[], soul_Imgv[];
    ImageView necro_Imgv, chaosgate_Imgv, weapon_Imgv;

    int orbToShards[];
    long rptQstCode[];
    long offlineTime, newHeroTime, newCardTime, newTicketTime, toShardsTime[], merGapTime[], merTime[];

    // data
    int soulTicket;
    long necroHp;

    //----- Cal Variable ------------
    float backdist;
    int necroAniTimer, necroWave, chaosgateWave;
    boolean dunDayMode;
    boolean hunting;

    //------ CreatureData Variable ----------
    CreatureData CD__hero[], CD__soul[], CD__mon[];

    // catch up on timers that ran while the game was closed
    private void Process_Offline(){
        if(offlineTime > 0L){
            // The floor of 20 keeps the timer above zero, so it stays active and is handled on a
            // later tick instead of being dropped.
            if(newHeroTime > 0L) newHeroTime = Math.max(newHeroTime - offlineTime*20L, 20L);
            if(newCardTime > 0L) newCardTime = Math.max(newCardTime - offlineTime*20L, 20L);

            if(newTicketTime > 0L){
                long elapsed = offlineTime*20L;
                int tickets = 0;
                // Each full 1800000 of elapsed time gives one ticket. For example, 4000000 gives 2
                // tickets and leaves 400000.
                if(elapsed >= 1800000L){
                    tickets = (int)(elapsed/1800000L);
                    elapsed %= 1800000L;
                }
                // At or past 20 tickets, only the whole periods are added and newTicketTime is
                // left unchanged.
                if(soulTicket + tickets >= 20){
                    TicketAdd(tickets);
                }
                else if(newTicketTime <= elapsed){
                    // One ticket is added for the partial period. The leftover elapsed time is
                    // carried into the next countdown: with a remainder of 400000 and
                    // newTicketTime 300000, the next countdown becomes 1700000.
                    newTicketTime = newTicketTime + 1800000L - elapsed;
                    TicketAdd(tickets + 1);
                }
                else newTicketTime -= elapsed;
            }

            // repeat quests
            int collectorLv = TotalSoulCollectorLvCom();
            boolean questReady = false;
            for(int q = 0; q < 4; q++){
                // A negative code is a countdown that is still running. Once it reaches 0 or
                // above, the quest is ready.
                if(collectorLv >= DB.rptQstReqLv[q] && rptQstCode[q] < 0L){
                    rptQstCode[q] = MaxLmtCom(rptQstCode[q] + offlineTime*20L, 0L);
                    if(rptQstCode[q] >= 0L){
                        QuestCodeSet(q);
                        if(scene[1] == 1 && scene[2] == 3 && categoryNo == 1){
                            // Each quest uses 6 menu items. Item q*6+1 holds the timer text and
                            // item q*6+5 holds the light effect.
                            QuestPaperSet(q);
                            PaperLightEffAni(q*6 + 5, 0);
                        }
                        questReady = true;
                    }
                    if(scene[1] == 1 && scene[2] == 3 && categoryNo == 1 && rptQstCode[q] < 0L){
                        SetT_Txt(menuScrollItem_Txtv[q*6 + 1], TimeOutput(-rptQstCode[q] + 1000L, 2));
                    }
                }
            }
            // Saved once after the loop, however many quests became ready.
            if(questReady) DataSave();

            // orbs turning into shards
            for(int s = 1; s < DI.soulKindNum; s++){
                if(orbToShards[s] > 0){
                    // This counter is not scaled by 20. For example, progress 30 plus offline 100
                    // with a max time of 50 finishes 2 orbs and leaves 30.
                    long done = (toShardsTime[s] + offlineTime) / DI.orbToShardMaxTime[s];
                    int converted;
                    // If every queued orb finished, the progress is reset instead of keeping the
                    // remainder.
                    if(done >= orbToShards[s]){
                        converted = orbToShards[s];
                        toShardsTime[s] = 0L;
                    }
                    else{
                        converted = (int)done;
                        toShardsTime[s] = (toShardsTime[s] + offlineTime) % DI.orbToShardMaxTime[s];
                    }
                    orbToShards[s] -= converted;
                    // Each converted orb gives 2 shards.
                    ShardAdd(s, converted*2, true);
                    if(scene[1] == 0 && scene[2] == 3 && categoryNo == 1){
                        BottomSoulsTxtUpdate_Btn(s);
                        BottomSoulsTxtUpdate_Bar(s);
                    }
                }
            }

            // mercenaries
            for(int d = 1; d < DB.dunKindNum; d++){
                if(merGapTime[d] > 0L){
                    // merGapTime is the rate per offline unit. Reaching merMaxTime ends the run,
                    // and a gap of 0 marks it as finished.
                    merTime[d] = MaxLmtCom(merTime[d] + offlineTime*merGapTime[d], DB.merMaxTime[d]);
                    if(merTime[d] >= DB.merMaxTime[d]){
                        merTime[d] = DB.merMaxTime[d];
                        merGapTime[d] = 0L;
                        MerSendBtnSet(d);
                        SetV_Visible(bottomBtnMark_Imgv, !StageOn());
                    }
                    MerSendRateSet(d);
                }
            }
            // Cleared so the catch-up runs only once per offline period.
            offlineTime = 0L;
        }
    }

    private void Process_AllCreature(){
        // Creatures only move while hunting, but the shake effects below keep running. Heroes are
        // processed even when their hp is 0 or below.
        if(hunting){
            for(int h = 0; h < 4; h++){
                if(CD__hero[h].no > 0) Process_Creature(CD__hero[h]);
            }
            for(int s = 0; s < 20; s++){
                if(CD__soul[s].no > 0 && CD__soul[s].hp > 0L) Process_Creature(CD__soul[s]);
            }
            for(int m = 0; m < 20; m++){
                if(CD__mon[m].no > 0 && CD__mon[m].hp > 0L) Process_Creature(CD__mon[m]);
            }
            Process_MonGen();
        }
        Process_Wave();

        if(necroAniTimer < 18){
            necroAniTimer++;
            // The timer stops at 18, so this die/stand choice happens only once until the timer is
            // reset.
            if(necroAniTimer == 18){
                if(StageOn() && necroHp <= 0L) NecroAni_Die();
                else NecroAni_Stand();
            }
        }
    }

    // shake effect for hit views
    private void Process_Wave(){
        if(necroWave > 0){
            necroWave--;
            // The x offset alternates +3 and -3 on each tick, then returns to the base position
            // when the counter runs out.
            if(necroWave <= 0) SetV_X(necro_Imgv, Coor_X(60.0f));
            else SetV_X(necro_Imgv, Coor_X(60 + (necroWave%2 == 0 ? 3 : -3)));
        }

        if(chaosgateWave > 0){
            chaosgateWave--;
            if(chaosgateWave <= 0) SetV_X(chaosgate_Imgv, Coor_X(30.0f));
            else SetV_X(chaosgate_Imgv, Coor_X(30 + (chaosgateWave%2 == 0 ? 3 : -3)));
        }

        for(int h = 0; h < 4; h++){
            // This is decremented on every tick and may go below 0. Any value of 0 or less snaps
            // the view back to its base position.
            CD__hero[h].wave--;
            if(CD__hero[h].wave <= 0){
                SetV_X(hero_Imgv[CD__hero[h].vIdx], Coor_X(0.0f));
                if(CD__hero[h].no == 1) SetV_X(weapon_Imgv, Coor_X(0.0f));
            }
            else{
                float shake = CD__hero[h].wave%2 == 0 ? 2.0f : -2.0f;
                SetV_X(hero_Imgv[CD__hero[h].vIdx], Coor_X(shake));
                if(CD__hero[h].no == 1) SetV_X(weapon_Imgv, Coor_X(shake));
            }
        }

        for(int s = 0; s < 20; s++){
            CD__soul[s].wave--;
            if(CD__soul[s].wave <= 0) SetV_X(soul_Imgv[CD__soul[s].vIdx], Coor_X(0.0f));
            else SetV_X(soul_Imgv[CD__soul[s].vIdx], Coor_X(CD__soul[s].wave%2 == 0 ? 2.0f : -2.0f));
        }

        for(int m = 0; m < 20; m++){
            CD__mon[m].wave--;
            ImageView view = mon_Imgv[CD__mon[m].vIdx];
            if(CD__mon[m].wave <= 0){
                // This 15.5 matches the offset subtracted when monster layouts are placed while
                // walking.
                float base = BossBigModeOn(CD__mon[m].vIdx) ? 0.0f : 15.5f;
                SetV_X(view, Coor_X(base));
            }
            else{
                float shake = CD__mon[m].wave%2 == 0 ? 2 : -2;
                float base = BossBigModeOn(CD__mon[m].vIdx) ? 0.0f : 15.5f;
                SetV_X(view, Coor_X(shake + base));
            }
        }
    }

    private void Process_Creature(CreatureData data){
        CreatureAction(data);
        CreatureAnimation(data);
    }

    // action: 0 = none, 1 = walk, 2 = attack
    private void CreatureAction(CreatureData data){
        if(data.action == 0) CreatureNone(data);
        else if(data.action == 1) CreatureWalk(data);
        else if(data.action == 2) CreatureAtk(data);
    }

    private void CreatureNone(CreatureData data){
        // A creature with no action starts walking with a fresh heal timer.
        data.action = 1;
        data.healTimer = 0;
    }

    // team: 0 = hero, -1 = soul, 1 = monster
    private void CreatureWalk(CreatureData data){
        float speed = WlkSpdCom(data);
        // The position before the move is kept in predist.
        data.predist = data.dist;
        data.dist += speed;
        if(BackdistOn(data)) backdist += speed;
        DistDirSet(data);
        CreatureXY(data);

        if(data.team <= 0){
            SetV_XY(data.team == 0 ? heroLayout[data.vIdx] : soulLayout[data.vIdx], Coor_X(data.x), Coor_Y(data.y));

            if((data.team == 0 && ChaosgateDetect(CD__hero[data.vIdx])) || (data.team == -1 && ChaosgateDetect(CD__soul[data.vIdx]))){
                data.dir = 1;
                data.action = 2;
                AtkTimeSet(data);
            }
            else{
                for(int m = 0; m < 20; m++){
                    if(EnemyDetect(data, CD__mon[m], DetectDistCom(data))){
                        if(data.team == 0){
                            // Only the first detected enemy becomes the target. A target that is
                            // already set is kept.
                            if(CD__hero[data.vIdx].tgtIdx == -1) CD__hero[data.vIdx].tgtIdx = CD__mon[m].vIdx;
                        }
                        else if(CD__soul[data.vIdx].tgtIdx == -1) CD__soul[data.vIdx].tgtIdx = CD__mon[m].vIdx;
                        data.action = 2;
                        AtkTimeSet(data);
                        if(BackdistOn(data)) backdist = 0.0f;
                        if(CD__mon[m].action == 1) CD__mon[m].dir = -data.dir;
                        if(data.team == 0 && data.no == 1) TargetToMon(m, true);
                        break;
                    }
                    if(EnemyOverlap(data, CD__mon[m])){
                        // The value of dist modulo 480 decides whether this creature or the
                        // monster is pushed back. Only monsters checked before a detection are
                        // tested for overlap.
                        if(data.dir == 1) KnockBackCom(data.dist % 480.0f > 240 ? data : CD__mon[m], -8);
                        else KnockBackCom(data.dist % 480.0f < 240 ? data : CD__mon[m], -8);
                    }
                }
            }

            // heal while walking
            if(data.action == 1 && data.hp > 0L){
                data.healTimer++;
                if(data.healTimer > (data.team == 0 ? DC.heroWalkHealTime[data.no] : DC.soulWalkHealTime[data.no])){
                    data.healTimer = 0;
                    int healRate;
                    if(data.team == 0) healRate = data.shield > 0L ? DC.heroWalkHeal[data.no] : DC.heroWalkHeal0Shd[data.no];
                    else healRate = data.shield > 0L ? DC.soulWalkHeal[data.no] : DC.soulWalkHeal0Shd[data.no];
                    // healRate is a percentage of maxHp. For example, maxHp 1000 at rate 5 heals
                    // 50.
                    HpAdd(data, data.maxHp*healRate/100L, false);
                }
            }
        }
        else if(data.team == 1){
            SetV_XY(monLayout[data.vIdx], Coor_X(data.x - 15.5f), Coor_Y(data.y - 20.0f));

            if(!NecroDetect(CD__mon[data.vIdx])){
                for(int h = 0; h < 4; h++){
                    if(EnemyDetect(data, CD__hero[h], DetectDistCom(data))){
                        if(CD__mon[data.vIdx].tgtIdx == -1) CD__mon[data.vIdx].tgtIdx = CD__hero[h].vIdx;
                        data.action = 2;
                        AtkTimeSet(data);
                        if(CD__hero[h].action == 1) CD__hero[h].dir = -data.dir;
                        break;
                    }
                }
                // Souls are checked only if no hero was found.
                if(data.action != 2){
                    for(int s = 0; s < 20; s++){
                        if(EnemyDetect(data, CD__soul[s], DetectDistCom(data))){
                            // soul targets are indexed after the heroes
                            if(CD__mon[data.vIdx].tgtIdx == -1) CD__mon[data.vIdx].tgtIdx = CD__soul[s].vIdx + 4;
                            data.action = 2;
                            AtkTimeSet(data);
                            if(CD__soul[s].action == 1) CD__soul[s].dir = -data.dir;
                            break;
                        }
                    }
                }
            }
            else{
                // When the necro is reached, the monster faces it and attacks.
                data.dir = -1;
                data.action = 2;
                AtkTimeSet(data);
            }

            // heal while walking
            if(data.action == 1 && data.hp > 0L && ++data.healTimer > DC.monWalkHealTime[data.no]){
                data.healTimer = 0;
                // Outside day mode and outside a stage, the rate is divided by 10 instead of 100.
                // For example, maxHp 1000 at rate 5 heals 500 instead of 50.
                HpAdd(data,
                        data.maxHp*(data.shield > 0L ? DC.monWalkHeal[data.no] : DC.monWalkHeal0Shd[data.no])
                        /(!dunDayMode && !StageOn() ? 10 : 100), false);
            }
        }
    }

}

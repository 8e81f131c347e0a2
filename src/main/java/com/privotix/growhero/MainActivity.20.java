package com.privotix.growhero;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    CreatureData CD__mon[];

    Database_Main DB;
    Database_Item DI;
    Database_Creature DC;
    Database_Stage DS;
    float backdist;

    long[] powerupEndTime;
    int[] powerupLv;
    int wpnCurNo;
    int floorNo, floorClearNo,dunCurNo,stageCurNo;
    int[] remainingMons,heroState;
    long necroHp,chaosgateHp,stageTimer;

    int bossIdx;
    ImageView markBoss_Imgv;

    int scene[];

    // Keeps a creature inside its walkable range and turns it around at the edges
    private void DistDirSet(CreatureData data) {
        // Every creature's lowest distance is 160, and a creature there faces up. A hero reaching
        // it in state 2 is fired and the counters are refreshed. A hero in state 3 with zero hp is
        // revived here.
        if (data.dist < 160.0F) {
            data.dist = 160.0F;
            data.dir = 1;
            if (data.team == 0) {
                if (heroState[data.no] == 2) {
                    HeroFire(data);
                    SummonEffAni();
                    QstGudScoreSet(22, 1, true);
                    ActiveHeroNumSet();
                    if (scene[1] == 0 && scene[2] == 2) {
                        BottomHeroInfoTxtSet();
                    }
                } else if (heroState[data.no] == 3 && data.hp == 0L) {
                    HeroRevive(data);
                }
            }
        } else {
            // Monsters stop at 180, above the 160 floor, so they stay inside NecroDetect's dist <=
            // 180 range.
            if (data.team == 1 && data.dist < 180.0F) {
                data.dist = 180.0F;
                data.dir = 1;
                return;
            }
            // Top bound example: floorNo 2 gives 3*480-60 = 1380. At that bound, hero no 1 calls
            // ElevatorAutoUpgrade instead of being clamped, but only when remainingMons[18] and
            // [19] are both zero.
            if (data.dist > (floorNo + 1) * 480 - 60) {
                if (data.team == 0 && data.no == 1 && remainingMons[18] + remainingMons[19] == 0) {
                    ElevatorAutoUpgrade();
                    return;
                }
                data.dist = (floorNo + 1) * 480 - 60;
                data.dir = -1;
            } else {
                // In a stage the chaos gate blocks heroes and souls until it is destroyed
                if (StageOn() && data.team <= 0
                        && data.dist > DS.StageFloor[dunCurNo][stageCurNo] * 480 + 280 && chaosgateHp > 0L) {
                    // Heroes and souls are held at exactly the gate line, StageFloor*480+280
                    // (StageFloor 3 gives 1720). ChaosgateDetect uses the same threshold, so a
                    // held creature counts as touching the gate.
                    data.dist = DS.StageFloor[dunCurNo][stageCurNo] * 480 + 280;
                    return;
                }
                // Creatures turn within each floor at floor*480+60 and +420. Dead creatures skip
                // the lower turn and keep walking down. While BackdistOn holds, hero no 1 keeps
                // moving down.
                if (data.dir == -1 && data.dist < data.floor * 480 + 60 && data.hp > 0L) {
                    if (!BackdistOn(data)) {
                        data.dir = 1;
                    }
                    return;
                }
                if (data.dir == 1 && data.dist > data.floor * 480 + 420) {
                    data.dir = -1;
                    return;
                }
                // Outside a stage monsters patrol around their own slot
                if (!StageOn() && data.team == 1 && data.dir == -1
                        && data.dist < data.vIdx * 240 + 480 + (data.vIdx % 2 == 0 ? 0 : 40) + GapDist()) {
                    data.dir = 1;
                    return;
                }
                if (!StageOn() && data.team == 1 && data.dir == 1
                        && data.dist > data.vIdx * 240 + 480 + 200 + GapDist()) {
                    data.dir = -1;
                    return;
                }
                // With powerup 5 at level 2 or more the gap above the first floor is skipped
                if (powerupLv[5] >= 2 && data.dir == 1 && data.dist >= 480.0F && data.dist < GapDist() + 480) {
                    data.dist = GapDist() + 480;
                    return;
                }
                if (powerupLv[5] >= 2 && data.dir == -1 && data.dist >= 480.0F && data.dist < GapDist() + 480) {
                    data.dist = 479;
                }
            }
        }
    }

    private boolean BackdistOn(CreatureData data) {
        return data.team == 0 && data.no == 1 && data.dir == -1 && backdist > 0.0F;
    }

    // Signed walking speed including speed powerup, knockback and fast-walk multipliers
    private float WlkSpdCom(CreatureData data) {
        float powerupSpd;
        if (powerupEndTime[2] > 0L) {
            // Speed bonus is v*(init+level-1)/100. For example, v 2, init 10 and level 3 give
            // 0.24.
            powerupSpd = data.v * (DB.powerUpValueInit[2] + powerupLv[2] - 1L) / 100.0F;
        } else {
            powerupSpd = 0.0F;
        }
        if (data.knockback != 0.0F) {
            // The knockback step is passed with the opposite sign, so it works toward zero.
            KnockBackCom(data, data.knockback > 0.0F ? -0.2F : 0.2F);
        }
        int multiplier;
        if (data.team == 0) {
            // Dead heroes walk back four times as fast. Heroes and souls move at double speed on
            // cleared floors outside stages.
            if (data.hp == 0L) {
                multiplier = 4;
            } else if (FloorCom(data.dist) <= floorClearNo && FloorCom(data.dist) > 0 && !StageOn()) {
                multiplier = 2;
            } else {
                multiplier = 1;
            }
            // Knockback is added before the direction sign, so it scales with dir like speed.
            return (data.v * multiplier + powerupSpd + data.knockback) * data.dir;
        } else if (data.team == -1) {
            if (FloorCom(data.dist) <= floorClearNo && FloorCom(data.dist) > 0 && !StageOn()) {
                multiplier = 2;
            } else {
                multiplier = 1;
            }
            return (data.v * multiplier + powerupSpd + data.knockback) * data.dir;
        } else {
            // Any team other than 0 and -1 ignores the speed powerup. In a stage, these creatures
            // double their speed once stageTimer reaches 0.
            if (StageOn() && stageTimer == 0L) {
                multiplier = 2;
            } else {
                multiplier = 1;
            }
            return (data.v * multiplier + data.knockback) * data.dir;
        }
    }

    // Converts walked distance into screen coordinates; floors alternate direction
    private void CreatureXY(CreatureData data) {
        // Even floors run left to right and odd floors are mirrored, giving a zigzag path.
        if (FloorCom(data.dist) % 2 == 0) {
            data.x = FRI(data.dist, 480) - 72.0F;
        } else {
            data.x = 480.0F - FRI(data.dist, 480) - 72.0F;
        }
        int laneOffset;
        if (data.dist >= 480.0F) {
            // Heroes and souls spread over four lanes by vIdx: 9, 7, 5, 3. Monsters use lane 3.
            laneOffset = data.team <= 0 ? 9 - data.vIdx % 4 * 2 : 3;
        } else {
            laneOffset = 0;
        }
        int powerupOffset;
        if (powerupLv[5] >= 2 && data.dist >= 480.0F) {
            powerupOffset = 120;
        } else {
            powerupOffset = 0;
        }
        int floor = FloorCom(data.dist);
        int floorShift = 0;
        if (data.dist >= 480.0F) {
            floorShift = (powerupLv[5] - 1) * 10;
        }
        data.y = 320 + laneOffset + powerupOffset + (floor - floorShift) * 160;
        if (data.team == 1 && data.vIdx == bossIdx && markBoss_Imgv != null) {
            // The boss marker is placed from CD__mon[bossIdx], so a monster's vIdx must index
            // CD__mon.
            SetV_XY(markBoss_Imgv, Coor_X(CD__mon[bossIdx].x + 37.0F), Coor_Y(CD__mon[bossIdx].y + 85.0F));
        }
    }

    private float DetectDistCom(CreatureData data) {
        if (data.team == 0) {
            // Hero no 1 uses the current weapon's reach. The detect range is reach minus gap, so
            // it is shorter than the attack reach.
            return data.no == 1 ? DI.wpnReach[wpnCurNo] - DI.wpnDetectGap[wpnCurNo]
                    : DC.heroReach[data.no] - DC.heroDetectGap[data.no];
        }
        if (data.team == -1) {
            return DC.soulReach[data.no] - DC.soulDetectGap[data.no];
        }
        if (data.team == 1) {
            return DC.monReach[data.no] - DC.monDetectGap[data.no];
        }
        // Teams other than 0, -1 and 1 get zero detect distance.
        return 0.0F;
    }

    // True when the target is ahead of the creature on the same floor within detectDist
    private boolean EnemyDetect(CreatureData data, CreatureData target, float detectDist) {
        if (data.hp > 0L && target.hp > 0L && FloorCom(data.dist) == FloorCom(target.dist)) {
            if (data.dir == 1) {
                if (data.team == 0) {
                    // Hero and soul branches size the target with monBodyX. Example: dist 500,
                    // body 40, detectDist 60, target body 30 at 590 gives 580 >= 575, so it is
                    // detected.
                    return data.dist < target.dist - DC.monBodyX[target.no] / 2.0F
                            && data.dist + DC.heroBodyX[data.no] / 2.0F + detectDist >= target.dist - DC.monBodyX[target.no] / 2.0F;
                }
                if (data.team == -1) {
                    return data.dist < target.dist - DC.monBodyX[target.no] / 2.0F
                            && data.dist + DC.soulBodyX[data.no] / 2.0F + detectDist >= target.dist - DC.monBodyX[target.no] / 2.0F;
                }
                float targetHalf = (target.team == 0 ? DC.heroBodyX[target.no] : DC.soulBodyX[target.no]) / 2.0F;
                return data.dist < target.dist - targetHalf
                        && data.dist + DC.monBodyX[data.no] / 2.0F + detectDist >= target.dist - targetHalf;
            }
            if (data.dir == -1) {
                if (data.team == 0) {
                    return data.dist > target.dist + DC.monBodyX[target.no] / 2.0F
                            && data.dist - DC.heroBodyX[data.no] / 2.0F - detectDist <= target.dist + DC.monBodyX[target.no] / 2.0F;
                }
                if (data.team == -1) {
                    return data.dist > target.dist + DC.monBodyX[target.no] / 2.0F
                            && data.dist - DC.soulBodyX[data.no] / 2.0F - detectDist <= target.dist + DC.monBodyX[target.no] / 2.0F;
                }
                float targetHalf = (target.team == 0 ? DC.heroBodyX[target.no] : DC.soulBodyX[target.no]) / 2.0F;
                return data.dist > target.dist + targetHalf
                        && data.dist - DC.monBodyX[data.no] / 2.0F - detectDist <= target.dist + targetHalf;
            }
        }
        return false;
    }

    // True when both are alive, within 20 of each other and near a floor edge
    private boolean EnemyOverlap(CreatureData data, CreatureData target) {
        if (data.hp > 0L && target.hp > 0L && data.dist + 20.0F > target.dist && data.dist - 20.0F < target.dist) {
            // No floor check here. Only positions within 40 of a floor end count, which are the
            // turning zones.
            return data.dist % 480.0F < 40.0F || data.dist % 480.0F > 440.0F;
        }
        return false;
    }

    private boolean NecroDetect(CreatureData data) {
        return StageOn() && data.hp > 0L && data.dist <= 180.0F && necroHp > 0L;
    }

    private boolean ChaosgateDetect(CreatureData data) {
        return StageOn() && data.hp > 0L
                && data.dist >= DS.StageFloor[dunCurNo][stageCurNo] * 480 + 280 && chaosgateHp > 0L;
    }

    // True when the target is ahead of the creature on the same floor within its attack reach
    private boolean EnemyReach(CreatureData data, CreatureData target) {
        if (data.hp > 0L && target.hp > 0L && FloorCom(data.dist) == FloorCom(target.dist)) {
            if (data.dir == 1) {
                if (data.team == 0) {
                    return data.dist < target.dist - DC.monBodyX[target.no] / 2.0F && data.dist
                            + DC.heroBodyX[data.no] / 2.0F
                            + (data.no == 1 ? DI.wpnReach[wpnCurNo] : DC.heroReach[data.no])
                            >= target.dist - DC.monBodyX[target.no] / 2.0F;
                }
                if (data.team == -1) {
                    return data.dist < target.dist - DC.monBodyX[target.no] / 2.0F && data.dist
                            + DC.soulBodyX[data.no] / 2.0F + DC.soulReach[data.no]
                            >= target.dist - DC.monBodyX[target.no] / 2.0F;
                }
                float targetHalf = (target.team == 0 ? DC.heroBodyX[target.no] : DC.soulBodyX[target.no]) / 2.0F;
                return data.dist < target.dist - targetHalf
                        && data.dist + DC.monBodyX[data.no] / 2.0F + DC.monReach[data.no] >= target.dist - targetHalf;
            }
            if (data.dir == -1) {
                if (data.team == 0) {
                    return data.dist > target.dist + DC.monBodyX[target.no] / 2.0F && data.dist
                            - DC.heroBodyX[data.no] / 2.0F
                            - (data.no == 1 ? DI.wpnReach[wpnCurNo] : DC.heroReach[data.no])
                            <= target.dist + DC.monBodyX[target.no] / 2.0F;
                }
                if (data.team == -1) {
                    return data.dist > target.dist + DC.monBodyX[target.no] / 2.0F && data.dist
                            - DC.soulBodyX[data.no] / 2.0F - DC.soulReach[data.no]
                            <= target.dist + DC.monBodyX[target.no] / 2.0F;
                }
                float targetHalf = (target.team == 0 ? DC.heroBodyX[target.no] : DC.soulBodyX[target.no]) / 2.0F;
                return data.dist > target.dist + targetHalf
                        && data.dist - DC.monBodyX[data.no] / 2.0F - DC.monReach[data.no] <= target.dist + targetHalf;
            }
        }
        return false;
    }
}

package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    SoundPool battleSP;
    int gateHitSoundNo, necroTiredSoundNo, necroWave;
    int[] atkSoundNo;
    CreatureData[]  CD__hero, CD__soul, CD__mon;
    Database_Main   DB;
    Database_Creature   DC;
    FrameLayout[]   heroLayout, soulLayout, monLayout;
    ImageView   necroDefEff_Imgv;
    ScrollView  dungeon_Scroll;
    TextView    necroHp_Txtv;
    boolean hitSndOn;
    int     soulMp;
    long    necroHp,
            stageTimer;

    // 크리처 공격 처리
    // 팀: 0 영웅, -1 망령, 1 몬스터 / 동작: 0 정지, 1 이동, 2 공격
    private void CreatureAtk( CreatureData vcd ) {

        // The timer counts down one per call, so it is measured in ticks. While it is positive the
        // creature is mid-attack. Once it reaches zero or below, a new target search runs.
        vcd.atkCurTimer --;

        if( vcd.atkCurTimer <= 0 ) {

            if( vcd.team <= 0 ) { // 영웅, 망령이 공격 대기
                if( vcd.team == 0 ) HeroAni_Stand(vcd); // 영웅은 동작 멈춤
                else if( vcd.team == -1 ) SoulAni_Stand(vcd); // 망령은 동작 멈춤
                vcd.preaction = 0; // 이전 동작 정보 기록

                // 영웅, 망령이 카오스게이트를 만나면
                if( (vcd.team == 0 && ChaosgateDetect(CD__hero[vcd.vIdx])) ||
                        (vcd.team == -1 && ChaosgateDetect(CD__soul[vcd.vIdx])) ) {
                    vcd.dir = 1; // 우측으로 전환
                    vcd.action = 2; // 공격 동작
                    AtkTimeSet(vcd);
                }
                // 적을 탐색
                else for( int e=0; e<20; e++ ) {

                    // 상대를 탐지 못하면 skip
                    if( !EnemyDetect(vcd, CD__mon[e], DetectDistCom(vcd)) ) {
                        // 상대방과 겹쳐 있을 경우
                        if( EnemyOverlap(vcd, CD__mon[e]) ) {
                            // 방향과 위치에 따라 한쪽을 밀어낸다
                            if( vcd.dir == 1 ) {
                                // Facing right, a creature whose dist mod 480 is over 240 is
                                // pushed itself; otherwise the monster is pushed. For example,
                                // dist 700 gives 220, so the monster is pushed.
                                CreatureData kVcd = vcd.dist%480f > 240 ? vcd : CD__mon[e];
                                KnockBackCom(kVcd, -8);
                            }
                            else {
                                // Facing left, the rule flips: the creature is pushed only when
                                // dist mod 480 is under 240.
                                CreatureData kVcd = vcd.dist%480f < 240 ? vcd : CD__mon[e];
                                KnockBackCom(kVcd, -8);
                            }
                        }
                        continue; // 다음 적으로
                    }

                    if( vcd.team == 0 ) {
                        // A target already held is kept; the first detected monster is stored only
                        // when tgtIdx is -1.
                        if( CD__hero[vcd.vIdx].tgtIdx == -1 ) CD__hero[vcd.vIdx].tgtIdx = CD__mon[e].vIdx;
                    }
                    else {
                        if( CD__soul[vcd.vIdx].tgtIdx == -1 ) CD__soul[vcd.vIdx].tgtIdx = CD__mon[e].vIdx;
                    }
                    AtkTimeSet(vcd); // 적 발견, 공격 준비
                    break;
                } // for문 탐색 종료
            }

            else if( vcd.team == 1 ) { // 몬스터가 공격 대기
                MonAni_Stand(vcd); // 동작 멈춤
                vcd.preaction = 0; // 이전 동작 정보 기록

                // 파워 울트라 네크로맨서를 만나지 않으면
                if( !NecroDetect(CD__mon[vcd.vIdx]) ) {

                    // 4명의 영웅들을 탐색
                    for( int e=0; e<4; e++ ) {
                        // 상대를 탐지 못하면 skip
                        if( !EnemyDetect(vcd, CD__hero[e], DetectDistCom(vcd)) ) continue; // 다음 적으로

                        if( CD__mon[vcd.vIdx].tgtIdx == -1 ) CD__mon[vcd.vIdx].tgtIdx = CD__hero[e].vIdx;
                        AtkTimeSet(vcd); // 적 발견, 공격 준비
                        break;
                    } // for문 탐색 종료

                    // 망령들을 탐색
                    if( vcd.action != 2 ) // 영웅을 찾지 못했을 때만
                    for( int e=0; e<20; e++ ) {
                        // 상대를 탐지 못하면 skip
                        if( !EnemyDetect(vcd, CD__soul[e], DetectDistCom(vcd)) ) continue; // 다음 적으로

                        // Soul targets are stored as 4 plus their index, because heroes take 0–3
                        // in the same index space. For example, soul 2 is stored as 6.
                        if( CD__mon[vcd.vIdx].tgtIdx == -1 ) CD__mon[vcd.vIdx].tgtIdx = 4+CD__soul[e].vIdx;
                        AtkTimeSet(vcd); // 적 발견, 공격 준비
                        break;
                    } // for문 탐색 종료
                }
                // 파워 울트라 네크로맨서를 만나면
                else {
                    vcd.dir = -1; // 좌측으로 전환
                    vcd.action = 2; // 공격 동작 재개
                    AtkTimeSet(vcd);
                }
            }

            // 공속 타이머가 끝나면 동작 재개, atkTimer값 초기화
            if( vcd.atkCurTimer <= 0 ) {
                vcd.atkTimer = 0;
                vcd.atkCurTimer = 0;
                if( vcd.team == 0 ) vcd.v = DC.heroVelocity[vcd.no];
                else if( vcd.team == -1 ) vcd.v = DC.soulVelocity[vcd.no];
                else if( vcd.team == 1 ) vcd.v = DC.monVelocity[vcd.no];
                vcd.action = 1; // 이동 동작 재개
                vcd.tgtIdx = -1;
                vcd.healTimer = 0;
            }
        }
        else {
            // 남은 시간, 전체 시간, 타격 시점
            int togo_Time = vcd.atkCurTimer, from_Time = vcd.atkTimer,
                hitTime = vcd.team == 0 ? DC.heroAtkHitSec[vcd.no] : vcd.team == -1 ? DC.soulAtkHitSec[vcd.no] : DC.monAtkHitSec[vcd.no];
            // 타격 시점이 되면
            if( togo_Time == from_Time-hitTime ) {
                if( vcd.team <= 0 ) { // 영웅과 망령 공격
                    // 공격이 맞는 타이밍으로 사운드 출력
                    if( vcd.team == 0 ) {
                        SoundPlay(battleSP, atkSoundNo[DC.heroAtkSndNo[vcd.no]], 0.5f);
                        hitSndOn = true;
                    }
                    // 모든 몬스터와
                    for( int e=0; e<20; e++ ) {
                        // 타격 범위에 있다면
                        if( EnemyReach(vcd, CD__mon[e]) ) AtkToMon(vcd, e); // 공격 판정
                    }

                    // 영웅, 망령이 카오스게이트를 만나면
                    if( vcd.team == 0 && ChaosgateDetect(CD__hero[vcd.vIdx]) ) AtkToChaosgate(CD__hero[vcd.vIdx]);
                    else if( vcd.team == -1 && ChaosgateDetect(CD__soul[vcd.vIdx]) ) AtkToChaosgate(CD__soul[vcd.vIdx]);
                }
                else if( vcd.team == 1 ) { // 몬스터 공격
                    // 4명의 영웅들을 탐색
                    for( int e=0; e<4; e++ ) {

                        // 타격 범위에 있다면
                        if( EnemyReach(vcd, CD__hero[e]) ) AtkToHero(vcd, e); // 공격 판정
                    }
                    // 망령들을 탐색
                    for( int e=0; e<20; e++ ) {

                        // 타격 범위에 있다면
                        if( EnemyReach(vcd, CD__soul[e]) ) AtkToSoul(vcd, e); // 공격 판정
                    }
                    // 파워 울트라 네크로맨서를 만나면
                    if( NecroDetect(CD__mon[vcd.vIdx]) ) AtkToNecro(CD__mon[vcd.vIdx]);
                }
            }
        }

        // 각 넉백 처리
        if( vcd.team == 0 && CD__hero[vcd.vIdx].knockback < 0 ) {
            KnockBackCom(CD__hero[vcd.vIdx], (CD__hero[vcd.vIdx].knockback > 0 ? -0.2f : 0.2f) );
            CD__hero[vcd.vIdx].predist = CD__hero[vcd.vIdx].dist;
            CD__hero[vcd.vIdx].dist += CD__hero[vcd.vIdx].knockback * CD__hero[vcd.vIdx].dir;
            DistDirSet(CD__hero[vcd.vIdx]);
            CreatureXY(CD__hero[vcd.vIdx]);
            SetV_XY(heroLayout[vcd.vIdx], Coor_X(vcd.x), Coor_Y(vcd.y));
        }
        else if( vcd.team == -1 && CD__soul[vcd.vIdx].knockback < 0 ) {
            KnockBackCom(CD__soul[vcd.vIdx], (CD__soul[vcd.vIdx].knockback > 0 ? -0.2f : 0.2f) );
            CD__soul[vcd.vIdx].predist = CD__soul[vcd.vIdx].dist;
            CD__soul[vcd.vIdx].dist += CD__soul[vcd.vIdx].knockback * CD__soul[vcd.vIdx].dir;
            DistDirSet(CD__soul[vcd.vIdx]);
            CreatureXY(CD__soul[vcd.vIdx]);
            SetV_XY(soulLayout[vcd.vIdx], Coor_X(vcd.x), Coor_Y(vcd.y));
        }
        else if( vcd.team == 1 && CD__mon[vcd.vIdx].knockback < 0 ) {
            KnockBackCom(CD__mon[vcd.vIdx], (CD__mon[vcd.vIdx].knockback > 0 ? -0.2f : 0.2f) );
            CD__mon[vcd.vIdx].predist = CD__mon[vcd.vIdx].dist;
            CD__mon[vcd.vIdx].dist += CD__mon[vcd.vIdx].knockback * CD__mon[vcd.vIdx].dir;
            DistDirSet(CD__mon[vcd.vIdx]);
            CreatureXY(CD__mon[vcd.vIdx]);
            // Monster sprites are drawn offset by -15.5 on x and -20 on y from their position,
            // unlike heroes and souls.
            SetV_XY(monLayout[vcd.vIdx], Coor_X(vcd.x-15.5f), Coor_Y(vcd.y-20));
        }
    }

    // 네크로맨서 공격 판정
    private void AtkToNecro( CreatureData vcd ) {
        SoundPlay(battleSP, gateHitSoundNo, 0.25f); // 네크로맨서 피격 사운드
        // Damage is multiplied by 10 while StageOn() holds and stageTimer is exactly 0.
        long dmg = AtkCom(vcd) * (StageOn() && stageTimer == 0L ? 10 : 1); // 데미지 계산

        // 파워 네크로멘서의 잔여 체력 분기 확인
        if( necroHp>NecroMaxHpCom()/4L*3L && necroHp-dmg<=NecroMaxHpCom()/4L*3L ) { // 75% 되는 순간부터
            // MP is refilled to the maximum, and the alarm shows exactly the amount added.
            AlarmTxtOn_Mp("+" + (MaxMpCom()-soulMp) );
            MpAdd(MaxMpCom()-soulMp);
            SetT_Color(necroHp_Txtv, RGBHex("#7570ff")); // HP 수치 색 변경
            NecroAni_Revive(); // 네크로맨서 잠깨는 애니메이션
            NecroFireAni(false);
            // 주변 몬스터 넉백 및 공격
            for( int m=0; m<20; m++ ) {
                // Only living monsters within dist 240 are knocked back and damaged.
                if( CD__mon[m].hp>0 && CD__mon[m].dist<240 ) {

                    KnockBackCom(CD__mon[m], -8);
                    AtkToMonFromNecro(CD__mon[m], 5); // 넉백 공격 처리
                }
            }
        }
        else if( necroHp>NecroMaxHpCom()/4L*2L && necroHp-dmg<=NecroMaxHpCom()/4L*2L ) { // 50% 되는 순간부터
            AlarmTxtOn_Mp("+" + (MaxMpCom()-soulMp) );
            MpAdd(MaxMpCom()-soulMp);
            SetT_Color(necroHp_Txtv, RGBHex("#c23dff"));
            NecroAni_Revive(); // 네크로맨서 잠깨는 애니메이션
            NecroFireAni(false);
            // 주변 몬스터 넉백 및 공격
            for( int m=0; m<20; m++ ) {
                if( CD__mon[m].hp>0 && CD__mon[m].dist<240 ) {

                    KnockBackCom(CD__mon[m], -8);
                    AtkToMonFromNecro(CD__mon[m], 5); // 넉백 공격 처리
                }
            }
        }
        else if( necroHp>NecroMaxHpCom()/4L && necroHp-dmg<=NecroMaxHpCom()/4L ) { // 25% 되는 순간부터
            AlarmTxtOn_Mp("+" + (MaxMpCom()-soulMp) );
            MpAdd(MaxMpCom()-soulMp);
            SetT_Color(necroHp_Txtv, RGBHex("#ff2945")); // HP 수치 색 변경
            NecroAni_Revive(); // 네크로맨서 잠깨는 애니메이션
            // Only the 25% threshold passes true to NecroFireAni, and its knockback attack uses 10
            // instead of 5.
            NecroFireAni(true);
            // 주변 몬스터 넉백 및 공격
            for( int m=0; m<20; m++ ) {
                if( CD__mon[m].hp>0 && CD__mon[m].dist<240 ) {

                    KnockBackCom(CD__mon[m], -8);
                    AtkToMonFromNecro(CD__mon[m], 10); // 넉백 공격 처리
                }
            }
        }

        // The attacking monster is pushed back only if it is not already in knockback.
        if( vcd.knockback == 0 ) KnockBackCom(vcd, -4);
        // Tested before subtraction, so the defeat sequence runs only on the hit that takes hp
        // from positive to zero or below, never on later hits.
        if( necroHp>0 && necroHp-dmg<=0 ) {
            AllMenuClose(); // 메뉴 모두 닫기
            dungeon_Scroll.setSmoothScrollingEnabled(true); // 애니메이션으로 스크롤
            dungeon_Scroll.fullScroll(View.FOCUS_UP); // 맨 위까지 스크롤
            NecroAni_Die(); // 네크로맨서 쓰러지는 애니메이션
            CenterTextSet(SetStr(R.string.lostpower), 20);
            SetV_Visible(necroDefEff_Imgv, false); // 이펙트 삭제
            SoundPlay(battleSP, necroTiredSoundNo, 0.25f);
        }
        necroWave = 10; // 타격 효과 표출
        // HP is clamped at 0 so the display never shows a negative value.
        if( (necroHp-= dmg) <= 0 ) necroHp = 0;
        SetT_Txt(necroHp_Txtv, ValueCommaOutput(necroHp) +"/"+ ValueCommaOutput(NecroMaxHpCom()) ); // 체력 바 수치 변경
    }

}

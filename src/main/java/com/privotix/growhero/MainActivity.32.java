package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Item DI;

    SoundPool jingleSP;
    int failSoundNo, sucSoundNo;
    int wpnCurNo, neckCurInvenNo;
    int[] wpnLv, wpnExtra, armLv, socoLv;
    int[] soulPotLv, ringCurInvenNo;
    int[] libWpn, libArm, libSoCo, tryStats, sucStats;
    int[] libNeck, libRing;
    int[] selectNo, accInven;
    int[] scene;

    private void MakeResult() {
        if (scene[1] == 1) {         // 강화 진입
            if (scene[2] == 11) {   // 진행중
                // 제작 결과
                SmithAni_Stand();
                if (categoryNo == 0) {        // 강화 결과 - 무기
                    if (WpnMatReady(selectNo[0])) {
                        // Materials are spent before the roll, so they are consumed on failure
                        // too.
                        WpnMatSpend();
                        // Success means the roll is at most the rate. If the roll runs from 1 to
                        // 100, a rate of 70 passes on 70 of the 100 values.
                        int temp = RandomCom(100, 1);
                        int rate = WpnSucRateCom(selectNo[0]);          // 성공률
                        // Attempts are counted only for the five rates 80, 75, 70, 65 and 60, in
                        // slots 0 to 4. Any other rate goes uncounted here and in sucStats.
                        if (rate == 80)
                            tryStats[0]++;
                        else if (rate == 75)
                            tryStats[1]++;
                        else if (rate == 70)
                            tryStats[2]++;
                        else if (rate == 65)
                            tryStats[3]++;
                        else if (rate == 60)
                            tryStats[4]++;
                        if (temp <= rate) {  // 성공
                            if (rate == 80)
                                sucStats[0]++;
                            else if (rate == 75)
                                sucStats[1]++;
                            else if (rate == 70)
                                sucStats[2]++;
                            else if (rate == 65)
                                sucStats[3]++;
                            else if (rate == 60)
                                sucStats[4]++;
                            TalkSet(SetStr(R.string.makesuccess) + "!\n" + SetStr(R.string.en_level) + wpnLv[selectNo[0]] + " -> " + SetStr(R.string.en_level) + (wpnLv[selectNo[0]] + 1));
                            // 강화레벨 1단계 상승
                            wpnLv[selectNo[0]]++;
                            EquipMakeAch(1);
                            // 장비 강화 연출
                            EquipLevelUpEffAni(1);
                            // 강화 사운드 출력
                            SoundPlay(jingleSP, sucSoundNo, 0.5F);
                            // 퀘스트 점수 갱신
                            if (selectNo[0] == 1) {
                                // Only weapon 1 feeds this quest. The score is the number of
                                // levels above qstGudCurNum, floored at 0.
                                QstGudScoreSet(12, Math.max(wpnLv[1] - qstGudCurNum, 0), true);
                            }

                            // 라이브러리 등록
                            if (libWpn[selectNo[0]] < 2 && wpnLv[selectNo[0]] >= DI.wpnMaxLv[selectNo[0]]) {  // 최대 강화 달성 처리
                                libWpn[selectNo[0]] = 2;
                            }
                            // 장비 정보 갱신
                            ForgeItemDetails();
                            if (MenuScrollViewIdxCom(selectNo[0]) != -1)
                                SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[0])], SetStr(R.string.en_level) + wpnLv[selectNo[0]]);

                            // 영웅전 신기록 갱신
                            if (highWpnLv < TotalWpnLvCom()) {
                                highWpnLv = TotalWpnLvCom();
                                LeaderboardSubmit(1, highWpnLv);
                            }
                        } else {
                            // 실패 : 강화레벨 하락
                            if ((wpnLv[selectNo[0]] + WpnFailedDowngradeCom(selectNo[0])) < 0) {
                                // 0단계 아래로 하락시 파괴
                                if (wpnCurNo == selectNo[0]) WpnSwitching(1);  // 착용중 무기가 파괴된 경우
                                ForgeMatInvisible();
                                // The title still uses the level from before the reset to show
                                // what was lost.
                                SetT_HTxt(menuTopBtn_Txtv[5], "<font color=\"#ff8080\">" + SetStr(R.string.en_level) + wpnLv[selectNo[0]] + " " + SetStr(DI.wpnNameTxt[selectNo[0]]) + "</font>" + "<br>" + "* " + SetStr(R.string.destroy) + "<br>" + "* " + SetStr(R.string.reward) + " :");
                                SetI_BmpV(menuTopBtn_Imgv[8], DI.PowderFrmImg[DI.wpnDestroyPowder[selectNo[0]]]);
                                SetT_Txt(menuTopBtn_Txtv[8], "1");
                                SetT_Color(menuTopBtn_Txtv[8], -1);
                                // The reward powder index is kept in selectNo[3] because
                                // selectNo[0] is cleared at the end of this branch.
                                selectNo[3] = DI.wpnDestroyPowder[selectNo[0]];  // 파괴 보상 얻을 가루 설정 위해 보관
                                PowderAdd(DI.wpnDestroyPowder[selectNo[0]], 1, false);
                                // The message and the title above still read the old level, so
                                // both must stay before the level is reset to 0 below.
                                TalkSet(SetStr(R.string.makefailure) + "..." + "\n" + SetStr(R.string.en_level) + wpnLv[selectNo[0]] + " -> " + SetStr(R.string.destroy));
                                SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_frame60x60);
                                wpnLv[selectNo[0]] = 0;
                                EquipMakeAch(-1);
                                // 장비 파괴 연출
                                EquipLevelUpEffAni(4);
                                // 실패 사운드 출력
                                SoundPlay(jingleSP, failSoundNo, 0.5F);
                                // 추가 내구도가 남아 있으면 1단계로 복구
                                if (wpnExtra[selectNo[0]] > 0) {
                                    // This runs after the level was zeroed, so spare durability
                                    // brings the weapon back at level 1 and uses up one charge.
                                    // The selection is still cleared on the next line.
                                    wpnLv[selectNo[0]] = 1;
                                    wpnExtra[selectNo[0]]--;
                                }
                                // Slot 0 serves as "nothing selected" here, so the auto-make check
                                // below, which needs selectNo[0] > 0, is skipped after a
                                // destruction.
                                selectNo[0] = 0;
                            } else {
                                // The message is built from the level before the downgrade, and
                                // the next line applies the same downgrade. Both lines must run
                                // before anything else changes the level.
                                TalkSet(SetStr(R.string.makefailure) + "..." + "\n" + SetStr(R.string.en_level) + wpnLv[selectNo[0]] + " -> " + SetStr(R.string.en_level) + (wpnLv[selectNo[0]] + WpnFailedDowngradeCom(selectNo[0])));
                                wpnLv[selectNo[0]] += WpnFailedDowngradeCom(selectNo[0]);
                                EquipMakeAch(-1);
                                // 장비 실패 연출
                                EquipLevelUpEffAni(4);
                                // 실패 사운드 출력
                                SoundPlay(jingleSP, failSoundNo, 0.5F);
                                // 장비 정보 갱신
                                ForgeItemDetails();
                                if (MenuScrollViewIdxCom(selectNo[0]) != -1)
                                    SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[0])], SetStr(R.string.en_level) + wpnLv[selectNo[0]]);
                            }
                        }
                        // The list and the derived values are rebuilt after every outcome, because
                        // the level may have risen, fallen or been reset.
                        MenuClear_Scroll();
                        ForgeWpnScrollSet(selectNo[1]);
                        WpnDmgSet();
                        ForgeTopTitleTxt();
                        SetT_HTxt(swLevel_Txtv, ValueOutput(TotalWpnLvCom(), 1));
                        // 자동강화 처리
                        if (selectNo[0] > 0 && wpnLv[selectNo[0]] < DI.wpnMaxLv[selectNo[0]])
                            AutoMakeCancel(!((wpnLv[selectNo[0]] + WpnFailedDowngradeCom(selectNo[0])) < 0));
                        // Saving comes last so that the stored state includes the spent materials,
                        // the new level and the library flags.
                        DataSave();
                    } else TalkSet(SetStr(R.string.notmat));
                } else if (categoryNo == 1) {  // 강화 결과 - 방어구
                    if (ArmorMatReady(selectNo[0])) {
                        ArmorMatSpend();
                        // 강화 결과
                        if (RandomCom(100, 1) <= ArmSucRateCom(selectNo[0])) {             // 성공
                            TalkSet(SetStr(R.string.makesuccess) + "!");
                            // 강화레벨 1단계 상승
                            armLv[selectNo[0]]++;
                            EquipMakeAch(1);
                            // 장비 강화 연출
                            EquipLevelUpEffAni(2);
                            // 강화 사운드 출력
                            SoundPlay(jingleSP, sucSoundNo, 0.5F);

                            // 라이브러리 등록
                            if (libArm[selectNo[0]] < 2 && armLv[selectNo[0]] >= DI.armMaxLv[selectNo[0]]) {  // 최대 강화 달성 처리
                                libArm[selectNo[0]] = 2;
                            }
                            ForgeItemDetails();
                            if (MenuScrollViewIdxCom(selectNo[0]) != -1)
                                SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[0])], SetStr(R.string.en_level) + armLv[selectNo[0]]);
                        } else {                             // 실패
                            if ((armLv[selectNo[0]] + ArmFailedDowngradeCom(selectNo[0])) < 0) {
                                // 0단계 아래로 하락시 파괴
                                if (armCurNo == selectNo[0]) ArmSwitching(1);  // 착용중 방어구가 파괴된 경우
                                ForgeMatInvisible();
                                SetT_HTxt(menuTopBtn_Txtv[5], "<font color=\"#ff8080\">" + SetStr(R.string.en_level) + armLv[selectNo[0]] + " " + SetStr(DI.armNameTxt[selectNo[0]]) + "</font>" + "<br>" + "* " + SetStr(R.string.destroy));
                                TalkSet(SetStr(R.string.makefailure) + "..." + "\n" + SetStr(R.string.en_level) + armLv[selectNo[0]] + " -> " + SetStr(R.string.destroy));
                                SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_frame60x60);
                                armLv[selectNo[0]] = 0;
                                EquipMakeAch(-1);
                                // 장비 파괴 연출
                                EquipLevelUpEffAni(4);
                                // 실패 사운드 출력
                                SoundPlay(jingleSP, failSoundNo, 0.5F);
                                // Clearing to slot 0 skips the auto-make check below and leaves
                                // nothing selected after destruction.
                                selectNo[0] = 0;
                            } else {
                                TalkSet(SetStr(R.string.makefailure) + "...");
                                armLv[selectNo[0]] += ArmFailedDowngradeCom(selectNo[0]);
                                EquipMakeAch(-1);
                                // 장비 실패 연출
                                EquipLevelUpEffAni(4);
                                // 실패 사운드 출력
                                SoundPlay(jingleSP, failSoundNo, 0.5F);
                                // 장비 정보 갱신
                                ForgeItemDetails();
                                if (MenuScrollViewIdxCom(selectNo[0]) != -1)
                                    SetT_Txt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[0])], SetStr(R.string.en_level) + armLv[selectNo[0]]);
                            }
                        }
                        MenuClear_Scroll();
                        ForgeArmScrollSet(selectNo[1]);
                        ArmorShdSet();
                        ForgeTopTitleTxt();
                        // 자동강화 처리
                        if (selectNo[0] > 0 && armLv[selectNo[0]] < DI.armMaxLv[selectNo[0]])
                            AutoMakeCancel(!((armLv[selectNo[0]] + ArmFailedDowngradeCom(selectNo[0])) < 0));
                        DataSave();
                    } else TalkSet(SetStr(R.string.notmat));
                } else if (categoryNo == 2) {  // 강화 결과 - 소울 콜렉터
                    if (SoCoMatReady(selectNo[0])) {
                        SoCoMatSpend();
                        // 강화 결과
                        if (RandomCom(100, 1) <= SoCoSucRateCom(selectNo[0])) {            // 성공
                            TalkSet(SetStr(R.string.makesuccess) + "!" + "\n" + SetStr(R.string.en_level) + socoLv[selectNo[0]] + " -> " + SetStr(R.string.en_level) + (socoLv[selectNo[0]] + 1));
                            // 강화레벨 1단계 상승
                            socoLv[selectNo[0]]++;
                            // 장비 강화 연출
                            EquipLevelUpEffAni(0);
                            // 강화 사운드 출력
                            SoundPlay(jingleSP, sucSoundNo, 0.5F);
                            // 퀘스트 : 길드의 영혼 각성 갱신
                            QstGudSoulLvUpSet(selectNo[0]);
                            // 라이브러리 등록
                            if (libSoCo[selectNo[0]] < 2 && socoLv[selectNo[0]] >= DI.socoMaxLv[selectNo[0]]) {  // 최대 강화 달성 처리
                                libSoCo[selectNo[0]] = 2;
                            } else if (libSoCo[selectNo[0]] == 0) libSoCo[selectNo[0]] = 1;

                            // 영웅전 신기록 갱신
                            if (highSocoLv < TotalSoulCollectorLvCom()) {
                                highSocoLv = TotalSoulCollectorLvCom();
                                LeaderboardSubmit(0, highSocoLv);

                                // 분석-레벨 달성
                                if (highSocoLv % 10 == 5) {  // 10레벨 간격 기록
                                    FirebaseAnalyticsLogEvent("soco_lv_" + highSocoLv);
                                }
                            }
                        } else {                 // 실패
                            TalkSet(SetStr(R.string.makefailure) + "..." + "\n" + SetStr(R.string.en_level) + socoLv[selectNo[0]] + " -> " + SetStr(R.string.en_level) + (socoLv[selectNo[0]] + DI.socoFailedDowngrade[socoLv[selectNo[0]]]));
                            // The downgrade table is indexed by the level before this change, and
                            // the message above must be built from that same level. On failure the
                            // soul collector is clamped at 0 and is never destroyed.
                            socoLv[selectNo[0]] += DI.socoFailedDowngrade[socoLv[selectNo[0]]];
                            if (socoLv[selectNo[0]] < 0) socoLv[selectNo[0]] = 0;
                            // 장비 실패 연출
                            EquipLevelUpEffAni(4);
                            // 실패 사운드 출력
                            SoundPlay(jingleSP, failSoundNo, 0.5F);
                        }
                        // Max HP is recomputed on both success and failure, because the soul
                        // collector level feeds the hero's HP.
                        CreatureMaxHp(CD__hero[0]);
                        ForgeTopTitleTxt();
                        ForgeItemDetails();
                        SetT_HTxt(scLevel_Txtv, ValueOutput(TotalSoulCollectorLvCom(), 1));
                        if (MenuScrollViewIdxCom(selectNo[0]) != -1)
                            SetT_HTxt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[0])], SetStr(R.string.en_level) + socoLv[selectNo[0]] + ((!SoCoMatReady(selectNo[0]) || socoLv[selectNo[0]] >= DI.socoMaxLv[selectNo[0]]) ? ("") : ("<font color=\"#d82800\">'</font>")));
                        // 자동각성 처리
                        if (selectNo[0] > 0 && socoLv[selectNo[0]] < DI.socoMaxLv[selectNo[0]])
                            AutoMakeCancel(!((socoLv[selectNo[0]] + DI.socoFailedDowngrade[socoLv[selectNo[0]]]) < 0));
                        DataSave();
                    } else TalkSet(SetStr(R.string.notmat));
                } else if (categoryNo == 3) {    // 강화 결과 - 강화 재료
                    // selectNo[1] picks the kind of material: 1 is materials, 2 is shards, 3 is
                    // accessories, 4 is pots. For kinds 1 and 2, selectNo[2] is a count. For kind
                    // 3 it is a mode.
                    if (selectNo[1] == 1) {
                        if (MatMatReady(selectNo[0])) {
                            MatMatSpend();
                            // 강화 결과
                            if (RandomCom(100, 1) <= DI.matSucRate[selectNo[0]]) {
                                TalkSet(SetStr(R.string.makesuccess) + "!" + "\n" + "+" + MatOutput(3, selectNo[0], selectNo[2], 0));
                                MatAdd(selectNo[0], selectNo[2], false);
                                EquipLevelUpEffAni(3);
                                SoundPlay(jingleSP, sucSoundNo, 0.5F);
                            } else {
                                TalkSet(SetStr(R.string.makefailure) + "...");
                                EquipLevelUpEffAni(4);
                                SoundPlay(jingleSP, failSoundNo, 0.5F);
                            }
                            ForgeItemDetails();
                            DataSave();
                        } else TalkSet(SetStr(R.string.notmat));
                    } else if (selectNo[1] == 2) {
                        if (ShardMatReady(selectNo[0])) {
                            ShardMatSpend();
                            // 강화 결과
                            if (RandomCom(100, 1) <= 100) {
                                // Shards come in tens, so a count of 3 in selectNo[2] shows and
                                // adds 30.
                                TalkSet(SetStr(R.string.makesuccess) + "!" + "\n" + "+" + MatOutput(2, selectNo[0], selectNo[2] * 10, 0));
                                ShardAdd(selectNo[0], selectNo[2] * 10, false);
                                EquipLevelUpEffAni(3);
                                SoundPlay(jingleSP, sucSoundNo, 0.5F);
                            } else {
                                TalkSet(SetStr(R.string.makefailure) + "...");
                                EquipLevelUpEffAni(4);
                                SoundPlay(jingleSP, failSoundNo, 0.5F);
                            }
                            ForgeItemDetails();
                            DataSave();
                        } else TalkSet(SetStr(R.string.notmat));
                    } else if (selectNo[1] == 3) {
                        if (selectNo[2] == 0) {
                            if (AccMatReady(selectNo[0])) {
                                AccMatSpend();
                                // 강화 결과
                                if (RandomCom(100, 1) <= AccSucRateCom(AccTypeCom(selectNo[0]), AccNoCom(selectNo[0]), AccLvCom(selectNo[0]))) {
                                    TalkSet(SetStr(R.string.makesuccess) + "!" + "\n" + SetStr(R.string.en_level) + AccLvCom(selectNo[0]) + " -> " + SetStr(R.string.en_level) + (AccLvCom(selectNo[0]) + 1));
                                    // The accessory level is kept in the hundred-thousands place
                                    // of its inventory entry, so adding 100000 raises by one the
                                    // level that the message above reads through AccLvCom.
                                    accInven[selectNo[0]] += 100000;
                                    EquipMakeAch(1);
                                    EquipLevelUpEffAni(2);
                                    SoundPlay(jingleSP, sucSoundNo, 0.5F);
                                    ForgeItemDetails();
                                    if (MenuScrollViewIdxCom(selectNo[0]) != -1)
                                        SetT_HTxt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[0])], SetStr(R.string.en_level) + AccLvCom(selectNo[0]) + ((!AccMatReady(selectNo[0]) || AccLvCom(selectNo[0]) >= DI.accMaxLv[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])]) ? ("") : ("<font color=\"#d82800\">'</font>")) + "<br>" + SetStr(DI.accEffectName[DI.accEffectNo[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])]]) + " : +" + RateOutput(AccPwrCom(AccLvCom(selectNo[0]), AccNoCom(selectNo[0]), AccTypeCom(selectNo[0]))));
                                    // 라이브러리 등록
                                    if (AccTypeCom(selectNo[0]) == 0) {
                                        if (libNeck[AccNoCom(selectNo[0])] < 2 && AccLvCom(selectNo[0]) >= DI.accMaxLv[0][AccNoCom(selectNo[0])]) {
                                            libNeck[AccNoCom(selectNo[0])] = 2;
                                        }
                                    } else if (AccTypeCom(selectNo[0]) == 1) {
                                        if (libRing[AccNoCom(selectNo[0])] < 2 && AccLvCom(selectNo[0]) >= DI.accMaxLv[1][AccNoCom(selectNo[0])]) {
                                            libRing[AccNoCom(selectNo[0])] = 2;
                                        }
                                    }
                                } else {
                                    if ((AccLvCom(selectNo[0]) + DI.accFailedDowngrade[AccLvCom(selectNo[0])]) < 0) {
                                        AccDestroySet();
                                        TalkSet(SetStr(R.string.makefailure) + "..." + "\n" + SetStr(R.string.en_level) + AccLvCom(selectNo[0]) + " -> " + SetStr(R.string.destroy));
                                        SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_frame60x60);
                                        // A destroyed accessory is unequipped from whichever slot
                                        // held it (the neck or either ring), with -1 meaning
                                        // empty. Only the first matching slot is cleared.
                                        if (neckCurInvenNo == selectNo[0]) neckCurInvenNo = -1;
                                        else if (ringCurInvenNo[0] == selectNo[0]) ringCurInvenNo[0] = -1;
                                        else if (ringCurInvenNo[1] == selectNo[0]) ringCurInvenNo[1] = -1;
                                        accInven[selectNo[0]] = 0;
                                        // Accessories use -1 for "nothing selected" because
                                        // inventory index 0 is a real item. The auto-make check
                                        // below tests > -1 for the same reason.
                                        selectNo[0] = -1;
                                        MenuClear_Scroll();
                                        StatsOrForgeAccScrollSet();
                                        EquipMakeAch(-1);
                                        // 장비 파괴 연출
                                        EquipLevelUpEffAni(4);
                                        SoundPlay(jingleSP, failSoundNo, 0.5F);
                                    } else {
                                        TalkSet(SetStr(R.string.makefailure) + "..." + "\n" + SetStr(R.string.en_level) + AccLvCom(selectNo[0]) + " -> " + SetStr(R.string.en_level) + (AccLvCom(selectNo[0]) + DI.accFailedDowngrade[AccLvCom(selectNo[0])]));
                                        // The downgrade is scaled by 100000 because the level sits
                                        // in that place of the entry. A downgrade of -1 removes
                                        // 100000 and leaves the lower digits as they were.
                                        accInven[selectNo[0]] += DI.accFailedDowngrade[AccLvCom(selectNo[0])] * 100000;
                                        EquipMakeAch(-1);
                                        // 장비 실패 연출
                                        EquipLevelUpEffAni(4);
                                        SoundPlay(jingleSP, failSoundNo, 0.5F);
                                        ForgeItemDetails();
                                        if (MenuScrollViewIdxCom(selectNo[0]) != -1)
                                            SetT_HTxt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[0])], SetStr(R.string.en_level) + AccLvCom(selectNo[0]) + ((!AccMatReady(selectNo[0])) ? ("") : ("<font color=\"#d82800\">'</font>")) + "<br>" + SetStr(DI.accEffectName[DI.accEffectNo[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])]]) + " : +" + RateOutput(AccPwrCom(AccLvCom(selectNo[0]), AccNoCom(selectNo[0]), AccTypeCom(selectNo[0]))));
                                    }
                                }
                                // 자동강화 처리
                                if (selectNo[0] > -1 && AccLvCom(selectNo[0]) < DI.accMaxLv[AccTypeCom(selectNo[0])][AccNoCom(selectNo[0])])
                                    AutoMakeCancel(!((AccLvCom(selectNo[0]) + DI.accFailedDowngrade[AccLvCom(selectNo[0])]) < 0));
                                DataSave();
                            } else TalkSet(SetStr(R.string.notmat));
                        } else if (selectNo[2] == 1) {
                            // Disassembly checks no materials and has no roll, so it always
                            // succeeds. It records 0 with EquipMakeAch instead of +1 or -1.
                            AccDestroySet();
                            TalkSet(SetStr(R.string.makesuccess) + "!" + "\n" + SetStr(R.string.en_level) + AccLvCom(selectNo[0]) + " -> " + SetStr(R.string.disassemble));
                            SetI_Bmp(menuTopItem_Imgv[2], R.drawable.s2_frame60x60);
                            if (neckCurInvenNo == selectNo[0]) neckCurInvenNo = -1;
                            else if (ringCurInvenNo[0] == selectNo[0]) ringCurInvenNo[0] = -1;
                            else if (ringCurInvenNo[1] == selectNo[0]) ringCurInvenNo[1] = -1;
                            accInven[selectNo[0]] = 0;
                            selectNo[0] = -1;
                            MenuClear_Scroll();
                            StatsOrForgeAccScrollSet();
                            EquipMakeAch(0);
                            EquipLevelUpEffAni(3);
                            SoundPlay(jingleSP, sucSoundNo, 0.5F);
                            DataSave();
                        }
                    } else if (selectNo[1] == 4) {
                        if (PotMatReady(selectNo[0])) {
                            PotMatSpend();
                            // 강화 결과
                            if (RandomCom(100, 1) <= PotSucRateCom(selectNo[0])) {             // 성공
                                TalkSet(SetStr(R.string.makesuccess) + "!" + "\n" + SetStr(R.string.en_level) + soulPotLv[selectNo[0]] + " -> " + SetStr(R.string.en_level) + (soulPotLv[selectNo[0]] + 1));
                                // 강화레벨 1단계 상승
                                soulPotLv[selectNo[0]]++;
                                // 장비 강화 연출
                                EquipLevelUpEffAni(3);
                                // 강화 사운드 출력
                                SoundPlay(jingleSP, sucSoundNo, 0.5F);
                                // 현재 던전 샤드 교체
                                CurDunShardSet();
                            } else {                 // 실패
                                TalkSet(SetStr(R.string.makefailure) + "..." + "\n" + SetStr(R.string.en_level) + soulPotLv[selectNo[0]] + " -> " + SetStr(R.string.en_level) + (soulPotLv[selectNo[0]] + DI.potFailedDowngrade[soulPotLv[selectNo[0]]]));
                                // As with the soul collector, a failed pot is clamped at level 0
                                // and never destroyed. The table lookup uses the level before the
                                // change.
                                soulPotLv[selectNo[0]] += DI.potFailedDowngrade[soulPotLv[selectNo[0]]];
                                if (soulPotLv[selectNo[0]] < 0) soulPotLv[selectNo[0]] = 0;
                                // 장비 실패 연출
                                EquipLevelUpEffAni(4);
                                // 실패 사운드 출력
                                SoundPlay(jingleSP, failSoundNo, 0.5F);
                            }
                            ForgeTopTitleTxt();
                            ForgeItemDetails();
                            if (MenuScrollViewIdxCom(selectNo[0]) != -1)
                                SetT_HTxt(menuScrollItem_Txtv[MenuScrollViewIdxCom(selectNo[0])], SetStr(R.string.en_level) + soulPotLv[selectNo[0]] + ((!PotMatReady(selectNo[0]) || soulPotLv[selectNo[0]] >= DI.potMaxLv[selectNo[0]]) ? ("") : ("<font color=\"#d82800\">'</font>")));
                            // 자동강화 처리
                            if (selectNo[0] > 0 && soulPotLv[selectNo[0]] < DI.potMaxLv[selectNo[0]])
                                AutoMakeCancel(!((soulPotLv[selectNo[0]] + DI.potFailedDowngrade[soulPotLv[selectNo[0]]]) < 0));
                            DataSave();
                        } else TalkSet(SetStr(R.string.notmat));
                    }
                }
                // This runs whenever an attempt is in progress, including when materials were
                // missing.
                CaryFingerSet();
            }
        }
    }

    CreatureData[] CD__hero;
    int categoryNo, highWpnLv, highSocoLv, qstGudCurNum;
    int armCurNo;

    TextView swLevel_Txtv, scLevel_Txtv;
    TextView menuScrollItem_Txtv[];
    ImageView menuTopItem_Imgv[];
    TextView menuTopBtn_Txtv[];
    ImageView menuTopBtn_Imgv[];
}

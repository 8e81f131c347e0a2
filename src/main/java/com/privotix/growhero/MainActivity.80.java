package com.privotix.growhero;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    Database_Item DI;

    /**
     * Compared against consumed indices to decide whether a switch call is needed before the level
     * reset.
     */
    int armCurNo;                   // 방어구 강화 장비 인덱스
    int[] armLv;                    // 방어구 강화 레벨
    /**
     * Index 0 is the upgrade target and indexes every DI table and level array here. Index 2 holds
     * the two-digit support flag read by WpnMatSpend.
     */
    int[] selectNo;                 // 강화창 선택중이던 종류 번호
    int[] socoLv;                   // 소울코어레벨
    int wpnCurNo;                   // 무기 강화 장비 인덱스
    /**
     * Spare copies per weapon. WpnMatSpend uses one up to keep a consumed weapon at level 1
     * instead of 0.
     */
    int[] wpnExtra;                 // 무기 장비 해체 추가재료
    int[] wpnLv;                    // 무기 강화 레벨

    // 무기 강화 재료 소모 (재료 종류: 0 주화, 1 오브, 2 조각, 3 재료, 4 무기, 5 방어구)
    private void WpnMatSpend() {
        // Slot 1 is always spent. Slots 2 and 3 run only when their count is above 0. Every cost
        // is scaled by the level of the weapon being upgraded, wpnLv[selectNo[0]]. A type value
        // outside 0 to 5 spends nothing for that slot.
        if (DI.wpnMatType[selectNo[0]] == 0) {
            // The last argument is true when slot 2 has a zero count. Slot 2 makes the same test
            // on slot 3, and slot 3 always passes true. If only slot 2 is empty, both slot 1 and
            // slot 3 pass true.
            MoneyAdd(-EquipMatNumCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNum[selectNo[0]], wpnLv[selectNo[0]]),
                    DI.wpnMat2Num[selectNo[0]] == 0);
        } else if (DI.wpnMatType[selectNo[0]] == 1) {
            // Types 1 to 3 use wpnMatNo to pick which orb, shard or material is spent; type 0
            // ignores it.
            OrbAdd(DI.wpnMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNum[selectNo[0]], wpnLv[selectNo[0]]),
                    DI.wpnMat2Num[selectNo[0]] == 0);
        } else if (DI.wpnMatType[selectNo[0]] == 2) {
            ShardAdd(DI.wpnMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNum[selectNo[0]], wpnLv[selectNo[0]]),
                    DI.wpnMat2Num[selectNo[0]] == 0);
        } else if (DI.wpnMatType[selectNo[0]] == 3) {
            MatAdd(DI.wpnMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.wpnMatType[selectNo[0]], DI.wpnMatNum[selectNo[0]], wpnLv[selectNo[0]]),
                    DI.wpnMat2Num[selectNo[0]] == 0);
        } else if (DI.wpnMatType[selectNo[0]] == 4) {
            // Type 4 consumes another weapon. The table count is not spent; only the weapon at
            // wpnMatNo has its level set back.
            if (wpnCurNo == DI.wpnMatNo[selectNo[0]]) {
                // The switch runs before the level write below, while the consumed weapon still
                // holds its old level and is still the current one.
                WpnSwitching(1);
            }
            // 추가 장비가 남아 있으면 1레벨 장비로 대체
            if (wpnExtra[DI.wpnMatNo[selectNo[0]]] > 0) {
                // With a spare copy left, the consumed weapon stays at level 1 and one spare is
                // used up. For example, wpnExtra 2 becomes 1 and wpnLv becomes 1. Level 0 is
                // reached only when no spare is left.
                wpnLv[DI.wpnMatNo[selectNo[0]]] = 1;
                wpnExtra[DI.wpnMatNo[selectNo[0]]]--;
            } else {
                wpnLv[DI.wpnMatNo[selectNo[0]]] = 0;
            }
        } else if (DI.wpnMatType[selectNo[0]] == 5) {
            if (armCurNo == DI.wpnMatNo[selectNo[0]]) {
                ArmSwitching(1);
            }
            // Armor has no spare count, so a consumed armor always drops to level 0.
            armLv[DI.wpnMatNo[selectNo[0]]] = 0;
        }
        // If a consumed index equals selectNo[0], slots 2 and 3 compute their cost from the level
        // already rewritten above, not from the level the upgrade started with.
        if (DI.wpnMat2Num[selectNo[0]] > 0) {
            if (DI.wpnMat2Type[selectNo[0]] == 0) {
                MoneyAdd(-EquipMatNumCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2Num[selectNo[0]], wpnLv[selectNo[0]]),
                        DI.wpnMat3Num[selectNo[0]] == 0);
            } else if (DI.wpnMat2Type[selectNo[0]] == 1) {
                OrbAdd(DI.wpnMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2Num[selectNo[0]], wpnLv[selectNo[0]]),
                        DI.wpnMat3Num[selectNo[0]] == 0);
            } else if (DI.wpnMat2Type[selectNo[0]] == 2) {
                ShardAdd(DI.wpnMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2Num[selectNo[0]], wpnLv[selectNo[0]]),
                        DI.wpnMat3Num[selectNo[0]] == 0);
            } else if (DI.wpnMat2Type[selectNo[0]] == 3) {
                MatAdd(DI.wpnMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.wpnMat2Type[selectNo[0]], DI.wpnMat2Num[selectNo[0]], wpnLv[selectNo[0]]),
                        DI.wpnMat3Num[selectNo[0]] == 0);
            } else if (DI.wpnMat2Type[selectNo[0]] == 4) {
                if (wpnCurNo == DI.wpnMat2No[selectNo[0]]) {
                    WpnSwitching(1);
                }
                if (wpnExtra[DI.wpnMat2No[selectNo[0]]] > 0) {
                    wpnLv[DI.wpnMat2No[selectNo[0]]] = 1;
                    wpnExtra[DI.wpnMat2No[selectNo[0]]]--;
                } else {
                    wpnLv[DI.wpnMat2No[selectNo[0]]] = 0;
                }
            } else if (DI.wpnMat2Type[selectNo[0]] == 5) {
                if (armCurNo == DI.wpnMat2No[selectNo[0]]) {
                    ArmSwitching(1);
                }
                armLv[DI.wpnMat2No[selectNo[0]]] = 0;
            }
        }
        if (DI.wpnMat3Num[selectNo[0]] > 0) {
            if (DI.wpnMat3Type[selectNo[0]] == 0) {
                MoneyAdd(-EquipMatNumCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3Num[selectNo[0]], wpnLv[selectNo[0]]), true);
            } else if (DI.wpnMat3Type[selectNo[0]] == 1) {
                OrbAdd(DI.wpnMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3Num[selectNo[0]], wpnLv[selectNo[0]]), true);
            } else if (DI.wpnMat3Type[selectNo[0]] == 2) {
                ShardAdd(DI.wpnMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3Num[selectNo[0]], wpnLv[selectNo[0]]), true);
            } else if (DI.wpnMat3Type[selectNo[0]] == 3) {
                MatAdd(DI.wpnMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.wpnMat3Type[selectNo[0]], DI.wpnMat3Num[selectNo[0]], wpnLv[selectNo[0]]), true);
            } else if (DI.wpnMat3Type[selectNo[0]] == 4) {
                if (wpnCurNo == DI.wpnMat3No[selectNo[0]]) {
                    WpnSwitching(1);
                }
                if (wpnExtra[DI.wpnMat3No[selectNo[0]]] > 0) {
                    wpnLv[DI.wpnMat3No[selectNo[0]]] = 1;
                    wpnExtra[DI.wpnMat3No[selectNo[0]]]--;
                } else {
                    wpnLv[DI.wpnMat3No[selectNo[0]]] = 0;
                }
            } else if (DI.wpnMat3Type[selectNo[0]] == 5) {
                if (armCurNo == DI.wpnMat3No[selectNo[0]]) {
                    ArmSwitching(1);
                }
                armLv[DI.wpnMat3No[selectNo[0]]] = 0;
            }
        }
        // 보조재료 사용: 십의 자리는 파우더, 일의 자리는 신의보석
        if (selectNo[2] / 10 == 1) {
            // Each flag costs 4. A value of 11 spends both powder and gem, 10 spends only powder,
            // 1 only gem, and 0 nothing. The tens test matches only values 10 to 19. The powder
            // kind comes from wpnDestroyPowder of the upgraded weapon.
            PowderAdd(DI.wpnDestroyPowder[selectNo[0]], -4, true);
        }
        if (selectNo[2] % 10 == 1) {
            GemAdd(-4);
        }
    }

    // 방어구 강화 재료 소모
    private void ArmorMatSpend() {
        // Same slot layout and flag rule as WpnMatSpend, but costs scale with armLv[selectNo[0]]
        // and there is no powder or gem step.
        if (DI.armMatType[selectNo[0]] == 0) {
            MoneyAdd(-EquipMatNumCom(DI.armMatType[selectNo[0]], DI.armMatNum[selectNo[0]], armLv[selectNo[0]]),
                    DI.armMat2Num[selectNo[0]] == 0);
        } else if (DI.armMatType[selectNo[0]] == 1) {
            OrbAdd(DI.armMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.armMatType[selectNo[0]], DI.armMatNum[selectNo[0]], armLv[selectNo[0]]),
                    DI.armMat2Num[selectNo[0]] == 0);
        } else if (DI.armMatType[selectNo[0]] == 2) {
            ShardAdd(DI.armMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.armMatType[selectNo[0]], DI.armMatNum[selectNo[0]], armLv[selectNo[0]]),
                    DI.armMat2Num[selectNo[0]] == 0);
        } else if (DI.armMatType[selectNo[0]] == 3) {
            MatAdd(DI.armMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.armMatType[selectNo[0]], DI.armMatNum[selectNo[0]], armLv[selectNo[0]]),
                    DI.armMat2Num[selectNo[0]] == 0);
        } else if (DI.armMatType[selectNo[0]] == 4) {
            if (wpnCurNo == DI.armMatNo[selectNo[0]]) {
                WpnSwitching(1);
            }
            // Unlike WpnMatSpend, a consumed weapon goes straight to level 0 here. wpnExtra is
            // neither checked nor decreased.
            wpnLv[DI.armMatNo[selectNo[0]]] = 0;
        } else if (DI.armMatType[selectNo[0]] == 5) {
            if (armCurNo == DI.armMatNo[selectNo[0]]) {
                ArmSwitching(1);
            }
            armLv[DI.armMatNo[selectNo[0]]] = 0;
        }
        if (DI.armMat2Num[selectNo[0]] > 0) {
            if (DI.armMat2Type[selectNo[0]] == 0) {
                MoneyAdd(-EquipMatNumCom(DI.armMat2Type[selectNo[0]], DI.armMat2Num[selectNo[0]], armLv[selectNo[0]]),
                        DI.armMat3Num[selectNo[0]] == 0);
            } else if (DI.armMat2Type[selectNo[0]] == 1) {
                OrbAdd(DI.armMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.armMat2Type[selectNo[0]], DI.armMat2Num[selectNo[0]], armLv[selectNo[0]]),
                        DI.armMat3Num[selectNo[0]] == 0);
            } else if (DI.armMat2Type[selectNo[0]] == 2) {
                ShardAdd(DI.armMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.armMat2Type[selectNo[0]], DI.armMat2Num[selectNo[0]], armLv[selectNo[0]]),
                        DI.armMat3Num[selectNo[0]] == 0);
            } else if (DI.armMat2Type[selectNo[0]] == 3) {
                MatAdd(DI.armMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.armMat2Type[selectNo[0]], DI.armMat2Num[selectNo[0]], armLv[selectNo[0]]),
                        DI.armMat3Num[selectNo[0]] == 0);
            } else if (DI.armMat2Type[selectNo[0]] == 4) {
                if (wpnCurNo == DI.armMat2No[selectNo[0]]) {
                    WpnSwitching(1);
                }
                wpnLv[DI.armMat2No[selectNo[0]]] = 0;
            } else if (DI.armMat2Type[selectNo[0]] == 5) {
                if (armCurNo == DI.armMat2No[selectNo[0]]) {
                    ArmSwitching(1);
                }
                armLv[DI.armMat2No[selectNo[0]]] = 0;
            }
        }
        if (DI.armMat3Num[selectNo[0]] > 0) {
            if (DI.armMat3Type[selectNo[0]] == 0) {
                MoneyAdd(-EquipMatNumCom(DI.armMat3Type[selectNo[0]], DI.armMat3Num[selectNo[0]], armLv[selectNo[0]]), true);
            } else if (DI.armMat3Type[selectNo[0]] == 1) {
                OrbAdd(DI.armMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.armMat3Type[selectNo[0]], DI.armMat3Num[selectNo[0]], armLv[selectNo[0]]), true);
            } else if (DI.armMat3Type[selectNo[0]] == 2) {
                ShardAdd(DI.armMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.armMat3Type[selectNo[0]], DI.armMat3Num[selectNo[0]], armLv[selectNo[0]]), true);
            } else if (DI.armMat3Type[selectNo[0]] == 3) {
                MatAdd(DI.armMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.armMat3Type[selectNo[0]], DI.armMat3Num[selectNo[0]], armLv[selectNo[0]]), true);
            } else if (DI.armMat3Type[selectNo[0]] == 4) {
                if (wpnCurNo == DI.armMat3No[selectNo[0]]) {
                    WpnSwitching(1);
                }
                wpnLv[DI.armMat3No[selectNo[0]]] = 0;
            } else if (DI.armMat3Type[selectNo[0]] == 5) {
                if (armCurNo == DI.armMat3No[selectNo[0]]) {
                    ArmSwitching(1);
                }
                armLv[DI.armMat3No[selectNo[0]]] = 0;
            }
        }
    }

    // 소울코어 강화 재료 소모
    private void SoCoMatSpend() {
        // Only types 0 to 3 are handled. A soul core slot of type 4 or 5 spends nothing, and no
        // equipment level is changed.
        if (DI.socoMatType[selectNo[0]] == 0) {
            MoneyAdd(-EquipMatNumCom(DI.socoMatType[selectNo[0]], DI.socoMatNum[selectNo[0]], socoLv[selectNo[0]]),
                    DI.socoMat2Num[selectNo[0]] == 0);
        } else if (DI.socoMatType[selectNo[0]] == 1) {
            OrbAdd(DI.socoMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.socoMatType[selectNo[0]], DI.socoMatNum[selectNo[0]], socoLv[selectNo[0]]),
                    DI.socoMat2Num[selectNo[0]] == 0);
        } else if (DI.socoMatType[selectNo[0]] == 2) {
            ShardAdd(DI.socoMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.socoMatType[selectNo[0]], DI.socoMatNum[selectNo[0]], socoLv[selectNo[0]]),
                    DI.socoMat2Num[selectNo[0]] == 0);
        } else if (DI.socoMatType[selectNo[0]] == 3) {
            MatAdd(DI.socoMatNo[selectNo[0]],
                    -EquipMatNumCom(DI.socoMatType[selectNo[0]], DI.socoMatNum[selectNo[0]], socoLv[selectNo[0]]),
                    DI.socoMat2Num[selectNo[0]] == 0);
        }
        if (DI.socoMat2Num[selectNo[0]] > 0) {
            if (DI.socoMat2Type[selectNo[0]] == 0) {
                MoneyAdd(-EquipMatNumCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2Num[selectNo[0]], socoLv[selectNo[0]]),
                        DI.socoMat3Num[selectNo[0]] == 0);
            } else if (DI.socoMat2Type[selectNo[0]] == 1) {
                OrbAdd(DI.socoMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2Num[selectNo[0]], socoLv[selectNo[0]]),
                        DI.socoMat3Num[selectNo[0]] == 0);
            } else if (DI.socoMat2Type[selectNo[0]] == 2) {
                ShardAdd(DI.socoMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2Num[selectNo[0]], socoLv[selectNo[0]]),
                        DI.socoMat3Num[selectNo[0]] == 0);
            } else if (DI.socoMat2Type[selectNo[0]] == 3) {
                MatAdd(DI.socoMat2No[selectNo[0]],
                        -EquipMatNumCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2Num[selectNo[0]], socoLv[selectNo[0]]),
                        DI.socoMat3Num[selectNo[0]] == 0);
            }
        }
        if (DI.socoMat3Num[selectNo[0]] > 0) {
            if (DI.socoMat3Type[selectNo[0]] == 0) {
                MoneyAdd(-EquipMatNumCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3Num[selectNo[0]], socoLv[selectNo[0]]), true);
            } else if (DI.socoMat3Type[selectNo[0]] == 1) {
                OrbAdd(DI.socoMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3Num[selectNo[0]], socoLv[selectNo[0]]), true);
            } else if (DI.socoMat3Type[selectNo[0]] == 2) {
                ShardAdd(DI.socoMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3Num[selectNo[0]], socoLv[selectNo[0]]), true);
            } else if (DI.socoMat3Type[selectNo[0]] == 3) {
                MatAdd(DI.socoMat3No[selectNo[0]],
                        -EquipMatNumCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3Num[selectNo[0]], socoLv[selectNo[0]]), true);
            }
        }
    }
}

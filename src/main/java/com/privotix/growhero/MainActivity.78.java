package com.privotix.growhero;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    // ============================================================
    // Database instances
    // ============================================================
    Database_Main DB;
    Database_Creature DC;
    Database_Item DI;

    // ============================================================
    // MyRoom-screen ImageView and TextView
    // ============================================================
    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;

    /**
     * selectNo[0] is the selected index (negative when nothing is picked in the pocket view).
     * selectNo[1] is the pocket category. selectNo[2] is a mode or a multiplier, depending on the
     * category.
     */
    int[] selectNo;
    int[] socoLv;
    int[] soulPotLv;
    int[] soulShards;

    // Draw the forge details text for the selected soul collector.
    private void ForgeSoCoDetailsTxt() {
        String txtTxtTxtTxt = "";

        // Index 0 of selectNo[0] is the intro entry and has no soul collector level. Every other
        // index reads socoLv and the DI soul collector tables at that position.
        if (selectNo[0] == 0) {
            // Starting notice
            txtTxtTxtTxt = "<font color=\"#ffd040\">" +
                    SetStr(R.string.soulcollector
            ) +
                    "</font><br>" + SetStr(R.string.forgeexsoco
            );
        } else {
            // Except level max
            if (socoLv[selectNo[0]] < DI.socoMaxLv[selectNo[0]]) {
                // The heading names the level the forge would reach, which is current + 1, and the
                // HP line shows a difference (LvRptCom_Long result minus SoulHpCom_Hero), not a
                // total. A success rate above 10 is tinted blue, and 10 or below is tinted red.
                txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level
                ) + (socoLv[selectNo[0]] + 1) + " " + SetStr(DI.soulOrbName[selectNo[0]]) + " " + SetStr(R.string.soul
                ) +
                        "</font><br>" + // ================================
                        "* " + SetStr(R.string.en_soulhp
                ) + " : + " +
                        ValueOutput(LvRptCom_Long(
                                1000L,
                                2,
                                TotalSoulCollectorLvCom(),
                                50L
                        ) - SoulHpCom_Hero(
                        ), 0
                ) + "<br>" +
                        "* " + SetStr(R.string.mat_erial
                ) + // Materials
                        (SoCoSucRateCom(selectNo[0]

                        ) > 10 ?                           // 成功率による色替え
                                " : <font color=\"#82ddff\">[" : // 成功率が10%より高い場合
                                " : <font color=\"#ff8080\">[") + //成功率が10%以下の場合

                        SetStr(R.string.successrate
                        ) + " : " +                                 // 現在の成功率
                        SoCoSucRateCom(selectNo[0]

                        ) + " %]</font>";
                // Each material slot (8, 9, 10) is drawn only when its count is above zero. A slot
                // with a zero count is not touched by this method. The colour -1 is the ARGB int
                // for opaque white, so enough material shows white and too little shows red.
                if (DI.socoMatNum[selectNo[0]] > 0) {             //マテリアル有りのとき
                    SetI_BmpV(menuTopBtn_Imgv[8], MatFrmImgCom(DI.socoMatType[selectNo[0]], DI.socoMatNo[selectNo[0]]));                    //物質画像
                    SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(EquipMatNumCom(DI.socoMatType[selectNo[0]], DI.socoMatNum[selectNo[0]], socoLv[selectNo[0]]), 0));                    // マテリアルの必須数
                    SetT_Color(menuTopBtn_Txtv[8], (CurMatCom(DI.socoMatType[selectNo[0]], DI.socoMatNo[selectNo[0]]) >= EquipMatNumCom(DI.socoMatType[selectNo[0]], DI.socoMatNum[selectNo[0]], socoLv[selectNo[0]]) ? -1 : RGBHex("#ff8080")));        //足りていれば白、不足なら赤
                }
                if (DI.socoMat2Num[selectNo[0]] > 0) {             //マテリアル有りのとき
                    SetI_BmpV(menuTopBtn_Imgv[9], MatFrmImgCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2No[selectNo[0]]));                    //物質画像
                    SetT_HTxt(menuTopBtn_Txtv[9], ValueOutput(EquipMatNumCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2Num[selectNo[0]], socoLv[selectNo[0]]), 0));                    // マテリアルの必須数
                    SetT_Color(menuTopBtn_Txtv[9], CurMatCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2No[selectNo[0]]) >= EquipMatNumCom(DI.socoMat2Type[selectNo[0]], DI.socoMat2Num[selectNo[0]], socoLv[selectNo[0]]) ?                        //足りていれば白、不足なら赤
                            -1 : RGBHex("#ff8080"));
                }
                if (DI.socoMat3Num[selectNo[0]] > 0) {             //マテリアル有りのとき
                    SetI_BmpV(menuTopBtn_Imgv[10], MatFrmImgCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3No[selectNo[0]]));                    //物質画像
                    SetT_HTxt(menuTopBtn_Txtv[10], ValueOutput(EquipMatNumCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3Num[selectNo[0]], socoLv[selectNo[0]]), 0));                    // マテリアルの必須数
                    SetT_Color(menuTopBtn_Txtv[10], CurMatCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3No[selectNo[0]]) >= EquipMatNumCom(DI.socoMat3Type[selectNo[0]], DI.socoMat3Num[selectNo[0]], socoLv[selectNo[0]]) ?                        //足りていれば白、不足なら赤
                            -1 : RGBHex("#ff8080"));
                }
                // Level Max
            } else {
                // At max level the heading shows the current level, not current + 1, and no
                // material slots are updated.
                txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level
                ) + socoLv[selectNo[0]
                ] + " " + SetStr(DI.soulOrbName[selectNo[0]]) + " " + SetStr(R.string.soul
                ) +
                        "</font><br>" + // ================================
                        "* " + SetStr(R.string.maxlvupcomplete
                );    // レベルアップ完了（マックス）
            }
        }
        // The result always replaces text view 5, including the intro text when selectNo[0] is 0.
        SetT_HTxt(menuTopBtn_Txtv[5], txtTxtTxtTxt);      //更新
    }

    // Draw the forge details text for a selected pocket item (material, shard, accessory, pot).
    private void ForgePocketDetailsTxt() {
        String txtTxtTxtTxt = "";
        // A negative selectNo[0] means nothing is picked, so only the category intro is shown,
        // chosen by selectNo[1]: 4 is the pot, 3 the accessory, 2 the shard, and any other value
        // the material box.
        if (selectNo[0] < 0) {                                  // アイテム未選択時
            if (selectNo[1] == 4) {               txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.pot)                        //Pot
                        + "</font><br>" + SetStr(R.string.forgeexpot
                );
            } else if (selectNo[1] == 3) {        txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(selectNo[2] == 0 ? R.string.accessory : R.string.disassemble
                        ) + // 0:アクセサリｰの錬成
                        "</font><br>" + SetStr(selectNo[2] == 0 ? R.string.forgeexacc : R.string.forgeexacc2
                );
            } else if (selectNo[1] == 2) {        txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.shard                //(ソマの欠片)
                                                ) + "</font><br>" + SetStr(R.string.forgeexsoma
                                        );
            } else {                                                //素材箱
                txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.material
                ) + //Materials
                        "</font><br>" + SetStr(R.string.forgeexmat);
            }
        } else {
            // With an item picked, selectNo[1] chooses the same categories (1 material box, 2
            // shard, 3 accessory, 4 pot). Any other value leaves the text empty, and that empty
            // text is still written at the end.
            if (selectNo[1] == 1) {//素材箱
                txtTxtTxtTxt = "<font color=\"#ffd040\">" + MatOutput(3, selectNo[0], selectNo[2], 0
                ) + "</font><br>" + // ====================================================
                        "* " + SetStr(R.string.youhave
                ) + " : " + CurMatCom(3, selectNo[0]                            // ？個の所持
                		) + "<br>* " + SetStr(R.string.mat_erial
                ) + //Materials
                        (DI.matSucRate[selectNo[0]] <= 10 ?                 //成功率による色替え
                                " : <font color=\"#ff8080\">[" : // 成功率が10%以下の場合
                                " : <font color=\"#82ddff\">[") + //成功率が10%より高い場合
                        SetStr(R.string.successrate
                        ) + //成功率
                        " : " + DI.matSucRate[selectNo[0]
                        ] + " %]</font>";    // ？％を表示
                if (DI.matMatNum[selectNo[0]] > 0) {     //マテリアル有りのとき
                    SetI_BmpV(menuTopBtn_Imgv[8], MatFrmImgCom(DI.matMatType[selectNo[0]], DI.matMatNo[selectNo[0]]));            //物質画像
                    // The shown count is the per-unit cost times selectNo[2]. For example,
                    // matMatNum 5 with selectNo[2] 3 shows 15.
                    SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(DI.matMatNum[selectNo[0]] * selectNo[2], 0));            // マテリアルの必須数
                    SetT_Color(menuTopBtn_Txtv[8], CurMatCom(DI.matMatType[selectNo[0]], DI.matMatNo[selectNo[0]]) >= DI.matMatNum[selectNo[0]] ?                        //足りていれば白、不足なら赤
                            -1 : RGBHex("#ff8080"));
                }
                if (DI.matMat2Num[selectNo[0]] > 0) {     //マテリアル有りのとき
                    SetI_BmpV(menuTopBtn_Imgv[9], MatFrmImgCom(DI.matMat2Type[selectNo[0]], DI.matMat2No[selectNo[0]]));            //物質画像
                    SetT_HTxt(menuTopBtn_Txtv[9], ValueOutput(DI.matMat2Num[selectNo[0]] * selectNo[2], 0));            // マテリアルの必須数
                    SetT_Color(menuTopBtn_Txtv[9], CurMatCom(DI.matMat2Type[selectNo[0]], DI.matMat2No[selectNo[0]]) >= DI.matMat2Num[selectNo[0]] ?                        //足りていれば白、不足なら赤
                            -1 : RGBHex("#ff8080"));
                }
                if (DI.matMat3Num[selectNo[0]] > 0) {     //マテリアル有りのとき
                    SetI_BmpV(menuTopBtn_Imgv[10], MatFrmImgCom(DI.matMat3Type[selectNo[0]], DI.matMat3No[selectNo[0]]));            //物質画像
                    SetT_HTxt(menuTopBtn_Txtv[10], ValueOutput(DI.matMat3Num[selectNo[0]] * selectNo[2], 0));            // マテリアルの必須数
                    SetT_Color(menuTopBtn_Txtv[10], CurMatCom(DI.matMat3Type[selectNo[0]], DI.matMat3No[selectNo[0]]) >= DI.matMat3Num[selectNo[0]] ?                        //足りていれば白、不足なら赤
                            -1 : RGBHex("#ff8080"));
                }
            } else if (selectNo[1] == 2) {//(ソマの欠片)
                // The output is ten shards per unit of selectNo[2], and the cost shown below is
                // fifty per unit. With selectNo[2] at 2, this reads 20 shards for 100.
                txtTxtTxtTxt = "<font color=\"#ffd040\">" + MatOutput(2, selectNo[0], selectNo
									[2] * 10, 0
                ) + "</font><br>" + "* " + SetStr(R.string.youhave
                ) + " : " + CurMatCom(2, selectNo[0]                             // ？個の所持
                		) + (CurMatCom(2, selectNo[0]) == 100L ? " (" + SetStr(R.string.en_max
                ) + ")" : "") + //最大値
                        "<br>"+ "* " + SetStr(R.string.mat_erial                    //Materials
                ) + " : <font color=\"#82ddff\">" + "[" + SetStr(R.string.successrate
                ) + " : " + 100 + " %]</font>";    // ？％を表示
                // The shard arrays are read at selectNo[0]-1, so selectNo[0] must be at least 1 in
                // this branch or the index goes negative.
                SetI_BmpV(menuTopBtn_Imgv[8], DI.ShardFrmImg[selectNo[0]-1]);
                SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(selectNo[2] * 50, 0));
                SetT_Color(menuTopBtn_Txtv[8], (soulShards[selectNo[0]-1] >= 50 ? -1 : RGBHex("#ff8080")));
            } else if (selectNo[1] == 3){
                // Type, number within type and level all come from the single selectNo[0] index.
                // They index the two-dimensional DI accessory tables, so all three must stay in
                // range for DI.
                int ty = AccTypeCom(selectNo[0] ), No = AccNoCom(selectNo[0] ), LV = AccLvCom(selectNo[0] );                     // アイテムの種類 種類の中のNo  レベル
                if(selectNo[2] == 0) {//アクセサリｰの錬成
                    if(LV >= DI.accMaxLv[ty][No]){//最大レベル？
                        txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level                    //ﾚﾍﾞﾙ
                        ) + LV + " " + SetStr(DI.accNameTxt[ty][No]) + "</font><br>" + // ==========================
                                "* " + SetStr(R.string.maxlvupcomplete
                        );                                             // 「レベルアップ完了（マックス）」
                    }else {
                        // The effect line shows only the gain: AccPwrCom at LV+1 minus AccPwrCom
                        // at LV. It is not the total effect after forging.
                        txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level                //「ﾚﾍﾞﾙ」
                            ) + (LV + 1) + " " + SetStr(DI.accNameTxt[ty][No]) + "</font><br>"
                       + "* " + SetStr(DI.accEffectName[DI.accEffectNo[ty][No]]) + " : + " +                                             // 効果名 ： + 錬成後の効果
                       RateOutput(
                          AccPwrCom(LV + 1, No, ty                                                //想定レベルによるアビリティ効果ﾊﾟﾜｰの返送()
                                    ) - AccPwrCom(LV, No, ty                                                //想定レベルによるアビリティ効果ﾊﾟﾜｰの返送()
                                            )   // 錬成後の効果から、現在の効果を引き算で差分を返す
                            ) + "<br>" + "* " + SetStr(R.string.mat_erial                                                // 「Materials」
                       ) + (AccSucRateCom(ty, No, LV  ) <= 10 ? " : <font color=\"#ff8080\">[" : " : <font color=\"#82ddff\">[") +  // 成功率による色替え
                            SetStr(R.string.successrate                                                // 成功レート
                       ) + " : " + AccSucRateCom(                                                //想定レベルによる成功レートの返送()
                                ty, No, LV
                        		) + " %]</font>";                               // 成功レート ： ？％を表示
                        if(DI.accMatNum[ty][No] > 0){     //マテリアル有りのとき
                            SetI_BmpV(menuTopBtn_Imgv[8], MatFrmImgCom(DI.accMatType[ty][No], DI.accMatNo[ty][No]));            //物質画像
                            SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(EquipMatNumCom(DI.accMatType[ty][No], DI.accMatNum[ty][No], LV), 0));                         // マテリアルの必須数
                            SetT_Color(menuTopBtn_Txtv[8], (CurMatCom(DI.accMatType[ty][No], DI.accMatNo[ty][No]) >= EquipMatNumCom(DI.accMatType[ty][No], DI.accMatNum[ty][No], LV) ? -1 : RGBHex("#ff8080")));        //足りていれば白、不足なら赤
                        }
                        if(DI.accMat2Num[ty][No] > 0){     //マテリアル有りのとき
                            SetI_BmpV(menuTopBtn_Imgv[9], MatFrmImgCom(DI.accMat2Type[ty][No], DI.accMat2No[ty][No]));            //物質画像
                            SetT_HTxt(menuTopBtn_Txtv[9], ValueOutput(EquipMatNumCom(DI.accMat2Type[ty][No], DI.accMat2Num[ty][No], LV), 0));                         // マテリアルの必須数
                            SetT_Color(menuTopBtn_Txtv[9], CurMatCom(DI.accMat2Type[ty][No], DI.accMat2No[ty][No]) >= EquipMatNumCom(DI.accMat2Type[ty][No], DI.accMat2Num[ty][No], LV) ?         //足りていれば白、不足なら赤
                                    -1 : RGBHex("#ff8080"));
                        }
                        if(DI.accMat3Num[ty][No] > 0){     //マテリアル有りのとき
                            SetI_BmpV(menuTopBtn_Imgv[10], MatFrmImgCom(DI.accMat3Type[ty][No], DI.accMat3No[ty][No]));            //物質画像
                            SetT_HTxt(menuTopBtn_Txtv[10], ValueOutput(EquipMatNumCom(DI.accMat3Type[ty][No], DI.accMat3Num[ty][No], LV), 0));                         // マテリアルの必須数
                            SetT_Color(menuTopBtn_Txtv[10], CurMatCom(DI.accMat3Type[ty][No], DI.accMat3No[ty][No]) >= EquipMatNumCom(DI.accMat3Type[ty][No], DI.accMat3Num[ty][No], LV) ?        //足りていれば白、不足なら赤
                                    -1 : RGBHex("#ff8080"));
                        }
                    }
                }else if(selectNo[2] == 1){//アクセサリー分解
                    txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level                    //ﾚﾍﾞﾙ
					) + LV + " " + SetStr(DI.accNameTxt[ty][No]) + "</font><br>" + // ==========================
							"* " + SetStr(R.string.disassemble
                    ) + // 分解
                            "<br>* " + SetStr(R.string.reward
                    ) + " : <font color=\"#82ddff\">" + "[" + SetStr(R.string.successrate
                    ) + // 分解報酬
							" : 100 %]</font>";    // 成功レート ： 100％を表示

                    // Disassembly rewards are not computed here. The three slots always show the
                    // same fixed material images, with "?" in white.
                    SetI_BmpV(menuTopBtn_Imgv[8], MatFrmImgCom(3, 5));
                    SetT_Txt(menuTopBtn_Txtv[8], "?");
                    SetT_Color(menuTopBtn_Txtv[8], -1);
                    SetI_BmpV(menuTopBtn_Imgv[9], MatFrmImgCom(3, 6));
                    SetT_Txt(menuTopBtn_Txtv[9], "?");
                    SetT_Color(menuTopBtn_Txtv[9], -1);         //白
                    SetI_BmpV(menuTopBtn_Imgv[10], MatFrmImgCom(3, 7));
                    SetT_Txt(menuTopBtn_Txtv[10], "?");
                    SetT_Color(menuTopBtn_Txtv[10], -1);         //白
                }
            }else if(selectNo[1] == 4) { //ポッド
                // Both pot branches label the level as soulPotLv + 1, including the max-level one.
                if(soulPotLv[selectNo[0]] >= DI.potMaxLv[selectNo[0]]){
                    txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level                    //レベル
					) + (soulPotLv[selectNo[0]] + 1) + " " +
							SetStr(DC.bottomSoulItemTxt[selectNo[0]]) + " " + SetStr(R.string.pot
                    ) + //Pot
							"</font><br>* " + SetStr(R.string.maxlvupcomplete        //レベルアップ完了（マックス）
                    );
                }else {
                    // The "+20" max shard figure is fixed text and is not read from DI.
                    txtTxtTxtTxt = "<font color=\"#ffd040\">" + SetStr(R.string.en_level                    //レベル
                    ) + (soulPotLv[selectNo[0]] + 1) + " " +
                            SetStr(DC.bottomSoulItemTxt[selectNo[0]]) + " " + SetStr(R.string.pot
                    ) + //Pot
                            "</font><br>* " + SetStr(R.string.maxshard
                    ) + " : + " +                //最大欠片数
                            20 + "<br>";

                    txtTxtTxtTxt += "* " + SetStr(R.string.mat_erial        //Materials
					) + // =================
							(DI.potSucRate[selectNo[0]] <= 10 ?//成功率による色替え
									" : <font color=\"#ff8080\">[" :// 成功率が10%以下の場合
									" : <font color=\"#82ddff\">[") +//成功率が10%より高い場合
							SetStr(R.string.successrate
							) + " : " + DI.potSucRate[selectNo[0]                    // ？%表示
                    		] + " %]</font>";

                    // Unlike the other categories, the pot slots are drawn without a count check.
                    // Slot 8 comes from the DI pot tables, slot 9 needs one item of type 9, and
                    // slot 10 needs PotMatNumCom items of type 2. Both type 9 and type 2 use
                    // selectNo[0] as the item number.
                    SetI_BmpV(menuTopBtn_Imgv[8], MatFrmImgCom(                    //物質画像
                            DI.potMatType[selectNo[0]], DI.potMatNo[selectNo[0]]
                    ));
                    SetT_HTxt(menuTopBtn_Txtv[8], ValueOutput(                    // マテリアルの必須数
                            EquipMatNumCom(DI.potMatType[selectNo[0]], DI.potMatNum[selectNo[0]], soulPotLv[selectNo[0]]), 0));
                    SetT_Color(menuTopBtn_Txtv[8],                        //足りていれば白、不足なら赤
                            CurMatCom(DI.potMatType[selectNo[0]], DI.potMatNo[selectNo[0]]
                            ) >= DI.potMatNum[selectNo[0]] ? -1 : RGBHex("#ff8080"));
                    SetI_BmpV(menuTopBtn_Imgv[9], MatFrmImgCom(                    //物質画像
                            9, selectNo[0]
                    ));
                    // Exactly one type-9 item is required, so the colour check below compares
                    // holdings against 1.
                    SetT_Txt(menuTopBtn_Txtv[9], "1");                    // 錬成に必要なアイテム
                    SetT_Color(menuTopBtn_Txtv[9], (
                            CurMatCom(9, selectNo[0]
                            ) >= 1L ? -1 : RGBHex("#ff8080")));                    //足りていれば白、不足なら赤
                    SetI_BmpV(menuTopBtn_Imgv[10], MatFrmImgCom(                    //物質画像
                            2, selectNo[0]
                    ));
                    SetT_Txt(menuTopBtn_Txtv[10], "" + PotMatNumCom(selectNo[0]));                    // 錬成に必要なアイテム
                    SetT_Color(menuTopBtn_Txtv[10], (
                            CurMatCom(2, selectNo[0]
                            ) >= PotMatNumCom(selectNo[0]) ? -1 : RGBHex("#ff8080")));                    //足りていれば白、不足なら赤
                }
            }
        }
        // This line always runs, so when no branch matched the view is overwritten with the empty
        // string.
        SetT_HTxt(menuTopBtn_Txtv[5], txtTxtTxtTxt);
    }
}

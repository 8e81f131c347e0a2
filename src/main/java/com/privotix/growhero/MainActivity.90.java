package com.privotix.growhero;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity  implements View.OnTouchListener {

    boolean lock_Touch;
    int tokenMaxNum;
    float ratio_X, ratio_Y, ratioFull_X, ratioFull_Y;

    Handler appHandler;
    ImageView fade_Imgv;
    Animation anim_FadeIn, anim_FadeInfin, anim_ZoomInfin, anim_FadeInCheck, anim_FadeInForge,
            anim_FadeInForgeEff, anim_FadeInBottomEff,
            anim_FadeOut, anim_FadeOut1000, anim_CardUnfold, anim_PopDown, anim_PopUp, anim_FadeInMenu;


    Database_Main DB;
    Database_Item DI;

    // 포인트 관련
    long soulMoney;
    int soulGem;

    // 재료 관련
    int[] soulOrbPocket, soulOrbs, soulShards, soulPowders, soulEmbers, wpnLv, armLv, matNum;


    // 레이아웃과 이미지의 높이를 함께 지정
    private void SetS_Height(FrameLayout SH_layout, ImageView SH_view, int SH_height){
        SetV_H(SH_layout, SH_height);
        SetV_H(SH_view, SH_height);
    } // fn SetS_Height

    /**
     * Truncates toward zero. With ratio_X 1.5, Size_X(101) is 151, not 152. Use Coor_X where the
     * fraction matters.
     */
    private int Size_X(float x){
        return (int)(x * ratio_X);
    }

    private int Size_Y(float y){
        return (int)(y * ratio_Y);
    }

    /**
     * Scales by the full-screen ratio rather than ratio_X, with the same truncation as Size_X.
     */
    private int FullSize_X(float x){
        return (int)(x * ratioFull_X);
    }

    private int FullSize_Y(float y){
        return (int)(y * ratioFull_Y);
    }

    /**
     * Returns the scaled position without rounding, so sub-pixel offsets are kept.
     */
    private float Coor_X(float x){
        return x * ratio_X;
    }

    private float Coor_Y(float y){
        return y * ratio_Y;
    }

    // 화면 페이드 아웃
    private void FadeOut(){
        View_FadeOut(fade_Imgv, anim_FadeOut);
        FadeOut_Delay();
    }

    private void FadeOut_Delay(){
        appHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TouchUnlock();
            } // run
        } , 500);
    } // fn

    // 화면 페이드 인
    private void FadeIn(){
        TouchLock();
        View_FadeIn(fade_Imgv);
    } // fn FadeIn

    private void View_FadeOut(View FO_view, Animation FO_anim){
        SetV_Visible(FO_view,false);
        FO_view.startAnimation(FO_anim);
    } // fn View_FadeOut

    // 부드럽게 사라짐
    private void View_FadeOut1000(View FO_view){
        SetV_Visible(FO_view,false);
        FO_view.startAnimation(anim_FadeOut1000);
    } // fn View_FadeOut1000

    // 아래로 서서히 사라짐
    private void View_FadeOutDown(View FO_view, Animation FO_anim){
        SetV_Visible(FO_view,false);
        FO_view.startAnimation(FO_anim);
    } // fn View_FadeOutDown


    // 부드럽게 생김
    private void View_FadeIn(View FI_view){
        SetV_Visible(FI_view,true);
        FI_view.startAnimation(anim_FadeIn);
    } // fn View_FadeIn

    // 부드럽게 생김 - 체크 표시
    private void View_FadeInCheck(View FI_view){
        SetV_Visible(FI_view,true);
        FI_view.startAnimation(anim_FadeInCheck);
    } // fn View_FadeInCheck

    // 부드럽게 생김 - 제작
    private void View_FadeInForge(View FI_view){
        SetV_Visible(FI_view,true);
        FI_view.startAnimation(anim_FadeInForge);
    } // fn View_FadeInForge

    // 부드럽게 생김 - 제작 효과
    private void View_FadeInForgeEff(View FI_view){
        SetV_Visible(FI_view,true);
        FI_view.startAnimation(anim_FadeInForgeEff);
    } // fn View_FadeInForgeEff

    // 하단 효과 애니메이션으로 등장
    private void View_FadeInBottomEff(View FI_view){
        SetV_Visible(FI_view,true);
        FI_view.startAnimation(anim_FadeInBottomEff);
    } // fn

    // 카드 펼쳐짐
    private void View_CardOpen(View FI_view, Animation fadeInTime){
        SetV_Visible(FI_view,true);
        FI_view.startAnimation(fadeInTime);
    } // fn View_CardOpen

    private void View_CardUnfold(View occ_view){
        SetV_Visible(occ_view,true);
        occ_view.startAnimation(anim_CardUnfold);
    } // fn View_CardUnfold

    // 접힘
    private void View_CardFold(View occ_view, Animation fadeInTime){
        SetV_Visible(occ_view,false);
        occ_view.startAnimation(fadeInTime);
    } // fn View_CardFold

    private void View_Anim(View FI_view, Animation fadeInTime, boolean visible){
        SetV_Visible(FI_view,visible);
        FI_view.startAnimation(fadeInTime);
    } // fn View_Anim

    // 팝업 생성 - 애니메이션 동안 터치 잠금
    private void View_PopUp(View VP_view){
        TouchLock();
        SetV_Visible(VP_view,true);
        VP_view.startAnimation(anim_PopUp);
        View_PopUp_Delay();
    } // fn View_PopUp

    // 팝업 생성 - 애니메이션 동안 터치 잠금
    // 메뉴 전용
    private void View_FadeInMenu(View VP_view){
        TouchLock();
        SetV_Visible(VP_view,true);
        VP_view.startAnimation(anim_FadeInMenu);
        View_PopUp_Delay();
    } // fn View_FadeInMenu

    private void View_PopUp_Delay(){
        appHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TouchUnlock();
            } // run
        } , 250);
    } // fn


    // 팝업 사라짐 - 250ms 후 터치 잠금 상태를 VP_delayLock 으로 설정
    private void View_PopDown(View VP_view, boolean VP_delayLock){
        TouchLock();
        SetV_Visible(VP_view,false);
        VP_view.startAnimation(anim_PopDown);
        View_PopDown_Delay(VP_delayLock);
    } // fn View_PopDown

    private void View_PopDown_Delay(boolean VP_delayLock){
        appHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lock_Touch = VP_delayLock;
            } // run
        } , 250);
    } // fn

    // 무한 투명 반복
    private void View_FadeInfinite(View VI_view){
        VI_view.startAnimation(anim_FadeInfin);
    } // fn View_FadeInfinite

    // 무한 줌인 반복
    private void View_ZoomInfinite(View VZ_view){
        VZ_view.startAnimation(anim_ZoomInfin);
    } // fn View_ZoomInfinite

    /**
     * Color.parseColor throws IllegalArgumentException when the string is not a colour it accepts,
     * such as "#RRGGBB" or "#AARRGGBB".
     */
    private int RGBHex(String RGB_str){
        return Color.parseColor(RGB_str);
    } // fn RGBHex

    //////////////////////
    // 난수 등
    //////////////////////
    private int RandomCom(int RC_NumMax, int RC_NumMin){
        return (int)(Math.random() * RC_NumMax) + RC_NumMin;
    } // fn RandomCom

    /**
     * Same range rule as the int version. For very large RC_NumMax the double product cannot hit
     * every long in the range.
     */
    private long RandomCom(long RC_NumMax, long RC_NumMin){
        return (long)(Math.random() * RC_NumMax) + RC_NumMin;
    } // fn RandomCom

    /**
     * Milliseconds since the Unix epoch. This is wall-clock time, so it can jump if the device
     * clock changes.
     */
    private long CurTime(){
        return System.currentTimeMillis();
    } // fn CurTime

    //////////////////////
    // 재료 보유량 출력
    //////////////////////
    // 보유한 재료 양 쟁글
    private long CurMatCom(int cMC_group, int cMC_id){
        if(cMC_group == 0){
            // 점 종류 구분
            if(cMC_id == 1){
                return soulGem;
            } else if(cMC_id == 2){
                return tokenMaxNum;
            } else {
                return soulMoney;
            }
        } else if(cMC_group == 1){
            return soulOrbs[cMC_id];
        } else if(cMC_group == 2){
            return soulShards[cMC_id];
        } else if(cMC_group == 3){
            return matNum[cMC_id];
        } else if(cMC_group == 4){
            return wpnLv[cMC_id];
        } else if(cMC_group == 5){
            return armLv[cMC_id];
        } else if(cMC_group == 8){
            return soulPowders[cMC_id];
        } else if(cMC_group == 9){
            return soulEmbers[cMC_id];
        } else if(cMC_group == 10){
            return soulOrbPocket[cMC_id];
        } else {
            // 예외처리시에는 0
            return 0;
        }
    } // fn CurMatCom - 재료 쟁글

    // 보유한 재료 이미지 가져오기 쟁글
    private int MatFrmImgCom(int MFIC_Group, int MFIC_ID){
        // 전용 재료를 가져오는 경우라면 전용재료의 row 지정
        if(MFIC_Group == 0) return DI.etcFrmImg[MFIC_ID];
        else if(MFIC_Group == 1) return DI.OrbFrmImg[MFIC_ID];
        else if(MFIC_Group == 2) return DI.ShardFrmImg[MFIC_ID];
        else if(MFIC_Group == 3) return DI.matFrmImg[MFIC_ID];
        else if(MFIC_Group == 4) return DI.wpnFrmImg[MFIC_ID];
        else if(MFIC_Group == 5) return DI.armFrmImg[MFIC_ID];
        else if(MFIC_Group == 6) return DI.accFrmImg[0][MFIC_ID];
        else if(MFIC_Group == 7) return DI.accFrmImg[1][MFIC_ID];
        else if(MFIC_Group == 8) return DI.PowderFrmImg[MFIC_ID];
        else if(MFIC_Group == 9) return DI.EmbersFrmImg[MFIC_ID];
        else if(MFIC_Group == 10) return DI.OrbPocketFrmImg[MFIC_ID];
        return R.drawable.s2_frame40x40;
    } // fn

    // 재료 이름 및 수량 출력
    private String MatOutput(int MO_Group, int MO_ID, long MO_Value, int MO_Frame){
        String MO_Output = "";
        if(MO_Group == 0) MO_Output = ValueOutput(MO_Value, MO_Frame) + " " + SetStr(DI.etcNameTxt[MO_ID]);
        else if(MO_Group == 1) MO_Output = ValueOutput(MO_Value, MO_Frame) + " "+ SetStr(DI.soulOrbName[MO_ID]) + " " + SetStr(R.string.orb) + (MO_Value > 1 ? SetStr(R.string.plural) : "");
        else if(MO_Group == 2) MO_Output = ValueOutput(MO_Value, MO_Frame) + " "+ SetStr(DI.soulOrbName[MO_ID]) + " " + SetStr(R.string.shard) + (MO_Value > 1 ? SetStr(R.string.plural) : "");
        else if(MO_Group == 3) MO_Output = ValueOutput(MO_Value, MO_Frame) + " " + SetStr(DI.matNameTxt[MO_ID]) + (MO_Value > 1 ? SetStr(R.string.plural) : "");
        else if(MO_Group == 4) MO_Output = SetStr(R.string.en_level) + ValueOutput(MO_Value, MO_Frame) + " " + SetStr(DI.wpnNameTxt[MO_ID]);
        else if(MO_Group == 5) MO_Output = SetStr(R.string.en_level) + ValueOutput(MO_Value, MO_Frame) + " " + SetStr(DI.armNameTxt[MO_ID]);
        else if(MO_Group == 8) MO_Output = ValueOutput(MO_Value, MO_Frame) + " "+ SetStr(DI.soulOrbName[MO_ID]) + " " + SetStr(R.string.powder) + (MO_Value > 1 ? SetStr(R.string.plural) : "");
        else if(MO_Group == 9) MO_Output = ValueOutput(MO_Value, MO_Frame) + " "+ SetStr(DI.soulOrbName[MO_ID]) + " " + SetStr(R.string.embers) + (MO_Value > 1 ? SetStr(R.string.plural) : "");
        else if(MO_Group == 10) MO_Output = ValueOutput(MO_Value, MO_Frame) + " "+ SetStr(DI.soulOrbName[MO_ID]) + " " + SetStr(R.string.orepocket) + (MO_Value > 1 ? SetStr(R.string.plural) : "");

        return MO_Output;
    } // fn MatOutput - 재료 수량 출력

    // MO_Cat: 0 - 전체 표시, 1 이상 - 앞에서부터 해당 개수의 단위까지만 표시하고 나머지가 있으면 + 를 붙임
    private String ValueOutput(long VO_Value, int MO_Cat){
        String VO_Output = "", VO_Sign = "+";
        int cntCat = 0;

        // A long tops out near 9.22*10^18, so this group is always a single digit from 1 to 9.
        if(VO_Value >= 1000000000000000000L){
            // Q 까지만 지름
            VO_Output += VO_Value / 1000000000000000000L;
            VO_Output += "<small><small><font color=\"#ff2945\">Q</font></small></small>";
            // cntCat counts only the groups actually written. The early return fires when that
            // count reaches MO_Cat. "+" is dropped when the part below this unit is exactly zero.
            if(MO_Cat == ++cntCat){
                if(VO_Value % 1000000000000000000L <= 0) VO_Sign = "";
                return VO_Output + VO_Sign;
            }
        }

        if(VO_Value >= 1000000000000000L){
            // Q 까지만 지름
            int VOQ_Value = (int)(VO_Value % 1000000000000000000L / 1000000000000000L);
            if(VOQ_Value >= 100){
                VO_Output += VOQ_Value;
                VO_Output += "<small><small><font color=\"#c23dff\">Q</font></small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOQ_Value >= 10){
                // Zero padding is added only when a higher group was already written. 1,005,000
                // therefore gives "1M005K", while 5,000 gives "5K".
                if(VO_Value >= 1000000000000000000L) VO_Output += "0";
                VO_Output += VOQ_Value;
                VO_Output += "<small><small><font color=\"#c23dff\">Q</font></small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOQ_Value >= 1){
                if(VO_Value >= 1000000000000000000L) VO_Output += "00";
                VO_Output += VOQ_Value;
                VO_Output += "<small><small><font color=\"#c23dff\">Q</font></small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else {
                // An all-zero group is written as "000" only when something non-zero follows. This
                // keeps the later groups in the right place, as in 1,000,005 giving "1M000K005".
                if(VO_Value % 1000000000000000L > 0){
                    VO_Output += "000";
                    VO_Output += "<small><small><font color=\"#c23dff\">Q</font></small></small>";
                    if(MO_Cat == ++cntCat){
                        if(VO_Value % 1000000000000000L <= 0) VO_Sign = "";
                        return VO_Output + VO_Sign;
                    }
                }
            } // else if - if
        }


        if(VO_Value >= 1000000000000L){
            // T 까지만 지름
            int VOT_Value = (int)(VO_Value % 1000000000000000L / 1000000000000L);
            if(VOT_Value >= 100){
                VO_Output += VOT_Value;
                VO_Output += "<small><small><font color=\"#7570ff\">T</font></small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOT_Value >= 10){
                if(VO_Value >= 1000000000000000L) VO_Output += "0";
                VO_Output += VOT_Value;
                VO_Output += "<small><small><font color=\"#7570ff\">T</font></small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOT_Value >= 1){
                if(VO_Value >= 1000000000000000L) VO_Output += "00";
                VO_Output += VOT_Value;
                VO_Output += "<small><small><font color=\"#7570ff\">T</font></small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else {
                if(VO_Value % 1000000000000L > 0){
                    VO_Output += "000";
                    VO_Output += "<small><small><font color=\"#7570ff\">T</font></small></small>";
                    if(MO_Cat == ++cntCat){
                        if(VO_Value % 1000000000000L <= 0) VO_Sign = "";
                        return VO_Output + VO_Sign;
                    }
                } // if
            } // else if - if
        }


        if(VO_Value >= 1000000000L){
            // G 까지만 지름
            int VOG_Value = (int)(VO_Value % 1000000000000L / 1000000000L);
            if(VOG_Value >= 100){
                VO_Output += VOG_Value;
                VO_Output += "<small><small>B</small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOG_Value >= 10){
                if(VO_Value >= 1000000000000L) VO_Output += "0";
                VO_Output += VOG_Value;
                VO_Output += "<small><small>B</small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOG_Value >= 1){
                if(VO_Value >= 1000000000000L) VO_Output += "00";
                VO_Output += VOG_Value;
                VO_Output += "<small><small>B</small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else {
                if(VO_Value % 1000000000L > 0){
                    VO_Output += "000";
                    VO_Output += "<small><small>B</small></small>";
                    if(MO_Cat == ++cntCat){
                        if(VO_Value % 1000000000L <= 0) VO_Sign = "";
                        return VO_Output + VO_Sign;
                    }
                }
            } // else if
        }

        if(VO_Value >= 1000000L){
            // M 까지만 지름
            int VOM_Value = (int)(VO_Value % 1000000000L / 1000000L);
            if(VOM_Value >= 100){
                VO_Output += VOM_Value;
                VO_Output += "<small><small>M</small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOM_Value >= 10){
                if(VO_Value >= 1000000000L) VO_Output += "0";
                VO_Output += VOM_Value;
                VO_Output += "<small><small>M</small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOM_Value >= 1){
                if(VO_Value >= 1000000000L) VO_Output += "00";
                VO_Output += VOM_Value;
                VO_Output += "<small><small>M</small></small>";
                if(MO_Cat == ++cntCat){
                    if(VO_Value % 1000000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else {
                if(VO_Value % 1000000L > 0){
                    VO_Output += "000";
                    VO_Output += "<small><small>M</small></small>";
                    if(MO_Cat == ++cntCat){
                        if(VO_Value % 1000000L <= 0) VO_Sign = "";
                        return VO_Output + VO_Sign;
                    }
                }
            } // else if
        }


        if(VO_Value >= 1000){
            // K 까지만 지름
            int VOK_Value = (int)(VO_Value % 1000000L / 1000L);
            if(VOK_Value >= 100){
                VO_Output += VOK_Value;
                VO_Output += "<small><small>K</small></small>";
                // K is the last group that can end the output early, so cntCat is not incremented
                // here.
                if(MO_Cat == cntCat + 1){
                    if(VO_Value % 1000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOK_Value >= 10){
                if(VO_Value >= 1000000L) VO_Output += "0";
                VO_Output += VOK_Value;
                VO_Output += "<small><small>K</small></small>";
                if(MO_Cat == cntCat + 1){
                    if(VO_Value % 1000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else if(VOK_Value >= 1){
                if(VO_Value >= 1000000L) VO_Output += "00";
                VO_Output += VOK_Value;
                VO_Output += "<small><small>K</small></small>";
                if(MO_Cat == cntCat + 1){
                    if(VO_Value % 1000L <= 0) VO_Sign = "";
                    return VO_Output + VO_Sign;
                }
            } else {
                if(VO_Value % 1000L > 0){
                    VO_Output += "000";
                    VO_Output += "<small><small>K</small></small>";
                    if(MO_Cat == cntCat + 1){
                        if(VO_Value % 1000L <= 0) VO_Sign = "";
                        return VO_Output + VO_Sign;
                    }
                }
            } // else if
        }

        // The units group takes no suffix. If it is zero and the value is at least 1000, nothing
        // is appended. Only a value of exactly 0 yields "0".
        int VO_Ori = (int)(VO_Value % 1000);

        if(VO_Ori >= 100){
            VO_Output += VO_Ori;
        } else if(VO_Ori >= 10){
            if(VO_Value >= 1000) VO_Output += "0";
            VO_Output += VO_Ori;
        } else if(VO_Ori >= 1){
            if(VO_Value >= 1000) VO_Output += "00";
            VO_Output += VO_Ori;
        } else {
            // 0 입력
            if(VO_Value == 0)
                VO_Output = "0";
        }

        return VO_Output;
    } // fn ValueOutput

}

package com.privotix.growhero;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Item DI;
    Database_Creature DC;

    Handler appHandler;

    int[] scene;
    int categoryNo; //교역 상인 카테고리[상점]
    int[] selectNo;
    int[] wpnLv, armLv, socoLv, soulPotLv;
    int wpnCurNo; //장비 착용[스탯창]
    int armCurNo; //장비 착용[스탯창]
    int skinCurNo; //스킨을 입었을시의 의상번호[스킨]
    int skinWpnCurNo; //스킨을 입었을시의 무기번호[스킨]

    ImageView[] menuTopItem_Imgv;
    ImageView[] menuScrollItem_Imgv;

    AnimationDrawable ani_MenuTop, ani_MenuTopResult, ani_StatsHero, ani_StatsWpn;

    Animation anim_FadeOutForgeEff;


    ////// 재료 수량 관련
    private void MatMatSpend()
    //재료의 재료를 최대 3가지 사용한다.
    {
        // Costs are spent in slot order 1, 2, 3, each multiplied by the quantity in selectNo[2].
        // For example, matMatNum 5 with selectNo[2] 3 deducts 15. The last argument is true only
        // on the final deduction of the chain, when the next slot's count is 0. Type 0 is money, 1
        // orb, 2 shard and 3 material. Any other type spends nothing for that slot.
        if (DI.matMatType[selectNo[0]] == 0) MoneyAdd(-DI.matMatNum[selectNo[0]]*selectNo[2],(DI.matMat2Num[selectNo[0]] == 0));
        else if(DI.matMatType[selectNo[0]] == 1) OrbAdd(DI.matMatNo[selectNo[0]],-DI.matMatNum[selectNo[0]]*selectNo[2],(DI.matMat2Num[selectNo[0]] == 0));
        else if(DI.matMatType[selectNo[0]] == 2) ShardAdd(DI.matMatNo[selectNo[0]],-DI.matMatNum[selectNo[0]]*selectNo[2],(DI.matMat2Num[selectNo[0]] == 0));
        else if(DI.matMatType[selectNo[0]] == 3) MatAdd(DI.matMatNo[selectNo[0]],-DI.matMatNum[selectNo[0]]*selectNo[2],(DI.matMat2Num[selectNo[0]] == 0));

        // A count of 0 marks an unused slot.
        if(DI.matMat2Num[selectNo[0]]>0)
        {
            if (DI.matMat2Type[selectNo[0]] == 0) MoneyAdd(-DI.matMat2Num[selectNo[0]]*selectNo[2],(DI.matMat3Num[selectNo[0]] == 0));
            else if(DI.matMat2Type[selectNo[0]] == 1) OrbAdd(DI.matMat2No[selectNo[0]],-DI.matMat2Num[selectNo[0]]*selectNo[2],(DI.matMat3Num[selectNo[0]] == 0));
            else if(DI.matMat2Type[selectNo[0]] == 2) ShardAdd(DI.matMat2No[selectNo[0]],-DI.matMat2Num[selectNo[0]]*selectNo[2],(DI.matMat3Num[selectNo[0]] == 0));
            else if(DI.matMat2Type[selectNo[0]] == 3) MatAdd(DI.matMat2No[selectNo[0]],-DI.matMat2Num[selectNo[0]]*selectNo[2],(DI.matMat3Num[selectNo[0]] == 0));
        }

        // Checked on its own count, not on whether slot 2 was used.
        if(DI.matMat3Num[selectNo[0]]>0)
        {
            if (DI.matMat3Type[selectNo[0]] == 0) MoneyAdd(-DI.matMat3Num[selectNo[0]]*selectNo[2],true);
            else if(DI.matMat3Type[selectNo[0]] == 1) OrbAdd(DI.matMat3No[selectNo[0]],-DI.matMat3Num[selectNo[0]]*selectNo[2],true);
            else if(DI.matMat3Type[selectNo[0]] == 2) ShardAdd(DI.matMat3No[selectNo[0]],-DI.matMat3Num[selectNo[0]]*selectNo[2],true);
            else if(DI.matMat3Type[selectNo[0]] == 3) MatAdd(DI.matMat3No[selectNo[0]],-DI.matMat3Num[selectNo[0]]*selectNo[2],true);
        }
    }
    
    private void ShardMatSpend()
    {
        // Each unit costs 50 shards of index selectNo[0]-1. For example, selectNo[2] 4 deducts
        // 200.
        ShardAdd(selectNo[0]-1,-50*selectNo[2],false);
    }

    private void AccMatSpend()
    {
        int aType = AccTypeCom(selectNo[0]);
        int aNo = AccNoCom(selectNo[0]);
        int tempLv = AccLvCom(selectNo[0]);

        // Unlike MatMatSpend, the amount is scaled by the accessory level through EquipMatNumCom,
        // not by selectNo[2]. The true flag again falls on the final deduction.
        if (DI.accMatType[aType][aNo] == 0) MoneyAdd(-EquipMatNumCom(DI.accMatType[aType][aNo], DI.accMatNum[aType][aNo], tempLv),(DI.accMat2Num[aType][aNo] == 0));
        else if(DI.accMatType[aType][aNo] == 1) OrbAdd(DI.accMatNo[aType][aNo],-EquipMatNumCom(DI.accMatType[aType][aNo],DI.accMatNum[aType][aNo],tempLv),(DI.accMat2Num[aType][aNo] == 0));
        else if(DI.accMatType[aType][aNo] == 2) ShardAdd(DI.accMatNo[aType][aNo],-EquipMatNumCom(DI.accMatType[aType][aNo],DI.accMatNum[aType][aNo],tempLv),(DI.accMat2Num[aType][aNo] == 0));
        else if(DI.accMatType[aType][aNo] == 3) MatAdd(DI.accMatNo[aType][aNo],-EquipMatNumCom(DI.accMatType[aType][aNo],DI.accMatNum[aType][aNo],tempLv),(DI.accMat2Num[aType][aNo] == 0));

        if(DI.accMat2Num[aType][aNo]>0)
        {
            if (DI.accMat2Type[aType][aNo] == 0) MoneyAdd(-EquipMatNumCom(DI.accMat2Type[aType][aNo],DI.accMat2Num[aType][aNo],tempLv),(DI.accMat3Num[aType][aNo] == 0));
            else if(DI.accMat2Type[aType][aNo] == 1) OrbAdd(DI.accMat2No[aType][aNo],-EquipMatNumCom(DI.accMat2Type[aType][aNo],DI.accMat2Num[aType][aNo],tempLv),(DI.accMat3Num[aType][aNo] == 0));
            else if(DI.accMat2Type[aType][aNo] == 2) ShardAdd(DI.accMat2No[aType][aNo],-EquipMatNumCom(DI.accMat2Type[aType][aNo],DI.accMat2Num[aType][aNo],tempLv),(DI.accMat3Num[aType][aNo] == 0));
            else if(DI.accMat2Type[aType][aNo] == 3) MatAdd(DI.accMat2No[aType][aNo],-EquipMatNumCom(DI.accMat2Type[aType][aNo],DI.accMat2Num[aType][aNo],tempLv),(DI.accMat3Num[aType][aNo] == 0));
        }

        if(DI.accMat3Num[aType][aNo]>0)
        {
            if (DI.accMat3Type[aType][aNo] == 0) MoneyAdd(-EquipMatNumCom(DI.accMat3Type[aType][aNo],DI.accMat3Num[aType][aNo],tempLv),true);
            else if(DI.accMat3Type[aType][aNo] == 1) OrbAdd(DI.accMat3No[aType][aNo],-EquipMatNumCom(DI.accMat3Type[aType][aNo],DI.accMat3Num[aType][aNo],tempLv),true);
            else if(DI.accMat3Type[aType][aNo] == 2) ShardAdd(DI.accMat3No[aType][aNo],-EquipMatNumCom(DI.accMat3Type[aType][aNo],DI.accMat3Num[aType][aNo],tempLv),true);
            else if(DI.accMat3Type[aType][aNo] == 3) MatAdd(DI.accMat3No[aType][aNo],-EquipMatNumCom(DI.accMat3Type[aType][aNo],DI.accMat3Num[aType][aNo],tempLv),true);
        }
    }
    
    private void PotMatSpend()
    {
        // The material cost passes false because the ember and shard deductions below still
        // follow. The shard deduction is last and carries true.
        if(DI.potMatType[selectNo[0]] == 0) MoneyAdd(-EquipMatNumCom(DI.potMatType[selectNo[0]],DI.potMatNum[selectNo[0]],soulPotLv[selectNo[0]]),false);
        else if(DI.potMatType[selectNo[0]] == 1) OrbAdd(DI.potMatNo[selectNo[0]],-EquipMatNumCom(DI.potMatType[selectNo[0]],DI.potMatNum[selectNo[0]],soulPotLv[selectNo[0]]),false);
        else if(DI.potMatType[selectNo[0]] == 2) ShardAdd(DI.potMatNo[selectNo[0]],-EquipMatNumCom(DI.potMatType[selectNo[0]],DI.potMatNum[selectNo[0]],soulPotLv[selectNo[0]]),false);
        else if(DI.potMatType[selectNo[0]] == 3) MatAdd(DI.potMatNo[selectNo[0]],-EquipMatNumCom(DI.potMatType[selectNo[0]],DI.potMatNum[selectNo[0]],soulPotLv[selectNo[0]]),false);

        // Uses the same index as the pot for embers and shards.
        EmbersAdd(selectNo[0],-1);
        ShardAdd(selectNo[0],-PotMatNumCom(selectNo[0]),true);
    }

    private int TotalWpnLvCom()
    {
        int i, temp = 0;
        // Starts at 1, so slot 0 never counts toward the total.
        for(i=1;i<DI.wpnKindNum;i++) temp = temp + wpnLv[i];
        return temp;
    }
    private int TotalArmorLvCom()
    {
        int i, temp = 0;
        for(i=1;i<DI.armKindNum;i++) temp = temp + armLv[i];
        return temp;
    }
    private int TotalSoulCollectorLvCom()
    {
        int i, temp = 0;
        for(i=1;i<DI.soulKindNum;i++) temp = temp + socoLv[i];
        return temp;
    }


    ////// 애니이미지 관련
    private void HeroBookAni_Walk(int index, ImageView v)
    {
        // Frames 1, 2, 1, 0 at 150 ms each give a 600 ms walk cycle.
        ani_StatsHero = new AnimationDrawable();
        ani_StatsHero.addFrame(SetImg(DC.heroWalkAniImg[index][1]),150);
        ani_StatsHero.addFrame(SetImg(DC.heroWalkAniImg[index][2]),150);
        ani_StatsHero.addFrame(SetImg(DC.heroWalkAniImg[index][1]),150);
        ani_StatsHero.addFrame(SetImg(DC.heroWalkAniImg[index][0]),150);
        AniRepeatCount(ani_StatsHero,0);
        AniStart(ani_StatsHero,v);
    }

    private void HeroBookAni_Refresh(ImageView v)
    {
        // Reuses the weapon animation field, so it replaces any running StatsWpnAni_Walk
        // animation.
        ani_StatsWpn = new AnimationDrawable();
        int i;
        // Plays every frame of effect set 34 with its own duration.
        for(i=0; i<DB.skillEffAniImg[34].length;i++)
        {
            ani_StatsWpn.addFrame(SetImg(DB.skillEffAniImg[34][i]),DB.skillEffAniDur[34][i]);
        }
        // A trailing empty frame with 0 duration makes the sequence end on a blank image instead
        // of the last effect frame.
        ani_StatsWpn.addFrame(SetImg(R.drawable.s2_empty),0);
        AniRepeatCount(ani_StatsWpn,1);
        AniStart(ani_StatsWpn,v);
        SetV_Visible(v,true);
    }

    private void StatsHeroAni_Walk() //장비 착용
    {
        ani_StatsHero = new AnimationDrawable();
        // skinCurNo 0 means no skin, so the armour's walk frames are used. Otherwise the skin's
        // frames replace them.
        ani_StatsHero.addFrame(SetImg((skinCurNo == 0) ? DI.swmaWalkAniImg[armCurNo][1] : DI.skinWalkAniImg[skinCurNo][1]),150);
        ani_StatsHero.addFrame(SetImg((skinCurNo == 0) ? DI.swmaWalkAniImg[armCurNo][2] : DI.skinWalkAniImg[skinCurNo][2]),150);
        ani_StatsHero.addFrame(SetImg((skinCurNo == 0) ? DI.swmaWalkAniImg[armCurNo][1] : DI.skinWalkAniImg[skinCurNo][1]),150);
        ani_StatsHero.addFrame(SetImg((skinCurNo == 0) ? DI.swmaWalkAniImg[armCurNo][0] : DI.skinWalkAniImg[skinCurNo][0]),150);
        AniRepeatCount(ani_StatsHero,0);
        AniStart(ani_StatsHero,menuTopItem_Imgv[1]);
    }

    private void StatsWpnAni_Walk() //무기 착용
    {
        ani_StatsWpn = new AnimationDrawable();
        // skinWpnCurNo 0 falls back to the equipped weapon's frames.
        ani_StatsWpn.addFrame(SetImg((skinWpnCurNo == 0) ? DI.wpnWalkAniImg[wpnCurNo][1] : DI.skinWpnWalkAniImg[skinWpnCurNo][1]),150);
        ani_StatsWpn.addFrame(SetImg((skinWpnCurNo == 0) ? DI.wpnWalkAniImg[wpnCurNo][2] : DI.skinWpnWalkAniImg[skinWpnCurNo][2]),150);
        ani_StatsWpn.addFrame(SetImg((skinWpnCurNo == 0) ? DI.wpnWalkAniImg[wpnCurNo][1] : DI.skinWpnWalkAniImg[skinWpnCurNo][1]),150);
        ani_StatsWpn.addFrame(SetImg((skinWpnCurNo == 0) ? DI.wpnWalkAniImg[wpnCurNo][0] : DI.skinWpnWalkAniImg[skinWpnCurNo][0]),150);
        AniRepeatCount(ani_StatsWpn,0);
        AniStart(ani_StatsWpn,menuTopItem_Imgv[2]);
    }

    private void QstSucEffAni()
    {
        ani_MenuTopResult = new AnimationDrawable();
        int i;
        for(i=0;i<DB.forgeSuccessEffAniImg[3].length;i++)
        {
            ani_MenuTopResult.addFrame(SetImg(DB.forgeSuccessEffAniImg[3][i]),75);
        }
        AniRepeatCount(ani_MenuTopResult, 0);
        AniStart(ani_MenuTopResult,menuTopItem_Imgv[3]);
        View_FadeInForgeEff(menuTopItem_Imgv[3]);
        QstSucEffAni_Delay();
    }
    private void QstSucEffAni_Delay()
    {
        // Runs later on appHandler, so the screen may have changed by then. The view is faded only
        // if the same menu screen and selection are still showing.
        appHandler.postDelayed(new Runnable() { @Override public void run() {
            if(scene[1] == 1)
            {
                if(scene[2] == 3 && categoryNo == 0 && selectNo[0] == 0)
                {
                    if(GetV_Visible(menuTopItem_Imgv[3])) View_FadeOut(menuTopItem_Imgv[3],anim_FadeOutForgeEff);
                }
            }
        }}, 2625);
    }

    private void EquipLevelUpEffAni(int kind)
    {
        ani_MenuTopResult = new AnimationDrawable();
        int i;
        // kind selects the effect set, so it must be a valid index of forgeSuccessEffAniImg.
        for(i=0;i<DB.forgeSuccessEffAniImg[kind].length;i++)
        {
            ani_MenuTopResult.addFrame(SetImg(DB.forgeSuccessEffAniImg[kind][i]),75);
        }
        AniRepeatCount(ani_MenuTopResult, 0);
        AniStart(ani_MenuTopResult,menuTopItem_Imgv[6]);
        View_FadeInForgeEff(menuTopItem_Imgv[6]);
        EquipLevelUpEffAni_Delay();
    }
    private void EquipLevelUpEffAni_Delay()
    {
        // Fades the effect only if scene[2] is still 11 when the delay ends. On any other screen
        // the view is left as it is.
        appHandler.postDelayed(new Runnable() { @Override public void run() {
            if(scene[1] == 1)
            {
                if(scene[2] == 11)
                {
                    if(GetV_Visible(menuTopItem_Imgv[6])) View_FadeOut(menuTopItem_Imgv[6],anim_FadeOutForgeEff);
                }
            }
        }}, 2625);
    }

    private void QstManagerAni_Stand()
    {
        ani_MenuTop = new AnimationDrawable();
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_qstguidenpc_s1),500);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_qstguidenpc_s2),500);
        AniRepeatCount(ani_MenuTop,0);
        AniStart(ani_MenuTop,menuTopItem_Imgv[2]);
    }

    private void QstGudAni(final int kind)
    {
        ani_MenuTop = new AnimationDrawable();
        int i;
        // Bounded by qstGudExAniKindNum, not by array length. That count must not exceed the
        // length of qstGudExAni[kind] and qstGudExAniDur[kind].
        for(i=0;i<DB.qstGudExAniKindNum[kind];i++)
        {
            ani_MenuTop.addFrame(SetImg(DB.qstGudExAni[kind][i]),DB.qstGudExAniDur[kind][i]);
        }
        AniRepeatCount(ani_MenuTop,0);
        AniStart(ani_MenuTop,menuScrollItem_Imgv[1]);
    }
    
    private void AutoMakeAni()
    {
        ani_MenuTop = new AnimationDrawable();
        int i;
        for(i=0; i<DB.forgeAutoMakeAniImg.length;i++)
        {
            ani_MenuTop.addFrame(SetImg(DB.forgeAutoMakeAniImg[i]),75);
        }
        AniRepeatCount(ani_MenuTop, 0);
        AniStart(ani_MenuTop, menuTopItem_Imgv[7]);
    }

    private void SmithAni_Stand()
    {
        ani_MenuTop = new AnimationDrawable();
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_smith_s1),500);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_smith_s2),500);
        AniRepeatCount(ani_MenuTop,0);
        AniStart(ani_MenuTop,menuTopItem_Imgv[1]);
    }

    private void SmithAni_Make()
    {
        // Frame durations sum to 900 ms per hammer cycle.
        ani_MenuTop = new AnimationDrawable();
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_smith_m1),200);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_smith_m2),50);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_smith_m3),100);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_smith_m4),100);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_smith_m5),400);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_smith_m2),50);
        AniRepeatCount(ani_MenuTop,0);
        AniStart(ani_MenuTop,menuTopItem_Imgv[1]);
    }

    private void DunLightAni()
    {
        // Two lit frames around the alternate frame, then 300 ms blank, give a 600 ms flicker.
        ani_MenuTop = new AnimationDrawable();
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_dunlight),100);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_dunlight2),100);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_dunlight),100);
        ani_MenuTop.addFrame(SetImg(R.drawable.s2_empty),300);
        AniRepeatCount(ani_MenuTop,0);
        AniStart(ani_MenuTop,menuTopItem_Imgv[2]);
    }

    private void TraderAni_Stand()
    {
        ani_MenuTop = new AnimationDrawable();
        // The trader image pair follows categoryNo, so this must be called again after the
        // category changes.
        ani_MenuTop.addFrame(SetImg(DB.shopTraderAniImg[categoryNo][0]),500);
        ani_MenuTop.addFrame(SetImg(DB.shopTraderAniImg[categoryNo][1]),500);
        AniRepeatCount(ani_MenuTop,0);
        AniStart(ani_MenuTop,menuTopItem_Imgv[1]);
    }


    private void BuySucEffAni()
    {
        ani_MenuTopResult = new AnimationDrawable();
        int i;
        for(i=0;i<DB.forgeSuccessEffAniImg[3].length;i++)
        {
            ani_MenuTopResult.addFrame(SetImg(DB.forgeSuccessEffAniImg[3][i]),75);
        }
        AniRepeatCount(ani_MenuTopResult, 0);
        AniStart(ani_MenuTopResult,menuTopItem_Imgv[3]);
        // Raised before the fade-in so the matching delayed decrement below has a count to remove.
        selectNo[3]++;
        View_FadeInForgeEff(menuTopItem_Imgv[3]);
        BuySucEffAni_Delay();
    }
    /**
     * Each purchase raises selectNo[3] in BuySucEffAni and each delayed run lowers it, so the
     * effect fades only when the last pending purchase expires. Buying again within 2625 ms keeps
     * it visible instead of letting an earlier timer hide it.
     */
    private void BuySucEffAni_Delay()
    {
        appHandler.postDelayed(new Runnable() { @Override public void run() {
            if(scene[1] == 1)
            {
                if(scene[2] == 6)
                {
                    selectNo[3]--;
                    // Keeps the counter from going below zero, so a surplus decrement cannot stop
                    // the next purchase from ever reaching zero.
                    if(selectNo[3] < 0) selectNo[3] = 0;
                    if(GetV_Visible(menuTopItem_Imgv[3]))
                    {
                        if(selectNo[3] == 0) View_FadeOut(menuTopItem_Imgv[3],anim_FadeOutForgeEff);
                    }
                }
            }
        }}, 2625);
    }



    private int AbsValueCom(int a)
    {
        return Math.abs(a);
    }
    private long AbsValueCom(long a)
    {
        return Math.abs(a);
    }
}

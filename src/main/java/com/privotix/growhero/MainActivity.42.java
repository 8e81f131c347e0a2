package com.privotix.growhero;
import android.graphics.Color;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
    CreatureData[] CD__hero;
    Database_Main DB;
    Database_Item DI;
    int armCurNo;
    int[] armLv;
    int categoryNo;
    ImageView[]  creatureFrame_Imgv;
    SoundPool effSP;
    int[] effSoundNo;
    int[] menuItemNo;
    ImageView menuScrollItemBtn_Imgv[];
    ImageView menuScrollItem_Imgv[];
    TextView menuScrollItem_Txtv[];
    FrameLayout menuScrollLayout;
    TextView menuTitle_Txtv;
    ImageView menuTopBtn_Imgv[];
    TextView menuTopBtn_Txtv[];
    ImageView menuTopItem_Imgv[];
    ImageView menuTopScrollLine_Imgv;
    ImageView menu_Scroll_Imgv;
    int mountSoundNo;
    int neckCurInvenNo;
    int[] ringCurInvenNo;
    int[] selectNo;
    int skinCurNo;
    int[] skinLv;
    int skinWpnCurNo;
    int[] skinWpnLv;
    int switchingTimer;
    int wpnCurNo;
    int[] wpnLv;

    private void StatsSkinSet(int categoryNo){
        MenuNoScrollHeight(253);
        SetI_Bmp(menuTopBtn_Imgv[0],R.drawable.s2_menustatstabbtn);
        SetI_Bmp(menuTopBtn_Imgv[1],R.drawable.s2_menuequiptabbtn);
        SetI_Bmp(menuTopBtn_Imgv[2],R.drawable.s2_menupockettabbtn);
        SetI_Bmp(menuTopBtn_Imgv[3],R.drawable.s2_menuskintab);
        SetV_Visible(menuTopItem_Imgv[3],false);
        SetV_Visible(menuTopBtn_Imgv[9],true);
        SetV_WHXYV(menuTopItem_Imgv[9],Size_X(80),Size_Y(40),Coor_X(200),Coor_Y(383));
        SetI_Bmp(menuTopItem_Imgv[9],R.drawable.s2_pageboard80);
        SetV_WHXYV(menuTopBtn_Txtv[9],Size_X(80),Size_Y(30),Coor_X(200),Coor_Y(395));
        SetT_FSCG(menuTopBtn_Txtv[9],0,20,Color.WHITE,12);
        SetV_Visible(menuTopBtn_Imgv[12],true);
        SetV_Visible(menuTopBtn_Imgv[13],true);
        SetV_WHXYV(menuTopScrollLine_Imgv,Size_X(360),Size_Y(2),Coor_X(60),Coor_Y(431));
        StatsSkinTabClick(categoryNo);
    }
    private void StatsSkinTabClick(int categoryNo){
        // The list is rebuilt only when the body/weapon category changes, and it always restarts
        // at page 0.
        if(selectNo[1]!=categoryNo){
            selectNo[1]=categoryNo;
            MenuClear_Scroll();
            SetT_Txt(menuTitle_Txtv,categoryNo==0 ? SetStr(R.string.avatar):SetStr(R.string.wpnavatar));
            SetI_Bmp(menuTopBtn_Imgv[8],categoryNo==0 ? R.drawable.s2_skinbodytab:R.drawable.s2_skinbodytabbtn);
            SetI_Bmp(menuTopBtn_Imgv[9],categoryNo==1 ? R.drawable.s2_skinwpntab:R.drawable.s2_skinwpntabbtn);
            SetI_Bmp(menuTopBtn_Imgv[10],R.drawable.s2_menuunderbar120);
            StatsSkinScrollSet(0);
        }
    }
    /**
     * Lists owned skins (level above 0) of the kind in selectNo[1], 40 per page in a 4-column
     * grid, with the equipped skin always in the first cell.
     */
    private void StatsSkinScrollSet(int pageNo){
        selectNo[0]=pageNo;
        // Page p starts at kind index p*40. For example, page 2 starts at index 80.
        int startIndex=selectNo[0]*40;
        int c_kindNum=selectNo[1]==0 ? DI.skinKindNum:DI.skinWpnKindNum;
        int c_curNum=0;
        int c_curCurNum=0;
        for(int loop=startIndex;loop<c_kindNum;loop++){
            if((selectNo[1]==0 && skinLv[loop]>0) || (selectNo[1]==1 && skinWpnLv[loop]>0)){
                c_curNum++;
                if((selectNo[1]==0 && skinCurNo==loop) || (selectNo[1]==1 && skinWpnCurNo==loop))c_curCurNum++;
            }
            // Stop at 40 so the count never exceeds one page.
            if(c_curNum==40)break;
        }
        // If a later page has no owned skins, fall back one page rather than show an empty list.
        if(selectNo[0]>0 && c_curNum==0){
            selectNo[0]--;
            startIndex=selectNo[0]*40+1;
            for(int loop=startIndex;loop<c_kindNum;loop++){
                if((selectNo[1]==0 && skinLv[loop]>0) || (selectNo[1]==1 && skinWpnLv[loop]>0)){
                    c_curNum++;
                    if((selectNo[1]==0 && skinCurNo==loop) || (selectNo[1]==1 && skinWpnCurNo==loop))c_curCurNum++;
                }
                if(c_curNum==40)break;
            }
        }
        if(c_curNum>0){
            // 1 when the equipped skin is not on this page and is shown in addition
            int c_uncurCurNum=1-c_curCurNum;
            // The row count rounds up. For example, 5 owned plus 1 equipped from elsewhere makes
            // (6+3)/4 = 2 rows, so the height is 2*110+10 = 230.
            SetS_Height(menuScrollLayout,menu_Scroll_Imgv,Size_Y((c_curNum+c_uncurCurNum+3)/4*110+10));
            // The total page count also rounds up. For example, 41 owned gives (41+39)/40 = 2
            // pages.
            SetT_Txt(menuTopBtn_Txtv[9],(selectNo[0]+1)+" / "+((selectNo[1]==0 ? SkinFromLv1Com():SkinWpnFromLv1Com())+40-1)/40);
            // Slot 44 is not part of the grid. It is the equipped-frame overlay, placed on
            // whichever cell holds the equipped skin.
            SetI_Bmp(menuScrollItem_Imgv[44],R.drawable.s2_frameequipped);
            SetV_WH(menuScrollItem_Imgv[44],Size_X(80),Size_Y(60));
            int c_curNum2=0;
            // the equipped skin is listed first, marked with the equipped frame
            for(int loop=0;loop<c_kindNum;loop++){
                if((selectNo[1]==0 && skinLv[loop]>0) || (selectNo[1]==1 && skinWpnLv[loop]>0)){
                    if(((selectNo[1]==0 && skinCurNo==loop) || (selectNo[1]==1 && skinWpnCurNo==loop))){
                        menuItemNo[c_curNum2]=loop;
                        SetI_WHXYBmpV(menuScrollItem_Imgv[c_curNum2],Size_X(80),Size_Y(100),Coor_X(88*(c_curNum2%4)+28),Coor_Y(110*(c_curNum2/4)+10),R.drawable.s2_libboard);
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[c_curNum2],Size_X(60),Size_Y(60),Coor_X(88*(c_curNum2%4)+38),Coor_Y(110*(c_curNum2/4)+10),selectNo[1]==0 ? DI.skinFrmImg[loop]:DI.skinWpnFrmImg[loop]);
                        SetV_WHXYV(menuScrollItem_Txtv[c_curNum2],Size_X(84),Size_Y(40),Coor_X(88*(c_curNum2%4)+26),Coor_Y(110*(c_curNum2/4)+74));
                        SetT_FSCGT(menuScrollItem_Txtv[c_curNum2],0,12,Color.WHITE,12,SetStr(selectNo[1]==0 ? DI.skinNameTxt[loop]:DI.skinWpnNameTxt[loop]));
                        SetV_XY(menuScrollItem_Imgv[44],Coor_X(88*(c_curNum2%4)+28),Coor_Y(110*(c_curNum2/4)+10));
                        SetV_Visible(menuScrollItem_Imgv[44],true);
                        c_curNum2++;
                        if(c_curNum2==40)return;
                    }
                }
            }
            // Fill the rest from this page's start, skipping the equipped skin since it already
            // holds cell 0. The limit allows one extra cell when the equipped skin comes from
            // outside this page.
            for(int loop2=startIndex;loop2<c_kindNum;loop2++){
                if((selectNo[1]==0 && skinLv[loop2]>0) || (selectNo[1]==1 && skinWpnLv[loop2]>0)){
                    if(!((selectNo[1]==0 && skinCurNo==loop2) || (selectNo[1]==1 && skinWpnCurNo==loop2))){
                        menuItemNo[c_curNum2]=loop2;
                        SetI_WHXYBmpV(menuScrollItem_Imgv[c_curNum2],Size_X(80),Size_Y(100),Coor_X(88*(c_curNum2%4)+28),Coor_Y(110*(c_curNum2/4)+10),R.drawable.s2_libboard);
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[c_curNum2],Size_X(60),Size_Y(60),Coor_X(88*(c_curNum2%4)+38),Coor_Y(110*(c_curNum2/4)+10),selectNo[1]==0 ? DI.skinFrmImg[loop2]:DI.skinWpnFrmImg[loop2]);
                        SetV_WHXYV(menuScrollItem_Txtv[c_curNum2],Size_X(84),Size_Y(40),Coor_X(88*(c_curNum2%4)+26),Coor_Y(110*(c_curNum2/4)+74));
                        SetT_FSCGT(menuScrollItem_Txtv[c_curNum2],0,12,Color.WHITE,12,SetStr(selectNo[1]==0 ? DI.skinNameTxt[loop2]:DI.skinWpnNameTxt[loop2]));
                        c_curNum2++;
                        if(c_curNum2==40+c_uncurCurNum)return;
                    }
                }
            }
        }else{
            // No owned skins: show a single "none" placeholder and report the page as 1 / 1.
            SetS_Height(menuScrollLayout,menu_Scroll_Imgv,Size_Y(200));
            SetI_WHXYBmpV(menuScrollItem_Imgv[0],Size_X(100),Size_Y(84),Coor_X(150),Coor_Y(20),R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0],Size_X(200),Size_Y(40),Coor_X(100),Coor_Y(119));
            SetT_FSCGT(menuScrollItem_Txtv[0],0,24,Color.WHITE,12,SetStr(R.string.none));
            SetT_Txt(menuTopBtn_Txtv[9],1+" / "+1);
        }
    }
    /**
     * Switches the stats tabs. Nothing happens when the tab is already open. Category 4
     * (accessories) is handled by MenuStatsTabClick_Acc.
     */
    private void MenuStatsTabClick(int categoryNo,int accCateNo){
        if(this.categoryNo!=categoryNo){
            this.categoryNo=categoryNo;
            selectNo[0]=0;
            // -1 matches no skin category, so the next StatsSkinTabClick always rebuilds.
            selectNo[1]=-1;
            SetV_Visible(menuTopScrollLine_Imgv,false);
            if(categoryNo==0){
                MenuClear_Scroll();
                StatsInfoSet();
            }
            else if(categoryNo==1)StatsWpnSet();
            else if(categoryNo==2)StatsArmSet();
            else if(categoryNo==3)StatsPocketSet(accCateNo);
            else if(categoryNo==5)StatsSkinSet(accCateNo);
            CaryFingerSet();
        }
    }

    /**
     * Accessory tab. Slot 0 is the neck and slots 1 and 2 map to ringCurInvenNo[0] and
     * ringCurInvenNo[1]. -1 in these means the slot is empty.
     */
    private void MenuStatsTabClick_Acc(int accCateNo,boolean handleTab){
        if(categoryNo!=4){
            categoryNo=4;
            selectNo[0]=accCateNo;
            MenuClear_Scroll();
            StatsAccessorySet();
            CaryFingerSet();
        }else{
            // Tapping the selected slot again shows the equipped item's effect, but only when
            // handleTab is set and the slot is not empty.
            if(selectNo[0]==accCateNo){
                if(accCateNo==0){
                    if(handleTab && neckCurInvenNo!=-1)AlarmTxtOn_Menu(SetStr(DI.accNameTxt[AccTypeCom(neckCurInvenNo)][AccNoCom(neckCurInvenNo)])+"<br><small><small>"+SetStr(DI.accEffectEx[DI.accEffectNo[AccTypeCom(neckCurInvenNo)][AccNoCom(neckCurInvenNo)]])+" : +"+RateOutput(AccPwrCom(AccLvCom(neckCurInvenNo),AccNoCom(neckCurInvenNo),AccTypeCom(neckCurInvenNo)))+"</small></small>",-1);
                }else{
                    if(handleTab && ringCurInvenNo[accCateNo-1]!=-1)AlarmTxtOn_Menu(SetStr(DI.accNameTxt[AccTypeCom(ringCurInvenNo[accCateNo-1])][AccNoCom(ringCurInvenNo[accCateNo-1])])+"<br><small><small>"+SetStr(DI.accEffectEx[DI.accEffectNo[AccTypeCom(ringCurInvenNo[accCateNo-1])][AccNoCom(ringCurInvenNo[accCateNo-1])]])+" : +"+RateOutput(AccPwrCom(AccLvCom(ringCurInvenNo[accCateNo-1]),AccNoCom(ringCurInvenNo[accCateNo-1]),AccTypeCom(ringCurInvenNo[accCateNo-1])))+"</small></small>",-1);
                }
            }else{
                // The list is rebuilt only when AccFromSlotToType of the previous slot differs
                // from the new slot. Otherwise only the selection marker moves.
                if(AccFromSlotToType(selectNo[0])!=accCateNo){
                    selectNo[0]=accCateNo;
                    MenuClear_Scroll();
                    StatsAccessorySet();
                }else{
                    selectNo[0]=accCateNo;
                }
            }
        }
        // Marker offsets: slot 0 at (300,190), slot 1 at (260,260), slot 2 at (340,260).
        SetV_XY(menuTopItem_Imgv[3],Coor_X(290+(selectNo[0]==0 ? 10:(selectNo[0]==1 ? -30:50))),Coor_Y(180+(selectNo[0]!=0 ? 80:10)));
        SetV_Visible(menuTopItem_Imgv[3],true);
    }

    private void EquipTierAch(){
        // All three accessory slots must be filled before AccNoCom is used to index accTier.
        if(neckCurInvenNo>=0 && ringCurInvenNo[0]>=0 && ringCurInvenNo[1]>=0){
            // Achievement 10 is granted only when weapon, armor, neck and both rings are all tier
            // 2.
            if(DI.wpnTier[wpnCurNo]==2 && DI.armTier[armCurNo]==2 && DI.accTier[0][AccNoCom(neckCurInvenNo)]==2 && DI.accTier[1][AccNoCom(ringCurInvenNo[0])]==2 && DI.accTier[1][AccNoCom(ringCurInvenNo[1])]==2){
                AchScoreSet(10,1);
            }
        }
    }
    private boolean StatsWpnClick(int wpnSwitchNo){
        // Tapping the weapon already equipped does nothing and returns true.
        if(wpnCurNo!=menuItemNo[wpnSwitchNo]){
            // A nonzero switchingTimer refuses the switch with a warning sound and message.
            if(switchingTimer==0){
                WpnSwitching(menuItemNo[wpnSwitchNo]);
                StatsHeroAni_Walk();
                StatsWpnAni_Walk();
                SetI_Bmp(menuTopBtn_Imgv[4],DI.wpnFrmImg[wpnCurNo]);
                // The level is shown only above 1, as "+n".
                SetT_Txt(menuTopBtn_Txtv[4],wpnLv[wpnCurNo]>1 ? "+"+wpnLv[wpnCurNo]:"");
                // List rows are 80 apart, so the equipped frame moves to the tapped row.
                SetV_XY(menuScrollItem_Imgv[44],Coor_X(30),Coor_Y(wpnSwitchNo*80+10));
                SetV_Visible(menuScrollItem_Imgv[44],true);
                QstGudScoreSet(43,1,true);
                return SoundPlay(effSP,mountSoundNo,0.375f);
            }else{
                boolean played=SoundPlay(effSP,effSoundNo[1],0.75f);
                AlarmTxtOn_Menu(SetStr(R.string.notyet),RGBHex("#ff8080"));
                return played;
            }
        }
        return true;
    }
    private void WpnSwitching(int wpnSwitchNo){
        wpnCurNo=wpnSwitchNo;
        // Must follow the wpnCurNo assignment, because EquipTierAch reads it.
        EquipTierAch();
        CD__hero[0].elemental=DI.wpnElemental[wpnCurNo];
        // Attack timers and actions are reset so the hero starts a fresh attack cycle with the new
        // weapon.
        CD__hero[0].atkTimer=0;
        CD__hero[0].atkCurTimer=0;
        CD__hero[0].action=0;
        CD__hero[0].preaction=0;
        // Blocks further switches until switchingTimer is back to 0.
        switchingTimer=50;
    }
    private boolean StatsArmClick(int armSwitchNo){
        if(armCurNo!=menuItemNo[armSwitchNo]){
            if(switchingTimer==0){
                ArmSwitching(menuItemNo[armSwitchNo]);
                StatsHeroAni_Walk();
                StatsWpnAni_Walk();
                SetI_Bmp(menuTopBtn_Imgv[5],DI.armFrmImg[armCurNo]);
                SetT_Txt(menuTopBtn_Txtv[5],armLv[armCurNo]>1 ? "+"+armLv[armCurNo]:"");
                SetV_XY(menuScrollItem_Imgv[44],Coor_X(30),Coor_Y(armSwitchNo*80+10));
                SetV_Visible(menuScrollItem_Imgv[44],true);
                return SoundPlay(effSP,mountSoundNo,0.375f);
            }else{
                boolean played=SoundPlay(effSP,effSoundNo[1],0.75f);
                AlarmTxtOn_Menu(SetStr(R.string.notyet),RGBHex("#ff8080"));
                return played;
            }
        }
        return true;
    }
    private void ArmSwitching(int armSwitchNo){
        armCurNo=armSwitchNo;
        EquipTierAch();
        // Skin 0 means no avatar, so the armor's own body image is used. Any other skin overrides
        // the armor's look.
        SetI_Bmp(creatureFrame_Imgv[0],skinCurNo==0 ? DI.armSkinFrmImg[armCurNo]:DI.skinFrmImg[skinCurNo]);
        CD__hero[0].atkTimer=0;
        CD__hero[0].atkCurTimer=0;
        CD__hero[0].action=0;
        CD__hero[0].preaction=0;
        switchingTimer=50;
    }
}

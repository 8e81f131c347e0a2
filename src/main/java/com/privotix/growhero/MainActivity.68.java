package com.privotix.growhero;

import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity
implements View.OnTouchListener {

    SoundPool effSP;
    AnimationDrawable ani_CardLeft, ani_CardRight, ani_NewHeroBoard, ani_NewHighlight;
    Database_Main DB;
    Database_Creature DC;
    long newCardTime, newHeroTime;
    int soulGem, gemHero;
    int[] menuItemNo;
    int[] heroPosition, heroState;
    int[] selectNo;
    int[] effSoundNo;
    int mountSoundNo;
    int[] achScore;
    boolean newHeroReportOn;
    TextView[] menuTopBtn_Txtv, menuScrollItem_Txtv;
    ImageView[] menuTopBtn_Imgv, menuTopItem_Imgv;

    private void NewHeroBoardAni_Stand() {
        // 새로운 영웅 보드 애니메이션
        ani_NewHeroBoard = new AnimationDrawable();
        ani_NewHeroBoard.addFrame(SetImg(R.drawable.s2_newheroboard2),150);
        ani_NewHeroBoard.addFrame(SetImg(R.drawable.s2_newheroboard3),150);
        AniRepeatCount(ani_NewHeroBoard,0);
        AniStart(ani_NewHeroBoard,menuTopItem_Imgv[0]);
    }

    /**
     * Position 0 clears the left slot (selectNo[1]) and position 1 clears the right slot
     * (selectNo[2]). The list text is refreshed with the old number before the slot is zeroed.
     */
    private void CancelHeroClick(int damPos) {
        if(damPos==0&&selectNo[1]!=0){
            MenuHeroListInfoTxt(selectNo[1]);
            selectNo[1]=0;
            SetI_Bmp(menuTopBtn_Imgv[2],R.drawable.s2_wallcardhero);
            // If the other slot is still filled, the button reverts from fusion to the draw
            // button. Its image follows the same gem-cost steps as NewHeroBtnClick.
            if(selectNo[2]!=0){
                NewHeroTxtSet();
                SetI_Bmp(menuTopBtn_Imgv[4],(newHeroTime>0)?((gemHero==0)?R.drawable.s2_newheropass1btn:((gemHero==1)?R.drawable.s2_newheropassbtn:R.drawable.s2_newheropass4btn)):R.drawable.s2_newherobtn);
                SetT_Txt(menuTopBtn_Txtv[4],SetStr(R.string.draw));
            }
            CaryFingerSet();
        }else if(damPos==1&&selectNo[2]!=0){
            MenuHeroListInfoTxt(selectNo[2]);
            selectNo[2]=0;
            SetI_Bmp(menuTopBtn_Imgv[3],R.drawable.s2_wallcardhero);
            if(selectNo[1]!=0){
                NewHeroTxtSet();
                SetI_Bmp(menuTopBtn_Imgv[4],(newHeroTime>0)?((gemHero==0)?R.drawable.s2_newheropass1btn:((gemHero==1)?R.drawable.s2_newheropassbtn:R.drawable.s2_newheropass4btn)):R.drawable.s2_newherobtn);
                SetT_Txt(menuTopBtn_Txtv[4],SetStr(R.string.draw));
            }
            CaryFingerSet();
        }
    }

    private boolean FuseHeroClick(int itemNo) {
        boolean soundOn = true;

        // Only heroes in state 1 can be selected. Any other state plays the failure sound and
        // shows why.
        if(heroState[menuItemNo[itemNo]]==1){
            // The left slot fills first, and the same hero can never occupy both slots.
            if(selectNo[1]==0&&menuItemNo[itemNo]!=selectNo[2]){
                selectNo[1]=menuItemNo[itemNo];
                SelectHeroAni(true,selectNo[1]);
                SetT_HTxt(menuScrollItem_Txtv[itemNo],"<font color=\"#00bf00\">°</font> <font color=\"#ffd040\">["+heroPosition[menuItemNo[itemNo]]+"P]</font>"
                        +"<br>"+HeroHpPlusOutput_Color(menuItemNo[itemNo],false)+"<br>"+HeroWpnPlusOutput_Color(menuItemNo[itemNo],false));
                //음 선택시
                soundOn=SoundPlay(effSP,mountSoundNo,0.375f);
                // When both slots are filled, the button switches from draw to fusion.
                if(selectNo[2]!=0){
                    NewHeroTxtSet();
                    SetI_Bmp(menuTopBtn_Imgv[4],R.drawable.s2_herofusebtn);
                    SetT_Txt(menuTopBtn_Txtv[4],SetStr(R.string.fusion));
                }
            }else if(selectNo[2]==0&&menuItemNo[itemNo]!=selectNo[1]){
                selectNo[2]=menuItemNo[itemNo];
                SelectHeroAni(false,selectNo[2]);
                SetT_HTxt(menuScrollItem_Txtv[itemNo],"<font color=\"#00bf00\">°</font> <font color=\"#ffd040\">["+heroPosition[menuItemNo[itemNo]]+"P]</font>"
                        +"<br>"+HeroHpPlusOutput_Color(menuItemNo[itemNo],false)+"<br>"+HeroWpnPlusOutput_Color(menuItemNo[itemNo],false));
                //음선택시
                soundOn=SoundPlay(effSP,mountSoundNo,0.375f);
                if(selectNo[1]!=0){
                    NewHeroTxtSet();
                    SetI_Bmp(menuTopBtn_Imgv[4],R.drawable.s2_herofusebtn);
                    SetT_Txt(menuTopBtn_Txtv[4],SetStr(R.string.fusion));
                }
            }
            CaryFingerSet();
        }else{
            soundOn=SoundPlay(effSP,effSoundNo[1],0.75f); //음 불가능
            HeroListImpossibleAlarm(itemNo);
        }

        return soundOn;
    }

    private void HeroListImpossibleAlarm(int itemNo){
        String statusTxt="";
        if(heroState[menuItemNo[itemNo]]<0){
            // A negative state marks a dispatched hero, and the dungeon index is the state divided
            // by 3 and negated. Java division truncates toward zero, so -6 and -7 both give index
            // 2.
            statusTxt="<br><small><small>["+SetStr(R.string.dispatch)+"] "+SetStr(DB.dunNameTxt[-(heroState[menuItemNo[itemNo]]/3)])+"</small></small>";
        }else if(heroState[menuItemNo[itemNo]]==3){
            statusTxt="<br><small><small>["+SetStr(R.string.battle)+"]</small></small>";
        }
        AlarmTxtOn_Menu("<font color=\"#ff8080\">"+SetStr(R.string.impossible)+"</font>"+statusTxt,-1);
    }

    private void SelectHeroAni(boolean damPos, int sNo) {
        if(damPos){
            ani_CardLeft = new AnimationDrawable();
            // The burn frames are added in reverse order, and the hero frame is added last.
            for (int i=DB.frameBurnAnimImgKindNum-1;i>=0;i--){
                ani_CardLeft.addFrame(SetImg(DB.frameBurnAniImg[i]), 30);
            }
            ani_CardLeft.addFrame(SetImg(DC.heroFrmImg[sNo]),30);
            AniRepeatCount(ani_CardLeft,1);
            AniStart(ani_CardLeft,menuTopBtn_Imgv[2]);
        }else{
            ani_CardRight = new AnimationDrawable();
            for (int i=DB.frameBurnAnimImgKindNum-1;i>=0;i--){
                ani_CardRight.addFrame(SetImg(DB.frameBurnAniImg[i]), 30);
            }
            ani_CardRight.addFrame(SetImg(DC.heroFrmImg[sNo]),30);
            AniRepeatCount(ani_CardRight,1);
            AniStart(ani_CardRight,menuTopBtn_Imgv[3]);
        }
    }

    private void NewDropHighlight_Stand(ImageView damImg) {
        ani_NewHighlight = new AnimationDrawable();
        for(int i=0; i<DB.highlightAnimImgKindNum; i++){
            ani_NewHighlight.addFrame(SetImg(DB.highlightAniImg[i]), 50); }
        AniRepeatCount(ani_NewHighlight,0);
        AniStart(ani_NewHighlight,damImg);
    }

    private void NewCardBoardImgSet() {
        // While the timer runs, the board shows a still image. Once the timer reaches zero, the
        // board shows the looping animation.
        if(newCardTime>0){
            SetI_Bmp(menuTopItem_Imgv[0],R.drawable.s2_newcardboard);
        }else{
            NewCardBoardAni_Stand();
        }
    }

    private void NewHeroBoardImgSet() {
        if(newHeroTime>0){
            SetI_Bmp(menuTopItem_Imgv[0],R.drawable.s2_newheroboard);
        }else{
            NewHeroBoardAni_Stand();
        }
    }

    private void NewHeroTxtSet() {
        if(newHeroTime>0){
            SetT_HTxt(menuTopBtn_Txtv[3],"<font color=\"#ffd040\">"+SetStr(R.string.shopgem002)+"</font>"+
                    "<br>* "+HeroTierOutput()+(selectNo[1]!=0&&selectNo[2]!=0?"":
                    "<br>* "+SetStr(R.string.timeleft)+" : "+TimeOutput(newHeroTime+1000,2)));
        }else{
            SetT_HTxt(menuTopBtn_Txtv[3],"<font color=\"#ffd040\">"+SetStr(R.string.shopgem002)+"</font>"+"<br>* "+HeroTierOutput());
        }
    }

    private int NormalHeroPackNumCom(int tierLev) {
        int count=0;
        // Indices 0 and 1 are never counted, which matches the zero value used for an empty slot
        // in selectNo.
        for(int i=2;i<DC.heroKindNum;i++){
            if(DC.heroNormalPack[i]&&(tierLev==0||DC.heroTier[i]==tierLev)){
                count++;
            }
        }
        return count;
    }

    private int NormalHeroPackDrawnNumCom(int tierLev) {
        int count=0;
        for(int i=2;i<DC.heroKindNum;i++){
            if(DC.heroNormalPack[i]&&(tierLev==0||DC.heroTier[i]==tierLev)){
                if(heroState[i]!=0){
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * This shows the count as [drawn/total] for the given tier, where tier 0 means all tiers.
     */
    private String NorPackNumTxt(int normalPackLev) {
        return "<small><small><font color=\"#999999\">["+NormalHeroPackDrawnNumCom(normalPackLev)+"/"+NormalHeroPackNumCom(normalPackLev)+"]</font></small></small>";
    }

    /**
     * The order of these checks matters. Any tier-0 hero gives 11, otherwise any tier-1 hero gives
     * 12, two tier-2 heroes give 23, and one tier-2 hero with a higher-tier partner gives 12. Keep
     * these branches matching HeroTierOutput.
     */
    private int HeroTierCode() {
        if(DC.heroTier[selectNo[1]]==0||DC.heroTier[selectNo[2]]==0){
            return 11;
        }else if(DC.heroTier[selectNo[1]]==1||DC.heroTier[selectNo[2]]==1){
            return 12;
        }else if(DC.heroTier[selectNo[1]]==2&&DC.heroTier[selectNo[2]]==2){
            return 23;
        }else if(DC.heroTier[selectNo[1]]==2||DC.heroTier[selectNo[2]]==2){
            return 12;
        }
        return 11; //디펄트
    }

    /**
     * This mirrors the branches of HeroTierCode. The rates come from heroTierUpRate at the upper
     * tier of each range.
     */
    private String HeroTierOutput() {
        if(DC.heroTier[selectNo[1]]==0||DC.heroTier[selectNo[2]]==0){
            return SetStr(R.string._tier1)+NorPackNumTxt(1);
        }else if(DC.heroTier[selectNo[1]]==1||DC.heroTier[selectNo[2]]==1){
            return SetStr(R.string._tier1)+NorPackNumTxt(1)+" ~ "
                    +SetStr(R.string._tier2)+" ("+DC.heroTierUpRate[2]+"%)"+NorPackNumTxt(2);
        }else if(DC.heroTier[selectNo[1]]==2&&DC.heroTier[selectNo[2]]==2){
            return SetStr(R.string._tier2)+NorPackNumTxt(2)+" ~ "
                    +SetStr(R.string._tier3)+ " ("+DC.heroTierUpRate[3]+"%)"+NorPackNumTxt(3);
        }else if(DC.heroTier[selectNo[1]]==2||DC.heroTier[selectNo[2]]==2){
            return SetStr(R.string._tier1)+NorPackNumTxt(1)+" ~ "
                    +SetStr(R.string._tier2)+" ("+DC.heroTierUpRate[2]+"%)"+NorPackNumTxt(2);
        }
        return SetStr(R.string._tier1)+NorPackNumTxt(1); //디펄트
    }

    private int PositionHeroNumCom(int level, boolean dadump) {
        int count=0;
        for(int i=2;i<DC.heroKindNum;i++){
            // With dadump false, heroes in state 4 are left out. Heroes in state 0 are never
            // counted.
            if(heroPosition[i]==level&&heroState[i]!=0&&(dadump || heroState[i]!=4)){
                count++;
            }
        }
        return count;
    }

    private int HeroTierNumCom(int level, boolean dadump) {
        int count=0;
        for(int i=2;i<DC.heroKindNum;i++){
            if( DC.heroTier[i]==level&&heroState[i]!=0&&(dadump || heroState[i]!=4)){
                count++;
            }
        }
        return count;
    }

    private int AllHeroTierNumCom(int level) {
        int count=0;
        for(int i=2;i<DC.heroKindNum;i++){
            if( DC.heroTier[i]==level){
                count++;
            }
        }
        return count;
    }

    private boolean NewHeroBtnClick() {
        int gemSpent;
        boolean soundOn = true;

        // Exactly one filled slot is rejected, both filled means fusion, and neither filled means
        // a draw.
        if((selectNo[1]==0&&selectNo[2]!=0)||(selectNo[1]!=0&&selectNo[2]==0)){
            soundOn=SoundPlay(effSP,effSoundNo[1],0.75f);
            AlarmTxtOn_Menu(SetStr(R.string.notyet),RGBHex("#ff8080"));
        }else if(selectNo[1]!=0&&selectNo[2]!=0){
            TouchLock();
            NewHeroAppear();
            QstGudScoreSet(16,1,true);
        }else{
            if(newHeroTime>0){
                int needGem=(gemHero==0)?1:((gemHero==1)?2:4);
                // This returns before TouchLock and GemAdd, so a failed check spends nothing.
                if(soulGem<needGem){
                    CheckOpen(1,0);
                    return soundOn; // 음
                }
                TouchLock(); // 모든 직접 조작 금지 설정
                gemSpent=(gemHero==0)?1:((gemHero==1)?2:4);
                GemAdd(-gemSpent);
                NewHeroAppear();
                AchScoreSet(17,achScore[17]+1);
                QstGudScoreSet(7,1,true);
                // This is raised only after the gems are spent, so the next paid draw in this
                // timer window costs more.
                gemHero++;
            }else{
                TouchLock(); // 모든 직접 조작 금지 설정
                // A free draw starts a 600000 ms timer and resets the paid-draw cost back to 1
                // gem.
                newHeroTime=600000;
                newHeroReportOn=true; // 새로운 영웅 충전 사실 보고중
                gemHero=0;
                ReportSet(1,false);
                NewHeroAppear();
                AchScoreSet(17,achScore[17]+1);
                QstGudScoreSet(7,1,true);
            }
            // This is cleared for both draw paths, after the draw has started.
            soundOn=false;
        }
        return soundOn; // 음
    }

}

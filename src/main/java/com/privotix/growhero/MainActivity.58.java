package com.privotix.growhero;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Creature DC;

    FrameLayout menuScrollLayout;
    TextView menuTitle_Txtv;
    ImageView[] menuTopItem_Imgv;
    ImageView[] menuTopBtn_Imgv;
    int[] dunLv;
    TextView[] menuTopBtn_Txtv;
    ImageView menu_Scroll_Imgv;
    ProgressBar menuTop_Bar;
    long[] merTime;
    long[] merGapTime;
    int gemHero;
    long newHeroTime;
    int tempHeroNo;
    int throwInt;
    int clickChangeTime;
    /**
     * throwInt is the dungeon index for every parallel array used here (merGapTime, merTime,
     * merMaxTime, dunLv and the DB dungeon tables), so it must be in range for all of them.
     */
    private void Menu13_DunDispatch() {
        SetT_Txt(menuTitle_Txtv,SetStr(R.string.dispatch));
        MenuNoScrollHeight(270);
        SetI_WHXYBmpV(menuTopItem_Imgv[0],Size_X(280),Size_Y(42),Coor_X(100),Coor_Y(160), R.drawable.s2_ribbon280x42);
        SetI_WHXYBmpV(menuTopItem_Imgv[1],Size_X(120),Size_Y(120),Coor_X(65),Coor_Y(205),R.drawable.s2_dunplace);
        SetV_WHXY(menuTopItem_Imgv[2],Size_X(120),Size_Y(120),Coor_X(65),Coor_Y(205));
        DunLightAni();
        // This overlay is shown only while merGapTime for this dungeon is above zero.
        SetV_Visible(menuTopItem_Imgv[2],( merGapTime[throwInt]>0 ));
        SetI_WHXYBmpV(menuTopItem_Imgv[3],Size_X(220),Size_Y(120),Coor_X(195),Coor_Y(205), R.drawable.s2_infoframe220x120);
        SetI_WHXYBmpV(menuTopItem_Imgv[4],Size_X(60),Size_Y(60),Coor_X(210),Coor_Y(213),DB.dunFrmImg[throwInt]);
        SetV_WHXYV(menuTopBtn_Txtv[0],Size_X(280),Size_Y(30),Coor_X(100),Coor_Y(171));
        SetT_FSCGT(menuTopBtn_Txtv[0],0,18,RGBHex("#d0cfe5"),12,SetStr(DB.dunNameTxt[throwInt]));
        SetV_WHXYV(menuTopBtn_Txtv[2],Size_X(120),Size_Y(24),Coor_X(65),Coor_Y(303));
        SetT_FSCG(menuTopBtn_Txtv[2],1,24,Color.WHITE,12);
        SetT_Txt(menuTopBtn_Txtv[2], DispatchStateOutput(throwInt));
        SetV_WHXYV(menuTopBtn_Txtv[3],Size_X(130),Size_Y(60),Coor_X(280),Coor_Y(213));
        SetT_FSCG(menuTopBtn_Txtv[3],0,16,Color.WHITE,11);
        DunMerDisposeTxtSet();
        SetV_WHXYV(menuTopBtn_Txtv[4],Size_X(130),Size_Y(40),Coor_X(210),Coor_Y(302));
        SetT_FSCG(menuTopBtn_Txtv[4],0,14,Color.WHITE,11);
        DunMerDisposeMatTxtSet();
        SetI_WHXYBmpV(menuTopBtn_Imgv[8],Size_X(40),Size_Y(40),Coor_X(350),Coor_Y(262),MatFrmImgCom(1,DB.dunBoxOrbNo[throwInt]));
        SetV_WHXYV(menuTopBtn_Txtv[8],Size_X(68),Size_Y(30),Coor_X(336),Coor_Y(302));
        SetT_FSCGT(menuTopBtn_Txtv[8],1,20,Color.WHITE,12,""+DunBoxOrbNumCom(throwInt));
        SetI_WHXYBmpV(menuTopItem_Imgv[5],Size_X(340),Size_Y(76),Coor_X(70),Coor_Y(328),R.drawable.s2_dispatchboard);
        for(int i=0;i<3;i++){
            int heroNo=DisposeHeroNoCom(throwInt,i);
            // A negative hero number shows the gem-hero frame instead of indexing heroFrmImg,
            // which would fail on a negative index. Slots step 88 along x: 78, 166, 254, and the
            // send button at 342 continues that step.
            SetI_WHXYBmpV(menuTopBtn_Imgv[i],Size_X(60),Size_Y(60),Coor_X(78+(88*i)),Coor_Y(336),heroNo<0 ? R.drawable.s2_framegemhero : DC.heroFrmImg[heroNo]);
            // Hero slots are full opacity only while no dispatch is running (merGapTime is 0),
            // merTime has not reached merMaxTime, and the dungeon level is at least 2. Otherwise
            // they are dimmed to 0.5.
            SetV_Alpha(menuTopBtn_Imgv[i],(merGapTime[throwInt]==0 && merTime[throwInt]!=DB.merMaxTime[throwInt] && dunLv[throwInt]>=2 ? 1f : 0.5f));
        }
        SetI_WHXYBmpV(menuTopBtn_Imgv[3],Size_X(60),Size_Y(60),Coor_X(342),Coor_Y(336),MerSendBtnImgCom(throwInt));
        SetV_WHXYV(menuTopBtn_Imgv[5],Size_X(120),Size_Y(40),Coor_X(52),Coor_Y(410));
        SetV_WHXYV(menuTopBtn_Imgv[6],Size_X(120),Size_Y(40),Coor_X(180),Coor_Y(410));
        SetV_WHXYV(menuTopBtn_Imgv[7],Size_X(120),Size_Y(40),Coor_X(308),Coor_Y(410));
        MenuDunMerDisposeTierClick(1,false);}
    private void DunMerDisposeMatTxtSet() {
        int count=DunMercenaryNumCom(throwInt);
        // A count of zero sets empty text, so the material line from a previous dungeon does not
        // stay on screen.
        SetT_HTxt(menuTopBtn_Txtv[4],count>0 ? "* "+SetStr(R.string.mat_erial)+" : <font color=\"#c599ff\">"+MatOutput(0,1,count,0)+"</font>" : "");
    }
    private void Menu14_NewHero() {
        SetT_Txt(menuTitle_Txtv,SetStr(R.string.shopgem002));
        MenuNoScrollHeight(265);
        // A tempHeroNo of -1 builds the draw screen; any other value shows the stats view instead.
        if(tempHeroNo==-1){
            SetV_WHXYV(menuTopItem_Imgv[0],Size_X(100),Size_Y(100),Coor_X(190),Coor_Y(190));
            NewHeroBoardImgSet();
            SetV_WHXY(menuTopItem_Imgv[1],Size_X(200),Size_Y(200),Coor_X(140),Coor_Y(140));
            // Alpha and the highlight animation are set while the view is still hidden, so it is
            // ready when it is made visible.
            SetV_Alpha(menuTopItem_Imgv[1],0.175f);
            NewDropHighlight_Stand(menuTopItem_Imgv[1]);
            SetV_Visible(menuTopItem_Imgv[1],false);
            SetI_WHXYBmpV(menuTopItem_Imgv[2],Size_X(60),Size_Y(60),Coor_X(210),Coor_Y(210),R.drawable.s2_herocardback);
            SetI_WHXYBmpV(menuTopItem_Imgv[3],Size_X(250),Size_Y(80),Coor_X(80),Coor_Y(315),R.drawable.s2_talkframe250x80);
            SetV_WHXYV(menuTopBtn_Txtv[3],Size_X(230),Size_Y(70),Coor_X(90),Coor_Y(323));
            SetT_FSCG(menuTopBtn_Txtv[3],0,14,Color.WHITE,11);
            NewHeroTxtSet();
            SetI_WHXYBmpV(menuTopBtn_Imgv[2],Size_X(60),Size_Y(60),Coor_X(90),Coor_Y(210),R.drawable.s2_wallcardhero);
            SetI_WHXYBmpV(menuTopBtn_Imgv[3],Size_X(60),Size_Y(60),Coor_X(330),Coor_Y(210),R.drawable.s2_wallcardhero);
            // With newHeroTime above zero, gemHero 0 and 1 pick their own pass buttons and any
            // other value picks the third; otherwise the plain draw button is shown.
            SetI_WHXYBmpV(menuTopBtn_Imgv[4],Size_X(60),Size_Y(60),Coor_X(340),Coor_Y(315),(newHeroTime>0 ? (gemHero==0 ? R.drawable.s2_newheropass1btn : gemHero==1 ? R.drawable.s2_newheropassbtn : R.drawable.s2_newheropass4btn) : R.drawable.s2_newherobtn));
            SetV_WHXYV(menuTopBtn_Txtv[4],Size_X(80),Size_Y(30),Coor_X(330),Coor_Y(380));
            SetT_FSCGT(menuTopBtn_Txtv[4],0,16,Color.WHITE,12,SetStr(R.string.draw));
            SetV_WHXY(menuTopBtn_Txtv[5],Size_X(200),Size_Y(30),Coor_X(140),Coor_Y(290));
            SetT_FSCGT(menuTopBtn_Txtv[5],1,24,Color.WHITE,12,"");
        }else
            HeroStatsSelect();
        // The bottom buttons are 120 wide at x 52, 180 and 308, a 128 step that leaves an 8 gap.
        SetV_WHXYV(menuTopBtn_Imgv[5],Size_X(120),Size_Y(40),Coor_X(52),Coor_Y(405));
        SetV_WHXYV(menuTopBtn_Imgv[6],Size_X(120),Size_Y(40),Coor_X(180),Coor_Y(405));
        SetV_WHXYV(menuTopBtn_Imgv[7],Size_X(120),Size_Y(40),Coor_X(308),Coor_Y(405));
        MenuNewHeroTierClick(1,false);}
    private void Menu15_HeroDeck() {
        SetT_Txt(menuTitle_Txtv,SetStr(R.string.herodeck));
        SetS_Height(menuScrollLayout,menu_Scroll_Imgv,Size_Y(550));
        MenuNoScrollHeight(215);
        SetI_WHXYBmpV(menuTopItem_Imgv[5],Size_X(270),Size_Y(50),Coor_X(70),Coor_Y(165),R.drawable.s2_ribbonframe270x50);
        SetV_WHXYV(menuTopBtn_Txtv[5],Size_X(250),Size_Y(40),Coor_X(85),Coor_Y(173));
        SetT_FSCGT(menuTopBtn_Txtv[5],0,16,RGBHex("#ffd040"),11,SetStr(R.string.hero));
        SetV_WHXYV(menuTopBtn_Txtv[6],Size_X(250),Size_Y(40),Coor_X(85),Coor_Y(189));
        SetT_FSCG(menuTopBtn_Txtv[6],1,22,RGBHex("#d0cfe5"),11);
        SetT_HTxt(menuTopBtn_Txtv[6],"<font color=\"#82ddff\">\u00AB</font> IN <font color=\"#ffd040\">|</font> <font color=\"#82ddff\">\u00BB</font> OUT");
        SetI_WHXYBmpV(menuTopItem_Imgv[0],Size_X(100),Size_Y(100),Coor_X(70),Coor_Y(230),R.drawable.s2_statsplace);
        SetV_WHXYV(menuTopItem_Imgv[1],Size_X(144),Size_Y(80),Coor_X(48),Coor_Y(230));
        HeroBookAni_Walk(0,menuTopItem_Imgv[1]);
        SetV_WHXY(menuTopItem_Imgv[2],Size_X(144),Size_Y(80),Coor_X(48),Coor_Y(230));
        SetI_WHXYBmpV(menuTopItem_Imgv[4],Size_X(160),Size_Y(120),Coor_X(180),Coor_Y(220),R.drawable.s2_talkframe160x120);
        // The y is 175 + 52.5 = 227.5, passed as a float.
        SetV_WHXYV(menuTopBtn_Txtv[4],Size_X(145),Size_Y(105),Coor_X(190),Coor_Y(175+52.5f));
        SetT_FSCGT(menuTopBtn_Txtv[4],0,14,Color.WHITE,11,SetStr(R.string.youselecthero));
        SetB_WHXYV(menuTop_Bar,Size_X(52),Size_Y(10),Coor_X(354),Coor_Y(194));
        SetBarMax(menuTop_Bar,BarMaxCom(50));
        SetBarCur(menuTop_Bar,BarCurCom(50,clickChangeTime));
        SetV_Alpha(menuTop_Bar,0.75f);
        // The board is 8 larger than the bar on both axes (60x18 against 52x10), so it frames the
        // bar with 4 on each side.
        SetI_WHXYBmpV(menuTopItem_Imgv[3],Size_X(60),Size_Y(18),Coor_X(350),Coor_Y(190),R.drawable.s2_barboard);
        SetI_WHXYBmpV(menuTopBtn_Imgv[3],Size_X(60),Size_Y(60),Coor_X(350),Coor_Y(210),R.drawable.s2_nobtn);
        SetI_WHXYBmpV(menuTopBtn_Imgv[4],Size_X(60),Size_Y(60),Coor_X(350),Coor_Y(280),R.drawable.s2_nobtn);
        SetV_WHXYV(menuTopBtn_Imgv[5],Size_X(120),Size_Y(40),Coor_X(52),Coor_Y(355));
        SetV_WHXYV(menuTopBtn_Imgv[6],Size_X(120),Size_Y(40),Coor_X(180),Coor_Y(355));
        SetV_WHXYV(menuTopBtn_Imgv[7],Size_X(120),Size_Y(40),Coor_X(308),Coor_Y(355));
        MenuHeroBookTierClick(1,false);}}

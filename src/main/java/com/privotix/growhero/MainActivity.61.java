package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {



    SoundPool effSP;
    int[] effSoundNo;

    Database_Main DB;
    Database_Item DI;
    Database_Stage DS;



    int throwInt, throw2Int;

    ImageView[] menuScrollItem_Imgv, menuTopItem_Imgv;
    TextView menuTitle_Txtv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopBtn_Imgv;
    ImageView menuTopScrollLine_Imgv;

    boolean[] dunOn;

    String[] stageScore;
    int[] soulmonSlot;

    int soulTicket;

    long newTicketTime;


    /**
     * Draws the stage-select screen for act throwInt. A throw2Int of 0 means no stage is chosen,
     * and the stage-dependent fields show "---".
     */
    private void Menu18_StageSelect() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.selectstage));
        MenuNoScrollHeight(282);

        SetI_WHXYBmpV(menuTopItem_Imgv[0],
                Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(170), R.drawable.s2_ribbon260x60);
        SetV_WHXYV(menuTopBtn_Txtv[0],
                Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(186));
        SetT_FSCGT(menuTopBtn_Txtv[0], 0, 20, RGBHex("#d0cfe5"), 12, SetStr(R.string.en_act)+throwInt+" "+ SetStr(DB.dunNameTxt[throwInt]));
        // The previous button appears only above act 1, and the next button only below the highest
        // open act.
        SetI_WHXYBmpV(menuTopBtn_Imgv[0],
                Size_X(40), Size_Y(40), Coor_X(52), Coor_Y(190), throwInt>1?R.drawable.s2_40x40leftbtn:R.drawable.s2_40x40nobtn);
        SetV_WHXYV(menuTopBtn_Txtv[1],
                Size_X(50), Size_Y(20), Coor_X(47), Coor_Y(230));
        SetT_FSCGT(menuTopBtn_Txtv[1], 1, 15, -1, 12, SetStr(R.string.en__prev));
        SetI_WHXYBmpV(menuTopBtn_Imgv[1],
                Size_X(40), Size_Y(40), Coor_X(388), Coor_Y(190), throwInt<ActOpenCom()?R.drawable.s2_40x40rightbtn:R.drawable.s2_40x40nobtn);
        SetV_WHXYV(menuTopBtn_Txtv[6],
                Size_X(50), Size_Y(20), Coor_X(383), Coor_Y(230));
        SetT_FSCGT(menuTopBtn_Txtv[6], 1, 15, -1, 12, SetStr(R.string.en__next));


        SetV_WHXYV(menuTopBtn_Txtv[15],
                Size_X(100), Size_Y(20), Coor_X(190), Coor_Y(326));
        SetT_FSCGT(menuTopBtn_Txtv[15], 0, 14, -1, 12, SetStr(R.string.monster));
        SetI_WHXYBmpV(menuTopItem_Imgv[1],
                Size_X(100), Size_Y(100), Coor_X(190), Coor_Y(240), R.drawable.s2_stageboard);

            SetI_WHXYBmpV(menuTopBtn_Imgv[3],
                    Size_X(60), Size_Y(60), Coor_X(210), Coor_Y(260),
                    DB.dunFrmImg[throwInt]);
            // The monster image is fully opaque only for a chosen stage that already has stars.
            SetV_Alpha(menuTopBtn_Imgv[3],
                    throw2Int>0 && StageStarNumCom(throwInt, throw2Int)>0?1:0.5f);


        SetI_WHXYBmpV(menuTopItem_Imgv[4],
                Size_X(100), Size_Y(100), Coor_X(190), Coor_Y(350), R.drawable.s2_rewardwin);
        SetV_WHXYV(menuTopBtn_Txtv[5],
                Size_X(100), Size_Y(60), Coor_X(190), Coor_Y(355));
        SetT_FSCGT(menuTopBtn_Txtv[5], 0, 16, -1, 12, "- "+SetStr(R.string.reward)+" -");

        StageRewardSet();

        SetI_WHXYBmpV(menuTopItem_Imgv[13],
                Size_X(90), Size_Y(30), Coor_X(82), Coor_Y(225+ 30), R.drawable.s2_starboard);
        SetV_WHXYV(menuTopBtn_Txtv[13],
                Size_X(62), Size_Y(20), Coor_X(110), Coor_Y(243.5f+ 20f));
        // Each released stage holds at most 3 stars: 5 released stages give "x/15".
        SetT_FSCGT(menuTopBtn_Txtv[13], 0, 15, -1, 12, ActStarNumCom(throwInt)+"/"+StageReleaseNumCom(throwInt)*3);

        SetV_WHXYV(menuTopBtn_Txtv[9],
                Size_X(140), Size_Y(60), Coor_X(58), Coor_Y(300));
        SetT_FSCG(menuTopBtn_Txtv[9], 0, 18, -1, 12);
        SetT_HTxt(menuTopBtn_Txtv[9], "<font color=\"#ffd040\">"+ SetStr(R.string.hero)+"</font><br>"+CurHerosNumCom()+" / "+4);
        SetV_WHXYV(menuTopBtn_Txtv[4],
                Size_X(140), Size_Y(60), Coor_X(58), Coor_Y(340));
        SetT_FSCG(menuTopBtn_Txtv[4], 0, 18, -1, 12);
        SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">"+ SetStr(R.string.soulmon) +"</font><br>"+SoulmonSelectCom()+" / "+ SoulmonOpenCom());

        SetI_WHXYBmpV(menuTopBtn_Imgv[4],
                Size_X(100), Size_Y(60), Coor_X(78), Coor_Y(380), R.drawable.s2_100x60btn_form);
        SetV_WHXYV(menuTopBtn_Txtv[11],
                Size_X(100), Size_Y(20), Coor_X(78), Coor_Y(420));
        SetT_FSCGT(menuTopBtn_Txtv[11], 0, 15, -1, 12, SetStr(R.string.organize));
        SetV_WHXY(menuTopItem_Imgv[5],
                Size_X(8), Size_Y(8), Coor_X(162), Coor_Y(388));
        SetI_BmpVisible(menuTopItem_Imgv[5], R.drawable.s2_clearmark,
                StarSoulmonReadyMark());



        SetI_WHXYBmpV(menuTopItem_Imgv[8],
                Size_X(90), Size_Y(30), Coor_X(307), Coor_Y(225+ 30), R.drawable.s2_ticketboard);
        // While a ticket countdown runs, the count moves down 4px to make room for the timer line.
        SetV_WHXYV(menuTopBtn_Txtv[8],
                Size_X(62), Size_Y(20), Coor_X(335), Coor_Y(243.5f+(newTicketTime>0?4:0)+20f));
        SetT_FSCGT(menuTopBtn_Txtv[8], 0, 15, -1, 12, soulTicket+"/20");
        SetV_WHXYV(menuTopBtn_Txtv[12],
                Size_X(62), Size_Y(20), Coor_X(335), Coor_Y(257));
        SetT_FSCGT(menuTopBtn_Txtv[12], 0, 12, -1, 12, "+"+TimeOutput(newTicketTime,2));
        SetV_Visible(menuTopBtn_Txtv[12], newTicketTime>0);


        SetV_WHXYV(menuTopBtn_Txtv[7],
                Size_X(140), Size_Y(60), Coor_X(282), Coor_Y(300));
        SetT_FSCG(menuTopBtn_Txtv[7], 0, 18, -1, 12);
        SetT_HTxt(menuTopBtn_Txtv[7], "<font color=\"#ffd040\">"+SetStr(R.string.en_timebonus)+"</font><br>"+
                (throw2Int>0?(TimeOutput(DS.StageStarTime[throwInt][throw2Int] *1000L, 2)+"~"+ TimeOutput(DS.StageMaxTime[throwInt][throw2Int] *1000L, 2)):"---"));
        SetV_WHXYV(menuTopBtn_Txtv[2],
                Size_X(140), Size_Y(60), Coor_X(282), Coor_Y(340));
        SetT_FSCG(menuTopBtn_Txtv[2], 0, 18, -1, 12);
        SetT_HTxt(menuTopBtn_Txtv[2], "<font color=\"#ffd040\">"+SetStr(R.string.stage)+"</font><br>"+
                (throw2Int>0?(throwInt+" - "+throw2Int):"---"));

        SetI_WHXYBmpV(menuTopBtn_Imgv[2],
                Size_X(100), Size_Y(60), Coor_X(302), Coor_Y(380), R.drawable.s2_100x60btn_stagestart);
        SetV_WHXYV(menuTopBtn_Txtv[3],
                Size_X(48), Size_Y(20), Coor_X(341), Coor_Y(395));
        SetT_FSCGT(menuTopBtn_Txtv[3], 0, 16, -1, 12, (throw2Int>0?(DS.StageTicketNum[throwInt][throw2Int]+" ("+soulTicket+")"):"---"));
        SetV_WHXYV(menuTopBtn_Txtv[10],
                Size_X(100), Size_Y(20), Coor_X(302), Coor_Y(420));
        SetT_FSCGT(menuTopBtn_Txtv[10], 0, 15, -1, 12, SetStr(R.string._startmk));


        SetV_WHXYV(menuTopScrollLine_Imgv,
                Size_X(360), Size_Y(2), Coor_X(60), Coor_Y(460));

        StageScrollSet();
    }

    private void StageRewardSet() {
        // With no stage chosen, a larger 60px unknown frame is shown. Both sizes share a centre:
        // 220+40/2 = 210+60/2 = 240.
        SetI_WHXYBmpV(menuTopBtn_Imgv[6],
                Size_X(throw2Int>0?40:60), Size_Y(throw2Int>0?40:60), Coor_X(throw2Int>0?220:210), Coor_Y(375),
                (throw2Int>0?StageRewardFrm(throwInt, throw2Int):R.drawable.s2_frameunknown));
        SetV_WHXYV(menuTopBtn_Txtv[14],
                Size_X(100), Size_Y(60), Coor_X(190), Coor_Y(420));
        SetT_FSCGT(menuTopBtn_Txtv[14], 0, 18, -1, 12, (throw2Int>0?""+StageRewardNumCom(throwInt,throw2Int):""));
    }

    private int StageRewardFrm(int act, int stage) {
        // A stage with at least one star counts as cleared and pays the repeat reward (orb
        // pocket); otherwise it shows the first-clear embers.
        return StageStarNumCom(act,stage) > 0? DI.OrbPocketFrmImg[act] : DI.EmbersFrmImg[act];
    }

    private int StageRewardNumCom(int act, int stage) {
        return StageStarNumCom(act,stage) > 0? DS.StageRewardNum[act][stage] : DS.StageFirstRewardNum[act][stage];
    }

    private int SoulmonOpenCom() {
        // Every slot above -1 counts as open, including empty 0 slots. The loop assumes
        // soulmonSlot has at least 4 entries.
        int Scom = 0;
        for (int b = 0; b< 4; b++) {
            if(soulmonSlot[b]>-1) Scom++;
        }
        return Scom;
    }

    private int SoulmonSelectCom() {
        // Only slots above 0 hold a chosen soulmon, so this count never exceeds SoulmonOpenCom().
        int Scom = 0;
        for (int b = 0; b< 4; b++) {
            if(soulmonSlot[b]>0) Scom++;
        }
        return Scom;
    }




    /**
     * No is 1-based and indexes stageScore[throwInt] at No-1. Returns true when the stage is
     * selected, else the SoundPlay result.
     */
    private boolean StageNoClick(int No) {
        boolean result  = true;

            if(CharToInt(stageScore[throwInt].charAt(No-1))>0 && UnlockedStage(throwInt, throw2Int)) {
                throw2Int = No;

        SetT_HTxt(menuTopBtn_Txtv[2], "<font color=\"#ffd040\">"+SetStr(R.string.stage)+"</font><br>"+
                (throw2Int>0?(throwInt+" - "+throw2Int):"---"));
        // Move the selection marker onto the chosen stage in the 4-column grid
        SetV_XY(menuScrollItem_Imgv[44],
                Coor_X(((throw2Int-1)%4)*88+28), Coor_Y(((throw2Int-1)/4)*80+10));
        SetV_Visible(menuScrollItem_Imgv[44], true);

        SetT_HTxt(menuTopBtn_Txtv[7], "<font color=\"#ffd040\">"+SetStr(R.string.en_timebonus)+"</font><br>"+
                (throw2Int>0?(TimeOutput(DS.StageStarTime[throwInt][throw2Int] *1000L, 2)+"~"+ TimeOutput(DS.StageMaxTime[throwInt][throw2Int] *1000L, 2)):"---"));
        SetT_Txt(menuTopBtn_Txtv[3], (throw2Int>0?(DS.StageTicketNum[throwInt][throw2Int]+" ("+soulTicket+")"):"---"));

                // No extra throw2Int>0 check is needed here, because throw2Int was just set to No.
                SetV_Alpha(menuTopBtn_Imgv[3], StageStarNumCom(throwInt,throw2Int)>0?1:0.5f);

        StageRewardSet();

            } else {
                result = SoundPlay(effSP, effSoundNo[1], 0.75f);
                // The hint names what to clear. A locked act asks for the act itself. A stage with
                // a score asks for stage 4 of the previous act. Any other stage asks for stage
                // No-1 of this act.
                AlarmTxtOn_Menu(SetStr(R.string.req)+" : "+ (dunOn[throwInt]?(CharToInt(stageScore[throwInt].charAt(No-1))>0?(SetStr(R.string.en_act)+(throwInt-1)+" - "+ 4+" "+SetStr(R.string.en_emoji_star)):(SetStr(R.string.en_act)+throwInt+" - "+(No-1)+" "+SetStr(R.string.en_emoji_star))):(SetStr(R.string.en_act)+throwInt)), RGBHex("#ff8080"));
            }

        return result;
    }


}

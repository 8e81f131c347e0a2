package com.privotix.growhero;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

	int[] achScore;
	int[] effSoundNo;
	int getSoundNo;
	int[] socoLv;
	int soulGem;
	boolean[] dunOn;
	boolean[] soulOrbOn;
	boolean requestRefill;
	SoundPool effSP;
	SoundPool jingleSP;
	Database_Main DB;
	Database_Item DI;
	Handler appHandler;
	ImageView reportBtnMark_Imgv;
	ImageView[] menuScrollItem_Imgv;

	int[] scene;
	ImageView[] menuTopItem_Imgv;
	ImageView[] menuScrollItemBtn_Imgv;
	TextView[] menuScrollItem_Txtv;
	int categoryNo;

	boolean[] rptQstOn;           // whether cary request is done [0~3]
	boolean[] rptQstBtnOn;        // turns on and off btn
	long[] rptQstCode;            // cary request information value
	long[] rptQstRewardCode;      // cary reward information value
	int rptQstCount;

	AnimationDrawable ani_PaperLight;

	View touch_V;

	private void QuestPaperSet(int index) {
		// The slots form a grid of 2 columns 180 apart and rows 250 apart. Example: index 3 sits
		// in column 1, row 1, at x 210, y 310.
		SetI_WHXYBmpV(menuScrollItem_Imgv[6*index], Size_X(160), Size_Y(220), Coor_X(30+((index%2)*180)), Coor_Y(60+((index/2)*250)), R.drawable.s2_questpaper160x220);
		// Each slot owns six consecutive views, 6*index to 6*index+5. The +5 view is the light
		// effect.
		SetI_WHXYBmpV(menuScrollItem_Imgv[6*index+1], Size_X(30), Size_Y(30), Coor_X(190+(index*35)), Coor_Y(15), (TotalSoulCollectorLvCom() < DB.rptQstReqLv[index])? R.drawable.s2_requestnone :((rptQstOn[index])? R.drawable.s2_requeston : DB.rptQstOffImg[index]));

		SetV_WHXY(menuScrollItem_Imgv[(6*index)+5], Size_X(160), Size_Y(240), Coor_X(30+((index%2)*180)), Coor_Y(50+((index/2)*250))); // paper light effect area

		if(TotalSoulCollectorLvCom() < DB.rptQstReqLv[index]){ // request locked
			SetV_WHXYV(menuScrollItem_Txtv[6*index], Size_X(130), Size_Y(80), Coor_X(40+((index%2)*180)), Coor_Y(110+((index/2)*250)));
			SetT_FSCGT(menuScrollItem_Txtv[6*index], 0, 20, RGBHex("#342e29"), 12, "- "+SetStr(R.string.req)+" -\n\n"+SetStr(R.string.soulcollector));

			SetV_Visible(menuScrollItemBtn_Imgv[6*index+2], false);
			SetV_Visible(menuScrollItem_Txtv[6*index+2], false);
			SetV_WHXYV(menuScrollItem_Txtv[6*index+1], Size_X(130), Size_Y(40), Coor_X(40+((index%2)*180)), Coor_Y(190+((index/2)*250)));
			SetT_FSCGT(menuScrollItem_Txtv[6*index+1], 0, 40, RGBHex("#342e29"), 12, SetStr(R.string.en_level) + DB.rptQstReqLv[index]);

			SetV_Visible(menuScrollItemBtn_Imgv[6*index+3], false);
			SetV_Visible(menuScrollItem_Txtv[6*index+3], false);
			SetV_Visible(menuScrollItemBtn_Imgv[6*index], false);
			SetV_Visible(menuScrollItemBtn_Imgv[6*index+1], false);
			SetV_Visible(menuScrollItemBtn_Imgv[6*index+4], false);

		}else{
			if(rptQstCode[index] > 0){ // when received request
				SetV_WHXYV(menuScrollItem_Txtv[6*index], Size_X(130), Size_Y(40), Coor_X(40 + ((index % 2) * 180)), Coor_Y(80 + ((index / 2) * 250)));
				SetT_FSCGT(menuScrollItem_Txtv[6*index], 0, 20, RGBHex("#342e29"), 12, "- " + SetStr(R.string.request)+(index+1) + " -");
				SetI_WHXYBmpV(menuScrollItemBtn_Imgv[6*index+2], Size_X(40), Size_Y(40), Coor_X(45 + ((index % 2) * 180)), Coor_Y(100 + ((index / 2) * 250)), MatFrmImgCom(RptQstTypeCom(index), RptQstNoCom(index)));
				SetV_WHXYV(menuScrollItem_Txtv[6*index+2], Size_X(80), Size_Y(40), Coor_X(90 + ((index % 2) * 180)), Coor_Y(104 + ((index / 2) * 250)));
				// The count turns red while the held amount is below the amount requested.
				SetT_FSCGHT(menuScrollItem_Txtv[6*index+2], 0, 18, RGBHex((CurMatCom(RptQstTypeCom(index),RptQstNoCom(index)) >= RptQstNumCom(index))? "#342e29" : "#cc2200"), 11, ValueOutput(CurMatCom(RptQstTypeCom(index),RptQstNoCom(index)),2)+"<br>/"+ValueOutput(RptQstNumCom(index),2));

				SetV_WHXYV(menuScrollItem_Txtv[6*index+1], Size_X(130), Size_Y(40), Coor_X(40 + ((index % 2) * 180)), Coor_Y(150 + ((index / 2) * 250)));
				SetT_FSCGT(menuScrollItem_Txtv[6*index+1], 0, 20, RGBHex("#342e29"), 12, "- " + SetStr(R.string.reward) + " -");
				SetI_WHXYBmpV(menuScrollItemBtn_Imgv[6*index+3], Size_X(40), Size_Y(40), Coor_X(45 + ((index % 2) * 180)), Coor_Y(170 + ((index / 2) * 250)), MatFrmImgCom(RptQstRewardTypeCom(index), RptQstRewardNoCom(index)));
				SetV_WHXYV(menuScrollItem_Txtv[6*index+3], Size_X(80), Size_Y(30), Coor_X(90 + ((index % 2) * 180)), Coor_Y(182 + ((index / 2) * 250)));
				SetT_FSCGHT(menuScrollItem_Txtv[6*index+3], 0, 18, RGBHex("#342e29"), 11, ValueOutput(RptQstRewardNumCom(index),0));

				SetI_WHXYBmpV(menuScrollItemBtn_Imgv[6*index], Size_X(50), Size_Y(40), Coor_X(45 + ((index % 2) * 180)), Coor_Y(230 + ((index / 2) * 250)), R.drawable.s2_questrebtn);
				SetI_WHXYBmpV(menuScrollItemBtn_Imgv[6*index+1], Size_X(50), Size_Y(40), Coor_X(115 + ((index % 2) * 180)), Coor_Y(230 + ((index / 2) * 250)), R.drawable.s2_questclbtn);

				SetV_Visible(menuScrollItemBtn_Imgv[6*index+4], false);
			}else{
				SetV_WHXYV(menuScrollItem_Txtv[6*index], Size_X(130), Size_Y(40), Coor_X(40+((index%2)*180)), Coor_Y(100+((index/2)*250)));
				SetT_FSCGT(menuScrollItem_Txtv[6*index], 0, 18, RGBHex("#342e29"), 12, "- " + SetStr(R.string.timeleft)+" -");
				SetV_Visible(menuScrollItemBtn_Imgv[6*index+2], false);
				SetV_Visible(menuScrollItem_Txtv[6*index+2], false);
				SetV_WHXYV(menuScrollItem_Txtv[6*index+1], Size_X(130), Size_Y(40), Coor_X(40+((index%2)*180)), Coor_Y(130+((index/2)*250)));
				// A code of 0 or less shows this remaining wait.
				SetT_FSCGT(menuScrollItem_Txtv[6*index+1], 0, 40, RGBHex("#342e29"), 12, TimeOutput(1000 - rptQstCode[index], 2));

				SetV_Visible(menuScrollItemBtn_Imgv[6*index+3], false);
				SetV_Visible(menuScrollItem_Txtv[6*index+3], false);
				SetV_Visible(menuScrollItemBtn_Imgv[6*index], false);
				SetV_Visible(menuScrollItemBtn_Imgv[6*index+1], false);

				SetI_WHXYBmpV(menuScrollItemBtn_Imgv[6*index+4], Size_X(60), Size_Y(60), Coor_X(75+((index%2)*180)), Coor_Y(190+((index/2)*250)), R.drawable.s2_paperpassbtn);
			}
		}
	}


	private boolean QuestClearClick(int index) {
		boolean played = true;
		// Returns true without acting while the slot's buttons are off.
		if(rptQstBtnOn[index]){
			int matType = RptQstTypeCom(index);
			int matNo = RptQstNoCom(index);
			int maxNum = RptQstNumCom(index);
			if(CurMatCom(matType, matNo) >= maxNum){ // reward
				if(matType == 1) OrbAdd(matNo, -maxNum, false);
				else if(matType == 2) ShardAdd(matNo, -maxNum, false);
				else MatAdd(matNo, -maxNum, false);
				QuestReward(index);

				// Keep this order: the materials are taken and the reward is paid from the current
				// codes, and QuestCodeSet then overwrites both codes.
				QuestCodeSet(index);
				QuestPaperSet(index);

				// The light animation disables this slot's buttons for 500 ms. The slot view index
				// must be 6*index+5 so that (PL_vIdx-5)/6 maps back to this index.
				PaperLightEffAni((index * 6)+5, 1);
				int add = 0;
				// The four flags form one set. Only the first clear of each slot counts. When all
				// four are set, they are reset and one bonus is added.
				if(rptQstOn[index] == false){
					rptQstOn[index] = true;
					if(rptQstOn[0] && rptQstOn[1] && rptQstOn[2] && rptQstOn[3]){
						View_FadeInForge(menuScrollItem_Imgv[2]);
						for(int i=0; i<4; i++){
							rptQstOn[i] = false;
							SetI_Bmp(menuScrollItem_Imgv[6 * i + 1], DB.rptQstOffImg[i]);
						}
						add++;
					}else SetI_Bmp(menuScrollItem_Imgv[6*index+1], R.drawable.s2_requeston);
				}

				rptQstCount++;
				// With no dungeon from 2 to 5 on, the goal is 0 and every clear reaches it.
				if(rptQstCount >= QuestGoalCom()){
					View_FadeInForge(menuScrollItem_Imgv[3]);
					rptQstCount = 0; add++;
				}
				// add is at most 2: one for a completed set and one for reaching the clear goal.
				if(add > 0){ MatAdd(10, add, false);
					AlarmTxtOn_Menu("+"+MatOutput(3, 10, add, 0), -1); }

				SetT_Txt(menuScrollItem_Txtv[4], rptQstCount+"/"+QuestGoalCom());

				AchScoreSet(2, achScore[2]+1);
				QstGudScoreSet(19, 1, true);

				played = SoundPlay(jingleSP, getSoundNo, 0.375f);

			}else{
				if(matType == 1 || matType == 2) DunChangeClick(matNo);
				played = SoundPlay(effSP, effSoundNo[1], 0.75f);
				AlarmTxtOn_Menu(SetStr(R.string.notmat), RGBHex("#ff8080"));
			}
		}
		return played;
	}

	private int QuestGoalCom() {
		int goal = 0;
		// Dungeons 2 to 4 add 2 each and dungeon 5 adds 4, so the goal ranges from 0 to 10.
		for(int i=2; i<6; i++){
			if(dunOn[i]){
				goal += (i==5)? 4 : 2;
			}
		}
		return Math.max(goal, 0);
	}

	private void QuestReward(int index) {
		MoneyAdd(RptQstRewardNumCom(index), false);
	}

	// code layout: type + no * 10 + num * 100000
	private void QuestCodeSet(int index) {
		int rnd = RandomCom(100, 1);
		long sortCom, typeCom, noCom, numCom;

		if(rnd > 96) sortCom = 3;
		else sortCom = (rnd > 64 || socoLv[1] < DI.socoMaxLv[1])? 1 : 2;

		if(sortCom == 3){
			typeCom = 3;
			// Only rnd exactly 100 picks no 8.
			noCom = (rnd == 100)? 8 : 4;
			numCom = RandomCom(6, 5);
		}else if(sortCom == 1) {
			typeCom = 1;
			noCom = RndOrb();
			numCom = RandomCom(21, 20);
		}else{
			typeCom = 2;
			noCom = RndShard();
			numCom = RandomCom(21, 20);
		}

		// Example: type 1, no 3, num 25 gives 1 + 30 + 2500000 = 2500031. The no part must stay
		// below 10000 and the type part below 10, or the decoders read the wrong fields.
		rptQstCode[index] = typeCom + (10 * noCom) + (100000 * numCom);
		// The reward is packed with type 0 and no 0, so its num part holds request num times unit
		// price. Example: num 20 at price 7 gives 140.
		rptQstRewardCode[index] = RptQstNumCom(index) * ((RptQstTypeCom(index)==1)? DI.orbPrice[RptQstNoCom(index)] : (RptQstTypeCom(index)==2)? DI.shardPrice[RptQstNoCom(index)] : DI.matPrice[RptQstNoCom(index)]) * 100000L;
	}

	private void RequestRefillOn(boolean on) {
		// Turning on is ignored while scene 1/3 shows category 1. Turning off always applies.
		if(!(scene[1] == 1 && scene[2] == 3 && categoryNo == 1) || !on) requestRefill = on;

		SetV_Visible(reportBtnMark_Imgv, requestRefill);
		if(requestRefill && scene[1] == 1 && scene[2] == 16) SetV_Visible(menuScrollItem_Imgv[7], true);
		if(requestRefill && scene[1] == 1 && scene[2] == 3 && categoryNo == 0){
			SetV_Visible(menuTopItem_Imgv[5], true);
		}
	}

	private void RequestClearCheck(int sort, int no, int num) {
		// No refill mark below total soul collector level 40.
		if(TotalSoulCollectorLvCom() < 40) return;
		for(int i=0; i<4; i++) {
			if (!rptQstOn[i]) {
				final int matType = RptQstTypeCom(i);
				final int matNo = RptQstNoCom(i);
				final int maxNum = RptQstNumCom(i);
				// Fires only when this gain crosses the requirement: below before, met after.
				// Slots already counted in the current set are skipped.
				if (matType == sort && matNo == no && CurMatCom(matType, matNo) < maxNum && CurMatCom(matType, matNo) + num >= maxNum) {
					RequestRefillOn(true);
					break;
				}
			}
		}
	}

	private int RndOrb() {
		int num = 0;
		for(int i=1; i<DI.soulKindNum; i++) if(soulOrbOn[i]) num++;
		return RandomCom(num, 1);
	}

	private int RndShard() {
		int num = 0;
		for(int i=1; i<DI.soulKindNum; i++) if(socoLv[i]>=DI.socoMaxLv[i]) num++;
		return RandomCom(num, 1);
	}

	private int RptQstTypeCom(int index) { return (int) (rptQstCode[index] % 10); }

	private int RptQstNoCom(int index) { return (int) ((rptQstCode[index] / 10) % 10000); }

	private int RptQstNumCom(int index) { return (int) (rptQstCode[index] / 100000); }

	private int RptQstRewardTypeCom(int index) { return (int) (rptQstRewardCode[index] % 10); }

	private int RptQstRewardNoCom(int index) { return (int) ((rptQstRewardCode[index] / 10) % 10000); }

	private int RptQstRewardNumCom(int index) { return (int) (rptQstRewardCode[index] / 100000); }

	private void QuestRefreshClick(int index) {
		if(rptQstBtnOn[index] && rptQstCode[index] > 0){
			// a negative code holds the waiting time until the next request
			rptQstCode[index] = -(RandomCom(300001, 300000));
			QuestPaperSet(index);
			PaperLightEffAni((index * 6)+5, 0);
			CaryFingerSet();
		}
	}

	private void QuestPassClick(int index) {
		if(rptQstBtnOn[index] && rptQstCode[index] < 0){
			if(soulGem >= 1){
				GemAdd(-1);
				QuestCodeSet(index);
				QuestPaperSet(index);
				PaperLightEffAni((index * 6)+5, 0);
				CaryFingerSet();
			}else{
				CheckOpen(1, 0);
			}

		}
	}

	private void PaperLightEffAni(int PL_vIdx, int face){
		ani_PaperLight = new AnimationDrawable();

		for(int j = 0; j< DB.paperLightEffAniImg[face].length; j++){
			ani_PaperLight.addFrame(SetImg(DB.paperLightEffAniImg[face][j]), 50);
		}

		// The trailing blank frame leaves the view empty once the animation stops.
		ani_PaperLight.addFrame(SetImg(R.drawable.s2_empty), 0);

		AniRepeatCount(ani_PaperLight, 1);
		AniStart(ani_PaperLight, menuScrollItem_Imgv[PL_vIdx]);
		SetV_Visible(menuScrollItem_Imgv[PL_vIdx], true);

		// Cancels the touch in progress so that it cannot finish as a tap on the redrawn paper.
		touchesCancelled(touch_V);
		// Blocks repeated taps on this slot until the delayed runnable turns the button back on.
		rptQstBtnOn[(PL_vIdx - 5) / 6] = false;
		PaperLightEffAni_Delay(PL_vIdx);
	}

	private void PaperLightEffAni_Delay(final int PL_vIdx){
		appHandler.postDelayed(new Runnable() {
			public void run() {
				rptQstBtnOn[(PL_vIdx - 5) / 6] = true;
			}
		}, 500L);
	}

}

package com.privotix.growhero;

import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;
    Database_Creature DC;
    Database_Stage DS;
    Database_Item DI;
    SoundPool effSP, jingleSP, skillSP;
    CreatureData CD__soul[], CD__hero[];
    TextView[] check_Txtv, bottomStageBtn_Txtv, menuTopBtn_Txtv;
    TextView gemBuffTime_Txtv, stageTime_Txtv;
    ImageView autoSummonBtn_Imgv, bottomBtnMark_Imgv, gemBuffTime_Imgv;
    ImageView[] backgroundWall_Imgv, check_Imgv, menuTopBtn_Imgv, menuTopItem_Imgv;
    ProgressBar menuTop_Bar, bottomTopItem_Bar, necro_Bar,
	    bottomItem_Bar[], bottomStage_Bar[];
    FrameLayout fpsWallLayout;
	
    int checkPage, cloudSelect, cloudDataExist, getStageBonus,
		throwInt, throw2Int, wallDir, skillAtkNo ,soulMp, autoCardTimer;
    int autoSaveTimer, secTimer, summonTimer, switchingTimer, 
		dunCurNo, stageCurNo, soulGem, gemBuffTime,
		reviveTimer, parryingTimer, qstGudCurNum, auto5MinTimer, categoryNo, jingleSoundNo;
    int[] scene, cardSlot, bottomItemNo, heroState, effSoundNo, skillSoundNo,
		soulShards, soulmonCoolTime, soulmonSlot, orbToShards;
    boolean autoCardOn;
    long playtime, stageTimer, chaosgateHp, necroHp;
    long herosStamina[], merGapTime[], merTime[], toShardsTime[];
    float wallX;

    private void Process_SummonTime() {
	if (necroHp > 0 && reviveTimer>0) {
	    // A reviveTimer of 0 means no revive is running; once started it climbs to the stage
	    // maximum and stays there.
	    if(++reviveTimer>StageReviveMaxTimeCom()) reviveTimer=StageReviveMaxTimeCom();
	    SetBarCur(necro_Bar, BarCurCom(StageReviveMaxTimeCom(), reviveTimer));
	}
	if(necroHp>0 && StageOn()) for(int m=0;m<4;m++) if(soulmonCoolTime[m]<DC.soulMaxTime[soulmonSlot[m]]) {
	    // Once a slot's cooldown is full, its bar is hidden and its button text is shown.
	    soulmonCoolTime[m]++; if(soulmonCoolTime[m]>DC.soulMaxTime[soulmonSlot[m]]) soulmonCoolTime[m]=DC.soulMaxTime[soulmonSlot[m]];
	    SetBarCur(bottomStage_Bar[m], BarCurCom(DC.soulMaxTime[soulmonSlot[m]], soulmonCoolTime[m]));
	    if(soulmonCoolTime[m]==DC.soulMaxTime[soulmonSlot[m]]){
		SetV_Visible(bottomStage_Bar[m],false); SetV_Visible(bottomStageBtn_Txtv[m],true);
	    }
	}
	if(summonTimer<750) {
	    summonTimer++;
	    if(summonTimer>750) summonTimer=750;
	    if(scene[1]==0&&scene[2]==3)SetBarCur(bottomTopItem_Bar, BarCurCom(750, summonTimer));
	}
	// Index 0 is skipped; soul kinds start at 1.
	for(int si=1;si<DI.soulKindNum;si++){
	    if(orbToShards[si]>0) {
		toShardsTime[si]++;
		if(toShardsTime[si]>=DI.orbToShardMaxTime[si]){
		    // When shards are at their cap, the timer is held at the maximum, so the conversion
		    // runs on the first tick after room frees up.
		    if(soulShards[si]<ShardMaxCom(si)) {toShardsTime[si]=0; orbToShards[si]--; ShardAdd(si, 2,true);}
		    else toShardsTime[si]=DI.orbToShardMaxTime[si];
		}
		if(scene[1]==0&&scene[2]==3&& categoryNo==1) {BottomSoulsTxtUpdate_Btn(si); BottomSoulsTxtUpdate_Bar(si);}
	    }
	}
    }
    private void Process_DispatchTime() {
	// merGapTime is the step added each tick. Setting it to 0 at the maximum stops further
	// progress for that dungeon.
	for (int m=1; m<DB.dunKindNum; m++) if(merGapTime[m]>0) {
		merTime[m] += merGapTime[m];
		if(merTime[m] >= DB.merMaxTime[m]) {merTime[m] = DB.merMaxTime[m]; merGapTime[m] = 0; MerSendBtnSet(m); SetV_Visible(bottomBtnMark_Imgv, !StageOn());}
		MerSendRateSet(m);
	}
    }
    private void Process_SkillTime() {
	if(parryingTimer>0) parryingTimer--;
	if(switchingTimer>0){ switchingTimer--;
	    // The bar shows elapsed time. For example, switchingTimer 20 gives 30 of 50.
	    if(scene[1]==1&&scene[2]==2) SetBarCur(menuTop_Bar, BarCurCom(50, 50-switchingTimer));
	}
	// During a stage the timer is not reset and stays negative, so the check runs on the first
	// tick after the stage ends.
	if (autoCardOn && CD__hero[0].hp>0) if(--autoCardTimer < 0){
	    if(!StageOn()) { autoCardTimer = 50;
		int cardAtkSlot=-1, cardHealSlot=-1, cardSoulSlot=-1, cardGuardSlot=-1, cardShotSlot=-1;
		// 슬롯마다 첫 번째로 맞는 분류 하나에만 배정
		for(int m=0;m<5;m++) {
		    if(cardAtkSlot==-1&& DB.cardSkillNo[cardSlot[m]]==17&&CD__hero[0].action==2) cardAtkSlot=m;
		    else if(cardShotSlot==-1&& DB.cardSkillNo[cardSlot[m]]==21&&FloorCom(CD__hero[0].dist)>=1
				&&CD__hero[0].dist%480>210&&CD__hero[0].dist%480<270) cardShotSlot=m;
		    else if(cardAtkSlot==-1&&(DB.cardSkillNo[cardSlot[m]]==4
			    ||DB.cardSkillNo[cardSlot[m]]==10
			    ||DB.cardSkillNo[cardSlot[m]]==11)) cardAtkSlot=m;
		    else if(cardSoulSlot==-1&& DB.cardSkillNo[cardSlot[m]]==2) cardSoulSlot=m;
		    else if(cardHealSlot==-1&& DB.cardSkillNo[cardSlot[m]]==1) cardHealSlot=m;
		    else if(cardGuardSlot==-1&& DB.cardSkillNo[cardSlot[m]]==3) cardGuardSlot=m;
		    else if(cardShotSlot==-1&&
			    ((DB.cardSkillNo[cardSlot[m]]==7&&SlotCardsCom()<=3)||
			    (DB.cardSkillNo[cardSlot[m]]==5&&(CD__hero[1].hp>0||CD__hero[2].hp>0||CD__hero[3].hp>0))||
			    (DB.cardSkillNo[cardSlot[m]]==6&&(CD__soul[0].hp>0||CD__soul[1].hp>0||CD__soul[2].hp>0||CD__soul[3].hp>0)))) cardShotSlot=m;
		}
		// The priority is attack, soul, heal, guard, then shot. A soul card is used only if soulMp
		// stays under 100; power 30 means soulMp must be below 70. A heal card is used only when
		// the missing HP exceeds its power.
		if(cardAtkSlot>=0 && skillAtkNo == 0 && DB.cardMp[cardSlot[cardAtkSlot]]<=soulMp) CardClick(cardAtkSlot, true);
		else if(cardSoulSlot>=0 && soulMp<100-DB.cardPower[cardSlot[cardSoulSlot]]) CardClick(cardSoulSlot, true);
		else if(cardHealSlot>=0&& CD__hero[0].hp<CD__hero[0].maxHp-DB.cardPower[cardSlot[cardHealSlot]]&&DB.cardMp[cardSlot[cardHealSlot]]<=soulMp) CardClick(cardHealSlot, true);
		else if(cardGuardSlot>=0&&DB.cardMp[cardSlot[cardGuardSlot]]<=soulMp) CardClick(cardGuardSlot, true);
		else if(cardShotSlot>=0&&DB.cardMp[cardSlot[cardShotSlot]]<=soulMp) CardClick(cardShotSlot, true);
		else if(cardAtkSlot==-1&&cardHealSlot==-1&&cardGuardSlot==-1||soulMp<10) CardDiscardClick();
	    }
	}
    }
    private void Process_FPS() {
	if(scene[1]==2){
	    // At 25.6 per tick, the slide from 0 to -480 takes 19 ticks, and the last step is clamped.
	    if(wallDir==-1){ wallX-=25.6f;
		if(wallX<=-480){ wallX=-480; wallDir=0; SetV_Visible(backgroundWall_Imgv[0], false);}
		SetV_X(fpsWallLayout, Coor_X(wallX));
	    } else if(wallDir==1){ wallX+=25.6f;
		if(wallX>=0){ wallX=0; wallDir=0; SetV_Visible(backgroundWall_Imgv[1], false);}
		SetV_X(fpsWallLayout, Coor_X(wallX));
	    }
	}
    }
    private void Process_SecondTime() {
	// Every 50 calls count as one second, so playtime and stageTimer are kept in milliseconds and
	// change by 1000 per second.
	if(++secTimer>50){ secTimer=1; playtime+=1000;
	    // Both counters wrap after 300 seconds, so achievements are submitted and data is saved
	    // every five minutes.
	    if(++auto5MinTimer>300){ auto5MinTimer=1; AllAchAddSubmint(); }
	    if(++autoSaveTimer>300){ autoSaveTimer=1; DataSave(); AlarmOn_Right(SetStr(R.string.autosaved), -1);}
	    if (StageOn())if(chaosgateHp>0&&necroHp>0){
		// The stage timer stops at zero and is never negative; once it hits zero the text turns
		// red and shows a fixed symbol instead of a time.
		if((stageTimer-=1000)<=0) {stageTimer=0; SetT_Color(stageTime_Txtv, RGBHex("#ff8080")); }
		SetT_HTxt(stageTime_Txtv,stageTimer>0?TimeOutput(stageTimer, 2):"<big>§</big>");
	    }
	}
    }
    
    private void AutoCardBtnClick() {
	if(!StageOn()) {
	    autoCardOn^=true; autoCardTimer=50;
	    if(autoCardOn){ AutoBtnAni(); AlarmOn_Right(SetStr(R.string.autoskill)+" [ON]", -1);
	    } else { SetI_Bmp(autoSummonBtn_Imgv, R.drawable.s2_autosummonoffbtn); AlarmOn_Right(SetStr(R.string.autoskill)+" [OFF]", -1);}
	    CaryFingerSet();
	}
    }
    private boolean GemBuffClick(){
	boolean result;
	// A buff can be bought only while an hour or less remains; each purchase adds 600000 ms.
	if(gemBuffTime<=3600000) result=CheckOpen(soulGem>=2 ?2:1, soulGem>=2?2:0);
	else { result=SoundPlay(effSP,effSoundNo[1],0.75f);AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));}
	return result;
    }
    private void GemBuffTimeTxtSet(){
	SetT_HTxt(gemBuffTime_Txtv, gemBuffTime+1000>=3600000?("<small>"+TimeOutput(gemBuffTime+1000, 3)+"</small>"):TimeOutput(gemBuffTime+1000, 2));
    }
    private boolean CheckYesClick() {
	boolean result=true;if(checkPage==1){CheckClose(); TwoGemClick();
	} else if(checkPage==2){CheckClose();if(soulGem>=2){GemAdd(-2);
		// Hero kinds start at 2. Only heroes in state 3 get their stamina refilled.
		for(int m=2;m<DC.heroKindNum;m++)if(heroState[m]==3){herosStamina[m]=120000;
		    if(scene[1]==0&&scene[2]==2)for(int s=0;s<20;s++)if(bottomItemNo[s]==m){BottomHerosTxtSet_Item(s);SetBarCur(bottomItem_Bar[s],BarCurCom(120000,herosStamina[m]));break;}
		}gemBuffTime+=600000;GemBuffBtnAni(); HeroEffAni(CD__hero[0], 43);GemBuffTimeTxtSet();
		SetV_Visible(gemBuffTime_Imgv,true);SetV_Visible(gemBuffTime_Txtv,true);
		result=SoundPlay(skillSP,skillSoundNo[DB.skillEffSndNo[30]],DB.skillVol[DB.skillEffSndNo[30]]);
		ActiveHeroNumSet(); QstGudScoreSet(2,Math.max(HiredHeroNumCom()-qstGudCurNum-1,0),true);
	}else TwoGemClick();}
	else if(checkPage==3){CheckClose(); if(cloudDataExist!=0) CloudSave(); else{
	    result = SoundPlay(effSP, effSoundNo[1], 0.75f);
	    AlarmTxtOn_Menu(SetStr(R.string.notyet), RGBHex("#ff8080"));
	}} else if(checkPage==4){CheckClose(); InAppReview();}
	else if(checkPage==5){ // 입장하기
	    // throwInt and throw2Int must be set before GoStageClick, which reads the target from
	    // them.
	    if(soulGem>=2){CheckClose();throwInt=dunCurNo;throw2Int=stageCurNo;
		GemAdd(-2);GoStageClick();}else{result=SoundPlay(effSP,effSoundNo[1],0.75f);AlarmTxtOn_Right(SetStr(R.string.notmat),RGBHex("#ff8080"));}
	} else if(checkPage==6){CheckClose();result=BuyYesClick();}
	else if(checkPage==7){CheckClose();
	    if(soulGem>=4){getStageBonus=DS.StageRewardNum[dunCurNo][stageCurNo];
		GemAdd(-4); SetV_Visible(menuTopItem_Imgv[1],true);View_FadeInForge(menuTopItem_Imgv[1]);NewDropHighlight_Stand(menuTopItem_Imgv[1]);
		SetV_WHXY(menuTopBtn_Imgv[2],Size_X(40),Size_Y(40),Coor_X(140),Coor_Y(485)); SetI_Bmp(menuTopBtn_Imgv[2],DI.OrbPocketFrmImg[dunCurNo]);SetT_Txt(menuTopBtn_Txtv[11],""+DS.StageRewardNum[dunCurNo][stageCurNo]);SetV_Visible(menuTopBtn_Txtv[11],true);
		OrbPocketAdd(dunCurNo,DS.StageRewardNum[dunCurNo][stageCurNo]); View_FadeInForge(menuTopBtn_Imgv[2]); View_FadeInForge(menuTopBtn_Txtv[11]);
		result=SoundPlay(jingleSP,jingleSoundNo,0.375f);
	    } else {result=SoundPlay(effSP,effSoundNo[1],0.75f);AlarmTxtOn_Right(SetStr(R.string.notmat),RGBHex("#ff8080"));}
	}
	return result;
    }
    private void ExtraBtnClick() {
	if(checkPage==3) {
	    // cloudSelect cycles 0, 1, 2 and back to 0; the third press restores the save button
	    // layout.
	    if(cloudSelect ==0) { cloudSelect =1;
		SetT_HTxt(check_Txtv[3], SetStr(R.string.en_locked)+"<br><font color=\"#b2cb39\">« » »</font>");
	    } else if(cloudSelect ==1) { cloudSelect =2;
		SetT_HTxt(check_Txtv[3], SetStr(R.string.en_locked)+"<br><font color=\"#b2cb39\">« « »</font>");
	    } else if(cloudSelect ==2) { cloudSelect =0;
		SetV_Visible(check_Imgv[3], true); SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(30), Coor_X(294), Coor_Y(455));
		SetT_FS(check_Txtv[3], 0, 16f);SetT_Txt(check_Txtv[3], SetStr(R.string.cloud_save));
		SetV_Visible(check_Imgv[5], false);
	    }
	} else TwoGemClick();
    }
    
    /**
     * The slot is passed through throw2Int before the menu opens.
     */
    private boolean CardMenuClick(int slot){this.throw2Int=slot;return MenuBtnClick(9);}
}

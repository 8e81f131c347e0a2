package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements
		 View.OnTouchListener {

	//managers

	Database_Main DB;
	Database_Creature DC;

	//sound managers
	SoundPool effSP;
	SoundPool skillSP;

	//skill card
	int soulMp;
	int cardSoundNo;
	int[] cardSlot;
	int[] cardDeck;
	ImageView[] cardItemBtn_Imgv;

	Animation[] anim_CardOpen;


	//soul orb
	int[] soulOrbs;
	int orbGetNum;

	//parrying

	int parryingTimer;
	int parryingCardNo;
	float backdist;


	int dunCurNo;


	CreatureData[] CD__hero;
	CreatureData[] CD__soul;
	CreatureData[] CD__mon;
	FrameLayout cardLayout;

	//sound No
	int[] effSoundNo, skillSoundNo;


	//achievement
	int[] achScore;

	private boolean CardClick(int no, boolean enable) {
		SetV_Alpha(cardItemBtn_Imgv[no], 0.75f);

		// A card can be used only while the main hero is alive and the slot holds a card; 0 marks
		// an empty slot.
		if (CardReady() && cardSlot[no] > 0) {
			if (soulMp >= DB.cardMp[cardSlot[no]]) {
				// The skill runs before MP is paid and the slot is cleared. The draw count it
				// returns therefore refills this same slot along with any other empty ones.
				int drawNum = CardSkill(cardSlot[no]);
				MpAdd(-DB.cardMp[cardSlot[no]]);//mp소모
				cardSlot[no] = 0; //카드 빼기
				CardAni_Burn(no);
				SetV_Visible(cardItemBtn_Imgv[no], false);
				CardTake(drawNum);//랜덤으로 카드 뽑기
				QstGudScoreSet(3, 1, true);
				AchScoreSet(4, achScore[4] + 1);
				CaryFingerSet();
			} else {//mp부족
				SoundPlay(effSP, effSoundNo[1], 0.75f);
				AlarmTxtOn_Right(SetStr(R.string.notmp), RGBHex("#ff8080"));
			}
		} else {//카드가 비어있거나 아직 쓸 수 없다
			SoundPlay(effSP, effSoundNo[1], 0.75f);
			AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
		}
		// Always returns false, whatever the outcome.
		return false;
	}

	/**
	 * Fills empty slots from left to right until num cards are placed or all five slots are
	 * checked. A num of 0 draws nothing.
	 */
	private void CardTake(int num) {
		int cnt = 0;
		for (int i = 0; i < 5; i++) {
			if (cardSlot[i] == 0 && num > cnt) {
				int rand = RandomCom(40, 0);
				int ran2 = 0;
				// This counting loop ends up reading cardDeck[rand]. A rand outside 0..39 leaves
				// the slot empty and uncounted.
				for (int r = 0; r < 40;  r++) {
					if (rand == ran2) {
						// AbsValueCom makes a negative deck entry yield the same card number as
						// its positive.
						cardSlot[i] = AbsValueCom(cardDeck[r]);
						SetI_BmpV(cardItemBtn_Imgv[i], DB.cardImg[cardSlot[i]]);
						// While the card layout is hidden, the new card's animation is stopped
						// instead of playing the open animation.
						if (!GetV_Visible(cardLayout)) {
							AnimStop(cardItemBtn_Imgv[i]);
						} else {
							View_CardOpen(cardItemBtn_Imgv[i], anim_CardOpen[i]);
						}
						cnt++;
						break;
					}
					ran2++;
				}
			}
		}
	}

	private boolean CardReady() {
		return CD__hero[0].hp > 0;
	}

	/**
	 * Returns the number of cards to draw afterwards. Only types 7, 9, 15 and 16 set it; every
	 * other type returns 0.
	 */
	private int CardSkill(int no) {
		int result = 0;
		boolean Miss = true;

		if (DB.cardSkillNo[no] == 1) {//체력회복
			// This is a percent of max HP with integer truncation: maxHp 250 and power 30 give
			// 7500 / 100 = 75.
			HpAdd(CD__hero[0], CD__hero[0].maxHp * DB.cardPower[no] / 100, true);
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm001));

		} else if (DB.cardSkillNo[no] == 2) {//마나충전
			MpAdd(DB.cardPower[no]);
			AlarmTxtOn_Mp("+" + DB.cardPower[no]);
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm002));

		} else if (DB.cardSkillNo[no] == 3) {//방어막(캐릭터 체력 비례)
			ShieldAdd(CD__hero[0], CD__hero[0].maxHp * DB.cardPower[no] / 100);
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm003));

		} else if (DB.cardSkillNo[no] == 4) {//일반(전방)
			SkillAtkSet(no);
			HeroEffAni(CD__hero[0], 36);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[36]], DB.skillVol[DB.skillEffSndNo[36]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm004));

		} else if (DB.cardSkillNo[no] == 5) {//영웅소환(캐릭터 조종)
			SkillHeroBring();
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm005));

		} else if (DB.cardSkillNo[no] == 6) {//영혼소환
			SkillSoulBring();
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm006));

		} else if (DB.cardSkillNo[no] == 7) {//카드 뽑기
			result = DB.cardPower[no];
			SoundPlay(effSP, cardSoundNo, 0.625f);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm007));

		} else if (DB.cardSkillNo[no] == 8) {//일반(근접적)
			// Only the first monster in range among the 20 is affected. hit is rebuilt from the
			// base value, so repeated casts do not stack.
			for (int i = 0; i < 20; i++) {
				if (EnemyDetect(CD__hero[0], CD__mon[i], DB.cardPower2[no])) {
					TgtSkillEff(CD__mon[i], no);
					SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
					CD__mon[i].hit = DC.monHitInit[CD__mon[i].no] + DB.cardPower[no];
					if (CD__mon[i].hit < 0)
						CD__mon[i].hit = 0;
					Miss = false;
					AlarmTxtOn_Skill(SetStr(R.string.skillalarm008));
					break;
				}
			}
			if (Miss)
				AlarmTxtOn_Skill(SetStr(R.string.skillalarm008_2));

		} else if (DB.cardSkillNo[no] == 9) {//순간이동(근접공격)
			result = SkillTeleport(no, DB.cardPower[no]);
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm009));

		} else if (DB.cardSkillNo[no] == 10) {//일반(원거리)
			SkillAtkSet(no);
			HeroEffAni(CD__hero[0], 36);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[36]], DB.skillVol[DB.skillEffSndNo[36]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm010));

		} else if (DB.cardSkillNo[no] == 11) {//일반(전방-뒤로)
			SkillAtkSet(no);
			HeroEffAni(CD__hero[0], 36);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[36]], DB.skillVol[DB.skillEffSndNo[36]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm011));

		} else if (DB.cardSkillNo[no] == 12) {//체력회복(마나회복)
			HpAdd(CD__hero[0], CD__hero[0].maxHp * DB.cardPower[no] / 100, true);
			MpAdd(DB.cardPower2[no]);
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm012));

		} else if (DB.cardSkillNo[no] == 13) {//현재 영웅강꺼 방어막씌우기
			int slotNo = SkillHeroBring();
			// Only a positive slot number gets the shield, so slot 0 is never shielded here.
			if (slotNo > 0) {
				ShieldAdd(CD__hero[slotNo], CD__hero[slotNo].maxHp * DB.cardPower[no] / 100);
			}
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm013));

		} else if (DB.cardSkillNo[no] == 14) {//현재 영혼 강꺼 방어막씌우기
			int slotNo = SkillSoulBring();
			if (slotNo > 0) {
				ShieldAdd(CD__soul[slotNo], CD__hero[slotNo].maxHp * DB.cardPower[no] / 100);
			}
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm014));

		} else if (DB.cardSkillNo[no] == 15) {//순간이동
			result = SkillTeleport(no, DB.cardPower[no]);
			HeroEffAni(CD__hero[0], DB.cardEffNo[no]);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm015));

		} else if (DB.cardSkillNo[no] == 16) {//순간이동(문지르기)
			TeleportAttack(no);
			// TeleportAttack runs before the move, and the move distance comes from cardPower2.
			result = SkillTeleport(no, DB.cardPower2[no]);
			HeroEffAni(CD__hero[0], 35);
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[35]], DB.skillVol[DB.skillEffSndNo[35]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm016));

		} else if (DB.cardSkillNo[no] == 17) {//패리
			HeroEffAni(CD__hero[0], 37);

			// The parry counter and card number are stored on the activity for use outside this
			// method.
			parryingTimer = 24;
			parryingCardNo = no;
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[36]], DB.skillVol[DB.skillEffSndNo[36]]);
			AlarmTxtOn_Skill(SetStr(R.string.skillalarm017));

		} else if (DB.cardSkillNo[no] == 18) {//뒤돌아 다시 뛰기
			// This works only while action is 1. backdist is set only when the turn leaves dir at
			// -1.
			if (CD__hero[0].action == 1) {
				CD__hero[0].dir *= -1;//좌우변경
				if (CD__hero[0].dir == -1)
					backdist = DB.cardPower[no];
				AlarmTxtOn_Skill(SetStr(R.string.skillalarm018));
			}

		} else if (DB.cardSkillNo[no] == 19) {//가속
			if (CD__hero[0].action == 1) {
				// Speed is reset from the base heroVelocity[1], so repeated casts do not
				// accumulate.
				CD__hero[0].v = DC.heroVelocity[1] + DB.cardPower[no];
				AlarmTxtOn_Skill(SetStr(R.string.skillalarm019));
			}

		} else if (DB.cardSkillNo[no] == 20) {//방어력 감소
			for (int i = 0; i < 20; i++) {
				if (EnemyDetect(CD__hero[0], CD__mon[i], DB.cardPower2[no])) {
					TgtSkillEff(CD__mon[i], no);
					SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
					// Defense is rebuilt from the base value, floored at 0, and does not stack
					// across casts.
					CD__mon[i].def = DC.monDefInit[CD__mon[i].no] - DB.cardPower[no];
					if (CD__mon[i].def < 0)
						CD__mon[i].def = 0;
					Miss = false;
					AlarmTxtOn_Skill(SetStr(R.string.skillalarm020));
					break;
				}
			}
			if (Miss)
				AlarmTxtOn_Skill(SetStr(R.string.skillalarm008_2));
		} else if (DB.cardSkillNo[no] == 21) {//탐지 2
			boolean isBoxNone = false;
			//1층 이상, 방 길이(480) 안의 210~270 구간에서만 탐지된다
			if (FloorCom(CD__hero[0].dist) < 1 || CD__hero[0].dist % 480.0f <= 210.0f || CD__hero[0].dist % 480.0f >= 270.0f) {
				isBoxNone = true;
				PstSkillEff((int)CD__hero[0].x, (int)CD__hero[0].y, 55);
				AlarmTxtOn_Skill(SetStr(R.string.skillalarm021_3));
			}
			if (!isBoxNone) {
				int rand = RandomCom(10000, 1);
				// dunWallHitMatNo packs material numbers as decimal digits. Above 9950 takes the
				// ones digit, above 9700 the tens digit, and above 9200 everything from the
				// hundreds up; 352 gives 2, 5 and 3.
				if (rand > 9950) {
					MatAdd(DB.dunWallHitMatNo[dunCurNo] % 10, 1, false);
					AlarmTxtOn_Mat(3, DB.dunWallHitMatNo[dunCurNo] % 10, 1);
					PstSkillEff((int)CD__hero[0].x, (int)CD__hero[0].y, 56);
					AlarmTxtOn_Skill(SetStr(R.string.skillalarm021));
				}else if (rand > 9700) {
					MatAdd((DB.dunWallHitMatNo[dunCurNo] / 10) % 10, 1, false);
					AlarmTxtOn_Mat(3, (DB.dunWallHitMatNo[dunCurNo] / 10) % 10, 1);
					PstSkillEff((int)CD__hero[0].x, (int)CD__hero[0].y, 56);
					AlarmTxtOn_Skill(SetStr(R.string.skillalarm021));
				}else if (rand > 9200) {
					MatAdd(DB.dunWallHitMatNo[dunCurNo] / 100, 1, false);
					AlarmTxtOn_Mat(3, DB.dunWallHitMatNo[dunCurNo] / 100, 1);
					PstSkillEff((int)CD__hero[0].x, (int)CD__hero[0].y, 56);
					AlarmTxtOn_Skill(SetStr(R.string.skillalarm021));
				}else if (rand > 2300) {
					// cardPower must be 1..100, since above 100 the divisor is 0 and the division
					// throws. With power 4 the divisor is 25, so rand 5387 gives 87 / 25 + 1 = 4
					// orbs.
					int num = (rand % 100) / (100/DB.cardPower[no])+1;//발견 개수
					OrbAdd(DB.dunBoxOrbNo[dunCurNo], num, false);
					// orbGetNum holds the count only around the OrbTxtShow call and returns to 0
					// right after.
					orbGetNum = num;
					OrbTxtShow(CD__hero[0].x, CD__hero[0].y, soulOrbs[DB.dunBoxOrbNo[dunCurNo]] >= OrbMaxCom(DB.dunBoxOrbNo[dunCurNo]));
					orbGetNum = 0;
					PstSkillEff((int)CD__hero[0].x, (int)CD__hero[0].y, 56);
					AlarmTxtOn_Skill(SetStr(R.string.skillalarm021));
				}else{
					PstSkillEff((int)CD__hero[0].x, (int)CD__hero[0].y, 55);
					AlarmTxtOn_Skill(SetStr(R.string.skillalarm021_2));
				}
			}
			// The sound plays for every outcome, including when nothing is detected.
			SoundPlay(skillSP, skillSoundNo[DB.skillEffSndNo[DB.cardEffNo[no]]], DB.skillVol[DB.skillEffSndNo[DB.cardEffNo[no]]]);
		}
		return result;
	}

}

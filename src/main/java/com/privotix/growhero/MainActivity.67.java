package com.privotix.growhero;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

	Database_Main DB;    // 데이터베이스_메인
	Database_Creature DC;  // 데이터베이스_크리쳐
	Database_Stage DS;				// 데이터베이스_스테이지
	Handler appHandler;		// 핸들러

	int monKillNum[];	// 몬스터 킬 수
	int libMon[], libHero[];	// 라이브러리 몬스터, 히어로
	int selectNo[]; // 각종 no를 다루는 배열
	int throwInt, throw2Int;		// 다양한 정보 넘어가는 곳

	int categoryNo;		// 카테고리 번호, 1등급, 2등급, ...

	// <구조>
	int scene[];
	int heroPosition[], heroWpnPlusRate[], heroHpPlusRate[], heroState[];

	// 사운드
	SoundPool effSP;
	int effSoundNo[];
	int powerSoundNo;

	// 메뉴
	ScrollView menu_Scroll;
	ImageView menuScrollItem_Imgv[], menuScrollItemBtn_Imgv[] , menuTopBtn_Imgv[], menuTopItem_Imgv[];
	TextView menuScrollItem_Txtv[] , menuTopBtn_Txtv[];
	ProgressBar menuTop_Bar;

	int menuItemNo[];	// 정보 표시 넘버
	int tempHeroNo, tempHeroWpnPlusRate, tempHeroHpPlusRate;		// 임시 히어로 넘버, 비율

	int clickChangeTime;		// 조작 시간 관리
	AnimationDrawable ani_NewHeroBoard;

	/**
	 * Returns the next free view index. A monster number above 0 that is new, or any boss, fills
	 * slot viewNum. -1 draws the unidentified board but still uses the slot. Anything else,
	 * including 0 and a repeated non-boss, returns viewNum unchanged so the slot is reused. Rows
	 * are stacked by viewPlus, e.g. viewPlus 75, viewNum 2 gives Y 5 + 150 = 155.
	 */
	private int MonListItemSet(int arrayMonNo, int viewNum, int viewPlus, boolean boss) {
		if(arrayMonNo > 0 && (MonListNewItemCom(arrayMonNo) || boss)) {		// 몬스터가 리스트에 없는 경우 추가함
			menuItemNo[viewNum] = arrayMonNo;		// 리스트 번호 삽입
			SetI_WHXYBmpV(menuScrollItem_Imgv[viewNum], Size_X(340), Size_Y(70), Coor_X(30), Coor_Y(5 + (viewPlus * viewNum)), R.drawable.s2_stagemonboard);
			SetI_WHXYBmpV(menuScrollItemBtn_Imgv[viewNum], Size_X(60), Size_Y(60), Coor_X(40), Coor_Y(10 + (viewPlus * viewNum)), DC.monFrmImg[arrayMonNo]);
			SetV_WHXYV(menuScrollItem_Txtv[viewNum], Size_X(240), Size_Y(60), Coor_X(120), Coor_Y(14 + (viewPlus * viewNum)));
			SetT_FSCG(menuScrollItem_Txtv[viewNum], 0, 15, Color.WHITE, 11);
			// The level prefix reads StageMonLv through throwInt and throw2Int, not through
			// arrayMonNo, so those must point at the current stage entry. At library stage 3 or
			// more only the kill count is shown. Below 3 it shows kills / monLibKillNum, in red
			// while the stage is under 2.
			SetT_HTxt(menuScrollItem_Txtv[viewNum], "<font color=\"#ffd040\">" + (DS.StageMonLv[throwInt][throw2Int] > 0 ? SetStr(R.string.en_level) + DS.StageMonLv[throwInt][throw2Int] + " " : "") +
					SetStr(DC.monNameTxt[arrayMonNo]) + (boss ? "</font> <font color=\"#cc2200\">" + SetStr(R.string.en_boss) : "") +

					"</font><br>" + SetStr(R.string.kill) + " : [" + (libMon[arrayMonNo] >= 2 ? "" : "<font color=\"#ff8080\">") +
					(libMon[arrayMonNo] >= 3 ? ValueOutput(monKillNum[arrayMonNo], 0) : monKillNum[arrayMonNo] + (libMon[arrayMonNo] >= 2 ? "" : "</font>") + " / " + DC.monLibKillNum[arrayMonNo]) + "]");

		} else if(arrayMonNo != -1) return viewNum;		// 추가하지 않는 경우 뷰 번호를 그대로 리턴
		else SetI_WHXYBmpV(menuScrollItem_Imgv[viewNum], Size_X(340), Size_Y(70), Coor_X(30), Coor_Y(5 + (viewPlus * viewNum)), R.drawable.s2_stagemonboardx);	// 미식별 처리
		return viewNum + 1;	// 처리 뷰 번호를 올려서 리턴
	}

	/**
	 * Scans only the first 40 slots in order. It returns true at the first 0 slot, which means the
	 * number was not found before the end of the list. It returns false if the number comes first
	 * or all 40 slots are filled. This only works while filled slots stay packed from index 0.
	 */
	private boolean MonListNewItemCom(int arrayMonNo) {
		boolean newItemOk = false;
		for(int i = 0; i < 40; i++) {
			if(menuItemNo[i] == 0) { newItemOk = true; break; }
			if(menuItemNo[i] == arrayMonNo) break;
		}
		return newItemOk;
	}

	// <S2> 히어로 스탯 선택 화면 정리
	private void HeroStatsSelect() {		// 히어로 넘버, 레벨, hp 임시
		// tempHeroNo must be a valid hero index here, not -1, because it indexes heroFrmImg and
		// the text arrays below.
		selectNo[0] = tempHeroNo;
		SetI_WHXYBmpV(menuTopItem_Imgv[6], Size_X(280), Size_Y(42), Coor_X(100), Coor_Y(160), R.drawable.s2_ribbon280x42);
		SetV_WHXYV(menuTopBtn_Txtv[6], Size_X(280), Size_Y(30), Coor_X(100), Coor_Y(160));
		SetT_FSCGT(menuTopBtn_Txtv[6], 1, 36, RGBHex("#d0cfe5"), 12, SetStr(R.string.en_select));

		// 각 위치별 기본 표시 View
		SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(100), Size_Y(100), Coor_X(90), Coor_Y(240), R.drawable.s2_statsplace);
		SetV_WHXYV(menuTopItem_Imgv[2], Size_X(144), Size_Y(80), Coor_X(68), Coor_Y(240));
		HeroBookAni_Walk(selectNo[0], menuTopItem_Imgv[2]);
		SetI_WHXYBmpV(menuTopItem_Imgv[3], Size_X(60), Size_Y(60), Coor_X(230), Coor_Y(230), DC.heroFrmImg[selectNo[0]]);
		SetI_WHXYBmpV(menuTopItem_Imgv[4], Size_X(60), Size_Y(60), Coor_X(330), Coor_Y(230), DC.heroFrmImg[selectNo[0]]);
		// Same bounds as the walk image in slot 2. HeroStatsSelectClick refreshes this view when
		// the choice is confirmed.
		SetV_WHXY(menuTopItem_Imgv[5], Size_X(144), Size_Y(80), Coor_X(68), Coor_Y(240));

		// 이름
		SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(140), Size_Y(40), Coor_X(70), Coor_Y(350));
		SetT_FSCGT(menuTopBtn_Txtv[2], 0, 20, Color.WHITE, 12, SetStr(DC.bottomHeroItemTxt[selectNo[0]]));

		// 고정 레벨
		SetV_WHXYV(menuTopBtn_Txtv[3], Size_X(80), Size_Y(40), Coor_X(220), Coor_Y(294));
		SetT_FSCG(menuTopBtn_Txtv[3], 1, 17, Color.WHITE, 12);
		SetT_HTxt(menuTopBtn_Txtv[3], HeroHpPlusOutput_Color(selectNo[0], false) + "<br>" + HeroWpnPlusOutput_Color(selectNo[0], false));

		// 임시 레벨
		SetV_WHXYV(menuTopBtn_Txtv[4], Size_X(80), Size_Y(40), Coor_X(320), Coor_Y(294));
		SetT_FSCG(menuTopBtn_Txtv[4], 1, 17, Color.WHITE, 12);
		SetT_HTxt(menuTopBtn_Txtv[4], TempHpPlusOutput_Color(selectNo[0], false) + "<br>" + TempWpnPlusOutput_Color(selectNo[0], false));

		// New Txt
		SetV_WHXYV(menuTopBtn_Txtv[5], Size_X(60), Size_Y(20), Coor_X(330), Coor_Y(210));
		SetT_FSCGT(menuTopBtn_Txtv[5], 1, 22, Color.WHITE, 12, SetStr(R.string.en_new));

		// 선택 버튼
		SetI_WHXYBmpV(menuTopBtn_Imgv[2], Size_X(60), Size_Y(60), Coor_X(230), Coor_Y(330), R.drawable.s2_upselectbtn);
		SetI_WHXYBmpV(menuTopBtn_Imgv[3], Size_X(60), Size_Y(60), Coor_X(330), Coor_Y(330), R.drawable.s2_upselectbtn);
		SetV_Alpha(menu_Scroll, 0.5F);		// 스크롤뷰 알파 50%
	}

	/**
	 * Temp values are committed only on ok, but they are reset to -1 on both paths. NewHeroOkClick
	 * reads -1 as nothing pending. Returns the sound result, which is true when ok is false.
	 */
	private boolean HeroStatsSelectClick(boolean ok) {
		boolean soundPlayOk = true;

		if(ok) {
			TouchLock();

			heroWpnPlusRate[tempHeroNo] = tempHeroWpnPlusRate;
			heroHpPlusRate[tempHeroNo] = tempHeroHpPlusRate;

			HeroBookAni_Refresh(menuTopItem_Imgv[5]);
			soundPlayOk = SoundPlay(effSP, powerSoundNo, 0.75F);
			// 비율 합이 40 되면 히어로 라이브러리 단계를 최소 2로 올림
			if(heroHpPlusRate[tempHeroNo] + heroWpnPlusRate[tempHeroNo] == 40 && libHero[tempHeroNo] < 2) libHero[tempHeroNo] = 2;
		}
		tempHeroNo = -1;
		tempHeroWpnPlusRate = -1;
		tempHeroHpPlusRate = -1;

		if(ok) HeroStatsSelectClick_Delay();		// 딜레이 출력
		else MenuBtnClick(14);
		return soundPlayOk;
	}

	private void HeroStatsSelectClick_Delay() {
		appHandler.postDelayed(new Runnable() { @Override public void run() {
			// Switches only if the screen is still menu 14 after one second, so a menu opened in
			// the meantime is not replaced.
			if(scene[1] == 1 && scene[2] == 14) MenuBtnClick(14);
		} }, 1000);
	}

	private boolean NewHeroOkClick() {
		return tempHeroNo == -1 ? MenuBtnClick(14) : MenuBtnClick_FadeIn(14);		// 선택 없이 누른 경우
	}

	// 상단 메뉴
	private void MenuHeroBookTierClick(int tierNo, boolean refresh) {
		// Clicking the current tier does nothing. To force a redraw, categoryNo must differ from
		// tierNo first.
		if(categoryNo != tierNo) {		// 기존 번호와 다른 경우에만 스크롤 변경
			if(refresh) MenuClear_Scroll();
			categoryNo = tierNo;

			SetI_Bmp(menuTopBtn_Imgv[5], tierNo == 1 ? R.drawable.s2_star1tab : R.drawable.s2_star1tabbtn);
			SetI_Bmp(menuTopBtn_Imgv[6], tierNo == 2 ? R.drawable.s2_star2tab : R.drawable.s2_star2tabbtn);
			SetI_Bmp(menuTopBtn_Imgv[7], tierNo == 3 ? R.drawable.s2_star3tab : R.drawable.s2_star3tabbtn);

			MenuHeroListScrollSet(tierNo, 2, true);
		}
	}

	private void HeroBookInOutNumTxt(int positionNo) {		// <S2> 포지션 인 아웃 숫자 표시
		// In count over a cap of 20, then out = total minus in. E.g. total 25, in 18 gives "« : 18
		// / 20 | » : 7".
		SetT_HTxt(menuTopBtn_Txtv[6], "<font color=\"#82ddff\">«</font> : " + PositionHeroNumCom(positionNo, false) + " / 20 " +
				"<font color=\"#ffd040\">|</font> " + "<font color=\"#82ddff\">»</font> : " + (PositionHeroNumCom(positionNo, true) - PositionHeroNumCom(positionNo, false)));
	}
	// 히어로 선택시 해당 스크롤 리스트 텍스트 변경
	private void MenuHeroListInfoTxt(int menuNo) {
		// -1 means the hero is not in the current scroll list, so no row text is changed.
		int menuScroll = MenuScrollViewIdxCom(menuNo);		// 해당 히어로 넘버에 대한 스크롤 넘버
		if(menuScroll != -1) {
			SetT_HTxt(menuScrollItem_Txtv[menuScroll], (heroState[menuNo] == 4 ? "<font color=\"#82ddff\">»</font>" : (heroState[menuNo] == 1 ? "<font color=\"#82ddff\">«</font>" :
					(heroState[menuNo] < 0 ? "<font color=\"#ff8080\">¬</font>" : "<font color=\"#ff8080\">¶</font>"))) +
					" <font color=\"#ffd040\">[" + heroPosition[menuNo] + "P]</font><br>" + HeroHpPlusOutput_Color(menuNo, false) + "<br>" + HeroWpnPlusOutput_Color(menuNo, false));
		}
	}

	private void HeroBookDetailsTxt() {
		SetT_HTxt(menuTopBtn_Txtv[4], "<font color=\"#ffd040\">" + SetStr(DC.bottomHeroItemTxt[selectNo[0]]) + "</font><br>" +
				"* " + HeroHpPlusOutput_Color(selectNo[0], true) + "<br>* " + HeroWpnPlusOutput_Color(selectNo[0], true)	+ "<br>* " + SetStr(R.string.en_atk) + " : +" + DC.heroMinAtk[selectNo[0]] +
				"<br>* " + SetStr(R.string.en_shd) + " : " + SetStr(R.string.en_maxhp) + " x " + DC.heroShieldRate[selectNo[0]] + "%" +
				"<br>* Kill -> +0 ~ " + (DC.heroKillOrbRange[selectNo[0]] - 1) + " " + SetStr(R.string.orb) + SetStr(R.string.plural) +
				(selectNo[0] < 5 ? "<br>* " + SetStr(R.string.fastrecover) : ""));
	}
	// 히어로 선택
	private void BookHeroClick(int viewNum) {
		// Reselecting the same hero skips the whole redraw.
		if(selectNo[0] != menuItemNo[viewNum]) {		// 현재 선택과 다를 경우에만
			selectNo[0] = menuItemNo[viewNum];
			HeroBookAni_Walk(selectNo[0], menuTopItem_Imgv[1]);
			HeroBookDetailsTxt();								// 히어로 세부 정보 적용
			SetT_Txt(menuTopBtn_Txtv[5], heroPosition[menuItemNo[viewNum]] + "P " + SetStr(R.string.hero));			// 포지션 표시

			HeroBookInOutNumTxt(heroPosition[menuItemNo[viewNum]]);

			SetI_Bmp(menuTopBtn_Imgv[3], heroWpnPlusRate[selectNo[0]] + heroHpPlusRate[selectNo[0]] == 40 ? R.drawable.s2_maxratebtn : R.drawable.s2_rateresetbtn);				// 스테이터스 버튼 리프레쉬
			// 히어로 인 아웃 버튼

			SetI_Bmp(menuTopBtn_Imgv[4], heroState[selectNo[0]] == 4 ? R.drawable.s2_heroinbtn : (heroState[selectNo[0]] == 1 ? R.drawable.s2_herooutbtn : R.drawable.s2_nobtn));
			BookHeroMarkSet(categoryNo);

			CaryFingerSet();	// 커서
		}
	}

	// <S2> 누르는 동안 게이지 증가
	private void HeroRateRefreshClickDown() {
		// Heroes 0 and 1 never get the gauge. The bar only advances while the rate sum is under
		// the cap of 40.
		if(selectNo[0] > 1) {
			if(heroWpnPlusRate[selectNo[0]] + heroHpPlusRate[selectNo[0]] < 40) {
				SetBarCur(menuTop_Bar, BarCurCom(50L, ++clickChangeTime));
			}

			// Marks that an eligible press began, so the release handler reports the max-rate
			// failure only after such a press.
			selectNo[1] = 1;
		}
	}

	// <S2> 게이지 초기화, 최대치인 경우 실패 알림
	private boolean HeroRateRefreshClickUp() {
		// Resets the counter and the bar on every release, even when no eligible press happened.
		clickChangeTime = 0;
		SetBarCur(menuTop_Bar, BarCurCom(50L, clickChangeTime));

		boolean ok = true;
		if(selectNo[1] == 1) {
			selectNo[1] = 0;
			if(heroWpnPlusRate[selectNo[0]] + heroHpPlusRate[selectNo[0]] == 40) {	// 최대치일때 실패 처리
				ok = SoundPlay(effSP, effSoundNo[1], 0.75F);
				AlarmTxtOn_Menu(SetStr(R.string.maxlevel), RGBHex("#ff8080"));
			}
		}
		return ok;
	}

	private void HeroInOutClick() {
		if(selectNo[0] > 1) {
			// State 1 to 4 is always allowed. 4 to 1 is allowed only while that position's in
			// count is under 20. The state is set before the texts are refreshed because both
			// texts read heroState.
			if(heroState[selectNo[0]] == 1) {
				heroState[selectNo[0]] = 4;
				SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_heroinbtn);
				HeroBookInOutNumTxt(heroPosition[selectNo[0]]);
				MenuHeroListInfoTxt(selectNo[0]);

				QstGudScoreSet(13, 1, true);
			} else if(heroState[selectNo[0]] == 4 && PositionHeroNumCom(heroPosition[selectNo[0]], false) < 20) {
				heroState[selectNo[0]] = 1;
				SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_herooutbtn);
				HeroBookInOutNumTxt(heroPosition[selectNo[0]]);
				MenuHeroListInfoTxt(selectNo[0]);

				QstGudScoreSet(14, 1, true);
			}
		}
	}

	private void MenuDunMerDisposeTierClick(int tierNo, boolean refresh) {
		if(categoryNo != tierNo) {		// 기존 번호와 다른 경우에만 스크롤 변경
			if(refresh) MenuClear_Scroll();
			categoryNo = tierNo;

			SetI_Bmp(menuTopBtn_Imgv[5], tierNo == 1 ? R.drawable.s2_star1tab : R.drawable.s2_star1tabbtn);
			SetI_Bmp(menuTopBtn_Imgv[6], tierNo == 2 ? R.drawable.s2_star2tab : R.drawable.s2_star2tabbtn);
			SetI_Bmp(menuTopBtn_Imgv[7], tierNo == 3 ? R.drawable.s2_star3tab : R.drawable.s2_star3tabbtn);

			MenuHeroListScrollSet(tierNo, 5, false);

			CaryFingerSet();
		}
	}



	private void MenuNewHeroTierClick(int tierNo, boolean refresh) {
		if(categoryNo != tierNo) {		// 기존 번호와 다른 경우에만 스크롤 변경
			if(refresh) MenuClear_Scroll();
			categoryNo = tierNo;

			// 등급별 버튼이 변경됨.
			SetI_Bmp(menuTopBtn_Imgv[5], tierNo == 1 ? R.drawable.s2_star1tab : (selectNo[0] == 0 ? R.drawable.s2_star1tabbtn : R.drawable.s2_menuunderbar120));
			SetI_Bmp(menuTopBtn_Imgv[6], tierNo == 2 ? R.drawable.s2_star2tab : (selectNo[0] == 0 ? R.drawable.s2_star2tabbtn : R.drawable.s2_menuunderbar120));
			SetI_Bmp(menuTopBtn_Imgv[7], R.drawable.s2_menuunderbar120);

			MenuHeroListScrollSet(tierNo, 5, true);
		}
	}

	private void NewCardBoardAni_Stand() {
		ani_NewHeroBoard = new AnimationDrawable();
		ani_NewHeroBoard.addFrame(SetImg(R.drawable.s2_newcardboard2), 150);
		ani_NewHeroBoard.addFrame(SetImg(R.drawable.s2_newcardboard3), 150);
		AniRepeatCount(ani_NewHeroBoard, 0);
		AniStart(ani_NewHeroBoard, menuTopItem_Imgv[0]);
	}
}

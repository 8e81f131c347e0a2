package com.privotix.growhero;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

	/** ハンドラ */
	Handler appHandler;

	/** データベース */
	Database_Main DB;

	/** シーン */
	int[] scene;

	/** メニューリスト上のカードの選択値等 */
	int[] selectNo;

	/** カードの所持枚数 */
	int[] cardNum;

	/** デッキ編成用のカードリスト */
	int[] cardDeckTemp;

	/** 左カード選択アニメーション */
	AnimationDrawable ani_CardLeft;

	/** 右カード選択アニメーション */
	AnimationDrawable ani_CardRight;

	/** カード折りたたみアニメーション */
	Animation anim_CardFold;

	/** カテゴリー番号 */
	int categoryNo;

	/** メインメニュー */
	FrameLayout menuLayout;
	TextView menuTitle_Txtv;

	ImageView[] menuTopBtn_Imgv;
	ImageView[] menuTopItem_Imgv;
	TextView[] menuTopBtn_Txtv;

	FrameLayout menuScrollLayout;
	ImageView menu_Scroll_Imgv;
	ImageView[] menuScrollItem_Imgv;
	ImageView[] menuScrollItemBtn_Imgv;
	TextView[] menuScrollItem_Txtv;
	int[] menuItemNo;

	/** 値の受け渡し用 */
	boolean throwBool;
	int throwInt;
	int throw2Int;

	/** 音処理 */
	SoundPool effSP,jingleSP;

	/** サウンド番号 */
	int[] effSoundNo;
	int jingleSoundNo;
	int mountSoundNo;
	int cardSoundNo;

	// #region カード特殊処理


	/** 合成演出1 */
	private void NewCardFuse_Delay2() {
		// Each effect step runs 500 ms after the previous one. The scene and category are checked
		// again because the screen may have changed during the delay.
		appHandler.postDelayed(new Runnable() {
		 public void run() {

			// シーンチェック：メニュー画面(1)・合成中(9)
			if (scene[1] == 1 && scene[2] == 9) {

				if(categoryNo == 2) {

					// 合成結果のカードがある場合は演出を続ける
					if (selectNo[1] != 0) {
						View_CardFold(menuTopItem_Imgv[2], anim_CardFold);
						SoundPlay(effSP,cardSoundNo,0.625f);
						NewCardAppear_Delay();
					}else {
						// 何も選択していない　→　カードリスト画面に
						CardMenuClick(2);
					}
				}
			}
		 }}, 500);
	}

	/** 合成演出2 */
	private void NewCardAppear_Delay() {
		appHandler.postDelayed(new Runnable() {
		 public void run() {

			// シーンチェック：メニュー画面(1)・合成中(9)
			if (scene[1] == 1 && scene[2] == 9) {

				if(categoryNo == 2) {

					// 合成結果のカードがある場合は演出を続ける
					if (selectNo[1] != 0) {
						SetI_Bmp(menuTopItem_Imgv[0], R.drawable.s2_newcardboard);
						View_FadeInForge(menuTopItem_Imgv[1]);
						SoundPlay(jingleSP,jingleSoundNo,0.375f);
						SetI_Bmp(menuTopItem_Imgv[2], DB.cardImg[selectNo[1]]);

						// The suffix shows the multiplier, for example throw2Int 2 gives " [x3]".
						// It is empty when neither condition holds.
						SetT_HTxt(menuTopBtn_Txtv[3],
								"<font color=\"#ffd040\">" + SetStr(R.string.en_level) + DB.cardLevel[selectNo[1]] + " " + SetStr(DB.cardName[selectNo[1]]) + "</font>"
								+ (throwBool == true && DB.cardLevel[selectNo[2]] >= 2 ? " [x" + DB.cardLevel[selectNo[2]] + "]" : (throw2Int > 0 ? " [x" + (throw2Int+1) + "]" : ""))
								+ "<br>* " + SetStr(R.string.effect) + " : " + CardSkillInfoOutput(selectNo[1]));
						View_CardUnfold(menuTopItem_Imgv[2]);
						NewCardAppear_Delay2();
					}else {
						// 何も選択していない　→　カードリスト画面に
						CardMenuClick(2);
					}
				}
			}
		 }}, 500);
	}

	/** 合成演出3 */
	private void NewCardAppear_Delay2() {
		appHandler.postDelayed(new Runnable() {
		 public void run() {

			// シーンチェック：メニュー画面(1)・合成中(9)
			if (scene[1] == 1 && scene[2] == 9) {

				if(categoryNo == 2) {

					// 合成結果のカードがある場合はOKボタンを表示
					if (selectNo[1] != 0) {
						SetV_BackgroundColor(menuTopBtn_Imgv[3], 0);
						SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_60x60btn);
						SetV_XY(menuTopBtn_Txtv[4], Coor_X(330),Coor_Y(328));
						SetT_FS(menuTopBtn_Txtv[4],1,32);
						SetT_Txt(menuTopBtn_Txtv[4],SetStr(R.string.en_ok));

						// Input is re-enabled only here, after the last step shows the OK button.
						TouchUnlock();
					}else {
						// 何も選択していない　→　カードリスト画面に
						CardMenuClick(2);
					}
				}
			}
		 }}, 500);
	}

	/** 合成画面：カードバンドル・カードのクリック処理 */
	private boolean FuseCardClick(int btnNo) {
		boolean cardFuseBool = true;

		// 選択カードバンドルリスト化
		if(selectNo[0] <= 4) {
			// selectNo[0] keeps the card type in the ones digit and the chosen level in the tens
			// digit, so type 3 with level 2 becomes 23. A value of 4 or less means no level is
			// chosen yet.
			selectNo[0] += menuItemNo[btnNo]*10;
			MenuClear_Scroll();
			MenuCardListScrollSet(selectNo[0]%10,selectNo[0]/10);
		}else {
			// バンドル一覧に戻る
			if (btnNo == 44) {
				// Drops the level digit to go back to the type-only bundle view.
				selectNo[0] = selectNo[0]%10;
				MenuClear_Scroll();
				MenuCardBundleListScrollSet(selectNo[0]%10);
			}else {
				// Copies owned minus copies already in slots. Zero or less means none are left to
				// place.
				if(cardNum[menuItemNo[btnNo]] -CardSlotNumCom(menuItemNo[btnNo]) <= 0) {
					cardFuseBool = SoundPlay(effSP,effSoundNo[1],0.75f);
					AlarmTxtOn_Menu(SetStr(R.string.notmat),RGBHex("#ff8080"));
				} else if(selectNo[2] == 0 && (selectNo[3] == 0 || DB.cardLevel[menuItemNo[btnNo]] == DB.cardLevel[selectNo[3]]) ) {
					selectNo[2] = menuItemNo[btnNo];
					SelectCardAni(true,selectNo[2]);
					MenuCardListInfoTxt(menuItemNo[btnNo],btnNo);
					cardFuseBool = SoundPlay(effSP,mountSoundNo,0.375f);
					if(selectNo[3] != 0) {
						NewCardTxtSet();
						SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_cardfusebtn);
						SetT_Txt(menuTopBtn_Txtv[4], SetStr(R.string.fusion));
					}
				} else if(selectNo[3] == 0 && DB.cardLevel[menuItemNo[btnNo]] == DB.cardLevel[selectNo[2]]) {
					selectNo[3] = menuItemNo[btnNo];
					SelectCardAni(false,selectNo[3]);
					MenuCardListInfoTxt(menuItemNo[btnNo],btnNo);
					cardFuseBool = SoundPlay(effSP,mountSoundNo,0.375f);
					if(selectNo[2] != 0) {
						NewCardTxtSet();
						SetI_Bmp(menuTopBtn_Imgv[4], R.drawable.s2_cardfusebtn);
						SetT_Txt(menuTopBtn_Txtv[4], SetStr(R.string.fusion));
					}
				} else if (selectNo[2] == menuItemNo[btnNo] && selectNo[2] == selectNo[3]) {
					// 同じカード同士の合成：枚数を増やす
					if (DB.cardLevel[selectNo[2]] < CardSkillMaxLevelCom(selectNo[2])) {
						// Raising throw2Int adds one copy to each of the two slots, so at least
						// two free copies are needed.
						if (cardNum[menuItemNo[btnNo]] - CardSlotNumCom(menuItemNo[btnNo]) > 1) {
							throw2Int++;
							MenuCardListInfoTxt(menuItemNo[btnNo], btnNo);
							NewCardTxtSet();
						} else {
							cardFuseBool = SoundPlay(effSP, effSoundNo[1], 0.75f);
							AlarmTxtOn_Menu(SetStr(R.string.notmat), RGBHex("#ff8080"));
						}
					} else {
						cardFuseBool = SoundPlay(effSP, effSoundNo[1], 0.75f);
						AlarmTxtOn_Menu(SetStr(R.string.maxlevel), RGBHex("#ff8080"));
					}
				} else {
					cardFuseBool = SoundPlay(effSP, effSoundNo[1], 0.75f);
					AlarmTxtOn_Menu("<font color=\"#ff8080\">" + SetStr(R.string.impossible) + "</font>"
							+ "<br><small><small>" + SetStr(selectNo[2] == 0 || selectNo[3] == 0 ? R.string.differentcardlv : R.string.maxlevel) + "</small></small>", -1);
					InvisibleFinger();
				}
			}
		}
		// 指遷移
		CaryFingerSet();
		return cardFuseBool;
	}

	/** 合成カードの選択アニメーション */
	private void SelectCardAni(boolean throwBool,int throw2Int) {

		//左カード選択アニメーション
		if(throwBool == true) {
			ani_CardLeft = new AnimationDrawable();
			// Burn frames are added in reverse so the burn plays backwards and ends on the card
			// image. Each frame lasts 30 ms.
			for(int a=DB.cardBurnAnimImgKindNum-1;a >= 0;a--) {
				// 焼失アニメの画像を逆順に追加
				ani_CardLeft.addFrame(SetImg(DB.cardBurnAniImg[a]), 30);
			}
			ani_CardLeft.addFrame(SetImg(DB.cardImg[throw2Int]), 30);
			AniRepeatCount(ani_CardLeft,1);
			AniStart(ani_CardLeft,menuTopBtn_Imgv[2]);
		}else {
			ani_CardRight = new AnimationDrawable();
			for(int a=DB.cardBurnAnimImgKindNum-1;a >= 0;a--) {
				// 焼失アニメの画像を逆順に追加
				ani_CardRight.addFrame(SetImg(DB.cardBurnAniImg[a]), 30);
			}
			ani_CardRight.addFrame(SetImg(DB.cardImg[throw2Int]), 30);
			AniRepeatCount(ani_CardRight,1);
			AniStart(ani_CardRight,menuTopBtn_Imgv[3]);
		}
	}

	/** 合成カード処理：カードスロット選択中の枚数 */
	private int CardSlotNumCom(int throwInt) {
		// Counts copies of this card already placed in the fusion slots. Each slot holding it
		// counts throw2Int+1, so with the same card in both slots and throw2Int 1 this returns
		// 2+2=4.
		return (selectNo[2] == throwInt?throw2Int+1:0)+(selectNo[3] == throwInt?throw2Int+1:0);
	}

	/** 合成結果のOKクリック：カード画面に戻る */
	private void NewCardOkClick() {
		// Clearing categoryNo stops any fusion step still pending, since every step requires
		// category 2.
		categoryNo = 0;
		MenuCardTabClick(2,selectNo[0]%10);
		View_PopUp(menuLayout);
	}

	/** カードタイプタブのクリック */
	private void MenuCardTypeClick(int throwInt,boolean throwBool) {

		// The layout is rebuilt only when the type digit actually changes.
		if(selectNo[0] %10 != throwInt) {
			if(throwBool == true) {
				MenuClear_Scroll();
			}
			// This also clears the level digit.
			selectNo[0] = throwInt;
			SetT_Txt(menuTitle_Txtv,SetStr(R.string.shopgem003)+ " (" + SetStr(DB.cardTypeTxt[throwInt]) + ")");
			SetI_Bmp(menuTopBtn_Imgv[5],throwInt==1?R.drawable.s2_cardtype1tab:R.drawable.s2_cardtype1tabbtn);
			SetI_Bmp(menuTopBtn_Imgv[6],throwInt==2?R.drawable.s2_cardtype2tab:R.drawable.s2_cardtype2tabbtn);
			SetI_Bmp(menuTopBtn_Imgv[7],throwInt==3?R.drawable.s2_cardtype3tab:R.drawable.s2_cardtype3tabbtn);
			SetI_Bmp(menuTopBtn_Imgv[8],throwInt==4?R.drawable.s2_cardtype4tab:R.drawable.s2_cardtype4tabbtn);

			MenuCardBundleListScrollSet(throwInt);

            CaryFingerSet();
		}
	}

	/** カードバンドルスクロール配列化     */
	private void MenuCardBundleListScrollSet(int throwInt) {
		boolean[] cardBool = new boolean[DB.cardBundleMaxNum];
		int n = 0;

		// カードバンドル真偽初期化
		for(int a=0;a<DB.cardBundleMaxNum;a++) {
			cardBool[a] = false;
		}

		// スクロール配列化
		for(int a=1;a<DB.cardKindNum;a++) {
			// カード種類の枚数が0のものや別カードタイプは除外、カードレベルごとに1つのバンドル
			if(cardNum[a] > 0 && DB.cardType[a] == throwInt) {
				// Card levels index this array, so every level must be below DB.cardBundleMaxNum.
				// Each level yields at most one bundle.
				if(cardBool[DB.cardLevel[a]] == false) {
					cardBool[DB.cardLevel[a]] = true;
					n += 1;
				}
			}
			// Listing stops at 40 entries.
			if(n == 40) {break;}
		}

		// スクロール配置コンポーネントセット
		if(n > 0) {
			// Four columns of 115-unit rows. (n+3)/4 rounds up, so 5 bundles give 2 rows and
			// height 240.
			SetS_Height(menuScrollLayout,menu_Scroll_Imgv,Size_Y(((n+3)/4 * 115) + 10));
			int m = 0;
			for(int a=0;a<DB.cardBundleMaxNum;a++) {

				if(cardBool[a] == true) {
					menuItemNo[m] = a;
					SetI_WHXYBmpV(menuScrollItemBtn_Imgv[m],Size_X(60),Size_Y(80),Coor_X(38+(88*(m%4))),Coor_Y(10+(115*(m/4))),DB.cardBundleImg[a]);
					SetV_WHXYV(menuScrollItem_Txtv[m],Size_X(80),Size_Y(40),Coor_X(28+(88*(m%4))),Coor_Y(90+(115*(m/4))));
					SetT_FSCG(menuScrollItem_Txtv[m],1,28,-1,12);
					SetT_Txt(menuScrollItem_Txtv[m],"x" + CardNumCom_WithSlot(a,throwInt));

					m++;
					if(m == 40) {break;}
				}
			}

		}else {
			SetS_Height(menuScrollLayout,menu_Scroll_Imgv,Size_Y(200));
			SetI_WHXYBmpV(menuScrollItem_Imgv[0],Size_X(100),Size_Y(84),Coor_X(150),Coor_Y(20),R.drawable.s2_noitembox);
			SetV_WHXYV(menuScrollItem_Txtv[0],Size_X(200),Size_Y(40),Coor_X(100),Coor_Y(119));
			SetT_FSCGT(menuScrollItem_Txtv[0], 0,24,-1,12,SetStr(R.string.none));
		}

	}

	/** カードリストスクロール配列化*/
	private void MenuCardListScrollSet(int throwInt,int throw2Int) {
		int n = 0;
		// スクロール配列化
		for(int a=1;a<DB.cardKindNum;a++) {
			// カード種類の枚数が0のものは除外
			// 別カードタイプと別カードレベルは除外
			if(cardNum[a] > 0 && DB.cardType[a] == throwInt && DB.cardLevel[a] == throw2Int) {
				n += 1;
			}
			if(n == 40) {break;}
		}

		// スクロール配置コンポーネントセット
		if(n > 0) {
			// Cell 0 holds the back button, so n cards fill n+1 cells. (n/4)+1 equals that row
			// count rounded up, so 4 cards give 2 rows.
			SetS_Height(menuScrollLayout,menu_Scroll_Imgv,Size_Y(((n/4)+1) * 130 + 10));
			n = 0;
			// 先頭の枠はバンドルへ戻るボタン用に空ける
			for(int a=1;a<DB.cardKindNum;a++) {
				// カード種類の枚数が0のものは除外
				// 別カードタイプと別カードレベルは除外
				if(cardNum[a] > 0 && DB.cardType[a] == throwInt && DB.cardLevel[a] == throw2Int) {
					menuItemNo[n] = a;
					// The (n+1) offset moves every card one cell past the back-button cell.
					SetI_WHXYBmpV(menuScrollItem_Imgv[n],Size_X(80),Size_Y(120),Coor_X(28+(88*((n+1)%4))),Coor_Y(10+(130*((n+1)/4))),R.drawable.s2_cardboard);
					SetI_WHXYBmpV(menuScrollItemBtn_Imgv[n],Size_X(60),Size_Y(80),Coor_X(38+(88*((n+1)%4))),Coor_Y(10+(130*((n+1)/4))),DB.cardImg[a]);
					SetV_WHXYV(menuScrollItem_Txtv[n],Size_X(80),Size_Y(40),Coor_X(28+(88*((n+1)%4))),Coor_Y(90+(130*((n+1)/4))));
					SetT_FSCG(menuScrollItem_Txtv[n],1,28,-1,12);
					MenuCardListInfoTxt(menuItemNo[n],n);
					n += 1;
					if(n == 40) {return;}
				}
			}

			SetI_WHXYBmpV(menuScrollItemBtn_Imgv[44],Size_X(60),Size_Y(80),Coor_X(38),Coor_Y(10),DB.cardBundleImg[0]);
		}else {
			// スクロールなし
			SetS_Height(menuScrollLayout,menu_Scroll_Imgv,Size_Y(200));
			SetI_WHXYBmpV(menuScrollItem_Imgv[0],Size_X(100),Size_Y(84),Coor_X(150),Coor_Y(20),R.drawable.s2_noitembox);
			SetV_WHXYV(menuScrollItem_Txtv[0],Size_X(200),Size_Y(40),Coor_X(100),Coor_Y(119));
			SetT_FSCGT(menuScrollItem_Txtv[0], 0,24,-1,12,SetStr(R.string.none));
		}
	}

	/** カード自動交換：同じスキルでより高レベルの所持カードに差し替える **/
	private boolean CardChangeAutoClick() {
        int a = 0;
        boolean changeSucces = true;
		while(a < 40) {
			int n = 0;
			for(int p=1;p<DB.cardKindNum;p++) {
				// When several cards qualify, the one with the highest index is taken.
				if (DB.cardSkillNo[p] == DB.cardSkillNo[cardDeckTemp[a]] && DB.cardLevel[p] > DB.cardLevel[cardDeckTemp[a]] && cardNum[p] > 0) {
					n = p;
				}
			}
			if(n > 0) {
				// The old card goes back to stock before the slot is overwritten, then the new
				// card is taken from stock.
				cardNum[cardDeckTemp[a]] += 1;
				cardDeckTemp[a] = n;
				cardNum[cardDeckTemp[a]] -= 1;
				SetI_Bmp(menuScrollItemBtn_Imgv[a],DB.cardImg[cardDeckTemp[a]]);
                changeSucces = false;
			}
			a++;
		}

		if(changeSucces == false) {
			SoundPlay(effSP,mountSoundNo,0.375f);
			AlarmTxtOn_Menu(SetStr(R.string.cardchanged),-1);
		}
		// Returns true only when no card was swapped.
		return changeSucces;
	}

	/** カード交換クリック  **/
	private void CardChangeClick(int throwInt) {
		// 交換対象を保持してカード画面表示
		this.throwInt = throwInt;
		MenuCardTabClick(1,0);
	}


	// #endregion

}

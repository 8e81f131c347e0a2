package com.privotix.growhero;

import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.firestore.DocumentSnapshot;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener
{
	// String declarations for the activity

	String verTxt;

	// 32-bit primitive number declarations for the activity

	int langNo, curBgmNo, stageCurNo, cloudSelect;

	// Database & cloud document declarations for the activity

	Database_Main DB;
	private DocumentSnapshot mDocument;

	// Screen & menu layout declarations for the activity

	FrameLayout mainFrameLayout, gameFrameLayout, baseFrameLayout, titleLayout, titleMenuLayout, subTitleLayout,
			fpsViewLayout, fpsBodyLayout, frameColorLayout, keyboardLayout;

	// ImageView declarations for the activity

	ImageView[] titleMenuBtn_Imgv, titleMenuItem_Imgv;

	ImageView titleBackground_Imgv, title_Imgv, portal_Imgv, titleMenuBackground_Imgv, titleMenuQuit_Imgv, chaosgate_Imgv, chaosgateDefEff_Imgv, necroDefEff_Imgv;
	
	// TextView declarations for the activity

	TextView[] titleMenuBtn_Txtv, titleMenuItem_Txtv;

	TextView subtitle_Txtv, ver_Txtv, taptostart_Txtv;

	// SoundPool declarations for the activity

	SoundPool effSP, battleSP, skillSP;

	// Handler declarations for the game

	Handler appHandler;

	// Animation declarations for the activity

	Animation anim_TitleMenu;

	AnimationDrawable ani_TitleLogo, ani_Portal, ani_GateFire, ani_NecroFire;

	// 32-bit primitive array declarations for the activity

	int[] scene, effSoundNo, skillSoundNo, achScore;

	int dunCurNo, fireWaveSoundNo;

	// 64-bit primitive number declarations for the game

	long chaosgateHp, necroHp;

	// Boolean declarations for the game

	boolean gameStartOn, hunting, dunDayMode;

	// Other functions for the screen and scene settings

	private void Scene_Logo()
	{
		// scene[0] is the scene (0 logo, 1 title, 2 game). The two sub-indices are reset on each
		// change.
		scene[0] = 0;
		scene[1] = 0;
		scene[2] = 0;

		Logo_Resol();

		SetV_Invisible(titleMenuLayout);
		SetV_Invisible(frameColorLayout);

		SetV_Visible(titleLayout, true);
		
		SetI_BmpV(title_Imgv, R.drawable.s0_logo);

		Scene_Logo_Delay();
	}

	private void Logo_Resol()
	{
		// Coordinates use a 480x800 reference space. The 275-wide logo at x=102.5 is centred,
		// because (480-275)/2 = 102.5.
		SetV_WHXY(titleLayout, Size_X(275.0f), Size_Y(40.0f), Coor_X(102.5f), Coor_Y(380.0f));

		SetV_WHXY(title_Imgv, Size_X(275.0f), Size_Y(40.0f), 0, 0);
	}

	/**
	 * The logo stays for 5000 ms, then fades in. The title scene is built 500 ms later, between
	 * FadeIn and FadeOut.
	 */
	private void Scene_Logo_Delay()
	{
		appHandler.postDelayed
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					FadeIn();

					Scene_Logo_Delay2();
				}
			}, 5000L
		);
	}

	private void Scene_Logo_Delay2()
	{
		appHandler.postDelayed
				(
						new Runnable()
						{
							@Override
							public void run()
							{
								Scene_Title();

								FadeOut();
							}
						}, 500L
				);
	}

	private void Scene_Title()
	{
		scene[0] = 1;
		scene[1] = 0;
		scene[2] = 0;

		SetV_Invisible(frameColorLayout);
		SetV_Invisible(title_Imgv);

		// The logo bitmap is released before title_Imgv is reused for the title logo animation.
		RecycleBmp(title_Imgv);

		SetV_BackgroundColor(mainFrameLayout, -16777216);

		ResolutionSet();
		Title_Resol();

		SetV_Visible(baseFrameLayout, true);
		
		// Title background follows the current dungeon's day/night mode
		SetI_BmpV(titleBackground_Imgv, dunDayMode ? DB.titleBgImg[dunCurNo] : DB.titleNightBgImg[dunCurNo]);

		SetV_Invisible(fpsViewLayout);
		SetV_Invisible(fpsBodyLayout);
		SetV_Invisible(keyboardLayout);

		SetV_Visible(title_Imgv, true);
		TitleLogoAni();
		View_ZoomInfinite(titleLayout);

		SetV_Visible(subTitleLayout, true);
		
		SetT_FSCGT(subtitle_Txtv, 0, DB.subtitleTxtSize[langNo], -1, 12, SetStr(R.string.subtitle));

		SetV_BackgroundColor(subtitle_Txtv, RGBHex("#66000000"));

		FrameLayout.LayoutParams subtitleParam = new FrameLayout.LayoutParams
		(
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
		);

		subtitleParam.gravity = Gravity.END;

		subtitle_Txtv.setLayoutParams(subtitleParam);

		// The portal is shown only when achScore[12] is above 0. GameStartClick checks the same
		// value before switching it to the go frames.
		if (achScore[12] > 0)
		{
			SetV_Visible(portal_Imgv, true);
			
			SetV_Alpha(portal_Imgv, 0.625f);
			
			PortalAni(0);
		}
		else SetV_Invisible(portal_Imgv);

		SetV_Visible(taptostart_Txtv, true);
		
		SetT_FSCG(taptostart_Txtv, 2, 34.0f, -1, 12);

		GameStartReady(gameStartOn);

		SetV_Visible(ver_Txtv, true);

		SetT_FSCG(ver_Txtv, 1, 40.0f, -1, 12);
		
		SetTitleVerTxt();
		
		BGMSetPlay(0, 1);
	}

	/**
	 * mDocument must already hold the cloud document, because it is read here for the playtime
	 * line.
	 */
	private void TitleMenuSet()
	{
		// A fresh menu always starts with no presses counted toward load or delete.
		cloudSelect = 0;
		
		SetI_BmpV(titleMenuBackground_Imgv, R.drawable.s2_checkboard);

		SetV_Alpha(titleMenuBackground_Imgv, 0.875f);

		SetT_FSCG(titleMenuItem_Txtv[0], 0, 22.0f, RGBHex("#ffd040"), 12);

		SetT_HTxt(titleMenuItem_Txtv[0], SetStr(R.string.cloudload) + "<br><small><font color=\"#ffffff\">[" + SetStr(R.string.playtime) + " " + TimeOutput(CloudLong(mDocument.getLong("playtime"), 0L), 3) + "]</font></small>");

		SetV_Visible(titleMenuItem_Txtv[0], true);
		
		SetT_FSCGT(titleMenuItem_Txtv[1], 1, 22.0f, -1, 12, SetStr(R.string.en_select) + "\n\n\u00bb \u00bb \u00bb");

		SetV_Visible(titleMenuItem_Txtv[1], true);
		
		SetI_BmpV(titleMenuItem_Imgv[0], R.drawable.s1_cloudbook);

		SetI_BmpV(titleMenuBtn_Imgv[0], R.drawable.s2_120x60yesbtn);

		SetT_FSCGT(titleMenuBtn_Txtv[0], 0, 16.0f, -1, 12, SetStr(R.string.load));

		SetV_Visible(titleMenuBtn_Txtv[0], true);

		SetI_BmpV(titleMenuItem_Imgv[1], R.drawable.s1_emptybook);

		SetI_BmpV(titleMenuBtn_Imgv[1], R.drawable.s1_120x60yesbtn);

		SetT_FSCGT(titleMenuBtn_Txtv[1], 0, 16.0f, -1, 12, SetStr(R.string.delete));

		SetV_Visible(titleMenuBtn_Txtv[1], true);

		SetI_BmpV(titleMenuQuit_Imgv, R.drawable.s2_closebtn);
	}
	
	private void Title_Resol()
	{
		SetV_WHXY(titleBackground_Imgv, Size_X(480.0f), Size_Y(800.0f), 0.0f, 0.0f);

		// The 400-wide title block at x=40 is centred: (480-400)/2 = 40.
		SetV_WHXY(titleLayout, Size_X(400.0f), Size_Y(200.0f), Coor_X(40.0f), Coor_Y(120.0f));
		
		SetV_WHXY(title_Imgv, Size_X(400.0f), Size_Y(200.0f), 0.0f, 0.0f);

		SetV_WHXY(subTitleLayout, Size_X(324.0f), FrameLayout.LayoutParams.WRAP_CONTENT, Coor_X(38.0f), Coor_Y(160.0f));

		SetT_Size(subtitle_Txtv, 20.0f);
		SetT_Shadow(subtitle_Txtv, 1.0f, Coor_X(2.0f), Coor_Y(2.0f), RGBHex("#5d5c80"));

		SetV_WHXY(portal_Imgv, Size_X(100.0f), Size_Y(120.0f), Coor_X(50.0f), Coor_Y(420));

		SetV_WHXY(taptostart_Txtv, Size_X(480.0f), Size_Y(88.888885f), 0.0f, Coor_Y(588.88885f));

		SetT_Size(taptostart_Txtv, 34.0f);

		SetV_WHXY(ver_Txtv, Size_X(480.0f), Size_Y(88.888885f), 0.0f, Coor_Y(711.1111f));

		SetT_Size(ver_Txtv, 40.0f);
		
		SetV_WHXY(titleMenuLayout, Size_X(480.0f), Size_Y(240.0f), 0.0f, Coor_Y(280.0f));
		
		SetV_WHXY(titleMenuBackground_Imgv, Size_X(480.0f), Size_Y(240.0f), 0.0f, 0.0f);
		
		SetV_WHXY(titleMenuItem_Txtv[0], Size_X(400.0f), Size_Y(40.0f), Coor_X(40.0f), Coor_Y(15.0f));

		SetT_Size(titleMenuItem_Txtv[0], 22.0f);
		
		SetT_Shadow(titleMenuItem_Txtv[0], 1.0f, Coor_X(1.0f), Coor_Y(1.0f), RGBHex("#bf8f00"));
		
		SetV_WHXY(titleMenuItem_Txtv[1], Size_X(400.0f), Size_Y(60.0f), Coor_X(40.0f), Coor_Y(65.0f));

		SetT_Size(titleMenuItem_Txtv[1], 22.0f);

		SetT_Shadow(titleMenuItem_Txtv[1], 1.0f, Coor_X(2.0f), Coor_Y(2.0f), -7829368);
		
		SetV_WHXY(titleMenuItem_Imgv[0], Size_X(100.0f), Size_Y(100.0f), Coor_X(90.0f), Coor_Y(55.0f));

		SetV_WHXY(titleMenuBtn_Imgv[0], Size_X(120.0f), Size_Y(60.0f), Coor_X(80.0f), Coor_Y(160.0f));

		SetV_WHXY(titleMenuBtn_Txtv[0], Size_X(80.0f), Size_Y(60.0f), Coor_X(114.0f), Coor_Y(175.0f));

		SetT_Size(titleMenuBtn_Txtv[0], 16.0f);
		
		SetV_WHXY(titleMenuItem_Imgv[1], Size_X(100.0f), Size_Y(100.0f), Coor_X(290.0f), Coor_Y(55.0f));

		SetV_WHXY(titleMenuBtn_Imgv[1], Size_X(120.0f), Size_Y(60.0f), Coor_X(280.0f), Coor_Y(160.0f));

		SetV_WHXY(titleMenuBtn_Txtv[1], Size_X(80.0f), Size_Y(60.0f), Coor_X(314.0f), Coor_Y(175.0f));

		SetT_Size(titleMenuBtn_Txtv[1], 16.0f);
		
		SetV_WHXY(titleMenuQuit_Imgv, Size_X(50.0f), Size_Y(40.0f), Coor_X(410.0f), Coor_Y(20.0f));

	}
	
	private void TitleLogoAni()
	{
		ani_TitleLogo = new AnimationDrawable();
		
		ani_TitleLogo.addFrame(SetImg(R.drawable.s1_titlelogo001), 75);

		ani_TitleLogo.addFrame(SetImg(R.drawable.s1_titlelogo002), 75);

		ani_TitleLogo.addFrame(SetImg(R.drawable.s1_titlelogo003), 75);

		ani_TitleLogo.addFrame(SetImg(R.drawable.s1_titlelogo004), 75);
		
		AniRepeatCount(ani_TitleLogo, 0);
		
		AniStart(ani_TitleLogo, title_Imgv);
	}
	
	/**
	 * 0 picks the necro frames (title screen) and any other value picks the go frames (game
	 * start). The frame count comes from portal_Img, so portalNecro_Img and portalGo_Img need at
	 * least that many entries.
	 */
	private void PortalAni(int portalAniZeroOne)
	{
		ani_Portal = new AnimationDrawable();

		for(int g = 0;g < DB.portal_Img.length;g++)
			ani_Portal.addFrame(SetImg(0 == portalAniZeroOne ? DB.portalNecro_Img[g] : DB.portalGo_Img[g]), 75);

		AniRepeatCount(ani_Portal, 0);

		AniStart(ani_Portal, portal_Imgv);
	}

	/**
	 * Shares the ani_Portal field with PortalAni and ChaosgateAni_Die, so starting one replaces
	 * the reference held for the others.
	 */
	private void ChaosgateAni()
	{
		ani_Portal = new AnimationDrawable();

		for(int g = 0;g < DB.portal_Img.length;g++)
			ani_Portal.addFrame(SetImg(DB.portal_Img[g]), 75);

		AniRepeatCount(ani_Portal, 0);

		AniStart(ani_Portal, chaosgate_Imgv);
	}

	private void ChaosgateAni_Die()
	{
		ani_Portal = new AnimationDrawable();

		for(int g = 0;g < DB.chaosgateDie_Img.length;g++)
			ani_Portal.addFrame(SetImg(DB.chaosgateDie_Img[g]), 75);

		AniRepeatCount(ani_Portal, 1);

		AniStart(ani_Portal, chaosgate_Imgv);
	}

	private void NecroFireAni(boolean NecroFireOnOff)
	{
		ani_NecroFire = new AnimationDrawable();

		for(int g = 0;g < DB.necroFire_Img.length;g++)
			ani_NecroFire.addFrame(SetImg(DB.necroFire_Img[g]), 75);

		// The run ends on the s2_empty frame (50 ms) rather than on the last fire frame.
		ani_NecroFire.addFrame(SetImg(R.drawable.s2_empty), 50);

		AniRepeatCount(ani_NecroFire, 1);

		AniStart(ani_NecroFire, necroDefEff_Imgv);

		SetV_Visible(necroDefEff_Imgv, true);

		SoundPlay(battleSP, fireWaveSoundNo, 0.25f);
		
		if(NecroFireOnOff) NecroLowFireAni_Deley();
	}

	private void NecroLowFireAni()
	{
		ani_NecroFire = new AnimationDrawable();
		
		for(int g = 0;g < DB.necroLowFire_Img.length;g++)
			ani_NecroFire.addFrame(SetImg(DB.necroLowFire_Img[g]), 75);
		
		AniRepeatCount(ani_NecroFire, 0);
		
		AniStart(ani_NecroFire, necroDefEff_Imgv);
		
		SetV_Visible(necroDefEff_Imgv, true);
	}

	private void NecroLowFireAni_Deley()
	{
		// StageOn and HP are checked again when the delay ends, since the stage may have ended or
		// HP changed during the 1200 ms. At zero HP or above a quarter, no low fire starts.
		appHandler.postDelayed
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					// Low fire effect once HP drops to a quarter or less
					if(StageOn() && necroHp > 0 && necroHp <= NecroMaxHpCom() / 4) NecroLowFireAni();
				}
			}, 1200L
		);	
	}

	private void GateFireAni(boolean chaosGateFireOnOff)
	{
		ani_GateFire = new AnimationDrawable();

		for(int g = 0;g < DB.gateFire_Img.length;g++)
			ani_GateFire.addFrame(SetImg(DB.gateFire_Img[g]), 75);

		ani_GateFire.addFrame(SetImg(R.drawable.s2_empty), 50);

		AniRepeatCount(ani_GateFire, 1);

		AniStart(ani_GateFire, chaosgateDefEff_Imgv);

		SetV_Visible(chaosgateDefEff_Imgv, true);

		SoundPlay(battleSP, fireWaveSoundNo, 0.25f);

		if(chaosGateFireOnOff) GateLowFireAni_Delay();
	}

	private void GateLowFireAni()
	{
		ani_GateFire = new AnimationDrawable();

		for(int g = 0;g < DB.gateLowFire_Img.length;g++)
			ani_GateFire.addFrame(SetImg(DB.gateLowFire_Img[g]), 75);

		AniRepeatCount(ani_GateFire, 0);

		AniStart(ani_GateFire, chaosgateDefEff_Imgv);

		SetV_Visible(chaosgateDefEff_Imgv, true);
	}

	private void GateLowFireAni_Delay()
	{
		// Same delayed re-check as the necro version. With a max HP of 1000, low fire starts for
		// HP 1 to 250.
		appHandler.postDelayed
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					// Low fire effect once HP drops to a quarter or less
					if(StageOn() && chaosgateHp > 0 && chaosgateHp <= ChaosgateMaxHpCom(dunCurNo, stageCurNo) / 4) GateLowFireAni();
				}
			}, 1200L
		);
	}
	
	/**
	 * If the package lookup fails, verTxt and ver_Txtv keep whatever they held before.
	 */
	private void SetTitleVerTxt()
	{
		try
		{
			verTxt = "VER. " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

			SetT_Txt(ver_Txtv, "\u00a9 2022-2023 EXAMPLE STUDIO" + "\n" + verTxt);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	private void GameStartClick()
	{
		// Ignored until gameStartOn is set, and while the cloud menu is open.
		if(gameStartOn && !GetV_Visible(titleMenuLayout))
		{
			BGMSetPlay(curBgmNo, 0);

			SoundPlay(skillSP, skillSoundNo[2], DB.skillVol[2]);

			if (achScore[12] > 0) PortalAni(1);

			FadeIn();

			GameStartClick_Delay();
		}
	}

	/**
	 * The game scene is built 500 ms after FadeIn starts, mirroring the logo-to-title switch.
	 */
	private void GameStartClick_Delay()
	{
		appHandler.postDelayed
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					Scene_Game();

					FadeOut();
				}
			}, 500L
		);
	}
	
	private void TitleMenuBtnClick(int yesNoClick)
	{
		// Three presses in a row on the same button confirm the action
		if(cloudSelect > -3 && cloudSelect < 3)
		{
			if(yesNoClick > 0)
			{
				// Switching sides restarts the count at 1, so three presses must be on the same
				// button: 1,1,1 gives 1,2,3 (delete), but 1,1,-1 gives 1,2,-1.
				cloudSelect = cloudSelect < 0 ? 1 : cloudSelect + yesNoClick;

				View_FadeInCheck(titleMenuBtn_Imgv[1]);

				SoundPlay(effSP, effSoundNo[0], 0.5f);

				SetT_HTxt(titleMenuItem_Txtv[1], SetStr(R.string.en_select) + "<br><br>"
						+ (cloudSelect > 0 ? "<font color=\"#ff8080\">\u00ab</font> " : "\u00bb ")
						+ (cloudSelect > 1 ? "<font color=\"#ff8080\">\u00ab</font> " : "\u00bb ")
						+ (cloudSelect > 2 ? "<font color=\"#ff8080\">\u00ab</font>" : "\u00bb"));

				if(cloudSelect >= 3)
				{
					View_FadeOut(titleMenuLayout, anim_TitleMenu);

					CloudDelete();
				}
			}
			else if(yesNoClick < 0)
			{
				// Mirror of the other side: -1,-1,-1 gives -1,-2,-3 (load), and any earlier
				// positive count is dropped to -1.
				cloudSelect = cloudSelect > 0 ? -1 : cloudSelect + yesNoClick;

				View_FadeInCheck(titleMenuBtn_Imgv[0]);

				SoundPlay(effSP, effSoundNo[0], 0.5f);

				SetT_HTxt(titleMenuItem_Txtv[1], SetStr(R.string.en_select) + "<br><br>"
						+ (cloudSelect < 0 ? "<font color=\"#b2cb39\">\u00ab</font> " : "\u00bb ")
						+ (cloudSelect < -1 ? "<font color=\"#b2cb39\">\u00ab</font> " : "\u00bb ")
						+ (cloudSelect < -2 ? "<font color=\"#b2cb39\">\u00ab</font>" : "\u00bb"));

				if(cloudSelect <= -3)
				{
					View_FadeOut(titleMenuLayout, anim_TitleMenu);

					CloudLoad();
				}	
			}
			else
			{
				View_FadeInCheck(titleMenuQuit_Imgv);

				SoundPlay(effSP, effSoundNo[0], 0.5f);

				AppFinish();
			}
		}
	}

	private void Scene_Game()
	{
		scene[0] = 2;
		scene[1] = 0;
		scene[2] = 0;

		TitleClear();

		Base_Resol();
		Game_Resol();

		SetV_Visible(gameFrameLayout, true);

		UIInit();
		MenuInit();
		BackgroundInit();
		CreatureInit();
		BottomInit();

		// Picks the BGM from day mode only outside a stage. Inside a stage, false is passed.
		BGMSetPlay(BGMNoCom(dunDayMode && !StageOn()), 1);

		// Set last, after every part of the game screen has been initialised.
		hunting = true;
	}
}

package com.privotix.growhero;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener
{
	//---[Data]
	//Setting
	SharedPreferences.Editor prefEditor;
	Database_Main DB;
	Database_Item DI;
	Database_Creature DC;
	int fullscreenOn;
	float ratio_X, ratio_Y, ratioFull_X, ratioFull_Y;
	float screenPadY;
	
	
	//Creature
	CreatureData[] CD__hero;
	CreatureData[] CD__soul;
	CreatureData[] CD__mon;
	
	
	int checkPage;
	int[] scene;
	boolean lock_Touch;
	
	FrameLayout titleLayout, mainFrameLayout;
	
	int floorNo;
	int soulTicket;
	
	int wpnCurNo;
	
	int[] selectNo;
	
	long newTicketTime;
	long offlineTime, serverTime, receivedTime;
	TimeInfo timeInfo;
	
	//Hero
	int[] heroWpnPlusRate, heroHpPlusRate, heroState, heroPosition;
	long[] herosStamina;
	int buffCurNum;
	int libBonus, achBonus;
	int[] powerupLv;
	long[] powerupEndTime;
	
	boolean[] rptQstBtnOn;
	
	int[] dmgHeroTurn, dmgMonTurn;
	float[] dmgHeroAlarmY, dmgHeroY, dmgMonAlarmY, dmgMonY;
	
	DisplayMetrics DM;
	
	private void DataInit_After()
	{
		//[재화]
		if(floorNo>powerupLv[5]*10)
		{
			// Raises the level so that level*10 covers floorNo; floor 25 gives (24/10)+1 = 3.
			powerupLv[5] = ((floorNo-1)/10)+1;
		}
		
		//[소환티켓]
		if(soulTicket<20 && newTicketTime==0)
		{
			// 1,800,000 ms is 30 minutes; this is set only below 20 tickets and while the value is
			// zero.
			newTicketTime = 1800000L;
		}
		
		//[선택상태]
		for(int i=0; i<4; i++)
		{
			selectNo[i] = 0;
		}
		
		heroState[1] = 3;
		herosStamina[1] = 120000L;
		heroWpnPlusRate[1] = 0; heroHpPlusRate[1] = 0;
		heroPosition[1] = 1;
		
		//[도감연결]
		libBonus = LibTotalCurCom(3);
		achBonus = AchieveClearCom();
		
		//[전사 정보]
		for(int i=0; i<4; i++)
		{
			CD__hero[i].animing = false;
			CD__hero[i].vIdx = i;
			CD__hero[i].team = 0;
			// The hero with no 1 takes its element from the current weapon.
			CD__hero[i].elemental = CD__hero[i].no==1? DI.wpnElemental[wpnCurNo]:DC.heroElemental[CD__hero[i].no];
			CD__hero[i].atkTimer = 0;
			CD__hero[i].atkCurTimer = 0;
			CD__hero[i].action = 0;
			CD__hero[i].preaction = CD__hero[i].action;
			CD__hero[i].predir = 0;
			CD__hero[i].predist = CD__hero[i].dist;
			CD__hero[i].wave = 0;
			CreatureXY(CD__hero[i]);
		}
		
		//[소환수 정보]
		for(int i=0; i<20; i++)
		{
			// An empty slot (hp 0) gets no 0 before the element lookup, so it reads entry 0 of the
			// table.
			if(CD__soul[i].hp==0)
			{
				CD__soul[i].no = 0;
			}
			CD__soul[i].animing = false;
			CD__soul[i].vIdx = i;
			CD__soul[i].team = -1;
			CD__soul[i].elemental = DC.soulElemental[CD__soul[i].no];
			CD__soul[i].atkTimer = 0;
			CD__soul[i].atkCurTimer = 0;
			CD__soul[i].action = 0;
			CD__soul[i].preaction = CD__soul[i].action;
			CD__soul[i].predir = 0;
			CD__soul[i].predist = CD__soul[i].dist;
			CD__soul[i].wave = 0;
			CreatureXY(CD__soul[i]);
		}
		
		//[적 정보]
		for(int i=0; i<20; i++)
		{
			if(CD__mon[i].hp==0)
			{
				CD__mon[i].no = 0;
			}
			CD__mon[i].animing = false;
			CD__mon[i].vIdx = i;
			CD__mon[i].team = 1;
			CD__mon[i].elemental = DC.monElemental[CD__mon[i].no];
			CD__mon[i].atkTimer = 0;
			CD__mon[i].atkCurTimer = 0;
			CD__mon[i].action = 0;
			CD__mon[i].preaction = CD__mon[i].action;
			CD__mon[i].predir = 0;
			CD__mon[i].predist = CD__mon[i].dist;
			CD__mon[i].wave = 0;
			CreatureXY(CD__mon[i]);
		}
		
		//[임시저장 정보]
		for(int i=0; i<4; i++)
		{
			if(powerupEndTime[i]>0)
			{
				// Adds one for each powerup whose end time is above zero.
				buffCurNum++;
			}
		}
		
		for (int q = 0; q < 4; q++)
		{
			rptQstBtnOn[q] = true;
		}
		
		for(int i=0; i<4; i++)
		{
			// Turns alternate 0,1,0,1 across the four slots.
			dmgHeroTurn[i] = i%2;
			dmgHeroAlarmY[i] = 0;
			dmgHeroY[i] = 16;
			dmgMonTurn[i] = i%2;
			dmgMonAlarmY[i] = 0;
			dmgMonY[i] = 16;
		}
		
		WpnDmgSet();
		ArmorShdSet();
	}
	
	private void SetServerTime()
	{
		//NTP time
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		// The NTP request runs on a worker thread because Android rejects network calls on the
		// main thread; the fields are written from that thread.
		executor.execute(() ->
		{
			try
			{
				timeInfo = new NTPUDPClient().getTime(InetAddress.getByName("time-a.nist.gov"));
				offlineTime = 0;
				serverTime = timeInfo.getMessage().getReceiveTimeStamp().getTime(); //get current time
				prefEditor.putLong("offlineTime", offlineTime);
				prefEditor.putLong("serverTime", serverTime);
				prefEditor.apply();
			}
			catch (IOException e)
			{
				offlineTime = 0;
				serverTime = 0;
			}
			handler.post(() ->
			{
			});
		});
	}
	
	private void SetOfflineTime()
	{
		// This runs only when no time has been received yet or a serverTime was stored.
		if(receivedTime==0 || serverTime>0)
		{
			//NTP time
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Handler handler = new Handler(Looper.getMainLooper());
			executor.execute(() ->
			{
				try
				{
					timeInfo = new NTPUDPClient().getTime(InetAddress.getByName("time-a.nist.gov"));
					receivedTime = timeInfo.getMessage().getReceiveTimeStamp().getTime(); //get current time
					if(serverTime>0)
					{
						// The elapsed milliseconds between the stored and the received time are
						// divided by 20; 60000 ms apart gives 3000. Setting serverTime to 0
						// afterwards keeps the same gap from being counted again.
						offlineTime = (receivedTime-serverTime)/20;
						serverTime = 0;
						prefEditor.putLong("offlineTime", offlineTime);
						prefEditor.putLong("serverTime", serverTime);
						prefEditor.apply();
					}
				}
				catch (IOException e)
				{
					offlineTime = 0;
					serverTime = 0;
				}
				handler.post(() ->
				{
				});
			});
		}
	}
	
	private void ResolutionInit()
	{
		DM = new DisplayMetrics();
		ResolutionSet();
	}
	
	private void ResolutionSet()
	{
		getWindowManager().getDefaultDisplay().getMetrics(DM);
		float W = DM.widthPixels;
		float H = DM.heightPixels+NavigationBarHeightCom();
		if(mainFrameLayout.getHeight()>0)
		{
			// This sets H to the frame's own height once it has been laid out; before that, it
			// stays the display height plus the navigation bar.
			H -= H-mainFrameLayout.getHeight();
		}

		if (W < H)
		{
			ratio_X = W/480.0f;
			ratio_Y = H/800.0f;
			ratioFull_X = ratio_X;
			ratioFull_Y = ratio_Y;
		}
		else
		{
			// In landscape the axes swap, so the 800-unit side maps to the longer width.
			ratio_Y = W/800.0f;
			ratio_X = H/480.0f;
			ratioFull_X = ratio_X;
			ratioFull_Y = ratio_Y;
		}

		if(fullscreenOn==0)
		{
			// Both axes use the smaller ratio so the layout keeps its shape; only Y gets padding.
			if (ratio_X > ratio_Y)
			{
				ratio_X = ratio_Y;
				screenPadY = 0;
			}
			else if (ratio_X < ratio_Y)
			{
				ratio_Y = ratio_X;
				// Spare height in 800-unit design space. Example: a 1080x2400 portrait screen
				// gives ratio_X 2.25 and ratio_Y 3.0; Y is capped to 2.25, so the pad is 2400/2.25
				// - 800 = 266.7.
				screenPadY = ((ratioFull_Y*800.0f)/ratio_Y)-800.0f;
			}
		}
		else
		{
			screenPadY = 0;
		}
		Before_Resol();
	}
	
	private void ResolutionReset()
	{
		if(!lock_Touch)
		{
			getWindowManager().getDefaultDisplay().getMetrics(DM);
			float W = DM.widthPixels;
			float H = DM.heightPixels+NavigationBarHeightCom();
			if(mainFrameLayout.getHeight()>0)
			{
				H -= H-mainFrameLayout.getHeight();
			}
			float _ratioFull_X, _ratioFull_Y;
			float _ratio_X, _ratio_Y;
			boolean switchX;
			// Orientation is judged from the raw display size, not from the adjusted H.
			if (DM.widthPixels < DM.heightPixels)
			{
				_ratioFull_X = W/480.0f;
				_ratioFull_Y = H/800.0f;
			}
			else
			{
				_ratioFull_Y = W/800.0f;
				_ratioFull_X = H/480.0f;
			}
			_ratio_X = _ratioFull_X;
			_ratio_Y = _ratioFull_Y;
			switchX = false;

			if(fullscreenOn==0)
			{
				if (_ratio_X > _ratio_Y)
				{
					_ratio_X = _ratio_Y;
					switchX = false;
				}
				else if (_ratio_X < _ratio_Y)
				{
					_ratio_Y = _ratio_X;
					switchX = true;
				}
			}
			// A relayout happens only when a ratio changed; it is skipped while touch is locked.
			if (ratio_X != _ratio_X || ratio_Y != _ratio_Y)
			{
				ratio_X = _ratio_X;
				ratioFull_X = _ratioFull_X;
				ratio_Y = _ratio_Y;
				ratioFull_Y = _ratioFull_Y;

				if(fullscreenOn==0 && switchX)
				{
					screenPadY = ((ratioFull_Y*800.0f)/ratio_Y)-800.0f;
				}
				else
				{
					screenPadY = 0;
				}

				Before_Resol();

				////////////////[Layout]////////////////////////
				//[광고 배너뷰]
				ReloadBanner();
				
				if(scene[0]==0)
				{
					Logo_Resol();
					BannerVisible(false);
				}
				else if(scene[0]==1)
				{
					Title_Resol();
					View_ZoomInfinite(titleLayout);
					BannerVisible(false);
				}
				else if(scene[0]==2)
				{
					// Open overlays are closed before the game screen is laid out again.
					if(checkPage>0)
					{
						CheckClose();
					}
					if(scene[1]==0 && scene[2]>0)
					{
						BottomClose();
					}
					else if(scene[1]==1)
					{
						MenuClose_NoAni();
					}
					Game_Resol();
					UI_Resol();
					Menu_Resol();
					Background_Resol();
					Creature_Resol();
					Bottom_Resol();
				}
			}
		}
	}
	
	private int NavigationBarHeightCom()
	{
		int NBHC = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		// An identifier of 0 means the resource is absent, so no height is added.
		if (NBHC > 0)
		{
			return getResources().getDimensionPixelSize(NBHC);
		}
		return 0;
	}
	
}

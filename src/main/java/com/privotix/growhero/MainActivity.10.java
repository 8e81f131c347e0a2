package com.privotix.growhero;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;

    FrameLayout mainFrameLayout;
    boolean removeAds;
    ImageView[] check_Imgv;
    int checkPage;
    int[] scene;

    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    boolean reviewOn;
    int inAppReviewOn;
    int inAppReviewCnt;

    private FirebaseAuth mAuth;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseFirestore mFirestore;

    MediaPlayer mainbgm;
    SoundPool battleSP;
    int hitSoundNo;
    int crihitSoundNo;
    int gateHitSoundNo;
    int gateDestroySoundNo;
    int popSoundNo;
    int liveSoundNo;
    int[] atkSoundNo;
    int necroTiredSoundNo;
    int fireWaveSoundNo;
    SoundPool skillSP;
    int[] skillSoundNo;
    int dashSoundNo;
    SoundPool effSP;
    int[] effSoundNo;
    int voiceSoundNo;
    int mountSoundNo;
    int makeSoundNo;
    int cardSoundNo;
    int discardSoundNo;
    int elevatorSoundNo;
    int fuseSoundNo;
    int powerSoundNo;
    SoundPool jingleSP;
    int getSoundNo;
    int sucSoundNo;
    int failSoundNo;
    int clearSoundNo;
    int jingleSoundNo;

    int soundOn;
    int bgmOn;
    int getGemAdReward;
    int dayBgmNo;
    int nightBgmNo;
    int curBgmNo;

    private Timer m_Timer;
    private TimerTask m_Task;
    boolean timerOn;
    boolean isActivityForeground;

    Database_Creature DC;
    Database_Item DI;

    private AdView bannerView;
    int bannerY;
    FrameLayout bottomPartLayout;
    FrameLayout bottomMenuLayout;
    ImageView bottomTopScroll_Imgv;
    FrameLayout bottomBtnLayout;
    FrameLayout cardLayout;

    private BillingClient billingClient;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    private SkuDetails[] iabSku;
    String[] iabPrice;
    int[] iabReady;
    int[] soulCeladonLv;
    int soulGem;

    private void SoundInit() {
        battleSP = new SoundPool.Builder().setMaxStreams(4).build();
        hitSoundNo = battleSP.load(this, R.raw.hit_4, 1);
        crihitSoundNo = battleSP.load(this, R.raw.hit_1, 1);
        gateHitSoundNo = battleSP.load(this, R.raw.damage, 1);
        popSoundNo = battleSP.load(this, R.raw.excplode, 1);
        liveSoundNo = battleSP.load(this, R.raw.speadshot, 1);
        gateDestroySoundNo = battleSP.load(this, R.raw.firegreat, 1);
        necroTiredSoundNo = battleSP.load(this, R.raw.fail, 1);
        fireWaveSoundNo = battleSP.load(this, R.raw.echosplosion, 1);
        for (int i=0; i<DC.atkSndKindNum; i++) {
            if (i != 0 && DC.atkSnd[i] != 0) {
                atkSoundNo[i] = battleSP.load(this, DC.atkSnd[i], 1);
            } else {
                atkSoundNo[i] = 0;
            }
        }
        skillSP = new SoundPool.Builder().setMaxStreams(2).build();
        for (int i=0; i<DB.skillSndKindNum; i++) {
            if (i != 0 && DB.skillSnd[i] != 0) {
                skillSoundNo[i] = skillSP.load(this, DB.skillSnd[i], 1);
            } else {
                skillSoundNo[i] = 0;
            }
        }
        dashSoundNo = skillSP.load(this, R.raw.walk1, 1);
        effSP = new SoundPool.Builder().setMaxStreams(4).build();
        for (int i=0; i<DB.effSndKindNum; i++) {
            effSoundNo[i] = effSP.load(this, DB.effSnd[i], 1);
        }
        voiceSoundNo = effSP.load(this, R.raw.voice_3, 1);
        mountSoundNo = effSP.load(this, R.raw.sfx_wpn_reload, 1);
        cardSoundNo = effSP.load(this, R.raw.cardopen, 1);
        discardSoundNo = effSP.load(this, R.raw.retro_explosion_01, 1);
        elevatorSoundNo = effSP.load(this, R.raw.respawn1, 1);
        fuseSoundNo = effSP.load(this, R.raw.item1, 1);
        powerSoundNo = effSP.load(this, R.raw.maximize_006, 1);
        makeSoundNo = effSP.load(this, R.raw.drop_17, 1);
        jingleSP = new SoundPool.Builder().setMaxStreams(4).build();
        getSoundNo = jingleSP.load(this, R.raw.sfx_coin_double7, 1);
        sucSoundNo = jingleSP.load(this, R.raw.key, 1);
        failSoundNo = jingleSP.load(this, R.raw.hurt, 1);
        clearSoundNo = jingleSP.load(this, R.raw.complete, 1);
        jingleSoundNo = jingleSP.load(this, R.raw.wisdom, 1);
    }

    private boolean SoundPlay(SoundPool _SP, int _No, float _V) {
        if (isActivityForeground && soundOn == 1 && _No != 0) {
            _SP.play(_No, _V, _V, 0, 0, 1.0f);
        }
        return false;
    }

    private void BGMSetPlay(int _BgmNo, int _TimeMode) { //_TimeMode -> 0:정지, 1:시작, -1:처음으로
        if (mainbgm != null && mainbgm.isPlaying()) {
            mainbgm.pause();
        }
        if (curBgmNo != _BgmNo) {
            curBgmNo = _BgmNo;
            if (mainbgm != null) {
                mainbgm.release();
            }
            mainbgm = MediaPlayer.create(this, DB.bgmId[_BgmNo]);
            mainbgm.setLooping(true);
            mainbgm.setVolume(DB.bgmVol[_BgmNo], DB.bgmVol[_BgmNo]);
        }

        if (isActivityForeground && bgmOn == 1 && _TimeMode == 1) {
            mainbgm.start();
        } else if (_TimeMode == -1) {
            mainbgm.seekTo(0);
        }
    }

    // Returns the current track and switches to the other one for the next call
    private int BGMNoCom(boolean _DayOn) {
        int bgmNo;
        if (_DayOn) {
            bgmNo = dayBgmNo;
            if (bgmNo == 1) {
                dayBgmNo = 2;
            } else {
                dayBgmNo = 1;
            }
        } else {
            bgmNo = nightBgmNo;
            if (bgmNo == 3) {
                nightBgmNo = 4;
            } else {
                nightBgmNo = 3;
            }
        }
        return bgmNo;
    }

    private void SoundRelease() {
        mainbgm.release();
        battleSP.release();
        skillSP.release();
        effSP.release();
        jingleSP.release();
    }

    private void AdmobInit() {
        MobileAds.initialize(this);
        LoadBanner();
        LoadInterstitialAd();
        LoadRewardedVideoAd();
        if (!removeAds) {
            SetV_Visible(bannerView, false);
        }
    }

    private void LoadBanner() {
        if (!removeAds && bannerView == null) {
            bannerView = new AdView(this);
            bannerView.setAdUnitId(SetStr(R.string.id_banner));
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            param.gravity = Gravity.BOTTOM;
            bannerView.setLayoutParams(param);

            mainFrameLayout.addView(bannerView);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerView.setAdSize(getAdSize());
            bannerView.loadAd(adRequest);
        }
    }

    private void ReloadBanner() {
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView = null;
            LoadBanner();
        }
    }

    private void BottomInit() {
        BannerVisible(true);
        Bottom_Resol();
    }

    private void BannerVisible(boolean _View) {
        if (!removeAds && bannerView != null) {
            SetV_Visible(bannerView, _View);
            if (_View) {
                BannerYSet();
            } else {
                bannerY = 0;
            }
        } else {
            bannerY = 0;
        }
    }

    private void Bottom_Resol() {
        SetV_H(bottomPartLayout, Size_Y(BottomHeightCom()+60));
        SetV_H(bottomMenuLayout, Size_Y(BottomHeightCom()));
        SetV_WHXY(bottomTopScroll_Imgv, Size_X(480.0f), Size_Y(BottomHeightCom()-80), 0, Coor_Y(80.0f));
        SetV_Y(bottomBtnLayout, Coor_Y(BottomHeightCom()));
        SetV_Y(cardLayout, Coor_Y(BottomHeightCom()-240));
        CaryFingerSet();
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void LoadInterstitialAd() {
        if (!removeAds) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, SetStr(R.string.id_interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mInterstitialAd = null;
                            LoadInterstitialAd();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }
            });
        }
    }

    private void InterstitialAdPlay() {
        if (inAppReviewOn == 0 && TotalSoulCollectorLvCom() >= 15) {
            if (inAppReviewCnt > 0) {
                inAppReviewCnt--;
            } else {
                inAppReviewCnt = 6;
                reviewOn = true;
                return;
            }
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            LoadInterstitialAd();
        }
    }

    private void LoadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, SetStr(R.string.id_rewarded), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mRewardedAd = null;
                        LoadRewardedVideoAd();
                    }
                });
            }
        });
    }

    private void RewardedVideoAdPlay() {
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    getGemAdReward = 1;
                    GemAdd(2);
                }
            });
        }
    }

    private void GemRewardClaimedHighlight(int _Need) {
        GemBtnAni();
        if (checkPage > 0) {
            SetV_Visible(check_Imgv[5], false);
        } else if (scene[1] == 1 && scene[2] == 6) {
            TalkSet((soulGem - _Need) + " -> " + MatOutput(0, 1, soulGem, 0) + "<br>" + SetStr(R.string.thxbuy));
            BuySucEffAni();
        }
        SoundPlay(jingleSP, getSoundNo, 0.375f);
    }

    private void GoogleInit() {
        PlayGamesSdk.initialize(this);
        SignInCheck_V2();
        mAuth = FirebaseAuth.getInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirestore = FirebaseFirestore.getInstance();
    }

    private void FirebaseAnalyticsLogEvent(String _EventName) {
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(_EventName, params);
    }

    private void IabInit() {
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                }
            }
        };
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    for (int i =0; i<DB.shopCashItemKindNum; i++) {
                        skuList.add(SetStr(DB.shopCashId[i]));
                    }
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    if (skuDetailsList != null) {
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            for (int i =0; i<DB.shopCashItemKindNum; i++) {
                                                if (skuDetails.getSku().equals(SetStr(DB.shopCashId[i]))) {
                                                    iabPrice[i] = skuDetails.getPrice();
                                                    iabSku[i] = skuDetails;
                                                    break;
                                                }
                                            }
                                        }
                                        PurchasedCheck();
                                    }
                                }
                            });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    private void PurchasedCheck() {
        boolean isRemoveAds = removeAds;
        int[] tempSoulCel = new int[DI.soulKindNum];
        for (int i=1; i<DI.soulKindNum; i++) {
            tempSoulCel[i] = soulCeladonLv[i];
        }

        Purchase.PurchasesResult queryPurchaseResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> purchases = queryPurchaseResult.getPurchasesList();
        if(purchases != null) {
            for (Purchase purchase : purchases) {
                for (int i=0; i<DB.shopCashItemKindNum; i++) {
                    if(purchase.getSkus().contains(SetStr(DB.shopCashId[i]))) {
                        if (DB.shopItemType[3][i] == 0 && DB.shopItemSubNo[3][i] == 0) {
                            isRemoveAds = true;
                        } else if (DB.shopItemType[3][i] == 1) {
                            ConsumeSet(purchase);
                        } else if (DB.shopItemType[3][i] == 2) {
                            if (tempSoulCel[DB.shopItemSubNo[3][i]] < 1) {
                                tempSoulCel[DB.shopItemSubNo[3][i]] = 1;
                            }
                        }
                        break;
                    }
                }
            }
        }

        for (int i=0; i<DB.shopCashItemKindNum; i++) {
            if (DB.shopItemType[3][i] == 0 && DB.shopItemSubNo[3][i] == 0) {
                if (isRemoveAds && !removeAds) {
                    iabReady[i] = 1;
                } else if (!isRemoveAds && removeAds) {
                    iabReady[i] = -1;
                }
            } else if(DB.shopItemType[3][i] == 2) {
                if (tempSoulCel[DB.shopItemSubNo[3][i]] == 1 && soulCeladonLv[DB.shopItemSubNo[3][i]] != 1) {
                    iabReady[i] = 1;
                } else if (tempSoulCel[DB.shopItemSubNo[3][i]] != 1 && soulCeladonLv[DB.shopItemSubNo[3][i]] == 1) {
                    iabReady[i] = -1;
                }
            }
        }
    }

    private void handlePurchase(Purchase _Purchase) {
        if (_Purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!_Purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(_Purchase.getPurchaseToken())
                        .build();
                AcknowledgePurchaseResponseListener acknowledgePurchaseListener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (int i=0; i<DB.shopCashItemKindNum; i++) {
                                if (_Purchase.getSkus().contains(SetStr(DB.shopCashId[i]))) {
                                    if (DB.shopItemType[3][i] == 0 && DB.shopItemSubNo[3][i] == 0) {
                                        iabReady[i] = 1;
                                    } else if (DB.shopItemType[3][i] == 1) {
                                        ConsumeSet(_Purchase);
                                    } else if (DB.shopItemType[3][i] == 2) {
                                        iabReady[i] = 1;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                };
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseListener);
            }
        }
    }

    private void ConsumeSet(Purchase _Purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(_Purchase.getPurchaseToken()).build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (int i=0; i<DB.shopCashItemKindNum; i++) {
                        if (_Purchase.getSkus().contains(SetStr(DB.shopCashId[i]))) {
                            if (DB.shopItemType[3][i] == 0 && DB.shopItemSubNo[3][i] == 0) {
                                iabReady[i] = -1;
                            } else if (DB.shopItemType[3][i] == 1) {
                                iabReady[i] = 1;
                            } else if (DB.shopItemType[3][i] == 2) {
                                iabReady[i] = -1;
                            }
                            break;
                        }
                    }
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    private void IabFlow(SkuDetails _Sku) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(_Sku).build();
        billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
    }

    private void TimerInit() {
        m_Task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppProcess();
                    }
                });
            }
        };
    }

    private void TimerStart() {
        if (!timerOn) {
            m_Timer = new Timer();
            m_Timer.schedule(m_Task, 0, 20);
            timerOn = true;
        }
    }
}

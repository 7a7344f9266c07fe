/*
 * Chooses between AdMob and Facebook Audience Network to fill native ad slots, and paces
 * full-screen ads with counters saved in SharedPreferences. getInstance hands out one shared
 * object. initAds must run before the ad methods, because it stores the Context and PackageManager
 * they read, restores the saved ad count and draws the starting network at random. showNativeAds
 * sends a slot to one network, and each network's failure callback passes the same container to
 * the other until both failure flags are set. Interstitial and splash methods load an ad and show
 * it from the load callback as soon as it arrives.
 */
package com.valsaro.diary.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class AdsUtil {
    /**
     * Created on the first getInstance call and returned on each later one.
     */
    private static AdsUtil mInstance = null;
    /**
     * Splash cycle length; with 1, any count modulo it is 0, so shouldShowSplashAds returns true
     * on each call.
     */
    private final static int CIRCLE_SPLASH_ADS = 1;
    /**
     * Interstitial cycle length: the saved count runs 0, 1, 2, 0 and a full AdMob ad is requested
     * only when it lands on 1, so on one call in three.
     */
    private final static int CIRCLE_ADS = 3;
    PackageManager packageManager;

    private String admob_appID = "YOUR_ADMOB_APP_ID";
    String admobIntertitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public String fb_native = "YOUR_FB_NATIVE_PLACEMENT_ID";
    private String fbIntertitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

    public String admob_native_small = "YOUR_ADMOB_NATIVE_SMALL_UNIT_ID";

    /**
     * Device ids registered as test devices with both AdMob requests and the Facebook SDK.
     */
    public static final String[] testDevices = new String[]{
            "85C2E2DBCD33D5BA2A4FD9C501BE8522",
            "1A2DD9C8BAE3B93B9FD4BD962AC66392",
            "A69D3AC887B9E1C72DC1EA057A9C437D",
            "BDA153B0EA35CB884B3D7E1954B65BC5",
            "89C50F8BFA373EDC1C6D6FE351D112C6",
            "D0ACC282E510D6C2070B3FF31E1DA197",
            "DB19B0675F1F614DFE539BCA09F80E3A",
            "5E295FF5DB9271A6AFC222E9E06CF5BC",
            "233504E245D59DE1639D5D2E54FF81D6",
            "B3EEABB8EE11C2BE770B684D95219ECB",
            "30F4EC145893E15D0DBF040B276CD511",
            "820aea2ecfc75d147db58b55b934c9dc"
    };
    private Context mContext = null;
    /**
     * Used both as the SharedPreferences file name and as the int key inside that file.
     */
    private final String KEY_COUNT_ADS = "KEY_COUNT_ADS";
    private final String KEY_COUNT_OPEN_APP = "KEY_COUNT_OPEN_APP";
    /**
     * When true, showNativeAds returns without loading anything.
     */
    private boolean isTesting = false;

    public AdsUtil() {
    }

    private final int NUMBER_ADS_TYPE = 2;
    private final int TYPE_ADMOB = 0;
    private final int TYPE_FACEBOOK = 1;
    /**
     * Network used for native slots; drawn at random in initAds and moved to AdMob when Facebook
     * is absent or its native load fails.
     */
    private int mAdsType = TYPE_ADMOB;
    /**
     * In-memory copy of the saved interstitial counter, kept in 0..2 by increaseCountAds.
     */
    private int mAdsCount = 0;
    private boolean isIntertitialFBFailed = false;
    private boolean isIntertitialAdmobFailed = false;

    /**
     * Returns 0 or 1 with equal odds, matching TYPE_ADMOB or TYPE_FACEBOOK; a new Random is made
     * on each call.
     */
    public int getAdsType() {
        return new Random().nextInt(NUMBER_ADS_TYPE);

    }

    public static AdsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AdsUtil();
        }
        return mInstance;
    }

    /**
     * Restoring the saved count here lets the one-in-three interstitial pacing carry on across
     * launches.
     */
    public void initAds(Context context) {
        this.mContext = context;
        MobileAds.initialize(context, admob_appID);
        packageManager = mContext.getPackageManager();
        mAdsCount = getAdsCount();
        mAdsType = getAdsType();
    }

    /**
     * Checks the main Facebook app first, then Facebook Lite, and uses each package's enabled
     * flag; a NameNotFoundException only means that package is absent and leaves the result false.
     */
    private boolean isFacebookInstalled() {
        boolean installed = false;
        try {
            installed = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (!installed) {
            try {
                installed = packageManager.getApplicationInfo("com.facebook.lite", 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return installed;
    }

    /**
     * Returns the saved interstitial counter, or 0 when nothing has been stored yet.
     */
    private int getAdsCount() {
        return mContext.getSharedPreferences(KEY_COUNT_ADS, Context.MODE_PRIVATE).getInt(KEY_COUNT_ADS, 0);
    }

    /**
     * Both the Facebook and AdMob ids are passed on so that whichever loader runs can fall back to
     * the other network with the same arguments.
     */
    public void showNativeAds(final ViewGroup adContainer,
                              NativeAdView.Type nativeAdviewType, String fb_native,
                              com.google.android.gms.ads.AdSize admobSize, String admob_native) {
        if (!isTesting) {
            // Facebook ads are only served when a Facebook app is present
            if (!isFacebookInstalled()) {
                // Written to the field, so the switch to AdMob lasts for later calls too, not only
                // this one.
                mAdsType = TYPE_ADMOB;
            }
            switch (mAdsType) {
                case TYPE_ADMOB:
                    showAdmobNative(adContainer, admobSize, admob_native, nativeAdviewType, fb_native);
                    break;
                case TYPE_FACEBOOK:
                    showFbNativeAd(adContainer, nativeAdviewType, fb_native, admobSize, admob_native);
                    break;

            }
        }
    }

    /**
     * On error it marks Facebook as failed, moves mAdsType to AdMob and retries the same slot
     * through showAdmobNative unless AdMob has already failed.
     */
    private void showFbNativeAd(final ViewGroup adContainer, final NativeAdView.Type nativeAdviewType, final String fb_native, final com.google.android.gms.ads.AdSize admobSize, final String admob_native) {
        final NativeAd nativeAd = new NativeAd(mContext, fb_native);
        // Adds the test devices to the static AdSettings again on each load.
        for (int i = 0; i < testDevices.length; i++) {
            AdSettings.addTestDevice(testDevices[i]);
        }
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Ads", adError.getErrorMessage());
                isFBBannerFailed = true;
                mAdsType = TYPE_ADMOB;
                // The two failure flags keep the networks from passing a slot back and forth
                // without end: once both have failed, neither callback starts another load.
                if (!isAdmobBannerFailed) {
                    showAdmobNative(adContainer, admobSize, admob_native, nativeAdviewType, fb_native);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                View adView = NativeAdView.render(mContext, nativeAd,
                        nativeAdviewType);

                // Replaces whatever the container already holds, as the AdMob path does.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous; the container changes only inside the callbacks above.
        nativeAd.loadAd();
    }

    /**
     * Set by each network's failure callback and read by the other before it falls back; nothing
     * in this code clears them.
     */
    private boolean isFBBannerFailed = false;
    private boolean isAdmobBannerFailed = false;

    /**
     * Adds an AdMob native express view to the container hidden, and makes it visible only when a
     * load succeeds; a failure hands the slot to Facebook unless Facebook has already failed.
     */
    private void showAdmobNative(final ViewGroup viewGroup, final com.google.android.gms.ads.AdSize admobSize, final String admob_native, final NativeAdView.Type nativeAdViewType, final String fb_native) {
        final com.google.android.gms.ads.NativeExpressAdView adView =
                new com.google.android.gms.ads.NativeExpressAdView(mContext);
        adView.setAdUnitId(admob_native);
        adView.setAdSize(admobSize);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdsUtil.addTestDevice(builder);

        adView.loadAd(builder.build());
        // Stays GONE until onAdLoaded, so a pending or failed load takes up no space in the
        // layout.
        adView.setVisibility(View.GONE);
        // Clears any earlier ad in the slot, including one placed there by the Facebook path.
        viewGroup.removeAllViews();
        // addView throws when the child already has a parent, so any parent is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        viewGroup.addView(adView);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);
                Log.e("Ads", "error " + i);
                isAdmobBannerFailed = true;
                if (!isFBBannerFailed) {
                    showFbNativeAd(viewGroup, nativeAdViewType, fb_native, admobSize, admob_native);
                }
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                Log.e("Ads", "Show ads");
            }
        });
    }

    /**
     * Advances the counter modulo CIRCLE_ADS and saves it; apply writes in the background, so the
     * next check reads mAdsCount in memory. Example: 2 becomes (2 + 1) % 3 = 0.
     */
    private void increaseCountAds() {
        this.mAdsCount = (this.mAdsCount + 1) % CIRCLE_ADS;
        SharedPreferences.Editor editor = mContext.getSharedPreferences(KEY_COUNT_ADS, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_COUNT_ADS, mAdsCount);
        editor.apply();
    }

    /**
     * Counts every call, then requests an ad only on the turn check. Example: a saved count of 0
     * becomes 1 and an ad is requested; the next two calls move it to 2 and then 0 and request
     * nothing.
     */
    public void showFullAdmobAds() {
        increaseCountAds();
        if (isShowIntertitialTurn()) {
            final InterstitialAd interstitialAdmobAd = new InterstitialAd(mContext);
            interstitialAdmobAd.setAdUnitId(admobIntertitial);
            interstitialAdmobAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shown as soon as it loads, so the ad appears over whatever screen is current
                    // when the load ends.
                    interstitialAdmobAd.show();
                }
            });
            interstitialAdmobAd.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * Advances the shared counter like showFullAdmobAds but skips the turn check; its listener
     * shows the ad when onAdLoaded fires.
     */
    private void showFullFbAds(Context context) {
        increaseCountAds();

        final com.facebook.ads.InterstitialAd interstitialFbAd = new com.facebook.ads.InterstitialAd(context, fbIntertitial);
        interstitialFbAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }


            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialFbAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * True only when the counter is 1 modulo CIRCLE_ADS.
     */
    private boolean isShowIntertitialTurn() {
        return (mAdsCount % CIRCLE_ADS == 1);
    }


    /**
     * Public so that other callers that build AdMob requests can add the same test devices.
     */
    public static void addTestDevice(AdRequest.Builder builder) {
        for (int i = 0; i < testDevices.length; i++) {
            builder.addTestDevice(testDevices[i]);
        }
    }

    private static void addTestDevice(com.facebook.ads.AdSettings adSettings) {
        for (int i = 0; i < testDevices.length; i++) {
            AdSettings.addTestDevice(testDevices[i]);
        }
    }

    /**
     * Stores (saved % CIRCLE_SPLASH_ADS) + 1; with a cycle of 1 that is 0 + 1, so the saved value
     * is 1 after every call.
     */
    public void increaseOpenAppCount() {
        SharedPreferences preferences = mContext.getSharedPreferences(KEY_COUNT_OPEN_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int i = preferences.getInt(KEY_COUNT_OPEN_APP, 0);
        int curentValue = (i % CIRCLE_SPLASH_ADS);
        editor.putInt(KEY_COUNT_OPEN_APP, curentValue + 1);
        editor.apply();
    }

    /**
     * The saved count modulo 1 is 0 for any value, so this returns true; the second modulo repeats
     * the first.
     */
    public boolean shouldShowSplashAds() {
        int i = mContext.getSharedPreferences(KEY_COUNT_OPEN_APP, Context.MODE_PRIVATE).getInt(KEY_COUNT_OPEN_APP, 0);
        int value = i % CIRCLE_SPLASH_ADS;
        return (value % CIRCLE_SPLASH_ADS == 0);

    }

    /**
     * Loads a Facebook interstitial when shouldShowSplashAds allows it and shows it from
     * onAdLoaded; a load error is only logged.
     */
    public void showSplashAds() {
        if (shouldShowSplashAds()) {
            final com.facebook.ads.InterstitialAd interstitialFbAd = new com.facebook.ads.InterstitialAd(mContext, fbIntertitial);
            interstitialFbAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }


                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("Ads", adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    interstitialFbAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialFbAd.loadAd();
        }
    }
}

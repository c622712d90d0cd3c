/*
 * Connects a Cocos2d-x game to the InMobi ad SDK. Native code supplies the account, banner and
 * interstitial ids and receives failure callbacks, while these static methods run the ads on the
 * UI thread. initBridge must run first: it stores the activity, adds an overlay RelativeLayout to
 * the content FrameLayout, initializes the SDK and only then sets initComplete, which hideBanner,
 * showBanner and showInterstitial check before doing anything. The banner and the interstitial are
 * each created once on first use and kept in static fields, so later calls only change visibility
 * or reload.
 */
package com.zalnodex.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PTAdInMobiBridge {
    private static final String TAG = "PTAdInMobiBridge";

    /**
     * Created on the first showInterstitial and reused by every later call.
     */
    private static InMobiInterstitial interstitial;
    private static InMobiBanner imbanner;

    private static Cocos2dxActivity activity;
    private static ViewGroup view;
    /**
     * Built once in initBridge and used when the banner is first attached to the overlay.
     */
    private static RelativeLayout.LayoutParams adViewParams;

    /**
     * Set true only at the end of the posted init task, so ad calls made before that task runs
     * return silently. If accountId() is null it stays false and every ad call does nothing.
     */
    private static volatile boolean initComplete;
    /**
     * Written by showBanner and hideBanner on the caller's thread and read by the banner load
     * callback, so it is volatile.
     */
    private static volatile boolean isBannerVisible;
    private static WeakReference<Cocos2dxActivity> s_activity;


    public static void initBridge(Cocos2dxActivity _activity) {

        Log.v(TAG, "PTAdInMobiBridge --- INIT");
        s_activity = new WeakReference<Cocos2dxActivity>(_activity);

        activity = _activity;
        // Reset so that ad calls are ignored until the init task below has built the new overlay.
        initComplete = false;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String accountId = accountId();
                // Without an account id, no overlay is built and the SDK is not initialized.
                if (accountId == null) {
                    return;
                }


                FrameLayout frm = activity.findViewById(android.R.id.content);
                float scale = activity.getResources().getDisplayMetrics().density;
                // 320x50 dp banner size in pixels
                final int low_width = Math.round(320 * scale);
                final int low_height = Math.round(50 * scale);

                adViewParams = new RelativeLayout.LayoutParams(low_width, low_height);
                adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                RelativeLayout mainLayout = new RelativeLayout(activity);
                // The overlay is added last, so the FrameLayout draws it above the game's own
                // view.
                frm.addView(mainLayout);
                view = mainLayout;

                InMobiSdk.init(activity, accountId());

                initComplete = true;
            }
        });
    }

    public static void hideBanner() {
        if (!initComplete) {
            return;
        }
        // Cleared before the task is posted, so a banner load that finishes later will not make
        // the banner visible again.
        isBannerVisible = false;

        Log.v(TAG, "hideBanner() is called...");

        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imbanner != null) {
                    // INVISIBLE keeps the banner attached to the overlay, so showBanner can reuse
                    // it without adding it again.
                    imbanner.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    public static void showBanner() {
        if (!initComplete) {
            return;
        }
        isBannerVisible = true;

        Log.v(TAG, "showBanner() is called...");
        Log.v(TAG, "PTAdInMobiBridge.bannerId() = " + PTAdInMobiBridge.bannerId());

        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (imbanner == null) {
                    // The banner and its listener are built once, the first time showBanner runs.
                    imbanner = new InMobiBanner(activity, bannerId());
                    imbanner.setListener(new BannerAdEventListener() {
                        @Override
                        public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                            Log.w(TAG, "Banner ad load Succeeded  ");
                            // Shows the loaded banner only if no hideBanner call came after the
                            // request.
                            if (isBannerVisible) {
                                inMobiBanner.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                            Log.w(TAG, "Banner ad failed to load with error: " +
                                    inMobiAdRequestStatus.getMessage());
                            // Reports the failure to the native side, which decides what to do
                            // next.
                            bannerDidFail();
                        }

                        @Override
                        public void onAdDisplayed(InMobiBanner inMobiBanner) {

                        }

                        @Override
                        public void onAdDismissed(InMobiBanner inMobiBanner) {

                        }

                        @Override
                        public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

                        }

                        @Override
                        public void onUserLeftApplication(InMobiBanner inMobiBanner) {

                        }

                        @Override
                        public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

                        }
                    });
                }
                imbanner.setVisibility(View.VISIBLE);

                // The banner is the overlay's only child, so an empty overlay means it is not
                // attached yet. Adding it a second time would throw because it already has a
                // parent.
                if (view.getChildCount() == 0) {
                    try {
                        view.addView(imbanner, adViewParams);
                    } catch (Exception e) {
                        Log.v(TAG, "showBannerAd - Failed View Add Banner");
                    }
                }
                // Each showBanner call asks for a fresh ad, even when the banner is already
                // showing.
                imbanner.load();
            }
        });
    }

    public static void showInterstitial() {
        if (!initComplete) {
            return;
        }
        Log.v(TAG, "showInterstitial() is called...");

        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAdEventListener interstitialListener = new InterstitialAdEventListener() {
                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        // The ad is shown as soon as it loads, so showInterstitial both loads and
                        // shows.
                        if (inMobiInterstitial.isReady()) {
                            inMobiInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {

                        Log.w(TAG, "Interstitial ad failed to load with error: " +
                                inMobiAdRequestStatus.getMessage());
                        // Load failures and display failures both report through the same native
                        // callback.
                        interstitialDidFail();
                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial imInterstitial) {
                        Log.w(TAG, "Interstitial ad failed to display");
                        interstitialDidFail();
                    }

                    @Override
                    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

                    }
                };
                // The interstitial keeps the listener it was first created with.
                if (interstitial == null) {
                    interstitial = new InMobiInterstitial(activity, interstitialId(), interstitialListener);
                }
                interstitial.load();
            }
        });
    }

    /**
     * Implemented in the game's native library. accountId() is called again when the SDK is
     * initialized.
     */
    private static native String  accountId();
    private static native long bannerId();
    private static native long interstitialId();
    private static native void bannerDidFail();
    private static native void interstitialDidFail();

}

// Stand-in for the InMobi ad SDK's interstitial: show only reports whether it was displayed.
package com.inmobi.ads;

import android.app.Activity;
import android.util.Log;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {
    private static final String TAG = "InMobiInterstitial";

    private final Activity activity;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Activity activity, long placementId, InterstitialAdEventListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        InMobiAdRequestStatus.load(TAG, placementId, failure -> {
            ready = failure == null;
            if (ready) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, failure);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Opens no screen and never calls onAdDismissed, unlike the SDK, whose shown interstitial
     * calls it when the user closes it.
     */
    public void show() {
        if (!ready || activity.isFinishing()) {
            Log.i(TAG, placementId + " display failed");
            listener.onAdDisplayFailed(this);
        } else {
            ready = false;
            Log.i(TAG, placementId + " displayed");
            listener.onAdDisplayed(this);
        }
    }
}

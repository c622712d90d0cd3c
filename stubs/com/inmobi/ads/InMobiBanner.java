// Stand-in for the InMobi ad SDK's banner: an empty FrameLayout whose loads answer on the main looper.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        InMobiAdRequestStatus.load("InMobiBanner", placementId, failure -> {
            if (failure == null) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, failure);
            }
        });
    }
}

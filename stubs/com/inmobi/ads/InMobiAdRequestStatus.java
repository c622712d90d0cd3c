// Stand-in for the InMobi ad SDK's load result. No ad network: a load answers on the main looper,
// failing when the SDK is not initialised or the placement id is not positive.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inmobi.sdk.InMobiSdk;

import java.util.function.Consumer;

public final class InMobiAdRequestStatus {
    private final String message;

    private InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    static void load(String tag, long placementId, Consumer<InMobiAdRequestStatus> result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String why = InMobiSdk.accountId == null ? "InMobiSdk.init has not run"
                    : placementId > 0 ? null : "no placement " + placementId;
            Log.i(tag, placementId + (why == null ? " loaded" : " failed: " + why));
            result.accept(why == null ? null : new InMobiAdRequestStatus(why));
        });
    }
}

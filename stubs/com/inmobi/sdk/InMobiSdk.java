// Stand-in for the InMobi ad SDK's entry point: it only records that it was initialised.
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {
    public static String accountId;

    public static void init(Context context, String accountId) {
        // Only stores the id; the SDK's own init also sets the SDK up.
        InMobiSdk.accountId = accountId;
    }
}

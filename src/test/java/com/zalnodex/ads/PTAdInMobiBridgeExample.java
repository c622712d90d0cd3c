/*
 * Runs the bridge end to end in Robolectric and prints what happens instead of asserting. It sets
 * the shadow's ids from system properties, then calls init, show, hide and show banner, and then
 * show interstitial. After each call it idles the main looper so posted load results arrive, then
 * prints the overlay's contents and the failure counts. It ends by asking eq for an image view and
 * a GIF view, handing each back and asking again, and printing whether the content is bound and
 * whether the view is reused.
 */
package com.zalnodex.ads;

import static com.zalnodex.ads.ShadowPTAdInMobiBridge.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.media.bf;
import com.inmobi.media.eq;
import com.inmobi.media.ev;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part: see the README. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class PTAdInMobiBridgeExample {
    @Test
    public void run() {
        // Each value can be set with -D; a non-positive placement id makes the stubbed load fail
        // and be counted below.
        accountId = System.getProperty("accountId", "example-account");
        bannerId = Long.getLong("bannerId", 1);
        interstitialId = Long.getLong("interstitialId", 2);
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Sends the stubs' Log lines to standard output, so the load results print between the
        // overlay lines.
        ShadowLog.stream = System.out;
        Runnable[] calls = {() -> PTAdInMobiBridge.initBridge(activity), PTAdInMobiBridge::showBanner,
                PTAdInMobiBridge::hideBanner, PTAdInMobiBridge::showBanner, PTAdInMobiBridge::showInterstitial};
        for (Runnable call : calls) {
            call.run();
            // Loads answer in a post to the main looper, so without idling the print would run
            // before any load result.
            shadowOf(Looper.getMainLooper()).idle();
            // Child 0 of the content view is the overlay that init adds; with no overlay it is
            // null and "none" prints.
            ViewGroup overlay = (ViewGroup) content.getChildAt(0);
            View ad = overlay == null ? null : overlay.getChildAt(0);
            System.out.println("overlay: " + (overlay == null ? "none" : overlay.getChildCount() + " view(s)")
                    + (ad == null ? "" : ", " + describe(ad) + (ad.isShown() ? " shown" : " hidden")));
        }
        System.out.println("bannerDidFail calls: " + bannerFailures + ", interstitialDidFail calls: " + interstitialFailures);

        eq factory = new eq(activity);
        for (int type : new int[] {bf.IMAGE, bf.GIF}) {
            // GIF assets get an AnimationDrawable so ed's Animatable branch runs.
            Drawable image = type == bf.GIF ? new AnimationDrawable() : new ColorDrawable();
            bf asset = new bf(type, image);
            View view = factory.a(asset, new ev(300, 250));
            // Callback identity shows binding, since both ed and ImageView set themselves as their
            // drawable's callback.
            System.out.println("asked: " + describe(view) + ", content bound: " + (image.getCallback() == view));
            System.out.println("handed back: " + factory.a(view) + ", content bound: " + (image.getCallback() == view));
            // The stack pops the view handed back last, so this prints true whenever that
            // hand-back was accepted.
            System.out.println("asked again, same view: " + (factory.a(asset, new ev(300, 250)) == view));
        }
    }

    private static String describe(View view) {
        // Needs layout params, which overlay children and eq views both have.
        return view.getClass().getSimpleName() + " " + view.getLayoutParams().width + "x"
                + view.getLayoutParams().height + " px";
    }
}

/*
 * Tests the bridge against the stubbed SDK and the shadow of its native methods. Each test starts
 * a new game with the static ad fields, account, ids and failure counts reset, and run() makes its
 * calls and then idles the main looper so posted load results are delivered. The tests check: the
 * overlay that init adds; a null account leaving no overlay and no failure reports; the banner's
 * size, bottom-centre rules and one-time adding; hiding during a load; interstitial display and
 * display failure; and the failure reports for non-positive ids.
 */
package com.zalnodex.ads;

import static com.zalnodex.ads.ShadowPTAdInMobiBridge.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class PTAdInMobiBridgeTest {
    private Activity game;

    @Before
    public void startGame() throws Exception {
        // The bridge makes its ads once and keeps them in static fields: each test is a new game.
        for (String name : new String[] {"imbanner", "interstitial"}) {
            // Looked up by name, so renaming those fields in the bridge makes this setup throw
            // NoSuchFieldException.
            Field field = PTAdInMobiBridge.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        accountId = "account";
        // Positive ids make the stubbed loads succeed; tests that want failures set them to 0
        // before running.
        bannerId = 1;
        interstitialId = 2;
        bannerFailures = interstitialFailures = 0;
        // Init runs in setup, so each test begins with the bridge already initialised on a fresh
        // activity.
        game = initBridge();
    }

    private static Activity initBridge() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        PTAdInMobiBridge.initBridge(activity);
        return activity;
    }

    private static ViewGroup overlay(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private View banner() {
        // Asserting exactly one child also catches a second banner added by a repeated show.
        assertEquals(1, overlay(game).getChildCount());
        return overlay(game).getChildAt(0);
    }

    private static void run(Runnable... calls) {
        for (Runnable call : calls) {
            call.run();
        }
        // Idles only after all the calls, so every call in one run acts before any posted load
        // answer; for example, hide lands while the banner's load is still pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initAddsOverlayAndNullAccountLeavesLaterCallsIgnored() {
        assertTrue(overlay(game) instanceof RelativeLayout);

        accountId = null;
        bannerId = interstitialId = 0;
        // A second game with no account and zero ids: any load would fail and be counted, so zero
        // failures and no overlay mean the bridge ignored both shows.
        Activity other = initBridge();
        run(PTAdInMobiBridge::showBanner, PTAdInMobiBridge::showInterstitial);
        assertNull(overlay(other));
        assertEquals(0, bannerFailures + interstitialFailures);
    }

    @Test
    public void showBannerAddsOneBottomCentreBannerOnce() {
        run(PTAdInMobiBridge::showBanner, PTAdInMobiBridge::showBanner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner().getLayoutParams();
        // 640 by 100 px at xhdpi, a density of 2, is a 320 by 50 dp banner.
        assertEquals(640, params.width);
        assertEquals(100, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(0, bannerFailures);
    }

    @Test
    public void hideDuringLoadKeepsBannerHiddenUntilShownAgain() {
        run(PTAdInMobiBridge::showBanner, PTAdInMobiBridge::hideBanner);
        // Hiding before the load answers must stay in force after the load succeeds.
        assertEquals(View.INVISIBLE, banner().getVisibility());
        run(PTAdInMobiBridge::showBanner);
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void interstitialIsDisplayedAndDisplayFailureCallsInterstitialDidFail() {
        run(PTAdInMobiBridge::showInterstitial);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InMobiInterstitial");
        // The stub logs the placement id followed by "displayed" on success, with id 2 here.
        assertEquals("2 displayed", logs.get(logs.size() - 1).msg);
        assertEquals(0, interstitialFailures);

        // A finishing activity makes the stub's show report a display failure.
        game.finish();
        run(PTAdInMobiBridge::showInterstitial);
        assertEquals(1, interstitialFailures);
    }

    @Test
    public void failedLoadsCallBannerAndInterstitialDidFail() {
        // Non-positive ids make both stubbed loads fail, and each failure is reported once.
        bannerId = interstitialId = 0;
        run(PTAdInMobiBridge::showBanner, PTAdInMobiBridge::showInterstitial);
        assertEquals(1, bannerFailures);
        assertEquals(1, interstitialFailures);
    }
}

/*
 * Checks eq under Robolectric. An image asset yields an ImageView with its drawable and size
 * bound, and a GIF asset yields an ed with its animation running. Handing either back detaches and
 * clears it, and the next request for that type returns the same instance.
 */
package com.inmobi.media;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class eqTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final eq factory = new eq(context);

    @Test
    public void imageAssetGivesBoundImageViewTakenBackClearedAndReusedAndOtherViewsRefused() {
        bf asset = new bf(bf.IMAGE, new ColorDrawable());
        // The cast itself checks that the image handler made an ImageView.
        ImageView view = (ImageView) factory.a(asset, new ev(120, 80));
        assertSame(asset.content, view.getDrawable());
        assertEquals(120, view.getLayoutParams().width);
        assertEquals(80, view.getLayoutParams().height);

        // Giving the view a parent lets the next lines prove that hand-back detaches it.
        new FrameLayout(context).addView(view);
        assertTrue(factory.a(view));
        assertNull(view.getParent());
        assertNull(view.getDrawable());
        assertSame(view, factory.a(asset, new ev(120, 80)));
        // A plain View must be refused by both handlers.
        assertFalse(factory.a(new View(context)));
    }

    @Test
    public void gifAssetGivesStartedGifViewTakenBackClearedAndReused() {
        AnimationDrawable gif = new AnimationDrawable();
        gif.addFrame(new ColorDrawable(), 100);
        bf asset = new bf(bf.GIF, gif);
        ed view = (ed) factory.a(asset, new ev(120, 80));
        assertSame(gif, view.gif);
        // Running shows that setGifImpl started the Animatable.
        assertTrue(gif.isRunning());

        assertTrue(factory.a(view));
        // After hand-back the ed no longer holds the gif.
        assertNull(view.gif);
        assertSame(view, factory.a(asset, new ev(120, 80)));
    }
}

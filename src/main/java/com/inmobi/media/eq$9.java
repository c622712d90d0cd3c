/*
 * eq.d subclass tied to an eq instance that creates ed views on the application context, binds the
 * GIF asset after base styling, and detaches the GIF on release.
 */
package com.inmobi.media;

import android.content.Context;
import android.view.View;

final class eq$9 extends eq.d {
    eq$9(eq factory) {
        factory.super();
    }

    @Override
    protected final View a(Context context) {
        return new ed(context.getApplicationContext());
    }

    @Override
    protected final void a(View view, bf asset, ev style) {
        super.a(view, asset, style);
        eq.bindGif((ed) view, asset);
    }

    @Override
    public final boolean a(View view) {
        if (!(view instanceof ed)) {
            // Other view types return false and skip the base release.
            return false;
        }
        ((ed) view).setGifImpl(null);
        return super.a(view);
    }
}

/*
 * eq.d subclass tied to an eq instance that creates ImageViews on the application context, binds
 * the asset's image after the base styling step, and clears the drawable on release.
 */
package com.inmobi.media;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

final class eq$8 extends eq.d {
    eq$8(eq factory) {
        factory.super();
    }

    @Override
    protected final View a(Context context) {
        return new ImageView(context.getApplicationContext());
    }

    @Override
    protected final void a(View view, bf asset, ev style) {
        super.a(view, asset, style);
        eq.bindImage((ImageView) view, asset);
    }

    @Override
    public final boolean a(View view) {
        if (!(view instanceof ImageView)) {
            // Views of any other type are rejected without running the base release.
            return false;
        }
        ((ImageView) view).setImageDrawable(null);
        return super.a(view);
    }
}

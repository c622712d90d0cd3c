/*
 * Pairs a type code with a drawable; eq gives GIF-typed assets its GIF handler and any other type
 * its image handler.
 */
package com.inmobi.media;

import android.graphics.drawable.Drawable;

/** A native-ad asset: its type and its content. */
public final class bf {
    public static final int IMAGE = 1;
    public static final int GIF = 2;

    final int type;
    final Drawable content;

    public bf(int type, Drawable content) {
        this.type = type;
        this.content = content;
    }
}

/*
 * Only a size; eq turns it into each handed-out view's layout width and height.
 */
package com.inmobi.media;

/** A native-ad asset's style: its width and height in pixels. */
public final class ev {
    final int width;
    final int height;

    public ev(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

package com.inmobi.media;

/** A native-ad asset's style: its width and height in pixels. */
public final class ev {
    final int a;
    final int b;

    public ev(int width, int height) {
        a = width;
        b = height;
    }
}

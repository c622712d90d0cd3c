/*
 * Shows one drawable stretched over the whole view. eq.bindGif passes it in through setGifImpl,
 * which moves the drawable's callback to this view and starts it if it animates; onDraw paints it
 * on each redraw.
 */
package com.inmobi.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

/** The GIF view: draws its gif over its whole size. */
final class ed extends View {
    Drawable gif;

    ed(Context context) {
        super(context);
    }

    public void setGifImpl(Drawable gif) {
        if (this.gif != null) {
            // Unhooks the old drawable so its later frame updates no longer invalidate this view.
            this.gif.setCallback(null);
        }
        this.gif = gif;
        if (gif != null) {
            gif.setCallback(this);
            if (gif instanceof Animatable) {
                ((Animatable) gif).start();
            }
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // View only redraws for a drawable's invalidation when this returns true, so without the
        // gif check the animation would not advance on screen.
        return who == gif || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gif != null) {
            gif.setBounds(0, 0, getWidth(), getHeight());
            gif.draw(canvas);
        }
    }
}

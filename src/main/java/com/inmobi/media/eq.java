/*
 * Hands out native-ad views for assets. a(asset, style) picks the GIF handler for GIF-typed assets
 * and the image handler otherwise, reuses that handler's most recently returned view or makes a
 * new one, then binds asset and style. Handing a view back asks the image handler first and the
 * GIF handler only if the first refuses.
 */
package com.inmobi.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayDeque;

/** Native-ad view factory: one handler per asset type makes, binds and takes back its views. */
public final class eq {
    private final Context context;
    private final d images = new eq$8(this);
    private final d gifs = new eq$9(this);

    public eq(Context context) {
        this.context = context;
    }

    /** A view bound to the asset and style: one taken back earlier, if any. */
    public final View a(bf asset, ev style) {
        // Unknown type codes fall through to the image handler.
        d handler = asset.type == bf.GIF ? gifs : images;
        // Stack order: the view handed back last is reused first, and a view is made only when the
        // stack is empty.
        View view = handler.recycled.isEmpty() ? handler.a(context) : handler.recycled.pop();
        handler.a(view, asset, style);
        return view;
    }

    /** Takes a view back for reuse; false when no handler takes it. */
    public final boolean a(View view) {
        return images.a(view) || gifs.a(view);
    }

    static void bindImage(ImageView view, bf asset) {
        view.setImageDrawable(asset.content);
    }

    static void bindGif(ed view, bf asset) {
        view.setGifImpl(asset.content);
    }

    abstract class d {
        private final ArrayDeque<View> recycled = new ArrayDeque<>();

        protected abstract View a(Context context);

        protected void a(View view, bf asset, ev style) {
            // The style's pixels become the layout size, e.g. ev(120, 80) gives a 120 by 80 view.
            view.setLayoutParams(new ViewGroup.LayoutParams(style.width, style.height));
        }

        public boolean a(View view) {
            // Detaching comes first because adding a view that still has a parent throws
            // IllegalStateException.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // This base version accepts every view and so always reports true.
            recycled.push(view);
            return true;
        }
    }
}

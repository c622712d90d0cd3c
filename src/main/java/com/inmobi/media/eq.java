package com.inmobi.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayDeque;

/** Native-ad view factory: one handler per asset type makes, binds and takes back its views. */
public final class eq {
    private final Context a;
    private final d b = new eq$8(this);
    private final d c = new eq$9(this);

    public eq(Context context) {
        a = context;
    }

    /** A view bound to the asset and style: one taken back earlier, if any. */
    public final View a(bf asset, ev style) {
        d handler = asset.a == bf.GIF ? c : b;
        View view = handler.a.isEmpty() ? handler.a(a) : handler.a.pop();
        handler.a(view, asset, style);
        return view;
    }

    /** Takes a view back for reuse; false when no handler takes it. */
    public final boolean a(View view) {
        return b.a(view) || c.a(view);
    }

    static void bindImage(ImageView view, bf asset) {
        view.setImageDrawable(asset.b);
    }

    static void bindGif(ed view, bf asset) {
        view.setGifImpl(asset.b);
    }

    abstract class d {
        private final ArrayDeque<View> a = new ArrayDeque<>();

        protected abstract View a(Context context);

        protected void a(View view, bf asset, ev style) {
            view.setLayoutParams(new ViewGroup.LayoutParams(style.a, style.b));
        }

        public boolean a(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            a.push(view);
            return true;
        }
    }
}

/* Stand-in for a view type of the ZK ad engine (no public registry serves it). */
package com.zk.adengine.lk_view;

import android.content.Context;
import android.view.View;

import app.bitmap.BitmapSource;

public class g extends View {
    /** The image the element shows. */
    public BitmapSource 㹅;

    public g(Context context) {
        super(context);
    }
}

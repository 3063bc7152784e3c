/* Stand-in for a view type of the ZK ad engine (no public registry serves it). */
package com.zk.adengine.lk_view;

import android.content.Context;
import android.view.View;

public class g extends View {
    public g(Context context) {
        super(context);
    }
}

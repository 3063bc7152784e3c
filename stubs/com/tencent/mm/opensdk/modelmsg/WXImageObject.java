// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which is not built here: only the members the app calls.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public final class WXImageObject implements WXMediaMessage.IMediaObject {
    public Bitmap bitmap;

    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

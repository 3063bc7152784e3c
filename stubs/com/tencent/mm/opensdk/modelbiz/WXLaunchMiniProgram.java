// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which is not built here: only the members the app calls.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXLaunchMiniProgram {
    public static final class Req extends BaseReq {
        public static final int MINIPROGRAM_TYPE_RELEASE = 0;
        public String userName;
        public String path;
        public int miniprogramType;
    }
}

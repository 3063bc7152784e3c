// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which is not built here: only the members the app calls.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {
    public static final class Req extends BaseReq {
        public String scope;
        public String state;
    }
}

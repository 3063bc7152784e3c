// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which is not built here: only the members the app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}

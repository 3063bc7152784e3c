// Stand-in for the Alipay SDK (com.alipay.sdk), which is not built here: only the members the app calls.
// The SDK's internal action type: this stand-in knows no action, so every name maps to None.
package com.alipay.sdk.m.r;

public enum a {
    None;

    public static a a(String name) {
        return None;
    }
}

/* Stand-in for the Pangle (CSJ) ad SDK with its GroMore mediation, which no public registry serves: no ads; every load reports "no fill". */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;
}

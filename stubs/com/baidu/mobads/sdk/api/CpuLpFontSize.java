/* Stand-in for the Baidu mobile ad SDK, which no public registry serves: the content view loads nothing and reports a data error. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE
}

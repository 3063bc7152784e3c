/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ads; every load reports "no fill". */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}

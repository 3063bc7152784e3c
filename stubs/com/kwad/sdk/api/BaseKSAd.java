/* Stand-in for the Kuaishou ad SDK, which no public registry serves: carries bidding values only; no ads. */
package com.kwad.sdk.api;

public interface BaseKSAd {
}

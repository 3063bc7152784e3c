/* Stand-in for the vivo ad SDK (an AAR no public registry serves): no ads; a load reports "no fill". */
package adapter;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdRequests {
    public static class AdError2 extends adrequest.AdError2 {
        public AdError2(int code, String message) {
            super(code, message);
        }
    }

    public static class SplashRequest {
        SplashRequest() {
        }

        public static class Builder {
            public Builder(String adId) {
            }

            public Builder setTimeout(int timeout) {
                return this;
            }

            public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
                return this;
            }

            public Builder setAdType(int adType) {
                return this;
            }

            public SplashRequest build() {
                return new SplashRequest();
            }
        }
    }
}

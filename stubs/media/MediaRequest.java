/* Stand-in for the request type of a phone maker's media ad SDK (not served by a public registry). */
package media;

public class MediaRequest {
    private MediaRequest() {
    }

    public static class Builder {
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            return this;
        }

        public MediaRequest build() {
            return new MediaRequest();
        }
    }
}

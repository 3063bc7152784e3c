package ads;

/** A video callback that also hears when the video starts showing. */
public interface VideoShowCallback extends RewardCallback2 {
    void onVideoShow();
}

package ads;

/** Reward-video callback that is also told when the video starts showing. */
public interface RewardCallback extends RewardCallback2 {
    void onVideoShow(String adUuid);
}

package ads;

/** AwardSkipHandler under the name the withdraw screen uses. */
public class RewardCallbackHelper extends AwardSkipHandler {
}

package ads;

/** The ad request settings AdRequestHelper prepares, applies values to and releases. */
public class AdConfig3 {
}

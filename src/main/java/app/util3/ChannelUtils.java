package app.util3;

/**
 * The channel and meta-data lookups under the name the app's start-up code uses.
 */
public class ChannelUtils extends StringDecoder {
}

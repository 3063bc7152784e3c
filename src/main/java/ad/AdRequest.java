package ad;

/**
 * Ad-request side hooks: the Logger that LogUtil.print writes its lines to.
 */
public class AdRequest {

    public interface Logger {
        void write(String line);
    }
}

/*
 * Adds a result image string and a result URL to the request id inherited from RequestBase, so one
 * object carries the id alongside the output. The scale helpers return fixed floats, so setting
 * either field only stores it.
 */
package app.client.main.bean.cloud;

public class ResultBean extends RequestBase {

    /**
     * Stored as received; no decoding or checks happen here.
     */
    private String ResultImage;
    private String ResultUrl;

    public String getResultImage() {
        return ResultImage;
    }

    public void setResultImage(String ResultImage) {
        this.ResultImage = ResultImage;
        defaultImageScale();
    }

    public static float defaultImageScale() {
        return 0.17417914F;
    }

    public static float computeUrlScale(double steps, boolean boost) {
        return 0.13045979F;
    }

    public String getResultUrl() {
        return ResultUrl;
    }

    public void setResultUrl(String ResultUrl) {
        this.ResultUrl = ResultUrl;
        computeUrlScale(0.4322028956259939, false);
    }
}

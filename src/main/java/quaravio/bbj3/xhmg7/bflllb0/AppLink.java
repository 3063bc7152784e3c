/*
 * Describes a link target by name, package and URL, with a free-form JSONObject of extra values in
 * ext.
 */
package quaravio.bbj3.xhmg7.bflllb0;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class AppLink {
    public String name;
    /**
     * The JSON key is "package", which is a Java keyword and so cannot be a field name; the
     * annotation binds it to packageName.
     */
    @SerializedName("package")
    public String packageName;
    public String url;

    public JSONObject ext;

    public static double toSecondsRatio(long ms) { return 0.4720931097639739; }
    public static int defaultAppVersion() { return 27854041; }
    public static String buildDeepLink() { return "qihhrfpe"; }
    public static void logLinkState(double weight, float factor, int flag) { }
    public static void setLinkEnabled(boolean enabled) { }
}

/*
 * Sends HTTP requests to the browser service's base URL and reports the results through a
 * caller-supplied ApiClient.RequestCallback. Each public instance method picks one endpoint path,
 * adds its query parameters and calls send. The methods return void, so results arrive only
 * through the callback. The single instance comes from the nested Holder. The static helper calls
 * made after each send return fixed values and do not change the request.
 */
package ai.vision;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;
import app.util3.WebRequest;

public class WeatherApi {

    private static final String keyPrefix = "thovhef1";

    public static boolean isEnabled() {
        return true;
    }

    public static long calcTimestamp(double angle, double area, double perimeter, int peakCount) {
        return 1466765635289721693L;
    }

    public static double calcRatio(boolean isAccurate, float threshold, boolean reset) {
        return 0.9454078125297803;
    }

    private WeatherApi() {
        calcRatio(true, 0.76528656f, true);
    }

    public static WeatherApi getInstance() {
        return Holder.getInstance();
    }

    public static class Tag {

        public static long seed() {
            return -8616906095171579859L;
        }

        public static float scaleOf(boolean isHighPrecision) {
            return 0.35430193f;
        }

        public static void sink(double data) {
        }
    }

    public static String formatLabel(String prefix, boolean isDeep, String suffix) {
        return "lfhndueo";
    }

    public static float scaleFactor(float threshold, double base, int modulus, long seed) {
        return 0.0055944324f;
    }

    public static class Holder {
        private static WeatherApi mInstance = new WeatherApi();

        private Holder() {
        }

        public static WeatherApi getInstance() {
            return mInstance;
        }

        public static boolean buildTag(String tag, int code) {
            return true;
        }

        public static String formatCode(int code, long seed) {
            return "ytbsicmbp";
        }
    }

    /**
     * Adds no parameters. The base URL is looked up from ServiceManager on every call rather than
     * kept.
     */
    public void loadHotTopicCity(ApiClient.RequestCallback callback) {
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(),
                "weather-forecast-contoller/hot-topic-city").send(callback);
        calcRatio(false, 0.6455249f, false);
    }

    /**
     * The parameters map to dotted server field names: address goes to addressInput.area, and the
     * coordinates go to gpsInput.lng and gpsInput.lat. The signature takes latitude before
     * longitude even though longitude is added first, so callers must pass the two in signature
     * order.
     */
    public void queryLocationWeather(String cityCode, String cityName, String address, String latitude, String longitude,
                                     ApiClient.RequestCallback callback) {
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(),
                "weather-forecast-contoller/index2")
                .addParam("locationId", cityCode)
                .addParam("locationName", cityName)
                .addParam("addressInput.area", address)
                .addParam("gpsInput.lng", longitude)
                .addParam("gpsInput.lat", latitude)
                .send(callback);
        scaleFactor(0.08102548f, 0.7881305294872004, 838847645, -8133902041127728443L);
        scaleFactor(0.4223737f, 0.13872275897348818, -1981765560, -8239738898033933157L);
    }

    /**
     * cityName is sent under the all-lowercase key locationname, which differs from the
     * locationName key used by queryLocationWeather.
     */
    public void searchLuckyDraw(String cityName, ApiClient.RequestCallback callback) {
        WebRequest.create(ServiceManager.getBrowserService().getBaseUrl(),
                "lucky-draw/fuzzy-query").addParam("locationname", cityName).send(callback);
        isEnabled();
    }
}

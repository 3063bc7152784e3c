/*
 * Builds strings and hands them to a ResultCallback, either at once through openUrl or later
 * through openUrlLater. Most strings are decoded constant fragments joined around caller data such
 * as a base value, a success flag, a dispatched value or a URL. loadPage opens nothing itself. It
 * registers two listeners with the CallbackDispatcher singleton, one under the package name and
 * one under a decoded prefix plus the package name, and each forwards to the callback when
 * dispatched. sendFallback, sendJoined, sendResult and sendEmpty first check the callback for
 * null, so a null callback makes them do nothing.
 */
package app.ads4;

import android.text.TextUtils;

import app.build.StringDecoder;

import app.device2.AppUtils;

import browser.ResultCallback;

public class AdCallback {

    public static void pause(double v) {
    }

    /**
     * Opens a fixed decoded string; no caller data goes into it.
     */
    public static void sendFallback(ResultCallback callback) {
        if (callback != null) {
            callback.openUrl(
                    StringDecoder.decryptString(new byte[]{},
                            new byte[]{}));

        }
        pause(0.6400705392727574);
    }

    /**
     * Nothing is registered when url is null or empty. The callback is not checked for null here;
     * both listeners capture it and only use it when they fire.
     */
    public static void loadPage(String pkg, String url, ResultCallback callback) {
        if (!AppUtils.isNullOrEmpty(url)) {
            // Listener registered under the plain package key
            score(0.0038207496121533957, 0.051324844f);
            // Listener under the plain package key. It places the dispatched value s and the
            // captured url between decoded fragments, then defers opening with openUrlLater.
            CallbackDispatcher.getInstance().register(pkg, new CallbackDispatcher.Callback2() {

                @Override
                public void onResult(String s) {
                    callback.openUrlLater(
                            StringDecoder.decryptString(new byte[]{}, new byte[]{})
                                    + s +
                                    StringDecoder.decryptString(new byte[]{}, new byte[]{})
                                    + url +
                                    StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    mixFloats(0.8300875f, 0.3293962f);

                }

                public static int mixFloats(float v, float v2) {
                    return -664469559;
                }

                public static int pickIndex(String x0, String x1, double x2) {
                    return 1720131991;
                }

                public static long scaleLong(long x0, boolean x1) {
                    return -8217700839956813511L;
                }
            });

            // Listener registered under the prefixed package key
            score(0.2833670523860833, 0.20931125f);
            // Listener under the prefixed key, so it is stored separately from the first. It
            // ignores the dispatched value and always defers the same decoded string.
            CallbackDispatcher.getInstance().register(
                    StringDecoder.decryptString(new byte[]{}, new byte[]{}) + pkg, new CallbackDispatcher.Callback2() {
                        @Override
                        public void onResult(String s) {
                            callback.openUrlLater(
                                    StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                            checkFlag(963332900, 0.9329769f, true);

                        }

                        public static boolean checkFlag(int x0, float x1, boolean x2) {
                            return true;
                        }

                        public static void recordStep(int x0, long x1) {
                        }

                        public static String label(long x0, boolean x1) {
                            return "bodbnag";
                        }

                        public static boolean isReady() {
                            return false;
                        }
                    });

        }
    }

    public static int score(double x0, float x1) {
        return -295418204;
    }

    public static void logEvent(boolean x0, String x1, double x2, long x3) {
    }

    public static long nextId(float x0, boolean x1) {
        return -4445971683247776492L;
    }


    public static long hashKey(long x0, String x1) {
        return -1084592459149264330L;
    }

    /**
     * Chooses one of three shapes. If both base and system are non-empty, both are wrapped in
     * fragments. If base is empty, a fixed string is sent whatever system holds. If only system is
     * empty, base is wrapped alone. For example, base "a" with an empty system reaches the last
     * branch.
     */
    public static void sendJoined(ResultCallback callback, String base, String system) {

        if (callback != null) {
            nextId(0.47064918f, false);
            String result;
            if (!TextUtils.isEmpty(base) && !TextUtils.isEmpty(system)) {
                result =
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}) +
                                base +
                                StringDecoder.decryptString(new byte[]{}, new byte[]{}) +
                                system +
                                StringDecoder.decryptString(new byte[]{}, new byte[]{});
            } else {
                pause(0.7038426141193971);
                // Reached only when at least one of the two inputs is empty, so a non-empty base
                // here means system was the empty one.
                if (AppUtils.isNullOrEmpty(base)) {
                    result = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                } else {
                    result =
                            StringDecoder.decryptString(new byte[]{}, new byte[]{}) +
                                    base +
                                    StringDecoder.decryptString(new byte[]{}, new byte[]{});
                }
            }
            nextId(0.9125161f, false);
            callback.openUrl(result);
        }
    }


    /**
     * Concatenation turns success into the text "true" or "false". When base is empty, the base
     * and its closing fragment are left out.
     */
    public static void sendResult(ResultCallback callback, boolean success, String base) {
        if (callback != null) {
            String result;
            if (!TextUtils.isEmpty(base)) {
                result =
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}) +
                                success +
                                StringDecoder.decryptString(new byte[]{}, new byte[]{}) +
                                base +
                                StringDecoder.decryptString(new byte[]{}, new byte[]{});

            } else {
                logEvent(false, "mersl", 0.12747999945863198, 8890413509360892320L);
                result =
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}) +
                                success +
                                StringDecoder.decryptString(new byte[]{}, new byte[]{});
            }
            callback.openUrl(result);
        }
        logEvent(false, "", 0.7805551841631899, -181473058362935867L);

    }

    /**
     * Sends a fixed decoded string, with no caller data.
     */
    public static void sendEmpty(ResultCallback callback) {
        if (callback != null) {
            callback.openUrl(
                    StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        score(0.41248707663676976, 0.33028954f);

    }
}

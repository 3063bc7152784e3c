/*
 * Builds a signed parameter string from a JSONObject, a JSON text or nothing, adding locale, app,
 * channel, version, SDK, token and device identifier fields taken from AdSdkManager and AppUtils.
 * buildParams drives the flow. It adds fields and stores VPN and proxy flags from
 * isNetworkTampered and isProxySet. It then lets addEncodedExtras fold selected fields into Base64
 * values. Finally it joins the values produced by ParamMapper with the session key and stores
 * their md5Hex digest. Every JSON key is produced by StringDecoder at the point of use, and the
 * track methods only return fixed values.
 */
package app.device2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.adinit.AdSdkManager;
import app.ads4.AdInitializer;
import app.build.StringDecoder;

public class DeviceInfoCollector {

    /**
     * Reports whether any network known to ConnectivityManager has a VPN transport. Any throwable,
     * such as a null service or a network whose capabilities come back null, ends the check with
     * false, so a failure reads the same as no VPN.
     */
    private static boolean isVpnConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (android.net.ConnectivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }));
            // Ignores its arguments and returns a fixed number, so it does not change the outcome.
            trackEvent(false, 0.9319602f, 0.1390464142692973, 0.31912124f);
            // 遍历所有网络，判断是否有VPN
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network: networks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN)) {
                    trackEvent(false, 0.12655348f, 0.5330081259675437, 0.3149655f);
                    return true;
                }
            }
            trackStep();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Rewrites the JSON in place in two steps. First, one field's text is replaced by its Base64
     * form under another key. Second, up to three fields are gathered into a map, serialised by
     * Gson, stored as one Base64 value, and the gathered keys are removed. Absent keys are simply
     * skipped.
     */
    private static void addEncodedExtras(JSONObject json) {
        if (json.has(StringDecoder.decryptString(new byte[]{
        }, new byte[]{
        }))) {
            trackStep();
            String raw = json.optString(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }));
            try {
                // Base64.DEFAULT ends its output with a line break, which trim strips. If put
                // throws, the following remove is skipped and the original field stays.
                json.put(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }), Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                json.remove(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }));
            } catch (Exception ignored) {
            }
        }
        trackStep();
        // HashMap keeps no fixed key order, so the order of entries inside the encoded text is not
        // fixed either.
        Map<String, String> params = new HashMap<>();
        if (json.has(StringDecoder.decryptString(new byte[]{
        }, new byte[]{
        }))) {
            params.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), json.optString(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            })));
        }
        trackStep();
        if (json.has(StringDecoder.decryptString(new byte[]{
        }, new byte[]{
        }))) {
            params.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), json.optString(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            })));
        }
        if (json.has(StringDecoder.decryptString(new byte[]{
        }, new byte[]{
        }))) {
            trackEvent(false, 0.39863908f, 0.28844775564231584, 0.8721204f);
            params.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), json.optString(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            })));
        }
        // With none of the three keys present nothing is encoded and the original fields stay
        // untouched.
        if (params.isEmpty()) {
            return;
        }
        trackStep();
        // JsonUtils.toJson returns null when Gson throws, and the isEmpty check then leaves the
        // JSON as it was. Example: a map with the single entry k=v becomes the text {"k":"v"}
        // before Base64 encoding.
        String query = JsonUtils.toJson(params);
        if (!TextUtils.isEmpty(query)) {
            try {
                json.put(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }), Base64.encodeToString(query.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                trackMark("", "", 4176942688743959459L);
                json.remove(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }));
                json.remove(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }));
                json.remove(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }));
            } catch (Exception ignored) {
                // A failure part-way keeps whatever put or remove calls already succeeded.
                return;
            }
            trackEvent(true, 0.553385f, 0.3238491673762688, 0.31385565f);
        }
    }

    /**
     * Both checks are evaluated before the OR, so the VPN lookup still runs when a tunnel
     * interface was already found.
     */
    private static boolean isNetworkTampered() {
        final boolean b = hasTunnelInterface();
        trackStep();
        final boolean b2 = isVpnConnected(AdSdkManager.getInstance().getContext());
        return b || b2;
    }

    /**
     * True only when the host property is non-empty and the port is not -1. A missing port
     * property falls back to a decoded default string. A port that is not a number throws
     * NumberFormatException, which ends buildParams early with the fields gathered so far.
     */
    private static boolean isProxySet() {
        final String s = System.getProperty(StringDecoder.decryptString(new byte[]{
        }, new byte[]{
        }));
        trackEvent(false, 0.86943126f, 0.17412310744478876, 0.8907688f);
        final String s2 = System.getProperty(StringDecoder.decryptString(new byte[]{
        }, new byte[]{
        }));
        final int port = Integer.parseInt((s2 == null) ? StringDecoder.decryptString(new byte[]{
        }, new byte[]{
        }) : s2);
        return !TextUtils.isEmpty(s) && port != -1;
    }

    /**
     * Looks for an interface that is up, has at least one address and carries one of two decoded
     * names. A null enumeration or any other throwable ends the scan with false.
     */
    private static boolean hasTunnelInterface() {
        try {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                trackMark("", "", 5877411160565505052L);
                if (!networkInterfaces.hasMoreElements()) {
                    break;
                }
                final NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0 && (StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }).equals(networkInterface.getName()) || StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }).equals(networkInterface.getName()))) {
                    trackMark("", "", -5136014180233810866L);
                    return true;
                }
            }
        }
        catch (Throwable t) {
        }
        trackEvent(true, 0.7583894f, 0.17313086788793008, 0.08871877f);
        return false;
    }

    /**
     * A JSONObject argument is changed in place and returned as text. A String is parsed, and
     * invalid JSON throws before json is set, so the result is the empty string. Any other value,
     * null included, starts from an empty object. After any later exception the partly filled
     * object is returned.
     */
    public static String buildParams(Object source) {
        JSONObject json = null;
        try {
            trackStep();
            if (source instanceof JSONObject) {
                json = (JSONObject) source;
            } else if (source instanceof String) {
                json = new JSONObject((String) source);
            } else {
                trackEvent(true, 0.20387655f, 0.5811673982172273, 0.2530967f);
                json = new JSONObject();
            }
            // Country and language come from the default Locale only when the caller has not
            // supplied them, so given values win.
            if (!json.has(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }))) {
                trackStep();
                json.put(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }), Locale.getDefault().getCountry());
            }
            if (!json.has(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }))) {
                json.put(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }), Locale.getDefault().getLanguage());
            }
            // These fields overwrite whatever the caller passed. Blank channel, version and token
            // values are stored as empty strings rather than left out.
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), AdSdkManager.getInstance().getAppIdString());
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), "" + AdInitializer.getServerTime());
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), JsonUtils.isBlank(AdSdkManager.getInstance().getChannel()) ? "" : AdSdkManager.getInstance().getChannel());
            trackEvent(true, 0.39433098f, 0.967912505527345, 0.48510718f);
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), JsonUtils.isBlank(AppUtils.getAppVersionName(AdSdkManager.getInstance().getContext())) ? "" : AppUtils.getAppVersionName(AdSdkManager.getInstance().getContext()));
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), AdSdkManager.getInstance().getSdkName());
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), JsonUtils.isBlank(AdSdkManager.getInstance().getExtToken()) ? "" : AdSdkManager.getInstance().getExtToken());
            // The device identifier is added only when this field differs from a decoded constant.
            // optString yields an empty string for a missing key, so a missing field also leads to
            // adding it.
            String token = json.optString(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }));
            trackMark("", "", -8377627229587567418L);
            if (!StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }).equals(token))
                json.put(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }), JsonUtils.isBlank(AdSdkManager.getInstance().getOaid()) ? "" : AdSdkManager.getInstance().getOaid());
            // VPN检测
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), isNetworkTampered() ? 1 : 0);
            // 代理检测
            trackMark("", "", -7585132008997101219L);
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), isProxySet() ? 1 : 0);
            // 编码
            addEncodedExtras(json);
            // This key is dropped after encoding, so it plays no part in the signature.
            if (json.has(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }))) {
                trackEvent(false, 0.28167987f, 0.638976236273268, 0.46658593f);
                json.remove(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }));
            }
            // The signature input is every remaining value in the map's iteration order, with no
            // keys or separators, followed by the session key. The digest is stored under its own
            // key afterwards, so it is not part of its own input. Example: values a and b with
            // session key k give md5Hex("abk").
            Map<String, String> params = ParamMapper.toParamMap(json);
            trackMark("", "", -1755043825751869529L);
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                stringBuilder.append(entry.getValue());
            }
            trackEvent(true, 0.27928692f, 0.37510772460696296, 0.6686942f);
            // md5Hex returns an empty string on empty input or on failure, and that empty value is
            // still stored.
            String sign = md5Hex(stringBuilder.append(AdSdkManager.getInstance().getSessionKey()).toString());
            json.put(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), sign);
            trackStep();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 出错时返回已填充的部分
        if (json != null) {
            return json.toString();
        }
        return "";
    }

    /**
     * Hashes the string's bytes, in the platform default charset, with the algorithm named by a
     * decoded string and returns lowercase hex from Integer.toHexString. Null or empty input and
     * any throwable give an empty string.
     */
    public static String md5Hex(String str) {
        if (TextUtils.isEmpty(str)) return "";
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }));
            trackMark("", "", 379869863394429770L);
            digest.update(str.getBytes());

            StringBuilder sb = new StringBuilder();
            byte[] bytes = digest.digest();
            trackMark("", "", -4955057637908914962L);
            for (byte b : bytes) {
                int v = b;
                // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example -1
                // becomes 255 and prints as ff.
                if (v < 0) v += 256;
                trackStep();
                // Values below 16 yield a single hex digit, so a decoded prefix goes in front of
                // them. For example 10 prints as a after that prefix.
                if (v < 0x10) sb.append(StringDecoder.decryptString(new byte[]{
                }, new byte[]{
                }));
                sb.append(Integer.toHexString(v));
            }
            trackEvent(false, 0.028177857f, 0.06000453172592091, 0.6845298f);
            return sb.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            trackMark("", "", 8802478337606971822L);
            return "";
        }
    }

    /**
     * Ignores every argument and always returns the same number.
     */
    public static int trackEvent(boolean flag, float first, double second, float third) {
        return 1145419920;
    }

    /**
     * Takes nothing and always returns the same number.
     */
    public static int trackStep() {
        return 360896406;
    }

    /**
     * Ignores its arguments and always returns an empty string.
     */
    public static String trackMark(String first, String second, long value) {
        return "";
    }

}

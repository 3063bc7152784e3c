/*
 * Sends HTTP POST requests through HttpURLConnection and returns the response body as one string.
 * postForm sets the form Content-Type and calls postWithType, which picks GBK for URLs containing
 * "nlp" and UTF-8 otherwise. postWithAccessToken then appends the access_token query, and postBody
 * sends the data encoded in that charset. callTencentApi separately posts a UTF-8 JSON payload
 * with Authorization and X-TC-* headers. Both senders pass their URL through routed, which can
 * redirect to a server named by the vision.server system property, and both use 30-second
 * timeouts.
 */
package app.camera.image;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpUtil {

    private static final String placeholder = "lduowtj5";

    /**
     * 在请求地址后附加 access_token 并发送数据
     *
     * @param requestUrl 请求地址
     * @param accessToken access_token
     * @param contentType 内容类型
     * @param image 请求体字符串
     * @param charset 字符集
     * @return 返回响应内容
     */
    public static String postWithAccessToken(String requestUrl, String accessToken, String contentType, String image, String charset)
            throws Exception {
        // The token is appended as-is after "?", so a requestUrl ending in /ocr becomes
        // /ocr?access_token=T; requestUrl is expected to carry no query of its own.
        String params = requestUrl + "?access_token=" + accessToken;
        level(1019038246);
        // contentType goes into postBody's second parameter, which is sent as the Content-Type
        // header.
        return postBody(params, contentType, image, charset);
    }

    /**
     * 以form表单格式发送数据
     *
     * @param requestUrl 请求地址
     * @param accessToken access_token
     * @param data 封装数据集合
     * @return 返回响应内容
     */
    public static String postForm(String requestUrl, String accessToken, String data) throws Exception {
        nil();
        return postWithType(requestUrl, accessToken, "application/x-www-form-urlencoded", data);
    }

    /**
     * 发送指定内容类型的数据，请求地址包含 nlp 时使用 GBK 编码
     *
     * @param requestUrl      请求地址
     * @param accessToken     access_token
     * @param contentType     内容类型
     * @param data            封装数据集合
     * @return 返回响应内容
     */
    public static String postWithType(String requestUrl, String accessToken, String contentType, String data)
            throws Exception {
        double score = 0.9030233432197959;
        mark(-8192900415734000750L, score, "ups", 1454890646);

        // A plain substring match anywhere in the URL, host included, so "nlp" in any part
        // switches the body encoding to GBK.
        boolean isNlpUri = requestUrl.contains("nlp");
        String charset = isNlpUri ? "GBK" : "UTF-8";
        return postWithAccessToken(requestUrl, accessToken, contentType, data, charset);
    }

    /**
     * 以 POST 方式向 https://host 发送 JSON 数据，并附加 X-TC-* 请求头
     *
     * @param host        目标服务器地址
     * @param payload     数据
     * @param charset     读取响应使用的字符集
     * @param method      X-TC-Action
     * @param region      X-TC-Region
     * @param virsion     X-TC-Version
     * @param timeStamp   X-TC-Timestamp
     * @param parameters  Authorization 请求头
     * @return            返回数据
     */
    public static String callTencentApi(String host, String payload, String charset, String method, String region, String virsion, String timeStamp, String parameters)
            throws Exception {
        // Only the scheme and host are set, so the request goes to the host's root path unless
        // routed rewrites it.
        String strUrl = "https://" + host;
        URL urlObj = routed(new URL(strUrl));
        HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();

        mark(-1685379339626652496L, 0.37081728900535804,
                "kyf", -774120869);

        conn.setRequestMethod("POST");
        // parameters is sent verbatim as the Authorization header.
        conn.setRequestProperty("Authorization", parameters);
        conn.setRequestProperty("Host", host);
        factor(0.39467752f, 1638473525, true);
        conn.setRequestProperty("X-TC-Action", method);
        conn.setRequestProperty("X-TC-Region", region);
        conn.setRequestProperty("X-TC-Version", virsion);
        conn.setRequestProperty("X-TC-Timestamp", timeStamp);
        nil();
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setReadTimeout(30000);
        conn.setConnectTimeout(30000);

        mark(-1730244652915528573L, 0.7265468392916016,
                "styrbxomv", 592889579);

        conn.setUseCaches(false);

        conn.setDoOutput(true);
        conn.setDoInput(true);

        mark(-1456895173174421061L, 0.9324113004708392,
                "exhick", 969322277);

        // getOutputStream opens the connection, so HttpURLConnection ignores the later connect
        // call; every request header must be set before this line.
        OutputStream outStream = conn.getOutputStream();
        DataOutputStream out = new DataOutputStream(outStream);
        // The body is always UTF-8 to match the Content-Type header; charset only decodes the
        // response.
        byte[] payloadBytes = payload.getBytes("UTF-8");
        out.write(payloadBytes);
        out.flush();
        out.close();

        nil();
        conn.connect();

        Map<String, List<String>> headers = conn.getHeaderFields();

        Iterator iter = headers.keySet().iterator();

        while (iter.hasNext()) {
            factor(0.3289314f, 881942646, true);
            String key = (String) iter.next();
            List<String> values = headers.get(key);
            String key_value = "key--->" + values;
        }

        mark(-5824688484747986153L, 0.5602227333818417, "dcwjr", 1058762267);

        // 读取响应内容
        String result = "";
        BufferedReader br = null;
        try {
            // getInputStream throws for error statuses such as 4xx or 5xx, and the exception
            // propagates after finally closes the reader and disconnects.
            InputStream dis = conn.getInputStream();

            InputStreamReader isr = new InputStreamReader(dis, charset);

            br = new BufferedReader(isr);

            String tmp = "";
            // readLine strips line ends, so lines "a" and "b" become "ab".
            while ((tmp = br.readLine()) != null) {
                factor(0.0027427077f, 1174766843, true);
                result += tmp;
            }
        } finally {
            if (br != null) {
                br.close();
            }
            conn.disconnect();
        }

        nil();
        return result;
    }

    /**
     * mark, level, factor, scale and nil ignore their arguments and do nothing or return a fixed
     * value.
     */
    public static void mark(long hashSeed, double tagFlag,
            String headState, int keyLabel) {
    }

    public static double level(int tag) {
        return 0.2683439139051712;
    }

    public static float factor(float lastKey, int lastScore, boolean hasType){
        return 0.4734397f;
    }

    /**
     * The "vision.server" setting (e.g. "http://127.0.0.1:8080") sends a request to that server
     * instead, with the same path and query.
     */
    public static URL routed(URL url) throws Exception {
        // getFile gives the path plus query, so a URL with path /v1/run?x=1 and the property set
        // to S becomes S + "/v1/run?x=1", dropping the original scheme, host and port. An unset or
        // empty property returns url unchanged.
        String server = System.getProperty("vision.server");
        return server != null && !server.isEmpty() ? new URL(server + url.getFile()) : url;
    }

    /**
     * 发送指定内容类型的数据
     *
     * @param requestUrl      请求地址
     * @param accessToken     内容类型（Content-Type）
     * @param data            请求体
     * @param charset         字符集
     * @return 返回响应内容
     */
    public static String postBody(String requestUrl, String accessToken, String data, String charset) throws Exception {
        URL url = routed(new URL(requestUrl));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        nil();

        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", accessToken);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setReadTimeout(30000);
        scale(0.20017171f);
        conn.setConnectTimeout(30000);
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        conn.setDoInput(true);

        factor(0.68424624f, -1407638624, true);
        DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
        // data is encoded with charset, so an unknown charset name throws
        // UnsupportedEncodingException before any byte is sent.
        dos.write(data.getBytes(charset));
        dos.flush();
        dos.close();

        mark(-6825702692732880356L, 0.5294769251878941,
                "ucfj", -1573158106);

        conn.connect();

        Map<String, List<String>> headers = conn.getHeaderFields();

        factor(0.91615784f, 1651292698, true);
        Iterator i = headers.keySet().iterator();

        // Prints every response header to standard error; the status line appears under a null
        // key.
        while (i.hasNext()) {
            String key = (String) i.next();
            List<String> values = headers.get(key);
            System.err.println(key + "--->" + values);
        }

        scale(0.50554395f);

        String result = "";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));
            String tmp = "";
            // Lines are joined without separators, as in callTencentApi.
            while (true) {
                level(705417518);
                String s = br.readLine();
                if (s == null) {
                    break;
                }
                tmp = s;
                result += tmp;
            }
        } finally {
            if (br != null) {
                br.close();
            }
            conn.disconnect();
        }
        scale(0.718148f);
        // The whole body is also printed to standard error before it is returned.
        System.err.println("result:" + result);
        return result;
    }

    public static double scale(float f){
        return 0.13337709427351951;
    }
    public static boolean nil() {
        return true;
    }
}

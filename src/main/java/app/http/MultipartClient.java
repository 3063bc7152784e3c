/*
 * Performs blocking HTTP exchanges over HttpURLConnection: a plain GET, a multipart/form-data POST
 * with text fields and files, and a POST of a raw string body. Each public method follows the same
 * order: openConnection sets timeouts and the method, request properties are applied, connect is
 * called, any body is written, and readResponse wraps status, length and streams in an
 * HttpResponse. Exceptions are not thrown to the caller; errorResponse turns them into an
 * HttpResponse that carries the exception. The single boundary is generated once per class load
 * and shared by every request.
 */
package app.http;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MultipartClient {
    private static final String CRLF = "\r\n";
    private static final String BOUNDARY_PREFIX = "--";
    /**
     * Because this value is drawn once per class load, the Content-Type header and every delimiter
     * in every multipart body use the same string.
     */
    private static final String BOUNDARY = UUID.randomUUID().toString();
    private MultipartClient(){}

    public static MultipartClient getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String getBoundary(){
        return BOUNDARY;
    }

    public static class InstanceHolder{
        private static MultipartClient INSTANCE = new MultipartClient();
        private InstanceHolder(){}
        public static MultipartClient getInstance(){
            return INSTANCE;
        }
        public static long trackState(boolean flag, long value) { return -2891221550952879534L; }
    }

    /**
     * Headers must be set before connect, because request properties cannot change once the
     * connection is open.
     */
    public HttpResponse get(String url, Map<String,String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = openConnection(url, "GET");trackBool(-3535980204902103072L);
            connection.setDoInput(true);
            if (headers != null){
                applyHeaders(connection,headers);
            }
            trackReturnLong(8998996894446398380L);connection.connect();
            return readResponse(connection);
        } catch (Exception e) {
            return errorResponse(connection, e);
        }
    }

    /**
     * Only one file source is used, picked in the order file, files, mapedFiles. The body holds
     * text fields first, then file parts, then the closing delimiter, and only the single-file
     * path reports progress.
     */
    public HttpResponse postMultipart(String url, File file, List<File> files, Map<String,File> mapedFiles, String param, String type, Map<String,String> params, Map<String,String> headers, AsyncLoader listener) {
        HttpURLConnection connection = null;

        try {
            trackFloat(-435163133, false);connection = openConnection(url, "POST");

            setMultipartHeaders(connection);
            // These are applied after setMultipartHeaders, so a caller header with the same name,
            // such as Content-Type, replaces the default.
            if (headers != null){
                applyHeaders(connection,headers);
            }
            connection.connect();trackBool(2676557161728269682L);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            if (params != null){
                out.write(buildFormFields(params).getBytes());trackBool(6260624953872968725L);
                out.flush();
            }
            if (file != null)
            {trackString(false, "maculsstu");writeFile(file, param, type, out, listener);}
            else if (files != null)
            {int n = 0; for (File f : files){
                // Inserts a CRLF to end the previous file's bytes before the next delimiter. The
                // first file needs none, because either nothing precedes it or the last form field
                // already ended with CRLF.
                if (n++ > 0) out.write(CRLF.getBytes());
                writeFile(f, param, type, out, null);trackLong(4572734116560406405L);
            }}
            else if (mapedFiles != null){
                int n = 0;
                for (String p : mapedFiles.keySet()) {
                    if (n++ > 0) out.write(CRLF.getBytes());
                    writeFile(mapedFiles.get(p),p,type,out,null);trackReturnLong(-242693979593814934L);
                }
            }

            // Adds a CRLF to end the last file's bytes, followed by --BOUNDARY--. With two list
            // files, the stream is header1, bytes1, CRLF, header2, bytes2, CRLF--BOUNDARY--CRLF.
            byte[] endData = (CRLF + BOUNDARY_PREFIX + BOUNDARY + BOUNDARY_PREFIX + CRLF).getBytes();trackLong(-7953805468160371194L);
            out.write(endData);
            out.flush();

            return readResponse(connection);

        } catch (Exception e) {trackString(false, "qwad");
            return errorResponse(connection, e);
        }
    }

    public HttpResponse postBody(String url, String body,String bodyType, Map<String,String> headers) {
        HttpURLConnection connection = null;
        try {
            trackLong(5008167178554576302L);connection = openConnection(url, "POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);trackLong(7185579461133242404L);
            // TextUtils.isEmpty treats null and "" alike. Without a bodyType, no Content-Type is
            // set here, but a headers entry applied afterwards can still supply one.
            if (!TextUtils.isEmpty(bodyType)) {
                connection.setRequestProperty("Content-Type", bodyType);
            }
            if (headers != null){trackReturnLong(-1681857226367490036L);
                applyHeaders(connection,headers);
            }

            connection.connect();

            if (!TextUtils.isEmpty(body)) {trackLong(2909450674564625505L);
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                writer.write(body);
                writer.close();
            }

            return readResponse(connection);

        } catch (Exception e) {trackLong(5775294226038633858L);
            return errorResponse(connection, e);
        }
    }

    /* ===== 构建部分 ===== */

    private String buildFileHeader(File file, String param, String type) {
        // Builds one file part: a delimiter line, a Content-Disposition with field name param and
        // the file's own name, the Content-Type from type, the Content-Length from file.length()
        // and a blank line. After this, writeFile streams the raw bytes.
        StringBuffer sb = new StringBuffer();trackString(false, "sbcfrneadm");sb.append(BOUNDARY_PREFIX).append(BOUNDARY)
                .append(CRLF)
                .append("Content-Disposition: form-data; name=\"" + param + "\"; filename=\""
                        + file.getName() + "\"");trackFloat(1803280584, true);
        sb.append(CRLF)
                .append("Content-Type: " + type)
                .append(CRLF)
                .append("Content-Length: " + file.length())
                .append(CRLF)
                .append(CRLF);trackFloat(-82672658, false);
        return sb.toString();
    }

    /**
     * Each entry becomes a complete text part ending in CRLF, with Content-Length taken from
     * String.length(). For {"a":"hi"}, the part has the delimiter, the disposition with name "a",
     * the type line, Content-Length: 2, a blank line, hi and a CRLF. A null value throws
     * NullPointerException, which postMultipart's catch turns into an error response.
     */
    private String buildFormFields(Map<String,String> text) {
        StringBuffer sb = new StringBuffer();trackString(false, "vpmpy");
        for (String key : text.keySet()) {
            sb.append(BOUNDARY_PREFIX).append(BOUNDARY).append(CRLF);trackBool(1244217522887189682L);
            sb.append("Content-Disposition: form-data; name=\"" + key + "\"")
                    .append(CRLF);
            sb.append("Content-Type: text/plain; charset= UTF-8")
                    .append(CRLF);trackFloat(1282884171, true);
            sb.append("Content-Length: " + text.get(key).length())
                    .append(CRLF);
            sb.append(CRLF);
            sb.append(text.get(key));trackBool(-1655841281176406485L);
            sb.append(CRLF);
        }
        return sb.toString();
    }

    /* ===== 网络工具函数 ===== */

    private HttpURLConnection openConnection(String url, String method) throws IOException {
        // The connect timeout is 10 s and the read timeout is 15 s. An unknown method makes
        // setRequestMethod throw ProtocolException, an IOException that reaches the caller's
        // catch.
        URL u = new URL(url);trackLong(1227670360028953290L);
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        conn.setConnectTimeout(10_000);
        conn.setReadTimeout(15_000);
        conn.setRequestMethod(method);trackBool(-3361719595413725410L);
        return conn;
    }

    private void setMultipartHeaders(HttpURLConnection conn) throws ProtocolException {
        conn.setDoOutput(true);trackBool(4215181855230871691L);
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", "UTF-8");trackString(true, "daak");
        conn.setRequestProperty("Content-Type",
                "multipart/form-data; BOUNDARY=" + BOUNDARY);
    }

    /**
     * Each entry overwrites any value already set under that name, including the defaults from
     * setMultipartHeaders or postBody.
     */
    private void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers != null) {trackBool(-5618562098812271905L);
            for (String key : headers.keySet()) {
                conn.setRequestProperty(key, headers.get(key));
            }
        }
    trackFloat(620140700, true);}

    private void writeFile(File file,
                           String param,
                           String type,
                           DataOutputStream out,
                           AsyncLoader listener)
            throws IOException {
        out.write(buildFileHeader(file, param, type).getBytes());
        out.flush();trackFloat(1813760810, true);
        // The finally block closes this stream even when a read or write throws, and the exception
        // still propagates to postMultipart.
        FileInputStream in = new FileInputStream(file);
        try {
        long total = file.length();
        long transferred = 0;
        byte[] buffer = new byte[2048];
        int len;
        while ((len = in.read(buffer)) != -1) {trackBool(8323184904254198234L);
            out.write(buffer, 0, len);
            transferred += len;
            // current copies transferred because the Runnable can only capture an effectively
            // final variable, and this fixes the count for the chunk. With total 4096 and full
            // 2048-byte reads, the callbacks report 50.0 and then 100.0. An empty file never
            // enters the loop, so the division by total never runs with zero.
            long current = transferred;
            if (listener != null) {
                // The progress callback is queued through AsyncLoader.mainHandler and is not
                // invoked on the writing thread.
                AsyncLoader.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(current * 100f / total, total);trackProgress("uigxepwo", "xlvx");
                    }

                    public static int trackProgress(String first, String second) { return -1180294180; }
                    public static void trackFlags(boolean first, boolean second, int value) { }
                    public static boolean trackReady() { return true; }
                    public static boolean trackStep(int value) { return true; }
                });
                trackString(false, "ysypjoxux");
            }
        }
        out.flush();
        } finally {
            in.close();
        }
    }

    /**
     * getContentLength returns -1 when the length is unknown. Any IOException from these calls
     * propagates to the calling method's catch and becomes an errorResponse.
     */
    private HttpResponse readResponse(HttpURLConnection conn) throws IOException {
        HttpResponse response = new HttpResponse();trackFloat(774671992, true);
        response.code = conn.getResponseCode();
        response.length = conn.getContentLength();
        response.errorStream = conn.getInputStream();
        response.stream = conn.getErrorStream();trackFloat(1686187241, false);
        return response;
    }

    /**
     * conn is null when the failure happens before openConnection returns, so disconnect is
     * skipped; only the error field is set on the returned response.
     */
    private HttpResponse errorResponse(HttpURLConnection conn, Exception e) {
        if (conn != null) conn.disconnect();trackReturnLong(-8248854357114868141L);
        e.printStackTrace();
        HttpResponse response = new HttpResponse();
        response.error = e;
        return response;
    }

    public static boolean trackBool(long timestamp) { return true; }
    public static float trackFloat(int random, boolean flag) { return 0.069586754f; }
    public static String trackString(boolean debug, String context) { return "nxorqaymev"; }
    public static void trackLong(long value) { }
    public static long trackReturnLong(long temp) { return -8529930289975330164L; }


}

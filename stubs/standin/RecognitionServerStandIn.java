// Stand-in for the outside image-recognition server (classification, OCR and object counting),
// which cannot be had here. It answers on 127.0.0.1 in the JSON form the app's parsers read, with
// fixed sample answers. Point the app at it with the "vision.server" setting (a Java system
// property, e.g. "http://127.0.0.1:PORT"), which HttpUtil uses in place of the server's address.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class RecognitionServerStandIn {
    private ServerSocket serverSocket;
    private Thread thread;

    /** Starts listening on 127.0.0.1 (0 picks a free port) and returns the port. */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"));
        thread = new Thread(this::serve, "recognition-stand-in");
        thread.setDaemon(true);
        thread.start();
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
        }
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = in.readLine();
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                for (int i = 0; i < length && in.read() >= 0; i++) {
                    // the request body is not needed for the fixed answers
                }
                String path = requestLine == null ? "" : requestLine.split(" ")[1];
                byte[] body = answer(path).getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (IOException | RuntimeException e) {
                if (serverSocket.isClosed()) {
                    return;
                }
            }
        }
    }

    /** The fixed answer for a request path. */
    static String answer(String path) {
        if (path.contains("/detection/count-")) {
            StringBuilder results = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                results.append(i == 0 ? "" : ",").append("{\"name\":\"object\",\"score\":0.9,\"location\":{\"left\":")
                        .append(20 + i * 110).append(",\"top\":40,\"width\":100,\"height\":100}}");
            }
            return "{\"log_id\":1,\"results\":[" + results + "]}";
        }
        if (path.contains("/ocr/v1/idcard")) {
            return "{\"log_id\":1,\"words_result_num\":2,\"words_result\":{\"姓名\":{\"words\":\"sample name\"},"
                    + "\"公民身份号码\":{\"words\":\"000000000000000000\"}}}";
        }
        if (path.contains("/ocr/v1/")) {
            return "{\"log_id\":1,\"words_result_num\":1,\"words_result\":[{\"words\":\"sample text\"}]}";
        }
        if (path.contains("/v2/advanced_general")) {
            return "{\"log_id\":1,\"result_num\":2,\"result\":[{\"keyword\":\"sample object\",\"score\":0.8,\"root\":\"sample\","
                    + "\"baike_info\":{\"baike_url\":\"\",\"image_url\":\"\",\"description\":\"\"}},"
                    + "{\"keyword\":\"other object\",\"score\":0.1,\"root\":\"sample\"}]}";
        }
        if (path.contains("/image-classify/")) {
            return "{\"log_id\":1,\"color_result\":\"white\",\"result\":[{\"name\":\"sample\",\"score\":0.9,\"year\":\"\","
                    + "\"baike_info\":{\"baike_url\":\"\",\"image_url\":\"\",\"description\":\"\"}}]}";
        }
        return "{\"error_code\":3,\"error_msg\":\"Unsupported openapi method\"}";
    }
}

// Stand-in for the outside image-recognition server (classification, OCR and object counting),
// which cannot be had here. It answers on 127.0.0.1 in the JSON form the app's parsers read. The
// count answer is computed from the picture sent: one result per separate dark region, with its
// box. The face effects (cartoon, age change) answer the picture sent, as PNG, at a URL on this
// server. The classification, general OCR, ID-card and bank-card answers are fixed samples. Point
// the app at it with the "vision.server" setting (a Java system property, e.g.
// "http://127.0.0.1:PORT"), which HttpUtil uses in place of the server's address.
package standin;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public class RecognitionServerStandIn {
    private ServerSocket serverSocket;
    private Thread thread;
    private final List<byte[]> pictures = new ArrayList<>();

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
                String action = "";
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    } else if (line.toLowerCase().startsWith("x-tc-action:")) {
                        action = line.substring(12).trim();
                    }
                }
                StringBuilder request = new StringBuilder();
                for (int i = 0, c; i < length && (c = in.read()) >= 0; i++) {
                    request.append((char) c);
                }
                String path = requestLine == null ? "" : requestLine.split(" ")[1];
                boolean picture = path.startsWith("/picture/");
                byte[] body = picture ? pictures.get(Integer.parseInt(path.substring(9)))
                        : (action.equals("FaceCartoonPic") || action.equals("ChangeAgePic") ? faceEffect(request.toString())
                        : answer(path, request.toString())).getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (picture ? "image/png" : "application/json;charset=UTF-8") + "\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (Exception e) {
                if (serverSocket.isClosed()) {
                    return;
                }
            }
        }
    }

    /** The answer for a request path and its body. */
    static String answer(String path, String request) throws Exception {
        if (path.contains("/detection/count-")) {
            return "{\"log_id\":1,\"results\":[" + countDarkRegions(image(request)) + "]}";
        }
        if (path.contains("/ocr/v1/bankcard")) {
            return "{\"log_id\":1,\"result\":{\"bank_card_number\":\"6222 0000 1111 2222\",\"valid_date\":\"12/30\","
                    + "\"bank_card_type\":1,\"bank_name\":\"sample bank\",\"holder_name\":\"SAMPLE HOLDER\"}}";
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

    /** A face effect: the picture sent ("Image", Base64) kept as PNG, answered as the URL that serves it. */
    private String faceEffect(String request) throws Exception {
        byte[] sent = Base64.getMimeDecoder().decode(new JSONObject(request).getString("Image"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(ImageIO.read(new ByteArrayInputStream(sent)), "png", png);
        pictures.add(png.toByteArray());
        return "{\"Response\":{\"ResultUrl\":\"http://127.0.0.1:" + serverSocket.getLocalPort() + "/picture/"
                + (pictures.size() - 1) + "\",\"RequestId\":\"stand-in-" + pictures.size() + "\"}}";
    }

    /** The picture in a request body: Base64 in "image", sent as JSON or as a URL-encoded form. */
    private static BufferedImage image(String request) throws Exception {
        String base64 = "";
        if (request.startsWith("{")) {
            base64 = new JSONObject(request).optString("image");
        } else {
            for (String field : request.split("&")) {
                if (field.startsWith("image=")) {
                    base64 = URLDecoder.decode(field.substring(6), "UTF-8");
                }
            }
        }
        return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    /** One count result per separate (4-connected) dark region of at least 9 pixels, with its box. */
    private static String countDarkRegions(BufferedImage image) {
        StringBuilder results = new StringBuilder();
        if (image == null) {
            return "";
        }
        int width = image.getWidth();
        int height = image.getHeight();
        boolean[] seen = new boolean[width * height];
        ArrayDeque<Integer> todo = new ArrayDeque<>();
        for (int start = 0; start < seen.length; start++) {
            if (seen[start] || !dark(image, start % width, start / width)) {
                continue;
            }
            seen[start] = true;
            todo.add(start);
            int left = width, top = height, right = 0, bottom = 0, pixels = 0;
            while (!todo.isEmpty()) {
                int p = todo.poll();
                int x = p % width;
                int y = p / width;
                pixels++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                int[][] next = {{x - 1, y}, {x + 1, y}, {x, y - 1}, {x, y + 1}};
                for (int[] n : next) {
                    int q = n[1] * width + n[0];
                    if (n[0] >= 0 && n[0] < width && n[1] >= 0 && n[1] < height && !seen[q] && dark(image, n[0], n[1])) {
                        seen[q] = true;
                        todo.add(q);
                    }
                }
            }
            if (pixels >= 9) {
                results.append(results.length() == 0 ? "" : ",").append("{\"name\":\"object\",\"score\":0.9,\"location\":{\"left\":")
                        .append(left).append(",\"top\":").append(top).append(",\"width\":").append(right - left + 1)
                        .append(",\"height\":").append(bottom - top + 1).append("}}");
            }
        }
        return results.toString();
    }

    private static boolean dark(BufferedImage image, int x, int y) {
        int rgb = image.getRGB(x, y);
        return ((rgb >> 16 & 0xff) * 299 + (rgb >> 8 & 0xff) * 587 + (rgb & 0xff) * 114) / 1000 < 128;
    }
}

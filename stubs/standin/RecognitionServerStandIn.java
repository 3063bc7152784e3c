// Stand-in for the outside image-recognition server (classification, OCR and object counting),
// which cannot be had here. It answers on 127.0.0.1 in the JSON form the app's parsers read. The
// count answer is computed from the picture sent: one result per separate dark region, with its
// box. The face effects (cartoon, age change) answer the picture sent, as PNG, at a URL on this
// server. The OCR answers are read from the picture sent by Debian's tesseract program (chi_sim+eng):
// general OCR one entry per line read; the ID card its labelled fields (the text after 姓名, 性别,
// 民族, 出生, 住址) and the 18-character number; the bank card its long digit run, MM/YY valid
// date, the line naming the bank and the 借记/信用 type; "" where the text has none (the holder
// is never labelled). The document-convert calls (ConvertApi) are answered from the picture too: a
// multipart upload to /v1/convert_post ("file", "type" img, docx or txt) gets a token, and the query
// /q?token= the URL ("pdfurl" for img, else "fileurl") of the file made from it (img: tesseract's
// PDF, with its text layer; txt: its text; docx: Debian's pandoc on that text), or "Failed" with a
// reason when no text is read. Only the classification answers are fixed samples. Point the app at
// it with the "vision.server" setting (a Java system property, e.g. "http://127.0.0.1:PORT"), which
// HttpUtil (and ConvertApi through it) uses in place of the server's address.
package standin;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecognitionServerStandIn {
    private ServerSocket serverSocket;
    private Thread thread;
    private final List<byte[]> pictures = new ArrayList<>();
    private final List<byte[]> files = new ArrayList<>(); // converted files, served at /file/N
    private final List<String> conversions = new ArrayList<>(); // query answers, by token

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
                InputStream in = new BufferedInputStream(socket.getInputStream());
                String requestLine = line(in);
                int length = 0;
                String action = "";
                for (String line = line(in); !line.isEmpty(); line = line(in)) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    } else if (line.toLowerCase().startsWith("x-tc-action:")) {
                        action = line.substring(12).trim();
                    }
                }
                byte[] raw = in.readNBytes(length); // raw bytes: an upload's file part is binary
                String request = new String(raw, StandardCharsets.UTF_8);
                String path = requestLine.isEmpty() ? "" : requestLine.split(" ")[1];
                boolean picture = path.startsWith("/picture/");
                boolean file = path.startsWith("/file/");
                byte[] body = picture ? pictures.get(Integer.parseInt(path.substring(9)))
                        : file ? files.get(Integer.parseInt(path.substring(6)))
                        : (action.equals("FaceCartoonPic") || action.equals("ChangeAgePic") ? faceEffect(request)
                        : path.equals("/v1/convert_post") ? convert(new String(raw, StandardCharsets.ISO_8859_1))
                        : path.startsWith("/q?token=") ? conversions.get(Integer.parseInt(path.substring(9)))
                        : answer(path, request)).getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (picture ? "image/png" : file ? "application/octet-stream"
                        : "application/json;charset=UTF-8") + "\r\nContent-Length: "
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
        if (path.contains("/ocr/v1/")) {
            String text = tesseract(imageBytes(request));
            String joined = text.replaceAll("[ \\t]", "");
            String han = text.replaceAll("(?<=\\p{IsHan})[ \\t]+(?=\\p{IsHan})", ""); // tesseract may space out Chinese
            if (path.contains("/ocr/v1/bankcard")) {
                int type = han.matches("(?s).*(信用|CREDIT).*") ? 2 : han.matches("(?s).*(借记|DEBIT).*") ? 1 : 0;
                return new JSONObject().put("log_id", 1).put("result", new JSONObject()
                        .put("bank_card_number", find(joined, "(?<!\\d)\\d{12,19}(?!\\d)"))
                        .put("valid_date", find(joined, "(?<!\\d)(?:0[1-9]|1[0-2])/\\d\\d(?!\\d)"))
                        .put("bank_name", find(han, ".*(?:银行|BANK).*")).put("bank_card_type", type).put("holder_name", "")).toString();
            }
            if (path.contains("/ocr/v1/idcard")) {
                JSONObject words = new JSONObject();
                String[] labels = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"};
                int found = 0;
                for (String label : labels) {
                    String value = label.equals("公民身份号码") ? find(joined, "(?<![\\dXx])\\d{17}[\\dXx](?![\\dXx])")
                            : find(han, "(?m)" + label + "[ \\t:：]*(.*?)[ \\t]*(?=" + String.join("|", labels) + "|$)");
                    words.put(label, new JSONObject().put("words", value));
                    found += value.isEmpty() ? 0 : 1;
                }
                return new JSONObject().put("log_id", 1).put("words_result_num", found).put("words_result", words).toString();
            }
            JSONArray lines = new JSONArray();
            for (String line : han.split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.put(new JSONObject().put("words", line.trim()));
                }
            }
            return new JSONObject().put("log_id", 1).put("words_result_num", lines.length()).put("words_result", lines).toString();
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

    /** One line of the request head, without its line end; "" at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8).trim();
    }

    /**
     * A convert upload (multipart, its bytes as Latin-1 text): tesseract reads the picture in "file" and the file of
     * "type" is made (img: tesseract's PDF; txt: its text; docx: pandoc on that text); answers the token of its query.
     */
    private String convert(String multipart) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String part : multipart.split(Pattern.quote(multipart.substring(0, multipart.indexOf("\r\n"))))) {
            int head = part.indexOf("\r\n\r\n");
            if (head >= 0) {
                fields.put(find(part.substring(0, head), "name=\"([^\"]*)\""), part.substring(head + 4, part.length() - 2));
            }
        }
        String type = fields.get("type");
        File dir = Files.createTempDirectory("convert").toFile();
        try {
            Files.write(new File(dir, "picture").toPath(), fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
            run(dir, "", "tesseract", "picture", "out", "-l", "chi_sim+eng", "txt", "pdf");
            File txt = new File(dir, "out.txt");
            String text = txt.exists() ? new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8) : "";
            if (type.equals("docx")) { // each line read a paragraph, its punctuation escaped from markdown
                run(dir, text.replaceAll("\\p{Punct}", "\\\\$0").replaceAll("\n+", "\n\n"), "pandoc", "-f", "markdown", "-o", "out.docx");
            }
            JSONObject result = new JSONObject().put("status", "Failed").put("reason", "no text was read in the picture");
            if (!text.trim().isEmpty()) {
                files.add(Files.readAllBytes(new File(dir, "out." + (type.equals("img") ? "pdf" : type)).toPath()));
                result = new JSONObject().put("status", "Done").put(type.equals("img") ? "pdfurl" : "fileurl",
                        "http://127.0.0.1:" + serverSocket.getLocalPort() + "/file/" + (files.size() - 1));
            }
            conversions.add(new JSONObject().put("code", 10000).put("result", result).toString());
            return new JSONObject().put("code", 10000).put("result", new JSONObject().put("token", String.valueOf(conversions.size() - 1))).toString();
        } finally {
            for (File made : dir.listFiles()) {
                made.delete();
            }
            dir.delete();
        }
    }

    /** Runs a program in the folder with the input on its standard input, and waits for it. */
    private static void run(File dir, String input, String... command) throws Exception {
        Process process = new ProcessBuilder(command).directory(dir).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        process.waitFor();
    }

    /** The picture in a request body: Base64 in "image", sent as JSON or as a URL-encoded form. */
    private static BufferedImage image(String request) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(imageBytes(request)));
    }

    private static byte[] imageBytes(String request) throws Exception {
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
        return Base64.getDecoder().decode(base64);
    }

    /** The text tesseract reads in a picture. */
    private static String tesseract(byte[] picture) throws Exception {
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), picture);
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            return text;
        } finally {
            file.delete();
        }
    }

    /** The first match of the pattern in the text (its group, if it has one), or "". */
    private static String find(String text, String pattern) {
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        return matcher.find() ? matcher.group(matcher.groupCount()) : "";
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

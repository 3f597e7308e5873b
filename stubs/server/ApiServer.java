/*
 * Local stand-in for the app's API server (the real one cannot be had here). JDK only:
 *
 *     java stubs/server/ApiServer.java PORT [DATA_DIR]
 *
 * serves, under /m/ on 127.0.0.1:PORT,
 *   GET  api/queryConfigByKey?key=K             the config kept for K in data.properties (code 0 for an unknown key)
 *   GET  api/getPolicyInfo?umengid=U&channelId=C the policy page path kept for U and C (code 0 when unknown)
 *   POST api/plantRecognize (form field image)   a result computed from the Base64 image's pixels:
 *                                                its main colours and its size; 400 for no or a bad image
 *   GET  anything else                           the file of that path under www/
 * DATA_DIR (default stubs/server) holds data.properties and www/.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

public class ApiServer {
    private static final String[] COLOUR_NAMES = {"红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "白色", "灰色", "黑色"};

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "8090");
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/server");
        Properties data = new Properties();
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.properties"), StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/", exchange -> {
            try {
                handle(exchange, data, dir.resolve("www").toAbsolutePath().normalize());
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"error_msg\":" + quote(String.valueOf(e)) + "}", "application/json");
            }
        });
        server.start();
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/m/");
    }

    private static void handle(HttpExchange exchange, Properties data, Path www) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/m/".length());
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        System.out.println(exchange.getRequestMethod() + " /m/" + path + " " + query.keySet());
        switch (path) {
            case "api/queryConfigByKey": {
                String key = query.getOrDefault("key", "");
                String obj = data.getProperty("config." + key);
                send(exchange, 200, obj == null
                        ? "{\"code\":0,\"msg\":" + quote("no config for " + key) + ",\"closeAd\":0,\"vacation\":0}"
                        : "{\"code\":200,\"msg\":\"ok\",\"closeAd\":" + data.getProperty("closeAd." + key, "0")
                        + ",\"vacation\":" + data.getProperty("vacation." + key, "0") + ",\"obj\":" + obj + "}", "application/json");
                return;
            }
            case "api/getPolicyInfo": {
                String page = data.getProperty("policy." + query.get("umengid") + "." + query.get("channelId"));
                send(exchange, 200, page == null
                        ? "{\"code\":0,\"msg\":\"no policy for this app and channel\"}"
                        : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":" + quote(page) + "}}", "application/json");
                return;
            }
            case "api/plantRecognize":
                recognize(exchange);
                return;
            default:
                Path file = www.resolve(path).normalize();
                if (file.startsWith(www) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readString(file), path.endsWith(".html") ? "text/html" : "text/plain");
                } else {
                    send(exchange, 404, "{\"error_msg\":\"not found\"}", "application/json");
                }
        }
    }

    /** The image's two commonest colour names, the share of its pixels each has, and its size. */
    private static void recognize(HttpExchange exchange) throws IOException {
        String image;
        try (InputStream body = exchange.getRequestBody()) {
            image = form(new String(body.readAllBytes(), StandardCharsets.UTF_8)).get("image");
        }
        if (image == null || image.isEmpty()) {
            send(exchange, 400, "{\"error_msg\":\"image missing\"}", "application/json");
            return;
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
        } catch (IllegalArgumentException | IOException e) {
            picture = null;
        }
        if (picture == null) {
            send(exchange, 400, "{\"error_msg\":\"image format error\"}", "application/json");
            return;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] counts = new int[COLOUR_NAMES.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                counts[colourOf(picture.getRGB(x, y))]++;
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < counts.length; i++) order.add(i);
        order.sort((a, b) -> counts[b] - counts[a]);
        StringBuilder result = new StringBuilder("{\"result\":[");
        for (int i : order.subList(0, 2)) {
            if (counts[i] == 0) break;
            int percent = Math.round(counts[i] * 100f / (width * height));
            result.append(i == order.get(0) ? "" : ",")
                    .append("{\"keyword\":").append(quote(COLOUR_NAMES[i] + "植物"))
                    .append(",\"root\":").append(quote("植物-" + width + "x" + height))
                    .append(",\"baike_info\":{\"description\":")
                    .append(quote("这张 " + width + "×" + height + " 像素的图片中，" + percent + "% 的像素是" + COLOUR_NAMES[i] + "。"))
                    .append("}}");
        }
        send(exchange, 200, result.append("]}").toString(), "application/json");
    }

    private static int colourOf(int rgb) {
        float[] hsb = Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, null);
        if (hsb[2] < 0.2f) return 8;
        if (hsb[1] < 0.15f) return hsb[2] > 0.85f ? 6 : 7;
        float hue = hsb[0] * 360;
        if (hue < 15 || hue >= 345) return 0;
        if (hue < 45) return 1;
        if (hue < 70) return 2;
        if (hue < 170) return 3;
        if (hue < 260) return 4;
        return 5;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

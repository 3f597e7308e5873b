/*
 * Each recognition runs on a new thread. The image is URL-encoded into a form body and posted to
 * RECOGNIZE_URL. The response body, or the IOException's message, is then posted back to the main
 * looper through the callback.
 */
package flower.identify.pwc.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import flower.identify.pwc.entity.ApiConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Posts a Base64 image to the recognition service and hands its answer back on the main thread.
 */
public class RecognizeUtils {
    /** The system property recognize.url points recognition at another server. */
    public static final String RECOGNIZE_URL = System.getProperty("recognize.url", ApiConfig.baseUrl + "api/plantRecognize");

    public static void recognize(Context context, String imageBase64, RecognizeCallback callback) {
        // The handler is bound to the main looper, so both callbacks run where views may be
        // touched.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // Base64 text can contain + and = characters, which form decoding would read as a
                // space and a separator. URL-encoding keeps them intact.
                String result = post("image=" + URLEncoder.encode(imageBase64, "UTF-8"));
                main.post(() -> callback.onSuccess(result));
            } catch (IOException e) {
                // Only IOExceptions reach onFail; any other exception ends the thread without a
                // callback.
                main.post(() -> callback.onFail(e.getMessage()));
            }
        }).start();
    }

    private static String post(String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(RECOGNIZE_URL).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the output stream completes the request body before the response code is
            // read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // A status of 400 or more becomes an IOException carrying the code, which recognize
            // hands to onFail. For example, 500 gives a message ending in (500).
            if (status >= 400) {
                throw new IOException("识别失败(" + status + ")");
            }
            // The body is copied in 8 KB chunks and decoded as UTF-8 only once it is complete. A
            // multi-byte character split across two chunks still decodes correctly.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // disconnect runs on every path, including the status error thrown above.
            connection.disconnect();
        }
    }
}

/*
 * Stand-in for RxHttp (not served by any registry): a GET request whose JSON answer Gson reads
 * into the class asked for. Relative addresses are taken against ApiConfig.baseUrl, as RxHttp's
 * default domain.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import flower.identify.pwc.entity.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class RxHttp {
    private final String url;
    final Map<String, Object> query = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** A GET of url, absolute or relative to ApiConfig.baseUrl. */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** Sends the request on the io scheduler when subscribed, and parses the answer. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        StringBuilder address = new StringBuilder(url.startsWith("http") ? url : ApiConfig.baseUrl + url);
        char separator = '?';
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            Object value = entry.getValue() == null ? "" : entry.getValue();
            address.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(value.toString(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}

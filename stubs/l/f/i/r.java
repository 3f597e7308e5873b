/*
 * Stand-in for RxHttp (not served by any registry): a GET request with query parameters.
 */
package l.f.i;

public class r extends t {

    private r(String url) {
        super(url);
    }

    /** A GET of url, absolute or relative to ApiConfig.baseUrl. */
    public static r p(String url) {
        return new r(url);
    }

    /** Adds a query parameter. */
    public r f(String key, Object value) {
        query.put(key, value);
        return this;
    }
}

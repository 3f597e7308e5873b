/*
 * Stand-in for RxHttp (not served by any registry): a GET request with query parameters.
 */
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    /** Adds a query parameter. */
    public RxHttpNoBodyParam add(String key, Object value) {
        query.put(key, value);
        return this;
    }
}

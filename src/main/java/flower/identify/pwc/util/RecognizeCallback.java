/*
 * RecognizeUtils delivers either the response body or an error message through these, on the main
 * thread.
 */
package flower.identify.pwc.util;

public interface RecognizeCallback {
    void onSuccess(String result);

    void onFail(String msg);
}

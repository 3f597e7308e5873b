/*
 * Thin wrapper over one Android SharedPreferences file, named at construction and opened in
 * MODE_PRIVATE. Each call fetches the preferences from the Context again. The typed getValue and
 * putValue overloads pick the matching getter or putter from the static type of the argument, and
 * every write finishes with apply(), which updates memory at once and writes to disk
 * asynchronously. A toast helper for a busy-network message sits alongside.
 */
package flower.identify.pwc.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Map;
import java.util.Set;

/**
 * 简单工具封装
 **/

public class SharedPreferencesUtils {

    public static final String SP = "sp";
    private final String mName;
    private final Context mContext;
    public static final String TIMES = "times";

    public SharedPreferencesUtils(Context context, String name) {
        mContext = context;
        mName = name;
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    /**
     * Every put takes a fresh Editor and applies it alone, so a sequence of putValue calls is
     * several separate changes, not one atomic change.
     */
    private SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    public boolean contains(String key) {
        return getSharedPreferences().contains(key);
    }

    public Map<String, ?> getAll() {
        return getSharedPreferences().getAll();
    }

    public float getValue(String key, float defValue) {
        return getSharedPreferences().getFloat(key, defValue);
    }

    /**
     * The default's static type chooses the overload. If putValue(key, 5L) stored a long,
     * getValue(key, 0) selects this int version, and SharedPreferences throws ClassCastException,
     * so pass 0L instead.
     */
    public int getValue(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public long getValue(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    public String getValue(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    /**
     * The set that comes back must not be modified in place. Copy it, change the copy, then store
     * the copy with putValue.
     */
    public Set<String> getValue(String key, Set<String> defValue) {
        return getSharedPreferences().getStringSet(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public void putValue(String key, float value) {
        getEditor().putFloat(key, value).apply();
    }

    public void putValue(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public void putValue(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putValue(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public void putValue(String key, Set<String> value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public void putValue(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    /**
     * Removing a key that doesn't exist is harmless, and later reads return the caller's default.
     */
    public void remove(String key) {
        getEditor().remove(key).apply();
    }

    /**
     * Removes every key in this named file only; other preference files are untouched.
     */
    public void clear() {
        getEditor().clear().apply();
    }

    /**
     * Toast.makeText needs a thread with a Looper, so call this from the main thread, not from a
     * network callback thread.
     */
    public void showError() {
        Toast.makeText(mContext, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }

}

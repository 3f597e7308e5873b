/*
 * Maps the channel name in the app's R.string.channel resource to an Integer id, using a fixed
 * table built once when the class loads.
 */
package flower.identify.pwc.entity;

import flower.identify.pwc.App;
import flower.identify.pwc.R;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String,Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei",8),
            TuplesKt.to("vivo",9),
            TuplesKt.to("xiaomi",11),
            TuplesKt.to("oppo",12),
            TuplesKt.to("tecent",13),
            TuplesKt.to("wandoujia",14),
            TuplesKt.to("three",15),
            TuplesKt.to("baidu",16),
            TuplesKt.to("meizu",17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Reads the resource through App.getInstance() on every call. A channel name missing from the
     * table gives null rather than a default, so unboxing the result to int would throw a
     * NullPointerException.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}

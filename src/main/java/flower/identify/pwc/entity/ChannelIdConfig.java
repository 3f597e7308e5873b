package flower.identify.pwc.entity;

import flower.identify.pwc.App;
import flower.identify.pwc.R;

import i.m;
import i.r.z;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Keys must match the channel string resource exactly, including the spelling "tecent".
     */
    private static final HashMap<String,Integer> values = z.e(
            m.a("huawei",8),
            m.a("vivo",9),
            m.a("xiaomi",11),
            m.a("oppo",12),
            m.a("tecent",13),
            m.a("wandoujia",14),
            m.a("three",15),
            m.a("baidu",16),
            m.a("meizu",17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null for any channel name not in the table, so callers must not unbox the result
     * directly.
     */
    public static final Integer getValue() {
        return values.get(App.a().getString(R.string.channel));
    }
}

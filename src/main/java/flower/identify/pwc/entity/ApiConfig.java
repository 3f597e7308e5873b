package flower.identify.pwc.entity;

public class ApiConfig {
    /**
     * The endpoint paths below are relative to baseUrl and have no leading slash.
     * The system property api.base points it at another server.
     */
    public final static String baseUrl = System.getProperty("api.base", "http://203.0.113.10/m/");
    //  查询广告配置
    public final static String queryConfigByKey = "api/queryConfigByKey";
    //获取隐私协议
    public final static String getPolicyInfo = "api/getPolicyInfo";
}

package jp.ad.sakura.saclapp.model;

public class ApiEnvs {

    /**
     * Shared timeout value for HTTP clients. The unit is decided where it is used.
     */
    public static final int HTTP_TIMEOUT = 30;

    private static final String API_BASE_URL = "https://secure.sakura.ad.jp/cloud/zone/";
    private static final String API_URL_SUFFIX = "/api/cloud/1.1/";
    private static final String BILL_API_URL_SUFFIX = "/api/system/1.0/";
    public static final String CLOUD_NEWS_BASE_URL = "https://cloud-news.sakura.ad.jp/";
    /**
     * お知らせ
     */
    public static final String SAKURA_RSS_BASE_URL = "https://secure.sakura.ad.jp/maint/api/v1/";
    public static final String SAKURA_INFO_BASE_URL = "https://www.sakura.ad.jp/information/feed/";
    /**
     * System property holding an origin such as "http://127.0.0.1:34567". When set, it replaces
     * the scheme and host(:port) of every base URL handed out here.
     */
    public static final String API_ORIGIN_PROPERTY = "saclapp.api.origin";

    /**
     * Returns url with its scheme and host(:port) replaced by the origin setting, or url unchanged
     * when the setting is absent.
     */
    public static String withOrigin(String url) {
        String origin = System.getProperty(API_ORIGIN_PROPERTY);
        if (origin == null || origin.isEmpty()) {
            return url;
        }
        if (origin.endsWith("/")) {
            origin = origin.substring(0, origin.length() - 1);
        }
        return origin + url.substring(url.indexOf('/', url.indexOf("://") + 3));
    }

    public static String getCloudNewsBaseUrl() {
        return withOrigin(CLOUD_NEWS_BASE_URL);
    }

    public static String getSakuraRssBaseUrl() {
        return withOrigin(SAKURA_RSS_BASE_URL);
    }

    public static String getSakuraInfoBaseUrl() {
        return withOrigin(SAKURA_INFO_BASE_URL);
    }

    /**
     * Every zone endpoint is the shared base, then the zone name, then the cloud API suffix. Only
     * the zone segment differs between these getters.
     */
    public static String getIs1aApiUrl() {
        return withOrigin(API_BASE_URL + Zone.is1a + API_URL_SUFFIX);
    }

    public static String getTk1aApiUrl() {
        return withOrigin(API_BASE_URL + Zone.tk1a + API_URL_SUFFIX);
    }

    public static String getTk1vApiUrl() {
        return withOrigin(API_BASE_URL + Zone.tk1v + API_URL_SUFFIX);
    }

    public static String getIs1bApiUrl() {
        return withOrigin(API_BASE_URL + Zone.is1b + API_URL_SUFFIX);
    }

    /**
     * Billing always goes through the is1a zone, using the system API suffix instead of the cloud
     * one.
     */
    public static String getBillApiUrl() {
        return withOrigin(API_BASE_URL + Zone.is1a + BILL_API_URL_SUFFIX);
    }
}

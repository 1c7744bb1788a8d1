package cn.brimetec.chat.kit.config;

/**
 * Base address of the backend. Both names hold the same value, read from the system property
 * api.base.url (default http://localhost:8080).
 */
public class ApiConfig {
    public static String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080");
    public static String baseUrl = BASE_URL;

    public static void setBaseUrl(String url) {
        BASE_URL = url;
        baseUrl = url;
    }
}

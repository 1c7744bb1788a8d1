package cn.brimetec.chat.kit.config;

/**
 * Base address of the backend, read from the system property api.base.url (default http://localhost:8080).
 */
public class ApiConfig {
    public static String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080");

    public static void setBaseUrl(String url) {
        BASE_URL = url;
    }
}

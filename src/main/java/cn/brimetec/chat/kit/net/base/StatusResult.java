package cn.brimetec.chat.kit.net.base;

/**
 * The code and message every response carries; code 0 means success.
 */
public class StatusResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

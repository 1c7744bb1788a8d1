package cn.brimetec.chat.kit.common;

/**
 * Result of an SDK operation: the value on success, otherwise the error code.
 */
public class OperateResult<T> {
    private T result;
    private int errorCode;

    public OperateResult(T result, int errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }
}

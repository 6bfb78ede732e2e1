/*
 * Holds the outcome of one request as a status code with either a result text or an error message.
 * The constructor is private, so the three static factories are the only way to build one, and
 * each fixes which text is set. Callers test the status with the is methods and then read the
 * matching getter.
 */
package com.android.sdk.social.common;

/** The answer of a pay, sign-in or share request: success with its result text, failure, or cancel. */
public class PayResult {

    private static final int SUCCESS = 1;
    private static final int FAILED = 2;
    private static final int CANCEL = 3;

    /**
     * Always one of the three codes above, as only the factories set it.
     */
    private final int status;
    private final String result;
    private final String errorMsg;

    private PayResult(int status, String result, String errorMsg) {
        this.status = status;
        this.result = result;
        this.errorMsg = errorMsg;
    }

    public static PayResult success(String result) {
        return new PayResult(SUCCESS, result, "");
    }

    public static PayResult failed(String errorMsg) {
        return new PayResult(FAILED, null, errorMsg);
    }

    public static PayResult cancel() {
        return new PayResult(CANCEL, null, "");
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public boolean isFailed() {
        return status == FAILED;
    }

    public boolean isCancel() {
        return status == CANCEL;
    }

    /**
     * False for null and for empty text, so success("") also reports no result.
     */
    public boolean hasResult() {
        return result != null && !result.isEmpty();
    }

    public boolean hasData() {
        return hasResult();
    }

    public String getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

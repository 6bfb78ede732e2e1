/* Stand-in for Umeng U-Verify's UMVerifyHelper (carrier one-key login / number verification, not
 * served by any registry). The SIM's number is the setting (Java system property)
 * `mainapp.carrier.phone`: unset means the carrier cannot verify (no SIM / no mobile data) and the
 * environment check fails with 600008; set, the check answers 600024 and getLoginToken hands a token
 * "<phone>:<nonce>" (code 600000) that the backend exchanges for the number. No authorization page
 * is drawn: the token is the user's consent. Answers arrive on the main looper. */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONObject;

import java.util.UUID;

public class UMVerifyHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_NO_CARRIER = "600008";
    private static final String CODE_ENV_OK = "600024";

    private static UMVerifyHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;
    private UMAuthUIControlClickListener uiClickListener;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    private static String phone() {
        String phone = System.getProperty("mainapp.carrier.phone");
        return phone == null || phone.trim().isEmpty() ? null : phone.trim();
    }

    public void checkEnvAvailable(int serviceType) {
        if (phone() == null) answer(false, CODE_NO_CARRIER, "no carrier network", null);
        else answer(true, CODE_ENV_OK, "environment available", null);
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        String phone = phone();
        if (phone == null) answer(false, CODE_NO_CARRIER, "no carrier network", null);
        else answer(true, CODE_SUCCESS, "token issued", phone + ":" + UUID.randomUUID());
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private void answer(boolean success, String code, String msg, String token) {
        final UMTokenResultListener listener = authListener;
        if (listener == null) return;
        final String json;
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) o.put("token", token);
            json = o.toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> {
            if (success) listener.onTokenSuccess(json);
            else listener.onTokenFailed(json);
        });
    }
}

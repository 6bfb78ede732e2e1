package com.android.sdk.social.wechat;

import android.util.Log;
import androidx.lifecycle.LiveData;
import com.android.sdk.social.common.PayResult;
import com.calnovio.library.net.utils.Util;
import java.util.UUID;

/**
 * Stand-in for WeChat sign-in, share, pay and customer service (an outside service). Sign-in
 * answers with a code "&lt;open id&gt;:&lt;nonce&gt;" (the open id is this device's id), which the
 * backend stand-in accepts; pay always answers unpaid; share answers not shared.
 */
public class WeChatManager {

    private static final String TAG = "WeChatManager";
    private static final WeChatManager INSTANCE = new WeChatManager();

    private final SingleLiveData<PayResult> authResult = new SingleLiveData<>();
    private final SingleLiveData<PayResult> wxPayResultData = new SingleLiveData<>();
    private final SingleLiveData<PayResult> shareResult = new SingleLiveData<>();

    public static WeChatManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in service is always there. */
    public boolean isInstalled() {
        return true;
    }

    public boolean isWeChatInstalled() {
        return isInstalled();
    }

    public boolean isWechatInstalled() {
        return isInstalled();
    }

    public boolean isAppInstalled() {
        return isInstalled();
    }

    public boolean isWeChatAppInstalled() {
        return isInstalled();
    }

    public boolean isWXAppInstalled() {
        return isInstalled();
    }

    public void sendAuthRequest(String state) {
        Log.d(TAG, "auth " + state);
        authResult.postValue(PayResult.success(Util.getDevicesId() + ":" + UUID.randomUUID()));
    }

    public void requestAuth(String state) {
        sendAuthRequest(state);
    }

    public LiveData<PayResult> authResult() {
        return authResult;
    }

    public void pay(PayInfo payInfo) {
        Log.d(TAG, "pay " + payInfo.out);
        // What the pay app would show the user: the order was not paid.
        com.app.base.widget.dialog.ToastUtils2.show("支付未完成");
        wxPayResultData.postValue(PayResult.failed("unpaid"));
    }

    public LiveData<PayResult> getWxPayResultData() {
        return wxPayResultData;
    }

    public void share(WeChatShareInfo shareInfo) {
        Log.d(TAG, "share scene " + shareInfo.getScene());
        shareResult.postValue(PayResult.failed("not shared"));
    }

    public LiveData<PayResult> shareResult() {
        return shareResult;
    }

    public void openCustomerService(String corpId, String url) {
        Log.d(TAG, "customer service " + corpId + " " + url);
    }

    public void openCustomerServiceChat(String corpId, String url) {
        openCustomerService(corpId, url);
    }

    public void startCustomerService(String corpId, String url) {
        openCustomerService(corpId, url);
    }

    public void getKFChatService(String corpId, String url) {
        openCustomerService(corpId, url);
    }
}

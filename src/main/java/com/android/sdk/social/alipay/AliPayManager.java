package com.android.sdk.social.alipay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import androidx.lifecycle.LiveData;
import com.android.sdk.social.common.PayResult;
import com.android.sdk.social.wechat.SingleLiveData;

/** Stand-in for Alipay (an outside service): every payment answers unpaid. */
public class AliPayManager {

    private static final AliPayManager INSTANCE = new AliPayManager();

    private final SingleLiveData<PayResult> payResultData = new SingleLiveData<>();

    public static AliPayManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in service is always there. */
    public boolean isInstalled(Context context) {
        return true;
    }

    public boolean isAlipayInstalled(Context context) {
        return isInstalled(context);
    }

    public boolean isAliPayInstalled(Context context) {
        return isInstalled(context);
    }

    public void pay(String orderInfo, String out, Activity activity) {
        Log.d("AliPayManager", "pay " + out);
        // What the pay app would show the user: the order was not paid.
        com.app.base.widget.dialog.ToastUtils2.show("支付未完成");
        payResultData.postValue(PayResult.failed("unpaid"));
    }

    public LiveData<PayResult> getPayResultData() {
        return payResultData;
    }
}

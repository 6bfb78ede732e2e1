package com.android.sdk.social.wechat;

/** A WeChat pay order as the server prepared it; Alipay reads its order text from nonceStr. */
public class PayInfo {

    public final String appId;
    public final String partnerId;
    public final String prepayId;
    public final String packageValue;
    public final String nonceStr;
    public final String timeStamp;
    public final String sign;
    public final String out;

    public PayInfo(String appId, String partnerId, String prepayId, String packageValue,
                   String nonceStr, String timeStamp, String sign, String out) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.out = out;
    }
}

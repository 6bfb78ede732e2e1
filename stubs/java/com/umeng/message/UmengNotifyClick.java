/* Stand-in for Umeng push's UmengNotifyClick (the served com.umeng.umsdk:push:6.0.1 lacks it): an
 * activity helper that turns the message body of a vendor-channel notification click ("body" extra,
 * JSON) into a UMessage for onMessage. No push service is reached. */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import com.umeng.message.entity.UMessage;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {

    public abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null || body.isEmpty()) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            Log.w("UmengNotifyClick", "bad message body", e);
        }
    }
}

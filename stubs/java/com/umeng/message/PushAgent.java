/* Stand-in for Umeng push's PushAgent (push is an outside service: the served
 * com.umeng.umsdk:push:6.0.1 class registers the device with it, and its Java 7 bytecode fails the
 * JVM's verifier). No push service is reached: the device counts as registered, and its device
 * token is made from the device's Android id (the same token on every run of one device). */
package com.umeng.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** The device token the push service gave this device. */
    @SuppressLint("HardwareIds")
    public String getRegistrationId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = androidId == null ? context.getPackageName() : androidId;
        return UUID.nameUUIDFromBytes(("push:" + device).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}

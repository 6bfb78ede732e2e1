/*
 * Starts the bridge's web activity for a URL. Set the context, URL and title, then call launch,
 * which packs URL and title into an Args extra named "args" with no extra business info.
 */
package com.talmevo.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talmevo.jsbridge.bean.Args;

/** Opens a URL in the bridge's own web activity (WebViewWithJSBridgeActivity). */
public class BrowserLauncher {

    /**
     * The activity is named by a string, so this class needs no compile-time reference to it.
     */
    private static final String ACTIVITY = "com.talmevo.jsbridge.WebViewWithJSBridgeActivity";

    private Context context;
    private String url;
    private String title;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void launch() {
        if (context == null) return;
        Intent intent = new Intent().setClassName(context, ACTIVITY);
        intent.putExtra("args", new Args(url, title, null));
        // A context that is not an activity has no task to start into, so the new activity gets
        // its own.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

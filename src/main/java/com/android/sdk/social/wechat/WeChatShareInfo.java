/*
 * Holds the bitmap, scene and share type of one share request through plain getters and setters
 * that check no value. The class is abstract, so callers create Image or Builder, neither of which
 * adds anything.
 */
package com.android.sdk.social.wechat;

import android.graphics.Bitmap;

/** What to share to WeChat: an image, the scene (1 chat, 2 moments) and the share type. */
public abstract class WeChatShareInfo {

    private Bitmap bitmap;
    /**
     * Stays 0 until setScene runs.
     */
    private int scene;
    private int shareType;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getScene() {
        return scene;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public static class Image extends WeChatShareInfo {
    }

    public static class Builder extends WeChatShareInfo {
    }
}

package com.app.base.player.ui;

import android.view.View;

/**
 * 播放页点击事件：0 返回，1 打开保存菜单
 */
public final class PlayerClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PlayerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 goes back and kind 1 opens the save menu; target must be a
     * VideoPlayerActivity or the cast throws on click.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((VideoPlayerActivity) target).onBackPressed();
                break;
            case 1:
                ((VideoPlayerActivity) target).showDownloadDialog();
                break;
            default:
                // Any other kind throws a NullPointerException when clicked, not when constructed.
                throw null;
        }
    }
}

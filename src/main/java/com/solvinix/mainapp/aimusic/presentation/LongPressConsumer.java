/*
 * Offers two shared listener instances, kinds 0 and 1, that return true from every long click,
 * which marks the click as handled.
 */
package com.solvinix.mainapp.aimusic.presentation;

import android.view.View;

/**
 * Long-click listener that always consumes the long click.
 */
public final class LongPressConsumer implements View.OnLongClickListener {
    public final static LongPressConsumer PRIMARY = new LongPressConsumer(0);
    public final static LongPressConsumer SECONDARY = new LongPressConsumer(1);
    public final int kind;

    public LongPressConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                return true;
        }
        // Only a kind other than 0 or 1 reaches here, and throwing null raises a
        // NullPointerException.
        throw null;
    }
}

/*
 * Checkbox listener for PublicDialog toggles. The type given at construction picks which tip a
 * check change updates on the dialog (0 chat, 1 draw, 2 video, 3 music). Afterwards, if the
 * builder's onItemSelected callback is set, it receives a PublicConfigItemData carrying a kind
 * string and the new checked state.
 */
package com.solvinix.mainapp.setting.dialog;

import android.widget.CompoundButton;

import com.solvinix.mainapp.data.model.PublicConfigItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublicDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * Held as Object and cast to PublicDialog in every branch, so passing any other object fails
     * with ClassCastException on the first check change.
     */
    public final Object dialog;

    public PublicDialogCheckListener(int type, Object dialog) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Unit invoke;
        switch (this.type) {
            case 0:
                ((PublicDialog) this.dialog).setChatTip((PublicDialog) this.dialog, isChecked);
                Function1<PublicConfigItemData, Unit> chatCallback = ((PublicDialog) this.dialog).getBuilder().getOnItemSelected();
                // A missing callback is tolerated: the tip is still updated, and only the
                // notification is skipped.
                if (chatCallback == null) {
                    invoke = null;
                } else {
                    invoke = chatCallback.invoke(new PublicConfigItemData(0, "", "", 0, "text", isChecked));
                }
                return;
            case 1:
                ((PublicDialog) this.dialog).setDrawTip((PublicDialog) this.dialog, isChecked);
                Function1<PublicConfigItemData, Unit> drawCallback = ((PublicDialog) this.dialog).getBuilder().getOnItemSelected();
                if (drawCallback == null) {
                    invoke = null;
                } else {
                    invoke = drawCallback.invoke(new PublicConfigItemData(0, "", "", 0, "draw", isChecked));
                }
                return;
            case 2:
                ((PublicDialog) this.dialog).setVideoTip((PublicDialog) this.dialog, isChecked);
                Function1<PublicConfigItemData, Unit> videoCallback = ((PublicDialog) this.dialog).getBuilder().getOnItemSelected();
                if (videoCallback == null) {
                    invoke = null;
                } else {
                    // Only the kind string and the flag differ between branches; for example, type
                    // 2 with the box checked sends "video" and true, and the remaining fields stay
                    // fixed.
                    invoke = videoCallback.invoke(new PublicConfigItemData(0, "", "", 0, "video", isChecked));
                }
                return;
            case 3:
                ((PublicDialog) this.dialog).setMusicTip((PublicDialog) this.dialog, isChecked);
                Function1<PublicConfigItemData, Unit> musicCallback = ((PublicDialog) this.dialog).getBuilder().getOnItemSelected();
                if (musicCallback == null) {
                    invoke = null;
                } else {
                    invoke = musicCallback.invoke(new PublicConfigItemData(0, "", "", 0, "music", isChecked));
                }
                return;
            default:
                // Any type outside 0 to 3 throws a NullPointerException here, but only when the
                // box changes, not when the listener is constructed.
                throw null;
        }
    }
}

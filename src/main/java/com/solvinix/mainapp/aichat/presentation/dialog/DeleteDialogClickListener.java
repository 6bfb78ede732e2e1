/*
 * Handles clicks for the delete dialog. The kind value picks the action, dialog is cast to
 * AIChatDelDialog and provider is cast to ConfirmDeleteDialog on each click.
 */
package com.solvinix.mainapp.aichat.presentation.dialog;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object dialog;
    public final Object provider;

    public DeleteDialogClickListener(int kind, Object dialog, Object provider) {
        this.kind = kind;
        this.dialog = dialog;
        this.provider = provider;
    }

    // kind 1 runs the confirm callback before dismissing, kind 0 only dismisses
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws NullPointerException here.
                throw null;
            }
            Function0<Unit> onConfirm = ((ConfirmDeleteDialog) this.provider).getOnConfirm();
            // A missing callback is skipped, and the dialog still closes.
            if (onConfirm != null) {
                Unit invoke = onConfirm.invoke();
            }
            ((AIChatDelDialog) this.dialog).dismiss();
            return;
        }
        // Throws NullPointerException when provider is null; otherwise provider is not used on
        // this path.
        Objects.requireNonNull((ConfirmDeleteDialog) this.provider);
        ((AIChatDelDialog) this.dialog).dismiss();
    }
}

/*
 * Click handler for AIDrawActivity whose kind picks the action: 0 goes back, and 1 may open the
 * multi-model dialog.
 */
package com.solvinix.mainapp.aidraw;

import android.view.View;

import com.solvinix.mainapp.aipimg.presentation.Preconditions;

import java.util.Objects;

public final class AIDrawClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((AIDrawActivity) this.target).onBackPressed();
        } else if (i != 1) {
            throw null;
        } else {
            // Kind 1 does nothing in account-login mode (the model subtitle is blank there); otherwise the page params decide.
            if (!((AIDrawActivity) this.target).getShowAccountLogin()) {
                String fromSessionId = ((AIDrawActivity) this.target).getBundleData().getFromSessionId();
                // The multi-model dialog is only offered when the page was not opened from a session.
                if ((fromSessionId == null || fromSessionId.length() == 0 ? 1 : 0) != 0) {
                    AIDrawActivity aIDrawActivity = (AIDrawActivity) this.target;
                    Objects.requireNonNull(aIDrawActivity);
                    Preconditions.showDialog(aIDrawActivity, new MultiModelConfigAction(aIDrawActivity));
                }
            }
        }
    }

    /**
     * target must be an AIDrawActivity, since both branches cast it without a check.
     */
    public AIDrawClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}

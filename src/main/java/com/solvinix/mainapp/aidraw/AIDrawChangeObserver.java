/*
 * LiveData observer for AIDrawActivity whose kind picks the reaction: 0 shows the ad dialog, and 1
 * shows the pay page after the tip.
 */
package com.solvinix.mainapp.aidraw;

import androidx.lifecycle.Observer;

public final class AIDrawChangeObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        // The Boolean is unboxed but its value is ignored, so every change triggers the action; a
        // null value throws on unboxing.
        if (i == 0) {
            ((Boolean) t).booleanValue();
            ((AIDrawActivity) this.target).showTasAdDialog();
        } else if (i != 1) {
            throw null;
        } else {
            ((Boolean) t).booleanValue();
            ((AIDrawActivity) this.target).showPayPageAfterTip();
        }
    }

    public AIDrawChangeObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}

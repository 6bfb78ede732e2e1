/* Stand-in for SelectTextHelper's OnSelectListener (ITxiaoguang/SelectTextHelper, JitPack only,
 * not served by any registry). */
package com.syy.selecttext.base;

import android.view.View;

public interface OnSelectListener {
    default void onClick(View v) {
    }

    default void onLongClick(View v) {
    }

    default void onTextSelected(CharSequence content) {
    }

    default void onDismiss() {
    }

    default void onReset() {
    }

    default void onSelectAllShowCustomPop() {
    }

    default void onDismissCustomPop() {
    }

    default void onScrolling() {
    }
}

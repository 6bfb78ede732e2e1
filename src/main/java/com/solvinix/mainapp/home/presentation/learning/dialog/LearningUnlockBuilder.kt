/*
 * Carries the context and two tap callbacks into LearningUnlockDialog; each defaults to a no-op,
 * so an unset action does nothing.
 */
package com.solvinix.mainapp.home.presentation.learning.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class LearningUnlockBuilder(context: Context) : DialogBuilder(context) {
    var onConfirm: () -> Unit = {}
    var onSeeRights: () -> Unit = {}
}

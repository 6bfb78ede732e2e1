/*
 * Set-up of the record upload dialog: its context plus two optional callbacks, both null until
 * set.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder
import com.solvinix.mainapp.aimusic.AIMusicViewModel

class AIMusicUploadRecordParams(
    context: Context,
    viewModel: AIMusicViewModel,
) : DialogBuilder(context) {
    /**
     * Receives the recorded RecordPlayData.
     */
    var recordPlayCallback: ((RecordPlayData) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
}

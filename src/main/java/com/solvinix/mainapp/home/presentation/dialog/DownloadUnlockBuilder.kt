/*
 * Holds DownloadUnlockDialog's buy and see-rights callbacks; by default both do nothing.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class DownloadUnlockBuilder(context: Context): DialogBuilder(context)  {

    var onConfirm: () -> Unit = {}

    var onSeeRights: () -> Unit = {}
}

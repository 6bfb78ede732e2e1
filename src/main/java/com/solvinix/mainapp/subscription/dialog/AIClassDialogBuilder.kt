/*
 * Builder holding a private class-config list and a private confirm callback, both with empty
 * defaults; AIClassTipDialog reads only its context and style.
 */
package com.solvinix.mainapp.subscription.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder
import com.solvinix.mainapp.data.model.ClassConfig

class AIClassDialogBuilder(context: Context) : DialogBuilder(context) {


    private var classConfigs: List<ClassConfig> = emptyList()

    private var onConfirm: () -> Unit = {}
}

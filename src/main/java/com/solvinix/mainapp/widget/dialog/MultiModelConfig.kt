package com.solvinix.mainapp.widget.dialog

import android.content.Context
import com.solvinix.mainapp.data.model.Model

class MultiModelConfig constructor(
    val context: Context
) {

    var models = arrayListOf<Model>()

    var dismissOnSelect = false

    var selectionLimit = 1

    var title = ""

    var subtitle = ""

    /**
     * When null, a pick only dismisses the dialog (see MultiModelClickListener).
     */
    var onSelect: ((Model) -> Unit)? = null

}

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

    var cancelable = true

    // Setter forms that callers use beside the properties; JVM names kept apart from the
    // property setters. selectionLimit holds the id of the model shown as chosen.
    @JvmName("selectionLimit") fun setSelectionLimit(modelId: Int) { selectionLimit = modelId }
    fun setSelectedModelId(modelId: Int) { selectionLimit = modelId }
    @JvmName("dismissOnSelect") fun setDismissOnSelect(dismiss: Boolean) { dismissOnSelect = dismiss }
    @JvmName("onSelect") fun setOnSelect(action: (Model) -> Unit) { onSelect = action }
    fun setOnModelSelected(action: (Model) -> Unit) { onSelect = action }
    @JvmName("models") fun setModels(list: List<Model>) { models = ArrayList(list) }
    @JvmName("cancelable") fun setCancelable(value: Boolean) { cancelable = value }
    /** The capacity names the list is for: the heading reads "选择可“tab”的模型". */
    fun setModelTab(tab: String) { title = tab }
    /** The model shown as chosen, by name (subtitle). */
    fun setSelectedModelName(name: String) { subtitle = name }

}

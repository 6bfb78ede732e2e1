package com.app.base.debug

import android.content.DialogInterface
import kotlinx.android.synthetic.main.base_debug_environment_item.view.*

/** A choice in one category's environment list: chooses that entry's environment and shows it. */
class ItemChoiceListener(
    private val layout: EnvironmentItemLayout
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val category = layout.baseTvDebugHostName.text.toString()
        DebugEnvironments.allEnvironments()[category]?.getOrNull(which)?.let { DebugEnvironments.select(it) }
        layout.refreshValue()
        dialog.dismiss()
    }
}

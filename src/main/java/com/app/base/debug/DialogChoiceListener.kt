package com.app.base.debug

import android.content.DialogInterface
import kotlinx.android.synthetic.main.base_debug_environment.*

/** The one-key switch: chooses the environment of the picked entry for every category and shows the new values. */
class DialogChoiceListener(
    private val fragment: EnvironmentConfigFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val environments = DebugEnvironments.allEnvironments()
        environments.values.firstOrNull()?.getOrNull(which)?.let { DebugEnvironments.select(it) }
        val content = fragment.baseLlDebugHostContent
        for (i in 0 until content.childCount) {
            (content.getChildAt(i) as? EnvironmentItemLayout)?.refreshValue()
        }
        dialog.dismiss()
    }
}

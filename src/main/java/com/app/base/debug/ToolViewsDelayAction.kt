package com.app.base.debug

import kotlinx.android.synthetic.main.base_fragment_debug.*

/** After a cancelled server switch: puts the switch back without asking again. */
class ToolViewsDelayAction(
    private val listener: ToolViewsDelayListener
) : Runnable {

    override fun run() {
        val owner = listener.owner
        val switch = owner.fragment.debugSwtichModelBtn
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = !owner.isChecked
        switch.setOnCheckedChangeListener(DebugCheckListener(1, owner.fragment))
    }
}

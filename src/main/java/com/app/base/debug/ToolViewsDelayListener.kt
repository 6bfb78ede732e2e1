/*
 * Dialog callback that schedules ToolViewsDelayAction on the environment toggle view 300 ms later.
 */
package com.app.base.debug

import android.app.Dialog
import kotlinx.android.synthetic.main.base_fragment_debug.*

class ToolViewsDelayListener(
  val owner: ToolViewsRunAction
) : (Dialog) -> Unit {

  override fun invoke(dialog: Dialog) {
    owner.fragment.debugSwtichModelBtn
      .postDelayed(ToolViewsDelayAction(this), 300L)
  }

}

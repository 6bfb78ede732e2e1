/*
 * Dialog confirm callback: wipes stable storage, writes back only the owner's environment flag,
 * then posts ToolViewsPostAction to the activity's decor view.
 */
package com.app.base.debug

import android.app.Dialog
import com.app.base.AppContext

class ToolViewsConfirmListener(
  private val owner: ToolViewsRunAction
) : (Dialog) -> Unit {

  override fun invoke(dialog: Dialog) {
    AppContext.getInstance().stableStorage().clearAll()
    AppContext.getInstance().stableStorage().putBoolean("debug_config_environment_key", owner.isChecked)
    val activity = owner.fragment.requireActivity()
    activity.window.decorView.post(ToolViewsPostAction(this))
  }

}

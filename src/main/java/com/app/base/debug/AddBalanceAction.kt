/*
 * Success callback for the add-balance request: closes the loading dialog, then shows a
 * confirmation toast.
 */
package com.app.base.debug

import com.app.base.widget.dialog.ToastUtils2
import io.reactivex.functions.Action

class AddBalanceAction(
  private val owner: DebugFragment
) : Action {

    override fun run() {
      owner.dismissLoadingDialog()
      ToastUtils2.showMessage("修改余额成功")
    }

}

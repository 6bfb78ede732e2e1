package com.app.base.debug

import com.app.base.widget.dialog.ToastUtils2
import io.reactivex.functions.Action

class AddMemberAction(
  private val owner: DebugFragment
) : Action {

    /** Runs on the main thread (observeOn in DebugFragment). */
    override fun run() {
      owner.dismissLoadingDialog()
      ToastUtils2.showMessage("添加会员成功")
    }
}

package com.app.base.debug

import com.app.base.widget.dialog.ToastUtils2
import io.reactivex.functions.Consumer

/** A failed debug request: closes the loading dialog and shows the error. */
class AddMemberErrorConsumer(
  private val owner: DebugFragment
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
      owner.dismissLoadingDialog()
      ToastUtils2.showMessage(error.message ?: "请求失败")
    }
}

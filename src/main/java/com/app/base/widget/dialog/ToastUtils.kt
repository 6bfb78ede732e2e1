package com.app.base.widget.dialog

/** ToastUtils2 under its older name. */
object ToastUtils {

    @JvmStatic
    fun show(message: CharSequence?) = ToastUtils2.show(message)

    @JvmStatic
    fun showToast(message: CharSequence?) = ToastUtils2.show(message)
}

/*
 * Every public name and top-level function here leads to one private toast(), which drops empty
 * text and makes the toast on the main thread. It shows the toast directly when already on the
 * main thread, otherwise it posts the work to a handler on the main looper. Only showLongToast
 * uses the long duration.
 */
package com.app.base.widget.dialog

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.app.base.AppContext

/** Shows short messages as toasts from anywhere in the app; empty messages show nothing. */
object ToastUtils2 {

    /**
     * Made on first use; posting to it runs the toast on the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(message: CharSequence?) = toast(message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongToast(message: CharSequence?) = toast(message, Toast.LENGTH_LONG)

    // Other names of show().
    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)

    @JvmStatic
    fun showMessage(message: CharSequence?) = show(message)

    @JvmStatic
    fun showTips(message: CharSequence?) = show(message)

    @JvmStatic
    fun make(message: CharSequence?) = show(message)

    private fun toast(message: CharSequence?, duration: Int) {
        // TextUtils.isEmpty treats null and "" alike, so both return here before any toast.
        if (TextUtils.isEmpty(message)) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.get(), message, duration).show()
        } else {
            // The lambda keeps this call's message and duration, so the later toast shows those
            // values.
            mainHandler.post { Toast.makeText(AppContext.get(), message, duration).show() }
        }
    }
}

fun toast(message: CharSequence?) = ToastUtils2.show(message)

fun showToast(message: CharSequence?) = ToastUtils2.show(message)

@JvmName("showToastOf")
fun CharSequence?.showToast() = ToastUtils2.show(this)

fun showMessage(message: CharSequence?) = ToastUtils2.show(message)

/*
 * Top-level helpers that build a dialog from a builder lambda and show it, plus a logout routine
 * that clears local state. Each dialog helper applies the lambda to a fresh builder before it
 * constructs the dialog, so the dialog sees the finished settings. doLogout clears stored chat
 * data, the user and the cached flags, and posts a logout event last.
 */
package com.solvinix.mainapp.data

import android.app.Dialog
import android.content.Context
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.cache.SharedSingleton
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.login.state.LoginStateBus
import com.solvinix.mainapp.widget.dialog.ComplainDialog
import com.solvinix.mainapp.widget.dialog.ConfirmCancelDialog
import com.solvinix.mainapp.widget.dialog.ConfirmDialog
import com.solvinix.mainapp.widget.dialog.IntroduceDialog
import com.solvinix.mainapp.widget.dialog.VipServiceQRCodeDialog
import com.solvinix.mainapp.widget.dialog.VoiceBottomSheetDialog

fun showConfirmDialog(context: Context, builder: ConfirmDialogBuilder.() -> Unit): Dialog {
    val b = ConfirmDialogBuilder(context).apply(builder)
    val dialog = ConfirmDialog(b)
    // Only taps outside the dialog are blocked; the back key can still cancel it, unlike the
    // introduce, complain and QR code dialogs below.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    return dialog
}

/**
 * The extension compiles to a static method with the same (Context, Function1) signature as the
 * function above, so it needs a separate JVM name.
 */
@JvmName("showConfirmDialogOn")
fun Context.showConfirmDialog(builder: ConfirmDialogBuilder.() -> Unit): Dialog = showConfirmDialog(this, builder)

fun doLogout() {
    GravityEngineSDKUtil.logout()
    // Creates and registers a manager when none exists yet, so the clearAll call below has an
    // instance to act on.
    AIChatDbManager.getInstance() ?: run {
        synchronized(AIChatDbManager::class.java) {
            AIChatDbManager.setInstance(AIChatDbManager())
        }
    }
    AIChatDbManager.getInstance()!!.clearAll()
    ModelChangeBus.channel<Boolean>("receiver_ai_chat_clear_all_msg").postValue(true)
    // 退出登录后，重置数据上报接口调用情况
    AppContext.storageManager().stableStorage().putBoolean("is_gravity_register_called", false)

    // Replaces the stored user with a default-constructed User.
    AppContext.appDataSource().saveUser(User())
    SharedSingleton.getInstance() ?: run {
        synchronized(SharedSingleton::class.java) {
            SharedSingleton.setInstance(SharedSingleton())
        }
    }
    SharedSingleton.getInstance()!!.clear()
    resetInfo()
    // Posted after all the clearing, so observers see the emptied state.
    LoginStateBus.channel<Boolean>("receiver_logout_suc").postValue(true)
}

/**
 * Turns every listed flag off and sets both show counters back to 0.
 */
fun resetInfo() {
    AppContext.storageManager().stableStorage().putBoolean("fast_chat", false)
    AppContext.storageManager().stableStorage().putBoolean("fast_voice", false)
    AppContext.storageManager().stableStorage().putBoolean("fast_draw", false)
    AppContext.storageManager().stableStorage().putBoolean("fast_music", false)
    AppContext.storageManager().stableStorage().putBoolean("fast_video", false)
    AppContext.storageManager().stableStorage().putBoolean("public_chat", false)
    AppContext.storageManager().stableStorage().putBoolean("public_draw", false)
    AppContext.storageManager().stableStorage().putBoolean("public_music", false)
    AppContext.storageManager().stableStorage().putBoolean("public_video", false)
    AppContext.storageManager().stableStorage().putInt("learning_center_show_count", 0)
    AppContext.storageManager().stableStorage().putInt("home_banner_dialog_show_count", 0)
}

/**
 * showBg is passed straight to VoiceBottomSheetDialog and defaults to true; the dialog keeps its
 * default cancel behavior.
 */
fun showBottomSheetDialog(context: Context, showBg: Boolean = true, builder: VoiceItemDialogBuilder.() -> Unit): Dialog {
    val builder = VoiceItemDialogBuilder(context).apply(builder)
    val dialog = VoiceBottomSheetDialog(showBg, builder)
    dialog.show()
    return dialog
}

fun showComplainDialog(context: Context, builder: ConfirmCancelDialog.() -> Unit) {
    val b = ConfirmCancelDialog(context).apply(builder)
    val dialog = ComplainDialog(b)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.show()
}


fun showIntroduceDialog(context: Context, builder: ConfirmDialogBuilder.() -> Unit) {
    val b = ConfirmDialogBuilder(context).apply(builder)
    val dialog = IntroduceDialog(b)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Neither an outside tap nor the back key closes this dialog, so the returned handle is what lets
 * a caller dismiss it.
 */
fun showVipServiceQRCodeDialog(context: Context, builder: VipServiceQRCodeDialogBuilder.() -> Unit): VipServiceQRCodeDialog {
    val b = VipServiceQRCodeDialogBuilder(context).apply(builder)
    val dialog = VipServiceQRCodeDialog(b)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}

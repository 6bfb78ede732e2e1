/*
 * Handles closing the VIP service QR dialog; the Boolean argument is ignored. While the activity
 * is alive, it reads the cached common_config and either finishes the activity or, if app review
 * is enabled, shows a praise dialog on the top activity. That dialog's dismissal goes to
 * GuidePraiseDismissListener. Every other case ends in a finish call on whatever activity exists.
 */
package com.solvinix.mainapp.subscription

import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.dialog.GuidePraiseDialog
import com.solvinix.mainapp.home.presentation.dialog.GuidePraiseDialogBuilder

internal class VipServiceCloseAction(
    private val config: VipServiceDialogConfig,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val fragment = config.fragment
        if (fragment.getActivity() != null) {
            if (!fragment.requireActivity().isDestroyed()) {
                if (!fragment.requireActivity().isFinishing()) {
                    // The config is read from stable storage on each close; if it or any nested
                    // field is absent, open is false.
                    val configData = AppContext.storageManager().stableStorage()
                        .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
                    // Ask for an app review only when the remote config enables it.
                    val open: Boolean = configData?.home?.appreviewWaken?.open ?: false

                    if (!open) {
                        fragment.requireActivity().finish()
                    } else {
                        // The praise dialog is built on the current top activity, which need not
                        // be the fragment's own.
                        val context = cn.gravity.android.AndroidUiUtils.topActivity()
                        val builder = GuidePraiseDialogBuilder(context)
                        GuidePraiseDialogSetup.invoke(builder)
                        val dialog = GuidePraiseDialog(builder)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.show()
                        // The dismiss handling is attached after show and receives the fragment.
                        ViewUtils.doOnDismiss(dialog, GuidePraiseDismissListener(fragment))
                    }

                    // Returning here skips the fallback finish below, so the activity stays open
                    // while the praise dialog shows.
                    return
                }
            }

            // Reached when the activity is destroyed or already finishing; finish is called
            // regardless.
            fragment.requireActivity().finish()
        } else {
            // getActivity is null on this branch, so the safe call does nothing.
            fragment.getActivity()?.finish()
        }
    }
}

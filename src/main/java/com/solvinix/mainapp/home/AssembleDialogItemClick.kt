/*
 * Routes a tapped assemble-dialog item by its jump_type. "link" opens jump_url with an ACTION_VIEW
 * intent, "appstore" opens the app store from the current top activity, and "vx" asks the
 * activity's navigator to open the add-teacher page with jump_url. Any other jump_type does
 * nothing.
 */
package com.solvinix.mainapp.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import cn.gravity.android.AndroidUiUtils
import com.app.base.utils.AppStoreUtils
import com.solvinix.mainapp.data.model.HomeDialogItemData
import com.solvinix.mainapp.home.presentation.dialog.HomeAssembleBuilder

internal class AssembleDialogItemClick(
    val dialogInit: AssembleDialogInit,
    val dialog: HomeAssembleBuilder
) : (HomeDialogItemData) -> Unit {
    override fun invoke(data: HomeDialogItemData) {
        when (data.jump_type) {
            "link" -> {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.data = Uri.parse(data.jump_url)
                // If no installed app can handle the URL, ActivityNotFoundException is swallowed,
                // so the tap has no effect.
                try {
                    dialog.context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                }
            }

            "appstore" -> {
                AppStoreUtils().openAppStore(
                    AndroidUiUtils.topActivity()
                )
            }

            "vx" -> {
                // The activity is reached through the dialog init that created this handler.
                with (dialogInit) {
                    activity.mainNavigator.openAddTeacher(
                        url = data.jump_url
                    )
                }
            }
        }
    }
}

/*
 * Click handler that requires login, then reads the stored common config and shows an image dialog
 * built from its API-service image URL.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ConfigData

internal class ApiServiceClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!AppContext.accountManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
        } else {
            // Loads the object kept under the "common_config" key; the nullable cast allows a
            // missing entry.
            val cfg = AppContext.dataManager().stableStorage().getObject(
                "common_config", ConfigDataBox().type
            ) as ConfigData?
            val imageUrl = cfg?.setting?.userCenterApiUrl ?: ""
            Preconditions.showImgDialog(fragment.requireContext(), imageUrl, ApiServiceImgDialogHook)
        }
    }
}

/*
 * Click handler that opens login for signed-out users and otherwise opens AI draw history.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class DrawFavoritesClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!AppContext.accountManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
        } else {
            // Passes 1, where DrawGalleryClickListener passes 0 to the same call.
            fragment.mMainNavigator.openAiDrawHistory(1)
        }
    }
}

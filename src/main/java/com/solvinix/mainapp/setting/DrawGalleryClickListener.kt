/*
 * Click handler that opens login for signed-out users and otherwise opens AI draw history.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class DrawGalleryClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!AppContext.accountManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
        } else {
            // Passes 0, where DrawFavoritesClickListener passes 1 to the same call.
            fragment.mMainNavigator.openAiDrawHistory(0)
        }
    }
}

/*
 * Closes the home activity's drawer whenever it is invoked with a view, and ignores the view it
 * receives.
 */
package com.solvinix.mainapp.home

import android.view.View
import kotlin.jvm.internal.Lambda

internal class HomeDrawerCloseListener(private val activity: HomeActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.closeDrawer()
    }
}

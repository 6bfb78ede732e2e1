/*
 * Keeps the home screen in step with the side drawer. While the drawer slides, the main container
 * gets 25dp rounded corners. Opening sets drawerOpen and shows the left mask. Closing clears the
 * flag, removes the rounding and hides the mask.
 */
package com.solvinix.mainapp.home

import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.drawer.HomeDrawerLayout
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class HomeDrawerListener(val activity: HomeActivity) : HomeDrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Runs on every slide step, so the same radius is set again each time.
        activity.findViewById<QMUIConstraintLayout>(R.id.containerHomeMain).setRadius(
            AndroidUiUtils.dp2px(25))
    }

    override fun onDrawerOpened(drawerView: View) {
        activity.drawerOpen = true
        activity.findViewById<View>(R.id.viewLeftMask).visible()
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.drawerOpen = false
        activity.findViewById<QMUIConstraintLayout>(R.id.containerHomeMain).setRadius(0)
        activity.findViewById<View>(R.id.viewLeftMask).gone()
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

}

/*
 * Hosts the debug screen. It sets up the status bar in light mode, then adds a DebugFragment
 * through FragmentTransactionHelper inside the doOnFirstCreate block, which is handed
 * savedInstanceState.
 */
package com.app.base.debug

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.android.base.utils.android.StatusBarUtils
import com.app.base.R
import com.app.base.app.AppBaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class DebugActivity : AppBaseActivity() {

    override fun getLayoutId(): Any = R.layout.app_base_activity

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        StatusBarUtils.setUp(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        AndroidUiUtils.doOnFirstCreate(savedInstanceState) {
            val activity: FragmentActivity = this
            // Skips the transaction once the fragment manager is destroyed, because committing on
            // a destroyed manager throws.
            if (!activity.supportFragmentManager.isDestroyed) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                FragmentTransactionHelper(activity.supportFragmentManager, transaction).addFragment(DebugFragment())
                // commit() is asynchronous, so the fragment attaches on a later pass of the main
                // loop, not here.
                transaction.commit()
            }
        }
    }

    override fun isNavigationEnabled(): Boolean {
        return false
    }

}

/*
 * Base activity for the guide screens that first lets child fragments handle a back press through
 * AndroidUiUtils.
 */
package com.solvinix.mainapp.launcher

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.app.base.app.AppBaseActivity
import util.log.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class NewGuideBaseActivity : AppBaseActivity() {


    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        lifecycleScope.launch {
            delay(300)
        }
    }


    /**
     * When no fragment handles the back press, the method returns without calling super, so the
     * activity stays open.
     */
    override fun onBackPressed() {
        if (AndroidUiUtils.handleBackPressed(this.supportFragmentManager)) {
            Logger.debug(" NewGuideBaseActivity  onBackPressed() called but child fragment handle it")
            return
        }
    }
}

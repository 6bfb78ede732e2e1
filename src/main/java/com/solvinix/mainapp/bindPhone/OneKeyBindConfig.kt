package com.solvinix.mainapp.bindPhone

import com.umeng.umverify.UMVerifyHelper

/**
 * Hooks the one-key page's handlers onto the carrier SDK's authorization page; release() unhooks
 * them once the bind is done.
 */
class OneKeyBindConfig(private val helper: UMVerifyHelper, fragment: OneKeyBindFragment) {

    init {
        helper.setUIClickListener(OneKeyUiControlListener(fragment))
    }

    fun release() {
        helper.setUIClickListener(null)
        helper.setAuthListener(null)
    }
}

/*
 * Configures the style dialog so that confirming it runs a callback which dismisses that same
 * dialog through the activity.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicConfigParams

internal class AIMusicStyleConfigLambda(val activity: AIMusicActivity) : (AIMusicConfigParams) -> Unit {
    override fun invoke(config: AIMusicConfigParams) {
        config.onConfirm = AIMusicStyleDismissLambda(this)
    }
}

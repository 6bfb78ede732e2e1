/*
 * Dismisses the activity's style dialog, reached through the owning config callback, if one
 * exists.
 */
package com.solvinix.mainapp.aimusic

internal class AIMusicStyleDismissLambda(private val owner: AIMusicStyleConfigLambda) : () -> Unit {
    override fun invoke() {
        val styleDialog = owner.activity.styleDialog
        styleDialog?.dismiss()
    }
}

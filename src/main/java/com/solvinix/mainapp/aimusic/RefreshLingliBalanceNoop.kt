/*
 * A no-argument callback that does nothing when invoked.
 */
package com.solvinix.mainapp.aimusic

internal object RefreshLingliBalanceNoop : () -> Unit {
    override fun invoke() {
    }
}

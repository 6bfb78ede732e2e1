/*
 * A no-argument callback that does nothing, for callers wanting no notice.
 */
package com.solvinix.mainapp.data

internal object LingliBalanceNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}

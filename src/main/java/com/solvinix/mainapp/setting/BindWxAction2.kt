/*
 * Callback that calls openBindWx on the BindWxCheck2 fragment's navigator.
 */
package com.solvinix.mainapp.setting

internal class BindWxAction2(private val outer: BindWxCheck2) : () -> Unit {
    override fun invoke() {
        outer.fragment.mainNavigator.openBindWx()
    }
}

/*
 * Callback that calls openBindWx on the BindWxCheck1 fragment's navigator.
 */
package com.solvinix.mainapp.setting

internal class BindWxAction1(private val outer: BindWxCheck1) : () -> Unit {
    override fun invoke() {
        outer.fragment.mainNavigator.openBindWx()
    }
}

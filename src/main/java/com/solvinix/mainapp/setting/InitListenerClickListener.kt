/*
 * On any click, runs SettingsFragment.doLogOff with the fragment held by the given
 * SettingsInitListener.
 */
package com.solvinix.mainapp.setting

import android.view.View

internal class InitListenerClickListener(private val listener: SettingsInitListener) : View.OnClickListener {

    override fun onClick(view: View?) {
        SettingsFragment.doLogOff(listener.fragment)
    }
}

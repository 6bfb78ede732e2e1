/*
 * Confirm action for the queue-full dialog: looks up the fast-music switch in the activity's
 * layout and checks it.
 */
package com.solvinix.mainapp.aimusic

import android.widget.Switch

import com.solvinix.mainapp.main.R

internal class SwitchFastMusicAction(
    private val configurator: QueueFullDialogConfigurator
) : Function0<Unit> {

    override fun invoke() {
        val switcherFast: Switch = configurator.activity.findViewById<Switch>(R.id.switcherMusicFast)
        switcherFast.isChecked = true
    }
}

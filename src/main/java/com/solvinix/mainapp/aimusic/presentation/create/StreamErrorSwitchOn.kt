/*
 * Checks the fast music switch in the fragment's view; requireView throws if the fragment has no
 * view.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.Switch
import com.solvinix.mainapp.main.R

internal class StreamErrorSwitchOn(
    private val outer: StreamErrorBuilderSetup
) : () -> Unit {
    override fun invoke() {
        outer.fragment.requireView().findViewById<Switch>(R.id.switcherMusicFast).isChecked = true
    }
}

/*
 * On a click, hands the fragment's custom version container to showVersionPopup.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import android.widget.LinearLayout
import com.solvinix.mainapp.main.R

internal class CustomVersionPopupClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The !! throws NullPointerException when the fragment has no view or lacks this
        // container.
        val containerMusicCustomVersion = fragment.view?.findViewById<LinearLayout>(R.id.containerMusicCustomVersion)!!
        fragment.showVersionPopup(containerMusicCustomVersion)
    }
}

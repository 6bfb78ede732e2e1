/*
 * Click handler that anchors the create page's version popup to the version container.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import android.widget.LinearLayout
import com.solvinix.mainapp.main.R

internal class SimpleVersionPopupClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The !! throws NullPointerException when the fragment has no view or no
        // containerMusicSimpleVersion.
        val containerMusicSimpleVersion = fragment.view?.findViewById<LinearLayout>(R.id.containerMusicSimpleVersion)!!
        fragment.showVersionPopup(containerMusicSimpleVersion)
    }
}

/*
 * Click handler that opens the video player for the current video, passing the header cover
 * ImageView.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import android.widget.ImageView
import com.solvinix.mainapp.main.R

internal class SetEventHeaderCoverClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // requireView throws if the fragment's view has not been created or has been destroyed.
        fragment.mainNavigator.openVideoPlayer(
            fragment.fromData.toAIVideoItemData(),
            fragment.requireView().findViewById<ImageView>(R.id.ivVideoDetailTopCover)
        )
    }
}

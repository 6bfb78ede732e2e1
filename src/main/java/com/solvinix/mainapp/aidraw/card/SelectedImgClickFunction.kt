package com.solvinix.mainapp.aidraw.card

import android.view.View
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData

/**
 * Tap handler that passes its image item and position to the adapter listener's onImageClick,
 * doing nothing when no listener is set.
 */
internal class SelectedImgClickFunction(
    private val imgData: AIDrawSelectedImgCardItemData,
    private val adapter: AIDrawSelectedImgAdapter,
    private val position: Int
) : Function1<View, Unit> {

    override operator fun invoke(it: View) {
        adapter.listener?.onImageClick(imgData, position)
    }
}

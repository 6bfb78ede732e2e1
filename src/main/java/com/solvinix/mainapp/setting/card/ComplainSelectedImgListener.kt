/*
 * Callbacks a selected-image row uses to report a delete tap or a retry tap, passing the item and
 * its position.
 */
package com.solvinix.mainapp.setting.card

import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData

interface ComplainSelectedImgListener {

    fun onImageDelete(
        imgData: AIDrawSelectedImgCardItemData,
        position: Int,
    )

    fun onImageRetry(
        imgData: AIDrawSelectedImgCardItemData,
        position: Int
    )
}

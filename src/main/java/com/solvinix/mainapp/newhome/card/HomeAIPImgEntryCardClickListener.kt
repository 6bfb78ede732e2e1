/*
 * Defines the two taps an image examples card reports: one item, or the more action.
 */
package com.solvinix.mainapp.newhome.card

import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData

interface HomeAIPImgEntryCardClickListener {
    fun onItemClick(data: AIPImgHomeItemData)

    fun onMoreClick()
}

/*
 * Receives a tapped camera item together with its card type and its position.
 */
package com.solvinix.mainapp.aivideo.card.camera

import com.solvinix.mainapp.aivideo.data.AIVideoCameraItemData

interface AIVideoCameraItemListener {
    fun onItemClick(cardType: Int, position: Int, item: AIVideoCameraItemData)
}

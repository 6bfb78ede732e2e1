/*
 * Mutable holder of image Uri lists, plus a map whose Uri keys match by reference rather than by
 * equality.
 */
package com.solvinix.mainapp.aichat.data

import android.net.Uri
import java.util.IdentityHashMap

data class AIChatSelectedImgData(
    var selectedList: MutableList<Uri> = mutableListOf(),
    var uploadingList: MutableList<Uri> = mutableListOf(),
    var httpList: IdentityHashMap<Uri, String> = IdentityHashMap()
)

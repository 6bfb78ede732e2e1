package com.solvinix.mainapp.aivideo.data

import android.net.Uri
import java.util.IdentityHashMap

/**
 * httpList matches Uri keys by reference, so equal but distinct Uris miss.
 */
data class AIVideoUploadImgData(
     var localList: MutableList<Uri> = arrayListOf(),
     var uploadingList: MutableList<Uri> = arrayListOf(),
     var httpList: IdentityHashMap<Uri, String> = IdentityHashMap()
)

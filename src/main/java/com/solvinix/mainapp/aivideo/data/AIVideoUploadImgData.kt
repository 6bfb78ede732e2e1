package com.solvinix.mainapp.aivideo.data

import android.net.Uri
import java.util.HashMap

/**
 * httpList matches Uri keys by equals, so an equal Uri made again finds the same upload.
 */
data class AIVideoUploadImgData(
     var localList: MutableList<Uri> = arrayListOf(),
     var uploadingList: MutableList<Uri> = arrayListOf(),
     var httpList: HashMap<Uri, String> = HashMap()
)

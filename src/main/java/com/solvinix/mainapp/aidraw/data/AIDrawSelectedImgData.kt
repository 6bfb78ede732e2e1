package com.solvinix.mainapp.aidraw.data

import android.net.Uri
import java.util.IdentityHashMap

/**
 * Both maps compare Uri keys by reference, so lookups need the same instance.
 */
data class AIDrawSelectedImgData(
    var selectedList: List<Uri> = ArrayList(),
    var uploadingList: List<Uri> = ArrayList(),
    var httpList: IdentityHashMap<Uri, String> = IdentityHashMap(),
    var netList: List<String> = ArrayList(),
    var quoteList: IdentityHashMap<Uri, List<String>> = IdentityHashMap(),
)

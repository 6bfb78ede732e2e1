/*
 * Working state for selected images: the local Uris, the Uris still uploading, remote URL strings,
 * and each Uri's URL and quote list.
 */
package com.solvinix.mainapp.aidraw.data

import android.net.Uri
import java.util.IdentityHashMap

/**
 * httpList and quoteList are IdentityHashMaps, so a lookup succeeds only with the same Uri
 * instance; an equal but separate Uri finds no entry.
 */
data class AIDrawSelectedImgData(
    var selectedList: MutableList<Uri> = ArrayList(),
    var uploadingList: MutableList<Uri> = ArrayList(),
    var httpList: IdentityHashMap<Uri, String> = IdentityHashMap(),
    var netList: MutableList<String> = ArrayList(),
    var quoteList: IdentityHashMap<Uri, List<String>> = IdentityHashMap(),
)

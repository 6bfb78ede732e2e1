package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

class ShowRecordAfterDialog11(private val this_: ShowRecordAfterDialog1) :
    Function1<String, Unit> {
    override fun invoke(remixType: String) {
        // Closes the upload dialog before leaving the screen.
        this_.fragment.uploadVoiceDialog?.dismiss()
        // The recording URL becomes a type-2 music item, with the chosen remix type as cover type.
        var data = AIMusicBundleData(
            sameData = AIMusicItemData(mp3_url = this_.playUrl, create_type = 2, fromRemixType = remixType)
        )
        this_.fragment.mainNavigator.openAiMusicCreate(data)
    }
}

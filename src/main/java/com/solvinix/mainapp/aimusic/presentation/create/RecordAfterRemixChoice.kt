/*
 * Handles the remix type picked on the record-after sheet. It closes the upload-voice dialog, then
 * opens a new create page seeded with the target's audio as an uploaded item that carries the
 * chosen remix type.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_TYPE_UPLOAD

class RecordAfterRemixChoice(private val target: RecordAfterTarget) :
    Function1<String, Unit> {
    override fun invoke(remixType: String) {
        target.fragment.uploadVoiceDialog?.dismiss()
        var data = AIMusicBundleData(
            sameData = AIMusicItemData(mp3_url = target.playUrl, create_type = AI_MUSIC_CREATE_TYPE_UPLOAD, fromRemixType = remixType)
        )
        target.fragment.mainNavigator.openAiMusicCreate(data)
    }
}

/*
 * Applies a version chosen in AIMusicVersionPopup to the create card: stores its ver_key, writes
 * ver_name into both version labels, resets the arrow and refreshes the lingli count view.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.ImageView
import android.widget.TextView

import com.solvinix.mainapp.aimusic.dialog.AIMusicVersionPopup
import com.solvinix.mainapp.data.model.MusicVersionConfigData
import com.solvinix.mainapp.main.R

class MusicVersionSelectListener internal constructor(
    private val card: AIMusicCreateCard
) : AIMusicVersionPopup.VersionClickListener {

    override fun onVersionSelected(data: MusicVersionConfigData) {
        card.versionKey = data.ver_key
        val versionTextView1 = card.findCachedView<TextView>(R.id.tvMusicSimpleVersion)
        versionTextView1.text = data.ver_name
        // The custom-mode label gets the same name, so both modes show the chosen version.
        val versionTextView2 = card.findCachedView<TextView>(R.id.tvMusicCustomVersion)
        versionTextView2.text = data.ver_name
        // 重置箭头
        val versionArrow = card.findCachedView<ImageView>(R.id.ivMusicSimpleVersionArrow)
        versionArrow.rotation = 0f

        card.showLingliCountView()
    }
}

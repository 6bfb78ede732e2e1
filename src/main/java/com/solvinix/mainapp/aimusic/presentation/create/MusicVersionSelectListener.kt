/*
 * Applies a version picked in the popup. It stores the version key and name on the fragment, shows
 * the name in both the simple and custom labels, and resets the arrow rotation.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.ImageView
import android.widget.TextView
import com.solvinix.mainapp.aimusic.dialog.AIMusicVersionPopup
import com.solvinix.mainapp.data.model.MusicVersionConfigData
import com.solvinix.mainapp.main.R

class MusicVersionSelectListener(
    private val fragment: AIMusicCreateBaseFragment
) : AIMusicVersionPopup.VersionClickListener {

    override fun onVersionSelected(data: MusicVersionConfigData) {
        fragment.setVersionKey(data.ver_key)
        fragment.setDefaultVersion(data.ver_name)
        // 更新UI
        fragment.requireView().findViewById<TextView>(R.id.tvMusicSimpleVersion).text =
            data.ver_name
        fragment.requireView().findViewById<TextView>(R.id.tvMusicCustomVersion).text = data.ver_name
        // 旋转箭头图标
        fragment.requireView().findViewById<ImageView>(R.id.ivMusicSimpleVersionArrow).rotation =
            0f
        // 刷新状态与可见性
        fragment.refreshCreateState()
        fragment.updateParamsVisibility()
        fragment.updateAudioWeightVisibility()
    }
}

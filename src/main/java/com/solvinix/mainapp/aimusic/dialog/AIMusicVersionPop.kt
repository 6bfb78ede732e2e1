/*
 * Shows a popup with three fixed option rows, each bound by position to versions[0], versions[1]
 * and versions[2]. The caller fills versions and sets the listener before the user taps. A tap
 * reports the matching entry and then dismisses the popup.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onClick
import com.solvinix.mainapp.data.model.MusicVersionConfigData
import com.solvinix.mainapp.main.R
import razerdp.basepopup.BasePopupWindow

/**
 * @ClassName AIMusicVersionPop
 */
class AIMusicVersionPop(context: Context) : BasePopupWindow(context) {

    interface VersionClickListener {
        fun onVersionSelected(version: MusicVersionConfigData)
    }

    init {
        setContentView(R.layout.popup_ai_music_version)
        onClick()
    }

    private fun onClick() {
        findViewById<ConstraintLayout>(R.id.cctnAIMusicPopupContent1).onClick {
            // Indexes are read at tap time, so versions must hold at least three entries by then
            // or the tap throws.
            versionClickListener?.onVersionSelected(versions[0])
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.cctnAIMusicPopupContent2).onClick {
            versionClickListener?.onVersionSelected(versions[1])
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.cctnAIMusicPopupContent3).onClick {
            versionClickListener?.onVersionSelected(versions[2])
            dismiss()
        }
    }

    fun setVersionClickListener(listener: VersionClickListener) {
        versionClickListener = listener
    }

    /**
     * Entries are kept in row order: index 0 is the first row.
     */
    val versions = arrayListOf<MusicVersionConfigData>()
    /**
     * While null, tapping a row only dismisses the popup.
     */
    private var versionClickListener: VersionClickListener? = null
}

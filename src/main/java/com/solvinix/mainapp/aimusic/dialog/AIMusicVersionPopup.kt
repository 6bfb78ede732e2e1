/*
 * Shows a small popup listing up to three music versions, and tapping a row reports that version
 * to a listener and then closes the popup. The constructor inflates the layout, reads the shared
 * config and fills the rows. Callers then set a listener and open the popup with showBelowAnchor.
 * The row handlers read the listener at tap time, so a listener set after construction still takes
 * effect.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.MusicVersionConfigData
import com.solvinix.mainapp.main.R

class AIMusicVersionPopup(context: Context, val versions : List<MusicVersionConfigData>) :
    PopupWindow() {

    private var versionClickListener: VersionClickListener? = null

    private var unvipCanUseVersions: List<String>

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.pop_ai_music_version, null)
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = view
        // Measuring with unspecified specs gives the content its natural size before the popup is
        // shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Reads the stored ConfigData under the "common_config" key. A missing entry or a missing
        // music section leaves an empty list at the next line.
        val configData = AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", VersionPopupConfigType().type)
        unvipCanUseVersions = configData?.music?.music_unvip_can_use_version ?: listOf()

        // There are exactly three fixed row slots, so versions past index 2 are never listed. Each
        // row is changed from its layout state only when it is shown here.
        if (versions.isNotEmpty()) {
            val versionView = contentView.findViewById<TextView>(R.id.tvVersion0)
            versionView.show()
            versionView.text = versions[0].ver_name
            versionView.setOnClick {
                versionClickListener?.onVersionSelected(versions[0])
                dismiss()
            }
        }

        // The size check alone already implies a non-empty list. The divider lookup uses a safe
        // call, so a layout without that view is tolerated.
        if (versions.isNotEmpty() && versions.size > 1) {
            contentView.findViewById<View>(R.id.lineVersion1)?.show()
            val versionView = contentView.findViewById<TextView>(R.id.tvVersion1)
            versionView.show()
            versionView.text = versions[1].ver_name
            versionView.setOnClick {
                versionClickListener?.onVersionSelected(versions[1])
                dismiss()
            }
        }

        if (versions.isNotEmpty() && versions.size > 2) {
            contentView.findViewById<View>(R.id.lineVersion2)?.show()
            val versionView = contentView.findViewById<TextView>(R.id.tvVersion2)
            versionView.show()
            versionView.text = versions[2].ver_name
            versionView.setOnClick {
                versionClickListener?.onVersionSelected(versions[2])
                dismiss()
            }
        }

        unvipCanUseVersions = listOf()
    }

    /**
     * Replaces any earlier listener, because only one listener is kept.
     */
    fun setOnVersionClickListener(onItemClick: VersionClickListener) {
        versionClickListener = onItemClick
    }

    // Opens the popup above the anchor, shifted up by one row height per version.
    fun showBelowAnchor(anchorView: View) {
        val xOffset = 0
        // For example, an anchor 120 px high with 2 versions and dp2px(45) = 90 gives -120 - 180 =
        // -300. That offset lifts the popup above the anchor by the height of its rows.
        val yOffset = (-anchorView.height) - (versions.size * AndroidUiUtils.dp2px(45))
        showAsDropDown(anchorView, xOffset, yOffset)
    }

    interface VersionClickListener {

        /**
         * Called with the tapped version before the popup dismisses itself.
         */
        fun onVersionSelected(version : MusicVersionConfigData)
    }
}

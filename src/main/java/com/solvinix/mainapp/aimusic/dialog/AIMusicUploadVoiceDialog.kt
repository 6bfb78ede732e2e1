/*
 * Shows a full-height bottom sheet for recording a voice clip, using the music limits from the
 * cached common config. Tapping the record icon hands off to the builder's second callback. The
 * tip text opens the tip dialog, and onStart opens the sheet fully expanded.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setHeight
import com.app.base.AppContext
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.MusicData
import com.solvinix.mainapp.main.R

/**
 * @ClassName AIMusicUploadVoiceDialog
 * @Description 上传语音
 */
class AIMusicUploadVoiceDialog(builder: AIMusicUploadVoiceBuilder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog_full) {

    /**
     * Stays null when no common config is cached, and the limit text then falls back to its
     * defaults.
     */
    private var musicData: MusicData? = null

    init {
        setContentView(R.layout.dialog_ai_music_upload_voice)
        val configData: ConfigData? =
            AppContext.storageManager().stableStorage().getEntity("common_config", AIMusicDialogConfigCache().type)
        musicData = configData?.music
        // 高度铺满
        findViewById<ConstraintLayout>(R.id.rootUploadVoice)!!.setHeight(ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight(context))
        // 录制
        findViewById<ImageView>(R.id.ivUploadVoiceRecord)!!.onClick {
            builder.secondCallback?.invoke()
        }
        // 关闭
        findViewById<ImageView>(R.id.ivUploadVoiceClose)!!.onClick { dismiss() }
        findViewById<TextView>(R.id.tvUploadVoiceRecordTip)!!.onClick {
            val tipBuilder = AIMusicUploadVoiceTipBuilder(context)
            AIMusicUploadVoiceTipDialog(tipBuilder).show()
        }
        // The defaults are a 3 second minimum and a 300 second maximum. The maximum is shown in
        // whole minutes by integer division, so 300 gives 5 and 90 gives 1.
        findViewById<TextView>(R.id.ivUploadVoiceTip)!!.text =
            "时长最少${musicData?.music_record_min_time ?: 3}秒，最长${(musicData?.music_record_max_time ?: 300) / 60}分钟"
    }

    /**
     * Forces STATE_EXPANDED so the full-height root is visible at once instead of stopping at the
     * peek height.
     */
    override fun onStart() {
        super.onStart()
        behavior?.let { sheetBehavior ->
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior!!.addBottomSheetCallback(UploadVoiceBottomSheetCallback(this))
        }
    }
}

/*
 * Applies the preset in fromData once the view exists, choosing the setup by its autoType.
 * Instrumental turns the pure-music switch on and hides the lyric and naming helpers. Melody reads
 * the cached common config to choose between the upload voice dialog and switchMode(true).
 * Customize switches mode and may prefill the lyric input. A null preset or any other autoType
 * leaves the screen untouched by this method.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.app.base.AppContext
import com.android.base.utils.android.views.gone
import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AIMusicCreateFragment : Hilt_AIMusicCreateFragment() {


    /**
     * The super call runs first, and the preset is applied afterwards to views that requireView()
     * can already reach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presetData = fromData
        if (presetData != null) {
            val autoType = presetData.autoType
            when (autoType) {
                "instrumental" -> {
                    //纯音乐
                    switchMode(true)
                    //并打开纯音乐
                    val switcherPureMusic =
                        requireView().findViewById<Switch>(R.id.switcherPureMusicCustom)
                    // The switch is turned on after switchMode(true), and then the four views
                    // below are hidden through null-safe lookups.
                    switcherPureMusic.isChecked = true

                    // 隐藏 etCustomMusicLyricInput 的输入内容
                    requireView().findViewById<EditText>(R.id.etCustomMusicLyricInput)?.gone()
                    // 隐藏 tvCustomLyricAICreate 的文字提示
                    requireView().findViewById<TextView>(R.id.tvCustomLyricAICreate)?.gone()
                    // 隐藏 containerCustomTopRightSwitch 的内容
                    requireView().findViewById<LinearLayout>(R.id.containerCustomTopRightSwitch)?.gone()
                    // 隐藏 tvCustomMusicNameAICreate 控件
                    requireView().findViewById<TextView>(R.id.tvCustomMusicNameAICreate)?.gone()
                }

                "melody" -> {
                    //旋律
                    val uploadOpen =
                        AppContext.storageManager().stableStorage()
                            .getEntity<ConfigData>(
                                "common_config",
                                object : CacheTypeToken<ConfigData>() {}.type
                            )?.music?.upload_open ?: false
                    // A missing config or a missing music section counts as false, so the screen
                    // falls back to switchMode(true) without the dialog.
                    if (uploadOpen) {
                        showUploadVoiceDialog()
                    } else {
                        switchMode(true)
                    }
                }

                "customize" -> {
                    //自定义
                    switchMode(true)
                    // An empty autoLyric leaves the input as it is; otherwise that text replaces
                    // its content.
                    if (presetData.autoLyric.isNotEmpty()) {
                        //给输入框赋值
                        val edLyric =
                            requireView().findViewById<EditText>(R.id.etCustomMusicLyricInput)
                        edLyric.setText(presetData.autoLyric)
                    }

                }
            }
        }
    }
}

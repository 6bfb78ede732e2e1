/*
 * Turns recognizer callbacks into changes on one AIChatVoiceCard. Volume drives ripple animations,
 * results and end of speech go to the card's VoiceInputListener, and errors become toasts or the
 * tip panel. It reads the card's stopped, cancelled and rippling flags, so its behaviour depends
 * on whether stopRecording has already run.
 */
package com.solvinix.mainapp.aichat.presentation.card

import android.Manifest
import android.content.pm.PackageManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.base.utils.android.views.ViewUtils
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R
import logging.util.Logger

/**
 * 语音识别监听，处理[VoiceRecognizer.RecognitionListener]的相关回调。
 */
class VoiceRecognitionListener(private val card: AIChatVoiceCard) : VoiceRecognizer.RecognitionListener {

    override fun onBeginOfSpeech() {
        Logger.d("onBeginOfSpeech")
    }

    override fun onVolumeChanged(volume: Int, data: ByteArray) {
        Logger.d("volume===$volume")
        // Volumes of 2 or less, and calls while a ripple is running, start nothing. The first
        // matching range wins, so 5 maps to 1.5f and 10 maps to 2.0f. Above 50 the target is 1.0f,
        // which gives a ripple with no growth.
        if (volume > 2 && !card.rippling) {
            val to = when (volume) {
                in 1..5 -> {
                    1.5f
                }

                in 5..10 -> {
                    2.0f
                }

                in 10..20 -> {
                    2.5f
                }

                in 20..50 -> {
                    3.0f
                }

                else -> {
                    1.0f
                }
            }
            card.playRippleAnimation(1f, to)
        }
    }

    override fun onRecordResult(resultBuffer: StringBuffer) {
        Logger.d("onRecordResult")
        // The convert panel is hidden before the cancelled check, so it is hidden for cancelled
        // input too.
        if (card.stopped) {
            ViewUtils.hide(card.findViewById<ConstraintLayout>(R.id.containerConvertVoice))
        }
        if (card.cancelled) return
        val result = resultBuffer.toString()
        Logger.d("result===$result")
        // The stopped flag is sent with the text so the receiver can tell whether recording had
        // already ended.
        card.listener?.onResult(result, card.stopped)
    }

    override fun onEndOfSpeech() {
        Logger.d("onEndOfSpeech")
        // Stopping first sets stopped, so results that arrive later hide the convert panel.
        card.stopRecording()
        ViewUtils.hide(card.findViewById<ConstraintLayout>(R.id.containerRecordVoice))
        ViewUtils.show(card.findViewById<ConstraintLayout>(R.id.containerConvertVoice))
        card.listener?.onEndOfSpeech()
    }

    override fun onError(code: Int) {
        Logger.d("onError")
        // Only two codes are handled; every other code is ignored without feedback.
        when (code) {
            10118 -> {
                voiceRecognizer() // 确保识别器实例已创建
                // With permission granted, the tip panel is shown. Without it, the user is asked
                // to turn on recording permission.
                if (ContextCompat.checkSelfPermission(
                        card.context,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    ViewUtils.show(card.findViewById<ConstraintLayout>(R.id.containerRecordVoiceTip))
                    ToastUtils2.show("MSP_ERROR_NO_DATA")
                } else {
                    ToastUtils2.show("请打开录音权限")
                }
            }

            10114 -> {
                ToastUtils2.show("网络异常")
            }

            else -> {}
        }
    }
}

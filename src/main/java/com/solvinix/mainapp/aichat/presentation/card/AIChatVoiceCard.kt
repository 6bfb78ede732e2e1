/*
 * Shows a voice-input card that records speech through a shared recognizer, shows the elapsed
 * time, and switches between the recording, converting and tip panels. startRecording resets the
 * counters, starts a once-per-second coroutine timer and listens with a VoiceRecognitionListener
 * bound to this card. stopRecording halts both. The stopped, cancelled and rippling flags are
 * state shared with VoiceRecognitionListener and RippleResetTask, so results, panel changes and
 * ripples follow them.
 */
package com.solvinix.mainapp.aichat.presentation.card

import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.app.base.card.BaseCard
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import logging.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 获取识别器单例，不存在时先创建 */
internal fun voiceRecognizer(): VoiceRecognizer {
    if (VoiceRecognizer.getInstance() == null) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        synchronized(VoiceRecognizer::class.java) {
            if (VoiceRecognizer.getInstance() == null) {
                VoiceRecognizer.setInstance(VoiceRecognizer())
            }
        }
    }
    return VoiceRecognizer.getInstance()!!
}

class AIChatVoiceCard : BaseCard {

    var seconds = 0
    var minutes = 0
    /**
     * Set by stopRecording. The timer loop exits on it, and VoiceRecognitionListener hides the
     * convert panel on results once it is true.
     */
    var stopped = false  //用户是否停止输入
    /**
     * When true, VoiceRecognitionListener drops recognition results instead of forwarding them.
     */
    var cancelled = false  //取消语音输入
    var listener: VoiceInputListener? = null
    /**
     * Guards against overlapping ripple animations. playRippleAnimation sets it and
     * RippleResetTask clears it.
     */
    var rippling = false
    private var timerJob: Job? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        init(context)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private fun init(context: Context) {
        inflate(context, R.layout.card_ai_chat_voice, this)
    }

    /**
     * Also clears stopped and cancelled, so calling it after stopRecording resets both flags.
     */
    private fun resetTimer() {
        seconds = 0
        minutes = 0
        stopped = false
        cancelled = false
        findViewById<TextView>(R.id.tvVoiceTime)?.text = "00:00"
    }

    fun setListener(listener: VoiceInputListener?): AIChatVoiceCard {
        this.listener = listener
        return this
    }

    fun startRecording() {
        ViewUtils.show(findViewById(R.id.containerRecordVoice))
        ViewUtils.hide(findViewById(R.id.containerConvertVoice))
        ViewUtils.hide(findViewById(R.id.containerRecordVoiceTip))
        resetTimer()
        timerJob =
            CoroutineScope(Dispatchers.Main).launch {
                while (true) {
                    if (stopped) break
                    delay(1000)
                    // Checked again after the delay so that a stop during the wait adds no extra
                    // second.
                    if (stopped) break
                    seconds++
                    if (seconds == 60) {
                        seconds = 0
                        minutes++
                    }
                    val timeText = "%02d:%02d".format(minutes, seconds)
                    withContext(Dispatchers.Main) {
                        findViewById<TextView>(R.id.tvVoiceTime)?.text = timeText
                    }
                }
            }
        Logger.d("startRecordVoice")
        voiceRecognizer().startListening(VoiceRecognitionListener(this))
    }

    override fun setUpClicks(data: Any) {
        //录音中点击结束录音
        findViewById<ConstraintLayout>(R.id.containerRecordVoice).onClick {
            // Fewer than one tick means the user stopped before a full second passed, so the input
            // is treated as cancelled instead of converted.
            if (minutes == 0 && seconds < 1) { //取消录音
                resetTimer()
                stopRecording(true)
                ToastUtils2.show("抱歉，我没听清楚，请重新使用语音输入。")
                listener?.onCancel()
            } else { //转写录音
                stopRecording()
                ViewUtils.hide(findViewById(R.id.containerRecordVoice))
                ViewUtils.show(findViewById(R.id.containerConvertVoice))
            }
        }
        //停止按钮
        findViewById<ImageView>(R.id.ivStopConvertVoice).onClick {
            resetTimer()
            cancelled = true
            listener?.onCancel()
        }
        //转写时重新录音
        findViewById<TextView>(R.id.tvVoiceReStart).onClick {
            startRecording()
        }
    }

    override fun refresh(data: Any) {
        super.refresh(data)
        startRecording()
    }

    override fun onDetachedFromWindow() {
        // Stops the recognizer and the timer so that neither keeps running after the card leaves
        // the window.
        stopRecording()
        super.onDetachedFromWindow()
    }

    fun stopRecording(isCancel: Boolean = false) {
        voiceRecognizer().stopListening()
        stopped = true
        // Defaults to false, so a plain stop still lets later results reach the listener.
        cancelled = isCancel
        timerJob?.cancel()
    }

    fun playRippleAnimation(from: Float, to: Float) {
        // Does nothing while an earlier ripple is still marked as running.
        if (!rippling) {
            rippling = true
            val animationSet = AnimationSet(true)
            val animation = ScaleAnimation(
                from,
                to,
                from,
                to,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f // 设置动画的缩放中心
            )
            animation.duration = 1000 // 设置动效时长为1秒
            animation.repeatCount = 0
            animationSet.addAnimation(animation)
            findViewById<ImageView>(R.id.ivRipple).startAnimation(animationSet)
            // The posted task clears rippling 1500 ms later, which lets the next volume callback
            // start another ripple.
            postDelayed(RippleResetTask(this), 1500)
        }
    }
}

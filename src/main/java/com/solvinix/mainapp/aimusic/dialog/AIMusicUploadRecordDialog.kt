/*
 * Records audio in a full-height bottom sheet, showing a running mm:ss timer and a progress ring
 * capped at the configured maximum, then checks each take against configured minimum and maximum
 * seconds (defaults 3 and 300). startRecording sets the shared isRecording and restarting flags,
 * starts the timer coroutine and hands a RecordListener to the record service. stopRecording
 * clears isRecording, cancels the timer and stops the recorder; onResult then either starts a new
 * take, shows a length error, or passes the file URI and timer text to the caller and dismisses.
 * Closing, restarting and onStop all go through stopRecording.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.fixHeight
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.record.BaseServiceManager
import com.app.base.record.RecordListener
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.MusicData
import com.solvinix.mainapp.main.R
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIMusicUploadRecordDialog constructor(private val builder: AIMusicUploadRecordParams) :
    BottomSheetDialog(builder.context, builder.style) {

    // The layout holds every view this sheet looks up (material's findViewById is @Nullable).
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T
    /**
     * Set only when a finished take passes both length checks; completeRecording reads it.
     */
    private var recordFile: File? = null
    private var isRecording = false
    /**
     * When true, onResult starts a fresh take instead of validating the finished one;
     * startRecording sets it back to false.
     */
    private var restarting = false
    private var timerJob: Job? = null
    /**
     * Seconds counted by the timer coroutine; also used as the progress ring's value.
     */
    private var elapsedSeconds = 0
    /**
     * Read once at construction from the stored "common_config" object; when it or a field is
     * null, every check below falls back to 3 s minimum and 300 s maximum.
     */
    private var musicData:MusicData?=(AppContext.appDataSource().stableStorage().getObject("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.music
    init {
        setContentView(R.layout.dialog_ai_music_upload_record)
        findViewById<ConstraintLayout>(R.id.rootUploadRecord).fixHeight(ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight(context))
        findViewById<TextView>(R.id.tvUploadRecordUploadTip).apply {
            // The maximum is shown in whole minutes by integer division, so 300 gives 5 and 90
            // gives 1.
            text = StringBuilder()
                .append("时长最少")
                .append(musicData?.music_record_min_time ?: 3)
                .append("秒，最长")
                .append((musicData?.music_record_max_time ?: 300) / 60)
                .append("分钟")
                .toString()
        }
        // lazily create the shared player, then stop any playback
        if (AudioPlayer.instance == null) {
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = AudioPlayer()
                }
            }
        }
        // Stopped so earlier playback does not run during the recording.
        AudioPlayer.instance!!.stop()
        findViewById<FrameLayout>(R.id.containerUploadRecordStop).run {
            // Recording starts by itself 300 ms after the dialog is built, posted to the view's
            // main-thread queue, through the opener's permission check (dismissCallback).
            postDelayed(ActionRunnable(builder), 300)
        }
        // The stop button also acts as retry: while the length error is showing, a tap hides it
        // and starts a new take; otherwise the tap stops the current take, whose result arrives in
        // onResult.
        findViewById<FrameLayout>(R.id.containerUploadRecordStop).click {
            if (findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip).isVisible()) {
                findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip).gone()
                restarting = true
                startRecording()
            } else {
                stopRecording()
            }
        }
        // While recording, restart only stops the take and onResult begins the new one because
        // restarting is set; when idle it starts directly.
        findViewById<ImageView>(R.id.ivUploadRecordReStart).click {
            restarting = true
            if (isRecording) stopRecording() else startRecording()
        }
        // Stopped before dismissing so the recorder does not keep running.
        findViewById<ImageView>(R.id.tvUploadRecordClose).click {
            stopRecording()
            dismiss()
        }
    }
    /**
     * Returns to the idle state: default image, stop button hidden, no error tip, timer hidden.
     */
    private fun resetView(){
        findViewById<ImageView>(R.id.gifUploadRecord).setImageResource(R.drawable.icon_record_default)
        findViewById<FrameLayout>(R.id.containerUploadRecordStop).gone()
        showErrorTip(false,false)
        setTimerVisible(false)
    }
    private fun setTimerVisible(show: Boolean){
        if (!show){
            findViewById<TextView>(R.id.tvUploadRecordUploadTimer).gone()
        }else{
            // Each shown timer restarts from zero.
            elapsedSeconds = 0
            findViewById<TextView>(R.id.tvUploadRecordUploadTimer).apply {
                text = "00:00"
                visible()
            }
            findViewById<CircularProgressIndicator>(R.id.progressMusicRecord).run {
                progress = 0
                // The ring's max is the maximum length in seconds, so progress equals
                // elapsedSeconds against that cap.
                max = musicData?.music_record_max_time ?: 300
            }
            // isRecording is checked before and after each one-second delay, so a stop during the
            // wait adds no extra second; the loop also ends when stopRecording cancels the job.
            // For example, 75 seconds is shown as "01:15".
            timerJob = CoroutineScope(Dispatchers.IO).launch {
                while (true){
                    if (!isRecording)return@launch
                    delay(1000)
                    if (!isRecording)return@launch
                    elapsedSeconds++
                    val minutes = elapsedSeconds / 60
                    val seconds = elapsedSeconds % 60
                    val timeString = String.format("%02d:%02d", minutes, seconds)
                    // Views are updated on the main thread; the counting runs on IO.
                    withContext(Dispatchers.Main) {
                        findViewById<TextView>(R.id.tvUploadRecordUploadTimer)?.text = timeString
                        findViewById<CircularProgressIndicator>(R.id.progressMusicRecord).progress = elapsedSeconds
                    }
                }
            }
        }
    }
    private fun showErrorTip(isError:Boolean,isMax:Boolean){
        if (isError){
            findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip).visible()
            // isMax chooses between the maximum-length and minimum-length message and its limit in
            // seconds.
            val (tipPrefix,time) = if(isMax){
                Pair(StringBuilder("录音不可超过"), musicData?.music_record_max_time ?: 300)
            }else{
                Pair(StringBuilder("录音不足"), musicData?.music_record_min_time ?: 3)
            }
            val tip = tipPrefix.append(time).append("秒，请重新录制").toString()
            findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip).text = tip
            // The animated recording image is replaced by the static default and the timer is
            // hidden.
            findViewById<ImageView>(R.id.gifUploadRecord).setImageResource(R.drawable.icon_record_default)
            setTimerVisible(false)
        }else{
            findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip).gone()
        }
    }
    fun startRecording() {
        // Without the permission, only a toast is shown and no state changes.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils2.show("请开启录音权限")
            return
        }
        // restarting is cleared here, so a restart request is used up once the new take begins.
        isRecording = true
        restarting = false
        AndroidUiUtils.glideWith(context).asGif().load(R.drawable.gif_record).into(findViewById<ImageView>(R.id.gifUploadRecord))
        findViewById<FrameLayout>(R.id.containerUploadRecordStop).visible()
        showErrorTip(false,false)
        setTimerVisible(true)
        if (BaseServiceManager.instance == null) {
            synchronized(BaseServiceManager::class.java) {
                if (BaseServiceManager.instance == null) {
                    BaseServiceManager.instance = BaseServiceManager()
                }
            }
        }
        // Results from this take come back through this listener, which drives the restart, error
        // and completion paths.
        BaseServiceManager.instance!!.doStartRecord(context,object : RecordListener {
            override fun onStateChange(state: RecordHelper.RecordState) {
            }
            override fun onResult(file: File, time: Long) {
                // A dialog that is no longer showing ignores late results.
                if (!isShowing)return
                // a restart stops the current take first; begin a new one once it has finished
                if(restarting){
                    startRecording()
                }else{
                    // time is in milliseconds and the limits are seconds times 1000: 2500 ms is
                    // under 3000 and gives the short error, 301000 ms is over 300000 and gives the
                    // maximum error, and exactly 3000 ms is accepted.
                    if (time < (musicData?.music_record_min_time ?: 3) * 1000){
                        showErrorTip(true,false)
                    }else if(time > (musicData?.music_record_max_time ?: 300) * 1000){
                        showErrorTip(true,true)
                    }else{
                        recordFile = file
                        completeRecording()
                    }
                }
            }
            override fun onError(error: String) {
                ToastUtils2.show("录音异常")
                // stopRecording returns early if isRecording is already false; resetView then
                // hides the stop button and timer.
                stopRecording()
                resetView()
            }
        })
    }

    fun stopRecording() {
        // The guard makes repeated calls, such as close followed by onStop, do nothing.
        if (!isRecording)return
        isRecording = false
        timerJob?.cancel()
        if (BaseServiceManager.instance == null) {
            synchronized(BaseServiceManager::class.java) {
                if (BaseServiceManager.instance == null) {
                    BaseServiceManager.instance = BaseServiceManager()
                }
            }
        }
        // The restart and validation paths in onResult rely on this stop ending the current take.
        RecordManager.getInstance().stop()
    }

    /**
     * Does nothing when no take has passed validation; otherwise it sends the file URI string and
     * the displayed mm:ss text as the duration, then closes.
     */
    fun completeRecording() {
        recordFile?.let { file ->
            builder.recordPlayCallback?.invoke(RecordPlayData(playUrl = Uri.fromFile(file).toString(),findViewById<TextView>(R.id.tvUploadRecordUploadTimer).text.toString()))
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start fully expands the sheet and adds a callback that holds this dialog.
        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(AIMusicUploadRecordSheetCallback(this@AIMusicUploadRecordDialog))
        }
    }

    override fun onStop() {
        // Recording stops whenever the dialog stops, so no take continues after it is hidden.
        stopRecording()
        super.onStop()
    }

}

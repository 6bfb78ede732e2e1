/*
 * Shows a bottom sheet that plays back a recording from builder.playUrl with its own AudioPlayer,
 * shows builder.recordTime, and lets the user accept or re-record. The player is created in init
 * and gets a playing listener and the seek bar listener, both given this dialog; it is released in
 * onStop. Re-record calls onError and OK calls onComplete, and each then dismisses the sheet.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

class AIMusicRecordPlayDialog(val builder: AIMusicRecordPlayParams) : BottomSheetDialog(builder.context,R.style.bottom_sheet_dialog)  {

    // The layout holds every view this sheet looks up (material's findViewById is @Nullable).
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    private var player: AudioPlayer? = null

    init {
        setContentView(R.layout.dialog_ai_music_record_paly)

        ViewUtils.onClick(findViewById<ImageView>(R.id.tvRecordPlayClose)) {
            dismiss()
        }

        findViewById<TextView>(R.id.tvRecordPlayTimer).text = builder.recordTime

        ViewUtils.onClick(findViewById<TextView>(R.id.tvRecordPlayReRecord)) {
            builder.onError?.invoke()
            dismiss()
        }

        ViewUtils.onClick(findViewById<TextView>(R.id.tvRecordPlayOK)) {
            builder.onComplete?.invoke()
            dismiss()
        }

        ViewUtils.onClick(findViewById<ImageView >(R.id.ivRecordPlay)) {
            startPlayRecord()
        }

        player = AudioPlayer()
        player?.attach(context)
        player?.setPlayingListener(AIMusicRecordPlayCallback(this))
        findViewById<SeekBar>(R.id.seekBarRecordPlayInfo).setOnSeekBarChangeListener(RecordSeekBarListener(this))
    }

    internal fun getPlayer():AudioPlayer?{
        return player
    }

    // The sheet's own player ends with the sheet: a dismiss stops the recording and releases it.
    override fun onStop() {
        super.onStop()
        player?.release()
    }

    private var initialized = false

    /**
     * Does nothing unless the app state reports ready. On the first accepted call only, it creates
     * the shared AudioPlayer.instance if needed, using double-checked locking, and stops it. Every
     * accepted call then toggles this sheet's player between stop and play.
     */
    internal fun startPlayRecord(){
        if (AppContext.instance.appState().isReady(true)) {
            // Stop the shared player once before the first local playback
            if (!initialized) {
                initialized = true
                if (AudioPlayer.instance == null) {
                    synchronized(AudioPlayer::class.java) {
                        if (AudioPlayer.instance == null) {
                            AudioPlayer.instance = AudioPlayer()
                        }
                    }
                }
                AudioPlayer.instance!!.stop()
            }
            // The playing state is read from the player itself, so stop and play alternate on each
            // tap. A null player skips the stop branch and the play call, but the button is still
            // set to playing.
            if(getPlayer()?.isPlaying == true){
                getPlayer()?.stop()
                updatePlayButton(false)
            }else{
                getPlayer()?.play(builder.playUrl)
                updatePlayButton(true)
            }
        }
    }

    fun updateProgress(progress:Long){
        var position = progress.toInt()
        // Values below 1, including negatives, become 1: progress 0 gives position 1, while 250
        // stays 250. toInt keeps only the low 32 bits of the Long.
        if(progress < 1){
            position = 1
        }
        findViewById<SeekBar>(R.id.seekBarRecordPlayInfo)?.progress = position
    }
    fun updatePlayButton(isPlay:Boolean){
        findViewById<ImageView>(R.id.ivRecordPlay).setImageResource(if(isPlay) R.drawable.icon_music_btn_play_black else R.drawable.icon_music_btn_pause_black)
    }

    fun pause(){
        // Pauses only while playing; a null or idle player is left as it is.
        if(player != null && player!!.isPlaying){
            player?.pause()
        }
    }
}

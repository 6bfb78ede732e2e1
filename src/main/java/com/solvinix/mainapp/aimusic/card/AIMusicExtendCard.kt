/*
 * Shows one AI music item in an extend card that owns an AudioPlayer, a time field capped at a
 * maximum time, a seek bar and a cut-drag view. The player is created in init and released on
 * detach. Its play listener, the seek bar listener and the cut listener all receive this card as
 * their argument. bindData must run before play taps and setCutDragVisible can use the item, and
 * setTime supplies the limit that the time watcher checks. Every view lookup goes through
 * findView's id cache.
 */
package com.solvinix.mainapp.aimusic.card

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.log.Logger
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.changeVisible
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.card.BaseCard
import com.app.base.cut.CutDragView
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R

class AIMusicExtendCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {
    /**
     * Id-to-view cache that only findView uses, created on first lookup; null entries are not
     * treated as cached.
     */
    private var viewCache : HashMap<Int, View?>? = null
    /**
     * Item from the latest bindData. Until then, taps play an empty URL and the cut view gets no
     * range.
     */
    private var musicItem: AIMusicItemData? = null
    private var audioPlayer: AudioPlayer? = null
    private var timeWatcher: TextWatcher? = null
    /**
     * Parts of the last string passed to setTime, e.g. "03:20" gives ["03", "20"]. The watcher
     * uses them as the upper limit, and the list stays empty until setTime runs.
     */
    private var timeParts : List<String> = listOf()

    init {
        inflate(context, R.layout.card_aimusic_extend, this)

        // The card owns this player instance, which is separate from the shared AudioPlayer
        // instance touched on the first play. It is released in onDetachedFromWindow.
        audioPlayer = AudioPlayer().apply {
            attach(context)
            setPlayingListener(AIMusicExtendPlayerListener(this@AIMusicExtendCard))
        }
    }

    override fun setEvents(data : Any) {
        findView<ImageView>(R.id.ivMusicExtendPlay)!!.onClick {
            // Taps do nothing when checkAvailable(true) returns false.
            if (AppContext.getAppActions().checkAvailable(true)) {
                // 直接在这里判断和打开播放
                musicItem?.let { musicItem ->
                    if (musicItem.newPlay) {
                        // Double-checked creation of the shared instance so that it can be paused.
                        // isNewPlay is then cleared, so only the first tap after the flag was set
                        // pauses the shared player.
                        if (AudioPlayer.peekInstance() == null) {
                            synchronized(AudioPlayer::class.java) {
                                if (AudioPlayer.peekInstance() == null) {
                                    AudioPlayer.setInstance(AudioPlayer())
                                }
                            }
                        }
                        AudioPlayer.peekInstance()!!.pause()
                        musicItem.newPlay = false
                    }
                }

                // Toggles the card's own player and sets the icon to the new state. With no item
                // bound, an empty URL is played.
                if (audioPlayer?.isPlaying() == true) {
                    audioPlayer?.pause()
                    setPlayIcon(false)
                } else {
                    play()
                }
            }
        }

        findView<SeekBar>(R.id.seekBarMusicExtend)!!.setOnSeekBarChangeListener(AIMusicExtendSeekBarListener(this))
    }

    override fun bindData(data : Any) {
        super.bindData(data)
        when (data) {
            is AIMusicItemData -> {
                musicItem = data
                musicItem?.let {
                    findView<TextView>(R.id.tvMusicExtendName)!!.text = it.title
                    // Tags are joined with the default comma-and-space separator; null tags leave
                    // the text null.
                    findView<TextView>(R.id.tvMusicExtendStyle)!!.text = it.tags?.joinToString()
                    ImageLoader2.getInstance().loadImage(
                        findView<ShapeableImageView>(R.id.ivMusicExtendImg)!!,
                        it.cover_url,
                        cn.gravity.android.AndroidUiUtils.defaultImageOptions(R.drawable.icon_music_default_img)
                    )
                }

                // 时间输入限制
                timeWatcher?.let { findView<EditText>(R.id.etMusicExtendTime)?.removeTextChangedListener(it) }
                timeWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    @SuppressLint("SetTextI18n")
                    override fun afterTextChanged(s: Editable?) {
                        cn.gravity.android.AndroidUiUtils.ifNotNull(s) { text ->
                            try {
                                // Only a complete five-character value such as "03:45" is checked,
                                // so partial typing is left alone.
                                if (text.length == 5) {
                                    // 超过上限则替换为上限时间,秒数大于 59 则改为 59,格式不对则恢复为上限时间
                                    if (cn.gravity.android.AndroidUiUtils.isTimeText(text.toString())) {
                                        val split = text.toString().split(":")
                                        var newTime = ""
                                        if (split.isNotEmpty() && timeParts.isNotEmpty()) {
                                            // Minutes and seconds are compared as strings, which
                                            // matches numeric order for zero-padded parts of equal
                                            // length. With limit "03:20", "04:00" becomes "03:20",
                                            // "03:45" becomes "03:20", and "02:75" becomes
                                            // "02:59".
                                            if (split[0] > timeParts[0]) {
                                                newTime = "${timeParts[0]}:${timeParts[1]}"
                                            } else if (split[0] == timeParts[0] && split[1] > timeParts[1]) {
                                                newTime = "${timeParts[0]}:${timeParts[1]}"
                                            } else {
                                                if (split[1].toInt() > 59) {
                                                    newTime = "${split[0]}:59"
                                                }
                                            }
                                            // setText fires this watcher again. The replaced value
                                            // is within the limit, so newTime stays empty and the
                                            // cycle ends. setSelection puts the cursor at the end.
                                            if (newTime.isNotEmpty()) {
                                                findView<EditText>(R.id.etMusicExtendTime)?.setText(newTime)
                                                findView<EditText>(R.id.etMusicExtendTime)?.setSelection(newTime.length)
                                            }
                                        }
                                    } else {
                                        // When D0 returns false, the text is reset to the limit.
                                        // If setTime has not run yet, timeParts[0] throws and the
                                        // catch below logs it.
                                        val newTime = "${timeParts[0]}:${timeParts[1]}"
                                        findView<EditText>(R.id.etMusicExtendTime)?.setText(newTime)
                                        findView<EditText>(R.id.etMusicExtendTime)?.setSelection(newTime.length)
                                    }
                                }
                            } catch (e: Exception) {
                                // Any parsing or index error is only logged, and the text stays as
                                // typed.
                                Logger.error("error: $e")
                            }
                        }
                    }
                }
                findView<EditText>(R.id.etMusicExtendTime)?.addTextChangedListener(timeWatcher)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Releases the player this card created in init.
        audioPlayer?.release()
        super.onDetachedFromWindow()
    }

    /**
     * get current time
     */
    fun getTimeSeconds(): Float {
        var time = 0f
        // Reads tvMusicExtendTime as minutes:seconds, e.g. "02:30" gives 2 * 60 + 30 = 150
        // seconds.
        val textTime = findView<TextView>(R.id.tvMusicExtendTime)!!.text.toString().split(":")
        if (textTime.isNotEmpty()) {
            time = (textTime[0].toFloat() * 60 + textTime[1].toFloat())
        }
        return time
    }

    /**
     * editTime is valid
     */
    fun isTimeValid(): Boolean {
        val time = findView<EditText>(R.id.etMusicExtendTime)?.text?.toString() ?: ""
        // Validity is whatever D0 returns for the field text, or for an empty string when the
        // field is missing.
        return cn.gravity.android.AndroidUiUtils.isTimeText(time)
    }

    /**
     * set extendTime
     */
    fun setTime(time: String) {
        // timeParts is assigned before setText so that the watcher, which setText fires, compares
        // against the new limit. The limit itself then passes unchanged.
        time.split(":").let { splits ->
            timeParts = splits

            val curTimeTV: EditText? = findView(R.id.etMusicExtendTime)
            curTimeTV?.run {
                // Makes the field focusable and focused before filling it, then places the cursor
                // after the text.
                isFocusable = true
                requestFocus()
                isFocusableInTouchMode = true
                setText(time)
                setSelection(time.length)
            }

            val totalTimeTV: TextView? = findView(R.id.tvMusicExtendTotalTime)
            totalTimeTV?.run {
                setText(time)
            }
        }
    }

    /**
     * set extendTime progress
     */
    fun setProgress(progress: Long) {
        // Values below 1, such as 0 or negatives, are shown as 1. Larger values are truncated to
        // Int.
        val p = if (progress < 1) 1 else progress.toInt()
        val seekBar: SeekBar? = findView(R.id.seekBarMusicExtend)
        seekBar?.run {
            setProgress(p)
        }
    }

    /**
     * set total time tv
     */
    fun setTotalTime(time: String) {
        val totalTimeTV: TextView? = findView(R.id.tvMusicExtendTotalTime)
        totalTimeTV?.run {
            setText(time)
        }
        // Reveals the total time and the seek bar. If the owned player is already playing, the
        // icon switches to its playing state.
        totalTimeTV?.visible()

        val seekBar: SeekBar? = findView(R.id.seekBarMusicExtend)
        seekBar?.visible()

        audioPlayer?.let {
            if (it.isPlaying()) {
                setPlayIcon(true)
            }
        }
    }

    /** The card's own player (the slider seeks in it). */
    fun getPlayer(): AudioPlayer? = audioPlayer

    /** Plays the bound item on the card's player (an empty URL when none is bound). */
    fun play() {
        audioPlayer?.play(musicItem?.mp3_url ?: "")
        setPlayIcon(true)
    }

    /**
     * set play icon
     */
    fun setPlayIcon(isPlay: Boolean) {
        // true selects the play_black drawable and false the pause_black one. setEvents passes the
        // state it has just entered.
        val imgRes = if (isPlay) R.drawable.icon_music_btn_play_black
                    else R.drawable.icon_music_btn_pause_black
        findView<ImageView>(R.id.ivMusicExtendPlay)!!.setImageResource(imgRes)
    }

    // 裁剪拖动
    fun setCutDragVisible(isShow: Boolean) {
        // Visibility changes first; the range and the listener are only set when the view is
        // shown.
        findView<CutDragView>(R.id.cardCutDrag)?.changeVisible(isShow)
        if (isShow) {
            // 设置范围和回调
            musicItem?.let { musicItem ->
                val totalMs = musicItem.duration.toLong() * 1000
                findView<CutDragView>(R.id.cardCutDrag)!!.setRange(totalMs, 1000)
                findView<CutDragView>(R.id.cardCutDrag)!!.setListener(AIMusicExtendCutListener(this))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): T? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        var view: View?
        if (viewCache!![id] == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        } else view = viewCache!![id]
        return view as T?
    }
}

/*
 * Shows a small audio player card for AI chat that drives the shared AudioPlayer singleton.
 * showView stops any playback already running, then either starts the given AudioInfo's URL
 * through play or shows a loading state with the default back/advance row. play records the URL in
 * playUrl, starts it and swaps the loading views for the playback controls, and togglePlay later
 * reuses that URL to resume. Every method gets the player the same way: it takes the registered
 * instance, or creates and registers one inside a lock on the AudioPlayer class, checking again
 * inside the lock so only one is registered.
 */
package com.solvinix.mainapp.aichat.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.setClickListener
import com.android.base.utils.android.views.show
import com.solvinix.mainapp.aichat.data.AudioInfo
import com.app.base.audio.AudioPlayer
import com.solvinix.mainapp.main.R

class AIChatPlayCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCard(context, attrs, 0) {


    init {
        inflate(context, R.layout.card_ai_chat_play, this)
    }

    /**
     * Set only by play; togglePlay starts whatever URL it holds.
     */
    private var playUrl = ""

    // Pauses the player if it is playing, otherwise starts the current URL; only when the app allows it.
    private fun togglePlay() {
        // When checkAvailable(true) returns false, both branches are skipped and the player and
        // icon stay as they were.
        if (AppContext.Companion.instance().checkAvailable(true)) {
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().pause()
                updatePlayIcon(false)
            } else {
                AudioPlayer.getInstance().play(playUrl)
                updatePlayIcon(true)
            }
        }
    }

    /**
     * Listeners are bound here rather than in init, so the buttons do nothing until the card has
     * been bound (BaseCard runs this hook after the bind).
     */
    override fun bindClickListeners(data: Any) {

        // Close releases the shared player rather than pausing it, then hides the card; the play
        // icon is not updated on this path.
        findViewById<ImageView>(R.id.ivAIChatPlayClose).setClickListener {
            val audioPlayer = AudioPlayer.getInstanceOrNull() ?: synchronized(AudioPlayer::class.java) {
                AudioPlayer.getInstanceOrNull() ?: AudioPlayer().apply {
                    AudioPlayer.setInstance(this)
                }
            }
            audioPlayer.release()
            hide()
        }

        findViewById<ImageView>(R.id.ivAIChatBack).setClickListener {
            val audioPlayer = AudioPlayer.getInstanceOrNull() ?: synchronized(AudioPlayer::class.java) {
                AudioPlayer.getInstanceOrNull() ?: AudioPlayer().apply {
                    AudioPlayer.setInstance(this)
                }
            }

            // When nothing is playing, togglePlay first tries to start playUrl, so previous() is
            // called after that start attempt; if audio is already playing, it goes straight to
            // previous().
            if (!audioPlayer.isPlaying) {
                togglePlay()
            }

            // The player is looked up again after togglePlay instead of reusing the instance
            // fetched above.
            val audioPlayer2 = AudioPlayer.getInstanceOrNull() ?: synchronized(AudioPlayer::class.java) {
                AudioPlayer.getInstanceOrNull() ?: AudioPlayer().apply {
                    AudioPlayer.setInstance(this)
                }
            }
            audioPlayer2.previous()

        }

        findViewById<ImageView>(R.id.ivAIChatAdvance).setClickListener {
            val audioPlayer = AudioPlayer.getInstanceOrNull() ?: synchronized(AudioPlayer::class.java) {
                AudioPlayer.getInstanceOrNull() ?: AudioPlayer().apply {
                    AudioPlayer.setInstance(this)
                }
            }

            // Same start-then-step order as the back button, ending in next() instead of
            // previous().
            if (!audioPlayer.isPlaying) {
                togglePlay()
            }

            val audioPlayer2 = AudioPlayer.getInstanceOrNull() ?: synchronized(AudioPlayer::class.java) {
                AudioPlayer.getInstanceOrNull() ?: AudioPlayer().apply {
                    AudioPlayer.setInstance(this)
                }
            }
            audioPlayer2.next()

        }

        findViewById<ImageView>(R.id.ivAIChatPlay).setClickListener {
            togglePlay()
        }
    }

    override fun showView(data: Any) {
        super.showView(data)

        val audioPlayer = AudioPlayer.getInstanceOrNull() ?: synchronized(AudioPlayer::class.java) {
            AudioPlayer.getInstanceOrNull() ?: AudioPlayer().apply {
                AudioPlayer.setInstance(this)
            }
        }
        // A player still playing from an earlier show is released before the new data is handled,
        // and the icon is reset to its non-playing image.
        if (audioPlayer.isPlaying) {
            val audioPlayer2 = AudioPlayer.getInstanceOrNull() ?: synchronized(AudioPlayer::class.java) {
                AudioPlayer.getInstanceOrNull() ?: AudioPlayer().apply {
                    AudioPlayer.setInstance(this)
                }
            }
            audioPlayer2.release()
            updatePlayIcon(false)
        }

        // Any other data type leaves the card in its loading state until play is called: the
        // progress bar and default back/advance row are visible, and the real controls and
        // play/pause container are hidden.
        if (data is AudioInfo) {
            play(data.res_url)
        } else {
            findViewById<ProgressBar>(R.id.pbAIChatPlay).show()
            findViewById<LinearLayout>(R.id.containerAIChatDefaultBackAdvance).show()
            findViewById<LinearLayout>(R.id.containerAIChatBackAdvance).hide()
            findViewById<ConstraintLayout>(R.id.containerAIChatPlayPause).hide()
        }

        show()
    }

    /**
     * Called from showView and also callable directly. It saves the URL first so togglePlay can
     * resume the same track, starts playback, then swaps the loading views for the controls.
     */
    fun play(playUrl: String) {
        this.playUrl = playUrl

        val audioPlayer = AudioPlayer.getInstanceOrNull() ?: synchronized(AudioPlayer::class.java) {
            AudioPlayer.getInstanceOrNull() ?: AudioPlayer().apply {
                AudioPlayer.setInstance(this)
            }
        }
        audioPlayer.play(playUrl)

        findViewById<ProgressBar>(R.id.pbAIChatPlay).hide()
        findViewById<LinearLayout>(R.id.containerAIChatDefaultBackAdvance).hide()
        findViewById<LinearLayout>(R.id.containerAIChatBackAdvance).show()
        findViewById<ConstraintLayout>(R.id.containerAIChatPlayPause).show()
    }

    /**
     * True selects icon_music_btn_play and false selects icon_music_btn_pause. togglePlay passes
     * true after starting and false after pausing.
     */
    fun updatePlayIcon(isPlay: Boolean) {
        findViewById<ImageView>(R.id.ivAIChatPlay).setImageResource(
            if (isPlay) R.drawable.icon_music_btn_play else R.drawable.icon_music_btn_pause)
    }

}

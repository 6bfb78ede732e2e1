/*
 * Handles a tap on the global player card. If an item is playing and the card reports progress
 * above zero, it stores that position and the shared AudioPlayer's duration on the item. It then
 * opens the detail player for the item. With no playing item, the tap does nothing.
 */
package com.solvinix.mainapp.aimusic

import android.view.View
import com.app.base.audio.AudioPlayer
import com.solvinix.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.solvinix.mainapp.aimusic.data.AIMusicCurPlayProgressData
import com.solvinix.mainapp.main.R

class GlobalPlayerClick(private val activity: AIMusicNewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.playingItem?.let { item ->
            val cardGlobalMusicNewPlayer = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
            // At zero progress no progress data is attached, so the detail player gets the item
            // unchanged.
            if ((cardGlobalMusicNewPlayer?.getProgress() ?: 0L) > 0) {
                val cardGlobalMusicNewPlayer = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                val playerTime = cardGlobalMusicNewPlayer?.getProgress() ?: 0L
                // Create the shared player on first use before reading its duration
                if (AudioPlayer.getInstance() == null) {
                    synchronized(AudioPlayer::class.java) {
                        if (AudioPlayer.getInstance() == null) {
                            AudioPlayer.setInstance(AudioPlayer())
                        }
                    }
                }
                item.curProgressData = AIMusicCurPlayProgressData(
                    playerTime, AudioPlayer.getInstance()!!.getDuration()
                )
            }
            activity.setDetailMusicPlayer(item)
        }
    }
}

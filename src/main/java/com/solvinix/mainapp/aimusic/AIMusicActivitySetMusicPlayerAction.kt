/*
 * On a click, opens the detail view for the activity's current item, first storing the global
 * player card's position and the shared AudioPlayer's duration in the item when playback has
 * progressed; without a current item it does nothing.
 */
package com.solvinix.mainapp.aimusic

import android.view.View
import com.app.base.audio.AudioPlayer
import com.solvinix.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.solvinix.mainapp.aimusic.data.AIMusicCurPlayProgressData
import com.solvinix.mainapp.main.R

internal class AIMusicActivitySetMusicPlayerAction(
    private val activity: AIMusicActivity
) : (View) -> Unit {
    override fun invoke(e: View) {
        val aiMusicItemData = activity.currentItem ?: return
        val globalCard = activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)
        // A missing card or a position of 0 skips this, so the detail opens without saved
        // progress.
        if ((globalCard?.getProgress() ?: 0L) > 0L) {
            val int = globalCard?.getProgress() ?: 0L
            // Lazily create the shared player instance
            if (AudioPlayer.instance == null) {
                // The second null check inside the lock keeps two threads from both creating a
                // player.
                synchronized(AudioPlayer::class.java) {
                    if (AudioPlayer.instance == null) {
                        AudioPlayer.instance = AudioPlayer()
                    }
                }
            }
            val duration = AudioPlayer.instance!!.getDuration()
            aiMusicItemData.curProgressData = AIMusicCurPlayProgressData(int, duration)
        }
        activity.setDetailMusicPlayer(aiMusicItemData)
    }
}

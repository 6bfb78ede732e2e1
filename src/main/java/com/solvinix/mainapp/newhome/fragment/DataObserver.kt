/*
 * Passes each change to a NewHomeMusicFragment based on a kind fixed at construction. Kind 0
 * updates the player state, 1 shows the detail dialog, and 3 and 4 dismiss the fragment's dialog
 * when a number arrives. Any kind outside 0 to 4 throws on the first change.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.lifecycle.Observer
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

class DataObserver<T>(private val kind: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            // Owner and value are cast without checks, so pairing a kind with the wrong value type
            // throws ClassCastException.
            0 -> NewHomeMusicFragment.updatePlayerState(owner as NewHomeMusicFragment, value as AIMusicItemData)
            1 -> NewHomeMusicFragment.showDetailDialog(owner as NewHomeMusicFragment, value as AIMusicItemData)
            2 -> ((value as AIMusicItemData).music_id == (owner as NewHomeMusicFragment).getCurrentMusicItem()?.music_id)
            3 -> {
                (value as Number).toInt()
                (owner as NewHomeMusicFragment).getDialog()?.dismiss()
            }

            4 -> {
                (value as Number).toInt()
                (owner as NewHomeMusicFragment).getDialog()?.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}

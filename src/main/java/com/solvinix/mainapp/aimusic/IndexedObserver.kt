/*
 * Passes each LiveData value to one of three AIMusicActivity handlers, chosen by the fixed type
 * code: 0 updates the global player, 1 opens the detail player, and 2 retitles the global player
 * card. Both the value and the target are cast without a check, so a mismatch throws
 * ClassCastException.
 */
package com.solvinix.mainapp.aimusic

import android.widget.TextView
import androidx.lifecycle.Observer
import com.solvinix.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R

/**
 * Forwards LiveData updates to [AIMusicActivity]; [type] selects the handler.
 */
class IndexedObserver<T>(val type:Int,val target:Any): Observer<Any> {
    override fun onChanged(data: Any) {
        when(type){
            0->(target as AIMusicActivity)
                .updateGlobalPlay(data as AIMusicItemData)
            1-> (target as AIMusicActivity)
                .setDetailMusicPlayer(data as AIMusicItemData)
            2-> {
                data as AIMusicItemData
                // The rename applies only when the changed item's music_id equals that of
                // getCurrentItem(). Otherwise the update is dropped.
                if(data.music_id==(target as AIMusicActivity).currentItem?.music_id){
                    (target as? AIMusicActivity)
                        ?.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)
                        ?.let{
                            val title = data.title
                           it. findView<TextView>(R.id.tvGlobalMusicPlayName)
                                ?.text=title
                        }
                }
            }
            else -> throw NullPointerException()
        }
    }
}

/*
 * Passes each observed value to an AIMusicNewActivity action chosen by the constructor's type
 * code. Codes 0 and 1 forward an item to the player card or the detail player, 2 retitles the
 * global player card, 3 and 4 refresh or reload the page, and 5 and 6 dismiss the loading dialog.
 * Each branch casts the value to the type it expects, so observing the wrong stream throws
 * ClassCastException.
 */
package com.solvinix.mainapp.aimusic

import android.widget.TextView
import androidx.lifecycle.Observer
import com.solvinix.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R

/**
 * Forwards LiveData updates to [AIMusicNewActivity]; [type] selects the handler.
 */
class AIMusicNewActivityObserver<T>(val type:Int,val target:Any): Observer<T> {
    override fun onChanged(data: T) {
        when(type){
            0->(target as AIMusicNewActivity)
                .updatePlayerCard(data as AIMusicItemData)
            1-> (target as AIMusicNewActivity)
                .showDetailPlayer(data as AIMusicItemData)
            2-> {
                data as AIMusicItemData
                if(data.music_id==(target as AIMusicNewActivity).getPlayingItem()?.music_id){
                    (target as? AIMusicNewActivity)
                        ?.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                        ?.let{
                            val title = data.title
                           it. findView<TextView>(R.id.tvGlobalMusicPlayName)
                                ?.text=title
                        }
                }
            }
            // The cast only checks that the value is a Boolean. Its value is never read, so false
            // triggers the refresh too.
            3->{
                val data = data as Boolean
                (target as AIMusicNewActivity).refreshPage()
            }
            4->{
                val data = data as Boolean
                (target as AIMusicNewActivity).reloadData()
            }
            // Any Number dismisses the dialog; the number itself is ignored.
            5->{
                val data = data as Number
                (target as AIMusicNewActivity).loadingDialog?.dismiss()
            }
            6->{
                val data = data as Number
                (target as AIMusicNewActivity).loadingDialog?.dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}

/*
 * Listens to list scrolling so that dragging or settling hides the soft keyboard through the
 * fragment's host activity.
 */
package com.solvinix.mainapp.setting.customerservice

import androidx.recyclerview.widget.RecyclerView
import com.app.base.livedata.base.LiveDataBus
import com.blankj.utilcode.util.KeyboardUtils

/**
 * @Description:RecyclerView 滚动监听事件
 */
class CustomerServiceScrollListener (private val fragment: CustomerServiceFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged (recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any non-idle state means the list has started moving.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            fragment.getHostActivity()?.apply {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        // This runs on every state change, including the return to idle.
        LiveDataBus.liveBus.channel<Boolean>("receiver_select_pop_dismiss").postValue(true)
    }
}

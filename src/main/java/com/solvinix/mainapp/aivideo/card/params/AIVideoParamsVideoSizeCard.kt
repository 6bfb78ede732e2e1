/*
 * Lists the video size options in a horizontal NestRecyclerView and records the chosen param_value
 * in VideoParamsState. Each setCardData call builds a fresh adapter and routes its taps to
 * VideoSizeItemListener. There is no try here, so exceptions reach the caller.
 */
package com.solvinix.mainapp.aivideo.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.card.BaseCard
import com.app.base.widget.recyclerview.NestRecyclerView
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsBaseData
import com.solvinix.mainapp.main.R

/**
 * @ClassName AIVideoParamsVideoSizeCard
 */
class AIVideoParamsVideoSizeCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.card_video_params_video_size, this)
    }

    private var adapter: AIVideoParamsVideoSizeCardAdapter? = null
    override fun setCardData(data: Any) {
        super.setCardData(data)
        if (data is AIVideoParamsModelParamsBaseData) {
            val list = data.items
            // A new adapter replaces any earlier one on every call, so the selection restarts from
            // the new data.
            adapter = AIVideoParamsVideoSizeCardAdapter(context)
            (getCachedView(R.id.rvVideParamsVideoSize) as NestRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            (getCachedView(R.id.rvVideParamsVideoSize) as NestRecyclerView).adapter = adapter
            adapter?.setItems4(list.toMutableList())
            // Taps go through VideoSizeItemListener to setSelectedParam, which posts a bus update.
            adapter?.setOnItemClickListener(VideoSizeItemListener())
            list.forEachIndexed { index, data ->
                if (data.default) {
                    adapter?.setSelectedPosition(index)
                    // Unlike the other cards, binding uses the setter that posts updates, so each
                    // default item posts its own update.
                    VideoParamsState.setSelectedParam(data.param_value)
                }
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!!.getOrPut(id, {findViewById(id)})
    }
}

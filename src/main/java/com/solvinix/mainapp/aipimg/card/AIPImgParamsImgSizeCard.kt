/*
 * Horizontal list of image size choices. Each bind builds a fresh adapter, fills it with the items
 * and picks the selected row. That row is the size already stored in AIPImgParamsState if this
 * list still offers it, otherwise the item flagged default. Taps go through ImgSizeSelectListener,
 * which writes the choice back to the shared state with notification, so a later rebind restores
 * it.
 */
package com.solvinix.mainapp.aipimg.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.utils.common.indexOfFirstMatch
import com.app.base.card.BaseCard
import com.app.base.widget.recyclerview.NestRecyclerView
import com.solvinix.mainapp.aipimg.data.AIPImgParamsModelParamsBaseData
import com.solvinix.mainapp.main.R

/**
 * 图片尺寸选择 card
 */
class AIPImgParamsImgSizeCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var adapter: AIPImgParamsImgSizeCardAdapter? = null

    init {
        inflate(context, R.layout.card_p_img_params_img_size, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)

        if (data is AIPImgParamsModelParamsBaseData) {
            val dataList = data.items
            // A new adapter is created on every bind, so an earlier selection survives only
            // through AIPImgParamsState.
            adapter = AIPImgParamsImgSizeCardAdapter(context)
            findViewById<NestRecyclerView>(R.id.rvPImgParamsImgSize).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            findViewById<NestRecyclerView>(R.id.rvPImgParamsImgSize).adapter = adapter
            adapter?.setItems3(dataList)
            adapter?.setOnItemClickListener(ImgSizeSelectListener())

            //尝试恢复上次数据
            if (AIPImgParamsState.imageSize.isNotEmpty()) {
                //如果选中了图片尺寸，直接更新状态
                val index =
                    dataList.indexOfFirstMatch { it.param_value == AIPImgParamsState.imageSize }
                // An index above -1 means the stored size is in this list; that row is selected
                // and scrolled into view, and the state is left unchanged.
                if (index > -1) {
                    adapter?.setSelectedPosition(index)
                    findViewById<NestRecyclerView>(R.id.rvPImgParamsImgSize).scrollToPosition(
                        index
                    )
                } else {
                    // The stored size is not offered here, so fall back to the default item and
                    // store it without posting an update event.
                    dataList.forEachIndexed { index, data ->
                        if (data.default) {
                            adapter?.setSelectedPosition(index)
                            AIPImgParamsState.setImageSize(data.param_value, false)
                        }
                    }
                }
            } else {
                // If several items are flagged default, the last one wins both the selection and
                // the stored value; if none is, nothing is selected.
                dataList.forEachIndexed { index, data ->
                    if (data.default) {
                        adapter?.setSelectedPosition(index)
                        AIPImgParamsState.setImageSize(data.param_value, false)
                    }
                }
            }

        }
    }

}

/*
 * Inflates card_params_new and, on bindData, hands the first four entries of an
 * AIDrawParamsNewData's MJ list to four child cards in fixed order: image size, aesthetics, model
 * and more. The flag from setDefaultVersionNiji reaches the model card only during bindData, so it
 * must be set before binding.
 */
package com.solvinix.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewData
import com.solvinix.mainapp.main.R
import java.util.HashMap

class AIDrawParamsNewCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    /**
     * Created on first lookup and filled by findCachedViewById, keyed by layout id.
     */
    private var viewCache: HashMap<Int, View>? = null
    private var defaultVersionNiji = false

    init {
        ViewGroup.inflate(context, R.layout.card_params_new, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        // Any exception here, such as an MJ list with fewer than four entries or a child of
        // another type, stops binding and shows a toast; cards set before the failure keep their
        // new data.
        try {
            if (data is AIDrawParamsNewData) {
                if (!data.MJ.isNullOrEmpty()) {
                    (findCachedViewById(R.id.cardImgSize) as AIDrawParamsImgSizeCard).bindData(data.MJ[0])
                    (findCachedViewById(R.id.cardAesthetics) as AIDrawParamsAestheticsCard).bindData(data.MJ[1])
                    (findCachedViewById(R.id.cardModel) as AIDrawParamsModelCard).apply {
                        setDefaultVersionNiji(defaultVersionNiji)
                        bindData(data.MJ[2])
                    }
                    (findCachedViewById(R.id.cardMore) as AIDrawParamsMoreCard).bindData(data.MJ[3])
                }
            }
        } catch (e: Exception) {
            ToastUtils2.show("参数数据异常")
        }
    }

    /**
     * Returns this so it can be chained before bindData.
     */
    fun setDefaultVersionNiji(isDefaultVersionNiji: Boolean): AIDrawParamsNewCard {
        this.defaultVersionNiji = isDefaultVersionNiji
        return this
    }

    // Looks up a child view once and caches the result (including misses) by id.
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        val cachedView = cache[id]
        return if (cachedView != null) {
            cachedView
        } else {
            val view = findViewById<View>(id)
            cache[id] = view
            view
        }
    }
}

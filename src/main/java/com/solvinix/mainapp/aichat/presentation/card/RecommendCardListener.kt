/*
 * Callbacks from the recommend card: a refresh request and the recommendation the user picked.
 */
package com.solvinix.mainapp.aichat.presentation.card

import com.solvinix.mainapp.aichat.data.AIChatRecommend

interface RecommendCardListener {

    fun onRefresh()

    /** 推荐项点击 */
    fun onRecommendPicked(recommend: AIChatRecommend)
}

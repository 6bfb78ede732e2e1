/*
 * An action with no arguments that opens the subscribe page at targetPage 1 with the
 * guide-subscribe source, the same bundle the tip callbacks build inline.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

/**
 * 订阅操作实现类
 * 处理跳转到订阅页面的逻辑
 */
class QueueFullSubscribeAction(
    private val fragment: NewHomeMusicFragment
) : Function0<Unit> {
    
    override fun invoke(): Unit {
            fragment.mainNavigator.openSubscribe(
                SubscribeBundleData(
                    targetPage = 1,
                    fromPosition = "引导订阅"
                )
            )
    }
}

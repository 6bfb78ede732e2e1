/*
 * Swallows any error and hands onResult a freshly built default AIMusicCfgData, never null or the
 * error.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import io.reactivex.functions.Consumer

//配置
class CfgErrorConsumer(private val onResult: (AIMusicCfgData?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        // 错误处理
        onResult(AIMusicCfgData())
    }
}

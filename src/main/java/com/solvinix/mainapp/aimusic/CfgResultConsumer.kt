package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

//配置
class CfgResultConsumer(private val onResult: (AIMusicCfgData?) -> Unit) : Consumer<Any> {
    /**
     * Throws ClassCastException for a value that is not an `Optional`, and the type argument goes
     * unchecked.
     */
    override fun accept(t: Any) {
        // 处理配置返回的数据
        val response = t as Optional<AIMusicCfgData>
        onResult(response.orElse(AIMusicCfgData()))
    }
}

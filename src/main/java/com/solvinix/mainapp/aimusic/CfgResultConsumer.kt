package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

//配置
class CfgResultConsumer(private val onResult: (AIMusicCfgData?) -> Unit) : Consumer<Any> {
    /**
     * Throws ClassCastException for a value that is not an `a`, and the type argument goes
     * unchecked.
     */
    override fun accept(t: Any) {
        // 处理配置返回的数据
        val response = t as a<AIMusicCfgData>
        onResult(response.f(AIMusicCfgData()))
    }
}

/*
 * Discards errors without acting on them and holds no state, so the shared instance can be reused;
 * a non-Throwable still throws ClassCastException.
 */
package com.solvinix.mainapp.aimusic

import io.reactivex.functions.Consumer

/**
 * 空的throwable错误统一处理
 */
class NoOpConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
    }
    
    companion object {
        /**
         * 默认实例
         */
        val instance = NoOpConsumer()
    }
}

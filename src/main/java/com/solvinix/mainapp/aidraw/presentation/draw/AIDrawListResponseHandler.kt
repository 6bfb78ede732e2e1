/*
 * Provides a response callback that accepts a SimpleResponse and does nothing with it.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse

/**
 * 忽略接口返回结果
 */
object AIDrawListResponseHandler : (SimpleResponse) -> Unit {

    override fun invoke(response: SimpleResponse) {
    }
}

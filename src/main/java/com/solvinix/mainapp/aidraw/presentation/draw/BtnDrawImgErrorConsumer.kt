/*
 * Turns an error into one DrawMessage for callback. The item is cast with as?, so anything other
 * than an ApiErrorException reaches AndroidUiUtils.ifNotNull as null. The block records the exception's code, message
 * and data. For code 2011 with non-empty data, the block parses the data with ParamsUtils and
 * reports pay_count, model_price and pay_texts, using 0 or an empty string for missing keys.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.text.TextUtils
import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.utils.ParamsUtils
import io.reactivex.functions.Consumer

internal class BtnDrawImgErrorConsumer<T>(private val callback: (DrawMessage) -> Unit): Consumer<T> {
    override fun accept(it: T) {
        // These fallbacks stay in place when the block does not run.
        var errorCode = -1
        var errorMsg = ""
        var errorData: String = ""
        AndroidUiUtils.ifNotNull(it as? ApiErrorException) { e ->
            errorCode = e.code
            errorMsg = e.message ?: ""
            errorData = e.data
            // 错误码 2011 时 data 中带有付费信息
            if (errorCode == 2011 && !TextUtils.isEmpty(e.data)) {
                val map = ParamsUtils.parseParams(e.data) as HashMap<String, String>
                val count = map["pay_count"]?.toInt() ?: 0
                val model_price = map["model_price"]?.toInt() ?: 0
                val pay_texts = map["pay_texts"] ?: ""
                callback(
                    DrawMessage(
                        errorCode = errorCode,
                        errorMsg = errorMsg,
                        pay_count = count,
                        model_price = model_price,
                        pay_texts = pay_texts
                    )
                )
            }
        }
        // This is skipped only when the block has already sent the 2011 payment message. For
        // example, code 2011 with empty data, or code 500, gets only its code and message here.
        if (errorCode != 2011 || errorData.isEmpty()) {
            callback(DrawMessage(errorCode = errorCode, errorMsg = errorMsg))
        }
    }
}

/*
 * Reports an error as one DrawMessage. An item that is not an ApiErrorException becomes null
 * through as? before it reaches AndroidUiUtils.ifNotNull. Inside the block, code 2011 with non-empty data is parsed by
 * ParamsUtils into pay_count, model_price and pay_texts. Missing keys give 0 or an empty string,
 * and that richer message is sent at once.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.text.TextUtils
import cn.gravity.android.AndroidUiUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.utils.ParamsUtils
import io.reactivex.functions.Consumer

internal class DrawImgErrorConsumer<T>(private val callback: (DrawMessage) -> Unit): Consumer<T> {
    override fun accept(it: T) {
        // These defaults of -1 and empty text remain if the block never runs.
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
        // This fires in every case except 2011 with data. For example, code 2011 with empty data,
        // or code 403, sends only the code and message.
        if (errorCode != 2011 || errorData.isEmpty()) {
            callback(DrawMessage(errorCode = errorCode, errorMsg = errorMsg))
        }
    }
}

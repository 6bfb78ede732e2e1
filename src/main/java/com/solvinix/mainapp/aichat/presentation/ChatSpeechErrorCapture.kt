/*
 * Records an ApiErrorException's code, message and data into caller-held refs. When the code is
 * 2011 and the data is non-empty, it also builds an AudioData of pay details and sends it through
 * the consumer's callback.
 */
package com.solvinix.mainapp.aichat.presentation

import android.text.TextUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aichat.data.AudioData
import com.solvinix.mainapp.utils.LingliRuleUtils
import kotlin.jvm.internal.Ref

internal class ChatSpeechErrorCapture(
    val any: ChatSpeechErrorConsumer,
    val errorCode: Ref.IntRef, val errorMsg: Ref.ObjectRef<String>, val errorData: Ref.ObjectRef<String>
): Function1<ApiErrorException, Unit>{
    override fun invoke(it: ApiErrorException) {
        errorCode.element = it.code
        errorMsg.element = it.message ?: ""
        errorData.element = it.data
        // Error 2011 with data: pass the pay fields parsed from the data on to the caller
        if (errorCode.element == 2011 && !TextUtils.isEmpty(it.data)) {
            // The parsed params are cast to HashMap<String, String>, and a missing key reads as
            // null.
            val errorDataMap = LingliRuleUtils.parseParams(it.data) as HashMap<String, String>
            val payCount = errorDataMap["pay_count"]
            var payCountX: Int
            // A present but non-numeric pay_count makes toInt throw NumberFormatException, while
            // an absent one gives 0.
            payCount?.let {
                payCountX = it.toInt()
            } ?: let {
                payCountX = 0
            }
            val modelPrice = errorDataMap["model_price"]
            var modelPriceX: Int
            modelPrice?.let {
                modelPriceX = it.toInt()
            } ?: let {
                modelPriceX = 0
            }
            val payTexts =  errorDataMap["pay_texts"]
            val payTextsX = payTexts ?: ""
            // Example: data that parses to pay_count 3 and pay_texts only gives pay_count 3,
            // model_price 0 and those texts.
            val data = AudioData(
                errorCode = errorCode.element,
                errorMsg = errorMsg.element,
                pay_count = payCountX,
                model_price = modelPriceX,
                pay_texts = payTextsX)
            any.callback.invoke(data)
        }
    }
}

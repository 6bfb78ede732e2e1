/*
 * Supports the customer-service chat screen by holding a fixed table of slash text codes to emoji,
 * building outgoing messages, and running load and send requests through the repository. Both
 * requests subscribe on the IO scheduler, deliver on the main thread and pass through autoDispose.
 * Results always reach the caller through a callback, because failures are turned into default
 * responses instead of being raised.
 */
package com.solvinix.mainapp.setting.customerservice

import androidx.collection.ArrayMap
import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.solvinix.mainapp.setting.customerservice.data.CSChatLoadMsgPostRequest
import com.solvinix.mainapp.setting.customerservice.data.CSChatSendMsgPostRequest
import com.solvinix.mainapp.setting.customerservice.data.CSMessage
import com.solvinix.mainapp.setting.customerservice.data.CSMessageData
import com.solvinix.mainapp.setting.customerservice.data.CustomerServiceRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomerServiceViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: CustomerServiceRepository
) : RxViewModel() {

    /**
     * Each key is a slash-prefixed text code and each value is an emoji written as a UTF-16
     * surrogate pair. The table is filled once in init.
     */
    val emojiTransMap = ArrayMap<String, String>()

    init {
        emojiTransMap.put("/可爱", "\uD83D\uDE0A")
        emojiTransMap.put("/微笑", "\uD83D\uDE01")
        emojiTransMap.put("/再见", "\uD83D\uDE4B")
        emojiTransMap.put("/委屈", "\uD83D\uDE16")
        emojiTransMap.put("/快哭了", "\uD83D\uDE2D")
        emojiTransMap.put("/亲亲", "\uD83D\uDE1A")
        emojiTransMap.put("/可怜", "\uD83D\uDE1E")
        emojiTransMap.put("/玫瑰", "\uD83C\uDF39")
        emojiTransMap.put("/示爱", "\uD83D\uDE18")
        emojiTransMap.put("/蛋糕", "\uD83C\uDF82")
        emojiTransMap.put("/月亮", "\uD83C\uDF03")
        emojiTransMap.put("/强", "\uD83D\uDC4D")
        emojiTransMap.put("/太阳", "\uD83C\uDF1E")
        emojiTransMap.put("/拥抱", "\uD83E\uDD17")
        emojiTransMap.put("/握手", "\uD83E\uDD1D")
        emojiTransMap.put("/OK", "\uD83D\uDC4C")
    }

    /**
     * This is a plain substring test anywhere in the text. For example, txt "hi /OK" with key
     * "/OK" gives true. Null or empty text gives false.
     */
    fun containsEmoji(msg: CSMessage?, key: String): Boolean {
        if (msg == null || msg.txt.isEmpty()) return false
        return msg.txt.contains(key)
    }

    /**
     * The message is always marked as the user's own (u = 2), so the adapter draws it with the
     * send layout.
     */
    fun createMessage(msgTxt: String, type: Int): CSMessage {
        return CSMessage(type, msgTxt, u = 2)
    }

    /**
     * latest_msg_ct is sent only when comparsion is positive, and the page size is fixed at 50.
     * For example, comparsion 1 with latest_msg_ct 1700 sends 1700, while comparsion 0 sends 0.
     */
    fun loadMsg(comparsion: Int, latest_msg_ct: Long, cursor: String, onResponse: (CSMessageData) -> Unit) {
        val request = CSChatLoadMsgPostRequest(
            comparsion,
            cursor,
            if (comparsion > 0) {
                latest_msg_ct
            } else {
                0
            },
            50
        )
        repository.loadMsg(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                // An empty result falls back to a default CSMessageData.
                onResponse(it.orElse(CSMessageData()))
            }, {
                // Errors also become an empty CSMessageData, so the caller cannot tell a failure
                // from a page with no messages.
                onResponse(CSMessageData())
            })

    }

    fun sendMsg(content: String, onResponse: (SimpleResponse) -> Unit) {
        // Content is always sent with the type "text".
        val request = CSChatSendMsgPostRequest(content, "text")
        repository.sendMsg(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(SimpleResponse()))
            }, {
                // An error gives SimpleResponse(false), while an empty success gives the default
                // SimpleResponse().
                onResponse(SimpleResponse(false))
            })

    }


}

package com.solvinix.mainapp.aidraw.presentation.draw

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Reports a failed request, with the code and message of an [ApiErrorException] if there is one.
 */
internal class ApiErrorFavoriteDrawHandler<T>(
    private val callback: (SimpleResponse) -> Unit,
) : Consumer<T> {
    /**
     * A non-Throwable error fails this cast. Callback gets -1 and an empty message unless the
     * action writes into the holders before AndroidUiUtils.ifNotNull returns.
     */
    override fun accept(error: T) {
        val throwable = error as Throwable
        val errorCode = Ref.IntRef().also { it.element = -1 }
        val errorMsg = Ref.ObjectRef<String>().also { it.element = "" }
        AndroidUiUtils.ifNotNull(throwable as? ApiErrorException, UpdatePublicErrorAction(errorCode, errorMsg))
        callback(SimpleResponse(false, errorCode.element, errorMsg.element))
    }
}

/*
 * Exposes the assistant repository calls to the UI as callback-style methods. Each one subscribes
 * on the IO scheduler, observes on the main thread and passes its result to a caller-supplied
 * lambda. Add and delete send failures to Util.showError. Listing instead reports failures through
 * the same callback, as a CardDataList that carries the error message, so list callers must check
 * msg rather than expect a separate error path.
 */
package com.solvinix.mainapp.home.presentation.assistant.data

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.data.app.AppDataSource
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.CardDataList
import com.solvinix.mainapp.home.util.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AssistantViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AssistantRepository,
    ) : RxViewModel() {

    /**
     * An empty Optional reaches resp as a default CardData, so resp runs on every successful
     * response.
     */
    fun addAssistant(title: String,
                     desc: String,
                     assistant: String,
                     resp: (CardData) -> Unit
                     ) {
        // request on a background scheduler, results delivered on the main thread
        autoDispose(repository.addAssistant(title,desc,assistant).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()))
            .subscribe({ objectApiResult ->
                resp(objectApiResult.orElse(CardData()))
            }) { throwable ->
                Util.showError(Resource.error(throwable))
            }
    }

    /**
     * resp is called once the request succeeds; the response body is not passed on.
     */
    fun deleteAssistant(ty: Int, resp: () -> Unit) {
        autoDispose(repository.deleteAssistant(ty).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()))
            .subscribe({ objectApiResult ->
                resp()
            }) { throwable ->
                Util.showError(Resource.error(throwable))
            }
    }

    fun listAssistantByTag(
        cursor: String,
        limit: Int = 50,
        tag: String,
        onResp: (CardDataList) -> Unit
    ) {
        // card_vers is sent as a one-element list holding 1, and limit defaults to 50 items per
        // page.
        mapOf(
            "cursor" to cursor,
            "limit" to limit,
            "tag" to tag,
            "card_vers" to mutableListOf(1)
        ).run {
            autoDispose(repository.listAssistantByTag(this).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()))
                .subscribe({ objectApiResult ->
                    onResp(objectApiResult.orElse(CardDataList()))
                }) { throwable ->
                    onResp(CardDataList(
                        msg = throwable.message ?: "error"
                    ))
                }
        }
    }
}

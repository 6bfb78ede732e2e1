/*
 * Issues the inspiration screen's requests: each method builds a string-keyed parameter map, calls
 * the matching InspirationRepository method and subscribes a response Consumer and an error
 * Consumer from this package. List and detail requests give both Consumers the caller's onResp, so
 * a failure arrives there too, as a data object whose error field holds the message; click
 * requests take no callback.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.app.AppDataSource
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatDetailData
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatListData
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDetailData
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawListData
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationRepository
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InspirationViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: InspirationRepository,
) : RxViewModel() {
    /**
     * Sends an empty parameter map, so the tag list request carries no paging or filter values.
     */
    fun listInspirationAllTag(onResp: (InspirationTabData) -> Unit) {
        // requests run on a background scheduler and deliver their result on the main thread
        autoDispose(repository.listInspirationAllTag(emptyMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(TabResponseHandler(onResp), TabErrorHandler(onResp))
    }

    /**
     * Because filter and searchContent follow pageSize and have no defaults, callers must pass
     * them by name to keep the default page size of 30.
     */
    fun listInspirationChatByTag(
        pageNo: Int,
        pageSize: Int = 30,
        filter: String,
        searchContent: String,
        onResp: (InspirationChatListData) -> Unit
    ) {
        // With pageNo 2 and the default size the map holds page_no=2 and page_size=30, plus filter
        // and keyword, where keyword is taken from searchContent.
        val map = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
            "filter" to filter,
            "keyword" to searchContent
        )

        autoDispose(repository.listInspirationChatByTag(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(ChatListResponseHandler(onResp), ChatListErrorHandler(onResp))
    }

    /**
     * The result and any error go to shared handlers that discard them; since an error Consumer is
     * supplied, failures do not reach RxJavaPlugins' global error handler.
     */
    fun listInspirationChatClick(chatId: Int) {
        val map = mapOf("id" to chatId)

        autoDispose(repository.listInspirationChatClick(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(ChatClickSuccessHandler.instance, ChatClickErrorHandler.instance)
    }

    /**
     * The chat id is a String sent as session_id, unlike the numeric id used by the click request.
     */
    fun listInspirationChatInfo(chatId: String, onResp: (InspirationChatDetailData) -> Unit) {
        val map = mapOf("session_id" to chatId)

        autoDispose(repository.listInspirationChatInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(ChatDetailResponseHandler(onResp), ChatDetailErrorHandler(onResp))
    }


    /**
     * Builds the same four keys as the chat list request, but calls the draw repository method and
     * uses the draw list handlers.
     */
    fun listInspirationDrawByTag(
        pageNo: Int,
        pageSize: Int = 30,
        filter: String,
        searchContent: String,
        onResp: (InspirationDrawListData) -> Unit
    ) {
        val map = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
            "filter" to filter,
            "keyword" to searchContent
        )

        autoDispose(repository.listInspirationDrawByTag(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(DrawListResponseHandler(onResp), DrawListErrorHandler(onResp))
    }

    /**
     * Like listInspirationChatClick, the outcome is discarded by shared handler instances.
     */
    fun listInspirationDrawClick(drawId: Int) {
        val map = mapOf("id" to drawId)

        autoDispose(repository.listInspirationDrawClick(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(DrawClickSuccessHandler.instance, DrawClickErrorHandler.instance)
    }

    /**
     * isMJ picks both the repository call and the handler mode: true uses listInspirationDrawInfo
     * with mode 0, and the default false uses listInspirationPDrawInfo with mode 1; both modes
     * reach onResp the same way.
     */
    fun listInspirationDrawInfo(drawId: Int, isMJ: Boolean = false, onResp: (InspirationDetailData) -> Unit) {
        val map = mapOf("id" to drawId)
        if (isMJ) {
            autoDispose(repository.listInspirationDrawInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(DetailResponseHandler(0, onResp), DetailErrorHandler(0, onResp))
        } else {
            autoDispose(repository.listInspirationPDrawInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(DetailResponseHandler(1, onResp), DetailErrorHandler(1, onResp))
        }
    }

    /*------------------------------------P-------------------------------------*/

    fun listInspirationPDraw(
        pageNo: Int,
        pageSize: Int = 30,
        filter: String,
        searchContent: String,
        onResp: (InspirationDrawListData) -> Unit
    ) {
        // Same keys and defaults as the other list requests; the result goes through the P draw
        // list handlers.
        val map = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
            "filter" to filter,
            "keyword" to searchContent
        )

        autoDispose(repository.listInspirationPDraw(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(PDrawListResponseHandler(onResp), PDrawListErrorHandler(onResp))
    }


    /**
     * Hits the same repository call as listInspirationDrawInfo with isMJ false, but subscribes the
     * P detail handlers instead of the mode 1 ones.
     */
    fun listInspirationPDrawInfo(drawId: Int, onResp: (InspirationDetailData) -> Unit) {
        val map = mapOf("id" to drawId)

        autoDispose(repository.listInspirationPDrawInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(PDrawDetailResponseHandler(onResp), PDrawDetailErrorHandler(onResp))
    }

}

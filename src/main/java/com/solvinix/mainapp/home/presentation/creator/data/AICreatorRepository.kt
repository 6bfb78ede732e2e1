/*
 * Wraps AICreatorAPi for the creator screens. It builds request bodies and turns each HttpResult
 * stream into an ApiResponse stream through optionalExtractor. Hilt supplies the API and keeps one
 * repository per activity scope, so screens in the same activity share it.
 */
package com.solvinix.mainapp.home.presentation.creator.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.model.CardDataList
import data.base.api.net.rx.optional.ApiResponse
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class AICreatorRepository @Inject constructor(
    private val aiCreatorApi: AICreatorAPi
) {

    fun getCreationByKey(key: String): Flowable<ApiResponse<ArticleConfigData>> {
        return aiCreatorApi.getCreationByKey(mapOf("key" to key)).optionalExtractor()
    }

    /**
     * Pages through creation cards 50 at a time. The cursor comes from the caller, and card_vers
     * is always the one-element list [1].
     */
    fun listCreation(tag: String, cursor: String): Flowable<ApiResponse<CardDataList>> {
        return aiCreatorApi.listCreation(
            mapOf(
                "tag" to tag,
                "limit" to 50,
                "cursor" to cursor,
                "card_vers" to ArrayList<Int>().apply { add(1) })
        ).optionalExtractor()
    }

    fun aiDrawImage(request: AIDrawImageRequest): Flowable<ApiResponse<AIDrawImageData>> {
        return aiCreatorApi.aiDrawImage(request).optionalExtractor()
    }

    /**
     * The Qs value is sent verbatim alongside prompt_id on every call; only the id varies.
     */
    fun listAIDrawingImage(id: String): Flowable<ApiResponse<AIDrawImageData>> {
        return aiCreatorApi.listDrawingImg(
            mapOf(
                "prompt_id" to id,
                "Qs" to "imageMogr2/auto-orient/0/thumbnail/360x/format/jpg"
            )
        ).optionalExtractor()
    }

    fun listArticle(request: AIRecordListRequest): Flowable<ApiResponse<ArticleListData>> {
        return aiCreatorApi.listArticle(request).optionalExtractor()
    }

    fun loadAIDrawList(request: AIRecordListRequest): Flowable<ApiResponse<AIDrawImageListData>> {
        return aiCreatorApi.loadAIDrawList(request).optionalExtractor()
    }

    /**
     * Both delete methods wrap the raw id list in their request type unchanged, so an empty list
     * is still sent as-is.
     */
    fun delDrawResources(ids: List<String>): Flowable<ApiResponse<Any>> {
        return aiCreatorApi.delDrawResources(DelAIDrawRequest(ids)).optionalExtractor()
    }

    fun deleteArticle(ids: List<String>): Flowable<ApiResponse<Any>> {
        return aiCreatorApi.deleteArticle(DelArticleRequest(ids)).optionalExtractor()
    }

}

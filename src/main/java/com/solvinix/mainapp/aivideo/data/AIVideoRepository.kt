/*
 * Forwards each AI video request to the injected AIVideoApi and converts the response stream with
 * optionalExtractor into a Flowable of Optional results. Most methods pass the caller's parameter
 * map through unchanged. speedVideo, loadPromptTip and checkPlan build a one-entry map themselves,
 * so callers supply at most a single value. The class holds no state besides the API, and one
 * instance is shared within an activity scope.
 */
package com.solvinix.mainapp.aivideo.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.model.CheckPlanData
import common.base.data.util.lang.optional.Optional
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class AIVideoRepository @Inject constructor(private val videoApi: AIVideoApi) {
    /**
     * Yields the created video as an AIVideoItemData, the same type that extendVideo returns.
     */
    fun createVideo(params: Map<String, Any>): Flowable<Optional<AIVideoItemData>> = videoApi
        .createVideo(params)
        .optionalExtractor()

    fun listVideo(params: Map<String, Any>): Flowable<Optional<AIVideoListData>> =
        videoApi.listAIVideo(params).optionalExtractor()

    fun loadDiscoverList(params: Map<String, Any>): Flowable<Optional<AIVideoNorListData>> =
        videoApi.loadDiscoverList(params).optionalExtractor()

    fun updatePublic(params: Map<String, Any>): Flowable<Optional<SimpleResponse>> =
        videoApi.updatePublic(params).optionalExtractor()

    fun delVideo(params: Map<String, Any>): Flowable<Optional<SimpleResponse>> =
        videoApi.delVideo(params).optionalExtractor()

    /**
     * Wraps the id in a map under the key video_id, so callers never build the request map.
     */
    fun speedVideo(videoId: String): Flowable<Optional<SimpleResponse>> =
        videoApi.videoSpeed(mapOf("video_id" to videoId)).optionalExtractor()

    fun extendVideo(params: Map<String, Any>): Flowable<Optional<AIVideoItemData>> =
        videoApi.extendVideo(params).optionalExtractor()

    fun loadVideoCreativityList(params: Map<String, Any>): Flowable<Optional<AIVideoCreativityData>> =
        videoApi.loadVideoCreativityList(params).optionalExtractor()

    /**
     * Sends a fixed count of 30 and takes no caller input.
     */
    fun loadPromptTip(): Flowable<Optional<AIVideoTipData>> =
        videoApi.loadPromptTip(mapOf("count" to 30)).optionalExtractor()

    /**
     * Sends the model type under the key model_type.
     */
    fun checkPlan(modelType: String): Flowable<Optional<CheckPlanData>> =
        videoApi.checkPlan(mapOf("model_type" to modelType)).optionalExtractor()

    fun loadModelAllCamera(params: Map<String, Any>): Flowable<Optional<AIVideoCameraData>> =
        videoApi.loadModelAllCamera(params).optionalExtractor()

    fun loadModelAllParams(params: Map<String, Any>): Flowable<Optional<AIVideoParamsData>> =
        videoApi.loadModelAllParams(params).optionalExtractor()
}

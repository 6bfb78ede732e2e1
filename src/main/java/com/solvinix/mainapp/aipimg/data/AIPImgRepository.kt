/*
 * Wraps AIPImgApi: each method makes exactly one API call and passes the resulting stream through
 * optionalExtractor, so callers receive a Flowable of Optional results. No state is kept besides
 * the injected API, and the methods neither depend on each other nor need any call order. Delete,
 * rename and pin reuse request types from the aidraw package.
 */
package com.solvinix.mainapp.aipimg.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.aidraw.data.AIDrawDelPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawModifyNamePostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawStickPostRequest

import common.base.data.util.lang.optional.Optional

import dagger.hilt.android.scopes.ActivityScoped

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Activity-scoped under Hilt, so one instance exists per activity and is shared by everything
 * injected there.
 */
@ActivityScoped
class AIPImgRepository @Inject constructor(private val pImgApi: AIPImgApi) {

    //获取绘画界面的所有参数
    fun loadModelAllParams(params: Map<String,Any>): Flowable<Optional<AIPImgParamsData>> =
        pImgApi.loadModelAllParams(params).optionalExtractor()

    //画图
    fun pImgCreate(request: AIPImgCreateReqData): Flowable<Optional<AIPImgCreateData>> =
        pImgApi.pImgCreate(request).optionalExtractor()

    //获取画图返回（主页，收藏，分享，作品）的数据
    fun pImgHomeTags(): Flowable<Optional<AIPImgTagsData>> =
        pImgApi.pImgHomeTags(mapOf()).optionalExtractor()

    //获取画图返回（主页，收藏，分享，作品）的数据
    fun pImgHomeData(params: Map<String,Any>): Flowable<Optional<AIPImgHomeData>> =
        pImgApi.pImgHomeData(params).optionalExtractor()

    //获取作画任务历史记录列表
    fun pImgHistoryData(params: Map<String,Any>): Flowable<Optional<AIPImgHistoryData>> =
        pImgApi.pImgHistoryData(params).optionalExtractor()

    //删除作画任务历史记录列表
    fun drawDel(request : AIDrawDelPostRequest): Flowable<Optional<SimpleResponse>> =
        pImgApi.delDraw(request).optionalExtractor()

    //修改作画任务
    fun drawModifyName(request : AIDrawModifyNamePostRequest): Flowable<Optional<SimpleResponse>> =
        pImgApi.modifyName(request).optionalExtractor()

    //置顶作画任务
    fun drawStick(request : AIDrawStickPostRequest): Flowable<Optional<SimpleResponse>> =
        pImgApi.stickDraw(request).optionalExtractor()

    /**
     * Builds a one-entry map keyed "message_id" from the given id without checking it, so an empty
     * id is sent as is; pImgHomeTags similarly sends an empty map.
     */
    fun pImgSpeed(messageId : String): Flowable<Optional<SimpleResponse>> =
        pImgApi.pImgSpeed(mapOf(
            "message_id" to messageId
        )).optionalExtractor()
}

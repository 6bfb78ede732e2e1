/*
 * Hands each AIDrawApi call to the drawing screens and passes every result through
 * optionalExtractor before returning it. A few methods choose between endpoints from request
 * fields, and others build small map bodies from plain arguments. The only state is the injected
 * API, so calls may come in any order.
 */
package com.solvinix.mainapp.aidraw.data

import com.aliyun.upload.OSSUploadData
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.model.EmptyRequest
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Hilt keeps one instance per activity component, shared by everything injected there.
 */
@ActivityScoped
class AIDrawRepository @Inject constructor(
    private val drawApi: AIDrawApi,
) {

    /**
     * An empty example_type selects loadMsg, and any non-empty value, such as "x", goes to
     * loadExampleMsg instead.
     */
    fun loadDrawMsg(request: AIDrawLoadMsgPostRequest) =
        when (request.example_type.isNotEmpty()) {
            true -> drawApi.loadExampleMsg(request)
            else -> drawApi.loadMsg(request)
        }.optionalExtractor()

    fun btnDrawMsg(request: AIBtnDrawImgPostRequest) =
        drawApi.btnDrawImg(request)
            .optionalExtractor()

    // 绘图
    fun drawImg(request: AIDrawImgPostRequest) =
        when (request.draw_type) {
            "ImgToText" ->
                drawApi.drawImgOfImgToText(request)

            "BlendImg" ->
                drawApi.drawImgOfBlendImg(request)

            else -> {
                // Any draw_type other than exactly ImgToText or BlendImg falls through to this
                // general endpoint, including an empty one. Matching is case-sensitive.
                drawApi.drawImg(request)
            }
        }.optionalExtractor()

    /**
     * The type argument is sent as the only map entry, under the key type.
     */
    fun getOSSInfo(type: String) =
        drawApi.getAliOSSInfo(mapOf("type" to type))
            .optionalExtractor()

    fun loadHistoryDraw(request: AIDrawHistoryPostRequest) =
        drawApi.loadHistory(request)
            .optionalExtractor()

    /**
     * The limit of 100 is fixed here, so callers cannot change it.
     */
    fun loadPromptTip() =
        drawApi.loadPromptTip(mapOf("limit" to 100))
            .optionalExtractor()

    fun loadDrawPrompt() =
        drawApi.loadDrawAllPrompts(EmptyRequest())
            .optionalExtractor()

    fun loadDrawAllParamsNew() =
        drawApi.loadDrawAllParamsNew(EmptyRequest())
            .optionalExtractor()

    fun loadWorksDraw(request: AIDrawWorksPostRequest) =
        drawApi.loadWorks(request)
            .optionalExtractor()

    fun drawDel(request: AIDrawDelPostRequest) =
        drawApi.delDraw(request)
            .optionalExtractor()

    fun drawModifyName(request: AIDrawModifyNamePostRequest) =
        drawApi.modifyName(request)
            .optionalExtractor()

    fun favoriteDraw(request: AIDrawFavoritePostRequest) =
        drawApi.favoriteDraw(request)
            .optionalExtractor()

    fun drawStick(request: AIDrawStickPostRequest) =
        drawApi.stickDraw(request)
            .optionalExtractor()

    /**
     * The map is forwarded unchanged, so callers choose its keys.
     */
    fun updatePublic(params: Map<String, Any>) =
        drawApi.updatePublic(params)
            .optionalExtractor()

    /**
     * The id is sent under the key message_id.
     */
    fun drawSpeed(messageId: String) =
        drawApi.drawSpeed(mapOf("message_id" to messageId))
            .optionalExtractor()

    fun getImgInfo(request: AIDrawGetImgInfoPostRequest) =
        drawApi.getImgInfo(request)
            .optionalExtractor()

    fun delDrawImg(request: AIDrawImgDelPostRequest) =
        drawApi.delDrawImg(request)
            .optionalExtractor()
}

/*
 * Backs the AI image screens by running each AIPImgRepository call on the RxJava IO scheduler and
 * delivering results on the Android main thread. Each method with a callback builds its request or
 * parameter map and subscribes with a new success and error handler pair bound to onResponse. Both
 * handlers in every pair call onResponse, using a fallback object when the result is empty or the
 * call failed. loadModelAllParams has no callback and uses shared handler singletons that store
 * the result instead. initTaskConfig separately turns the cached common config into the styled
 * task-limit text.
 */
package com.solvinix.mainapp.aipimg

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.hilt.lifecycle.ViewModelInject

import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.solvinix.mainapp.aidraw.data.AIDrawDelPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawModifyNamePostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawStickPostRequest
import com.solvinix.mainapp.aipimg.data.AIPImgCreateData
import com.solvinix.mainapp.aipimg.data.AIPImgCreateReqData
import com.solvinix.mainapp.aipimg.data.AIPImgHistoryData
import com.solvinix.mainapp.aipimg.data.AIPImgHomeData
import com.solvinix.mainapp.aipimg.data.AIPImgRepository
import com.solvinix.mainapp.aipimg.data.AIPImgTagsData
import com.solvinix.mainapp.data.model.ConfigData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AIPImgViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIPImgRepository
) : RxViewModel() {
    var typeBottomView: Int = 0
    /**
     * Starts empty and is replaced only by initTaskConfig when a cached config exists, so reading
     * it earlier or without a config gives empty text.
     */
    var taskLimitContent: SpannableStringBuilder = SpannableStringBuilder()

    fun initTaskConfig() {
        // Reads the entity cached under "common_config", with ConfigDataTypeToken supplying the
        // generic type; a missing entry gives null and the let block is skipped.
        val configData = AppContext.appDataSource().stableStorage()
            .getEntity("common_config", ConfigDataTypeToken().type) as ConfigData?
        configData?.let {
            val draw = it.taskConfig.draw
            val builder = SpannableStringBuilder().apply {
                append("当前只能有")
                // The limit is made into its own piece so the spans below cover exactly its
                // characters; for a limit of 3 the piece is "3" and both spans run from 0 to 1.
                val limitStr = "${draw.limit}"
                append(limitStr.run {
                    SpannableString(this).apply {
                        // Both spans are set on the separate piece before it is appended, so the
                        // colour and bold touch only the number, not the fixed text around it.
                        val fColor = ForegroundColorSpan(Color.parseColor("#23B08D"))
                        setSpan(fColor, 0, limitStr.length, 0)
                        val bSpan = StyleSpan(Typeface.BOLD)
                        setSpan(bSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                })
                append("个进行中的任务")
            }
            // Assigned only inside let, so when no config is cached the previous value stays.
            taskLimitContent = builder
        }
    }

    /**
     * Sends an empty parameter map, and the shared handlers store the result in parameter storage
     * rather than returning anything to the caller.
     */
    fun loadModelAllParams() {
        val params = mapOf<String, Any>()
        repository.loadModelAllParams(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                ModelParamsSaveHandler.instance,
                ModelParamsErrorHandler.instance
            )
    }

    fun pImgHomeData(
        cateKey: String,
        pageNo: Int,
        pageSize: Int = 15,
        onResponse: (AIPImgHomeData) -> Unit
    ) {
        // Paging values pass through as given; the default page size is 15 here, against 30 in
        // loadHistory.
        val params = mapOf(
            "page_no" to pageNo, "page_size" to pageSize, "cate_key" to (cateKey)
        )
        repository.pImgHomeData(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                PImgHomeDataSuccessHandler(onResponse), PImgHomeDataErrorHandler(onResponse)
            )
    }

    fun pImgHomeTagData(onResponse: (AIPImgTagsData) -> Unit) {
        // A failure still reaches onResponse, with the error text placed in the result's error
        // field.
        repository.pImgHomeTags()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                PImgHomeTagsSuccessHandler(onResponse),
                PImgHomeTagsErrorHandler(onResponse)
            )
    }

    /**
     * 查询生图历史
     */
    fun loadHistory(
        keyword: String, pageNo: Int, pageSize: Int = 30, onResponse: (AIPImgHistoryData) -> Unit
    ) {
        val params = mapOf("page_no" to pageNo, "page_size" to pageSize, "keyword" to keyword)
        // Success and failure both reach onResponse; a failure delivers a default-constructed
        // AIPImgHistoryData.
        repository.pImgHistoryData(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                HistorySuccessHandler(onResponse), HistoryErrorHandler(onResponse)
            )
    }

    /**
     * 删除作图历史
     */
    fun drawDel(sessionId: String, onResponse: (SimpleResponse) -> Unit) {
        // drawDel, drawStick and modifyDrawName share one shape: a request object, then
        // SimpleResponse(false) on any error.
        val params = AIDrawDelPostRequest(sessionId)
        repository.drawDel(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                DrawDelSuccessHandler(onResponse), DrawDelErrorHandler(onResponse)
            )
    }

    /**
     * 作图收藏与取消
     */
    fun drawStick(sessionId: String, stick: Boolean, onResponse: (SimpleResponse) -> Unit) {
        val params = AIDrawStickPostRequest(sessionId, stick)
        repository.drawStick(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                DrawStickSuccessHandler(onResponse),
                DrawStickErrorHandler(onResponse)
            )
    }

    /**
     * 更新绘画名
     */
    fun modifyDrawName(
        sessionId: String,
        title: String,
        onResponse: (SimpleResponse) -> Unit
    ) {
        val params = AIDrawModifyNamePostRequest(sessionId, title)
        repository.drawModifyName(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                ModifyDrawNameSuccessHandler(
                    onResponse
                ), ModifyDrawNameErrorHandler(onResponse)
            )
    }

    fun pImgSpeed(messageId: String, onResponse: (SimpleResponse) -> Unit) {
        // Unlike the other SimpleResponse calls, a failure here carries the server code and
        // message when there is one.
        repository.pImgSpeed(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                PImgSpeedSuccessHandler(onResponse), PImgSpeedErrorHandler(onResponse)
            )
    }

    fun pImgCreate(request: AIPImgCreateReqData, onResponse: (AIPImgCreateData) -> Unit) {
        // A failure sends exactly one callback, with the error code, or -1 when the error is not
        // an ApiErrorException.
        repository.pImgCreate(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                PImgCreateSuccessHandler(onResponse), PImgCreateErrorHandler(onResponse)
            )
    }
}

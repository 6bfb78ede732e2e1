/*
 * Declares Retrofit POST endpoints for the learning section, and each one returns an RxJava
 * Flowable of HttpResult wrapping one response model. The home, banner and my-course calls send an
 * EmptyRequest body. The others take an untyped Map<String, Any> as the request body, so its keys
 * and value types are not checked at compile time. Some endpoints share a response type:
 * study/list/group and study/list/mine both yield LearningListNewData, and study/course/info
 * returns a single ClassItemNewData. The paths are relative, so they resolve against the base URL
 * of the Retrofit instance that creates this interface.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import com.app.base.data.api.HttpResult
import com.solvinix.mainapp.data.model.EmptyRequest
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * JvmSuppressWildcards stops Kotlin from exposing Map<String, Any> to Java as Map<String, ?
 * extends Object>, which Retrofit rejects as a wildcard parameter type.
 */
@JvmSuppressWildcards
interface LearningApi {
    // 首页
    @POST("study/home")
    fun learningHome(
        @Body request: EmptyRequest,
    ): Flowable<HttpResult<LearningHomeData>>

    //课程列表
    @POST("study/courses")
    fun listLearningClass(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<LearningListData>>

    //分类标签
    @POST("study/knowloedge/category")
    fun skillTags(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<SkillTagsData>>

    //技能库列表
    @POST("study/knowloedge/page")
    fun skillList(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<SkillListData>>


    //Ai实战列表
    @POST("study/coures/page")
    fun listAIClassList(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<LearningClassListData>>

    //AI案例分析列表
    @POST("study/student/cases/page")
    fun listAIStudentList(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<AIStudentListData>>

    //最新资讯
    @POST("news/page")
    fun listAINewsList(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<AINewsData>>

    //首页2
    @POST("study/list/group")
    fun learningClassList(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<LearningListNewData>>

    //首页
    @POST("study/banners")
    fun listLearningEntryList(
        @Body request: EmptyRequest,
    ): Flowable<HttpResult<LearningEntryListData>>

    //我的课程
    @POST("study/list/mine")
    fun learningMyClassList(
        @Body request: EmptyRequest,
    ): Flowable<HttpResult<LearningListNewData>>

    //课程详情
    @POST("study/course/info")
    fun learningClassInfo(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<ClassItemNewData>>

    //添加企业微信
    @POST("study/qywx/query/show")
    fun learningAddCompanyWx(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<AddCompanyWxData>>

}

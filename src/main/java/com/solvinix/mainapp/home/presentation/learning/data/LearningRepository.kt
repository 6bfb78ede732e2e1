/*
 * Forwards each learning request to LearningApi and passes the API result through
 * optionalExtractor before returning it. Methods that take a parameter map pass it on unchanged.
 * The ones without parameters send a new EmptyRequest instead. Apart from the API reference,
 * nothing is kept between calls, so the methods can be called in any order.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.model.EmptyRequest
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Hilt scopes this to the activity, so code inside one activity shares a single repository
 * instance.
 */
@ActivityScoped
class LearningRepository @Inject constructor(
    private val inspirationApi: LearningApi,
) {
    /**
     * Return types are inferred from LearningApi, so changing an API signature changes these
     * without any edit here.
     */
    fun learningClassInfo(params: Map<String, Any>) =
            inspirationApi.learningClassInfo(params).optionalExtractor()

    fun learningClassList(params: Map<String, Any>) =
            inspirationApi.learningClassList(params).optionalExtractor()

    fun learningMyClassList() =
        inspirationApi.learningMyClassList(EmptyRequest()).optionalExtractor()
    fun learningAddCompanyWx(params: Map<String, Any>) =
        inspirationApi.learningAddCompanyWx(params).optionalExtractor()

    fun listLearningClass(params: Map<String, Any>) =
        inspirationApi.listLearningClass(params).optionalExtractor()

    fun listLearningEntryList() =
        inspirationApi.listLearningEntryList(EmptyRequest()).optionalExtractor()
    fun skillList(params: Map<String, Any>) =
        inspirationApi.skillList(params).optionalExtractor()
    fun skillTags(params: Map<String, Any>) =
        inspirationApi.skillTags(params).optionalExtractor()
    fun listAIClassList(params: Map<String, Any>) =
        inspirationApi.listAIClassList(params).optionalExtractor()
    fun learningHome() =
        inspirationApi.learningHome(EmptyRequest()).optionalExtractor()

    fun listAINewsList(params: Map<String, Any>) =
        inspirationApi.listAINewsList(params).optionalExtractor()
    fun listAIStudentList(params: Map<String, Any>) =
        inspirationApi.listAIStudentList(params).optionalExtractor()
}

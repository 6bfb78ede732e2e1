/*
 * Builds request bodies for the assistant endpoints and turns each HttpResult stream into a
 * Flowable of Optional through optionalExtractor, so callers get the payload or an empty Optional.
 * Hilt scopes it to the activity, and it holds no state beyond the API.
 */
package com.solvinix.mainapp.home.presentation.assistant.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.CardDataList
import common.base.data.util.lang.optional.Optional
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class AssistantRepository @Inject constructor(
    private val assistantApi: AssistantApi
) {

    fun addAssistant(
        title: String,
        desc: String,
        assistant: String
    ): Flowable<Optional<CardData>> {
        // The three strings become the JSON body keys title, desc and assistant.
        return mapOf<String, Any>(
            "title" to title,
            "desc" to desc,
            "assistant" to assistant
        ).run {
            assistantApi.addAssistant(this).optionalExtractor()
        }
    }

    fun deleteAssistant(ty: Int): Flowable<Optional<Any>> =
        mapOf(
            "ty" to ty
        ).run {
            assistantApi.deleteAssistant(this).optionalExtractor()
        }

    /**
     * The caller supplies the whole body map; the view model builds it with the paging and tag
     * keys.
     */
    fun listAssistantByTag(
        params: Map<String, Any>
    ): Flowable<Optional<CardDataList>> =
        params.run {
            assistantApi.listAssistantByTag(params).optionalExtractor()
        }
}

/*
 * Adapts SignInHomeApi for the sign-in screens, with one instance per activity scope. Each method
 * builds its request body map and pipes the Flowable through optionalExtractor, which turns the
 * HttpResult into an Optional of the payload.
 */
package com.solvinix.mainapp.signin.data

import com.calnovio.library.net.rxjava.optionalExtractor
import common.base.data.util.lang.optional.Optional
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class SignInRepository @Inject constructor(private val signInHomeApi: SignInHomeApi) {

    /**
     * The date is sent as today_date_number; signIn, signInHomeData and signInTodayStatus all use
     * this same key.
     */
    fun signIn(date: Int): Flowable<Optional<SignISucData>> {
        return signInHomeApi.signIn(mapOf("today_date_number" to date)).optionalExtractor()
    }

    fun signInHomeData(date: Int): Flowable<Optional<SignInHomeData>> {
        return signInHomeApi.signInHomeData(mapOf("today_date_number" to date)).optionalExtractor()
    }

    fun signInTodayStatus(date: Int): Flowable<Optional<SignInTodayData>> {
        return signInHomeApi.signInTodayStatus(mapOf("today_date_number" to date)).optionalExtractor()
    }

    /**
     * The body carries exactly two keys, task_type and ad_price, both passed through unchanged.
     */
    fun taskFinish(taskType: String, adPrice: Int): Flowable<Optional<TaskAdDoneData>> {
        return signInHomeApi.taskFinish(mapOf("task_type" to taskType, "ad_price" to adPrice)).optionalExtractor()
    }

    /**
     * taskList and taskMaxLingli take no parameters and send an empty map as the body.
     */
    fun taskList(): Flowable<Optional<TaskAdListData>> {
        return signInHomeApi.taskList(mapOf()).optionalExtractor()
    }

    fun taskMaxLingli(): Flowable<Optional<TaskAdMaxLingliData>> {
        return signInHomeApi.taskMaxLingli(mapOf()).optionalExtractor()
    }
}

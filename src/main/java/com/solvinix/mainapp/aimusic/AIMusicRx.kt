package com.solvinix.mainapp.aimusic

import com.android.base.app.mvvm.RxViewModel
import com.calnovio.library.net.exception.ApiErrorException
import com.uber.autodispose.FlowableSubscribeProxy
import common.base.data.util.lang.optional.Optional
import io.reactivex.Flowable

/**
 * The music view model's subscriptions: each answer is handed on unwrapped (an answer without
 * data arrives at the error callback) and the subscription ends with [model].
 */
fun <T> Flowable<Optional<T>>.autoDisposeMusicObservable(model: RxViewModel): FlowableSubscribeProxy<T> =
    model.autoDispose(map { it.get() })

/** The server's error code of a failed request, -1 when the failure is not an API answer. */
fun Throwable.apiCode(): Int = (this as? ApiErrorException)?.code ?: -1

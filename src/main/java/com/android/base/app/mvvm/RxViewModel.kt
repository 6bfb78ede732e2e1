/*
 * Ties Rx subscriptions to the ViewModel's life: each autoDispose overload wraps a source with
 * AutoDispose using a scope backed by the cleared subject, and onCleared completes that subject so
 * every such subscription is disposed. The extension forms only call the overloads.
 */
package com.android.base.app.mvvm

import androidx.lifecycle.ViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject

/**
 * A ViewModel whose Rx subscriptions end when it is cleared: subscribe through [autoDispose] and
 * the subscription is disposed in [onCleared], so no result arrives after the screen is gone.
 */
open class RxViewModel : ViewModel() {

    private val cleared = CompletableSubject.create()

    private val scope = ScopeProvider { cleared }

    fun <T> autoDispose(source: Observable<T>): ObservableSubscribeProxy<T> =
        source.`as`(AutoDispose.autoDisposable<T>(scope))

    fun <T> autoDispose(source: Flowable<T>): FlowableSubscribeProxy<T> =
        source.`as`(AutoDispose.autoDisposable<T>(scope))

    fun autoDispose(source: Completable): CompletableSubscribeProxy =
        source.`as`(AutoDispose.autoDisposable<Any>(scope))

    /**
     * The JVM name keeps this extension, which compiles to a method taking the receiver as its one
     * parameter, from clashing with the overload of the same name.
     */
    @JvmName("autoDisposeSelf")
    fun <T> Observable<T>.autoDispose(): ObservableSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeSelf")
    fun <T> Flowable<T>.autoDispose(): FlowableSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeSelf")
    fun Completable.autoDispose(): CompletableSubscribeProxy = autoDispose(this)

    override fun onCleared() {
        // The scope ends here, disposing every subscription made through autoDispose.
        cleared.onComplete()
        super.onCleared()
    }
}

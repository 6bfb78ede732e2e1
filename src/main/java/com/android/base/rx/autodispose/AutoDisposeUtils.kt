/*
 * Wraps RxJava sources with AutoDispose so that their subscriptions are disposed when the
 * LifecycleOwner reaches ON_DESTROY. Each overload returns a subscribe proxy, and callers
 * subscribe on it instead of on the source.
 */
package com.android.base.rx.autodispose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

/** Subscriptions that end when the owner is destroyed. */
object AutoDisposeUtils {
    /**
     * The scope provider is made from owner on each call and is not cached.
     */
    @JvmStatic
    fun <T> bindLifecycle(source: Flowable<T>, owner: LifecycleOwner): FlowableSubscribeProxy<T> =
        source.`as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

    @JvmStatic
    fun <T> bindLifecycle(source: Observable<T>, owner: LifecycleOwner): ObservableSubscribeProxy<T> =
        source.`as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

    /**
     * Completable has no item type, so the converter is typed Any.
     */
    @JvmStatic
    fun bindLifecycle(source: Completable, owner: LifecycleOwner): CompletableSubscribeProxy =
        source.`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
}

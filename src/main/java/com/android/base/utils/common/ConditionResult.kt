package com.android.base.utils.common

/** The outcome of a condition: [WithData] when it held (with what it gave), else [EmptyResult]. */
sealed class ConditionResult

class WithData<out T>(val data: T) : ConditionResult()

object EmptyResult : ConditionResult() {
    val instance: EmptyResult get() = this
}

/** Runs [block] when this is true: `ok.withData { ... }.orEmpty { ... }`. */
inline fun Boolean.withData(block: () -> Unit): ConditionResult =
    if (this) WithData(block()) else EmptyResult

/** Runs [block] when the condition did not hold. */
inline fun ConditionResult.orEmpty(block: () -> Unit) {
    if (this is EmptyResult) block()
}

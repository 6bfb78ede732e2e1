package com.solvinix.mainapp.aidraw.presentation.draw

import io.reactivex.functions.Consumer

/**
 * 忽略错误消费者
 */
internal val IgnoreErrorConsumer = Consumer<Throwable>{}

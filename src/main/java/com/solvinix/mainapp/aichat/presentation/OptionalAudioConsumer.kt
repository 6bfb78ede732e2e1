/*
 * Unwraps the emitted AudioData for the callback, substituting a default-constructed AudioData
 * when the Optional is empty.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.AudioData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

class OptionalAudioConsumer<T>(private val callback: (Any?) -> Unit) : Consumer<Optional<AudioData>> {
    override fun accept(it: Optional<AudioData>) {
        val value: AudioData = it.orElse(AudioData())
        callback(value)
    }
}

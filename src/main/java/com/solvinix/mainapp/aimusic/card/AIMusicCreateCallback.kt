/*
 * Callbacks from the music creation flow: chosen or random parameters, then the submit, retry,
 * reset and close actions.
 */
package com.solvinix.mainapp.aimusic.card

import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData

interface AIMusicCreateCallback {

    fun onCreateParams(data: AIMusicCreateParamsData)

    fun onRandomParams(data: AIMusicRandomParamsData)

    fun onSubmit()

    fun onRetry()

    fun onReset()

    fun onClose()
}

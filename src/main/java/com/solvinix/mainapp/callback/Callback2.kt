package com.solvinix.mainapp.callback

/**
 * Untyped callback. data and error arrive as Any, so receivers must cast them.
 */
interface Callback2 {

    fun onData(data: Any)

    fun onError(error: Any)

    fun onComplete()

}

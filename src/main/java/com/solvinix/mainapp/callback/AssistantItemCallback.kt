/*
 * Callback contract that receives untyped data or error values and then a completion signal.
 */
package com.solvinix.mainapp.callback

interface AssistantItemCallback {

    fun onData(data: Any)

    fun onError(error: Any)

    fun onComplete()

}

/*
 * Hands a nullable message to Logger.e, either as argument or receiver.
 */
package util.log

fun loge(msg: String?) = Logger.e(msg)

@JvmName("logeText")
fun String?.loge() = Logger.e(this)

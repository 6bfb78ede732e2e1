package com.calnovio.lib_data_report

import android.util.Log
import com.calnovio.library.net.utils.Util
import org.json.JSONObject

/**
 * Stand-in for the analytics SDK's reporting: the outside analytics service is not reached, the
 * events are only logged.
 */
object GravityEngineSDKUtil {

    private const val TAG = "GravityEngine"

    @JvmStatic
    fun getClientId(): String = Util.getDevicesId()

    /** Registers the user; [callback] gets null on success (a non-empty text is a failure log). */
    @JvmStatic
    fun register(userId: String, name: String, callback: (String?) -> Unit) {
        Log.d(TAG, "register $userId $name")
        callback(null)
    }

    @JvmStatic
    fun login(userId: String) {
        Log.d(TAG, "login $userId")
    }

    @JvmStatic
    fun logout() {
        Log.d(TAG, "logout")
    }

    @JvmStatic
    fun setUserSource(source: String) {
        Log.d(TAG, "user source $source")
    }

    @JvmStatic
    fun trackCustomRegister() {
        Log.d(TAG, "custom register")
    }

    @JvmStatic
    fun trackCustomEvent(event: String, properties: JSONObject) {
        Log.d(TAG, "$event $properties")
    }

    @JvmStatic
    fun trackAnswerFailed(modelName: String, errorCode: Int) {
        Log.d(TAG, "answer failed $modelName $errorCode")
    }

    @JvmStatic
    fun trackDrawSendFailed(modelName: String, errorCode: Int) {
        Log.d(TAG, "draw send failed $modelName $errorCode")
    }

    @JvmStatic
    fun trackDrawCreateFailed(modelName: String) {
        Log.d(TAG, "draw create failed $modelName")
    }
}

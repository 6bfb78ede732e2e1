/*
 * Exposes the AI music backend: most methods forward a parameter map or an EmptyRequest to
 * AIMusicApi and pass the call through optionalExtractor. sendMusicStream is the exception. It
 * picks an endpoint and a JSON body by streamType and posts them with a client built from
 * StreamHttpUtil's shared builder. MusicItemCallBack then hands each non-empty response line to a
 * MusicStreamCallBack. The returned Call lets the caller cancel the stream, which is reported as
 * onStreamCancel rather than as an error. The repository keeps no state beyond the injected API.
 */
package com.solvinix.mainapp.aimusic.data

import app.logging.Logger
import cn.gravity.android.AndroidUiUtils
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.android.sdk.cache.CacheTypeToken
import com.blankj.utilcode.util.GsonUtils
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.aichat.net.StreamHttpUtil
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.EmptyRequest
import dagger.hilt.android.scopes.ActivityScoped
import java.io.BufferedReader
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The three stream types pick both the endpoint and the request body in sendMusicStream; any other
 * value goes to the random-lyric endpoint.
 */
const val AI_MUSIC_AI_LYRIC = 1

const val AI_MUSIC_RANDOM_LYRIC = 0

const val AI_MUSIC_AI_NAME = 2
@ActivityScoped
class AIMusicRepository @Inject constructor(
    private val musicApi: AIMusicApi
){

    fun loadGuideTip(params:Map<String,Any>) = optionalExtractor(musicApi.loadGuideTip(params))

    fun loadMusicCfg() = optionalExtractor(musicApi.loadMusicCfg(EmptyRequest()))

    fun loadRandomStyle() = optionalExtractor(musicApi.loadRandomStyle(EmptyRequest()))

    fun createMusic(params: Map<String, Any>) = optionalExtractor(musicApi.createMusic(params))

    fun musicDelete(params: Map<String, Any>) = optionalExtractor(musicApi.musicDelete(params))

    fun musicModifyName(params: Map<String, Any>) = optionalExtractor(musicApi.musicModifyName(params))

    fun listAIMusicAllTag(params: Map<String, Any>) = optionalExtractor(musicApi.listAIMusicAllTag(params))

    fun updatePublic(params: Map<String, Any>) = optionalExtractor(musicApi.updatePublic(params))

    /**
     * isNewApi only picks the endpoint; the same params go to listAIMusicList when true and to
     * listAIMusicByTag otherwise.
     */
    fun listMusicByTag(params: Map<String, Any>,isNewApi:Boolean) = optionalExtractor( if (isNewApi) musicApi.listAIMusicList(params) else musicApi.listAIMusicByTag(params))

    fun listMusicParent(params: Map<String, Any>) = optionalExtractor(musicApi.loadMusicParent(params))

    fun listNorMusicList(params: Map<String, Any>) = optionalExtractor(musicApi.listAIMusicNorList(params))

    fun musicLike(params: Map<String, Any>) = optionalExtractor(musicApi.musicLike(params))

    fun musicClickPlay(params: Map<String, Any>) = optionalExtractor(musicApi.musicClickPlay(params))

    /**
     * The task id is sent under the single key sys_task_id, so callers pass the bare id rather
     * than a map.
     */
    fun musicSpeed(taskId:String) = optionalExtractor(musicApi.musicSpeed(mapOf("sys_task_id" to taskId)))

    fun musicHome() = optionalExtractor(musicApi.musicHome(EmptyRequest()))

    /**
     * Upload credentials for the storage the cached common_config names for music ("aws" unless
     * it says otherwise).
     */
    fun getOSSInfo(): io.reactivex.Flowable<common.base.data.util.lang.optional.Optional<com.aliyun.upload.OSSUploadData>> {
        val config = AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", object : CacheTypeToken<ConfigData>() {}.type)
        val ossType = config?.oss?.music_oss?.takeIf { it.isNotEmpty() } ?: "aws"
        return optionalExtractor(musicApi.getOSSInfo(mapOf("type" to ossType)))
    }

    fun getCreateMusicParams(params: Map<String, Any>) = optionalExtractor(musicApi.createMusicParams(params))

    fun coverMusic(params: Map<String, Any>) = optionalExtractor(musicApi.coverMusic(params))

    fun fullMusic(params: Map<String, Any>) = optionalExtractor(musicApi.fullMusic(params))

    fun uploadMusic(params: Map<String, Any>) = optionalExtractor(musicApi.uploadMusic(params))

    fun splitMusic(params: Map<String, Any>) = optionalExtractor(musicApi.splitMusic(params))

    /**
     * Reads a streamed response line by line on OkHttp's callback thread, so MusicStreamCallBack
     * methods must not assume the main thread.
     */
    class MusicItemCallBack(private val request: AIMusicRandomParamsData, private val callback: MusicStreamCallBack) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Logger.log("this===response onFailure:" + e)
            // OkHttp fails a cancelled call with an IOException whose message is Canceled; that
            // exact text counts as a cancel, and any other failure is an error tagged with the
            // request's streamType.
            if (e.toString() == "java.io.IOException: Canceled") {
                callback.onStreamCancel()
            } else {
                callback.onStreamError(e.toString(), request.streamType)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                Logger.log("this===response.isSuccessful")
                val responseBody: ResponseBody? = response.body
                if (responseBody != null) {
                    val bufferedReader = BufferedReader(responseBody.charStream())
                    try {
                    var line: String? = ""
                    line = bufferedReader.readLine()
                    while (line != null) {
                        // Blank lines, such as the separators between stream events, are skipped;
                        // lines without the data: prefix are forwarded unchanged.
                        if (line!!.isNotEmpty()) {
                            // strip the "data: " prefix of a stream event
                            if (line!!.startsWith("data:")) {
                                // Drops the prefix and one following space, so "data: abc" becomes "abc".
                                line = line!!.removePrefix("data:").removePrefix(" ")
                            }
                            callback.onStreamLine(line, request.streamType)
                        }
                        line = bufferedReader.readLine()
                    }
                    } catch (e: IOException) {
                        // A read cut off by a cancel is reported as one, any other failure as an
                        // error.
                        if (call.isCanceled()) {
                            callback.onStreamCancel()
                        } else {
                            callback.onStreamError(e.toString(), request.streamType)
                        }
                    } finally {
                        // Closing the reader also closes the body and frees the connection,
                        // whether the loop ended at end of stream or on a failed read.
                        bufferedReader.close()
                    }
                }
            } else {
                response.close()
                // A 401 returns after closing the response without calling onStreamError or
                // onStreamCancel, so the callback hears nothing for it.
                if (response.code == 401) {

                    return
                }
                callback.onStreamError(response.message, request.streamType)
            }
        }
    }

    fun sendMusicStream(request: AIMusicRandomParamsData, callback: MusicStreamCallBack):Call{
        val url: String = when (request.streamType) {
            AI_MUSIC_RANDOM_LYRIC -> {
                DataContext.baseApiUrl() + "music/lyricrandom"
            }
            AI_MUSIC_AI_LYRIC -> {
                DataContext.baseApiUrl() + "music/lyricfromcard"
            }
            AI_MUSIC_AI_NAME -> {
                DataContext.baseApiUrl() + "music/titleai"
            }
            else -> {
                DataContext.baseApiUrl() + "music/lyricrandom"
            }
        }
        // For AI lyrics only the aiLyric field is serialized as the body; the other types send the
        // whole request object.
        val json = if (request.streamType== AI_MUSIC_AI_LYRIC) GsonUtils.toJson(request.aiLyric) else GsonUtils.toJson(request)
        val builders = StreamHttpUtil.httpClientBuilder
        val httpRequest: Request = AndroidUiUtils.jsonPostRequest(url, json)
        // A new client is built from the shared builder on every call, so settings on the builder
        // apply to each stream.
        val client = builders.build()
        val call = client.newCall(httpRequest)
        // enqueue returns at once and results arrive later through MusicItemCallBack; the Call is
        // returned so the caller can cancel it.
        call.enqueue(MusicItemCallBack(request,callback))
        return call
    }

    interface MusicStreamCallBack {
        fun onStreamLine(result: String, streamType: Int)

        fun onStreamError(error: String, streamType: Int)
        /**
         * Defaults to doing nothing, so implementers need only handle lines and errors.
         */
        fun onStreamCancel() {}
    }

}

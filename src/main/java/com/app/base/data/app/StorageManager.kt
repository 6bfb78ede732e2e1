/*
 * Hands out the app's named key-value stores, one Storage on its own SharedPreferences file per
 * name. A store is built lazily on first request and then returned every time, since this class is
 * a Hilt singleton. clearUserAssociated() empties only the "user" store; the others keep their
 * values across logouts.
 */
package com.app.base.data.app

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Hands out the app's named key-value stores; each keeps its values across restarts. */
@Singleton
class StorageManager @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The name is the preferences file name; renaming it orphans values already saved under the
     * old file.
     */
    private val stable by lazy { Storage(context, "stable") }
    private val user by lazy { Storage(context, "user") }
    private val home by lazy { Storage(context, "home") }
    private val videoParams by lazy { Storage(context, "video_params") }
    private val videoCamera by lazy { Storage(context, "video_camera") }
    private val drawMJParams by lazy { Storage(context, "draw_mj_params") }
    private val drawMJPrompt by lazy { Storage(context, "draw_mj_prompt") }
    private val pImgParams by lazy { Storage(context, "pimg_params") }

    fun stableStorage(): Storage = stable

    fun userStorage(): Storage = user

    fun homeStorage(): Storage = home

    fun videoParamsStorage(): Storage = videoParams

    fun videoCameraStorage(): Storage = videoCamera

    fun drawMJParamsStorage(): Storage = drawMJParams

    fun drawMJPromptStorage(): Storage = drawMJPrompt

    fun pImgParamsStorage(): Storage = pImgParams

    /** Forgets everything stored for the signed-in user. */
    fun clearUserAssociated() = user.clearAll()
}

/*
 * Stateless RxJava consumer that calls orElse on each Optional<AIVideoCameraData> with a fresh
 * AIVideoCameraData. It saves the returned value to video camera storage under the key
 * "data_video_camera", replacing what was stored before.
 */
package com.solvinix.mainapp.aivideo

import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal object CameraDataSaver : Consumer<Optional<AIVideoCameraData>>{
    override fun accept(t: Optional<AIVideoCameraData>) {
        val data = t.orElse(AIVideoCameraData())
        AppContext.storageManager().videoCameraStorage()
            .save("data_video_camera", data)
    }
}

/*
 * Stateless RxJava consumer that calls f on each a<AIVideoCameraData> with a fresh
 * AIVideoCameraData. It saves the returned value to video camera storage under the key
 * "data_video_camera", replacing what was stored before.
 */
package com.solvinix.mainapp.aivideo

import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal object CameraDataSaver : Consumer<a<AIVideoCameraData>>{
    override fun accept(t: a<AIVideoCameraData>) {
        val data = t.f(AIVideoCameraData())
        AppContext.storageManager().videoCameraStorage()
            .save("data_video_camera", data)
    }
}

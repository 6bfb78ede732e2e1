/*
 * Stateless RxJava consumer that calls f on each a<AIVideoParamsData> with a fresh
 * AIVideoParamsData. It saves the returned value to video params storage under the key
 * "data_video_params".
 */
package com.solvinix.mainapp.aivideo

import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal object ParamsDataSaver : Consumer<a<AIVideoParamsData>>{
    override fun accept(t: a<AIVideoParamsData>) {
        val data = t.f(AIVideoParamsData())
        AppContext.storageManager().videoParamsStorage()
            .save("data_video_params", data)
    }
}

/*
 * Stateless RxJava consumer that calls orElse on each Optional<AIVideoParamsData> with a fresh
 * AIVideoParamsData. It saves the returned value to video params storage under the key
 * "data_video_params".
 */
package com.solvinix.mainapp.aivideo

import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal object ParamsDataSaver : Consumer<Optional<AIVideoParamsData>>{
    override fun accept(t: Optional<AIVideoParamsData>) {
        val data = t.orElse(AIVideoParamsData())
        AppContext.storageManager().videoParamsStorage()
            .save("data_video_params", data)
    }
}

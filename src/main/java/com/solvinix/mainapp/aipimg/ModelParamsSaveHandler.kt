/*
 * Shared success consumer for loadModelAllParams that writes the unwrapped parameters into
 * parameter storage under "data_p_img_params". It writes a default AIPImgParamsData when the
 * result is empty. One instance serves every call because it keeps no per-call state.
 */
package com.solvinix.mainapp.aipimg

import com.app.base.AppContext
import com.solvinix.mainapp.aipimg.data.AIPImgParamsData

import io.reactivex.functions.Consumer

internal class ModelParamsSaveHandler<T> : Consumer<T> {
    companion object {
        val instance: ModelParamsSaveHandler<Any?> = ModelParamsSaveHandler<Any?>()
    }

    override fun accept(t: T) {
        val res = t as common.base.data.util.lang.optional.Optional<AIPImgParamsData>
        AppContext.appDataSource().pImgParamsStorage().put(
            "data_p_img_params", res.orElse(AIPImgParamsData())
        )
    }

}

package com.solvinix.mainapp.aimusic.presentation.create

class ShowQueueFullDialog11(private val this_: ShowQueueFullDialog1) : Function0<Unit> {
    override fun invoke() {
        // Each non-null request gets fast_model set; create and cover also set isFastSwitch before
        // submitting.
        this_.fullParamsData?.let {
            it.fast_model = true
            this_.fragment.submitFullMusic(it)
        }
        this_.createParamsData?.let {
            this_.fragment.isFastSwitch = true
            it.fast_model = true
            this_.fragment.createMusicWithParams(it)
        }
        this_.coverParamsData?.let {
            this_.fragment.isFastSwitch = true
            it.fast_model = true
            this_.fragment.submitCoverParams(it)
        }
    }
}

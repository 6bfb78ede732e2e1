/*
 * Emits the size array that VideoMetaUtils reads for the owner activity's videoUrl once, then
 * completes.
 */
package com.app.base.player.ui

import cn.xngapp.lib.videozipnew.VideoMetaUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 视频分辨值触发器
 */
internal class VideoSizeSource(private val owner: VideoPlayerActivity) : ObservableOnSubscribe<IntArray> {

    override fun subscribe(emitter: ObservableEmitter<IntArray>) {
        emitter.onNext(VideoMetaUtils.getVideoSize(owner.videoUrl))
        emitter.onComplete()
    }
}

package com.solvinix.mainapp.aimusic.presentation.create

import cn.gravity.android.d0

import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus

import kotlinx.coroutines.delay

internal suspend fun createMusicDelay(fragment: AIMusicCreateBaseFragment) {
    // Runs the same sequence as coverMusicDelay: a 200 ms wait, the create post, then d0.
    delay(200)
    AIMusicLiveBus.postCreate(true)
    fragment.d0()
}

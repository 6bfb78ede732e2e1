package com.solvinix.mainapp.aimusic.presentation.create

import cn.gravity.android.d0

import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus

import kotlinx.coroutines.delay

internal suspend fun coverMusicDelay(fragment: AIMusicCreateBaseFragment) {
    // Suspends for 200 ms, then posts create=true before calling d0 on the fragment.
    delay(200)
    AIMusicLiveBus.postCreate(true)
    fragment.d0()
}

package com.solvinix.mainapp.aimusic.presentation.create


import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus

import kotlinx.coroutines.delay
import cn.gravity.android.popFragment

internal suspend fun coverMusicDelay(fragment: AIMusicCreateBaseFragment) {
    // Suspends for 200 ms, then posts create=true before calling popFragment on the fragment.
    delay(200)
    AIMusicLiveBus.postCreate(true)
    fragment.popFragment()
}

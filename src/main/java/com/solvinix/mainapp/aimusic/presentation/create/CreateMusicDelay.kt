package com.solvinix.mainapp.aimusic.presentation.create


import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus

import kotlinx.coroutines.delay
import cn.gravity.android.popFragment

internal suspend fun createMusicDelay(fragment: AIMusicCreateBaseFragment) {
    // Runs the same sequence as coverMusicDelay: a 200 ms wait, the create post, then popFragment.
    delay(200)
    AIMusicLiveBus.postCreate(true)
    fragment.popFragment()
}

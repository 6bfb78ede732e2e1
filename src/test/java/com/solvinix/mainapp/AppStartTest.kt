package com.solvinix.mainapp

import androidx.test.core.app.ApplicationProvider
import com.app.base.data.app.Storage
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun pinnedIdsKeepTheirValues() {
        assertEquals(0x7f0a01c3, R.id.cardPromptArea)
    }

    @Test
    fun storedFlagIsReadBack() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Storage(context, "stable").putBoolean("is_read_agreement", true)
        assertTrue(Storage(context, "stable").getBoolean("is_read_agreement", false))
    }
}

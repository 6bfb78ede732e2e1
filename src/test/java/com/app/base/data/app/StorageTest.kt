/*
 * Checks that an entity written to the home storage can be read back by a new StorageManager after
 * the in-memory shared-preferences cache has been dropped, as after a process restart. A data
 * class gives the equality the comparison needs.
 */
package com.app.base.data.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.sdk.cache.CacheTypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    data class Draft(val title: String, val tags: List<String>)

    /**
     * Subclassing with the concrete Draft argument gives the type object that getEntity is handed
     * for reading the entry back.
     */
    class DraftToken : CacheTypeToken<Draft>()

    @Test
    fun storedEntitySurvivesRestart() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        /**
         * Separate managers write and read, so nothing held in one manager instance can carry the
         * value across.
         */
        StorageManager(context).homeStorage().putEntity("draft", Draft("cat", listOf("cute")))

        // A restarted process has no preferences in memory: drop the loaded ones, read from disk.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)

        val restored = StorageManager(context).homeStorage().getEntity<Draft>("draft", DraftToken().type)
        assertEquals(Draft("cat", listOf("cute")), restored)
    }
}

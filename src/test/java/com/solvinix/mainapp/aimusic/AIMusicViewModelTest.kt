/*
 * Exercises the music view model's square search without any screen: a signed-in user creates a
 * song, makes it public, and a keyword listing must then return exactly that song. Each view-model
 * call reports through a callback, so the main looper is idled after every call before its result
 * is read.
 */
package com.solvinix.mainapp.aimusic

import android.os.Looper
import com.app.base.data.app.AppDataSource
import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aimusic.data.AIMusicApi
import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicListData
import com.solvinix.mainapp.aimusic.data.AIMusicRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

/** The view-model path no screen reaches from the start: square search. */
@RunWith(RobolectricTestRunner::class)
class AIMusicViewModelTest {

    @get:Rule
    val backend = BackendRule()

    private fun signIn(phone: String) = AppRun.signIn(backend, phone)

    // The music calls under test do not touch the account source; it stays an empty proxy.
    private fun viewModel(): AIMusicViewModel {
        val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppDataSource::class.java)) { _, _, _ -> null } as AppDataSource
        return AIMusicViewModel(account, AIMusicRepository(RetrofitHelp().create(AIMusicApi::class.java)))
    }

    /**
     * Runs the tasks queued on the main looper, so callbacks delivered there have fired before the
     * test reads them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun create(model: AIMusicViewModel, title: String): AIMusicCreateData {
        var created: AIMusicCreateData? = null
        model.createMusic(AIMusicCreateParamsData(desc = title, title = title)) { created = it }
        idle()
        // Throws if the create callback did not run during the idle.
        return created!!
    }

    @Test
    fun publicFinishedSongIsFoundBySearch() {
        signIn("13900000005")
        val model = viewModel()
        val song = create(model, "星河").items.first()
        var published = false
        // The flag becomes true only when the server reports the public switch as succeeded.
        model.updatePublic(song.music_id, true) { published = it.succeed }
        idle()
        Thread.sleep(600) // the stand-in finishes the song after a few steps
        var found: AIMusicListData? = null
        model.listNorMusicList(1, keyword = "星河") { found = it }
        idle()
        assertTrue(published)
        // The keyword search must return this one song and nothing else.
        assertEquals(listOf(song.music_id), found!!.items.map { it.music_id })
    }
}

/*
 * Stands in for the app's backend: a JUnit rule that runs the stand-in server in-process for one
 * test (or class, as a @ClassRule) and points the app at it through `mainapp.server`.
 */
package standin.backend

import org.junit.rules.ExternalResource

class BackendRule(private val stepMillis: Long = 50) : ExternalResource() {
    lateinit var server: BackendServer
        private set

    val url: String get() = server.url

    override fun before() {
        server = BackendServer(stepMillis).start().pointApp()
    }

    override fun after() = server.close()

    /** The SMS code the server last issued for [phone] (it only shows in the log otherwise). */
    fun smsCode(phone: String): String? = server.store.smsCode(phone)
}

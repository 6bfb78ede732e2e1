/*
 * Stands in for the app's backend: the TLS of its media address. A server serves its songs over
 * https, so the stand-in serves them at https://127.0.0.1 with a self-signed certificate, and its
 * start makes the JVM trust that certificate besides the JDK's own (the default trust store and
 * SSLContext), the app untouched. One certificate serves the whole JVM: it is kept in a system
 * property, so every Robolectric sandbox and every later server uses the one already trusted.
 */
package standin.backend

import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

object Tls {
    private const val PEM = "standin.tls.pem"
    private const val PASSWORD = "standin"

    /** The certificate and key of 127.0.0.1 / localhost, made once per JVM. */
    private val held: HeldCertificate by lazy {
        System.getProperty(PEM)?.let { HeldCertificate.decode(it) } ?: HeldCertificate.Builder()
            .commonName("standin")
            .addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost")
            .duration(3650, java.util.concurrent.TimeUnit.DAYS)
            .build()
            .also { System.setProperty(PEM, it.certificatePem() + it.privateKeyPkcs8Pem()) }
    }

    /** The server side of the https listener. */
    val serverSockets: SSLSocketFactory by lazy { HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory() }

    /** Makes the JVM's default trust take the stand-in's certificate too (once per JVM). */
    fun trust() = synchronized(System.getProperties()) {
        val cert = held.certificate
        val path = System.getProperty("javax.net.ssl.trustStore")
        if (path != null && System.getProperty("$PEM.store") == path) return
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        jdkIssuers().forEachIndexed { i, c -> store.setCertificateEntry("jdk$i", c) }
        store.setCertificateEntry("standin", cert)
        val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, PASSWORD.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("$PEM.store", file.path)
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, factory.trustManagers, null) })
    }

    private fun jdkIssuers(): List<X509Certificate> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        return factory.trustManagers.filterIsInstance<X509TrustManager>().flatMap { it.acceptedIssuers.toList() }
    }
}

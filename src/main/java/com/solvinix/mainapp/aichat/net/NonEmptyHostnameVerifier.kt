/*
 * Rejects empty hostnames and otherwise defers to the platform's default HTTPS hostname verifier.
 */
package com.solvinix.mainapp.aichat.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

internal class NonEmptyHostnameVerifier : HostnameVerifier {
    /**
     * Empty names return false before the default verifier is called.
     */
    override fun verify(hostname: String, session: SSLSession): Boolean {
        return hostname.length > 0 &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}

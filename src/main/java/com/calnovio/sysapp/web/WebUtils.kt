package com.calnovio.sysapp.web

import android.net.Uri

object WebUtils {

    /** [url] without its path: "scheme://host[:port]" ("" when it has no scheme or host). */
    @JvmStatic
    fun removePath(url: String): String {
        val uri = Uri.parse(url)
        val scheme = uri.scheme ?: return ""
        val authority = uri.encodedAuthority ?: return ""
        return "$scheme://$authority"
    }
}

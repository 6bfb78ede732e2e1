package com.calnovio.library.net.dns

import java.net.InetAddress
import okhttp3.Dns

/** Resolves host names with the system resolver. */
class XngDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}

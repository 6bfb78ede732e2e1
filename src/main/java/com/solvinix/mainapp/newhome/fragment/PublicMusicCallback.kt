/*
 * Receives the public-setting response and does nothing with it.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.data.api.SimpleResponse

object PublicMusicCallback : (SimpleResponse) -> Unit {
    override fun invoke(it: SimpleResponse) {
    }
}

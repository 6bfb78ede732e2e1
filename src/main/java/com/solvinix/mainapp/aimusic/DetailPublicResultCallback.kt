/*
 * Empty updatePublic result handler; each SimpleResponse is discarded without any check.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.data.api.SimpleResponse

internal object DetailPublicResultCallback : (SimpleResponse) -> Unit {
  override fun invoke(response: SimpleResponse): Unit {
  }
}

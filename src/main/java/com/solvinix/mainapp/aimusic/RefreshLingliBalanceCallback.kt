/*
 * No-op callback object; invoking it has no effect and returns Unit.
 */
package com.solvinix.mainapp.aimusic

internal object RefreshLingliBalanceCallback : () -> Unit {
  override fun invoke(): Unit {
  }
}

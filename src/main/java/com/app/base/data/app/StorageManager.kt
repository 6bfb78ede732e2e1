package com.app.base.data.app

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Hands out the app's named key-value stores; each keeps its values across restarts. */
@Singleton
class StorageManager @Inject constructor(@ApplicationContext private val context: Context) {

    private val stable by lazy { Storage(context, "stable") }
    private val user by lazy { Storage(context, "user") }

    fun stableStorage(): Storage = stable

    fun userStorage(): Storage = user

    /** Forgets everything stored for the signed-in user. */
    fun clearUserAssociated() = user.clearAll()
}

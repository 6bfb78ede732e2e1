/*
 * Opens the local file picker on the owner's activity.
 */
package com.solvinix.mainapp.aimusic

internal class AIMusicUploadLocalPickLambda(private val owner: AIMusicUploadLocalLambda) : () -> Unit {
    override fun invoke() {
        owner.activity.pickLocalFile()
    }
}

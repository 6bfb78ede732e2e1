/*
 * When invoked, asks for record permission on the owner's activity through AIMusicActivity's
 * static helper.
 */
package com.solvinix.mainapp.aimusic

@Suppress("NAME_SHADOWING")
internal class CheckRecordVoicePermissionAction(private val owner: CheckRecordVoicePermissionOuter) :
    () -> Unit {
    override fun invoke() {
        AIMusicActivity.requestRecordPermission(owner.activity)
    }
}

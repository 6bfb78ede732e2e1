/*
 * Pauses the fragment's record play dialog; when the getter returns null, nothing happens.
 */
package com.solvinix.mainapp.aimusic.presentation.create

internal class RecordPlayDialogPause(
    private val fragment: AIMusicCreateBaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getRecordPlayDialog()?.pause()
    }

}

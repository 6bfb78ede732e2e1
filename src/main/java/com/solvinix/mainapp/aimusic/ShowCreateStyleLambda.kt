/*
 * Opens the style dialog for the owner's activity, and the Boolean argument is not used.
 */
package com.solvinix.mainapp.aimusic

internal class ShowCreateStyleLambda(private val owner: ShowCreateDialogOwner) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        AIMusicActivity.showStyleDialog(owner.activity)
    }
}

/*
 * A shared, stateless ImageDialogBuilder callback whose invoke leaves the builder untouched. The
 * private constructor makes instance the only way to get one.
 */
package com.solvinix.mainapp.home

import com.solvinix.mainapp.home.presentation.dialog.ImageDialogBuilder

internal class ImageDialogBuilderAction private constructor() : (ImageDialogBuilder) -> Unit {
    override fun invoke(builder: ImageDialogBuilder) {
    }

    companion object {
        val instance: ImageDialogBuilderAction = ImageDialogBuilderAction()
    }
}

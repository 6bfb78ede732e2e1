/*
 * Gives the task ad tip dialog builder a TaskAdConfirmAction bound to the same fragment as its
 * confirm handler.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.signin.dialog.TaskAdTipDialogBuilder

internal class TaskAdDialogConfigurer(private val fragment: UserCenterFragment) : Function1<TaskAdTipDialogBuilder, Unit> {

    override fun invoke(builder: TaskAdTipDialogBuilder) {
        builder.onConfirm = TaskAdConfirmAction(fragment)
    }
}

/*
 * Decides which prompt follows the task ad data: the task ad dialog, or else the fragment's
 * sign-in-today dialog.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.signin.data.TaskAdListData

internal class TaskAdDataHandler(private val fragment: UserCenterFragment) : Function1<TaskAdListData, Unit> {

    override fun invoke(data: TaskAdListData) {
        // Both conditions must hold. For example, finish status 0 with max integral 0 falls
        // through to the sign-in dialog.
        if (data.all_task_finish_status == 0 && data.all_task_max_integral > 0) {
            Preconditions.showTaskAdDialog(fragment.requireContext(), data.all_task_max_integral, TaskAdDialogConfigurer(fragment))
        } else {
            fragment.showSignInTodayDialog()
        }
    }
}

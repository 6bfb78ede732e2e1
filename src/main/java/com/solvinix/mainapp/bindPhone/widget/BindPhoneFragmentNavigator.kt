/*
 * Shows one of two fragments in the host activity's support fragment manager. It replaces the
 * current fragments if any are attached, and adds the new one otherwise. Both methods follow the
 * same steps: skip the call if state is already saved, begin a transaction, fill it through
 * FragmentTransactionHelper, then commit.
 */
package com.solvinix.mainapp.bindPhone.widget

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class BindPhoneFragmentNavigator @Inject constructor(@ActivityContext context: Context) {

    /**
     * Assumes the injected activity context is an AppCompatActivity; any other Context fails this
     * cast with a ClassCastException when the navigator is constructed.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity

    fun showTriggerFragment(triggerPage: String) {
        // Committing after onSaveInstanceState throws IllegalStateException, so a call made then
        // is dropped and no fragment is shown.
        if (!activity.supportFragmentManager.isStateSaved) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            FragmentTransactionHelper(
                activity.supportFragmentManager,
                transaction
            ).apply {
                // With one or more fragments attached, the new fragment replaces them; with none,
                // it is added.
                if (activity.supportFragmentManager.fragments.size > 0) {
                    replaceFragment(fragment = Preconditions.newTriggerFragment(triggerPage))
                } else {
                    addFragment(Preconditions.newTriggerFragment(triggerPage))
                }
            }
            transaction.commit()
        }
    }

    /**
     * Follows the same steps as showTriggerFragment; a null triggerPage is passed on unchanged to
     * the new fragment.
     */
    fun showResultFragment(success: Boolean, triggerPage: String?) {
        if (!activity.supportFragmentManager.isStateSaved) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            FragmentTransactionHelper(
                activity.supportFragmentManager,
                transaction
            ).apply {
                if (activity.supportFragmentManager.fragments.size > 0) {
                    replaceFragment(fragment = Preconditions.newResultFragment(success, triggerPage))
                } else {
                    addFragment(Preconditions.newResultFragment(success, triggerPage))
                }
            }
            transaction.commit()
        }
    }


}

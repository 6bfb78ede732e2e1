/*
 * Shows an identity form with a name field and an ID-number field under a navigation bar with a
 * back button. Pressing OK checks that the fields are filled in, stores an "is_authentication"
 * flag as true in stable storage, shows a success toast and pops this fragment. The only check is
 * that a field is not empty; the format of the ID number is not checked.
 */
package com.solvinix.mainapp.setting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.clickWithHandler
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R
import cn.gravity.android.popFragment

class AuthenticationFragment : BaseFragment() {

    override fun getLayoutId(): Any {
        return R.layout.fragment_user_authentication
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        super.onSetupView(view, savedInstanceState)
        val authenticationNavBar: AppNavigationBar = requireView().findViewById(R.id.authenticationNavBar)
        authenticationNavBar.handleStatusBarPadding()

        val toolbar: AppNavigationBar = requireView().findViewById(R.id.authenticationNavBar)
        toolbar.setBackEnable(true)
        toolbar.setTitle(0)
        // The listener gets this fragment so back-navigation handling can act on it.
        toolbar.setNavigationListener(AuthenticationClickListener(this@AuthenticationFragment))

        val btnOK: Button = requireView().findViewById(R.id.btnOK)
        btnOK.clickWithHandler {
            val etName: EditText = requireView().findViewById(R.id.etName)
            val etNameText = etName.text
            // Only an empty field is rejected, so text of spaces alone passes; each failed check
            // shows a toast and ends the click before anything is saved.
            if (etNameText == null || etNameText.isEmpty()) {
                ToastUtils2.showTips("请填写真实姓名")
                return@clickWithHandler
            }

            val etIDCardNum: EditText = requireView().findViewById(R.id.etIDCardNum)
            val etIDCard = etIDCardNum.text
            if (etIDCard == null || etIDCard.isEmpty()) {
                ToastUtils2.showTips("请填写身份证号")
                return@clickWithHandler
            }

            val etIDCardNum2: EditText = requireView().findViewById(R.id.etIDCardNum)
            val etIDCard2 = etIDCardNum2.text
            if (etIDCard2 == null || etIDCard2.isEmpty()) {
                ToastUtils2.showTips("请填写身份证号")
                return@clickWithHandler
            }

            // save to stable cache
            AppContext.storageManager().stableStorage().putBoolean("is_authentication", true)

            // The toast is shown before popping, while the fragment is still attached.
            ToastUtils2.showTips("认证成功")
            popFragment()
        }
    }
}

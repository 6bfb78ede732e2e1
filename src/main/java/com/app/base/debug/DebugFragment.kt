/*
 * Debug panel with two persisted toggles and two forms that call the backend. Each toggle reads
 * its starting state from stable storage and hands changes to a DebugCheckListener tagged with an
 * index: 0 for login mode and 1 for environment. Each form rejects empty fields, shows the loading
 * dialog, and then sends its request. The request runs on the IO scheduler and its result arrives
 * on the main thread. Subscriptions are bound to this fragment, and both callbacks receive it as
 * owner.
 */
package com.app.base.debug

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.rx.autodispose.AutoDisposeUtils
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.R
import com.app.base.data.models.AddBalanceRequest
import com.app.base.data.models.AddMemberRequest
import com.app.base.widget.dialog.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.base_fragment_debug.*
import kotlinx.coroutines.launch

class DebugFragment : BaseFragment() {

  override fun getLayoutId(): Any = R.layout.base_fragment_debug


  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {

    // 配置正常登录
    val defaultNormalChecked = AppContext.getInstance().stableStorage().getBoolean("debug_config_normal_login", false)
    // The stored value is set before the listener is attached, so restoring it does not fire a
    // change callback.
    debugLoginModelBtn.isChecked = defaultNormalChecked
    debugLoginModelBtn.setOnCheckedChangeListener(DebugCheckListener(DEFAULT_INDEX, this))

    // 配置环境
    val defaultChecked = AppContext.getInstance().stableStorage().getBoolean("debug_config_environment_key", false)
    tvEnvsDesc.text = "是否使用测试服务器"
    debugSwtichModelBtn.isChecked = defaultChecked
    // Same pattern as the login toggle; index 1 tells DebugCheckListener this is the environment
    // switch.
    debugSwtichModelBtn.setOnCheckedChangeListener(DebugCheckListener(1, this))


    lifecycleScope.launch {
    }

    tvAddMember.onClick {
      if (etPhone.text.toString().isEmpty()) {
        ToastUtils2.showMessage("手机号不可为空")
        return@onClick
      }
      if (etPlan.text.toString().isEmpty()) {
        ToastUtils2.showMessage("会员套餐不可为空")
        return@onClick
      }
      showLoadingDialog()
      val addMemberRequest = AddMemberRequest(etPhone.text.toString(), etPlan.text.toString())
      // Network work runs on the IO scheduler and callbacks run on the main thread, where touching
      // views is allowed; bindLifecycle ties the subscription to this fragment.
      AutoDisposeUtils.bindLifecycle(
        AppContext.appDataSource().addMember(addMemberRequest)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()),
        this
      ).subscribe(AddMemberAction(this), AddMemberErrorConsumer(this))
    }

    tvAddBalance.onClick {
      if (etBalancePhone.text.toString().isEmpty()) {
        ToastUtils2.showMessage("手机号不可为空")
        return@onClick
      }
      if (etBalanceNum.text.toString().isEmpty()) {
        ToastUtils2.showMessage("余额不可为空")
        return@onClick
      }
      // AddBalanceAction dismisses this dialog on success.
      showLoadingDialog()
      // The field takes at most 9 digits (the layout's number input), so toInt() always fits an Int.
      val addBalanceRequest = AddBalanceRequest(etBalancePhone.text.toString(), etBalanceNum.text.toString().toInt())
      AutoDisposeUtils.bindLifecycle(
        AppContext.appDataSource().addBalance(addBalanceRequest)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()),
        this
      ).subscribe(AddBalanceAction(this), AddBalanceErrorConsumer(this))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Index passed to DebugCheckListener for the login-mode toggle; the environment toggle uses 1.
     */
    const val DEFAULT_INDEX = 0
  }


}

/*
 * Shows the current user's profile: avatar, id, nickname, WeChat and phone binding, authentication
 * status and a logout action. initView sets up the navigation bar, then setUpView reads the user
 * from AppContext and fills each UserInfoItemView. onResume refreshes only the authentication row,
 * from stable storage. observeData routes login, bind-success and WeChat-bind events through
 * DispatchObserver, by kind, back into setUpView or initPhoneInfo. setUpView writes isWechatBound
 * and navigateIfUnbound reads it, so setUpView must run before any tap can open the WeChat bind
 * page.
 */
package com.solvinix.mainapp.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setRightDrawable
import com.android.base.utils.android.views.setRightDrawableRes
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.livedata.base.LiveDataBus
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.showConfirmDialog
import com.solvinix.mainapp.data.doLogout
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.UserInfoItemView
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import cn.gravity.android.AndroidUiUtils

@AndroidEntryPoint
class UserInfoFragment : Hilt_UserInfoFragment() {

    companion object {
        /**
         * This is the observer kind for the login event, and it re-runs the whole setUpView.
         */
        const val defaultCode = 0
    }

    @Inject
    lateinit var mMainNavigator: MainNavigator

    //是否绑定微信
    private var isWechatBound: Boolean = false
    private val viewModel: MainViewModel by viewModels()

    /**
     * For example, "13812345678;13900001111;13700002222" splits into 3 entries and shows
     * "138****5678等2人". Two entries show only the masked first number, and an empty first entry
     * shows "". The first entry needs at least seven characters, or substring throws.
     */
    private fun initPhoneInfo(phoneNum: String) {
        val isBindPhone = phoneNum.isNotEmpty()
        val dataText = if (isBindPhone) {
            // 多个号码以";"分隔：首个号码中间四位打码，超过两段时追加人数
            val phones = phoneNum.splitToSequence(";")
                .toList()
            val phone = phones[0]
            val phoneStr = if (phone.isNotEmpty()) {
                val phoneStart = phone.substring(0, 3)
                val phoneEnd = phone.substring(7)
                "$phoneStart****$phoneEnd".let { value ->
                    if (phones.size > 2)
                        "${value}等${phones.size - 1}人"
                    else
                        value
                }
            } else ""
            phoneStr
        } else "绑定手机"
        // Tapping the row opens the bind-account page when a number exists, otherwise the bind
        // page.
        requireView().findViewById<UserInfoItemView>(R.id.phone).setData(dataText) {
            if (isBindPhone) {
                mMainNavigator.openBindAccount()
            } else {
                mMainNavigator.openBindPage()
            }
        }
        requireView().findViewById<UserInfoItemView>(R.id.phone).setArrowVisible(true)
    }

    private fun setUpView() {
        // When this stored flag is true, the WeChat and phone rows are hidden further down.
        val showAccount =
            AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
        val user = AppContext.appData().user()
        // These handlers read the user captured at this setUpView call. They act only when unionId
        // is empty, and navigateIfUnbound also checks isWechatBound, which comes from the same
        // unionId.
        requireView().findViewById<ConstraintLayout>(R.id.clAvatar).onClick {
            if (user.unionId.isEmpty()) navigateIfUnbound()
        }
        requireView().findViewById<ImageView>(R.id.ivUserAvatarArray)
            .visibleOrGone(user.unionId.isEmpty())
        if (user.hurl.isNotEmpty()) {
            ImageLoader2.get().display(requireView().findViewById<CircleImageView>(R.id.ivUserAvatar),
                user.hurl, AndroidUiUtils.avatarOptions())
        }

        // The id stays empty unless the user is logged in.
        var id = ""
        if (AppContext.appData().userLogined()) {
            id = user.mid.toString()
        }
        requireView().findViewById<UserInfoItemView>(R.id.userId).setValue(id)
        requireView().findViewById<UserInfoItemView>(R.id.userName).apply {
            setArrowVisible(user.unionId.isEmpty())
            setData(user.nick.ifEmpty { "" }) {
                if (user.unionId.isEmpty()) navigateIfUnbound()
            }
        }

        // This is set after the click lambdas are registered, but they read it only when tapped,
        // so they see this value.
        isWechatBound = !user.unionId.isEmpty()
        requireView().findViewById<UserInfoItemView>(R.id.wechat).apply {
            setData(if (user.unionId.isEmpty()) "去绑定" else "已绑定") {
                if (user.unionId.isEmpty()) navigateIfUnbound()
            }
            // tvValue is looked up as nullable, and the green arrow is shown only while WeChat is
            // unbound.
            findViewById<TextView?>(R.id.tvValue)?.let { tvValue ->
                if (user.unionId.isEmpty()) {
                    tvValue.setRightDrawableRes(R.drawable.icon_right_arrow_green)
                } else {
                    tvValue.setRightDrawable(null)
                }
            }
        }

        initPhoneInfo(user.phone)
        requireView().findViewById<UserInfoItemView>(R.id.wechat).visibleOrGone(!showAccount)
        requireView().findViewById<UserInfoItemView>(R.id.phone).visibleOrGone(!showAccount)

        // Logout runs only after the confirm dialog. The ViewModel callback then clears local
        // login state, pops the back stack and posts true on "receive_logout", in that order.
        requireView().findViewById<TextView>(R.id.tvLogout).onClick {
            requireContext().showConfirmDialog {
                setMessage("确认退出登录吗？")
                setWidthPercent(0.9f)
                setConfirmText("确定")
                setConfirm {
                    viewModel.logOut {
                        doLogout()
                        requireActivity().supportFragmentManager.popBackStack()
                        AppEventBus.channel<Boolean>("receive_logout").postValue(true)
                    }
                }
            }
        }
    }

    /**
     * The navigation bar's back button also calls this, and returning true marks the back press as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.userInfoNavBar).apply {
            bindNavigationBar(this)
            showBackIcon(true)
            setTitleStyle(0)
            hideRightIcon()
            setOnBackClickListener(View.OnClickListener { onBackPressed() })
            setTitleColorRes(R.color.font_f17)
        }
        setUpView()
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_user_info
    }

    /**
     * Each observer is bound to this fragment's lifecycle and holds a kind that picks its action.
     */
    override fun observeData() {
        AppEventBus.userLoginEvent().observe(this, DispatchObserver(defaultCode, this))
        LiveDataBus.channel("receiver_bind_success")
            .observe(this, DispatchObserver(1, this))
        AppEventBus.wxBindSuccessEvent().observe(this, DispatchObserver(2, this))
    }

    /**
     * Kinds 0 and 2 re-run setUpView, which sets the click handlers again. Kind 1 casts the value
     * to Boolean, so that channel must post Booleans, and only true refreshes the phone row.
     */
    class DispatchObserver<T>(private val kind: Int, private val owner: Any) : Observer<T> {
        override fun onChanged(t: T) {
            when (kind) {
                defaultCode -> {
                    (owner as UserInfoFragment).setUpView()
                }
                1 -> {
                    (owner as UserInfoFragment).run {
                        if (t as Boolean) {
                            initPhoneInfo(AppContext.appData().user().phone)
                        }
                    }
                }
                2 -> {
                    (owner as UserInfoFragment).run {
                        setUpView()
                    }
                }
            }
        }
    }

    private fun navigateIfUnbound() {
        if (!isWechatBound) mMainNavigator.openBindWx()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The flag is read on every resume, so the row shows the stored status each time the fragment
     * comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val isAuthentication =
            AppContext.storageManager().stableStorage().getBoolean("is_authentication", false)
        requireView().findViewById<UserInfoItemView>(R.id.authentication).apply {
            setData(if (isAuthentication) "已认证" else "未认证") {
                if (isAuthentication) ToastUtils2.show("已认证") else mMainNavigator.openAuthentication()
            }
            setArrowVisible(!isAuthentication)
        }
    }

}

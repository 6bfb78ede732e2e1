/*
 * Handles loaded sign-in home data. It hides the loading view, fills the record grid and sets up
 * the sign-in button according to whether today's sign-in is already done.
 */
package com.solvinix.mainapp.signin.presentation

import android.graphics.Paint
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.data.SIGN_IN_TRUE
import com.solvinix.mainapp.signin.data.SignInHomeData
import kotlinx.android.synthetic.main.fragment_sign_in_home.*

class SignInDataLoadListener(private val fragment: SignInHomeFragment) : (SignInHomeData) -> Unit {
    override fun invoke(d: SignInHomeData) {
        fragment.hideLoading()

        // With an empty record list nothing is bound, so the buttons keep their current state and
        // get no new click handler.
        if (d.sign_record.isNotEmpty()) {
            SignInHomeFragment.bindSignRecords(fragment, d)

            // Already signed in today: the button shows tomorrow's reward and is disabled, so a
            // tomorrow_integral_num of 10 gives text ending in 10灵力. The underlined tomorrow link
            // then requests calendar permission.
            if (d.today_sign_status == SIGN_IN_TRUE) {
                fragment.tvSignIn.run {
                    text = "明日签到再赚${d.tomorrow_integral_num}灵力"
                    isEnabled = false
                    fragment.tvSignIn.setBackgroundResource(R.drawable.common_btn_bg_radius_25_app_main_alpha)
                }
                fragment.tvSignInTomorrow.run {
                    visible()
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    onClick(block = TomorrowSignInClickListener(fragment))
                }

            } else {
                // Not yet signed in: the button shows today's reward and starts the sign-in on
                // click.
                fragment.tvSignIn.run {
                    text = "今日签到赚${d.today_integral_num}灵力"
                    onClick(block = SignInClickListener(fragment))
                }
            }
        }
    }
}

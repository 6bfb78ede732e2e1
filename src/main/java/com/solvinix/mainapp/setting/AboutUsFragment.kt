/*
 * About screen showing the app version, with a navigation bar whose back action closes the
 * fragment and whose right text opens the complaint fragment. Long-pressing the logo is handled by
 * ChannelLongClickListener. Tapping the debug button counts taps in a field and opens
 * DebugActivity on every twentieth tap.
 */
package com.solvinix.mainapp.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.app.base.debug.DebugActivity
import com.app.base.widget.AppNavigationBar
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.library.net.utils.Util
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// 关于我们fragment
@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment() {

    @Inject
    lateinit var appConfig: MainNavigator

    /**
     * Lives on the fragment instance rather than the view, so taps made before a view is recreated
     * still count.
     */
    var debugTapCount = 0

    override fun getLayoutId() = R.layout.fragment_about_us

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val aboutUsNav = view.findViewById<AppNavigationBar>(R.id.aboutUsNav)
        // The bar is bound before it is configured, and all the styling calls below act on this
        // bound instance.
        bindNavigationBar(aboutUsNav)
        aboutUsNav.backVisible(true)
        aboutUsNav.ntbBack()
        aboutUsNav.backIcon(0)
        aboutUsNav.backClick {
            end()
        }
        aboutUsNav.textColor(R.color.font_f17)
        aboutUsNav.rightIcon()
        aboutUsNav.rightTextColor(R.color.font_f17)
        aboutUsNav.rightText("反馈") {
            start(ComplainFragment())
        }

        // Produces, for example, "最新版本: 1.2.0" when the version name is 1.2.0.
        view.findViewById<TextView>(R.id.tvVersion).text = StringBuilder("最新版本: ")
            .append(Util.getAppVersionName()).toString()

        view.findViewById<ShapeableImageView>(R.id.ivLogo).setOnLongClickListener(ChannelLongClickListener(this))

        // 点击20次进入debug界面
        view.findViewById<View>(R.id.btnDebug).onClick {
            debugTapCount++
            if (debugTapCount == 20) {
                val intent = Intent(requireActivity(), DebugActivity::class.java)
                requireActivity().startActivity(intent)
                debugTapCount = 0
            }
        }
    }

    override fun onDestroyView() {
        // Only delegates to the superclass; the tap counter is not reset here.
        super.onDestroyView()
    }
}

/*
 * Builds the side drawer page: a HomeDrawerCard whose three callbacks each open a screen through
 * the injected MainNavigator, plus a user info area leading to the agent screen and a buy area
 * leading to subscription. The header is filled in onResume rather than once when the view is
 * built, so it is set again on every return to this fragment, picking up a login or profile change
 * made elsewhere. A logged-in user sees their nick and avatar; otherwise a login prompt and a grey
 * default icon appear.
 */
package com.solvinix.mainapp.home.presentation.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.presentation.card.HomeDrawerCard
import com.solvinix.mainapp.home.presentation.card.SearchCardListener
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

/**
 * 侧滑主页
 */
@AndroidEntryPoint
class HomeDrawerFragment : Hilt_HomeDrawerFragment() {

    /**
     * Set by Hilt when the fragment attaches; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mMainNavigator: MainNavigator

    override fun getLayoutId(): Any? {
        return R.layout.fragment_home_drawer
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val window = requireActivity().window
        // Soft input mode belongs to the activity's window, so ADJUST_PAN stays in force for the
        // whole activity, also after this fragment is gone.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewReady(view, savedInstanceState)

        requireView().findViewById<HomeDrawerCard>(R.id.cardHomeDrawer).apply {
            setListener(object : SearchCardListener {
                override fun onItemClick() {
                    mMainNavigator.openMusicNew(AIMusicBundleData(0, true))
                }

                override fun onCloseClick() {
                    mMainNavigator.openVideo(AIVideoBundleData())
                }

                override fun onMoreClick() {
                    mMainNavigator.openAiPimg()
                }
            })
            // The card gets this fragment as well as the listener before it is shown.
            setFragment(this@HomeDrawerFragment)
            // The card is bound (its pages built) each time the view is built.
            showView("")
        }

        // Both click areas open their screens directly, without any login check in this fragment.
        ViewUtils.onClick(requireView().findViewById<ConstraintLayout>(R.id.containerUserInfo)) {
            mMainNavigator.openAgent(AgentData(1))
        }
        ViewUtils.onClick(requireView().findViewById<LinearLayout>(R.id.containerBuy)) {
            // The subscription bundle carries the drawer's own source label, so that screen can
            // tell this entry point apart.
            mMainNavigator.openSubscribe(SubscribeBundleData(1, "侧滑页升级会员", "", false))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // requireView is safe here because onResume runs while the view exists; user data is read
        // again on each call.
        if (AppContext.appDataSource().userLogined()) {
            requireView().findViewById<TextView>(R.id.tvUserName).text =
                AppContext.appDataSource().user().nick
            ImageLoader2.get().display(
                requireView().findViewById<CircleImageView>(R.id.ivUserAvatar),
                AppContext.appDataSource().user().hurl
            )
        } else {
            // Logged out: the name becomes a login prompt and the avatar a local drawable,
            // replacing any avatar loaded on an earlier resume.
            requireView().findViewById<TextView>(R.id.tvUserName).text = "点击登录"
            requireView().findViewById<CircleImageView>(R.id.ivUserAvatar)
                .setImageResource(R.drawable.icon_home_me_grey)
        }
    }
}

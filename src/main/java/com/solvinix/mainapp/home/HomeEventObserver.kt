/*
 * Handles several home-screen events in one Observer, with the branch fixed by the kind given at
 * construction. Every branch casts owner to HomeActivity, so kinds 0 to 7 need a HomeActivity
 * owner, and any other kind does nothing. Kind 0 switches the bottom bar's home icon and middle
 * menu by state. Kinds 1 to 4 refresh the my tab, some with extra steps. Kind 5 routes a
 * SchemeArgument to the chat, draw, browser or subscribe page. Kind 6 shows the ad dialog and kind
 * 7 shows the pay page.
 */
package com.solvinix.mainapp.home

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.common.SchemeArgument
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.widget.BottomBarAnimator
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class HomeEventObserver<T>(val kind: Int, val owner: Any) :
    Observer<T> {
    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                // Accepts any Number. For example, a Long 1 becomes Int 1 and takes the chat-icon
                // branch.
                val state: Int = (t as Number).toInt()
                (owner as HomeActivity).run {
                    // States other than 0, 1 and 2 leave the bar unchanged.
                    when (state) {
                        0 -> {
                            findViewById<QMUIRoundLinearLayout>(R.id.qmMiddleMenu).visible()
                            ImageLoader2.get()
                                .display(
                                    findViewById(R.id.ivMenuHome),
                                    ImageResource.from(R.drawable.icon_menu_home_new)
                                )
                            // Only state 0 starts the bottom bar's home animation. State 2 sets
                            // the same icon without animating it.
                            BottomBarAnimator.instance.onHome(findViewById<ImageView>(R.id.ivMenuHome))
                        }
                        1 -> {
                            // State 1 sets the chat icon directly instead of going through
                            // ImageLoader2.
                            findViewById<ImageView>(R.id.ivMenuHome).setImageResource(R.drawable.icon_tabbar_chat)
                            findViewById<QMUIRoundLinearLayout>(R.id.qmMiddleMenu).visible()
                        }
                        2 -> {
                            ImageLoader2.get()
                                .display(
                                    findViewById(R.id.ivMenuHome),
                                    ImageResource.from(R.drawable.icon_menu_home_new)
                                )
                        }
                    }
                }
            }
            1 -> {
                (owner as HomeActivity).run {
                    // The drawer is closed first, before the my tab is refreshed.
                    closeDrawer()
                    updateMyTab()
                }
            }
            2 -> {
                (owner as HomeActivity).run {
                    updateMyTab()
                    reportLaunchSaleInfo()
                    // The success toast, which reads "claimed successfully", appears only when the
                    // pending dialog was showing.
                    if (pendingDialog?.isShowing == true) {
                        pendingDialog?.dismiss()
                        ToastUtils2.make("领取成功")
                    }
                }
            }
            3 -> {
                (owner as HomeActivity).run {
                    updateMyTab()
                }
            }
            4 -> {
                (owner as HomeActivity).run {
                    // Passes true, unlike kinds 1 to 3, which call updateMyTab with no argument.
                    updateMyTab(true)
                }
            }
            5 -> {
                (owner as HomeActivity).run {
                    // For kind 5 the value must be a SchemeArgument, or the cast throws.
                    val argument =
                        t as SchemeArgument
                    // Types 1 and 2 pass content as the auto-send message or the prompt. Type 3
                    // opens the browser route with the url. Type 4 opens subscribe. Any other type
                    // does nothing.
                    when (argument.type) {
                        1 -> {
                            val aiChatBundleData = AIChatBundleData(autoSendMsg = argument.content)
                            mainNavigator.openAiChat(
                                aiChatBundleData
                            )
                        }
                        2 -> {
                            val bundleData = AIDrawBundleData(prompt = argument.content)
                            mainNavigator.openAiDraw(
                                bundleData
                            )
                        }
                        3 -> {
                            val url = argument.url
                            AppContext.router()
                                .build("/app_browser/browser")
                                .withString("url_key", url)
                                .navigation()
                        }
                        4 -> {
                            val bundleData =
                                SubscribeBundleData(1, "消息推送")
                            mainNavigator.openSubscribe(
                                bundleData
                            )
                        }
                    }
                }
            }
            6 -> {
                (owner as HomeActivity).run {
                    showTasAdDialog()
                }
            }
            7 -> {
                (owner as HomeActivity).run {
                    showPayPageAfterTip()
                }
            }
        }
    }
}

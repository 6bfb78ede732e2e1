/*
 * Opens the app's screens from within one activity, in two ways: fragment screens are committed
 * through the activity's support FragmentManager, and separate screens are reached by handing a
 * route path and extras to the injected AppRouter. Most fragment methods follow the same steps:
 * stop if the manager is destroyed, begin one transaction, let FragmentTransactionHelper either
 * stage a replace or push the fragment with its argument bundle, then commit. Several entry points
 * first check login state or read the cached "common_config" ConfigData from stable storage to
 * fill in a URL, and a guest is redirected to login. The add-to-container methods return the
 * fragment they created so the host can keep a handle on it. The rest are thin helpers: dialogs
 * built from a builder plus a hook, clipboard, back press and a gallery picker.
 */
package com.solvinix.mainapp

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import android.support.v4.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment


import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.android.base.utils.common.EmptyResult
import com.android.base.utils.common.WithData
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.router.AppRouter
import com.app.base.utils.AppStoreUtils
import com.app.base.utils.CommonConfigUtil
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.presentation.creator.CreatorChatFragment
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistorySearchFragment
import com.solvinix.mainapp.aichat.presentation.history.HistoryChatFragment
import com.solvinix.mainapp.aichat.presentation.voice.AIChatSpeechFragment
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawNewFragment
import com.solvinix.mainapp.aidraw.presentation.history.AIDrawHistoryFragment
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistoryListFragment
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistorySearchFragment
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.aimusic.presentation.AIMusicFragment
import com.solvinix.mainapp.aimusic.presentation.AIMusicHomeFragment
import com.solvinix.mainapp.aimusic.presentation.AIMusicHotMainFragment
import com.solvinix.mainapp.aimusic.presentation.AIMusicNewListFragment
import com.solvinix.mainapp.aimusic.presentation.create.AIMusicCreateFragment
import com.solvinix.mainapp.aipimg.presentation.AIPImgHistoryFragment
import com.solvinix.mainapp.aipimg.presentation.AIPImgHistorySearchFragment
import com.solvinix.mainapp.aipimg.presentation.AIPImgHomeFragment
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.presentation.AIVideoHomeFragment
import com.solvinix.mainapp.aivideo.presentation.AIVideoMyListFragment
import com.solvinix.mainapp.aivideo.presentation.create.AIVideoCreateFragment
import com.solvinix.mainapp.aivideo.presentation.creativity.AIVideoCreativityHomeFragment
import com.solvinix.mainapp.aivideo.presentation.detail.AIVideoDetailFragment
import com.solvinix.mainapp.aivideo.presentation.list.AIVideoSearchFragment
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Profile
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.apply.ApplyFragment
import com.solvinix.mainapp.home.presentation.assistant.AddAssistantFragment
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.AIDrawDetailFragment
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.AIDrawListFragment
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.ArticleDetailFragment
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.ArticleListFragment
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.home.presentation.creator.data.ArticleData
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatItemData
import com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationChatDetailFragment
import com.solvinix.mainapp.home.presentation.inspiration.search.InspirationChatSearchFragment
import com.solvinix.mainapp.home.presentation.inspiration.search.InspirationDrawSearchFragment
import com.solvinix.mainapp.home.presentation.learning.data.AILearingImgListData
import com.solvinix.mainapp.home.presentation.learning.data.AIStudentItemData
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.home.presentation.learning.img.AILearningImgListFragment
import com.solvinix.mainapp.home.presentation.learning.list.chat.LearningCenterChatFragment
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterClassListFragment
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterMyClassListFragment
import com.solvinix.mainapp.home.presentation.learning.list.draw.LearningCenterDrawMJFragment
import com.solvinix.mainapp.home.presentation.learning.list.draw.LearningCenterDrawSDFragment
import com.solvinix.mainapp.home.presentation.learning.list.imglist.LearningCenterDetailFragment
import com.solvinix.mainapp.home.presentation.learning.student.AIStudentDetailFragment
import com.solvinix.mainapp.home.presentation.learning.student.AIStudentListFragment
import com.solvinix.mainapp.home.presentation.search.SearchFragment
import com.solvinix.mainapp.login.PhoneLoginFragment
import com.solvinix.mainapp.setting.AboutUsFragment
import com.solvinix.mainapp.setting.AddTeacherFragment
import com.solvinix.mainapp.setting.AuthenticationFragment
import com.solvinix.mainapp.setting.BusinessCooperationDialog
import com.solvinix.mainapp.setting.ComplainFragment
import com.solvinix.mainapp.setting.ComplainHistoryFragment
import com.solvinix.mainapp.setting.PlazaFragment
import com.solvinix.mainapp.setting.SettingDialog
import com.solvinix.mainapp.setting.SettingsFragment
import com.solvinix.mainapp.setting.UserCenterFragment
import com.solvinix.mainapp.setting.ApiServiceImgDialogHook
import com.solvinix.mainapp.setting.OemImgDialogHook
import com.solvinix.mainapp.setting.EnterpriseImgDialogHook
import com.solvinix.mainapp.setting.BusinessCooperationDialogHook
import com.solvinix.mainapp.setting.UserInfoFragment
import com.solvinix.mainapp.setting.customerservice.CustomerServiceFragment
import com.solvinix.mainapp.setting.dialog.ImgDialog
import com.solvinix.mainapp.setting.dialog.ImgDialogBuilder
import com.solvinix.mainapp.setting.lingli.LingliRuleFragment
import com.solvinix.mainapp.setting.vipcode.VipCodeBuyFragment
import com.solvinix.mainapp.signin.data.SignInTodayData
import com.solvinix.mainapp.signin.dialog.SignInDialog
import com.solvinix.mainapp.signin.dialog.SignInDialogBuilder
import com.solvinix.mainapp.signin.presentation.SignInHomeFragment
import com.solvinix.mainapp.subscription.ClassOutlineFragment
import com.solvinix.mainapp.subscription.SubscriptionFragment
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.subscription.rights.VipRightsFragment
import com.solvinix.mainapp.subscription.rights.VipRightsNewFragment
import com.solvinix.mainapp.web.CommonH5Fragment

import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped

import javax.inject.Inject

/**
 * Manages navigation to the other application screens.
 */
@ActivityScoped
class MainNavigator @Inject constructor(
    @ActivityContext context: Context,
    private val router: AppRouter,
    private val dataSource: AppDataSource
) {
    /**
     * Cast once when the navigator is built, so every method shares the same activity and fragment
     * manager. An activity context that is not an AppCompatActivity makes this cast throw a
     * ClassCastException, which means construction fails rather than a later navigation call.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity

    /**
     * Shows the in-app H5 page for url in place of the current fragment. The URL is passed through
     * unchanged under "common_h5_url", which is the same key openWeb uses after it adds the token
     * and mid query.
     */
    fun openCommonH5(url:String) {
        val fragmentManager = activity.supportFragmentManager
        // Returning here turns a call that arrives after the activity's fragment manager is torn
        // down into a silent no-op, instead of beginning and committing a transaction on a manager
        // that can no longer run one.
        if (fragmentManager.isDestroyed) {
            return
        }

        // The helper receives both the manager and this open transaction and only stages changes
        // on it. Nothing is visible until the commit at the end of the method.
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            replaceFragment(
                CommonH5Fragment().apply {
                    arguments = bundleOf(
                        "common_h5_url" to url
                    )
                }
            )
        }
        // commit() schedules the transaction on the main thread rather than running it at once, so
        // the new fragment is not yet attached when this method returns.
        transaction.commit()
    }

    /**
     * Builds the image viewer for url through Preconditions.createImageViewerFragment. With
     * dismiss true it replaces the current fragment, and with false it pushes the viewer through
     * addFragmentToStack. The fragment is created inside whichever branch runs, so only one
     * instance is made per call.
     */
    fun openImageViewer(url:String,dismiss: Boolean) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (dismiss) {
                replaceFragment(Preconditions.createImageViewerFragment(url))
            } else {
                addFragmentToStack(fragment = Preconditions.createImageViewerFragment(url))
            }
        }
        transaction.commit()
    }

    /**
     * Pushes the subscription fragment. All three parameters go into its bundle as they are; note
     * that isUserCertification is stored under "subscribe_extend_vip" and first under
     * "subscribe_first_start", so the receiving fragment must read those keys.
     */
    fun openSubscription(
        fromPosition: String,
        first: Boolean,
        isUserCertification: Boolean
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            // Pushed with the helper's default transition, because no transition argument is
            // given, unlike the search screens below.
            addFragmentToStack(
                fragment = SubscriptionFragment().apply {
                    arguments = bundleOf(
                        "from_position" to fromPosition,
                        "subscribe_first_start" to first,
                        "subscribe_extend_vip" to isUserCertification
                    )
                }
            )
        }
        transaction.commit()
    }

    /**
     * Routes to the bind screen with account_bind_type 1. openBindPage uses the same path with
     * type 0, so this integer is the only thing that tells the two flows apart.
     */
    fun openBindAccount() {
        router.build("/app_bind/bind")
            .withInt("account_bind_type", 1)
            .navigation()
    }

    /**
     * Same route as openBindAccount but with account_bind_type 0. trigger_page is always put, even
     * when it holds the default "", so the target screen never sees the extra missing.
     */
    fun openBindPage(triggerPage: String = "") {
        router.build("/app_bind/bind")
            .withInt("account_bind_type", 0)
            .withString("trigger_page", triggerPage)
            .navigation()
    }

    /**
     * Routes to the WeChat bind path with no extras.
     */
    fun openBindWx() {
        router.build("/app_main/bindwx").navigation()
    }

    /**
     * Pushes the plaza fragment with the page URL. addToken is only forwarded as "add_token";
     * whether a token is appended is up to the fragment.
     */
    fun openPlaza(url:String,addToken:Boolean) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = PlazaFragment().apply {
                   this.arguments = bundleOf(
                       "url" to url,
                       "add_token" to addToken
                   )
                }
            )
        }
        transaction.commit()
    }

    /**
     * Opens the subscription screen through the router rather than as a fragment, passing the
     * whole bundle as one parcelable. openSubscribe(), openSubscription(bundleData),
     * openSubscribeIfNeeded and enterApp all end here.
     */
    fun openSubscribe(bundleData: SubscribeBundleData) {
        router.build("/app_main/subscribe")
            .withParcelable("subscribe_data",bundleData)
            .navigation()
    }

    /**
     * Only status 2 opens the subscription page; every other value does nothing. The bundle always
     * uses targetPage = 1.
     */
    fun openSubscribeIfNeeded(status: Int,fromPosition: String) {
        if (status == 2) {
            openSubscribe(SubscribeBundleData(targetPage = 1, fromPosition = fromPosition))
        }
    }

    /**
     * The default justAdd = false takes the addFragmentToStack branch, so a call with no arguments
     * pushes the rights page over the current one.
     */
    fun openVipRights(justAdd: Boolean = false) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (justAdd) {
                replaceFragment(VipRightsFragment())
            } else {
                addFragmentToStack(fragment = VipRightsFragment())
            }
        }

        transaction.commit()
    }

    /**
     * Same as openVipRights, but with the newer rights fragment and no default for justAdd, so
     * every caller must choose between replace and push.
     */
    fun openVipRightsNew(justAdd: Boolean) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (justAdd) {
                replaceFragment(VipRightsNewFragment())
            } else {
                addFragmentToStack(fragment = VipRightsNewFragment())
            }
        }

        transaction.commit()
    }

    /**
     * Pushes the VIP code page. openBuyVipCode and openVipCodeRecord both call this with the same
     * URL, and only the action differs: "buy" versus "".
     */
    fun openVipCodeBuy(url: String, action: String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = VipCodeBuyFragment().apply {
                arguments = bundleOf("vip_code_url" to url,"vip_code_action" to action)
            })
        }

        transaction.commit()
    }

    /**
     * Opens the add-teacher page, but only for a logged-in user, and only when a URL can be found,
     * either from the caller or from the cached config.
     */
    fun openAddTeacher(
        url:String
    ) {
        // Login is checked before any config lookup, so a guest goes to the login route and no
        // fragment work happens.
        if (!AppContext.appDataSource().userLogined()) {
            openLogin()
            return
        }

        // A var, so an empty caller URL can be replaced by the configured one. A non-empty url is
        // used as it is and the config is never read.
        var teacherUrl = url

        if (teacherUrl.isEmpty()) {
            // The anonymous TypeToken subclass captures ConfigData as a full reflective Type for
            // Gson-style deserialization. The same "common_config" read appears in
            // initWeChatService and commonConfig().
            val result = AppContext.storageManager().stableStorage()
                .getData<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
            // A missing config stays null, and teacherUrl then keeps the caller's empty value.
            val configData = result as ConfigData?
            if (configData != null) {
                teacherUrl = configData.setting.teacherUrl
            }
        }

        // Reached with an empty value when both the argument and the configured setting.teacherUrl
        // are empty, or when the config is absent. For example, url "" with no stored config
        // returns here and opens nothing.
        if (teacherUrl.isEmpty()) {
            return
        }

        // The destroyed check comes after the login and URL steps, so a guest is still sent to
        // login even if the fragment manager is already gone.
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = AddTeacherFragment().apply {
                    arguments = bundleOf(
                        "add_teacher_url" to teacherUrl
                    )
                }
            )
        }

        transaction.commit()
    }

    /**
     * First navigation after launch: the home route, and then, unless the config says to show home
     * first, the subscription screen flagged as first start. It returns true in every case.
     */
    fun enterApp(): Boolean {
        // openHome can send a guest to login instead of home when force_login is set. The
        // subscription check below runs either way.
        openHome()
        // Runs after openHome, so the subscription route is requested second. It carries
        // targetPage 1, a fixed first-launch position tag and firstStart = true.
        if (!CommonConfigUtil.showHomeFirst) {
            openSubscribe(SubscribeBundleData(targetPage = 1, fromPosition = "首次启动", firstStart = true))
        }
        return true
    }

    /**
     * Opens the AI assistant fragment made by Preconditions.createAiAssistantFragment. All
     * parameters except fullScreen are passed to the factory in the same order in both branches,
     * while fullScreen only chooses between replace (true) and push (false). With every default,
     * the call pushes an assistant with an empty URL, preview on and no capacities.
     */
    fun openAiAssistant(url:String = "",preview: Boolean = true,key:String = "",contentType:String = "",localUrl:Boolean = false,fullScreen:Boolean = false,voiceKey:String = "",modelId:String = "",capacities:List<String> = emptyList(),incognito:Boolean = false) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (fullScreen) {
                replaceFragment(Preconditions.createAiAssistantFragment(url,preview,key,contentType,localUrl,voiceKey,modelId,capacities,incognito))
            } else {
                addFragmentToStack(fragment = Preconditions.createAiAssistantFragment(url,preview,key,contentType,localUrl,voiceKey,modelId,capacities,incognito))
            }
        }
        transaction.commit()
    }

    /**
     * Opens the fragment from Preconditions.createPImgFragment. fullScreen is passed into the
     * fragment, and fullAdd alone chooses replace (true) or push (false). For example,
     * openRetail's openPImg(url, true) pushes a full-screen page, because fullAdd stays false.
     */
    fun openPImg(url:String = "",fullScreen:Boolean = false,fullAdd:Boolean = false) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (fullAdd) {
                replaceFragment(Preconditions.createPImgFragment(url,fullScreen))
            } else {
                addFragmentToStack(fragment = Preconditions.createPImgFragment(url,fullScreen))
            }
        }

        transaction.commit()
    }

    /**
     * Opens the creativity screen through the router. The overload below instead puts the same
     * screen into a container the caller gives.
     */
    fun openVideoCreativity() {
        router.build("/app_main/ai_video_creativity").navigation()
    }

    /**
     * Adds the creativity home fragment to containerViewId with addFragment, not on the back
     * stack, and returns it. The empty bundle means the fragment's arguments are non-null even
     * though they carry nothing.
     */
    fun openVideoCreativity(@IdRes containerViewId: Int): Fragment {
        val creativityFragment = AIVideoCreativityHomeFragment().apply {
            arguments = bundleOf()
        }
        val activityManager = activity.supportFragmentManager
        // When the manager is destroyed, the fragment is still created and returned, but it is
        // never attached, so a caller cannot assume it is shown.
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragment(
                    containerViewId,
                    creativityFragment,
                )
            }
            transaction.commit()
        }
        return creativityFragment
    }

    /**
     * Pushes the voice chat screen with the model id, name, session and temperature under the same
     * "ai_chat_data_*" keys the chat fragments use elsewhere.
     */
    fun openSpeechChat(fromModelID: Int, modelName : String,sessionId: String,temperature:Float) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = AIChatSpeechFragment().apply {
                    arguments = bundleOf(
                        "ai_chat_data_model_id" to fromModelID,
                        "ai_chat_data_model_name" to modelName,
                        "ai_chat_data_session_id" to sessionId,
                        "ai_chat_data_temperature" to temperature
                    )
                },
                transition = false
            )
        }
        transaction.commit()
    }

    /**
     * Routes to the AI video screen with the bundle as the "ai_video_data" parcelable.
     * openVideoHome then reads the same key when that screen fills its container.
     */
    fun openVideo(data: AIVideoBundleData) {
        router.build("/app_main/ai_video")
            .withParcelable("ai_video_data",data)
            .navigation()
    }

    /**
     * Adds the video home fragment to the given container with fromData under "ai_video_data", not
     * on the back stack, and returns it whether or not the commit happened.
     */
    fun openVideoHome(@IdRes containerViewId: Int, fromData: AIVideoBundleData): Fragment {
        val videoFragment = AIVideoHomeFragment().apply {
            arguments = bundleOf("ai_video_data" to fromData)
        }
        val activityManager = activity.supportFragmentManager
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragment(
                    containerViewId,
                    videoFragment,
                )
            }
            transaction.commit()
        }
        return videoFragment
    }

    /**
     * Routes to the video create screen. goAIVideoModelSetting calls this with isJumpCreate set
     * and a prefilled prompt.
     */
    fun openVideoCreate(data: AIVideoBundleData) {
        router.build("/app_main/ai_video_create")
            .withParcelable("ai_video_data",data)
            .navigation()
    }

    /**
     * Builds a two-layer screen in one container: the user's video list as the base, then the
     * create fragment pushed over it. Back from the create fragment therefore reveals the list. It
     * returns the create fragment, not the list.
     */
    fun openVideoCreateWithList(@IdRes containerViewId: Int, fromData: AIVideoBundleData): Fragment {
        val videoCreateFragment = AIVideoCreateFragment().apply {
            arguments = bundleOf("ai_video_data" to fromData)
        }
        val activityManager = activity.supportFragmentManager
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                // The base list fragment is made here with no arguments, and no reference to it is
                // kept or returned.
                addFragment(
                    containerViewId,
                    AIVideoMyListFragment(),
                )
            }
            transaction.commit()
        }
        // A separate transaction, committed after the first, so the list is already queued when
        // the push of the create fragment is staged. Each commit checks isDestroyed on its own.
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragmentToStack(
                    containerViewId,
                    videoCreateFragment,
                    transition = false
                )
            }
            transaction.commit()
        }
        // Returned even if neither transaction ran because the manager was destroyed.
        return videoCreateFragment
    }

    /**
     * Pushes the video search fragment with no arguments and no transition.
     */
    fun openVideoSearch() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AIVideoSearchFragment(), transition = false)
        }

        transaction.commit()
    }

    /**
     * Shows the video detail in place of the current fragment rather than stacking it, with the
     * detail data under "ai_video_detail_data".
     */
    fun openVideoDetail(fromData: AIVideoDetailData) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            replaceFragment(
                AIVideoDetailFragment().apply {
                    arguments = bundleOf("ai_video_detail_data" to fromData)
                }
            )
        }

        transaction.commit()
    }

    /**
     * Opens the user's video list. dismiss true replaces the current fragment, false pushes it.
     */
    fun openVideoMyList(dismiss:Boolean) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (dismiss) {
                replaceFragment(AIVideoMyListFragment())
            } else {
                addFragmentToStack(fragment = AIVideoMyListFragment())
            }
        }

        transaction.commit()
    }

    /**
     * Starts the video player route with the item as a parcelable. The activity is passed to
     * navigation in both branches. When a shared view is given, a scene transition is added as
     * well.
     */
    fun openVideoPlayer(videoData: AIVideoItemData, sharedView: View?) {
        // Without a shared view there are no ActivityOptions, so the player opens with the default
        // activity animation.
        if (sharedView == null) {
            router.build("/app_main/ai_video_player")
                .withParcelable("ai_video_player_data", videoData)
                .navigation(activity)
        } else {
            // Builds a shared-element transition from this activity and sharedView. The player
            // screen must give its matching view the same "transition_animation_video_play" name
            // for the element to animate across.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedView, "transition_animation_video_play"
            )
            router.build("/app_main/ai_video_player")
                .withParcelable("ai_video_player_data", videoData)
                .withOptionsCompat(options)
                .navigation(activity)
        }
    }

    /**
     * Same as openVideoPlayer, but with the dialog-style player route and the
     * "ai_video_player_dialog_data" extra key. The same transition name is used, so the element
     * pairs only when the target view is named the same way.
     */
    fun openVideoPlayerDialog(videoData: AIVideoItemData,sharedView: View?) {
        if (sharedView == null) {
            router.build("/app_main/ai_video_player_dialog")
                .withParcelable("ai_video_player_dialog_data", videoData)
                .navigation(activity)
        } else {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedView, "transition_animation_video_play"
            )
            router.build("/app_main/ai_video_player_dialog")
                .withParcelable("ai_video_player_dialog_data", videoData)
                .withOptionsCompat(options)
                .navigation(activity)
        }
    }

    /**
     * Starts the generic player route with three string extras. The second branch only adds the
     * shared-element options built from sharedView.
     */
    fun openPlayer(thumbUrl: String,videoUrl: String, videoTitle: String, sharedView: View?) {
        if (sharedView == null) {
            router.build("/app_player/player")
                .withString("player_video_url", videoUrl)
                .withString("player_video_thumb_url", thumbUrl)
                .withString("player_video_title", videoTitle)
                .navigation(activity)
        } else {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedView, "transition_animation_video_play"
            )
            router.build("/app_player/player")
                .withString("player_video_url", videoUrl)
                .withString("player_video_thumb_url", thumbUrl)
                .withString("player_video_title", videoTitle)
                .withOptionsCompat(options)
                .navigation(activity)
        }
    }

    /**
     * Opens the chat history. justAdd true replaces the current fragment, false pushes it.
     */
    fun openAiChatHistory(justAdd: Boolean) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (justAdd) {
                replaceFragment(AIChatHistoryFragment())
            } else {
                addFragmentToStack(fragment = AIChatHistoryFragment())
            }
        }
        transaction.commit()
    }

    /**
     * Chat history search. Like openAiChatHistory, justAdd true replaces and false pushes, here
     * with the helper's default transition.
     */
    fun openAiChatHistorySearch(justAdd: Boolean) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (justAdd) {
                replaceFragment(AIChatHistorySearchFragment())
            } else {
                addFragmentToStack(fragment = AIChatHistorySearchFragment())
            }
        }
        transaction.commit()
    }

    /**
     * Pushes the settings fragment with the default transition.
     */
    fun openSettings() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = SettingsFragment())
        }
        transaction.commit()
    }

    /**
     * User center. justAdd true replaces the current fragment, false pushes it.
     */
    fun openUserCenter(justAdd: Boolean) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (justAdd) {
                replaceFragment(UserCenterFragment())
            } else {
                addFragmentToStack(fragment = UserCenterFragment())
            }
        }
        transaction.commit()
    }

    /**
     * Pushes the user info fragment.
     */
    fun openUserInfo() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = UserInfoFragment())
        }
        transaction.commit()
    }

    /**
     * Pushes the phone login fragment into the given container, unlike most pushes here, which
     * leave the container to the helper's default.
     */
    fun openPhoneLogin(@IdRes containerViewId: Int) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(containerViewId, PhoneLoginFragment())
        }
        transaction.commit()
    }

    /**
     * Pushes the home search with the model number and initial text, without the transition. The
     * other openSearch overload is picked when the second argument is a Boolean rather than a
     * String.
     */
    fun openSearch(model: Int, searchContent: String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = SearchFragment().apply {
                    arguments = bundleOf(
                        "model" to model,
                        "search_content" to searchContent
                    )
                },
                transition = false
            )
        }
        transaction.commit()
    }

    /**
     * Routes to the sign-in screen. openSignInTodayDialog's confirm action ends here.
     */
    fun openSignIn() {
        router.build("/app_main/sign_in").navigation()
    }

    /**
     * Adds the sign-in home fragment to the container, not on the back stack, and returns it even
     * when the commit is skipped.
     */
    fun addSignInFragment(@IdRes containerViewId: Int): Fragment {
        val signInHomeFragment = SignInHomeFragment().apply {
            arguments = bundleOf()
        }
        val activityManager = activity.supportFragmentManager
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragment(
                    containerViewId,
                    signInHomeFragment,
                )
            }
            transaction.commit()
        }
        return signInHomeFragment
    }

    /**
     * Pushes the music list with the tab item under "AIMusicListNewData", a key that does not
     * follow the lower-case style of the other keys.
     */
    fun openMusicList(data: AIMusicTabItemData) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = AIMusicNewListFragment().apply {
                    arguments = bundleOf("AIMusicListNewData" to data)
                }
            )
        }
        transaction.commit()
    }

    /**
     * Routes to the new music screen with the bundle under "ai_music_data", the key
     * addMusicHomeFragment and addMusicFragment also use.
     */
    fun openMusicNew(data: AIMusicBundleData) {
        router.build("/app_main/ai_music_new")
            .withParcelable("ai_music_data",data)
            .navigation()
    }

    /**
     * Adds the music home fragment with fromData to the container and returns it.
     * openMusicCreateWithHome adds the same class without arguments.
     */
    fun addMusicHomeFragment(@IdRes containerViewId: Int, fromData: AIMusicBundleData): Fragment {
        val musicHomeFragment = AIMusicHomeFragment().apply {
            arguments = bundleOf("ai_music_data" to fromData)
        }
        val activityManager = activity.supportFragmentManager
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragment(
                    containerViewId,
                    musicHomeFragment,
                )
            }
            transaction.commit()
        }
        return musicHomeFragment
    }

    /**
     * Same steps as addMusicHomeFragment, but with AIMusicFragment as the class placed in the
     * container and returned.
     */
    fun addMusicFragment(@IdRes containerViewId: Int, fromData: AIMusicBundleData): Fragment {
        val musicHomeFragment = AIMusicFragment().apply {
            arguments = bundleOf("ai_music_data" to fromData)
        }
        val activityManager = activity.supportFragmentManager
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragment(
                    containerViewId,
                    musicHomeFragment,
                )
            }
            transaction.commit()
        }
        return musicHomeFragment
    }

    /**
     * Adds the image home fragment with an empty bundle to the container and returns it.
     */
    fun addPImgHomeFragment(@IdRes containerViewId: Int): Fragment {
        val aipImgHomeFragment = AIPImgHomeFragment().apply {
            arguments = bundleOf()
        }
        val activityManager = activity.supportFragmentManager
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragment(
                    containerViewId,
                    aipImgHomeFragment,
                )
            }
            transaction.commit()
        }
        return aipImgHomeFragment
    }

    /**
     * Routes to the guide screen with no extras.
     */
    fun openGuide() {
        router.build("/app_main/guide_new6").navigation()
    }

    /**
     * Opens the home route, unless login is forced and the user is a guest, in which case the
     * login route opens instead and home is not requested.
     */
    fun openHome() {
        // A missing "force_login" flag reads as false, so by default home opens even for a guest.
        if (AppContext.storageManager().stableStorage().getBoolean("force_login", false)) {
            if (!AppContext.appDataSource().userLogined()) {
                openLogin()
                return
            }
        }
        router.build("/app_main/new_home").navigation()
    }

    /**
     * Routes to login. from_position is always sent, as "" when the caller gives no value.
     */
    fun openLogin(fromPosition: String = "") {
        router.build("/app_main/login")
            .withString("from_position", fromPosition)
            .navigation()
    }

    /**
     * The same fragmentId is handed to Preconditions.createLingliFragment in both branches. justAdd true replaces, false pushes.
     */
    fun openLingliFragment(fragmentId: Int,justAdd: Boolean) {
        // Only the destroyed check and the final commit are shared with the other fragment
        // methods. What fragmentId selects is decided inside the factory.
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (justAdd) {
                replaceFragment(Preconditions.createLingliFragment(fragmentId))
            } else {
                addFragmentToStack(fragment = Preconditions.createLingliFragment(fragmentId))
            }
        }
        transaction.commit()
    }

    /**
     * Reads the cached config and starts the WeChat customer-service chat with its corp id and
     * URL, but only when the WeChat app is installed. The method returns nothing to its caller.
     */
    fun initWeChatService() {
        if (WeChatManager.getInstance().isWeChatAppInstalled) {
            val result = AppContext.storageManager().stableStorage()
                .getData<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
            val configData = result as ConfigData?
            WithData(configData?.also {
                WeChatManager.getInstance().getKFChatService(it.customerService.cropId, it.customerService.url)
            })
        } else {
            EmptyResult
        }
    }

    fun openAiChat(data: AIChatBundleData) {
        router.build("/app_main/ai_chat")
            .withParcelable("ai_chat_data",data)
            .navigation()
    }

    /**
     * Picks the chat screen from fromData.fromTy, checked top to bottom. The ranges overlap
     * because each later test is a ">=" bound, so the order of the branches is what sets the
     * routing. For example, 950000 goes to the first createAssistantChatFragment branch, 95000 to CreatorChatFragment,
     * 2500 to the second createAssistantChatFragment branch, 500 and 0 to HistoryChatFragment, and -5 to the final createNewChatFragment
     * branch. A fromTy of exactly 1 is caught first, so it never reaches the HistoryChatFragment
     * range even though 1 >= -1.
     */
    fun addAIChatFragment(@IdRes containerViewId: Int, fromData: AIChatBundleData) {
        // The manager is read once. Each branch below checks isDestroyed and commits on its own,
        // and none of them returns the fragment, unlike the other add methods.
        val activityManager = activity.supportFragmentManager
        if (fromData.fromTy == 1) {
            if (!activityManager.isDestroyed) {
                val transaction = activityManager.beginTransaction()
                FragmentTransactionHelper(activityManager, transaction).apply {
                    // The factory arguments are positional, so their order must match
                    // createNewChatFragment's parameter list. This branch and the final branch
                    // pass the same eleven values, apart from the prompt fallback.
                    addFragment(
                        containerViewId,
                        Preconditions.createNewChatFragment(
                            fromData.chatType,
                            // A question handed over to send (a shared chat's 继续对话) fills the box as a prompt does.
                            fromData.prompt.ifEmpty { fromData.autoSendMsg.orEmpty() },
                            fromData.fromModelID,
                            fromData.fromModelName,
                            fromData.fromModifyImg,
                            fromData.fromInputTip,
                            fromData.fromInputWithImgTip,
                            fromData.fromInputTopTip,
                            fromData.fromInputTopTipGif,
                            fromData.fromInputTopTipIcon,
                            fromData.promptImg
                        )
                    )
                }
                transaction.commit()
            }
        } else if (fromData.fromTy >= 900000) {
            if (!activityManager.isDestroyed) {
                val transaction = activityManager.beginTransaction()
                FragmentTransactionHelper(activityManager, transaction).apply {
                    // From 900000 upward, the assistant chat gets the raw fromTy, the model, the
                    // assistant object and the temperature. The 2000 to 89999 branch below builds
                    // the very same call.
                    addFragment(
                        containerViewId,
                        Preconditions.createAssistantChatFragment(
                            fromData.fromTy,
                            fromData.fromModelID,
                            fromData.fromModelName,
                            fromData.assistant,
                            fromData.fromTemperature
                        )
                    )
                }
                transaction.commit()
            }
        } else if (fromData.fromTy >= 90000) {
            if (!activityManager.isDestroyed) {
                val transaction = activityManager.beginTransaction()
                FragmentTransactionHelper(activityManager, transaction).apply {
                    // From 90000 to 899999, the creator chat gets autoSendMsg as its own extra,
                    // and "ai_chat_data_from_modify_img" is fixed to false whatever fromData
                    // holds.
                    addFragment(
                        containerViewId,
                        CreatorChatFragment().apply {
                            this.arguments = bundleOf(
                                "ai_chat_data_from_ty" to fromData.fromTy,
                                "ai_chat_data_model_id" to fromData.fromModelID,
                                "ai_chat_data_model_name" to fromData.fromModelName,
                                "ai_chat_data_temperature" to fromData.fromTemperature,
                                "ai_chat_data_auto_send_msg" to fromData.autoSendMsg,
                                "ai_chat_data_from_modify_img" to false
                            )
                        }
                    )
                }
                transaction.commit()
            }
        } else if (fromData.fromTy >= 2000) {
            if (!activityManager.isDestroyed) {
                val transaction = activityManager.beginTransaction()
                FragmentTransactionHelper(activityManager, transaction).apply {
                    // From 2000 to 89999, the same assistant factory call as the 900000 branch.
                    // Only the fromTy values that reach it differ.
                    addFragment(
                        containerViewId,
                        Preconditions.createAssistantChatFragment(
                            fromData.fromTy,
                            fromData.fromModelID,
                            fromData.fromModelName,
                            fromData.assistant,
                            fromData.fromTemperature
                        )
                    )
                }
                transaction.commit()
            }
        } else if (fromData.fromTy >= -1) {
            if (!activityManager.isDestroyed) {
                val transaction = activityManager.beginTransaction()
                FragmentTransactionHelper(activityManager, transaction).apply {
                    // From -1 to 1999, except 1, the history chat. A null fromSessionId is stored
                    // as "", so the fragment always finds a string under the session key. The
                    // public state and the modify-img flag are passed as they are.
                    addFragment(
                        containerViewId,
                        HistoryChatFragment().apply {
                            this.arguments = bundleOf(
                                "ai_chat_data_chat_type" to fromData.chatType,
                                "ai_chat_data_from_ty" to fromData.fromTy,
                                "ai_chat_data_model_id" to fromData.fromModelID,
                                "ai_chat_data_model_name" to fromData.fromModelName,
                                "ai_chat_data_session_id" to (fromData.fromSessionId ?: ""),
                                "ai_chat_data_public_state" to fromData.fromPublic,
                                "ai_chat_data_temperature" to fromData.fromTemperature,
                                "ai_chat_data_from_modify_img" to fromData.fromModifyImg
                            )
                        }
                    )
                }
                transaction.commit()
            }
        } else {
            if (!activityManager.isDestroyed) {
                val transaction = activityManager.beginTransaction()
                FragmentTransactionHelper(activityManager, transaction).apply {
                    // Only values below -1 reach here. Unlike the fromTy == 1 branch, the prompt
                    // is passed without the autoSendMsg fallback, so an empty prompt stays empty.
                    addFragment(
                        containerViewId,
                        Preconditions.createNewChatFragment(
                            fromData.chatType,
                            fromData.prompt,
                            fromData.fromModelID,
                            fromData.fromModelName,
                            fromData.fromModifyImg,
                            fromData.fromInputTip,
                            fromData.fromInputWithImgTip,
                            fromData.fromInputTopTip,
                            fromData.fromInputTopTipGif,
                            fromData.fromInputTopTipIcon,
                            fromData.promptImg
                        )
                    )
                }
                transaction.commit()
            }
        }
    }

    /**
     * Routes to the image screen with no extras.
     */
    fun openAiPimg() {
        router.build("/app_main/ai_pimg")
            .navigation()
    }

    /**
     * Pushes the image history with "ai_draw_data_from_ty" fixed at 0.
     */
    fun openAiPimgHistory() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = AIPImgHistoryFragment().apply {
                    arguments = bundleOf(
                        "ai_draw_data_from_ty" to 0
                    )
                }
            )
        }
        transaction.commit()
    }

    /**
     * Pushes the image history search with from_ty 0 and no transition.
     */
    fun openAiPimgHistorySearch() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = AIPImgHistorySearchFragment().apply {
                    arguments = bundleOf(
                        "ai_draw_data_from_ty" to 0
                    )
                },
                transition = false
            )
        }
        transaction.commit()
    }


    /**
     * Routes to the draw screen with the bundle under "ai_draw_data", the key openAiDrawNew also
     * uses.
     */
    fun openAiDraw(data: AIDrawBundleData) {
        router.build("/app_main/ai_draw")
            .withParcelable("ai_draw_data", data)
            .navigation()
    }

    /**
     * Pushes the creator's draw list with no arguments.
     */
    fun openAiDrawList() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = AIDrawListFragment()
            )
        }
        transaction.commit()
    }

    /**
     * Adds the new draw fragment to the given container with addFragment, so it is not pushed. It
     * returns nothing, unlike the other container methods.
     */
    fun openAiDrawNew(@IdRes containerViewId: Int, fromData: AIDrawBundleData) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragment(
                containerViewId,
                AIDrawNewFragment().apply {
                    this.arguments = bundleOf(
                        "ai_draw_data" to fromData
                    )
                }

            )
        }
        transaction.commit()
    }

    /**
     * Routes to the draw detail screen. With the defaults, galleryType is 2 and needLoad is true,
     * and both are always put as extras next to the works parcelable.
     */
    fun openAiDrawDetail(works: AIDrawWorks, galleryType: Int = 2, needLoad: Boolean = true) {
        router.build("/app_main/ai_draw_detail")
            .withInt("ai_draw_data_gallery_type", galleryType)
            .withParcelable("ai_draw_data_workd", works)
            .withBoolean("ai_draw_data_need_load",needLoad)
            .navigation()
    }

    /**
     * Pushes the draw history with index as the selected page. openPhotographTipsList passes 0 and
     * openFavorites passes 1.
     */
    fun openAiDrawHistory(index : Int) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = AIDrawHistoryFragment().apply {
                    this.arguments = bundleOf(
                        "ai_draw_data_history_select_index" to index
                    )
                }
            )
        }
        transaction.commit()
    }

    /**
     * With the default dismiss = false the history list is pushed, and with true it replaces the
     * current fragment. openDrawEntry forwards its dismiss here.
     */
    fun openAiDrawHistoryList(dismiss : Boolean = false) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (dismiss)
                replaceFragment(AIDrawHistoryListFragment())
            else
                addFragmentToStack(fragment = AIDrawHistoryListFragment())
        }
        transaction.commit()
    }

    /**
     * Pushes the complaint history.
     */
    fun openComplainHistory() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = ComplainHistoryFragment())
        }
        transaction.commit()
    }

    /**
     * Shows the complaint form in place of the current fragment. openServiceWebView can open the
     * same form as either a push or a replace.
     */
    fun openComplain() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            replaceFragment(ComplainFragment())
        }
        transaction.commit()
    }

    /**
     * Routes to the agent screen with AgentData as the parcelable. openBuyLingli builds a type-7
     * AgentData for this.
     */
    fun openAgent(data: AgentData) {
        router.build("/app_main/agent")
            .withParcelable("ai_agent_data",data)
            .navigation()
    }

    /**
     * Pushes the apply fragment.
     */
    fun openApply() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = ApplyFragment())
        }
        transaction.commit()
    }

    /**
     * Pushes the article list.
     */
    fun openArticleList() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = ArticleListFragment())
        }
        transaction.commit()
    }

    /**
     * Routes to the creator's article screen. creator_config_from defaults to 0 when no position
     * is given.
     */
    fun openMyArticle(config: CardData, pos: Int = 0) {
        router.build("/app_main/creator/my_article")
            .withParcelable("creator_config_key",config)
            .withInt("creator_config_from", pos)
            .navigation()
    }

    /**
     * Pushes the article detail with the article under "article_data".
     */
    fun openArticleDetail(data: ArticleData) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = ArticleDetailFragment().apply {
                this.arguments = bundleOf("article_data" to data)
            })
        }
        transaction.commit()
    }

    /**
     * Pushes the creator draw detail with the image under "ai_draw_image_data".
     */
    fun openDrawDetail(data: AIDrawImageData) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AIDrawDetailFragment().apply {
                arguments = bundleOf("ai_draw_image_data" to data)
            })
        }
        transaction.commit()
    }

    /**
     * Pushes the customer service fragment.
     */
    fun openCustomerService() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = CustomerServiceFragment())
        }
        transaction.commit()
    }

    /**
     * Routes to local redraw with the image URL as a string extra.
     */
    fun openLocalRedraw(imgUrl: String) {
        router.build("/app_main/ai_draw_local_redraw")
            .withString("ai_draw_data_local_redraw_img_url", imgUrl)
            .navigation()
    }

    /**
     * Pushes the student list.
     */
    fun openStudentList() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AIStudentListFragment())
        }
        transaction.commit()
    }

    /**
     * Pushes the authentication fragment.
     */
    fun openAuthentication() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AuthenticationFragment())
        }
        transaction.commit()
    }

    /**
     * Pushes the student detail under the upper-case key "AI_STUDENT_DETAIL_DATA", which the
     * fragment must read as it is spelled.
     */
    fun openStudentDetail(data: AIStudentItemData) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AIStudentDetailFragment().apply {
                arguments = bundleOf("AI_STUDENT_DETAIL_DATA" to data)
            })
        }
        transaction.commit()
    }

    /**
     * Pushes the about page.
     */
    fun openAboutUs() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AboutUsFragment())
        }
        transaction.commit()
    }

    /**
     * Pushes the add-assistant fragment.
     */
    fun openAddAssistant() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AddAssistantFragment())
        }
        transaction.commit()
    }

    /**
     * Routes to the music create screen with the bundle under "ai_music_data".
     */
    fun openAiMusicCreate(data: AIMusicBundleData) {
        router.build("/app_main/ai_music_create")
            .withParcelable("ai_music_data",data)
            .navigation()
    }

    /**
     * Same two-layer setup as openVideoCreateWithList: a music home base in the container, then
     * the create fragment pushed over it without a transition. It returns the create fragment.
     */
    fun openMusicCreateWithHome(@IdRes containerViewId: Int, fromData: AIMusicBundleData): Fragment {
        val musicCreateFragment = AIMusicCreateFragment().apply {
            arguments = bundleOf("ai_music_data" to fromData)
        }
        val activityManager = activity.supportFragmentManager
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragment(
                    containerViewId,
                    AIMusicHomeFragment(),
                )
            }
            transaction.commit()
        }
        // A second transaction committed after the base, so Back from the create fragment lands on
        // the music home.
        if (!activityManager.isDestroyed) {
            val transaction = activityManager.beginTransaction()
            FragmentTransactionHelper(activityManager, transaction).apply {
                addFragmentToStack(
                    containerViewId,
                    musicCreateFragment,
                    transition = false
                )
            }
            transaction.commit()
        }
        return musicCreateFragment
    }

    /**
     * Pushes the user's class list. onPaySuccess ends here after a course purchase.
     */
    fun openMyClassList() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = LearningCenterMyClassListFragment())
        }
        transaction.commit()
    }

    /**
     * Replaces the current fragment with the rule page, passing the two tab labels as they are.
     */
    fun openLingliRule(tab1: String, tab2: String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            replaceFragment(LingliRuleFragment().apply {
                this.arguments = bundleOf(
                    "lingli_rule_tab1" to tab1,
                    "lingli_rule_tab2" to tab2
                )
            })
        }
        transaction.commit()
    }

    /**
     * Pushes the hot music page.
     */
    fun openAiMusicHot() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AIMusicHotMainFragment())
        }
        transaction.commit()
    }

    /**
     * Pushes the course outline with the list of strings under "class_outline".
     */
    fun openClassOutline(list: List<String>) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = ClassOutlineFragment().apply {
                this.arguments = bundleOf("class_outline" to list)
            })
        }

        transaction.commit()
    }

    /**
     * Pushes a class list with its title and group key.
     */
    fun openLearningClassList(title : String, groupKey: String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = LearningCenterClassListFragment().apply {
                this.arguments = bundleOf("learning_center_class_list_title" to title, "learning_center_class_group_key" to groupKey)
            })
        }
        transaction.commit()
    }


    /**
     * Pushes the course page. jumpType defaults to "", and openLiveCourse passes the course's own
     * type instead.
     */
    fun openLearningDetail(data: ClassItemNewData, jumpType : String = "") {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = LearningCenterDetailFragment().apply {
                this.arguments = bundleOf("learning_center_img_list_class_data" to data, "learning_center_img_list_class_jump_type" to jumpType)
            })
        }
        transaction.commit()
    }

    /**
     * Pushes the chat course page. This method and the two after it put their URL under the same
     * "learning_center_list_url" key and differ only in the fragment class.
     */
    fun openLearningChat(vxUrl : String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = LearningCenterChatFragment().apply {
                this.arguments = bundleOf("learning_center_list_url" to vxUrl)
            })
        }
        transaction.commit()
    }

    /**
     * The SD draw course page with the shared URL key.
     */
    fun openLearningSdDraw(vxUrl : String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = LearningCenterDrawSDFragment().apply {
                this.arguments = bundleOf("learning_center_list_url" to vxUrl)
            })
        }
        transaction.commit()
    }

    /**
     * The MJ draw course page with the shared URL key.
     */
    fun openLearningMjDraw(vxUrl : String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = LearningCenterDrawMJFragment().apply {
                this.arguments = bundleOf("learning_center_list_url" to vxUrl)
            })
        }
        transaction.commit()
    }

    /**
     * Pushes the image list with its data under "AI_STUDENT_IMG_DETAIL_DATA".
     */
    fun openLearningImgList(data: AILearingImgListData) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = AILearningImgListFragment().apply {
                arguments = bundleOf("AI_STUDENT_IMG_DETAIL_DATA" to data)
            })
        }
        transaction.commit()
    }

    /**
     * Chooses between the draw and chat inspiration search with isDraw. Both get the text under
     * "inspiration_search_content" and are pushed without a transition.
     */
    fun openInspirationSearch(isDraw : Boolean, content : String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (isDraw) {
                addFragmentToStack(fragment = InspirationDrawSearchFragment().apply {
                    arguments = bundleOf("inspiration_search_content" to content)
                }, transition = false)
            } else {
                addFragmentToStack(fragment = InspirationChatSearchFragment().apply {
                    arguments = bundleOf("inspiration_search_content" to content)
                }, transition = false)
            }
        }
        transaction.commit()
    }

    /**
     * Pushes the inspiration detail with the draw id and the mj flag.
     */
    fun openInspirationDetail(drawId: Int, mj: Boolean) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(fragment = InspirationChatDetailFragment().apply {
                arguments = bundleOf("draw_id" to drawId, "is_mj" to mj)
            })
        }
        transaction.commit()
    }

    /**
     * Opens the inspiration chat made by Preconditions.createInspirationChatFragment. With dismiss
     * (default false) it replaces, and otherwise it pushes.
     */
    fun openInspirationChat(data : InspirationChatItemData, dismiss : Boolean = false) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (dismiss)
                replaceFragment(Preconditions.createInspirationChatFragment(data))
            else
                addFragmentToStack(fragment = Preconditions.createInspirationChatFragment(data))
        }
        transaction.commit()
    }

    /** The subscription page with the default bundle (the "Me" VIP entry, the music VIP prompts). */
    fun openSubscribe() {
        // SubscribeBundleData() with all default values is passed straight to the router-based
        // openSubscribe.
        openSubscribe(SubscribeBundleData())
    }

    /** The plans page for a bundle, on its own screen as openSubscribe opens it (leaving it returns to the caller). */
    fun openSubscription(bundleData: SubscribeBundleData) {
        // Forwards the bundle unchanged, so this router path differs from the fragment-based
        // openSubscription(String, Boolean, Boolean) overload above.
        openSubscribe(bundleData)
    }

    /** Agent type 16: the task home (daily sign-in and task rewards) fills the agent screen. */
    fun openTaskHome() {
        // Replaces the current fragment with the sign-in home, which has no arguments at all here,
        // while addSignInFragment gives it an empty bundle.
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            replaceFragment(SignInHomeFragment())
        }
        transaction.commit()
    }

    /** Buying lingli opens the agent's lingli H5 (type 7) for the page's buy url and model group. */
    fun openBuyLingli(url: String?, groupKey: String?) {
        // Null url or groupKey become "" before they are put into the lingli data, so
        // AgentLingliData never gets a null from this path.
        openAgent(AgentData(7, lingliData = AgentLingliData(url = url.orEmpty(), key = groupKey.orEmpty())))
    }

    /** Search inside the draw history: fromTy 1 searches the history tab, 2 the works tab. */
    fun openSearch(fromTy: Int, transition: Boolean) {
        // Pushes the draw-history search with fromTy under "ai_draw_data_from_ty". Here the caller
        // decides the transition, whereas openAiPimgHistorySearch fixes from_ty 0 and no
        // transition.
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            addFragmentToStack(
                fragment = AIDrawHistorySearchFragment().apply {
                    arguments = bundleOf("ai_draw_data_from_ty" to fromTy)
                },
                transition = transition
            )
        }
        transaction.commit()
    }

    /** A live course opens its course page; the course type travels as the jump type. */
    fun openLiveCourse(data: ClassItemNewData) {
        // Delegates to openLearningDetail with data.course_type as the jump type.
        openLearningDetail(data, data.course_type)
    }

    /** "Make the same": the video creation screen with the video's model and prompt filled in. */
    fun goAIVideoModelSetting(modelKey: String, prompt: String) {
        // Builds a fresh AIVideoBundleData with only the model key, isJumpCreate = true and the
        // prompt set; its other fields keep their defaults.
        openVideoCreate(AIVideoBundleData(modelKey = modelKey, isJumpCreate = true, createPrompt = prompt))
    }

    /** Picks an image from the gallery; the result comes back to the activity under requestCode. */
    fun openSelectAIDrawImage(activity: Activity, requestCode: Int) {
        // Uses the activity passed in, not the navigator's own field, so the pick result arrives
        // in that activity's onActivityResult under requestCode.
        activity.startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            requestCode
        )
    }

    fun copyToClip(text: String) {
        // The copied text is also used as the clip's label.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    fun navigateBack() {
        // Runs the activity's registered back callbacks, for example a fragment's own handler,
        // before the default back behavior.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /** A login-expired answer sends the user to login. */
    fun setLoginRequired(required: Boolean) {
        // false does nothing. It never logs the user out or closes a screen.
        if (required) {
            openLogin()
        }
    }

    /** A paid course is listed under "my classes". */
    fun onPaySuccess() {
        // Opens the class list by pushing it over the current screen.
        openMyClassList()
    }

    /** Feedback and suggestions ("反馈与建议"): the feedback form shows the title from the config. */
    fun openServiceWebView(addToStack: Boolean, title: String) {
        // addToStack true pushes the complaint form, false replaces the current fragment with it.
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).apply {
            if (addToStack) {
                addFragmentToStack(fragment = ComplainFragment())
            } else {
                replaceFragment(ComplainFragment())
            }
        }
        transaction.commit()
    }

    /**
     * A web page inside the app, over the page that opens it (Back returns there), with the user's token and mid as
     * the distribution page sends them; the head and tool bar flags are the common H5 page's own look.
     */
    fun openWeb(
        title: String,
        url: String,
        jsName: String,
        isShowHead: Boolean = true,
        isShowToolBar: Boolean = true,
        barPadding: Boolean = true
    ) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isDestroyed) {
            return
        }
        // The user is read at call time, so the token and mid are the ones current when the page
        // opens.
        val user = AppContext.appDataSource().user()
        val transaction = fragmentManager.beginTransaction()
        // The query is appended as plain text. For example, url "a" with token "t" and mid "m"
        // becomes "a?token=t&mid=m". The page is pushed.
        FragmentTransactionHelper(fragmentManager, transaction).addFragmentToStack(
            fragment = CommonH5Fragment().apply { arguments = bundleOf("common_h5_url" to "$url?token=${user.token}&mid=${user.mid}") }
        )
        transaction.commit()
    }

    /**
     * Returns the cached config, or null when nothing is stored under "common_config". Callers
     * fall back to "" or to Profile() defaults.
     */
    private fun commonConfig(): ConfigData? = AppContext.storageManager().stableStorage()
        .getData("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

    /** "Me" entries below run for a logged-in user only; a guest is sent to login. */
    private fun loggedIn(): Boolean {
        // Has a side effect: a guest is sent to the login route before false is returned, so
        // callers only need to stop.
        if (!AppContext.appDataSource().userLogined()) {
            openLogin()
            return false
        }
        return true
    }

    fun openPhotographTipsList() {
        // Page 0 of the draw history, for a logged-in user.
        if (loggedIn()) openAiDrawHistory(0)
    }

    fun openFavorites() {
        // Page 1 of the draw history, for a logged-in user.
        if (loggedIn()) openAiDrawHistory(1)
    }

    /** The API service card image from the config. */
    fun openApiService() {
        // If the config or its setting is missing, the dialog still opens, with an empty image
        // URL.
        if (loggedIn()) showImgDialog(commonConfig()?.setting?.userCenterApiUrl ?: "", ApiServiceImgDialogHook)
    }

    fun openOEM() {
        // Same steps as openApiService, with the OEM image URL and OemImgDialogHook.
        if (loggedIn()) showImgDialog(commonConfig()?.setting?.userCenterOemUrl ?: "", OemImgDialogHook)
    }

    fun openEnterprise() {
        // Same steps, with the company image URL and EnterpriseImgDialogHook.
        if (loggedIn()) showImgDialog(commonConfig()?.setting?.userCenterCompanyUrl ?: "", EnterpriseImgDialogHook)
    }

    private fun showImgDialog(url: String, setup: (ImgDialogBuilder) -> Unit) {
        // The setup function runs on the builder through also before ImgDialog is built, so
        // anything it sets is in place when the dialog reads the builder. A tap outside closes the
        // dialog.
        val dialog = ImgDialog(ImgDialogBuilder(activity, url).also(setup))
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /** Business cooperation ("商务合作"). */
    fun openCooperationSW() {
        // A SettingDialog is the builder. BusinessCooperationDialogHook is applied to it before
        // the dialog is built, and a tap outside closes the dialog. No login check is made.
        val builder = SettingDialog(activity)
        BusinessCooperationDialogHook(builder)
        val dialog = BusinessCooperationDialog(builder)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /** Distribution: a user without a sale level gets the proxy page unless "my income" is open. */
    fun openRetail(noSaleLevel: Boolean = false) {
        if (!loggedIn()) return
        // A missing config falls back to a default Profile, so the URLs below come from its
        // defaults.
        val profile = commonConfig()?.profile ?: Profile()
        // Example: noSaleLevel true with myIncomeOpen false opens proxylUrlNew as a full-screen
        // page. noSaleLevel false, or an open income page, opens retailUrlNew with openPImg's
        // defaults. Both are pushed, because fullAdd is false.
        if (noSaleLevel && !profile.myIncomeOpen) {
            openPImg(profile.proxylUrlNew, true)
        } else {
            openPImg(profile.retailUrlNew)
        }
    }

    fun openBuyVipCode() {
        // Buy mode: the configured URL, or Profile's default when the config is missing, with
        // action "buy".
        openVipCodeBuy(commonConfig()?.profile?.buyVipCodeUrl ?: Profile().buyVipCodeUrl, "buy")
    }

    fun openVipCodeRecord() {
        // The same URL as openBuyVipCode, with action "" instead of "buy".
        openVipCodeBuy(commonConfig()?.profile?.buyVipCodeUrl ?: Profile().buyVipCodeUrl, "")
    }

    /** The lingli top-up H5. */
    fun openLingliCenter() {
        // The URL falls back to Profile's default. preview true and localUrl false are explicit,
        // and fullScreen keeps its default false, so the page is pushed.
        openAiAssistant(commonConfig()?.profile?.buyLingilUrl ?: Profile().buyLingilUrl, true, "", "", false)
    }

    /** Rate the app in the store. */
    fun openMarketApp() {
        // Delegates opening the store listing to AppStoreUtils, with this activity.
        AppStoreUtils().openAppStore(activity)
    }

    /** Today's sign-in prompt, unless today is signed already (status 1); confirm goes to sign-in. */
    fun openSignInTodayDialog(data: SignInTodayData): Dialog? {
        // Status 1 returns null and shows nothing. Any other status shows the dialog.
        if (data.status == 1) {
            return null
        }
        val builder = SignInDialogBuilder(activity, data.integral_num)
        // The login check runs when confirm is pressed, not when the dialog is built, so a user
        // who logged in since then goes straight to sign-in.
        builder.onConfirm = { if (loggedIn()) openSignIn() }
        val dialog = SignInDialog(builder)
        dialog.show()
        // The shown dialog is returned so the caller can hold it, for example to dismiss it later.
        return dialog
    }

    /**
     * The history entry of the home MJ-draw tab: the draw history, page [index] 1 of the history
     * pager (0 chats, 1 drawings), pushed over the home, or in place of the top page when [dismiss].
     */
    fun openDrawEntry(dismiss: Boolean, index: Int) {
        openAiDrawHistoryList(dismiss)
    }
}

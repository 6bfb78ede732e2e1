/*
 * Dagger subcomponent for Hilt's activity scope that joins every activity entry point the app
 * declares into one type. Because it implements each ...ActivityEntryPoint, an activity can cast
 * the component returned by generatedComponent() to its own interface and reach the matching
 * inject method. Hilt_AIChatActivity.onCreate does this with AIChatActivityEntryPoint. The
 * component also provides the ViewModel factory entry point that
 * getDefaultViewModelProviderFactory relies on. It also provides the builder entry point from
 * which fragments create their FragmentSubcomponent.
 */
package com.solvinix.mainapp;

import com.app.base.player.ui.PlayerActivityEntryPoint;
import com.calnovio.sysapp.gallery.GalleryActivityEntryPoint;
import com.solvinix.mainapp.aichat.AIChatActivityEntryPoint;
import com.solvinix.mainapp.aimusic.AIMusicDetailActivityEntryPoint;
import com.solvinix.mainapp.home.HomeListActivityEntryPoint;
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreatorContentActivityEntryPoint;
import com.solvinix.mainapp.subscription.SubscriptionActivityEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityScoped;

@Subcomponent
@ActivityScoped
public abstract class ActivitySubcomponent implements PlayerActivityEntryPoint, GalleryActivityEntryPoint,
        AIChatActivityEntryPoint, com.solvinix.mainapp.aidraw.AIDrawActivityEntryPoint,
        com.solvinix.mainapp.aidraw.presentation.edit.DrawEditActivityEntryPoint,
        com.solvinix.mainapp.aidraw.presentation.history.list.detail.DrawDetailActivityEntryPoint,
        com.solvinix.mainapp.aimusic.AIMusicActivityEntryPoint, AIMusicDetailActivityEntryPoint,
        com.solvinix.mainapp.aimusic.presentation.create.MusicCreateActivityEntryPoint,
        com.solvinix.mainapp.aipimg.AIPImgActivityEntryPoint, com.solvinix.mainapp.aivideo.AIVideoActivityEntryPoint,
        com.solvinix.mainapp.aivideo.AIVideoDetailActivityEntryPoint,
        com.solvinix.mainapp.aivideo.player.AIVideoPlayerActivityEntryPoint,
        com.solvinix.mainapp.aivideo.player.AIVideoPlayerDialogActivityEntryPoint,
        com.solvinix.mainapp.aivideo.presentation.create.VideoCreateActivityEntryPoint,
        com.solvinix.mainapp.bindPhone.BindPhoneActivityEntryPoint, com.solvinix.mainapp.home.HomeActivityEntryPoint,
        com.solvinix.mainapp.home.HomeSearchActivityEntryPoint, HomeListActivityEntryPoint,
        CreatorContentActivityEntryPoint, com.solvinix.mainapp.launcher.LauncherActivityEntryPoint,
        com.solvinix.mainapp.launcher.SplashActivityEntryPoint, com.solvinix.mainapp.login.LoginActivityEntryPoint,
        com.solvinix.mainapp.newhome.NewHomeActivityEntryPoint, com.solvinix.mainapp.signin.SignInActivityEntryPoint,
        SubscriptionActivityEntryPoint, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}

/*
 * Dagger subcomponent for Hilt's fragment scope that gathers into one type every fragment entry
 * point from the app's feature packages: aichat, aidraw, aimusic, aipimg, aivideo, bindPhone,
 * home, login, newhome, setting, signin, subscription and web. A fragment obtains it through the
 * FragmentComponentBuilderEntryPoint implemented by ActivitySubcomponent. Each instance therefore
 * sits below its host activity's component and can use that activity's bindings as well as the
 * application's. Casting a fragment's component to its ...FragmentEntryPoint reaches the matching
 * inject method, the same pattern Hilt_AIChatActivity follows for activities. The component also
 * implements the fragment ViewModel factory entry point that Hilt uses to build a fragment's
 * default ViewModel factory.
 */
package com.solvinix.mainapp;

import com.solvinix.mainapp.aichat.presentation.history.ChatHistoryDetailFragmentEntryPoint;
import com.solvinix.mainapp.aidraw.presentation.draw.DrawFragmentEntryPoint;
import com.solvinix.mainapp.aidraw.presentation.history.list.DrawHistoryPageFragmentEntryPoint;
import com.solvinix.mainapp.aidraw.presentation.history.list.DrawHistoryTabFragmentEntryPoint;
import com.solvinix.mainapp.aimusic.presentation.MusicDiscoverFragmentEntryPoint;
import com.solvinix.mainapp.aimusic.presentation.MusicHomeFragmentEntryPoint;
import com.solvinix.mainapp.aimusic.presentation.MusicHotFragmentEntryPoint;
import com.solvinix.mainapp.aimusic.presentation.MusicListFragmentEntryPoint;
import com.solvinix.mainapp.aimusic.presentation.MusicMainFragmentEntryPoint;
import com.solvinix.mainapp.aimusic.presentation.MusicSearchFragmentEntryPoint;
import com.solvinix.mainapp.aimusic.presentation.create.MusicCreateFragmentEntryPoint;
import com.solvinix.mainapp.aipimg.presentation.PImgHistoryFragmentEntryPoint;
import com.solvinix.mainapp.aipimg.presentation.PImgResultFragmentEntryPoint;
import com.solvinix.mainapp.newhome.fragment.NewHomeLearningFragmentEntryPoint;
import com.solvinix.mainapp.newhome.fragment.NewHomeMJDrawFragmentEntryPoint;
import com.solvinix.mainapp.newhome.fragment.NewHomeMusicFragmentEntryPoint;
import com.solvinix.mainapp.newhome.fragment.NewHomeVideoFragmentEntryPoint;
import com.solvinix.mainapp.setting.AccountFragmentEntryPoint;
import com.solvinix.mainapp.setting.PlazaFragmentEntryPoint;
import com.solvinix.mainapp.setting.SettingsFragmentEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.FragmentScoped;

@Subcomponent
@FragmentScoped
public abstract class FragmentSubcomponent implements
        com.solvinix.mainapp.aichat.presentation.assistant.ChatAssistantFragmentEntryPoint,
        com.solvinix.mainapp.aichat.presentation.newchat.BxtChatFragmentEntryPoint,
        com.solvinix.mainapp.aichat.presentation.creator.ChatCreatorFragmentEntryPoint,
        com.solvinix.mainapp.aichat.presentation.history.ChatHistoryFragmentEntryPoint,
        com.solvinix.mainapp.aichat.presentation.history.ChatHistoryListFragmentEntryPoint,
        ChatHistoryDetailFragmentEntryPoint,
        com.solvinix.mainapp.aichat.presentation.voice.VoiceChatFragmentEntryPoint, DrawFragmentEntryPoint,
        com.solvinix.mainapp.aidraw.presentation.history.DrawHistoryFragmentEntryPoint,
        com.solvinix.mainapp.aidraw.presentation.history.list.DrawHistoryListFragmentEntryPoint,
        com.solvinix.mainapp.aidraw.presentation.history.list.DrawHistoryGridFragmentEntryPoint,
        DrawHistoryPageFragmentEntryPoint, DrawHistoryTabFragmentEntryPoint,
        com.solvinix.mainapp.aimusic.presentation.MusicLibFragmentEntryPoint,
        com.solvinix.mainapp.aimusic.presentation.MusicNewListFragmentEntryPoint, MusicListFragmentEntryPoint,
        MusicHotFragmentEntryPoint, MusicSearchFragmentEntryPoint, MusicMainFragmentEntryPoint,
        MusicHomeFragmentEntryPoint, MusicDiscoverFragmentEntryPoint, MusicCreateFragmentEntryPoint,
        com.solvinix.mainapp.aipimg.presentation.PImgFragmentEntryPoint,
        com.solvinix.mainapp.aipimg.presentation.PImgListFragmentEntryPoint, PImgResultFragmentEntryPoint,
        PImgHistoryFragmentEntryPoint,
        com.solvinix.mainapp.aivideo.presentation.VideoFragmentEntryPoint,
        com.solvinix.mainapp.aivideo.presentation.VideoListFragmentEntryPoint,
        com.solvinix.mainapp.aivideo.presentation.create.VideoCreateFragmentEntryPoint,
        com.solvinix.mainapp.aivideo.presentation.creativity.VideoCreativityFragmentEntryPoint,
        com.solvinix.mainapp.aivideo.presentation.detail.VideoDetailFragmentEntryPoint,
        com.solvinix.mainapp.aivideo.presentation.list.VideoPageFragmentEntryPoint,
        com.solvinix.mainapp.aivideo.presentation.list.VideoTabFragmentEntryPoint,
        com.solvinix.mainapp.bindPhone.BindTelephoneFragmentEntryPoint,
        com.solvinix.mainapp.bindPhone.OneKeyBindFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.apply.ApplyFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.assistant.AssistantFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.assistant.AssistantListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.assistant.AssistantTabFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.creator.CreatorFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.creator.CreatorTabFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreatorContentFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreatorContentListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreatorContentDetailFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreatorContentPageFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.home.HomeFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.home.HomeTabFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.InspirationFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatDetailFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationDrawFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationDrawListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationDrawDetailFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.search.InspirationSearchFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.inspiration.search.InspirationSearchResultFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.LearningFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.LearningTabFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.community.CommunityFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.img.LearningImgFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.list.chat.ChatLessonListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.list.classlist.ClassListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.list.classlist.ClassOutlineFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.list.classlist.ClassDetailFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.list.draw.DrawLessonListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.list.draw.DrawLessonDetailFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.list.imglist.ImgListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.news.NewsFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.skill.SkillFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.skill.SkillListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.student.StudentFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.learning.student.StudentListFragmentEntryPoint,
        com.solvinix.mainapp.home.presentation.search.HomeSearchFragmentEntryPoint,
        com.solvinix.mainapp.login.LoginFragmentEntryPoint,
        com.solvinix.mainapp.newhome.fragment.NewHomeChatFragmentEntryPoint,
        com.solvinix.mainapp.newhome.fragment.NewHomeDrawFragmentEntryPoint, NewHomeLearningFragmentEntryPoint,
        NewHomeMusicFragmentEntryPoint, NewHomeVideoFragmentEntryPoint, NewHomeMJDrawFragmentEntryPoint,
        com.solvinix.mainapp.setting.AboutUsFragmentEntryPoint, com.solvinix.mainapp.setting.AddTeacherFragmentEntryPoint,
        com.solvinix.mainapp.setting.ComplainFragmentEntryPoint,
        com.solvinix.mainapp.setting.ComplainHistoryFragmentEntryPoint, SettingsFragmentEntryPoint,
        com.solvinix.mainapp.setting.UserCenterFragmentEntryPoint, PlazaFragmentEntryPoint, AccountFragmentEntryPoint,
        com.solvinix.mainapp.setting.customerservice.CustomerServiceFragmentEntryPoint,
        com.solvinix.mainapp.setting.distribution.DistributionFragmentEntryPoint,
        com.solvinix.mainapp.setting.distribution.DistributionRecordFragmentEntryPoint,
        com.solvinix.mainapp.setting.lingli.LingliFragmentEntryPoint,
        com.solvinix.mainapp.setting.lingli.LingliDetailFragmentEntryPoint,
        com.solvinix.mainapp.setting.lingli.LingliRecordFragmentEntryPoint,
        com.solvinix.mainapp.setting.vipcode.VipCodeFragmentEntryPoint,
        com.solvinix.mainapp.signin.presentation.SignInHomeFragmentEntryPoint,
        com.solvinix.mainapp.subscription.SubscriptionFragmentEntryPoint,
        com.solvinix.mainapp.subscription.SubscriptionPlanFragmentEntryPoint,
        com.solvinix.mainapp.subscription.rights.RightsFragmentEntryPoint,
        com.solvinix.mainapp.web.WebFragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent
         {
}

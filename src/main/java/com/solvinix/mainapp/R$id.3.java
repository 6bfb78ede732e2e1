package com.solvinix.mainapp;

/**
 * Holds the view ID constants for this app, referenced in source as R.id.name. Every value here
 * has the same 0x7F0A prefix, so all of them belong to one package and one resource type. Only the
 * low 16 bits tell entries apart. The values are assigned in sequence, following the order of the
 * names. Inserting or removing an ID therefore renumbers every entry after it, so these numbers
 * are not stable from one build to the next. They must not be persisted, sent to a server, or
 * compared against values saved by an earlier build.
 */
public final class R$id {

    /**
     * Each field is a static final int initialised with a literal, which makes it a compile-time
     * constant. Java copies that value into every class that reads it. If a value here changes and
     * the referencing classes are not recompiled, they keep the old number and will find the wrong
     * view or none at all. For this first entry, the low 16 bits are 0x0374, which is entry 884
     * within the type.
     */
    public static final int containerOldVipBuyLingliBottomBtn = 0x7F0A0374;
    public static final int containerOldVipBuyLingliBottomGoLingliBtn = 0x7F0A0375;
    public static final int containerOldVipBuyLingliBottomGoVipBtn = 0x7F0A0376;
    public static final int containerPImgBottom = 0x7F0A0377;
    public static final int containerPImgFragment = 0x7F0A0378;
    public static final int containerPImgHistory = 0x7F0A0379;
    public static final int containerPImgInputParams = 0x7F0A037A;
    public static final int containerPImgSearch = 0x7F0A037B;
    public static final int containerPImgTitle = 0x7F0A037C;
    public static final int containerPay = 0x7F0A037D;
    public static final int containerPayFirstBottomBtn = 0x7F0A037E;
    public static final int containerPayInterceptDescImg = 0x7F0A037F;
    public static final int containerPayInterceptMain = 0x7F0A0380;
    public static final int containerPayInterceptPrice = 0x7F0A0381;
    public static final int containerPayPageAfter = 0x7F0A0382;
    public static final int containerPhoneLogin = 0x7F0A0383;
    public static final int containerPhoneLoginCode = 0x7F0A0384;
    public static final int containerPlayAudio = 0x7F0A0385;
    public static final int containerPriceList = 0x7F0A0386;
    public static final int containerPromptSelectedEntry = 0x7F0A0387;
    public static final int containerPureMusicCustom = 0x7F0A0388;
    public static final int containerPureMusicSimple = 0x7F0A0389;
    public static final int containerQrCode = 0x7F0A038A;
    public static final int containerQuoteAll = 0x7F0A038B;
    public static final int containerQuoteRole = 0x7F0A038C;
    public static final int containerQuoteStyle = 0x7F0A038D;
    public static final int containerReceiveDrawMsg = 0x7F0A038E;
    public static final int containerReceiveMsg = 0x7F0A038F;
    public static final int containerReceiveMsgBottomOP = 0x7F0A0390;
    public static final int containerReceiveMsgThink = 0x7F0A0391;
    public static final int containerReceiveTextDraw = 0x7F0A0392;
    public static final int containerReceiveTextThinkTitle = 0x7F0A0393;
    public static final int containerRecordAfterCover = 0x7F0A0394;
    public static final int containerRecordAfterExtend = 0x7F0A0395;
    public static final int containerRecordAfterSame = 0x7F0A0396;
    public static final int containerRecordPlayInfo = 0x7F0A0397;
    public static final int containerRecordPlayTime = 0x7F0A0398;
    public static final int containerRecordVoice = 0x7F0A0399;
    public static final int containerRecordVoiceTip = 0x7F0A039A;
    public static final int containerReduceArea = 0x7F0A039B;
    public static final int containerReduceCode = 0x7F0A039C;
    public static final int containerReduceView = 0x7F0A039D;
    public static final int containerRefresh = 0x7F0A039E;
    public static final int containerRemixMusicUploadAudioFail = 0x7F0A039F;
    public static final int containerRemixMusicUploadAudioProcessIng = 0x7F0A03A0;
    public static final int containerRemixMusicUploadAudioUploadIng = 0x7F0A03A1;
    public static final int containerResult = 0x7F0A03A2;
    public static final int containerRight = 0x7F0A03A3;
    public static final int containerRightInputVideoList = 0x7F0A03A4;
    public static final int containerRightsTopTitleHighVip = 0x7F0A03A5;
    public static final int containerRightsTopTitleLifeVip = 0x7F0A03A6;
    public static final int containerRightsTopTitleStandardVip = 0x7F0A03A7;
    public static final int containerSearch = 0x7F0A03A8;
    public static final int containerSelectedImg = 0x7F0A03A9;
    public static final int containerSend = 0x7F0A03AA;
    public static final int containerSendDrawMsg = 0x7F0A03AB;
    public static final int containerSendMsg = 0x7F0A03AC;
    public static final int containerSendStatus = 0x7F0A03AD;
    public static final int containerService = 0x7F0A03AE;
    public static final int containerSignInEntry = 0x7F0A03AF;
    public static final int containerSignInFragment = 0x7F0A03B0;
    public static final int containerSignInItemLingli = 0x7F0A03B1;
    public static final int containerSignInTop = 0x7F0A03B2;
    public static final int containerSimpleContent = 0x7F0A03B3;
    public static final int containerSimpleInput = 0x7F0A03B4;
    public static final int containerSingLoadingPoint = 0x7F0A03B5;
    public static final int containerSize = 0x7F0A03B6;
    public static final int containerSkillList = 0x7F0A03B7;
    public static final int containerStyleNo = 0x7F0A03B8;
    public static final int containerSubscribeEntry = 0x7F0A03B9;
    public static final int containerSyncSquare = 0x7F0A03BA;
    public static final int containerTabLayout = 0x7F0A03BB;
    public static final int containerTabLayoutTop = 0x7F0A03BC;
    public static final int containerTaskAd = 0x7F0A03BD;
    public static final int containerTipFreeVipBuyLingli = 0x7F0A03BE;
    public static final int containerTipFreeVipShowAd = 0x7F0A03BF;
    public static final int containerTipNoVipUseFast = 0x7F0A03C0;
    public static final int containerTipVipBuyLingli = 0x7F0A03C1;
    public static final int containerTitle = 0x7F0A03C2;
    public static final int containerTop = 0x7F0A03C3;
    public static final int containerTopEntry = 0x7F0A03C4;
    public static final int containerTopLogo = 0x7F0A03C5;
    public static final int containerTopTip = 0x7F0A03C6;
    public static final int containerTopTitle = 0x7F0A03C7;
    public static final int containerTopVipCodeArea = 0x7F0A03C8;
    public static final int containerUnlockVipMidDesc = 0x7F0A03C9;
    public static final int containerUploadAudio = 0x7F0A03CA;
    public static final int containerUploadEndFrameBottom = 0x7F0A03CB;
    public static final int containerUploadEndFrameFail = 0x7F0A03CC;
    public static final int containerUploadFail = 0x7F0A03CD;
    public static final int containerUploadFirstFrameBottom = 0x7F0A03CE;
    public static final int containerUploadFirstFrameFail = 0x7F0A03CF;
    public static final int containerUploadImg = 0x7F0A03D0;
    public static final int containerUploadRecordStop = 0x7F0A03D1;
    public static final int containerUploadVoiceBottom = 0x7F0A03D2;
    public static final int containerUsed1 = 0x7F0A03D3;
    public static final int containerUsed2 = 0x7F0A03D4;
    public static final int containerUsed3 = 0x7F0A03D5;
    public static final int containerUsed4 = 0x7F0A03D6;
    public static final int containerUserInfo = 0x7F0A03D7;
    public static final int containerVersion = 0x7F0A03D8;
    public static final int containerVideBottomBottom = 0x7F0A03D9;
    public static final int containerVideo = 0x7F0A03DA;
    public static final int containerVideoBottomParamsArea = 0x7F0A03DB;
    public static final int containerVideoCreateFragment = 0x7F0A03DC;
    public static final int containerVideoCreateFrameImg = 0x7F0A03DD;
    public static final int containerVideoCreateMultiple = 0x7F0A03DE;
    public static final int containerVideoCreateMultipleEntry = 0x7F0A03DF;
    public static final int containerVideoCreateSingle = 0x7F0A03E0;
    public static final int containerVideoCreateSingleEntry = 0x7F0A03E1;
    public static final int containerVideoCreateSingleFail = 0x7F0A03E2;
    public static final int containerVideoCreateUploadImgTitle = 0x7F0A03E3;
    public static final int containerVideoCreativityFragment = 0x7F0A03E4;
    public static final int containerVideoDetailBottom = 0x7F0A03E5;
    public static final int containerVideoDetailMainContent = 0x7F0A03E6;
    public static final int containerVideoDetailModelInfo = 0x7F0A03E7;
    public static final int containerVideoDetailMyBottom = 0x7F0A03E8;
    public static final int containerVideoDetailNorBottom = 0x7F0A03E9;
    public static final int containerVideoDetailPromptEndImg = 0x7F0A03EA;
    public static final int containerVideoDetailPromptFirstImg = 0x7F0A03EB;
    public static final int containerVideoDetailPromptImg = 0x7F0A03EC;
    public static final int containerVideoDetailPromptMultipleImg = 0x7F0A03ED;
    public static final int containerVideoExtendFast = 0x7F0A03EE;
    public static final int containerVideoExtendLumaOP = 0x7F0A03EF;
    public static final int containerVideoExtendMJOP = 0x7F0A03F0;
    public static final int containerVideoExtendMJSport = 0x7F0A03F1;
    public static final int containerVideoExtendMain = 0x7F0A03F2;
    public static final int containerVideoExtendModelInfo = 0x7F0A03F3;
    public static final int containerVideoExtendPromptImg = 0x7F0A03F4;
    public static final int containerVideoHistory = 0x7F0A03F5;
    public static final int containerVideoInfo = 0x7F0A03F6;
    public static final int containerVideoItemContent = 0x7F0A03F7;
    public static final int containerVideoItemFail = 0x7F0A03F8;
    public static final int containerVideoItemMaskContent = 0x7F0A03F9;
    public static final int containerVideoLumaOP = 0x7F0A03FA;
    public static final int containerVideoMJOP = 0x7F0A03FB;
    public static final int containerVideoNorItemContent = 0x7F0A03FC;
    public static final int containerVideoPlayerDialogOP = 0x7F0A03FD;
    public static final int containerVideoPlayerOp = 0x7F0A03FE;
    public static final int containerVideoPromptList = 0x7F0A03FF;
    /**
     * This entry crosses from 0x7F0A03FF to 0x7F0A0400. The carry stays inside the 16-bit entry
     * field, so the 0x7F0A prefix stays the same. The type can hold up to 0x10000 entries before
     * that field would overflow into the type byte.
     */
    public static final int containerVideoSize = 0x7F0A0400;
    public static final int containerVideoVeo3OP = 0x7F0A0401;
    public static final int containerVideoZhipuOP = 0x7F0A0402;
    public static final int containerViewPagerSecond = 0x7F0A0403;
    public static final int containerVipBuyLingliBottomGoLingliBtn = 0x7F0A0404;
    public static final int containerVipCode = 0x7F0A0405;
    public static final int containerVipCodeExchangeMain = 0x7F0A0406;
    public static final int containerVipService = 0x7F0A0407;
    public static final int containerVipServiceTop = 0x7F0A0408;
    public static final int containerVipTopTitleHighVip = 0x7F0A0409;
    public static final int containerVipTopTitleLifeVip = 0x7F0A040A;
    public static final int containerVipTopTitleNoVip = 0x7F0A040B;
    public static final int containerVipTopTitleStandardVip = 0x7F0A040C;
    public static final int containerVoice = 0x7F0A040D;
    public static final int containerVoiceFast = 0x7F0A040E;
    public static final int containerWXPayReduce = 0x7F0A040F;
    public static final int containerWomen = 0x7F0A0410;
    public static final int containerZoomInputArea = 0x7F0A0411;
    /**
     * The order of names here is by character code, not by case-insensitive dictionary order.
     * Underscore is 0x5F, which sorts after every uppercase letter and before every lowercase one.
     * That is why container_nav_bar_title_tv comes after containerZoomInputArea and before
     * content.
     */
    public static final int container_nav_bar_title_tv = 0x7F0A0412;
    public static final int content = 0x7F0A0413;
    /**
     * contentPanel sorts before content_layout because 'P' (0x50) is lower than '_' (0x5F). The
     * values follow that same order: 0x0414 is assigned before 0x0415.
     */
    public static final int contentPanel = 0x7F0A0414;
    public static final int content_layout = 0x7F0A0415;
    public static final int contiguous = 0x7F0A0416;
    public static final int continuousVelocity = 0x7F0A0417;
    public static final int controls_shadow = 0x7F0A0418;
    public static final int controls_wrapper = 0x7F0A0419;
    public static final int coordinator = 0x7F0A041A;
    public static final int cos = 0x7F0A041B;
    public static final int countDownPayFirst = 0x7F0A041C;
    public static final int countDownPriceList = 0x7F0A041D;
    public static final int counterclockwise = 0x7F0A041E;
    public static final int curr_time = 0x7F0A041F;
    public static final int currentState = 0x7F0A0420;
    public static final int custom = 0x7F0A0421;
    public static final int customPanel = 0x7F0A0422;
    public static final int cut = 0x7F0A0423;
    public static final int cvContent = 0x7F0A0424;
    public static final int cvKeyWords = 0x7F0A0425;
    public static final int cvTitle = 0x7F0A0426;
    public static final int cyAlDrawHead = 0x7F0A0427;
    public static final int cyArticleHead = 0x7F0A0428;
    public static final int cyDetailHead = 0x7F0A0429;
    public static final int cyHead = 0x7F0A042A;
    public static final int cyRoot = 0x7F0A042B;
    public static final int danMuTipView = 0x7F0A042C;
    public static final int danMuTipViewAIChatReceive = 0x7F0A042D;
    public static final int danMuTipViewMusicItem = 0x7F0A042E;
    public static final int danMuView = 0x7F0A042F;
    public static final int dataBinding = 0x7F0A0430;
    public static final int date_picker_actions = 0x7F0A0431;
    public static final int dblDialogBottom = 0x7F0A0432;
    public static final int dblListDialogBottom = 0x7F0A0433;
    public static final int debugLoginModelBtn = 0x7F0A0434;
    public static final int debugSwtichModelBtn = 0x7F0A0435;
    public static final int decelerate = 0x7F0A0436;
    public static final int decelerateAndComplete = 0x7F0A0437;
    public static final int decor_content_parent = 0x7F0A0438;
    public static final int default_activity_button = 0x7F0A0439;
    public static final int delCheckbox = 0x7F0A043A;
    public static final int delImage = 0x7F0A043B;
    public static final int deltaRelative = 0x7F0A043C;
    public static final int dependency_ordering = 0x7F0A043D;
    public static final int design_bottom_sheet = 0x7F0A043E;
    public static final int design_menu_item_action_area = 0x7F0A043F;
    public static final int design_menu_item_action_area_stub = 0x7F0A0440;
    public static final int design_menu_item_text = 0x7F0A0441;
    public static final int design_navigation_view = 0x7F0A0442;
    public static final int dialogBannelClose = 0x7F0A0443;
    public static final int dialogBannelIv = 0x7F0A0444;
    public static final int dialogBottomRvList = 0x7F0A0445;
    public static final int dialogBottomSheetTvBottomAction = 0x7F0A0446;
    public static final int dialogBottomSheetTvItem = 0x7F0A0447;
    public static final int dialogBottomSheetTvItemSelection = 0x7F0A0448;
    public static final int dialogBottomSheetTvTitle = 0x7F0A0449;
    public static final int dialogBottomSheetVDivider = 0x7F0A044A;
    public static final int dialogCommentRelRoot = 0x7F0A044B;
    public static final int dialogCommentTvMessage = 0x7F0A044C;
    public static final int dialogContent = 0x7F0A044D;
    public static final int dialogDesTvCancel = 0x7F0A044E;
    public static final int dialogDesTvDes = 0x7F0A044F;
    public static final int dialogDesTvOk = 0x7F0A0450;
    public static final int dialogDesTvTitle = 0x7F0A0451;
    public static final int dialogItemDivider1 = 0x7F0A0452;
    public static final int dialogItemDivider2 = 0x7F0A0453;
    public static final int dialogListItemCb = 0x7F0A0454;
    public static final int dialogListItemTv = 0x7F0A0455;
    public static final int dialogMoreItemTvBottomAction = 0x7F0A0456;
    public static final int dialogMoreItemTvContent = 0x7F0A0457;
    public static final int dialogMoreItemTvItem1 = 0x7F0A0458;
    public static final int dialogMoreItemTvItem2 = 0x7F0A0459;
    public static final int dialogMoreItemTvTitle = 0x7F0A045A;
    public static final int dialogRoot = 0x7F0A045B;
    public static final int dialogTipsTvMessage = 0x7F0A045C;
    public static final int dialogTitle = 0x7F0A045D;
    public static final int dialogTvContent = 0x7F0A045E;
    public static final int dialogTvTitle = 0x7F0A045F;
    public static final int dialogUpgradePb = 0x7F0A0460;
    public static final int dialogUpgradeTv = 0x7F0A0461;
    public static final int dialog_address_rv_content = 0x7F0A0462;
    public static final int dialog_address_tbl_tab = 0x7F0A0463;
    public static final int dialog_address_tv_province = 0x7F0A0464;
    public static final int dialog_address_tv_title = 0x7F0A0465;
    public static final int dialog_button = 0x7F0A0466;
    public static final int dialog_iv_result = 0x7F0A0467;
    public static final int dialog_result_tv_des = 0x7F0A0468;
    public static final int dialog_toast_message = 0x7F0A0469;
    public static final int dimensions = 0x7F0A046A;
    public static final int direct = 0x7F0A046B;
    public static final int disableHome = 0x7F0A046C;
    public static final int disableIntraAutoTransition = 0x7F0A046D;
    public static final int disablePlan = 0x7F0A046E;
    public static final int disablePostScroll = 0x7F0A046F;
    public static final int disableScroll = 0x7F0A0470;
    public static final int disabled = 0x7F0A0471;
    public static final int disjoint = 0x7F0A0472;
    public static final int disposable = 0x7F0A0473;
    public static final int distributionIntroduceNav = 0x7F0A0474;
    public static final int dlgRoot = 0x7F0A0475;
    public static final int down = 0x7F0A0476;
    public static final int dragAnticlockwise = 0x7F0A0477;
    public static final int dragClockwise = 0x7F0A0478;
    public static final int dragDown = 0x7F0A0479;
    public static final int dragEnd = 0x7F0A047A;
    public static final int dragLeft = 0x7F0A047B;
    public static final int dragPager = 0x7F0A047C;
    public static final int dragRight = 0x7F0A047D;
    public static final int dragStart = 0x7F0A047E;
    public static final int dragUp = 0x7F0A047F;
    public static final int drawDetailNavBar = 0x7F0A0480;
    public static final int drawImageView = 0x7F0A0481;
    public static final int dropdown_menu = 0x7F0A0482;
    public static final int easeIn = 0x7F0A0483;
    public static final int easeInOut = 0x7F0A0484;
    public static final int easeOut = 0x7F0A0485;
    public static final int east = 0x7F0A0486;
    public static final int easy_alert_dialog_layout = 0x7F0A0487;
    public static final int edit_query = 0x7F0A0488;
    public static final int elastic = 0x7F0A0489;
    public static final int empty = 0x7F0A048A;
    public static final int emptyContentTv = 0x7F0A048B;
    public static final int emptyGuideIv = 0x7F0A048C;
    public static final int emptyImageView = 0x7F0A048D;
    public static final int emptyView = 0x7F0A048E;
    public static final int emptyViewAIMusicList = 0x7F0A048F;
    public static final int emptyViewAIMusicListNew = 0x7F0A0490;
    public static final int emptyViewAIVideoList = 0x7F0A0491;
    public static final int emptyViewClassList = 0x7F0A0492;
    public static final int emptyViewInspirationChatList = 0x7F0A0493;
    public static final int emptyViewInspirationDrawList = 0x7F0A0494;
    public static final int empty_txt = 0x7F0A0495;
    public static final int empty_view_button = 0x7F0A0496;
    public static final int empty_view_detail = 0x7F0A0497;
    public static final int empty_view_loading = 0x7F0A0498;
    public static final int empty_view_title = 0x7F0A0499;
    public static final int enable_service_text = 0x7F0A049A;
    public static final int enabled = 0x7F0A049B;
    public static final int end = 0x7F0A049C;
    public static final int endLinePImg = 0x7F0A049D;
    public static final int endLineVideo = 0x7F0A049E;
    public static final int endToStart = 0x7F0A049F;
    public static final int end_padder = 0x7F0A04A0;
    public static final int enterAlways = 0x7F0A04A1;
    public static final int enterAlwaysCollapsed = 0x7F0A04A2;
    public static final int error = 0x7F0A04A3;
    public static final int etAIMusicSearch = 0x7F0A04A4;
    public static final int etAIVideoSearchSearch = 0x7F0A04A5;
    public static final int etAccount = 0x7F0A04A6;
    public static final int etBalanceNum = 0x7F0A04A7;
    public static final int etBalancePhone = 0x7F0A04A8;
    public static final int etComplainContent = 0x7F0A04A9;
    public static final int etContactInfo = 0x7F0A04AA;
    public static final int etContent = 0x7F0A04AB;
    public static final int etCustomMusicLyricInput = 0x7F0A04AC;
    public static final int etCustomMusicNameInput = 0x7F0A04AD;
    public static final int etCustomMusicStyleInput = 0x7F0A04AE;
    public static final int etDesc = 0x7F0A04AF;
    public static final int etIDCardNum = 0x7F0A04B0;
    public static final int etInputDialogMsg = 0x7F0A04B1;
    public static final int etInputMsg = 0x7F0A04B2;
    public static final int etInputMsgVideoExtend = 0x7F0A04B3;
    public static final int etInputMsgVideoList = 0x7F0A04B4;
    public static final int etInputNum = 0x7F0A04B5;
    public static final int etInputText = 0x7F0A04B6;
    public static final int etMusicExtendTime = 0x7F0A04B7;
    public static final int etMusicReName = 0x7F0A04B8;
    public static final int etName = 0x7F0A04B9;
    public static final int etPImgSearch = 0x7F0A04BA;
    public static final int etPhone = 0x7F0A04BB;
    public static final int etPhoneLogin = 0x7F0A04BC;
    public static final int etPlan = 0x7F0A04BD;
    public static final int etPwd = 0x7F0A04BE;
    public static final int etResult = 0x7F0A04BF;
    public static final int etSearch = 0x7F0A04C0;
    public static final int etSimpleInput = 0x7F0A04C1;
    public static final int etStyleNo = 0x7F0A04C2;
    public static final int etTitle = 0x7F0A04C3;
    public static final int etVipCodeExchangeInput = 0x7F0A04C4;
    public static final int exitUntilCollapsed = 0x7F0A04C5;
    public static final int expand_activities_button = 0x7F0A04C6;
    public static final int expanded_menu = 0x7F0A04C7;
    public static final int fade = 0x7F0A04C8;
    public static final int feedEmptyView = 0x7F0A04C9;
    public static final int fileSelected = 0x7F0A04CA;
    public static final int fill = 0x7F0A04CB;
    public static final int fill_horizontal = 0x7F0A04CC;
    public static final int fill_vertical = 0x7F0A04CD;
    public static final int filled = 0x7F0A04CE;
    public static final int finish_txt = 0x7F0A04CF;
    public static final int fitCenter = 0x7F0A04D0;
    public static final int fitToContents = 0x7F0A04D1;
    public static final int fitXY = 0x7F0A04D2;
    public static final int fixed = 0x7F0A04D3;
    public static final int flChatContainer = 0x7F0A04D4;
    public static final int flHistoryList = 0x7F0A04D5;
    public static final int flLevelDialogFunctionsRoot = 0x7F0A04D6;
    public static final int flMainContainer = 0x7F0A04D7;
    public static final int flNewHomeContainer = 0x7F0A04D8;
    public static final int flSendMsgContainer = 0x7F0A04D9;
    /**
     * flbottom comes after flSendMsgContainer because lowercase 'b' has a higher code than
     * uppercase 'S'. A name that differs only in case can land far from where a case-insensitive
     * sort would put it. Its value follows that position, not the visual grouping of the names.
     */
    public static final int flbottom = 0x7F0A04DA;
    public static final int flip = 0x7F0A04DB;
    public static final int floating = 0x7F0A04DC;
    public static final int forever = 0x7F0A04DD;
    /**
     * View.setTag(int, Object) accepts only keys that are resource IDs from an application
     * package. It rejects keys whose top byte is below 2. IDs like this one, with a top byte of
     * 0x7F, meet that requirement. They also cannot collide with keys from other code that uses
     * its own resource IDs.
     */
    public static final int fragment_container_view_tag = 0x7F0A04DE;
    public static final int frost = 0x7F0A04DF;
    public static final int fullscreen = 0x7F0A04E0;
    public static final int galleryImage = 0x7F0A04E1;
    public static final int galleryThubmImage = 0x7F0A04E2;
    public static final int getVerificationCodeTv = 0x7F0A04E3;
    public static final int ghost_view = 0x7F0A04E4;
    public static final int ghost_view_holder = 0x7F0A04E5;
    public static final int gifUploadRecord = 0x7F0A04E6;
    /**
     * This is another ID used as a tag key rather than as a layout view's own ID. Two components
     * storing tags on the same view only stay apart because their keys are distinct entries in
     * this table.
     */
    public static final int glide_custom_view_target_tag = 0x7F0A04E7;
    public static final int gone = 0x7F0A04E8;
    public static final int graph = 0x7F0A04E9;
    public static final int graph_wrap = 0x7F0A04EA;
    /**
     * These six gravity_engine_tag_view_* entries are consecutive, running from 0x04EB to 0x04F0,
     * only because their shared prefix sorts them together. Code must look each one up by name and
     * must not rely on them being adjacent or on their offsets from one another.
     */
    public static final int gravity_engine_tag_view_fragment_name = 0x7F0A04EB;
    public static final int gravity_engine_tag_view_id = 0x7F0A04EC;
    public static final int gravity_engine_tag_view_ignored = 0x7F0A04ED;
    public static final int gravity_engine_tag_view_onclick_timestamp = 0x7F0A04EE;
    public static final int gravity_engine_tag_view_properties = 0x7F0A04EF;
    public static final int gravity_engine_tag_view_value = 0x7F0A04F0;
    public static final int gridLoading = 0x7F0A04F1;
    public static final int groupEntry = 0x7F0A04F2;
    public static final int group_divider = 0x7F0A04F3;
    public static final int group_list_item_accessoryView = 0x7F0A04F4;
    public static final int group_list_item_detailTextView = 0x7F0A04F5;
    public static final int group_list_item_holder_after_title = 0x7F0A04F6;
    public static final int group_list_item_holder_before_accessory = 0x7F0A04F7;
    public static final int group_list_item_imageView = 0x7F0A04F8;
    public static final int group_list_item_textView = 0x7F0A04F9;
    public static final int group_list_item_tips_dot = 0x7F0A04FA;
    public static final int group_list_item_tips_new = 0x7F0A04FB;
    public static final int group_list_section_header_textView = 0x7F0A04FC;
    public static final int group_set_titleLy = 0x7F0A04FD;
    public static final int grouping = 0x7F0A04FE;
    public static final int groups = 0x7F0A04FF;
    public static final int guideline = 0x7F0A0500;
    public static final int hardware = 0x7F0A0501;
    public static final int header_title = 0x7F0A0502;
    public static final int hideable = 0x7F0A0503;
    public static final int historyEmpty = 0x7F0A0504;
    public static final int historyEmptyPImg = 0x7F0A0505;
    public static final int home = 0x7F0A0506;
    public static final int homeAsUp = 0x7F0A0507;
    public static final int homeBannerView = 0x7F0A0508;
    public static final int homeBannerViewNew = 0x7F0A0509;
    public static final int homeBannerViewTopDrawNew = 0x7F0A050A;
    public static final int homeBannerViewTopMusicNew = 0x7F0A050B;
    public static final int homeBannerViewTopNew = 0x7F0A050C;
    public static final int homeBannerViewTopPImgNew = 0x7F0A050D;
    public static final int homeBannerViewTopVideoNew = 0x7F0A050E;
    public static final int homeDistributionEntryView = 0x7F0A050F;
    /**
     * Names here can match attribute values or platform words, such as honorRequest,
     * ignoreRequest, horizontal and ifRoom. Each one is still a separate entry with its own value.
     * Code should compare against the constant, never against a number copied from a layout or a
     * log.
     */
    public static final int honorRequest = 0x7F0A0510;
    public static final int horizontal = 0x7F0A0511;
    public static final int horizontal_only = 0x7F0A0512;
    public static final int hotCard = 0x7F0A0513;
    public static final int hsvNewHomeTabBar = 0x7F0A0514;
    public static final int icMusicDetailClose = 0x7F0A0515;
    public static final int icon = 0x7F0A0516;
    public static final int icon_frame = 0x7F0A0517;
    public static final int icon_group = 0x7F0A0518;
    public static final int idTil = 0x7F0A0519;
    public static final int id_view_other = 0x7F0A051A;
    public static final int id_view_position = 0x7F0A051B;
    public static final int id_view_tag = 0x7F0A051C;
    public static final int ifRoom = 0x7F0A051D;
    /**
     * Every entry in this class is unique. No two names share a value, so a view found through any
     * one of these IDs is the view declared under that exact name.
     */
    public static final int ifly_mnotice_image_container = 0x7F0A051E;
    public static final int ignore = 0x7F0A051F;
    public static final int ignoreRequest = 0x7F0A0520;
    public static final int image = 0x7F0A0521;
    public static final int image_items_ok = 0x7F0A0522;
    public static final int image_layout = 0x7F0A0523;
    public static final int image_view_crop = 0x7F0A0524;
    public static final int image_view_logo = 0x7F0A0525;
    public static final int image_view_state_aspect_ratio = 0x7F0A0526;
    public static final int image_view_state_rotate = 0x7F0A0527;
    public static final int image_view_state_scale = 0x7F0A0528;
    public static final int imgDetailNav = 0x7F0A0529;
    public static final int immediateStop = 0x7F0A052A;
    public static final int included = 0x7F0A052B;
    public static final int incompressible = 0x7F0A052C;
    public static final int indicator = 0x7F0A052D;
    public static final int info = 0x7F0A052E;
    public static final int invisible = 0x7F0A052F;
    public static final int inward = 0x7F0A0530;
    public static final int italic = 0x7F0A0531;
    /**
     * This is the last entry shown, with low bits 0x0532, which is entry 1330. Together with the
     * first entry at 0x0374 (884), that gives 1330 − 884 + 1 = 447 consecutive IDs with no gaps.
     * Any gap or repeat would mean the table no longer matches the resources it was generated
     * with.
     */
    public static final int itemPhoneRegionLineView = 0x7F0A0532;
}

package com.solvinix.mainapp;

/**
 * Each field holds an Android resource ID for a view ID. The value packs three parts: the top byte
 * is the package (0x7f), the next byte is the resource type (0x0a for every entry here), and the
 * low 16 bits are the entry index within that type. Code elsewhere passes these to calls such as
 * findViewById. A number that does not match the resource table packaged with the app makes
 * findViewById return null when no view carries it, or find whichever view does carry it.
 */
public final class R$id {
    /**
     * Worked example: 0x7f0a01c3 splits into package 0x7f, type 0x0a and entry 0x01c3, which is
     * 451. As a decimal int this is 2130706432 + 655360 + 451 = 2131362243. Because the package
     * byte is below 0x80 the sign bit stays clear, so every value here is positive and nonzero.
     */
    public static final int cardPromptArea=0x7f0a01c3;
    public static final int cardPromptImgList=0x7f0a01c4;
    public static final int cardPromptSelected=0x7f0a01c5;
    public static final int cardPromptTip=0x7f0a01c6;
    public static final int cardPromptTipVideoList=0x7f0a01c7;
    public static final int cardPublicSwitch=0x7f0a01c8;
    public static final int cardReceiveMsgPublicSwitch=0x7f0a01c9;
    public static final int cardRegular=0x7f0a01ca;
    public static final int cardSearchHot=0x7f0a01cb;
    public static final int cardSearchRecord=0x7f0a01cc;
    public static final int cardSelected=0x7f0a01cd;
    public static final int cardSendImgList=0x7f0a01ce;
    public static final int cardTranslationItem=0x7f0a01cf;
    public static final int cardVersionItem=0x7f0a01d0;
    public static final int cardVideoCamera=0x7f0a01d1;
    public static final int cardVideoCreateMultipleImgList=0x7f0a01d2;
    public static final int cardVideoExtendCamera=0x7f0a01d3;
    public static final int cardVideoLingliRuleCount=0x7f0a01d4;
    public static final int cardVideoMJSportItem=0x7f0a01d5;
    public static final int cardVideoParams=0x7f0a01d6;
    public static final int cardVideoParamsMJSport=0x7f0a01d7;
    public static final int cardVideoParamsResolution=0x7f0a01d8;
    public static final int cardVideoParamsTime=0x7f0a01d9;
    public static final int cardVideoParamsVideoSize=0x7f0a01da;
    public static final int cardVideoResolutionItem=0x7f0a01db;
    public static final int cardVideoTimeItem=0x7f0a01dc;
    public static final int cardVoice=0x7f0a01dd;
    public static final int cardZoomInput=0x7f0a01de;
    public static final int carouselView=0x7f0a01df;
    public static final int carryVelocity=0x7f0a01e0;
    /**
     * Entries run 0x01e1, 0x01e2, 0x01e3 here, so a name that is a prefix of later names gets the
     * lower number.
     */
    public static final int cb=0x7f0a01e1;
    public static final int cbAliPay=0x7f0a01e2;
    public static final int cbAliPayPayIntercept=0x7f0a01e3;
    public static final int cbBottomLearningClassDetailAliPay=0x7f0a01e4;
    public static final int cbBottomLearningClassDetailWXPay=0x7f0a01e5;
    public static final int cbConfirmDialogCheckBox=0x7f0a01e6;
    public static final int cbHeightenPromptVideoExtend=0x7f0a01e7;
    public static final int cbHeightenPromptVideoList=0x7f0a01e8;
    public static final int cbHeightenPromptVideoVeo3=0x7f0a01e9;
    public static final int cbLoopVideoExtend=0x7f0a01ea;
    public static final int cbLoopVideoExtendMJ=0x7f0a01eb;
    public static final int cbLoopVideoList=0x7f0a01ec;
    public static final int cbQuoteAll=0x7f0a01ed;
    public static final int cbQuoteRole=0x7f0a01ee;
    public static final int cbQuoteStyle=0x7f0a01ef;
    public static final int cbReceiveSelect=0x7f0a01f0;
    public static final int cbSendSelect=0x7f0a01f1;
    public static final int cbWXPay=0x7f0a01f2;
    public static final int cbWXPayPayIntercept=0x7f0a01f3;
    /**
     * Ordering follows character codes, not dictionary rules. An uppercase letter (0x41-0x5a)
     * sorts before '_' (0x5f), and '_' sorts before lowercase letters. That is why centerCrop
     * (0x01f5) comes before center_container (0x01f6).
     */
    public static final int center=0x7f0a01f4;
    public static final int centerCrop=0x7f0a01f5;
    public static final int center_container=0x7f0a01f6;
    public static final int center_horizontal=0x7f0a01f7;
    public static final int center_vertical=0x7f0a01f8;
    /**
     * A name always sorts before its own extensions, so chain (0x01f9) precedes chain2 (0x01fa),
     * which precedes chains (0x01fb).
     */
    public static final int chain=0x7f0a01f9;
    public static final int chain2=0x7f0a01fa;
    public static final int chains=0x7f0a01fb;
    public static final int changeVoice=0x7f0a01fc;
    public static final int chatRecommendCard=0x7f0a01fd;
    public static final int chatVoice=0x7f0a01fe;
    public static final int checkbox=0x7f0a01ff;
    public static final int checked=0x7f0a0200;
    public static final int chevron=0x7f0a0201;
    /**
     * The numbered variants are consecutive: chip1 to chip3 take 0x0203 to 0x0205, directly after
     * chip at 0x0202. Code that steps from one to the next by adding 1 depends on no other name
     * sorting between them.
     */
    public static final int chip=0x7f0a0202;
    public static final int chip1=0x7f0a0203;
    public static final int chip2=0x7f0a0204;
    public static final int chip3=0x7f0a0205;
    public static final int chip_group=0x7f0a0206;
    public static final int choose_ok_btn=0x7f0a0207;
    public static final int choose_preview_btn=0x7f0a0208;
    public static final int chronometer=0x7f0a0209;
    public static final int circle_center=0x7f0a020a;
    public static final int civBg=0x7f0a020b;
    /**
     * Same character-code rule: in clAPI the 'P' (0x50) sorts before the 'c' (0x63) of
     * clAccountLogin, so the all-caps name gets the lower number, 0x020c.
     */
    public static final int clAPI=0x7f0a020c;
    public static final int clAccountLogin=0x7f0a020d;
    public static final int clAgreement=0x7f0a020e;
    public static final int clAvatar=0x7f0a020f;
    public static final int clBenefitsContainer=0x7f0a0210;
    public static final int clBottom=0x7f0a0211;
    public static final int clBottomBg=0x7f0a0212;
    public static final int clBottomContainer=0x7f0a0213;
    public static final int clBottomCover=0x7f0a0214;
    public static final int clBuyVip=0x7f0a0215;
    public static final int clCancel=0x7f0a0216;
    public static final int clCheckbox=0x7f0a0217;
    public static final int clConfirm=0x7f0a0218;
    public static final int clContainer=0x7f0a0219;
    public static final int clContent=0x7f0a021a;
    public static final int clContentTop=0x7f0a021b;
    public static final int clContentTopParent=0x7f0a021c;
    public static final int clCooperation=0x7f0a021d;
    public static final int clCooperations=0x7f0a021e;
    public static final int clDescBottom=0x7f0a021f;
    public static final int clDialog=0x7f0a0220;
    public static final int clEnterprise=0x7f0a0221;
    public static final int clFavorite=0x7f0a0222;
    public static final int clGoDistribution=0x7f0a0223;
    public static final int clHead=0x7f0a0224;
    public static final int clHot=0x7f0a0225;
    public static final int clInnerParent=0x7f0a0226;
    public static final int clItemRoot=0x7f0a0227;
    public static final int clKwContainer=0x7f0a0228;
    public static final int clLeft=0x7f0a0229;
    public static final int clLogout=0x7f0a022a;
    public static final int clMainBg=0x7f0a022b;
    public static final int clModelRoot=0x7f0a022c;
    public static final int clNavBar=0x7f0a022d;
    public static final int clNavBottom=0x7f0a022e;
    public static final int clNewTitle=0x7f0a022f;
    public static final int clPhone=0x7f0a0230;
    public static final int clPhotos=0x7f0a0231;
    public static final int clPlan=0x7f0a0232;
    public static final int clRVRoot=0x7f0a0233;
    public static final int clRecommend=0x7f0a0234;
    public static final int clRedPacketCover=0x7f0a0235;
    public static final int clRootView=0x7f0a0236;
    public static final int clService=0x7f0a0237;
    public static final int clSetting=0x7f0a0238;
    public static final int clSlogan=0x7f0a0239;
    public static final int clState=0x7f0a023a;
    public static final int clTagItemRoot=0x7f0a023b;
    public static final int clTips=0x7f0a023c;
    public static final int clTitle=0x7f0a023d;
    public static final int clTop=0x7f0a023e;
    public static final int clTopBuyVipCode=0x7f0a023f;
    public static final int clTopContent=0x7f0a0240;
    public static final int clTopPart=0x7f0a0241;
    public static final int clTopVipCode=0x7f0a0242;
    public static final int clTopVipCodeList=0x7f0a0243;
    public static final int clTotal=0x7f0a0244;
    public static final int clUse=0x7f0a0245;
    public static final int clUserInfo=0x7f0a0246;
    public static final int clVipType=0x7f0a0247;
    public static final int clVoiceItemRoot=0x7f0a0248;
    public static final int clWechatLogin=0x7f0a0249;
    public static final int clWrapper=0x7f0a024a;
    /**
     * clamp follows clWrapper because 'W' (0x57) sorts before 'a' (0x61). Every name starting with
     * "cl" plus an uppercase letter therefore ends before this entry.
     */
    public static final int clamp=0x7f0a024b;
    public static final int clear_text=0x7f0a024c;
    public static final int clip_horizontal=0x7f0a024d;
    public static final int clip_vertical=0x7f0a024e;
    public static final int clockwise=0x7f0a024f;
    public static final int close=0x7f0a0250;
    public static final int closest=0x7f0a0251;
    public static final int collapseActionView=0x7f0a0252;
    public static final int commonGalleryFlBackground=0x7f0a0253;
    public static final int commonGalleryToolbar=0x7f0a0254;
    public static final int common_container_id=0x7f0a0255;
    public static final int common_glide_item_tag_id=0x7f0a0256;
    public static final int common_toolbar=0x7f0a0257;
    public static final int common_wb_pb=0x7f0a0258;
    public static final int complainNavBar=0x7f0a0259;
    public static final int complete_container=0x7f0a025a;
    public static final int confirm_button=0x7f0a025b;
    public static final int constraint=0x7f0a025c;
    /**
     * Digits (0x30-0x39) sort before uppercase letters. As a result container0 to container4
     * (0x025e-0x0262) sit between container and containerAIChatBackAdvance, not after all the
     * longer names.
     */
    public static final int container=0x7f0a025d;
    public static final int container0=0x7f0a025e;
    public static final int container1=0x7f0a025f;
    public static final int container2=0x7f0a0260;
    public static final int container3=0x7f0a0261;
    public static final int container4=0x7f0a0262;
    /**
     * From here the entries with a longer suffix follow the same one-per-line rise. For example,
     * containerAIChatBackAdvance is entry 0x0263, which is 611, twelve entries after the first
     * field of the "c" names at 0x01f4 minus 0x01e9... more simply, it is 160 entries after
     * cardPromptArea (451 + 160 = 611).
     */
    public static final int containerAIChatBackAdvance=0x7f0a0263;
    public static final int containerAIChatCreateNew=0x7f0a0264;
    public static final int containerAIChatDefaultBackAdvance=0x7f0a0265;
    public static final int containerAIChatGuideEdit=0x7f0a0266;
    public static final int containerAIChatHistoryNew=0x7f0a0267;
    public static final int containerAIChatPlayPause=0x7f0a0268;
    public static final int containerAIChatShareBottom=0x7f0a0269;
    public static final int containerAIChatShareBottomOp=0x7f0a026a;
    public static final int containerAIClassTip=0x7f0a026b;
    public static final int containerAIDrawGuide=0x7f0a026c;
    public static final int containerAIDrawPublicSwitch=0x7f0a026d;
    public static final int containerAIDrawShareBottomOp=0x7f0a026e;
    public static final int containerAIDrawShareSend=0x7f0a026f;
    public static final int containerAIMJDrawHistoryNew=0x7f0a0270;
    public static final int containerAIMJDrawNew=0x7f0a0271;
    public static final int containerAIMusicCreateTop=0x7f0a0272;
    public static final int containerAIMusicHistoryNew=0x7f0a0273;
    public static final int containerAIMusicNew=0x7f0a0274;
    public static final int containerAIMusicShareBottomOp=0x7f0a0275;
    public static final int containerAIMusicShareCustom=0x7f0a0276;
    public static final int containerAIMusicShareInfo=0x7f0a0277;
    public static final int containerAIMusicShareLyric=0x7f0a0278;
    public static final int containerAIMusicShareName=0x7f0a0279;
    public static final int containerAIMusicShareSend=0x7f0a027a;
    public static final int containerAIMusicShareStyle=0x7f0a027b;
    public static final int containerAIMusicShareTop=0x7f0a027c;
    public static final int containerAIPImgHistoryNew=0x7f0a027d;
    public static final int containerAIPImgNew=0x7f0a027e;
    public static final int containerAIVideoCreateTop=0x7f0a027f;
    public static final int containerAIVideoDetailMoreBottomOp=0x7f0a0280;
    public static final int containerAIVideoHistoryNew=0x7f0a0281;
    public static final int containerAIVideoNew=0x7f0a0282;
    public static final int containerAIVideoShareBottomOp=0x7f0a0283;
    public static final int containerAIVideoShareEnd=0x7f0a0284;
    public static final int containerAIVideoShareFirst=0x7f0a0285;
    public static final int containerAIVideoSharePromptImg=0x7f0a0286;
    public static final int containerAIVideoShareSend=0x7f0a0287;
    public static final int containerAIViewCreativityBottom=0x7f0a0288;
    public static final int containerAd=0x7f0a0289;
    public static final int containerAdBottomDesc=0x7f0a028a;
    public static final int containerAddLyric=0x7f0a028b;
    public static final int containerAddTeacher=0x7f0a028c;
    public static final int containerAddVoiceRecord=0x7f0a028d;
    public static final int containerAddVoiceUpload=0x7f0a028e;
    public static final int containerAgent=0x7f0a028f;
    public static final int containerAliPayReduce=0x7f0a0290;
    public static final int containerAllRightsTopTitle=0x7f0a0291;
    public static final int containerAnimTextView=0x7f0a0292;
    public static final int containerAutoProtocol=0x7f0a0293;
    public static final int containerBarVip=0x7f0a0294;
    public static final int containerBaseMusic=0x7f0a0295;
    public static final int containerBindWX=0x7f0a0296;
    public static final int containerBlendImgType=0x7f0a0297;
    public static final int containerBottom=0x7f0a0298;
    public static final int containerBottomArea=0x7f0a0299;
    public static final int containerBottomBottom=0x7f0a029a;
    public static final int containerBottomDetailChat=0x7f0a029b;
    public static final int containerBottomHorizontalBtn=0x7f0a029c;
    public static final int containerBottomInput=0x7f0a029d;
    public static final int containerBottomInputVideoList=0x7f0a029e;
    public static final int containerBottomInputVideoListOP=0x7f0a029f;
    public static final int containerBottomLearningClassDetailPayCbAliPay=0x7f0a02a0;
    public static final int containerBottomLearningClassDetailPayCbWXPay=0x7f0a02a1;
    public static final int containerBottomLearningClassImgList=0x7f0a02a2;
    public static final int containerBottomLearningClassImgListPay=0x7f0a02a3;
    public static final int containerBottomMusicNew=0x7f0a02a4;
    public static final int containerBottomNew=0x7f0a02a5;
    public static final int containerBottomParamsArea=0x7f0a02a6;
    public static final int containerBottomPromptArea=0x7f0a02a7;
    public static final int containerBottomPromptSelectedArea=0x7f0a02a8;
    public static final int containerBottomSelect=0x7f0a02a9;
    public static final int containerBottomStyleSelected=0x7f0a02aa;
    public static final int containerBottomVerticalBtn=0x7f0a02ab;
    public static final int containerBottomVideo=0x7f0a02ac;
    public static final int containerBuy=0x7f0a02ad;
    public static final int containerBuyVip=0x7f0a02ae;
    public static final int containerCardPrompt=0x7f0a02af;
    public static final int containerCardSmallPlayer=0x7f0a02b0;
    public static final int containerChartlet=0x7f0a02b1;
    public static final int containerChat=0x7f0a02b2;
    public static final int containerChatBottomParamsArea=0x7f0a02b3;
    public static final int containerChatGiftCount=0x7f0a02b4;
    public static final int containerChatInputTopFast=0x7f0a02b5;
    public static final int containerChatNorTopTip=0x7f0a02b6;
    public static final int containerChatPImgTopTip=0x7f0a02b7;
    public static final int containerComplain=0x7f0a02b8;
    public static final int containerComplainItemContent=0x7f0a02b9;
    public static final int containerConfigMsg=0x7f0a02ba;
    public static final int containerContent=0x7f0a02bb;
    public static final int containerConvertVoice=0x7f0a02bc;
    public static final int containerConverting=0x7f0a02bd;
    public static final int containerCountDownPayFirst=0x7f0a02be;
    public static final int containerCountDownPriceList=0x7f0a02bf;
    public static final int containerCreateParamsContent=0x7f0a02c0;
    public static final int containerCustomContent=0x7f0a02c1;
    public static final int containerCustomMusicAddAudio=0x7f0a02c2;
    public static final int containerCustomMusicTop=0x7f0a02c3;
    public static final int containerCustomMusicUploadAudio=0x7f0a02c4;
    public static final int containerCustomRemixTopTitle=0x7f0a02c5;
    public static final int containerCustomTitleCover=0x7f0a02c6;
    public static final int containerCustomTitleExtend=0x7f0a02c7;
    public static final int containerCustomTitleSame=0x7f0a02c8;
    public static final int containerCustomTopRightSwitch=0x7f0a02c9;
    public static final int containerCustomerServiceEntry=0x7f0a02ca;
    public static final int containerDanMu=0x7f0a02cb;
    public static final int containerDefault=0x7f0a02cc;
    public static final int containerDefaultRecord=0x7f0a02cd;
    public static final int containerDefaultView=0x7f0a02ce;
    public static final int containerDesc=0x7f0a02cf;
    public static final int containerDialogVipRightsMain=0x7f0a02d0;
    public static final int containerDiscounts=0x7f0a02d1;
    public static final int containerDistributionOut=0x7f0a02d2;
    public static final int containerDownPayIntercept=0x7f0a02d3;
    public static final int containerDraw=0x7f0a02d4;
    public static final int containerDrawBuyVip=0x7f0a02d5;
    public static final int containerDrawDetailShare=0x7f0a02d6;
    public static final int containerDrawFast=0x7f0a02d7;
    public static final int containerDrawGiftCount=0x7f0a02d8;
    public static final int containerDrawOp=0x7f0a02d9;
    public static final int containerDrawerContent=0x7f0a02da;
    public static final int containerEndFrameEntry=0x7f0a02db;
    public static final int containerEntry=0x7f0a02dc;
    public static final int containerExtendVideoBuyVip=0x7f0a02dd;
    public static final int containerFile=0x7f0a02de;
    public static final int containerFirstFrameEntry=0x7f0a02df;
    public static final int containerFreeVipBuyLingliBottomBtn=0x7f0a02e0;
    public static final int containerFreeVipBuyLingliBottomGoLingliBtn=0x7f0a02e1;
    public static final int containerFreeVipBuyLingliBottomGoVipBtn=0x7f0a02e2;
    public static final int containerFreeVipSingle=0x7f0a02e3;
    public static final int containerFreeVipSinglePrice=0x7f0a02e4;
    public static final int containerFullMidContent=0x7f0a02e5;
    public static final int containerFullNoChatContent=0x7f0a02e6;
    public static final int containerGetClass=0x7f0a02e7;
    public static final int containerGiftVip=0x7f0a02e8;
    public static final int containerGlobalMusicPlayEnd=0x7f0a02e9;
    public static final int containerGoBuyMain=0x7f0a02ea;
    public static final int containerGoBuyMid=0x7f0a02eb;
    public static final int containerGuide=0x7f0a02ec;
    public static final int containerGuideChat=0x7f0a02ed;
    public static final int containerGuideDraw=0x7f0a02ee;
    public static final int containerGuideFirst=0x7f0a02ef;
    public static final int containerGuideHistory=0x7f0a02f0;
    public static final int containerGuideMusicFirst=0x7f0a02f1;
    public static final int containerGuidePraise=0x7f0a02f2;
    public static final int containerGuideSecond=0x7f0a02f3;
    public static final int containerHeader=0x7f0a02f4;
    public static final int containerHeightenPromptVideoExtend=0x7f0a02f5;
    public static final int containerHeightenPromptVideoList=0x7f0a02f6;
    public static final int containerHeightenPromptVideoVeo3=0x7f0a02f7;
    public static final int containerHistoryEmpty=0x7f0a02f8;
    public static final int containerHistorySearchEmpty=0x7f0a02f9;
    public static final int containerHomeAIChatEntry=0x7f0a02fa;
    public static final int containerHomeAIDrawEntry=0x7f0a02fb;
    public static final int containerHomeAIModifyImgEntry=0x7f0a02fc;
    public static final int containerHomeAIMusicEntry=0x7f0a02fd;
    public static final int containerHomeAIMusicEntryTitle=0x7f0a02fe;
    public static final int containerHomeAIPImgEntryTitle=0x7f0a02ff;
    public static final int containerHomeAIVideoCreativityEntry=0x7f0a0300;
    public static final int containerHomeAIVideoEntry=0x7f0a0301;
    public static final int containerHomeAIVideoEntryTitle=0x7f0a0302;
    public static final int containerHomeDialogMain=0x7f0a0303;
    public static final int containerHomeDrawer=0x7f0a0304;
    public static final int containerHomeFirstGuide=0x7f0a0305;
    public static final int containerHomeGuideHistory=0x7f0a0306;
    public static final int containerHomeGuideHistoryDesc=0x7f0a0307;
    public static final int containerHomeMain=0x7f0a0308;
    public static final int containerHomeTop=0x7f0a0309;
    public static final int containerImage=0x7f0a030a;
    public static final int containerImg=0x7f0a030b;
    public static final int containerImgQuote=0x7f0a030c;
    public static final int containerImgSelected=0x7f0a030d;
    public static final int containerInfo=0x7f0a030e;
    public static final int containerInputAreaVideoList=0x7f0a030f;
    public static final int containerInputBottom=0x7f0a0310;
    public static final int containerInputEdit=0x7f0a0311;
    public static final int containerInputParams=0x7f0a0312;
    public static final int containerInputTop=0x7f0a0313;
    public static final int containerInputTopAreaVideoList=0x7f0a0314;
    public static final int containerInputTopFast=0x7f0a0315;
    public static final int containerInputTopModel=0x7f0a0316;
    public static final int containerInputTopOPVideoList=0x7f0a0317;
    public static final int containerInputTopOPVideoList1=0x7f0a0318;
    public static final int containerInputTopPromptTip=0x7f0a0319;
    public static final int containerInputZoom=0x7f0a031a;
    public static final int containerInterceptAliPayReduce=0x7f0a031b;
    public static final int containerInterceptPay=0x7f0a031c;
    public static final int containerInterceptReduceArea=0x7f0a031d;
    public static final int containerInterceptWXPayReduce=0x7f0a031e;
    public static final int containerItem=0x7f0a031f;
    public static final int containerLearningClassListBottomAddTeacher=0x7f0a0320;
    public static final int containerLearningListBottomAddTeacher=0x7f0a0321;
    public static final int containerLearningNewBottomAddTeacher=0x7f0a0322;
    public static final int containerLearningNewClassBottom=0x7f0a0323;
    public static final int containerLearningNewClassPrice=0x7f0a0324;
    public static final int containerLeft=0x7f0a0325;
    public static final int containerLeftTop=0x7f0a0326;
    public static final int containerLifeVipSingle=0x7f0a0327;
    public static final int containerLifeVipSinglePrice=0x7f0a0328;
    public static final int containerLingli=0x7f0a0329;
    public static final int containerLingliCount=0x7f0a032a;
    public static final int containerLingliRuleCount=0x7f0a032b;
    public static final int containerLingliRuleRoot=0x7f0a032c;
    /**
     * containerLoadingPoint1 to containerLoadingPoint4 are consecutive, at 0x032e, 0x032f, 0x0330
     * and 0x0331, right after the unnumbered name at 0x032d. A loop that indexes them as base + n
     * only holds while no other name sorts between these five.
     */
    public static final int containerLoadingPoint=0x7f0a032d;
    public static final int containerLoadingPoint1=0x7f0a032e;
    public static final int containerLoadingPoint2=0x7f0a032f;
    public static final int containerLoadingPoint3=0x7f0a0330;
    public static final int containerLoadingPoint4=0x7f0a0331;
    public static final int containerLoopVideoExtend=0x7f0a0332;
    public static final int containerLoopVideoExtendMJ=0x7f0a0333;
    public static final int containerLoopVideoList=0x7f0a0334;
    public static final int containerMain=0x7f0a0335;
    public static final int containerMainDrawerContent=0x7f0a0336;
    public static final int containerMainReduceCodeTipDialog=0x7f0a0337;
    public static final int containerMeGet=0x7f0a0338;
    public static final int containerMen=0x7f0a0339;
    public static final int containerMidContent=0x7f0a033a;
    public static final int containerModel=0x7f0a033b;
    public static final int containerMusic=0x7f0a033c;
    public static final int containerMusicBuyVip=0x7f0a033d;
    public static final int containerMusicCardHotItemLike=0x7f0a033e;
    public static final int containerMusicCardLike=0x7f0a033f;
    public static final int containerMusicCreate=0x7f0a0340;
    public static final int containerMusicCreateBottomBottom=0x7f0a0341;
    public static final int containerMusicCreateBottomOP=0x7f0a0342;
    public static final int containerMusicCreateRoot=0x7f0a0343;
    public static final int containerMusicCustomSwitcher=0x7f0a0344;
    public static final int containerMusicCustomVersion=0x7f0a0345;
    public static final int containerMusicDetailLike=0x7f0a0346;
    public static final int containerMusicDetailLyric=0x7f0a0347;
    public static final int containerMusicExtendBottomPlay=0x7f0a0348;
    public static final int containerMusicExtendContent=0x7f0a0349;
    public static final int containerMusicExtendParentItemName=0x7f0a034a;
    public static final int containerMusicExtendTop=0x7f0a034b;
    public static final int containerMusicFast=0x7f0a034c;
    public static final int containerMusicGiftCount=0x7f0a034d;
    public static final int containerMusicHistory=0x7f0a034e;
    public static final int containerMusicHotItemName=0x7f0a034f;
    public static final int containerMusicItemContent=0x7f0a0350;
    public static final int containerMusicItemExtend=0x7f0a0351;
    public static final int containerMusicItemLoadingContent=0x7f0a0352;
    public static final int containerMusicLike=0x7f0a0353;
    public static final int containerMusicLyric=0x7f0a0354;
    public static final int containerMusicMore=0x7f0a0355;
    public static final int containerMusicMoreCover=0x7f0a0356;
    public static final int containerMusicMoreDel=0x7f0a0357;
    public static final int containerMusicMoreDownloadMP3=0x7f0a0358;
    public static final int containerMusicMoreDownloadMP4=0x7f0a0359;
    public static final int containerMusicMoreExtend=0x7f0a035a;
    public static final int containerMusicMoreMerge=0x7f0a035b;
    public static final int containerMusicMorePublic=0x7f0a035c;
    public static final int containerMusicMoreReName=0x7f0a035d;
    public static final int containerMusicMoreSame=0x7f0a035e;
    public static final int containerMusicMoreSameStyle=0x7f0a035f;
    public static final int containerMusicMoreShare=0x7f0a0360;
    public static final int containerMusicMoreSplit=0x7f0a0361;
    public static final int containerMusicName=0x7f0a0362;
    public static final int containerMusicNewBottom=0x7f0a0363;
    public static final int containerMusicOp=0x7f0a0364;
    public static final int containerMusicRemixInfo=0x7f0a0365;
    public static final int containerMusicShareItemName=0x7f0a0366;
    public static final int containerMusicSimpleBottomOP=0x7f0a0367;
    public static final int containerMusicSimpleVersion=0x7f0a0368;
    public static final int containerMusicStyle=0x7f0a0369;
    public static final int containerMusicStyleViewPagerSecond=0x7f0a036a;
    public static final int containerMusicUploadRecordTipContent=0x7f0a036b;
    public static final int containerMyVip=0x7f0a036c;
    public static final int containerNewHomeAIPImgEntryTitle=0x7f0a036d;
    public static final int containerNewHomeAIVideoEntryTitle=0x7f0a036e;
    public static final int containerNewHomeTabBar=0x7f0a036f;
    public static final int containerNext=0x7f0a0370;
    public static final int containerNoVip=0x7f0a0371;
    public static final int containerNoVipUseFastMid=0x7f0a0372;
    /**
     * This is the highest entry listed, at 0x0373, which is 883. Counting from 451 to 883
     * inclusive gives 433 fields, one per line with no gaps. The class does not declare the full
     * range of the type, so do not treat this value as an upper bound on view IDs.
     */
    public static final int containerOEM=0x7f0a0373;
}

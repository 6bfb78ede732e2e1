/*
 * Declares one final class whose only members are 1495 public int constants and a private
 * constructor, so that other code can use a name in place of a literal number. No method here
 * reads, writes or combines the fields, and every value is fixed at compile time, so the class
 * holds no changing state and needs no call order. In declaration order the values climb by one
 * from 2131230727 to 2131232222. Within that span only 2131231349 is left out, so no two fields
 * share a value.
 */
package com.solvinix.mainapp.main;

/**
 * Marked final and given only a private constructor, so the type can be neither subclassed nor
 * instantiated, and every member is reached statically through the class name.
 */
public final class R$drawable {
  /**
   * Each field is a static final int set by a constant expression, which makes it a compile-time
   * constant. javac copies the number into every class that names it instead of reading this class
   * at run time, so a changed value here reaches only callers that are recompiled against it. This
   * field holds the lowest value in the table, 2131230727, and opens the abc_ run. That run spans
   * 2131230727 to 2131230812: 86 names and 86 consecutive numbers.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  
  /**
   * Each value is the previous one plus one, so 2131230727 is followed by 2131230728. Counting
   * fields from the top starting at zero, the field at index k holds 2131230727 + k, and this
   * holds for every field above the single skipped number.
   */
  public static final int abc_action_bar_item_background_material = 2131230728;
  
  public static final int abc_btn_borderless_material = 2131230729;
  
  public static final int abc_btn_check_material = 2131230730;
  
  public static final int abc_btn_check_material_anim = 2131230731;
  
  /**
   * The digits at the end of a name play no part in its value. The _000 name holds 2131230732 and
   * the _015 name that follows holds 2131230733, one more rather than fifteen more.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  
  public static final int abc_btn_colored_material = 2131230734;
  
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  
  public static final int abc_btn_radio_material = 2131230736;
  
  public static final int abc_btn_radio_material_anim = 2131230737;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  
  public static final int abc_cab_background_internal_bg = 2131230742;
  
  public static final int abc_cab_background_top_material = 2131230743;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  
  public static final int abc_control_background_material = 2131230745;
  
  public static final int abc_dialog_material_background = 2131230746;
  
  public static final int abc_edit_text_material = 2131230747;
  
  public static final int abc_ic_ab_back_material = 2131230748;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  
  public static final int abc_ic_clear_material = 2131230750;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_go_search_api_material = 2131230752;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_overflow_material = 2131230755;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  
  public static final int abc_ic_search_api_material = 2131230759;
  
  public static final int abc_ic_star_black_16dp = 2131230760;
  
  public static final int abc_ic_star_black_36dp = 2131230761;
  
  public static final int abc_ic_star_black_48dp = 2131230762;
  
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  
  public static final int abc_ic_voice_search_api_material = 2131230766;
  
  public static final int abc_item_background_holo_dark = 2131230767;
  
  public static final int abc_item_background_holo_light = 2131230768;
  
  public static final int abc_list_divider_material = 2131230769;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  
  public static final int abc_list_focused_holo = 2131230771;
  
  public static final int abc_list_longpressed_holo = 2131230772;
  
  public static final int abc_list_pressed_holo_dark = 2131230773;
  
  public static final int abc_list_pressed_holo_light = 2131230774;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  
  public static final int abc_list_selector_holo_dark = 2131230779;
  
  public static final int abc_list_selector_holo_light = 2131230780;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  
  public static final int abc_ratingbar_indicator_material = 2131230783;
  
  public static final int abc_ratingbar_material = 2131230784;
  
  public static final int abc_ratingbar_small_material = 2131230785;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  
  public static final int abc_seekbar_thumb_material = 2131230791;
  
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  
  public static final int abc_seekbar_track_material = 2131230793;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  
  public static final int abc_spinner_textfield_background_material = 2131230795;
  
  public static final int abc_switch_thumb_material = 2131230796;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  
  public static final int abc_tab_indicator_material = 2131230798;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  
  public static final int abc_text_cursor_material = 2131230800;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  
  public static final int abc_textfield_search_material = 2131230811;
  
  /**
   * The abc_ run ends at 2131230812. The next number, 2131230813, goes straight to the next
   * prefix, so numbering carries across prefix boundaries without restarting or leaving space.
   */
  public static final int abc_vector_test = 2131230812;
  
  /**
   * The two anim_ fields take 2131230813 and 2131230814. A prefix gets no range of its own: names
   * that share one sit together only because the list runs in name order.
   */
  public static final int anim_send_msg = 2131230813;
  
  public static final int anim_voice = 2131230814;
  
  /**
   * The app_base_ run covers 44 fields, from 2131230815 to 2131230858. Because these are constants
   * with distinct values, any set of them can serve as case labels in one switch. That would stop
   * compiling if an edit ever gave two fields the same number.
   */
  public static final int app_base_audio_seek_bar = 2131230815;
  
  public static final int app_base_bg_btn = 2131230816;
  
  public static final int app_base_bg_btn_dark = 2131230817;
  
  public static final int app_base_btn_text_selector = 2131230818;
  
  public static final int app_base_ic_arrow_down = 2131230819;
  
  public static final int app_base_ic_arrow_down_app_main = 2131230820;
  
  public static final int app_base_ic_arrow_down_f0 = 2131230821;
  
  public static final int app_base_ic_arrow_down_green = 2131230822;
  
  public static final int app_base_ic_arrow_up = 2131230823;
  
  public static final int app_base_ic_audio_pause = 2131230824;
  
  public static final int app_base_ic_audio_play = 2131230825;
  
  public static final int app_base_ic_audio_reload = 2131230826;
  
  public static final int app_base_ic_record_cancel = 2131230827;
  
  public static final int app_base_ic_record_pressed = 2131230828;
  
  public static final int app_base_icon_audio_loading = 2131230829;
  
  public static final int app_base_icon_back_black = 2131230830;
  
  public static final int app_base_icon_back_round = 2131230831;
  
  public static final int app_base_icon_back_white = 2131230832;
  
  public static final int app_base_icon_close_black = 2131230833;
  
  public static final int app_base_icon_close_white = 2131230834;
  
  public static final int app_base_icon_cut_drag_left = 2131230835;
  
  public static final int app_base_icon_cut_drag_right = 2131230836;
  
  public static final int app_base_icon_cut_drag_right_onekey = 2131230837;
  
  public static final int app_base_icon_logo = 2131230838;
  
  public static final int app_base_icon_logo_no_ai_shadow = 2131230839;
  
  public static final int app_base_icon_logo_shadow = 2131230840;
  
  public static final int app_base_icon_more_white = 2131230841;
  
  public static final int app_base_icon_ok_black = 2131230842;
  
  public static final int app_base_icon_ok_white = 2131230843;
  
  public static final int app_base_icon_player_pause = 2131230844;
  
  public static final int app_base_icon_player_play = 2131230845;
  
  public static final int app_base_music_bottom_progress_transparent = 2131230846;
  
  public static final int app_base_music_record_progress = 2131230847;
  
  public static final int app_base_seek_bar_audio = 2131230848;
  
  public static final int app_base_seek_bar_audio2 = 2131230849;
  
  public static final int app_base_seek_bar_audio3 = 2131230850;
  
  public static final int app_base_seek_bar_audio4 = 2131230851;
  
  public static final int app_base_seek_bar_audio5 = 2131230852;
  
  public static final int app_base_seek_bar_audio_app_main = 2131230853;
  
  public static final int app_base_seek_bar_audio_app_main2 = 2131230854;
  
  public static final int app_base_seek_bar_audio_app_main_v = 2131230855;
  
  public static final int app_base_video_bottom_progress = 2131230856;
  
  public static final int app_base_video_fullscreen = 2131230857;
  
  public static final int app_base_video_fullscreen_exit = 2131230858;
  
  /**
   * The 12 authsdk_ fields run from 2131230859 to 2131230870, one value per name in name order.
   */
  public static final int authsdk_bg_loading_dialog = 2131230859;
  
  public static final int authsdk_checkbox_checked_bg = 2131230860;
  
  public static final int authsdk_checkbox_uncheck_bg = 2131230861;
  
  public static final int authsdk_dialog_login_btn_bg = 2131230862;
  
  public static final int authsdk_dialog_shape_corner = 2131230863;
  
  public static final int authsdk_load_dot_white = 2131230864;
  
  public static final int authsdk_privacy_btn = 2131230865;
  
  public static final int authsdk_privacy_btn_normal = 2131230866;
  
  public static final int authsdk_privacy_btn_press = 2131230867;
  
  public static final int authsdk_privacyclose_bg = 2131230868;
  
  public static final int authsdk_return_bg = 2131230869;
  
  public static final int authsdk_waiting_icon = 2131230870;
  
  /**
   * From here up to the bg_ run, short groups and single names take 2131230871 through 2131230880,
   * again one apart in declaration order.
   */
  public static final int avd_hide_password = 2131230871;
  
  public static final int avd_show_password = 2131230872;
  
  public static final int bannel_dialog_close = 2131230873;
  
  public static final int bar_vip_gif = 2131230874;
  
  public static final int base_dialog_result_bg = 2131230875;
  
  public static final int base_img_error = 2131230876;
  
  public static final int base_img_no_network = 2131230877;
  
  public static final int base_ui_icon_clear = 2131230878;
  
  public static final int base_ui_icon_password_close = 2131230879;
  
  public static final int base_ui_icon_password_open = 2131230880;
  
  /**
   * The bg_ run is the second largest group: 253 fields from 2131230881 to 2131231133. Hex-like
   * text inside names such as this one is part of the identifier only. The value is a plain
   * literal and is not derived from the name.
   */
  public static final int bg_1a1b22_radius_8 = 2131230881;
  
  public static final int bg_45464f_radius_4 = 2131230882;
  
  public static final int bg_account_login_radius_25_pink = 2131230883;
  
  public static final int bg_ad_content = 2131230884;
  
  public static final int bg_agreement_top = 2131230885;
  
  public static final int bg_ai_music_top = 2131230886;
  
  public static final int bg_ai_p_img_top = 2131230887;
  
  public static final int bg_ai_video = 2131230888;
  
  public static final int bg_ai_video_input_top = 2131230889;
  
  public static final int bg_aichat_alpha_white = 2131230890;
  
  public static final int bg_alpha_left_white = 2131230891;
  
  public static final int bg_bind_notice = 2131230892;
  
  public static final int bg_border_bottom_dash_99999 = 2131230893;
  
  public static final int bg_border_dash_round_10_eeeeee = 2131230894;
  
  public static final int bg_border_dash_round_4_99999 = 2131230895;
  
  public static final int bg_border_raduis_10 = 2131230896;
  
  public static final int bg_border_round_10_app_main = 2131230897;
  
  public static final int bg_border_round_10_white = 2131230898;
  
  public static final int bg_border_round_12_051411 = 2131230899;
  
  public static final int bg_border_round_12_05b378 = 2131230900;
  
  public static final int bg_border_round_12_0f3d32 = 2131230901;
  
  public static final int bg_border_round_15_white = 2131230902;
  
  public static final int bg_border_round_20_ededed = 2131230903;
  
  public static final int bg_border_round_25_appmain = 2131230904;
  
  public static final int bg_border_round_25_appmain2 = 2131230905;
  
  public static final int bg_border_round_25_appmain3 = 2131230906;
  
  public static final int bg_border_round_25_tras = 2131230907;
  
  public static final int bg_border_round_25_white = 2131230908;
  
  public static final int bg_border_round_3_appmain = 2131230909;
  
  public static final int bg_border_round_3_black = 2131230910;
  
  public static final int bg_border_round_4_4d4d4d = 2131230911;
  
  public static final int bg_border_round_4_appmain = 2131230912;
  
  public static final int bg_border_round_4_black = 2131230913;
  
  public static final int bg_border_round_4_gray = 2131230914;
  
  public static final int bg_border_round_4_gray2 = 2131230915;
  
  public static final int bg_border_round_50black = 2131230916;
  
  public static final int bg_border_round_8_black = 2131230917;
  
  public static final int bg_border_round_8_dcdcdc = 2131230918;
  
  public static final int bg_border_round_8_efefef = 2131230919;
  
  public static final int bg_border_round_8_f5f5f5 = 2131230920;
  
  public static final int bg_border_round_8_white = 2131230921;
  
  public static final int bg_border_round_common = 2131230922;
  
  public static final int bg_bottom_black_alpha = 2131230923;
  
  public static final int bg_bottom_black_alpha2 = 2131230924;
  
  public static final int bg_bottom_white_alpha = 2131230925;
  
  public static final int bg_brought_red_packet_bottom = 2131230926;
  
  public static final int bg_btn_learning_center = 2131230927;
  
  public static final int bg_btn_learning_center_big = 2131230928;
  
  public static final int bg_btn_learning_center_small = 2131230929;
  
  public static final int bg_btn_muisc_upload_smalll = 2131230930;
  
  public static final int bg_btn_music_create = 2131230931;
  
  public static final int bg_buy_retail_btn = 2131230932;
  
  public static final int bg_buy_vip_tip = 2131230933;
  
  public static final int bg_chat_setting_dialog = 2131230934;
  
  public static final int bg_circle = 2131230935;
  
  public static final int bg_common_272a3e = 2131230936;
  
  public static final int bg_common_272a3e_alpha = 2131230937;
  
  public static final int bg_common_3_radius_12_appmain = 2131230938;
  
  public static final int bg_common_acacc6 = 2131230939;
  
  public static final int bg_common_app_main_25 = 2131230940;
  
  public static final int bg_common_blue_radius_8 = 2131230941;
  
  public static final int bg_common_d8d8d8_16 = 2131230942;
  
  public static final int bg_common_input = 2131230943;
  
  public static final int bg_common_item = 2131230944;
  
  public static final int bg_common_item_radius_16 = 2131230945;
  
  public static final int bg_common_item_radius_8 = 2131230946;
  
  public static final int bg_common_radius_10_main_grey = 2131230947;
  
  public static final int bg_common_radius_13_white = 2131230948;
  
  public static final int bg_common_radius_25_white = 2131230949;
  
  public static final int bg_common_radius_28_292b30 = 2131230950;
  
  public static final int bg_common_radius_28_ffeafcf8 = 2131230951;
  
  public static final int bg_common_radius_3_black = 2131230952;
  
  public static final int bg_common_radius_8_1bb895 = 2131230953;
  
  public static final int bg_common_radius_8_1f2126 = 2131230954;
  
  public static final int bg_common_radius_8_292b30 = 2131230955;
  
  public static final int bg_common_radius_8_5d79e1 = 2131230956;
  
  public static final int bg_common_radius_8_app_main = 2131230957;
  
  public static final int bg_common_radius_8_d672d2 = 2131230958;
  
  public static final int bg_common_radius_8_f1f1f1 = 2131230959;
  
  public static final int bg_common_radius_8_main_grey = 2131230960;
  
  public static final int bg_common_radius_8_purple = 2131230961;
  
  public static final int bg_common_radius_8_white = 2131230962;
  
  public static final int bg_common_radius_top_8_white = 2131230963;
  
  public static final int bg_common_white_16 = 2131230964;
  
  public static final int bg_common_white_8 = 2131230965;
  
  public static final int bg_countdown_v5 = 2131230966;
  
  public static final int bg_cover_top = 2131230967;
  
  public static final int bg_custom_tab = 2131230968;
  
  public static final int bg_custom_tab_home = 2131230969;
  
  public static final int bg_custom_tab_home_unselected = 2131230970;
  
  public static final int bg_custom_tab_selected = 2131230971;
  
  public static final int bg_default_red_packet = 2131230972;
  
  public static final int bg_dialog_fast_tip = 2131230973;
  
  public static final int bg_dialog_guide_top = 2131230974;
  
  public static final int bg_dialog_sign_in = 2131230975;
  
  public static final int bg_dialog_sign_in_suc = 2131230976;
  
  public static final int bg_dialog_vip_code = 2131230977;
  
  public static final int bg_dialog_vip_rights = 2131230978;
  
  public static final int bg_downloading_progress = 2131230979;
  
  public static final int bg_drag_view = 2131230980;
  
  public static final int bg_draw_ing = 2131230981;
  
  public static final int bg_final_save_price = 2131230982;
  
  public static final int bg_full_tip = 2131230983;
  
  public static final int bg_get_vip_dialog = 2131230984;
  
  public static final int bg_go_buy_review = 2131230985;
  
  public static final int bg_gradient_bottom = 2131230986;
  
  public static final int bg_guide6_bottom_alpha = 2131230987;
  
  public static final int bg_guide_get_aigc = 2131230988;
  
  public static final int bg_guide_get_profile = 2131230989;
  
  public static final int bg_guide_home_history = 2131230990;
  
  public static final int bg_guide_new = 2131230991;
  
  public static final int bg_home_class_dialog = 2131230992;
  
  public static final int bg_home_entry = 2131230993;
  
  public static final int bg_home_entry_top = 2131230994;
  
  public static final int bg_home_pc_entry = 2131230995;
  
  public static final int bg_home_top = 2131230996;
  
  public static final int bg_hot = 2131230997;
  
  public static final int bg_indicator = 2131230998;
  
  public static final int bg_indicator1 = 2131230999;
  
  /**
   * Worked example of the index rule: 2131231000 minus the first value 2131230727 gives 273, so
   * this field sits at index 273 counted from zero. That is the 274th field from the top.
   */
  public static final int bg_input_add_assistant = 2131231000;
  
  public static final int bg_invite_container = 2131231001;
  
  public static final int bg_invite_group = 2131231002;
  
  public static final int bg_invite_right = 2131231003;
  
  public static final int bg_item_balance = 2131231004;
  
  public static final int bg_item_balance_selected = 2131231005;
  
  public static final int bg_item_balance_v2 = 2131231006;
  
  public static final int bg_item_plan_chat_draw = 2131231007;
  
  public static final int bg_item_plan_draw = 2131231008;
  
  public static final int bg_item_plan_total_chat = 2131231009;
  
  public static final int bg_launcher = 2131231010;
  
  public static final int bg_learning_top = 2131231011;
  
  public static final int bg_learning_top_entry = 2131231012;
  
  public static final int bg_loading_dialog = 2131231013;
  
  public static final int bg_me_vip_top = 2131231014;
  
  public static final int bg_me_vip_top1 = 2131231015;
  
  public static final int bg_model_available = 2131231016;
  
  public static final int bg_model_available_v2 = 2131231017;
  
  public static final int bg_model_item = 2131231018;
  
  public static final int bg_model_item_selected = 2131231019;
  
  public static final int bg_model_unavailable = 2131231020;
  
  public static final int bg_music_loading = 2131231021;
  
  public static final int bg_music_progress = 2131231022;
  
  public static final int bg_music_upload_record_show = 2131231023;
  
  public static final int bg_new_home_tab_bar_blur = 2131231024;
  
  public static final int bg_new_home_tab_bar_mask = 2131231025;
  
  public static final int bg_p_img = 2131231026;
  
  public static final int bg_p_img_top = 2131231027;
  
  public static final int bg_package_border_radius_15 = 2131231028;
  
  public static final int bg_package_bottom = 2131231029;
  
  public static final int bg_package_bottom_pink = 2131231030;
  
  public static final int bg_package_bottom_unselected = 2131231031;
  
  public static final int bg_package_container = 2131231032;
  
  public static final int bg_package_pay_once = 2131231033;
  
  public static final int bg_package_round_unselected = 2131231034;
  
  public static final int bg_package_selected = 2131231035;
  
  public static final int bg_package_selected_border = 2131231036;
  
  public static final int bg_package_selected_chat = 2131231037;
  
  public static final int bg_package_selected_chat_draw = 2131231038;
  
  public static final int bg_package_selected_draw = 2131231039;
  
  public static final int bg_package_selected_new = 2131231040;
  
  public static final int bg_package_top = 2131231041;
  
  public static final int bg_package_unselected = 2131231042;
  
  public static final int bg_package_unselected_border = 2131231043;
  
  public static final int bg_package_unselected_v2 = 2131231044;
  
  public static final int bg_pay_intercept_top_default = 2131231045;
  
  public static final int bg_pay_once_top = 2131231046;
  
  public static final int bg_pay_reduce = 2131231047;
  
  public static final int bg_pay_unlock_class_default = 2131231048;
  
  public static final int bg_pay_unlock_download_default = 2131231049;
  
  public static final int bg_plan_background = 2131231050;
  
  public static final int bg_plan_name = 2131231051;
  
  public static final int bg_pop_6dp = 2131231052;
  
  public static final int bg_pop_white = 2131231053;
  
  public static final int bg_price_container = 2131231054;
  
  public static final int bg_price_list = 2131231055;
  
  public static final int bg_price_rv = 2131231056;
  
  public static final int bg_price_view = 2131231057;
  
  public static final int bg_pro_plan = 2131231058;
  
  public static final int bg_progress_grey_5dp = 2131231059;
  
  public static final int bg_progress_main_color_5dp = 2131231060;
  
  public static final int bg_promotion = 2131231061;
  
  public static final int bg_promotion_tips = 2131231062;
  
  public static final int bg_protocol_dialog = 2131231063;
  
  public static final int bg_radius_grey_26 = 2131231064;
  
  public static final int bg_red_packet_bottom = 2131231065;
  
  public static final int bg_red_packet_bottom_left = 2131231066;
  
  public static final int bg_red_packet_bottom_right = 2131231067;
  
  public static final int bg_red_packet_subscribe = 2131231068;
  
  public static final int bg_red_packet_top = 2131231069;
  
  public static final int bg_reduce_code_tip = 2131231070;
  
  public static final int bg_retain_dialog = 2131231071;
  
  public static final int bg_retain_text = 2131231072;
  
  public static final int bg_retain_text_red = 2131231073;
  
  public static final int bg_retain_text_white = 2131231074;
  
  public static final int bg_round_10_bottom_f5f5f5 = 2131231075;
  
  public static final int bg_round_10_bottom_white = 2131231076;
  
  public static final int bg_round_30black = 2131231077;
  
  public static final int bg_sale_content = 2131231078;
  
  public static final int bg_seek_bar = 2131231079;
  
  public static final int bg_seek_bar_video = 2131231080;
  
  public static final int bg_send_expand_gradient = 2131231081;
  
  public static final int bg_serach = 2131231082;
  
  public static final int bg_shape_gradient_black_0_1 = 2131231083;
  
  public static final int bg_shape_gradient_black_1_0 = 2131231084;
  
  public static final int bg_shape_tip = 2131231085;
  
  public static final int bg_share_ai_video_frame = 2131231086;
  
  public static final int bg_sign_in = 2131231087;
  
  public static final int bg_sign_in_content = 2131231088;
  
  public static final int bg_sign_in_item_false = 2131231089;
  
  public static final int bg_sign_in_item_true = 2131231090;
  
  public static final int bg_sign_in_star = 2131231091;
  
  public static final int bg_speech_pause = 2131231092;
  
  public static final int bg_speech_top = 2131231093;
  
  public static final int bg_start_voice_recording = 2131231094;
  
  public static final int bg_start_voice_recording2 = 2131231095;
  
  public static final int bg_stop_voice_recording = 2131231096;
  
  public static final int bg_subscription_comments = 2131231097;
  
  public static final int bg_subscription_pay_once = 2131231098;
  
  public static final int bg_subscription_top_with_logo = 2131231099;
  
  public static final int bg_subscription_vip_serivce_pay_once = 2131231100;
  
  public static final int bg_tab_indicator = 2131231101;
  
  public static final int bg_tab_tips = 2131231102;
  
  public static final int bg_text_item_n = 2131231103;
  
  public static final int bg_text_item_s = 2131231104;
  
  public static final int bg_tip_main = 2131231105;
  
  public static final int bg_tip_top = 2131231106;
  
  public static final int bg_top_inspriation = 2131231107;
  
  public static final int bg_top_radius_25dp = 2131231108;
  
  public static final int bg_top_semicircle_app_main = 2131231109;
  
  public static final int bg_upgrade_top = 2131231110;
  
  public static final int bg_user_center = 2131231111;
  
  public static final int bg_user_center_buy_vip = 2131231112;
  
  public static final int bg_user_center_old_vip_buy_vip = 2131231113;
  
  public static final int bg_user_center_share = 2131231114;
  
  public static final int bg_user_center_top = 2131231115;
  
  public static final int bg_user_center_top_mask = 2131231116;
  
  public static final int bg_user_level = 2131231117;
  
  public static final int bg_video_creativity = 2131231118;
  
  public static final int bg_video_play_diaog_bottom_op = 2131231119;
  
  public static final int bg_video_prompt_tip = 2131231120;
  
  public static final int bg_video_prompt_tip_bottom = 2131231121;
  
  public static final int bg_vip_benefits = 2131231122;
  
  public static final int bg_vip_desc_radius_20 = 2131231123;
  
  public static final int bg_vip_life_tab = 2131231124;
  
  public static final int bg_vip_pay_reduce_code = 2131231125;
  
  public static final int bg_vip_rights = 2131231126;
  
  public static final int bg_vip_service = 2131231127;
  
  public static final int bg_vip_service_invite = 2131231128;
  
  public static final int bg_vip_top_review = 2131231129;
  
  public static final int bg_vip_type = 2131231130;
  
  public static final int bg_voice_black = 2131231131;
  
  public static final int bg_voice_green = 2131231132;
  
  /**
   * The bg_ run ends at 2131231133, and the next value goes to a bind_phone_ name.
   */
  public static final int bg_white_shadow = 2131231133;
  
  /**
   * The eight bind_phone_ fields take 2131231134 through 2131231141.
   */
  public static final int bind_phone_activity_btn_red_20 = 2131231134;
  
  public static final int bind_phone_back_icon = 2131231135;
  
  public static final int bind_phone_bg_bind_account_un_confirm_btn = 2131231136;
  
  public static final int bind_phone_bg_bind_accout_confirm_btn = 2131231137;
  
  public static final int bind_phone_bg_btn_shade = 2131231138;
  
  public static final int bind_phone_bg_phone_rogion_top_15_radius = 2131231139;
  
  public static final int bind_phone_bg_radius_pink = 2131231140;
  
  public static final int bind_phone_bg_verify_code = 2131231141;
  
  /**
   * Single names and small groups fill 2131231142 to 2131231145 before the btn_ run. Each is a
   * constant exactly like the grouped ones.
   */
  public static final int blue_noise = 2131231142;
  
  public static final int border_d44e30_16 = 2131231143;
  
  public static final int box_raw_back = 2131231144;
  
  public static final int box_shape_radius_8dp = 2131231145;
  
  /**
   * The btn_ run holds 34 fields, 2131231146 to 2131231179. Names are used exactly as spelled, and
   * a reference must match the spelling here letter for letter or it will not compile.
   */
  public static final int btn_border_raduis_20 = 2131231146;
  
  public static final int btn_border_raduis_25_3b3b3b = 2131231147;
  
  public static final int btn_border_raduis_25_app_main = 2131231148;
  
  public static final int btn_border_raduis_25_black_alpha = 2131231149;
  
  public static final int btn_border_raduis_25_black_alpha2 = 2131231150;
  
  public static final int btn_border_raduis_25_grey = 2131231151;
  
  public static final int btn_border_raduis_25_white = 2131231152;
  
  public static final int btn_border_raduis_2_main = 2131231153;
  
  public static final int btn_border_raduis_4_black = 2131231154;
  
  public static final int btn_border_raduis_4_main = 2131231155;
  
  public static final int btn_border_raduis_50_app_main = 2131231156;
  
  public static final int btn_border_raduis_50_red = 2131231157;
  
  public static final int btn_border_raduis_5_main = 2131231158;
  
  public static final int btn_border_raduis_6_main = 2131231159;
  
  public static final int btn_border_raduis_8_3b3b3b = 2131231160;
  
  public static final int btn_border_raduis_8_d6d6d6 = 2131231161;
  
  public static final int btn_border_raduis_8_green = 2131231162;
  
  public static final int btn_border_raduis_8_main = 2131231163;
  
  public static final int btn_border_raduis_8_white2 = 2131231164;
  
  public static final int btn_border_raduis_ebebeb = 2131231165;
  
  public static final int btn_border_raduis_gray = 2131231166;
  
  public static final int btn_checkbox_checked_mtrl = 2131231167;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231168;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231169;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231170;
  
  public static final int btn_continue_pay = 2131231171;
  
  public static final int btn_radio_off_mtrl = 2131231172;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231173;
  
  public static final int btn_radio_on_mtrl = 2131231174;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231175;
  
  public static final int btn_student = 2131231176;
  
  public static final int btn_vip_benefits_bg = 2131231177;
  
  public static final int btn_vip_benefits_selected_l = 2131231178;
  
  public static final int btn_vip_benefits_selected_r = 2131231179;
  
  /**
   * This single field takes 2131231180, between the btn_ and common_ runs.
   */
  public static final int circle_translate = 2131231180;
  
  /**
   * The common_ run covers 53 fields, from 2131231181 to 2131231233.
   */
  public static final int common_bg_radius_10 = 2131231181;
  
  public static final int common_btn_bg_bottom_radius_8 = 2131231182;
  
  public static final int common_btn_bg_gradation_black = 2131231183;
  
  public static final int common_btn_bg_green_radius_50 = 2131231184;
  
  public static final int common_btn_bg_radius_100_draw = 2131231185;
  
  public static final int common_btn_bg_radius_100_gray = 2131231186;
  
  public static final int common_btn_bg_radius_100_main_btn = 2131231187;
  
  public static final int common_btn_bg_radius_100_white_btn = 2131231188;
  
  public static final int common_btn_bg_radius_10_f7f7f7 = 2131231189;
  
  public static final int common_btn_bg_radius_14_main_btn = 2131231190;
  
  public static final int common_btn_bg_radius_16_white = 2131231191;
  
  public static final int common_btn_bg_radius_1_main_btn = 2131231192;
  
  public static final int common_btn_bg_radius_20 = 2131231193;
  
  public static final int common_btn_bg_radius_25_23b08d = 2131231194;
  
  public static final int common_btn_bg_radius_25_292b30 = 2131231195;
  
  public static final int common_btn_bg_radius_25_767676 = 2131231196;
  
  public static final int common_btn_bg_radius_25_app_main_alpha = 2131231197;
  
  public static final int common_btn_bg_radius_25_e89816 = 2131231198;
  
  public static final int common_btn_bg_radius_25_efefef = 2131231199;
  
  public static final int common_btn_bg_radius_25_f1f1f1 = 2131231200;
  
  public static final int common_btn_bg_radius_25_f3cb9e = 2131231201;
  
  public static final int common_btn_bg_radius_25_f9f9f9 = 2131231202;
  
  public static final int common_btn_bg_radius_25_gray = 2131231203;
  
  public static final int common_btn_bg_radius_25_gray2 = 2131231204;
  
  public static final int common_btn_bg_radius_25_green = 2131231205;
  
  public static final int common_btn_bg_radius_25_green2 = 2131231206;
  
  public static final int common_btn_bg_radius_25_main = 2131231207;
  
  public static final int common_btn_bg_radius_25_main2 = 2131231208;
  
  public static final int common_btn_bg_radius_25_main_b3 = 2131231209;
  
  public static final int common_btn_bg_radius_25_orange = 2131231210;
  
  public static final int common_btn_bg_radius_25_white = 2131231211;
  
  public static final int common_btn_bg_radius_4 = 2131231212;
  
  public static final int common_btn_bg_radius_4_gray = 2131231213;
  
  public static final int common_btn_bg_radius_4_white = 2131231214;
  
  public static final int common_btn_bg_radius_8 = 2131231215;
  
  public static final int common_btn_bg_radius_8_232429 = 2131231216;
  
  public static final int common_btn_bg_radius_8_292b30 = 2131231217;
  
  public static final int common_btn_bg_radius_8_3b3c45 = 2131231218;
  
  public static final int common_btn_bg_radius_8_b_13 = 2131231219;
  
  public static final int common_btn_bg_radius_8_b_19 = 2131231220;
  
  public static final int common_btn_bg_radius_8_black50 = 2131231221;
  
  public static final int common_btn_bg_radius_8_draw = 2131231222;
  
  public static final int common_btn_bg_radius_8_f7f7f7 = 2131231223;
  
  public static final int common_btn_bg_radius_8_gray = 2131231224;
  
  public static final int common_btn_bg_radius_8_main_btn = 2131231225;
  
  public static final int common_btn_bg_radius_8_main_btn2 = 2131231226;
  
  public static final int common_btn_bg_radius_8_red = 2131231227;
  
  public static final int common_btn_bg_radius_8_white = 2131231228;
  
  public static final int common_img_default = 2131231229;
  
  public static final int common_rect_avatar = 2131231230;
  
  public static final int common_round_avatar_solid = 2131231231;
  
  public static final int common_round_e05f42_radius_50 = 2131231232;
  
  public static final int common_round_radius_50_292b30 = 2131231233;
  
  /**
   * A single name holding 2131231234 sits between the common_ and design_ runs.
   */
  public static final int custom_progress_dialog_bg = 2131231234;
  
  /**
   * The five design_ fields hold 2131231235 to 2131231239.
   */
  public static final int design_fab_background = 2131231235;
  
  public static final int design_ic_visibility = 2131231236;
  
  public static final int design_ic_visibility_off = 2131231237;
  
  public static final int design_password_eye = 2131231238;
  
  public static final int design_snackbar_background = 2131231239;
  
  /**
   * A single field holding 2131231240, placed by name order just before the dkplayer_ run.
   */
  public static final int dialog_toast_rotate_anim = 2131231240;
  
  /**
   * The dkplayer_ run has 39 fields, from 2131231241 to 2131231279. The unsuffixed battery name
   * holds 2131231244, and the numbered battery names follow it directly.
   */
  public static final int dkplayer_battery_level = 2131231241;
  
  public static final int dkplayer_ic_action_arrow_back = 2131231242;
  
  public static final int dkplayer_ic_action_autorenew = 2131231243;
  
  public static final int dkplayer_ic_action_battery = 2131231244;
  
  /**
   * The nine battery names with suffixes 10 to 90 take consecutive values 2131231245 to
   * 2131231253. A suffix cannot be turned into its value by arithmetic: _50 holds 2131231249, four
   * above _10, not forty.
   */
  public static final int dkplayer_ic_action_battery_10 = 2131231245;
  
  public static final int dkplayer_ic_action_battery_20 = 2131231246;
  
  public static final int dkplayer_ic_action_battery_30 = 2131231247;
  
  public static final int dkplayer_ic_action_battery_40 = 2131231248;
  
  public static final int dkplayer_ic_action_battery_50 = 2131231249;
  
  public static final int dkplayer_ic_action_battery_60 = 2131231250;
  
  public static final int dkplayer_ic_action_battery_70 = 2131231251;
  
  public static final int dkplayer_ic_action_battery_80 = 2131231252;
  
  public static final int dkplayer_ic_action_battery_90 = 2131231253;
  
  public static final int dkplayer_ic_action_brightness = 2131231254;
  
  public static final int dkplayer_ic_action_close = 2131231255;
  
  public static final int dkplayer_ic_action_fast_forward = 2131231256;
  
  public static final int dkplayer_ic_action_fast_rewind = 2131231257;
  
  public static final int dkplayer_ic_action_fullscreen = 2131231258;
  
  public static final int dkplayer_ic_action_fullscreen_exit = 2131231259;
  
  public static final int dkplayer_ic_action_lock_close = 2131231260;
  
  public static final int dkplayer_ic_action_lock_open = 2131231261;
  
  public static final int dkplayer_ic_action_pause = 2131231262;
  
  public static final int dkplayer_ic_action_play_arrow = 2131231263;
  
  public static final int dkplayer_ic_action_replay = 2131231264;
  
  public static final int dkplayer_ic_action_volume_off = 2131231265;
  
  public static final int dkplayer_ic_action_volume_up = 2131231266;
  
  public static final int dkplayer_layer_progress_bar = 2131231267;
  
  public static final int dkplayer_progress_loading = 2131231268;
  
  public static final int dkplayer_seekbar_thumb = 2131231269;
  
  public static final int dkplayer_seekbar_thumb_normal = 2131231270;
  
  public static final int dkplayer_seekbar_thumb_pressed = 2131231271;
  
  public static final int dkplayer_selector_full_screen_button = 2131231272;
  
  public static final int dkplayer_selector_lock_button = 2131231273;
  
  public static final int dkplayer_selector_play_button = 2131231274;
  
  public static final int dkplayer_shape_back_bg = 2131231275;
  
  public static final int dkplayer_shape_play_bg = 2131231276;
  
  public static final int dkplayer_shape_standard_controller_top_bg = 2131231277;
  
  public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131231278;
  
  public static final int dkplayer_shape_status_view_btn = 2131231279;
  
  /**
   * The two feed_ fields hold 2131231280 and 2131231281.
   */
  public static final int feed_empty_new_guide = 2131231280;
  
  public static final int feed_empty_new_icon = 2131231281;
  
  /**
   * The ten gif_ fields run from 2131231282 to 2131231291.
   */
  public static final int gif_ai_chat_loading = 2131231282;
  
  public static final int gif_ai_draw_btn_loading = 2131231283;
  
  public static final int gif_ai_draw_loading = 2131231284;
  
  public static final int gif_ai_draw_loading_bg = 2131231285;
  
  public static final int gif_bar1 = 2131231286;
  
  public static final int gif_bar2 = 2131231287;
  
  public static final int gif_home_update_vip = 2131231288;
  
  public static final int gif_play_music = 2131231289;
  
  public static final int gif_record = 2131231290;
  
  public static final int gif_voice = 2131231291;
  
  /**
   * The three gradient_border_ fields take 2131231292 to 2131231294, and the single name after
   * them takes 2131231295.
   */
  public static final int gradient_border_16 = 2131231292;
  
  public static final int gradient_border_20 = 2131231293;
  
  public static final int gradient_border_25_bg_13 = 2131231294;
  
  public static final int help_icon = 2131231295;
  
  /**
   * The ic_ run spans 2131231296 to 2131231398, 103 numbers, but has only 102 fields because the
   * one skipped value falls inside it. Removing a field here breaks every source reference to its
   * name. Already compiled callers keep the inlined number and do not notice until they are
   * rebuilt.
   */
  public static final int ic_add_black = 2131231296;
  
  public static final int ic_add_file = 2131231297;
  
  public static final int ic_add_file_new = 2131231298;
  
  public static final int ic_add_white = 2131231299;
  
  public static final int ic_ai_download = 2131231300;
  
  public static final int ic_ai_favorite_n = 2131231301;
  
  public static final int ic_ai_favorite_s = 2131231302;
  
  public static final int ic_arrow = 2131231303;
  
  public static final int ic_arrow_down_24dp = 2131231304;
  
  public static final int ic_arrow_down_white = 2131231305;
  
  public static final int ic_balance_tips = 2131231306;
  
  public static final int ic_bind_cancel = 2131231307;
  
  public static final int ic_boxing_arrow_down = 2131231308;
  
  public static final int ic_boxing_arrow_up = 2131231309;
  
  public static final int ic_boxing_black_close = 2131231310;
  
  public static final int ic_boxing_broken_image = 2131231311;
  
  public static final int ic_boxing_camera = 2131231312;
  
  public static final int ic_boxing_check_black = 2131231313;
  
  public static final int ic_boxing_checked = 2131231314;
  
  public static final int ic_boxing_unchecked = 2131231315;
  
  public static final int ic_boxing_white_close = 2131231316;
  
  public static final int ic_clock_black_24dp = 2131231317;
  
  public static final int ic_close_black = 2131231318;
  
  public static final int ic_close_black_alpha = 2131231319;
  
  public static final int ic_close_black_alpha_white_border = 2131231320;
  
  public static final int ic_close_white = 2131231321;
  
  public static final int ic_common_cb_n = 2131231322;
  
  public static final int ic_common_cb_s = 2131231323;
  
  public static final int ic_common_indicator_black = 2131231324;
  
  public static final int ic_common_selection_n = 2131231325;
  
  public static final int ic_common_selection_s = 2131231326;
  
  public static final int ic_common_selection_s1 = 2131231327;
  
  public static final int ic_common_selection_slide_n = 2131231328;
  
  public static final int ic_common_selection_slide_n_black = 2131231329;
  
  public static final int ic_common_selection_slide_s = 2131231330;
  
  public static final int ic_common_selection_slide_s2 = 2131231331;
  
  public static final int ic_common_selection_slide_s_black = 2131231332;
  
  public static final int ic_default_avatar = 2131231333;
  
  public static final int ic_default_package_type = 2131231334;
  
  public static final int ic_del_input_grey = 2131231335;
  
  public static final int ic_del_template = 2131231336;
  
  public static final int ic_favorite_n = 2131231337;
  
  public static final int ic_favorite_s = 2131231338;
  
  public static final int ic_hot_count = 2131231339;
  
  public static final int ic_hot_count_green = 2131231340;
  
  public static final int ic_information_n = 2131231341;
  
  public static final int ic_information_s = 2131231342;
  
  public static final int ic_invite = 2131231343;
  
  public static final int ic_item_selected_arrow = 2131231344;
  
  public static final int ic_item_unselected_arrow = 2131231345;
  
  public static final int ic_keyboard_black_24dp = 2131231346;
  
  public static final int ic_launcher = 2131231347;
  
  /**
   * This field holds 2131231348, and the next field in declaration order holds 2131231350.
   */
  public static final int ic_launcher_background = 2131231348;
  
  /**
   * No field in the class holds 2131231349. It is the only number missing from the span 2131230727
   * to 2131232222. From this field on, the field at index k holds 2131230728 + k instead of
   * 2131230727 + k. For example, this field is index 622 and holds 2131231350.
   */
  public static final int ic_model_unlock = 2131231350;
  
  public static final int ic_msg_cancel_upload = 2131231351;
  
  public static final int ic_msg_collect = 2131231352;
  
  public static final int ic_msg_delete = 2131231353;
  
  public static final int ic_msg_forward = 2131231354;
  
  public static final int ic_msg_quote = 2131231355;
  
  public static final int ic_msg_resend = 2131231356;
  
  public static final int ic_msg_rollback = 2131231357;
  
  public static final int ic_msg_select = 2131231358;
  
  public static final int ic_msg_select_all = 2131231359;
  
  public static final int ic_msg_set_top = 2131231360;
  
  public static final int ic_msg_translate = 2131231361;
  
  public static final int ic_mtrl_checked_circle = 2131231362;
  
  public static final int ic_mtrl_chip_checked_black = 2131231363;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231364;
  
  public static final int ic_mtrl_chip_close_circle = 2131231365;
  
  public static final int ic_plan_label = 2131231366;
  
  public static final int ic_plan_label_main = 2131231367;
  
  public static final int ic_plan_label_small = 2131231368;
  
  public static final int ic_plan_label_v2 = 2131231369;
  
  public static final int ic_price_cut = 2131231370;
  
  public static final int ic_protcool_checked = 2131231371;
  
  public static final int ic_protcool_uncheck = 2131231372;
  
  public static final int ic_purchased = 2131231373;
  
  public static final int ic_recommend = 2131231374;
  
  public static final int ic_recommend_plan = 2131231375;
  
  public static final int ic_retain_close = 2131231376;
  
  /**
   * Values keep climbing by one after the skipped number, here 2131231377 following 2131231376.
   */
  public static final int ic_right = 2131231377;
  
  public static final int ic_sale_cut_price = 2131231378;
  
  public static final int ic_save_price_btn = 2131231379;
  
  public static final int ic_searching = 2131231380;
  
  public static final int ic_searcing_compass = 2131231381;
  
  public static final int ic_searcing_complete = 2131231382;
  
  public static final int ic_setting_retail = 2131231383;
  
  public static final int ic_speaker = 2131231384;
  
  public static final int ic_speech_interrupt = 2131231385;
  
  public static final int ic_stop_voice = 2131231386;
  
  public static final int ic_subscription = 2131231387;
  
  public static final int ic_type_file = 2131231388;
  
  public static final int ic_type_image = 2131231389;
  
  public static final int ic_view_file_left = 2131231390;
  
  public static final int ic_view_file_right = 2131231391;
  
  public static final int ic_vip_year = 2131231392;
  
  public static final int ic_wechat = 2131231393;
  
  public static final int ic_wechat_logo = 2131231394;
  
  public static final int ic_wechat_logo_black = 2131231395;
  
  public static final int ic_wechat_pay_right = 2131231396;
  
  public static final int ic_wx_circle_alpha = 2131231397;
  
  /**
   * The ic_ run ends at 2131231398, and the following icon_ names continue at 2131231399.
   */
  public static final int ic_wx_friend_alpha = 2131231398;
  
  /**
   * The icon_ run is the largest group: 603 fields from 2131231399 to 2131232001. That is 603
   * names for 603 consecutive numbers, since no value is skipped inside it.
   */
  public static final int icon_1_1_false = 2131231399;
  
  public static final int icon_1_1_true = 2131231400;
  
  public static final int icon_2_3_false = 2131231401;
  
  public static final int icon_2_3_true = 2131231402;
  
  public static final int icon_3_2_false = 2131231403;
  
  public static final int icon_3_2_true = 2131231404;
  
  public static final int icon_5_red_package = 2131231405;
  
  /**
   * This name has a double underscore after icon. Its place in the list follows character order:
   * the underscore sorts after the digit in icon_5_red_package and before the lowercase letter in
   * icon_add_photos_black.
   */
  public static final int icon__home_drawer_chat_true = 2131231406;
  
  public static final int icon_add_photos_black = 2131231407;
  
  public static final int icon_add_pic = 2131231408;
  
  public static final int icon_ai_chat_more = 2131231409;
  
  public static final int icon_ai_chat_share_desc = 2131231410;
  
  public static final int icon_ai_chat_think = 2131231411;
  
  public static final int icon_ai_cursor = 2131231412;
  
  public static final int icon_ai_draw_img_quote = 2131231413;
  
  public static final int icon_ai_draw_img_quote_all = 2131231414;
  
  public static final int icon_ai_draw_img_quote_role = 2131231415;
  
  public static final int icon_ai_draw_img_quote_style = 2131231416;
  
  public static final int icon_ai_draw_tips_entry = 2131231417;
  
  public static final int icon_ai_music_btn = 2131231418;
  
  public static final int icon_ai_music_remix_btn = 2131231419;
  
  public static final int icon_ai_p_img_bottom = 2131231420;
  
  public static final int icon_ai_p_img_title = 2131231421;
  
  public static final int icon_ai_video_creativity_title = 2131231422;
  
  public static final int icon_ai_video_exchange = 2131231423;
  
  public static final int icon_ai_video_prompt = 2131231424;
  
  public static final int icon_aichat_a_edit_tip = 2131231425;
  
  public static final int icon_aichat_q_edit_tip = 2131231426;
  
  public static final int icon_aichat_share = 2131231427;
  
  public static final int icon_aidraw_history = 2131231428;
  
  public static final int icon_aidraw_share_mj = 2131231429;
  
  public static final int icon_alert_close = 2131231430;
  
  public static final int icon_alert_close_grey = 2131231431;
  
  public static final int icon_algorithm_filing = 2131231432;
  
  public static final int icon_app = 2131231433;
  
  public static final int icon_arrow_down = 2131231434;
  
  public static final int icon_arrow_down_black2 = 2131231435;
  
  public static final int icon_arrow_down_new = 2131231436;
  
  public static final int icon_arrow_right_black = 2131231437;
  
  public static final int icon_arrow_right_black2 = 2131231438;
  
  public static final int icon_arrow_right_small = 2131231439;
  
  public static final int icon_arrow_up = 2131231440;
  
  public static final int icon_arrow_up_app_main = 2131231441;
  
  public static final int icon_assistant_default = 2131231442;
  
  public static final int icon_back = 2131231443;
  
  public static final int icon_back_black = 2131231444;
  
  public static final int icon_back_white_alpha = 2131231445;
  
  public static final int icon_bind_phone_main = 2131231446;
  
  public static final int icon_btn_back = 2131231447;
  
  public static final int icon_btn_get_life_free = 2131231448;
  
  public static final int icon_btn_guide_praise = 2131231449;
  
  public static final int icon_btn_pay = 2131231450;
  
  public static final int icon_btn_sign_in = 2131231451;
  
  public static final int icon_btn_video_create = 2131231452;
  
  public static final int icon_buy_vip_tip_btn = 2131231453;
  
  public static final int icon_bxt_left_arrow = 2131231454;
  
  public static final int icon_camera_black = 2131231455;
  
  public static final int icon_change_soft = 2131231456;
  
  public static final int icon_change_strong = 2131231457;
  
  public static final int icon_chat_add_file_disable = 2131231458;
  
  public static final int icon_chat_add_file_false = 2131231459;
  
  public static final int icon_chat_add_file_true = 2131231460;
  
  public static final int icon_chat_aidraw_false = 2131231461;
  
  public static final int icon_chat_aimusic_false = 2131231462;
  
  public static final int icon_chat_aivideo_false = 2131231463;
  
  public static final int icon_chat_code_disable = 2131231464;
  
  public static final int icon_chat_code_false = 2131231465;
  
  public static final int icon_chat_code_true = 2131231466;
  
  public static final int icon_chat_copy = 2131231467;
  
  public static final int icon_chat_create_img = 2131231468;
  
  public static final int icon_chat_create_mj_img = 2131231469;
  
  public static final int icon_chat_create_music = 2131231470;
  
  public static final int icon_chat_create_video = 2131231471;
  
  public static final int icon_chat_creative = 2131231472;
  
  public static final int icon_chat_del = 2131231473;
  
  public static final int icon_chat_del_white = 2131231474;
  
  public static final int icon_chat_delete = 2131231475;
  
  public static final int icon_chat_draw_img_disable = 2131231476;
  
  public static final int icon_chat_draw_img_false = 2131231477;
  
  public static final int icon_chat_draw_img_true = 2131231478;
  
  public static final int icon_chat_edit = 2131231479;
  
  public static final int icon_chat_edit_close = 2131231480;
  
  public static final int icon_chat_entry = 2131231481;
  
  public static final int icon_chat_file = 2131231482;
  
  public static final int icon_chat_file_disable = 2131231483;
  
  public static final int icon_chat_file_false = 2131231484;
  
  public static final int icon_chat_file_true = 2131231485;
  
  public static final int icon_chat_head_default = 2131231486;
  
  public static final int icon_chat_history = 2131231487;
  
  public static final int icon_chat_modify_name = 2131231488;
  
  public static final int icon_chat_modify_white = 2131231489;
  
  public static final int icon_chat_multiple = 2131231490;
  
  public static final int icon_chat_net_search_disable = 2131231491;
  
  public static final int icon_chat_net_search_false = 2131231492;
  
  public static final int icon_chat_net_search_true = 2131231493;
  
  public static final int icon_chat_pic_disable = 2131231494;
  
  public static final int icon_chat_pic_false = 2131231495;
  
  public static final int icon_chat_pic_true = 2131231496;
  
  public static final int icon_chat_play = 2131231497;
  
  public static final int icon_chat_play_advance = 2131231498;
  
  public static final int icon_chat_play_back = 2131231499;
  
  public static final int icon_chat_play_close = 2131231500;
  
  public static final int icon_chat_re_create = 2131231501;
  
  public static final int icon_chat_search_false = 2131231502;
  
  public static final int icon_chat_search_true = 2131231503;
  
  public static final int icon_chat_select_text = 2131231504;
  
  public static final int icon_chat_share = 2131231505;
  
  public static final int icon_chat_share_smalll = 2131231506;
  
  /**
   * The three speak names with suffixes 0 to 2 take 2131231507 to 2131231509. Their suffix matches
   * their offset from the first only because they are adjacent, not because the value is computed
   * from it.
   */
  public static final int icon_chat_speak_0 = 2131231507;
  
  public static final int icon_chat_speak_1 = 2131231508;
  
  public static final int icon_chat_speak_2 = 2131231509;
  
  public static final int icon_chat_switch_model = 2131231510;
  
  public static final int icon_chat_think_disable = 2131231511;
  
  public static final int icon_chat_think_false = 2131231512;
  
  public static final int icon_chat_think_true = 2131231513;
  
  public static final int icon_chat_top_white = 2131231514;
  
  public static final int icon_chat_wx = 2131231515;
  
  public static final int icon_close = 2131231516;
  
  public static final int icon_close_alpha_black = 2131231517;
  
  public static final int icon_close_alpha_small = 2131231518;
  
  public static final int icon_close_down = 2131231519;
  
  public static final int icon_close_grey = 2131231520;
  
  public static final int icon_close_grey2 = 2131231521;
  
  public static final int icon_close_grey3 = 2131231522;
  
  public static final int icon_close_grey_alpha = 2131231523;
  
  public static final int icon_close_small_black = 2131231524;
  
  public static final int icon_close_white_round = 2131231525;
  
  public static final int icon_close_white_round_new = 2131231526;
  
  public static final int icon_close_whitebg = 2131231527;
  
  public static final int icon_close_with_border = 2131231528;
  
  public static final int icon_comment_bg = 2131231529;
  
  public static final int icon_common_indicator = 2131231530;
  
  public static final int icon_complain_done = 2131231531;
  
  public static final int icon_complain_ing = 2131231532;
  
  public static final int icon_complain_recive = 2131231533;
  
  public static final int icon_complain_record = 2131231534;
  
  public static final int icon_confirm = 2131231535;
  
  public static final int icon_content_empty = 2131231536;
  
  public static final int icon_copy_white = 2131231537;
  
  public static final int icon_create_music = 2131231538;
  
  public static final int icon_create_music_big = 2131231539;
  
  public static final int icon_create_music_small = 2131231540;
  
  public static final int icon_create_video = 2131231541;
  
  public static final int icon_creator_default = 2131231542;
  
  public static final int icon_creator_item = 2131231543;
  
  public static final int icon_del_black = 2131231544;
  
  public static final int icon_del_custom = 2131231545;
  
  public static final int icon_dialog_ai_class_tip = 2131231546;
  
  public static final int icon_dialog_ai_draw_img_quote_all = 2131231547;
  
  public static final int icon_dialog_ai_draw_img_quote_role = 2131231548;
  
  public static final int icon_dialog_ai_draw_img_quote_style = 2131231549;
  
  public static final int icon_dialog_ai_pay_update_new_vip_tip = 2131231550;
  
  public static final int icon_double_get = 2131231551;
  
  public static final int icon_download_unlock_desc = 2131231552;
  
  public static final int icon_draw_entry = 2131231553;
  
  public static final int icon_draw_share = 2131231554;
  
  public static final int icon_drawer_buy = 2131231555;
  
  public static final int icon_drawer_promotion = 2131231556;
  
  public static final int icon_fast_false = 2131231557;
  
  public static final int icon_fast_true = 2131231558;
  
  public static final int icon_free_gift = 2131231559;
  
  public static final int icon_full_icon = 2131231560;
  
  public static final int icon_full_tip_icon = 2131231561;
  
  public static final int icon_get_class_dialog = 2131231562;
  
  public static final int icon_gift_count_dialog_content5 = 2131231563;
  
  public static final int icon_go_buy_desc_appreview = 2131231564;
  
  public static final int icon_green_bar = 2131231565;
  
  public static final int icon_guide6_content1 = 2131231566;
  
  public static final int icon_guide6_content2 = 2131231567;
  
  public static final int icon_guide6_content3 = 2131231568;
  
  public static final int icon_guide6_content4 = 2131231569;
  
  public static final int icon_guide6_content5 = 2131231570;
  
  public static final int icon_guide6_content6 = 2131231571;
  
  public static final int icon_guide6_righttop_content2 = 2131231572;
  
  public static final int icon_guide6_righttop_content3 = 2131231573;
  
  public static final int icon_guide6_righttop_content4 = 2131231574;
  
  public static final int icon_guide6_righttop_content5 = 2131231575;
  
  public static final int icon_guide6_righttop_content6 = 2131231576;
  
  public static final int icon_guide6_top_title1 = 2131231577;
  
  public static final int icon_guide6_top_title2 = 2131231578;
  
  public static final int icon_guide6_top_title3 = 2131231579;
  
  public static final int icon_guide6_top_title4 = 2131231580;
  
  public static final int icon_guide6_top_title5 = 2131231581;
  
  public static final int icon_guide6_top_title6 = 2131231582;
  
  public static final int icon_guide_first_chat = 2131231583;
  
  public static final int icon_guide_first_chat_text = 2131231584;
  
  public static final int icon_guide_first_draw_model = 2131231585;
  
  public static final int icon_guide_first_speech = 2131231586;
  
  public static final int icon_guide_first_speech_text = 2131231587;
  
  public static final int icon_guide_music_first_ok = 2131231588;
  
  public static final int icon_hand_point_right = 2131231589;
  
  public static final int icon_help_white = 2131231590;
  
  public static final int icon_holder = 2131231591;
  
  public static final int icon_home_ai_chat_entry = 2131231592;
  
  public static final int icon_home_ai_draw_entry = 2131231593;
  
  public static final int icon_home_ai_entry_tag = 2131231594;
  
  public static final int icon_home_ai_modify_img_entry = 2131231595;
  
  public static final int icon_home_ai_modify_img_entry_right = 2131231596;
  
  public static final int icon_home_ai_modify_img_entry_small = 2131231597;
  
  public static final int icon_home_ai_music_entry = 2131231598;
  
  public static final int icon_home_ai_video_entry = 2131231599;
  
  public static final int icon_home_chat_entry_new = 2131231600;
  
  public static final int icon_home_chat_history_entry_new = 2131231601;
  
  public static final int icon_home_chat_pc_new = 2131231602;
  
  public static final int icon_home_class_title = 2131231603;
  
  public static final int icon_home_complain = 2131231604;
  
  public static final int icon_home_customer_service = 2131231605;
  
  public static final int icon_home_draw_entry_new = 2131231606;
  
  public static final int icon_home_draw_history_entry_new = 2131231607;
  
  public static final int icon_home_drawer = 2131231608;
  
  public static final int icon_home_drawer_chat_false = 2131231609;
  
  public static final int icon_home_drawer_draw_false = 2131231610;
  
  public static final int icon_home_drawer_draw_true = 2131231611;
  
  public static final int icon_home_drawer_music_false = 2131231612;
  
  public static final int icon_home_drawer_video_false = 2131231613;
  
  public static final int icon_home_entry_chat = 2131231614;
  
  public static final int icon_home_entry_chat3 = 2131231615;
  
  public static final int icon_home_entry_draw = 2131231616;
  
  public static final int icon_home_entry_music = 2131231617;
  
  public static final int icon_home_entry_pimg = 2131231618;
  
  public static final int icon_home_entry_pimg_appreview = 2131231619;
  
  public static final int icon_home_entry_pimg_nologo = 2131231620;
  
  public static final int icon_home_entry_title = 2131231621;
  
  public static final int icon_home_entry_video = 2131231622;
  
  public static final int icon_home_entry_video_creativity = 2131231623;
  
  public static final int icon_home_me = 2131231624;
  
  public static final int icon_home_me_grey = 2131231625;
  
  public static final int icon_home_me_grey2 = 2131231626;
  
  public static final int icon_home_me_white_bg = 2131231627;
  
  public static final int icon_home_mj_draw_entry_new = 2131231628;
  
  public static final int icon_home_music_entry_new = 2131231629;
  
  public static final int icon_home_music_history_entry_new = 2131231630;
  
  public static final int icon_home_p_service = 2131231631;
  
  public static final int icon_home_pimg_entry_new = 2131231632;
  
  public static final int icon_home_pimg_ex_title = 2131231633;
  
  public static final int icon_home_pimg_history_entry_new = 2131231634;
  
  /**
   * Names ending _nor and _sel come in adjacent pairs that differ by one in value, as 2131231635
   * and 2131231636 do. The pairing exists only in the names, and nothing in the class links one
   * field of a pair to the other.
   */
  public static final int icon_home_tab_chat_nor = 2131231635;
  
  public static final int icon_home_tab_chat_sel = 2131231636;
  
  public static final int icon_home_tab_len_nor = 2131231637;
  
  public static final int icon_home_tab_len_sel = 2131231638;
  
  public static final int icon_home_tab_mj_draw_nor = 2131231639;
  
  public static final int icon_home_tab_mj_draw_sel = 2131231640;
  
  public static final int icon_home_tab_music_nor = 2131231641;
  
  public static final int icon_home_tab_music_sel = 2131231642;
  
  public static final int icon_home_tab_pic_nor = 2131231643;
  
  public static final int icon_home_tab_pic_sel = 2131231644;
  
  public static final int icon_home_tab_retouch_nor = 2131231645;
  
  public static final int icon_home_tab_retouch_sel = 2131231646;
  
  public static final int icon_home_tab_video_nor = 2131231647;
  
  public static final int icon_home_tab_video_sel = 2131231648;
  
  public static final int icon_home_tab_vip = 2131231649;
  
  public static final int icon_home_top_gpt = 2131231650;
  
  public static final int icon_home_top_title_chat_false = 2131231651;
  
  public static final int icon_home_top_title_draw_false = 2131231652;
  
  public static final int icon_home_top_title_home_true = 2131231653;
  
  public static final int icon_home_video_entry_new = 2131231654;
  
  public static final int icon_home_video_history_entry_new = 2131231655;
  
  public static final int icon_home_vip = 2131231656;
  
  public static final int icon_image_selected = 2131231657;
  
  public static final int icon_input_close = 2131231658;
  
  public static final int icon_input_zoom = 2131231659;
  
  public static final int icon_inspriation_left_arrow = 2131231660;
  
  public static final int icon_inspriation_right_arrow = 2131231661;
  
  public static final int icon_interrupt = 2131231662;
  
  public static final int icon_lable_video_prompt = 2131231663;
  
  public static final int icon_lable_video_prompt_green = 2131231664;
  
  public static final int icon_launcher_ad = 2131231665;
  
  public static final int icon_launcher_bottom_desc = 2131231666;
  
  public static final int icon_launcher_bottom_logo = 2131231667;
  
  public static final int icon_launcher_bottom_tip = 2131231668;
  
  public static final int icon_launcher_top = 2131231669;
  
  public static final int icon_left_back_alpha = 2131231670;
  
  public static final int icon_left_back_black_round = 2131231671;
  
  public static final int icon_lifevip_single_logo = 2131231672;
  
  public static final int icon_line_app_main = 2131231673;
  
  public static final int icon_line_bottom_black = 2131231674;
  
  public static final int icon_line_bottom_transparent = 2131231675;
  
  public static final int icon_line_red_v = 2131231676;
  
  public static final int icon_lingli = 2131231677;
  
  public static final int icon_lingli_sign_in = 2131231678;
  
  public static final int icon_lingli_small = 2131231679;
  
  public static final int icon_lingli_smallllll = 2131231680;
  
  public static final int icon_link = 2131231681;
  
  public static final int icon_loading = 2131231682;
  
  public static final int icon_loading_app_main = 2131231683;
  
  public static final int icon_loading_white = 2131231684;
  
  public static final int icon_lock = 2131231685;
  
  public static final int icon_login_jihe = 2131231686;
  
  public static final int icon_logo_alpha_bg = 2131231687;
  
  public static final int icon_logo_big = 2131231688;
  
  public static final int icon_logo_m = 2131231689;
  
  public static final int icon_logo_m_with_calnovio = 2131231690;
  
  public static final int icon_logo_round = 2131231691;
  
  public static final int icon_logo_white = 2131231692;
  
  public static final int icon_me_add_teacher_contents = 2131231693;
  
  public static final int icon_me_api = 2131231694;
  
  public static final int icon_me_business_cooperation = 2131231695;
  
  public static final int icon_me_buy_vip_code = 2131231696;
  
  public static final int icon_me_complain = 2131231697;
  
  public static final int icon_me_customer_service = 2131231698;
  
  public static final int icon_me_enterprise = 2131231699;
  
  public static final int icon_me_exchange_vip_code = 2131231700;
  
  public static final int icon_me_exchange_vip_code_small = 2131231701;
  
  public static final int icon_me_favorite = 2131231702;
  
  public static final int icon_me_guide_praise = 2131231703;
  
  public static final int icon_me_oem = 2131231704;
  
  public static final int icon_me_photos = 2131231705;
  
  public static final int icon_me_settings = 2131231706;
  
  public static final int icon_me_video = 2131231707;
  
  public static final int icon_me_vip_code_list = 2131231708;
  
  public static final int icon_me_vip_service = 2131231709;
  
  public static final int icon_me_vip_service_big = 2131231710;
  
  public static final int icon_menu_home = 2131231711;
  
  public static final int icon_menu_home_new = 2131231712;
  
  public static final int icon_menu_home_new_false = 2131231713;
  
  public static final int icon_model_switch = 2131231714;
  
  /**
   * These two fields break the name order kept elsewhere: they sit after icon_model_switch and
   * before icon_money although their names sort earlier. Their values, 2131231715 and 2131231716,
   * still follow position, so value order tracks declaration order here, not name order.
   */
  public static final int icon_calnovio = 2131231715;
  
  public static final int icon_calnovio_black = 2131231716;
  
  /**
   * Declaration order picks up again with icon_money at 2131231717, one above the field before it.
   */
  public static final int icon_money = 2131231717;
  
  public static final int icon_more_black = 2131231718;
  
  public static final int icon_more_black_with_bg = 2131231719;
  
  public static final int icon_more_discount = 2131231720;
  
  public static final int icon_more_white = 2131231721;
  
  public static final int icon_msg_error = 2131231722;
  
  public static final int icon_music_btn_pause = 2131231723;
  
  public static final int icon_music_btn_pause_black = 2131231724;
  
  public static final int icon_music_btn_pause_round = 2131231725;
  
  public static final int icon_music_btn_pause_white = 2131231726;
  
  public static final int icon_music_btn_play = 2131231727;
  
  public static final int icon_music_btn_play_black = 2131231728;
  
  public static final int icon_music_btn_play_round = 2131231729;
  
  public static final int icon_music_btn_play_white = 2131231730;
  
  public static final int icon_music_btn_re_play_white = 2131231731;
  
  public static final int icon_music_create_btn = 2131231732;
  
  public static final int icon_music_create_random = 2131231733;
  
  public static final int icon_music_default_img = 2131231734;
  
  public static final int icon_music_del_app_main = 2131231735;
  
  public static final int icon_music_detail_more = 2131231736;
  
  public static final int icon_music_detail_share_round = 2131231737;
  
  public static final int icon_music_download = 2131231738;
  
  public static final int icon_music_download_pop = 2131231739;
  
  public static final int icon_music_fail_img = 2131231740;
  
  public static final int icon_music_fullmusic_pop = 2131231741;
  
  public static final int icon_music_guide_create = 2131231742;
  
  public static final int icon_music_input_clear = 2131231743;
  
  public static final int icon_music_like = 2131231744;
  
  public static final int icon_music_like_app_main_big = 2131231745;
  
  public static final int icon_music_like_main = 2131231746;
  
  public static final int icon_music_like_main2 = 2131231747;
  
  public static final int icon_music_more = 2131231748;
  
  public static final int icon_music_more_close = 2131231749;
  
  public static final int icon_music_more_del = 2131231750;
  
  public static final int icon_music_more_extend = 2131231751;
  
  public static final int icon_music_more_merge = 2131231752;
  
  public static final int icon_music_more_mp3 = 2131231753;
  
  public static final int icon_music_more_mp4 = 2131231754;
  
  public static final int icon_music_more_public = 2131231755;
  
  public static final int icon_music_more_rename = 2131231756;
  
  public static final int icon_music_more_same = 2131231757;
  
  public static final int icon_music_more_same_style = 2131231758;
  
  public static final int icon_music_more_share = 2131231759;
  
  public static final int icon_music_no_style_title = 2131231760;
  
  public static final int icon_music_params_tip = 2131231761;
  
  public static final int icon_music_play_num = 2131231762;
  
  public static final int icon_music_play_num2 = 2131231763;
  
  public static final int icon_music_play_num_gray = 2131231764;
  
  public static final int icon_music_re_upload = 2131231765;
  
  public static final int icon_music_record_re = 2131231766;
  
  public static final int icon_music_remix_title_cover = 2131231767;
  
  public static final int icon_music_remix_title_extend = 2131231768;
  
  public static final int icon_music_remix_title_same = 2131231769;
  
  public static final int icon_music_remove = 2131231770;
  
  public static final int icon_music_share = 2131231771;
  
  public static final int icon_music_share_gray = 2131231772;
  
  public static final int icon_music_small = 2131231773;
  
  public static final int icon_music_split = 2131231774;
  
  public static final int icon_music_split_bg_music = 2131231775;
  
  public static final int icon_music_split_voice = 2131231776;
  
  public static final int icon_music_style_refresh = 2131231777;
  
  public static final int icon_music_style_title = 2131231778;
  
  public static final int icon_music_un_like = 2131231779;
  
  public static final int icon_music_un_like_gray = 2131231780;
  
  public static final int icon_music_un_like_white = 2131231781;
  
  public static final int icon_music_un_like_white_big = 2131231782;
  
  public static final int icon_music_voice_record = 2131231783;
  
  public static final int icon_music_voice_record_tip = 2131231784;
  
  public static final int icon_music_voice_record_top = 2131231785;
  
  public static final int icon_music_voice_tip = 2131231786;
  
  public static final int icon_music_voice_upload = 2131231787;
  
  public static final int icon_music_voice_upload_local = 2131231788;
  
  public static final int icon_my_class = 2131231789;
  
  public static final int icon_new_chat = 2131231790;
  
  public static final int icon_news_point = 2131231791;
  
  public static final int icon_news_time = 2131231792;
  
  public static final int icon_notification = 2131231793;
  
  public static final int icon_op_close_black = 2131231794;
  
  public static final int icon_op_close_up = 2131231795;
  
  public static final int icon_p_img_chat_top = 2131231796;
  
  public static final int icon_p_img_chat_top_right = 2131231797;
  
  public static final int icon_params_black = 2131231798;
  
  public static final int icon_params_black_down = 2131231799;
  
  public static final int icon_params_false = 2131231800;
  
  public static final int icon_params_true = 2131231801;
  
  public static final int icon_pause_music_white_small = 2131231802;
  
  public static final int icon_pause_music_white_small2 = 2131231803;
  
  public static final int icon_pause_voice = 2131231804;
  
  public static final int icon_pay_ali_white_small = 2131231805;
  
  public static final int icon_pay_alipay = 2131231806;
  
  public static final int icon_pay_alipay_new = 2131231807;
  
  public static final int icon_pay_first_ok = 2131231808;
  
  public static final int icon_pay_first_top_line = 2131231809;
  
  public static final int icon_pay_interce_ptprice_bottom = 2131231810;
  
  public static final int icon_pay_intercept_reduce = 2131231811;
  
  public static final int icon_pay_loudspeaker = 2131231812;
  
  public static final int icon_pay_page_after_go_vip = 2131231813;
  
  public static final int icon_pay_price_bottom = 2131231814;
  
  public static final int icon_pay_wx_white_small = 2131231815;
  
  public static final int icon_pay_wxpay = 2131231816;
  
  public static final int icon_pay_wxpay_new = 2131231817;
  
  public static final int icon_phone_code = 2131231818;
  
  public static final int icon_phone_num = 2131231819;
  
  public static final int icon_photos_false = 2131231820;
  
  public static final int icon_photos_true = 2131231821;
  
  public static final int icon_play_btn_black = 2131231822;
  
  public static final int icon_play_btn_smallll = 2131231823;
  
  public static final int icon_play_ssssmall = 2131231824;
  
  public static final int icon_play_voice = 2131231825;
  
  public static final int icon_play_white = 2131231826;
  
  public static final int icon_pop_copy = 2131231827;
  
  public static final int icon_pop_del = 2131231828;
  
  public static final int icon_pop_img = 2131231829;
  
  public static final int icon_pop_play = 2131231830;
  
  public static final int icon_pop_re_create = 2131231831;
  
  public static final int icon_pop_switch_model = 2131231832;
  
  public static final int icon_pop_view_prompt = 2131231833;
  
  public static final int icon_post_success = 2131231834;
  
  public static final int icon_preview_num = 2131231835;
  
  public static final int icon_prompt = 2131231836;
  
  public static final int icon_prompt_false = 2131231837;
  
  public static final int icon_prompt_refresh = 2131231838;
  
  public static final int icon_prompt_refresh_black = 2131231839;
  
  public static final int icon_prompt_true = 2131231840;
  
  public static final int icon_public_tip = 2131231841;
  
  public static final int icon_record_default = 2131231842;
  
  public static final int icon_red_package_lab = 2131231843;
  
  public static final int icon_red_packet_bottom = 2131231844;
  
  public static final int icon_red_packet_default = 2131231845;
  
  public static final int icon_red_packet_open = 2131231846;
  
  public static final int icon_report_black = 2131231847;
  
  public static final int icon_report_gray = 2131231848;
  
  public static final int icon_right_arrow_chat_share = 2131231849;
  
  public static final int icon_right_arrow_green = 2131231850;
  
  public static final int icon_right_arrow_grey = 2131231851;
  
  public static final int icon_right_arrow_grey_small = 2131231852;
  
  public static final int icon_right_arrow_white = 2131231853;
  
  public static final int icon_round_black_alpha45 = 2131231854;
  
  public static final int icon_scroll_bottom = 2131231855;
  
  public static final int icon_search = 2131231856;
  
  public static final int icon_search_black = 2131231857;
  
  public static final int icon_search_black2 = 2131231858;
  
  public static final int icon_search_gray = 2131231859;
  
  public static final int icon_see_all_rights = 2131231860;
  
  public static final int icon_select_round_point_false = 2131231861;
  
  public static final int icon_select_round_point_true = 2131231862;
  
  public static final int icon_selected = 2131231863;
  
  public static final int icon_send_msg_false = 2131231864;
  
  public static final int icon_send_msg_true = 2131231865;
  
  public static final int icon_send_msg_true_with_search = 2131231866;
  
  public static final int icon_setting_about = 2131231867;
  
  public static final int icon_setting_children_policy = 2131231868;
  
  public static final int icon_setting_lingli = 2131231869;
  
  public static final int icon_setting_logoff = 2131231870;
  
  public static final int icon_setting_person_policy = 2131231871;
  
  public static final int icon_setting_privacy_policy = 2131231872;
  
  public static final int icon_setting_privacy_policy_back = 2131231873;
  
  public static final int icon_setting_public = 2131231874;
  
  public static final int icon_setting_recommend = 2131231875;
  
  public static final int icon_setting_third_policy = 2131231876;
  
  public static final int icon_setting_user_agreement = 2131231877;
  
  public static final int icon_setting_user_info = 2131231878;
  
  public static final int icon_setting_vip_service = 2131231879;
  
  public static final int icon_setting_voice = 2131231880;
  
  public static final int icon_setting_wx_share = 2131231881;
  
  public static final int icon_share_ai_music_suno = 2131231882;
  
  public static final int icon_share_ai_video_luma = 2131231883;
  
  public static final int icon_share_black = 2131231884;
  
  public static final int icon_share_complain = 2131231885;
  
  public static final int icon_share_download = 2131231886;
  
  public static final int icon_share_download2 = 2131231887;
  
  public static final int icon_share_line = 2131231888;
  
  public static final int icon_share_link = 2131231889;
  
  public static final int icon_share_wx_circle = 2131231890;
  
  public static final int icon_share_wx_friend = 2131231891;
  
  public static final int icon_sign_in_get_tag = 2131231892;
  
  public static final int icon_sign_in_home_entry = 2131231893;
  
  public static final int icon_sign_in_item_state_true = 2131231894;
  
  public static final int icon_skill_type_article = 2131231895;
  
  public static final int icon_skill_type_video = 2131231896;
  
  public static final int icon_speech = 2131231897;
  
  public static final int icon_stop_btn_smallll = 2131231898;
  
  public static final int icon_stop_receive_msg = 2131231899;
  
  public static final int icon_stop_receive_msg_with_search = 2131231900;
  
  public static final int icon_subscribe_entry = 2131231901;
  
  public static final int icon_subscription_arc = 2131231902;
  
  public static final int icon_subscription_slogan_text = 2131231903;
  
  public static final int icon_tab_indicator = 2131231904;
  
  public static final int icon_tabbar_assistant_h = 2131231905;
  
  public static final int icon_tabbar_assistant_n = 2131231906;
  
  public static final int icon_tabbar_chat = 2131231907;
  
  public static final int icon_tabbar_creation_n = 2131231908;
  
  public static final int icon_tabbar_creation_s = 2131231909;
  
  public static final int icon_tabbar_draw_h = 2131231910;
  
  public static final int icon_tabbar_draw_n = 2131231911;
  
  public static final int icon_tabbar_inspiration_n = 2131231912;
  
  public static final int icon_tabbar_inspiration_s = 2131231913;
  
  public static final int icon_tabbar_learning_n = 2131231914;
  
  public static final int icon_tabbar_learning_s = 2131231915;
  
  public static final int icon_tabbar_plaza_n = 2131231916;
  
  public static final int icon_tabbar_plaza_s = 2131231917;
  
  public static final int icon_tabbar_promotion_h = 2131231918;
  
  public static final int icon_tabbar_promotion_n = 2131231919;
  
  public static final int icon_tabbar_subscribe_n = 2131231920;
  
  public static final int icon_tabbar_subscribe_s = 2131231921;
  
  public static final int icon_tabbar_topic_h = 2131231922;
  
  public static final int icon_tabbar_topic_n = 2131231923;
  
  public static final int icon_tabbar_user_center_n = 2131231924;
  
  public static final int icon_tabbar_user_center_s = 2131231925;
  
  public static final int icon_tag_wx = 2131231926;
  
  public static final int icon_task_ad = 2131231927;
  
  public static final int icon_task_title = 2131231928;
  
  public static final int icon_test1 = 2131231929;
  
  public static final int icon_tip_gray = 2131231930;
  
  public static final int icon_tip_gray2 = 2131231931;
  
  public static final int icon_tip_no_vip_ad_and_buy_vip_top_title = 2131231932;
  
  public static final int icon_tip_no_vip_buy_lingli_top_title = 2131231933;
  
  public static final int icon_tip_no_vip_buy_vip_top_title = 2131231934;
  
  public static final int icon_tip_no_vip_use_fast_top_title = 2131231935;
  
  public static final int icon_tip_show_ad = 2131231936;
  
  public static final int icon_tips_failed = 2131231937;
  
  public static final int icon_tips_success = 2131231938;
  
  public static final int icon_triangle_up = 2131231939;
  
  public static final int icon_unlock_class_desc = 2131231940;
  
  public static final int icon_unlock_class_right = 2131231941;
  
  public static final int icon_unlock_class_top_title = 2131231942;
  
  public static final int icon_unlock_download_right = 2131231943;
  
  public static final int icon_unlock_download_top_title = 2131231944;
  
  public static final int icon_unlock_vip_content = 2131231945;
  
  public static final int icon_user_center_task_entry = 2131231946;
  
  public static final int icon_user_center_vip_extend = 2131231947;
  
  public static final int icon_veo_voice = 2131231948;
  
  public static final int icon_video_camera_top_line = 2131231949;
  
  public static final int icon_video_detail_del = 2131231950;
  
  public static final int icon_video_detail_download = 2131231951;
  
  public static final int icon_video_detail_extend = 2131231952;
  
  public static final int icon_video_detail_share = 2131231953;
  
  public static final int icon_video_empty = 2131231954;
  
  public static final int icon_video_fail = 2131231955;
  
  public static final int icon_video_holder = 2131231956;
  
  public static final int icon_video_prompt_tip = 2131231957;
  
  public static final int icon_video_small_black = 2131231958;
  
  public static final int icon_video_upload_img_entry = 2131231959;
  
  public static final int icon_video_voice_false = 2131231960;
  
  public static final int icon_video_voice_true = 2131231961;
  
  public static final int icon_view_prompt_tip_hide = 2131231962;
  
  public static final int icon_view_prompt_tip_show = 2131231963;
  
  public static final int icon_vip_buy_top_contents_review = 2131231964;
  
  public static final int icon_vip_comment_title = 2131231965;
  
  public static final int icon_vip_contents = 2131231966;
  
  public static final int icon_vip_contents2 = 2131231967;
  
  public static final int icon_vip_contents_title = 2131231968;
  
  public static final int icon_vip_new = 2131231969;
  
  public static final int icon_vip_pay_reduce_title = 2131231970;
  
  public static final int icon_vip_reduce_code_desc = 2131231971;
  
  public static final int icon_vip_right_drawable = 2131231972;
  
  public static final int icon_vip_small = 2131231973;
  
  public static final int icon_vip_title_hight_vip = 2131231974;
  
  public static final int icon_vip_title_life_vip = 2131231975;
  
  public static final int icon_vip_title_life_vip_true = 2131231976;
  
  public static final int icon_vip_title_no_vip = 2131231977;
  
  public static final int icon_vip_title_standard_vip = 2131231978;
  
  public static final int icon_vip_type_halfyear = 2131231979;
  
  public static final int icon_vip_type_infinite = 2131231980;
  
  public static final int icon_vip_type_month = 2131231981;
  
  public static final int icon_vip_type_month_high = 2131231982;
  
  public static final int icon_vip_type_month_standard = 2131231983;
  
  public static final int icon_vip_type_season = 2131231984;
  
  public static final int icon_vip_type_week = 2131231985;
  
  public static final int icon_vip_type_year = 2131231986;
  
  public static final int icon_vip_type_year_high = 2131231987;
  
  public static final int icon_vip_type_year_standard = 2131231988;
  
  public static final int icon_voice_cancel = 2131231989;
  
  public static final int icon_voice_chat = 2131231990;
  
  public static final int icon_voice_keyboard = 2131231991;
  
  public static final int icon_voice_ok = 2131231992;
  
  public static final int icon_voice_play_false = 2131231993;
  
  public static final int icon_voice_play_true = 2131231994;
  
  public static final int icon_voice_record = 2131231995;
  
  public static final int icon_voice_selected = 2131231996;
  
  public static final int icon_voice_switch = 2131231997;
  
  public static final int icon_voice_voice = 2131231998;
  
  public static final int icon_voice_voice_close = 2131231999;
  
  public static final int icon_wx = 2131232000;
  
  /**
   * The icon_ run ends with this field at 2131232001.
   */
  public static final int icon_wx_group = 2131232001;
  
  /**
   * The single names and img_ group that follow take 2131232002 through 2131232007. The short name
   * img is a constant like any other, and its value 2131232003 is fixed by position alone.
   */
  public static final int image_checkbox_round = 2131232002;
  
  public static final int img = 2131232003;
  
  public static final int img_add_photo = 2131232004;
  
  public static final int img_chat_input_bg = 2131232005;
  
  public static final int img_chat_subscribe_button_bg = 2131232006;
  
  public static final int img_chat_subscribe_button_bg2 = 2131232007;
  
  /**
   * This single js_ name holds 2131232008, and the seven jsbridge_ fields after it hold 2131232009
   * to 2131232015.
   */
  public static final int js_bg_dialog_confirm = 2131232008;
  
  public static final int jsbridge_dialog_select_bg = 2131232009;
  
  public static final int jsbridge_ic_back = 2131232010;
  
  public static final int jsbridge_ic_back_new = 2131232011;
  
  public static final int jsbridge_ic_close = 2131232012;
  
  public static final int jsbridge_ic_phone = 2131232013;
  
  public static final int jsbridge_ic_share = 2131232014;
  
  public static final int jsbridge_shape_loading_bg = 2131232015;
  
  /**
   * Four single names take 2131232016 to 2131232020, one apart in declaration order.
   */
  public static final int ksw_md_thumb = 2131232016;
  
  public static final int layer_downloading_progress = 2131232017;
  
  public static final int layer_web_progress = 2131232018;
  
  public static final int line_1dp_9ca2a0 = 2131232019;
  
  public static final int link = 2131232020;
  
  /**
   * The ten material_ fields hold 2131232021 to 2131232030.
   */
  public static final int material_cursor_drawable = 2131232021;
  
  public static final int material_ic_calendar_black_24dp = 2131232022;
  
  public static final int material_ic_clear_black_24dp = 2131232023;
  
  public static final int material_ic_edit_black_24dp = 2131232024;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232025;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232026;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232027;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232028;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232029;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232030;
  
  /**
   * The ten mtrl_ fields hold 2131232031 to 2131232040.
   */
  public static final int mtrl_dialog_background = 2131232031;
  
  public static final int mtrl_dropdown_arrow = 2131232032;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232033;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232034;
  
  public static final int mtrl_ic_cancel = 2131232035;
  
  public static final int mtrl_ic_error = 2131232036;
  
  public static final int mtrl_navigation_bar_item_background = 2131232037;
  
  public static final int mtrl_popupmenu_background = 2131232038;
  
  public static final int mtrl_popupmenu_background_dark = 2131232039;
  
  public static final int mtrl_tabs_default_indicator = 2131232040;
  
  /**
   * A single name holding 2131232041 sits between the mtrl_ and notification_ runs.
   */
  public static final int navigation_empty_icon = 2131232041;
  
  /**
   * The eleven notification_ fields take 2131232042 to 2131232052, and the notify_ name after them
   * takes 2131232053.
   */
  public static final int notification_action_background = 2131232042;
  
  public static final int notification_bg = 2131232043;
  
  public static final int notification_bg_low = 2131232044;
  
  public static final int notification_bg_low_normal = 2131232045;
  
  public static final int notification_bg_low_pressed = 2131232046;
  
  public static final int notification_bg_normal = 2131232047;
  
  public static final int notification_bg_normal_pressed = 2131232048;
  
  public static final int notification_icon_background = 2131232049;
  
  public static final int notification_template_icon_bg = 2131232050;
  
  public static final int notification_template_icon_low_bg = 2131232051;
  
  public static final int notification_tile_bg = 2131232052;
  
  public static final int notify_panel_notification_icon_bg = 2131232053;
  
  /**
   * Seven single names fill 2131232054 to 2131232060. The names progress and progress_rotate_anim
   * differ only by a suffix, yet they are separate constants with values 2131232057 and
   * 2131232058.
   */
  public static final int permission_shape_wait_background = 2131232054;
  
  public static final int pre_boxing_btn_solid = 2131232055;
  
  public static final int preference_list_divider_material = 2131232056;
  
  public static final int progress = 2131232057;
  
  public static final int progress_rotate_anim = 2131232058;
  
  public static final int progressbar = 2131232059;
  
  public static final int push_pure_close = 2131232060;
  
  /**
   * The qmui_ run has 33 fields, 2131232061 to 2131232093. The qmui_s_ names are placed by plain
   * character order inside the same run, not in a sub-range of their own.
   */
  public static final int qmui_divider = 2131232061;
  
  public static final int qmui_divider_bottom_bitmap = 2131232062;
  
  public static final int qmui_divider_top_bitmap = 2131232063;
  
  public static final int qmui_icon_checkbox_checked = 2131232064;
  
  public static final int qmui_icon_checkbox_normal = 2131232065;
  
  public static final int qmui_icon_checkmark = 2131232066;
  
  public static final int qmui_icon_chevron = 2131232067;
  
  public static final int qmui_icon_notify_done = 2131232068;
  
  public static final int qmui_icon_notify_error = 2131232069;
  
  public static final int qmui_icon_notify_info = 2131232070;
  
  public static final int qmui_icon_popup_close = 2131232071;
  
  public static final int qmui_icon_popup_close_with_bg = 2131232072;
  
  public static final int qmui_icon_pull_down = 2131232073;
  
  public static final int qmui_icon_quick_action_more_arrow_left = 2131232074;
  
  public static final int qmui_icon_quick_action_more_arrow_right = 2131232075;
  
  public static final int qmui_icon_scroll_bar = 2131232076;
  
  public static final int qmui_icon_switch_checked = 2131232077;
  
  public static final int qmui_icon_switch_normal = 2131232078;
  
  public static final int qmui_icon_tip_new = 2131232079;
  
  public static final int qmui_icon_topbar_back = 2131232080;
  
  public static final int qmui_popup_arrow_down = 2131232081;
  
  public static final int qmui_popup_bg = 2131232082;
  
  public static final int qmui_s_checkbox = 2131232083;
  
  public static final int qmui_s_icon_switch = 2131232084;
  
  public static final int qmui_s_list_item_bg_1 = 2131232085;
  
  public static final int qmui_s_list_item_bg_2 = 2131232086;
  
  public static final int qmui_s_switch_thumb = 2131232087;
  
  public static final int qmui_s_switch_track = 2131232088;
  
  public static final int qmui_switch_thumb = 2131232089;
  
  public static final int qmui_switch_thumb_checked = 2131232090;
  
  public static final int qmui_switch_track = 2131232091;
  
  public static final int qmui_switch_track_checked = 2131232092;
  
  public static final int qmui_tips_point = 2131232093;
  
  /**
   * Single names and the sel_ pair take 2131232094 to 2131232096.
   */
  public static final int rounded_video_background = 2131232094;
  
  public static final int sel_rect_primary_round18 = 2131232095;
  
  public static final int sel_selectable_item_white_bg = 2131232096;
  
  /**
   * The selector_ run holds 20 fields, from 2131232097 to 2131232116.
   */
  public static final int selector_boxing_btn_solid = 2131232097;
  
  public static final int selector_btn_enable = 2131232098;
  
  public static final int selector_checkbox = 2131232099;
  
  public static final int selector_checkbox_round = 2131232100;
  
  public static final int selector_checkbox_round2 = 2131232101;
  
  public static final int selector_checkbox_round_black = 2131232102;
  
  public static final int selector_checkbox_round_gray_black = 2131232103;
  
  public static final int selector_icon_tab_assistant = 2131232104;
  
  public static final int selector_icon_tab_creation = 2131232105;
  
  public static final int selector_icon_tab_draw = 2131232106;
  
  public static final int selector_icon_tab_home = 2131232107;
  
  public static final int selector_icon_tab_inspiration = 2131232108;
  
  public static final int selector_icon_tab_learning = 2131232109;
  
  public static final int selector_icon_tab_promotion = 2131232110;
  
  public static final int selector_icon_tab_subscribe = 2131232111;
  
  public static final int selector_icon_tab_topic = 2131232112;
  
  public static final int selector_icon_tab_user_center = 2131232113;
  
  public static final int selector_play_button = 2131232114;
  
  public static final int selector_prompt = 2131232115;
  
  public static final int selector_video_full_screen_button = 2131232116;
  
  /**
   * The shape_ run holds 33 fields, from 2131232117 to 2131232149.
   */
  public static final int shape_bg_ai_chat_config = 2131232117;
  
  public static final int shape_bg_ai_chat_recive = 2131232118;
  
  public static final int shape_bg_ai_chat_send = 2131232119;
  
  public static final int shape_bg_cs_chat_recive = 2131232120;
  
  public static final int shape_bg_cs_chat_send = 2131232121;
  
  public static final int shape_bg_slogan = 2131232122;
  
  public static final int shape_bottom_radius20_white = 2131232123;
  
  public static final int shape_boxing_checked = 2131232124;
  
  public static final int shape_boxing_popup_background = 2131232125;
  
  public static final int shape_boxing_unchecked = 2131232126;
  
  public static final int shape_color_292b30_radius_8 = 2131232127;
  
  public static final int shape_color_4e4e4e_radius_6 = 2131232128;
  
  public static final int shape_cursor_input_blue = 2131232129;
  
  public static final int shape_cursor_input_main = 2131232130;
  
  public static final int shape_point_false = 2131232131;
  
  public static final int shape_point_false2 = 2131232132;
  
  public static final int shape_point_round_false = 2131232133;
  
  public static final int shape_point_round_red = 2131232134;
  
  public static final int shape_point_round_true = 2131232135;
  
  public static final int shape_point_true = 2131232136;
  
  public static final int shape_point_white_18dp = 2131232137;
  
  public static final int shape_radius_16_white = 2131232138;
  
  public static final int shape_radius_6_292b30 = 2131232139;
  
  public static final int shape_radius_8_292b30 = 2131232140;
  
  public static final int shape_rect_black_top_round40 = 2131232141;
  
  public static final int shape_rect_grey1_round12 = 2131232142;
  
  public static final int shape_rect_round8_cef9db = 2131232143;
  
  public static final int shape_rect_white_round10 = 2131232144;
  
  public static final int shape_rect_white_round18 = 2131232145;
  
  public static final int shape_template_cover = 2131232146;
  
  public static final int shape_template_default = 2131232147;
  
  public static final int shape_template_selected = 2131232148;
  
  public static final int shape_translate = 2131232149;
  
  /**
   * Two single names hold 2131232150 and 2131232151.
   */
  public static final int splash_laylist = 2131232150;
  
  public static final int stat_sys_third_app_notify = 2131232151;
  
  /**
   * The eleven switch_ fields take 2131232152 to 2131232162.
   */
  public static final int switch_btn_ksw_md_back_color = 2131232152;
  
  public static final int switch_btn_ksw_md_thumb = 2131232153;
  
  public static final int switch_thumb = 2131232154;
  
  public static final int switch_thumb_false = 2131232155;
  
  public static final int switch_thumb_selector = 2131232156;
  
  public static final int switch_thumb_true = 2131232157;
  
  public static final int switch_track_off = 2131232158;
  
  public static final int switch_track_off2 = 2131232159;
  
  public static final int switch_track_on = 2131232160;
  
  public static final int switch_track_selector = 2131232161;
  
  public static final int switch_track_selector2 = 2131232162;
  
  /**
   * Four single names take 2131232163 to 2131232166, up to the last tooltip_ entry.
   */
  public static final int test_custom_background = 2131232163;
  
  public static final int toast_progress = 2131232164;
  
  public static final int tooltip_frame_dark = 2131232165;
  
  public static final int tooltip_frame_light = 2131232166;
  
  /**
   * The ucrop_ run has 19 fields, 2131232167 to 2131232185.
   */
  public static final int ucrop_crop = 2131232167;
  
  public static final int ucrop_ic_angle = 2131232168;
  
  public static final int ucrop_ic_crop = 2131232169;
  
  public static final int ucrop_ic_crop_unselected = 2131232170;
  
  public static final int ucrop_ic_cross = 2131232171;
  
  public static final int ucrop_ic_done = 2131232172;
  
  public static final int ucrop_ic_next = 2131232173;
  
  public static final int ucrop_ic_reset = 2131232174;
  
  public static final int ucrop_ic_rotate = 2131232175;
  
  public static final int ucrop_ic_rotate_unselected = 2131232176;
  
  public static final int ucrop_ic_scale = 2131232177;
  
  public static final int ucrop_ic_scale_unselected = 2131232178;
  
  public static final int ucrop_rotate = 2131232179;
  
  public static final int ucrop_scale = 2131232180;
  
  public static final int ucrop_shadow_upside = 2131232181;
  
  public static final int ucrop_vector_ic_crop = 2131232182;
  
  public static final int ucrop_vector_loader = 2131232183;
  
  public static final int ucrop_vector_loader_animated = 2131232184;
  
  public static final int ucrop_wrapper_controls_shape = 2131232185;
  
  /**
   * The umeng_ run has 26 fields, 2131232186 to 2131232211. Its mark, mark2 and mark3 names hold
   * three consecutive values, unrelated to their numeric suffixes.
   */
  public static final int umeng_btn_blue = 2131232186;
  
  public static final int umeng_dl_bg_shape = 2131232187;
  
  public static final int umeng_dl_btn_bg = 2131232188;
  
  public static final int umeng_ntf_pb = 2131232189;
  
  public static final int umeng_pb = 2131232190;
  
  public static final int umeng_splash_skip = 2131232191;
  
  public static final int umeng_union_close = 2131232192;
  
  public static final int umeng_union_close2 = 2131232193;
  
  public static final int umeng_union_dl_done = 2131232194;
  
  public static final int umeng_union_dl_down_arrow = 2131232195;
  
  public static final int umeng_union_dl_icon = 2131232196;
  
  public static final int umeng_union_dl_pause = 2131232197;
  
  public static final int umeng_union_dl_refresh = 2131232198;
  
  public static final int umeng_union_dl_resume = 2131232199;
  
  public static final int umeng_union_error = 2131232200;
  
  public static final int umeng_union_fi_close = 2131232201;
  
  public static final int umeng_union_fi_mark = 2131232202;
  
  public static final int umeng_union_lp_back = 2131232203;
  
  public static final int umeng_union_lp_close = 2131232204;
  
  public static final int umeng_union_mark = 2131232205;
  
  public static final int umeng_union_mark2 = 2131232206;
  
  public static final int umeng_union_mark3 = 2131232207;
  
  public static final int umeng_union_sound_off = 2131232208;
  
  public static final int umeng_union_sound_on = 2131232209;
  
  public static final int umeng_union_splash_action = 2131232210;
  
  public static final int umeng_union_splash_shake = 2131232211;
  
  /**
   * Two single names hold 2131232212 and 2131232213, just before the vpi__ run.
   */
  public static final int utils_toast_bg = 2131232212;
  
  public static final int vip_new_rights_big = 2131232213;
  
  /**
   * The seven vpi__ fields take 2131232214 to 2131232220. The double underscore is part of each
   * name and must be kept in any reference.
   */
  public static final int vpi__tab_indicator = 2131232214;
  
  public static final int vpi__tab_selected_focused_holo = 2131232215;
  
  public static final int vpi__tab_selected_holo = 2131232216;
  
  public static final int vpi__tab_selected_pressed_holo = 2131232217;
  
  public static final int vpi__tab_unselected_focused_holo = 2131232218;
  
  public static final int vpi__tab_unselected_holo = 2131232219;
  
  public static final int vpi__tab_unselected_pressed_holo = 2131232220;
  
  public static final int wheel_bg = 2131232221;
  
  /**
   * This field holds the highest value in the table, 2131232222. That is 16251425 below
   * Integer.MAX_VALUE, so adding 16251426 or more to it in int arithmetic wraps to a negative
   * number.
   */
  public static final int wheel_val = 2131232222;
  
  /**
   * The empty private constructor blocks instances, and with the class final and having no other
   * constructor, nothing can extend it. Every field is static, so it can be read by name, even
   * through reflection, without an instance.
   */
  private R$drawable() {}
}

/*
 * Maps drawable resource names to int identifiers, so code in this package can refer to an image,
 * shape or selector by a Java name instead of a raw number. Each field is a static final int with
 * a constant initializer, so the Java compiler copies the value into any class that reads it
 * rather than looking it up at run time. The class holds no mutable state and needs no call order,
 * because every value is fixed when the class is compiled. The values rise strictly as the names
 * go down in alphabetical order, with gaps between some neighbours, so nothing may assume two
 * names differ by one.
 */
package com.solvinix.mainapp.bindPhone;

/**
 * Declared final and given only a private constructor, so it works as a namespace of constants: it
 * can't be subclassed or instantiated, and every member is reached statically, as in
 * R$drawable.icon_back. The 489 constants here span 2131230727 to 2131232222, a range of 1496
 * values, so about a third of the numbers in that range have a name in this class.
 */
public final class R$drawable {
  /**
   * Lowest value in the class and the first of the abc_ prefix group, whose values run
   * consecutively from 2131230727 to 2131230812. Any two distinct fields hold distinct values, so
   * a switch over these constants can use them directly as case labels without duplicate-label
   * errors.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  /**
   * The _000 and _015 suffixes name two separate ints, 2131230732 and 2131230733, that happen to
   * be adjacent. Code that picks one of them by adding an offset to the first relies on these two
   * declared values and not on any rule this class enforces.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  /**
   * The two switch names, with suffixes 00001 and 00012, hold adjacent values 2131230740 and
   * 2131230741. The suffix digits play no part in the value, so a larger suffix doesn't mean a
   * larger step between the two ints.
   */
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
   * Last of the abc_ group at 2131230812. The next field, app_base_audio_seek_bar, is 2131230815,
   * a difference of 3, so the ids are not contiguous across prefix groups and iterating from one
   * name by plus-one steps will reach numbers with no name here.
   */
  public static final int abc_vector_test = 2131230812;
  /**
   * Start of the app_base_ group, which runs without gaps from 2131230815 to 2131230858, 44
   * consecutive values for 44 names.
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
  /**
   * Five names differ only by a trailing digit, and their values 2131230848 to 2131230852 run in
   * the same order as that digit. The name with no digit sorts first, and the one ending in 2 is
   * the next value, not the second-to-last.
   */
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
   * The authsdk_ group follows straight after app_base_video_fullscreen_exit, from 2131230859 to
   * 2131230870, so the two groups meet with no gap even though their prefixes differ.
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
   * The two avd_ entries sit between authsdk_ and bannel_ purely by alphabetical order of names,
   * and continue the run at 2131230871 and 2131230872.
   */
  public static final int avd_hide_password = 2131230871;
  public static final int avd_show_password = 2131230872;
  public static final int bannel_dialog_close = 2131230873;
  /**
   * Here the values skip from bannel_dialog_close at 2131230873 to 2131230875, so one number in
   * this range has no name in this class, and base_dialog_result_bg is not bannel_dialog_close
   * plus one.
   */
  public static final int base_dialog_result_bg = 2131230875;
  public static final int base_img_error = 2131230876;
  public static final int base_img_no_network = 2131230877;
  public static final int base_ui_icon_clear = 2131230878;
  public static final int base_ui_icon_password_close = 2131230879;
  public static final int base_ui_icon_password_open = 2131230880;
  /**
   * The bg_ names jump from 2131230880 for the last base_ui_ entry to 2131230892, then spread out
   * unevenly, for example 2131230893 to 2131230940, a step of 47. Only the names shown here exist
   * as fields, so any lookup by name must use one of them exactly.
   */
  public static final int bg_bind_notice = 2131230892;
  public static final int bg_border_bottom_dash_99999 = 2131230893;
  public static final int bg_common_app_main_25 = 2131230940;
  public static final int bg_common_d8d8d8_16 = 2131230942;
  public static final int bg_default_red_packet = 2131230972;
  public static final int bg_drag_view = 2131230980;
  public static final int bg_guide_new = 2131230991;
  public static final int bg_launcher = 2131231010;
  public static final int bg_loading_dialog = 2131231013;
  /**
   * The unselected and selected model-item backgrounds are adjacent values, 2131231018 and
   * 2131231019. Code that swaps between them by a boolean must still name each constant and not
   * compute one from the other.
   */
  public static final int bg_model_item = 2131231018;
  public static final int bg_model_item_selected = 2131231019;
  public static final int bg_pop_white = 2131231053;
  public static final int bg_seek_bar = 2131231079;
  public static final int bg_seek_bar_video = 2131231080;
  /**
   * The bind_phone_ group holds eight consecutive values from 2131231134 to 2131231141. The
   * spellings accout and rogion stand in the field names as written, so references must use those
   * exact identifiers or they will not compile.
   */
  public static final int bind_phone_activity_btn_red_20 = 2131231134;
  public static final int bind_phone_back_icon = 2131231135;
  public static final int bind_phone_bg_bind_account_un_confirm_btn = 2131231136;
  public static final int bind_phone_bg_bind_accout_confirm_btn = 2131231137;
  public static final int bind_phone_bg_btn_shade = 2131231138;
  public static final int bind_phone_bg_phone_rogion_top_15_radius = 2131231139;
  public static final int bind_phone_bg_radius_pink = 2131231140;
  public static final int bind_phone_bg_verify_code = 2131231141;
  public static final int box_raw_back = 2131231144;
  public static final int box_shape_radius_8dp = 2131231145;
  /**
   * The btn_checkbox_ and btn_radio_ names sit in two runs, 2131231167 to 2131231170 and
   * 2131231172 to 2131231175, with 2131231171 unnamed between them, so the radio ids are not the
   * checkbox ids plus four.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231167;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231168;
  public static final int btn_checkbox_unchecked_mtrl = 2131231169;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231170;
  public static final int btn_radio_off_mtrl = 2131231172;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231173;
  public static final int btn_radio_on_mtrl = 2131231174;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231175;
  public static final int circle_translate = 2131231180;
  public static final int common_img_default = 2131231229;
  public static final int common_rect_avatar = 2131231230;
  public static final int common_round_avatar_solid = 2131231231;
  public static final int custom_progress_dialog_bg = 2131231234;
  /**
   * The design_ entries run from 2131231235 to 2131231239 without a gap, and
   * dialog_toast_rotate_anim at 2131231240 follows on directly.
   */
  public static final int design_fab_background = 2131231235;
  public static final int design_ic_visibility = 2131231236;
  public static final int design_ic_visibility_off = 2131231237;
  public static final int design_password_eye = 2131231238;
  public static final int design_snackbar_background = 2131231239;
  public static final int dialog_toast_rotate_anim = 2131231240;
  /**
   * The dkplayer_ group is the longest gap-free run in the class, 39 names from 2131231241 to
   * 2131231279, so within this group each name's value equals the first one plus its position,
   * counting from zero.
   */
  public static final int dkplayer_battery_level = 2131231241;
  public static final int dkplayer_ic_action_arrow_back = 2131231242;
  public static final int dkplayer_ic_action_autorenew = 2131231243;
  public static final int dkplayer_ic_action_battery = 2131231244;
  /**
   * The nine battery_ levels from 10 to 90 hold consecutive values 2131231245 to 2131231253. For a
   * level of 50, battery_10 plus (50 / 10 - 1) gives 2131231245 + 4 = 2131231249, which equals
   * battery_50 as declared. That arithmetic holds only while these nine values stay consecutive.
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
  public static final int feed_empty_new_guide = 2131231280;
  public static final int feed_empty_new_icon = 2131231281;
  /**
   * After feed_empty_new_icon at 2131231281, help_icon jumps to 2131231295, a step of 14, and
   * ic_arrow then steps to 2131231303. The wide steps between prefixes mean the numeric distance
   * between two names carries no meaning for the code that uses them.
   */
  public static final int help_icon = 2131231295;
  public static final int ic_arrow = 2131231303;
  public static final int ic_arrow_down_24dp = 2131231304;
  public static final int ic_arrow_down_white = 2131231305;
  public static final int ic_bind_cancel = 2131231307;
  /**
   * The ic_boxing_ names fill 2131231308 to 2131231316 without a break, including the pairs for
   * arrow up and down, checked and unchecked, and black and white close.
   */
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
  public static final int ic_del_input_grey = 2131231335;
  public static final int ic_del_template = 2131231336;
  public static final int ic_keyboard_black_24dp = 2131231346;
  /**
   * The eleven ic_msg_ actions run from 2131231351 to 2131231361 in alphabetical order of the part
   * after the prefix, so their numeric order says nothing about the order in which any menu shows
   * them.
   */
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
  /**
   * The spelling protcool stands in both names as written. The checked and unchecked variants are
   * 2131231371 and 2131231372, with checked the lower value because it sorts first.
   */
  public static final int ic_protcool_checked = 2131231371;
  public static final int ic_protcool_uncheck = 2131231372;
  /**
   * The icon_ group has the widest steps, such as 2131231444 for icon_back_black to 2131231516 for
   * icon_close, a step of 72. Each name remains a distinct constant, so comparing a resource id
   * against one of these with == still works.
   */
  public static final int icon_app = 2131231433;
  public static final int icon_arrow_right_black = 2131231437;
  public static final int icon_arrow_right_black2 = 2131231438;
  public static final int icon_assistant_default = 2131231442;
  public static final int icon_back = 2131231443;
  public static final int icon_back_black = 2131231444;
  public static final int icon_close = 2131231516;
  public static final int icon_close_small_black = 2131231524;
  public static final int icon_comment_bg = 2131231529;
  public static final int icon_draw_share = 2131231554;
  /**
   * The five guide6 title names end in digits 1 to 5 and hold consecutive values 2131231577 to
   * 2131231581, so title n equals title1 plus n minus 1 in this class. For n = 3 that gives
   * 2131231577 + 2 = 2131231579.
   */
  public static final int icon_guide6_top_title1 = 2131231577;
  public static final int icon_guide6_top_title2 = 2131231578;
  public static final int icon_guide6_top_title3 = 2131231579;
  public static final int icon_guide6_top_title4 = 2131231580;
  public static final int icon_guide6_top_title5 = 2131231581;
  public static final int icon_help_white = 2131231590;
  public static final int icon_launcher_ad = 2131231665;
  public static final int icon_launcher_bottom_desc = 2131231666;
  public static final int icon_launcher_bottom_logo = 2131231667;
  public static final int icon_launcher_bottom_tip = 2131231668;
  public static final int icon_left_back_alpha = 2131231670;
  public static final int icon_login_jihe = 2131231686;
  public static final int icon_logo_m = 2131231689;
  public static final int icon_logo_m_with_calnovio = 2131231690;
  public static final int icon_logo_white = 2131231692;
  public static final int icon_menu_home = 2131231711;
  /**
   * icon_menu_home_new and icon_menu_home_new_false are separate constants, 2131231712 and
   * 2131231713. The _false suffix is part of the name only and does not link the two values in any
   * way the class enforces.
   */
  public static final int icon_menu_home_new = 2131231712;
  public static final int icon_menu_home_new_false = 2131231713;
  public static final int icon_money = 2131231717;
  public static final int icon_music_create_random = 2131231733;
  public static final int icon_notification = 2131231793;
  /**
   * The seven icon_pop_ names run from 2131231827 to 2131231833 with no gap, and icon_post_success
   * follows at 2131231834.
   */
  public static final int icon_pop_copy = 2131231827;
  public static final int icon_pop_del = 2131231828;
  public static final int icon_pop_img = 2131231829;
  public static final int icon_pop_play = 2131231830;
  public static final int icon_pop_re_create = 2131231831;
  public static final int icon_pop_switch_model = 2131231832;
  public static final int icon_pop_view_prompt = 2131231833;
  public static final int icon_post_success = 2131231834;
  public static final int icon_selected = 2131231863;
  public static final int icon_share_download = 2131231886;
  public static final int icon_share_link = 2131231889;
  public static final int icon_share_wx_circle = 2131231890;
  public static final int icon_share_wx_friend = 2131231891;
  public static final int icon_tips_failed = 2131231937;
  public static final int icon_tips_success = 2131231938;
  public static final int icon_voice_record = 2131231995;
  public static final int icon_voice_voice = 2131231998;
  public static final int img_add_photo = 2131232004;
  /**
   * js_bg_dialog_confirm at 2131232008 sorts before the jsbridge_ group because its name is
   * shorter at the point where they differ, and the jsbridge_ names then continue consecutively to
   * 2131232015.
   */
  public static final int js_bg_dialog_confirm = 2131232008;
  public static final int jsbridge_dialog_select_bg = 2131232009;
  public static final int jsbridge_ic_back = 2131232010;
  public static final int jsbridge_ic_back_new = 2131232011;
  public static final int jsbridge_ic_close = 2131232012;
  public static final int jsbridge_ic_phone = 2131232013;
  public static final int jsbridge_ic_share = 2131232014;
  public static final int jsbridge_shape_loading_bg = 2131232015;
  public static final int ksw_md_thumb = 2131232016;
  public static final int layer_downloading_progress = 2131232017;
  public static final int layer_web_progress = 2131232018;
  /**
   * link, like progress and progressbar further down, is a bare name with no prefix. It still
   * follows the same alphabetical slot rule, which puts it at 2131232020 between
   * layer_web_progress and the material_ group.
   */
  public static final int link = 2131232020;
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
   * The mtrl_ group runs from 2131232031 to 2131232040, directly after the material_ names end at
   * 2131232030, so these two prefixes share one unbroken run of values.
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
  public static final int navigation_empty_icon = 2131232041;
  /**
   * The notification_ names run consecutively from 2131232042 to 2131232052, with
   * notify_panel_notification_icon_bg at 2131232053 following because notify sorts after
   * notification.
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
  public static final int permission_shape_wait_background = 2131232054;
  public static final int pre_boxing_btn_solid = 2131232055;
  public static final int preference_list_divider_material = 2131232056;
  public static final int progress = 2131232057;
  /**
   * progressbar is 2131232059, not progress plus one at 2131232058, so these two similar names are
   * two steps apart and must each be referenced directly.
   */
  public static final int progressbar = 2131232059;
  public static final int push_pure_close = 2131232060;
  /**
   * The qmui_ group is a gap-free run of 33 names from 2131232061 to 2131232093. The qmui_s_ names
   * sit in the middle of it because their names sort between qmui_popup_ and qmui_switch_.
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
   * After qmui_tips_point at 2131232093 the values resume at 2131232095 with
   * sel_rect_primary_round18, and the selector_ names later skip from 2131232098 to 2131232114, so
   * the sel_ and selector_ prefixes are not one unbroken block.
   */
  public static final int sel_rect_primary_round18 = 2131232095;
  public static final int sel_selectable_item_white_bg = 2131232096;
  public static final int selector_boxing_btn_solid = 2131232097;
  public static final int selector_btn_enable = 2131232098;
  public static final int selector_play_button = 2131232114;
  public static final int selector_video_full_screen_button = 2131232116;
  /**
   * The shape_ names go from 2131232123 to 2131232149 with one skip, from 2131232138 for
   * shape_radius_16_white to 2131232141 for shape_rect_black_top_round40, a step of 3.
   */
  public static final int shape_bottom_radius20_white = 2131232123;
  public static final int shape_boxing_checked = 2131232124;
  public static final int shape_boxing_popup_background = 2131232125;
  public static final int shape_boxing_unchecked = 2131232126;
  public static final int shape_color_4e4e4e_radius_6 = 2131232128;
  public static final int shape_cursor_input_blue = 2131232129;
  public static final int shape_cursor_input_main = 2131232130;
  public static final int shape_radius_16_white = 2131232138;
  public static final int shape_rect_black_top_round40 = 2131232141;
  public static final int shape_rect_grey1_round12 = 2131232142;
  public static final int shape_rect_round8_cef9db = 2131232143;
  public static final int shape_rect_white_round10 = 2131232144;
  public static final int shape_rect_white_round18 = 2131232145;
  public static final int shape_template_cover = 2131232146;
  public static final int shape_template_default = 2131232147;
  public static final int shape_template_selected = 2131232148;
  public static final int shape_translate = 2131232149;
  public static final int splash_laylist = 2131232150;
  public static final int stat_sys_third_app_notify = 2131232151;
  public static final int switch_btn_ksw_md_back_color = 2131232152;
  public static final int switch_btn_ksw_md_thumb = 2131232153;
  public static final int test_custom_background = 2131232163;
  public static final int toast_progress = 2131232164;
  public static final int tooltip_frame_dark = 2131232165;
  public static final int tooltip_frame_light = 2131232166;
  /**
   * The ucrop_ group holds 19 consecutive values from 2131232167 to 2131232185. Each rotate, scale
   * and crop icon has a separate unselected name, one value above its selected partner.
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
   * The umeng_ group runs from 2131232186 to 2131232211 without a gap. Each numbered variant, such
   * as mark, mark2 and mark3, is its own constant with its own value.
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
  public static final int utils_toast_bg = 2131232212;
  /**
   * The vpi__ prefix uses a double underscore as written, and its seven tab names run from
   * 2131232214 to 2131232220, after a one-value skip from utils_toast_bg at 2131232212.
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
   * Highest value in the class at 2131232222, 1495 above the lowest at 2131230727. Any code that
   * checks whether an id falls inside this class's range should test against these two ends,
   * keeping in mind that most numbers between them have no name here.
   */
  public static final int wheel_val = 2131232222;

  /**
   * The private constructor blocks instantiation from outside, and since the class defines no
   * other constructor and no instance members, creating an object would add nothing. Every use
   * goes through the static fields.
   */
  private R$drawable() {
  }
}

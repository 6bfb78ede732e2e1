/*
 * Holds 266 int constants, one per field, each naming a drawable resource id by a readable name.
 * The class carries no state and runs no code: there is no static block, no method and no instance
 * member. A private constructor stops other classes from creating instances, so callers only read
 * fields such as R$drawable.link. Down the list the names follow name order and the values climb
 * strictly, so no two fields share a value. Every value starts with 0x7f08, and the run has gaps
 * at many points.
 */
package com.bribevan.mediaselector;

/**
 * The $ is a legal identifier character, so this is a top-level class whose simple name is
 * R$drawable, and Java source must write it that way, not as R.drawable. Being final, it cannot be
 * subclassed to add or hide ids.
 */
public final class R$drawable {
  /**
   * A static final int set to a literal is a compile-time constant, so javac copies the number
   * into every class that reads it. If a value here changes, callers compiled earlier keep the old
   * number until they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  /**
   * The first 86 fields, from 0x7f080007 here down to 0x7f08005c on abc_vector_test, form one
   * unbroken run: 0x5c minus 0x07 is 85, plus one for the first entry gives 86.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  /**
   * These are plain ints, so the compiler will accept one of them anywhere any int is expected.
   * Nothing in the type tells a drawable id apart from a count or an index.
   */
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  public static final int abc_item_background_holo_light = 0x7f080030;
  public static final int abc_list_divider_material = 0x7f080031;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  public static final int abc_list_focused_holo = 0x7f080033;
  public static final int abc_list_longpressed_holo = 0x7f080034;
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  public static final int abc_ratingbar_material = 0x7f080040;
  public static final int abc_ratingbar_small_material = 0x7f080041;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  public static final int abc_seekbar_track_material = 0x7f080049;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  public static final int abc_switch_thumb_material = 0x7f08004c;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  public static final int abc_tab_indicator_material = 0x7f08004e;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  public static final int abc_text_cursor_material = 0x7f080050;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
  public static final int abc_textfield_search_material = 0x7f08005b;
  /**
   * This field ends the unbroken opening run. The next field does not continue it, so code must
   * never find an id by adding one to a neighbour.
   */
  public static final int abc_vector_test = 0x7f08005c;
  /**
   * The value jumps from 0x7f08005c to 0x7f080097, a gap of 0x3b (59), so this field and the one
   * below sit well past the run above.
   */
  public static final int avd_hide_password = 0x7f080097;
  public static final int avd_show_password = 0x7f080098;
  /**
   * The value skips 0x7f080099 through 0x7f08009b after avd_show_password, then runs unbroken for
   * five fields up to 0x7f0800a0.
   */
  public static final int base_img_error = 0x7f08009c;
  public static final int base_img_no_network = 0x7f08009d;
  public static final int base_ui_icon_clear = 0x7f08009e;
  public static final int base_ui_icon_password_close = 0x7f08009f;
  public static final int base_ui_icon_password_open = 0x7f0800a0;
  /**
   * The gap from 0x7f0800a0 to 0x7f08014d is 0xad (173), the widest step in the early part of the
   * list.
   */
  public static final int bg_pop_white = 0x7f08014d;
  /**
   * This value is 0x7f0801a8, 91 above bg_pop_white, and box_shape_radius_8dp right below follows
   * it with no gap.
   */
  public static final int box_raw_back = 0x7f0801a8;
  public static final int box_shape_radius_8dp = 0x7f0801a9;
  /**
   * The value jumps from 0x7f0801a9 to 0x7f0801bf, then four fields run unbroken to 0x7f0801c2.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0801bf;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801c0;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801c1;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801c2;
  /**
   * 0x7f0801c3 is skipped here, so btn_radio_off_mtrl is two, not one, above the last checkbox
   * entry.
   */
  public static final int btn_radio_off_mtrl = 0x7f0801c4;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801c5;
  public static final int btn_radio_on_mtrl = 0x7f0801c6;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801c7;
  /**
   * The value jumps from 0x7f0801c7 to 0x7f080202, then seven fields run unbroken to 0x7f080208 on
   * dialog_toast_rotate_anim.
   */
  public static final int custom_progress_dialog_bg = 0x7f080202;
  public static final int design_fab_background = 0x7f080203;
  public static final int design_ic_visibility = 0x7f080204;
  public static final int design_ic_visibility_off = 0x7f080205;
  public static final int design_password_eye = 0x7f080206;
  public static final int design_snackbar_background = 0x7f080207;
  public static final int dialog_toast_rotate_anim = 0x7f080208;
  /**
   * Every value lies between 0x7f080007 and 0x7f0805dc, well under 0x80000000, so each one is a
   * positive int and fits without overflow.
   */
  public static final int ic_arrow = 0x7f080247;
  public static final int ic_arrow_down_24dp = 0x7f080248;
  /**
   * The values skip 0x7f080249 through 0x7f08024b, then ten fields run unbroken from 0x7f08024c to
   * 0x7f080255.
   */
  public static final int ic_boxing_arrow_down = 0x7f08024c;
  public static final int ic_boxing_arrow_up = 0x7f08024d;
  public static final int ic_boxing_black_close = 0x7f08024e;
  public static final int ic_boxing_broken_image = 0x7f08024f;
  public static final int ic_boxing_camera = 0x7f080250;
  public static final int ic_boxing_check_black = 0x7f080251;
  public static final int ic_boxing_checked = 0x7f080252;
  public static final int ic_boxing_unchecked = 0x7f080253;
  public static final int ic_boxing_white_close = 0x7f080254;
  public static final int ic_clock_black_24dp = 0x7f080255;
  /**
   * These two fields stand alone at 0x7f080268 and 0x7f080272, each with gaps on both sides.
   */
  public static final int ic_del_template = 0x7f080268;
  public static final int ic_keyboard_black_24dp = 0x7f080272;
  /**
   * Fifteen fields run unbroken from 0x7f080277 here to 0x7f080285 on ic_mtrl_chip_close_circle:
   * 0x285 minus 0x277 is 14, plus one is 15.
   */
  public static final int ic_msg_cancel_upload = 0x7f080277;
  public static final int ic_msg_collect = 0x7f080278;
  public static final int ic_msg_delete = 0x7f080279;
  public static final int ic_msg_forward = 0x7f08027a;
  public static final int ic_msg_quote = 0x7f08027b;
  public static final int ic_msg_resend = 0x7f08027c;
  public static final int ic_msg_rollback = 0x7f08027d;
  public static final int ic_msg_select = 0x7f08027e;
  public static final int ic_msg_select_all = 0x7f08027f;
  public static final int ic_msg_set_top = 0x7f080280;
  public static final int ic_msg_translate = 0x7f080281;
  public static final int ic_mtrl_checked_circle = 0x7f080282;
  public static final int ic_mtrl_chip_checked_black = 0x7f080283;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080284;
  public static final int ic_mtrl_chip_close_circle = 0x7f080285;
  /**
   * icon_money stands alone at 0x7f0803e5. The next value, 0x7f080453, is 110 higher.
   */
  public static final int icon_money = 0x7f0803e5;
  public static final int icon_pop_copy = 0x7f080453;
  public static final int icon_pop_del = 0x7f080454;
  /**
   * 0x7f080455 is skipped, so icon_pop_play follows icon_pop_del with a step of two. Four fields
   * then run unbroken to 0x7f080459.
   */
  public static final int icon_pop_play = 0x7f080456;
  public static final int icon_pop_re_create = 0x7f080457;
  public static final int icon_pop_switch_model = 0x7f080458;
  public static final int icon_pop_view_prompt = 0x7f080459;
  /**
   * Nine fields run unbroken from 0x7f080508 here to 0x7f080510 on ksw_md_thumb.
   */
  public static final int js_bg_dialog_confirm = 0x7f080508;
  public static final int jsbridge_dialog_select_bg = 0x7f080509;
  public static final int jsbridge_ic_back = 0x7f08050a;
  public static final int jsbridge_ic_back_new = 0x7f08050b;
  public static final int jsbridge_ic_close = 0x7f08050c;
  public static final int jsbridge_ic_phone = 0x7f08050d;
  public static final int jsbridge_ic_share = 0x7f08050e;
  public static final int jsbridge_shape_loading_bg = 0x7f08050f;
  public static final int ksw_md_thumb = 0x7f080510;
  /**
   * Resources.getIdentifier returns 0 when it finds no match. No value in this list is 0, so a 0
   * result can never be mistaken for any of these fields.
   */
  public static final int link = 0x7f080514;
  /**
   * With link just above, 37 fields run unbroken from 0x7f080514 to 0x7f080538 on
   * preference_list_divider_material.
   */
  public static final int material_cursor_drawable = 0x7f080515;
  public static final int material_ic_calendar_black_24dp = 0x7f080516;
  public static final int material_ic_clear_black_24dp = 0x7f080517;
  public static final int material_ic_edit_black_24dp = 0x7f080518;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080519;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08051a;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08051b;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08051c;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08051d;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08051e;
  public static final int mtrl_dialog_background = 0x7f08051f;
  public static final int mtrl_dropdown_arrow = 0x7f080520;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080521;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080522;
  public static final int mtrl_ic_cancel = 0x7f080523;
  public static final int mtrl_ic_error = 0x7f080524;
  public static final int mtrl_navigation_bar_item_background = 0x7f080525;
  public static final int mtrl_popupmenu_background = 0x7f080526;
  public static final int mtrl_popupmenu_background_dark = 0x7f080527;
  public static final int mtrl_tabs_default_indicator = 0x7f080528;
  public static final int navigation_empty_icon = 0x7f080529;
  /**
   * Because the values are compile-time constants with no duplicates, any set of them can serve as
   * case labels in one switch without a duplicate-label error.
   */
  public static final int notification_action_background = 0x7f08052a;
  public static final int notification_bg = 0x7f08052b;
  public static final int notification_bg_low = 0x7f08052c;
  public static final int notification_bg_low_normal = 0x7f08052d;
  public static final int notification_bg_low_pressed = 0x7f08052e;
  public static final int notification_bg_normal = 0x7f08052f;
  public static final int notification_bg_normal_pressed = 0x7f080530;
  public static final int notification_icon_background = 0x7f080531;
  public static final int notification_template_icon_bg = 0x7f080532;
  public static final int notification_template_icon_low_bg = 0x7f080533;
  public static final int notification_tile_bg = 0x7f080534;
  public static final int notify_panel_notification_icon_bg = 0x7f080535;
  public static final int permission_shape_wait_background = 0x7f080536;
  public static final int pre_boxing_btn_solid = 0x7f080537;
  public static final int preference_list_divider_material = 0x7f080538;
  /**
   * The values skip 0x7f080539 through 0x7f08053c, then 33 fields run unbroken from 0x7f08053d
   * here to 0x7f08055d on qmui_tips_point.
   */
  public static final int qmui_divider = 0x7f08053d;
  public static final int qmui_divider_bottom_bitmap = 0x7f08053e;
  public static final int qmui_divider_top_bitmap = 0x7f08053f;
  public static final int qmui_icon_checkbox_checked = 0x7f080540;
  public static final int qmui_icon_checkbox_normal = 0x7f080541;
  public static final int qmui_icon_checkmark = 0x7f080542;
  public static final int qmui_icon_chevron = 0x7f080543;
  public static final int qmui_icon_notify_done = 0x7f080544;
  public static final int qmui_icon_notify_error = 0x7f080545;
  public static final int qmui_icon_notify_info = 0x7f080546;
  public static final int qmui_icon_popup_close = 0x7f080547;
  public static final int qmui_icon_popup_close_with_bg = 0x7f080548;
  public static final int qmui_icon_pull_down = 0x7f080549;
  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f08054a;
  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f08054b;
  public static final int qmui_icon_scroll_bar = 0x7f08054c;
  public static final int qmui_icon_switch_checked = 0x7f08054d;
  public static final int qmui_icon_switch_normal = 0x7f08054e;
  public static final int qmui_icon_tip_new = 0x7f08054f;
  public static final int qmui_icon_topbar_back = 0x7f080550;
  public static final int qmui_popup_arrow_down = 0x7f080551;
  public static final int qmui_popup_bg = 0x7f080552;
  /**
   * These fields keep the names as listed. A lookup by name string has to match the exact
   * spelling, since nothing here maps one spelling to another.
   */
  public static final int qmui_s_checkbox = 0x7f080553;
  public static final int qmui_s_icon_switch = 0x7f080554;
  public static final int qmui_s_list_item_bg_1 = 0x7f080555;
  public static final int qmui_s_list_item_bg_2 = 0x7f080556;
  public static final int qmui_s_switch_thumb = 0x7f080557;
  public static final int qmui_s_switch_track = 0x7f080558;
  public static final int qmui_switch_thumb = 0x7f080559;
  public static final int qmui_switch_thumb_checked = 0x7f08055a;
  public static final int qmui_switch_track = 0x7f08055b;
  public static final int qmui_switch_track_checked = 0x7f08055c;
  public static final int qmui_tips_point = 0x7f08055d;
  /**
   * The values skip 0x7f08055e through 0x7f080560, then this field and the next take 0x7f080561
   * and 0x7f080562.
   */
  public static final int selector_boxing_btn_solid = 0x7f080561;
  public static final int selector_btn_enable = 0x7f080562;
  /**
   * The value jumps from 0x7f080562 to 0x7f08057c, then three fields run unbroken to 0x7f08057e.
   */
  public static final int shape_boxing_checked = 0x7f08057c;
  public static final int shape_boxing_popup_background = 0x7f08057d;
  public static final int shape_boxing_unchecked = 0x7f08057e;
  /**
   * 0x7f08057f is skipped, so this field is two above shape_boxing_unchecked.
   */
  public static final int shape_color_4e4e4e_radius_6 = 0x7f080580;
  /**
   * The value jumps from 0x7f080580 to 0x7f080592, then three fields run unbroken to 0x7f080594.
   */
  public static final int shape_template_cover = 0x7f080592;
  public static final int shape_template_default = 0x7f080593;
  public static final int shape_template_selected = 0x7f080594;
  /**
   * 23 fields run unbroken from 0x7f0805a3 here to 0x7f0805b9 on ucrop_wrapper_controls_shape.
   */
  public static final int test_custom_background = 0x7f0805a3;
  public static final int toast_progress = 0x7f0805a4;
  public static final int tooltip_frame_dark = 0x7f0805a5;
  public static final int tooltip_frame_light = 0x7f0805a6;
  /**
   * The last 19 fields of that run share the ucrop_ prefix and span 0x7f0805a7 to 0x7f0805b9:
   * 0x5b9 minus 0x5a7 is 18, plus one is 19.
   */
  public static final int ucrop_crop = 0x7f0805a7;
  public static final int ucrop_ic_angle = 0x7f0805a8;
  public static final int ucrop_ic_crop = 0x7f0805a9;
  public static final int ucrop_ic_crop_unselected = 0x7f0805aa;
  public static final int ucrop_ic_cross = 0x7f0805ab;
  public static final int ucrop_ic_done = 0x7f0805ac;
  public static final int ucrop_ic_next = 0x7f0805ad;
  public static final int ucrop_ic_reset = 0x7f0805ae;
  public static final int ucrop_ic_rotate = 0x7f0805af;
  public static final int ucrop_ic_rotate_unselected = 0x7f0805b0;
  public static final int ucrop_ic_scale = 0x7f0805b1;
  public static final int ucrop_ic_scale_unselected = 0x7f0805b2;
  /**
   * These two fields, at 0x7f0805b3 and 0x7f0805b4, sit inside the same unbroken run as the
   * ucrop_ic_ entries above them.
   */
  public static final int ucrop_rotate = 0x7f0805b3;
  public static final int ucrop_scale = 0x7f0805b4;
  public static final int ucrop_shadow_upside = 0x7f0805b5;
  public static final int ucrop_vector_ic_crop = 0x7f0805b6;
  public static final int ucrop_vector_loader = 0x7f0805b7;
  public static final int ucrop_vector_loader_animated = 0x7f0805b8;
  public static final int ucrop_wrapper_controls_shape = 0x7f0805b9;
  /**
   * The value jumps from 0x7f0805b9 to 0x7f0805d4, and 0x7f0805d5 is skipped before the next
   * field.
   */
  public static final int utils_toast_bg = 0x7f0805d4;
  /**
   * The double underscore is part of each vpi__ name as written. Seven fields run unbroken from
   * 0x7f0805d6 here to 0x7f0805dc.
   */
  public static final int vpi__tab_indicator = 0x7f0805d6;
  public static final int vpi__tab_selected_focused_holo = 0x7f0805d7;
  public static final int vpi__tab_selected_holo = 0x7f0805d8;
  public static final int vpi__tab_selected_pressed_holo = 0x7f0805d9;
  public static final int vpi__tab_unselected_focused_holo = 0x7f0805da;
  public static final int vpi__tab_unselected_holo = 0x7f0805db;
  /**
   * This is the last field and holds the largest value, 0x7f0805dc.
   */
  public static final int vpi__tab_unselected_pressed_holo = 0x7f0805dc;

  /**
   * Being private and empty, this constructor stops other classes from using new on this class.
   * Since there is no instance member, an instance would carry nothing anyway.
   */
  private R$drawable() {
  }
}

/*
 * Maps each drawable name to a fixed integer ID, so code can pass a compile-time constant instead
 * of a string to Android resource APIs such as Resources.getDrawable. Every constant is a static
 * final int with the same 0x7f08 upper half, and the lower half rises as the names run in
 * alphabetical order, with gaps between groups. There is no state and there are no methods:
 * callers read the fields directly and never create an instance. Because the fields are constant
 * variables, javac copies their values into every class that reads them, so a changed value only
 * takes effect in callers that are recompiled.
 */
package com.android.sdk.ui;

/**
 * The class is final and holds only static constants, so it works purely as a namespace. A lookup
 * goes from a name here, to its int, to whatever the resource system holds under that int; the
 * class itself does nothing at run time.
 */
public final class R$drawable {
  /**
   * Each hex literal splits into two 16-bit halves: 0x7f080007 gives 0x7f08 above and 0x0007
   * below. Only the lower half differs between constants in this class, so two IDs here compare by
   * that part alone. The smallest lower half listed is 0x0007, not 0x0000.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * The _000 and _015 pair take adjacent values, 0x7f08000c and 0x7f08000d, only because their
   * names sort next to each other. Nothing in the class ties the two together beyond name order.
   */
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
  public static final int abc_vector_test = 0x7f08005c;
  /**
   * The values jump from 0x7f08005c to 0x7f080097, skipping the 58 values 0x7f08005d through
   * 0x7f080096, even though the names stay in alphabetical order. Code that finds an ID by adding
   * an offset to a neighbour, or that loops over a range of IDs, would land on values this class
   * does not name.
   */
  public static final int avd_hide_password = 0x7f080097;
  public static final int avd_show_password = 0x7f080098;
  /**
   * These three base_ui_ constants are consecutive, 0x7f08009e to 0x7f0800a0. The blank lines
   * between them mean nothing to the compiler, and the values still follow name order.
   */
  public static final int base_ui_icon_clear = 0x7f08009e;

  public static final int base_ui_icon_password_close = 0x7f08009f;

  public static final int base_ui_icon_password_open = 0x7f0800a0;

  /**
   * After 0x7f0800a0 the next listed value is 0x7f0801bf, a step of 287, while the names only move
   * from base_ui_ to btn_. The lower half therefore says nothing about how far apart two names
   * are.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0801bf;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801c0;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801c1;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801c2;
  /**
   * 0x7f0801c3 lies between the previous constant at 0x7f0801c2 and this one at 0x7f0801c4 but is
   * not declared here. Even within one name group, a gap of one can appear.
   */
  public static final int btn_radio_off_mtrl = 0x7f0801c4;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801c5;
  public static final int btn_radio_on_mtrl = 0x7f0801c6;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801c7;
  /**
   * Values resume at 0x7f080202 after 0x7f0801c7. This constant and the design_ and dialog_toast_
   * constants that follow run without a break up to 0x7f080208.
   */
  public static final int custom_progress_dialog_bg = 0x7f080202;
  public static final int design_fab_background = 0x7f080203;
  public static final int design_ic_visibility = 0x7f080204;
  public static final int design_ic_visibility_off = 0x7f080205;
  public static final int design_password_eye = 0x7f080206;
  public static final int design_snackbar_background = 0x7f080207;
  public static final int dialog_toast_rotate_anim = 0x7f080208;
  /**
   * ic_clock and ic_keyboard sit 29 apart, at 0x7f080255 and 0x7f080272, while the four ic_mtrl_
   * constants after them are consecutive. Each constant must be read on its own and never inferred
   * from the one above.
   */
  public static final int ic_clock_black_24dp = 0x7f080255;
  public static final int ic_keyboard_black_24dp = 0x7f080272;
  public static final int ic_mtrl_checked_circle = 0x7f080282;
  public static final int ic_mtrl_chip_checked_black = 0x7f080283;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080284;
  public static final int ic_mtrl_chip_close_circle = 0x7f080285;
  /**
   * ksw_md_thumb at 0x7f080510 is followed by material_cursor_drawable at 0x7f080515, a step of 5.
   * After that comes an unbroken run of 33 values, up to 0x7f080535, through the material_, mtrl_,
   * navigation_ and notification_ names.
   */
  public static final int ksw_md_thumb = 0x7f080510;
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
  /**
   * The qmui_ block runs without a gap from 0x7f08053d to 0x7f08055d, 33 constants for 33 values.
   * Within this block, the lower half equals 0x053d plus the constant's position counted from
   * zero: qmui_icon_checkmark, at position 5, is 0x0542.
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
   * test_custom_background at 0x7f0805a3 comes after a skip of 69 values from 0x7f08055d.
   * toast_progress and the two tooltip_ constants follow on consecutive values.
   */
  public static final int test_custom_background = 0x7f0805a3;
  public static final int toast_progress = 0x7f0805a4;
  public static final int tooltip_frame_dark = 0x7f0805a5;
  public static final int tooltip_frame_light = 0x7f0805a6;
  /**
   * The vpi__ names keep their double underscore, which is valid in a Java identifier. Sorting
   * last by name, they take the seven largest values in the class, 0x7f0805d6 through 0x7f0805dc.
   */
  public static final int vpi__tab_indicator = 0x7f0805d6;
  public static final int vpi__tab_selected_focused_holo = 0x7f0805d7;
  public static final int vpi__tab_selected_holo = 0x7f0805d8;
  public static final int vpi__tab_selected_pressed_holo = 0x7f0805d9;
  public static final int vpi__tab_unselected_focused_holo = 0x7f0805da;
  public static final int vpi__tab_unselected_holo = 0x7f0805db;
  public static final int vpi__tab_unselected_pressed_holo = 0x7f0805dc;

  /**
   * The class never calls this private constructor, and together with the final modifier that
   * means no instance or subclass is created in normal use. All access goes through the static
   * fields, which need no object.
   */
  private R$drawable() {}
}

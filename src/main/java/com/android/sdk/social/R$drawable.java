/*
 * Maps drawable resource names to the integer IDs that the Android resource system uses to look up
 * drawables, so code can pass a symbol such as abc_ic_clear_material to resource APIs instead of a
 * raw number. Every member is a public static final int with a constant initializer, so javac
 * copies the value into each class that reads it. A class compiled against these values keeps the
 * old number until it is rebuilt. The class holds no state and its only constructor is private, so
 * it serves purely as a namespace of constants read by other code.
 */
package com.android.sdk.social;

public final class R$drawable {
  /**
   * Private and empty, so no instance can be created from outside; every member is static and is
   * reached through the class name.
   */
  private R$drawable() {
  }

  /**
   * Each ID follows the packed Android layout: the top byte 0x7f marks an application package, the
   * next byte 0x07 is the resource type shared by every constant here, and the low 16 bits are the
   * entry index. For 0x7f070007 that gives package 0x7f, type 0x07 and entry 0x0007. Callers
   * should treat the whole int as opaque and pass it to resource lookup calls unchanged.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070007;

  public static final int abc_action_bar_item_background_material = 0x7f070008;

  public static final int abc_btn_borderless_material = 0x7f070009;

  public static final int abc_btn_check_material = 0x7f07000a;

  public static final int abc_btn_check_material_anim = 0x7f07000b;

  /**
   * Entries in this run rise by one in the order the names appear, so 0x7f07000c and 0x7f07000d
   * sit side by side. This ordering is a property of the assigned values, and no caller may rely
   * on it to step from one ID to the next.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;

  public static final int abc_btn_colored_material = 0x7f07000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000f;

  public static final int abc_btn_radio_material = 0x7f070010;

  public static final int abc_btn_radio_material_anim = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;

  public static final int abc_cab_background_internal_bg = 0x7f070016;

  public static final int abc_cab_background_top_material = 0x7f070017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070018;

  public static final int abc_control_background_material = 0x7f070019;

  public static final int abc_dialog_material_background = 0x7f07001a;

  public static final int abc_edit_text_material = 0x7f07001b;

  public static final int abc_ic_ab_back_material = 0x7f07001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;

  public static final int abc_ic_clear_material = 0x7f07001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;

  public static final int abc_ic_go_search_api_material = 0x7f070020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070022;

  public static final int abc_ic_menu_overflow_material = 0x7f070023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_search_api_material = 0x7f070027;

  /**
   * The star icons at three sizes each have their own ID, 0x28, 0x29 and 0x2a. Choosing a size
   * means choosing a different constant, since nothing in this class derives one from another.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070028;

  public static final int abc_ic_star_black_36dp = 0x7f070029;

  public static final int abc_ic_star_black_48dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002d;

  public static final int abc_ic_voice_search_api_material = 0x7f07002e;

  public static final int abc_item_background_holo_dark = 0x7f07002f;

  public static final int abc_item_background_holo_light = 0x7f070030;

  public static final int abc_list_divider_material = 0x7f070031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070032;

  public static final int abc_list_focused_holo = 0x7f070033;

  public static final int abc_list_longpressed_holo = 0x7f070034;

  public static final int abc_list_pressed_holo_dark = 0x7f070035;

  public static final int abc_list_pressed_holo_light = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f07003a;

  public static final int abc_list_selector_holo_dark = 0x7f07003b;

  public static final int abc_list_selector_holo_light = 0x7f07003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003e;

  public static final int abc_ratingbar_indicator_material = 0x7f07003f;

  public static final int abc_ratingbar_material = 0x7f070040;

  public static final int abc_ratingbar_small_material = 0x7f070041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;

  public static final int abc_seekbar_thumb_material = 0x7f070047;

  public static final int abc_seekbar_tick_mark_material = 0x7f070048;

  public static final int abc_seekbar_track_material = 0x7f070049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f07004a;

  public static final int abc_spinner_textfield_background_material = 0x7f07004b;

  public static final int abc_switch_thumb_material = 0x7f07004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004d;

  public static final int abc_tab_indicator_material = 0x7f07004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004f;

  public static final int abc_text_cursor_material = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005a;

  public static final int abc_textfield_search_material = 0x7f07005b;

  /**
   * This is the last entry of the contiguous run that began at 0x0007; indices climb without a gap
   * from 0x0007 up to 0x005c.
   */
  public static final int abc_vector_test = 0x7f07005c;

  /**
   * The index jumps here from 0x005c to 0x0097, and further jumps follow (to 0x01bf, 0x0203,
   * 0x0255, 0x0515 and 0x05a3). Adjacent constants therefore need not have adjacent values, and no
   * code should compute one ID by adding to another.
   */
  public static final int avd_hide_password = 0x7f070097;

  public static final int avd_show_password = 0x7f070098;

  public static final int btn_checkbox_checked_mtrl = 0x7f0701bf;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0701c0;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0701c1;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0701c2;

  /**
   * Values move from 0x01c2 to 0x01c4 here, skipping 0x01c3; as elsewhere, the gap carries no
   * meaning for callers.
   */
  public static final int btn_radio_off_mtrl = 0x7f0701c4;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0701c5;

  public static final int btn_radio_on_mtrl = 0x7f0701c6;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0701c7;

  /**
   * Every value in this class is distinct, so any two names compare unequal. Because they are
   * compile-time constants they may serve as switch case labels, and a switch over them would have
   * no duplicate labels.
   */
  public static final int design_fab_background = 0x7f070203;

  public static final int design_ic_visibility = 0x7f070204;

  public static final int design_ic_visibility_off = 0x7f070205;

  public static final int design_password_eye = 0x7f070206;

  public static final int design_snackbar_background = 0x7f070207;

  public static final int ic_clock_black_24dp = 0x7f070255;

  public static final int ic_keyboard_black_24dp = 0x7f070272;

  public static final int ic_mtrl_checked_circle = 0x7f070282;

  public static final int ic_mtrl_chip_checked_black = 0x7f070283;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070284;

  public static final int ic_mtrl_chip_close_circle = 0x7f070285;

  /**
   * Between ic_mtrl_chip_close_circle at 0x0285 and this entry at 0x0515 the index leaps by 0x290,
   * which is 656 entries. The numbers say nothing about how closely the drawables are related.
   */
  public static final int material_cursor_drawable = 0x7f070515;

  public static final int material_ic_calendar_black_24dp = 0x7f070516;

  public static final int material_ic_clear_black_24dp = 0x7f070517;

  public static final int material_ic_edit_black_24dp = 0x7f070518;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070519;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07051a;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07051b;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07051c;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07051d;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07051e;

  public static final int mtrl_dialog_background = 0x7f07051f;

  public static final int mtrl_dropdown_arrow = 0x7f070520;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070521;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070522;

  public static final int mtrl_ic_cancel = 0x7f070523;

  public static final int mtrl_ic_error = 0x7f070524;

  public static final int mtrl_navigation_bar_item_background = 0x7f070525;

  public static final int mtrl_popupmenu_background = 0x7f070526;

  public static final int mtrl_popupmenu_background_dark = 0x7f070527;

  public static final int mtrl_tabs_default_indicator = 0x7f070528;

  public static final int navigation_empty_icon = 0x7f070529;

  /**
   * From here through notify_panel_notification_icon_bg the entries again run consecutively, from
   * 0x052a to 0x0535, twelve values in all.
   */
  public static final int notification_action_background = 0x7f07052a;

  public static final int notification_bg = 0x7f07052b;

  public static final int notification_bg_low = 0x7f07052c;

  public static final int notification_bg_low_normal = 0x7f07052d;

  public static final int notification_bg_low_pressed = 0x7f07052e;

  public static final int notification_bg_normal = 0x7f07052f;

  public static final int notification_bg_normal_pressed = 0x7f070530;

  public static final int notification_icon_background = 0x7f070531;

  public static final int notification_template_icon_bg = 0x7f070532;

  public static final int notification_template_icon_low_bg = 0x7f070533;

  public static final int notification_tile_bg = 0x7f070534;

  public static final int notify_panel_notification_icon_bg = 0x7f070535;

  /**
   * After 0x0535 the index resumes at 0x05a3, and the next constant skips 0x05a4.
   */
  public static final int test_custom_background = 0x7f0705a3;

  public static final int tooltip_frame_dark = 0x7f0705a5;

  /**
   * This final constant has the highest value in the class, 0x7f0705a6. Its entry index 0x05a6
   * still fits well within the 16-bit entry field, whose largest value is 0xffff.
   */
  public static final int tooltip_frame_light = 0x7f0705a6;
}

/*
 * Holds one int identifier per animation or interpolator resource, each as a public static final
 * field, so other code can refer to a resource by number instead of by name. Callers only read
 * these fields. The class keeps no state and has no methods, so no call order is needed.
 */
package com.bribevan.mediaselector;

/**
 * Fields are ordered by ascending value, which here matches the alphabetical order of their names.
 * Code should still select an entry by field name, never by its position or by a count of entries.
 */
public final class R$anim {
  /**
   * Each value is a compile-time constant, so Java copies it into every class that reads it. If a
   * value here changes, callers that were already compiled keep the old number until they are
   * rebuilt.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  public static final int anim_alpha_in = 0x7f01000c;
  public static final int anim_alpha_out = 0x7f01000d;
  /**
   * Values are unique but not contiguous: the field after 0x7f01000d is 0x7f010011, and 0x7f010042
   * is skipped between 0x7f010041 and 0x7f010043. No code should derive one ID from another by
   * adding an offset.
   */
  public static final int base_no_anim = 0x7f010011;
  public static final int boxing_fade_in = 0x7f010014;
  public static final int boxing_fade_out = 0x7f010015;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010016;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010017;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010018;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010019;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001a;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001b;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001c;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001d;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001e;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001f;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010020;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010021;
  public static final int dchlib_anim_alpha_out_long_time = 0x7f010022;
  public static final int dchlib_anim_empty = 0x7f010023;
  public static final int decelerate_factor_interpolator = 0x7f010024;
  public static final int decelerate_low_factor_interpolator = 0x7f010025;
  public static final int design_bottom_sheet_slide_in = 0x7f010026;
  public static final int design_bottom_sheet_slide_out = 0x7f010027;
  public static final int design_snackbar_in = 0x7f010028;
  public static final int design_snackbar_out = 0x7f010029;
  public static final int enter_bottom_menu = 0x7f01002a;
  public static final int exit_bottom_menu = 0x7f01002b;
  public static final int fragment_close_enter = 0x7f01002c;
  public static final int fragment_close_exit = 0x7f01002d;
  public static final int fragment_fade_enter = 0x7f01002e;
  public static final int fragment_fade_exit = 0x7f01002f;
  public static final int fragment_fast_out_extra_slow_in = 0x7f010030;
  public static final int fragment_open_enter = 0x7f010031;
  public static final int fragment_open_exit = 0x7f010032;
  /**
   * The grow_from_ and shrink_from_ fields come in matching sets of six directions. IDs are
   * consecutive within each set, but the two sets are not adjacent to each other.
   */
  public static final int grow_from_bottom = 0x7f010033;
  public static final int grow_from_bottomleft_to_topright = 0x7f010034;
  public static final int grow_from_bottomright_to_topleft = 0x7f010035;
  public static final int grow_from_top = 0x7f010036;
  public static final int grow_from_topleft_to_bottomright = 0x7f010037;
  public static final int grow_from_topright_to_bottomleft = 0x7f010038;
  /**
   * h_fragment_ and v_fragment_ each supply the same four new/old and enter/exit suffixes. Code
   * that switches between the two sets can swap the prefix and keep the suffix.
   */
  public static final int h_fragment_new_enter = 0x7f010039;
  public static final int h_fragment_new_exit = 0x7f01003a;
  public static final int h_fragment_old_enter = 0x7f01003b;
  public static final int h_fragment_old_exit = 0x7f01003c;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f01003d;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f01003e;
  public static final int mtrl_card_lowers_interpolator = 0x7f01003f;
  public static final int scale_in_center = 0x7f010040;
  public static final int scale_out_center = 0x7f010041;
  public static final int shrink_from_bottom = 0x7f010043;
  public static final int shrink_from_bottomleft_to_topright = 0x7f010044;
  public static final int shrink_from_bottomright_to_topleft = 0x7f010045;
  public static final int shrink_from_top = 0x7f010046;
  public static final int shrink_from_topleft_to_bottomright = 0x7f010047;
  public static final int shrink_from_topright_to_bottomleft = 0x7f010048;
  public static final int ucrop_loader_circle_path = 0x7f010049;
  public static final int ucrop_loader_circle_scale = 0x7f01004a;
  public static final int v_fragment_new_enter = 0x7f01004b;
  public static final int v_fragment_new_exit = 0x7f01004c;
  public static final int v_fragment_old_enter = 0x7f01004d;
  public static final int v_fragment_old_exit = 0x7f01004e;

  /**
   * The constructor is private and the class is final, so the fields can only be reached
   * statically. No instance or subclass can exist.
   */
  private R$anim() {
  }
}

/*
 * Maps drawable names to the integer resource ids that Android views and resource lookups accept,
 * as public static final int fields on a class that cannot be instantiated. Most fields get a
 * literal in their declaration, which makes them compile-time constants. Eight are blank finals
 * filled in by the static block at the end: six are copied from the generated R.drawable class and
 * two are set from literals. Reading a constant field does not initialize this class, but reading
 * any of the eight blank finals runs the static block first, and that block runs once.
 */
package app.resources;

import dorvebex.games.turnBasedGames.talmenex.R;

/**
 * Holds resource id's of drawable resources.
 */
public final class DrawableResources {

  /**
   * Private and empty so that no instance can be made; every member is static and is reached
   * through the class name.
   */
  private DrawableResources() {
  }

  /**
   * A static final int set from a constant expression is inlined by the Java compiler into every
   * class that reads it. Code using this field therefore holds the number itself rather than a
   * reference to it. A change to the value here reaches those callers only when they are
   * recompiled, and the field can be used as a case label in a switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230746;

  public static final int abc_action_bar_item_background_material = 2131230747;

  public static final int abc_btn_borderless_material = 2131230748;

  public static final int abc_btn_check_material = 2131230749;

  public static final int abc_btn_check_material_anim = 2131230750;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;

  public static final int abc_btn_colored_material = 2131230753;

  public static final int abc_btn_default_mtrl_shape = 2131230754;

  public static final int abc_btn_radio_material = 2131230755;

  public static final int abc_btn_radio_material_anim = 2131230756;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230759;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230760;

  public static final int abc_cab_background_internal_bg = 2131230761;

  public static final int abc_cab_background_top_material = 2131230762;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230763;

  public static final int abc_control_background_material = 2131230764;

  public static final int abc_dialog_material_background = 2131230765;

  public static final int abc_edit_text_material = 2131230766;

  public static final int abc_ic_ab_back_material = 2131230767;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230768;

  public static final int abc_ic_clear_material = 2131230769;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230770;

  public static final int abc_ic_go_search_api_material = 2131230771;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230772;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230773;

  public static final int abc_ic_menu_overflow_material = 2131230774;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230775;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230776;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230777;

  public static final int abc_ic_search_api_material = 2131230778;

  public static final int abc_ic_voice_search_api_material = 2131230779;

  public static final int abc_item_background_holo_dark = 2131230780;

  public static final int abc_item_background_holo_light = 2131230781;

  public static final int abc_list_divider_material = 2131230782;

  public static final int abc_list_divider_mtrl_alpha = 2131230783;

  public static final int abc_list_focused_holo = 2131230784;

  public static final int abc_list_longpressed_holo = 2131230785;

  public static final int abc_list_pressed_holo_dark = 2131230786;

  public static final int abc_list_pressed_holo_light = 2131230787;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230788;

  public static final int abc_list_selector_background_transition_holo_light = 2131230789;

  public static final int abc_list_selector_disabled_holo_dark = 2131230790;

  public static final int abc_list_selector_disabled_holo_light = 2131230791;

  public static final int abc_list_selector_holo_dark = 2131230792;

  public static final int abc_list_selector_holo_light = 2131230793;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230794;

  public static final int abc_popup_background_mtrl_mult = 2131230795;

  public static final int abc_ratingbar_indicator_material = 2131230796;

  public static final int abc_ratingbar_material = 2131230797;

  public static final int abc_ratingbar_small_material = 2131230798;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230799;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230800;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230801;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230802;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230803;

  public static final int abc_seekbar_thumb_material = 2131230804;

  public static final int abc_seekbar_tick_mark_material = 2131230805;

  public static final int abc_seekbar_track_material = 2131230806;

  public static final int abc_spinner_mtrl_am_alpha = 2131230807;

  public static final int abc_spinner_textfield_background_material = 2131230808;

  public static final int abc_star_black_48dp = 2131230809;

  public static final int abc_star_half_black_48dp = 2131230810;

  public static final int abc_switch_thumb_material = 2131230811;

  public static final int abc_switch_track_mtrl_alpha = 2131230812;

  public static final int abc_tab_indicator_material = 2131230813;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230814;

  public static final int abc_text_cursor_material = 2131230815;

  public static final int abc_text_select_handle_left_mtrl = 2131230816;

  public static final int abc_text_select_handle_middle_mtrl = 2131230817;

  public static final int abc_text_select_handle_right_mtrl = 2131230818;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230819;

  public static final int abc_textfield_default_mtrl_alpha = 2131230820;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230821;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230822;

  public static final int abc_textfield_search_material = 2131230823;

  public static final int abc_vector_test = 2131230824;

  /**
   * The avatar ids, like most ids in this class, are plain numbers written here. Nothing in this
   * class ties them to R, so each one is right only while it equals the id the build gives the
   * drawable of the same name.
   */
  public static final int avatar_m0 = 2131230829;

  public static final int avatar_m1 = 2131230830;

  public static final int avatar_w0 = 2131230831;

  public static final int avatar_w1 = 2131230832;

  public static final int avatar_w2 = 2131230833;

  public static final int avd_hide_password = 2131230834;

  public static final int avd_show_password = 2131230835;

  public static final int btn_checkbox_checked_mtrl = 2131230839;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230840;

  public static final int btn_checkbox_unchecked_mtrl = 2131230841;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230842;

  public static final int btn_radio_off_mtrl = 2131230843;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230844;

  public static final int btn_radio_on_mtrl = 2131230845;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230846;

  public static final int common_full_open_on_phone = 2131230856;

  public static final int common_google_signin_btn_icon_dark = 2131230857;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230858;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230859;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230860;

  public static final int common_google_signin_btn_icon_disabled = 2131230861;

  public static final int common_google_signin_btn_icon_light = 2131230862;

  public static final int common_google_signin_btn_icon_light_focused = 2131230863;

  public static final int common_google_signin_btn_icon_light_normal = 2131230864;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230865;

  public static final int common_google_signin_btn_text_dark = 2131230866;

  public static final int common_google_signin_btn_text_dark_focused = 2131230867;

  public static final int common_google_signin_btn_text_dark_normal = 2131230868;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230869;

  public static final int common_google_signin_btn_text_disabled = 2131230870;

  public static final int common_google_signin_btn_text_light = 2131230871;

  public static final int common_google_signin_btn_text_light_focused = 2131230872;

  public static final int common_google_signin_btn_text_light_normal = 2131230873;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230874;

  public static final int dalmaxnet = 2131230877;

  public static final int design_fab_background = 2131230878;

  public static final int design_ic_visibility = 2131230879;

  public static final int design_ic_visibility_off = 2131230880;

  public static final int design_password_eye = 2131230881;

  public static final int design_snackbar_background = 2131230882;

  /**
   * Blank final with no initializer, so Java requires the static block to assign it exactly once.
   * Because its value is read from R.drawable.door_closed during class initialization, it is not a
   * compile-time constant and cannot be used as a switch case label.
   */
  public static final int door_closed;

  /**
   * Assigned from R.drawable.door_open in the static block, so it always holds whatever value R
   * carries at run time.
   */
  public static final int door_open;

  public static final int fui_ic_anonymous_white_24dp = 2131230885;

  public static final int fui_ic_apple_white_24dp = 2131230886;

  public static final int fui_ic_check_circle_black_128dp = 2131230887;

  public static final int fui_ic_facebook_white_22dp = 2131230888;

  public static final int fui_ic_github_white_24dp = 2131230889;

  public static final int fui_ic_googleg_color_24dp = 2131230890;

  public static final int fui_ic_mail_white_24dp = 2131230891;

  public static final int fui_ic_microsoft_24dp = 2131230892;

  public static final int fui_ic_phone_white_24dp = 2131230893;

  public static final int fui_ic_twitter_bird_white_24dp = 2131230894;

  public static final int fui_ic_yahoo_24dp = 2131230895;

  public static final int fui_idp_button_background_anonymous = 2131230896;

  public static final int fui_idp_button_background_apple = 2131230897;

  public static final int fui_idp_button_background_email = 2131230898;

  public static final int fui_idp_button_background_facebook = 2131230899;

  public static final int fui_idp_button_background_github = 2131230900;

  public static final int fui_idp_button_background_google = 2131230901;

  public static final int fui_idp_button_background_microsoft = 2131230902;

  public static final int fui_idp_button_background_phone = 2131230903;

  public static final int fui_idp_button_background_twitter = 2131230904;

  public static final int fui_idp_button_background_yahoo = 2131230905;

  public static final int googleg_disabled_color_18 = 2131230906;

  public static final int googleg_standard_color_18 = 2131230907;

  public static final int ic_clock_black_24dp = 2131230924;

  public static final int ic_keyboard_black_24dp = 2131230925;

  public static final int ic_mtrl_checked_circle = 2131230951;

  public static final int ic_mtrl_chip_checked_black = 2131230952;

  public static final int ic_mtrl_chip_checked_circle = 2131230953;

  public static final int ic_mtrl_chip_close_circle = 2131230954;

  public static final int ic_trash = 2131230955;

  public static final int ic_trash_normal = 2131230956;

  public static final int ic_trash_pressed = 2131230957;

  public static final int logout = 2131230966;

  public static final int material_cursor_drawable = 2131230967;

  public static final int material_ic_calendar_black_24dp = 2131230968;

  public static final int material_ic_clear_black_24dp = 2131230969;

  public static final int material_ic_edit_black_24dp = 2131230970;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230971;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230972;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230973;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230974;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131230975;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131230976;

  public static final int mtrl_dialog_background = 2131230977;

  public static final int mtrl_dropdown_arrow = 2131230978;

  public static final int mtrl_ic_arrow_drop_down = 2131230979;

  public static final int mtrl_ic_arrow_drop_up = 2131230980;

  public static final int mtrl_ic_cancel = 2131230981;

  public static final int mtrl_ic_error = 2131230982;

  public static final int mtrl_popupmenu_background = 2131230984;

  public static final int mtrl_popupmenu_background_dark = 2131230985;

  public static final int mtrl_tabs_default_indicator = 2131230986;

  public static final int navigation_empty_icon = 2131230987;

  public static final int notification_action_background = 2131230988;

  public static final int notification_bg = 2131230989;

  public static final int notification_bg_low = 2131230990;

  public static final int notification_bg_low_normal = 2131230991;

  public static final int notification_bg_low_pressed = 2131230992;

  public static final int notification_bg_normal = 2131230993;

  public static final int notification_bg_normal_pressed = 2131230994;

  public static final int notification_icon_background = 2131230995;

  public static final int notification_template_icon_bg = 2131230996;

  public static final int notification_template_icon_low_bg = 2131230997;

  public static final int notification_tile_bg = 2131230998;

  public static final int notify_panel_notification_icon_bg = 2131230999;

  /**
   * The static block gives this field a literal, but assigning it there instead of here keeps it
   * out of constant expressions. Callers read it at run time, which triggers this class's
   * initialization, and unlike the literal fields around it, it cannot serve as a switch case
   * label.
   */
  public static final int questionmark;

  public static final int test_custom_background = 2131231016;

  /**
   * Set to a literal in the static block, like questionmark, so it behaves like the blank finals
   * copied from R rather than like the inlined constants.
   */
  public static final int tick_ok_sign;

  /**
   * Each of the four time_ fields takes the R.drawable field of the same name in the static block.
   * If one of those names disappears from R, this class no longer compiles.
   */
  public static final int time_blitz;

  public static final int time_bullet;

  public static final int time_classic;

  public static final int time_rapid;

  /**
   * The last two fields go back to literals in the declaration, so the constant rules described at
   * the first field apply to them.
   */
  public static final int tooltip_frame_dark = 2131231023;

  public static final int tooltip_frame_light = 2131231024;

  static {
    // Runs once, when the class is first initialized, and finishes before any read of these eight
    // fields returns. Java's definite-assignment check rejects the class if any blank final above
    // is left unassigned or is assigned twice here.
    door_closed = R.drawable.door_closed;
    door_open = R.drawable.door_open;
    // This literal gives the same number a declaration initializer would, but the field stays a
    // non-constant. Nothing here compares the value with R, so it is correct only while it matches
    // the id the build gives this drawable.
    questionmark = 2131231003;
    // Like questionmark, a fixed number assigned during class initialization; another class that
    // reads tick_ok_sign gets it from this field at run time, not from an inlined copy.
    tick_ok_sign = 2131231017;
    time_blitz = R.drawable.time_blitz;
    time_bullet = R.drawable.time_bullet;
    time_classic = R.drawable.time_classic;
    time_rapid = R.drawable.time_rapid;
  }
}

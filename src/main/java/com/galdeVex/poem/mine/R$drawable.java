/*
 * Maps drawable names to fixed int values, one public static final int field per name, and nothing
 * in it runs, holds mutable state or depends on call order. Callers read a field to get the number
 * that stands for that drawable, so all lookups are settled when the reading code is compiled. The
 * names run in sorted character order and each value is one greater than the field above it, apart
 * from two skips, one after circle_shape and one after good_select. Every group of names sharing a
 * prefix therefore occupies one unbroken run of numbers.
 */
package com.galdevex.poem.mine;

/**
 * The class is final with no declared constructor, so it cannot be subclassed, and an instance
 * would carry nothing because every member is static. Each field is a static final int with a
 * constant initializer, so Java copies its value into every class that reads it at that class's
 * compile time. Changing a number here leaves already compiled readers holding the old value until
 * they are recompiled. Being compile-time constants, the fields are also legal as case labels in a
 * switch over an int.
 */
public final class R$drawable {
    /**
     * The table starts at 2131230754, and each field in this run adds one, so
     * abc_btn_check_material three lines down is 2131230757. Fields are compared purely as ints,
     * and because the values only rise from line to line, no two fields in this class share a
     * number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230754;
    public static final int abc_action_bar_item_background_material = 2131230755;
    public static final int abc_btn_borderless_material = 2131230756;
    public static final int abc_btn_check_material = 2131230757;
    public static final int abc_btn_check_material_anim = 2131230758;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230759;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230760;
    public static final int abc_btn_colored_material = 2131230761;
    public static final int abc_btn_default_mtrl_shape = 2131230762;
    public static final int abc_btn_radio_material = 2131230763;
    public static final int abc_btn_radio_material_anim = 2131230764;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230765;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230766;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230767;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230768;
    public static final int abc_cab_background_internal_bg = 2131230769;
    public static final int abc_cab_background_top_material = 2131230770;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230771;
    public static final int abc_control_background_material = 2131230772;
    public static final int abc_dialog_material_background = 2131230773;
    public static final int abc_edit_text_material = 2131230774;
    public static final int abc_ic_ab_back_material = 2131230775;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230776;
    public static final int abc_ic_clear_material = 2131230777;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230778;
    public static final int abc_ic_go_search_api_material = 2131230779;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230780;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230781;
    public static final int abc_ic_menu_overflow_material = 2131230782;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230783;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230784;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230785;
    public static final int abc_ic_search_api_material = 2131230786;
    public static final int abc_ic_voice_search_api_material = 2131230787;
    public static final int abc_item_background_holo_dark = 2131230788;
    public static final int abc_item_background_holo_light = 2131230789;
    public static final int abc_list_divider_material = 2131230790;
    public static final int abc_list_divider_mtrl_alpha = 2131230791;
    public static final int abc_list_focused_holo = 2131230792;
    public static final int abc_list_longpressed_holo = 2131230793;
    public static final int abc_list_pressed_holo_dark = 2131230794;
    public static final int abc_list_pressed_holo_light = 2131230795;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230796;
    public static final int abc_list_selector_background_transition_holo_light = 2131230797;
    public static final int abc_list_selector_disabled_holo_dark = 2131230798;
    public static final int abc_list_selector_disabled_holo_light = 2131230799;
    public static final int abc_list_selector_holo_dark = 2131230800;
    public static final int abc_list_selector_holo_light = 2131230801;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230802;
    public static final int abc_popup_background_mtrl_mult = 2131230803;
    public static final int abc_ratingbar_indicator_material = 2131230804;
    public static final int abc_ratingbar_material = 2131230805;
    public static final int abc_ratingbar_small_material = 2131230806;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230807;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230808;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230809;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230810;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230811;
    public static final int abc_seekbar_thumb_material = 2131230812;
    public static final int abc_seekbar_tick_mark_material = 2131230813;
    public static final int abc_seekbar_track_material = 2131230814;
    public static final int abc_spinner_mtrl_am_alpha = 2131230815;
    public static final int abc_spinner_textfield_background_material = 2131230816;
    public static final int abc_star_black_48dp = 2131230817;
    public static final int abc_star_half_black_48dp = 2131230818;
    public static final int abc_switch_thumb_material = 2131230819;
    public static final int abc_switch_track_mtrl_alpha = 2131230820;
    public static final int abc_tab_indicator_material = 2131230821;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230822;
    public static final int abc_text_cursor_material = 2131230823;
    public static final int abc_text_select_handle_left_mtrl = 2131230824;
    public static final int abc_text_select_handle_middle_mtrl = 2131230825;
    public static final int abc_text_select_handle_right_mtrl = 2131230826;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230827;
    public static final int abc_textfield_default_mtrl_alpha = 2131230828;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230829;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230830;
    public static final int abc_textfield_search_material = 2131230831;
    public static final int abc_vector_test = 2131230832;
    /**
     * This name sorts after the whole abc_ run because its third character 'o' follows 'c', which
     * is why it takes 2131230833, one past abc_vector_test at 2131230832.
     */
    public static final int above_shadow = 2131230833;
    /**
     * The album_ run spans 2131230834 to 2131230842. The normal and selected variants sit on
     * adjacent numbers only because their names sort together, and album_num_selector at
     * 2131230836 follows them. Each state has to be named explicitly rather than reached by adding
     * one to a base value.
     */
    public static final int album_num_oval_normal = 2131230834;
    public static final int album_num_oval_selected = 2131230835;
    public static final int album_num_selector = 2131230836;
    public static final int album_original_wechat_normal = 2131230837;
    public static final int album_original_wechat_selected = 2131230838;
    public static final int album_preview_checkbox_selector = 2131230839;
    public static final int album_preview_gallery_bg = 2131230840;
    public static final int album_select_complete_bg = 2131230841;
    public static final int album_select_complete_normal_bg = 2131230842;
    public static final int all_rounded_dialog = 2131230843;
    /**
     * The three answer_edit_ backgrounds take 2131230844 to 2131230846 in the alphabetical order
     * default, right, wrong. The choice_bt_ set further down adds a selected entry, so offset 2
     * from choice_bt_default_bg gives choice_bt_selected_bg at 2131230916, not the wrong state.
     * The same offset does not pick the same state in both sets.
     */
    public static final int answer_edit_default_bg = 2131230844;
    public static final int answer_edit_right_bg = 2131230845;
    public static final int answer_edit_wrong_bg = 2131230846;
    public static final int avd_hide_password = 2131230847;
    public static final int avd_show_password = 2131230848;
    public static final int below_shadow = 2131230849;
    public static final int bg_operate_window = 2131230850;
    public static final int bg_ripple = 2131230851;
    public static final int bg_text_option_selector = 2131230852;
    public static final int bg_text_option_text_selector = 2131230853;
    public static final int black_rect_shape = 2131230854;
    public static final int black_rounded_dialog = 2131230855;
    public static final int blue_circle_selector = 2131230856;
    public static final int blue_rect_shape = 2131230857;
    public static final int bonuspack_bubble = 2131230858;
    /**
     * The six download arrow frames, numbered 1 to 6 in their names, hold 2131230859 through
     * 2131230864, so frame k is bookshelf__shared__book_download_arrow_1 + (k - 1). For k = 4 that
     * is 2131230862, matching the field. An offset of 6 runs past the frames to 2131230865, which
     * is bookshelf__shared__book_download_background_completed.
     */
    public static final int bookshelf__shared__book_download_arrow_1 = 2131230859;
    public static final int bookshelf__shared__book_download_arrow_2 = 2131230860;
    public static final int bookshelf__shared__book_download_arrow_3 = 2131230861;
    public static final int bookshelf__shared__book_download_arrow_4 = 2131230862;
    public static final int bookshelf__shared__book_download_arrow_5 = 2131230863;
    public static final int bookshelf__shared__book_download_arrow_6 = 2131230864;
    public static final int bookshelf__shared__book_download_background_completed = 2131230865;
    public static final int bookshelf__shared__book_download_background_normal = 2131230866;
    /**
     * The upload frames repeat that layout from 2131230867 to 2131230872. Upload frame k is this
     * field plus k - 1, and the two upload backgrounds follow at 2131230873 and 2131230874.
     */
    public static final int bookshelf__shared__book_upload_arrow_1 = 2131230867;
    public static final int bookshelf__shared__book_upload_arrow_2 = 2131230868;
    public static final int bookshelf__shared__book_upload_arrow_3 = 2131230869;
    public static final int bookshelf__shared__book_upload_arrow_4 = 2131230870;
    public static final int bookshelf__shared__book_upload_arrow_5 = 2131230871;
    public static final int bookshelf__shared__book_upload_arrow_6 = 2131230872;
    public static final int bookshelf__shared__book_upload_background_completed = 2131230873;
    public static final int bookshelf__shared__book_upload_background_normal = 2131230874;
    /**
     * The double underscore in the bookshelf__shared__ names sorts before the letter 'd', so that
     * whole block precedes this field and bookshelf_download_background. These two take 2131230875
     * and 2131230876.
     */
    public static final int bookshelf_download_arrow = 2131230875;
    public static final int bookshelf_download_background = 2131230876;
    public static final int bottom_nav_ripple = 2131230877;
    public static final int brown_rect_shape = 2131230878;
    /**
     * The bt_ run covers 2131230879 to 2131230900. The four bt_feedback_ entries land on
     * 2131230880 to 2131230883 in the alphabetical order normal, press, selector, unuse, which is
     * not an order of button states.
     */
    public static final int bt_exchange_selector = 2131230879;
    public static final int bt_feedback_normal = 2131230880;
    public static final int bt_feedback_press = 2131230881;
    public static final int bt_feedback_selector = 2131230882;
    public static final int bt_feedback_unuse = 2131230883;
    public static final int bt_hollow_shape = 2131230884;
    public static final int bt_radius_selector = 2131230885;
    public static final int bt_radius_small_selector = 2131230886;
    public static final int bt_rect_red_selector = 2131230887;
    public static final int bt_rect_tag_shape = 2131230888;
    public static final int bt_sign_in_radius_selector = 2131230889;
    public static final int bt_simple_selector = 2131230890;
    public static final int bt_submit_less_blue = 2131230891;
    public static final int bt_submit_less_gray = 2131230892;
    public static final int bt_submit_less_green = 2131230893;
    public static final int bt_submit_radius_gray_selector = 2131230894;
    public static final int bt_submit_radius_selector = 2131230895;
    public static final int bt_submit_selector = 2131230896;
    public static final int bt_submit_simple_selector = 2131230897;
    public static final int bt_submit_white = 2131230898;
    public static final int bt_trans_normal = 2131230899;
    public static final int bt_unuse = 2131230900;
    /**
     * Every btn_ name follows every bt_ name because '_' sorts before 'n' at the third character.
     * This run holds 2131230901 to 2131230909, and the animation entries sit between the still
     * states only by sort order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230901;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230902;
    public static final int btn_checkbox_unchecked_mtrl = 2131230903;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230904;
    public static final int btn_moreinfo = 2131230905;
    public static final int btn_radio_off_mtrl = 2131230906;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230907;
    public static final int btn_radio_on_mtrl = 2131230908;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230909;
    public static final int calligraphy_item_shape = 2131230910;
    public static final int cell_simple_theme_shape = 2131230911;
    public static final int center = 2131230912;
    public static final int characters_selector = 2131230913;
    public static final int choice_bt_default_bg = 2131230914;
    public static final int choice_bt_right_bg = 2131230915;
    public static final int choice_bt_selected_bg = 2131230916;
    public static final int choice_bt_wrong_bg = 2131230917;
    public static final int circle_ripple_bg = 2131230918;
    /**
     * This is the last value before the first skip. The next field, couplets_tv_shape, holds
     * 2131230939 rather than 2131230920, so the nineteen numbers 2131230920 through 2131230938
     * belong to no field in this class. Arithmetic that crosses this point lands on a number with
     * no name here.
     */
    public static final int circle_shape = 2131230919;
    /**
     * The one-per-field pattern resumes from this new base, so each field down to good_select
     * equals 2131230939 plus its distance below this one. good_select, 121 fields later, is
     * 2131231060.
     */
    public static final int couplets_tv_shape = 2131230939;
    public static final int crop_image_menu_flip = 2131230940;
    public static final int crop_image_menu_rotate_left = 2131230941;
    public static final int crop_image_menu_rotate_right = 2131230942;
    public static final int dashed_frame = 2131230943;
    public static final int default_literature = 2131230944;
    public static final int default_picture = 2131230945;
    public static final int default_placard = 2131230946;
    /**
     * The four scroll handles take 2131230947 to 2131230950 in the alphabetical order bottom,
     * left, right, top. An index that counts the sides around a rectangle does not map onto these
     * numbers by plain addition.
     */
    public static final int default_scroll_handle_bottom = 2131230947;
    public static final int default_scroll_handle_left = 2131230948;
    public static final int default_scroll_handle_right = 2131230949;
    public static final int default_scroll_handle_top = 2131230950;
    public static final int design_fab_background = 2131230951;
    public static final int design_ic_visibility = 2131230952;
    public static final int design_ic_visibility_off = 2131230953;
    /**
     * This entry at 2131230954 and pw_eye_selector at 2131231502 are separate fields with
     * different numbers. A value taken from one never equals the other.
     */
    public static final int design_password_eye = 2131230954;
    public static final int design_snackbar_background = 2131230955;
    /**
     * The dialog_bt_ trio follows the same sorted layout as other normal, press and selector
     * groups: normal 2131230956, press 2131230957, selector 2131230958.
     */
    public static final int dialog_bt_normal = 2131230956;
    public static final int dialog_bt_press = 2131230957;
    public static final int dialog_bt_selector = 2131230958;
    public static final int dialog_comment_shape = 2131230959;
    public static final int dialog_dark_shape = 2131230960;
    public static final int dialog_p_shape = 2131230961;
    public static final int dialog_placard_shape = 2131230962;
    public static final int dialog_shape = 2131230963;
    /**
     * The digits in divider_line_2 and divider_line_8 are part of the names as written. Those
     * fields are 2131230966 and 2131230967, adjacent despite the gap between the digits, so the
     * digit cannot be used to compute the value.
     */
    public static final int divider_horizontal_shape = 2131230964;
    public static final int divider_line = 2131230965;
    public static final int divider_line_2 = 2131230966;
    public static final int divider_line_8 = 2131230967;
    public static final int divider_line_gray = 2131230968;
    public static final int divider_line_shape = 2131230969;
    public static final int divider_linear_shape = 2131230970;
    public static final int edit_bg = 2131230971;
    public static final int edit_bg_selector = 2131230972;
    public static final int edit_cursor = 2131230973;
    public static final int edit_frame_shape = 2131230974;
    public static final int edit_radius_bg = 2131230975;
    public static final int edit_radius_more_bg = 2131230976;
    public static final int error_radius_bg = 2131230977;
    /**
     * The exo_ run is the longest unbroken prefix block before the ic_ names: 79 fields from
     * 2131230978 to 2131231056. One action appears under several prefixes, namely exo_controls_,
     * exo_ic_, exo_icon_, exo_notification_ and exo_styled_controls_, and each copy has its own
     * number. For example, exo_controls_play is 2131230983 while exo_icon_play is 2131231016, so a
     * comparison against one never matches the others.
     */
    public static final int exo_controls_fastforward = 2131230978;
    public static final int exo_controls_fullscreen_enter = 2131230979;
    public static final int exo_controls_fullscreen_exit = 2131230980;
    public static final int exo_controls_next = 2131230981;
    public static final int exo_controls_pause = 2131230982;
    public static final int exo_controls_play = 2131230983;
    public static final int exo_controls_previous = 2131230984;
    public static final int exo_controls_repeat_all = 2131230985;
    public static final int exo_controls_repeat_off = 2131230986;
    public static final int exo_controls_repeat_one = 2131230987;
    public static final int exo_controls_rewind = 2131230988;
    public static final int exo_controls_shuffle_off = 2131230989;
    public static final int exo_controls_shuffle_on = 2131230990;
    public static final int exo_controls_vr = 2131230991;
    public static final int exo_edit_mode_logo = 2131230992;
    public static final int exo_ic_audiotrack = 2131230993;
    public static final int exo_ic_check = 2131230994;
    public static final int exo_ic_chevron_left = 2131230995;
    public static final int exo_ic_chevron_right = 2131230996;
    public static final int exo_ic_default_album_image = 2131230997;
    public static final int exo_ic_forward = 2131230998;
    public static final int exo_ic_fullscreen_enter = 2131230999;
    public static final int exo_ic_fullscreen_exit = 2131231000;
    public static final int exo_ic_pause_circle_filled = 2131231001;
    public static final int exo_ic_play_circle_filled = 2131231002;
    public static final int exo_ic_rewind = 2131231003;
    public static final int exo_ic_settings = 2131231004;
    public static final int exo_ic_skip_next = 2131231005;
    public static final int exo_ic_skip_previous = 2131231006;
    public static final int exo_ic_speed = 2131231007;
    public static final int exo_ic_subtitle_off = 2131231008;
    public static final int exo_ic_subtitle_on = 2131231009;
    public static final int exo_icon_circular_play = 2131231010;
    public static final int exo_icon_fastforward = 2131231011;
    public static final int exo_icon_fullscreen_enter = 2131231012;
    public static final int exo_icon_fullscreen_exit = 2131231013;
    public static final int exo_icon_next = 2131231014;
    public static final int exo_icon_pause = 2131231015;
    public static final int exo_icon_play = 2131231016;
    public static final int exo_icon_previous = 2131231017;
    public static final int exo_icon_repeat_all = 2131231018;
    public static final int exo_icon_repeat_off = 2131231019;
    public static final int exo_icon_repeat_one = 2131231020;
    public static final int exo_icon_rewind = 2131231021;
    public static final int exo_icon_shuffle_off = 2131231022;
    public static final int exo_icon_shuffle_on = 2131231023;
    public static final int exo_icon_stop = 2131231024;
    public static final int exo_icon_vr = 2131231025;
    /**
     * The exo_notification_ entries, 2131231026 to 2131231033, are a separate series from the
     * exo_icon_ and exo_controls_ entries for the same actions. exo_notification_small_icon at
     * 2131231032 sorts between rewind and stop.
     */
    public static final int exo_notification_fastforward = 2131231026;
    public static final int exo_notification_next = 2131231027;
    public static final int exo_notification_pause = 2131231028;
    public static final int exo_notification_play = 2131231029;
    public static final int exo_notification_previous = 2131231030;
    public static final int exo_notification_rewind = 2131231031;
    public static final int exo_notification_small_icon = 2131231032;
    public static final int exo_notification_stop = 2131231033;
    public static final int exo_rounded_rectangle = 2131231034;
    /**
     * The exo_styled_controls_ series closes the exo_ run. Its last field, exo_styled_controls_vr,
     * holds 2131231056, and the next prefix starts right after it.
     */
    public static final int exo_styled_controls_audiotrack = 2131231035;
    public static final int exo_styled_controls_check = 2131231036;
    public static final int exo_styled_controls_fastforward = 2131231037;
    public static final int exo_styled_controls_fullscreen_enter = 2131231038;
    public static final int exo_styled_controls_fullscreen_exit = 2131231039;
    public static final int exo_styled_controls_next = 2131231040;
    public static final int exo_styled_controls_overflow_hide = 2131231041;
    public static final int exo_styled_controls_overflow_show = 2131231042;
    public static final int exo_styled_controls_pause = 2131231043;
    public static final int exo_styled_controls_play = 2131231044;
    public static final int exo_styled_controls_previous = 2131231045;
    public static final int exo_styled_controls_repeat_all = 2131231046;
    public static final int exo_styled_controls_repeat_off = 2131231047;
    public static final int exo_styled_controls_repeat_one = 2131231048;
    public static final int exo_styled_controls_rewind = 2131231049;
    public static final int exo_styled_controls_settings = 2131231050;
    public static final int exo_styled_controls_shuffle_off = 2131231051;
    public static final int exo_styled_controls_shuffle_on = 2131231052;
    public static final int exo_styled_controls_speed = 2131231053;
    public static final int exo_styled_controls_subtitle_off = 2131231054;
    public static final int exo_styled_controls_subtitle_on = 2131231055;
    public static final int exo_styled_controls_vr = 2131231056;
    public static final int g_e_s = 2131231057;
    public static final int g_r_s = 2131231058;
    public static final int g_w_s = 2131231059;
    /**
     * This is the last value before the second skip. gradient_home_header_bg_linear holds
     * 2131231063, so 2131231061 and 2131231062 are not assigned to any field here.
     */
    public static final int good_select = 2131231060;
    /**
     * This is the base for the rest of the class. Every later field is 2131231063 plus its
     * distance below this line, which puts zoom_out, 494 fields on, at 2131231557.
     */
    public static final int gradient_home_header_bg_linear = 2131231063;
    public static final int green_circle_selector = 2131231064;
    public static final int green_rect_shape = 2131231065;
    public static final int grey_rect_shape = 2131231066;
    public static final int growth_get_selector = 2131231067;
    /**
     * The ic_ run, from ic_add_small at 2131231068 to ic_wx at 2131231289, is the largest prefix
     * group: 222 consecutive values. Suffixes such as _mini, _min, _small, _24, _48 and _72, and
     * colour words such as _white, _black and _gray, make separate entries with their own numbers.
     */
    public static final int ic_add_small = 2131231068;
    public static final int ic_answer = 2131231069;
    public static final int ic_apps = 2131231070;
    public static final int ic_arrow_down = 2131231071;
    public static final int ic_arrow_down_gray = 2131231072;
    public static final int ic_arrow_down_white = 2131231073;
    public static final int ic_arrow_left = 2131231074;
    public static final int ic_arrow_right = 2131231075;
    public static final int ic_arrow_up = 2131231076;
    public static final int ic_assignment = 2131231077;
    public static final int ic_back = 2131231078;
    public static final int ic_bar_chart = 2131231079;
    public static final int ic_baseline_close = 2131231080;
    public static final int ic_battle = 2131231081;
    public static final int ic_be_published = 2131231082;
    public static final int ic_black_battle = 2131231083;
    public static final int ic_black_people = 2131231084;
    public static final int ic_book = 2131231085;
    public static final int ic_book_lib = 2131231086;
    public static final int ic_book_lib_fill = 2131231087;
    public static final int ic_build = 2131231088;
    public static final int ic_call_answer = 2131231089;
    public static final int ic_call_answer_low = 2131231090;
    public static final int ic_call_answer_video = 2131231091;
    public static final int ic_call_answer_video_low = 2131231092;
    public static final int ic_call_decline = 2131231093;
    public static final int ic_call_decline_low = 2131231094;
    public static final int ic_camera_add = 2131231095;
    public static final int ic_cancel = 2131231096;
    public static final int ic_card_travel = 2131231097;
    public static final int ic_check_circle = 2131231098;
    public static final int ic_checked = 2131231099;
    public static final int ic_circle = 2131231100;
    public static final int ic_circle_cancel = 2131231101;
    public static final int ic_clear = 2131231102;
    public static final int ic_clock_black_24dp = 2131231103;
    public static final int ic_closed = 2131231104;
    public static final int ic_cloud_circle = 2131231105;
    public static final int ic_cloud_data = 2131231106;
    public static final int ic_cloud_download = 2131231107;
    public static final int ic_cloud_download_white = 2131231108;
    public static final int ic_cloud_sync = 2131231109;
    public static final int ic_cloud_upload = 2131231110;
    public static final int ic_code = 2131231111;
    public static final int ic_code_min = 2131231112;
    public static final int ic_collection_selector = 2131231113;
    public static final int ic_comment_mini = 2131231114;
    public static final int ic_completed = 2131231115;
    public static final int ic_content_copy = 2131231116;
    public static final int ic_couplets = 2131231117;
    public static final int ic_crop = 2131231118;
    public static final int ic_dangerous = 2131231119;
    public static final int ic_delete = 2131231120;
    public static final int ic_delete_fill = 2131231121;
    public static final int ic_delete_hollow = 2131231122;
    public static final int ic_delete_hollow_white = 2131231123;
    public static final int ic_delete_white = 2131231124;
    public static final int ic_design_services = 2131231125;
    public static final int ic_design_services_min = 2131231126;
    public static final int ic_ding = 2131231127;
    public static final int ic_down_go = 2131231128;
    public static final int ic_drafts = 2131231129;
    public static final int ic_edit = 2131231130;
    public static final int ic_email = 2131231131;
    public static final int ic_email_unread = 2131231132;
    public static final int ic_error_outline = 2131231133;
    public static final int ic_explore = 2131231134;
    public static final int ic_eye_mini = 2131231135;
    public static final int ic_fail = 2131231136;
    public static final int ic_filter_list = 2131231137;
    public static final int ic_find = 2131231138;
    public static final int ic_find_fill = 2131231139;
    public static final int ic_finish = 2131231140;
    public static final int ic_finish_white = 2131231141;
    public static final int ic_format_bold = 2131231142;
    public static final int ic_format_list_numbered = 2131231143;
    public static final int ic_format_list_numbered_white = 2131231144;
    public static final int ic_giftcard = 2131231145;
    public static final int ic_gold = 2131231146;
    public static final int ic_gold_mini = 2131231147;
    public static final int ic_goning = 2131231148;
    public static final int ic_good_mini = 2131231149;
    public static final int ic_headset = 2131231150;
    public static final int ic_headset_mini = 2131231151;
    public static final int ic_help = 2131231152;
    public static final int ic_helper = 2131231153;
    public static final int ic_history = 2131231154;
    public static final int ic_history_delete = 2131231155;
    public static final int ic_history_toggle_off = 2131231156;
    public static final int ic_home = 2131231157;
    public static final int ic_home_fill = 2131231158;
    public static final int ic_image = 2131231159;
    public static final int ic_info_small = 2131231160;
    public static final int ic_jing = 2131231161;
    public static final int ic_keyboard_black_24dp = 2131231162;
    public static final int ic_launcher_foreground = 2131231163;
    public static final int ic_left_back = 2131231164;
    public static final int ic_link = 2131231165;
    public static final int ic_list = 2131231166;
    public static final int ic_list_white = 2131231167;
    public static final int ic_literature = 2131231168;
    public static final int ic_live_help = 2131231169;
    /**
     * The trailing underscore is part of this name as written. Because the name is a prefix of
     * ic_location_mini, it sorts first and takes 2131231170, with ic_location_mini at 2131231171
     * and ic_location_on at 2131231172.
     */
    public static final int ic_location_ = 2131231170;
    public static final int ic_location_mini = 2131231171;
    public static final int ic_location_on = 2131231172;
    public static final int ic_lock = 2131231173;
    public static final int ic_lock_mini = 2131231174;
    public static final int ic_lock_open = 2131231175;
    public static final int ic_lucky_draw = 2131231176;
    /**
     * The ic_m3_ entries sit inside the ic_ run, as do the ic_mtrl_ ones below, rather than beside
     * the m3_ and mtrl_ runs further down. Sorting compares the whole name from its first
     * character.
     */
    public static final int ic_m3_chip_check = 2131231177;
    public static final int ic_m3_chip_checked_circle = 2131231178;
    public static final int ic_m3_chip_close = 2131231179;
    public static final int ic_main_create = 2131231180;
    public static final int ic_man_min = 2131231181;
    public static final int ic_menu_compass = 2131231182;
    public static final int ic_menu_design_services = 2131231183;
    public static final int ic_menu_mapmode = 2131231184;
    public static final int ic_menu_mylocation = 2131231185;
    public static final int ic_menu_offline = 2131231186;
    public static final int ic_mine = 2131231187;
    public static final int ic_mine_fill = 2131231188;
    public static final int ic_mood = 2131231189;
    public static final int ic_mood_bad = 2131231190;
    public static final int ic_moon = 2131231191;
    public static final int ic_more_horiz = 2131231192;
    public static final int ic_more_vert = 2131231193;
    public static final int ic_mtrl_checked_circle = 2131231194;
    public static final int ic_mtrl_chip_checked_black = 2131231195;
    public static final int ic_mtrl_chip_checked_circle = 2131231196;
    public static final int ic_mtrl_chip_close_circle = 2131231197;
    /**
     * A similarly named iv_music_note_white_48dp appears in the iv_ run at 2131231318. The two are
     * distinct entries 120 apart, and neither value stands in for the other.
     */
    public static final int ic_music_note_white_48 = 2131231198;
    public static final int ic_no_image = 2131231199;
    public static final int ic_nonet = 2131231200;
    public static final int ic_normal_tag = 2131231201;
    public static final int ic_not_finish = 2131231202;
    public static final int ic_not_finish_white = 2131231203;
    public static final int ic_notice = 2131231204;
    public static final int ic_notifications = 2131231205;
    public static final int ic_opened = 2131231206;
    public static final int ic_pageview = 2131231207;
    public static final int ic_palette = 2131231208;
    public static final int ic_pan_tool = 2131231209;
    /**
     * The three pause sizes take 2131231210 to 2131231212, ordered plain, black, white by name.
     * The play entries below repeat that order at 2131231218 to 2131231220, so plain, black and
     * white are offsets 0, 1 and 2 from each _72 base.
     */
    public static final int ic_pause_72 = 2131231210;
    public static final int ic_pause_black_72 = 2131231211;
    public static final int ic_pause_white_72 = 2131231212;
    public static final int ic_pending = 2131231213;
    public static final int ic_people = 2131231214;
    public static final int ic_phone = 2131231215;
    public static final int ic_picture_error = 2131231216;
    public static final int ic_placard = 2131231217;
    public static final int ic_play_72 = 2131231218;
    public static final int ic_play_black_72 = 2131231219;
    public static final int ic_play_white_72 = 2131231220;
    public static final int ic_point = 2131231221;
    public static final int ic_print = 2131231222;
    public static final int ic_private_msg = 2131231223;
    public static final int ic_public_msg = 2131231224;
    public static final int ic_pull_back = 2131231225;
    public static final int ic_qq = 2131231226;
    public static final int ic_radio_button_checked = 2131231227;
    public static final int ic_rank = 2131231228;
    public static final int ic_rank_normal = 2131231229;
    public static final int ic_ranking = 2131231230;
    public static final int ic_record_voice = 2131231231;
    public static final int ic_red_point = 2131231232;
    public static final int ic_redo = 2131231233;
    public static final int ic_refresh = 2131231234;
    public static final int ic_repeat = 2131231235;
    public static final int ic_repeat_one = 2131231236;
    public static final int ic_repeat_one_white = 2131231237;
    public static final int ic_replay_white = 2131231238;
    public static final int ic_right = 2131231239;
    public static final int ic_right_go = 2131231240;
    public static final int ic_right_gray_go = 2131231241;
    public static final int ic_run = 2131231242;
    public static final int ic_save = 2131231243;
    public static final int ic_school = 2131231244;
    public static final int ic_search_24 = 2131231245;
    public static final int ic_send = 2131231246;
    public static final int ic_server = 2131231247;
    public static final int ic_settings = 2131231248;
    public static final int ic_share = 2131231249;
    public static final int ic_shuffle = 2131231250;
    public static final int ic_shuffle_white = 2131231251;
    public static final int ic_simple_character = 2131231252;
    /**
     * The bare ic_skip_next at 2131231253 sorts ahead of its _72 variants, which fill 2131231254
     * to 2131231256. The ic_skip_previous _72 variants follow directly at 2131231257 to
     * 2131231259.
     */
    public static final int ic_skip_next = 2131231253;
    public static final int ic_skip_next_72 = 2131231254;
    public static final int ic_skip_next_black_72 = 2131231255;
    public static final int ic_skip_next_white_72 = 2131231256;
    public static final int ic_skip_previous_72 = 2131231257;
    public static final int ic_skip_previous_black_72 = 2131231258;
    public static final int ic_skip_previous_white_72 = 2131231259;
    public static final int ic_snow_tip = 2131231260;
    public static final int ic_star_normal = 2131231261;
    public static final int ic_star_press = 2131231262;
    public static final int ic_sticky_note = 2131231263;
    public static final int ic_submitted = 2131231264;
    public static final int ic_subtitles_24 = 2131231265;
    public static final int ic_tag = 2131231266;
    public static final int ic_tag_mini = 2131231267;
    public static final int ic_text_a = 2131231268;
    public static final int ic_text_fields = 2131231269;
    public static final int ic_text_format = 2131231270;
    public static final int ic_thumb_up = 2131231271;
    public static final int ic_thumb_up_border = 2131231272;
    public static final int ic_tip = 2131231273;
    public static final int ic_tip_normal = 2131231274;
    public static final int ic_topic = 2131231275;
    public static final int ic_traditional_character = 2131231276;
    public static final int ic_train = 2131231277;
    public static final int ic_verify = 2131231278;
    public static final int ic_vip = 2131231279;
    public static final int ic_vip_gray = 2131231280;
    public static final int ic_visibility = 2131231281;
    public static final int ic_visibility_off = 2131231282;
    public static final int ic_volume_up = 2131231283;
    public static final int ic_wb_sunny = 2131231284;
    public static final int ic_white_arrow_down = 2131231285;
    public static final int ic_white_close = 2131231286;
    public static final int ic_white_close_mini = 2131231287;
    public static final int ic_woman_min = 2131231288;
    public static final int ic_wx = 2131231289;
    public static final int icon_ppt_play = 2131231290;
    public static final int item_radius_bg_shape = 2131231291;
    public static final int item_rect_bg_shape = 2131231292;
    /**
     * The iv_ run covers 2131231293 to 2131231338. Its entries are distinct from the ic_ entries
     * above even where the rest of the name matches, as with iv_qq at 2131231324 and ic_qq at
     * 2131231226.
     */
    public static final int iv_brush = 2131231293;
    public static final int iv_calligraphy = 2131231294;
    public static final int iv_chat_bubble_myself = 2131231295;
    public static final int iv_chat_other_bg = 2131231296;
    public static final int iv_couplets = 2131231297;
    public static final int iv_default_avatar = 2131231298;
    public static final int iv_default_banner = 2131231299;
    public static final int iv_default_book_cover = 2131231300;
    public static final int iv_default_pic = 2131231301;
    public static final int iv_default_poet_cover = 2131231302;
    public static final int iv_draw_pen = 2131231303;
    public static final int iv_error_picture = 2131231304;
    public static final int iv_good_badge = 2131231305;
    public static final int iv_integral_bg = 2131231306;
    public static final int iv_left_radius_bg = 2131231307;
    /**
     * The ten level images, iv_level_0 through iv_level_9, hold the unbroken run 2131231308 to
     * 2131231317, so iv_level_0 + n equals iv_level_n for n from 0 to 9. For n = 7 that gives
     * 2131231315, which is iv_level_7. An n outside 0 to 9 raises no error; it lands on a
     * neighbour such as iv_left_radius_bg at 2131231307 for n = -1, or iv_music_note_white_48dp at
     * 2131231318 for n = 10.
     */
    public static final int iv_level_0 = 2131231308;
    public static final int iv_level_1 = 2131231309;
    public static final int iv_level_2 = 2131231310;
    public static final int iv_level_3 = 2131231311;
    public static final int iv_level_4 = 2131231312;
    public static final int iv_level_5 = 2131231313;
    public static final int iv_level_6 = 2131231314;
    public static final int iv_level_7 = 2131231315;
    public static final int iv_level_8 = 2131231316;
    public static final int iv_level_9 = 2131231317;
    public static final int iv_music_note_white_48dp = 2131231318;
    public static final int iv_pen = 2131231319;
    public static final int iv_perfect_badge = 2131231320;
    public static final int iv_phone = 2131231321;
    /**
     * The focused variant sorts directly after the plain indicator, giving 2131231322 and
     * 2131231323. Its number is the plain value plus one only because of that sort order.
     */
    public static final int iv_point_indicator = 2131231322;
    public static final int iv_point_indicator_focused = 2131231323;
    public static final int iv_qq = 2131231324;
    public static final int iv_qr_black = 2131231325;
    public static final int iv_qr_white = 2131231326;
    /**
     * The eight iv_share_ entries fill 2131231327 to 2131231334 in alphabetical order. A share
     * target chosen by index must map to these names explicitly, since the order is by name, not
     * by any menu layout.
     */
    public static final int iv_share_add = 2131231327;
    public static final int iv_share_icon_fill = 2131231328;
    public static final int iv_share_image = 2131231329;
    public static final int iv_share_more = 2131231330;
    public static final int iv_share_qq = 2131231331;
    public static final int iv_share_wechat = 2131231332;
    public static final int iv_share_weibo = 2131231333;
    public static final int iv_share_wx_circle = 2131231334;
    public static final int iv_splash_b_logo = 2131231335;
    public static final int iv_vip_card_bg = 2131231336;
    public static final int iv_wx = 2131231337;
    public static final int iv_yes_badge = 2131231338;
    public static final int kind_item_shape = 2131231339;
    public static final int lf_gradient_theme_shape = 2131231340;
    public static final int line_brown_shape = 2131231341;
    public static final int line_green_shape = 2131231342;
    public static final int loading_dialog_bg = 2131231343;
    /**
     * The m3_ run holds 2131231344 to 2131231351. Names beginning with ic_m3_ were placed far
     * above in the ic_ run, so the prefix alone does not gather every related entry into one
     * block.
     */
    public static final int m3_appbar_background = 2131231344;
    public static final int m3_popupmenu_background_overlay = 2131231345;
    public static final int m3_radiobutton_ripple = 2131231346;
    public static final int m3_selection_control_ripple = 2131231347;
    public static final int m3_tabs_background = 2131231348;
    public static final int m3_tabs_line_indicator = 2131231349;
    public static final int m3_tabs_rounded_line_indicator = 2131231350;
    public static final int m3_tabs_transparent_background = 2131231351;
    public static final int marker_default = 2131231352;
    public static final int marker_default_focused_base = 2131231353;
    public static final int material_cursor_drawable = 2131231354;
    public static final int material_ic_calendar_black_24dp = 2131231355;
    public static final int material_ic_clear_black_24dp = 2131231356;
    public static final int material_ic_edit_black_24dp = 2131231357;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231358;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231359;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231360;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231361;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231362;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231363;
    public static final int message_send_border = 2131231364;
    public static final int message_time_bg = 2131231365;
    public static final int moreinfo_arrow = 2131231366;
    public static final int moreinfo_arrow_pressed = 2131231367;
    /**
     * The mtrl_ run spans 2131231368 to 2131231404, 37 fields. The checkbox icon transition names
     * pair states in both directions, and each direction is its own entry.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231368;
    public static final int mtrl_checkbox_button = 2131231369;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231370;
    public static final int mtrl_checkbox_button_icon = 2131231371;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231372;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231373;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231374;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231375;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231376;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231377;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231378;
    public static final int mtrl_dialog_background = 2131231379;
    public static final int mtrl_dropdown_arrow = 2131231380;
    public static final int mtrl_ic_arrow_drop_down = 2131231381;
    public static final int mtrl_ic_arrow_drop_up = 2131231382;
    public static final int mtrl_ic_cancel = 2131231383;
    public static final int mtrl_ic_check_mark = 2131231384;
    public static final int mtrl_ic_checkbox_checked = 2131231385;
    public static final int mtrl_ic_checkbox_unchecked = 2131231386;
    public static final int mtrl_ic_error = 2131231387;
    public static final int mtrl_ic_indeterminate = 2131231388;
    public static final int mtrl_navigation_bar_item_background = 2131231389;
    public static final int mtrl_popupmenu_background = 2131231390;
    public static final int mtrl_popupmenu_background_overlay = 2131231391;
    public static final int mtrl_switch_thumb = 2131231392;
    public static final int mtrl_switch_thumb_checked = 2131231393;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231394;
    /**
     * Word order in these state names selects a different value.
     * mtrl_switch_thumb_checked_unchecked is 2131231395 while mtrl_switch_thumb_unchecked_checked
     * is 2131231400, and checked_pressed at 2131231394 differs from pressed_checked at 2131231397.
     */
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231395;
    public static final int mtrl_switch_thumb_pressed = 2131231396;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231397;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231398;
    public static final int mtrl_switch_thumb_unchecked = 2131231399;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231400;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231401;
    public static final int mtrl_switch_track = 2131231402;
    public static final int mtrl_switch_track_decoration = 2131231403;
    public static final int mtrl_tabs_default_indicator = 2131231404;
    /**
     * The four nav_ selectors form the contiguous run 2131231405 to 2131231408, sorted as
     * book_lib, find, home, mine. They are separate from the ic_home and ic_home_fill style
     * entries in the ic_ run.
     */
    public static final int nav_book_lib_selector = 2131231405;
    public static final int nav_find_selector = 2131231406;
    public static final int nav_home_selector = 2131231407;
    public static final int nav_mine_selector = 2131231408;
    public static final int navigation_empty_icon = 2131231409;
    public static final int navto_small = 2131231410;
    /**
     * The bare names next and previous land far apart, at 2131231411 and 2131231432, because other
     * names sort between them. One cannot be reached from the other by a small offset.
     */
    public static final int next = 2131231411;
    public static final int note_expand_selector = 2131231412;
    /**
     * The notification_ entries run from 2131231413 to 2131231423.
     * notify_panel_notification_icon_bg at 2131231424 follows because "notify" sorts after
     * "notification" at the sixth character, 'y' after 'i'.
     */
    public static final int notification_action_background = 2131231413;
    public static final int notification_bg = 2131231414;
    public static final int notification_bg_low = 2131231415;
    public static final int notification_bg_low_normal = 2131231416;
    public static final int notification_bg_low_pressed = 2131231417;
    public static final int notification_bg_normal = 2131231418;
    public static final int notification_bg_normal_pressed = 2131231419;
    public static final int notification_icon_background = 2131231420;
    public static final int notification_template_icon_bg = 2131231421;
    public static final int notification_template_icon_low_bg = 2131231422;
    public static final int notification_tile_bg = 2131231423;
    public static final int notify_panel_notification_icon_bg = 2131231424;
    public static final int orange_rect_shape = 2131231425;
    /**
     * The four osm_ entries occupy 2131231426 to 2131231429. The repeated ic in
     * osm_ic_ic_map_ortho is part of the name as written and must be spelled that way to reach
     * 2131231429.
     */
    public static final int osm_ic_center_map = 2131231426;
    public static final int osm_ic_follow_me = 2131231427;
    public static final int osm_ic_follow_me_on = 2131231428;
    public static final int osm_ic_ic_map_ortho = 2131231429;
    public static final int oval_trans_bg = 2131231430;
    public static final int person = 2131231431;
    public static final int previous = 2131231432;
    public static final int progress_horizontal = 2131231433;
    public static final int progress_study_horizontal = 2131231434;
    /**
     * The ps_ run covers 2131231435 to 2131231500, 66 fields. Several names mirror album_ entries
     * further up, for example ps_original_wechat_normal at 2131231488 and
     * album_original_wechat_normal at 2131230837. These are different numbers, so code switching
     * between the two sets must swap fields, not compare values.
     */
    public static final int ps_album_bg = 2131231435;
    public static final int ps_anim_progress = 2131231436;
    public static final int ps_audio_placeholder = 2131231437;
    public static final int ps_btn_left_bottom_selector = 2131231438;
    public static final int ps_btn_left_normal = 2131231439;
    public static final int ps_btn_left_select = 2131231440;
    public static final int ps_btn_right_bottom_selector = 2131231441;
    public static final int ps_btn_right_normal = 2131231442;
    public static final int ps_btn_right_select = 2131231443;
    public static final int ps_btn_selector = 2131231444;
    public static final int ps_cancel_default_bg = 2131231445;
    public static final int ps_checkbox_selector = 2131231446;
    public static final int ps_default_num_oval_normal = 2131231447;
    public static final int ps_default_num_oval_selected = 2131231448;
    public static final int ps_default_num_selector = 2131231449;
    public static final int ps_dialog_loading_bg = 2131231450;
    public static final int ps_dialog_shadow = 2131231451;
    public static final int ps_gif_tag = 2131231452;
    public static final int ps_ic_action_pause = 2131231453;
    public static final int ps_ic_action_play = 2131231454;
    public static final int ps_ic_audio = 2131231455;
    public static final int ps_ic_audio_placeholder = 2131231456;
    public static final int ps_ic_audio_play = 2131231457;
    public static final int ps_ic_audio_play_cover = 2131231458;
    public static final int ps_ic_audio_stop = 2131231459;
    public static final int ps_ic_back = 2131231460;
    public static final int ps_ic_black_back = 2131231461;
    public static final int ps_ic_camera = 2131231462;
    public static final int ps_ic_default_arrow = 2131231463;
    public static final int ps_ic_delete = 2131231464;
    public static final int ps_ic_editor = 2131231465;
    public static final int ps_ic_fast_play = 2131231466;
    public static final int ps_ic_grey_arrow = 2131231467;
    public static final int ps_ic_no_data = 2131231468;
    public static final int ps_ic_normal = 2131231469;
    public static final int ps_ic_normal_back = 2131231470;
    public static final int ps_ic_placeholder = 2131231471;
    public static final int ps_ic_preview_selected = 2131231472;
    public static final int ps_ic_progress = 2131231473;
    public static final int ps_ic_seek_bar_thumb = 2131231474;
    public static final int ps_ic_selected = 2131231475;
    public static final int ps_ic_shadow_bg = 2131231476;
    public static final int ps_ic_slow_audio = 2131231477;
    public static final int ps_ic_trans_1px = 2131231478;
    public static final int ps_ic_video = 2131231479;
    public static final int ps_ic_video_play = 2131231480;
    public static final int ps_image_placeholder = 2131231481;
    public static final int ps_item_select_bg = 2131231482;
    public static final int ps_layer_audio_progress = 2131231483;
    public static final int ps_layer_progress = 2131231484;
    public static final int ps_num_oval = 2131231485;
    public static final int ps_orange_oval = 2131231486;
    public static final int ps_original_checkbox = 2131231487;
    public static final int ps_original_wechat_normal = 2131231488;
    public static final int ps_original_wechat_selected = 2131231489;
    public static final int ps_preview_checkbox_selector = 2131231490;
    public static final int ps_preview_gallery_bg = 2131231491;
    public static final int ps_preview_gallery_frame = 2131231492;
    /**
     * The seek bar thumb pair sits at 2131231493 for normal and 2131231494 for pressed.
     * ps_ic_seek_bar_thumb at 2131231474 is a third, separate entry.
     */
    public static final int ps_seek_bar_thumb_normal = 2131231493;
    public static final int ps_seek_bar_thumb_pressed = 2131231494;
    public static final int ps_select_complete_bg = 2131231495;
    public static final int ps_select_complete_normal_bg = 2131231496;
    public static final int ps_transparent_space = 2131231497;
    public static final int ps_video_controller_bg = 2131231498;
    public static final int ps_view_normal = 2131231499;
    public static final int ps_view_press = 2131231500;
    public static final int push_small = 2131231501;
    public static final int pw_eye_selector = 2131231502;
    public static final int question_choice_selector = 2131231503;
    public static final int radius_header_bg = 2131231504;
    public static final int radius_rect_translucent_shape = 2131231505;
    public static final int rect_topic_shape = 2131231506;
    public static final int rect_translucent_shape = 2131231507;
    public static final int rect_transparent_shape = 2131231508;
    public static final int red_circle_selector = 2131231509;
    public static final int red_point = 2131231510;
    public static final int red_rect_shape = 2131231511;
    public static final int role_level_shape = 2131231512;
    public static final int role_rank_shape = 2131231513;
    public static final int round_navigation_white_48 = 2131231514;
    public static final int rounded_dialog = 2131231515;
    public static final int sensor_error_image = 2131231516;
    public static final int shape_bg_color = 2131231517;
    public static final int shape_loading_background = 2131231518;
    public static final int shape_normal_color = 2131231519;
    public static final int shape_select_color = 2131231520;
    public static final int sharp_add_black_36 = 2131231521;
    public static final int sharp_remove_black_36 = 2131231522;
    public static final int spinner_background = 2131231523;
    /**
     * splash at 2131231524 and iv_splash_b_logo at 2131231335 are distinct fields. Reading one
     * never yields the other's value.
     */
    public static final int splash = 2131231524;
    public static final int square_shape = 2131231525;
    public static final int study_project_frame_shape = 2131231526;
    /**
     * The three study_type_bg_ entries fill 2131231527 to 2131231529, so study_type_bg_0 + n gives
     * study_type_bg_n for n from 0 to 2. n = 3 reaches tab_tl_bt at 2131231530 instead.
     */
    public static final int study_type_bg_0 = 2131231527;
    public static final int study_type_bg_1 = 2131231528;
    public static final int study_type_bg_2 = 2131231529;
    public static final int tab_tl_bt = 2131231530;
    public static final int tab_tr_bt = 2131231531;
    public static final int tab_txt_selector = 2131231532;
    public static final int test_level_drawable = 2131231533;
    public static final int theme_leather_bg = 2131231534;
    public static final int theme_rect_shape = 2131231535;
    public static final int timing_left_shape = 2131231536;
    public static final int timing_top_shape = 2131231537;
    public static final int toast_shape = 2131231538;
    public static final int tooltip_frame_dark = 2131231539;
    public static final int tooltip_frame_light = 2131231540;
    public static final int twotone_navigation_black_48 = 2131231541;
    /**
     * The type_bg_ trio works the same way at 2131231542 to 2131231544. type_bg_0 + 2 is
     * 2131231544, which is type_bg_2, while + 3 is 2131231545, which is umeng_btn_blue.
     */
    public static final int type_bg_0 = 2131231542;
    public static final int type_bg_1 = 2131231543;
    public static final int type_bg_2 = 2131231544;
    /**
     * The umeng_ run spans 2131231545 to 2131231552. Each unnumbered name sorts before its
     * numbered siblings because it is their prefix, so umeng_union_mark, mark2 and mark3 are
     * 2131231548, 2131231549 and 2131231550.
     */
    public static final int umeng_btn_blue = 2131231545;
    public static final int umeng_union_close = 2131231546;
    public static final int umeng_union_close2 = 2131231547;
    public static final int umeng_union_mark = 2131231548;
    public static final int umeng_union_mark2 = 2131231549;
    public static final int umeng_union_mark3 = 2131231550;
    public static final int umeng_union_sound_off = 2131231551;
    public static final int umeng_union_sound_on = 2131231552;
    public static final int vertical_start = 2131231553;
    public static final int wheel_hight_bg = 2131231554;
    public static final int white_bg_shape = 2131231555;
    /**
     * zoom_in and zoom_out close the table at 2131231556 and 2131231557. The largest value,
     * 2131231557, is 16252090 below Integer.MAX_VALUE, so every constant in the class is positive
     * and a test such as value > 0 holds for each one.
     */
    public static final int zoom_in = 2131231556;
    public static final int zoom_out = 2131231557;
}

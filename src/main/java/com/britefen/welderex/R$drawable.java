/*
 * Holds 374 named int constants in one final class, with no methods and no instance state, so it
 * is read only through its static fields. The values run from 0x7f08001a to 0x7f08018f and rise by
 * exactly one from each declaration to the next, so no two names share a value and no value in
 * that range is skipped. Every value has the same upper half, 0x7f08, and only the lower half
 * tells entries apart. Nothing here maps a value back to its name; callers compare or pass the
 * ints as opaque keys.
 */
package com.britefen.welderex;

/**
 * Being final, the class cannot be subclassed to add or shadow entries. It declares no
 * constructor, so Java supplies a public no-argument one, but an instance would hold nothing
 * because every member is static. Each field is a static final int with a constant initializer, so
 * the compiler copies the number into every class that reads it. Changing a value here therefore
 * leaves callers compiled earlier still using the old number until they are rebuilt. Because the
 * values are distinct, they can all serve as case labels in one switch; two equal values there
 * would not compile.
 */
public final class R$drawable {
    /**
     * First and smallest value. Every later constant equals this one plus the number of
     * declarations before it, so an entry's position follows by subtraction: ic_back is
     * 0x7f0800c9, minus 0x7f08001a gives 0xaf, or 175, so 175 constants come before it. The run of
     * abc_ prefixed names starts here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08001a;
    public static final int abc_action_bar_item_background_material = 0x7f08001b;
    public static final int abc_btn_borderless_material = 0x7f08001c;
    public static final int abc_btn_check_material = 0x7f08001d;
    public static final int abc_btn_check_material_anim = 0x7f08001e;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001f;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080020;
    public static final int abc_btn_colored_material = 0x7f080021;
    public static final int abc_btn_default_mtrl_shape = 0x7f080022;
    public static final int abc_btn_radio_material = 0x7f080023;
    public static final int abc_btn_radio_material_anim = 0x7f080024;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080025;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080026;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080027;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080028;
    public static final int abc_cab_background_internal_bg = 0x7f080029;
    public static final int abc_cab_background_top_material = 0x7f08002a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08002b;
    public static final int abc_control_background_material = 0x7f08002c;
    public static final int abc_dialog_material_background = 0x7f08002d;
    public static final int abc_edit_text_material = 0x7f08002e;
    public static final int abc_ic_ab_back_material = 0x7f08002f;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080030;
    public static final int abc_ic_clear_material = 0x7f080031;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080032;
    public static final int abc_ic_go_search_api_material = 0x7f080033;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080034;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080035;
    public static final int abc_ic_menu_overflow_material = 0x7f080036;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080037;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080038;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080039;
    public static final int abc_ic_search_api_material = 0x7f08003a;
    public static final int abc_ic_voice_search_api_material = 0x7f08003b;
    public static final int abc_item_background_holo_dark = 0x7f08003c;
    public static final int abc_item_background_holo_light = 0x7f08003d;
    public static final int abc_list_divider_material = 0x7f08003e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08003f;
    public static final int abc_list_focused_holo = 0x7f080040;
    public static final int abc_list_longpressed_holo = 0x7f080041;
    public static final int abc_list_pressed_holo_dark = 0x7f080042;
    public static final int abc_list_pressed_holo_light = 0x7f080043;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080044;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080045;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080046;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080047;
    public static final int abc_list_selector_holo_dark = 0x7f080048;
    public static final int abc_list_selector_holo_light = 0x7f080049;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08004b;
    public static final int abc_ratingbar_indicator_material = 0x7f08004c;
    public static final int abc_ratingbar_material = 0x7f08004d;
    public static final int abc_ratingbar_small_material = 0x7f08004e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080050;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080051;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080052;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080053;
    public static final int abc_seekbar_thumb_material = 0x7f080054;
    public static final int abc_seekbar_tick_mark_material = 0x7f080055;
    public static final int abc_seekbar_track_material = 0x7f080056;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080057;
    public static final int abc_spinner_textfield_background_material = 0x7f080058;
    public static final int abc_star_black_48dp = 0x7f080059;
    public static final int abc_star_half_black_48dp = 0x7f08005a;
    public static final int abc_switch_thumb_material = 0x7f08005b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08005c;
    public static final int abc_tab_indicator_material = 0x7f08005d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005e;
    public static final int abc_text_cursor_material = 0x7f08005f;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080060;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080061;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080062;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080063;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080064;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080065;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080066;
    public static final int abc_textfield_search_material = 0x7f080067;
    /**
     * Last abc_ entry, which closes a run from 0x7f08001a to 0x7f080068: 0x68 minus 0x1a is 0x4e,
     * or 78, and adding one for the first entry gives 79 constants declared back to back.
     */
    public static final int abc_vector_test = 0x7f080068;
    /**
     * The prefixes vary from here on, but the step stays at one: ad_banner takes 0x7f080069, the
     * value right after abc_vector_test at 0x7f080068.
     */
    public static final int ad_banner = 0x7f080069;
    public static final int ad_logo = 0x7f08006a;
    public static final int adjust_cancel_button_bg = 0x7f08006b;
    public static final int adjust_confirm_button_bg = 0x7f08006c;
    public static final int agree_button_bg = 0x7f08006d;
    /**
     * The two avd_ entries are adjacent, 0x7f08006e and 0x7f08006f, so the show variant is always
     * the hide variant plus one as long as both keep this order.
     */
    public static final int avd_hide_password = 0x7f08006e;
    public static final int avd_show_password = 0x7f08006f;
    public static final int bargain_buy_button_bg = 0x7f080070;
    public static final int bargain_pay_selected_bg = 0x7f080071;
    public static final int bottom_bar_bg = 0x7f080072;
    /**
     * Two brvah_ entries at 0x7f080073 and 0x7f080074; the progress entry is one above the plain
     * one.
     */
    public static final int brvah_sample_footer_loading = 0x7f080073;
    public static final int brvah_sample_footer_loading_progress = 0x7f080074;
    /**
     * Eight btn_ entries run from 0x7f080075 to 0x7f08007c. Each checkbox or radio state name sits
     * directly before a name with a transition to the other state, so every state value is
     * followed by its animation value, for example 0x7f080075 then 0x7f080076.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080075;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080076;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080077;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080078;
    public static final int btn_radio_off_mtrl = 0x7f080079;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08007a;
    public static final int btn_radio_on_mtrl = 0x7f08007b;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08007c;
    public static final int buy_button_bg = 0x7f08007d;
    public static final int buy_button_gradient_bg = 0x7f08007e;
    public static final int buy_product_bg = 0x7f08007f;
    /**
     * chang_white_mask_bg keeps its spelling as it stands and sits at 0x7f080080, just ahead of
     * the change_ run that begins at 0x7f080081; code looking it up by name must use this exact
     * spelling.
     */
    public static final int chang_white_mask_bg = 0x7f080080;
    public static final int change_hair_color_button_bg = 0x7f080081;
    /**
     * Five change_hair_cut_ entries follow one another from 0x7f080082 to 0x7f080086, after
     * change_hair_color_button_bg at 0x7f080081.
     */
    public static final int change_hair_cut_compare_button_bg = 0x7f080082;
    public static final int change_hair_cut_hair_color_button_bg = 0x7f080083;
    public static final int change_hair_cut_move_bottom_image_button_bg = 0x7f080084;
    public static final int change_hair_cut_save_button_bg = 0x7f080085;
    public static final int change_hair_cut_take_photo_bg = 0x7f080086;
    public static final int change_photo_button_bg = 0x7f080087;
    /**
     * A normal, selected and selector trio on three consecutive values, 0x7f080088 to 0x7f08008a;
     * the same normal then selected order recurs in the collection_ and home_ groups below.
     */
    public static final int check_icon_normal = 0x7f080088;
    public static final int check_icon_selected = 0x7f080089;
    public static final int check_icon_selector = 0x7f08008a;
    public static final int circle_button_bg = 0x7f08008b;
    /**
     * Four collection_ entries, 0x7f08008c to 0x7f08008f; the selector name comes first here,
     * unlike the check_icon trio where it comes last, so no fixed offset links a selector to its
     * normal entry across groups.
     */
    public static final int collection_button_selector = 0x7f08008c;
    public static final int collection_normal = 0x7f08008d;
    public static final int collection_selected = 0x7f08008e;
    public static final int collection_selected_pink = 0x7f08008f;
    public static final int color_list_item_bg = 0x7f080090;
    public static final int color_list_ring_bg = 0x7f080091;
    public static final int count_down_time_bg = 0x7f080092;
    public static final int coupon_active_dialog_bg = 0x7f080093;
    public static final int coupon_count_down_bg = 0x7f080094;
    public static final int coupon_dialog_positive_bg = 0x7f080095;
    public static final int coupon_triangle = 0x7f080096;
    public static final int decorate_view_bg = 0x7f080097;
    public static final int default_ripple_bg = 0x7f080098;
    public static final int design_fab_background = 0x7f080099;
    public static final int design_ic_visibility = 0x7f08009a;
    public static final int design_ic_visibility_off = 0x7f08009b;
    public static final int design_password_eye = 0x7f08009c;
    public static final int design_snackbar_background = 0x7f08009d;
    /**
     * Seven dialog_ entries span 0x7f08009e to 0x7f0800a4: 0xa4 minus 0x9e is 6, plus one gives 7.
     */
    public static final int dialog_bargain_background = 0x7f08009e;
    public static final int dialog_bargain_bg = 0x7f08009f;
    public static final int dialog_guide_take_photo_button_bg = 0x7f0800a0;
    public static final int dialog_round_radius_bg = 0x7f0800a1;
    public static final int dialog_save_hairstyle_success_bg = 0x7f0800a2;
    public static final int dialog_save_image_success_bg = 0x7f0800a3;
    public static final int dialog_top_round_bg = 0x7f0800a4;
    public static final int divider = 0x7f0800a5;
    public static final int divider_drawable = 0x7f0800a6;
    public static final int download_bg = 0x7f0800a7;
    /**
     * Three download_confirm_background_ entries at 0x7f0800a8, 0x7f0800a9 and 0x7f0800aa, right
     * after download_bg at 0x7f0800a7.
     */
    public static final int download_confirm_background_confirm = 0x7f0800a8;
    public static final int download_confirm_background_landscape = 0x7f0800a9;
    public static final int download_confirm_background_portrait = 0x7f0800aa;
    public static final int edit_text_bg = 0x7f0800ab;
    public static final int empty_work_image = 0x7f0800ac;
    public static final int from_bottom_to_top_guide_arrow = 0x7f0800ad;
    public static final int guide_arrow_ccw = 0x7f0800ae;
    public static final int guide_btn1 = 0x7f0800af;
    public static final int hair_cut_bg = 0x7f0800b0;
    public static final int hair_cut_selected_ring = 0x7f0800b1;
    public static final int hair_model_list_vertical_divider = 0x7f0800b2;
    public static final int hair_preview_section_bg = 0x7f0800b3;
    public static final int hair_style_production_process = 0x7f0800b4;
    public static final int hairstyle_mask = 0x7f0800b5;
    /**
     * Seventeen home_ entries run from 0x7f0800b6 to 0x7f0800c6: 0xc6 minus 0xb6 is 0x10, or 16,
     * plus one gives 17. Within each icon family the selected value is the normal value plus one,
     * for example 0x7f0800ba and 0x7f0800bb.
     */
    public static final int home_camera_icon = 0x7f0800b6;
    public static final int home_collection_empty_image = 0x7f0800b7;
    public static final int home_collection_normal = 0x7f0800b8;
    public static final int home_collection_selected = 0x7f0800b9;
    public static final int home_female_icon_normal = 0x7f0800ba;
    public static final int home_female_icon_selected = 0x7f0800bb;
    public static final int home_female_icon_selector = 0x7f0800bc;
    public static final int home_hairstyle_normal = 0x7f0800bd;
    public static final int home_hairstyle_selected = 0x7f0800be;
    public static final int home_male_icon_normal = 0x7f0800bf;
    public static final int home_male_icon_selected = 0x7f0800c0;
    public static final int home_mine_icon_normal = 0x7f0800c1;
    public static final int home_mine_icon_selected = 0x7f0800c2;
    public static final int home_mine_icon_selector = 0x7f0800c3;
    public static final int home_work_icon_normal = 0x7f0800c4;
    public static final int home_work_icon_selected = 0x7f0800c5;
    public static final int home_work_icon_selector = 0x7f0800c6;
    /**
     * Start of the ic_ run, which spans 0x7f0800c7 to 0x7f0800fb: 0xfb minus 0xc7 is 0x34, or 52,
     * plus one gives 53 constants.
     */
    public static final int ic_100tb = 0x7f0800c7;
    public static final int ic_alipay = 0x7f0800c8;
    public static final int ic_back = 0x7f0800c9;
    public static final int ic_buy_icon = 0x7f0800ca;
    public static final int ic_camera = 0x7f0800cb;
    public static final int ic_camera_small = 0x7f0800cc;
    public static final int ic_clock_black_24dp = 0x7f0800cd;
    public static final int ic_contact_icon = 0x7f0800ce;
    public static final int ic_contrast_btn = 0x7f0800cf;
    public static final int ic_curve = 0x7f0800d0;
    public static final int ic_download = 0x7f0800d1;
    public static final int ic_download_circle = 0x7f0800d2;
    public static final int ic_download_confirm_close = 0x7f0800d3;
    public static final int ic_email_icon = 0x7f0800d4;
    public static final int ic_feedback_icon = 0x7f0800d5;
    public static final int ic_gestures_guide = 0x7f0800d6;
    public static final int ic_haircolor_btn = 0x7f0800d7;
    public static final int ic_haircolor_close = 0x7f0800d8;
    public static final int ic_hairstyle_back = 0x7f0800d9;
    public static final int ic_icon_good = 0x7f0800da;
    public static final int ic_keyboard_black_24dp = 0x7f0800db;
    public static final int ic_launcher_background = 0x7f0800dc;
    public static final int ic_launcher_foreground = 0x7f0800dd;
    public static final int ic_loading = 0x7f0800de;
    public static final int ic_lock = 0x7f0800df;
    public static final int ic_login_icon = 0x7f0800e0;
    /**
     * Three ic_m3_chip_ entries, 0x7f0800e1 to 0x7f0800e3, sit inside the larger ic_ run.
     */
    public static final int ic_m3_chip_check = 0x7f0800e1;
    public static final int ic_m3_chip_checked_circle = 0x7f0800e2;
    public static final int ic_m3_chip_close = 0x7f0800e3;
    public static final int ic_men_btn = 0x7f0800e4;
    public static final int ic_move_btn = 0x7f0800e5;
    public static final int ic_mtrl_checked_circle = 0x7f0800e6;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800e7;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800e8;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800e9;
    public static final int ic_next_icon = 0x7f0800ea;
    public static final int ic_privacypolicy = 0x7f0800eb;
    public static final int ic_selected_icon = 0x7f0800ec;
    public static final int ic_setting = 0x7f0800ed;
    public static final int ic_shield_icon = 0x7f0800ee;
    public static final int ic_shop = 0x7f0800ef;
    public static final int ic_sub_close_btn = 0x7f0800f0;
    public static final int ic_success = 0x7f0800f1;
    public static final int ic_termsofservice = 0x7f0800f2;
    public static final int ic_topbackground = 0x7f0800f3;
    public static final int ic_triangle = 0x7f0800f4;
    /**
     * The three numbered vip icons are consecutive, so within this trio the value for suffix n is
     * 0x7f0800f4 plus n: suffix 1 gives 0x7f0800f5 and suffix 3 gives 0x7f0800f7. The rule holds
     * only for these three names.
     */
    public static final int ic_vipicon1 = 0x7f0800f5;
    public static final int ic_vipicon2 = 0x7f0800f6;
    public static final int ic_vipicon3 = 0x7f0800f7;
    public static final int ic_wechat_login = 0x7f0800f8;
    public static final int ic_wechat_pay = 0x7f0800f9;
    public static final int ic_women_btn = 0x7f0800fa;
    /**
     * Last ic_ entry at 0x7f0800fb; the icon_ run starts on the very next value.
     */
    public static final int ic_wrong = 0x7f0800fb;
    /**
     * Seventeen icon_ entries span 0x7f0800fc to 0x7f08010c: 0x10c minus 0xfc is 0x10, or 16, plus
     * one gives 17. The value crosses from 0x7f0800ff to 0x7f080100 inside this run, so the third
     * hex digit from the right changes even though the step is still one.
     */
    public static final int icon_adjust = 0x7f0800fc;
    public static final int icon_bargin_check = 0x7f0800fd;
    public static final int icon_bargin_uncheck = 0x7f0800fe;
    public static final int icon_close = 0x7f0800ff;
    public static final int icon_collection = 0x7f080100;
    public static final int icon_collection_selector = 0x7f080101;
    public static final int icon_coupon = 0x7f080102;
    public static final int icon_coupon_bg_selector = 0x7f080103;
    public static final int icon_coupon_received = 0x7f080104;
    public static final int icon_gift_buy = 0x7f080105;
    public static final int icon_home_vip_btn = 0x7f080106;
    public static final int icon_mask = 0x7f080107;
    public static final int icon_noad_buy = 0x7f080108;
    public static final int icon_r = 0x7f080109;
    public static final int icon_sudoku_back = 0x7f08010a;
    public static final int icon_time_colon = 0x7f08010b;
    public static final int icon_vip = 0x7f08010c;
    public static final int icon_vip_bargain_close = 0x7f08010d;
    public static final int icon_vip_buy = 0x7f08010e;
    public static final int launch_page = 0x7f08010f;
    public static final int light_image = 0x7f080110;
    public static final int loading_mask = 0x7f080111;
    public static final int login_fragment_top_rounded_bg = 0x7f080112;
    /**
     * Eight m3_ entries, 0x7f080113 to 0x7f08011a.
     */
    public static final int m3_appbar_background = 0x7f080113;
    public static final int m3_popupmenu_background_overlay = 0x7f080114;
    public static final int m3_radiobutton_ripple = 0x7f080115;
    public static final int m3_selection_control_ripple = 0x7f080116;
    public static final int m3_tabs_background = 0x7f080117;
    public static final int m3_tabs_line_indicator = 0x7f080118;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080119;
    public static final int m3_tabs_transparent_background = 0x7f08011a;
    /**
     * Three man_card_ entries at 0x7f08011b to 0x7f08011d; the matching women_card_ entries sit at
     * the end of the list, 0x7f08018c to 0x7f08018e.
     */
    public static final int man_card_medium_length_hair = 0x7f08011b;
    public static final int man_card_personality_hair = 0x7f08011c;
    public static final int man_card_short_hair = 0x7f08011d;
    public static final int manual_adjust_button_bg = 0x7f08011e;
    /**
     * Ten material_ entries span 0x7f08011f to 0x7f080128: 0x128 minus 0x11f is 9, plus one gives
     * 10.
     */
    public static final int material_cursor_drawable = 0x7f08011f;
    public static final int material_ic_calendar_black_24dp = 0x7f080120;
    public static final int material_ic_clear_black_24dp = 0x7f080121;
    public static final int material_ic_edit_black_24dp = 0x7f080122;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080123;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080124;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080125;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080126;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080127;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080128;
    /**
     * Twelve md_ entries, 0x7f080129 to 0x7f080134. Each _dark name directly follows its plain
     * name, so within each pair the dark value is the plain value plus one: md_btn_selected
     * 0x7f080129 pairs with 0x7f08012a, and md_item_selector 0x7f080130 pairs with 0x7f080131.
     */
    public static final int md_btn_selected = 0x7f080129;
    public static final int md_btn_selected_dark = 0x7f08012a;
    public static final int md_btn_selector = 0x7f08012b;
    public static final int md_btn_selector_dark = 0x7f08012c;
    public static final int md_btn_shape = 0x7f08012d;
    public static final int md_item_selected = 0x7f08012e;
    public static final int md_item_selected_dark = 0x7f08012f;
    public static final int md_item_selector = 0x7f080130;
    public static final int md_item_selector_dark = 0x7f080131;
    public static final int md_item_shape = 0x7f080132;
    public static final int md_nav_back = 0x7f080133;
    public static final int md_transparent = 0x7f080134;
    /**
     * Four model_ entries, 0x7f080135 to 0x7f080138, each a distinct value.
     */
    public static final int model_asia_female = 0x7f080135;
    public static final int model_asia_male = 0x7f080136;
    public static final int model_us_female = 0x7f080137;
    public static final int model_us_male = 0x7f080138;
    public static final int move_photo_arrow = 0x7f080139;
    /**
     * Ten mtrl_ entries span 0x7f08013a to 0x7f080143: 0x143 minus 0x13a is 9, plus one gives 10.
     */
    public static final int mtrl_dialog_background = 0x7f08013a;
    public static final int mtrl_dropdown_arrow = 0x7f08013b;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08013c;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08013d;
    public static final int mtrl_ic_cancel = 0x7f08013e;
    public static final int mtrl_ic_error = 0x7f08013f;
    public static final int mtrl_navigation_bar_item_background = 0x7f080140;
    public static final int mtrl_popupmenu_background = 0x7f080141;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080142;
    public static final int mtrl_tabs_default_indicator = 0x7f080143;
    public static final int navigation_empty_icon = 0x7f080144;
    /**
     * Eleven notification_ entries run from 0x7f080145 to 0x7f08014f: 0x14f minus 0x145 is 10,
     * plus one gives 11. notify_panel_notification_icon_bg follows at 0x7f080150 but has a
     * different prefix.
     */
    public static final int notification_action_background = 0x7f080145;
    public static final int notification_bg = 0x7f080146;
    public static final int notification_bg_low = 0x7f080147;
    public static final int notification_bg_low_normal = 0x7f080148;
    public static final int notification_bg_low_pressed = 0x7f080149;
    public static final int notification_bg_normal = 0x7f08014a;
    public static final int notification_bg_normal_pressed = 0x7f08014b;
    public static final int notification_icon_background = 0x7f08014c;
    public static final int notification_template_icon_bg = 0x7f08014d;
    public static final int notification_template_icon_low_bg = 0x7f08014e;
    public static final int notification_tile_bg = 0x7f08014f;
    public static final int notify_panel_notification_icon_bg = 0x7f080150;
    public static final int page_text_mask = 0x7f080151;
    public static final int pay_selected_bg = 0x7f080152;
    public static final int photo_sample = 0x7f080153;
    public static final int photo_sample_confirm_button_bg = 0x7f080154;
    public static final int preferential_tip = 0x7f080155;
    public static final int preview_big_image_bg = 0x7f080156;
    public static final int price_tip_bg = 0x7f080157;
    /**
     * Five privacy_ entries, 0x7f080158 to 0x7f08015c, in one block.
     */
    public static final int privacy_agree_button_bg = 0x7f080158;
    public static final int privacy_dialog_bg = 0x7f080159;
    public static final int privacy_dialog_round_shape = 0x7f08015a;
    public static final int privacy_disagree_button_bg = 0x7f08015b;
    public static final int privacy_positive_button_bg = 0x7f08015c;
    public static final int progress_drawable = 0x7f08015d;
    public static final int request_permission_description_drawable = 0x7f08015e;
    /**
     * Three ripple_ entries, 0x7f08015f to 0x7f080161.
     */
    public static final int ripple_left_top_bottom_radius_bg = 0x7f08015f;
    public static final int ripple_right_top_bottom_radius_bg = 0x7f080160;
    public static final int ripple_submit_button_bg = 0x7f080161;
    public static final int round_corner_button_bg = 0x7f080162;
    public static final int save_close_btn = 0x7f080163;
    public static final int save_success_icon = 0x7f080164;
    public static final int select_photo_button_bg = 0x7f080165;
    public static final int select_product_bg = 0x7f080166;
    public static final int shadow_background = 0x7f080167;
    public static final int shadow_image = 0x7f080168;
    public static final int share_button_bg = 0x7f080169;
    public static final int share_icon = 0x7f08016a;
    public static final int show_mask_arrow = 0x7f08016b;
    public static final int slogan = 0x7f08016c;
    public static final int stars = 0x7f08016d;
    /**
     * The plain sudoku entry at 0x7f08016e opens eight sudoku-prefixed values that end at
     * 0x7f080175: 0x175 minus 0x16e is 7, plus one gives 8.
     */
    public static final int sudoku = 0x7f08016e;
    public static final int sudoku_bottom_hair_list_mask_bg = 0x7f08016f;
    public static final int sudoku_container_bg = 0x7f080170;
    public static final int sudoku_hair_item_border = 0x7f080171;
    public static final int sudoku_left_container_bg = 0x7f080172;
    public static final int sudoku_left_hair_edit_bg = 0x7f080173;
    public static final int sudoku_right_container_text_button_bg = 0x7f080174;
    public static final int sudoku_save_button_bg = 0x7f080175;
    /**
     * Six template_ entries: each female value is 0x7f080175 plus its suffix and each male value
     * is 0x7f080178 plus its suffix. For example, female 2 gives 0x7f080177 and male 3 gives
     * 0x7f08017b.
     */
    public static final int template_female_1 = 0x7f080176;
    public static final int template_female_2 = 0x7f080177;
    public static final int template_female_3 = 0x7f080178;
    public static final int template_male_1 = 0x7f080179;
    public static final int template_male_2 = 0x7f08017a;
    public static final int template_male_3 = 0x7f08017b;
    /**
     * Three test_ entries, 0x7f08017c to 0x7f08017e, declared like every other constant and
     * equally visible to callers.
     */
    public static final int test_custom_background = 0x7f08017c;
    public static final int test_hair = 0x7f08017d;
    public static final int test_level_drawable = 0x7f08017e;
    public static final int toggle_image_bg = 0x7f08017f;
    /**
     * The two tooltip_frame_ entries are adjacent, dark at 0x7f080180 and light at 0x7f080181.
     */
    public static final int tooltip_frame_dark = 0x7f080180;
    public static final int tooltip_frame_light = 0x7f080181;
    public static final int top_background = 0x7f080182;
    public static final int top_rounded_bg = 0x7f080183;
    public static final int translucent_round_bg = 0x7f080184;
    /**
     * Four vip_ entries, 0x7f080185 to 0x7f080188, followed by the two wechat_login_ entries at
     * 0x7f080189 and 0x7f08018a.
     */
    public static final int vip_background = 0x7f080185;
    public static final int vip_banner = 0x7f080186;
    public static final int vip_card_bg = 0x7f080187;
    public static final int vip_rights_compare = 0x7f080188;
    public static final int wechat_login_button_bg = 0x7f080189;
    public static final int wechat_login_round_corner_bg = 0x7f08018a;
    public static final int window_bg = 0x7f08018b;
    public static final int women_card_long_hair = 0x7f08018c;
    public static final int women_card_medium_length_hair = 0x7f08018d;
    public static final int women_card_short_hair = 0x7f08018e;
    /**
     * Largest value. 0x18f minus 0x1a is 0x175, plus one gives 0x176, or 374, matching the number
     * of constants. Every value starts with the byte 0x7f, which is below 0x80, so all of them are
     * positive ints, and plain signed comparison or sorting keeps them in the same order as their
     * declarations.
     */
    public static final int work_mask = 0x7f08018f;
}

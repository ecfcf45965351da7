/*
 * Gives each drawable name in this package a fixed int identifier, as an Android R class does, so
 * other code can name a drawable by a constant field. The class holds only public static final int
 * fields and has no methods, mutable state or call order to respect. The values fill the range
 * 2130837504 to 2130837920 and rise by one from field to field, with a single exception placed at
 * the top of the range, so every field has a distinct value and the range has no holes.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public one, but an
 * instance would carry nothing because every member is static. Each field is a compile-time
 * constant, and javac copies such values into the classes that read them. A number changed here
 * therefore reaches only classes compiled after the change, while older compiled callers keep the
 * value they were built with. The dollar sign is a legal character in a Java identifier, so
 * R$drawable is referenced by that exact name.
 */
public final class R$drawable {
    /**
     * Starts the run at 2130837504, and each later field in declaration order adds one. The value
     * of a field is that base plus the count of fields declared before it, with one exception
     * further down. For example, ab_transparent_cblue has five fields before it, so its value is
     * 2130837504 + 5 = 2130837509. All six fields with the cblue suffix that open the class sit in
     * this unbroken stretch.
     */
    public static final int ab_background_textured_cblue = 2130837504;
    public static final int ab_bottom_solid_cblue = 2130837505;
    public static final int ab_solid_cblue = 2130837506;
    public static final int ab_stacked_solid_cblue = 2130837507;
    public static final int ab_texture_tile_cblue = 2130837508;
    public static final int ab_transparent_cblue = 2130837509;
    /**
     * Opens a block of 113 fields with the abs__ prefix, running from 2130837510 to 2130837622
     * with no gap. The prefix is part of each field's name and has no effect on its value. The
     * block continues the count straight from ab_transparent_cblue at 2130837509, so adding or
     * removing a field ahead of it would shift every number that follows.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837510;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837511;
    public static final int abs__ab_bottom_solid_light_holo = 2130837512;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837513;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837514;
    /**
     * In each dark/light pair in this block, the dark name takes the lower of two adjacent values.
     * Here abs__ab_share_pack_holo_dark is 2130837515 and abs__ab_share_pack_holo_light is
     * 2130837516. A caller that picks between the two must still name the field it wants, because
     * nothing in the class maps one member of a pair to the other.
     */
    public static final int abs__ab_share_pack_holo_dark = 2130837515;
    public static final int abs__ab_share_pack_holo_light = 2130837516;
    public static final int abs__ab_solid_dark_holo = 2130837517;
    public static final int abs__ab_solid_light_holo = 2130837518;
    public static final int abs__ab_solid_shadow_holo = 2130837519;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837520;
    public static final int abs__ab_stacked_solid_light_holo = 2130837521;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837522;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837523;
    public static final int abs__ab_transparent_dark_holo = 2130837524;
    public static final int abs__ab_transparent_light_holo = 2130837525;
    public static final int abs__activated_background_holo_dark = 2130837526;
    public static final int abs__activated_background_holo_light = 2130837527;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_default_holo_light = 2130837529;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837530;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837531;
    public static final int abs__btn_cab_done_holo_dark = 2130837532;
    public static final int abs__btn_cab_done_holo_light = 2130837533;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837534;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837535;
    public static final int abs__cab_background_bottom_holo_dark = 2130837536;
    public static final int abs__cab_background_bottom_holo_light = 2130837537;
    public static final int abs__cab_background_top_holo_dark = 2130837538;
    public static final int abs__cab_background_top_holo_light = 2130837539;
    public static final int abs__dialog_full_holo_dark = 2130837540;
    public static final int abs__dialog_full_holo_light = 2130837541;
    public static final int abs__ic_ab_back_holo_dark = 2130837542;
    public static final int abs__ic_ab_back_holo_light = 2130837543;
    public static final int abs__ic_cab_done_holo_dark = 2130837544;
    public static final int abs__ic_cab_done_holo_light = 2130837545;
    /**
     * The plain name abs__ic_clear is followed by four longer names that share its stem, with
     * values 2130837547 through 2130837550. They are separate identifiers, and the class gives no
     * link between a base name and its suffixed forms.
     */
    public static final int abs__ic_clear = 2130837546;
    public static final int abs__ic_clear_disabled = 2130837547;
    public static final int abs__ic_clear_holo_light = 2130837548;
    public static final int abs__ic_clear_normal = 2130837549;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837550;
    public static final int abs__ic_clear_search_api_holo_light = 2130837551;
    public static final int abs__ic_commit_search_api_holo_dark = 2130837552;
    public static final int abs__ic_commit_search_api_holo_light = 2130837553;
    public static final int abs__ic_go = 2130837554;
    public static final int abs__ic_go_search_api_holo_light = 2130837555;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837556;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837557;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837558;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837559;
    public static final int abs__ic_menu_share_holo_dark = 2130837560;
    public static final int abs__ic_menu_share_holo_light = 2130837561;
    public static final int abs__ic_search = 2130837562;
    public static final int abs__ic_search_api_holo_light = 2130837563;
    public static final int abs__ic_voice_search = 2130837564;
    public static final int abs__ic_voice_search_api_holo_light = 2130837565;
    public static final int abs__item_background_holo_dark = 2130837566;
    public static final int abs__item_background_holo_light = 2130837567;
    public static final int abs__list_activated_holo = 2130837568;
    public static final int abs__list_divider_holo_dark = 2130837569;
    public static final int abs__list_divider_holo_light = 2130837570;
    public static final int abs__list_focused_holo = 2130837571;
    public static final int abs__list_longpressed_holo = 2130837572;
    public static final int abs__list_pressed_holo_dark = 2130837573;
    public static final int abs__list_pressed_holo_light = 2130837574;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837575;
    public static final int abs__list_selector_background_transition_holo_light = 2130837576;
    public static final int abs__list_selector_disabled_holo_dark = 2130837577;
    public static final int abs__list_selector_disabled_holo_light = 2130837578;
    public static final int abs__list_selector_holo_dark = 2130837579;
    public static final int abs__list_selector_holo_light = 2130837580;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837581;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837582;
    public static final int abs__progress_bg_holo_dark = 2130837583;
    public static final int abs__progress_bg_holo_light = 2130837584;
    public static final int abs__progress_horizontal_holo_dark = 2130837585;
    public static final int abs__progress_horizontal_holo_light = 2130837586;
    /**
     * abs__progress_medium_holo has no dark or light partner. Its neighbours in value, 2130837586
     * and 2130837588, belong to different progress_ names, so a field's value cannot be used to
     * find a related name.
     */
    public static final int abs__progress_medium_holo = 2130837587;
    public static final int abs__progress_primary_holo_dark = 2130837588;
    public static final int abs__progress_primary_holo_light = 2130837589;
    public static final int abs__progress_secondary_holo_dark = 2130837590;
    public static final int abs__progress_secondary_holo_light = 2130837591;
    public static final int abs__search_dropdown_dark = 2130837592;
    public static final int abs__search_dropdown_light = 2130837593;
    public static final int abs__spinner_48_inner_holo = 2130837594;
    public static final int abs__spinner_48_outer_holo = 2130837595;
    public static final int abs__spinner_ab_default_holo_dark = 2130837596;
    public static final int abs__spinner_ab_default_holo_light = 2130837597;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837598;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837599;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837600;
    public static final int abs__spinner_ab_focused_holo_light = 2130837601;
    public static final int abs__spinner_ab_holo_dark = 2130837602;
    public static final int abs__spinner_ab_holo_light = 2130837603;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837604;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837605;
    public static final int abs__tab_indicator_ab_holo = 2130837606;
    public static final int abs__tab_selected_focused_holo = 2130837607;
    public static final int abs__tab_selected_holo = 2130837608;
    public static final int abs__tab_selected_pressed_holo = 2130837609;
    public static final int abs__tab_unselected_pressed_holo = 2130837610;
    public static final int abs__textfield_search_default_holo_dark = 2130837611;
    public static final int abs__textfield_search_default_holo_light = 2130837612;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837613;
    public static final int abs__textfield_search_right_default_holo_light = 2130837614;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837615;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837616;
    public static final int abs__textfield_search_selected_holo_dark = 2130837617;
    public static final int abs__textfield_search_selected_holo_light = 2130837618;
    public static final int abs__textfield_searchview_holo_dark = 2130837619;
    public static final int abs__textfield_searchview_holo_light = 2130837620;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837621;
    public static final int abs__textfield_searchview_right_holo_light = 2130837622;
    /**
     * The unprefixed names resume here without a gap. action_item_text_color at 2130837623 follows
     * the last abs__ field at 2130837622, which puts it 119 places past the base: 2130837504 +
     * 119.
     */
    public static final int action_item_text_color = 2130837623;
    public static final int actionbar_translucent_bg_dark = 2130837624;
    public static final int bg_echoes_like_state = 2130837625;
    public static final int bg_likers_bar = 2130837626;
    public static final int bg_profile = 2130837627;
    public static final int bg_profile_cover = 2130837628;
    public static final int bg_profile_tab_n = 2130837629;
    public static final int bg_show_tool_bar = 2130837630;
    public static final int bg_textfield_search = 2130837631;
    /**
     * Starts the bn_ group. Most of its names come in pairs ending in _n and _p, with the _n form
     * one below the _p form. For example, bn_act_create_n is 2130837634 and bn_act_create_p is
     * 2130837635.
     */
    public static final int bn_act_camera = 2130837632;
    public static final int bn_act_close = 2130837633;
    public static final int bn_act_create_n = 2130837634;
    public static final int bn_act_create_p = 2130837635;
    public static final int bn_act_done = 2130837636;
    public static final int bn_act_done_d = 2130837637;
    public static final int bn_act_help = 2130837638;
    public static final int bn_act_overflow = 2130837639;
    public static final int bn_act_profile = 2130837640;
    public static final int bn_act_refresh = 2130837641;
    public static final int bn_act_search_n = 2130837642;
    public static final int bn_act_search_p = 2130837643;
    public static final int bn_act_share = 2130837644;
    public static final int bn_blue_fb_n = 2130837645;
    public static final int bn_blue_fb_p = 2130837646;
    public static final int bn_blue_n = 2130837647;
    public static final int bn_blue_p = 2130837648;
    public static final int bn_bluegreen_n = 2130837649;
    public static final int bn_bluegreen_p = 2130837650;
    /**
     * The two bn_editor_del_ fields end in a digit, not a letter. The digit is only part of the
     * name, and the values 2130837651 and 2130837652 follow the same one-step rule as their
     * neighbours.
     */
    public static final int bn_editor_del_0 = 2130837651;
    public static final int bn_editor_del_1 = 2130837652;
    public static final int bn_editor_frame = 2130837653;
    public static final int bn_editor_plus = 2130837654;
    public static final int bn_editor_post = 2130837655;
    public static final int bn_editor_share = 2130837656;
    public static final int bn_feed_like_off_n = 2130837657;
    public static final int bn_feed_like_off_p = 2130837658;
    public static final int bn_feed_like_on_n = 2130837659;
    public static final int bn_feed_like_on_p = 2130837660;
    /**
     * Four font variants, numbered 1 to 4, each with an _n and an _s form, take eight consecutive
     * values from 2130837661 to 2130837668. Within each variant the _n form is one below the _s
     * form. For example, bn_picker_font_3_n is 2130837665 and bn_picker_font_3_s is 2130837666.
     */
    public static final int bn_picker_font_1_n = 2130837661;
    public static final int bn_picker_font_1_s = 2130837662;
    public static final int bn_picker_font_2_n = 2130837663;
    public static final int bn_picker_font_2_s = 2130837664;
    public static final int bn_picker_font_3_n = 2130837665;
    public static final int bn_picker_font_3_s = 2130837666;
    public static final int bn_picker_font_4_n = 2130837667;
    public static final int bn_picker_font_4_s = 2130837668;
    public static final int bn_profile_change_pic_n = 2130837669;
    public static final int bn_profile_change_pic_p = 2130837670;
    public static final int bn_profile_follow_n = 2130837671;
    public static final int bn_profile_follow_p = 2130837672;
    public static final int bn_profile_following_n = 2130837673;
    public static final int bn_profile_following_p = 2130837674;
    public static final int bn_profile_tab_n = 2130837675;
    public static final int bn_profile_tab_s = 2130837676;
    public static final int bn_red_n = 2130837677;
    public static final int bn_red_p = 2130837678;
    public static final int bn_res_reply = 2130837679;
    public static final int bn_small_gray_n = 2130837680;
    public static final int bn_small_gray_p = 2130837681;
    public static final int bn_small_green_n = 2130837682;
    public static final int bn_small_green_p = 2130837683;
    /**
     * The switch fields come as off and on, each split into _n and _p, so four consecutive values
     * from 2130837684 to 2130837687 cover the combinations. A caller must choose the exact field,
     * because no field holds the state.
     */
    public static final int bn_switch_off_n = 2130837684;
    public static final int bn_switch_off_p = 2130837685;
    public static final int bn_switch_on_n = 2130837686;
    public static final int bn_switch_on_p = 2130837687;
    public static final int bn_view_like_n = 2130837688;
    public static final int bn_view_like_s = 2130837689;
    public static final int bn_view_reply = 2130837690;
    public static final int bn_view_share = 2130837691;
    public static final int bn_view_tag = 2130837692;
    public static final int border_sticker_menu_item = 2130837693;
    public static final int btn_cab_done_cblue = 2130837694;
    public static final int btn_cab_done_default_cblue = 2130837695;
    public static final int btn_cab_done_focused_cblue = 2130837696;
    public static final int btn_cab_done_pressed_cblue = 2130837697;
    public static final int cab_background_bottom_cblue = 2130837698;
    public static final int cab_background_top_cblue = 2130837699;
    /**
     * Despite their names, camera_crop_height and camera_crop_width are the next two identifiers
     * in the run, 2130837700 and 2130837701. They are not sizes and should not be used in
     * arithmetic as lengths.
     */
    public static final int camera_crop_height = 2130837700;
    public static final int camera_crop_width = 2130837701;
    public static final int center_aligned_toast_bg = 2130837702;
    public static final int change_frame_dialog_button = 2130837703;
    public static final int clip_pin = 2130837704;
    public static final int clip_scissors = 2130837705;
    /**
     * Begins the com_facebook_ group, which is 32 contiguous fields from 2130837706 to 2130837737.
     * One further field with this prefix is declared at the end of the group but carries a value
     * far outside this stretch.
     */
    public static final int com_facebook_button_blue = 2130837706;
    public static final int com_facebook_button_blue_focused = 2130837707;
    public static final int com_facebook_button_blue_normal = 2130837708;
    public static final int com_facebook_button_blue_pressed = 2130837709;
    public static final int com_facebook_button_check = 2130837710;
    public static final int com_facebook_button_check_off = 2130837711;
    public static final int com_facebook_button_check_on = 2130837712;
    public static final int com_facebook_button_grey_focused = 2130837713;
    public static final int com_facebook_button_grey_normal = 2130837714;
    public static final int com_facebook_button_grey_pressed = 2130837715;
    public static final int com_facebook_close = 2130837716;
    public static final int com_facebook_inverse_icon = 2130837717;
    public static final int com_facebook_list_divider = 2130837718;
    public static final int com_facebook_list_section_header_background = 2130837719;
    public static final int com_facebook_loginbutton_silver = 2130837720;
    public static final int com_facebook_logo = 2130837721;
    public static final int com_facebook_picker_item_background = 2130837722;
    public static final int com_facebook_picker_list_focused = 2130837723;
    public static final int com_facebook_picker_list_longpressed = 2130837724;
    public static final int com_facebook_picker_list_pressed = 2130837725;
    public static final int com_facebook_picker_list_selector = 2130837726;
    public static final int com_facebook_picker_list_selector_background_transition = 2130837727;
    public static final int com_facebook_picker_list_selector_disabled = 2130837728;
    public static final int com_facebook_picker_magnifier = 2130837729;
    public static final int com_facebook_picker_top_button = 2130837730;
    public static final int com_facebook_place_default_icon = 2130837731;
    public static final int com_facebook_profile_default_icon = 2130837732;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837733;
    public static final int com_facebook_profile_picture_blank_square = 2130837734;
    public static final int com_facebook_top_background = 2130837735;
    public static final int com_facebook_top_button = 2130837736;
    public static final int com_facebook_usersettingsfragment_background_gradient = 2130837737;
    /**
     * This field breaks the one-step rule. Its value, 2130837920, is one above the highest value
     * in the rest of the class, vpi__tab_unselected_pressed_holo at 2130837919, even though it is
     * declared in the middle of the class. Because of that, all 417 fields are still distinct and
     * fill 2130837504 to 2130837920 exactly, with no duplicate and no hole. Code must not infer
     * this field's value from its position among its neighbours.
     */
    public static final int com_facebook_picker_default_separator_color = 2130837920;
    /**
     * The run picks up where com_facebook_usersettingsfragment_background_gradient left off.
     * custom_shape is 2130837738, one above 2130837737, as if the field declared just before it
     * took no value in this stretch.
     */
    public static final int custom_shape = 2130837738;
    public static final int custom_tag_background_shape = 2130837739;
    public static final int default_page = 2130837740;
    public static final int dialog_windowbackground = 2130837741;
    public static final int drawer_shadow = 2130837742;
    public static final int free_16 = 2130837743;
    public static final int hand_with_stars = 2130837744;
    public static final int home_bg_repeat = 2130837745;
    public static final int home_collage_background = 2130837746;
    public static final int home_screen_bg = 2130837747;
    /**
     * Starts the ic_ group of 58 fields, from 2130837748 to 2130837805. It is followed by icon at
     * 2130837806, whose name shares the first two letters but is a separate entry.
     */
    public static final int ic_action_save_light = 2130837748;
    public static final int ic_arrow = 2130837749;
    public static final int ic_asbkg = 2130837750;
    public static final int ic_border = 2130837751;
    public static final int ic_camera = 2130837752;
    public static final int ic_change_bkg = 2130837753;
    public static final int ic_check_n = 2130837754;
    public static final int ic_check_s = 2130837755;
    public static final int ic_clear_search = 2130837756;
    public static final int ic_contact_us = 2130837757;
    public static final int ic_copy = 2130837758;
    public static final int ic_cut = 2130837759;
    public static final int ic_delete = 2130837760;
    /**
     * ic_delete_press follows ic_delete with the next value, 2130837761. Here the pressed form is
     * marked by a whole word rather than by the single-letter suffixes used in the bn_ group.
     */
    public static final int ic_delete_press = 2130837761;
    public static final int ic_drawer = 2130837762;
    /**
     * The drawer names use _n and _s pairs, but the group is mixed. Three create/featured/home
     * pairs take 2130837763 to 2130837770, while ic_drawer_faq, ic_drawer_find_friend,
     * ic_drawer_index and ic_drawer_setting are single fields placed between those pairs and after
     * them.
     */
    public static final int ic_drawer_create_n = 2130837763;
    public static final int ic_drawer_create_s = 2130837764;
    public static final int ic_drawer_faq = 2130837765;
    public static final int ic_drawer_featured_n = 2130837766;
    public static final int ic_drawer_featured_s = 2130837767;
    public static final int ic_drawer_find_friend = 2130837768;
    public static final int ic_drawer_home_n = 2130837769;
    public static final int ic_drawer_home_s = 2130837770;
    public static final int ic_drawer_index = 2130837771;
    public static final int ic_drawer_setting = 2130837772;
    public static final int ic_edit_account = 2130837773;
    public static final int ic_effect = 2130837774;
    public static final int ic_email = 2130837775;
    public static final int ic_facebook = 2130837776;
    public static final int ic_faq = 2130837777;
    public static final int ic_find = 2130837778;
    public static final int ic_flip = 2130837779;
    public static final int ic_frame = 2130837780;
    public static final int ic_gallery = 2130837781;
    public static final int ic_gallery_d = 2130837782;
    public static final int ic_gmail = 2130837783;
    public static final int ic_help = 2130837784;
    public static final int ic_highres = 2130837785;
    public static final int ic_instagram = 2130837786;
    public static final int ic_mixi = 2130837787;
    public static final int ic_news = 2130837788;
    public static final int ic_notify = 2130837789;
    public static final int ic_other = 2130837790;
    public static final int ic_paste = 2130837791;
    public static final int ic_path = 2130837792;
    public static final int ic_pico = 2130837793;
    public static final int ic_post_card = 2130837794;
    public static final int ic_res_reply = 2130837795;
    public static final int ic_restore = 2130837796;
    /**
     * ic_slider_width_0 and ic_slider_width_1 are 2130837797 and 2130837798. As in the
     * bn_editor_del_ pair, the trailing digit is part of the name and does not affect the value.
     */
    public static final int ic_slider_width_0 = 2130837797;
    public static final int ic_slider_width_1 = 2130837798;
    public static final int ic_sticker = 2130837799;
    public static final int ic_store = 2130837800;
    public static final int ic_text = 2130837801;
    public static final int ic_tumblr = 2130837802;
    public static final int ic_twitter = 2130837803;
    public static final int ic_warning = 2130837804;
    public static final int ic_web = 2130837805;
    public static final int icon = 2130837806;
    /**
     * Starts the im_ group, which runs from im_act_logo at 2130837807 to im_profile_cover at
     * 2130837822. It is followed directly by img_fb_friends_albums at 2130837823, a different
     * prefix despite the similar spelling.
     */
    public static final int im_act_logo = 2130837807;
    public static final int im_arrow_blue = 2130837808;
    public static final int im_arrow_gray = 2130837809;
    public static final int im_connect_fb = 2130837810;
    public static final int im_default_profilepic = 2130837811;
    public static final int im_empty_follow = 2130837812;
    public static final int im_empty_like = 2130837813;
    public static final int im_empty_post = 2130837814;
    public static final int im_empty_private = 2130837815;
    public static final int im_empty_resp = 2130837816;
    public static final int im_find_friend = 2130837817;
    public static final int im_gallery_delete = 2130837818;
    public static final int im_intro_lady = 2130837819;
    public static final int im_intro_logo = 2130837820;
    public static final int im_nav_logo_picsearch = 2130837821;
    public static final int im_profile_cover = 2130837822;
    public static final int img_fb_friends_albums = 2130837823;
    public static final int img_picker_freeform = 2130837824;
    public static final int instagram_watermark = 2130837825;
    public static final int list_focused_cblue = 2130837826;
    public static final int menu_dropdown_panel_cblue = 2130837827;
    public static final int menu_kddi = 2130837828;
    public static final int mk_feed_thumbnail = 2130837829;
    public static final int mk_res_thumbnail = 2130837830;
    public static final int popup = 2130837831;
    public static final int popup_arrow_down = 2130837832;
    public static final int popup_arrow_up = 2130837833;
    public static final int pressed_background_cblue = 2130837834;
    public static final int progress_bg_cblue = 2130837835;
    public static final int progress_horizontal_cblue = 2130837836;
    public static final int progress_primary_cblue = 2130837837;
    public static final int progress_secondary_cblue = 2130837838;
    public static final int public_collage_bg = 2130837839;
    public static final int selectable_background_cblue = 2130837840;
    /**
     * Starts the selector_ group of 42 contiguous fields, from 2130837841 to 2130837882. Several
     * of its names repeat stems found earlier, such as bn_blue and like, but the class records no
     * link between them; each field is only a number.
     */
    public static final int selector_account_settings_item = 2130837841;
    public static final int selector_action_item = 2130837842;
    public static final int selector_add = 2130837843;
    public static final int selector_bn_act_collage_search = 2130837844;
    public static final int selector_bn_act_create = 2130837845;
    public static final int selector_bn_act_done = 2130837846;
    public static final int selector_bn_act_edit_avatar = 2130837847;
    public static final int selector_bn_act_follow = 2130837848;
    public static final int selector_bn_act_following = 2130837849;
    /**
     * selector_bn_blue at 2130837850 and selector_bn_blue_fb at 2130837851 share stems with the
     * bn_blue_ and bn_blue_fb_ fields, whose values are 2130837645 to 2130837648. The class does
     * not tie these fields together in any way.
     */
    public static final int selector_bn_blue = 2130837850;
    public static final int selector_bn_blue_fb = 2130837851;
    public static final int selector_bn_bluegreen = 2130837852;
    public static final int selector_bn_red = 2130837853;
    public static final int selector_bn_small_gray = 2130837854;
    public static final int selector_bn_small_green = 2130837855;
    public static final int selector_check_no_unselected = 2130837856;
    public static final int selector_check_normal = 2130837857;
    public static final int selector_delete = 2130837858;
    public static final int selector_download_sticker_button = 2130837859;
    public static final int selector_frame = 2130837860;
    public static final int selector_help_contact_us_button = 2130837861;
    public static final int selector_ic_drawer_create = 2130837862;
    public static final int selector_ic_drawer_featured = 2130837863;
    public static final int selector_ic_drawer_home = 2130837864;
    public static final int selector_ic_drawer_index = 2130837865;
    public static final int selector_ic_gallery = 2130837866;
    public static final int selector_like_off = 2130837867;
    public static final int selector_like_on = 2130837868;
    public static final int selector_like_toggle = 2130837869;
    public static final int selector_menu = 2130837870;
    public static final int selector_menu_light = 2130837871;
    public static final int selector_picker_font_background = 2130837872;
    public static final int selector_picker_font_color = 2130837873;
    public static final int selector_picker_font_style = 2130837874;
    public static final int selector_picker_typeface = 2130837875;
    public static final int selector_share = 2130837876;
    public static final int selector_switch = 2130837877;
    public static final int selector_tick = 2130837878;
    public static final int selector_toggle_button_background = 2130837879;
    public static final int selector_toggle_button_text = 2130837880;
    public static final int selector_view_share = 2130837881;
    public static final int selector_view_tag = 2130837882;
    public static final int shadow = 2130837883;
    /**
     * The cblue suffix returns here for the spinner and tab names, which continue the count from
     * shadow at 2130837883. They do not sit next to the six cblue fields that open the class, so
     * fields with a shared suffix are not grouped by value.
     */
    public static final int spinner_ab_default_cblue = 2130837884;
    public static final int spinner_ab_disabled_cblue = 2130837885;
    public static final int spinner_ab_focused_cblue = 2130837886;
    public static final int spinner_ab_pressed_cblue = 2130837887;
    public static final int spinner_background_ab_cblue = 2130837888;
    public static final int splash = 2130837889;
    public static final int sticker_fragment_thumbnail = 2130837890;
    public static final int swapleft_arrow = 2130837891;
    public static final int tab_indicator_ab_cblue = 2130837892;
    public static final int tab_indicator_cblue_picprofile = 2130837893;
    public static final int tab_selected_cblue = 2130837894;
    public static final int tab_selected_focused_cblue = 2130837895;
    public static final int tab_selected_pressed_cblue = 2130837896;
    public static final int tab_unselected_cblue = 2130837897;
    public static final int tab_unselected_focused_cblue = 2130837898;
    public static final int tab_unselected_pressed_cblue = 2130837899;
    public static final int text_selected_tick = 2130837900;
    public static final int tn_sticker_pack = 2130837901;
    public static final int tn_sticker_recently_pack = 2130837902;
    /**
     * Starts the uv_ group of ten fields, from 2130837903 to 2130837912. It is another prefix
     * block that carries on the shared count without a break.
     */
    public static final int uv_add = 2130837903;
    public static final int uv_admin_response = 2130837904;
    public static final int uv_article = 2130837905;
    public static final int uv_clickable = 2130837906;
    public static final int uv_comment = 2130837907;
    public static final int uv_contact = 2130837908;
    public static final int uv_heart = 2130837909;
    public static final int uv_idea = 2130837910;
    public static final int uv_list_separator = 2130837911;
    public static final int uv_list_separator_light = 2130837912;
    /**
     * Starts the vpi__ group, the last seven fields, from 2130837913 to 2130837919. Together with
     * the com_facebook_ field set to 2130837920, this group closes the range.
     */
    public static final int vpi__tab_indicator = 2130837913;
    public static final int vpi__tab_selected_focused_holo = 2130837914;
    public static final int vpi__tab_selected_holo = 2130837915;
    public static final int vpi__tab_selected_pressed_holo = 2130837916;
    public static final int vpi__tab_unselected_focused_holo = 2130837917;
    public static final int vpi__tab_unselected_holo = 2130837918;
    /**
     * At 2130837919, this is the highest value reached by the one-step sequence. The next number,
     * 2130837920, already belongs to com_facebook_picker_default_separator_color, so any value one
     * past this field would duplicate an existing identifier.
     */
    public static final int vpi__tab_unselected_pressed_holo = 2130837919;
}

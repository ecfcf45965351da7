/*
 * Maps color resource names to int IDs; each constant identifies a color resource by number rather
 * than holding a color value. Most entries rise by one in declared order from 2131296256. Nine sit
 * apart at 2131296359 to 2131296367, so the highest numbers belong to names declared in the middle
 * and at the end.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$color {
    /**
     * ab_solid_cblue has the lowest value, 2131296256, and the abs__ entries after it run to
     * abs__holo_blue_light at 2131296265. Using an ID directly as an ARGB color compiles, since
     * both are int, but it does not give the color the resource defines; the color must be read
     * from resources first.
     */
    public static final int ab_solid_cblue = 2131296256;
    public static final int abs__background_holo_dark = 2131296257;
    public static final int abs__background_holo_light = 2131296258;
    public static final int abs__bright_foreground_disabled_holo_dark = 2131296259;
    public static final int abs__bright_foreground_disabled_holo_light = 2131296260;
    public static final int abs__bright_foreground_holo_dark = 2131296261;
    public static final int abs__bright_foreground_holo_light = 2131296262;
    public static final int abs__bright_foreground_inverse_holo_dark = 2131296263;
    public static final int abs__bright_foreground_inverse_holo_light = 2131296264;
    public static final int abs__holo_blue_light = 2131296265;
    /**
     * The four abs__primary_text_* entries jump to 2131296359 through 2131296362, above every
     * vpi__ entry declared later.
     */
    public static final int abs__primary_text_disable_only_holo_dark = 2131296359;
    public static final int abs__primary_text_disable_only_holo_light = 2131296360;
    public static final int abs__primary_text_holo_dark = 2131296361;
    public static final int abs__primary_text_holo_light = 2131296362;
    /**
     * app_default_background resumes the main run at 2131296266, one past abs__holo_blue_light.
     */
    public static final int app_default_background = 2131296266;
    public static final int background_warning_bar = 2131296267;
    public static final int black_overlay = 2131296268;
    /**
     * The button_* pairs take 2131296269 to 2131296288, and each _normal entry is one below its
     * _selected partner; for example, button_red_normal is 2131296283 and button_red_selected is
     * 2131296284.
     */
    public static final int button_dark_green_normal = 2131296269;
    public static final int button_dark_green_selected = 2131296270;
    public static final int button_facebook_blue_normal = 2131296271;
    public static final int button_facebook_blue_selected = 2131296272;
    public static final int button_gray_border_normal = 2131296273;
    public static final int button_gray_border_selected = 2131296274;
    public static final int button_gray_normal = 2131296275;
    public static final int button_gray_selected = 2131296276;
    public static final int button_green_normal = 2131296277;
    public static final int button_green_selected = 2131296278;
    public static final int button_normal_blue_normal = 2131296279;
    public static final int button_normal_blue_selected = 2131296280;
    public static final int button_red_border_normal = 2131296281;
    public static final int button_red_border_selected = 2131296282;
    public static final int button_red_normal = 2131296283;
    public static final int button_red_selected = 2131296284;
    public static final int button_viridian_border_normal = 2131296285;
    public static final int button_viridian_border_selected = 2131296286;
    public static final int button_viridian_normal = 2131296287;
    public static final int button_viridian_selected = 2131296288;
    public static final int cb_blue = 2131296289;
    public static final int cb_blue_button_pressed = 2131296290;
    public static final int change_frame_button_normal = 2131296291;
    public static final int change_frame_button_selected = 2131296292;
    public static final int chosen_state = 2131296293;
    public static final int clip_activity_background = 2131296294;
    public static final int com_facebook_blue = 2131296295;
    public static final int com_facebook_loginview_text_color = 2131296296;
    public static final int com_facebook_picker_search_bar_background = 2131296297;
    public static final int com_facebook_picker_search_bar_text = 2131296298;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131296299;
    public static final int com_facebook_usersettingsfragment_connected_text_color = 2131296300;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131296301;
    public static final int default_circle_indicator_fill_color = 2131296302;
    public static final int default_circle_indicator_page_color = 2131296303;
    public static final int default_circle_indicator_stroke_color = 2131296304;
    public static final int default_cover_background = 2131296305;
    public static final int default_line_indicator_selected_color = 2131296306;
    public static final int default_line_indicator_unselected_color = 2131296307;
    public static final int default_title_indicator_footer_color = 2131296308;
    public static final int default_title_indicator_selected_color = 2131296309;
    public static final int default_title_indicator_text_color = 2131296310;
    public static final int default_underline_indicator_selected_color = 2131296311;
    public static final int divider_gray = 2131296312;
    public static final int facebook_blue = 2131296313;
    public static final int five_percent_transparent_black = 2131296314;
    public static final int following_feed_sticky_header_bg = 2131296315;
    public static final int font_picker_default_background = 2131296316;
    public static final int fragment_selected_tab_title_background_color = 2131296317;
    public static final int fragment_selected_tab_title_color = 2131296318;
    public static final int fragment_unselected_tab_title_background_color = 2131296319;
    public static final int fragment_web_collages_background_color = 2131296320;
    public static final int help_contact_us = 2131296321;
    public static final int item_header_background = 2131296322;
    public static final int item_header_text = 2131296323;
    public static final int normal_state = 2131296324;
    public static final int pressed_cblue = 2131296325;
    /**
     * selector_bn_act_follow, selector_bn_act_following and tab_indicator_cblue_picprofile take
     * 2131296363 to 2131296365. That places them outside the main run, which share_item_title_text
     * continues at 2131296326, straight after pressed_cblue at 2131296325.
     */
    public static final int selector_bn_act_follow = 2131296363;
    public static final int selector_bn_act_following = 2131296364;
    public static final int tab_indicator_cblue_picprofile = 2131296365;
    public static final int share_item_title_text = 2131296326;
    public static final int share_menu_divider_gray = 2131296327;
    public static final int sticker_store_layout_background = 2131296328;
    public static final int ten_percent_transparent_black = 2131296329;
    /**
     * The four text_action_on_user_* entries take 2131296330 to 2131296333, with _n before _p for
     * both follow and following.
     */
    public static final int text_action_on_user_follow_n = 2131296330;
    public static final int text_action_on_user_follow_p = 2131296331;
    public static final int text_action_on_user_following_n = 2131296332;
    public static final int text_action_on_user_following_p = 2131296333;
    /**
     * text_brown through text_pink take 2131296334 to 2131296345, each one above the line before
     * it. text_edit_background, at 2131296339, falls among them.
     */
    public static final int text_brown = 2131296334;
    public static final int text_chocolate = 2131296335;
    public static final int text_dark_blue = 2131296336;
    public static final int text_dark_green = 2131296337;
    public static final int text_dark_red = 2131296338;
    public static final int text_edit_background = 2131296339;
    public static final int text_light_blue = 2131296340;
    public static final int text_light_green = 2131296341;
    public static final int text_light_red = 2131296342;
    public static final int text_navy_blue = 2131296343;
    public static final int text_orange_yellow = 2131296344;
    public static final int text_pink = 2131296345;
    public static final int text_pull_to_refresh = 2131296346;
    public static final int text_translucent_white = 2131296347;
    public static final int text_warning_bar = 2131296348;
    public static final int translucent_dark = 2131296349;
    public static final int translucent_light = 2131296350;
    /**
     * vpi__background_holo_dark starts the last in-order stretch, 2131296351 to 2131296358, which
     * ends the main run. The two vpi__*_theme entries declared after it continue at 2131296366 and
     * 2131296367 instead.
     */
    public static final int vpi__background_holo_dark = 2131296351;
    public static final int vpi__background_holo_light = 2131296352;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131296353;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131296354;
    public static final int vpi__bright_foreground_holo_dark = 2131296355;
    public static final int vpi__bright_foreground_holo_light = 2131296356;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131296357;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131296358;
    public static final int vpi__dark_theme = 2131296366;
    public static final int vpi__light_theme = 2131296367;
}

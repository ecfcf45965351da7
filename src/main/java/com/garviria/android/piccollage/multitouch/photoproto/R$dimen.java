/*
 * Gives int IDs for dimension resources; each constant names one dimension by number and holds no
 * size itself. Values start at 2131427328 and rise by one in declared order up to
 * warning_bar_icon_width at 2131427399. The exceptions are four entries declared among the others
 * but numbered 2131427400 to 2131427403.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$dimen {
    /**
     * The abs__ entries run from 2131427328 to 2131427343 in declared order.
     */
    public static final int abs__action_bar_default_height = 2131427328;
    public static final int abs__action_bar_icon_vertical_padding = 2131427329;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131427330;
    public static final int abs__action_bar_subtitle_text_size = 2131427331;
    public static final int abs__action_bar_subtitle_top_margin = 2131427332;
    public static final int abs__action_bar_title_text_size = 2131427333;
    public static final int abs__action_button_min_width = 2131427334;
    public static final int abs__alert_dialog_title_height = 2131427335;
    public static final int abs__config_prefDialogWidth = 2131427336;
    public static final int abs__dialog_min_width_major = 2131427337;
    public static final int abs__dialog_min_width_minor = 2131427338;
    public static final int abs__dropdownitem_icon_width = 2131427339;
    public static final int abs__dropdownitem_text_padding_left = 2131427340;
    public static final int abs__dropdownitem_text_padding_right = 2131427341;
    public static final int abs__search_view_preferred_width = 2131427342;
    public static final int abs__search_view_text_min_width = 2131427343;
    /**
     * action_button_min_width, at 2131427403, is the highest value here, though it is declared
     * before activity_horizontal_margin (2131427344). It is a different constant from
     * abs__action_button_min_width at 2131427334, and the two are easy to confuse.
     */
    public static final int action_button_min_width = 2131427403;
    /**
     * activity_horizontal_margin and activity_vertical_margin resume the main run at 2131427344
     * and 2131427345. These are IDs, not pixel or dp amounts, so doubling one for a wider margin
     * yields a meaningless number rather than a size.
     */
    public static final int activity_horizontal_margin = 2131427344;
    public static final int activity_vertical_margin = 2131427345;
    public static final int color_picker_panel_height = 2131427346;
    public static final int color_picker_panel_width = 2131427347;
    public static final int color_picker_preference_padding = 2131427348;
    public static final int com_facebook_loginview_compound_drawable_padding = 2131427349;
    public static final int com_facebook_loginview_padding_bottom = 2131427350;
    public static final int com_facebook_loginview_padding_left = 2131427351;
    public static final int com_facebook_loginview_padding_right = 2131427352;
    public static final int com_facebook_loginview_padding_top = 2131427353;
    public static final int com_facebook_loginview_text_size = 2131427354;
    /**
     * This constant, at 2131427400, breaks the sequence between 2131427354 on the line above and
     * 2131427355 on the line below; the main run skips it.
     */
    public static final int com_facebook_picker_divider_width = 2131427400;
    public static final int com_facebook_picker_place_image_size = 2131427355;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131427356;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131427357;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131427358;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131427359;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131427360;
    /**
     * The default_circle_indicator_*, default_line_indicator_* and default_title_indicator_*
     * entries take 2131427361 to 2131427374 in declared order.
     */
    public static final int default_circle_indicator_gap_width = 2131427361;
    public static final int default_circle_indicator_radius = 2131427362;
    public static final int default_circle_indicator_stroke_width = 2131427363;
    public static final int default_line_indicator_gap_width = 2131427364;
    public static final int default_line_indicator_line_width = 2131427365;
    public static final int default_line_indicator_stroke_width = 2131427366;
    public static final int default_title_indicator_clip_padding = 2131427367;
    public static final int default_title_indicator_footer_indicator_height = 2131427368;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131427369;
    public static final int default_title_indicator_footer_line_height = 2131427370;
    public static final int default_title_indicator_footer_padding = 2131427371;
    public static final int default_title_indicator_text_size = 2131427372;
    public static final int default_title_indicator_title_padding = 2131427373;
    public static final int default_title_indicator_top_padding = 2131427374;
    public static final int following_collage_action_container_height = 2131427375;
    public static final int following_collage_thumbnail_container_margin = 2131427376;
    public static final int following_feed_sticky_header_height = 2131427377;
    public static final int fragment_my_collages_item_margin = 2131427378;
    public static final int fragment_web_collages_grid_view_padding = 2131427379;
    public static final int golden_space = 2131427380;
    public static final int horizontal_spacing = 2131427381;
    public static final int imageview_cover_height = 2131427382;
    public static final int imageview_cover_witdh = 2131427383;
    public static final int list_item_height_typeface = 2131427384;
    public static final int main_btn_padding = 2131427385;
    public static final int public_collage_icon_size = 2131427386;
    public static final int shadow_inset_normal_bottom = 2131427387;
    public static final int shadow_inset_normal_left = 2131427388;
    public static final int shadow_inset_normal_right = 2131427389;
    public static final int shadow_inset_normal_top = 2131427390;
    public static final int sticker_pack_header_height = 2131427391;
    public static final int sticker_pack_thumnail_width = 2131427392;
    public static final int tab_page_indicator_homeactivity_text_size = 2131427393;
    public static final int tab_page_indicator_picprofile_text_size = 2131427394;
    /**
     * tab_page_indicator_text_size is 2131427402, out of the sequence its neighbours keep: the
     * _homeactivity_ variant is 2131427393 and the _picprofile_ variant is 2131427394.
     */
    public static final int tab_page_indicator_text_size = 2131427402;
    public static final int textview_tap_anywhere_padding = 2131427395;
    public static final int uv_listPreferredItemHeightSmall = 2131427396;
    public static final int vertical_spacing = 2131427397;
    public static final int warning_bar_icon_height = 2131427398;
    public static final int warning_bar_icon_width = 2131427399;
    /**
     * item_margin, declared last, is 2131427401 rather than the number after
     * warning_bar_icon_width (2131427399). It sits between 2131427400 and 2131427402, which go to
     * entries declared much earlier.
     */
    public static final int item_margin = 2131427401;
}

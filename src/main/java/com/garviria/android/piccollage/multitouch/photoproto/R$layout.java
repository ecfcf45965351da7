/*
 * Gives each layout resource a unique int identifier of the kind Android's setContentView and
 * LayoutInflater.inflate accept when choosing which layout to build. Every field is public static
 * final with a literal initializer, so the Java compiler copies the number into each class that
 * reads it. A changed value therefore reaches only callers that are rebuilt as well. The values
 * rise by exactly one from 2130903040 to 2130903201, following the alphabetical order of the
 * names, which gives 162 distinct identifiers. There is no state to share and no call order, only
 * fields to read.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

/**
 * Final, with nothing but static fields, so callers read every identifier through the class name;
 * an instance adds nothing. Because the fields are constant expressions, they can also serve as
 * switch case labels.
 */
public final class R$layout
{
/*------------------------------------------
 * R.layout.*
 *------------------------------------------*/
    public static final int abs__action_bar_home = 2130903040;
    /**
     * Sorts ahead of abs__action_bar_tab_bar_view because a name that is a prefix of another comes
     * first, and the values keep that order: 2130903041 here, then 2130903042.
     */
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__dialog_title_holo = 2130903050;
    public static final int abs__list_menu_item_checkbox = 2130903051;
    public static final int abs__list_menu_item_icon = 2130903052;
    public static final int abs__list_menu_item_layout = 2130903053;
    public static final int abs__list_menu_item_radio = 2130903054;
    public static final int abs__popup_menu_item_layout = 2130903055;
    public static final int abs__screen_action_bar = 2130903056;
    public static final int abs__screen_action_bar_overlay = 2130903057;
    public static final int abs__screen_simple = 2130903058;
    public static final int abs__screen_simple_overlay_action_mode = 2130903059;
    public static final int abs__search_dropdown_item_icons_2line = 2130903060;
    public static final int abs__search_view = 2130903061;
    /**
     * Last of the 23 abs__ names, which fill 2130903040 through 2130903062 with no gaps; the next
     * value, 2130903063, opens the account_settings names.
     */
    public static final int abs__simple_dropdown_hint = 2130903062;
    /**
     * The six account_settings names hold 2130903063 through 2130903068, and the bare name sorts
     * ahead of its longer relatives by the same prefix rule.
     */
    public static final int account_settings = 2130903063;
    public static final int account_settings_action_circle_icon = 2130903064;
    public static final int account_settings_action_common = 2130903065;
    public static final int account_settings_action_normal = 2130903066;
    public static final int account_settings_toggle_connect = 2130903067;
    public static final int account_settings_toggle_switch = 2130903068;
    public static final int action_item_vertical = 2130903069;
    public static final int action_menuitem_avatar = 2130903070;
    public static final int actionbar_indeterminate_progress = 2130903071;
    /**
     * The activity_ names take 28 consecutive values, 2130903072 through 2130903099, each naming a
     * different layout.
     */
    public static final int activity_albums = 2130903072;
    public static final int activity_backgrounds = 2130903073;
    public static final int activity_clip = 2130903074;
    public static final int activity_collage_search = 2130903075;
    public static final int activity_crop_image = 2130903076;
    public static final int activity_edit = 2130903077;
    public static final int activity_fb_friends = 2130903078;
    public static final int activity_find_friends = 2130903079;
    public static final int activity_help = 2130903080;
    public static final int activity_homescreen = 2130903081;
    public static final int activity_intro = 2130903082;
    public static final int activity_kddi_albums = 2130903083;
    public static final int activity_kddi_authentication = 2130903084;
    public static final int activity_kddi_photos = 2130903085;
    public static final int activity_login = 2130903086;
    public static final int activity_photos = 2130903087;
    public static final int activity_pic_profile = 2130903088;
    public static final int activity_public_collage = 2130903089;
    public static final int activity_search_result = 2130903090;
    public static final int activity_share_menu = 2130903091;
    public static final int activity_simple_drawer = 2130903092;
    public static final int activity_splash = 2130903093;
    public static final int activity_stickers = 2130903094;
    public static final int activity_tags = 2130903095;
    public static final int activity_text = 2130903096;
    /**
     * Follows activity_text (2130903096) because the shorter name is its prefix. Readers of either
     * field see only the number, so each name must stay paired with its own value.
     */
    public static final int activity_text_header = 2130903097;
    public static final int activity_web = 2130903098;
    public static final int activity_web_photos = 2130903099;
    public static final int album_item = 2130903100;
    public static final int center_aligned_toast = 2130903101;
    public static final int collage_feed_item = 2130903102;
    public static final int color_picker_preference = 2130903103;
    /**
     * The 14 com_facebook_ names run from 2130903104 through 2130903117 in the same one-step
     * sequence.
     */
    public static final int com_facebook_friendpickerfragment = 2130903104;
    public static final int com_facebook_login_activity_layout = 2130903105;
    public static final int com_facebook_picker_activity_circle_row = 2130903106;
    public static final int com_facebook_picker_checkbox = 2130903107;
    public static final int com_facebook_picker_image = 2130903108;
    public static final int com_facebook_picker_list_row = 2130903109;
    public static final int com_facebook_picker_list_section_header = 2130903110;
    public static final int com_facebook_picker_search_box = 2130903111;
    public static final int com_facebook_picker_title_bar = 2130903112;
    public static final int com_facebook_picker_title_bar_stub = 2130903113;
    public static final int com_facebook_placepickerfragment = 2130903114;
    public static final int com_facebook_placepickerfragment_list_row = 2130903115;
    public static final int com_facebook_search_bar_layout = 2130903116;
    public static final int com_facebook_usersettingsfragment = 2130903117;
    public static final int dialog_change_frame = 2130903118;
    public static final int dialog_color_picker = 2130903119;
    public static final int dialog_edit_border = 2130903120;
    public static final int dialog_layout = 2130903121;
    public static final int drawer_list_item = 2130903122;
    public static final int drawer_list_profile_item = 2130903123;
    public static final int drawer_list_sub_item = 2130903124;
    public static final int error_message = 2130903125;
    public static final int fb_friend_item = 2130903126;
    public static final int following_feed_gridview_placeholder = 2130903127;
    public static final int following_feed_item = 2130903128;
    /**
     * The fragment_ names take 25 consecutive values, 2130903129 through 2130903153.
     */
    public static final int fragment_activity_feed = 2130903129;
    public static final int fragment_collage = 2130903130;
    public static final int fragment_container = 2130903131;
    public static final int fragment_echoes_list = 2130903132;
    public static final int fragment_feeds_collage = 2130903133;
    public static final int fragment_gallery_albums = 2130903134;
    public static final int fragment_gallery_photos = 2130903135;
    public static final int fragment_hint = 2130903136;
    public static final int fragment_invite = 2130903137;
    public static final int fragment_mycollages = 2130903138;
    public static final int fragment_pic_users = 2130903139;
    public static final int fragment_picker_font_color = 2130903140;
    public static final int fragment_picker_font_style = 2130903141;
    public static final int fragment_picker_typeface = 2130903142;
    public static final int fragment_search_collage = 2130903143;
    public static final int fragment_search_result = 2130903144;
    public static final int fragment_search_user = 2130903145;
    public static final int fragment_sticker = 2130903146;
    public static final int fragment_sticker_no_internet = 2130903147;
    public static final int fragment_tags = 2130903148;
    public static final int fragment_user_web_collages = 2130903149;
    public static final int fragment_web_collages = 2130903150;
    public static final int fragment_web_collages_hint = 2130903151;
    public static final int fragment_web_collages_retry = 2130903152;
    public static final int fragment_web_collages_with_avatar = 2130903153;
    public static final int grid_item_progress = 2130903154;
    public static final int header_collage_search_suggestion = 2130903155;
    public static final int header_promotion_banner = 2130903156;
    public static final int kddi_album_row = 2130903157;
    public static final int list_element_follow = 2130903158;
    public static final int list_item_collage_search = 2130903159;
    public static final int list_item_collage_search_suggestion = 2130903160;
    public static final int list_item_color_option = 2130903161;
    public static final int list_item_create_echo = 2130903162;
    public static final int list_item_echo = 2130903163;
    public static final int list_item_tag = 2130903164;
    /**
     * 2130903165 is 125 above the base 2130903040, which matches main's 126th place in the
     * alphabetical list.
     */
    public static final int main = 2130903165;
    public static final int no_internet_warning_bar = 2130903166;
    public static final int popup_vertical = 2130903167;
    public static final int preference_seekbar = 2130903168;
    public static final int saved_collage_view = 2130903169;
    public static final int share_menu = 2130903170;
    public static final int share_menu_action_normal = 2130903171;
    public static final int share_menu_toggle_switch = 2130903172;
    public static final int share_menuitem_post = 2130903173;
    /**
     * The sherlock_ names sort after the share_ names because 'a' precedes 'e' at the third
     * letter. Within them, spinner_dropdown_item (2130903174) comes before spinner_item
     * (2130903175) since 'd' precedes 'i'.
     */
    public static final int sherlock_spinner_dropdown_item = 2130903174;
    public static final int sherlock_spinner_item = 2130903175;
    public static final int sticker_banner = 2130903176;
    public static final int sticker_menu_item = 2130903177;
    public static final int text_font_list_item = 2130903178;
    /**
     * The uv_ names take the final 23 values, 2130903179 through 2130903201.
     */
    public static final int uv_article_layout = 2130903179;
    public static final int uv_comment_dialog = 2130903180;
    public static final int uv_comment_item = 2130903181;
    public static final int uv_contact_button_item = 2130903182;
    public static final int uv_contact_text_item = 2130903183;
    public static final int uv_divider = 2130903184;
    public static final int uv_header_item = 2130903185;
    public static final int uv_header_item_light = 2130903186;
    public static final int uv_header_item_light_no_padding = 2130903187;
    public static final int uv_idea_dialog = 2130903188;
    public static final int uv_idea_dialog_header = 2130903189;
    public static final int uv_idea_help_item = 2130903190;
    public static final int uv_instant_answer_item = 2130903191;
    public static final int uv_list_content = 2130903192;
    public static final int uv_loading_item = 2130903193;
    public static final int uv_password_dialog = 2130903194;
    public static final int uv_powered_by_item = 2130903195;
    public static final int uv_select_field_item = 2130903196;
    public static final int uv_signin_layout = 2130903197;
    public static final int uv_subscribe_dialog = 2130903198;
    public static final int uv_suggestion_item = 2130903199;
    public static final int uv_text_field_item = 2130903200;
    /**
     * Highest value in the class, 2130903201 or 0x7F0300A1, which is offset 161 from the base and
     * so makes 162 identifiers together with the base entry. Every value stays below
     * Integer.MAX_VALUE (2147483647), so none turns negative as an int.
     */
    public static final int uv_text_item = 2130903201;

    /**
     * Public no-argument constructor with an empty body; an instance exposes nothing beyond what
     * the static fields already give.
     */
    public R$layout()
    {
    }
}

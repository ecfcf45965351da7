/*
 * Holds one int constant per named string entry, for Android code that looks up text by id through
 * its generated resource tables. Names are listed in ASCII order, so every name starting with a
 * capital letter comes before the lowercase ones. Values start at 2131623936 and go up by exactly
 * one per entry. The final entry is out of name order but still takes the next value. There are no
 * methods, no mutable state and no required call order; readers only read the constants.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

/**
 * Every field is public static final and initialised with an int literal, which makes each one a
 * Java constant variable. Any class that names one of these fields gets the number copied into its
 * own bytecode at compile time. If a value here changes, classes built earlier keep the old number
 * until they are recompiled. Because the fields are constant expressions, they can also serve as
 * case labels in a switch over an int id.
 */
public final class R$string {
    /**
     * FAQ holds the lowest value, 2131623936, and every later entry equals that base plus its
     * position in the list. For example, cancel sits at position 62, so its value is 2131623936 +
     * 62 = 2131623998, matching its declaration below.
     */
    public static final int FAQ = 2131623936;
    /**
     * Capitalised names form the first run because uppercase ASCII codes (65 to 90) are below
     * lowercase ones (97 to 122). This one is at position 1, so its value is one above FAQ.
     */
    public static final int FileNotFound_adding_image = 2131623937;
    public static final int FileNotFound_loading_background = 2131623938;
    public static final int FileNotFound_loading_images = 2131623939;
    public static final int HelpActivity_out_of_memory = 2131623940;
    /**
     * HomeViewPagerAdapter_preview_load_error comes before HomeViewPager_oom_giving_up because the
     * first difference is 'A' (65) against '_' (95). That order is why the Adapter entry gets the
     * smaller id, 2131623941 against 2131623942.
     */
    public static final int HomeViewPagerAdapter_preview_load_error = 2131623941;
    public static final int HomeViewPager_oom_giving_up = 2131623942;
    /**
     * The three OutOfMemory entries use the same suffixes as the three FileNotFound entries above.
     * Each matching pair is exactly six ids apart: adding_image is 2131623937 here versus
     * 2131623943.
     */
    public static final int OutOfMemory_adding_image = 2131623943;
    public static final int OutOfMemory_loading_background = 2131623944;
    public static final int OutOfMemory_loading_images = 2131623945;
    /**
     * The last capitalised entry, PublicCollageActivity_delete_failed at 2131623948, ends the
     * uppercase run. The next id, 2131623949, starts the lowercase names.
     */
    public static final int PhotoProtoActivity_error_saving_toast = 2131623946;
    public static final int PhotoProtoActivity_picture_reload_failed = 2131623947;
    public static final int PublicCollageActivity_delete_failed = 2131623948;
    /**
     * Fifteen consecutive entries share the abs__ prefix, with ids 2131623949 through 2131623963.
     * Code that tests whether an id falls in this group can rely on that contiguous range only
     * while the name order and numbering stay as shown.
     */
    public static final int abs__action_bar_home_description = 2131623949;
    public static final int abs__action_bar_up_description = 2131623950;
    public static final int abs__action_menu_overflow_description = 2131623951;
    public static final int abs__action_mode_done = 2131623952;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131623953;
    public static final int abs__activity_chooser_view_see_all = 2131623954;
    public static final int abs__activitychooserview_choose_application = 2131623955;
    public static final int abs__searchview_description_clear = 2131623956;
    public static final int abs__searchview_description_query = 2131623957;
    public static final int abs__searchview_description_search = 2131623958;
    public static final int abs__searchview_description_submit = 2131623959;
    public static final int abs__searchview_description_voice = 2131623960;
    /**
     * share_action_provider_share_with and shareactionprovider_share_with are two separate entries
     * with separate ids, 2131623961 and 2131623962. Picking one never yields the other, even
     * though the names differ only by underscores.
     */
    public static final int abs__share_action_provider_share_with = 2131623961;
    public static final int abs__shareactionprovider_share_with = 2131623962;
    public static final int abs__shareactionprovider_share_with_application = 2131623963;
    /**
     * From accounts onward the names are plain lowercase. The sequence continues without a gap at
     * 2131623964, one above the last prefixed entry.
     */
    public static final int accounts = 2131623964;
    public static final int act_title_make_echo = 2131623965;
    public static final int act_title_open_collage = 2131623966;
    public static final int act_title_open_echoes = 2131623967;
    public static final int act_title_open_user_profile = 2131623968;
    public static final int action_settings = 2131623969;
    public static final int activity = 2131623970;
    public static final int activity_backgrounds_title = 2131623971;
    public static final int activity_clip_title = 2131623972;
    public static final int activity_feed_coming_soon = 2131623973;
    public static final int activity_stickers_title = 2131623974;
    public static final int activity_text_title = 2131623975;
    public static final int activity_title_echoes = 2131623976;
    public static final int activity_title_likers_list = 2131623977;
    public static final int add_collage = 2131623978;
    public static final int add_collage_hint = 2131623979;
    public static final int albums = 2131623980;
    public static final int an_error_occurred = 2131623981;
    /**
     * app_name and application_name are distinct entries, 2131623982 and 2131623983. The shorter
     * name sorts first because it is a prefix of the longer one. The same rule puts
     * application_name ahead of its _beta, _for_au and _pic_party variants.
     */
    public static final int app_name = 2131623982;
    public static final int application_name = 2131623983;
    public static final int application_name_beta = 2131623984;
    public static final int application_name_for_au = 2131623985;
    public static final int application_name_pic_party = 2131623986;
    public static final int apply_to_all = 2131623987;
    public static final int are_you_sure_to_delete_collage = 2131623988;
    public static final int are_you_sure_to_report_collage = 2131623989;
    public static final int au_cloud = 2131623990;
    public static final int aviary_sec_key = 2131623991;
    public static final int big_album_title = 2131623992;
    public static final int border_color = 2131623993;
    public static final int browse = 2131623994;
    public static final int buy = 2131623995;
    public static final int can_not_edit_scrap = 2131623996;
    public static final int can_not_purchase_items_temporally = 2131623997;
    public static final int cancel = 2131623998;
    /**
     * cb_api and cb_authority_list_title precede cbiabreset_done because '_' (95) sorts below 'i'
     * (105). cbiabreset_done in turn precedes cbreset_done because 'i' is below 'r'. Their ids
     * rise in that same order, 2131623999 to 2131624002.
     */
    public static final int cb_api = 2131623999;
    public static final int cb_authority_list_title = 2131624000;
    public static final int cbiabreset_done = 2131624001;
    public static final int cbreset_done = 2131624002;
    public static final int change_background = 2131624003;
    public static final int change_frame = 2131624004;
    public static final int clip_reset = 2131624005;
    public static final int collage = 2131624006;
    /**
     * Names starting with com_ come right after collage because the third character 'm' follows
     * 'l'. Twenty-six such entries run from 2131624007 to 2131624032.
     */
    public static final int com_crashlytics_android_build_id = 2131624007;
    public static final int com_facebook_choose_friends = 2131624008;
    public static final int com_facebook_dialogloginactivity_ok_button = 2131624009;
    public static final int com_facebook_internet_permission_error_message = 2131624010;
    public static final int com_facebook_internet_permission_error_title = 2131624011;
    public static final int com_facebook_loading = 2131624012;
    public static final int com_facebook_loginview_cancel_action = 2131624013;
    public static final int com_facebook_loginview_log_in_button = 2131624014;
    public static final int com_facebook_loginview_log_out_action = 2131624015;
    public static final int com_facebook_loginview_log_out_button = 2131624016;
    public static final int com_facebook_loginview_logged_in_as = 2131624017;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131624018;
    public static final int com_facebook_logo_content_description = 2131624019;
    public static final int com_facebook_nearby = 2131624020;
    public static final int com_facebook_picker_done_button_text = 2131624021;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131624022;
    public static final int com_facebook_placepicker_subtitle_format = 2131624023;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131624024;
    /**
     * The five requesterror entries are consecutive, 2131624025 through 2131624029, ordered by
     * suffix: password_changed, permissions, reconnect, relogin, web_login.
     */
    public static final int com_facebook_requesterror_password_changed = 2131624025;
    public static final int com_facebook_requesterror_permissions = 2131624026;
    public static final int com_facebook_requesterror_reconnect = 2131624027;
    public static final int com_facebook_requesterror_relogin = 2131624028;
    public static final int com_facebook_requesterror_web_login = 2131624029;
    public static final int com_facebook_usersettingsfragment_log_in_button = 2131624030;
    public static final int com_facebook_usersettingsfragment_logged_in = 2131624031;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 2131624032;
    /**
     * Lowercase entries resume after the com_ run. connect_share_account takes 2131624033, the
     * value right after the last com_ entry.
     */
    public static final int connect_share_account = 2131624033;
    public static final int connect_to_facebook = 2131624034;
    public static final int connected = 2131624035;
    public static final int copied_to_clipboard = 2131624036;
    public static final int copy = 2131624037;
    public static final int copy_link = 2131624038;
    public static final int database_error_dialog_message = 2131624039;
    public static final int debug_panel_disable = 2131624040;
    public static final int debug_panel_enable = 2131624041;
    public static final int debug_panel_summary = 2131624042;
    public static final int debug_panel_title = 2131624043;
    /**
     * delete_collage is at position 108, so its value is 2131623936 + 108 = 2131624044.
     */
    public static final int delete_collage = 2131624044;
    public static final int dialog_color_picker_title = 2131624045;
    public static final int dialog_msg_image_in_loading = 2131624046;
    /**
     * The three dialog_request_ratings_ entries are adjacent, 2131624047 to 2131624049, because
     * give_feedback, give_stars and message sort in that order.
     */
    public static final int dialog_request_ratings_give_feedback = 2131624047;
    public static final int dialog_request_ratings_give_stars = 2131624048;
    public static final int dialog_request_ratings_message = 2131624049;
    public static final int discard = 2131624050;
    public static final int done = 2131624051;
    public static final int download = 2131624052;
    public static final int download_cancelled = 2131624053;
    public static final int download_confirm_dialog_message = 2131624054;
    public static final int downloading = 2131624055;
    public static final int drawer_close = 2131624056;
    public static final int drawer_collage_gallery = 2131624057;
    public static final int drawer_open = 2131624058;
    public static final int dummy_button = 2131624059;
    public static final int dummy_content = 2131624060;
    /**
     * Each value here is only an identifier. The text it selects is not held in this class, so
     * renaming a field changes nothing about the text it points to.
     */
    public static final int echoes_alert_error = 2131624061;
    public static final int edit_account_info = 2131624062;
    public static final int edit_collage = 2131624063;
    public static final int empty_gallery = 2131624064;
    public static final int error_collage_unavailable = 2131624065;
    public static final int error_loading_images = 2131624066;
    public static final int error_no_app_for_email = 2131624067;
    public static final int error_no_app_for_sms = 2131624068;
    public static final int error_profile_unavailable = 2131624069;
    public static final int exporting_collage = 2131624070;
    public static final int external_storage_failure_toast = 2131624071;
    public static final int facebook = 2131624072;
    public static final int failed_loading_original_images = 2131624073;
    public static final int failed_to_save_some_scraps = 2131624074;
    public static final int fb_piccollage_id = 2131624075;
    public static final int fb_picola_id = 2131624076;
    public static final int featured_collages = 2131624077;
    public static final int feedback_support = 2131624078;
    public static final int find_friend_search_placeholder = 2131624079;
    public static final int find_friends = 2131624080;
    public static final int find_friends_description = 2131624081;
    /**
     * The four flurry_ entries take 2131624082 to 2131624085, sorted by their suffixes beta,
     * pic_search, picola and prod.
     */
    public static final int flurry_beta_key = 2131624082;
    public static final int flurry_pic_search_key = 2131624083;
    public static final int flurry_picola_key = 2131624084;
    public static final int flurry_prod_key = 2131624085;
    public static final int follow_confirm_dialog_message = 2131624086;
    public static final int followers = 2131624087;
    public static final int following = 2131624088;
    public static final int following_collages = 2131624089;
    public static final int free = 2131624090;
    public static final int friend_collages = 2131624091;
    public static final int friends_albums = 2131624092;
    /**
     * ga_logLevel mixes cases, but ordering is still by character code. 'l' in logLevel sorts
     * below 't' in trackingId, giving 2131624093 and 2131624094.
     */
    public static final int ga_logLevel = 2131624093;
    public static final int ga_trackingId = 2131624094;
    public static final int has_border = 2131624095;
    public static final int has_shadow = 2131624096;
    /**
     * hello comes before hello_world for the same prefix rule as application_name. help follows at
     * 2131624099, ahead of its own nineteen help_ entries.
     */
    public static final int hello = 2131624097;
    public static final int hello_world = 2131624098;
    public static final int help = 2131624099;
    /**
     * Nineteen help_ entries run from 2131624100 to 2131624118, each one above the last, ending
     * with help_watch_tutorial_video.
     */
    public static final int help_add_photos = 2131624100;
    public static final int help_arrange_pics = 2131624101;
    public static final int help_bring_to_front = 2131624102;
    public static final int help_browse_collages = 2131624103;
    public static final int help_change_background = 2131624104;
    public static final int help_connect_to_internet = 2131624105;
    public static final int help_contact_us = 2131624106;
    public static final int help_delete = 2131624107;
    public static final int help_edit_photo = 2131624108;
    public static final int help_page = 2131624109;
    public static final int help_push_to_back = 2131624110;
    public static final int help_resize_and_rotate = 2131624111;
    public static final int help_save_print_share = 2131624112;
    public static final int help_send_us_feed_back = 2131624113;
    public static final int help_share_with_friends = 2131624114;
    public static final int help_straighten_photos = 2131624115;
    public static final int help_to_edit = 2131624116;
    public static final int help_trashcan_undo_delete = 2131624117;
    public static final int help_watch_tutorial_video = 2131624118;
    public static final int high_resolution = 2131624119;
    public static final int hint_not_login_piccollae_for_following = 2131624120;
    public static final int hint_not_login_piccollage_for_profile = 2131624121;
    /**
     * The four iab_pub_key_ entries are consecutive, 2131624122 to 2131624125. Their order is
     * beta, dev, google, picola.
     */
    public static final int iab_pub_key_beta = 2131624122;
    public static final int iab_pub_key_dev = 2131624123;
    public static final int iab_pub_key_google = 2131624124;
    public static final int iab_pub_key_picola = 2131624125;
    public static final int iap_watermark_button = 2131624126;
    public static final int iap_watermark_detail = 2131624127;
    public static final int iap_watermark_header = 2131624128;
    public static final int image_not_loaded = 2131624129;
    public static final int image_source_failed_to_start = 2131624130;
    public static final int in_response_to = 2131624131;
    public static final int intro_description = 2131624132;
    public static final int invite = 2131624133;
    public static final int invite_friends_description = 2131624134;
    public static final int invite_friends_via = 2131624135;
    public static final int invite_mail_body = 2131624136;
    public static final int invite_mail_subject = 2131624137;
    public static final int invite_message = 2131624138;
    public static final int invite_using_email = 2131624139;
    public static final int invite_using_sms = 2131624140;
    public static final int item_already_owned_restore_download_bundle = 2131624141;
    /**
     * kddi at 2131624142 precedes its three kddi_ entries, because a name that is a prefix of
     * another always sorts first.
     */
    public static final int kddi = 2131624142;
    public static final int kddi_server_error = 2131624143;
    public static final int kddi_user_denied_authentication = 2131624144;
    public static final int kddi_user_validity_check_error = 2131624145;
    public static final int like_collage_failed = 2131624146;
    public static final int likes = 2131624147;
    public static final int loading = 2131624148;
    public static final int loading_images_from_web = 2131624149;
    public static final int logged_out_successfully = 2131624150;
    public static final int logging_out = 2131624151;
    public static final int login = 2131624152;
    public static final int login_to_download = 2131624153;
    public static final int logout = 2131624154;
    /**
     * memory_exhausted and memory_low_exception are separate ids, 2131624155 and 2131624156, since
     * 'e' sorts below 'l' at the first differing character.
     */
    public static final int memory_exhausted = 2131624155;
    public static final int memory_low_exception = 2131624156;
    public static final int message_no_selected_sharing_target = 2131624157;
    public static final int message_post_to_piccollage = 2131624158;
    public static final int message_save_to_gallery_only = 2131624159;
    public static final int message_share_to_other_social_network = 2131624160;
    public static final int missing_publish_permissions = 2131624161;
    public static final int mixpanel_token = 2131624162;
    public static final int more_action = 2131624163;
    public static final int msg_empty_search_photos_result = 2131624164;
    public static final int msg_featured_collages_empty = 2131624165;
    public static final int msg_friends_collages_empty = 2131624166;
    public static final int my_collages = 2131624167;
    public static final int news = 2131624168;
    public static final int next = 2131624169;
    public static final int no = 2131624170;
    /**
     * Nine no_collages_in_ entries run from 2131624171 to 2131624179. The others_ names come
     * before the owners_ names because 'o' then 't' beats 'o' then 'w'.
     */
    public static final int no_collages_in_others_echoes_hint = 2131624171;
    public static final int no_collages_in_others_likes_hint = 2131624172;
    public static final int no_collages_in_others_posts_hint = 2131624173;
    public static final int no_collages_in_owners_echoes_button = 2131624174;
    public static final int no_collages_in_owners_echoes_hint = 2131624175;
    public static final int no_collages_in_owners_likes_button_text = 2131624176;
    public static final int no_collages_in_owners_likes_hint = 2131624177;
    public static final int no_collages_in_owners_posts_button_text = 2131624178;
    public static final int no_collages_in_owners_posts_hint = 2131624179;
    public static final int no_followings_collage_hint = 2131624180;
    public static final int no_internet_connection = 2131624181;
    public static final int not_undoable = 2131624182;
    /**
     * notification at 2131624183 precedes its four notification_log_ entries. In each group of
     * this kind, _disable sorts before _enable, and _summary sorts before _title.
     */
    public static final int notification = 2131624183;
    public static final int notification_log_disable = 2131624184;
    public static final int notification_log_enable = 2131624185;
    public static final int notification_log_summary = 2131624186;
    public static final int notification_log_title = 2131624187;
    /**
     * The nslogger entries follow notification_ because 's' (115) is above 'o' (111) at the second
     * character. nslogger_enable comes before nslogger_option_summary because 'e' is below 'o'.
     */
    public static final int nslogger_disable = 2131624188;
    public static final int nslogger_enable = 2131624189;
    public static final int nslogger_option_summary = 2131624190;
    public static final int nslogger_option_title = 2131624191;
    public static final int oops = 2131624192;
    public static final int others = 2131624193;
    public static final int paste = 2131624194;
    /**
     * path is at position 259, giving 2131623936 + 259 = 2131624195.
     */
    public static final int path = 2131624195;
    public static final int photo = 2131624196;
    public static final int photo_clip = 2131624197;
    public static final int photo_edit = 2131624198;
    public static final int photo_edit_border = 2131624199;
    public static final int photo_set_as_bg = 2131624200;
    public static final int photos = 2131624201;
    public static final int photos_from_facebook = 2131624202;
    public static final int photos_from_gallery = 2131624203;
    public static final int photos_from_web = 2131624204;
    public static final int photos_of_user = 2131624205;
    public static final int pic_collage = 2131624206;
    public static final int pic_search_application_name = 2131624207;
    public static final int please_login_to_facebook = 2131624208;
    public static final int post = 2131624209;
    public static final int posts = 2131624210;
    /**
     * Eight pref_key_ entries occupy 2131624211 through 2131624218. They sort by the word after
     * the prefix: cb_authority_list, debug_panel, notification_log, nslogger, reset_app,
     * reset_iab, show_settings, target_authority.
     */
    public static final int pref_key_cb_authority_list = 2131624211;
    public static final int pref_key_debug_panel = 2131624212;
    public static final int pref_key_notification_log = 2131624213;
    public static final int pref_key_nslogger = 2131624214;
    public static final int pref_key_reset_app = 2131624215;
    public static final int pref_key_reset_iab = 2131624216;
    public static final int pref_key_show_settings = 2131624217;
    public static final int pref_key_target_authority = 2131624218;
    public static final int press_color_to_apply = 2131624219;
    public static final int processing = 2131624220;
    public static final int profile = 2131624221;
    public static final int profile_featured = 2131624222;
    public static final int profile_follow = 2131624223;
    public static final int profile_following = 2131624224;
    public static final int purchased_sticker_bundles_are_restored = 2131624225;
    public static final int purchasing_unabailable_via_google_play = 2131624226;
    public static final int report_collage = 2131624227;
    public static final int reported = 2131624228;
    public static final int reporting = 2131624229;
    /**
     * The reset_app and reset_iab summary and title pairs are adjacent, 2131624230 to 2131624233,
     * because 'a' in app sorts below 'i' in iab.
     */
    public static final int reset_app_summary = 2131624230;
    public static final int reset_app_title = 2131624231;
    public static final int reset_iab_summary = 2131624232;
    public static final int reset_iab_title = 2131624233;
    public static final int resolution = 2131624234;
    public static final int restore_purchased_stickers = 2131624235;
    public static final int retry = 2131624236;
    public static final int save_failed = 2131624237;
    public static final int save_share_error_occur = 2131624238;
    public static final int save_succeeded_dialog_title = 2131624239;
    public static final int save_to_gallery = 2131624240;
    /**
     * saved_collage at 2131624241 comes after save_to_gallery at 2131624240. The first difference
     * is 'd' (100) against '_' (95), and the smaller code sorts first.
     */
    public static final int saved_collage = 2131624241;
    public static final int saving = 2131624242;
    public static final int search = 2131624243;
    public static final int search_for = 2131624244;
    public static final int selected = 2131624245;
    public static final int sent_by_gmail = 2131624246;
    public static final int settings = 2131624247;
    public static final int settings_category_share_account = 2131624248;
    public static final int settings_confirm_dialog_message = 2131624249;
    /**
     * share at 2131624250 precedes every share_ entry, and share_ entries precede
     * shared_successfully because '_' (95) is below 'd' (100).
     */
    public static final int share = 2131624250;
    public static final int share_by_email_default_subject = 2131624251;
    public static final int share_error_failed = 2131624252;
    public static final int share_menu_watermark = 2131624253;
    public static final int share_to_facebook = 2131624254;
    public static final int share_to_instagram = 2131624255;
    public static final int share_to_twitter = 2131624256;
    public static final int share_via_google_plus_wont_work = 2131624257;
    public static final int shared_successfully = 2131624258;
    public static final int sharing_collage = 2131624259;
    public static final int show_settings_summary = 2131624260;
    public static final int show_settings_title = 2131624261;
    public static final int sign_in_to_piccollage = 2131624262;
    public static final int skip = 2131624263;
    /**
     * Nineteen sticker_ entries run from 2131624264 to 2131624282. stickers comes after them at
     * 2131624283 because '_' (95) is below 's' (115).
     */
    public static final int sticker_accessories = 2131624264;
    public static final int sticker_animal = 2131624265;
    public static final int sticker_bling_me_back_to_school = 2131624266;
    public static final int sticker_campus_life = 2131624267;
    public static final int sticker_chinese_new_year_2013 = 2131624268;
    public static final int sticker_christmas = 2131624269;
    /**
     * sticker_christmas_2 directly follows sticker_christmas, the same prefix rule. Their ids are
     * 2131624269 and 2131624270.
     */
    public static final int sticker_christmas_2 = 2131624270;
    public static final int sticker_halloween = 2131624271;
    public static final int sticker_heart = 2131624272;
    public static final int sticker_holiday = 2131624273;
    public static final int sticker_lite = 2131624274;
    public static final int sticker_music_rocks = 2131624275;
    public static final int sticker_no_internet = 2131624276;
    public static final int sticker_pack_title_recently = 2131624277;
    public static final int sticker_party = 2131624278;
    public static final int sticker_stamps = 2131624279;
    public static final int sticker_valentine = 2131624280;
    public static final int sticker_valentine_2013 = 2131624281;
    public static final int sticker_words = 2131624282;
    public static final int stickers = 2131624283;
    /**
     * The three tag_drawer_item_ entries take 2131624284 to 2131624286, sorted main, profile, sub.
     */
    public static final int tag_drawer_item_main = 2131624284;
    public static final int tag_drawer_item_profile = 2131624285;
    public static final int tag_drawer_item_sub = 2131624286;
    public static final int tap_anywhere_to_add_a_photo = 2131624287;
    public static final int tap_here_to_sign_in = 2131624288;
    public static final int tap_here_to_turn_on = 2131624289;
    public static final int tap_to_respond = 2131624290;
    public static final int target_host_title = 2131624291;
    public static final int text = 2131624292;
    public static final int text_color = 2131624293;
    public static final int text_color_desc = 2131624294;
    public static final int text_edit = 2131624295;
    public static final int text_font = 2131624296;
    /**
     * The four text_for_number_of_ entries come in pairs: like before responses, and _more before
     * _one within each pair, for ids 2131624297 to 2131624300.
     */
    public static final int text_for_number_of_like_more = 2131624297;
    public static final int text_for_number_of_like_one = 2131624298;
    public static final int text_for_number_of_responses_more = 2131624299;
    public static final int text_for_number_of_responses_one = 2131624300;
    public static final int text_hint = 2131624301;
    public static final int text_outline_color = 2131624302;
    public static final int the_maximum_number_of_photos = 2131624303;
    public static final int tip_double_tap_photo_to_edit = 2131624304;
    /**
     * Four title_activity_ entries run from 2131624305 to 2131624308, followed directly by
     * title_config_app at 2131624309 because 'a' in activity is below 'c' in config.
     */
    public static final int title_activity_search_result = 2131624305;
    public static final int title_activity_share_menu = 2131624306;
    public static final int title_activity_splash = 2131624307;
    public static final int title_activity_tags = 2131624308;
    public static final int title_config_app = 2131624309;
    public static final int title_facebook_albums = 2131624310;
    public static final int title_facebook_friend_list = 2131624311;
    public static final int title_friend_albums = 2131624312;
    public static final int title_gallery = 2131624313;
    public static final int title_privacy_policy = 2131624314;
    /**
     * tutorial is at position 379, so its value is 2131623936 + 379 = 2131624315, with
     * tutorial_message one above.
     */
    public static final int tutorial = 2131624315;
    public static final int tutorial_message = 2131624316;
    public static final int twitter = 2131624317;
    public static final int upload_avatar_successfully = 2131624318;
    public static final int upload_to_au = 2131624319;
    public static final int use_camera = 2131624320;
    public static final int user_follow = 2131624321;
    public static final int user_following = 2131624322;
    public static final int users = 2131624323;
    /**
     * Eighty-six uv_ entries run here from 2131624324 to 2131624409. One more uv_ entry appears
     * out of order at the end of the class.
     */
    public static final int uv_admin_response_format = 2131624324;
    public static final int uv_all_articles = 2131624325;
    public static final int uv_all_results_filter = 2131624326;
    public static final int uv_android_sdk = 2131624327;
    public static final int uv_article = 2131624328;
    public static final int uv_article_browse_question = 2131624329;
    public static final int uv_article_instant_answer_question = 2131624330;
    public static final int uv_articles_filter = 2131624331;
    public static final int uv_cancel = 2131624332;
    public static final int uv_category = 2131624333;
    public static final int uv_close = 2131624334;
    public static final int uv_comment_hint = 2131624335;
    public static final int uv_confirm = 2131624336;
    public static final int uv_contact_continue_button = 2131624337;
    public static final int uv_contact_hint = 2131624338;
    public static final int uv_contact_us = 2131624339;
    public static final int uv_display_name = 2131624340;
    public static final int uv_email_address = 2131624341;
    public static final int uv_email_address_hint = 2131624342;
    public static final int uv_error = 2131624343;
    public static final int uv_failed_signin_error = 2131624344;
    public static final int uv_feedback_forum = 2131624345;
    public static final int uv_forgot_password = 2131624346;
    public static final int uv_helpful_article_message_question = 2131624347;
    public static final int uv_i_want_this = 2131624348;
    public static final int uv_idea = 2131624349;
    public static final int uv_idea_description_heading = 2131624350;
    public static final int uv_idea_description_hint = 2131624351;
    public static final int uv_idea_form_help = 2131624352;
    public static final int uv_idea_form_title = 2131624353;
    public static final int uv_idea_text_heading = 2131624354;
    public static final int uv_idea_text_hint = 2131624355;
    public static final int uv_ideas_filter = 2131624356;
    public static final int uv_knowledge_base = 2131624357;
    public static final int uv_loading = 2131624358;
    public static final int uv_matching_articles = 2131624359;
    public static final int uv_matching_articles_and_ideas = 2131624360;
    public static final int uv_matching_ideas = 2131624361;
    public static final int uv_menu_search = 2131624362;
    /**
     * Twelve uv_msg_ entries are consecutive, 2131624363 to 2131624374, ordered by the text after
     * the prefix.
     */
    public static final int uv_msg_bad_email_format = 2131624363;
    public static final int uv_msg_comment_posted = 2131624364;
    public static final int uv_msg_confirm_discard_idea = 2131624365;
    public static final int uv_msg_confirm_discard_message = 2131624366;
    public static final int uv_msg_custom_fields_validation = 2131624367;
    public static final int uv_msg_forgot_password = 2131624368;
    public static final int uv_msg_idea_created = 2131624369;
    public static final int uv_msg_subscribe = 2131624370;
    public static final int uv_msg_subscribe_success = 2131624371;
    public static final int uv_msg_ticket_created = 2131624372;
    public static final int uv_msg_unsubscribe = 2131624373;
    public static final int uv_msg_user_identity_validation = 2131624374;
    public static final int uv_name_hint = 2131624375;
    public static final int uv_network_error = 2131624376;
    public static final int uv_nevermind = 2131624377;
    public static final int uv_new_comment = 2131624378;
    public static final int uv_next = 2131624379;
    /**
     * uv_no and uv_none_of_these_help sit at 2131624380 and 2131624381. By name order, the
     * trailing uv_number_of_subscribers_format would fall just after them and before uv_password,
     * since 'o' is below 'u' and 'n' is below 'p'.
     */
    public static final int uv_no = 2131624380;
    public static final int uv_none_of_these_help = 2131624381;
    public static final int uv_password = 2131624382;
    public static final int uv_password_dialog_title = 2131624383;
    public static final int uv_portal_title = 2131624384;
    public static final int uv_post_a_comment = 2131624385;
    public static final int uv_post_an_idea = 2131624386;
    public static final int uv_post_comment = 2131624387;
    public static final int uv_post_idea_continue_button = 2131624388;
    public static final int uv_posted_by_format = 2131624389;
    public static final int uv_powered_by_uservoice = 2131624390;
    public static final int uv_remove_votes = 2131624391;
    public static final int uv_select_none = 2131624392;
    public static final int uv_select_one = 2131624393;
    public static final int uv_send_message = 2131624394;
    public static final int uv_signin_dialog_ok = 2131624395;
    public static final int uv_signin_dialog_title = 2131624396;
    public static final int uv_status_format = 2131624397;
    public static final int uv_submit_idea = 2131624398;
    public static final int uv_subscribe = 2131624399;
    public static final int uv_subscribe_dialog_title = 2131624400;
    public static final int uv_suggestion_instant_answer_question = 2131624401;
    public static final int uv_thanks = 2131624402;
    public static final int uv_title_idea = 2131624403;
    public static final int uv_unhelpful_article_message_question = 2131624404;
    public static final int uv_value = 2131624405;
    /**
     * uv_very_yes precedes uv_yes because 'v' is below 'y'. uv_your_email_address and uv_your_name
     * end the in-order uv_ run at 2131624409.
     */
    public static final int uv_very_yes = 2131624406;
    public static final int uv_yes = 2131624407;
    public static final int uv_your_email_address = 2131624408;
    public static final int uv_your_name = 2131624409;
    /**
     * The last in-order names, verifying through yes, take 2131624410 to 2131624413. yes is at
     * position 477.
     */
    public static final int verifying = 2131624410;
    public static final int warding_save_and_share_button = 2131624411;
    public static final int write_a_caption = 2131624412;
    public static final int yes = 2131624413;
    /**
     * This entry breaks name order but not numbering. Its value, 2131624414, is base + 478, one
     * above yes. That makes 479 entries with 479 distinct consecutive values, no gaps and no
     * repeats, and this is the largest. The next unused value would be 2131624415.
     * Integer.MAX_VALUE is still 15859233 above this value, so the sequence is far from overflow.
     */
    public static final int uv_number_of_subscribers_format = 2131624414;

    /**
     * The empty public constructor gives an instance with no state of its own. Every constant is
     * reached through the class name, so creating an instance adds nothing.
     */
    public R$string() {
    }
}

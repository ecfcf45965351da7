/*
 * Gives each menu resource an int identifier of the kind MenuInflater.inflate accepts. There are
 * 23 of them, one apart from 2131755008 to 2131755030 in the alphabetical order of the names. As
 * compile-time constants they are copied into the classes that read them, so only rebuilt code
 * sees a changed value.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$menu
{
/*------------------------------------------
 * R.menu.*
 *------------------------------------------*/
    public static final int menu_clip = 2131755008;
    public static final int menu_collage_search = 2131755009;
    public static final int menu_crop = 2131755010;
    public static final int menu_fb_photos = 2131755011;
    public static final int menu_feature = 2131755012;
    public static final int menu_find_friends = 2131755013;
    public static final int menu_gallery_albums = 2131755014;
    public static final int menu_gallery_photos = 2131755015;
    public static final int menu_help = 2131755016;
    public static final int menu_home = 2131755017;
    public static final int menu_photo_proto = 2131755018;
    public static final int menu_pic_search = 2131755019;
    public static final int menu_profile = 2131755020;
    public static final int menu_public_collage = 2131755021;
    public static final int menu_search_friends = 2131755022;
    public static final int menu_share = 2131755023;
    public static final int menu_sticker_store = 2131755024;
    public static final int menu_web_photos = 2131755025;
    public static final int search_result = 2131755026;
    public static final int splash = 2131755027;
    public static final int tags = 2131755028;
    public static final int uv_forum = 2131755029;
    public static final int uv_portal = 2131755030;

    public R$menu()
    {
    }
}

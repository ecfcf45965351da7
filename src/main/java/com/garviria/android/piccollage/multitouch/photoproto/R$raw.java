/*
 * Names three raw resources, 2131099648 through 2131099650, with int identifiers of the kind
 * Resources.openRawResource opens as an input stream.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$raw
{
/*------------------------------------------
 * R.raw.*
 *------------------------------------------*/
    public static final int color_picker = 2131099648;
    public static final int font_list = 2131099649;
    public static final int iap_sticker_list = 2131099650;

    public R$raw()
    {
    }
}

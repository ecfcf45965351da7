/*
 * Gives each plural string resource an int identifier, the kind Resources.getQuantityString takes
 * together with a count to pick the matching quantity form; the eight values run one apart from
 * 2131558400 to 2131558407.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$plurals
{
/*------------------------------------------
 * R.plurals.*
 *------------------------------------------*/
    public static final int text_for_number_of_like = 2131558400;
    public static final int text_for_number_of_responses = 2131558401;
    public static final int uv_articles = 2131558402;
    public static final int uv_comments = 2131558403;
    public static final int uv_ideas = 2131558404;
    public static final int uv_number_of_subscribers_format = 2131558405;
    public static final int uv_people = 2131558406;
    public static final int uv_subscribers = 2131558407;

    public R$plurals()
    {
    }
}

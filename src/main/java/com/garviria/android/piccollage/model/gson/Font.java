/*
 * A font entry as read by Gson: its display name and its font name.
 */
package com.garviria.android.piccollage.model.gson;

import com.google.gson.annotations.SerializedName;

public class Font {
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("font_name")
    public String fontName;
}

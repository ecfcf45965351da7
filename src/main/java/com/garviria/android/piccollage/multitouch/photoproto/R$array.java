/*
 * Gives int IDs for array resources: seven consecutive values from 2131165184 to 2131165190,
 * rising in the order the names are declared.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$array {
    public static final int cb_authority_list = 2131165184;
    public static final int choose_image_source_icon = 2131165185;
    public static final int choose_image_source_name = 2131165186;
    public static final int frame_feature_source_icon = 2131165187;
    public static final int frame_feature_source_name = 2131165188;
    public static final int text_colors = 2131165189;
    public static final int text_outline_colors = 2131165190;
}

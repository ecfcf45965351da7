/*
 * Holds int IDs for boolean resources: thirteen consecutive values from 2131230720 to 2131230732,
 * rising in declared order. Each constant is only the ID used to read a boolean, never the true or
 * false value itself.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$bool {
    public static final int abs__action_bar_embed_tabs = 2131230720;
    public static final int abs__action_bar_expanded_action_views_exclusive = 2131230721;
    public static final int abs__config_actionMenuItemAllCaps = 2131230722;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131230723;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131230724;
    public static final int abs__split_action_bar_is_narrow = 2131230725;
    /**
     * The five default_* entries take 2131230726 to 2131230730, right after the six abs__ entries
     * at 2131230720 to 2131230725.
     */
    public static final int default_circle_indicator_centered = 2131230726;
    public static final int default_circle_indicator_snap = 2131230727;
    public static final int default_line_indicator_centered = 2131230728;
    public static final int default_title_indicator_selected_bold = 2131230729;
    public static final int default_underline_indicator_fades = 2131230730;
    public static final int ga_autoActivityTracking = 2131230731;
    public static final int ga_reportUncaughtExceptions = 2131230732;
}

/*
 * Lists int IDs for attribute resources, one constant per attribute name. The names are declared
 * in name order, but the numbers do not follow it: they begin at 2130771968 for background and
 * reach 2130772125 for is_cropped. Names that share a prefix are often far apart, so code must go
 * by the constant itself and never by its position or by arithmetic on its neighbours.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

public final class R$attr {
    /**
     * The actionBar*, actionMenu*, actionMode* and actionOverflowButtonStyle entries fill
     * 2130772022 to 2130772040 with no gap. actionButtonStyle (2130772074), actionDropDownStyle
     * (2130772073) and actionSpinnerItemStyle (2130772079) sit outside that run.
     */
    public static final int actionBarDivider = 2130772030;
    public static final int actionBarItemBackground = 2130772031;
    public static final int actionBarSize = 2130772029;
    public static final int actionBarSplitStyle = 2130772027;
    public static final int actionBarStyle = 2130772026;
    public static final int actionBarTabBarStyle = 2130772023;
    public static final int actionBarTabStyle = 2130772022;
    public static final int actionBarTabTextStyle = 2130772024;
    public static final int actionBarWidgetTheme = 2130772028;
    public static final int actionButtonStyle = 2130772074;
    public static final int actionDropDownStyle = 2130772073;
    public static final int actionMenuTextAppearance = 2130772032;
    public static final int actionMenuTextColor = 2130772033;
    public static final int actionModeBackground = 2130772036;
    public static final int actionModeCloseButtonStyle = 2130772035;
    public static final int actionModeCloseDrawable = 2130772038;
    public static final int actionModePopupWindowStyle = 2130772040;
    public static final int actionModeShareDrawable = 2130772039;
    public static final int actionModeSplitBackground = 2130772037;
    public static final int actionModeStyle = 2130772034;
    public static final int actionOverflowButtonStyle = 2130772025;
    public static final int actionSpinnerItemStyle = 2130772079;
    public static final int activatedBackgroundIndicator = 2130772087;
    public static final int activityChooserViewStyle = 2130772086;
    /**
     * background, at 2130771968, is the lowest value in this class. Every constant here is a plain
     * int, so passing one where another kind of ID is wanted still compiles; only the lookup at
     * run time fails to find the intended attribute.
     */
    public static final int background = 2130771968;
    public static final int backgroundSplit = 2130771969;
    public static final int backgroundStacked = 2130772003;
    public static final int border_color = 2130771994;
    public static final int border_width = 2130771993;
    /**
     * buttonStyleSmall (2130772041) and selectableItemBackground (2130772042) are declared side by
     * side and follow straight after the action* run that ends at 2130772040.
     */
    public static final int buttonStyleSmall = 2130772041;
    public static final int selectableItemBackground = 2130772042;
    public static final int centered = 2130771970;
    public static final int circle_border_color = 2130771985;
    public static final int circle_border_width = 2130771984;
    /**
     * clipPadding (2130772088) starts an unbroken run through topPadding (2130772098). That run
     * also holds every footer* entry, linePosition, selectedBold and titlePadding.
     */
    public static final int clipPadding = 2130772088;
    /**
     * confirm_logout (2130772109) lies in the run from multi_select (2130772108) to is_cropped
     * (2130772125), which is filled only by snake_case names. The other snake_case names,
     * border_color, border_width, circle_border_color, circle_border_width, corner_radius and
     * mutate_background, sit low, between 2130771984 and 2130771995.
     */
    public static final int confirm_logout = 2130772109;
    public static final int corner_radius = 2130771992;
    public static final int customNavigationLayout = 2130772004;
    /**
     * defaultSrc, url and inDensity take the consecutive values 2130771979, 2130771980 and
     * 2130771981.
     */
    public static final int defaultSrc = 2130771979;
    public static final int displayOptions = 2130771998;
    public static final int divider = 2130771971;
    public static final int dividerVertical = 2130772072;
    public static final int done_button_background = 2130772119;
    public static final int done_button_text = 2130772117;
    public static final int dropdownListPreferredItemHeight = 2130772078;
    public static final int dropDownListViewStyle = 2130772076;
    public static final int expandActivityOverflowButtonDrawable = 2130772011;
    public static final int extra_fields = 2130772114;
    public static final int fadeDelay = 2130772100;
    public static final int fadeLength = 2130772101;
    public static final int fades = 2130772099;
    public static final int fetch_user_info = 2130772110;
    /**
     * fillColor, pageColor, radius, snap and strokeColor occupy 2130771986 to 2130771990, right
     * after circle_border_width and circle_border_color at 2130771984 and 2130771985.
     */
    public static final int fillColor = 2130771986;
    public static final int footerColor = 2130772089;
    public static final int footerIndicatorHeight = 2130772092;
    public static final int footerIndicatorStyle = 2130772091;
    public static final int footerIndicatorUnderlinePadding = 2130772093;
    public static final int footerLineHeight = 2130772090;
    public static final int footerPadding = 2130772094;
    public static final int gapWidth = 2130771972;
    public static final int headerBackground = 2130772015;
    /**
     * height, like title, icon and background, is a constant of this class alone. It is separate
     * from any platform attribute that shares the name, and the two cannot stand in for each
     * other.
     */
    public static final int height = 2130771973;
    public static final int homeAsUpIndicator = 2130772075;
    public static final int homeLayout = 2130772005;
    public static final int horizontalDivider = 2130772013;
    public static final int icon = 2130772001;
    public static final int iconifiedByDefault = 2130772020;
    public static final int inDensity = 2130771981;
    public static final int indeterminateProgressStyle = 2130772007;
    public static final int initialActivityCount = 2130772010;
    public static final int is_cropped = 2130772125;
    public static final int itemBackground = 2130772016;
    public static final int itemIconDisabledAlpha = 2130772018;
    public static final int itemPadding = 2130772009;
    public static final int itemTextAppearance = 2130772012;
    public static final int linePosition = 2130772095;
    public static final int lineWidth = 2130771991;
    public static final int listPopupWindowStyle = 2130772085;
    public static final int listPreferredItemHeightSmall = 2130772066;
    public static final int listPreferredItemPaddingLeft = 2130772067;
    public static final int listPreferredItemPaddingRight = 2130772068;
    public static final int login_text = 2130772111;
    public static final int logo = 2130772002;
    public static final int logout_text = 2130772112;
    public static final int metaButtonBarButtonStyle = 2130771983;
    public static final int metaButtonBarStyle = 2130771982;
    public static final int multi_select = 2130772108;
    public static final int mutate_background = 2130771995;
    public static final int navigationMode = 2130771997;
    public static final int oval = 2130771996;
    public static final int pageColor = 2130771987;
    public static final int popupMenuStyle = 2130772077;
    public static final int preserveIconSpacing = 2130772019;
    public static final int preset_size = 2130772124;
    public static final int progressBarPadding = 2130772008;
    public static final int progressBarStyle = 2130772006;
    public static final int queryHint = 2130772021;
    public static final int radius = 2130771988;
    public static final int radius_in_meters = 2130772120;
    public static final int results_limit = 2130772121;
    /**
     * The searchView*, searchAutoCompleteTextView, searchDropdownBackground and
     * searchResultListItemHeight entries fill 2130772052 to 2130772065 without a gap.
     * textColorSearchUrl and the two textAppearanceSearchResult* entries share that run.
     */
    public static final int searchAutoCompleteTextView = 2130772052;
    public static final int searchDropdownBackground = 2130772053;
    public static final int searchResultListItemHeight = 2130772063;
    public static final int searchViewCloseIcon = 2130772054;
    public static final int searchViewEditQuery = 2130772058;
    public static final int searchViewEditQueryBackground = 2130772059;
    public static final int searchViewGoIcon = 2130772055;
    public static final int searchViewSearchIcon = 2130772056;
    public static final int searchViewTextField = 2130772060;
    public static final int searchViewTextFieldRight = 2130772061;
    public static final int searchViewVoiceIcon = 2130772057;
    public static final int search_text = 2130772122;
    public static final int selectedBold = 2130772096;
    public static final int selectedColor = 2130771974;
    public static final int show_pictures = 2130772113;
    public static final int show_search_box = 2130772123;
    public static final int show_title_bar = 2130772115;
    public static final int snap = 2130771989;
    public static final int spinnerDropDownItemStyle = 2130772051;
    public static final int spinnerItemStyle = 2130772050;
    public static final int strokeColor = 2130771990;
    /**
     * strokeWidth (2130771975) and strokeColor (2130771990) are fifteen apart, so names that read
     * as a pair are not necessarily adjacent in value.
     */
    public static final int strokeWidth = 2130771975;
    public static final int subtitle = 2130772000;
    public static final int subtitleTextStyle = 2130771976;
    public static final int textAppearanceLargePopupMenu = 2130772044;
    public static final int textAppearanceListItemSmall = 2130772069;
    public static final int textAppearanceSearchResultSubtitle = 2130772065;
    public static final int textAppearanceSearchResultTitle = 2130772064;
    public static final int textAppearanceSmall = 2130772046;
    public static final int textAppearanceSmallPopupMenu = 2130772045;
    public static final int textColorPrimary = 2130772047;
    public static final int textColorPrimaryDisableOnly = 2130772048;
    public static final int textColorPrimaryInverse = 2130772049;
    public static final int textColorSearchUrl = 2130772062;
    public static final int title = 2130771999;
    public static final int titlePadding = 2130772097;
    public static final int titleTextStyle = 2130771977;
    public static final int title_bar_background = 2130772118;
    public static final int title_text = 2130772116;
    public static final int topPadding = 2130772098;
    public static final int unselectedColor = 2130771978;
    public static final int url = 2130771980;
    public static final int verticalDivider = 2130772014;
    /**
     * The six vpi*Style values span 2130772102 to 2130772107, but not in declared order.
     * vpiTitlePageIndicatorStyle is 2130772105 and vpiTabPageIndicatorStyle is 2130772106, though
     * Tab is declared before Title.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130772102;
    public static final int vpiIconPageIndicatorStyle = 2130772103;
    public static final int vpiLinePageIndicatorStyle = 2130772104;
    public static final int vpiTabPageIndicatorStyle = 2130772106;
    public static final int vpiTitlePageIndicatorStyle = 2130772105;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772107;
    /**
     * windowNoTitle, windowActionBar, windowActionBarOverlay, windowActionModeOverlay and
     * windowSplitActionBar hold 2130772080 to 2130772084. windowAnimationStyle (2130772017),
     * windowContentOverlay (2130772043) and the two windowMinWidth* entries (2130772070,
     * 2130772071) lie elsewhere.
     */
    public static final int windowActionBar = 2130772081;
    public static final int windowActionBarOverlay = 2130772082;
    public static final int windowActionModeOverlay = 2130772083;
    public static final int windowAnimationStyle = 2130772017;
    public static final int windowContentOverlay = 2130772043;
    public static final int windowMinWidthMajor = 2130772070;
    public static final int windowMinWidthMinor = 2130772071;
    public static final int windowNoTitle = 2130772080;
    public static final int windowSplitActionBar = 2130772084;
}

/*
 * Gives each style and theme resource an int identifier of the kind Context.setTheme and style
 * attributes accept. The 169 values fill 2131689472 through 2131689640 with no gaps or repeats,
 * but unlike the sibling identifier classes, listing order and value order do not always match.
 * Names appear in character-code order, with uppercase initials before lowercase ones. Being
 * public static final literals, the values are copied into every class that reads them, so a
 * changed number takes effect only where code is rebuilt.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

/**
 * Final and made only of static constants, so it holds no state and needs no setup before its
 * fields are read.
 */
public final class R$style
{
/*------------------------------------------
 * R.style.*
 *------------------------------------------*/
    public static final int ActionBarBlackWithOverlay = 2131689474;
    public static final int ActionBarTabStyle_Cblue = 2131689475;
    public static final int ActionBarWithOverlay = 2131689476;
    /**
     * Lowest value in the class, 2131689472 or 0x7F0F0000. Code that assumed the first listed
     * field is the smallest would pick ActionBarBlackWithOverlay instead.
     */
    public static final int ActionBar_Solid_Cblue = 2131689472;
    public static final int ActionBar_Transparent_Cblue = 2131689473;
    public static final int ActionButton_CloseMode_Cblue = 2131689477;
    /**
     * The 11 Animations names take consecutive values, 2131689478 through 2131689488, with the
     * bare name first by the prefix rule.
     */
    public static final int Animations = 2131689478;
    public static final int Animations_PopDownMenu = 2131689479;
    public static final int Animations_PopDownMenu_Center = 2131689480;
    public static final int Animations_PopDownMenu_Left = 2131689481;
    public static final int Animations_PopDownMenu_Reflect = 2131689482;
    public static final int Animations_PopDownMenu_Right = 2131689483;
    public static final int Animations_PopUpMenu = 2131689484;
    public static final int Animations_PopUpMenu_Center = 2131689485;
    public static final int Animations_PopUpMenu_Left = 2131689486;
    public static final int Animations_PopUpMenu_Reflect = 2131689487;
    public static final int Animations_PopUpMenu_Right = 2131689488;
    public static final int ButtonBar = 2131689489;
    public static final int ButtonBarButton = 2131689490;
    /**
     * The six Cblue_ names hold 2131689491 through 2131689496.
     */
    public static final int Cblue_ActionBar_SearchAutoCompleteTextView = 2131689491;
    public static final int Cblue_ActionBar_TitleTextStyle = 2131689492;
    public static final int Cblue_ActionButton_OverFlowIcon = 2131689493;
    public static final int Cblue_PicProfile_PageIndicator = 2131689494;
    public static final int Cblue_PicProfile_vpiTabStyle = 2131689495;
    public static final int Cblue_Translucent = 2131689496;
    public static final int DialogAnimation = 2131689497;
    public static final int DialogFrameSelector = 2131689498;
    public static final int DialogWindowTitle_Sherlock = 2131689499;
    public static final int DialogWindowTitle_Sherlock_Light = 2131689500;
    public static final int DropDownListView_Cblue = 2131689501;
    public static final int DropDownNav_Cblue = 2131689502;
    public static final int FullscreenTheme = 2131689503;
    /**
     * The eight Help names fill 2131689504 through 2131689511.
     */
    public static final int HelpButton = 2131689504;
    public static final int HelpHintText = 2131689505;
    public static final int HelpSubtitle = 2131689506;
    public static final int HelpTable = 2131689507;
    public static final int HelpTableRow = 2131689508;
    public static final int HelpTableRowImage = 2131689509;
    public static final int HelpTableRowText = 2131689510;
    public static final int HelpWhole = 2131689511;
    public static final int IntroButton = 2131689512;
    public static final int ItemHeaderTextView = 2131689513;
    /**
     * Holds 2131689640, the highest value in the class, although it is listed between
     * ItemHeaderTextView (2131689513) and MyTheme_PageIndicatorDefaults (2131689514). Those two
     * neighbours are themselves exactly one apart.
     */
    public static final int ListSeparator = 2131689640;
    public static final int MyTheme_PageIndicatorDefaults = 2131689514;
    public static final int MyTheme_vpiTabStyle = 2131689515;
    public static final int NoInternetWarningBarTextView = 2131689516;
    public static final int PopupMenu_Cblue = 2131689517;
    public static final int ProfileFollowStatusContainer = 2131689518;
    public static final int ProgressBar_Cblue = 2131689519;
    public static final int SettingsItemDivider = 2131689520;
    public static final int SettingsItemIcon = 2131689521;
    public static final int SettingsItemIndicator = 2131689522;
    public static final int SettingsItemSwitch = 2131689523;
    public static final int SettingsItemTitle = 2131689524;
    public static final int ShareItemTitle = 2131689525;
    /**
     * The 12 Sherlock___ names take 2131689526 through 2131689537.
     */
    public static final int Sherlock___TextAppearance_Small = 2131689526;
    public static final int Sherlock___Theme = 2131689527;
    public static final int Sherlock___Theme_DarkActionBar = 2131689528;
    public static final int Sherlock___Theme_Dialog = 2131689529;
    public static final int Sherlock___Theme_Light = 2131689530;
    public static final int Sherlock___Widget_ActionBar = 2131689531;
    public static final int Sherlock___Widget_ActionMode = 2131689532;
    public static final int Sherlock___Widget_ActivityChooserView = 2131689533;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131689534;
    public static final int Sherlock___Widget_Holo_ListView = 2131689535;
    public static final int Sherlock___Widget_Holo_Spinner = 2131689536;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131689537;
    public static final int SkipButton = 2131689538;
    /**
     * The 29 TextAppearance_ names run one apart from 2131689539 to 2131689567.
     */
    public static final int TextAppearance_Sherlock = 2131689539;
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131689540;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131689541;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131689542;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131689543;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131689544;
    public static final int TextAppearance_Sherlock_Light_Small = 2131689545;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131689546;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131689547;
    public static final int TextAppearance_Sherlock_SearchResult = 2131689548;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131689549;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131689550;
    public static final int TextAppearance_Sherlock_Small = 2131689551;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131689552;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131689553;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131689554;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131689555;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131689556;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131689557;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131689558;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131689559;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131689560;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131689561;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131689562;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131689563;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131689564;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131689565;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131689566;
    public static final int TextAppearance_TabPageIndicator = 2131689567;
    /**
     * The 14 Theme_ names fill 2131689568 through 2131689581, and ToggleButton follows at
     * 2131689582.
     */
    public static final int Theme_Cblue = 2131689568;
    public static final int Theme_Cblue_ActionBarOverlay = 2131689569;
    public static final int Theme_Cblue_NoActionBar = 2131689570;
    public static final int Theme_Cblue_Widget = 2131689571;
    public static final int Theme_Dialog = 2131689572;
    public static final int Theme_PageIndicatorDefaults = 2131689573;
    public static final int Theme_PicSearch = 2131689574;
    public static final int Theme_Sherlock = 2131689575;
    public static final int Theme_Sherlock_Dialog = 2131689576;
    public static final int Theme_Sherlock_Light = 2131689577;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131689578;
    public static final int Theme_Sherlock_Light_Dialog = 2131689579;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131689580;
    public static final int Theme_Sherlock_NoActionBar = 2131689581;
    public static final int ToggleButton = 2131689582;
    /**
     * The 51 names from Widget through Widget_TabPageIndicator take 2131689583 through 2131689633,
     * the largest run of one prefix.
     */
    public static final int Widget = 2131689583;
    public static final int Widget_IconPageIndicator = 2131689584;
    public static final int Widget_MyTheme_ActionBar = 2131689585;
    public static final int Widget_MyTheme_ActionBarText = 2131689586;
    public static final int Widget_Sherlock_ActionBar = 2131689587;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131689588;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131689589;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131689590;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131689591;
    public static final int Widget_Sherlock_ActionButton = 2131689592;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131689593;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131689594;
    public static final int Widget_Sherlock_ActionMode = 2131689595;
    public static final int Widget_Sherlock_ActivityChooserView = 2131689596;
    public static final int Widget_Sherlock_Button_Small = 2131689597;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131689598;
    public static final int Widget_Sherlock_Light_ActionBar = 2131689599;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131689600;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131689601;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131689602;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131689603;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131689604;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131689605;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131689606;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131689607;
    public static final int Widget_Sherlock_Light_ActionButton = 2131689608;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131689609;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131689610;
    public static final int Widget_Sherlock_Light_ActionMode = 2131689611;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131689612;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131689613;
    public static final int Widget_Sherlock_Light_Button_Small = 2131689614;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131689615;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131689616;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131689617;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131689618;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131689619;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131689620;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131689621;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131689622;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131689623;
    public static final int Widget_Sherlock_ListPopupWindow = 2131689624;
    public static final int Widget_Sherlock_ListView_DropDown = 2131689625;
    public static final int Widget_Sherlock_PopupMenu = 2131689626;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131689627;
    public static final int Widget_Sherlock_ProgressBar = 2131689628;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131689629;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131689630;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131689631;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131689632;
    public static final int Widget_TabPageIndicator = 2131689633;
    /**
     * Lowercase-initial names come after every uppercase-initial one because in character codes
     * 'W' (87) precedes 'c' (99); the values carry on upward from 2131689634.
     */
    public static final int com_facebook_loginview_default_style = 2131689634;
    public static final int com_facebook_loginview_silver_style = 2131689635;
    public static final int picProfileFollowInfoTextAppearance = 2131689636;
    public static final int publicCollageInfoTextAppearance = 2131689637;
    public static final int uv_ListSeparator = 2131689638;
    /**
     * Second highest value, 2131689639. With ListSeparator at 2131689640, all 169 fields fill the
     * range from 2131689472 without gaps or repeats.
     */
    public static final int uv_ListSeparatorLight = 2131689639;

    /**
     * Public empty constructor; an instance offers nothing that the static fields do not already
     * give.
     */
    public R$style()
    {
    }
}

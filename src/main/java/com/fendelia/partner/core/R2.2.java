package com.fendelia.partner.core;

/**
 * Holds only static int constants, grouped by nested class; instances carry no state, and the
 * final modifier stops subclassing. Each field is a compile-time constant, so Java copies its
 * literal into every class compiled against it. Changing a value here has no effect on callers
 * that are already compiled until they are rebuilt. Being constants, the fields can also serve as
 * switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * Names in this block run in ASCII order: uppercase before lowercase, and '_' after letters.
     * Values rise by one in the same order, so no two fields share a value. Adding a field while
     * keeping both orders means renumbering everything after it, and every compiled caller must
     * then be rebuilt.
     */
    public static final class styleable {
        public static final int Theme_actionBarTabTextStyle = 0x18d0;
        public static final int Theme_actionBarTheme = 0x18d1;
        public static final int Theme_actionBarWidgetTheme = 0x18d2;
        public static final int Theme_actionButtonStyle = 0x18d3;
        public static final int Theme_actionDropDownStyle = 0x18d4;
        public static final int Theme_actionMenuTextAppearance = 0x18d5;
        public static final int Theme_actionMenuTextColor = 0x18d6;
        public static final int Theme_actionModeBackground = 0x18d7;
        public static final int Theme_actionModeCloseButtonStyle = 0x18d8;
        public static final int Theme_actionModeCloseDrawable = 0x18d9;
        public static final int Theme_actionModeCopyDrawable = 0x18da;
        public static final int Theme_actionModeCutDrawable = 0x18db;
        public static final int Theme_actionModeFindDrawable = 0x18dc;
        public static final int Theme_actionModePasteDrawable = 0x18dd;
        public static final int Theme_actionModePopupWindowStyle = 0x18de;
        public static final int Theme_actionModeSelectAllDrawable = 0x18df;
        public static final int Theme_actionModeShareDrawable = 0x18e0;
        public static final int Theme_actionModeSplitBackground = 0x18e1;
        public static final int Theme_actionModeStyle = 0x18e2;
        public static final int Theme_actionModeWebSearchDrawable = 0x18e3;
        public static final int Theme_actionOverflowButtonStyle = 0x18e4;
        public static final int Theme_actionOverflowMenuStyle = 0x18e5;
        public static final int Theme_activityChooserViewStyle = 0x18e6;
        public static final int Theme_alertDialogButtonGroupStyle = 0x18e7;
        public static final int Theme_alertDialogCenterButtons = 0x18e8;
        public static final int Theme_alertDialogStyle = 0x18e9;
        public static final int Theme_alertDialogTheme = 0x18ea;
        /**
         * The android_ prefix sorts by its characters, like any other name. It lands between
         * alertDialogTheme and autoCompleteTextViewStyle because "an" sorts before "au".
         */
        public static final int Theme_android_windowAnimationStyle = 0x18eb;
        public static final int Theme_android_windowIsFloating = 0x18ec;
        public static final int Theme_autoCompleteTextViewStyle = 0x18ed;
        public static final int Theme_borderlessButtonStyle = 0x18ee;
        public static final int Theme_buttonBarButtonStyle = 0x18ef;
        public static final int Theme_buttonBarNegativeButtonStyle = 0x18f0;
        public static final int Theme_buttonBarNeutralButtonStyle = 0x18f1;
        public static final int Theme_buttonBarPositiveButtonStyle = 0x18f2;
        public static final int Theme_buttonBarStyle = 0x18f3;
        public static final int Theme_buttonStyle = 0x18f4;
        public static final int Theme_buttonStyleSmall = 0x18f5;
        public static final int Theme_checkboxStyle = 0x18f6;
        public static final int Theme_checkedTextViewStyle = 0x18f7;
        public static final int Theme_colorAccent = 0x18f8;
        public static final int Theme_colorButtonNormal = 0x18f9;
        public static final int Theme_colorControlActivated = 0x18fa;
        public static final int Theme_colorControlHighlight = 0x18fb;
        public static final int Theme_colorControlNormal = 0x18fc;
        public static final int Theme_colorPrimary = 0x18fd;
        public static final int Theme_colorPrimaryDark = 0x18fe;
        public static final int Theme_colorSwitchThumbNormal = 0x18ff;
        public static final int Theme_controlBackground = 0x1900;
        public static final int Theme_dialogPreferredPadding = 0x1901;
        public static final int Theme_dialogTheme = 0x1902;
        public static final int Theme_dividerHorizontal = 0x1903;
        public static final int Theme_dividerVertical = 0x1904;
        public static final int Theme_dropDownListViewStyle = 0x1905;
        public static final int Theme_dropdownListPreferredItemHeight = 0x1906;
        public static final int Theme_editTextBackground = 0x1907;
        public static final int Theme_editTextColor = 0x1908;
        public static final int Theme_editTextStyle = 0x1909;
        public static final int Theme_homeAsUpIndicator = 0x190a;
        public static final int Theme_imageButtonStyle = 0x190b;
        public static final int Theme_listChoiceBackgroundIndicator = 0x190c;
        public static final int Theme_listDividerAlertDialog = 0x190d;
        public static final int Theme_listPopupWindowStyle = 0x190e;
        public static final int Theme_listPreferredItemHeight = 0x190f;
        public static final int Theme_listPreferredItemHeightLarge = 0x1910;
        public static final int Theme_listPreferredItemHeightSmall = 0x1911;
        public static final int Theme_listPreferredItemPaddingLeft = 0x1912;
        public static final int Theme_listPreferredItemPaddingRight = 0x1913;
        public static final int Theme_panelBackground = 0x1914;
        public static final int Theme_panelMenuListTheme = 0x1915;
        public static final int Theme_panelMenuListWidth = 0x1916;
        public static final int Theme_popupMenuStyle = 0x1917;
        public static final int Theme_popupWindowStyle = 0x1918;
        public static final int Theme_radioButtonStyle = 0x1919;
        public static final int Theme_ratingBarStyle = 0x191a;
        public static final int Theme_searchViewStyle = 0x191b;
        public static final int Theme_seekBarStyle = 0x191c;
        public static final int Theme_selectableItemBackground = 0x191d;
        public static final int Theme_selectableItemBackgroundBorderless = 0x191e;
        public static final int Theme_spinnerDropDownItemStyle = 0x191f;
        public static final int Theme_spinnerStyle = 0x1920;
        public static final int Theme_switchStyle = 0x1921;
        public static final int Theme_textAppearanceLargePopupMenu = 0x1922;
        public static final int Theme_textAppearanceListItem = 0x1923;
        public static final int Theme_textAppearanceListItemSmall = 0x1924;
        public static final int Theme_textAppearanceSearchResultSubtitle = 0x1925;
        public static final int Theme_textAppearanceSearchResultTitle = 0x1926;
        public static final int Theme_textAppearanceSmallPopupMenu = 0x1927;
        public static final int Theme_textColorAlertDialogListItem = 0x1928;
        public static final int Theme_textColorSearchUrl = 0x1929;
        public static final int Theme_toolbarNavigationButtonStyle = 0x192a;
        public static final int Theme_toolbarStyle = 0x192b;
        public static final int Theme_windowActionBar = 0x192c;
        public static final int Theme_windowActionBarOverlay = 0x192d;
        public static final int Theme_windowActionModeOverlay = 0x192e;
        public static final int Theme_windowFixedHeightMajor = 0x192f;
        public static final int Theme_windowFixedHeightMinor = 0x1930;
        public static final int Theme_windowFixedWidthMajor = 0x1931;
        public static final int Theme_windowFixedWidthMinor = 0x1932;
        public static final int Theme_windowMinWidthMajor = 0x1933;
        public static final int Theme_windowMinWidthMinor = 0x1934;
        public static final int Theme_windowNoTitle = 0x1935;
        /**
         * The values skip from 0x1935 to 0x1939, leaving 0x1936 to 0x1938 unused in this block.
         * Code that walks this range expecting every value to name a field would meet those three
         * gaps.
         */
        public static final int Toolbar_android_gravity = 0x1939;
        public static final int Toolbar_android_minHeight = 0x193a;
        public static final int Toolbar_buttonGravity = 0x193b;
        public static final int Toolbar_collapseContentDescription = 0x193c;
        public static final int Toolbar_collapseIcon = 0x193d;
        public static final int Toolbar_contentInsetEnd = 0x193e;
        public static final int Toolbar_contentInsetEndWithActions = 0x193f;
        public static final int Toolbar_contentInsetLeft = 0x1940;
        public static final int Toolbar_contentInsetRight = 0x1941;
        public static final int Toolbar_contentInsetStart = 0x1942;
        public static final int Toolbar_contentInsetStartWithNavigation = 0x1943;
        public static final int Toolbar_logo = 0x1944;
        public static final int Toolbar_logoDescription = 0x1945;
        public static final int Toolbar_maxButtonHeight = 0x1946;
        public static final int Toolbar_menu = 0x1947;
        public static final int Toolbar_navigationContentDescription = 0x1948;
        public static final int Toolbar_navigationIcon = 0x1949;
        public static final int Toolbar_popupTheme = 0x194a;
        public static final int Toolbar_subtitle = 0x194b;
        public static final int Toolbar_subtitleTextAppearance = 0x194c;
        public static final int Toolbar_subtitleTextColor = 0x194d;
        public static final int Toolbar_title = 0x194e;
        public static final int Toolbar_titleMargin = 0x194f;
        public static final int Toolbar_titleMarginBottom = 0x1950;
        public static final int Toolbar_titleMarginEnd = 0x1951;
        public static final int Toolbar_titleMarginStart = 0x1952;
        public static final int Toolbar_titleMarginTop = 0x1953;
        public static final int Toolbar_titleMargins = 0x1954;
        public static final int Toolbar_titleTextAppearance = 0x1955;
        public static final int Toolbar_titleTextColor = 0x1956;
        public static final int Transform_android_elevation = 0x1957;
        public static final int Transform_android_rotation = 0x1958;
        public static final int Transform_android_rotationX = 0x1959;
        public static final int Transform_android_rotationY = 0x195a;
        public static final int Transform_android_scaleX = 0x195b;
        public static final int Transform_android_scaleY = 0x195c;
        public static final int Transform_android_transformPivotX = 0x195d;
        public static final int Transform_android_transformPivotY = 0x195e;
        public static final int Transform_android_translationX = 0x195f;
        public static final int Transform_android_translationY = 0x1960;
        public static final int Transform_android_translationZ = 0x1961;
        public static final int Transition_android_id = 0x1962;
        public static final int Transition_autoTransition = 0x1963;
        public static final int Transition_constraintSetEnd = 0x1964;
        public static final int Transition_constraintSetStart = 0x1965;
        public static final int Transition_duration = 0x1966;
        public static final int Transition_layoutDuringTransition = 0x1967;
        public static final int Transition_motionInterpolator = 0x1968;
        public static final int Transition_pathMotionArc = 0x1969;
        public static final int Transition_staggered = 0x196a;
        public static final int Transition_transitionDisable = 0x196b;
        public static final int Transition_transitionFlags = 0x196c;
        public static final int Variant_constraints = 0x196d;
        public static final int Variant_region_heightLessThan = 0x196e;
        public static final int Variant_region_heightMoreThan = 0x196f;
        public static final int Variant_region_widthLessThan = 0x1970;
        public static final int Variant_region_widthMoreThan = 0x1971;
        /**
         * "View" sorts before "ViewBackgroundHelper" and "ViewStubCompat" because it is a prefix
         * of both. The View_ fields therefore come first and take the lower values.
         */
        public static final int View_android_focusable = 0x1972;
        public static final int View_android_theme = 0x1973;
        public static final int View_paddingEnd = 0x1974;
        public static final int View_paddingStart = 0x1975;
        public static final int View_theme = 0x1976;
        public static final int ViewBackgroundHelper_android_background = 0x1977;
        public static final int ViewBackgroundHelper_backgroundTint = 0x1978;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x1979;
        public static final int ViewStubCompat_android_id = 0x197a;
        public static final int ViewStubCompat_android_inflatedId = 0x197b;
        public static final int ViewStubCompat_android_layout = 0x197c;
        /**
         * This lowercase prefix sorts after every uppercase name, so the scv_ fields follow
         * ViewStubCompat. They take the next values, 0x197d onward.
         */
        public static final int scv_CropImageView_scv_animation_duration = 0x197d;
        public static final int scv_CropImageView_scv_animation_enabled = 0x197e;
        public static final int scv_CropImageView_scv_background_color = 0x197f;
        public static final int scv_CropImageView_scv_crop_enabled = 0x1980;
        public static final int scv_CropImageView_scv_crop_mode = 0x1981;
        public static final int scv_CropImageView_scv_frame_color = 0x1982;
        public static final int scv_CropImageView_scv_frame_stroke_weight = 0x1983;
        public static final int scv_CropImageView_scv_guide_color = 0x1984;
        public static final int scv_CropImageView_scv_guide_show_mode = 0x1985;
        public static final int scv_CropImageView_scv_guide_stroke_weight = 0x1986;
        public static final int scv_CropImageView_scv_handle_color = 0x1987;
        public static final int scv_CropImageView_scv_handle_shadow_enabled = 0x1988;
        public static final int scv_CropImageView_scv_handle_show_mode = 0x1989;
        public static final int scv_CropImageView_scv_handle_size = 0x198a;
        public static final int scv_CropImageView_scv_img_src = 0x198b;
        public static final int scv_CropImageView_scv_initial_frame_scale = 0x198c;
        public static final int scv_CropImageView_scv_min_frame_size = 0x198d;
        public static final int scv_CropImageView_scv_overlay_color = 0x198e;
        public static final int scv_CropImageView_scv_touch_padding = 0x198f;
        /**
         * The zxing_ fields close the block. 0x1998 is the highest value here, and nothing after
         * it is reserved.
         */
        public static final int zxing_camera_preview_zxing_framing_rect_height = 0x1990;
        public static final int zxing_camera_preview_zxing_framing_rect_width = 0x1991;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 0x1992;
        public static final int zxing_camera_preview_zxing_use_texture_view = 0x1993;
        public static final int zxing_finder_zxing_possible_result_points = 0x1994;
        public static final int zxing_finder_zxing_result_view = 0x1995;
        public static final int zxing_finder_zxing_viewfinder_laser = 0x1996;
        public static final int zxing_finder_zxing_viewfinder_mask = 0x1997;
        public static final int zxing_view_zxing_scanner_layout = 0x1998;
    }

    /**
     * The same ordering rule holds here. Values run without gaps from 0x118a to 0x1201, which is
     * 120 fields. This range lies wholly below the 0x18d0 to 0x1998 range above, so no value
     * appears in both blocks.
     */
    public static final class style {
        public static final int ActionButtonStyle = 0x118a;
        public static final int AlertDialogTheme = 0x118b;
        /**
         * '_' sorts after every letter. AlertDialogTheme and AlertDialogView therefore come before
         * AlertDialog_AppCompat, even though the latter looks like their parent name.
         */
        public static final int AlertDialogView = 0x118c;
        public static final int AlertDialog_AppCompat = 0x118d;
        public static final int AlertDialog_AppCompat_Light = 0x118e;
        public static final int Animation_AppCompat_Dialog = 0x118f;
        public static final int Animation_AppCompat_DropDownUp = 0x1190;
        public static final int Animation_AppCompat_Tooltip = 0x1191;
        public static final int Animation_Design_BottomSheetDialog = 0x1192;
        public static final int AppTheme = 0x1193;
        public static final int AppTheme_AppBarOverlay = 0x1194;
        public static final int AppTheme_PopupOverlay = 0x1195;
        public static final int Base_AlertDialog_AppCompat = 0x1196;
        public static final int Base_AlertDialog_AppCompat_Light = 0x1197;
        public static final int Base_Animation_AppCompat_Dialog = 0x1198;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x1199;
        public static final int Base_Animation_AppCompat_Tooltip = 0x119a;
        public static final int Base_CardView = 0x119b;
        /**
         * "TitleBackground" sorts before "Title_" because 'B' comes before '_'. That is why the
         * longer name has the lower value, 0x119c.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x119c;
        public static final int Base_DialogWindowTitle_AppCompat = 0x119d;
        public static final int Base_TextAppearance_AppCompat = 0x119e;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x119f;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x11a0;
        public static final int Base_TextAppearance_AppCompat_Button = 0x11a1;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x11a2;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x11a3;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x11a4;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x11a5;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x11a6;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x11a7;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x11a8;
        public static final int Base_TextAppearance_AppCompat_Large = 0x11a9;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x11aa;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x11ab;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x11ac;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x11ad;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x11ae;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x11af;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x11b0;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x11b1;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x11b2;
        public static final int Base_TextAppearance_AppCompat_Small = 0x11b3;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x11b4;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x11b5;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x11b6;
        public static final int Base_TextAppearance_AppCompat_Title = 0x11b7;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x11b8;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x11b9;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x11ba;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x11bb;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x11bc;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x11bd;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x11be;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x11bf;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x11c0;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x11c1;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x11c2;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x11c3;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x11c4;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x11c5;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x11c6;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x11c7;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x11c8;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x11c9;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x11ca;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x11cb;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x11cc;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x11cd;
        /**
         * The Base_ThemeOverlay_ fields come before Base_Theme_ because 'O' sorts before '_'. This
         * puts the overlays at 0x11ce to 0x11d6 and the themes from 0x11d7.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x11ce;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x11cf;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x11d0;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x11d1;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x11d2;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x11d3;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x11d4;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x11d5;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x11d6;
        public static final int Base_Theme_AppCompat = 0x11d7;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x11d8;
        public static final int Base_Theme_AppCompat_Dialog = 0x11d9;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x11da;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x11db;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x11dc;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x11dd;
        public static final int Base_Theme_AppCompat_Light = 0x11de;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x11df;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x11e0;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x11e1;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x11e2;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x11e3;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x11e4;
        public static final int Base_Theme_MaterialComponents = 0x11e5;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x11e6;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x11e7;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x11e8;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x11e9;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x11ea;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x11eb;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x11ec;
        public static final int Base_Theme_MaterialComponents_Light = 0x11ed;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x11ee;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x11ef;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x11f0;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x11f1;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x11f2;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x11f3;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x11f4;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x11f5;
        /**
         * 'V' sorts after 'T', so the Base_V11 to Base_V14 fields come after every Base_Theme_
         * field. Among themselves they sort by digits: 11, 12, then 14.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x11f6;
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x11f7;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x11f8;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x11f9;
        public static final int Base_V12_Widget_AppCompat_EditText = 0x11fa;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x11fb;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x11fc;
        public static final int Base_V14_Theme_MaterialComponents = 0x11fd;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x11fe;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x11ff;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x1200;
        /**
         * 0x1201 is the highest value in this block.
         */
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x1201;
    }
}

package com.fendelia.partner.core;

/**
 * Holds a nested class of integer resource identifiers for styleable attributes,
 * covering map, material components, menus, motion layouts, navigation, search,
 * switches, tabs and text inputs.
 */
public final class R2 {
    /**
     * Every field is a public static final int set from a literal, so each is a compile-time
     * constant. The Java compiler copies the number into every class that reads it. Changing a
     * value here does not reach callers that were already compiled until they are rebuilt. Because
     * the values are constants, they are also legal as case labels in a switch.
     */
    public static final class styleable {
        /**
         * Numbering starts at 6009 and mostly rises by one per field, in the order the fields are
         * declared. Every value in this class is distinct, so all of them can sit as case labels
         * in one switch without a duplicate-label error. A new field must take a number no other
         * field here already uses.
         */
        public static final int MapAttrs_cameraTilt = 6009;
        public static final int MapAttrs_cameraZoom = 6010;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 6011;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 6012;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 6013;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 6014;
        public static final int MapAttrs_liteMode = 6015;
        public static final int MapAttrs_mapType = 6016;
        public static final int MapAttrs_uiCompass = 6017;
        public static final int MapAttrs_uiMapToolbar = 6018;
        public static final int MapAttrs_uiRotateGestures = 6019;
        public static final int MapAttrs_uiScrollGestures = 6020;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 6021;
        public static final int MapAttrs_uiTiltGestures = 6022;
        public static final int MapAttrs_uiZoomControls = 6023;
        public static final int MapAttrs_uiZoomGestures = 6024;
        public static final int MapAttrs_useViewLifecycle = 6025;
        public static final int MapAttrs_zOrderOnTop = 6026;
        /**
         * Names with an "_android_" segment share one numbered run with the plain names of the
         * same group. The number alone does not show which kind a constant is, so go by the name.
         */
        public static final int MaterialButton_android_insetBottom = 6027;
        public static final int MaterialButton_android_insetLeft = 6028;
        public static final int MaterialButton_android_insetRight = 6029;
        public static final int MaterialButton_android_insetTop = 6030;
        public static final int MaterialButton_backgroundTint = 6031;
        public static final int MaterialButton_backgroundTintMode = 6032;
        public static final int MaterialButton_cornerRadius = 6033;
        public static final int MaterialButton_icon = 6034;
        public static final int MaterialButton_iconGravity = 6035;
        public static final int MaterialButton_iconPadding = 6036;
        public static final int MaterialButton_iconSize = 6037;
        public static final int MaterialButton_iconTint = 6038;
        public static final int MaterialButton_iconTintMode = 6039;
        public static final int MaterialButton_rippleColor = 6040;
        public static final int MaterialButton_strokeColor = 6041;
        public static final int MaterialButton_strokeWidth = 6042;
        /**
         * This has the same suffix as MaterialButton_strokeColor but its own value: 6043 against
         * 6041. The group prefix is part of what a number identifies. Checking one group's
         * constant does not match the same attribute read through another group.
         */
        public static final int MaterialCardView_strokeColor = 6043;
        public static final int MaterialCardView_strokeWidth = 6044;
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6045;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 6046;
        public static final int MaterialComponentsTheme_chipGroupStyle = 6047;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 6048;
        public static final int MaterialComponentsTheme_chipStyle = 6049;
        public static final int MaterialComponentsTheme_colorAccent = 6050;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 6051;
        public static final int MaterialComponentsTheme_colorPrimary = 6052;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 6053;
        public static final int MaterialComponentsTheme_colorSecondary = 6054;
        public static final int MaterialComponentsTheme_editTextStyle = 6055;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6056;
        public static final int MaterialComponentsTheme_materialButtonStyle = 6057;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 6058;
        public static final int MaterialComponentsTheme_navigationViewStyle = 6059;
        public static final int MaterialComponentsTheme_scrimBackground = 6060;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 6061;
        public static final int MaterialComponentsTheme_tabStyle = 6062;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 6063;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 6064;
        public static final int MaterialComponentsTheme_textAppearanceButton = 6065;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 6066;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6067;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6068;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6069;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6070;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6071;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6072;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 6073;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6074;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6075;
        public static final int MaterialComponentsTheme_textInputStyle = 6076;
        public static final int MediaRouteButton_android_minHeight = 6077;
        public static final int MediaRouteButton_android_minWidth = 6078;
        public static final int MediaRouteButton_externalRouteEnabledDrawable = 6079;
        public static final int MediaRouteButton_mediaRouteButtonTint = 6080;
        public static final int MenuGroup_android_checkableBehavior = 6081;
        public static final int MenuGroup_android_enabled = 6082;
        public static final int MenuGroup_android_id = 6083;
        public static final int MenuGroup_android_menuCategory = 6084;
        public static final int MenuGroup_android_orderInCategory = 6085;
        public static final int MenuGroup_android_visible = 6086;
        public static final int MenuItem_actionLayout = 6087;
        public static final int MenuItem_actionProviderClass = 6088;
        public static final int MenuItem_actionViewClass = 6089;
        public static final int MenuItem_alphabeticModifiers = 6090;
        public static final int MenuItem_android_alphabeticShortcut = 6091;
        public static final int MenuItem_android_checkable = 6092;
        public static final int MenuItem_android_checked = 6093;
        public static final int MenuItem_android_enabled = 6094;
        public static final int MenuItem_android_icon = 6095;
        public static final int MenuItem_android_id = 6096;
        public static final int MenuItem_android_menuCategory = 6097;
        public static final int MenuItem_android_numericShortcut = 6098;
        public static final int MenuItem_android_onClick = 6099;
        public static final int MenuItem_android_orderInCategory = 6100;
        public static final int MenuItem_android_title = 6101;
        public static final int MenuItem_android_titleCondensed = 6102;
        public static final int MenuItem_android_visible = 6103;
        public static final int MenuItem_contentDescription = 6104;
        /**
         * This differs from MaterialButton_iconTint, which is 6038, while this is 6105. Code that
         * handles icon tint for both buttons and menu items has to test both constants.
         */
        public static final int MenuItem_iconTint = 6105;
        public static final int MenuItem_iconTintMode = 6106;
        public static final int MenuItem_numericModifiers = 6107;
        public static final int MenuItem_showAsAction = 6108;
        public static final int MenuItem_tooltipText = 6109;
        public static final int MenuView_android_headerBackground = 6110;
        public static final int MenuView_android_horizontalDivider = 6111;
        public static final int MenuView_android_itemBackground = 6112;
        public static final int MenuView_android_itemIconDisabledAlpha = 6113;
        public static final int MenuView_android_itemTextAppearance = 6114;
        public static final int MenuView_android_verticalDivider = 6115;
        public static final int MenuView_android_windowAnimationStyle = 6116;
        public static final int MenuView_preserveIconSpacing = 6117;
        public static final int MenuView_subMenuArrow = 6118;
        public static final int MockView_mock_diagonalsColor = 6119;
        public static final int MockView_mock_label = 6120;
        public static final int MockView_mock_labelBackgroundColor = 6121;
        public static final int MockView_mock_labelColor = 6122;
        public static final int MockView_mock_showDiagonals = 6123;
        public static final int MockView_mock_showLabel = 6124;
        public static final int Motion_animate_relativeTo = 6125;
        public static final int Motion_drawPath = 6126;
        public static final int Motion_motionPathRotate = 6127;
        public static final int Motion_motionStagger = 6128;
        public static final int Motion_pathMotionArc = 6129;
        public static final int Motion_transitionEasing = 6130;
        public static final int MotionHelper_onHide = 6131;
        public static final int MotionHelper_onShow = 6132;
        public static final int MotionLayout_applyMotionScene = 6133;
        public static final int MotionLayout_currentState = 6134;
        public static final int MotionLayout_layoutDescription = 6135;
        public static final int MotionLayout_motionDebug = 6136;
        public static final int MotionLayout_motionProgress = 6137;
        public static final int MotionLayout_showPaths = 6138;
        public static final int MotionScene_defaultDuration = 6139;
        public static final int MotionScene_layoutDuringTransition = 6140;
        public static final int MotionTelltales_telltales_tailColor = 6141;
        public static final int MotionTelltales_telltales_tailScale = 6142;
        public static final int MotionTelltales_telltales_velocityMode = 6143;
        public static final int NavigationView_android_background = 6144;
        public static final int NavigationView_android_fitsSystemWindows = 6145;
        public static final int NavigationView_android_maxWidth = 6146;
        public static final int NavigationView_elevation = 6147;
        public static final int NavigationView_headerLayout = 6148;
        public static final int NavigationView_itemBackground = 6149;
        public static final int NavigationView_itemHorizontalPadding = 6150;
        public static final int NavigationView_itemIconPadding = 6151;
        public static final int NavigationView_itemIconTint = 6152;
        public static final int NavigationView_itemTextAppearance = 6153;
        public static final int NavigationView_itemTextColor = 6154;
        public static final int NavigationView_menu = 6155;
        public static final int OnClick_clickAction = 6156;
        public static final int OnClick_targetId = 6157;
        public static final int OnSwipe_dragDirection = 6158;
        public static final int OnSwipe_dragScale = 6159;
        public static final int OnSwipe_dragThreshold = 6160;
        public static final int OnSwipe_limitBoundsTo = 6161;
        public static final int OnSwipe_maxAcceleration = 6162;
        public static final int OnSwipe_maxVelocity = 6163;
        public static final int OnSwipe_moveWhenScrollAtTop = 6164;
        public static final int OnSwipe_nestedScrollFlags = 6165;
        public static final int OnSwipe_onTouchUp = 6166;
        public static final int OnSwipe_touchAnchorId = 6167;
        public static final int OnSwipe_touchAnchorSide = 6168;
        public static final int OnSwipe_touchRegionId = 6169;
        /**
         * The value 6173 is higher than the three PopupWindow fields declared below it, which hold
         * 6170 to 6172. Declaration order follows the name here, not the number. Do not find a
         * neighbouring id by taking the next field in the file, and do not assume the values grow
         * down the page.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 6173;
        /**
         * These three run from 6170 to 6172 and fill the gap left below
         * PopupWindowBackgroundState_state_above_anchor. Taken together, 6170 to 6173 are still
         * one unbroken block of four numbers.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 6170;
        public static final int PopupWindow_android_popupBackground = 6171;
        public static final int PopupWindow_overlapAnchor = 6172;
        public static final int PropertySet_android_alpha = 6174;
        public static final int PropertySet_android_visibility = 6175;
        public static final int PropertySet_layout_constraintTag = 6176;
        public static final int PropertySet_motionProgress = 6177;
        public static final int PropertySet_visibilityMode = 6178;
        public static final int RecycleListView_paddingBottomNoButtons = 6179;
        public static final int RecycleListView_paddingTopNoTitle = 6180;
        public static final int RecyclerView_android_descendantFocusability = 6181;
        public static final int RecyclerView_android_orientation = 6182;
        public static final int RecyclerView_fastScrollEnabled = 6183;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6184;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6185;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6186;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6187;
        public static final int RecyclerView_layoutManager = 6188;
        public static final int RecyclerView_reverseLayout = 6189;
        public static final int RecyclerView_spanCount = 6190;
        public static final int RecyclerView_stackFromEnd = 6191;
        public static final int ScrimInsetsFrameLayout_insetForeground = 6192;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6193;
        public static final int SearchView_android_focusable = 6194;
        public static final int SearchView_android_imeOptions = 6195;
        public static final int SearchView_android_inputType = 6196;
        /**
         * There are three separate maxWidth constants: this one is 6197,
         * NavigationView_android_maxWidth is 6146 and SnackbarLayout_android_maxWidth is 6240.
         * Each is valid only against its own group.
         */
        public static final int SearchView_android_maxWidth = 6197;
        public static final int SearchView_closeIcon = 6198;
        public static final int SearchView_commitIcon = 6199;
        public static final int SearchView_defaultQueryHint = 6200;
        public static final int SearchView_goIcon = 6201;
        public static final int SearchView_iconifiedByDefault = 6202;
        public static final int SearchView_layout = 6203;
        public static final int SearchView_queryBackground = 6204;
        public static final int SearchView_queryHint = 6205;
        public static final int SearchView_searchHintIcon = 6206;
        public static final int SearchView_searchIcon = 6207;
        public static final int SearchView_submitBackground = 6208;
        public static final int SearchView_suggestionRowLayout = 6209;
        public static final int SearchView_voiceIcon = 6210;
        public static final int Section_indexPrefixes = 6211;
        public static final int Section_noIndex = 6212;
        public static final int Section_schemaOrgProperty = 6213;
        public static final int Section_sectionFormat = 6214;
        public static final int Section_sectionId = 6215;
        public static final int Section_sectionWeight = 6216;
        public static final int Section_subsectionSeparator = 6217;
        public static final int SectionFeature_featureType = 6218;
        public static final int SignInButton_buttonSize = 6219;
        public static final int SignInButton_colorScheme = 6220;
        public static final int SignInButton_scopeUris = 6221;
        public static final int SmoothProgressBar_spbStyle = 6222;
        public static final int SmoothProgressBar_spb_background = 6223;
        public static final int SmoothProgressBar_spb_color = 6224;
        public static final int SmoothProgressBar_spb_colors = 6225;
        public static final int SmoothProgressBar_spb_generate_background_with_colors = 6226;
        public static final int SmoothProgressBar_spb_gradients = 6227;
        public static final int SmoothProgressBar_spb_interpolator = 6228;
        public static final int SmoothProgressBar_spb_mirror_mode = 6229;
        public static final int SmoothProgressBar_spb_progressiveStart_activated = 6230;
        public static final int SmoothProgressBar_spb_progressiveStart_speed = 6231;
        public static final int SmoothProgressBar_spb_progressiveStop_speed = 6232;
        public static final int SmoothProgressBar_spb_reversed = 6233;
        public static final int SmoothProgressBar_spb_sections_count = 6234;
        public static final int SmoothProgressBar_spb_speed = 6235;
        public static final int SmoothProgressBar_spb_stroke_separator_length = 6236;
        public static final int SmoothProgressBar_spb_stroke_width = 6237;
        public static final int Snackbar_snackbarButtonStyle = 6238;
        public static final int Snackbar_snackbarStyle = 6239;
        public static final int SnackbarLayout_android_maxWidth = 6240;
        public static final int SnackbarLayout_elevation = 6241;
        public static final int SnackbarLayout_maxActionInlineWidth = 6242;
        public static final int Spinner_android_dropDownWidth = 6243;
        public static final int Spinner_android_entries = 6244;
        public static final int Spinner_android_popupBackground = 6245;
        public static final int Spinner_android_prompt = 6246;
        public static final int Spinner_popupTheme = 6247;
        public static final int State_android_id = 6248;
        public static final int State_constraints = 6249;
        /**
         * The same ordering break occurs here. StateListDrawableItem_android_drawable is 6256, yet
         * it comes before the six StateListDrawable fields, which hold 6250 to 6255. Sorting these
         * fields by value puts this one last of the seven.
         */
        public static final int StateListDrawableItem_android_drawable = 6256;
        /**
         * This run of six is contiguous from 6250 to 6255. Together with the item field above,
         * 6250 to 6256 form one block with no holes.
         */
        public static final int StateListDrawable_android_constantSize = 6250;
        public static final int StateListDrawable_android_dither = 6251;
        public static final int StateListDrawable_android_enterFadeDuration = 6252;
        public static final int StateListDrawable_android_exitFadeDuration = 6253;
        public static final int StateListDrawable_android_variablePadding = 6254;
        public static final int StateListDrawable_android_visible = 6255;
        public static final int StateSet_defaultState = 6257;
        public static final int SwitchCompat_android_textOff = 6258;
        public static final int SwitchCompat_android_textOn = 6259;
        public static final int SwitchCompat_android_thumb = 6260;
        public static final int SwitchCompat_showText = 6261;
        public static final int SwitchCompat_splitTrack = 6262;
        public static final int SwitchCompat_switchMinWidth = 6263;
        public static final int SwitchCompat_switchPadding = 6264;
        public static final int SwitchCompat_switchTextAppearance = 6265;
        public static final int SwitchCompat_thumbTextPadding = 6266;
        public static final int SwitchCompat_thumbTint = 6267;
        public static final int SwitchCompat_thumbTintMode = 6268;
        public static final int SwitchCompat_track = 6269;
        public static final int SwitchCompat_trackTint = 6270;
        public static final int SwitchCompat_trackTintMode = 6271;
        public static final int TabItem_android_icon = 6272;
        public static final int TabItem_android_layout = 6273;
        public static final int TabItem_android_text = 6274;
        public static final int TabLayout_tabBackground = 6275;
        public static final int TabLayout_tabContentStart = 6276;
        public static final int TabLayout_tabGravity = 6277;
        public static final int TabLayout_tabIconTint = 6278;
        public static final int TabLayout_tabIconTintMode = 6279;
        public static final int TabLayout_tabIndicator = 6280;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6281;
        public static final int TabLayout_tabIndicatorColor = 6282;
        public static final int TabLayout_tabIndicatorFullWidth = 6283;
        public static final int TabLayout_tabIndicatorGravity = 6284;
        public static final int TabLayout_tabIndicatorHeight = 6285;
        public static final int TabLayout_tabInlineLabel = 6286;
        public static final int TabLayout_tabMaxWidth = 6287;
        public static final int TabLayout_tabMinWidth = 6288;
        public static final int TabLayout_tabMode = 6289;
        public static final int TabLayout_tabPadding = 6290;
        public static final int TabLayout_tabPaddingBottom = 6291;
        public static final int TabLayout_tabPaddingEnd = 6292;
        public static final int TabLayout_tabPaddingStart = 6293;
        public static final int TabLayout_tabPaddingTop = 6294;
        public static final int TabLayout_tabRippleColor = 6295;
        public static final int TabLayout_tabSelectedTextColor = 6296;
        public static final int TabLayout_tabTextAppearance = 6297;
        public static final int TabLayout_tabTextColor = 6298;
        public static final int TabLayout_tabUnboundedRipple = 6299;
        public static final int TextAppearance_android_fontFamily = 6300;
        public static final int TextAppearance_android_shadowColor = 6301;
        public static final int TextAppearance_android_shadowDx = 6302;
        public static final int TextAppearance_android_shadowDy = 6303;
        public static final int TextAppearance_android_shadowRadius = 6304;
        public static final int TextAppearance_android_textColor = 6305;
        public static final int TextAppearance_android_textColorHint = 6306;
        public static final int TextAppearance_android_textColorLink = 6307;
        public static final int TextAppearance_android_textFontWeight = 6308;
        public static final int TextAppearance_android_textSize = 6309;
        public static final int TextAppearance_android_textStyle = 6310;
        public static final int TextAppearance_android_typeface = 6311;
        public static final int TextAppearance_fontFamily = 6312;
        public static final int TextAppearance_fontVariationSettings = 6313;
        public static final int TextAppearance_textAllCaps = 6314;
        public static final int TextAppearance_textLocale = 6315;
        /**
         * This differs from TextAppearance_android_textColorHint, which is 6306, while this is
         * 6317. A hint colour read through the text-input group needs this constant, not the
         * text-appearance one.
         */
        public static final int TextInputLayout_android_hint = 6316;
        public static final int TextInputLayout_android_textColorHint = 6317;
        public static final int TextInputLayout_boxBackgroundColor = 6318;
        public static final int TextInputLayout_boxBackgroundMode = 6319;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6320;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6321;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6322;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6323;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6324;
        public static final int TextInputLayout_boxStrokeColor = 6325;
        public static final int TextInputLayout_boxStrokeWidth = 6326;
        public static final int TextInputLayout_counterEnabled = 6327;
        public static final int TextInputLayout_counterMaxLength = 6328;
        public static final int TextInputLayout_counterOverflowTextAppearance = 6329;
        public static final int TextInputLayout_counterTextAppearance = 6330;
        public static final int TextInputLayout_errorEnabled = 6331;
        public static final int TextInputLayout_errorTextAppearance = 6332;
        public static final int TextInputLayout_helperText = 6333;
        public static final int TextInputLayout_helperTextEnabled = 6334;
        public static final int TextInputLayout_helperTextTextAppearance = 6335;
        public static final int TextInputLayout_hintAnimationEnabled = 6336;
        public static final int TextInputLayout_hintEnabled = 6337;
        public static final int TextInputLayout_hintTextAppearance = 6338;
        public static final int TextInputLayout_passwordToggleContentDescription = 6339;
        public static final int TextInputLayout_passwordToggleDrawable = 6340;
        public static final int TextInputLayout_passwordToggleEnabled = 6341;
        public static final int TextInputLayout_passwordToggleTint = 6342;
        public static final int TextInputLayout_passwordToggleTintMode = 6343;
        /**
         * The Theme fields in this class end at 6351, and the next field,
         * ThemeEnforcement_android_textAppearance, is 6454. Across the whole class the values are
         * therefore not one continuous range. Arithmetic such as the first value plus a count of
         * fields gives the wrong answer past this point. For example, 6009 plus the number of
         * declared fields does not land on 6456.
         */
        public static final int Theme_actionBarDivider = 6344;
        public static final int Theme_actionBarItemBackground = 6345;
        public static final int Theme_actionBarPopupTheme = 6346;
        public static final int Theme_actionBarSize = 6347;
        public static final int Theme_actionBarSplitStyle = 6348;
        public static final int Theme_actionBarStyle = 6349;
        public static final int Theme_actionBarTabBarStyle = 6350;
        public static final int Theme_actionBarTabStyle = 6351;
        /**
         * Numbering picks up again at 6454 and runs by one to 6456 for the three ThemeEnforcement
         * fields. A new constant placed by name between Theme and ThemeEnforcement still needs a
         * number that no field here already holds.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6454;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6455;
        public static final int ThemeEnforcement_enforceTextAppearance = 6456;
    }
}

/*
 * Declares integer constants for other code to read as R2.kind.name, for example R2.id.trip or
 * R2.anim.slide_up. The constants are grouped by kind into the nested static classes styleable,
 * style, drawable, id, bool, color, attr and anim. There are no methods, no mutable state and no
 * fields of any other type, so callers need no setup and no particular call order. Every member is
 * a public static final int with a literal initializer, which makes it a compile-time constant:
 * javac copies the number into each class that reads it, so a changed value reaches readers only
 * after they are recompiled. The value ranges of the eight nested classes do not overlap, running
 * from anim at 1 to 38 up to styleable at 6009 to 6552.
 */
package com.fendelia.partner.core;

/**
 * Holds a nested class of integer resource identifiers for styleable attributes,
 * covering map, material components, menus, motion layouts, navigation, search,
 * switches, tabs and text inputs.
 */




@SuppressWarnings("all")
public final class R2 {
    /**
     * Holds 544 constants on the consecutive values 6009 to 6552. Lines for 6009 to 6351 and for
     * 6454 to 6456 use decimal literals, and the rest use hexadecimal; the base of a literal never
     * changes the int it yields. Each name is a group, an underscore, then an attribute part.
     * Values rise by group name first, then by attribute name, compared character by character
     * with capitals before the underscore and the underscore before lower case. Some group names
     * contain underscores themselves, such as ScrollingViewBehavior_Layout, scv_CropImageView and
     * zxing_camera_preview, so the first underscore does not always end the group.
     */
    public static final class styleable {
        /**
         * MapAttrs_ runs from 6009 to 6026, eighteen entries, and 6009 is the lowest value in this
         * class. Several of its suffixes also appear in attr with far smaller numbers:
         * MapAttrs_uiCompass is 6017 against attr.uiCompass 819, and MapAttrs_zOrderOnTop is 6026
         * against attr.zOrderOnTop 851. Because the two numbers differ, code that expects one kind
         * of constant and is handed the other reads an unrelated value, even though the names
         * match after the group prefix.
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
        /**
         * Sorts right after uiScrollGestures (6020) because a name that another name begins with
         * always comes first. The attr pair keeps the same order at 822 and 823.
         */
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 6021;
        public static final int MapAttrs_uiTiltGestures = 6022;
        public static final int MapAttrs_uiZoomControls = 6023;
        public static final int MapAttrs_uiZoomGestures = 6024;
        public static final int MapAttrs_useViewLifecycle = 6025;
        public static final int MapAttrs_zOrderOnTop = 6026;
        /**
         * MaterialButton_ holds 6027 to 6042. The four android_inset entries come first only
         * because 'android' sorts before 'backgroundTint' by name; no separate range is set aside
         * for android_ names. The same rule places MenuItem_android_alphabeticShortcut 6091 after
         * MenuItem_alphabeticModifiers 6090. strokeColor and strokeWidth close this group at 6041
         * and 6042 and recur in MaterialCardView_ at 6043 and 6044, so the group prefix alone
         * separates the two pairs. The attr namesakes, strokeColor 704 and strokeWidth 705, are
         * different numbers again.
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
        public static final int MaterialCardView_strokeColor = 6043;
        public static final int MaterialCardView_strokeWidth = 6044;
        /**
         * MaterialComponentsTheme_ spans 6045 to 6076, thirty-two entries. Several of its suffixes
         * repeat under Theme_ with other values. colorAccent is 6050 here but 0x18f8, which is
         * 6392, under Theme_. colorPrimary is 6052 against 0x18fd (6397), and editTextStyle is
         * 6055 against 0x1909 (6409). Picking the wrong group prefix still compiles and silently
         * yields the other number.
         */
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
        /**
         * The textAppearance entries take 6063 to 6075 in name order, so Headline1 to Headline6
         * land on 6067 to 6072, and Overline sits at 6073 between them and Subtitle1. The attr
         * namesakes run from textAppearanceBody1 749 to textAppearanceSubtitle2 769. However, attr
         * also holds names such as textAppearanceLargePopupMenu 759 inside that span, so no fixed
         * offset converts one list into the other.
         */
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
        /**
         * MediaRouteButton_ takes 6077 to 6080 and follows MaterialComponentsTheme_ because 'a'
         * precedes 'e' at the second letter of the group name. Its two android_ entries, minHeight
         * and minWidth, come before externalRouteEnabledDrawable and mediaRouteButtonTint by the
         * usual name order.
         */
        public static final int MediaRouteButton_android_minHeight = 6077;
        public static final int MediaRouteButton_android_minWidth = 6078;
        public static final int MediaRouteButton_externalRouteEnabledDrawable = 6079;
        public static final int MediaRouteButton_mediaRouteButtonTint = 6080;
        /**
         * MenuGroup_ (6081 to 6086) and MenuItem_ (6087 to 6109) share six android_ suffixes with
         * different values. android_enabled is 6082 in MenuGroup_ and 6094 in MenuItem_, and
         * android_visible is 6086 against 6103. Code that uses the constant from the wrong group
         * gets the other group's number even though the suffix matches.
         */
        public static final int MenuGroup_android_checkableBehavior = 6081;
        public static final int MenuGroup_android_enabled = 6082;
        public static final int MenuGroup_android_id = 6083;
        public static final int MenuGroup_android_menuCategory = 6084;
        public static final int MenuGroup_android_orderInCategory = 6085;
        public static final int MenuGroup_android_visible = 6086;
        /**
         * MenuItem_ holds twenty-three entries, 6087 to 6109. Its android_ entries sit in the
         * middle, 6091 to 6103, because 'android' sorts between 'alphabeticModifiers' and
         * 'contentDescription'. MenuItem_iconTint 6105 and MenuItem_iconTintMode 6106 are distinct
         * from MaterialButton_iconTint 6038 and MaterialButton_iconTintMode 6039.
         */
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
        public static final int MenuItem_iconTint = 6105;
        public static final int MenuItem_iconTintMode = 6106;
        public static final int MenuItem_numericModifiers = 6107;
        public static final int MenuItem_showAsAction = 6108;
        public static final int MenuItem_tooltipText = 6109;
        /**
         * MenuView_ covers 6110 to 6118, with preserveIconSpacing 6117 and subMenuArrow 6118 after
         * the seven android_ entries. MenuView_subMenuArrow has the attr namesake subMenuArrow
         * 706.
         */
        public static final int MenuView_android_headerBackground = 6110;
        public static final int MenuView_android_horizontalDivider = 6111;
        public static final int MenuView_android_itemBackground = 6112;
        public static final int MenuView_android_itemIconDisabledAlpha = 6113;
        public static final int MenuView_android_itemTextAppearance = 6114;
        public static final int MenuView_android_verticalDivider = 6115;
        public static final int MenuView_android_windowAnimationStyle = 6116;
        public static final int MenuView_preserveIconSpacing = 6117;
        public static final int MenuView_subMenuArrow = 6118;
        /**
         * MockView_ uses 6119 to 6124, and every attribute part here starts with mock_. Within
         * that, a name that another name begins with comes first, so mock_label 6120 precedes
         * mock_labelBackgroundColor 6121 and mock_labelColor 6122.
         */
        public static final int MockView_mock_diagonalsColor = 6119;
        public static final int MockView_mock_label = 6120;
        public static final int MockView_mock_labelBackgroundColor = 6121;
        public static final int MockView_mock_labelColor = 6122;
        public static final int MockView_mock_showDiagonals = 6123;
        public static final int MockView_mock_showLabel = 6124;
        /**
         * Motion_ (6125 to 6130) comes before MotionHelper_ (6131, 6132), MotionLayout_ (6133 to
         * 6138), MotionScene_ (6139, 6140) and MotionTelltales_ (6141 to 6143). Whole group names
         * are compared, and the bare group Motion begins the others. Comparing full constant names
         * character by character would instead put MotionHelper_ first, since 'H' precedes '_'.
         * The numbers, not a naive string sort of the lines, therefore show the order.
         */
        public static final int Motion_animate_relativeTo = 6125;
        public static final int Motion_drawPath = 6126;
        public static final int Motion_motionPathRotate = 6127;
        public static final int Motion_motionStagger = 6128;
        public static final int Motion_pathMotionArc = 6129;
        public static final int Motion_transitionEasing = 6130;
        public static final int MotionHelper_onHide = 6131;
        public static final int MotionHelper_onShow = 6132;
        /**
         * MotionLayout_ holds 6133 to 6138. motionProgress is 6137 here, while
         * PropertySet_motionProgress is 6177. showPaths 6138 has the attr namesake showPaths 663,
         * and applyMotionScene 6133 pairs with attr.applyMotionScene 84, so attr namesakes of one
         * group can sit in either run of attr values.
         */
        public static final int MotionLayout_applyMotionScene = 6133;
        public static final int MotionLayout_currentState = 6134;
        public static final int MotionLayout_layoutDescription = 6135;
        public static final int MotionLayout_motionDebug = 6136;
        public static final int MotionLayout_motionProgress = 6137;
        public static final int MotionLayout_showPaths = 6138;
        /**
         * MotionScene_ has defaultDuration 6139 and layoutDuringTransition 6140. The suffix
         * layoutDuringTransition appears again under Transition_ at 0x1967, which is 6503, so the
         * two groups read different numbers for it.
         */
        public static final int MotionScene_defaultDuration = 6139;
        public static final int MotionScene_layoutDuringTransition = 6140;
        /**
         * The three MotionTelltales_ entries, 6141 to 6143, pair with attr.telltales_tailColor
         * 745, telltales_tailScale 746 and telltales_velocityMode 747. Each pair is 5396 apart,
         * for example 6141 minus 745.
         */
        public static final int MotionTelltales_telltales_tailColor = 6141;
        public static final int MotionTelltales_telltales_tailScale = 6142;
        public static final int MotionTelltales_telltales_velocityMode = 6143;
        /**
         * NavigationView_ spans 6144 to 6155, twelve entries. android_maxWidth 6146 recurs as
         * SearchView_android_maxWidth 6197 and SnackbarLayout_android_maxWidth 6240, and elevation
         * 6147 recurs as SnackbarLayout_elevation 6241. NavigationView_menu 6155 and Toolbar_menu
         * 0x1947 (6471) share a suffix but not a value.
         */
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
        /**
         * OnClick_ uses 6156 and 6157, then OnSwipe_ takes 6158 to 6169, because 'C' precedes 'S'.
         * OnClick_targetId 6157 matches attr.targetId 744 by name only. OnSwipe_touchAnchorId,
         * touchAnchorSide and touchRegionId (6167 to 6169) pair with attr 804 to 806, and each
         * pair is 5363 apart.
         */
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
         * Written before the PopupWindow_ lines, yet it holds 6173, the value after
         * PopupWindow_overlapAnchor 6172. Values follow group name, and PopupWindow begins
         * PopupWindowBackgroundState, so the three PopupWindow_ entries take 6170 to 6172 first.
         * Line position therefore does not show the order here; read the numbers. The attr
         * namesake state_above_anchor is 697.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 6173;
        public static final int PopupWindow_android_popupAnimationStyle = 6170;
        public static final int PopupWindow_android_popupBackground = 6171;
        public static final int PopupWindow_overlapAnchor = 6172;
        /**
         * PropertySet_ holds 6174 to 6178, resuming right after 6173. visibilityMode 6178 has the
         * attr namesake visibilityMode 833. layout_constraintTag 6176 sorts after the two android_
         * entries because 'l' follows 'a'.
         */
        public static final int PropertySet_android_alpha = 6174;
        public static final int PropertySet_android_visibility = 6175;
        public static final int PropertySet_layout_constraintTag = 6176;
        public static final int PropertySet_motionProgress = 6177;
        public static final int PropertySet_visibilityMode = 6178;
        /**
         * RecycleListView_ (6179, 6180) precedes RecyclerView_ (6181 to 6191) because the capital
         * L sorts before the lower-case r at the eighth character. The two group names differ by
         * that one letter and are separate groups with separate numbers.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 6179;
        public static final int RecycleListView_paddingTopNoTitle = 6180;
        /**
         * RecyclerView_ holds eleven entries, 6181 to 6191. spanCount 6190 and stackFromEnd 6191
         * correspond by name to attr.spanCount 673 and attr.stackFromEnd 695. Those pairs are 5517
         * and 5496 apart, so no single offset maps this group onto attr.
         */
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
        /**
         * A single entry whose group name contains an underscore: the group is
         * ScrollingViewBehavior_Layout and the attribute part is behavior_overlapTop, which exists
         * as attr.behavior_overlapTop 108. Its value 6193 follows
         * ScrimInsetsFrameLayout_insetForeground 6192, since 'i' precedes 'o' in 'Scri' against
         * 'Scro'.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6193;
        /**
         * SearchView_ spans 6194 to 6210, seventeen entries, with closeIcon through voiceIcon
         * after the four android_ entries. searchHintIcon 6206 precedes searchIcon 6207 because
         * 'H' precedes 'I'. The attr pair is 646 and 647 in the same order, and voiceIcon is 6210
         * here but 834 in attr.
         */
        public static final int SearchView_android_focusable = 6194;
        public static final int SearchView_android_imeOptions = 6195;
        public static final int SearchView_android_inputType = 6196;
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
        /**
         * Section_ (6211 to 6217) precedes SectionFeature_ (6218) because the shorter group name
         * comes first. Section_sectionFormat 6214 and Section_sectionId 6215 sit 5563 above
         * attr.sectionFormat 651 and attr.sectionId 652. Section_sectionWeight 6216, however, sits
         * 5562 above attr.sectionWeight 654, because attr.sectionType 653 lies between them and
         * has no Section_ counterpart.
         */
        public static final int Section_indexPrefixes = 6211;
        public static final int Section_noIndex = 6212;
        public static final int Section_schemaOrgProperty = 6213;
        public static final int Section_sectionFormat = 6214;
        public static final int Section_sectionId = 6215;
        public static final int Section_sectionWeight = 6216;
        public static final int Section_subsectionSeparator = 6217;
        public static final int SectionFeature_featureType = 6218;
        /**
         * SignInButton_ has buttonSize 6219, colorScheme 6220 and scopeUris 6221. Their attr
         * namesakes include buttonSize 136 and scopeUris 622, which sit in different runs of attr
         * values.
         */
        public static final int SignInButton_buttonSize = 6219;
        public static final int SignInButton_colorScheme = 6220;
        public static final int SignInButton_scopeUris = 6221;
        /**
         * SmoothProgressBar_ holds sixteen entries, 6222 to 6237. The attr entries spbStyle
         * through spb_stroke_width are also sixteen, 674 to 689, in the same order. Every pair is
         * 5548 apart; for example, SmoothProgressBar_spb_speed 6235 minus attr.spb_speed 687 is
         * 5548. spbStyle comes first in both lists because the capital S sorts before the
         * underscore. The even spacing holds only while both lists keep the same members.
         */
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
        /**
         * Snackbar_ (6238, 6239) comes before SnackbarLayout_ (6240 to 6242).
         * Snackbar_snackbarButtonStyle is 6238 here, while
         * MaterialComponentsTheme_snackbarButtonStyle is 6061 and attr.snackbarButtonStyle is 670,
         * giving three numbers for one suffix.
         */
        public static final int Snackbar_snackbarButtonStyle = 6238;
        public static final int Snackbar_snackbarStyle = 6239;
        public static final int SnackbarLayout_android_maxWidth = 6240;
        public static final int SnackbarLayout_elevation = 6241;
        public static final int SnackbarLayout_maxActionInlineWidth = 6242;
        /**
         * Spinner_ holds 6243 to 6247. Spinner_android_popupBackground 6245 and
         * PopupWindow_android_popupBackground 6171 share a suffix, as do Spinner_popupTheme 6247
         * and Toolbar_popupTheme 0x194a (6474).
         */
        public static final int Spinner_android_dropDownWidth = 6243;
        public static final int Spinner_android_entries = 6244;
        public static final int Spinner_android_popupBackground = 6245;
        public static final int Spinner_android_prompt = 6246;
        public static final int Spinner_popupTheme = 6247;
        /**
         * State_ (6248, 6249) comes ahead of StateListDrawable_, StateListDrawableItem_ and
         * StateSet_ because the shorter group name is compared first. State_constraints 6249 and
         * Variant_constraints 0x196d (6509) share only the suffix.
         */
        public static final int State_android_id = 6248;
        public static final int State_constraints = 6249;
        /**
         * Written above the StateListDrawable_ lines but valued 6256, after their 6250 to 6255,
         * for the same prefix reason as PopupWindowBackgroundState. StateSet_defaultState then
         * continues at 6257.
         */
        public static final int StateListDrawableItem_android_drawable = 6256;
        public static final int StateListDrawable_android_constantSize = 6250;
        public static final int StateListDrawable_android_dither = 6251;
        public static final int StateListDrawable_android_enterFadeDuration = 6252;
        public static final int StateListDrawable_android_exitFadeDuration = 6253;
        public static final int StateListDrawable_android_variablePadding = 6254;
        public static final int StateListDrawable_android_visible = 6255;
        public static final int StateSet_defaultState = 6257;
        /**
         * SwitchCompat_ spans 6258 to 6271, fourteen entries. android_textOff 6258 precedes
         * android_textOn 6259 because 'f' precedes 'n'. thumbTint 6267 and trackTint 6270 pair by
         * name with attr.thumbTint 779 and attr.trackTint 808.
         */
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
        /**
         * TabItem_ has three entries, all android_, at 6272 to 6274. TabItem_android_icon 6272 is
         * distinct from MenuItem_android_icon 6095.
         */
        public static final int TabItem_android_icon = 6272;
        public static final int TabItem_android_layout = 6273;
        public static final int TabItem_android_text = 6274;
        /**
         * TabLayout_ spans 6275 to 6299, twenty-five entries. attr holds the same names from
         * tabBackground 718 to tabUnboundedRipple 743, plus attr.tabStyle 740, which has no
         * TabLayout_ twin. The offset therefore changes part way. tabBackground 6275 minus 718 is
         * 5557, and tabSelectedTextColor 6296 minus 739 is 5557. tabTextAppearance 6297 minus 741,
         * however, is 5556. Deriving one value from the other with a fixed offset gives the wrong
         * number for the last three entries.
         */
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
        /**
         * One name, three values: TabLayout_tabMode is 6289, attr.tabMode is 732 and id.tabMode is
         * 2959. Only the nested class and group prefix select among them.
         */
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
        /**
         * TextAppearance_ spans 6300 to 6315. Its twelve android_ entries come first, then
         * fontFamily 6312, fontVariationSettings 6313, textAllCaps 6314 and textLocale 6315.
         * android_fontFamily 6300 and fontFamily 6312 are separate entries told apart only by the
         * android_ part. textAllCaps and textLocale have the attr namesakes 748 and 774.
         */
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
         * TextInputLayout_ spans 6316 to 6343, twenty-eight entries. boxBackgroundColor 6318
         * through boxStrokeWidth 6326 pair with attr 117 to 125 in the same order, and each of
         * those nine pairs is 6201 apart. The five passwordToggle entries take the last values,
         * 6339 to 6343.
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
         * Theme_ starts here at 6344, and its eight decimal lines reach 6351. The run then
         * continues on the hexadecimal lines, where 0x18d0 is 6352 and Theme_windowNoTitle 0x1935
         * is 6453. ThemeEnforcement_ (6454 to 6456) is written between the two parts but valued
         * after the whole Theme_ group. Toolbar_android_gravity 0x1939 follows at 6457. Theme_
         * thus holds 110 entries, 6344 to 6453.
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
         * ThemeEnforcement_ uses decimal literals 6454 to 6456 while the Theme_ lines on either
         * side use hexadecimal. 6454 and 0x1936 are the same int, so the notation does not affect
         * comparisons or switch labels. Its android_textAppearance 6454 is a separate number from
         * MenuView_android_itemTextAppearance 6114.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6454;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6455;
        public static final int ThemeEnforcement_enforceTextAppearance = 6456;
        /**
         * From here to the end of the class the literals are hexadecimal. 0x18d0 equals 6352, one
         * more than Theme_actionBarTabStyle 6351, so the run is unbroken across the change of
         * base.
         */
        public static final int Theme_actionBarTabTextStyle = 0x18d0;
        public static final int Theme_actionBarTheme = 0x18d1;
        public static final int Theme_actionBarWidgetTheme = 0x18d2;
        public static final int Theme_actionButtonStyle = 0x18d3;
        public static final int Theme_actionDropDownStyle = 0x18d4;
        /**
         * The first eight decimal Theme_ entries and the next five sit 6305 above their attr
         * namesakes; for example, Theme_actionBarDivider 6344 pairs with attr.actionBarDivider 39.
         * attr.actionLayout 52 has no Theme_ twin, so from this line the gap narrows:
         * Theme_actionMenuTextAppearance is 0x18d5, which is 6357, and 6357 minus attr 53 is 6304.
         */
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
         * android_windowAnimationStyle 0x18eb (6379) follows alertDialogTheme because 'l' precedes
         * 'n' after the shared 'a'. MenuView_android_windowAnimationStyle 6116 has the same suffix
         * but a different value.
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
        /**
         * The hexadecimal digits carry here, from 0x18ff to 0x1900, yet the values still step by
         * one: Theme_colorSwitchThumbNormal is 6399 and Theme_controlBackground is 6400.
         */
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
         * Toolbar_ spans 0x1939 to 0x1956, which is 6457 to 6486, thirty entries. Toolbar_menu
         * 0x1947 (6471) shares its suffix with NavigationView_menu 6155. Toolbar_popupTheme 0x194a
         * (6474) shares its suffix with Spinner_popupTheme 6247.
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
        /**
         * The six title-margin entries, titleMargin 0x194f (6479) through titleMargins 0x1954
         * (6484), pair with attr.titleMargin 788 through attr.titleMargins 793 in the same order.
         * Each pair is 5691 apart. titleMargin precedes titleMarginBottom because a name that
         * another name begins with sorts first.
         */
        public static final int Toolbar_titleMargin = 0x194f;
        public static final int Toolbar_titleMarginBottom = 0x1950;
        public static final int Toolbar_titleMarginEnd = 0x1951;
        public static final int Toolbar_titleMarginStart = 0x1952;
        public static final int Toolbar_titleMarginTop = 0x1953;
        public static final int Toolbar_titleMargins = 0x1954;
        public static final int Toolbar_titleTextAppearance = 0x1955;
        public static final int Toolbar_titleTextColor = 0x1956;
        /**
         * Transform_ spans 0x1957 to 0x1961, which is 6487 to 6497, and all eleven entries carry
         * android_. Within them, rotation precedes rotationX and rotationY, and translationX,
         * translationY and translationZ close the group in letter order.
         */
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
        /**
         * Transition_ spans 0x1962 to 0x196c (6498 to 6508) and follows Transform_ because 'f'
         * precedes 'i' in 'Transf' against 'Transi'. Transition_pathMotionArc 0x1969 (6505) and
         * Motion_pathMotionArc 6129 share a suffix. Transition_staggered 0x196a (6506) pairs by
         * name with attr.staggered 696.
         */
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
        /**
         * Variant_ takes 0x196d to 0x1971, which is 6509 to 6513. Among its region_ entries,
         * height precedes width and LessThan precedes MoreThan, both by letter order.
         */
        public static final int Variant_constraints = 0x196d;
        public static final int Variant_region_heightLessThan = 0x196e;
        public static final int Variant_region_heightMoreThan = 0x196f;
        public static final int Variant_region_widthLessThan = 0x1970;
        public static final int Variant_region_widthMoreThan = 0x1971;
        /**
         * View_ takes 0x1972 to 0x1976 (6514 to 6518). View_android_theme 0x1973 and View_theme
         * 0x1976 are both here, separated by paddingEnd and paddingStart, because 'android_theme'
         * sorts before 'paddingEnd'. The attr namesake theme is 776.
         */
        public static final int View_android_focusable = 0x1972;
        public static final int View_android_theme = 0x1973;
        public static final int View_paddingEnd = 0x1974;
        public static final int View_paddingStart = 0x1975;
        public static final int View_theme = 0x1976;
        /**
         * ViewBackgroundHelper_ takes 0x1977 to 0x1979 (6519 to 6521).
         * ViewBackgroundHelper_backgroundTint 0x1978 (6520) shares its suffix with
         * MaterialButton_backgroundTint 6031 and attr.backgroundTint 99.
         */
        public static final int ViewBackgroundHelper_android_background = 0x1977;
        public static final int ViewBackgroundHelper_backgroundTint = 0x1978;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x1979;
        /**
         * ViewStubCompat_ takes 0x197a to 0x197c (6522 to 6524), the last group whose name starts
         * with a capital. android_id precedes android_inflatedId and android_layout in letter
         * order.
         */
        public static final int ViewStubCompat_android_id = 0x197a;
        public static final int ViewStubCompat_android_inflatedId = 0x197b;
        public static final int ViewStubCompat_android_layout = 0x197c;
        /**
         * The scv_CropImageView_ entries, 0x197d (6525) to 0x198f (6543), number nineteen. attr
         * holds the same nineteen scv_ names from 626 to 644 in the same order, and each pair is
         * 5899 apart; for example, scv_crop_mode is 0x1981 (6529) here and 630 in attr. The group
         * name starts with lower case, which places it after every capitalised group.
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
         * zxing_camera_preview_ (0x1990 to 0x1993, 6544 to 6547), zxing_finder_ (0x1994 to 0x1997)
         * and zxing_view_ (0x1998, 6552) are three groups whose own names contain underscores.
         * 6552 is the last value in this class. Their attribute parts match attr entries 852 to
         * 860 but in a different order, so the distances vary. framing_rect_height 6544 against
         * 852 is 5692 apart, while use_texture_view 6547 against 858 is 5689 apart.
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
     * Holds 120 constants on the consecutive hexadecimal values 0x118a to 0x1201, which is 4490 to
     * 4609. Unlike styleable, the order here is a plain character-by-character comparison of the
     * whole name, with capitals before the underscore. Base_ThemeOverlay_AppCompat 0x11ce
     * therefore comes before Base_Theme_AppCompat 0x11d7, because 'O' precedes '_'.
     * Base_DialogWindowTitleBackground_AppCompat 0x119c precedes Base_DialogWindowTitle_AppCompat
     * 0x119d for the same reason.
     */
    public static final class style {
        /**
         * ActionButtonStyle 0x118a, which is 4490, is the lowest value in this class and sorts
         * first because 'c' precedes 'l' against AlertDialogTheme.
         */
        public static final int ActionButtonStyle = 0x118a;
        public static final int AlertDialogTheme = 0x118b;
        public static final int AlertDialogView = 0x118c;
        /**
         * AlertDialogTheme 0x118b and AlertDialogView 0x118c precede AlertDialog_AppCompat 0x118d
         * because 'T' and 'V' are capitals and sort before the underscore.
         * Base_AlertDialog_AppCompat 0x1196 is a separate entry nine values higher.
         */
        public static final int AlertDialog_AppCompat = 0x118d;
        public static final int AlertDialog_AppCompat_Light = 0x118e;
        public static final int Animation_AppCompat_Dialog = 0x118f;
        public static final int Animation_AppCompat_DropDownUp = 0x1190;
        public static final int Animation_AppCompat_Tooltip = 0x1191;
        public static final int Animation_Design_BottomSheetDialog = 0x1192;
        /**
         * AppTheme, AppTheme_AppBarOverlay and AppTheme_PopupOverlay take 0x1193 to 0x1195, which
         * is 4499 to 4501. The bare name comes first because a name sorts before every longer name
         * it begins.
         */
        public static final int AppTheme = 0x1193;
        public static final int AppTheme_AppBarOverlay = 0x1194;
        public static final int AppTheme_PopupOverlay = 0x1195;
        /**
         * The Base_ names fill 0x1196 (4502) through the end of the class at 0x1201 (4609), 108
         * entries. A Base_ name and the same name without Base_ are distinct constants; for
         * example, Animation_AppCompat_Dialog is 0x118f and Base_Animation_AppCompat_Dialog is
         * 0x1198.
         */
        public static final int Base_AlertDialog_AppCompat = 0x1196;
        public static final int Base_AlertDialog_AppCompat_Light = 0x1197;
        public static final int Base_Animation_AppCompat_Dialog = 0x1198;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x1199;
        public static final int Base_Animation_AppCompat_Tooltip = 0x119a;
        public static final int Base_CardView = 0x119b;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x119c;
        public static final int Base_DialogWindowTitle_AppCompat = 0x119d;
        /**
         * Base_TextAppearance_AppCompat entries run from 0x119e (4510) to 0x11ca (4554),
         * forty-five of them. The three Base_TextAppearance_Widget_ entries follow at 0x11cb to
         * 0x11cd, since 'A' precedes 'W'.
         */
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
        /**
         * Sits between Large_Inverse 0x11aa and Medium 0x11ad because 'Large' sorts before 'Light'
         * and 'Light' before 'Medium'. The Widget_PopupMenu_Large entry without Light is 0x11c7,
         * further down in the Widget run.
         */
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
        /**
         * Subtitle 0x11bb, Subtitle_Inverse 0x11bc, Title 0x11bd and Title_Inverse 0x11be show the
         * pattern in this class: each _Inverse name directly follows its shorter form.
         */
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
         * The seven Base_ThemeOverlay_AppCompat entries and two
         * Base_ThemeOverlay_MaterialComponents entries take 0x11ce to 0x11d6, all before any
         * Base_Theme_ entry.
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
        /**
         * Base_Theme_AppCompat_DialogWhenLarge 0x11da precedes Base_Theme_AppCompat_Dialog_Alert
         * 0x11db because the capital W sorts before the underscore. The Light variants repeat the
         * pattern at 0x11e1 and 0x11e2.
         */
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
        /**
         * Base_Theme_MaterialComponents spans 0x11e5 to 0x11f5, seventeen entries. Its three
         * _Bridge names sit right after the names they extend: 0x11e6 after 0x11e5, 0x11ee after
         * 0x11ed, and 0x11f0 after 0x11ef.
         */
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
         * The Base_V11_, Base_V12_ and Base_V14_ entries close the class at 0x11f6 (4598) to
         * 0x1201 (4609). 'V' follows 'T', and the digits compare one at a time, so V11 precedes
         * V12 and V12 precedes V14.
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
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x1201;
    }
  /**
   * Holds 289 constants on the consecutive decimal values 1430 to 1718, each separated from the
   * next by a blank line, in plain name order. Several names also exist in other nested classes
   * with different values. drawable.circle_orange is 1544 against color.circle_orange 927, and
   * drawable.common_google_signin_btn_text_dark is 1593 against
   * color.common_google_signin_btn_text_dark 1000. The class qualifier is what picks the number.
   */
  public static final class drawable {
    /**
     * The abc_ entries run from 1430 to 1526, ninety-seven of them. Numbered variants such as
     * abc_btn_check_to_on_mtrl_000 1435 and abc_btn_check_to_on_mtrl_015 1436 sit in digit order
     * because their suffixes have equal length with leading zeros.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=1430;

    public static final int abc_action_bar_item_background_material=1431;

    public static final int abc_btn_borderless_material=1432;

    public static final int abc_btn_check_material=1433;

    public static final int abc_btn_check_material_anim=1434;

    public static final int abc_btn_check_to_on_mtrl_000=1435;

    public static final int abc_btn_check_to_on_mtrl_015=1436;

    public static final int abc_btn_colored_material=1437;

    public static final int abc_btn_default_mtrl_shape=1438;

    public static final int abc_btn_radio_material=1439;

    public static final int abc_btn_radio_material_anim=1440;

    public static final int abc_btn_radio_to_on_mtrl_000=1441;

    public static final int abc_btn_radio_to_on_mtrl_015=1442;

    public static final int abc_btn_rating_star_off_mtrl_alpha=1443;

    public static final int abc_btn_rating_star_on_mtrl_alpha=1444;

    public static final int abc_btn_switch_to_on_mtrl_00001=1445;

    public static final int abc_btn_switch_to_on_mtrl_00012=1446;

    public static final int abc_cab_background_internal_bg=1447;

    public static final int abc_cab_background_top_material=1448;

    public static final int abc_cab_background_top_mtrl_alpha=1449;

    public static final int abc_control_background_material=1450;

    public static final int abc_dialog_material_background=1451;

    public static final int abc_dialog_material_background_dark=1452;

    public static final int abc_dialog_material_background_light=1453;

    public static final int abc_edit_text_material=1454;

    public static final int abc_ic_ab_back_material=1455;

    public static final int abc_ic_ab_back_mtrl_am_alpha=1456;

    public static final int abc_ic_arrow_drop_right_black_24dp=1457;

    /**
     * In pairs such as abc_ic_clear_material 1458 and abc_ic_clear_mtrl_alpha 1459, the _material
     * name comes first because 'a' precedes 't' after the shared 'm'. The pattern repeats through
     * this run, for example at 1461 and 1462.
     */
    public static final int abc_ic_clear_material=1458;

    public static final int abc_ic_clear_mtrl_alpha=1459;

    public static final int abc_ic_commit_search_api_mtrl_alpha=1460;

    public static final int abc_ic_go_search_api_material=1461;

    public static final int abc_ic_go_search_api_mtrl_alpha=1462;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=1463;

    public static final int abc_ic_menu_cut_mtrl_alpha=1464;

    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=1465;

    public static final int abc_ic_menu_overflow_material=1466;

    public static final int abc_ic_menu_paste_mtrl_am_alpha=1467;

    public static final int abc_ic_menu_selectall_mtrl_alpha=1468;

    public static final int abc_ic_menu_share_mtrl_alpha=1469;

    public static final int abc_ic_search_api_material=1470;

    public static final int abc_ic_search_api_mtrl_alpha=1471;

    public static final int abc_ic_star_black_16dp=1472;

    public static final int abc_ic_star_black_36dp=1473;

    public static final int abc_ic_star_black_48dp=1474;

    public static final int abc_ic_star_half_black_16dp=1475;

    public static final int abc_ic_star_half_black_36dp=1476;

    public static final int abc_ic_star_half_black_48dp=1477;

    public static final int abc_ic_voice_search_api_material=1478;

    public static final int abc_ic_voice_search_api_mtrl_alpha=1479;

    public static final int abc_item_background_holo_dark=1480;

    public static final int abc_item_background_holo_light=1481;

    public static final int abc_list_divider_material=1482;

    public static final int abc_list_divider_mtrl_alpha=1483;

    public static final int abc_list_focused_holo=1484;

    public static final int abc_list_longpressed_holo=1485;

    public static final int abc_list_pressed_holo_dark=1486;

    public static final int abc_list_pressed_holo_light=1487;

    public static final int abc_list_selector_background_transition_holo_dark=1488;

    public static final int abc_list_selector_background_transition_holo_light=1489;

    public static final int abc_list_selector_disabled_holo_dark=1490;

    public static final int abc_list_selector_disabled_holo_light=1491;

    public static final int abc_list_selector_holo_dark=1492;

    public static final int abc_list_selector_holo_light=1493;

    public static final int abc_menu_hardkey_panel_mtrl_mult=1494;

    public static final int abc_popup_background_mtrl_mult=1495;

    public static final int abc_ratingbar_full_material=1496;

    public static final int abc_ratingbar_indicator_material=1497;

    public static final int abc_ratingbar_material=1498;

    public static final int abc_ratingbar_small_material=1499;

    public static final int abc_scrubber_control_off_mtrl_alpha=1500;

    public static final int abc_scrubber_control_to_pressed_mtrl_000=1501;

    public static final int abc_scrubber_control_to_pressed_mtrl_005=1502;

    public static final int abc_scrubber_primary_mtrl_alpha=1503;

    public static final int abc_scrubber_track_mtrl_alpha=1504;

    public static final int abc_seekbar_thumb_material=1505;

    public static final int abc_seekbar_tick_mark_material=1506;

    public static final int abc_seekbar_track_material=1507;

    public static final int abc_spinner_mtrl_am_alpha=1508;

    public static final int abc_spinner_textfield_background_material=1509;

    public static final int abc_switch_thumb_material=1510;

    public static final int abc_switch_track_mtrl_alpha=1511;

    public static final int abc_tab_indicator_material=1512;

    public static final int abc_tab_indicator_mtrl_alpha=1513;

    public static final int abc_text_cursor_material=1514;

    public static final int abc_text_select_handle_left_mtrl_dark=1515;

    public static final int abc_text_select_handle_left_mtrl_light=1516;

    public static final int abc_text_select_handle_middle_mtrl_dark=1517;

    public static final int abc_text_select_handle_middle_mtrl_light=1518;

    public static final int abc_text_select_handle_right_mtrl_dark=1519;

    public static final int abc_text_select_handle_right_mtrl_light=1520;

    public static final int abc_textfield_activated_mtrl_alpha=1521;

    public static final int abc_textfield_default_mtrl_alpha=1522;

    public static final int abc_textfield_search_activated_mtrl_alpha=1523;

    public static final int abc_textfield_search_default_mtrl_alpha=1524;

    public static final int abc_textfield_search_material=1525;

    public static final int abc_vector_test=1526;

    /**
     * 'abc_' sorts before 'app_' at the second letter, so the first name outside the abc_ run
     * takes 1527, one past abc_vector_test 1526.
     */
    public static final int app_bar_background=1527;

    public static final int avd_hide_password=1528;

    public static final int avd_show_password=1529;

    public static final int background_item_selected=1530;

    public static final int background_with_bottom_removed=1531;

    public static final int background_with_top_removed=1532;

    public static final int brown_triangle=1533;

    /**
     * btn_checkbox_checked_mtrl 1534, the checked_to_unchecked animation 1535, unchecked_mtrl 1536
     * and unchecked_to_checked 1537 follow letter order, with 'checked_mtrl' before 'checked_to'
     * since 'm' precedes 't'. The anim class has btn_checkbox_ names at 13 to 18, which are
     * unrelated numbers.
     */
    public static final int btn_checkbox_checked_mtrl=1534;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=1535;

    public static final int btn_checkbox_unchecked_mtrl=1536;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=1537;

    public static final int btn_radio_off_mtrl=1538;

    public static final int btn_radio_off_to_on_mtrl_animation=1539;

    public static final int btn_radio_on_mtrl=1540;

    public static final int btn_radio_on_to_off_mtrl_animation=1541;

    public static final int button_background=1542;

    public static final int camera_button=1543;

    public static final int circle_orange=1544;

    public static final int circle_white=1545;

    /**
     * The com_auth0_social_icon_ entries run from 1546 to 1582, thirty-seven of them. Their set of
     * suffixes differs from color's com_auth0_social_ set: com_auth0_social_icon_dropbox 1551 has
     * no color namesake, and color.com_auth0_social_unknown 984 has no icon. Pairing an icon with
     * a color by name therefore finds no partner for these.
     */
    public static final int com_auth0_social_icon_amazon=1546;

    public static final int com_auth0_social_icon_aol=1547;

    public static final int com_auth0_social_icon_auth0=1548;

    public static final int com_auth0_social_icon_baidu=1549;

    public static final int com_auth0_social_icon_box=1550;

    public static final int com_auth0_social_icon_dropbox=1551;

    public static final int com_auth0_social_icon_dwolla=1552;

    public static final int com_auth0_social_icon_evernote=1553;

    public static final int com_auth0_social_icon_evernote_sandbox=1554;

    public static final int com_auth0_social_icon_exact=1555;

    public static final int com_auth0_social_icon_facebook=1556;

    public static final int com_auth0_social_icon_fitbit=1557;

    public static final int com_auth0_social_icon_github=1558;

    public static final int com_auth0_social_icon_google_oauth2=1559;

    public static final int com_auth0_social_icon_instagram=1560;

    public static final int com_auth0_social_icon_linkedin=1561;

    public static final int com_auth0_social_icon_miicard=1562;

    public static final int com_auth0_social_icon_paypal=1563;

    public static final int com_auth0_social_icon_planningcenter=1564;

    public static final int com_auth0_social_icon_renren=1565;

    public static final int com_auth0_social_icon_salesforce=1566;

    public static final int com_auth0_social_icon_salesforce_community=1567;

    public static final int com_auth0_social_icon_salesforce_sandbox=1568;

    public static final int com_auth0_social_icon_shopify=1569;

    public static final int com_auth0_social_icon_soundcloud=1570;

    public static final int com_auth0_social_icon_thecity=1571;

    public static final int com_auth0_social_icon_thecity_sandbox=1572;

    public static final int com_auth0_social_icon_thirtysevensignals=1573;

    public static final int com_auth0_social_icon_twitter=1574;

    public static final int com_auth0_social_icon_vimeo=1575;

    public static final int com_auth0_social_icon_vkontakte=1576;

    public static final int com_auth0_social_icon_weibo=1577;

    public static final int com_auth0_social_icon_windowslive=1578;

    public static final int com_auth0_social_icon_wordpress=1579;

    public static final int com_auth0_social_icon_yahoo=1580;

    public static final int com_auth0_social_icon_yammer=1581;

    public static final int com_auth0_social_icon_yandex=1582;

    public static final int common_full_open_on_phone=1583;

    /**
     * The common_google_signin_btn_ drawables take 1584 to 1601, eighteen entries, with icon
     * before text and dark before light. Each of icon_dark, icon_light, text_dark and text_light
     * has a base entry plus _focused, _normal and _normal_background. icon_disabled 1588 and
     * text_disabled 1597 sit between dark and light because 'da' precedes 'di'.
     */
    public static final int common_google_signin_btn_icon_dark=1584;

    public static final int common_google_signin_btn_icon_dark_focused=1585;

    public static final int common_google_signin_btn_icon_dark_normal=1586;

    public static final int common_google_signin_btn_icon_dark_normal_background=1587;

    public static final int common_google_signin_btn_icon_disabled=1588;

    public static final int common_google_signin_btn_icon_light=1589;

    public static final int common_google_signin_btn_icon_light_focused=1590;

    public static final int common_google_signin_btn_icon_light_normal=1591;

    public static final int common_google_signin_btn_icon_light_normal_background=1592;

    public static final int common_google_signin_btn_text_dark=1593;

    public static final int common_google_signin_btn_text_dark_focused=1594;

    public static final int common_google_signin_btn_text_dark_normal=1595;

    public static final int common_google_signin_btn_text_dark_normal_background=1596;

    public static final int common_google_signin_btn_text_disabled=1597;

    public static final int common_google_signin_btn_text_light=1598;

    public static final int common_google_signin_btn_text_light_focused=1599;

    public static final int common_google_signin_btn_text_light_normal=1600;

    public static final int common_google_signin_btn_text_light_normal_background=1601;

    /**
     * completd_circle 1602 through expande_list_view_click_event 1617 sit between the
     * common_google_signin_ run and the flag_ run in letter order. Readers must use these
     * spellings exactly as written, since they are the identifiers.
     */
    public static final int completd_circle=1602;

    public static final int custom_box=1603;

    public static final int custom_progress_bar=1604;

    public static final int default_address_image=1605;

    /**
     * The design_ drawables take 1606 to 1611. design_snackbar_background 1611 is separate from
     * color.design_snackbar_background_color 1024 and from the anim entries design_snackbar_in 28
     * and design_snackbar_out 29.
     */
    public static final int design_bottom_navigation_item_background=1606;

    public static final int design_fab_background=1607;

    public static final int design_ic_visibility=1608;

    public static final int design_ic_visibility_off=1609;

    public static final int design_password_eye=1610;

    public static final int design_snackbar_background=1611;

    public static final int dotted_ractangle=1612;

    public static final int drop_shadow_bottom=1613;

    public static final int drop_shadow_top=1614;

    public static final int edit_text_bottom_line=1615;

    public static final int edit_text_focus=1616;

    public static final int expande_list_view_click_event=1617;

    /**
     * The flag_ entries run from flag_afghanistan 1618 to flag_ireland 1718, 101 values in name
     * order. A flag's number is therefore 1618 plus its zero-based position in that order; for
     * example, flag_albania is at position two and holds 1620.
     */
    public static final int flag_afghanistan=1618;

    public static final int flag_aland_islands=1619;

    public static final int flag_albania=1620;

    public static final int flag_algeria=1621;

    public static final int flag_american_samoa=1622;

    public static final int flag_andorra=1623;

    public static final int flag_angola=1624;

    public static final int flag_anguilla=1625;

    public static final int flag_antarctica=1626;

    public static final int flag_antigua_and_barbuda=1627;

    public static final int flag_argentina=1628;

    public static final int flag_armenia=1629;

    public static final int flag_aruba=1630;

    public static final int flag_australia=1631;

    public static final int flag_austria=1632;

    public static final int flag_azerbaijan=1633;

    public static final int flag_bahamas=1634;

    public static final int flag_bahrain=1635;

    public static final int flag_bangladesh=1636;

    public static final int flag_barbados=1637;

    public static final int flag_belarus=1638;

    public static final int flag_belgium=1639;

    public static final int flag_belize=1640;

    public static final int flag_benin=1641;

    public static final int flag_bermuda=1642;

    public static final int flag_bhutan=1643;

    public static final int flag_bolivia=1644;

    public static final int flag_bosnia=1645;

    public static final int flag_botswana=1646;

    public static final int flag_brazil=1647;

    public static final int flag_british_indian_ocean_territory=1648;

    public static final int flag_british_virgin_islands=1649;

    public static final int flag_brunei=1650;

    public static final int flag_bulgaria=1651;

    public static final int flag_burkina_faso=1652;

    public static final int flag_burundi=1653;

    public static final int flag_cambodia=1654;

    public static final int flag_cameroon=1655;

    public static final int flag_canada=1656;

    public static final int flag_cape_verde=1657;

    public static final int flag_cayman_islands=1658;

    public static final int flag_central_african_republic=1659;

    public static final int flag_chad=1660;

    public static final int flag_chile=1661;

    public static final int flag_china=1662;

    public static final int flag_christmas_island=1663;

    public static final int flag_cocos=1664;

    public static final int flag_colombia=1665;

    public static final int flag_comoros=1666;

    public static final int flag_cook_islands=1667;

    public static final int flag_costa_rica=1668;

    public static final int flag_cote_divoire=1669;

    public static final int flag_croatia=1670;

    public static final int flag_cuba=1671;

    public static final int flag_cyprus=1672;

    public static final int flag_czech_republic=1673;

    public static final int flag_democratic_republic_of_the_congo=1674;

    public static final int flag_denmark=1675;

    public static final int flag_djibouti=1676;

    public static final int flag_dominica=1677;

    public static final int flag_dominican_republic=1678;

    public static final int flag_ecuador=1679;

    public static final int flag_egypt=1680;

    public static final int flag_el_salvador=1681;

    public static final int flag_equatorial_guinea=1682;

    public static final int flag_eritrea=1683;

    public static final int flag_estonia=1684;

    public static final int flag_ethiopia=1685;

    public static final int flag_falkland_islands=1686;

    public static final int flag_faroe_islands=1687;

    public static final int flag_fiji=1688;

    public static final int flag_finland=1689;

    public static final int flag_france=1690;

    public static final int flag_french_polynesia=1691;

    public static final int flag_gabon=1692;

    public static final int flag_gambia=1693;

    public static final int flag_georgia=1694;

    public static final int flag_germany=1695;

    public static final int flag_ghana=1696;

    public static final int flag_gibraltar=1697;

    public static final int flag_greece=1698;

    public static final int flag_greenland=1699;

    public static final int flag_grenada=1700;

    public static final int flag_guadeloupe=1701;

    public static final int flag_guam=1702;

    public static final int flag_guatemala=1703;

    public static final int flag_guernsey=1704;

    public static final int flag_guinea=1705;

    public static final int flag_guinea_bissau=1706;

    public static final int flag_guyana=1707;

    /**
     * flag_guyana 1707 and flag_guyane 1708 differ only in the last letter and sit next to each
     * other because 'a' precedes 'e'.
     */
    public static final int flag_guyane=1708;

    public static final int flag_haiti=1709;

    public static final int flag_honduras=1710;

    public static final int flag_hong_kong=1711;

    public static final int flag_hungary=1712;

    public static final int flag_iceland=1713;

    public static final int flag_india=1714;

    public static final int flag_indonesia=1715;

    public static final int flag_iran=1716;

    public static final int flag_iraq=1717;

    public static final int flag_ireland=1718;
  }

  /**
   * Holds 225 constants on the consecutive decimal values 2950 to 3174 in two alphabetical runs:
   * stop 2950 through zxing_viewfinder_view 3080, then activityText 3081 through start_trip_button
   * 3174. Because the second run restarts at the letter a, name order does not predict value
   * across the runs. addExpense 3082 is larger than zxing_back_button 3069, and startTime 3172 is
   * larger than stop 2950 even though it sorts before it.
   */
  public static final class id {
    public static final int stop=2950;

    public static final int stretch=2951;

    public static final int submenuarrow=2952;

    public static final int submitOk=2953;

    public static final int submit_area=2954;

    public static final int support=2955;

    public static final int syncLogs=2956;

    public static final int syncProgress=2957;

    public static final int tabLayout=2958;

    /**
     * id.tabMode 2959 shares its name with attr.tabMode 732, and TabLayout_tabMode is 6289 in
     * styleable. These are three numbers selected only by the nested class.
     */
    public static final int tabMode=2959;

    public static final int tabText=2960;

    public static final int tabsCompleted=2961;

    /**
     * tag_accessibility_actions 2962 through tag_unhandled_key_listeners 2969 form an eight-value
     * run. tag_unhandled_key_event_manager 2968 precedes tag_unhandled_key_listeners 2969 because
     * 'e' precedes 'l'.
     */
    public static final int tag_accessibility_actions=2962;

    public static final int tag_accessibility_clickable_spans=2963;

    public static final int tag_accessibility_heading=2964;

    public static final int tag_accessibility_pane_title=2965;

    public static final int tag_screen_reader_focusable=2966;

    public static final int tag_transition_group=2967;

    public static final int tag_unhandled_key_event_manager=2968;

    public static final int tag_unhandled_key_listeners=2969;

    public static final int terrain=2970;

    public static final int testView=2971;

    /**
     * text 2972, text1 2973, text2 2974 and textSpacerNoButtons 2975 show the ordering rules: a
     * bare name precedes names it begins, and digits sort before capitals. Further on, capitals
     * sort before the underscore and the underscore before lower case, giving textView 2977,
     * text_email 2978 and textinput_counter 2981.
     */
    public static final int text=2972;

    public static final int text1=2973;

    public static final int text2=2974;

    public static final int textSpacerNoButtons=2975;

    public static final int textSpacerNoTitle=2976;

    public static final int textView=2977;

    public static final int text_email=2978;

    public static final int text_input_password_toggle=2979;

    public static final int text_name=2980;

    public static final int textinput_counter=2981;

    public static final int textinput_error=2982;

    public static final int textinput_helper_text=2983;

    public static final int thing_proto=2984;

    public static final int thumbsDown=2985;

    public static final int thumbsDownDetailsView=2986;

    public static final int thumbsUp=2987;

    public static final int thumbsUpDetailsView=2988;

    public static final int time=2989;

    public static final int timeHeader=2990;

    /**
     * id.title 2991 and attr.title 786 share a name but not a value.
     */
    public static final int title=2991;

    public static final int titleDividerNoCustom=2992;

    public static final int titleLayoutView=2993;

    public static final int titleView=2994;

    public static final int title_template=2995;

    public static final int title_tv=2996;

    public static final int top=2997;

    public static final int topPanel=2998;

    public static final int topShipmentInstructionsView=2999;

    public static final int total=3000;

    public static final int totalDistance=3001;

    public static final int totalLayoutView=3002;

    public static final int totalServiceTime=3003;

    public static final int totalTime=3004;

    public static final int touch_outside=3005;

    public static final int trainingVideos=3006;

    public static final int transition_current_scene=3007;

    public static final int transition_layout_save=3008;

    public static final int transition_position=3009;

    public static final int transition_scene_layoutid_cache=3010;

    public static final int transition_transform=3011;

    public static final int triangle=3012;

    public static final int triangleView=3013;

    /**
     * The camel-case trip names, trip 3014 through tripTime 3026, come before the underscore ones,
     * trip_date 3027 through trip_types 3032. tripId 3022 and trip_id 3029 are therefore separate
     * constants seven apart. tripExpenseRecyclerView 3020 precedes tripExpenses 3021 because the
     * capital R sorts before the lower-case s.
     */
    public static final int trip=3014;

    public static final int tripActionsCount=3015;

    public static final int tripActivitiesTitle=3016;

    public static final int tripCompleted=3017;

    public static final int tripDate=3018;

    public static final int tripDateAndTimeInfo=3019;

    public static final int tripExpenseRecyclerView=3020;

    public static final int tripExpenses=3021;

    public static final int tripId=3022;

    public static final int tripIdDetails=3023;

    public static final int tripRefresh=3024;

    public static final int tripShipmentsView=3025;

    public static final int tripTime=3026;

    public static final int trip_date=3027;

    public static final int trip_delivery=3028;

    public static final int trip_id=3029;

    public static final int trip_orders=3030;

    public static final int trip_pickup=3031;

    public static final int trip_types=3032;

    public static final int unchecked=3033;

    public static final int uniform=3034;

    public static final int unitImage=3035;

    public static final int unitMainView=3036;

    public static final int unitText=3037;

    public static final int unlabeled=3038;

    public static final int up=3039;

    public static final int upComingTripTitle=3040;

    public static final int upComingTrips=3041;

    public static final int uploadedDocument=3042;

    public static final int uploadedDocumentView=3043;

    public static final int uploadedImageRecyclerView=3044;

    public static final int url=3045;

    public static final int useLogo=3046;

    public static final int vehicleDeliveryView=3047;

    public static final int vehicleId=3048;

    public static final int vehicleIdHeader=3049;

    public static final int video_current_time=3050;

    public static final int video_duration=3051;

    public static final int video_title=3052;

    public static final int viewCaptureData=3053;

    public static final int viewPagerCountDots=3054;

    public static final int viewProofs=3055;

    public static final int view_hex_color=3056;

    public static final int view_offset_helper=3057;

    public static final int visible=3058;

    public static final int volume_item_container=3059;

    public static final int wazeMaps=3060;

    public static final int wazeMapsMainView=3061;

    public static final int wazeMapsRadioButton=3062;

    public static final int wazeMapsText=3063;

    public static final int wide=3064;

    public static final int withText=3065;

    public static final int wrap=3066;

    public static final int wrap_content=3067;

    public static final int youtube_button=3068;

    /**
     * The twelve zxing_ ids run from 3069 to 3080 and end the first run.
     * zxing_possible_result_points is 3076 here, 1172 in color, 854 in attr and 0x1994 (6548) as
     * zxing_finder_zxing_possible_result_points in styleable.
     */
    public static final int zxing_back_button=3069;

    public static final int zxing_barcode_scanner=3070;

    public static final int zxing_barcode_surface=3071;

    public static final int zxing_camera_error=3072;

    public static final int zxing_decode=3073;

    public static final int zxing_decode_failed=3074;

    public static final int zxing_decode_succeeded=3075;

    public static final int zxing_possible_result_points=3076;

    public static final int zxing_preview_failed=3077;

    public static final int zxing_prewiew_size_ready=3078;

    public static final int zxing_status_view=3079;

    public static final int zxing_viewfinder_view=3080;

    /**
     * The second run begins here at 3081, directly after zxing_viewfinder_view 3080, with names
     * restarting from a. These ninety-four lines have no blank separators, unlike the lines above;
     * the spacing of lines has no effect on the values.
     */
    public static final int activityText=3081;
    public static final int addExpense=3082;
    public static final int addressBusinessText=3083;
    public static final int addressImageText=3084;
    public static final int backView=3085;
    public static final int businessName=3086;
    public static final int callCustomer=3087;
    public static final int cameraView=3088;
    public static final int cancelCapturing=3089;
    public static final int captureImageButton=3090;
    public static final int captureImageView=3091;
    public static final int capturingImageButtons=3092;
    public static final int closeDialog=3093;
    public static final int collectInstructions=3094;
    public static final int collectionsCustomInstructionsRecyclerView=3095;
    public static final int collectionsInstructions=3096;
    public static final int collectionsInstructionsArrow=3097;
    public static final int collectionsInstructionsRecyclerView=3098;
    public static final int completeCapturingButtonLayout=3099;
    public static final int costInstructions=3100;
    public static final int currency=3101;
    public static final int currentTripTitle=3102;
    public static final int customShipmentInstruction=3103;
    public static final int deleteExpense=3104;
    public static final int deliveriesCustomInstructionsRecyclerView=3105;
    public static final int deliveriesInstructions=3106;
    public static final int deliveriesInstructionsArrow=3107;
    public static final int deliveriesInstructionsRecyclerView=3108;
    public static final int deliveryInstructions=3109;
    public static final int doneCapturing=3110;
    public static final int endTime=3111;
    public static final int endTitle=3112;
    public static final int errorView=3113;
    public static final int expenseActualData=3114;
    public static final int expenseSpinner=3115;
    public static final int expenseSpinnerText=3116;
    public static final int expenseView=3117;
    public static final int expensesMainView=3118;
    public static final int flashLightImageView=3119;
    public static final int instructionDescription=3120;
    public static final int instructionDropDownImage=3121;
    public static final int instructionMainView=3122;
    public static final int instructionPlannedValue=3123;
    public static final int instructionsEditView=3124;
    public static final int instructionsHintView=3125;
    public static final int instructionsList=3126;
    public static final int itemCheckBox=3127;
    public static final int itemText=3128;
    public static final int lineSeparatorNormal=3129;
    public static final int logo=3130;
    public static final int mandatoryNormal=3131;
    public static final int namedInstructions=3132;
    public static final int namedInstructionsArrow=3133;
    public static final int namedInstructionsRecyclerView=3134;
    /**
     * navigation_trip_button 3135 precedes nestedScrollView 3136 because 'a' precedes 'e'. At the
     * end of the run, start_trip_button 3174 follows startTitle 3173 because the capital T sorts
     * before the underscore.
     */
    public static final int navigation_trip_button=3135;
    public static final int nestedScrollView=3136;
    public static final int noTripsView=3137;
    public static final int normalShipmentInstruction=3138;
    public static final int notDeliveredReason=3139;
    public static final int packageUnitMainView=3140;
    public static final int paymentMode=3141;
    public static final int paymentModeMainView=3142;
    public static final int paymentModeView=3143;
    public static final int progressView=3144;
    public static final int returnsView=3145;
    public static final int saveTripExpenses=3146;
    public static final int separator=3147;
    public static final int separatorLine=3148;
    /**
     * shipmentActionDone 3149 and shipmentActionDoneView 3150, then shipmentActionNotDone 3151 and
     * shipmentActionNotDoneView 3152: each longer name directly follows the one it extends.
     * shipmentActionsController 3153 comes after them because 'N' precedes 's'.
     */
    public static final int shipmentActionDone=3149;
    public static final int shipmentActionDoneView=3150;
    public static final int shipmentActionNotDone=3151;
    public static final int shipmentActionNotDoneView=3152;
    public static final int shipmentActionsController=3153;
    public static final int shipmentActionsPickupByShipper=3154;
    public static final int shipmentActionsView=3155;
    public static final int shipmentAddressComponent=3156;
    public static final int shipmentAddressDownArrow=3157;
    public static final int shipmentAddressImage=3158;
    /**
     * shipmentAddressImage 3158, shipmentAddressImageComponent 3159 and shipmentAddressImageView
     * 3160 follow the same pattern, with the bare name first and 'C' before 'V'.
     */
    public static final int shipmentAddressImageComponent=3159;
    public static final int shipmentAddressImageView=3160;
    public static final int shipmentAddressUpArrow=3161;
    public static final int shipmentExpenseInstructions=3162;
    public static final int shipmentExpenseInstructionsArrow=3163;
    public static final int shipmentExpenseInstructionsRecyclerView=3164;
    public static final int shipmentInstructionsView=3165;
    public static final int shipmentSave=3166;
    public static final int shipmentTimeText=3167;
    public static final int shipmentTimeWindowView=3168;
    public static final int shipmentTimingView=3169;
    public static final int simpleInstructions=3170;
    public static final int skipActivity=3171;
    public static final int startTime=3172;
    public static final int startTitle=3173;
    public static final int start_trip_button=3174;
  }

  /**
   * Holds twelve constants, 861 to 872, one past attr's 860 and just below color's 873. The fields
   * are ints like every other member. spb_default_mirror_mode 870 and spb_default_reversed 872
   * share parts of their names with attr.spb_mirror_mode 681 and attr.spb_reversed 685, and with
   * SmoothProgressBar_spb_mirror_mode 6229 and SmoothProgressBar_spb_reversed 6233. That makes
   * three separate numbers for each of those suffixes.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 861;
    public static final int abc_action_bar_embed_tabs_pre_jb = 862;
    public static final int abc_action_bar_expanded_action_views_exclusive = 863;
    public static final int abc_allow_stacked_button_bar = 864;
    public static final int abc_config_actionMenuItemAllCaps = 865;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 866;
    public static final int abc_config_closeDialogWhenTouchOutside = 867;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 868;
    public static final int mtrl_btn_textappearance_all_caps = 869;
    public static final int spb_default_mirror_mode = 870;
    public static final int spb_default_progressiveStart_activated = 871;
    public static final int spb_default_reversed = 872;
  }

  /**
   * Holds 305 constants on the consecutive values 873 to 1177 in name order. The exception is the
   * fendelia_ block, which sits between menu_text_color 1069 and mtrl_bottom_nav_colored_item_tint
   * 1092 rather than where the letter f would place it. abc_ entries come first at 873 to 899, and
   * zxing_viewfinder_mask closes the class at 1177. A name shared with another nested class does
   * not share its number: circle_orange is 927 here and 1544 in drawable.
   */
  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark = 873;
    public static final int abc_background_cache_hint_selector_material_light = 874;
    public static final int abc_btn_colored_borderless_text_material = 875;
    public static final int abc_btn_colored_text_material = 876;
    public static final int abc_color_highlight_material = 877;
    public static final int abc_decor_view_status_guard = 878;
    public static final int abc_decor_view_status_guard_light = 879;
    public static final int abc_hint_foreground_material_dark = 880;
    public static final int abc_hint_foreground_material_light = 881;
    public static final int abc_input_method_navigation_guard = 882;
    public static final int abc_primary_text_disable_only_material_dark = 883;
    public static final int abc_primary_text_disable_only_material_light = 884;
    public static final int abc_primary_text_material_dark = 885;
    public static final int abc_primary_text_material_light = 886;
    public static final int abc_search_url_text = 887;
    public static final int abc_search_url_text_normal = 888;
    public static final int abc_search_url_text_pressed = 889;
    public static final int abc_search_url_text_selected = 890;
    public static final int abc_secondary_text_material_dark = 891;
    public static final int abc_secondary_text_material_light = 892;
    public static final int abc_tint_btn_checkable = 893;
    public static final int abc_tint_default = 894;
    public static final int abc_tint_edittext = 895;
    public static final int abc_tint_seek_thumb = 896;
    public static final int abc_tint_spinner = 897;
    public static final int abc_tint_switch_thumb = 898;
    public static final int abc_tint_switch_track = 899;
    public static final int accent = 900;
    public static final int accent_material_dark = 901;
    public static final int accent_material_light = 902;
    public static final int androidx_core_ripple_material_light = 903;
    public static final int androidx_core_secondary_text_default_material_light = 904;
    public static final int background_floating_material_dark = 905;
    public static final int background_floating_material_light = 906;
    public static final int background_material_dark = 907;
    public static final int background_material_light = 908;
    public static final int black = 909;
    public static final int black_transparent = 910;
    public static final int border_gray = 911;
    public static final int bright_foreground_disabled_material_dark = 912;
    public static final int bright_foreground_disabled_material_light = 913;
    public static final int bright_foreground_inverse_material_dark = 914;
    public static final int bright_foreground_inverse_material_light = 915;
    public static final int bright_foreground_material_dark = 916;
    public static final int bright_foreground_material_light = 917;
    public static final int button_brown = 918;
    public static final int button_material_dark = 919;
    public static final int button_material_light = 920;
    public static final int button_orange = 921;
    public static final int cardview_dark_background = 922;
    public static final int cardview_light_background = 923;
    public static final int cardview_shadow_end_color = 924;
    public static final int cardview_shadow_start_color = 925;
    public static final int circle_brown = 926;
    public static final int circle_orange = 927;
    public static final int circle_red = 928;
    public static final int circle_yellow = 929;
    /**
     * The com_auth0_social_ colors run from 930 to 999, with each base name ahead of its _text
     * entry but not always next to it. evernote is 940 while evernote_text is 943, because
     * evernote_sandbox 941 and evernote_sandbox_text 942 sort between them. salesforce 966 and
     * salesforce_text 971 are split the same way by the community and sandbox entries.
     */
    public static final int com_auth0_social_amazon = 930;
    public static final int com_auth0_social_amazon_text = 931;
    public static final int com_auth0_social_aol = 932;
    public static final int com_auth0_social_aol_text = 933;
    public static final int com_auth0_social_baidu = 934;
    public static final int com_auth0_social_baidu_text = 935;
    public static final int com_auth0_social_box = 936;
    public static final int com_auth0_social_box_text = 937;
    public static final int com_auth0_social_dwolla = 938;
    public static final int com_auth0_social_dwolla_text = 939;
    public static final int com_auth0_social_evernote = 940;
    public static final int com_auth0_social_evernote_sandbox = 941;
    public static final int com_auth0_social_evernote_sandbox_text = 942;
    public static final int com_auth0_social_evernote_text = 943;
    public static final int com_auth0_social_exact = 944;
    public static final int com_auth0_social_exact_text = 945;
    public static final int com_auth0_social_facebook = 946;
    public static final int com_auth0_social_facebook_text = 947;
    public static final int com_auth0_social_fitbit = 948;
    public static final int com_auth0_social_fitbit_text = 949;
    public static final int com_auth0_social_github = 950;
    public static final int com_auth0_social_github_text = 951;
    public static final int com_auth0_social_google_oauth2 = 952;
    public static final int com_auth0_social_google_oauth2_text = 953;
    public static final int com_auth0_social_instagram = 954;
    public static final int com_auth0_social_instagram_text = 955;
    public static final int com_auth0_social_linkedin = 956;
    public static final int com_auth0_social_linkedin_text = 957;
    public static final int com_auth0_social_miicard = 958;
    public static final int com_auth0_social_miicard_text = 959;
    public static final int com_auth0_social_paypal = 960;
    public static final int com_auth0_social_paypal_text = 961;
    public static final int com_auth0_social_planningcenter = 962;
    public static final int com_auth0_social_planningcenter_text = 963;
    public static final int com_auth0_social_renren = 964;
    public static final int com_auth0_social_renren_text = 965;
    public static final int com_auth0_social_salesforce = 966;
    public static final int com_auth0_social_salesforce_community = 967;
    public static final int com_auth0_social_salesforce_community_text = 968;
    public static final int com_auth0_social_salesforce_sandbox = 969;
    public static final int com_auth0_social_salesforce_sandbox_text = 970;
    public static final int com_auth0_social_salesforce_text = 971;
    public static final int com_auth0_social_shopify = 972;
    public static final int com_auth0_social_shopify_text = 973;
    public static final int com_auth0_social_soundcloud = 974;
    public static final int com_auth0_social_soundcloud_text = 975;
    public static final int com_auth0_social_thecity = 976;
    public static final int com_auth0_social_thecity_sandbox = 977;
    public static final int com_auth0_social_thecity_sandbox_text = 978;
    public static final int com_auth0_social_thecity_text = 979;
    public static final int com_auth0_social_thirtysevensignals = 980;
    public static final int com_auth0_social_thirtysevensignals_text = 981;
    public static final int com_auth0_social_twitter = 982;
    public static final int com_auth0_social_twitter_text = 983;
    public static final int com_auth0_social_unknown = 984;
    public static final int com_auth0_social_unknown_text = 985;
    public static final int com_auth0_social_vkontakte = 986;
    public static final int com_auth0_social_vkontakte_text = 987;
    public static final int com_auth0_social_weibo = 988;
    public static final int com_auth0_social_weibo_text = 989;
    public static final int com_auth0_social_windowslive = 990;
    public static final int com_auth0_social_windowslive_text = 991;
    public static final int com_auth0_social_wordpress = 992;
    public static final int com_auth0_social_wordpress_text = 993;
    public static final int com_auth0_social_yahoo = 994;
    public static final int com_auth0_social_yahoo_text = 995;
    public static final int com_auth0_social_yammer = 996;
    public static final int com_auth0_social_yammer_text = 997;
    public static final int com_auth0_social_yandex = 998;
    public static final int com_auth0_social_yandex_text = 999;
    /**
     * The common_google_signin_btn_ colors take 1000 to 1010. text_dark is followed by its
     * default, disabled, focused and pressed variants, then the same five for text_light, then
     * tint 1010. The drawable class has its own common_google_signin_btn_text_dark at 1593.
     */
    public static final int common_google_signin_btn_text_dark = 1000;
    public static final int common_google_signin_btn_text_dark_default = 1001;
    public static final int common_google_signin_btn_text_dark_disabled = 1002;
    public static final int common_google_signin_btn_text_dark_focused = 1003;
    public static final int common_google_signin_btn_text_dark_pressed = 1004;
    public static final int common_google_signin_btn_text_light = 1005;
    public static final int common_google_signin_btn_text_light_default = 1006;
    public static final int common_google_signin_btn_text_light_disabled = 1007;
    public static final int common_google_signin_btn_text_light_focused = 1008;
    public static final int common_google_signin_btn_text_light_pressed = 1009;
    public static final int common_google_signin_btn_tint = 1010;
    public static final int defaultBackgroundColor = 1011;
    public static final int defaultTextColor = 1012;
    public static final int design_bottom_navigation_shadow_color = 1013;
    public static final int design_default_color_primary = 1014;
    public static final int design_default_color_primary_dark = 1015;
    public static final int design_error = 1016;
    public static final int design_fab_shadow_end_color = 1017;
    public static final int design_fab_shadow_mid_color = 1018;
    public static final int design_fab_shadow_start_color = 1019;
    public static final int design_fab_stroke_end_inner_color = 1020;
    public static final int design_fab_stroke_end_outer_color = 1021;
    public static final int design_fab_stroke_top_inner_color = 1022;
    public static final int design_fab_stroke_top_outer_color = 1023;
    public static final int design_snackbar_background_color = 1024;
    public static final int design_tint_password_toggle = 1025;
    public static final int dialog_background = 1026;
    public static final int dim_foreground_disabled_material_dark = 1027;
    public static final int dim_foreground_disabled_material_light = 1028;
    public static final int dim_foreground_material_dark = 1029;
    public static final int dim_foreground_material_light = 1030;
    public static final int drop_shadow = 1031;
    public static final int error_color_material = 1032;
    public static final int error_color_material_dark = 1033;
    public static final int error_color_material_light = 1034;
    public static final int foreground_material_dark = 1035;
    public static final int foreground_material_light = 1036;
    public static final int gray_text = 1037;
    public static final int green = 1038;
    public static final int grey = 1039;
    public static final int grey_light = 1040;
    public static final int grey_line_color = 1041;
    public static final int grey_line_lite_color = 1042;
    public static final int grey_thick = 1043;
    public static final int grey_variant = 1044;
    public static final int highlighted_text_material_dark = 1045;
    public static final int highlighted_text_material_light = 1046;
    public static final int hint_foreground_material_dark = 1047;
    public static final int hint_foreground_material_light = 1048;
    public static final int item_selected = 1049;
    /**
     * light_gray 1050 and light_grey 1051 differ by one letter and are two separate constants with
     * their own values, as are gray_text 1037 and grey 1039.
     */
    public static final int light_gray = 1050;
    public static final int light_grey = 1051;
    public static final int line_color = 1052;
    public static final int line_color_light = 1053;
    public static final int marker_color = 1054;
    public static final int material_blue_grey_800 = 1055;
    public static final int material_blue_grey_900 = 1056;
    public static final int material_blue_grey_950 = 1057;
    public static final int material_deep_teal_200 = 1058;
    public static final int material_deep_teal_500 = 1059;
    public static final int material_grey_100 = 1060;
    public static final int material_grey_300 = 1061;
    public static final int material_grey_50 = 1062;
    public static final int material_grey_600 = 1063;
    public static final int material_grey_800 = 1064;
    public static final int material_grey_850 = 1065;
    public static final int material_grey_900 = 1066;
    public static final int menu_icons = 1067;
    public static final int menu_text = 1068;
    public static final int menu_text_color = 1069;
    /**
     * The fendelia_ entries form one alphabetical block, 1070 to 1091. Many of them have near-twins
     * elsewhere in this group with different values, for example fendelia_primary_brown 1080 and
     * primary_brown 1125.
     */
    public static final int fendelia_background_grey = 1070;
    public static final int fendelia_black_lite_variant = 1071;
    public static final int fendelia_black_very_lite_variant = 1072;
    public static final int fendelia_error_color_red = 1073;
    public static final int fendelia_grey_disable = 1074;
    public static final int fendelia_line = 1075;
    public static final int fendelia_line_grey_45 = 1076;
    public static final int fendelia_line_grey_66 = 1077;
    public static final int fendelia_line_grey_99 = 1078;
    public static final int fendelia_line_lite = 1079;
    public static final int fendelia_primary_brown = 1080;
    public static final int fendelia_primary_color_blue = 1081;
    public static final int fendelia_primary_color_brown = 1082;
    public static final int fendelia_primary_orange = 1083;
    public static final int fendelia_primary_orange_lite = 1084;
    public static final int fendelia_primary_orange_lite_variant = 1085;
    public static final int fendelia_primary_orange_middle_variant = 1086;
    public static final int fendelia_red_color_lite = 1087;
    public static final int fendelia_sub_title_color = 1088;
    public static final int fendelia_text_color_black = 1089;
    public static final int fendelia_text_color_black_de_variant = 1090;
    public static final int fendelia_title_grey = 1091;
    /**
     * The mtrl_ colors run from 1092 to 1117, twenty-six entries. mtrl_btn_ripple_color 1096,
     * mtrl_chip_ripple_color 1104, mtrl_fab_ripple_color 1106 and mtrl_tabs_ripple_color 1112 are
     * each distinct from the bare ripple_color 1140.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 1092;
    public static final int mtrl_bottom_nav_item_tint = 1093;
    public static final int mtrl_btn_bg_color_disabled = 1094;
    public static final int mtrl_btn_bg_color_selector = 1095;
    public static final int mtrl_btn_ripple_color = 1096;
    public static final int mtrl_btn_stroke_color_selector = 1097;
    public static final int mtrl_btn_text_btn_ripple_color = 1098;
    public static final int mtrl_btn_text_color_disabled = 1099;
    public static final int mtrl_btn_text_color_selector = 1100;
    public static final int mtrl_btn_transparent_bg_color = 1101;
    public static final int mtrl_chip_background_color = 1102;
    public static final int mtrl_chip_close_icon_tint = 1103;
    public static final int mtrl_chip_ripple_color = 1104;
    public static final int mtrl_chip_text_color = 1105;
    public static final int mtrl_fab_ripple_color = 1106;
    public static final int mtrl_scrim_color = 1107;
    public static final int mtrl_tabs_colored_ripple_color = 1108;
    public static final int mtrl_tabs_icon_color_selector = 1109;
    public static final int mtrl_tabs_icon_color_selector_colored = 1110;
    public static final int mtrl_tabs_legacy_text_color_selector = 1111;
    public static final int mtrl_tabs_ripple_color = 1112;
    public static final int mtrl_text_btn_text_color_selector = 1113;
    public static final int mtrl_textinput_default_box_stroke_color = 1114;
    public static final int mtrl_textinput_disabled_color = 1115;
    public static final int mtrl_textinput_filled_box_default_background_color = 1116;
    public static final int mtrl_textinput_hovered_box_stroke_color = 1117;
    public static final int not_delivered_status_color = 1118;
    public static final int notification_action_color_filter = 1119;
    public static final int notification_icon_bg_color = 1120;
    public static final int notification_material_background_media_default_color = 1121;
    public static final int pale_blue = 1122;
    public static final int pallet_color = 1123;
    /**
     * primary 1124 comes before primary_brown 1125 and primary_dark 1126, because a bare name
     * sorts first and its extensions follow in letter order. This puts primary_dark_material_dark
     * 1127 ahead of primary_gray 1129.
     */
    public static final int primary = 1124;
    public static final int primary_brown = 1125;
    public static final int primary_dark = 1126;
    public static final int primary_dark_material_dark = 1127;
    public static final int primary_dark_material_light = 1128;
    public static final int primary_gray = 1129;
    public static final int primary_material_dark = 1130;
    public static final int primary_material_light = 1131;
    public static final int primary_text_default_material_dark = 1132;
    public static final int primary_text_default_material_light = 1133;
    public static final int primary_text_disabled_material_dark = 1134;
    public static final int primary_text_disabled_material_light = 1135;
    public static final int progress_bar_background = 1136;
    public static final int rating_text = 1137;
    public static final int red = 1138;
    public static final int return_status_color = 1139;
    public static final int ripple_color = 1140;
    public static final int ripple_material_dark = 1141;
    public static final int ripple_material_light = 1142;
    public static final int search_text = 1143;
    public static final int secondary_text_default_material_dark = 1144;
    public static final int secondary_text_default_material_light = 1145;
    public static final int secondary_text_disabled_material_dark = 1146;
    public static final int secondary_text_disabled_material_light = 1147;
    public static final int seek_bar_green = 1148;
    /**
     * spb_default_color 1149 shares its stem with attr.spb_color 676 and
     * SmoothProgressBar_spb_color 6224, and all three values differ.
     */
    public static final int spb_default_color = 1149;
    public static final int status_completed = 1150;
    public static final int sub_title_color = 1151;
    public static final int switch_thumb_disabled_material_dark = 1152;
    public static final int switch_thumb_disabled_material_light = 1153;
    public static final int switch_thumb_material_dark = 1154;
    public static final int switch_thumb_material_light = 1155;
    public static final int switch_thumb_normal_material_dark = 1156;
    public static final int switch_thumb_normal_material_light = 1157;
    public static final int thumb_light_green = 1158;
    public static final int thumb_light_orange = 1159;
    public static final int thumb_light_red = 1160;
    public static final int title_grey = 1161;
    public static final int tooltip_background_dark = 1162;
    public static final int tooltip_background_light = 1163;
    public static final int transparent = 1164;
    public static final int transparentBlack = 1165;
    public static final int white = 1166;
    public static final int white_varient = 1167;
    /**
     * The zxing_custom_ entries, 1168 to 1171, precede the plain zxing_ entries, 1172 to 1177,
     * because 'c' sorts before 'p', 'r', 's', 't' and 'v'. zxing_custom_viewfinder_laser 1170 and
     * zxing_viewfinder_laser 1176 are different numbers, and attr.zxing_viewfinder_laser is 859.
     */
    public static final int zxing_custom_possible_result_points = 1168;
    public static final int zxing_custom_result_view = 1169;
    public static final int zxing_custom_viewfinder_laser = 1170;
    public static final int zxing_custom_viewfinder_mask = 1171;
    public static final int zxing_possible_result_points = 1172;
    public static final int zxing_result_view = 1173;
    public static final int zxing_status_text = 1174;
    public static final int zxing_transparent = 1175;
    public static final int zxing_viewfinder_laser = 1176;
    public static final int zxing_viewfinder_mask = 1177;
  }

  /**
   * Holds two runs of consecutive values in plain name order: 39 to 144, from actionBarDivider to
   * cameraTargetLat, and 622 to 860, from scopeUris to zxing_viewfinder_mask. 39 is one past the
   * top anim value 38. Many names recur as the attribute part of styleable entries, and the
   * numbers always differ because every styleable value is at least 6009. actionBarDivider 39
   * against Theme_actionBarDivider 6344 is one example.
   */
  public static final class attr {
    public static final int actionBarDivider = 39;
    public static final int actionBarItemBackground = 40;
    public static final int actionBarPopupTheme = 41;
    public static final int actionBarSize = 42;
    public static final int actionBarSplitStyle = 43;
    public static final int actionBarStyle = 44;
    public static final int actionBarTabBarStyle = 45;
    public static final int actionBarTabStyle = 46;
    public static final int actionBarTabTextStyle = 47;
    public static final int actionBarTheme = 48;
    public static final int actionBarWidgetTheme = 49;
    public static final int actionButtonStyle = 50;
    public static final int actionDropDownStyle = 51;
    public static final int actionLayout = 52;
    public static final int actionMenuTextAppearance = 53;
    public static final int actionMenuTextColor = 54;
    public static final int actionModeBackground = 55;
    public static final int actionModeCloseButtonStyle = 56;
    public static final int actionModeCloseDrawable = 57;
    public static final int actionModeCopyDrawable = 58;
    public static final int actionModeCutDrawable = 59;
    public static final int actionModeFindDrawable = 60;
    public static final int actionModePasteDrawable = 61;
    public static final int actionModePopupWindowStyle = 62;
    public static final int actionModeSelectAllDrawable = 63;
    public static final int actionModeShareDrawable = 64;
    public static final int actionModeSplitBackground = 65;
    public static final int actionModeStyle = 66;
    public static final int actionModeWebSearchDrawable = 67;
    public static final int actionOverflowButtonStyle = 68;
    public static final int actionOverflowMenuStyle = 69;
    public static final int actionProviderClass = 70;
    public static final int actionViewClass = 71;
    public static final int activityChooserViewStyle = 72;
    public static final int alertDialogButtonGroupStyle = 73;
    public static final int alertDialogCenterButtons = 74;
    public static final int alertDialogStyle = 75;
    public static final int alertDialogTheme = 76;
    public static final int allowShortcuts = 77;
    public static final int allowStacking = 78;
    public static final int alpha = 79;
    public static final int alphabeticModifiers = 80;
    public static final int altSrc = 81;
    public static final int ambientEnabled = 82;
    public static final int animate_relativeTo = 83;
    public static final int applyMotionScene = 84;
    public static final int arcMode = 85;
    public static final int arrowHeadLength = 86;
    public static final int arrowShaftLength = 87;
    public static final int attributeName = 88;
    public static final int autoCompleteTextViewStyle = 89;
    public static final int autoSizeMaxTextSize = 90;
    public static final int autoSizeMinTextSize = 91;
    public static final int autoSizePresetSizes = 92;
    public static final int autoSizeStepGranularity = 93;
    public static final int autoSizeTextType = 94;
    public static final int autoTransition = 95;
    /**
     * background 96 precedes backgroundSplit 97, backgroundStacked 98 and backgroundTint 99, since
     * a name sorts before every longer name it begins. ViewBackgroundHelper_backgroundTint 0x1978
     * (6520) and MaterialButton_backgroundTint 6031 share the suffix backgroundTint with 99.
     */
    public static final int background = 96;
    public static final int backgroundSplit = 97;
    public static final int backgroundStacked = 98;
    public static final int backgroundTint = 99;
    public static final int backgroundTintMode = 100;
    public static final int barLength = 101;
    public static final int barrierAllowsGoneWidgets = 102;
    public static final int barrierDirection = 103;
    public static final int barrierMargin = 104;
    public static final int behavior_autoHide = 105;
    public static final int behavior_fitToContents = 106;
    public static final int behavior_hideable = 107;
    public static final int behavior_overlapTop = 108;
    public static final int behavior_peekHeight = 109;
    public static final int behavior_skipCollapsed = 110;
    public static final int borderWidth = 111;
    public static final int borderlessButtonStyle = 112;
    public static final int bottomAppBarStyle = 113;
    public static final int bottomNavigationStyle = 114;
    public static final int bottomSheetDialogTheme = 115;
    public static final int bottomSheetStyle = 116;
    public static final int boxBackgroundColor = 117;
    public static final int boxBackgroundMode = 118;
    public static final int boxCollapsedPaddingTop = 119;
    public static final int boxCornerRadiusBottomEnd = 120;
    public static final int boxCornerRadiusBottomStart = 121;
    public static final int boxCornerRadiusTopEnd = 122;
    public static final int boxCornerRadiusTopStart = 123;
    public static final int boxStrokeColor = 124;
    public static final int boxStrokeWidth = 125;
    public static final int brightness = 126;
    public static final int buttonBarButtonStyle = 127;
    public static final int buttonBarNegativeButtonStyle = 128;
    public static final int buttonBarNeutralButtonStyle = 129;
    public static final int buttonBarPositiveButtonStyle = 130;
    public static final int buttonBarStyle = 131;
    public static final int buttonCompat = 132;
    public static final int buttonGravity = 133;
    public static final int buttonIconDimen = 134;
    public static final int buttonPanelSideLayout = 135;
    public static final int buttonSize = 136;
    public static final int buttonStyle = 137;
    public static final int buttonStyleSmall = 138;
    public static final int buttonTint = 139;
    public static final int buttonTintMode = 140;
    public static final int cameraBearing = 141;
    public static final int cameraMaxZoomPreference = 142;
    public static final int cameraMinZoomPreference = 143;
    public static final int cameraTargetLat = 144;
        /**
         * The second run starts here at 622. SignInButton_scopeUris 6221 is this entry's styleable
         * namesake.
         */
        public static final int scopeUris = 622;
        public static final int scrimAnimationDuration = 623;
        public static final int scrimBackground = 624;
        public static final int scrimVisibleHeightTrigger = 625;
        /**
         * The scv_ names sort after scrimVisibleHeightTrigger 625 because 'r' precedes 'v', and
         * before searchEnabled 645 because 'c' precedes 'e' at the second letter. Within the run,
         * scv_handle_size 639 precedes scv_img_src 640 because 'h' precedes 'i'.
         */
        public static final int scv_animation_duration = 626;
        public static final int scv_animation_enabled = 627;
        public static final int scv_background_color = 628;
        public static final int scv_crop_enabled = 629;
        public static final int scv_crop_mode = 630;
        public static final int scv_frame_color = 631;
        public static final int scv_frame_stroke_weight = 632;
        public static final int scv_guide_color = 633;
        public static final int scv_guide_show_mode = 634;
        public static final int scv_guide_stroke_weight = 635;
        public static final int scv_handle_color = 636;
        public static final int scv_handle_shadow_enabled = 637;
        public static final int scv_handle_show_mode = 638;
        public static final int scv_handle_size = 639;
        public static final int scv_img_src = 640;
        public static final int scv_initial_frame_scale = 641;
        public static final int scv_min_frame_size = 642;
        public static final int scv_overlay_color = 643;
        public static final int scv_touch_padding = 644;
        public static final int searchEnabled = 645;
        public static final int searchHintIcon = 646;
        public static final int searchIcon = 647;
        public static final int searchLabel = 648;
        public static final int searchViewStyle = 649;
        public static final int sectionContent = 650;
        public static final int sectionFormat = 651;
        public static final int sectionId = 652;
        public static final int sectionType = 653;
        public static final int sectionWeight = 654;
        public static final int seekBarStyle = 655;
        public static final int selectableItemBackground = 656;
        public static final int selectableItemBackgroundBorderless = 657;
        public static final int semanticallySearchable = 658;
        public static final int settingsDescription = 659;
        public static final int showAsAction = 660;
        public static final int showDividers = 661;
        public static final int showMotionSpec = 662;
        public static final int showPaths = 663;
        public static final int showText = 664;
        public static final int showTitle = 665;
        public static final int singleChoiceItemLayout = 666;
        public static final int singleLine = 667;
        public static final int singleSelection = 668;
        public static final int sizePercent = 669;
        public static final int snackbarButtonStyle = 670;
        public static final int snackbarStyle = 671;
        public static final int sourceClass = 672;
        public static final int spanCount = 673;
        public static final int spbStyle = 674;
        public static final int spb_background = 675;
        public static final int spb_color = 676;
        public static final int spb_colors = 677;
        public static final int spb_generate_background_with_colors = 678;
        public static final int spb_gradients = 679;
        public static final int spb_interpolator = 680;
        public static final int spb_mirror_mode = 681;
        public static final int spb_progressiveStart_activated = 682;
        public static final int spb_progressiveStart_speed = 683;
        public static final int spb_progressiveStop_speed = 684;
        public static final int spb_reversed = 685;
        public static final int spb_sections_count = 686;
        public static final int spb_speed = 687;
        public static final int spb_stroke_separator_length = 688;
        public static final int spb_stroke_width = 689;
        public static final int spinBars = 690;
        public static final int spinnerDropDownItemStyle = 691;
        public static final int spinnerStyle = 692;
        public static final int splitTrack = 693;
        public static final int srcCompat = 694;
        public static final int stackFromEnd = 695;
        public static final int staggered = 696;
        /**
         * state_above_anchor 697 pairs by name with the styleable group PopupWindowBackgroundState
         * at 6173. state_collapsed, state_collapsible, state_liftable and state_lifted follow in
         * letter order, with collapsed before collapsible because 'e' precedes 'i'.
         */
        public static final int state_above_anchor = 697;
        public static final int state_collapsed = 698;
        public static final int state_collapsible = 699;
        public static final int state_liftable = 700;
        public static final int state_lifted = 701;
        public static final int statusBarBackground = 702;
        public static final int statusBarScrim = 703;
        public static final int strokeColor = 704;
        public static final int strokeWidth = 705;
        public static final int subMenuArrow = 706;
        public static final int submitBackground = 707;
        public static final int subsectionSeparator = 708;
        public static final int subtitle = 709;
        public static final int subtitleTextAppearance = 710;
        public static final int subtitleTextColor = 711;
        public static final int subtitleTextStyle = 712;
        public static final int suggestionRowLayout = 713;
        public static final int switchMinWidth = 714;
        public static final int switchPadding = 715;
        public static final int switchStyle = 716;
        public static final int switchTextAppearance = 717;
        public static final int tabBackground = 718;
        public static final int tabContentStart = 719;
        public static final int tabGravity = 720;
        public static final int tabIconTint = 721;
        public static final int tabIconTintMode = 722;
        public static final int tabIndicator = 723;
        public static final int tabIndicatorAnimationDuration = 724;
        public static final int tabIndicatorColor = 725;
        public static final int tabIndicatorFullWidth = 726;
        public static final int tabIndicatorGravity = 727;
        public static final int tabIndicatorHeight = 728;
        public static final int tabInlineLabel = 729;
        public static final int tabMaxWidth = 730;
        public static final int tabMinWidth = 731;
        public static final int tabMode = 732;
        public static final int tabPadding = 733;
        public static final int tabPaddingBottom = 734;
        public static final int tabPaddingEnd = 735;
        public static final int tabPaddingStart = 736;
        public static final int tabPaddingTop = 737;
        public static final int tabRippleColor = 738;
        public static final int tabSelectedTextColor = 739;
        /**
         * tabStyle 740 is the one tab name in this run without a TabLayout_ twin. Its styleable
         * namesake is MaterialComponentsTheme_tabStyle 6062.
         */
        public static final int tabStyle = 740;
        public static final int tabTextAppearance = 741;
        public static final int tabTextColor = 742;
        public static final int tabUnboundedRipple = 743;
        public static final int targetId = 744;
        public static final int telltales_tailColor = 745;
        public static final int telltales_tailScale = 746;
        public static final int telltales_velocityMode = 747;
        public static final int textAllCaps = 748;
        public static final int textAppearanceBody1 = 749;
        public static final int textAppearanceBody2 = 750;
        public static final int textAppearanceButton = 751;
        public static final int textAppearanceCaption = 752;
        public static final int textAppearanceHeadline1 = 753;
        public static final int textAppearanceHeadline2 = 754;
        public static final int textAppearanceHeadline3 = 755;
        public static final int textAppearanceHeadline4 = 756;
        public static final int textAppearanceHeadline5 = 757;
        public static final int textAppearanceHeadline6 = 758;
        public static final int textAppearanceLargePopupMenu = 759;
        public static final int textAppearanceListItem = 760;
        public static final int textAppearanceListItemSecondary = 761;
        public static final int textAppearanceListItemSmall = 762;
        public static final int textAppearanceOverline = 763;
        public static final int textAppearancePopupMenuHeader = 764;
        public static final int textAppearanceSearchResultSubtitle = 765;
        public static final int textAppearanceSearchResultTitle = 766;
        public static final int textAppearanceSmallPopupMenu = 767;
        public static final int textAppearanceSubtitle1 = 768;
        public static final int textAppearanceSubtitle2 = 769;
        public static final int textColorAlertDialogListItem = 770;
        public static final int textColorSearchUrl = 771;
        public static final int textEndPadding = 772;
        public static final int textInputStyle = 773;
        public static final int textLocale = 774;
        public static final int textStartPadding = 775;
        /**
         * attr.theme 776 pairs by name with both View_theme 0x1976 (6518) and View_android_theme
         * 0x1973 (6515), which are themselves different numbers.
         */
        public static final int theme = 776;
        public static final int thickness = 777;
        public static final int thumbTextPadding = 778;
        public static final int thumbTint = 779;
        public static final int thumbTintMode = 780;
        public static final int tickMark = 781;
        public static final int tickMarkTint = 782;
        public static final int tickMarkTintMode = 783;
        public static final int tint = 784;
        public static final int tintMode = 785;
        public static final int title = 786;
        public static final int titleEnabled = 787;
        public static final int titleMargin = 788;
        public static final int titleMarginBottom = 789;
        public static final int titleMarginEnd = 790;
        public static final int titleMarginStart = 791;
        public static final int titleMarginTop = 792;
        public static final int titleMargins = 793;
        public static final int titleTextAppearance = 794;
        public static final int titleTextColor = 795;
        public static final int titleTextStyle = 796;
        public static final int toAddressesSection = 797;
        public static final int toolbarId = 798;
        public static final int toolbarNavigationButtonStyle = 799;
        public static final int toolbarStyle = 800;
        public static final int tooltipForegroundColor = 801;
        public static final int tooltipFrameBackground = 802;
        public static final int tooltipText = 803;
        public static final int touchAnchorId = 804;
        public static final int touchAnchorSide = 805;
        public static final int touchRegionId = 806;
        public static final int track = 807;
        public static final int trackTint = 808;
        public static final int trackTintMode = 809;
        public static final int transitionDisable = 810;
        public static final int transitionEasing = 811;
        public static final int transitionFlags = 812;
        public static final int transitionPathRotate = 813;
        public static final int triggerId = 814;
        public static final int triggerReceiver = 815;
        public static final int triggerSlack = 816;
        public static final int trimmable = 817;
        public static final int ttcIndex = 818;
        /**
         * The eight ui entries, uiCompass 819 to uiZoomGestures 826, pair with MapAttrs_uiCompass
         * 6017 to MapAttrs_uiZoomGestures 6024, and each pair is 5198 apart. useCompatPadding 827
         * has no MapAttrs_ twin, so useViewLifecycle 828 against MapAttrs_useViewLifecycle 6025 is
         * only 5197 apart.
         */
        public static final int uiCompass = 819;
        public static final int uiMapToolbar = 820;
        public static final int uiRotateGestures = 821;
        public static final int uiScrollGestures = 822;
        public static final int uiScrollGesturesDuringRotateOrZoom = 823;
        public static final int uiTiltGestures = 824;
        public static final int uiZoomControls = 825;
        public static final int uiZoomGestures = 826;
        public static final int useCompatPadding = 827;
        public static final int useViewLifecycle = 828;
        public static final int userInputSection = 829;
        public static final int userInputTag = 830;
        public static final int userInputValue = 831;
        public static final int viewInflaterClass = 832;
        public static final int visibilityMode = 833;
        public static final int voiceIcon = 834;
        public static final int warmth = 835;
        public static final int waveDecay = 836;
        public static final int waveOffset = 837;
        public static final int wavePeriod = 838;
        public static final int waveShape = 839;
        public static final int waveVariesBy = 840;
        /**
         * The ten window entries, windowActionBar 841 to windowNoTitle 850, pair in the same order
         * with Theme_windowActionBar 0x192c (6444) to Theme_windowNoTitle 0x1935 (6453). Each pair
         * is 5603 apart.
         */
        public static final int windowActionBar = 841;
        public static final int windowActionBarOverlay = 842;
        public static final int windowActionModeOverlay = 843;
        public static final int windowFixedHeightMajor = 844;
        public static final int windowFixedHeightMinor = 845;
        public static final int windowFixedWidthMajor = 846;
        public static final int windowFixedWidthMinor = 847;
        public static final int windowMinWidthMajor = 848;
        public static final int windowMinWidthMinor = 849;
        public static final int windowNoTitle = 850;
        public static final int zOrderOnTop = 851;
        /**
         * Plain name order puts zxing_possible_result_points 854 before
         * zxing_preview_scaling_strategy 855 because 'o' precedes 'r'. The styleable zxing_ groups
         * split these names across three group prefixes, so their order there differs.
         */
        public static final int zxing_framing_rect_height = 852;
        public static final int zxing_framing_rect_width = 853;
        public static final int zxing_possible_result_points = 854;
        public static final int zxing_preview_scaling_strategy = 855;
        public static final int zxing_result_view = 856;
        public static final int zxing_scanner_layout = 857;
        public static final int zxing_use_texture_view = 858;
        public static final int zxing_viewfinder_laser = 859;
        public static final int zxing_viewfinder_mask = 860;
    }
    /**
     * Holds thirty-eight constants, 1 to 38, the lowest values among the nested classes, in plain
     * name order. Several names come in adjacent pairs, such as fab_close 30 and fab_open 31,
     * image_slide_down 33 and image_slide_up 34, and slide_down 37 and slide_up 38.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * The btn_checkbox_ animations take 13 to 18 and the btn_radio_ animations 19 to 24, with
         * to_checked before to_unchecked and to_off before to_on by letter order. Within each,
         * dot_group precedes ring_outer, and ring_outer precedes ring_outer_path.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int common = 25;
        /**
         * The design_ animations take 26 to 29, with bottom_sheet before snackbar and in before
         * out. These numbers are unrelated to the design_ drawables at 1606 to 1611.
         */
        public static final int design_bottom_sheet_slide_in = 26;
        public static final int design_bottom_sheet_slide_out = 27;
        public static final int design_snackbar_in = 28;
        public static final int design_snackbar_out = 29;
        public static final int fab_close = 30;
        public static final int fab_open = 31;
        public static final int image_rotation = 32;
        public static final int image_slide_down = 33;
        public static final int image_slide_up = 34;
        public static final int item_animation_fall_down = 35;
        public static final int layout_animation_fall_down = 36;
        public static final int slide_down = 37;
        public static final int slide_up = 38;
    }
}

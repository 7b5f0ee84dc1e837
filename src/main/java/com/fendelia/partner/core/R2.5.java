package com.fendelia.partner.core;

/**
 * Holder of int constants grouped by nested class, one per name. Every field is static final with
 * a literal value, so the compiler copies each value into any class that reads it. Changing a
 * number here has no effect on such a class until it is recompiled.
 */
public final class R2 {
    /**
     * Holds the 38 values 1 through 38, one per name, with no gaps or repeats.
     */
    public static final class anim {
        /**
         * Values rise by one in declaration order, and names are sorted by character code, so
         * "abc_" names come before "btn_" names. Adding a name in the middle while keeping both
         * orders means renumbering every constant after it.
         */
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
        /**
         * "common" gets 25 because it sorts after the last "btn_" name and before "design_", not
         * because of any grouping.
         */
        public static final int common = 25;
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
    /**
     * Holds 239 values, 622 through 860 (860 - 622 + 1 = 239), one per name, with no gaps or
     * repeats. This range does not overlap the 1 through 38 used in anim, so within this class a
     * value is never shared between the two groups.
     */
    public static final class attr {
        /**
         * The same rule as in anim applies here: values follow declaration order in steps of one,
         * and names are sorted by character code.
         */
        public static final int scopeUris = 622;
        public static final int scrimAnimationDuration = 623;
        public static final int scrimBackground = 624;
        public static final int scrimVisibleHeightTrigger = 625;
        /**
         * "scv_" sorts after "scrimVisibleHeightTrigger" because 'v' follows 'r' at the third
         * character.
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
        /**
         * "spbStyle" comes before "spb_background" because uppercase 'S' (0x53) sorts below '_'
         * (0x5F). A case-insensitive sort would put them in a different order and break the
         * numbering.
         */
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
        public static final int uiCompass = 819;
        public static final int uiMapToolbar = 820;
        public static final int uiRotateGestures = 821;
        public static final int uiScrollGestures = 822;
        /**
         * A name that extends another name sorts right after it, so 822 is followed by 823 here.
         */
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
         * The "zxing_" names sort last because 'z' is the highest leading letter used. They close
         * the range at 860.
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
}

package com.fendelia.partner.core;

/**
 * Holder of int constants grouped by nested class. Every field is static final with a literal
 * initializer, so each one is a compile-time constant. That lets it serve as a switch case label
 * or an annotation argument. It also means javac copies the number into every class that reads it,
 * so changing a value here has no effect on already compiled callers until they are rebuilt too.
 */
public final class R2 {

  /**
   * Names in this group are in plain character order, and values climb by exactly one from 861 to
   * 872, which is 12 entries with no gaps. A name inserted mid-list must either take a fresh
   * number or push every later value up by one. Reusing a number that is already taken makes two
   * names compare equal.
   */
  public static final class bool {
    /**
     * First value of this group. Keeping 861 fixed keeps the whole run in step with the color
     * group that follows.
     */
    public static final int abc_action_bar_embed_tabs = 861;
    public static final int abc_action_bar_embed_tabs_pre_jb = 862;
    public static final int abc_action_bar_expanded_action_views_exclusive = 863;
    public static final int abc_allow_stacked_button_bar = 864;
    public static final int abc_config_actionMenuItemAllCaps = 865;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 866;
    public static final int abc_config_closeDialogWhenTouchOutside = 867;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 868;
    public static final int mtrl_btn_textappearance_all_caps = 869;
    /**
     * The spb entries sort after the mtrl entry because 's' follows 'm'. The order is by name, not
     * by meaning.
     */
    public static final int spb_default_mirror_mode = 870;
    public static final int spb_default_progressiveStart_activated = 871;
    public static final int spb_default_reversed = 872;
  }

  /**
   * Colors continue straight on from the bool group, from 873 (one past 872) up to 1177. That is
   * 1177 - 873 + 1 = 305 entries with no gaps, and none of them overlaps a bool value. Widening
   * the bool group without moving this range would make the two groups share numbers.
   */
  public static final class color {
    /**
     * Start of the color run. Each value is the previous one plus one, in name order.
     */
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
     * The com_auth0_social entries come in pairs of a base name and a _text name. Where a provider
     * has variants, the sort splits the pair, because "_s" sorts before "_t". For example,
     * evernote is 940, then evernote_sandbox 941, evernote_sandbox_text 942, and evernote_text
     * only at 943. The same happens for salesforce (966 to 971) and thecity (976 to 979). A new
     * variant has to follow this order to keep the run gap-free.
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
    /**
     * unknown and unknown_text sit in their alphabetical place between twitter and vkontakte, like
     * any other provider. Nothing about their position marks them as a fallback.
     */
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
    /**
     * camelCase names are ordered character by character with the rest, not grouped apart.
     * defaultBackgroundColor lands after the common_ entries because 'd' follows 'c'.
     */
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
    public static final int light_gray = 1050;
    /**
     * light_gray (1050) and light_grey (1051) are two separate constants with distinct values.
     * Reading one does not return the other.
     */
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
    /**
     * not_delivered_status_color sorts ahead of notification_ because "not_" compares '_' against
     * 'i' and '_' is lower. A name added here must follow raw character order, not dictionary
     * order.
     */
    public static final int not_delivered_status_color = 1118;
    public static final int notification_action_color_filter = 1119;
    public static final int notification_icon_bg_color = 1120;
    public static final int notification_material_background_media_default_color = 1121;
    public static final int pale_blue = 1122;
    public static final int pallet_color = 1123;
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
    /**
     * transparentBlack follows transparent because a name sorts after every name that is its own
     * prefix. Both keep their own numbers, 1164 and 1165.
     */
    public static final int transparentBlack = 1165;
    public static final int white = 1166;
    public static final int white_varient = 1167;
    /**
     * The zxing_custom_ entries sort before the plain zxing_ ones because 'c' precedes 'p', 'r',
     * 's', 't' and 'v'. The custom and plain forms of one name, such as zxing_custom_result_view
     * 1169 and zxing_result_view 1173, are therefore far apart.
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
    /**
     * Last color value. 1177 is the top of the color range, so any new color either goes past it
     * or shifts later entries.
     */
    public static final int zxing_viewfinder_mask = 1177;
  }

  /**
   * This group is declared after color but numbered far lower, 39 to 144. That is 144 - 39 + 1 =
   * 106 entries. Declaration order in this file therefore says nothing about numeric order between
   * groups. Code that maps a number back to a name has to check every group's range, not scan them
   * in file order.
   */
  public static final class attr {
    /**
     * The attr run starts at 39, not 0, so no constant in this group is 0. Its range stays below
     * the bool range, which begins at 861, so an attr value never equals a bool or color value
     * shown here.
     */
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
    /**
     * alpha sorts ahead of alphabeticModifiers because it is a prefix of it.
     */
    public static final int alpha = 79;
    public static final int alphabeticModifiers = 80;
    public static final int altSrc = 81;
    public static final int ambientEnabled = 82;
    /**
     * animate_relativeTo sits between ambientEnabled and applyMotionScene because sorting is by
     * raw characters and 'n' falls between 'm' and 'p'. The underscore in the name does not change
     * where it goes.
     */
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
    public static final int background = 96;
    public static final int backgroundSplit = 97;
    public static final int backgroundStacked = 98;
    public static final int backgroundTint = 99;
    public static final int backgroundTintMode = 100;
    public static final int barLength = 101;
    public static final int barrierAllowsGoneWidgets = 102;
    public static final int barrierDirection = 103;
    public static final int barrierMargin = 104;
    /**
     * The behavior_ entries share a prefix, so their order is set by the part after the
     * underscore.
     */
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
    /**
     * The camera entries run 141 to 144 in name order. cameraMaxZoomPreference comes before
     * cameraMinZoomPreference because "Max" sorts before "Min".
     */
    public static final int cameraBearing = 141;
    public static final int cameraMaxZoomPreference = 142;
    public static final int cameraMinZoomPreference = 143;
    public static final int cameraTargetLat = 144;
  }
}

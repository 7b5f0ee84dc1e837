package com.fendelia.partner.core;

/**
 * Holds only int constants, grouped by nested class. The suppression applies to the whole class,
 * nested classes included, so no compiler warning is reported for any entry. Every field is a
 * static final int set from a literal, which makes it a constant variable. The compiler copies its
 * value into each class that reads it. That is why these fields may appear in annotation arguments
 * and switch case labels. It also means a changed value here reaches already compiled callers only
 * after they are recompiled.
 */
@SuppressWarnings("all")
public final class R2 {
  /**
   * 289 constants running from 1430 to 1718 without gaps: 1718 - 1430 + 1 = 289. Each value is one
   * more than the entry before it, in name order. Inserting a new name in the middle while keeping
   * that step moves every later value up by one. Through the inlining described above, callers
   * compiled earlier would then see different numbers from classes compiled after the change.
   */
  public static final class drawable {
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

    public static final int app_bar_background=1527;

    public static final int avd_hide_password=1528;

    public static final int avd_show_password=1529;

    public static final int background_item_selected=1530;

    public static final int background_with_bottom_removed=1531;

    public static final int background_with_top_removed=1532;

    public static final int brown_triangle=1533;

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
     * The com_auth0_social_icon_ run covers 1546 to 1582, 37 entries. It is ordered by the text
     * after the shared prefix, like every other run here.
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

    public static final int completd_circle=1602;

    public static final int custom_box=1603;

    public static final int custom_progress_bar=1604;

    public static final int default_address_image=1605;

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
     * The flag_ run covers 1618 to 1718, 101 entries, and closes this class. A flag name sorted
     * before flag_ireland shifts the later flags by one. A name sorted after it takes 1719.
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
   * 131 constants from 2950 to 3080: 3080 - 2950 + 1 = 131. The values 1719 through 2949 are used
   * by neither nested class in this file. Every value in R2 therefore belongs to exactly one
   * constant across both groups. Reusing a number from the drawable range here would compile, but
   * it would break that one-to-one mapping.
   */
  public static final class id {
    public static final int stop=2950;

    public static final int stretch=2951;

    public static final int submenuarrow=2952;

    /**
     * submitOk (2953) comes before submit_area (2954) because an uppercase letter has a lower
     * character code than '_'. The order follows raw character codes, not case-insensitive
     * alphabetical order.
     */
    public static final int submitOk=2953;

    public static final int submit_area=2954;

    public static final int support=2955;

    public static final int syncLogs=2956;

    public static final int syncProgress=2957;

    /**
     * tabLayout, tabMode and tabText (2958 to 2960) come before tabsCompleted (2961). Uppercase
     * letters sort ahead of lowercase ones, the same character-code rule as above.
     */
    public static final int tabLayout=2958;

    public static final int tabMode=2959;

    public static final int tabText=2960;

    public static final int tabsCompleted=2961;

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
     * Same rule: text (2972), then text1 and text2, then textSpacer..., textView, text_email, and
     * textinput_counter last. A name that is a prefix of another comes first, then digits, then
     * capitals, then '_', then lowercase.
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

    /**
     * thing_proto (2984) sorts ahead of thumbsDown (2985) on the third character, 'i' before 'u'.
     * Shared prefixes do not keep names together once a later character differs.
     */
    public static final int thing_proto=2984;

    public static final int thumbsDown=2985;

    public static final int thumbsDownDetailsView=2986;

    public static final int thumbsUp=2987;

    public static final int thumbsUpDetailsView=2988;

    public static final int time=2989;

    public static final int timeHeader=2990;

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
     * trip (3014) is a prefix of every name up to trip_types (3032), so it comes first. The
     * camel-case trip names follow, then the trip_ ones.
     */
    public static final int trip=3014;

    public static final int tripActionsCount=3015;

    public static final int tripActivitiesTitle=3016;

    public static final int tripCompleted=3017;

    /**
     * tripDate (3018) and trip_date (3027) are separate constants, as are tripId (3022) and
     * trip_id (3029). Writing one in place of the other still compiles but yields a different
     * number, so the exact spelling decides which value a caller gets.
     */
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

    /**
     * upComingTripTitle (3040) and upComingTrips (3041) share everything up to "upComingTrip". The
     * single differing character, 'T' before 's', fixes their order.
     */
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
     * The zxing_ run, 3069 to 3080, closes this class. A name sorted after zxing_viewfinder_view
     * takes 3081 and leaves the values already assigned unchanged. Any other insertion point
     * shifts the numbers that follow it.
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
  }
}

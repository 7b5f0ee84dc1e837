/*
 * Holds integer resource ids as public static final constants for a country picker: a few general
 * strings for the screen, then three ids per country with the suffixes _code, _name and _number.
 * The class has no state and no methods, so nothing here reads a resource. Callers take a field by
 * its exact name and pass the int on. The values rise with the alphabetical order of the field
 * names, not with the order in which they are declared. Each value is a compile-time constant that
 * Java copies into every class that reads it.
 */
package e.h;

/**
 * String resource ids for the country picker: country names, country codes and phone codes.
 */
public final class CountryResources {
  /**
   * Declaration order and value order differ here: search_hint (2131690588) is declared after
   * select_country (2131690593) yet is smaller, because "search" sorts before "select". Across the
   * class, app_name at 2131689511 is the lowest value and select_country the highest, a spread of
   * 1082.
   */
  public static final int select_country = 2131690593;
  /**
   * 2131690076 sits between country_myanmar_number (2131690075) and country_namibia_code
   * (2131690077), because "name_and_code" sorts after "myanmar" and before "namibia" ('e' before
   * 'i'). As a result the Myanmar and Namibia triples are not adjacent in value.
   */
  public static final int country_name_and_code = 2131690076;
  public static final int no_result_found = 2131690515;
  public static final int search_hint = 2131690588;
  /**
   * Each field is a static final int set from a literal, so Java treats it as a constant
   * expression. It can be a case label in a switch, and its value is compiled into each caller. A
   * caller built against one set of values keeps those numbers until it is recompiled, even if
   * this class changes.
   */
  public static final int app_name = 2131689511;
  /**
   * 2131689859 falls between country_french_polynesia_number (2131689858) and country_gabon_code
   * (2131689860), since "full" sorts after "french" and before "gabon". This is why Gabon's ids
   * start at 860 rather than 859.
   */
  public static final int country_full_name_and_phone_code = 2131689859;
  /**
   * 2131689774 lies between country_cocos_keeling_islands_number (2131689773) and
   * country_colombia_code (2131689775), since "cod" sorts between "coc" and "col". Counting from
   * Cocos in steps of one therefore lands on this field, not on Colombia.
   */
  public static final int country_code_and_phone_code = 2131689774;
  public static final int phone_code = 2131690548;
  /**
   * This value is above every per-country id (the highest, country_zimbabwe_number, is 2131690362)
   * and below no_result_found (2131690515). That matches "error_" sorting after "country_" and
   * before "no_".
   */
  public static final int error_unregister_carrier_number = 2131690403;
  /**
   * These three are declared ahead of all other countries, but their values 2131690240 to
   * 2131690242 fall between country_south_africa_number (2131690239) and country_south_korea_code
   * (2131690243), where "south_georgia" sorts. The name field is declared before the code field,
   * yet code holds the smaller value (240 against 241). Neither position in the file nor field
   * order within a triple predicts the numbers.
   */
  public static final int country_south_georgia_name = 2131690241;
  public static final int country_south_georgia_code = 2131690240;
  public static final int country_south_georgia_number = 2131690242;
  /**
   * Within one country the suffixes sort as _code, _name, _number, so the three values ascend in
   * that order. Afghanistan shows this with 2131689633, 2131689634 and 2131689635. The shared
   * prefix is the only link between a country's three fields; nothing in this class groups them.
   */
  public static final int country_afghanistan_code = 2131689633;
  public static final int country_afghanistan_name = 2131689634;
  public static final int country_afghanistan_number = 2131689635;
  public static final int country_aland_islands_code = 2131689636;
  public static final int country_aland_islands_name = 2131689637;
  public static final int country_aland_islands_number = 2131689638;
  public static final int country_albania_code = 2131689639;
  public static final int country_albania_name = 2131689640;
  public static final int country_albania_number = 2131689641;
  public static final int country_algeria_code = 2131689642;
  public static final int country_algeria_name = 2131689643;
  public static final int country_algeria_number = 2131689644;
  public static final int country_american_samoa_code = 2131689645;
  public static final int country_american_samoa_name = 2131689646;
  public static final int country_american_samoa_number = 2131689647;
  public static final int country_andorra_code = 2131689648;
  public static final int country_andorra_name = 2131689649;
  public static final int country_andorra_number = 2131689650;
  public static final int country_angola_code = 2131689651;
  public static final int country_angola_name = 2131689652;
  public static final int country_angola_number = 2131689653;
  public static final int country_anguilla_code = 2131689654;
  public static final int country_anguilla_name = 2131689655;
  public static final int country_anguilla_number = 2131689656;
  public static final int country_antarctica_code = 2131689657;
  public static final int country_antarctica_name = 2131689658;
  public static final int country_antarctica_number = 2131689659;
  public static final int country_antigua_and_barbuda_code = 2131689660;
  public static final int country_antigua_and_barbuda_name = 2131689661;
  public static final int country_antigua_and_barbuda_number = 2131689662;
  public static final int country_argentina_code = 2131689663;
  public static final int country_argentina_name = 2131689664;
  public static final int country_argentina_number = 2131689665;
  public static final int country_armenia_code = 2131689666;
  public static final int country_armenia_name = 2131689667;
  public static final int country_armenia_number = 2131689668;
  public static final int country_aruba_code = 2131689669;
  public static final int country_aruba_name = 2131689670;
  public static final int country_aruba_number = 2131689671;
  public static final int country_australia_code = 2131689672;
  public static final int country_australia_name = 2131689673;
  public static final int country_australia_number = 2131689674;
  public static final int country_austria_code = 2131689675;
  public static final int country_austria_name = 2131689676;
  public static final int country_austria_number = 2131689677;
  public static final int country_azerbaijan_code = 2131689678;
  public static final int country_azerbaijan_name = 2131689679;
  public static final int country_azerbaijan_number = 2131689680;
  public static final int country_bahamas_code = 2131689681;
  public static final int country_bahamas_name = 2131689682;
  public static final int country_bahamas_number = 2131689683;
  public static final int country_bahrain_code = 2131689684;
  public static final int country_bahrain_name = 2131689685;
  public static final int country_bahrain_number = 2131689686;
  public static final int country_bangladesh_code = 2131689687;
  public static final int country_bangladesh_name = 2131689688;
  public static final int country_bangladesh_number = 2131689689;
  public static final int country_barbados_code = 2131689690;
  public static final int country_barbados_name = 2131689691;
  public static final int country_barbados_number = 2131689692;
  public static final int country_belarus_code = 2131689693;
  public static final int country_belarus_name = 2131689694;
  public static final int country_belarus_number = 2131689695;
  public static final int country_belgium_code = 2131689696;
  public static final int country_belgium_name = 2131689697;
  public static final int country_belgium_number = 2131689698;
  public static final int country_belize_code = 2131689699;
  public static final int country_belize_name = 2131689700;
  public static final int country_belize_number = 2131689701;
  public static final int country_benin_code = 2131689702;
  public static final int country_benin_name = 2131689703;
  public static final int country_benin_number = 2131689704;
  public static final int country_bermuda_code = 2131689705;
  public static final int country_bermuda_name = 2131689706;
  public static final int country_bermuda_number = 2131689707;
  public static final int country_bhutan_code = 2131689708;
  public static final int country_bhutan_name = 2131689709;
  public static final int country_bhutan_number = 2131689710;
  public static final int country_bolivia_code = 2131689711;
  public static final int country_bolivia_name = 2131689712;
  public static final int country_bolivia_number = 2131689713;
  public static final int country_bosnia_and_herzegovina_code = 2131689714;
  public static final int country_bosnia_and_herzegovina_name = 2131689715;
  public static final int country_bosnia_and_herzegovina_number = 2131689716;
  public static final int country_botswana_code = 2131689717;
  public static final int country_botswana_name = 2131689718;
  public static final int country_botswana_number = 2131689719;
  public static final int country_brazil_code = 2131689720;
  public static final int country_brazil_name = 2131689721;
  public static final int country_brazil_number = 2131689722;
  public static final int country_british_indian_ocean_territory_code = 2131689723;
  public static final int country_british_indian_ocean_territory_name = 2131689724;
  public static final int country_british_indian_ocean_territory_number = 2131689725;
  public static final int country_british_virgin_islands_code = 2131689726;
  public static final int country_british_virgin_islands_name = 2131689727;
  public static final int country_british_virgin_islands_number = 2131689728;
  public static final int country_brunei_darussalam_code = 2131689729;
  public static final int country_brunei_darussalam_name = 2131689730;
  public static final int country_brunei_darussalam_number = 2131689731;
  public static final int country_bulgaria_code = 2131689732;
  public static final int country_bulgaria_name = 2131689733;
  public static final int country_bulgaria_number = 2131689734;
  public static final int country_burkina_faso_code = 2131689735;
  public static final int country_burkina_faso_name = 2131689736;
  public static final int country_burkina_faso_number = 2131689737;
  public static final int country_burundi_code = 2131689738;
  public static final int country_burundi_name = 2131689739;
  public static final int country_burundi_number = 2131689740;
  public static final int country_cambodia_code = 2131689741;
  public static final int country_cambodia_name = 2131689742;
  public static final int country_cambodia_number = 2131689743;
  public static final int country_cameroon_code = 2131689744;
  public static final int country_cameroon_name = 2131689745;
  public static final int country_cameroon_number = 2131689746;
  public static final int country_canada_code = 2131689747;
  public static final int country_canada_name = 2131689748;
  public static final int country_canada_number = 2131689749;
  public static final int country_cape_verde_code = 2131689750;
  public static final int country_cape_verde_name = 2131689751;
  public static final int country_cape_verde_number = 2131689752;
  public static final int country_cayman_islands_code = 2131689753;
  public static final int country_cayman_islands_name = 2131689754;
  public static final int country_cayman_islands_number = 2131689755;
  public static final int country_central_african_republic_code = 2131689756;
  public static final int country_central_african_republic_name = 2131689757;
  public static final int country_central_african_republic_number = 2131689758;
  public static final int country_chad_code = 2131689759;
  public static final int country_chad_name = 2131689760;
  public static final int country_chad_number = 2131689761;
  public static final int country_chile_code = 2131689762;
  public static final int country_chile_name = 2131689763;
  public static final int country_chile_number = 2131689764;
  public static final int country_china_code = 2131689765;
  public static final int country_china_name = 2131689766;
  public static final int country_china_number = 2131689767;
  public static final int country_christmas_island_code = 2131689768;
  public static final int country_christmas_island_name = 2131689769;
  public static final int country_christmas_island_number = 2131689770;
  public static final int country_cocos_keeling_islands_code = 2131689771;
  public static final int country_cocos_keeling_islands_name = 2131689772;
  public static final int country_cocos_keeling_islands_number = 2131689773;
  /**
   * Colombia starts at 2131689775, two above Cocos' number, because country_code_and_phone_code
   * takes 2131689774 between them.
   */
  public static final int country_colombia_code = 2131689775;
  public static final int country_colombia_name = 2131689776;
  public static final int country_colombia_number = 2131689777;
  public static final int country_comoros_code = 2131689778;
  public static final int country_comoros_name = 2131689779;
  public static final int country_comoros_number = 2131689780;
  public static final int country_congo_code = 2131689781;
  public static final int country_congo_name = 2131689782;
  public static final int country_congo_number = 2131689783;
  public static final int country_cook_islands_code = 2131689784;
  public static final int country_cook_islands_name = 2131689785;
  public static final int country_cook_islands_number = 2131689786;
  public static final int country_costa_rica_code = 2131689787;
  public static final int country_costa_rica_name = 2131689788;
  public static final int country_costa_rica_number = 2131689789;
  public static final int country_cote_d_ivoire_code = 2131689790;
  public static final int country_cote_d_ivoire_name = 2131689791;
  public static final int country_cote_d_ivoire_number = 2131689792;
  public static final int country_croatia_code = 2131689793;
  public static final int country_croatia_name = 2131689794;
  public static final int country_croatia_number = 2131689795;
  public static final int country_cuba_code = 2131689796;
  public static final int country_cuba_name = 2131689797;
  public static final int country_cuba_number = 2131689798;
  public static final int country_cyprus_code = 2131689799;
  public static final int country_cyprus_name = 2131689800;
  public static final int country_cyprus_number = 2131689801;
  public static final int country_czech_republic_code = 2131689802;
  public static final int country_czech_republic_name = 2131689803;
  public static final int country_czech_republic_number = 2131689804;
  public static final int country_denmark_code = 2131689805;
  public static final int country_denmark_name = 2131689806;
  public static final int country_denmark_number = 2131689807;
  public static final int country_djibouti_code = 2131689808;
  public static final int country_djibouti_name = 2131689809;
  public static final int country_djibouti_number = 2131689810;
  public static final int country_dominica_code = 2131689811;
  public static final int country_dominica_name = 2131689812;
  public static final int country_dominica_number = 2131689813;
  public static final int country_dominican_republic_code = 2131689814;
  public static final int country_dominican_republic_name = 2131689815;
  public static final int country_dominican_republic_number = 2131689816;
  public static final int country_ecuador_code = 2131689817;
  public static final int country_ecuador_name = 2131689818;
  public static final int country_ecuador_number = 2131689819;
  public static final int country_egypt_code = 2131689820;
  public static final int country_egypt_name = 2131689821;
  public static final int country_egypt_number = 2131689822;
  public static final int country_el_salvador_code = 2131689823;
  public static final int country_el_salvador_name = 2131689824;
  public static final int country_el_salvador_number = 2131689825;
  public static final int country_equatorial_guinea_code = 2131689826;
  public static final int country_equatorial_guinea_name = 2131689827;
  public static final int country_equatorial_guinea_number = 2131689828;
  public static final int country_eritrea_code = 2131689829;
  public static final int country_eritrea_name = 2131689830;
  public static final int country_eritrea_number = 2131689831;
  public static final int country_estonia_code = 2131689832;
  public static final int country_estonia_name = 2131689833;
  public static final int country_estonia_number = 2131689834;
  public static final int country_ethiopia_code = 2131689835;
  public static final int country_ethiopia_name = 2131689836;
  public static final int country_ethiopia_number = 2131689837;
  public static final int country_falkland_islands_malvinas_code = 2131689838;
  public static final int country_falkland_islands_malvinas_name = 2131689839;
  public static final int country_falkland_islands_malvinas_number = 2131689840;
  public static final int country_faroe_islands_code = 2131689841;
  public static final int country_faroe_islands_name = 2131689842;
  public static final int country_faroe_islands_number = 2131689843;
  public static final int country_fiji_code = 2131689844;
  public static final int country_fiji_name = 2131689845;
  public static final int country_fiji_number = 2131689846;
  public static final int country_finland_code = 2131689847;
  public static final int country_finland_name = 2131689848;
  public static final int country_finland_number = 2131689849;
  public static final int country_france_code = 2131689850;
  public static final int country_france_name = 2131689851;
  public static final int country_france_number = 2131689852;
  public static final int country_french_guyana_code = 2131689853;
  public static final int country_french_guyana_name = 2131689854;
  public static final int country_french_guyana_number = 2131689855;
  public static final int country_french_polynesia_code = 2131689856;
  public static final int country_french_polynesia_name = 2131689857;
  public static final int country_french_polynesia_number = 2131689858;
  /**
   * Gabon starts at 2131689860, two above French Polynesia's number, because
   * country_full_name_and_phone_code takes 2131689859.
   */
  public static final int country_gabon_code = 2131689860;
  public static final int country_gabon_name = 2131689861;
  public static final int country_gabon_number = 2131689862;
  public static final int country_gambia_code = 2131689863;
  public static final int country_gambia_name = 2131689864;
  public static final int country_gambia_number = 2131689865;
  public static final int country_georgia_code = 2131689866;
  public static final int country_georgia_name = 2131689867;
  public static final int country_georgia_number = 2131689868;
  public static final int country_germany_code = 2131689869;
  public static final int country_germany_name = 2131689870;
  public static final int country_germany_number = 2131689871;
  public static final int country_ghana_code = 2131689872;
  public static final int country_ghana_name = 2131689873;
  public static final int country_ghana_number = 2131689874;
  public static final int country_gibraltar_code = 2131689875;
  public static final int country_gibraltar_name = 2131689876;
  public static final int country_gibraltar_number = 2131689877;
  public static final int country_greece_code = 2131689878;
  public static final int country_greece_name = 2131689879;
  public static final int country_greece_number = 2131689880;
  public static final int country_greenland_code = 2131689881;
  public static final int country_greenland_name = 2131689882;
  public static final int country_greenland_number = 2131689883;
  public static final int country_grenada_code = 2131689884;
  public static final int country_grenada_name = 2131689885;
  public static final int country_grenada_number = 2131689886;
  public static final int country_guadeloupe_code = 2131689887;
  public static final int country_guadeloupe_name = 2131689888;
  public static final int country_guadeloupe_number = 2131689889;
  public static final int country_guam_code = 2131689890;
  public static final int country_guam_name = 2131689891;
  public static final int country_guam_number = 2131689892;
  public static final int country_guatemala_code = 2131689893;
  public static final int country_guatemala_name = 2131689894;
  public static final int country_guatemala_number = 2131689895;
  public static final int country_guernsey_code = 2131689896;
  public static final int country_guernsey_name = 2131689897;
  public static final int country_guernsey_number = 2131689898;
  /**
   * Guinea-Bissau comes before Guinea in both place and value, with 2131689899 to 2131689901 and
   * then 2131689902 to 2131689904. Comparing "guinea_bissau_code" with "guinea_code", the letter
   * after "guinea_" is 'b' against 'c'.
   */
  public static final int country_guinea_bissau_code = 2131689899;
  public static final int country_guinea_bissau_name = 2131689900;
  public static final int country_guinea_bissau_number = 2131689901;
  public static final int country_guinea_code = 2131689902;
  public static final int country_guinea_name = 2131689903;
  public static final int country_guinea_number = 2131689904;
  public static final int country_guyana_code = 2131689905;
  public static final int country_guyana_name = 2131689906;
  public static final int country_guyana_number = 2131689907;
  public static final int country_haiti_code = 2131689908;
  public static final int country_haiti_name = 2131689909;
  public static final int country_haiti_number = 2131689910;
  public static final int country_holy_see_vatican_city_state_code = 2131689911;
  public static final int country_holy_see_vatican_city_state_name = 2131689912;
  public static final int country_holy_see_vatican_city_state_number = 2131689913;
  public static final int country_honduras_code = 2131689914;
  public static final int country_honduras_name = 2131689915;
  public static final int country_honduras_number = 2131689916;
  public static final int country_hong_kong_code = 2131689917;
  public static final int country_hong_kong_name = 2131689918;
  public static final int country_hong_kong_number = 2131689919;
  public static final int country_hungary_code = 2131689920;
  public static final int country_hungary_name = 2131689921;
  public static final int country_hungary_number = 2131689922;
  public static final int country_iceland_code = 2131689923;
  public static final int country_iceland_name = 2131689924;
  public static final int country_iceland_number = 2131689925;
  public static final int country_india_code = 2131689926;
  public static final int country_india_name = 2131689927;
  public static final int country_india_number = 2131689928;
  public static final int country_indonesia_code = 2131689929;
  public static final int country_indonesia_name = 2131689930;
  public static final int country_indonesia_number = 2131689931;
  public static final int country_iran_code = 2131689932;
  public static final int country_iran_name = 2131689933;
  public static final int country_iran_number = 2131689934;
  public static final int country_iraq_code = 2131689935;
  public static final int country_iraq_name = 2131689936;
  public static final int country_iraq_number = 2131689937;
  public static final int country_ireland_code = 2131689938;
  public static final int country_ireland_name = 2131689939;
  public static final int country_ireland_number = 2131689940;
  public static final int country_isle_of_man_code = 2131689941;
  public static final int country_isle_of_man_name = 2131689942;
  public static final int country_isle_of_man_number = 2131689943;
  public static final int country_israel_code = 2131689944;
  public static final int country_israel_name = 2131689945;
  public static final int country_israel_number = 2131689946;
  public static final int country_italy_code = 2131689947;
  public static final int country_italy_name = 2131689948;
  public static final int country_italy_number = 2131689949;
  public static final int country_jamaica_code = 2131689950;
  public static final int country_jamaica_name = 2131689951;
  public static final int country_jamaica_number = 2131689952;
  public static final int country_japan_code = 2131689953;
  public static final int country_japan_name = 2131689954;
  public static final int country_japan_number = 2131689955;
  public static final int country_jersey_code = 2131689956;
  public static final int country_jersey_name = 2131689957;
  public static final int country_jersey_number = 2131689958;
  public static final int country_jordan_code = 2131689959;
  public static final int country_jordan_name = 2131689960;
  public static final int country_jordan_number = 2131689961;
  public static final int country_kazakhstan_code = 2131689962;
  public static final int country_kazakhstan_name = 2131689963;
  public static final int country_kazakhstan_number = 2131689964;
  public static final int country_kenya_code = 2131689965;
  public static final int country_kenya_name = 2131689966;
  public static final int country_kenya_number = 2131689967;
  public static final int country_kiribati_code = 2131689968;
  public static final int country_kiribati_name = 2131689969;
  public static final int country_kiribati_number = 2131689970;
  public static final int country_kosovo_code = 2131689971;
  public static final int country_kosovo_name = 2131689972;
  public static final int country_kosovo_number = 2131689973;
  public static final int country_kuwait_code = 2131689974;
  public static final int country_kuwait_name = 2131689975;
  public static final int country_kuwait_number = 2131689976;
  public static final int country_kyrgyzstan_code = 2131689977;
  public static final int country_kyrgyzstan_name = 2131689978;
  public static final int country_kyrgyzstan_number = 2131689979;
  public static final int country_lao_peoples_democratic_republic_code = 2131689980;
  public static final int country_lao_peoples_democratic_republic_name = 2131689981;
  public static final int country_lao_peoples_democratic_republic_number = 2131689982;
  public static final int country_latvia_code = 2131689983;
  public static final int country_latvia_name = 2131689984;
  public static final int country_latvia_number = 2131689985;
  public static final int country_lebanon_code = 2131689986;
  public static final int country_lebanon_name = 2131689987;
  public static final int country_lebanon_number = 2131689988;
  public static final int country_lesotho_code = 2131689989;
  public static final int country_lesotho_name = 2131689990;
  public static final int country_lesotho_number = 2131689991;
  public static final int country_liberia_code = 2131689992;
  public static final int country_liberia_name = 2131689993;
  public static final int country_liberia_number = 2131689994;
  public static final int country_libya_code = 2131689995;
  public static final int country_libya_name = 2131689996;
  public static final int country_libya_number = 2131689997;
  public static final int country_liechtenstein_code = 2131689998;
  public static final int country_liechtenstein_name = 2131689999;
  public static final int country_liechtenstein_number = 2131690000;
  public static final int country_lithuania_code = 2131690001;
  public static final int country_lithuania_name = 2131690002;
  public static final int country_lithuania_number = 2131690003;
  public static final int country_luxembourg_code = 2131690004;
  public static final int country_luxembourg_name = 2131690005;
  public static final int country_luxembourg_number = 2131690006;
  public static final int country_macao_code = 2131690007;
  public static final int country_macao_name = 2131690008;
  public static final int country_macao_number = 2131690009;
  public static final int country_macedonia_code = 2131690010;
  public static final int country_macedonia_name = 2131690011;
  public static final int country_macedonia_number = 2131690012;
  public static final int country_madagascar_code = 2131690013;
  public static final int country_madagascar_name = 2131690014;
  public static final int country_madagascar_number = 2131690015;
  public static final int country_malawi_code = 2131690016;
  public static final int country_malawi_name = 2131690017;
  public static final int country_malawi_number = 2131690018;
  public static final int country_malaysia_code = 2131690019;
  public static final int country_malaysia_name = 2131690020;
  public static final int country_malaysia_number = 2131690021;
  public static final int country_maldives_code = 2131690022;
  public static final int country_maldives_name = 2131690023;
  public static final int country_maldives_number = 2131690024;
  public static final int country_mali_code = 2131690025;
  public static final int country_mali_name = 2131690026;
  public static final int country_mali_number = 2131690027;
  public static final int country_malta_code = 2131690028;
  public static final int country_malta_name = 2131690029;
  public static final int country_malta_number = 2131690030;
  public static final int country_marshall_islands_code = 2131690031;
  public static final int country_marshall_islands_name = 2131690032;
  public static final int country_marshall_islands_number = 2131690033;
  public static final int country_martinique_code = 2131690034;
  public static final int country_martinique_name = 2131690035;
  public static final int country_martinique_number = 2131690036;
  public static final int country_mauritania_code = 2131690037;
  public static final int country_mauritania_name = 2131690038;
  public static final int country_mauritania_number = 2131690039;
  public static final int country_mauritius_code = 2131690040;
  public static final int country_mauritius_name = 2131690041;
  public static final int country_mauritius_number = 2131690042;
  public static final int country_mayotte_code = 2131690043;
  public static final int country_mayotte_name = 2131690044;
  public static final int country_mayotte_number = 2131690045;
  public static final int country_mexico_code = 2131690046;
  public static final int country_mexico_name = 2131690047;
  public static final int country_mexico_number = 2131690048;
  public static final int country_micronesia_code = 2131690049;
  public static final int country_micronesia_name = 2131690050;
  public static final int country_micronesia_number = 2131690051;
  public static final int country_moldova_code = 2131690052;
  public static final int country_moldova_name = 2131690053;
  public static final int country_moldova_number = 2131690054;
  public static final int country_monaco_code = 2131690055;
  public static final int country_monaco_name = 2131690056;
  public static final int country_monaco_number = 2131690057;
  public static final int country_mongolia_code = 2131690058;
  public static final int country_mongolia_name = 2131690059;
  public static final int country_mongolia_number = 2131690060;
  public static final int country_montenegro_code = 2131690061;
  public static final int country_montenegro_name = 2131690062;
  public static final int country_montenegro_number = 2131690063;
  public static final int country_montserrat_code = 2131690064;
  public static final int country_montserrat_name = 2131690065;
  public static final int country_montserrat_number = 2131690066;
  public static final int country_morocco_code = 2131690067;
  public static final int country_morocco_name = 2131690068;
  public static final int country_morocco_number = 2131690069;
  public static final int country_mozambique_code = 2131690070;
  public static final int country_mozambique_name = 2131690071;
  public static final int country_mozambique_number = 2131690072;
  public static final int country_myanmar_code = 2131690073;
  public static final int country_myanmar_name = 2131690074;
  public static final int country_myanmar_number = 2131690075;
  /**
   * Namibia starts at 2131690077, two above Myanmar's number, because country_name_and_code takes
   * 2131690076.
   */
  public static final int country_namibia_code = 2131690077;
  public static final int country_namibia_name = 2131690078;
  public static final int country_namibia_number = 2131690079;
  public static final int country_nauru_code = 2131690080;
  public static final int country_nauru_name = 2131690081;
  public static final int country_nauru_number = 2131690082;
  public static final int country_nepal_code = 2131690083;
  public static final int country_nepal_name = 2131690084;
  public static final int country_nepal_number = 2131690085;
  public static final int country_netherlands_code = 2131690086;
  public static final int country_netherlands_name = 2131690087;
  public static final int country_netherlands_number = 2131690088;
  public static final int country_new_caledonia_code = 2131690089;
  public static final int country_new_caledonia_name = 2131690090;
  public static final int country_new_caledonia_number = 2131690091;
  public static final int country_new_zealand_code = 2131690092;
  public static final int country_new_zealand_name = 2131690093;
  public static final int country_new_zealand_number = 2131690094;
  public static final int country_nicaragua_code = 2131690095;
  public static final int country_nicaragua_name = 2131690096;
  public static final int country_nicaragua_number = 2131690097;
  /**
   * Niger sorts before Nigeria because the underscore after "niger" (character 95) comes before
   * 'i' (105). So country_niger_code (2131690098) is below country_nigeria_code (2131690101).
   */
  public static final int country_niger_code = 2131690098;
  public static final int country_niger_name = 2131690099;
  public static final int country_niger_number = 2131690100;
  public static final int country_nigeria_code = 2131690101;
  public static final int country_nigeria_name = 2131690102;
  /**
   * 2131690104 is two above country_nigeria_name (2131690102), not one as in the neighbouring
   * triples. For Nigeria, the number id cannot be reached by adding one to the name id. No field
   * in this class holds 2131690103.
   */
  public static final int country_nigeria_number = 2131690104;
  public static final int country_niue_code = 2131690105;
  public static final int country_niue_name = 2131690106;
  public static final int country_niue_number = 2131690107;
  public static final int country_norfolk_island_code = 2131690108;
  public static final int country_norfolk_island_name = 2131690109;
  public static final int country_norfolk_island_number = 2131690110;
  /**
   * North Korea (2131690111 to 2131690113) is placed after Norfolk Island and before the Northern
   * Mariana Islands. "norf" sorts before "nort", and the underscore in "north_" sorts before the
   * 'e' in "northern".
   */
  public static final int country_north_korea_code = 2131690111;
  public static final int country_north_korea_name = 2131690112;
  public static final int country_north_korea_number = 2131690113;
  public static final int country_northern_mariana_islands_code = 2131690114;
  public static final int country_northern_mariana_islands_name = 2131690115;
  public static final int country_northern_mariana_islands_number = 2131690116;
  public static final int country_norway_code = 2131690117;
  public static final int country_norway_name = 2131690118;
  public static final int country_norway_number = 2131690119;
  public static final int country_oman_code = 2131690120;
  public static final int country_oman_name = 2131690121;
  public static final int country_oman_number = 2131690122;
  public static final int country_pakistan_code = 2131690123;
  public static final int country_pakistan_name = 2131690124;
  public static final int country_pakistan_number = 2131690125;
  public static final int country_palau_code = 2131690126;
  public static final int country_palau_name = 2131690127;
  public static final int country_palau_number = 2131690128;
  public static final int country_palestian_territory_code = 2131690129;
  public static final int country_palestian_territory_name = 2131690130;
  public static final int country_palestian_territory_number = 2131690131;
  public static final int country_panama_code = 2131690132;
  public static final int country_panama_name = 2131690133;
  public static final int country_panama_number = 2131690134;
  public static final int country_papua_new_guinea_code = 2131690135;
  public static final int country_papua_new_guinea_name = 2131690136;
  public static final int country_papua_new_guinea_number = 2131690137;
  public static final int country_paraguay_code = 2131690138;
  public static final int country_paraguay_name = 2131690139;
  public static final int country_paraguay_number = 2131690140;
  public static final int country_peru_code = 2131690141;
  public static final int country_peru_name = 2131690142;
  public static final int country_peru_number = 2131690143;
  public static final int country_philippines_code = 2131690144;
  public static final int country_philippines_name = 2131690145;
  public static final int country_philippines_number = 2131690146;
  public static final int country_pitcairn_code = 2131690147;
  public static final int country_pitcairn_name = 2131690148;
  public static final int country_pitcairn_number = 2131690149;
  public static final int country_poland_code = 2131690150;
  public static final int country_poland_name = 2131690151;
  public static final int country_poland_number = 2131690152;
  public static final int country_portugal_code = 2131690153;
  public static final int country_portugal_name = 2131690154;
  public static final int country_portugal_number = 2131690155;
  public static final int country_puerto_rico_code = 2131690156;
  public static final int country_puerto_rico_name = 2131690157;
  public static final int country_puerto_rico_number = 2131690158;
  public static final int country_qatar_code = 2131690159;
  public static final int country_qatar_name = 2131690160;
  public static final int country_qatar_number = 2131690161;
  public static final int country_reunion_code = 2131690162;
  public static final int country_reunion_name = 2131690163;
  public static final int country_reunion_number = 2131690164;
  public static final int country_romania_code = 2131690165;
  public static final int country_romania_name = 2131690166;
  public static final int country_romania_number = 2131690167;
  public static final int country_russian_federation_code = 2131690168;
  public static final int country_russian_federation_name = 2131690169;
  public static final int country_russian_federation_number = 2131690170;
  public static final int country_rwanda_code = 2131690171;
  public static final int country_rwanda_name = 2131690172;
  public static final int country_rwanda_number = 2131690173;
  /**
   * The saint_ entries are ordered by the word after "saint_", from barthelemy to vincent, which
   * gives 2131690174 to 2131690194. Samoa follows at 2131690195 because "sai" sorts before "sam".
   */
  public static final int country_saint_barthelemy_code = 2131690174;
  public static final int country_saint_barthelemy_name = 2131690175;
  public static final int country_saint_barthelemy_number = 2131690176;
  public static final int country_saint_helena_code = 2131690177;
  public static final int country_saint_helena_name = 2131690178;
  public static final int country_saint_helena_number = 2131690179;
  public static final int country_saint_kitts_and_nevis_code = 2131690180;
  public static final int country_saint_kitts_and_nevis_name = 2131690181;
  public static final int country_saint_kitts_and_nevis_number = 2131690182;
  public static final int country_saint_lucia_code = 2131690183;
  public static final int country_saint_lucia_name = 2131690184;
  public static final int country_saint_lucia_number = 2131690185;
  public static final int country_saint_martin_code = 2131690186;
  public static final int country_saint_martin_name = 2131690187;
  public static final int country_saint_martin_number = 2131690188;
  public static final int country_saint_pierre_and_miquelon_code = 2131690189;
  public static final int country_saint_pierre_and_miquelon_name = 2131690190;
  public static final int country_saint_pierre_and_miquelon_number = 2131690191;
  public static final int country_saint_vincent_the_grenadines_code = 2131690192;
  public static final int country_saint_vincent_the_grenadines_name = 2131690193;
  public static final int country_saint_vincent_the_grenadines_number = 2131690194;
  public static final int country_samoa_code = 2131690195;
  public static final int country_samoa_name = 2131690196;
  public static final int country_samoa_number = 2131690197;
  public static final int country_san_marino_code = 2131690198;
  public static final int country_san_marino_name = 2131690199;
  public static final int country_san_marino_number = 2131690200;
  public static final int country_sao_tome_and_principe_code = 2131690201;
  public static final int country_sao_tome_and_principe_name = 2131690202;
  public static final int country_sao_tome_and_principe_number = 2131690203;
  public static final int country_saudi_arabia_code = 2131690204;
  public static final int country_saudi_arabia_name = 2131690205;
  public static final int country_saudi_arabia_number = 2131690206;
  public static final int country_senegal_code = 2131690207;
  public static final int country_senegal_name = 2131690208;
  public static final int country_senegal_number = 2131690209;
  public static final int country_serbia_code = 2131690210;
  public static final int country_serbia_name = 2131690211;
  public static final int country_serbia_number = 2131690212;
  public static final int country_seychelles_code = 2131690213;
  public static final int country_seychelles_name = 2131690214;
  public static final int country_seychelles_number = 2131690215;
  public static final int country_sierra_leone_code = 2131690216;
  public static final int country_sierra_leone_name = 2131690217;
  public static final int country_sierra_leone_number = 2131690218;
  public static final int country_singapore_code = 2131690219;
  public static final int country_singapore_name = 2131690220;
  public static final int country_singapore_number = 2131690221;
  /**
   * Sint Maarten (2131690222 to 2131690224) follows Singapore rather than the saint_ group, since
   * the fields are ordered by their exact spelling: "sing" sorts before "sint".
   */
  public static final int country_sint_maarten_code = 2131690222;
  public static final int country_sint_maarten_name = 2131690223;
  public static final int country_sint_maarten_number = 2131690224;
  public static final int country_slovakia_code = 2131690225;
  public static final int country_slovakia_name = 2131690226;
  public static final int country_slovakia_number = 2131690227;
  public static final int country_slovenia_code = 2131690228;
  public static final int country_slovenia_name = 2131690229;
  public static final int country_slovenia_number = 2131690230;
  public static final int country_solomon_islands_code = 2131690231;
  public static final int country_solomon_islands_name = 2131690232;
  public static final int country_solomon_islands_number = 2131690233;
  public static final int country_somalia_code = 2131690234;
  public static final int country_somalia_name = 2131690235;
  public static final int country_somalia_number = 2131690236;
  public static final int country_south_africa_code = 2131690237;
  public static final int country_south_africa_name = 2131690238;
  public static final int country_south_africa_number = 2131690239;
  /**
   * South Korea starts at 2131690243, four above South Africa's number (2131690239), because South
   * Georgia's three ids fill 2131690240 to 2131690242 even though those fields are declared near
   * the top of the class.
   */
  public static final int country_south_korea_code = 2131690243;
  public static final int country_south_korea_name = 2131690244;
  public static final int country_south_korea_number = 2131690245;
  public static final int country_south_sudan_code = 2131690246;
  public static final int country_south_sudan_name = 2131690247;
  public static final int country_south_sudan_number = 2131690248;
  public static final int country_spain_code = 2131690249;
  public static final int country_spain_name = 2131690250;
  public static final int country_spain_number = 2131690251;
  public static final int country_sri_lanka_code = 2131690252;
  public static final int country_sri_lanka_name = 2131690253;
  public static final int country_sri_lanka_number = 2131690254;
  public static final int country_sudan_code = 2131690255;
  public static final int country_sudan_name = 2131690256;
  public static final int country_sudan_number = 2131690257;
  public static final int country_suriname_code = 2131690258;
  public static final int country_suriname_name = 2131690259;
  public static final int country_suriname_number = 2131690260;
  public static final int country_swaziland_code = 2131690261;
  public static final int country_swaziland_name = 2131690262;
  public static final int country_swaziland_number = 2131690263;
  public static final int country_sweden_code = 2131690264;
  public static final int country_sweden_name = 2131690265;
  public static final int country_sweden_number = 2131690266;
  public static final int country_switzerland_code = 2131690267;
  public static final int country_switzerland_name = 2131690268;
  public static final int country_switzerland_number = 2131690269;
  public static final int country_syrian_arab_republic_code = 2131690270;
  public static final int country_syrian_arab_republic_name = 2131690271;
  public static final int country_syrian_arab_republic_number = 2131690272;
  public static final int country_taiwan_code = 2131690273;
  public static final int country_taiwan_name = 2131690274;
  public static final int country_taiwan_number = 2131690275;
  public static final int country_tajikistan_code = 2131690276;
  public static final int country_tajikistan_name = 2131690277;
  public static final int country_tajikistan_number = 2131690278;
  public static final int country_tanzania_code = 2131690279;
  public static final int country_tanzania_name = 2131690280;
  public static final int country_tanzania_number = 2131690281;
  public static final int country_thailand_code = 2131690282;
  public static final int country_thailand_name = 2131690283;
  public static final int country_thailand_number = 2131690284;
  /**
   * This triple is ordered under "the", not beside the other Congo entry. Its ids 2131690285 to
   * 2131690287 lie between Thailand and Timor-Leste, far from country_congo_ at 2131689781 to
   * 2131689783. A search over the field names by the word "congo" would have to look in both
   * places.
   */
  public static final int country_the_democratic_republic_of_congo_code = 2131690285;
  public static final int country_the_democratic_republic_of_congo_name = 2131690286;
  public static final int country_the_democratic_republic_of_congo_number = 2131690287;
  public static final int country_timor_leste_code = 2131690288;
  public static final int country_timor_leste_name = 2131690289;
  public static final int country_timor_leste_number = 2131690290;
  public static final int country_togo_code = 2131690291;
  public static final int country_togo_name = 2131690292;
  public static final int country_togo_number = 2131690293;
  public static final int country_tokelau_code = 2131690294;
  public static final int country_tokelau_name = 2131690295;
  public static final int country_tokelau_number = 2131690296;
  public static final int country_tonga_code = 2131690297;
  public static final int country_tonga_name = 2131690298;
  public static final int country_tonga_number = 2131690299;
  public static final int country_trinidad_tobago_code = 2131690300;
  public static final int country_trinidad_tobago_name = 2131690301;
  public static final int country_trinidad_tobago_number = 2131690302;
  public static final int country_tunisia_code = 2131690303;
  public static final int country_tunisia_name = 2131690304;
  public static final int country_tunisia_number = 2131690305;
  public static final int country_turkey_code = 2131690306;
  public static final int country_turkey_name = 2131690307;
  public static final int country_turkey_number = 2131690308;
  public static final int country_turkmenistan_code = 2131690309;
  public static final int country_turkmenistan_name = 2131690310;
  public static final int country_turkmenistan_number = 2131690311;
  public static final int country_turks_and_caicos_islands_code = 2131690312;
  public static final int country_turks_and_caicos_islands_name = 2131690313;
  public static final int country_turks_and_caicos_islands_number = 2131690314;
  public static final int country_tuvalu_code = 2131690315;
  public static final int country_tuvalu_name = 2131690316;
  public static final int country_tuvalu_number = 2131690317;
  public static final int country_uganda_code = 2131690318;
  public static final int country_uganda_name = 2131690319;
  public static final int country_uganda_number = 2131690320;
  public static final int country_ukraine_code = 2131690321;
  public static final int country_ukraine_name = 2131690322;
  public static final int country_ukraine_number = 2131690323;
  public static final int country_united_arab_emirates_code = 2131690324;
  public static final int country_united_arab_emirates_name = 2131690325;
  public static final int country_united_arab_emirates_number = 2131690326;
  public static final int country_united_kingdom_code = 2131690327;
  public static final int country_united_kingdom_name = 2131690328;
  public static final int country_united_kingdom_number = 2131690329;
  public static final int country_united_states_code = 2131690330;
  public static final int country_united_states_name = 2131690331;
  public static final int country_united_states_number = 2131690332;
  public static final int country_uruguay_code = 2131690333;
  public static final int country_uruguay_name = 2131690334;
  public static final int country_uruguay_number = 2131690335;
  /**
   * The US Virgin Islands (2131690336 to 2131690338) sort after Uruguay because "ur" comes before
   * "us". They sit nowhere near the British Virgin Islands at 2131689726 to 2131689728.
   */
  public static final int country_us_virgin_islands_code = 2131690336;
  public static final int country_us_virgin_islands_name = 2131690337;
  public static final int country_us_virgin_islands_number = 2131690338;
  public static final int country_uzbekistan_code = 2131690339;
  public static final int country_uzbekistan_name = 2131690340;
  public static final int country_uzbekistan_number = 2131690341;
  public static final int country_vanuatu_code = 2131690342;
  public static final int country_vanuatu_name = 2131690343;
  public static final int country_vanuatu_number = 2131690344;
  public static final int country_venezuela_code = 2131690345;
  public static final int country_venezuela_name = 2131690346;
  public static final int country_venezuela_number = 2131690347;
  public static final int country_viet_nam_code = 2131690348;
  public static final int country_viet_nam_name = 2131690349;
  public static final int country_viet_nam_number = 2131690350;
  public static final int country_wallis_and_futuna_code = 2131690351;
  public static final int country_wallis_and_futuna_name = 2131690352;
  public static final int country_wallis_and_futuna_number = 2131690353;
  public static final int country_yemen_code = 2131690354;
  public static final int country_yemen_name = 2131690355;
  public static final int country_yemen_number = 2131690356;
  public static final int country_zambia_code = 2131690357;
  public static final int country_zambia_name = 2131690358;
  public static final int country_zambia_number = 2131690359;
  public static final int country_zimbabwe_code = 2131690360;
  public static final int country_zimbabwe_name = 2131690361;
  /**
   * This is the largest per-country value. All 242 country triples, from 2131689633 to 2131690362,
   * stay below error_unregister_carrier_number and the other general strings that sort after
   * "country_". Every value in the class is positive and fits comfortably in an int.
   */
  public static final int country_zimbabwe_number = 2131690362;
}

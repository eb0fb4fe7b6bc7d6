/*
 * Defines 772 named int constants, one per name, whose values start at 2131230720 and rise by
 * exactly one from each name to the next in the order listed. The names are sorted by character
 * code rather than dictionary order: uppercase letters come before lowercase ones, digits and
 * uppercase letters come before an underscore, and a name that is a prefix of another comes first.
 * Nothing here runs or holds mutable state; callers read the fields directly. Each field is a
 * static final int set from a literal, so it is a compile-time constant and javac copies its value
 * into every class that uses it.
 */
package com.daltavel.inkstone;

/**
 * Final and made only of public static fields, so code reads each value as R$id.name without
 * creating an instance, and no subclass can extend the set under this type.
 */
public final class R$id {
    /**
     * ALT holds the lowest value, 2131230720, and every later field equals that number plus its
     * zero-based position in the list. ALT through SYM are the six uppercase names and come first
     * because uppercase letters (codes 65 to 90) rank below lowercase ones (97 to 122).
     */
    public static final int ALT = 2131230720;
    /**
     * Adding two of these values overflows int: ALT plus CTRL is 4262461441 in exact arithmetic,
     * above Integer.MAX_VALUE of 2147483647, so Java wraps the sum to -32505855. A difference such
     * as CTRL minus ALT, which is 1, stays small and exact.
     */
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int SHIFT = 2131230724;
    public static final int SYM = 2131230725;
    /**
     * action0 sorts ahead of action_bar because at the first differing character the digit 0 (code
     * 48) ranks below an underscore (code 95). Its value, 2131230726, is ALT plus 6.
     */
    public static final int action0 = 2131230726;
    public static final int action_bar = 2131230727;
    public static final int action_bar_activity_content = 2131230728;
    public static final int action_bar_container = 2131230729;
    public static final int action_bar_root = 2131230730;
    public static final int action_bar_spinner = 2131230731;
    public static final int action_bar_subtitle = 2131230732;
    public static final int action_bar_title = 2131230733;
    public static final int action_container = 2131230734;
    public static final int action_context_bar = 2131230735;
    public static final int action_divider = 2131230736;
    public static final int action_image = 2131230737;
    public static final int action_menu_divider = 2131230738;
    public static final int action_menu_presenter = 2131230739;
    public static final int action_mode_bar = 2131230740;
    public static final int action_mode_bar_stub = 2131230741;
    public static final int action_mode_close_button = 2131230742;
    public static final int action_text = 2131230743;
    /**
     * actions comes after every action_ name rather than before them, because the underscore (95)
     * ranks below s (115). That puts action_text at 2131230743 directly ahead of actions at
     * 2131230744.
     */
    public static final int actions = 2131230744;
    public static final int activity_chooser_view_content = 2131230745;
    /**
     * The names starting activity_debug_btn_ form one unbroken run of 21 values, 2131230746
     * through 2131230766. The fields are distinct compile-time constants, so any group of them can
     * serve as case labels in one switch statement without a duplicate-label error.
     */
    public static final int activity_debug_btn_app_stats = 2131230746;
    public static final int activity_debug_btn_clear_all_cache_content = 2131230747;
    public static final int activity_debug_btn_clear_all_images = 2131230748;
    public static final int activity_debug_btn_clear_expired_db_content = 2131230749;
    public static final int activity_debug_btn_clear_read_mark = 2131230750;
    public static final int activity_debug_btn_clear_video_cache = 2131230751;
    public static final int activity_debug_btn_copy_app_stats = 2131230752;
    public static final int activity_debug_btn_crash_app = 2131230753;
    public static final int activity_debug_btn_custom_db_content_expire_duration_clear = 2131230754;
    public static final int activity_debug_btn_custom_env = 2131230755;
    public static final int activity_debug_btn_idle_10s = 2131230756;
    public static final int activity_debug_btn_idle_60m = 2131230757;
    public static final int activity_debug_btn_no_cache_option_off = 2131230758;
    public static final int activity_debug_btn_no_cache_option_on = 2131230759;
    public static final int activity_debug_btn_open_complete_read = 2131230760;
    public static final int activity_debug_btn_prod = 2131230761;
    /**
     * A name that is a prefix of another sorts first, so activity_debug_btn_prod at 2131230761
     * comes directly before activity_debug_btn_prod_d8 at 2131230762. The staging pair below
     * follows the same pattern at 2131230764 and 2131230765.
     */
    public static final int activity_debug_btn_prod_d8 = 2131230762;
    public static final int activity_debug_btn_reset_newsletter = 2131230763;
    public static final int activity_debug_btn_staging = 2131230764;
    public static final int activity_debug_btn_staging_d8 = 2131230765;
    public static final int activity_debug_btn_uat = 2131230766;
    /**
     * The four activity_debug_ names without btn_ follow the btn_ run because b ranks below c, m
     * and u. That keeps them together at 2131230767 to 2131230770 instead of interleaved with the
     * run.
     */
    public static final int activity_debug_custom_db_content_expire_duration = 2131230767;
    public static final int activity_debug_custom_server_url = 2131230768;
    public static final int activity_debug_multimedia_content_url = 2131230769;
    public static final int activity_debug_use_dummy_content = 2131230770;
    /**
     * Mixed-case names are ordered only by the first character where they differ. The capital L
     * later in activity_home_coordinatorLayout therefore has no effect against
     * activity_home_home_fragment, which follows it because c ranks below h.
     */
    public static final int activity_home_coordinatorLayout = 2131230771;
    public static final int activity_home_home_fragment = 2131230772;
    public static final int activity_home_side_menu_fragment = 2131230773;
    public static final int activity_jwplayer_playerview = 2131230774;
    public static final int activity_jwplayer_video1_button = 2131230775;
    public static final int activity_jwplayer_video2_button = 2131230776;
    public static final int activity_jwplayer_video3_button = 2131230777;
    public static final int activity_nodes_dummy_nodes = 2131230778;
    public static final int activity_nodes_nodes = 2131230779;
    public static final int activity_splash_image = 2131230780;
    public static final int activity_video_player_loading = 2131230781;
    public static final int activity_video_player_player_view = 2131230782;
    public static final int activity_youtube_player_player = 2131230783;
    /**
     * add is the 65th field, so its value is 2131230720 plus 64, or 2131230784. The same
     * base-plus-position rule gives any field's value from its place in the list.
     */
    public static final int add = 2131230784;
    public static final int adjust_height = 2131230785;
    public static final int adjust_width = 2131230786;
    /**
     * alertTitle precedes all because their first differing character is e against l, and e ranks
     * lower. The capital T further on plays no part in the comparison.
     */
    public static final int alertTitle = 2131230787;
    public static final int all = 2131230788;
    public static final int always = 2131230789;
    public static final int annotation_bottom_sheet = 2131230790;
    public static final int annotation_close_button = 2131230791;
    public static final int annotationview_body = 2131230792;
    public static final int annotationview_rl = 2131230793;
    public static final int annotationview_seperator = 2131230794;
    public static final int annotationview_title = 2131230795;
    public static final int app_version = 2131230796;
    public static final int article_preview_image = 2131230797;
    public static final int article_thumbnail_image = 2131230798;
    public static final int article_widget_page_indicator = 2131230799;
    public static final int article_widget_read_mark = 2131230800;
    public static final int async = 2131230801;
    public static final int author_cell_group_bracket_left = 2131230802;
    public static final int author_cell_group_bracket_right = 2131230803;
    public static final int author_cells_container = 2131230804;
    public static final int auto = 2131230805;
    public static final int automatic = 2131230806;
    public static final int back_button = 2131230807;
    public static final int backgroundView = 2131230808;
    public static final int baseline = 2131230809;
    public static final int basic = 2131230810;
    public static final int beginning = 2131230811;
    public static final int block_share_layout = 2131230812;
    public static final int blocking = 2131230813;
    /**
     * Because the values are consecutive, subtracting 2131230720 from any of them gives the number
     * of fields listed before it. For bottom, 2131230814 minus 2131230720 is 94, so 94 names come
     * ahead of it.
     */
    public static final int bottom = 2131230814;
    public static final int bottom_separator = 2131230815;
    public static final int box_count = 2131230816;
    public static final int box_section_bar = 2131230817;
    public static final int box_section_content_container = 2131230818;
    public static final int browser_actions_header_text = 2131230819;
    public static final int browser_actions_menu_item_icon = 2131230820;
    public static final int browser_actions_menu_item_text = 2131230821;
    public static final int browser_actions_menu_items = 2131230822;
    public static final int browser_actions_menu_view = 2131230823;
    public static final int btn_close = 2131230824;
    public static final int button = 2131230825;
    public static final int buttonPanel = 2131230826;
    public static final int call_to_action_view = 2131230827;
    public static final int calligraphy_tag_id = 2131230828;
    public static final int cancel_action = 2131230829;
    public static final int cancel_button = 2131230830;
    public static final int cell_divider = 2131230831;
    /**
     * center, centerCrop, centerInside, center_horizontal and center_vertical occupy 2131230832
     * through 2131230836. The capital C (67) and I (73) rank below the underscore (95), so the
     * camel-case names sit between center and its underscore forms.
     */
    public static final int center = 2131230832;
    public static final int centerCrop = 2131230833;
    public static final int centerInside = 2131230834;
    public static final int center_horizontal = 2131230835;
    public static final int center_vertical = 2131230836;
    public static final int chains = 2131230837;
    public static final int checkbox = 2131230838;
    public static final int chronometer = 2131230839;
    public static final int circular = 2131230840;
    public static final int clip_horizontal = 2131230841;
    public static final int clip_vertical = 2131230842;
    public static final int collapseActionView = 2131230843;
    public static final int color = 2131230844;
    /**
     * column and column_reverse, at 2131230845 and 2131230846, come just before the com_facebook_
     * names because l (108) ranks below m (109) at the third character.
     */
    public static final int column = 2131230845;
    public static final int column_reverse = 2131230846;
    /**
     * The com_facebook_ names hold ten consecutive values, 2131230847 through 2131230856.
     * confirmation_code follows at 2131230857 because m ranks below n at their third character.
     */
    public static final int com_facebook_body_frame = 2131230847;
    public static final int com_facebook_button_xout = 2131230848;
    public static final int com_facebook_device_auth_instructions = 2131230849;
    public static final int com_facebook_fragment_container = 2131230850;
    public static final int com_facebook_login_fragment_progress_bar = 2131230851;
    /**
     * com_facebook_smart_instructions_0 precedes com_facebook_smart_instructions_or because the
     * digit 0 (48) ranks below the letter o (111).
     */
    public static final int com_facebook_smart_instructions_0 = 2131230852;
    public static final int com_facebook_smart_instructions_or = 2131230853;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230854;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131230855;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230856;
    public static final int confirmation_code = 2131230857;
    /**
     * container is a prefix of container_article_remark and so comes first. content follows both
     * because, at the fifth character, a ranks below e, giving the three names 2131230858,
     * 2131230859 and 2131230860.
     */
    public static final int container = 2131230858;
    public static final int container_article_remark = 2131230859;
    public static final int content = 2131230860;
    public static final int contentPanel = 2131230861;
    public static final int coordinator = 2131230862;
    public static final int coordinator_layout = 2131230863;
    public static final int custom = 2131230864;
    public static final int customPanel = 2131230865;
    public static final int dark = 2131230866;
    public static final int dataBinding = 2131230867;
    public static final int decor_content_parent = 2131230868;
    public static final int default_activity_button = 2131230869;
    public static final int design_bottom_sheet = 2131230870;
    public static final int design_menu_item_action_area = 2131230871;
    public static final int design_menu_item_action_area_stub = 2131230872;
    public static final int design_menu_item_text = 2131230873;
    public static final int design_navigation_view = 2131230874;
    public static final int disableHome = 2131230875;
    public static final int dismissView = 2131230876;
    public static final int display_always = 2131230877;
    public static final int divider = 2131230878;
    public static final int drawer_layout = 2131230879;
    public static final int drop = 2131230880;
    public static final int edit_query = 2131230881;
    public static final int end = 2131230882;
    public static final int end_padder = 2131230883;
    public static final int enterAlways = 2131230884;
    public static final int enterAlwaysCollapsed = 2131230885;
    public static final int exitUntilCollapsed = 2131230886;
    /**
     * The exo_ names fill 17 consecutive values, 2131230887 to 2131230903. They sit after
     * exitUntilCollapsed because i ranks below o at the third character, and before
     * expand_activities_button because o ranks below p.
     */
    public static final int exo_artwork = 2131230887;
    public static final int exo_content_frame = 2131230888;
    public static final int exo_controller = 2131230889;
    public static final int exo_controller_placeholder = 2131230890;
    public static final int exo_duration = 2131230891;
    public static final int exo_ffwd = 2131230892;
    public static final int exo_next = 2131230893;
    public static final int exo_overlay = 2131230894;
    public static final int exo_pause = 2131230895;
    public static final int exo_play = 2131230896;
    public static final int exo_position = 2131230897;
    public static final int exo_prev = 2131230898;
    public static final int exo_progress = 2131230899;
    public static final int exo_repeat_toggle = 2131230900;
    public static final int exo_rew = 2131230901;
    public static final int exo_shutter = 2131230902;
    public static final int exo_subtitles = 2131230903;
    public static final int expand_activities_button = 2131230904;
    public static final int expanded_menu = 2131230905;
    public static final int fill = 2131230906;
    public static final int fill_horizontal = 2131230907;
    public static final int fill_vertical = 2131230908;
    public static final int filled = 2131230909;
    public static final int fit = 2131230910;
    public static final int fitBottomStart = 2131230911;
    public static final int fitCenter = 2131230912;
    public static final int fitEnd = 2131230913;
    public static final int fitStart = 2131230914;
    public static final int fitXY = 2131230915;
    public static final int fixed = 2131230916;
    public static final int fixed_height = 2131230917;
    public static final int fixed_width = 2131230918;
    public static final int flex_end = 2131230919;
    public static final int flex_start = 2131230920;
    public static final int focusCrop = 2131230921;
    public static final int forever = 2131230922;
    /**
     * The fragment_complete_read_ names take 13 values, 2131230923 through 2131230935. Together
     * with the other fragment_ names, which end at fragment_side_menu_youtube_icon, they form a
     * run of 65 fields.
     */
    public static final int fragment_complete_read_animation_view = 2131230923;
    public static final int fragment_complete_read_bonus_article = 2131230924;
    public static final int fragment_complete_read_bonus_article_share = 2131230925;
    public static final int fragment_complete_read_bonus_article_title = 2131230926;
    public static final int fragment_complete_read_bonus_group = 2131230927;
    /**
     * image_lq precedes image_o because l ranks below o. The same pair order holds wherever both
     * suffixes share a prefix, as for item_home_list_image_cell_ and item_node_header_cell_.
     */
    public static final int fragment_complete_read_bonus_image_lq = 2131230928;
    public static final int fragment_complete_read_bonus_image_o = 2131230929;
    public static final int fragment_complete_read_bonus_open_action = 2131230930;
    public static final int fragment_complete_read_bonus_video_play = 2131230931;
    public static final int fragment_complete_read_close = 2131230932;
    public static final int fragment_complete_read_headline = 2131230933;
    public static final int fragment_complete_read_message = 2131230934;
    public static final int fragment_complete_read_next_issue = 2131230935;
    public static final int fragment_home_recyclerview = 2131230936;
    public static final int fragment_index_header_view = 2131230937;
    public static final int fragment_index_image_recyclerview = 2131230938;
    public static final int fragment_index_text_recyclerview = 2131230939;
    public static final int fragment_index_text_recyclerview_bg = 2131230940;
    public static final int fragment_multimedia_bg_image = 2131230941;
    public static final int fragment_multimedia_main = 2131230942;
    public static final int fragment_multimedia_root_container = 2131230943;
    public static final int fragment_multimedia_root_container_parent = 2131230944;
    public static final int fragment_multimedia_root_container_top_space = 2131230945;
    public static final int fragment_multimedia_root_open = 2131230946;
    public static final int fragment_multimedia_scroll_view = 2131230947;
    public static final int fragment_node_content_coordinatorlayout = 2131230948;
    public static final int fragment_node_content_data_load_state_view = 2131230949;
    public static final int fragment_node_content_recyclerview = 2131230950;
    /**
     * The fragment_node_root_ names, 2131230951 to 2131230961, follow the fragment_node_content_
     * ones because c ranks below r at the first character after the shared prefix.
     */
    public static final int fragment_node_root_coordinatorLayout = 2131230951;
    public static final int fragment_node_root_fab_share = 2131230952;
    public static final int fragment_node_root_fake_view_container = 2131230953;
    public static final int fragment_node_root_load_state_view = 2131230954;
    public static final int fragment_node_root_opinion_bar_container = 2131230955;
    public static final int fragment_node_root_opinion_container = 2131230956;
    public static final int fragment_node_root_opinion_drawer = 2131230957;
    public static final int fragment_node_root_opinion_nav_view = 2131230958;
    public static final int fragment_node_root_progress_bar = 2131230959;
    public static final int fragment_node_root_toolbar = 2131230960;
    public static final int fragment_node_root_viewpager = 2131230961;
    /**
     * fragment_nodes_ names come after every fragment_node_ name because the underscore (95) ranks
     * below s (115). So fragment_node_root_viewpager at 2131230961 is immediately followed by
     * fragment_nodes_coordinatorlayout at 2131230962.
     */
    public static final int fragment_nodes_coordinatorlayout = 2131230962;
    public static final int fragment_nodes_fab_share = 2131230963;
    public static final int fragment_nodes_opinion_bar_container = 2131230964;
    public static final int fragment_nodes_opinion_container = 2131230965;
    public static final int fragment_nodes_opinion_drawer = 2131230966;
    public static final int fragment_nodes_opinion_nav_view = 2131230967;
    public static final int fragment_nodes_view_pager = 2131230968;
    /**
     * The fragment_opinion_node_content_ names hold 11 consecutive values, 2131230969 through
     * 2131230979, ordered by the suffix after that prefix.
     */
    public static final int fragment_opinion_node_content_close_button = 2131230969;
    public static final int fragment_opinion_node_content_content = 2131230970;
    public static final int fragment_opinion_node_content_content_group = 2131230971;
    public static final int fragment_opinion_node_content_coordinator_layout = 2131230972;
    public static final int fragment_opinion_node_content_dismiss_overlay_button = 2131230973;
    public static final int fragment_opinion_node_content_left_opinion = 2131230974;
    public static final int fragment_opinion_node_content_left_opinion_group = 2131230975;
    public static final int fragment_opinion_node_content_right_opinion = 2131230976;
    public static final int fragment_opinion_node_content_right_opinion_group = 2131230977;
    public static final int fragment_opinion_node_content_root = 2131230978;
    public static final int fragment_opinion_node_content_share_button = 2131230979;
    /**
     * The fragment_side_menu_ names take the eight values 2131230980 to 2131230987, the last of
     * the fragment_ run.
     */
    public static final int fragment_side_menu_close = 2131230980;
    public static final int fragment_side_menu_debug = 2131230981;
    public static final int fragment_side_menu_facebook_icon = 2131230982;
    public static final int fragment_side_menu_instagram_icon = 2131230983;
    public static final int fragment_side_menu_next_issue = 2131230984;
    public static final int fragment_side_menu_recyclerview = 2131230985;
    public static final int fragment_side_menu_twitter_icon = 2131230986;
    public static final int fragment_side_menu_youtube_icon = 2131230987;
    public static final int frame_read_count_progress_viewgroup = 2131230988;
    public static final int fullscreen_toggle = 2131230989;
    public static final int fullscreen_video_container = 2131230990;
    /**
     * Within gallery_overlay_view_, textView precedes total_page_text because e ranks below o at
     * their second character. Case matters only when the characters compared differ in case.
     */
    public static final int gallery_overlay_view_close = 2131230991;
    public static final int gallery_overlay_view_current_page_text = 2131230992;
    public static final int gallery_overlay_view_page = 2131230993;
    public static final int gallery_overlay_view_textView = 2131230994;
    public static final int gallery_overlay_view_total_page_text = 2131230995;
    public static final int ghost_view = 2131230996;
    public static final int group_divider = 2131230997;
    public static final int heart_off = 2131230998;
    public static final int heart_on = 2131230999;
    /**
     * height is the 281st field, so its value is exactly 280 above ALT: 2131230720 plus 280 gives
     * 2131231000.
     */
    public static final int height = 2131231000;
    public static final int highlight = 2131231001;
    public static final int home = 2131231002;
    public static final int homeAsUp = 2131231003;
    public static final int horizontal = 2131231004;
    public static final int html_content_app_logo = 2131231005;
    public static final int html_content_fragment = 2131231006;
    public static final int html_content_webview = 2131231007;
    public static final int hybrid = 2131231008;
    /**
     * The four ic_ names, 2131231009 to 2131231012, all precede icon at 2131231013 because the
     * underscore (95) ranks below o (111) at the third character.
     */
    public static final int ic_buffer_spinner = 2131231009;
    public static final int ic_pause = 2131231010;
    public static final int ic_play = 2131231011;
    public static final int ic_replay = 2131231012;
    /**
     * icon_controller_container, icon_group and icon_only sort before iconics_tag_id because the
     * underscore (95) ranks below i (105) at the fifth character, even though iconics is the
     * shorter name.
     */
    public static final int icon = 2131231013;
    public static final int icon_controller_container = 2131231014;
    public static final int icon_group = 2131231015;
    public static final int icon_only = 2131231016;
    public static final int iconics_tag_id = 2131231017;
    public static final int ifRoom = 2131231018;
    public static final int image = 2131231019;
    public static final int info = 2131231020;
    public static final int inkstone_toolbar = 2131231021;
    public static final int inline = 2131231022;
    public static final int italic = 2131231023;
    /**
     * The item_ names run without a break from 2131231024 to 2131231145, 122 fields, nearly a
     * sixth of the 772 in the class.
     */
    public static final int item_article_google_map = 2131231024;
    public static final int item_authors_cell_add_button = 2131231025;
    public static final int item_authors_cell_bio = 2131231026;
    public static final int item_authors_cell_content = 2131231027;
    public static final int item_authors_cell_name = 2131231028;
    public static final int item_authors_cell_profile_pic = 2131231029;
    public static final int item_authors_cell_sns_email = 2131231030;
    public static final int item_authors_cell_sns_facebook = 2131231031;
    public static final int item_authors_cell_sns_group = 2131231032;
    public static final int item_authors_cell_sns_instagram = 2131231033;
    public static final int item_authors_cell_sns_twitter = 2131231034;
    public static final int item_authors_cell_title = 2131231035;
    public static final int item_block_quote_node_cell_share_facebook = 2131231036;
    public static final int item_home_list_cell_image = 2131231037;
    public static final int item_home_list_cell_separator = 2131231038;
    public static final int item_home_list_cell_title = 2131231039;
    public static final int item_home_list_footer_cell = 2131231040;
    public static final int item_home_list_footer_cell_facebook = 2131231041;
    public static final int item_home_list_footer_cell_instagram = 2131231042;
    public static final int item_home_list_footer_cell_logo = 2131231043;
    public static final int item_home_list_footer_cell_logo_group = 2131231044;
    public static final int item_home_list_footer_cell_twitter = 2131231045;
    public static final int item_home_list_footer_cell_youtube = 2131231046;
    public static final int item_home_list_footer_tag_line = 2131231047;
    public static final int item_home_list_image_cell_image = 2131231048;
    public static final int item_home_list_image_cell_image_lq = 2131231049;
    public static final int item_home_list_image_cell_image_o = 2131231050;
    public static final int item_home_list_text_rank = 2131231051;
    public static final int item_home_list_text_section = 2131231052;
    public static final int item_home_list_text_title = 2131231053;
    public static final int item_home_list_tick = 2131231054;
    public static final int item_image_node_cell_image = 2131231055;
    public static final int item_image_node_cell_info_button = 2131231056;
    public static final int item_image_node_cell_overlay_title = 2131231057;
    /**
     * The item_image_node_type_ fields for 1 through 4 span 2131231058 to 2131231069. Digits
     * compare as characters, not as numbers, so a name using type_10 would sort between type_1 and
     * type_2, not after type_4.
     */
    public static final int item_image_node_type_1_cell_caption = 2131231058;
    public static final int item_image_node_type_1_cell_image = 2131231059;
    public static final int item_image_node_type_2_cell_caption = 2131231060;
    public static final int item_image_node_type_2_cell_image = 2131231061;
    public static final int item_image_node_type_2_cell_photoby = 2131231062;
    public static final int item_image_node_type_2_cell_separator = 2131231063;
    public static final int item_image_node_type_3_cell_caption = 2131231064;
    public static final int item_image_node_type_3_cell_image = 2131231065;
    public static final int item_image_node_type_4_cell_caption = 2131231066;
    public static final int item_image_node_type_4_cell_image = 2131231067;
    public static final int item_image_node_type_4_cell_photoby = 2131231068;
    public static final int item_image_node_type_4_cell_separator = 2131231069;
    public static final int item_instagram_web_view = 2131231070;
    public static final int item_instagram_web_view_loading_indicator = 2131231071;
    public static final int item_instagram_web_view_loading_indicator_progressbar = 2131231072;
    public static final int item_newsletter_node_cell_agree_tnc = 2131231073;
    public static final int item_newsletter_node_cell_error = 2131231074;
    public static final int item_newsletter_node_cell_line_bottom = 2131231075;
    public static final int item_newsletter_node_cell_line_top = 2131231076;
    public static final int item_newsletter_node_cell_separator = 2131231077;
    public static final int item_newsletter_node_cell_title = 2131231078;
    /**
     * The item_node_header_cell_ names fill 29 values, 2131231079 to 2131231107.
     * item_node_header_photo_source follows at 2131231108 because c ranks below p after the shared
     * item_node_header_ prefix.
     */
    public static final int item_node_header_cell_arrow_down = 2131231079;
    public static final int item_node_header_cell_bubble = 2131231080;
    public static final int item_node_header_cell_bubble_left = 2131231081;
    public static final int item_node_header_cell_bubble_right = 2131231082;
    public static final int item_node_header_cell_gallery_info = 2131231083;
    public static final int item_node_header_cell_gallery_start = 2131231084;
    public static final int item_node_header_cell_image = 2131231085;
    public static final int item_node_header_cell_image_container = 2131231086;
    public static final int item_node_header_cell_image_lq = 2131231087;
    public static final int item_node_header_cell_image_o = 2131231088;
    public static final int item_node_header_cell_left_opinion = 2131231089;
    public static final int item_node_header_cell_left_opinion_group = 2131231090;
    public static final int item_node_header_cell_opinion_group_shadow = 2131231091;
    public static final int item_node_header_cell_opinion_group_shadow_linearlayout = 2131231092;
    public static final int item_node_header_cell_overlay = 2131231093;
    public static final int item_node_header_cell_play_button = 2131231094;
    public static final int item_node_header_cell_play_button_icon = 2131231095;
    public static final int item_node_header_cell_right_opinion = 2131231096;
    public static final int item_node_header_cell_right_opinion_group = 2131231097;
    public static final int item_node_header_cell_right_opinion_group_container = 2131231098;
    public static final int item_node_header_cell_root = 2131231099;
    public static final int item_node_header_cell_scroll_down_animation_view = 2131231100;
    public static final int item_node_header_cell_scroll_down_button = 2131231101;
    public static final int item_node_header_cell_section = 2131231102;
    public static final int item_node_header_cell_section_group = 2131231103;
    public static final int item_node_header_cell_separator = 2131231104;
    public static final int item_node_header_cell_title = 2131231105;
    public static final int item_node_header_cell_title_container = 2131231106;
    public static final int item_node_header_cell_top_bar = 2131231107;
    public static final int item_node_header_photo_source = 2131231108;
    public static final int item_question_ans_opinion = 2131231109;
    public static final int item_question_ans_opinion_article_title = 2131231110;
    public static final int item_question_ans_opinion_article_view = 2131231111;
    public static final int item_question_ans_root = 2131231112;
    /**
     * Within item_side_menu_, the archive names precede the cell names because a ranks below c.
     * item_side_menu_section_cell_title comes after all of them at 2131231124 because c ranks
     * below s.
     */
    public static final int item_side_menu_archive_cell_left_overlay = 2131231113;
    public static final int item_side_menu_archive_cell_recyclerview = 2131231114;
    public static final int item_side_menu_archive_date_cell_date = 2131231115;
    public static final int item_side_menu_archive_date_cell_month = 2131231116;
    public static final int item_side_menu_cell_archive_date_bracket_close = 2131231117;
    public static final int item_side_menu_cell_archive_date_bracket_open = 2131231118;
    public static final int item_side_menu_cell_newsletter_input_view = 2131231119;
    public static final int item_side_menu_cell_noti_button = 2131231120;
    public static final int item_side_menu_cell_noti_title = 2131231121;
    public static final int item_side_menu_cell_separator = 2131231122;
    public static final int item_side_menu_cell_title = 2131231123;
    public static final int item_side_menu_section_cell_title = 2131231124;
    /**
     * item_text_node_cell_li precedes item_text_node_text because c ranks below t at the first
     * character after item_text_node_.
     */
    public static final int item_text_node_cell_li = 2131231125;
    public static final int item_text_node_text = 2131231126;
    public static final int item_touch_helper_previous_elevation = 2131231127;
    public static final int item_twitter_tweet_view_holder = 2131231128;
    public static final int item_video_cell_image = 2131231129;
    public static final int item_video_cell_play_button = 2131231130;
    public static final int item_video_cell_player_loading = 2131231131;
    public static final int item_video_cell_player_view = 2131231132;
    public static final int item_video_cell_player_view_holder = 2131231133;
    public static final int item_web_view = 2131231134;
    public static final int item_web_view_loading_indicator = 2131231135;
    public static final int item_web_view_loading_indicator_progressbar = 2131231136;
    public static final int item_web_view_loading_title = 2131231137;
    public static final int item_web_view_reload_button = 2131231138;
    public static final int item_web_view_reload_icon = 2131231139;
    /**
     * item_web_view_ssl_error_view is a prefix of its _cancel, _message and _ok variants, so it
     * takes the lowest of the four values, 2131231140, and they follow in suffix order.
     */
    public static final int item_web_view_ssl_error_view = 2131231140;
    public static final int item_web_view_ssl_error_view_cancel = 2131231141;
    public static final int item_web_view_ssl_error_view_message = 2131231142;
    public static final int item_web_view_ssl_error_view_ok = 2131231143;
    public static final int item_youtube_cell_image = 2131231144;
    public static final int item_youtube_cell_play_button = 2131231145;
    public static final int labeled = 2131231146;
    public static final int large = 2131231147;
    public static final int largeLabel = 2131231148;
    /**
     * The article names under layout_, progress_bar_ and rv_ keep the same images, index, previews
     * order in each group, because those suffixes compare the same way whatever prefix comes
     * before them.
     */
    public static final int layout_article_images = 2131231149;
    public static final int layout_article_index = 2131231150;
    public static final int layout_article_previews = 2131231151;
    public static final int left = 2131231152;
    public static final int light = 2131231153;
    public static final int line1 = 2131231154;
    public static final int line3 = 2131231155;
    public static final int listMode = 2131231156;
    public static final int list_item = 2131231157;
    public static final int lottie_layer_name = 2131231158;
    public static final int masked = 2131231159;
    public static final int mc_duration = 2131231160;
    public static final int mc_seek_bar = 2131231161;
    public static final int mc_time_current = 2131231162;
    /**
     * The md_ names take 16 values, 2131231163 to 2131231178. md_content precedes
     * md_contentListViewFrame, md_contentRecyclerView and md_contentScrollView, which are ordered
     * by their capitals L, R and S.
     */
    public static final int md_buttonDefaultNegative = 2131231163;
    public static final int md_buttonDefaultNeutral = 2131231164;
    public static final int md_buttonDefaultPositive = 2131231165;
    public static final int md_content = 2131231166;
    public static final int md_contentListViewFrame = 2131231167;
    public static final int md_contentRecyclerView = 2131231168;
    public static final int md_contentScrollView = 2131231169;
    public static final int md_control = 2131231170;
    public static final int md_customViewFrame = 2131231171;
    public static final int md_icon = 2131231172;
    public static final int md_label = 2131231173;
    public static final int md_minMax = 2131231174;
    public static final int md_promptCheckbox = 2131231175;
    public static final int md_root = 2131231176;
    public static final int md_title = 2131231177;
    public static final int md_titleFrame = 2131231178;
    /**
     * media_ names follow md_ names because d ranks below e at the second character.
     * media_controller_container precedes media_controls because l ranks below s where they first
     * differ.
     */
    public static final int media_actions = 2131231179;
    public static final int media_controller_container = 2131231180;
    public static final int media_controls = 2131231181;
    public static final int message = 2131231182;
    public static final int messenger_send_button = 2131231183;
    public static final int middle = 2131231184;
    public static final int mini = 2131231185;
    public static final int mtrl_child_content_container = 2131231186;
    public static final int mtrl_internal_children_alpha_tag = 2131231187;
    public static final int multiply = 2131231188;
    public static final int nav_view = 2131231189;
    public static final int navigation_header_container = 2131231190;
    public static final int never = 2131231191;
    public static final int never_display = 2131231192;
    /**
     * The node_meta_cell_ names hold 18 values, 2131231193 to 2131231210. none follows at
     * 2131231211 because d ranks below n at the third character.
     */
    public static final int node_meta_cell_add_button = 2131231193;
    public static final int node_meta_cell_author = 2131231194;
    public static final int node_meta_cell_author_area = 2131231195;
    public static final int node_meta_cell_bio = 2131231196;
    public static final int node_meta_cell_by = 2131231197;
    public static final int node_meta_cell_date = 2131231198;
    public static final int node_meta_cell_detail = 2131231199;
    public static final int node_meta_cell_info = 2131231200;
    public static final int node_meta_cell_profile_name = 2131231201;
    public static final int node_meta_cell_profile_pic = 2131231202;
    public static final int node_meta_cell_profile_title = 2131231203;
    public static final int node_meta_cell_share = 2131231204;
    public static final int node_meta_cell_share_separator = 2131231205;
    public static final int node_meta_cell_sns_email = 2131231206;
    public static final int node_meta_cell_sns_facebook = 2131231207;
    public static final int node_meta_cell_sns_group = 2131231208;
    public static final int node_meta_cell_sns_instagram = 2131231209;
    public static final int node_meta_cell_sns_twitter = 2131231210;
    /**
     * none holds 2131231211, an ordinary positive value like all the rest. No field here equals 0
     * or any negative number, so an int field that Java has left at its default of 0 never
     * compares equal to one of these.
     */
    public static final int none = 2131231211;
    public static final int normal = 2131231212;
    public static final int notification_background = 2131231213;
    public static final int notification_main_column = 2131231214;
    public static final int notification_main_column_container = 2131231215;
    public static final int nowrap = 2131231216;
    /**
     * After on, the capitals A (65) and D (68) rank below e (101). That places
     * onAttachStateChangeListener and onDateChanged, at 2131231219 and 2131231220, between on at
     * 2131231218 and one at 2131231221.
     */
    public static final int off = 2131231217;
    public static final int on = 2131231218;
    public static final int onAttachStateChangeListener = 2131231219;
    public static final int onDateChanged = 2131231220;
    public static final int one = 2131231221;
    public static final int open_graph = 2131231222;
    public static final int outline = 2131231223;
    public static final int packed = 2131231224;
    public static final int page = 2131231225;
    public static final int pager = 2131231226;
    public static final int parallax = 2131231227;
    public static final int parent = 2131231228;
    public static final int parentPanel = 2131231229;
    public static final int parent_matrix = 2131231230;
    public static final int pin = 2131231231;
    public static final int policy_snackbar_dismiss = 2131231232;
    public static final int policy_snackbar_text = 2131231233;
    /**
     * progress_bar is a prefix of the progress_bar_ names and takes 2131231234, ahead of them.
     * progress_circular follows the whole group at 2131231240 because b ranks below c.
     */
    public static final int progress_bar = 2131231234;
    public static final int progress_bar_article_images = 2131231235;
    public static final int progress_bar_article_index = 2131231236;
    public static final int progress_bar_article_previews = 2131231237;
    public static final int progress_bar_read_count = 2131231238;
    public static final int progress_bar_web_loading = 2131231239;
    public static final int progress_circular = 2131231240;
    public static final int progress_horizontal = 2131231241;
    public static final int quote_tweet_holder = 2131231242;
    public static final int radio = 2131231243;
    /**
     * read_count_widget_fragment is a prefix of read_count_widget_fragment_container and so comes
     * first. read_count_page_fragment precedes both because p ranks below w.
     */
    public static final int read_count_page_fragment = 2131231244;
    public static final int read_count_widget_fragment = 2131231245;
    public static final int read_count_widget_fragment_container = 2131231246;
    public static final int right = 2131231247;
    public static final int right_icon = 2131231248;
    public static final int right_side = 2131231249;
    public static final int row = 2131231250;
    public static final int row_reverse = 2131231251;
    /**
     * The rv_ names occupy the four values 2131231252 to 2131231255. The three article names come
     * before rv_read_count because a ranks below r.
     */
    public static final int rv_article_images = 2131231252;
    public static final int rv_article_index = 2131231253;
    public static final int rv_article_previews = 2131231254;
    public static final int rv_read_count = 2131231255;
    public static final int satellite = 2131231256;
    public static final int save_image_matrix = 2131231257;
    public static final int save_non_transition_alpha = 2131231258;
    public static final int save_scale_type = 2131231259;
    public static final int scale = 2131231260;
    public static final int screen = 2131231261;
    public static final int scroll = 2131231262;
    public static final int scrollIndicatorDown = 2131231263;
    public static final int scrollIndicatorUp = 2131231264;
    public static final int scrollView = 2131231265;
    public static final int scrollable = 2131231266;
    /**
     * The search_ names hold ten consecutive values, 2131231267 through 2131231276, and
     * select_dialog_listview follows at 2131231277 because a ranks below l at the fourth
     * character.
     */
    public static final int search_badge = 2131231267;
    public static final int search_bar = 2131231268;
    public static final int search_button = 2131231269;
    public static final int search_close_btn = 2131231270;
    public static final int search_edit_frame = 2131231271;
    public static final int search_go_btn = 2131231272;
    public static final int search_mag_icon = 2131231273;
    public static final int search_plate = 2131231274;
    public static final int search_src_text = 2131231275;
    public static final int search_voice_btn = 2131231276;
    public static final int select_dialog_listview = 2131231277;
    public static final int selected = 2131231278;
    public static final int selected_border_view = 2131231279;
    public static final int share_text = 2131231280;
    public static final int shortcut = 2131231281;
    public static final int showCustom = 2131231282;
    public static final int showHome = 2131231283;
    public static final int showTitle = 2131231284;
    public static final int slide = 2131231285;
    public static final int small = 2131231286;
    public static final int smallLabel = 2131231287;
    public static final int snackbar_action = 2131231288;
    public static final int snackbar_text = 2131231289;
    public static final int snap = 2131231290;
    public static final int snapMargins = 2131231291;
    public static final int social_media_layout = 2131231292;
    public static final int space_around = 2131231293;
    public static final int space_between = 2131231294;
    public static final int spacer = 2131231295;
    public static final int split_action_bar = 2131231296;
    public static final int spread = 2131231297;
    public static final int spread_inside = 2131231298;
    /**
     * src_atop, src_in and src_over are ordered by the first letter after the underscore, giving
     * 2131231299, 2131231300 and 2131231301.
     */
    public static final int src_atop = 2131231299;
    public static final int src_in = 2131231300;
    public static final int src_over = 2131231301;
    public static final int standard = 2131231302;
    public static final int start = 2131231303;
    public static final int status_bar_latest_event_content = 2131231304;
    public static final int stretch = 2131231305;
    public static final int strong = 2131231306;
    public static final int submenuarrow = 2131231307;
    public static final int submit_area = 2131231308;
    public static final int surface_view = 2131231309;
    public static final int sv_annotation = 2131231310;
    public static final int swap = 2131231311;
    /**
     * tabMode at 2131231312 precedes tab_group_translation at 2131231313 because the capital M
     * (77) ranks below the underscore (95).
     */
    public static final int tabMode = 2131231312;
    public static final int tab_group_translation = 2131231313;
    public static final int tab_left = 2131231314;
    public static final int tab_right = 2131231315;
    public static final int tab_translation = 2131231316;
    public static final int tag_transition_group = 2131231317;
    public static final int tag_unhandled_key_event_manager = 2131231318;
    public static final int tag_unhandled_key_listeners = 2131231319;
    public static final int terrain = 2131231320;
    /**
     * Several names share text as a prefix. After text come text2, the textS and textW names, then
     * text_ and textinput_ names, then texture_view, because 2 (50) ranks below S (83), W (87),
     * the underscore (95), i and u in turn.
     */
    public static final int text = 2131231321;
    public static final int text2 = 2131231322;
    public static final int textSpacerNoButtons = 2131231323;
    public static final int textSpacerNoTitle = 2131231324;
    public static final int textStart = 2131231325;
    public static final int textWatcher = 2131231326;
    public static final int text_input_password_toggle = 2131231327;
    public static final int text_summarycell_content = 2131231328;
    public static final int text_summarycell_li = 2131231329;
    /**
     * The textinput_ names, 2131231330 to 2131231332, follow text_summarycell_li because the
     * underscore ranks below i. They precede texture_view at 2131231333 because i ranks below u.
     */
    public static final int textinput_counter = 2131231330;
    public static final int textinput_error = 2131231331;
    public static final int textinput_helper_text = 2131231332;
    public static final int texture_view = 2131231333;
    public static final int thinWorm = 2131231334;
    public static final int time = 2131231335;
    /**
     * Adding a name in its sorted place while keeping the one-step sequence moves every later
     * value up by one. A name inserted just before title would push title from 2131231336 to
     * 2131231337, and each class that uses the old value holds a copy of it, so those classes must
     * be recompiled to see the change.
     */
    public static final int title = 2131231336;
    public static final int titleDividerNoCustom = 2131231337;
    public static final int title_template = 2131231338;
    public static final int top = 2131231339;
    public static final int topPanel = 2131231340;
    public static final int touch_outside = 2131231341;
    /**
     * The transition_ names span 2131231342 to 2131231353, 12 fields.
     * translation_content_container follows at 2131231354 because, after the shared trans, i ranks
     * below l.
     */
    public static final int transition_bottom_frame = 2131231342;
    public static final int transition_current_scene = 2131231343;
    public static final int transition_frame = 2131231344;
    public static final int transition_icon = 2131231345;
    public static final int transition_layout_save = 2131231346;
    public static final int transition_position = 2131231347;
    public static final int transition_question_text = 2131231348;
    public static final int transition_scene_layoutid_cache = 2131231349;
    public static final int transition_switch_action = 2131231350;
    public static final int transition_text = 2131231351;
    public static final int transition_top_frame = 2131231352;
    public static final int transition_transform = 2131231353;
    public static final int translation_content_container = 2131231354;
    /**
     * The tv_ names take 11 values, 2131231355 to 2131231365, in order of the text after tv_.
     */
    public static final int tv_article_headline = 2131231355;
    public static final int tv_article_rank = 2131231356;
    public static final int tv_article_type = 2131231357;
    public static final int tv_desc = 2131231358;
    public static final int tv_issue_date = 2131231359;
    public static final int tv_issue_type = 2131231360;
    public static final int tv_read_completed = 2131231361;
    public static final int tv_read_count = 2131231362;
    public static final int tv_read_count_state = 2131231363;
    public static final int tv_read_count_title = 2131231364;
    public static final int tv_title = 2131231365;
    /**
     * The tw__ names hold 35 values, 2131231366 to 2131231400. They come after the tv_ names
     * because v (118) ranks below w (119). tweet_media_view follows at 2131231401 because the
     * second underscore (95) ranks below e (101).
     */
    public static final int tw__aspect_ratio_media_container = 2131231366;
    public static final int tw__author_attribution = 2131231367;
    public static final int tw__author_avatar = 2131231368;
    public static final int tw__char_count = 2131231369;
    public static final int tw__composer_close = 2131231370;
    public static final int tw__composer_header = 2131231371;
    public static final int tw__composer_profile_divider = 2131231372;
    public static final int tw__composer_scroll_view = 2131231373;
    public static final int tw__composer_toolbar = 2131231374;
    public static final int tw__composer_toolbar_divider = 2131231375;
    public static final int tw__composer_view = 2131231376;
    public static final int tw__current_time = 2131231377;
    public static final int tw__duration = 2131231378;
    public static final int tw__edit_tweet = 2131231379;
    public static final int tw__entity_index = 2131231380;
    public static final int tw__gif_badge = 2131231381;
    public static final int tw__image_view = 2131231382;
    public static final int tw__post_tweet = 2131231383;
    public static final int tw__progress = 2131231384;
    public static final int tw__spinner = 2131231385;
    public static final int tw__state_control = 2131231386;
    public static final int tw__tweet_action_bar = 2131231387;
    public static final int tw__tweet_author_avatar = 2131231388;
    public static final int tw__tweet_author_full_name = 2131231389;
    public static final int tw__tweet_author_screen_name = 2131231390;
    public static final int tw__tweet_like_button = 2131231391;
    public static final int tw__tweet_media_badge = 2131231392;
    public static final int tw__tweet_retweeted_by = 2131231393;
    public static final int tw__tweet_share_button = 2131231394;
    public static final int tw__tweet_text = 2131231395;
    public static final int tw__tweet_timestamp = 2131231396;
    public static final int tw__twitter_logo = 2131231397;
    public static final int tw__video_duration = 2131231398;
    public static final int tw__view_pager = 2131231399;
    public static final int tw__web_view = 2131231400;
    public static final int tweet_media_view = 2131231401;
    /**
     * The three ui_ names, 2131231402 to 2131231404, are ordered by their next letters a, b and s,
     * and uniform follows because the underscore ranks below n.
     */
    public static final int ui_alignment_marker = 2131231402;
    public static final int ui_back_button = 2131231403;
    public static final int ui_settings_icon = 2131231404;
    public static final int uniform = 2131231405;
    public static final int unknown = 2131231406;
    public static final int unlabeled = 2131231407;
    public static final int up = 2131231408;
    public static final int useLogo = 2131231409;
    public static final int vertical = 2131231410;
    public static final int video_article_duration = 2131231411;
    public static final int video_control_view = 2131231412;
    public static final int video_progress_view = 2131231413;
    public static final int video_view = 2131231414;
    /**
     * The view_ names fill 65 consecutive values, 2131231415 through 2131231479, and end just
     * before visible.
     */
    public static final int view_app_logo = 2131231415;
    public static final int view_app_logo_title_group = 2131231416;
    public static final int view_app_name = 2131231417;
    public static final int view_bottom_line = 2131231418;
    public static final int view_compact_editor_opinion_author_name = 2131231419;
    public static final int view_compact_editor_opinion_bg_bubble = 2131231420;
    public static final int view_compact_editor_opinion_bubble = 2131231421;
    public static final int view_compact_editor_opinion_placeholder = 2131231422;
    public static final int view_compact_editor_opinion_profile_pic = 2131231423;
    public static final int view_compact_editor_opinion_title = 2131231424;
    public static final int view_data_load_state_animation_view = 2131231425;
    public static final int view_data_load_state_desc = 2131231426;
    public static final int view_data_load_state_image = 2131231427;
    public static final int view_data_load_state_progress = 2131231428;
    public static final int view_data_load_state_reload_button = 2131231429;
    public static final int view_data_load_state_title = 2131231430;
    public static final int view_editor_opinion_bar_article_title_left = 2131231431;
    public static final int view_editor_opinion_bar_article_title_right = 2131231432;
    public static final int view_editor_opinion_bar_article_title_single = 2131231433;
    public static final int view_editor_opinion_bar_article_view_single = 2131231434;
    public static final int view_editor_opinion_bar_author_left = 2131231435;
    public static final int view_editor_opinion_bar_author_right = 2131231436;
    public static final int view_editor_opinion_bar_author_single = 2131231437;
    public static final int view_editor_opinion_bar_bubble_left = 2131231438;
    public static final int view_editor_opinion_bar_bubble_right = 2131231439;
    public static final int view_editor_opinion_bar_bubble_single = 2131231440;
    public static final int view_editor_opinion_bar_left = 2131231441;
    public static final int view_editor_opinion_bar_profile_pic_left = 2131231442;
    public static final int view_editor_opinion_bar_profile_pic_right = 2131231443;
    public static final int view_editor_opinion_bar_profile_pic_single = 2131231444;
    public static final int view_editor_opinion_bar_right = 2131231445;
    public static final int view_editor_opinion_bar_single = 2131231446;
    public static final int view_group_compact_editor_opinion = 2131231447;
    /**
     * The view_inkstone_bar_ names take 19 values, 2131231448 to 2131231466, as one block inside
     * the larger view_ run.
     */
    public static final int view_inkstone_bar_circle_progress_view = 2131231448;
    public static final int view_inkstone_bar_close = 2131231449;
    public static final int view_inkstone_bar_control_group = 2131231450;
    /**
     * Each date part (day, edition, group, month, year) has a _horizontal field directly followed
     * by its _vertical field, because h (104) ranks below v (118). The pairs then follow one
     * another in the order of the part names.
     */
    public static final int view_inkstone_bar_date_day_horizontal = 2131231451;
    public static final int view_inkstone_bar_date_day_vertical = 2131231452;
    public static final int view_inkstone_bar_date_edition_horizontal = 2131231453;
    public static final int view_inkstone_bar_date_edition_vertical = 2131231454;
    public static final int view_inkstone_bar_date_group_horizontal = 2131231455;
    public static final int view_inkstone_bar_date_group_vertical = 2131231456;
    public static final int view_inkstone_bar_date_month_horizontal = 2131231457;
    public static final int view_inkstone_bar_date_month_vertical = 2131231458;
    public static final int view_inkstone_bar_date_year_horizontal = 2131231459;
    public static final int view_inkstone_bar_date_year_vertical = 2131231460;
    public static final int view_inkstone_bar_dim_mask = 2131231461;
    public static final int view_inkstone_bar_hamburger = 2131231462;
    public static final int view_inkstone_bar_page_indicator = 2131231463;
    public static final int view_inkstone_bar_read_count = 2131231464;
    public static final int view_inkstone_bar_read_count_completed = 2131231465;
    public static final int view_inkstone_bar_read_count_group = 2131231466;
    public static final int view_newsletter_input_view_edittext = 2131231467;
    public static final int view_newsletter_input_view_signup = 2131231468;
    public static final int view_newsletter_input_view_signup_group = 2131231469;
    public static final int view_next_issue_time = 2131231470;
    public static final int view_next_issue_time_circle_progress_view = 2131231471;
    public static final int view_next_issue_time_open_issue_button = 2131231472;
    public static final int view_next_issue_title = 2131231473;
    public static final int view_offset_helper = 2131231474;
    public static final int view_read_count_circle_progress = 2131231475;
    public static final int view_remark_first_article = 2131231476;
    public static final int view_remark_up_next_article = 2131231477;
    public static final int view_separator = 2131231478;
    public static final int view_top_line = 2131231479;
    /**
     * visible at 2131231480 precedes vr_mode_toggle at 2131231481 because i ranks below r at the
     * second character.
     */
    public static final int visible = 2131231480;
    public static final int vr_mode_toggle = 2131231481;
    public static final int weak = 2131231482;
    public static final int webview_container = 2131231483;
    public static final int wide = 2131231484;
    public static final int widget_container = 2131231485;
    public static final int width = 2131231486;
    public static final int withText = 2131231487;
    public static final int worm = 2131231488;
    public static final int wrap = 2131231489;
    public static final int wrap_content = 2131231490;
    /**
     * wrap_reverse is the last field, with value 2131231491, which is ALT plus 771 and matches 772
     * fields in all. Integer.MAX_VALUE is 16252156 above it, so appending more names at the end
     * keeps every value a positive int for many entries yet.
     */
    public static final int wrap_reverse = 2131231491;
}

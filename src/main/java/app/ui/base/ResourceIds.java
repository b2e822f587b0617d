/*
 * Holds a flat table of int constants, one per name, with no methods and no state beyond these
 * compile-time values. The names are sorted by plain character code, so uppercase letters come
 * before lowercase ones, digits come before letters, and the underscore falls between the two
 * letter cases. The values rise by exactly one along that order, from 2131230720 to 2131231100
 * over 381 entries. Because each field is static final and set from a literal, Java copies the
 * value into any class that reads it at compile time, so callers built against an older copy keep
 * the old numbers until they are recompiled.
 */
package app.ui.base;

/** Generated view id constants of the app resources. */
public final class ResourceIds {
  /**
   * The first entry sets the base, and each later value is 2131230720 plus the entry's zero-based
   * position. SYM, the sixth entry at position 5, gets 2131230725. These six all-uppercase names
   * come before every lowercase name because the codes 65 to 90 sort below 97 to 122.
   */
  public static final int ALT = 2131230720;
  public static final int CTRL = 2131230721;
  public static final int FUNCTION = 2131230722;
  public static final int META = 2131230723;
  public static final int SHIFT = 2131230724;
  public static final int SYM = 2131230725;
  /**
   * action0 sorts ahead of action_bar because the digit 0 (code 48) is below the underscore (code
   * 95). Any name added to the table needs a value no other entry uses. If two constants are
   * equal, a switch that names both fails to compile with a duplicate case label.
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
  public static final int actions = 2131230744;
  public static final int activity_chooser_view_content = 2131230745;
  /**
   * adView and adview are separate constants, 2131230746 and 2131230750. They are four apart
   * because add, adjust_height and adjust_width sort between them, with capital V (86) below
   * lowercase d (100). Code that compares against one of them never matches the other.
   */
  public static final int adView = 2131230746;
  public static final int add = 2131230747;
  public static final int adjust_height = 2131230748;
  public static final int adjust_width = 2131230749;
  public static final int adview = 2131230750;
  public static final int alertTitle = 2131230751;
  public static final int all = 2131230752;
  public static final int always = 2131230753;
  public static final int appBar = 2131230754;
  public static final int async = 2131230755;
  public static final int auto = 2131230756;
  public static final int back = 2131230757;
  public static final int barrier = 2131230758;
  public static final int beginning = 2131230759;
  public static final int blocking = 2131230760;
  public static final int bottom = 2131230761;
  public static final int browser_actions_header_text = 2131230762;
  public static final int browser_actions_menu_item_icon = 2131230763;
  public static final int browser_actions_menu_item_text = 2131230764;
  public static final int browser_actions_menu_items = 2131230765;
  public static final int browser_actions_menu_view = 2131230766;
  /**
   * The six bt_ entries run without a gap from position 47, so bt_end_call is 2131230720 + 47 =
   * 2131230767 and bt_turnon_cam ends the run at 2131230772.
   */
  public static final int bt_end_call = 2131230767;
  public static final int bt_next = 2131230768;
  public static final int bt_retry = 2131230769;
  public static final int bt_take_photo = 2131230770;
  public static final int bt_turnoff_cam = 2131230771;
  public static final int bt_turnon_cam = 2131230772;
  public static final int btn_more = 2131230773;
  /**
   * buttonCall sorts before buttonCallVideo because a name that is a prefix of another comes
   * first. buttonPanel falls between buttonMore and buttonPuzzleGame because the a in Panel (97)
   * is below the u in Puzzle (117). The run covers 2131230774 through 2131230782.
   */
  public static final int buttonCall = 2131230774;
  public static final int buttonCallVideo = 2131230775;
  public static final int buttonContact = 2131230776;
  public static final int buttonMore = 2131230777;
  public static final int buttonPanel = 2131230778;
  public static final int buttonPuzzleGame = 2131230779;
  public static final int buttonRetry = 2131230780;
  public static final int buttonUpdate = 2131230781;
  public static final int buttonVideoCall = 2131230782;
  /**
   * The shorter camera_preview takes 2131230783, and camera_preview_2 follows it at 2131230784.
   * The two are distinct values, so each name matches only its own value.
   */
  public static final int camera_preview = 2131230783;
  public static final int camera_preview_2 = 2131230784;
  public static final int cancel_action = 2131230785;
  public static final int center = 2131230786;
  public static final int centerLayout = 2131230787;
  public static final int center_horizontal = 2131230788;
  public static final int center_vertical = 2131230789;
  public static final int chains = 2131230790;
  public static final int checkbox = 2131230791;
  public static final int chronometer = 2131230792;
  public static final int clip_horizontal = 2131230793;
  public static final int clip_vertical = 2131230794;
  public static final int close = 2131230795;
  public static final int collapseActionView = 2131230796;
  public static final int color = 2131230797;
  public static final int coming_soon = 2131230798;
  public static final int confirm_call = 2131230799;
  public static final int container = 2131230800;
  public static final int content = 2131230801;
  public static final int contentPanel = 2131230802;
  public static final int coordinator = 2131230803;
  public static final int coordinatorLayout = 2131230804;
  public static final int custom = 2131230805;
  public static final int customPanel = 2131230806;
  public static final int dark = 2131230807;
  public static final int decor_content_parent = 2131230808;
  public static final int default_activity_button = 2131230809;
  public static final int design_bottom_sheet = 2131230810;
  public static final int design_menu_item_action_area = 2131230811;
  public static final int design_menu_item_action_area_stub = 2131230812;
  public static final int design_menu_item_text = 2131230813;
  public static final int design_navigation_view = 2131230814;
  public static final int dimensions = 2131230815;
  public static final int direct = 2131230816;
  public static final int disableHome = 2131230817;
  public static final int divider = 2131230818;
  public static final int drop = 2131230819;
  public static final int editTextInputName = 2131230820;
  public static final int edit_query = 2131230821;
  public static final int end = 2131230822;
  public static final int end_padder = 2131230823;
  public static final int enterAlways = 2131230824;
  public static final int enterAlwaysCollapsed = 2131230825;
  public static final int ep_video_view = 2131230826;
  public static final int exitUntilCollapsed = 2131230827;
  /**
   * The exo_ names form 21 consecutive entries. They start at position 108 with 2131230828 and end
   * at exo_track_selection_view, position 128, with 2131230848. A check that takes the whole range
   * as the exo_ set would stop holding if a name sorting between them were added.
   */
  public static final int exo_artwork = 2131230828;
  public static final int exo_buffering = 2131230829;
  public static final int exo_content_frame = 2131230830;
  public static final int exo_controller = 2131230831;
  public static final int exo_controller_placeholder = 2131230832;
  public static final int exo_duration = 2131230833;
  public static final int exo_error_message = 2131230834;
  public static final int exo_ffwd = 2131230835;
  public static final int exo_next = 2131230836;
  public static final int exo_overlay = 2131230837;
  public static final int exo_pause = 2131230838;
  public static final int exo_play = 2131230839;
  public static final int exo_position = 2131230840;
  public static final int exo_prev = 2131230841;
  public static final int exo_progress = 2131230842;
  public static final int exo_repeat_toggle = 2131230843;
  public static final int exo_rew = 2131230844;
  public static final int exo_shuffle = 2131230845;
  public static final int exo_shutter = 2131230846;
  public static final int exo_subtitles = 2131230847;
  public static final int exo_track_selection_view = 2131230848;
  public static final int expand_activities_button = 2131230849;
  public static final int expanded_menu = 2131230850;
  public static final int fill = 2131230851;
  public static final int fill_horizontal = 2131230852;
  public static final int fill_vertical = 2131230853;
  public static final int filled = 2131230854;
  public static final int fit = 2131230855;
  public static final int fixed = 2131230856;
  public static final int fixed_height = 2131230857;
  public static final int fixed_width = 2131230858;
  public static final int forever = 2131230859;
  public static final int forward = 2131230860;
  public static final int frameLayoutVideoCall = 2131230861;
  public static final int ghost_view = 2131230862;
  /**
   * These four give_us_a_review_landmine entries are adjacent at 2131230863 through 2131230866.
   * button sorts before main_layout, and both come before text_1 and text_2, purely by character
   * order.
   */
  public static final int give_us_a_review_landmine_button = 2131230863;
  public static final int give_us_a_review_landmine_main_layout = 2131230864;
  public static final int give_us_a_review_landmine_text_1 = 2131230865;
  public static final int give_us_a_review_landmine_text_2 = 2131230866;
  public static final int glide_custom_view_target_tag = 2131230867;
  public static final int gone = 2131230868;
  public static final int gradient = 2131230869;
  public static final int grid = 2131230870;
  public static final int group_divider = 2131230871;
  public static final int groups = 2131230872;
  public static final int home = 2131230873;
  public static final int homeAsUp = 2131230874;
  public static final int horizontal = 2131230875;
  public static final int icon = 2131230876;
  public static final int icon_group = 2131230877;
  public static final int icon_only = 2131230878;
  public static final int ifRoom = 2131230879;
  /**
   * im_lock precedes image because the underscore (95) is below the letter a (97) at the third
   * character. That puts it at position 160, which is 2131230880.
   */
  public static final int im_lock = 2131230880;
  public static final int image = 2131230881;
  public static final int imageSliderHead = 2131230882;
  public static final int imageViewAvatarCall = 2131230883;
  public static final int imageViewCall = 2131230884;
  public static final int imageViewNumber = 2131230885;
  public static final int imageViewSetting = 2131230886;
  public static final int imageViewUpdateAvatar = 2131230887;
  public static final int imageviewCallVideo = 2131230888;
  public static final int imageviewDelete = 2131230889;
  public static final int img_decline = 2131230890;
  public static final int img_icon = 2131230891;
  public static final int img_idol = 2131230892;
  public static final int img_keypad = 2131230893;
  public static final int img_message = 2131230894;
  public static final int img_remind = 2131230895;
  public static final int imv_sell_item = 2131230896;
  public static final int include = 2131230897;
  public static final int info = 2131230898;
  public static final int invisible = 2131230899;
  public static final int italic = 2131230900;
  /**
   * itemImg sorts before item_dual_call and item_minute because capital I (73) is below the
   * underscore (95).
   */
  public static final int itemImg = 2131230901;
  public static final int item_dual_call = 2131230902;
  public static final int item_minute = 2131230903;
  public static final int item_touch_helper_previous_elevation = 2131230904;
  public static final int iv_auto_image_slider = 2131230905;
  public static final int labeled = 2131230906;
  public static final int largeLabel = 2131230907;
  public static final int layoutAudioCall = 2131230908;
  public static final int layoutVideoCall = 2131230909;
  public static final int layoutYoutubeCall = 2131230910;
  public static final int layout_accept = 2131230911;
  public static final int layout_count_time = 2131230912;
  public static final int layout_deline = 2131230913;
  public static final int layout_keypad = 2131230914;
  public static final int layout_loud = 2131230915;
  public static final int layout_remind = 2131230916;
  public static final int layout_speaker = 2131230917;
  public static final int left = 2131230918;
  public static final int light = 2131230919;
  public static final int line1 = 2131230920;
  public static final int line3 = 2131230921;
  public static final int linearLayout = 2131230922;
  public static final int listMode = 2131230923;
  public static final int list_item = 2131230924;
  public static final int lnViewGame = 2131230925;
  public static final int ln_endcall = 2131230926;
  public static final int ln_header = 2131230927;
  /**
   * mRecyclerView_sell sits between ln_header and masked because capital R (82) is below lowercase
   * a (97). An uppercase second letter therefore places it ahead of every other m name.
   */
  public static final int mRecyclerView_sell = 2131230928;
  public static final int masked = 2131230929;
  public static final int media_actions = 2131230930;
  public static final int menuBackground = 2131230931;
  public static final int menuLayout = 2131230932;
  public static final int menuOpenWith = 2131230933;
  public static final int menuOpenWithTv = 2131230934;
  public static final int menuShareVia = 2131230935;
  public static final int menuShareViaTv = 2131230936;
  public static final int message = 2131230937;
  public static final int middle = 2131230938;
  public static final int mini = 2131230939;
  public static final int more = 2131230940;
  public static final int mtrl_child_content_container = 2131230941;
  public static final int mtrl_internal_children_alpha_tag = 2131230942;
  public static final int multiply = 2131230943;
  public static final int navigation_header_container = 2131230944;
  public static final int navigation_menu = 2131230945;
  public static final int never = 2131230946;
  public static final int none = 2131230947;
  public static final int normal = 2131230948;
  public static final int notification_background = 2131230949;
  public static final int notification_main_column = 2131230950;
  public static final int notification_main_column_container = 2131230951;
  /**
   * on sorts right after off and before one because a prefix comes first. The three values are
   * 2131230952, 2131230953 and 2131230954.
   */
  public static final int off = 2131230952;
  public static final int on = 2131230953;
  public static final int one = 2131230954;
  public static final int outline = 2131230955;
  public static final int packed = 2131230956;
  public static final int pager_indicator = 2131230957;
  public static final int parallax = 2131230958;
  public static final int parent = 2131230959;
  public static final int parentPanel = 2131230960;
  public static final int parent_matrix = 2131230961;
  public static final int percent = 2131230962;
  public static final int pin = 2131230963;
  public static final int police = 2131230964;
  /**
   * progressBar1 sorts before progressBarShowView because the digit 1 (49) is below S (83).
   * progress_bar comes after all three because the underscore (95) is above B (66). progressBar
   * and progress_bar are different values, 2131230965 and 2131230968.
   */
  public static final int progressBar = 2131230965;
  public static final int progressBar1 = 2131230966;
  public static final int progressBarShowView = 2131230967;
  public static final int progress_bar = 2131230968;
  public static final int progress_circular = 2131230969;
  public static final int progress_horizontal = 2131230970;
  public static final int progress_more_sell = 2131230971;
  public static final int radio = 2131230972;
  public static final int recyclerViewDualCall = 2131230973;
  public static final int right = 2131230974;
  public static final int right_icon = 2131230975;
  public static final int right_side = 2131230976;
  public static final int rl_bottom_bar = 2131230977;
  public static final int rv_videos = 2131230978;
  public static final int save_image_matrix = 2131230979;
  public static final int save_non_transition_alpha = 2131230980;
  public static final int save_scale_type = 2131230981;
  public static final int scale = 2131230982;
  public static final int scale_down = 2131230983;
  public static final int screen = 2131230984;
  public static final int scroll = 2131230985;
  public static final int scrollIndicatorDown = 2131230986;
  public static final int scrollIndicatorUp = 2131230987;
  public static final int scrollView = 2131230988;
  public static final int scrollable = 2131230989;
  public static final int search_badge = 2131230990;
  public static final int search_bar = 2131230991;
  public static final int search_button = 2131230992;
  public static final int search_close_btn = 2131230993;
  public static final int search_edit_frame = 2131230994;
  public static final int search_go_btn = 2131230995;
  public static final int search_mag_icon = 2131230996;
  public static final int search_plate = 2131230997;
  public static final int search_src_text = 2131230998;
  public static final int search_voice_btn = 2131230999;
  /**
   * At position 280 the values reach 2131231000, and 2131230720 + 280 confirms there is no gap up
   * to this point.
   */
  public static final int select_dialog_listview = 2131231000;
  public static final int selected = 2131231001;
  public static final int shadowLayout = 2131231002;
  public static final int shortcut = 2131231003;
  public static final int showCustom = 2131231004;
  public static final int showHome = 2131231005;
  public static final int showTitle = 2131231006;
  public static final int slide = 2131231007;
  public static final int smallLabel = 2131231008;
  public static final int snackbar_action = 2131231009;
  public static final int snackbar_text = 2131231010;
  public static final int snap = 2131231011;
  public static final int snapMargins = 2131231012;
  public static final int spacer = 2131231013;
  public static final int split_action_bar = 2131231014;
  public static final int spread = 2131231015;
  public static final int spread_inside = 2131231016;
  public static final int src_atop = 2131231017;
  public static final int src_in = 2131231018;
  public static final int src_over = 2131231019;
  public static final int standard = 2131231020;
  public static final int start = 2131231021;
  public static final int status_bar_latest_event_content = 2131231022;
  public static final int stretch = 2131231023;
  public static final int submenuarrow = 2131231024;
  public static final int submit_area = 2131231025;
  /**
   * surfaceView and surface_view are adjacent distinct values, 2131231026 and 2131231027. A
   * comparison against either name matches only that one.
   */
  public static final int surfaceView = 2131231026;
  public static final int surface_view = 2131231027;
  public static final int swap = 2131231028;
  public static final int swipeRefreshLayout = 2131231029;
  public static final int swipe_refresh_sell = 2131231030;
  public static final int tabMode = 2131231031;
  public static final int tag_transition_group = 2131231032;
  public static final int tag_unhandled_key_event_manager = 2131231033;
  public static final int tag_unhandled_key_listeners = 2131231034;
  /**
   * text and text2 come first, then the textSpacer, textStart and textView names, then the text_
   * names, then the textinput names. Digits sort below uppercase letters, uppercase letters below
   * the underscore, and the underscore below lowercase letters.
   */
  public static final int text = 2131231035;
  public static final int text2 = 2131231036;
  public static final int textSpacerNoButtons = 2131231037;
  public static final int textSpacerNoTitle = 2131231038;
  public static final int textStart = 2131231039;
  public static final int textViewCallWith = 2131231040;
  public static final int textViewName = 2131231041;
  public static final int textViewNameCall = 2131231042;
  public static final int textViewNumber = 2131231043;
  public static final int textViewTime = 2131231044;
  public static final int textViewTitle = 2131231045;
  public static final int text_input_password_toggle = 2131231046;
  public static final int text_scrollview = 2131231047;
  public static final int textinput_counter = 2131231048;
  public static final int textinput_error = 2131231049;
  public static final int textinput_helper_text = 2131231050;
  public static final int texture_view = 2131231051;
  public static final int thinWorm = 2131231052;
  public static final int time = 2131231053;
  public static final int title = 2131231054;
  public static final int titleDividerNoCustom = 2131231055;
  public static final int title_template = 2131231056;
  public static final int toolbar = 2131231057;
  public static final int toolbarLayout = 2131231058;
  public static final int top = 2131231059;
  public static final int topPanel = 2131231060;
  public static final int touch_outside = 2131231061;
  public static final int transition_current_scene = 2131231062;
  public static final int transition_layout_save = 2131231063;
  public static final int transition_position = 2131231064;
  public static final int transition_scene_layoutid_cache = 2131231065;
  public static final int transition_transform = 2131231066;
  /**
   * The tv_ run spans 2131231067 through 2131231078. tv_coutdown and tv_namecoutdown are spelled
   * as they stand, and the constant name is what callers must use.
   */
  public static final int tv_auto_image_slider = 2131231067;
  public static final int tv_back = 2131231068;
  public static final int tv_coutdown = 2131231069;
  public static final int tv_incoming = 2131231070;
  public static final int tv_loading = 2131231071;
  public static final int tv_message = 2131231072;
  public static final int tv_name = 2131231073;
  public static final int tv_namecoutdown = 2131231074;
  public static final int tv_nameload = 2131231075;
  public static final int tv_number = 2131231076;
  public static final int tv_retry = 2131231077;
  public static final int tv_text = 2131231078;
  public static final int txt_bought_sell = 2131231079;
  public static final int txt_name_sell = 2131231080;
  public static final int txt_price_sell = 2131231081;
  public static final int uniform = 2131231082;
  public static final int unlabeled = 2131231083;
  public static final int up = 2131231084;
  public static final int useLogo = 2131231085;
  public static final int vertical = 2131231086;
  public static final int viewPager = 2131231087;
  public static final int view_offset_helper = 2131231088;
  public static final int visible = 2131231089;
  public static final int vp_slider_layout = 2131231090;
  /**
   * webLayout sorts before webview because capital L (76) is below lowercase v (118).
   * webview_layout follows webview because a prefix comes first.
   */
  public static final int webLayout = 2131231091;
  public static final int webview = 2131231092;
  public static final int webview_layout = 2131231093;
  public static final int wide = 2131231094;
  public static final int withText = 2131231095;
  public static final int worm = 2131231096;
  public static final int wrap = 2131231097;
  public static final int wrap_content = 2131231098;
  public static final int youtubePlayerView = 2131231099;
  /**
   * The last entry is at position 380, giving 2131230720 + 380 = 2131231100. A name appended after
   * it would take 2131231101. That stays far below Integer.MAX_VALUE, 2147483647, so adding
   * entries cannot overflow int for about 16 million more values.
   */
  public static final int zoom = 2131231100;
}

package com.sysalio.connected.core.car;

public final class R {
	public static final class attr {
		public static final int bottomAnchorLineColor = 2130771974;
		public static final int indicatorColor = 2130771971;
		public static final int indicatorContentFont = 2130771972;
		public static final int normalDrawable = 2130771970;
		public static final int normalTextColor = 2130771969;
		public static final int selectedDrawable = 2130771968;
		public static final int textFont = 2130771973;
	}

	public static final class array {
		public static final int MenuWindowSpeed = 2131623936;
	}

	public static final class bool {
		public static final int equalizeSlider1 = 2131361793;
		public static final int equalizeSlider2 = 2131361792;
	}

	public static final class color {
		public static final int Analog_Indicator_BackgroundLine_Color = 2131427342;
		public static final int Analog_Indicator_FrontLineColor = 2131427343;
		public static final int Analog_Indicator_KnobBorderColor = 2131427333;
		public static final int Analog_Indicator_Knob_Color = 2131427344;
		public static final int Analog_Indicator_LineColor = 2131427335;
		public static final int Power_Curve_Background_Color = 2131427338;
		public static final int Power_Curve_Line_Color = 2131427339;
		public static final int background_Color = 2131427330;
		public static final int charge_Control_OuterCircle_FillColor = 2131427336;
		public static final int charge_Control_OuterCircle_Track_Color = 2131427328;
		public static final int charge_Control_Punchline_Color = 2131427329;
		public static final int main_graph_Line_Color = 2131427334;
		public static final int pads_Loop_Color = 2131427337;
		public static final int slider_Pads_Circular_Loop_Color = 2131427341;
		public static final int sound_Pattern_Circle_Color = 2131427340;
		public static final int text_Color = 2131427331;
		public static final int text_Color_Escalade_Warning = 2131427332;
	}

	public static final class dimen {
		public static final int analog_circle_diameter = 2131492870;

		public static final int circle_bounding_box = 2131492874;

		public static final int circle_diameter = 2131492875;

		public static final int curve_view_height = 2131492881;

		public static final int curve_view_width = 2131492882;

		public static final int image_height_mini = 2131492867;

		public static final int image_height_slider = 2131492865;

		public static final int image_height_small = 2131492866;

		public static final int image_width = 2131492864;

		public static final int image_width_iball = 2131492868;

		public static final int image_width_mini = 2131492869;

		public static final int image_width_slider = 2131492872;

		public static final int image_width_small = 2131492873;

		public static final int inner_circle_diameter = 2131492871;

		public static final int line_stroke_width_of_circle = 2131492876;

		public static final int main_graph_view_height = 2131492879;

		public static final int main_graph_view_width = 2131492880;

		public static final int radius_of_circle = 2131492877;

		public static final int stroke_width_of_circle = 2131492878;
	}

	public static final class drawable {
		public static final int action_Pads = 2130837506;

		public static final int animation_Escalade = 2130837508;

		public static final int animation_bordered_background = 2130837631;

		public static final int background_animation_escalade = 2130837640;

		public static final int background_drawable = 2130837645;

		public static final int background_power = 2130837646;

		public static final int background_with_border = 2130837648;

		public static final int background_with_border_slider = 2130837649;

		public static final int bordered_window_background = 2130837651;

		public static final int bubble_tip = 2130837656;

		public static final int bubble_tip_ev = 2130837658;

		public static final int charging_animation_01 = 2130837659;

		public static final int charging_animation_02 = 2130837661;

		public static final int charging_animation_03 = 2130837663;

		public static final int charging_animation_04 = 2130837665;

		public static final int charging_animation_05 = 2130837666;

		public static final int charging_animation_06 = 2130837676;

		public static final int charging_animation_08 = 2130837677;

		public static final int charging_animation_10 = 2130837679;

		public static final int charging_animation_12 = 2130837680;

		public static final int chooser = 2130837681;

		public static final int divider_background_slider = 2130837682;

		public static final int edges_faded_background = 2130837683;

		public static final int ic_launcher = 2130837684;

		public static final int icon_stripe_black_50x1 = 2130837685;

		public static final int icon_stripe_wrapper = 2130837691;

		public static final int main_traversal_back_arrow = 2130837692;

		public static final int main_traversal_forward_arrow = 2130837693;

		public static final int menu3 = 2130837697;

		public static final int menu4 = 2130837698;

		public static final int menu5 = 2130837699;

		public static final int menu_back = 2130837703;

		public static final int menu_more = 2130837704;

		public static final int menu_top = 2130837712;

		public static final int menu_top_1 = 2130837713;

		public static final int menu_top_2 = 2130837714;

		public static final int menu_top_3 = 2130837717;

		public static final int menu_top_ev = 2130837718;

		public static final int menu_top_hybrid = 2130837719;

		public static final int menu_top_ice = 2130837725;

		public static final int menu_top_windows_edit = 2130837726;

		public static final int mini = 2130837727;

		public static final int move_disc_points = 2130837728;

		public static final int org_vi_tab = 2130837730;

		public static final int org_vi_tab_bar = 2130837731;

		public static final int overlapping_center_point = 2130837732;

		public static final int overlaping_inner_circle = 2130837734;

		public static final int overlaping_outer_circle = 2130837740;

		public static final int power = 2130837741;

		public static final int power_ev = 2130837742;

		public static final int power_hybrid = 2130837743;

		public static final int power_ice = 2130837745;

		public static final int range_display = 2130837746;

		public static final int range_display_ev = 2130837747;

		public static final int slider_pads = 2130837762;

		public static final int slider_settings_background = 2130837763;

		public static final int small_menu_item = 2130837770;

		public static final int sound_pattern = 2130837775;

		public static final int sound_pattern_outline = 2130837778;

		public static final int top_bar_infotainment_ev = 2130837779;

		public static final int top_bar_infotainment_ev_wrapper = 2130837784;
	}

	public static final class id {
		public static final int Alpha_slider_slider = 2131820544;

		public static final int MotionButton = 2131820545;

		public static final int MotionTextView = 2131820546;

		public static final int Power_curve = 2131820547;

		public static final int beats_per_minute = 2131820548;

		public static final int bpm = 2131820549;

		public static final int bubble = 2131820550;

		public static final int bubble_label_text = 2131820551;

		public static final int bubble_sub_text = 2131820552;

		public static final int charging = 2131820553;

		public static final int charging_time_view = 2131820554;

		public static final int colour_slider_slider = 2131820555;

		public static final int continous_durarion_slider = 2131820556;

		public static final int controlModeLabel = 2131820557;

		public static final int destination_drag_view = 2131820598;

		public static final int destination_item3 = 2131820612;

		public static final int destination_map_container = 2131820621;

		public static final int font_bold = 2131820698;

		public static final int font_regular = 2131820699;

		public static final int inner_circle = 2131820704;

		public static final int inner_overlapping_circle = 2131820705;

		public static final int left_text_view = 2131820713;

		public static final int main_graph = 2131820761;

		public static final int menu_setting = 2131820762;

		public static final int menu_settings_item = 2131820770;

		public static final int menuid = 2131820771;

		public static final int menuitemid1 = 2131820772;

		public static final int menuitemid2 = 2131820773;

		public static final int menuitemid3 = 2131820774;

		public static final int menuitemid4 = 2131820775;

		public static final int menuitemid5 = 2131820776;

		public static final int right_list_detail_id = 2131820787;

		public static final int right_list_id = 2131820788;

		public static final int right_list_item_id = 2131820789;

		public static final int sound_pattern = 2131820812;

		public static final int sound_pattern_animation = 2131820813;

		public static final int speed = 2131820814;

		public static final int speed_slider = 2131820815;

		public static final int spot_name = 2131820816;

		public static final int stroke_width = 2131820817;

		public static final int textMenuWindowMotion = 2131820818;

		public static final int textMenuWindowPulse = 2131820819;

		public static final int text_menu_home_welcome = 2131820820;

		public static final int transparency = 2131820821;
	}

	public static final class layout {
		public static final int activity_main = 2130968576;

		public static final int activity_research_area = 2130968577;

		public static final int activity_whats_here = 2130968578;

		public static final int add_destination = 2130968579;

		public static final int add_e_charge_spot = 2130968580;

		public static final int add_review_main = 2130968581;

		public static final int add_review_popup = 2130968582;

		public static final int bubble_text_layout = 2130968631;

		public static final int car_feedback_activity = 2130968634;

		public static final int car_main_menu_activity_ev = 2130968635;

		public static final int car_main_menu_activity_hybrid = 2130968636;

		public static final int car_main_menu_activity_ice = 2130968637;

		public static final int car_main_traversal = 2130968638;

		public static final int car_menu_controls_home = 2130968639;

		public static final int cat_slider_detail_drag_view = 2130968640;

		public static final int cat_slider_list_row = 2130968641;

		public static final int category_drag_view = 2130968645;

		public static final int category_list_row = 2130968646;

		public static final int circular_menu3_layout = 2130968647;

		public static final int circular_menu4_layout = 2130968648;

		public static final int circular_menu5_layout = 2130968649;

		public static final int circular_menu_layout = 2130968651;

		public static final int edges_faded_scrollview_horizontal = 2130968663;

		public static final int edges_faded_scrollview_vertical = 2130968664;

		public static final int fragment_e_charge_review_details = 2130968665;

		public static final int fragment_e_charge_review_details_header = 2130968666;

		public static final int fragment_review = 2130968667;

		public static final int fragment_review_list = 2130968668;

		public static final int main_traversal_layout = 2130968670;

		public static final int menu_energy = 2130968671;

		public static final int page_dots_layout = 2130968679;

		public static final int settings_picker = 2130968680;

		public static final int temperature_bubble_layout = 2130968683;

		public static final int text_button = 2130968684;

		public static final int tripboard = 2130968685;
	}

	public static final class plurals {
		public static final int days_days = 2131296256;

		public static final int hours_hours = 2131296257;
	}

	public static final class raw {
		public static final int first = 2131165184;
	}

	public static final class string {
		public static final int APP_NAME = 2131230721;

		public static final int RequestAutoScroll = 2131230720;

		public static final int TextReplayTimeLeft = 2131230722;

		public static final int action_settings = 2131230723;

		public static final int app_name = 2131230724;

		public static final int destination_item1_string = 2131230725;

		public static final int destination_item2_string = 2131230726;

		public static final int main_traversal_back = 2131230727;

		public static final int main_traversal_forward = 2131230728;

		public static final int menu_settings_label_string = 2131230729;

		public static final int text_main_welcome = 2131230730;

		public static final int text_stop_WelcomeText = 2131230731;

		public static final int text_window_taskbar_AlphaSlider = 2131230732;

		public static final int text_window_taskbar_Animation = 2131230733;

		public static final int text_window_taskbar_ContinousDuration = 2131230734;

		public static final int text_window_taskbar_DelayStartFor = 2131230735;

		public static final int text_window_taskbar_DelayStartIn = 2131230736;

		public static final int text_window_taskbar_MenuTitle = 2131230737;

		public static final int text_window_taskbar_Mode = 2131230738;

		public static final int text_window_taskbar_PulseMode = 2131230739;

		public static final int text_window_taskbar_PulseTitle = 2131230740;

		public static final int text_window_taskbar_Speed = 2131230741;

		public static final int text_window_taskbar_SpeedSlider = 2131230742;

		public static final int text_window_taskbar_TransparencySlider = 2131230743;

		public static final int title_bar = 2131230744;

		public static final int title_section1_menuitem1 = 2131230745;

		public static final int title_section2_menuitem2 = 2131230746;

		public static final int title_section3_menuitem3 = 2131230747;

		public static final int title_section4_menuitem4 = 2131230748;

		public static final int title_section5_menuitem5 = 2131230749;

		public static final int tripboard_menu_back = 2131230750;

		public static final int tripboard_menuid1 = 2131230751;

		public static final int tripboard_menuid2 = 2131230752;
	}

	public static final class style {
		public static final int AC_CategorySlider_Main_MenuSlider_Theme = 2131558400;

		public static final int ActivityTheme = 2131558401;

		public static final int AnchorLineTextView = 2131558402;

		public static final int Bullet = 2131558403;

		public static final int CAT_CategorySlider_Main_MenuSlider_Theme = 2131558404;

		public static final int IndicatorView = 2131558405;

		public static final int IndicatorViewTextView = 2131558406;

		public static final int InnerCircleImage = 2131558407;

		public static final int MenuListItem = 2131558408;

		public static final int MenuListItemTextView = 2131558409;

		public static final int MenuTheme = 2131558410;

		public static final int tripboard_activity_theme = 2131558411;

		public static final int MenuItem = 2131558412;

		public static final int menu_item_label_text = 2131558413;

		public static final int summary_title = 2131558414;

		public static final int summary_footer = 2131558415;

		public static final int summary_text_color = 2131558416;

		public static final int summary_text_size = 2131558417;

		public static final int list_style = 2131558418;

		public static final int list_first_text = 2131558419;

		public static final int list_second_text = 2131558420;

		public static final int list_first_text_secondary = 2131558421;

		public static final int CircularMenuStyle = 2131558422;

		public static final int TripboardThemeItemStyle = 2131558423;

		public static final int destination_Date_Theme_Item_Style = 2131558424;

		public static final int tripboard_Leftpage_list_Item = 2131558425;

		public static final int tripboard_title_style = 2131558426;

		public static final int main_menu_label_dark = 2131558427;

		public static final int main_menu_label_light = 2131558428;

		public static final int sound_up_style = 2131558429;

		public static final int left_menu_linear_layout = 2131558430;

		public static final int vitab_appbar = 2131558431;

		public static final int trip_info_layout_road_Infotainment_style = 2131558432;

		public static final int Main_Screen_left_right_ScrollView_Style = 2131558433;

		public static final int Main_Screen_Acceleration_TextView_Style = 2131558434;

		public static final int Main_Screen_Scrolling_style = 2131558435;
	}

	public static final class styleable {
		public static final int[] IndicatorView = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972,
				2130771973, 2130771974 };

		public static final int IndicatorView_bottomAnchorLineColor = 6;

		public static final int IndicatorView_indicatorColor = 3;

		public static final int IndicatorView_indicatorContentFont = 4;

		public static final int IndicatorView_normalDrawable = 2;

		public static final int IndicatorView_normalTextColor = 1;

		public static final int IndicatorView_selectedDrawable = 0;

		public static final int IndicatorView_textFont = 5;
	}
}

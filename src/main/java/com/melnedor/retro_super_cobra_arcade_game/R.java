package com.melnedor.retro_super_cobra_arcade_game;

public final class R {
    /**
     * No animator resources are declared, so this class has no fields.
     */
    public static final class animator {
    }

    public static final class mipmap {
    }

    public static final class plurals {
    }

    public static final class string {
        public static final int mbridge_cm_feedback_btn_text = 2131886471;
        public static final int mbridge_cm_feedback_dialog_close_close = 2131886472;
        public static final int mbridge_cm_feedback_dialog_close_submit = 2131886473;
        public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886474;
        public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886475;
        public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886476;
        public static final int mbridge_cm_feedback_dialog_content_other = 2131886477;
        public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886478;
        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886479;
        public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886480;
        public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886481;
        public static final int mbridge_cm_feedback_dialog_title = 2131886482;
        public static final int mbridge_reward_appdesc = 2131886483;
        public static final int mbridge_reward_apptitle = 2131886484;
        public static final int mbridge_reward_clickable_cta_btntext = 2131886485;
        public static final int mbridge_reward_endcard_ad = 2131886486;
        public static final int mbridge_reward_endcard_vast_notice = 2131886487;
        public static final int mbridge_reward_heat_count_unit = 2131886488;
        public static final int mbridge_reward_install = 2131886489;
        public static final int mbridge_reward_video_view_reward_time_complete = 2131886490;
        public static final int mbridge_reward_video_view_reward_time_left = 2131886491;
        public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131886492;
        public static final int mbridge_reward_viewed_text_str = 2131886493;
        public static final int mbridge_splash_count_time_can_skip = 2131886494;
        public static final int mbridge_splash_count_time_can_skip_not = 2131886495;
        public static final int mbridge_splash_count_time_can_skip_s = 2131886496;
        // The game's strings, pinned in res/values/public.xml; Progress.java reads most by number.
        public static final int signed_out = 2131886084;
        public static final int queued_items_sent = 2131886085;
        public static final int sign_in_failed = 2131886086;
        public static final int achievement_x = 2131886114;
        public static final int achievement_c = 2131886115;
        public static final int achievement_d = 2131886116;
        public static final int achievement_w = 2131886117;
        public static final int achievement_e = 2131886118;
        public static final int achievement_f = 2131886119;
        public static final int achievement_g = 2131886120;
        public static final int achievement_h = 2131886121;
        public static final int achievement_i = 2131886122;
        public static final int achievement_j = 2131886123;
        public static final int achievement_k = 2131886124;
        public static final int achievement_l = 2131886125;
        public static final int achievement_z = 2131886126;
        public static final int achievement_m = 2131886127;
        public static final int achievement_n = 2131886128;
        public static final int achievement_y = 2131886129;
        public static final int achievement_o = 2131886130;
        public static final int achievement_p = 2131886131;
        public static final int achievement_q = 2131886132;
        public static final int achievement_r = 2131886133;
        public static final int achievement_s = 2131886134;
        public static final int achievement_t = 2131886135;
        public static final int achievement_u = 2131886136;
        public static final int achievement_v = 2131886137;
        public static final int achievements_screen = 2131886138;
        public static final int queued_achievement_a = 2131886139;
        public static final int queued_achievement_d = 2131886140;
        public static final int queued_achievement_b = 2131886141;
        public static final int queued_achievement_h = 2131886142;
        public static final int queued_achievement_i = 2131886143;
        public static final int queued_achievement_j = 2131886144;
        public static final int queued_achievement_k = 2131886145;
        public static final int queued_achievement_l = 2131886146;
        public static final int queued_achievement_c = 2131886147;
        public static final int queued_achievement_e = 2131886148;
        public static final int queued_achievement_f = 2131886149;
        public static final int queued_achievement_g = 2131886150;
        public static final int status_8 = 2131886441;
        public static final int leaderboard_normal = 2131886455;
        public static final int leaderboard_brutal = 2131886456;
        public static final int leaderboards_screen = 2131886457;
        public static final int no_ads_autoon = 2131886497;
        public static final int no_ads_no_menu = 2131886498;
        public static final int status_26506 = 2131886542;
        public static final int sign_in_cancelled = 2131886578;
        public static final int play_games_error = 2131886585;
        public static final int play_games_status = 2131886745;
    }

    public static final class raw {
    }

    public static final class style {
        public static final int mbridge_common_activity_style = 2131952128;
        public static final int mbridge_reward_theme = 2131952129;
        public static final int mbridge_transparent_common_activity_style = 2131952130;
        public static final int mbridge_transparent_theme = 2131952131;
    }

    public static final class layout {
        public static final int mbridge_bt_container = 2131558639;
        public static final int mbridge_cm_alertview = 2131558640;
        public static final int mbridge_cm_feedback_notice_layout = 2131558641;
        public static final int mbridge_cm_feedbackview = 2131558642;
        public static final int mbridge_cm_loading_layout = 2131558643;
        public static final int mbridge_interstitial_activity = 2131558644;
        public static final int mbridge_more_offer_activity = 2131558645;
        public static final int mbridge_nativex_fullbasescreen = 2131558646;
        public static final int mbridge_nativex_fullscreen_top = 2131558647;
        public static final int mbridge_nativex_mbmediaview = 2131558648;
        public static final int mbridge_nativex_playerview = 2131558649;
        public static final int mbridge_order_layout_item = 2131558650;
        public static final int mbridge_order_layout_list_landscape = 2131558651;
        public static final int mbridge_order_layout_list_portrait = 2131558652;
        public static final int mbridge_playercommon_player_view = 2131558653;
        public static final int mbridge_reward_activity_video_templete = 2131558654;
        public static final int mbridge_reward_activity_video_templete_transparent = 2131558655;
        public static final int mbridge_reward_clickable_cta = 2131558656;
        public static final int mbridge_reward_end_card_layout_landscape = 2131558657;
        public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558658;
        public static final int mbridge_reward_end_card_layout_portrait = 2131558659;
        public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558660;
        public static final int mbridge_reward_end_card_more_offer_item = 2131558661;
        public static final int mbridge_reward_endcard_h5 = 2131558662;
        public static final int mbridge_reward_endcard_native_half_landscape = 2131558663;
        public static final int mbridge_reward_endcard_native_half_portrait = 2131558664;
        public static final int mbridge_reward_endcard_native_hor = 2131558665;
        public static final int mbridge_reward_endcard_native_land = 2131558666;
        public static final int mbridge_reward_endcard_vast = 2131558667;
        public static final int mbridge_reward_layer_floor = 2131558668;
        public static final int mbridge_reward_layer_floor_302 = 2131558669;
        public static final int mbridge_reward_layer_floor_5002010 = 2131558670;
        public static final int mbridge_reward_layer_floor_802 = 2131558671;
        public static final int mbridge_reward_layer_floor_902 = 2131558672;
        public static final int mbridge_reward_layer_floor_904 = 2131558673;
        public static final int mbridge_reward_layer_floor_bottom = 2131558674;
        public static final int mbridge_reward_layer_floor_half_portrait = 2131558675;
        public static final int mbridge_reward_more_offer_view = 2131558676;
        public static final int mbridge_reward_videoend_cover = 2131558677;
        public static final int mbridge_reward_videoview_item = 2131558678;
        public static final int mbridge_reward_view_tag_item = 2131558679;
        public static final int mbridge_same_choice_one_layout_landscape = 2131558680;
        public static final int mbridge_same_choice_one_layout_portrait = 2131558681;
        public static final int mbridge_splash_landscape = 2131558682;
        public static final int mbridge_splash_portrait = 2131558683;
    }

    public static final class menu {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class xml {
    }

    public static final class id {
        public static final int mbridgeAttached = 2131362470;
        public static final int mbridgeClicked = 2131362471;
        public static final int mbridgeDetached = 2131362472;
        public static final int mbridge_animation_click_view = 2131362473;
        public static final int mbridge_bottom_finger_bg = 2131362474;
        public static final int mbridge_bottom_icon_iv = 2131362475;
        public static final int mbridge_bottom_item_rl = 2131362476;
        public static final int mbridge_bottom_iv = 2131362477;
        public static final int mbridge_bottom_play_bg = 2131362478;
        public static final int mbridge_bottom_ration = 2131362479;
        public static final int mbridge_bottom_title_tv = 2131362480;
        public static final int mbridge_bt_container = 2131362481;
        public static final int mbridge_bt_container_root = 2131362482;
        public static final int mbridge_center_view = 2131362483;
        public static final int mbridge_choice_frl = 2131362484;
        public static final int mbridge_choice_one_countdown_tv = 2131362485;
        public static final int mbridge_cta_layout = 2131362486;
        public static final int mbridge_ec_layout_center = 2131362487;
        public static final int mbridge_ec_layout_top = 2131362488;
        public static final int mbridge_full_animation_content = 2131362489;
        public static final int mbridge_full_animation_player = 2131362490;
        public static final int mbridge_full_iv_close = 2131362491;
        public static final int mbridge_full_pb_loading = 2131362492;
        public static final int mbridge_full_player_parent = 2131362493;
        public static final int mbridge_full_rl_close = 2131362494;
        public static final int mbridge_full_rl_playcontainer = 2131362495;
        public static final int mbridge_full_tv_display_content = 2131362496;
        public static final int mbridge_full_tv_display_description = 2131362497;
        public static final int mbridge_full_tv_display_icon = 2131362498;
        public static final int mbridge_full_tv_display_title = 2131362499;
        public static final int mbridge_full_tv_feeds_star = 2131362500;
        public static final int mbridge_full_tv_install = 2131362501;
        public static final int mbridge_interstitial_iv_close = 2131362502;
        public static final int mbridge_interstitial_pb = 2131362503;
        public static final int mbridge_interstitial_wv = 2131362504;
        public static final int mbridge_iv_adbanner = 2131362505;
        public static final int mbridge_iv_adbanner_bg = 2131362506;
        public static final int mbridge_iv_appicon = 2131362507;
        public static final int mbridge_iv_close = 2131362508;
        public static final int mbridge_iv_flag = 2131362509;
        public static final int mbridge_iv_icon = 2131362510;
        public static final int mbridge_iv_iconbg = 2131362511;
        public static final int mbridge_iv_link = 2131362512;
        public static final int mbridge_iv_logo = 2131362513;
        public static final int mbridge_iv_pause = 2131362514;
        public static final int mbridge_iv_play = 2131362515;
        public static final int mbridge_iv_playend_pic = 2131362516;
        public static final int mbridge_iv_sound = 2131362517;
        public static final int mbridge_iv_sound_animation = 2131362518;
        public static final int mbridge_iv_vastclose = 2131362519;
        public static final int mbridge_iv_vastok = 2131362520;
        public static final int mbridge_layout_bottomLayout = 2131362521;
        public static final int mbridge_ll_loading = 2131362522;
        public static final int mbridge_ll_playerview_container = 2131362523;
        public static final int mbridge_lv_desc_tv = 2131362524;
        public static final int mbridge_lv_icon_iv = 2131362525;
        public static final int mbridge_lv_item_rl = 2131362526;
        public static final int mbridge_lv_iv = 2131362527;
        public static final int mbridge_lv_iv_bg = 2131362528;
        public static final int mbridge_lv_iv_burl = 2131362529;
        public static final int mbridge_lv_iv_cover = 2131362530;
        public static final int mbridge_lv_sv_starlevel = 2131362531;
        public static final int mbridge_lv_title_tv = 2131362532;
        public static final int mbridge_lv_tv_install = 2131362533;
        public static final int mbridge_more_offer_ll_item = 2131362534;
        public static final int mbridge_moreoffer_hls = 2131362535;
        public static final int mbridge_my_big_img = 2131362536;
        public static final int mbridge_native_ec_controller = 2131362537;
        public static final int mbridge_native_ec_layer_layout = 2131362538;
        public static final int mbridge_native_ec_layout = 2131362539;
        public static final int mbridge_native_endcard_feed_btn = 2131362540;
        public static final int mbridge_native_order_camp_controller = 2131362541;
        public static final int mbridge_native_order_camp_feed_btn = 2131362542;
        public static final int mbridge_native_pb = 2131362543;
        public static final int mbridge_native_rl_root = 2131362544;
        public static final int mbridge_nativex_webview_layout = 2131362545;
        public static final int mbridge_nativex_webview_layout_webview = 2131362546;
        public static final int mbridge_order_view_h_lv = 2131362547;
        public static final int mbridge_order_view_iv_close = 2131362548;
        public static final int mbridge_order_view_lv = 2131362549;
        public static final int mbridge_order_viewed_tv = 2131362550;
        public static final int mbridge_playercommon_ll_loading = 2131362551;
        public static final int mbridge_playercommon_ll_sur_container = 2131362552;
        public static final int mbridge_playercommon_rl_root = 2131362553;
        public static final int mbridge_progress = 2131362554;
        public static final int mbridge_progressBar = 2131362555;
        public static final int mbridge_progressBar1 = 2131362556;
        public static final int mbridge_reward_bottom_layout = 2131362557;
        public static final int mbridge_reward_bottom_widget = 2131362558;
        public static final int mbridge_reward_choice_one_like_iv = 2131362559;
        public static final int mbridge_reward_click_tv = 2131362560;
        public static final int mbridge_reward_cta_layout = 2131362561;
        public static final int mbridge_reward_desc_tv = 2131362562;
        public static final int mbridge_reward_end_card_item_iv = 2131362563;
        public static final int mbridge_reward_end_card_item_title_tv = 2131362564;
        public static final int mbridge_reward_end_card_like_tv = 2131362565;
        public static final int mbridge_reward_end_card_more_offer_rl = 2131362566;
        public static final int mbridge_reward_end_card_offer_title_rl = 2131362567;
        public static final int mbridge_reward_header_layout = 2131362568;
        public static final int mbridge_reward_icon_riv = 2131362569;
        public static final int mbridge_reward_logo_iv = 2131362570;
        public static final int mbridge_reward_popview = 2131362571;
        public static final int mbridge_reward_root_container = 2131362572;
        public static final int mbridge_reward_scale_webview_layout = 2131362573;
        public static final int mbridge_reward_segment_progressbar = 2131362574;
        public static final int mbridge_reward_stars_mllv = 2131362575;
        public static final int mbridge_reward_title_tv = 2131362576;
        public static final int mbridge_rl_content = 2131362577;
        public static final int mbridge_rl_mediaview_root = 2131362578;
        public static final int mbridge_rl_playing_close = 2131362579;
        public static final int mbridge_sound_switch = 2131362580;
        public static final int mbridge_splash_feedback = 2131362581;
        public static final int mbridge_splash_iv_foregroundimage = 2131362582;
        public static final int mbridge_splash_iv_icon = 2131362583;
        public static final int mbridge_splash_iv_image = 2131362584;
        public static final int mbridge_splash_iv_image_bg = 2131362585;
        public static final int mbridge_splash_iv_link = 2131362586;
        public static final int mbridge_splash_landscape_foreground = 2131362587;
        public static final int mbridge_splash_layout_appinfo = 2131362588;
        public static final int mbridge_splash_layout_foreground = 2131362589;
        public static final int mbridge_splash_topcontroller = 2131362590;
        public static final int mbridge_splash_tv_adcircle = 2131362591;
        public static final int mbridge_splash_tv_adrect = 2131362592;
        public static final int mbridge_splash_tv_app_desc = 2131362593;
        public static final int mbridge_splash_tv_appinfo = 2131362594;
        public static final int mbridge_splash_tv_click = 2131362595;
        public static final int mbridge_splash_tv_permission = 2131362596;
        public static final int mbridge_splash_tv_privacy = 2131362597;
        public static final int mbridge_splash_tv_skip = 2131362598;
        public static final int mbridge_splash_tv_title = 2131362599;
        public static final int mbridge_sv_starlevel = 2131362600;
        public static final int mbridge_tag_icon = 2131362601;
        public static final int mbridge_tag_title = 2131362602;
        public static final int mbridge_temp_container = 2131362603;
        public static final int mbridge_textView = 2131362604;
        public static final int mbridge_text_layout = 2131362605;
        public static final int mbridge_textureview = 2131362606;
        public static final int mbridge_title_layout = 2131362607;
        public static final int mbridge_top_control = 2131362608;
        public static final int mbridge_top_finger_bg = 2131362609;
        public static final int mbridge_top_icon_iv = 2131362610;
        public static final int mbridge_top_item_rl = 2131362611;
        public static final int mbridge_top_iv = 2131362612;
        public static final int mbridge_top_play_bg = 2131362613;
        public static final int mbridge_top_ration = 2131362614;
        public static final int mbridge_top_title_tv = 2131362615;
        public static final int mbridge_tv_appdesc = 2131362616;
        public static final int mbridge_tv_apptitle = 2131362617;
        public static final int mbridge_tv_count = 2131362618;
        public static final int mbridge_tv_cta = 2131362619;
        public static final int mbridge_tv_desc = 2131362620;
        public static final int mbridge_tv_flag = 2131362621;
        public static final int mbridge_tv_install = 2131362622;
        public static final int mbridge_tv_number = 2131362623;
        public static final int mbridge_tv_number_layout = 2131362624;
        public static final int mbridge_tv_reward_status = 2131362625;
        public static final int mbridge_tv_title = 2131362626;
        public static final int mbridge_tv_vasttag = 2131362627;
        public static final int mbridge_tv_vasttitle = 2131362628;
        public static final int mbridge_vec_btn = 2131362629;
        public static final int mbridge_vec_iv_close = 2131362630;
        public static final int mbridge_vec_iv_icon = 2131362631;
        public static final int mbridge_vec_tv_desc = 2131362632;
        public static final int mbridge_vec_tv_title = 2131362633;
        public static final int mbridge_vfpv = 2131362634;
        public static final int mbridge_vfpv_fl = 2131362635;
        public static final int mbridge_video_common_alertview_cancel_button = 2131362636;
        public static final int mbridge_video_common_alertview_confirm_button = 2131362637;
        public static final int mbridge_video_common_alertview_contentview = 2131362638;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362639;
        public static final int mbridge_video_common_alertview_private_action_button = 2131362640;
        public static final int mbridge_video_common_alertview_titleview = 2131362641;
        public static final int mbridge_video_progress_bar = 2131362642;
        public static final int mbridge_video_templete_container = 2131362643;
        public static final int mbridge_video_templete_progressbar = 2131362644;
        public static final int mbridge_video_templete_videoview = 2131362645;
        public static final int mbridge_video_templete_webview_parent = 2131362646;
        public static final int mbridge_videoview_bg = 2131362647;
        public static final int mbridge_view_cover = 2131362648;
        public static final int mbridge_viewgroup_ctaroot = 2131362649;
        public static final int mbridge_windwv_close = 2131362650;
        public static final int mbridge_windwv_content_rl = 2131362651;
    }

    /**
     * Each id packs three fields: top byte 0x7f for the app package, next byte the resource type, low
     * 16 bits the entry. For example, 0x7f010019 is type 0x01, entry 0x0019.
     */
    public static final class anim {
        public static final int mbridge_reward_activity_open = 0x7f010019;
        public static final int mbridge_reward_activity_stay = 0x7f01001a;
    }

    /**
     * No array resources are declared, so this class has no fields.
     */
    public static final class array {
    }

    /**
     * Six attr ids in type 0x04, running 0x7f0401c4 to 0x7f0401c9 with no gaps.
     */
    public static final class attr {
        public static final int mbridge_click = 0x7f0401c4;
        public static final int mbridge_data = 0x7f0401c5;
        public static final int mbridge_effect = 0x7f0401c6;
        public static final int mbridge_effect_strategy = 0x7f0401c7;
        public static final int mbridge_report = 0x7f0401c8;
        public static final int mbridge_strategy = 0x7f0401c9;
    }

    /**
     * No bool resources are declared, so this class has no fields.
     */
    public static final class bool {
    }

    /**
     * Color ids use type byte 0x06. The sixty entries run 0x7f0600ad to 0x7f0600e8 with no gaps, one
     * per field. These are static final int constants, so Java inlines them into every class that
     * reads them. Changing a value here therefore does not reach callers that were already compiled.
     * Refer to the field name, not the number.
     */
    public static final class color {
        /**
         * Ids rise in name order. A field added or renamed between others moves every later id by one.
         */
        public static final int mbridge_black = 0x7f0600ad;
        public static final int mbridge_black_66 = 0x7f0600ae;
        public static final int mbridge_black_alpha_50 = 0x7f0600af;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0600b0;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0600b1;
        public static final int mbridge_color_999999 = 0x7f0600b2;
        /**
         * This entry and the next differ only by a trailing 1. They are separate resources, 0x7f0600b3
         * and 0x7f0600b4, so picking the wrong field gives the other color.
         */
        public static final int mbridge_color_cc000000 = 0x7f0600b3;
        public static final int mbridge_color_cc0000001 = 0x7f0600b4;
        public static final int mbridge_common_white = 0x7f0600b5;
        public static final int mbridge_cpb_blue = 0x7f0600b6;
        public static final int mbridge_cpb_blue_dark = 0x7f0600b7;
        public static final int mbridge_cpb_green = 0x7f0600b8;
        public static final int mbridge_cpb_green_dark = 0x7f0600b9;
        public static final int mbridge_cpb_grey = 0x7f0600ba;
        public static final int mbridge_cpb_red = 0x7f0600bb;
        public static final int mbridge_cpb_red_dark = 0x7f0600bc;
        public static final int mbridge_cpb_white = 0x7f0600bd;
        public static final int mbridge_dd_grey = 0x7f0600be;
        public static final int mbridge_ee_grey = 0x7f0600bf;
        public static final int mbridge_interstitial_black = 0x7f0600c0;
        public static final int mbridge_interstitial_white = 0x7f0600c1;
        public static final int mbridge_more_offer_list_bg = 0x7f0600c2;
        public static final int mbridge_nativex_cta_txt_nor = 0x7f0600c3;
        public static final int mbridge_nativex_cta_txt_pre = 0x7f0600c4;
        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0600c5;
        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0600c6;
        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0600c7;
        public static final int mbridge_nativex_sound_bg = 0x7f0600c8;
        public static final int mbridge_purple_200 = 0x7f0600c9;
        public static final int mbridge_purple_500 = 0x7f0600ca;
        public static final int mbridge_purple_700 = 0x7f0600cb;
        public static final int mbridge_reward_black = 0x7f0600cc;
        public static final int mbridge_reward_cta_bg = 0x7f0600cd;
        public static final int mbridge_reward_desc_textcolor = 0x7f0600ce;
        public static final int mbridge_reward_endcard_hor_bg = 0x7f0600cf;
        public static final int mbridge_reward_endcard_land_bg = 0x7f0600d0;
        public static final int mbridge_reward_endcard_line_bg = 0x7f0600d1;
        public static final int mbridge_reward_endcard_vast_bg = 0x7f0600d2;
        public static final int mbridge_reward_kiloo_background = 0x7f0600d3;
        public static final int mbridge_reward_layer_text_bg = 0x7f0600d4;
        public static final int mbridge_reward_minicard_bg = 0x7f0600d5;
        /**
         * The plain, 1 and 2 suffixes sort in that order, so these three ids are consecutive, 0xd6 to
         * 0xd8.
         */
        public static final int mbridge_reward_six_black_transparent = 0x7f0600d6;
        public static final int mbridge_reward_six_black_transparent1 = 0x7f0600d7;
        public static final int mbridge_reward_six_black_transparent2 = 0x7f0600d8;
        public static final int mbridge_reward_title_textcolor = 0x7f0600d9;
        public static final int mbridge_reward_white = 0x7f0600da;
        public static final int mbridge_splash_count_time_skip_text_color = 0x7f0600db;
        public static final int mbridge_teal_200 = 0x7f0600dc;
        public static final int mbridge_teal_700 = 0x7f0600dd;
        public static final int mbridge_video_common_alertview_bg = 0x7f0600de;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0600df;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0600e0;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0600e1;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0600e2;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0600e3;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0600e4;
        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0600e5;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0600e6;
        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0600e7;
        public static final int mbridge_white = 0x7f0600e8;
    }

    /**
     * Dimension ids use type byte 0x07. The eleven entries run 0x7f07014b to 0x7f070155, all under the
     * same alert view prefix.
     */
    public static final class dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 0x7f07014b;
        public static final int mbridge_video_common_alertview_button_height = 0x7f07014c;
        public static final int mbridge_video_common_alertview_button_margintop = 0x7f07014d;
        public static final int mbridge_video_common_alertview_button_radius = 0x7f07014e;
        public static final int mbridge_video_common_alertview_button_textsize = 0x7f07014f;
        public static final int mbridge_video_common_alertview_button_width = 0x7f070150;
        public static final int mbridge_video_common_alertview_content_margintop = 0x7f070151;
        public static final int mbridge_video_common_alertview_content_size = 0x7f070152;
        /**
         * The maxwidth and minwidth ids are separate entries, 0x153 and 0x154. Swapping the fields
         * swaps the two values.
         */
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f070153;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070154;
        public static final int mbridge_video_common_alertview_title_size = 0x7f070155;
    }

    /**
     * Drawable ids use type byte 0x08. The 156 entries run 0x7f080254 to 0x7f0802ef with no gaps, and
     * the ids rise in name order. These are compile-time constants that get inlined into readers, so a
     * changed value only reaches code compiled after the change. Adding, removing or renaming a field
     * in the middle shifts the ids of every field sorted after it.
     */
    public static final class drawable {
        public static final int mbridge_arrow_down_white = 0x7f080254;
        public static final int mbridge_arrow_down_white_blackbg = 0x7f080255;
        public static final int mbridge_arrow_up_black = 0x7f080256;
        public static final int mbridge_arrow_up_white = 0x7f080257;
        public static final int mbridge_banner_close = 0x7f080258;
        public static final int mbridge_bottom_media_control = 0x7f080259;
        public static final int mbridge_cm_alertview_bg = 0x7f08025a;
        /**
         * Base names sit next to their _nor and _pressed forms because the ids follow name order. For
         * example, cancel_bg is 0x25b, cancel_bg_nor is 0x25c and cancel_bg_pressed is 0x25d.
         */
        public static final int mbridge_cm_alertview_cancel_bg = 0x7f08025b;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08025c;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f08025d;
        public static final int mbridge_cm_alertview_confirm_bg = 0x7f08025e;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f08025f;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080260;
        /**
         * The four backward entries run 0x261 to 0x264 in the order plain, disabled, nor, selected.
         * This is alphabetical order, not the order of any view state.
         */
        public static final int mbridge_cm_backward = 0x7f080261;
        public static final int mbridge_cm_backward_disabled = 0x7f080262;
        public static final int mbridge_cm_backward_nor = 0x7f080263;
        public static final int mbridge_cm_backward_selected = 0x7f080264;
        public static final int mbridge_cm_browser = 0x7f080265;
        public static final int mbridge_cm_btn_shake = 0x7f080266;
        public static final int mbridge_cm_circle_50black = 0x7f080267;
        public static final int mbridge_cm_end_animation = 0x7f080268;
        public static final int mbridge_cm_exits = 0x7f080269;
        public static final int mbridge_cm_exits_nor = 0x7f08026a;
        public static final int mbridge_cm_exits_selected = 0x7f08026b;
        public static final int mbridge_cm_feedback_btn_bg = 0x7f08026c;
        public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f08026d;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f08026e;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f08026f;
        public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080270;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080271;
        public static final int mbridge_cm_forward = 0x7f080272;
        public static final int mbridge_cm_forward_disabled = 0x7f080273;
        public static final int mbridge_cm_forward_nor = 0x7f080274;
        public static final int mbridge_cm_forward_selected = 0x7f080275;
        public static final int mbridge_cm_head = 0x7f080276;
        public static final int mbridge_cm_highlight = 0x7f080277;
        public static final int mbridge_cm_progress = 0x7f080278;
        public static final int mbridge_cm_progress_drawable = 0x7f080279;
        public static final int mbridge_cm_progress_icon = 0x7f08027a;
        public static final int mbridge_cm_refresh = 0x7f08027b;
        public static final int mbridge_cm_refresh_nor = 0x7f08027c;
        public static final int mbridge_cm_refresh_selected = 0x7f08027d;
        public static final int mbridge_cm_tail = 0x7f08027e;
        public static final int mbridge_demo_star_nor = 0x7f08027f;
        public static final int mbridge_demo_star_sel = 0x7f080280;
        /**
         * These two names differ in spelling ("dialog" and "dilaog"). The ids follow that spelling:
         * 0x281 sorts before 0x282. Correcting the spelling here without renaming the resource would
         * point to an id that no resource has.
         */
        public static final int mbridge_download_message_dialog_star_sel = 0x7f080281;
        public static final int mbridge_download_message_dilaog_star_nor = 0x7f080282;
        public static final int mbridge_finger_media_control = 0x7f080283;
        public static final int mbridge_icon_click_circle = 0x7f080284;
        public static final int mbridge_icon_click_hand = 0x7f080285;
        public static final int mbridge_icon_play_bg = 0x7f080286;
        public static final int mbridge_interstitial_close = 0x7f080287;
        public static final int mbridge_interstitial_over = 0x7f080288;
        public static final int mbridge_native_advanced_close_icon = 0x7f080289;
        public static final int mbridge_native_bg_loading_camera = 0x7f08028a;
        public static final int mbridge_nativex_close = 0x7f08028b;
        public static final int mbridge_nativex_cta_land_nor = 0x7f08028c;
        public static final int mbridge_nativex_cta_land_pre = 0x7f08028d;
        public static final int mbridge_nativex_cta_por_nor = 0x7f08028e;
        public static final int mbridge_nativex_cta_por_pre = 0x7f08028f;
        public static final int mbridge_nativex_full_land_close = 0x7f080290;
        public static final int mbridge_nativex_full_protial_close = 0x7f080291;
        public static final int mbridge_nativex_fullview_background = 0x7f080292;
        public static final int mbridge_nativex_pause = 0x7f080293;
        public static final int mbridge_nativex_play = 0x7f080294;
        public static final int mbridge_nativex_play_bg = 0x7f080295;
        public static final int mbridge_nativex_play_progress = 0x7f080296;
        /**
         * The numbered sound drawables take eight consecutive ids, 0x297 to 0x29e. Index n maps to
         * 0x7f080296 + n, so sound1 is 0x297 and sound8 is 0x29e. Adding sound9 would take the next id
         * and push sound_animation from 0x29f to 0x2a0.
         */
        public static final int mbridge_nativex_sound1 = 0x7f080297;
        public static final int mbridge_nativex_sound2 = 0x7f080298;
        public static final int mbridge_nativex_sound3 = 0x7f080299;
        public static final int mbridge_nativex_sound4 = 0x7f08029a;
        public static final int mbridge_nativex_sound5 = 0x7f08029b;
        public static final int mbridge_nativex_sound6 = 0x7f08029c;
        public static final int mbridge_nativex_sound7 = 0x7f08029d;
        public static final int mbridge_nativex_sound8 = 0x7f08029e;
        public static final int mbridge_nativex_sound_animation = 0x7f08029f;
        public static final int mbridge_nativex_sound_bg = 0x7f0802a0;
        public static final int mbridge_nativex_sound_close = 0x7f0802a1;
        public static final int mbridge_nativex_sound_open = 0x7f0802a2;
        public static final int mbridge_order_layout_list_bg = 0x7f0802a3;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0802a4;
        public static final int mbridge_reward_close = 0x7f0802a5;
        public static final int mbridge_reward_close_ec = 0x7f0802a6;
        public static final int mbridge_reward_end_card_shape_bg = 0x7f0802a7;
        public static final int mbridge_reward_end_close_shape_oval = 0x7f0802a8;
        public static final int mbridge_reward_end_land_shape = 0x7f0802a9;
        public static final int mbridge_reward_end_pager_logo = 0x7f0802aa;
        public static final int mbridge_reward_end_shape_oval = 0x7f0802ab;
        /**
         * The flag and title drawables come in per-language pairs. Their ids follow name order, not
         * any language list.
         */
        public static final int mbridge_reward_flag_cn = 0x7f0802ac;
        public static final int mbridge_reward_flag_en = 0x7f0802ad;
        public static final int mbridge_reward_more_offer_default_bg = 0x7f0802ae;
        public static final int mbridge_reward_notice = 0x7f0802af;
        public static final int mbridge_reward_popview_close = 0x7f0802b0;
        public static final int mbridge_reward_shape_choice = 0x7f0802b1;
        public static final int mbridge_reward_shape_choice_rl = 0x7f0802b2;
        public static final int mbridge_reward_shape_end_pager = 0x7f0802b3;
        public static final int mbridge_reward_shape_mf_selector = 0x7f0802b4;
        public static final int mbridge_reward_shape_mof_like_normal = 0x7f0802b5;
        public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0802b6;
        public static final int mbridge_reward_shape_order = 0x7f0802b7;
        public static final int mbridge_reward_shape_order_history = 0x7f0802b8;
        public static final int mbridge_reward_shape_progress = 0x7f0802b9;
        public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0802ba;
        public static final int mbridge_reward_sound_close = 0x7f0802bb;
        public static final int mbridge_reward_sound_open = 0x7f0802bc;
        /**
         * The _land and _por variants of each title sit next to each other. For example, arabia_land
         * is 0x2bd and arabia_por is 0x2be. The zh and zh_trad entries have no land or por form.
         */
        public static final int mbridge_reward_two_title_arabia_land = 0x7f0802bd;
        public static final int mbridge_reward_two_title_arabia_por = 0x7f0802be;
        public static final int mbridge_reward_two_title_en_land = 0x7f0802bf;
        public static final int mbridge_reward_two_title_en_por = 0x7f0802c0;
        public static final int mbridge_reward_two_title_france_land = 0x7f0802c1;
        public static final int mbridge_reward_two_title_france_por = 0x7f0802c2;
        public static final int mbridge_reward_two_title_germany_land = 0x7f0802c3;
        public static final int mbridge_reward_two_title_germany_por = 0x7f0802c4;
        public static final int mbridge_reward_two_title_japan_land = 0x7f0802c5;
        public static final int mbridge_reward_two_title_japan_por = 0x7f0802c6;
        public static final int mbridge_reward_two_title_korea_land = 0x7f0802c7;
        public static final int mbridge_reward_two_title_korea_por = 0x7f0802c8;
        public static final int mbridge_reward_two_title_russian_land = 0x7f0802c9;
        public static final int mbridge_reward_two_title_russian_por = 0x7f0802ca;
        /**
         * Without a suffix, zh sorts before zh_trad, giving 0x2cb and then 0x2cc.
         */
        public static final int mbridge_reward_two_title_zh = 0x7f0802cb;
        public static final int mbridge_reward_two_title_zh_trad = 0x7f0802cc;
        public static final int mbridge_reward_user = 0x7f0802cd;
        public static final int mbridge_reward_vast_end_close = 0x7f0802ce;
        public static final int mbridge_reward_vast_end_ok = 0x7f0802cf;
        public static final int mbridge_reward_video_icon = 0x7f0802d0;
        public static final int mbridge_reward_video_progress_bg = 0x7f0802d1;
        public static final int mbridge_reward_video_progressbar_bg = 0x7f0802d2;
        public static final int mbridge_reward_video_time_count_num_bg = 0x7f0802d3;
        public static final int mbridge_shape_btn = 0x7f0802d4;
        public static final int mbridge_shape_corners_bg = 0x7f0802d5;
        public static final int mbridge_shape_line = 0x7f0802d6;
        /**
         * The numeric suffixes 14, 14 and 10 are part of the names. The ids still follow alphabetical
         * order: circle_14, then corners_14, then rightbottom_corners_10.
         */
        public static final int mbridge_shape_splash_circle_14 = 0x7f0802d7;
        public static final int mbridge_shape_splash_corners_14 = 0x7f0802d8;
        public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0802d9;
        public static final int mbridge_slide_hand = 0x7f0802da;
        public static final int mbridge_slide_rightarrow = 0x7f0802db;
        public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f0802dc;
        public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f0802dd;
        public static final int mbridge_splash_btn_arrow_right = 0x7f0802de;
        public static final int mbridge_splash_btn_circle = 0x7f0802df;
        public static final int mbridge_splash_btn_finger = 0x7f0802e0;
        public static final int mbridge_splash_btn_go = 0x7f0802e1;
        public static final int mbridge_splash_btn_light = 0x7f0802e2;
        public static final int mbridge_splash_button_bg_gray = 0x7f0802e3;
        /**
         * The _55 suffix sorts after the plain gray entry, so these take 0x2e3 and 0x2e4.
         */
        public static final int mbridge_splash_button_bg_gray_55 = 0x7f0802e4;
        public static final int mbridge_splash_button_bg_green = 0x7f0802e5;
        public static final int mbridge_splash_close_bg = 0x7f0802e6;
        public static final int mbridge_splash_m_circle = 0x7f0802e7;
        public static final int mbridge_splash_notice = 0x7f0802e8;
        public static final int mbridge_splash_pop_ad = 0x7f0802e9;
        public static final int mbridge_splash_pop_ad_en = 0x7f0802ea;
        public static final int mbridge_splash_popview_close = 0x7f0802eb;
        public static final int mbridge_splash_popview_default = 0x7f0802ec;
        public static final int mbridge_video_common_full_star = 0x7f0802ed;
        public static final int mbridge_video_common_full_while_star = 0x7f0802ee;
        public static final int mbridge_video_common_half_star = 0x7f0802ef;
        // The game's drawables, pinned in res/values/public.xml. The two sheets that the code names
        // only by number keep those numbers; the others follow from 0x7f0802f0 in name order.
        public static final int strip_frame_b = 0x7f080252;
        public static final int aslant_item = 0x7f0802f0;
        public static final int backdrop = 0x7f0802f1;
        public static final int bitmapa = 0x7f0802f2;
        public static final int bitmapc = 0x7f0802f3;
        public static final int bitmapd = 0x7f0802f4;
        public static final int bottom_bar = 0x7f0802f5;
        public static final int ezoom_item = 0x7f0802f6;
        public static final int flying_box = 0x7f0802f7;
        public static final int flying_box_alt = 0x7f0802f8;
        public static final int large_blue_text = 0x7f0802f9;
        public static final int large_red_text = 0x7f0802fa;
        public static final int large_yellow_text = 0x7f0802fb;
        public static final int level0a = 0x7f0802fc;
        public static final int level1a = 0x7f0802fd;
        public static final int logo0000 = 0x7f0802fe;
        public static final int logo0001 = 0x7f0802ff;
        public static final int logo0002 = 0x7f080300;
        public static final int logo0003 = 0x7f080301;
        public static final int menuimage = 0x7f080302;
        public static final int mission_5 = 0x7f080303;
        public static final int pellet = 0x7f080304;
        public static final int scene0000 = 0x7f080305;
        public static final int scene0001 = 0x7f080306;
        public static final int scene0002 = 0x7f080307;
        public static final int scene0003 = 0x7f080308;
        public static final int scene0004 = 0x7f080309;
        public static final int scene0005 = 0x7f08030a;
        public static final int scene0006 = 0x7f08030b;
        public static final int scene0007 = 0x7f08030c;
        public static final int scene0008 = 0x7f08030d;
        public static final int scene0009 = 0x7f08030e;
        public static final int scene0010 = 0x7f08030f;
        public static final int scene0011 = 0x7f080310;
        public static final int scene0012 = 0x7f080311;
        public static final int scene0013 = 0x7f080312;
        public static final int scene0014 = 0x7f080313;
        public static final int scene0015 = 0x7f080314;
        public static final int scene0016 = 0x7f080315;
        public static final int scene0017 = 0x7f080316;
        public static final int scene0018 = 0x7f080317;
        public static final int scene0019 = 0x7f080318;
        public static final int scene0020 = 0x7f080319;
        public static final int scene0021 = 0x7f08031a;
        public static final int scene0022 = 0x7f08031b;
        public static final int scene0023 = 0x7f08031c;
        public static final int scene0024 = 0x7f08031d;
        public static final int scene0026 = 0x7f08031e;
        public static final int scene0027 = 0x7f08031f;
        public static final int scene0028 = 0x7f080320;
        public static final int scene0031 = 0x7f080321;
        public static final int scene0032 = 0x7f080322;
        public static final int scene0033 = 0x7f080323;
        public static final int scene0034 = 0x7f080324;
        public static final int scene0035 = 0x7f080325;
        public static final int scene0036 = 0x7f080326;
        public static final int scene0037 = 0x7f080327;
        public static final int scene0040 = 0x7f080328;
        public static final int scene0041 = 0x7f080329;
        public static final int scene0042 = 0x7f08032a;
        public static final int scene0043 = 0x7f08032b;
        public static final int scene0044 = 0x7f08032c;
        public static final int scene0045 = 0x7f08032d;
        public static final int scene0046 = 0x7f08032e;
        public static final int scene0047 = 0x7f08032f;
        public static final int tiny_item = 0x7f080330;
        public static final int wide_arrow = 0x7f080331;
        public static final int wide_arrows = 0x7f080332;
        public static final int wnd_title_fr = 0x7f080333;
        public static final int wnd_title_gr = 0x7f080334;
        public static final int wobbling_item = 0x7f080335;
        public static final int object_sheet = 0x7f080369;
    }

    /**
     * No font resources are declared, so this class has no fields.
     */
    public static final class font {
    }
}

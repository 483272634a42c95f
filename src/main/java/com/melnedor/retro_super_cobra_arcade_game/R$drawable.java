package com.melnedor.retro_super_cobra_arcade_game;

/**
 * Drawable ids use type byte 0x08. The 156 entries run 0x7f080254 to 0x7f0802ef with no gaps, and
 * the ids rise in name order. These are compile-time constants that get inlined into readers, so a
 * changed value only reaches code compiled after the change. Adding, removing or renaming a field
 * in the middle shifts the ids of every field sorted after it.
 */
public final class R$drawable {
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
}

package com.melnedor.retro_super_cobra_arcade_game;

/**
 * Color ids use type byte 0x06. The sixty entries run 0x7f0600ad to 0x7f0600e8 with no gaps, one
 * per field. These are static final int constants, so Java inlines them into every class that
 * reads them. Changing a value here therefore does not reach callers that were already compiled.
 * Refer to the field name, not the number.
 */
public final class R$color {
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

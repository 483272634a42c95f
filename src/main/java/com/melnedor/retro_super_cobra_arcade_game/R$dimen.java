package com.melnedor.retro_super_cobra_arcade_game;

/**
 * Dimension ids use type byte 0x07. The eleven entries run 0x7f07014b to 0x7f070155, all under the
 * same alert view prefix.
 */
public final class R$dimen {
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

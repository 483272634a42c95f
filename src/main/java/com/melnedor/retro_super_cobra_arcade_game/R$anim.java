package com.melnedor.retro_super_cobra_arcade_game;

/**
 * Each id packs three fields: top byte 0x7f for the app package, next byte the resource type, low
 * 16 bits the entry. For example, 0x7f010019 is type 0x01, entry 0x0019.
 */
public final class R$anim {
    public static final int mbridge_reward_activity_open = 0x7f010019;
    public static final int mbridge_reward_activity_stay = 0x7f01001a;
}

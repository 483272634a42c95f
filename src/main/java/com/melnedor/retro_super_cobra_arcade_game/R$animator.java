package com.melnedor.retro_super_cobra_arcade_game;

/**
 * No animator resources are declared, so this class has no fields.
 */
public final class R$animator {
}

package com.melnedor.retro_super_cobra_arcade_game;

/**
 * No array resources are declared, so this class has no fields.
 */
public final class R$array {
}

package net.minecraft.world.item;

/** Stand-in for the game's tooltip mode. */
public enum TooltipFlag {
    NORMAL
}

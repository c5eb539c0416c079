package net.minecraft.client.gui;

/** Stand-in for the game font: nothing is rasterised. */
public class Font {
}

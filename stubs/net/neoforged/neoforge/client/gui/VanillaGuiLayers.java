package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for NeoForge's ids of the vanilla HUD layers. */
public final class VanillaGuiLayers {
    public static final ResourceLocation HOTBAR = new ResourceLocation("minecraft", "hotbar");
    public static final ResourceLocation CHAT = new ResourceLocation("minecraft", "chat");
}

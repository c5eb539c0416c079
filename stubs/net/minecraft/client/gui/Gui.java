package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in for the game's HUD: one frame's events, with a placeholder for each vanilla layer. */
public class Gui {
    /**
     * Unlike the game's Gui, which draws every vanilla HUD layer, this stub draws only hotbar and
     * chat placeholders.
     */
    public void render(GuiGraphics gg) {
        Minecraft mc = Minecraft.getInstance();
        int w = mc.getWindow().getGuiScaledWidth();
        int h = mc.getWindow().getGuiScaledHeight();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(gg));
        layer(gg, VanillaGuiLayers.HOTBAR, () -> gg.fill(w / 2 - 91, h - 22, w / 2 + 91, h, 0x80000000));
        layer(gg, VanillaGuiLayers.CHAT, () -> gg.drawString(mc.font, "<chat>", 2, h - 48, 0xFFFFFFFF));
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gg));
    }

    private static void layer(GuiGraphics gg, ResourceLocation name, Runnable draw) {
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(gg, name));
        draw.run();
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(gg, name));
    }
}

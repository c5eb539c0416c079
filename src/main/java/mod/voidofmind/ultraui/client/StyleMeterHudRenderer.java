package mod.voidofmind.ultraui.client;

import java.awt.Color;

import mod.voidofmind.ultraui.UltraUIConfig;
import mod.voidofmind.ultraui.style.StyleMeterManager;
import mod.voidofmind.ultraui.style.StyleRank;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Draws a vertical style panel right-centred on screen, with the rank name above it. Everything
 * fades with the manager's panel alpha.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "ultraui")
public final class StyleMeterHudRenderer {

    // Panel size and its distance from the right screen edge.
    private static final int PANEL_W = 78;
    private static final int PANEL_H = 190;
    private static final int MARGIN  = 16;

    // Vertical gap between sections inside the panel.
    private static final int ROW_H = 34;

    @SubscribeEvent
    public static void onGuiPost(RenderGuiEvent.Post e) {
        if (!UltraUIConfig.styleMeterEnabled) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        if (mc.options.hideGui) return;

        // Skip rendering entirely if the panel isn't visible yet.
        float alpha = StyleMeterManager.getPanelAlpha();
        // Below this threshold every colour would round to zero alpha anyway.
        if (alpha <= 0.001f) return;

        GuiGraphics gg = e.getGuiGraphics();
        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();

        int px = sw - MARGIN - PANEL_W;
        int py = (sh - PANEL_H) / 2;

        StyleRank rank     = StyleMeterManager.getRank();
        float score        = StyleMeterManager.getCurrentScore();
        float mult         = StyleMeterManager.getMultiplier();
        float staleness    = StyleMeterManager.getStaleness();
        int kills          = StyleMeterManager.getKillstreak();

        // Maps the rank order to 0..1, with the lowest rank at 0 and the last at 1. This needs at
        // least two ranks, or it divides by zero.
        float coolness = (float) rank.ordinal() / (StyleRank.values().length - 1);
        double t = System.nanoTime() / 1_000_000_000.0;

        int baseColor = rank.color;
        if (rank == StyleRank.ULTRAKRAFT) {
            // One full hue cycle takes about 1.67 s.
            float hue = (float)((t * 0.6) % 1.0);
            baseColor = Color.HSBtoRGB(hue, 0.85f, 1.0f) & 0xFFFFFF;
        }

        // Border: much brighter than panel fill. Alpha 90 at rank 0 → 230 at ULTRAKRAFT.
        int borderAlpha = (int)(90 + 140 * coolness);
        int borderColor = withAlpha(baseColor | (borderAlpha << 24), alpha);

        // Panel background: dark and translucent so the world still shows
        // through (three quarters of the panel alpha). RGB 0x101014 is a
        // near-black so it doesn't fight with the tinted border.
        // Border stays vibrant; fill stays calm.
        int panelBg = withAlpha(0xFF101014, alpha * 0.75f);

        Font font = mc.font;

        // Rank color PULSES between a brighter "rest" and a dimmer "flash"
        // state so it doesn't sit static above the panel. Pulse rate scales
        // with rank coolness — higher rank = faster, more aggressive flicker.
        float pulsePhase = (float)Math.sin(t * (2.5 + coolness * 4.0f));
        float gain = 0.3f + coolness; // 0.3 at rank 0, 1.3 at ULTRAKRAFT
        float brightness = 1.0f + pulsePhase * 0.04f * gain; // luminance pulse instead of saturation

        int r = (baseColor >> 16) & 0xFF;
        int g = (baseColor >> 8) & 0xFF;
        int b = baseColor & 0xFF;
        // Slight clamp so we don't fade into pure black at the bottom of the pulse.
        int clampedBrightness = Math.max(60, Math.min(255, (int)(255 * brightness)));
        // The +40 lift keeps dark rank colours readable. For example, r = 0 still gives 40.
        int rFlicker = Math.min(255, r * clampedBrightness / 255 + 40);
        int gFlicker = Math.min(255, g * clampedBrightness / 255 + 40);
        int bFlicker = Math.min(255, b * clampedBrightness / 255 + 40);
        int rankTextColor = withAlpha(0xFF000000 | (rFlicker << 16) | (gFlicker << 8) | bFlicker, alpha);

        gg.drawCenteredString(font, rank.displayName, px + PANEL_W / 2, py - 14, rankTextColor);

        // Border box (brightened up by rank coolness).
        gg.fill(px - 2, py - 2, px + PANEL_W + 2, py + PANEL_H + 2, borderColor);
        gg.fill(px, py, px + PANEL_W, py + PANEL_H, panelBg);

        // Content block — vertically laid out at fixed row offsets so nothing overlaps.
        int row = py + 10;
        gg.drawCenteredString(font, "SCORE", px + PANEL_W / 2, row, withAlpha(0xFF888888, alpha));
        gg.drawCenteredString(font, String.valueOf(Math.round(score)), px + PANEL_W / 2, row + 10, withAlpha(0xFFFFFFFF, alpha));

        row += ROW_H;
        gg.drawCenteredString(font, "MULT", px + PANEL_W / 2, row, withAlpha(0xFF888888, alpha));
        // Above x1.5 the multiplier text turns orange.
        int multColor = mult > 1.5f ? 0xFFFF9933 : 0xFFDDDDDD;
        gg.drawCenteredString(font, String.format("x%.2f", mult), px + PANEL_W / 2, row + 10, withAlpha(multColor, alpha));

        row += ROW_H;
        gg.drawCenteredString(font, "STALE", px + PANEL_W / 2, row, withAlpha(0xFF888888, alpha));
        int barW = PANEL_W - 16;
        int barX = px + 8;
        int barY = row + 11;
        gg.fill(barX, barY, barX + barW, barY + 5, withAlpha(0xFF2A2A2E, alpha));
        int staleBar = StyleMeterManager.isDecaying() ? 0xFFFF4444 : 0xFF66FF88;
        // Staleness is used as a 0..1 fill fraction. Values outside that range would draw the bar
        // short of or past its track.
        gg.fill(barX, barY, barX + (int)(barW * staleness), barY + 5, withAlpha(staleBar, alpha));

        row += ROW_H;
        gg.drawCenteredString(font, "STREAK", px + PANEL_W / 2, row, withAlpha(0xFF888888, alpha));
        gg.drawCenteredString(font, String.valueOf(kills), px + PANEL_W / 2, row + 10, withAlpha(0xFFFFEE33, alpha));
    }

    /** Multiply existing ARGB alpha by {@code mul} and re-pack. */
    private static int withAlpha(int argb, float mul) {
        int a = (argb >>> 24) & 0xFF;
        // Clamped so mul values above 1 (or negative) cannot overflow into the RGB bits or go
        // below 0.
        int newA = Math.max(0, Math.min(255, Math.round(a * mul)));
        return (newA << 24) | (argb & 0x00FFFFFF);
    }
}

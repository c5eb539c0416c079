/*
 * On each post-GUI render event, when the weapon panel is enabled, a player and level exist, the
 * GUI is not hidden and the main hand holds an item, a dark strip is drawn near the bottom-left
 * with the item icon and up to three text rows. The item name sits on top, buildDetailLine
 * supplies durability or stack count, and firstTooltipLine supplies a shortened tooltip line. All
 * positions are recomputed every frame from the scaled screen height and the configured hotbar
 * lift.
 */
package mod.voidofmind.ultraui.client;

import java.util.List;

import mod.voidofmind.ultraui.UltraUIConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Weapon info strip: a translucent dark panel with the held item's icon,
 * name, durability or stack count, and the first tooltip line.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "ultraui")
public final class WeaponHudRenderer {

    private static final int ICON_SIZE = 16;
    private static final int PANEL_W = 150;
    private static final int PANEL_H = 34;

    @SubscribeEvent
    public static void onGuiPost(RenderGuiEvent.Post e) {
        if (!UltraUIConfig.weaponPanelEnabled) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        if (mc.options.hideGui) return;

        ItemStack stack = mc.player.getMainHandItem();
        if (stack.isEmpty()) return;

        GuiGraphics gg = e.getGuiGraphics();
        int sh = mc.getWindow().getGuiScaledHeight();

        // Bottom of the strip sits 58px above the screen bottom, raised
        // further by the configured hotbar lift.
        int extraLift = UltraUIConfig.hotbarLiftPx;
        // With scaled height 240 and lift 0, py = 240 - 58 - 0 - 34 = 148, so the panel spans 148
        // to 182 plus its 2px border.
        int py = sh - 58 - extraLift - PANEL_H;
        int px = 16;

        // Translucent dark backing so the item text stands out from the world.
        gg.fill(px - 2, py - 2, px + PANEL_W + 2, py + PANEL_H + 2, 0x90101014);

        int ix = px + 4;
        // Centres the 16px icon vertically: (34 - 16) / 2 = 9px below the panel top.
        int iy = py + (PANEL_H - ICON_SIZE) / 2;
        gg.renderItem(stack, ix, iy);
        gg.renderItemDecorations(mc.font, stack, ix, iy);

        // Text rows at py + 4, 14 and 24 are 10px apart and fit inside the 34px panel height.
        int tx = ix + ICON_SIZE + 8;
        Font font = mc.font;

        gg.drawString(font, stack.getHoverName(), tx, py + 4, 0xFFFFFFFF);

        String detail = buildDetailLine(stack);
        gg.drawString(font, detail, tx, py + 14, 0xFFAAAAAA);

        String tooltipHint = firstTooltipLine(stack, mc);
        if (tooltipHint != null) {
            gg.drawString(font, tooltipHint, tx, py + 24, 0xFF777777);
        }
    }

    private static String buildDetailLine(ItemStack stack) {
        if (stack.isDamageableItem()) {
            int max = stack.getMaxDamage();
            int dur = max - stack.getDamageValue();
            // A max of 0 would divide by zero, so it counts as full; 20 of 250 gives 0.08, below
            // 0.15, so the line gets the "!!" prefix.
            float pct = max > 0 ? (float) dur / max : 1f;
            String warn = pct < 0.15f ? "!! " : "";
            return warn + "DUR " + dur + "/" + max;
        } else if (stack.getMaxStackSize() > 1) {
            return "x" + stack.getCount() + " / " + stack.getMaxStackSize();
        }
        // Items that neither take damage nor stack get an empty detail row.
        return "";
    }

    private static String firstTooltipLine(ItemStack stack, Minecraft mc) {
        List<Component> lines = stack.getTooltipLines(
                Item.TooltipContext.of(mc.level),
                mc.player,
                TooltipFlag.NORMAL
        );
        // Index 1 skips the first tooltip line; with one line or fewer, null makes the caller
        // leave the third row out.
        if (lines.size() > 1) {
            String s = lines.get(1).getString();
            // Text over 28 characters keeps its first 28 and gains "...", giving 31.
            return s.length() > 28 ? s.substring(0, 28) + "..." : s;
        }
        return null;
    }
}

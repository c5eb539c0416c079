package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the game's GuiGraphics: renders nothing. Each draw call becomes one line, in
 * order: what it is, its ARGB colour, its points mapped through the current pose, and its text.
 */
public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) { add("fill", color, "", x1, y1, x2, y2); }
    public void drawString(Font font, String text, int x, int y, int color) { add("text", color, text, x, y); }
    public void drawString(Font font, Component text, int x, int y, int color) { drawString(font, text.getString(), x, y, color); }
    public void drawCenteredString(Font font, String text, int x, int y, int color) { add("centered", color, text, x, y); }
    public void renderItem(ItemStack stack, int x, int y) { add("item", 0, stack.getHoverName().getString(), x, y); }
    /**
     * Unlike the game's GuiGraphics, which draws the count and durability bar here, this stub
     * records only the position.
     */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) { add("decorations", 0, "", x, y); }

    private void add(String kind, int color, String text, int... xy) {
        StringBuilder line = new StringBuilder(kind).append(String.format(" #%08X", color));
        for (int i = 0; i < xy.length; i += 2) {
            Vector3f p = pose.matrix().transformPosition(xy[i], xy[i + 1], 0, new Vector3f());
            line.append(String.format(Locale.ROOT, " %.1f,%.1f", p.x, p.y));
        }
        lines.add(line.append(" \"").append(text).append('"').toString());
    }
}

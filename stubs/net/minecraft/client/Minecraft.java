package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

/** Stand-in for the game client: the one instance, with the scene's player and level. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    private final Window window = new Window();
    public LocalPlayer player;
    public Level level;

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
}

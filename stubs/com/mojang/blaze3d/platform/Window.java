package com.mojang.blaze3d.platform;

/** Stand-in for the game window: 1920x1080 at GUI scale 4. */
public class Window {
    /**
     * Fixed here; the game derives these from the window size and GUI scale.
     */
    public int getGuiScaledWidth() { return 480; }
    public int getGuiScaledHeight() { return 270; }
}

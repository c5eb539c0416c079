package net.minecraft.world.item;

import net.minecraft.world.level.Level;

/** Stand-in for the game's item: only the tooltip context. */
public class Item {
    public interface TooltipContext {
        static TooltipContext of(Level level) { return new TooltipContext() {}; }
    }
}

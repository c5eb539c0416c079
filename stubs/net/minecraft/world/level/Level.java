package net.minecraft.world.level;

/** Stand-in for the game's world: no world is simulated. */
public class Level {
}

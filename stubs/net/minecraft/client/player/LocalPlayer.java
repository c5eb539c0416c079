package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the client's own player. */
public class LocalPlayer extends LivingEntity {
}

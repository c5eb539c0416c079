package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

/** Stand-in for a game entity: identity, look rotation and velocity per tick. */
public class Entity {
    public UUID uuid = UUID.randomUUID();
    public float yRot, xRot;
    public Vec3 deltaMovement = Vec3.ZERO;

    public UUID getUUID() { return uuid; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
}

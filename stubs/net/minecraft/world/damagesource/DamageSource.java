package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** Stand-in for a damage source: only who dealt it. */
public class DamageSource {
    private final Entity entity;

    public DamageSource(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}

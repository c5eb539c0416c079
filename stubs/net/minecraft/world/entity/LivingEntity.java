package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/** Stand-in for a living entity: health, main hand, and taking damage as the game posts it. */
public class LivingEntity extends Entity {
    public float health = 20f;
    public ItemStack mainHand = ItemStack.EMPTY;

    public ItemStack getMainHandItem() { return mainHand; }
    public boolean isDeadOrDying() { return health <= 0f; }

    public void hurt(DamageSource source, float amount) {
        // Full damage on every hit; the game first applies armour and hurt cooldown.
        health -= amount;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount));
    }
}

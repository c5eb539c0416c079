package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for a stack of items; a maxDamage of 0 cannot be damaged. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("Air", 0, 64, 0);

    private final String name;
    private final int maxStackSize, maxDamage;
    public int count, damage;
    /** Tooltip lines after the name. */
    public final List<Component> tooltip = new ArrayList<>();

    public ItemStack(String name, int count, int maxStackSize, int maxDamage) {
        this.name = name;
        this.count = count;
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
    }

    public boolean isEmpty() { return count <= 0; }
    public Component getHoverName() { return Component.literal(name); }
    public boolean isDamageableItem() { return maxDamage > 0; }
    public int getMaxDamage() { return maxDamage; }
    public int getDamageValue() { return damage; }
    public int getCount() { return count; }
    public int getMaxStackSize() { return maxStackSize; }

    /**
     * Context, player and flag are ignored here; the game's version uses them and adds lines such
     * as enchantments.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, LivingEntity player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        lines.addAll(tooltip);
        return lines;
    }
}

package example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Example: a player turns and strafes with a damaged sword, hitting a mob until it dies. */
public final class HudExample {
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        Minecraft mc = Minecraft.getInstance();
        mc.level = new Level();
        LocalPlayer player = mc.player = new LocalPlayer();
        player.mainHand = new ItemStack("Iron Sword", 1, 1, 250);
        player.mainHand.damage = 180;
        player.mainHand.tooltip.add(Component.literal("When in Main Hand: 6 Attack Damage"));
        LivingEntity zombie = new LivingEntity();
        player.deltaMovement = new Vec3(0.15, 0, 0);
        for (int frame = 1; frame <= 4; frame++) {
            player.yRot += 8f;
            zombie.hurt(new DamageSource(player), 6f);
            for (int tick = 0; tick < 5; tick++) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            GuiGraphics gg = new GuiGraphics();
            mc.gui.render(gg);
            System.out.println("== frame " + frame);
            gg.lines.forEach(System.out::println);
        }
    }
}

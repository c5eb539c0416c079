/*
 * Drives the mod end to end on the stub classes: the mod is loaded once, then each test renders
 * whole HUD frames through Gui.render and checks the recorded draw lines and the handlers'
 * getters. set writes a config value and posts Reloading so the baked static fields follow. scene
 * resets the config and the player and renders two frames before each test. Handler state is
 * static and carries over between tests.
 */
package mod.voidofmind.ultraui.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import mod.voidofmind.ultraui.UltraUIConfig;
import mod.voidofmind.ultraui.style.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.*;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

/** The mod loaded as the loader does, driven through whole HUD frames. */
class UltraUITest {
    static final Minecraft mc = Minecraft.getInstance();
    // The hotbar and chat placeholders where they stand with no parallax.
    static final String HOTBAR_AT_REST = "fill #80000000 149.0,248.0 331.0,270.0 \"\"";
    /**
     * The stub window is 480 by 270, so chat sits at x 2, y 270 - 48 = 222, and the hotbar spans
     * 240 - 91 = 149 to 331 across and 248 to 270 down.
     */
    static final String CHAT_AT_REST = "text #FFFFFFFF 2.0,222.0 \"<chat>\"";
    static ModContainer mod;
    LocalPlayer player;

    @BeforeAll
    static void load() throws Exception {
        mod = ModLoader.loadMods().get(0);
    }

    @BeforeEach
    void scene() {
        set(UltraUIConfig.PARALLAX_ENABLED, true);
        set(UltraUIConfig.SMOOTHING, 1.0);
        set(UltraUIConfig.STYLE_METER_ENABLED, true);
        set(UltraUIConfig.WEAPON_PANEL_ENABLED, true);
        mc.options.hideGui = false;
        mc.level = new Level();
        player = mc.player = new LocalPlayer();
        // The first frame takes the new player's rotation; the second is at rest.
        frame();
        frame();
    }

    /**
     * Posts Reloading for the mod's one registered config after the write, so onConfig copies the
     * value into the static field the handlers read; without the post the change would go unseen.
     */
    static <T> void set(ModConfigSpec.ConfigValue<T> value, T to) {
        value.set(to);
        mod.getEventBus().post(new ModConfigEvent.Reloading(mod.configs.get(0)));
    }

    /** One HUD frame's draw lines; every frame must leave the pose stack balanced. */
    static List<String> frame() {
        GuiGraphics gg = new GuiGraphics();
        mc.gui.render(gg);
        assertTrue(gg.pose().clear());
        return gg.lines;
    }

    static String line(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).findFirst().orElse(null);
    }

    /**
     * Splitting on spaces and commas puts the kind at 0, the colour at 1 and the first point's x
     * at 2, e.g. 149.0 for the hotbar at rest.
     */
    static float x(String line) {
        return Float.parseFloat(line.split("[ ,]")[2]);
    }

    @Test
    void parallaxShiftsAndLeansWithinBounds() {
        player.mainHand = new ItemStack("Sword", 1, 1, 100);
        float stripAtRest = x(line(frame(), "#90101014"));
        player.yRot = 10;
        List<String> turnedRight = frame();
        assertTrue(x(line(turnedRight, "#80000000")) < 149f);
        assertTrue(x(line(turnedRight, "#90101014")) < stripAtRest);

        player.yRot = 180;
        player.xRot = -90;
        player.deltaMovement = new Vec3(5, -5, 0);
        frame();
        assertEquals(-18f, ParallaxHudHandler.getOffsetX());
        assertEquals(14f, ParallaxHudHandler.getOffsetY());
        assertEquals(6f, ParallaxHudHandler.getLean());

        // Walking straight ahead is no strafe, whichever way the player faces.
        player.yRot = 45;
        // At yaw 45 forward is (-sin 45°, cos 45°) ≈ (-0.7, 0.7), so this velocity has no sideways
        // part.
        player.deltaMovement = new Vec3(-0.7, 0, 0.7);
        frame();
        assertEquals(0f, ParallaxHudHandler.getLean(), 1e-3f);
    }

    @Test
    void configReloadSwitchingParallaxOffOrNoPlayerPushesNothing() {
        player.yRot = 30;
        player.deltaMovement = new Vec3(1, 0, 0);
        frame();
        set(UltraUIConfig.PARALLAX_ENABLED, false);
        List<String> lines = frame();
        assertEquals(HOTBAR_AT_REST, line(lines, "#80000000"));
        assertEquals(CHAT_AT_REST, line(lines, "<chat>"));

        GuiGraphics gg = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(gg));
        set(UltraUIConfig.PARALLAX_ENABLED, true);
        // The assertion below fails if Post pops a pose that Pre, run while parallax was off,
        // never pushed.
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gg));
        assertTrue(gg.pose().clear());
        mc.player = null;
        assertEquals(CHAT_AT_REST, line(frame(), "<chat>"));
    }

    @Test
    void chatStaysAnchoredWhileHotbarShifts() {
        player.yRot = 20;
        player.deltaMovement = new Vec3(0.3, 0.2, 0);
        List<String> lines = frame();
        assertNotEquals(HOTBAR_AT_REST, line(lines, "#80000000"));
        assertEquals(CHAT_AT_REST, line(lines, "<chat>"));
    }

    @Test
    void weaponStripShowsDurabilityCountAndTooltip() {
        ItemStack sword = new ItemStack("Sword", 1, 1, 100);
        player.mainHand = sword;
        // 100 - 86 leaves 14 uses and gets the "!!" mark; 100 - 85 leaves 15 and does not.
        sword.damage = 86;
        assertNotNull(line(frame(), "\"!! DUR 14/100\""));
        sword.damage = 85;
        // A 30-character line is cut to its first 28 characters plus "...".
        sword.tooltip.add(Component.literal("abcdefghijklmnopqrstuvwxyz0123"));
        List<String> lines = frame();
        assertNotNull(line(lines, "\"DUR 15/100\""));
        assertNotNull(line(lines, "\"abcdefghijklmnopqrstuvwxyz01...\""));

        player.mainHand = new ItemStack("Arrow", 12, 64, 0);
        assertNotNull(line(frame(), "\"x12 / 64\""));
        set(UltraUIConfig.WEAPON_PANEL_ENABLED, false);
        assertNull(line(frame(), "Arrow"));
        set(UltraUIConfig.WEAPON_PANEL_ENABLED, true);
        player.mainHand = ItemStack.EMPTY;
        assertNull(line(frame(), "#90101014"));
    }

    @Test
    void styleMeterRisesOnPlayerHitsAndKillsThenDecays() {
        // Score and streak outlive earlier tests, so the meter is first left to go stale and
        // drain.
        ticks(400);
        LivingEntity mob = new LivingEntity();
        mob.hurt(new DamageSource(new LivingEntity()), 5);
        assertEquals(0f, StyleMeterManager.getCurrentScore());

        // In single player the attacker is the server's player object: same UUID, other object.
        LocalPlayer serverPlayer = new LocalPlayer();
        serverPlayer.uuid = player.uuid;
        mob.hurt(new DamageSource(serverPlayer), 5);
        // The mob started at 20 health and the stranger's hit left 15; 5 damage scores 5 × 10 × 1
        // = 50, then 15 damage scores 150 and kills, adding 100 and a streak of 1: 300 is BOLD,
        // multiplier 1.25.
        mob.hurt(new DamageSource(serverPlayer), 15);
        assertEquals(StyleRank.BOLD, StyleMeterManager.getRank());
        assertEquals(1, StyleMeterManager.getKillstreak());
        assertEquals(1.25f, StyleMeterManager.getMultiplier());
        ticks(10);
        assertEquals(1f, StyleMeterManager.getPanelAlpha(), 1e-4f);
        String drawn = String.join("\n", frame());
        for (String s : List.of("BOLD", "SCORE", "\"300\"", "x1.25", "STALE", "STREAK", "\"1\"")) assertTrue(drawn.contains(s), s);
        mc.options.hideGui = true;
        assertNull(line(frame(), "SCORE"));
        mc.options.hideGui = false;
        set(UltraUIConfig.STYLE_METER_ENABLED, false);
        assertNull(line(frame(), "SCORE"));
        set(UltraUIConfig.STYLE_METER_ENABLED, true);

        // 10 + 51 = 61 ticks without a hit pass the 60-tick grace, so the meter decays and the
        // streak resets.
        ticks(51);
        assertTrue(StyleMeterManager.isDecaying());
        assertEquals(0, StyleMeterManager.getKillstreak());
        // Draining 300 at 5 a tick takes 60 ticks, and the panel then needs 10 more to fade to 0.
        ticks(70);
        assertEquals(0f, StyleMeterManager.getCurrentScore());
        assertEquals(0f, StyleMeterManager.getPanelAlpha());
        assertNull(line(frame(), "SCORE"));
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}

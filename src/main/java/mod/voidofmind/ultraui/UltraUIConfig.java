/*
 * Defines the mod's client settings with NeoForge's ModConfigSpec and copies their values into
 * plain static fields each time a config event for this spec reaches the mod bus, so per-frame
 * code reads a field instead of calling get. Every define call runs on the shared BUILDER, in
 * declaration order, before SPEC is built from it. Until the first Loading event the plain fields
 * hold Java defaults (false and 0), not the defaults given to define.
 */
package mod.voidofmind.ultraui;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Client config, baked into the static fields the handlers read whenever it loads or changes. */
@EventBusSubscriber(value = Dist.CLIENT, modid = "ultraui", bus = EventBusSubscriber.Bus.MOD)
public final class UltraUIConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue PARALLAX_ENABLED = BUILDER.define("parallaxEnabled", true);
    public static final ModConfigSpec.DoubleValue LOOK_PARALLAX_STRENGTH = BUILDER.defineInRange("lookParallaxStrength", 0.6, 0.0, 5.0);
    public static final ModConfigSpec.DoubleValue VELOCITY_PARALLAX_STRENGTH = BUILDER.defineInRange("velocityParallaxStrength", 1.0, 0.0, 5.0);
    public static final ModConfigSpec.DoubleValue LEAN_STRENGTH = BUILDER.defineInRange("leanStrength", 1.0, 0.0, 5.0);
    // Share of the way to the target covered each frame.
    public static final ModConfigSpec.DoubleValue SMOOTHING = BUILDER.defineInRange("smoothing", 0.2, 0.0, 1.0);
    public static final ModConfigSpec.BooleanValue STYLE_METER_ENABLED = BUILDER.define("styleMeterEnabled", true);
    public static final ModConfigSpec.BooleanValue WEAPON_PANEL_ENABLED = BUILDER.define("weaponPanelEnabled", true);
    public static final ModConfigSpec.IntValue HOTBAR_LIFT_PX = BUILDER.defineInRange("hotbarLiftPx", 0, 0, 100);

    public static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean parallaxEnabled;
    public static float lookParallaxStrength;
    public static float velocityParallaxStrength;
    public static float leanStrength;
    public static float smoothing;
    public static boolean styleMeterEnabled;
    public static boolean weaponPanelEnabled;
    public static int hotbarLiftPx;

    @SubscribeEvent
    public static void onConfig(ModConfigEvent e) {
        // ModConfigEvent is the parent of both Loading and Reloading, so this runs on first load
        // and on every reload; events for any other config spec are ignored.
        if (e.getConfig().getSpec() != SPEC) return;
        parallaxEnabled = PARALLAX_ENABLED.get();
        // The double settings are narrowed to float here; their ranges keep the strengths within 0
        // to 5 and smoothing within 0 to 1.
        lookParallaxStrength = LOOK_PARALLAX_STRENGTH.get().floatValue();
        velocityParallaxStrength = VELOCITY_PARALLAX_STRENGTH.get().floatValue();
        leanStrength = LEAN_STRENGTH.get().floatValue();
        smoothing = SMOOTHING.get().floatValue();
        styleMeterEnabled = STYLE_METER_ENABLED.get();
        weaponPanelEnabled = WEAPON_PANEL_ENABLED.get();
        hotbarLiftPx = HOTBAR_LIFT_PX.get();
    }
}

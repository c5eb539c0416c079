package mod.voidofmind.ultraui.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import mod.voidofmind.ultraui.UltraUIConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Parallax + motion-reactive HUD.
 *
 * Applies a camera-relative offset and slight Z-roll to the entire GUI layer
 * stack each frame, driven by:
 *   - change in view rotation (look parallax)
 *   - player strafe velocity (horizontal shift and lean roll)
 *   - vertical velocity (jumps / falls shift the HUD)
 *
 * All values smooth-stepped so it feels weightless / floaty.
 *
 * Implementation uses {@link RenderGuiEvent.Pre} to push a matrix onto the
 * GuiGraphics pose stack BEFORE the vanilla hotbar layer (and all other HUD
 * layers) get drawn, transforming them as a unit. {@code LOWEST} priority on
 * Post ensures the pop runs AFTER other modded overlays.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "ultraui")
public final class ParallaxHudHandler {

    /**
     * These hold the smoothed values actually applied. They persist across frames so each frame
     * moves only part of the way toward the new target.
     */
    private static float offsetX, offsetY, lean;
    /**
     * NaN marks "no previous frame yet", so the first update seeds these values instead of
     * producing a huge delta.
     */
    private static float lastYaw = Float.NaN, lastPitch = Float.NaN;
    private static boolean pushed;

    /** Read by {@link ChatAnchorHandler} so chat stays bottom-left under rotation. */
    static float getOffsetX() { return offsetX; }
    static float getOffsetY() { return offsetY; }
    static float getLean()    { return lean; }

    @SubscribeEvent
    public static void onGuiPre(RenderGuiEvent.Pre e) {
        // onGuiPost pops only what is pushed here, even if the config reloads in between.
        LocalPlayer player = Minecraft.getInstance().player;
        pushed = UltraUIConfig.parallaxEnabled && player != null;
        // If nothing is pushed, chat's inverse undoes nothing, as the offsets and lean are zeroed.
        if (!pushed) {
            offsetX = offsetY = lean = 0;
            return;
        }

        updateTargets(player);

        PoseStack pose = e.getGuiGraphics().pose();

        // Use screen-space (scaled-GUI) coordinates throughout. The outer
        // transform Minecraft applies already maps from scaled to framebuffer
        // pixels, so we don't need to worry about that here.
        int w = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        int h = Minecraft.getInstance().getWindow().getGuiScaledHeight();

        // Rotating about the screen centre keeps the lean symmetric. ChatAnchorHandler applies the
        // exact inverse of this sequence, so both must change together.
        pose.pushPose();
        pose.translate(w / 2.0f, h / 2.0f, 0);
        pose.mulPose(Axis.ZP.rotationDegrees(lean));
        pose.translate(-w / 2.0f + offsetX, -h / 2.0f + offsetY, 0);
    }

    /**
     * LOWEST priority makes the pop run after other Post listeners. Those listeners, including
     * this mod's panels, therefore draw inside the parallax transform.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGuiPost(RenderGuiEvent.Post e) {
        if (!pushed) return;
        e.getGuiGraphics().pose().popPose();
    }

    private static void updateTargets(LocalPlayer player) {
        float yaw = player.getYRot();
        float pitch = player.getXRot();

        if (Float.isNaN(lastYaw)) {
            lastYaw = yaw;
            lastPitch = pitch;
        }
        // wrapDegrees keeps the delta in [-180, 180). A yaw going from 359 to 1 gives 2 rather
        // than -358.
        float dYaw = Mth.wrapDegrees(yaw - lastYaw);
        float dPitch = Mth.wrapDegrees(pitch - lastPitch);
        lastYaw = yaw;
        lastPitch = pitch;

        Vec3 vel = player.getDeltaMovement();
        float yawRad = (float) Math.toRadians(yaw);
        // This projects world velocity onto the player's sideways axis (cos yaw, sin yaw), their
        // left. At yaw 0, moving along +x gives localStrafe = vel.x; walking forward gives 0.
        float localStrafe = (float) (
                vel.x * Math.cos(yawRad) +
                vel.z * Math.sin(yawRad)
        );
        float verticalVel = (float) vel.y;

        // Turning right (positive dYaw) pushes the HUD left. Velocities are per tick and small, so
        // they are scaled by 10.
        float targetX = -dYaw   * UltraUIConfig.lookParallaxStrength
                     + -localStrafe * UltraUIConfig.velocityParallaxStrength * 10f;
        float targetY = -dPitch * UltraUIConfig.lookParallaxStrength
                     + -verticalVel * UltraUIConfig.velocityParallaxStrength * 10f;
        float targetLean = -localStrafe * UltraUIConfig.leanStrength * 10f;

        // Clamp so fast turns don't launch the HUD off-screen.
        targetX    = Mth.clamp(targetX,    -18f, 18f);
        targetY    = Mth.clamp(targetY,    -14f, 14f);
        targetLean = Mth.clamp(targetLean, -6f,  6f);

        // Exponential smoothing.
        offsetX = lerp(offsetX, targetX,    UltraUIConfig.smoothing);
        offsetY = lerp(offsetY, targetY,    UltraUIConfig.smoothing);
        lean    = lerp(lean,    targetLean, UltraUIConfig.smoothing);
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}

package mod.voidofmind.ultraui.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Cancels {@link ParallaxHudHandler}'s transform on the vanilla chat layer,
 * so chat stays in its usual bottom-left spot while the rest of the HUD
 * shifts and leans.
 *
 * Reads {@link ParallaxHudHandler}'s current state so chat can't drift out
 * of sync with the rest of the HUD.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "ultraui")
public final class ChatAnchorHandler {

    @SubscribeEvent
    public static void onLayerPre(RenderGuiLayerEvent.Pre e) {
        // Every other layer returns early so only chat gets the inverse transform; other HUD
        // layers keep the parallax offset and lean.
        if (!e.getName().equals(VanillaGuiLayers.CHAT)) return;

        PoseStack pose = e.getGuiGraphics().pose();

        // Apply the exact inverse of the matrices {@link ParallaxHudHandler}
        // pushes around the rest of the HUD layers, so chat undoes those
        // transforms and stays anchored to its bottom-left corner.
        int w = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        int h = Minecraft.getInstance().getWindow().getGuiScaledHeight();
        float offsetX = ParallaxHudHandler.getOffsetX();
        float offsetY = ParallaxHudHandler.getOffsetY();
        float lean = ParallaxHudHandler.getLean();

        // This push must be matched by the pop in onLayerPost, which runs only for the chat layer
        // too. Otherwise the pose stack would be left unbalanced.
        pose.pushPose();
        // Inverse of: translate(w/2, h/2, 0) * Z(+lean) * translate(-w/2+offX, -h/2+offY, 0)
        // = translate(w/2 - offX, h/2 - offY, 0) * Z(-lean) * translate(-w/2, -h/2, 0)
        pose.translate(w / 2.0f - offsetX, h / 2.0f - offsetY, 0);
        // The rotation is negated and applied between the two centre translations. This undoes the
        // lean about the same screen centre that ParallaxHudHandler rotates around.
        pose.mulPose(Axis.ZP.rotationDegrees(-lean));
        pose.translate(-w / 2.0f, -h / 2.0f, 0);
    }

    @SubscribeEvent
    public static void onLayerPost(RenderGuiLayerEvent.Post e) {
        if (!e.getName().equals(VanillaGuiLayers.CHAT)) return;
        // Pops the matrix pushed in onLayerPre for this same layer.
        e.getGuiGraphics().pose().popPose();
    }
}

package mod.voidofmind.ultraui.style;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Style meter state, drawn by StyleMeterHudRenderer. The local player's hits and kills raise the
 * score; with no gain for the grace time the meter goes stale, drains and ends the killstreak.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "ultraui")
public final class StyleMeterManager {

    /**
     * Only the two handlers below write these fields. Nothing resets them on world change, so they
     * carry over until decay drains them.
     */
    private static float score, staleness, panelAlpha;
    private static int killstreak;
    private static boolean decaying;

    public static float getPanelAlpha()   { return panelAlpha; }
    public static float getCurrentScore() { return score; }
    public static float getStaleness()    { return staleness; }
    public static int getKillstreak()     { return killstreak; }
    public static boolean isDecaying()    { return decaying; }

    public static float getMultiplier() {
        // Each kill in the streak adds 0.25, up to x3.
        return Math.min(3f, 1f + killstreak * 0.25f);
    }

    /**
     * The last rank whose minScore is reached wins, so StyleRank must stay in ascending order. A
     * score below every minScore still gets the first rank. Example: 300 gives BOLD.
     */
    public static StyleRank getRank() {
        StyleRank rank = StyleRank.values()[0];
        for (StyleRank r : StyleRank.values()) {
            if (score >= r.minScore) rank = r;
        }
        return rank;
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent.Post e) {
        LocalPlayer player = Minecraft.getInstance().player;
        // In Minecraft this is null for damage with no entity behind it, such as falling, and such
        // damage never scores.
        Entity attacker = e.getSource().getEntity();
        // Compare UUIDs: in single player the server's player is a different object.
        if (player == null || attacker == null || !attacker.getUUID().equals(player.getUUID())) return;

        // 10 points per point of damage; a kill adds 100 more.
        score += e.getNewDamage() * 10f * getMultiplier();
        // The kill is counted after the hit is scored, so the killing hit still uses the old
        // multiplier. Example: hits of 5 and 15 at x1 give 50 + 150 + 100 = 300.
        if (e.getEntity().isDeadOrDying()) {
            killstreak++;
            score += 100f;
        }
        // Any hit by the player, even one that kills nothing, restarts the grace time and stops
        // the drain.
        staleness = 0f;
        decaying = false;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post e) {
        // Stale after a 60-tick (3 s) grace, then draining 5 points a tick.
        staleness = Math.min(1f, staleness + 1f / 60);
        // The streak is cleared on every stale tick, so the multiplier is back at x1 from the
        // first drained tick.
        if (staleness >= 1f) {
            decaying = true;
            killstreak = 0;
            score = Math.max(0f, score - 5f);
        }
        // The panel takes 10 ticks to fade fully in or out.
        panelAlpha = score > 0f ? Math.min(1f, panelAlpha + 0.1f) : Math.max(0f, panelAlpha - 0.1f);
    }
}

package mod.voidofmind.ultraui;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Mod entry point. The HUD handlers register themselves through
 * {@code @EventBusSubscriber}; all that is left here is the client config.
 */
@Mod("ultraui")
public final class UltraUI {

    public UltraUI(IEventBus modBus, ModContainer container) {
        // Registering the spec is what makes the loader post the config events that fill
        // UltraUIConfig's static fields.
        container.registerConfig(ModConfig.Type.CLIENT, UltraUIConfig.SPEC);
    }
}

package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in for the loader's per-mod container: its mod bus and its configs. */
public class ModContainer {
    private final IEventBus eventBus = BusBuilder.builder().build();
    public final List<ModConfig> configs = new ArrayList<>();

    public IEventBus getEventBus() { return eventBus; }

    /**
     * The type is ignored here; NeoForge keeps it per config.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(spec)); }
}

package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Stand-in for the loader on the client, once per JVM: constructs each @Mod beside
 * neoforge.mods.toml, registers its client @EventBusSubscriber classes, then loads its configs.
 */
public final class ModLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();

    public static List<ModContainer> loadMods() throws Exception {
        if (!MODS.isEmpty()) return MODS;
        Path root = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
        }
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModContainer container = new ModContainer();
            // This stub accepts only a public (IEventBus, ModContainer) constructor; NeoForge also
            // accepts other parameter lists, such as one taking Dist, or none.
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(container.getEventBus(), container);
            for (Class<?> c : classes) {
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                if (sub == null || !sub.modid().equals(mod.value()) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
                (sub.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(c);
            }
            for (ModConfig config : container.configs) container.getEventBus().post(new ModConfigEvent.Loading(config));
            MODS.add(container);
        }
        return MODS;
    }
}

package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in for a registered config; nothing is written to disk. */
public class ModConfig {
    public enum Type { CLIENT }

    private final ModConfigSpec spec;

    public ModConfig(ModConfigSpec spec) { this.spec = spec; }

    public ModConfigSpec getSpec() { return spec; }
}

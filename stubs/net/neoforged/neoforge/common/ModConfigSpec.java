/*
 * Keeps defaults in memory, ignoring path, min and max, unlike NeoForge, which stores paths and
 * range-checks loaded values.
 */
package net.neoforged.neoforge.common;

/** Stand-in for NeoForge's config spec: values held in memory, no file. */
public class ModConfigSpec {
    public static class Builder {
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return new DoubleValue(defaultValue); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T value) { this.value = value; }

        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(Boolean v) { super(v); } }
    public static class IntValue extends ConfigValue<Integer> { IntValue(Integer v) { super(v); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(Double v) { super(v); } }
}

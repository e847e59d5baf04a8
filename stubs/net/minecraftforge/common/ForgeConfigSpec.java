// Stand-in for Forge: values read from a TOML file, absent ones written (without comments).
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public record ForgeConfigSpec(List<ConfigValue<?>> values) {
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        config.load();
        for (ConfigValue<?> value : values) {
            config.add(value.path, value.defaultValue);
            value.config = config;
        }
        config.save();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String line) { return this; }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue); }
        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(), name, defaultValue); }
        /**
         * min and max are ignored, so an out-of-range value in the file is returned as it is,
         * whereas Forge corrects it back to the default.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(new DoubleValue(), name, defaultValue); }
        /**
         * The validator is never called here; Forge replaces a list that fails it with the
         * default.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> validator) { return add(new ConfigValue<>(), name, defaultValue); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return add(new EnumValue<>(), name, defaultValue); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = defaultValue;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        Object defaultValue;
        Config config;

        @SuppressWarnings("unchecked")
        public T get() {
            Object value = config.get(path);
            return (T) (defaultValue instanceof Double ? ((Number) value).doubleValue() : defaultValue instanceof Enum<?> e ? config.getEnum(path, e.getDeclaringClass()) : value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {}
}

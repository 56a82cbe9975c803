// Stand-in for Forge's ForgeConfigSpec: the values a spec defines, read under their dotted keys
// from the config that Forge loaded into the spec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private UnmodifiableConfig config;

    /** Takes the values just read from this spec's file. */
    public void setConfig(UnmodifiableConfig config) {
        this.config = config;
    }

    /** Builds a spec: push and pop nest the keys that define names. */
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        /**
         * The comment is dropped here, while Forge writes it into the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(spec, key(name), defaultValue);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return new ConfigValue<>(spec, key(name), defaultValue,
                    v -> defaultValue.getClass().isInstance(v) ? (T) v : null);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(spec, key(name), defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(spec, key(name), defaultValue, min, max);
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private String key(String name) {
            return path.isEmpty() ? name : String.join(".", path) + "." + name;
        }
    }

    /** One value: what the file holds when it is of the right type and in range, else the default. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final ForgeConfigSpec spec;
        private final String key;
        private final T defaultValue;
        private final Function<Object, T> check;

        ConfigValue(ForgeConfigSpec spec, String key, T defaultValue, Function<Object, T> check) {
            this.spec = spec;
            this.key = key;
            this.defaultValue = defaultValue;
            this.check = check;
        }

        @Override
        public T get() {
            // Before a config is set, this stub returns the default, unlike Forge, which throws
            // IllegalStateException.
            T value = spec.config == null ? null : check.apply(spec.config.get(key));
            return value != null ? value : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, String key, boolean defaultValue) {
            super(spec, key, defaultValue, v -> v instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, String key, int defaultValue, int min, int max) {
            super(spec, key, defaultValue, v -> v instanceof Integer i && i >= min && i <= max ? i : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, String key, double defaultValue, double min, double max) {
            super(spec, key, defaultValue, v -> v instanceof Number n && n.doubleValue() >= min
                    && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }
}

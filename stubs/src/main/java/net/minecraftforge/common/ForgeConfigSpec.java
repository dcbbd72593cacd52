// Stand-in for Forge's config spec, on NightConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ForgeConfigSpec extends ConfigSpec {
    private final Map<String, String> comments = new HashMap<>();
    private CommentedFileConfig config;

    public void load(Path file) {
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        correct(config);
        comments.forEach(config::setComment);
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            spec.defineList(path, defaultValue, elementValidator);
            // The comment stays for later values until replaced; Forge's builder clears it after
            // each one.
            spec.comments.put(path, comment);
            return spec.new ConfigValue<>(path);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            spec.define(path, defaultValue);
            spec.comments.put(path, comment);
            return spec.new BooleanValue(path);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public class ConfigValue<T> {
        private final String path;

        ConfigValue(String path) {
            this.path = path;
        }

        public T get() {
            return config.get(path);
        }

        public void set(T value) {
            config.set(path, value);
        }
    }

    public class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path) {
            super(path);
        }
    }
}

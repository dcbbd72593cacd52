// Stand-in for Forge's mod loading context.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public record ModLoadingContext(String modId, Path configDir, Map<Class<?>, Supplier<?>> extensions) {
    private static ModLoadingContext current;

    public ModLoadingContext {
        current = this;
    }

    public static ModLoadingContext get() {
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Loads the spec file at once, unlike Forge, which loads registered configs later.
        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }

    public <T> void registerExtensionPoint(Class<T> type, Supplier<T> extension) {
        extensions.put(type, extension);
    }
}

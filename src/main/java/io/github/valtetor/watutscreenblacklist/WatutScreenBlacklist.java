/*
 * Registers, once Forge builds this @Mod class, the client config spec and a config screen
 * factory, so the mod list's config button opens the blacklist settings over the current screen.
 */
package io.github.valtetor.watutscreenblacklist;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("watut_screen_blacklist")
public class WatutScreenBlacklist {

    public WatutScreenBlacklist() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new ClientConfigScreen(parent)));
    }
}

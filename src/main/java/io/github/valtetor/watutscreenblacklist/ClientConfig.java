/*
 * Defines the client config spec with a string list of blacklisted screen classes or packages and
 * a boolean that enables screen-name printing; other classes read and write these static values
 * and call SPEC.save to persist them.
 */
package io.github.valtetor.watutscreenblacklist;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    public static final ForgeConfigSpec SPEC;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> screensBlacklist;
    public static ForgeConfigSpec.BooleanValue printScreenName;

    static {
        var builder = new ForgeConfigSpec.Builder();
        screensBlacklist = builder
                .comment("List of screen names or packages to blacklist, example: [\"com.modid.ScreenName\", \"com.modid.screens\"]")
                .defineList("screensBlacklist", List.of(), o -> o instanceof String);
        printScreenName = builder
                .comment("If true, prints opened screen name to identify it.")
                .define("printScreenName", false);
        SPEC = builder.build();
    }
}

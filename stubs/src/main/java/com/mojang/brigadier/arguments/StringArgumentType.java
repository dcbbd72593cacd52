// Stand-in for Brigadier's greedy string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static StringArgumentType greedyString() {
        return new StringArgumentType();
    }

    /**
     * Missing argument gives null; Brigadier throws.
     */
    public static String getString(CommandContext<?> context, String name) {
        return (String) context.arguments().get(name);
    }
}

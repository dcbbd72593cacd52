// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import java.util.HashMap;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Throws IllegalArgumentException on no match, not CommandSyntaxException.
     */
    public int execute(String input, S source) {
        return root.run(input, new CommandContext<>(source, new HashMap<>()));
    }
}

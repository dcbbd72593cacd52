// Stand-in for Brigadier's argument node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class RequiredArgumentBuilder<S> extends ArgumentBuilder<S, RequiredArgumentBuilder<S>> {
    private RequiredArgumentBuilder(String name) {
        super(name);
    }

    /**
     * The type is ignored; every argument takes all remaining input.
     */
    public static <S> RequiredArgumentBuilder<S> argument(String name, StringArgumentType type) {
        return new RequiredArgumentBuilder<>(name);
    }

    @Override
    String parse(String input, CommandContext<S> context) {
        if (input.isEmpty()) return null;
        context.arguments().put(name, input);
        return "";
    }
}

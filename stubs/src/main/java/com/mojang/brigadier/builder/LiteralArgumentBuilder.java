// Stand-in for Brigadier's literal node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    String parse(String input, CommandContext<S> context) {
        if (input.equals(name)) return "";
        return input.startsWith(name + " ") ? input.substring(name.length() + 1) : null;
    }
}

// Stand-in for Brigadier's command builder, which is also the command tree's node.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.context.CommandContext;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final String name;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private ToIntFunction<CommandContext<S>> command;

    ArgumentBuilder(String name) {
        this.name = name;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return getThis();
    }

    @SuppressWarnings("unchecked")
    private T getThis() {
        return (T) this;
    }

    // Returns the input left after this node's part, or null when it does not match.
    abstract String parse(String input, CommandContext<S> context);

    public int run(String rest, CommandContext<S> context) {
        if (rest.isEmpty() && command != null) return command.applyAsInt(context);
        for (ArgumentBuilder<S, ?> child : children) {
            String remaining = child.parse(rest, context);
            if (remaining != null) return child.run(remaining, context);
        }
        throw new IllegalArgumentException("Unknown or incomplete command");
    }
}

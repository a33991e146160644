// Stand-in for Brigadier's ArgumentBuilder, which doubles as the command tree's node here.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public Command<S> getCommand() { return command; }

    /** Whether this node takes the word, storing an argument's value. */
    protected abstract boolean accepts(String word, Map<String, Object> arguments);

    /** The child that takes the word and that the source may use; literals first. */
    public ArgumentBuilder<S, ?> child(String word, S source, Map<String, Object> arguments) {
        for (ArgumentBuilder<S, ?> c : children) {
            if (c instanceof LiteralArgumentBuilder && c.requirement.test(source) && c.accepts(word, arguments)) return c;
        }
        for (ArgumentBuilder<S, ?> c : children) {
            if (!(c instanceof LiteralArgumentBuilder) && c.requirement.test(source) && c.accepts(word, arguments)) return c;
        }
        return null;
    }
}

// Stand-in for Brigadier (stubs/).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.CommandDispatcher;

public class LiteralArgumentBuilder<S> extends CommandDispatcher.Node<S, LiteralArgumentBuilder<S>> {
    LiteralArgumentBuilder(String n) { super(n, null); }
    public static <S> LiteralArgumentBuilder<S> literal(String n) { return new LiteralArgumentBuilder<>(n); }
}

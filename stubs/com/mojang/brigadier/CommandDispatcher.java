// Stand-in for Brigadier (stubs/).
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;

public class CommandDispatcher<S> {
    private final Node<S, ?> root = LiteralArgumentBuilder.literal("");
    public Node<S, ?> getRoot() { return root; }
    /**
     * Returns the builder itself, whereas Brigadier returns the built node.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> b) { root.then(b); return b; }

    @SuppressWarnings("unchecked")
    public abstract static class Node<S, B extends Node<S, B>> {
        final String name; final ArgumentType<?> type; final Map<String, Node<S, ?>> kids = new LinkedHashMap<>();
        Predicate<S> req = s -> true; Command<S> cmd; Node<S, ?> to; BiFunction<CommandContext<S>, Suggestions, ?> sug;
        protected Node(String n, ArgumentType<?> t) { name = n; type = t; }
        /**
         * A child with an existing name replaces the old one here, whereas Brigadier merges the
         * two nodes' children and command.
         */
        public B then(Node<S, ?> c) { kids.put(c.name, c); return (B) this; }
        public B requires(Predicate<S> p) { req = p; return (B) this; }
        public B executes(Command<S> c) { cmd = c; return (B) this; }
        public B redirect(Node<S, ?> t) { to = t; return (B) this; }
        public B suggests(BiFunction<CommandContext<S>, Suggestions, CompletableFuture<Suggestions>> p) { sug = p; return (B) this; }
        public Node<S, ?> getChild(String n) { return kids.get(n); }
        public Command<S> getCommand() { return cmd; }
        Collection<Node<S, ?>> next() { return (to == null ? this : to).kids.values(); }
    }

    public record ParseResults<S>(CommandContext<S> ctx, Node<S, ?> node, Node<S, ?> last, String typed, String err) {}
    public record Suggestion(String getText) {}
    public record Suggestions(List<Suggestion> getList) {
        public Suggestions suggest(String t) { getList.add(new Suggestion(t)); return this; }
        public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(this); }
    }

    public ParseResults<S> parse(String in, S src) {
        var x = new CommandContext<S>(src, new HashMap<>());
        var r = new StringReader(in);
        for (Node<S, ?> n = root, m; ; n = m, r.skip()) {
            int st = r.getCursor(), sp = in.indexOf(' ', st);
            String w = in.substring(st, sp < 0 ? in.length() : sp), e = n == root ? "Unknown or incomplete command" : "Incorrect argument for command";
            m = null;
            // Takes the first child that parses and stops, whereas Brigadier tries every relevant
            // child and keeps the best parse.
            if (!w.isEmpty()) for (var c : n.next()) if (c.req.test(src)) try {
                if (c.type == null) { if (!w.equals(c.name)) continue; r.setCursor(st + w.length()); }
                else {
                    r.setCursor(st);
                    x.args().put(c.name, c.type.parse(r));
                    if (r.canRead() && r.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end the argument");
                }
                m = c;
                break;
            } catch (CommandSyntaxException y) { e = y.getMessage(); }
            if (m == null) return new ParseResults<>(x, n, n, in.substring(st), e + ": " + in.substring(0, st) + "<--[HERE]");
            if (!r.canRead()) return new ParseResults<>(x, m, n, in.substring(st), m.cmd == null ? "Unknown or incomplete command: " + in + "<--[HERE]" : null);
        }
    }

    public int execute(String in, S src) throws CommandSyntaxException {
        var p = parse(in, src);
        if (p.err != null) throw new CommandSyntaxException(p.err);
        return p.node.cmd.run(p.ctx);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> p) {
        var b = new Suggestions(new ArrayList<>());
        for (var c : p.last.next()) if (c.req.test(p.ctx.getSource())) {
            if (c.type == null && c.name.startsWith(p.typed)) b.suggest(c.name);
            if (c.sug != null) c.sug.apply(p.ctx, b);
        }
        return b.buildFuture();
    }
}

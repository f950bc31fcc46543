// Stand-in for Brigadier (stubs/).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Only word and quotable string kinds exist here; Brigadier also has greedyString.
 */
public record StringArgumentType(boolean quotable) implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType string() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> c, String n) { return c.getArgument(n, String.class); }
    public static String escapeIfRequired(String s) { return new StringReader(s).readUnquotedString().equals(s) ? s : '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    public String parse(StringReader r) throws CommandSyntaxException { return quotable ? r.readString() : r.readUnquotedString(); }
}

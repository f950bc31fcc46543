// Stand-in for Brigadier (stubs/).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> c, String n) { return c.getArgument(n, Integer.class); }
    public Integer parse(StringReader r) throws CommandSyntaxException {
        int v = r.readInt();
        // Out-of-range values leave the cursor after them; Brigadier resets it to their start.
        if (v < min || v > max) throw new CommandSyntaxException("Integer must not be " + (v < min ? "less than " + min : "more than " + max) + ", found " + v);
        return v;
    }
}

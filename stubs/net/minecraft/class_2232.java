// Stand-in for Minecraft (stubs/).
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public final class class_2232 {
    public static ArgumentType<class_2960> method_9441() {
        return reader -> {
            int start = reader.getCursor();
            while (reader.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_-.:/".indexOf(reader.peek()) >= 0) reader.skip();
            // Text with two colons is not rejected here, while Minecraft fails on it.
            return new class_2960(reader.getString().substring(start, reader.getCursor()));
        };
    }
    public static class_2960 method_9443(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2960.class); }
}

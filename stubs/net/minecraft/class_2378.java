// Stand-in for Minecraft (stubs/).
package net.minecraft;

public interface class_2378<T> {
}

// Stand-in for Minecraft (stubs/).
package net.minecraft;

public interface class_1922 {
}

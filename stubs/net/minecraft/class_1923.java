// Stand-in for Minecraft 1.20.1 (stubs/): only what this project calls.
package net.minecraft;

public record class_1923(int field_9181, int field_9180) {
}

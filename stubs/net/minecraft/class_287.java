// Stand-in for Minecraft's BufferBuilder (stubs/): only what this project calls.
package net.minecraft;

public class class_287 extends class_4588 {
    public class_287(int capacity) { }
}

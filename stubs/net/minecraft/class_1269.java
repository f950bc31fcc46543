// Stand-in for Minecraft 1.20.1 (stubs/): only what this project calls.
package net.minecraft;

public enum class_1269 { field_5812, field_5811 }

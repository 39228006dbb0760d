/* Stand-in for Minecraft's Direction (host code that can't be had here): the faces the code names. */
package net.minecraft.core;

public enum Direction {
    UP;

    public enum Axis {
        Y
    }
}

/* Stand-in for Minecraft's VoxelShape (host code that can't be had here): a block's shape, here a box from 0 to its height. */
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public record VoxelShape(double height) {
    public boolean m_83281_() {
        return height <= 0;
    }

    /** max along the axis (only Y is kept). */
    public double m_83297_(Direction.Axis axis) {
        return height;
    }
}

/* Stand-in for Minecraft's BlockPos (host code that can't be had here): a block's whole-number position. */
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/**
 * A final record here, while Minecraft's BlockPos extends Vec3i and has the mutable subclass
 * MutableBlockPos.
 */
public record BlockPos(int x, int y, int z) {
    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public static BlockPos containing(Vec3 position) {
        return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
    }

    public static BlockPos m_274446_(Vec3 position) {
        return containing(position);
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return containing(new Vec3(x, y, z));
    }

    public BlockPos below() {
        return new BlockPos(x, y - 1, z);
    }

    public BlockPos m_7495_() {
        return below();
    }

    public BlockPos above() {
        return new BlockPos(x, y + 1, z);
    }

    public BlockPos m_7494_() {
        return above();
    }
}

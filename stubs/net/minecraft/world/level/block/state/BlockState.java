/* Stand-in for Minecraft's BlockState (host code that can't be had here): air or solid ground. */
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(boolean isAir) {
    public static final BlockState AIR = new BlockState(true);
    public static final BlockState STONE = new BlockState(false);

    public boolean m_60795_() {
        return isAir;
    }

    /** getCollisionShape: a full block, or nothing for air. */
    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return new VoxelShape(isAir ? 0 : 1);
    }

    /** isSolid */
    public boolean m_280296_() {
        return !isAir;
    }

    /** isFaceSturdy: every face of a solid block is. */
    public boolean m_60783_(Level level, BlockPos pos, Direction face) {
        return !isAir;
    }
}

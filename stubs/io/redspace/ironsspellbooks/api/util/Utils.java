/* Stand-in for Iron's Spells' Utils (outside code that can't be had here): the helpers the code calls. */
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Utils {
    /**
     * Moves the point up out of the ground or down onto it, at most maxSteps blocks, and returns it
     * at the height of the ground's top face.
     */
    public static Vec3 moveToRelativeGroundLevel(Level level, Vec3 start, int maxSteps) {
        BlockPos pos = BlockPos.containing(start);
        for (int step = 0; step < maxSteps; step++) {
            if (!level.getBlockState(pos).isAir()) pos = pos.above();
            else if (level.getBlockState(pos.below()).isAir()) pos = pos.below();
            else break;
        }
        return new Vec3(start.x, pos.y(), start.z);
    }
}

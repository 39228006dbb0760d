/* Stand-in for Minecraft's TargetingConditions (host code that can't be had here): who may target whom. */
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    /** DEFAULT: any other living entity that is alive and not allied to the looker. */
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    public boolean test(LivingEntity looker, LivingEntity target) {
        return target != looker && target.isAlive() && !looker.isAlliedTo(target);
    }
}

/* Stand-in for Traveloptics' EnsnareEntity (outside code that can't be had here): a snare that roots for its duration in ticks. */
package com.gametechbc.traveloptics.entity.projectiles;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EnsnareEntity extends Projectile {
    private int rootDuration;

    public EnsnareEntity(EntityType<? extends EnsnareEntity> type, Level level) {
        super(level);
    }

    public void setRootDuration(int rootDuration) {
        this.rootDuration = rootDuration;
    }
}

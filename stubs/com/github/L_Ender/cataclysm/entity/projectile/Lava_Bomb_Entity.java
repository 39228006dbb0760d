/* Stand-in for Cataclysm's Lava_Bomb_Entity (outside code that can't be had here): a lava bomb thrown by its owner. */
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class Lava_Bomb_Entity extends Projectile {
    public Lava_Bomb_Entity(EntityType<? extends Lava_Bomb_Entity> type, Level level, LivingEntity thrower) {
        super(level);
        setOwner(thrower);
    }
}

/* Stand-in for Traveloptics' GyroSlashProjectile (outside code that can't be had here): a slash projectile that puts an effect on what it hits. */
package com.gametechbc.traveloptics.entity.projectiles.gyro_slash;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class GyroSlashProjectile extends AbstractMagicProjectile {
    private int effectDuration;
    private int effectAmplifier;

    public GyroSlashProjectile(EntityType<? extends GyroSlashProjectile> type, Level level, LivingEntity shooter) {
        super(level, shooter);
    }

    public void setEffectDuration(int effectDuration) {
        this.effectDuration = effectDuration;
    }

    public void setEffectAmplifier(int effectAmplifier) {
        this.effectAmplifier = effectAmplifier;
    }
}

/* Stand-in for Cataclysm's Laser_Beam_Entity (outside code that can't be had here): a laser shot by its caster from a point along a motion, with its damage. */
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Laser_Beam_Entity extends Projectile {
    private final float damage;

    public Laser_Beam_Entity(EntityType<? extends Laser_Beam_Entity> type, LivingEntity caster, double x, double y, double z, Vec3 motion, float damage, Level level) {
        super(level);
        setOwner(caster);
        setPos(x, y, z);
        setDeltaMovement(motion);
        this.damage = damage;
    }
}

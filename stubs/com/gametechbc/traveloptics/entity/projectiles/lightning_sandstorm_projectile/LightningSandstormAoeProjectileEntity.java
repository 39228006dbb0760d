/* Stand-in for Traveloptics' LightningSandstormAoeProjectileEntity (outside code that can't be had here): a projectile with its owner, direction and damage. */
package com.gametechbc.traveloptics.entity.projectiles.lightning_sandstorm_projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LightningSandstormAoeProjectileEntity extends Entity {
    private final LivingEntity owner;
    private final Vec3 direction;
    private final float damage;

    public LightningSandstormAoeProjectileEntity(Level level, LivingEntity owner, double dx, double dy, double dz, float damage) {
        super(level);
        this.owner = owner;
        this.direction = new Vec3(dx, dy, dz);
        this.damage = damage;
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public Vec3 getDirection() {
        return direction;
    }

    public float getDamage() {
        return damage;
    }
}

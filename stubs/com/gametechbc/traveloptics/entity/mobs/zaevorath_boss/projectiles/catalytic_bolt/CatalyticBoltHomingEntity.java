/* Stand-in for Traveloptics' CatalyticBoltHomingEntity (outside code that can't be had here): a bolt of its element fired by its owner steering toward a target position by its homing strength, that ends after its maximum age in ticks. */
package com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_bolt;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CatalyticBoltHomingEntity extends Projectile {
    /** How far each tick turns the motion toward the target position, from 0 to 1. */
    public float homingStrength;
    private int element;
    private float damage;
    private float hpDamage;
    private float explosionRadius;
    private int maxAge;
    private Vec3 targetPosition;

    public CatalyticBoltHomingEntity(Level level, LivingEntity owner) {
        super(level);
        setOwner(owner);
    }

    public void setElement(int element) {
        this.element = element;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setHpDamage(float hpDamage) {
        this.hpDamage = hpDamage;
    }

    public void setExplosionRadius(float explosionRadius) {
        this.explosionRadius = explosionRadius;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setTargetPosition(Vec3 targetPosition) {
        this.targetPosition = targetPosition;
    }

    @Override
    public void tick() {
        if (targetPosition != null) {
            Vec3 wanted = targetPosition.subtract(position()).normalize().scale(getDeltaMovement().length());
            setDeltaMovement(getDeltaMovement().add(wanted.subtract(getDeltaMovement()).scale(homingStrength)));
        }
        super.tick();
        if (tickCount >= maxAge) m_146870_();
    }
}

/*
 * Stand-in for Traveloptics' LightningSandstormAoeProjectileEntity (outside code that can't be had
 * here): a projectile with its owner, damage and area radius that moves along its direction, turns
 * toward its homing target once the homing delay has passed, and ends after its maximum life (no
 * limit while unset).
 */
package com.gametechbc.traveloptics.entity.projectiles.lightning_sandstorm_projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LightningSandstormAoeProjectileEntity extends Entity {
    private final LivingEntity owner;
    private final float damage;
    private int maxLife;
    private float aoeRadius;
    private boolean homingEnabled;
    private LivingEntity homingTarget;
    private int homingDelay;

    public LightningSandstormAoeProjectileEntity(Level level, LivingEntity owner, double dx, double dy, double dz, float damage) {
        super(level);
        this.owner = owner;
        setDeltaMovement(new Vec3(dx, dy, dz));
        this.damage = damage;
    }

    public void setMaxLife(int maxLife) {
        this.maxLife = maxLife;
    }

    public void setAoeRadius(float aoeRadius) {
        this.aoeRadius = aoeRadius;
    }

    public void setHomingEnabled(boolean homingEnabled) {
        this.homingEnabled = homingEnabled;
    }

    public void setHomingTarget(LivingEntity homingTarget) {
        this.homingTarget = homingTarget;
    }

    public void setHomingDelay(int homingDelay) {
        this.homingDelay = homingDelay;
    }

    @Override
    public void tick() {
        if (homingEnabled && homingTarget != null && homingTarget.isAlive() && tickCount >= homingDelay) {
            Vec3 toTarget = homingTarget.getBoundingBox().getCenter().subtract(position());
            setDeltaMovement(toTarget.normalize().scale(getDeltaMovement().length()));
        }
        super.tick();
        if (maxLife > 0 && tickCount >= maxLife) m_146870_();
    }
}

/* Stand-in for Traveloptics' CatalyticBallEntity (outside code that can't be had here): a ball of its element fired by its owner, moving by its motion, with its damage and explosion radius. */
package com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_ball;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class CatalyticBallEntity extends Projectile {
    private float scale;
    private boolean screenshake;
    private int element;
    private float explosionRadius;
    private float damage;
    private float hpDamage;

    public CatalyticBallEntity(Level level, LivingEntity owner) {
        super(level);
        setOwner(owner);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setScreenshake(boolean screenshake) {
        this.screenshake = screenshake;
    }

    public void setElement(int element) {
        this.element = element;
    }

    public void setExplosionRadius(float explosionRadius) {
        this.explosionRadius = explosionRadius;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setHpDamage(float hpDamage) {
        this.hpDamage = hpDamage;
    }
}

/* Stand-in for Cataclysm's Spark_Entity (outside code that can't be had here): a spark shot by its owner, with its damage, area damage and radius, and a share of the target's health as damage. */
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class Spark_Entity extends Projectile {
    private float damage;
    private float areaDamage;
    private float areaRadius;
    private float hpDamage;

    public Spark_Entity(Level level, LivingEntity owner) {
        super(level);
        setOwner(owner);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setAreaDamage(float areaDamage) {
        this.areaDamage = areaDamage;
    }

    public void setAreaRadius(float areaRadius) {
        this.areaRadius = areaRadius;
    }

    public void setHpDamage(float hpDamage) {
        this.hpDamage = hpDamage;
    }
}

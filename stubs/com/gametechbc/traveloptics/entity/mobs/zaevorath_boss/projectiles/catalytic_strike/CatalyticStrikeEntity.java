/* Stand-in for Traveloptics' CatalyticStrikeEntity (outside code that can't be had here): a column strike of its element on a point, with its damage, width and height. */
package com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_strike;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class CatalyticStrikeEntity extends Projectile {
    private int element;
    private float damage;
    private float hpDamage;
    private float width;
    private float height;
    private int baseAmplifier;

    public CatalyticStrikeEntity(EntityType<? extends CatalyticStrikeEntity> type, Level level) {
        super(level);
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

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setBaseAmplifier(int baseAmplifier) {
        this.baseAmplifier = baseAmplifier;
    }
}

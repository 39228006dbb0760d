/* Stand-in for Traveloptics' ZaevorathHeadEntity (outside code that can't be had here): a head of its element that bites from the ground at a point, with its damage. */
package com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.zaevorath_head;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ZaevorathHeadEntity extends Projectile {
    private final float damage;
    private final float hpDamage;
    private final float radius;
    private final int element;

    public ZaevorathHeadEntity(Level level, double x, double y, double z, float yRot, LivingEntity owner, float damage, float hpDamage, float radius, int element) {
        super(level);
        setOwner(owner);
        setPos(x, y, z);
        setYRot(yRot);
        this.damage = damage;
        this.hpDamage = hpDamage;
        this.radius = radius;
        this.element = element;
    }
}

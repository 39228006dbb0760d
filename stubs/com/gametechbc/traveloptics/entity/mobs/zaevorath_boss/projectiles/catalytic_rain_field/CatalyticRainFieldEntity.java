/* Stand-in for Traveloptics' CatalyticRainFieldEntity (outside code that can't be had here): a field of rain of its element around a point, for its duration in ticks. */
package com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_rain_field;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class CatalyticRainFieldEntity extends Projectile {
    private final float radius;
    private final int duration;
    private final int element;
    private final float damage;
    private final float hpDamage;
    private final float explosionRadius;

    public CatalyticRainFieldEntity(Level level, LivingEntity owner, double x, double y, double z, float radius, int duration, int element, float damage, float hpDamage, float explosionRadius) {
        super(level);
        setOwner(owner);
        setPos(x, y, z);
        this.radius = radius;
        this.duration = duration;
        this.element = element;
        this.damage = damage;
        this.hpDamage = hpDamage;
        this.explosionRadius = explosionRadius;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= duration) m_146870_();
    }
}

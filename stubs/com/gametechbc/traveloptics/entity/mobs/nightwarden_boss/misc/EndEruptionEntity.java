/* Stand-in for Traveloptics' EndEruptionEntity (outside code that can't be had here): an eruption on a point that winds up for its duration in ticks, then erupts in its radius and ends. */
package com.gametechbc.traveloptics.entity.mobs.nightwarden_boss.misc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EndEruptionEntity extends Projectile {
    private float damage;
    private int windupDuration;
    private float radius;

    public EndEruptionEntity(EntityType<? extends EndEruptionEntity> type, Level level) {
        super(level);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setWindupDuration(int windupDuration) {
        this.windupDuration = windupDuration;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= windupDuration) {
            level().record(String.format("EndEruptionEntity erupts at %s radius %.2f damage %.2f", position(), radius, damage));
            m_146870_();
        }
    }
}

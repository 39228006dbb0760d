/* Stand-in for Traveloptics' ExtendedSandstormEntity (outside code that can't be had here): a sandstorm set around its caster at an angle, with its damage, that ends after its lifespan in ticks. */
package com.gametechbc.traveloptics.entity.extended_projectiles;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ExtendedSandstormEntity extends Projectile {
    private final int duration;
    private final float angle;
    private float customDamage;
    private int lifespan;

    public ExtendedSandstormEntity(Level level, double x, double y, double z, int duration, float angle, LivingEntity caster) {
        super(level);
        setPos(x, y, z);
        setOwner(caster);
        this.duration = duration;
        this.angle = angle;
        this.lifespan = duration;
    }

    public void setCustomDamage(float customDamage) {
        this.customDamage = customDamage;
    }

    public void setLifespan(int lifespan) {
        this.lifespan = lifespan;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= lifespan) m_146870_();
    }
}

/* Stand-in for Traveloptics' ExtendedWaveEntity (outside code that can't be had here): a water wave that lives for its lifespan in ticks. */
package com.gametechbc.traveloptics.entity.extended_projectiles.extended_wave;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ExtendedWaveEntity extends Projectile {
    private int lifespan;
    private float damageAmount;
    private int wetAmplifier;
    private float waveScale;

    public ExtendedWaveEntity(Level level, LivingEntity caster) {
        super(level);
        setOwner(caster);
    }

    public void setLifespan(int lifespan) {
        this.lifespan = lifespan;
    }

    public void setDamageAmount(float damageAmount) {
        this.damageAmount = damageAmount;
    }

    public void setWetAmplifier(int wetAmplifier) {
        this.wetAmplifier = wetAmplifier;
    }

    public void setWaveScale(float waveScale) {
        this.waveScale = waveScale;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= lifespan) m_146870_();
    }
}

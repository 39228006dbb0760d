/* Stand-in for Traveloptics' DimensionalSpikeEntity (outside code that can't be had here): a spike by its caster on a point that rises after its warm-up in ticks, then ends. */
package com.gametechbc.traveloptics.entity.projectiles.dimensional_spike;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class DimensionalSpikeEntity extends Entity {
    private final int warmup;
    private final float damage;
    private final LivingEntity caster;

    public DimensionalSpikeEntity(Level level, double x, double y, double z, float yRot, int warmup, float damage, LivingEntity caster) {
        super(level);
        setPos(x, y, z);
        setYRot(yRot);
        this.warmup = warmup;
        this.damage = damage;
        this.caster = caster;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount > warmup) m_146870_();
    }
}

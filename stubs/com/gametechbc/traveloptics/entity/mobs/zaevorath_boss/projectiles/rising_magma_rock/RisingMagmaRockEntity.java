/* Stand-in for Traveloptics' RisingMagmaRockEntity (outside code that can't be had here): a magma rock of its element that rises on a point after its warm-up in ticks, then ends. */
package com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.rising_magma_rock;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class RisingMagmaRockEntity extends Projectile {
    private final int warmupTicks;
    private final float damage;
    private final float hpDamage;
    private final int element;

    public RisingMagmaRockEntity(Level level, double x, double y, double z, float yRot, int warmupTicks, float damage, float hpDamage, int element, LivingEntity owner) {
        super(level);
        setOwner(owner);
        setPos(x, y, z);
        setYRot(yRot);
        this.warmupTicks = warmupTicks;
        this.damage = damage;
        this.hpDamage = hpDamage;
        this.element = element;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount > warmupTicks) m_146870_();
    }
}

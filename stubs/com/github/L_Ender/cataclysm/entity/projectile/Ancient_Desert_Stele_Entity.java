/* Stand-in for Cataclysm's Ancient_Desert_Stele_Entity (outside code that can't be had here): a stele that waits its warm-up in ticks, then falls a block a tick and ends on the ground. */
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Ancient_Desert_Stele_Entity extends Entity {
    private final int warmupDelay;
    private float damage;
    private LivingEntity caster;

    public Ancient_Desert_Stele_Entity(Level level, double x, double y, double z, float yRot, int warmupDelay, float damage, LivingEntity caster) {
        super(level);
        setPos(x, y, z);
        setYRot(yRot);
        this.warmupDelay = warmupDelay;
        this.damage = damage;
        this.caster = caster;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setCaster(LivingEntity caster) {
        this.caster = caster;
    }

    @Override
    public void tick() {
        if (tickCount >= warmupDelay) setDeltaMovement(new Vec3(0, -1, 0));
        super.tick();
        if (!level().getBlockState(BlockPos.containing(position()).below()).isAir()) m_146870_();
    }
}

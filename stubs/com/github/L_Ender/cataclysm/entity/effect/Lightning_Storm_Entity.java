/* Stand-in for Cataclysm's Lightning_Storm_Entity (outside code that can't be had here): a lightning strike on a point, by its caster, that waits its delay in ticks and then ends. */
package com.github.L_Ender.cataclysm.entity.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Lightning_Storm_Entity extends Entity {
    private final int warmup;
    private final float damage;
    private final float hpDamage;
    private final LivingEntity caster;
    private final float size;
    private int delay;

    public Lightning_Storm_Entity(Level level, double x, double y, double z, float yRot, int warmup, float damage, float hpDamage, LivingEntity caster, float size) {
        super(level);
        setPos(x, y, z);
        setYRot(yRot);
        this.warmup = warmup;
        this.damage = damage;
        this.hpDamage = hpDamage;
        this.caster = caster;
        this.size = size;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount > delay) m_146870_();
    }
}

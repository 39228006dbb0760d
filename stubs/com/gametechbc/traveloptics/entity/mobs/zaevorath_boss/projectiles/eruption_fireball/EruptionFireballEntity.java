/* Stand-in for Traveloptics' EruptionFireballEntity (outside code that can't be had here): a fireball from its owner that waits its wind-up in ticks, then moves by its motion. */
package com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.eruption_fireball;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EruptionFireballEntity extends Projectile {
    private final float damage;
    private final float hpDamage;
    private final float speed;
    private final int windupTicks;
    private int waited;

    public EruptionFireballEntity(Level level, LivingEntity owner, float damage, float hpDamage, float speed, int windupTicks) {
        super(level);
        setOwner(owner);
        this.damage = damage;
        this.hpDamage = hpDamage;
        this.speed = speed;
        this.windupTicks = windupTicks;
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public void tick() {
        if (waited < windupTicks) waited++;
        else super.tick();
    }
}

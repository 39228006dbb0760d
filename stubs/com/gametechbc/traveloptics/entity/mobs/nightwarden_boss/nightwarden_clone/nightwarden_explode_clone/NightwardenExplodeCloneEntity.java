/* Stand-in for Traveloptics' NightwardenExplodeCloneEntity (outside code that can't be had here): a clone of its summoner that explodes in its radius after its delay in ticks, then ends. */
package com.gametechbc.traveloptics.entity.mobs.nightwarden_boss.nightwarden_clone.nightwarden_explode_clone;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * In this stub the constructor drops its type argument, unlike Minecraft entities, which pass it
 * on to Entity, and the blast only records a message and removes the clone.
 */
public class NightwardenExplodeCloneEntity extends Entity {
    private LivingEntity summoner;
    private int explodeDelayTicks;
    private float radius;
    private float damage;
    private boolean magicDamage;
    private boolean spinClone;

    public NightwardenExplodeCloneEntity(EntityType<? extends NightwardenExplodeCloneEntity> type, Level level) {
        super(level);
    }

    public void setSummoner(LivingEntity summoner) {
        this.summoner = summoner;
    }

    public void setExplodeDelayTicks(int explodeDelayTicks) {
        this.explodeDelayTicks = explodeDelayTicks;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setMagicDamage(boolean magicDamage) {
        this.magicDamage = magicDamage;
    }

    public void setSpinClone(boolean spinClone) {
        this.spinClone = spinClone;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= explodeDelayTicks) {
            level().record(String.format("NightwardenExplodeCloneEntity explodes at %s radius %.2f damage %.2f", position(), radius, damage));
            m_146870_();
        }
    }
}

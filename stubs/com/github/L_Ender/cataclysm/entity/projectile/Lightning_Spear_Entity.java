/* Stand-in for Cataclysm's Lightning_Spear_Entity (outside code that can't be had here): a spear thrown by its caster that speeds up along its direction by its acceleration each tick. */
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Lightning_Spear_Entity extends Projectile {
    private final Vec3 direction;
    private final float damage;
    private final double size;
    public double accelerationPower;
    private float areaDamage;
    private float areaRadius;

    public Lightning_Spear_Entity(LivingEntity caster, Vec3 direction, Level level, float damage, double size) {
        super(level);
        setOwner(caster);
        this.direction = direction;
        this.damage = damage;
        this.size = size;
    }

    public void setAreaDamage(float areaDamage) {
        this.areaDamage = areaDamage;
    }

    public void setAreaRadius(float areaRadius) {
        this.areaRadius = areaRadius;
    }

    @Override
    public void tick() {
        setDeltaMovement(getDeltaMovement().add(direction.scale(accelerationPower)));
        super.tick();
    }
}

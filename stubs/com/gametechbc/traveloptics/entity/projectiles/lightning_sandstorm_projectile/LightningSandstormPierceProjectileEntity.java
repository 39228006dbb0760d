/* Stand-in for Traveloptics' LightningSandstormPierceProjectileEntity (outside code that can't be had here): a projectile with its owner and damage that moves along its direction and ends after its maximum life. */
package com.gametechbc.traveloptics.entity.projectiles.lightning_sandstorm_projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LightningSandstormPierceProjectileEntity extends Projectile {
    private final float damage;
    private int maxLife;

    public LightningSandstormPierceProjectileEntity(Level level, LivingEntity owner, double dx, double dy, double dz, float damage) {
        super(level);
        setOwner(owner);
        setDeltaMovement(new Vec3(dx, dy, dz));
        this.damage = damage;
    }

    public void setMaxLife(int maxLife) {
        this.maxLife = maxLife;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= maxLife) m_146870_();
    }
}

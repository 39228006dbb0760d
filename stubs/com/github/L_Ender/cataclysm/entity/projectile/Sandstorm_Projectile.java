/* Stand-in for Cataclysm's Sandstorm_Projectile (outside code that can't be had here): a sandstorm shot by its owner, moving by the motion it was given. */
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Sandstorm_Projectile extends Projectile {
    private final float damage;
    private int state;

    public Sandstorm_Projectile(LivingEntity shooter, double dx, double dy, double dz, Level level, float damage) {
        super(level);
        setOwner(shooter);
        setDeltaMovement(new Vec3(dx, dy, dz));
        this.damage = damage;
    }

    public void setState(int state) {
        this.state = state;
    }
}

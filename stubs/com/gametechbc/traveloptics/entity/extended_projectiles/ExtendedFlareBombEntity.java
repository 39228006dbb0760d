/* Stand-in for Traveloptics' ExtendedFlareBombEntity (outside code that can't be had here): a flare bomb with the damage of its flame jet. */
package com.gametechbc.traveloptics.entity.extended_projectiles;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ExtendedFlareBombEntity extends Projectile {
    private float flameJetDamage;

    public ExtendedFlareBombEntity(Level level, LivingEntity owner) {
        super(level);
        setOwner(owner);
    }

    public void setFlameJetDamage(float flameJetDamage) {
        this.flameJetDamage = flameJetDamage;
    }
}

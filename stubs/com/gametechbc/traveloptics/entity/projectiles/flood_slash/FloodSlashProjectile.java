/* Stand-in for Traveloptics' FloodSlashProjectile (outside code that can't be had here): a slash projectile that also gives mana back. */
package com.gametechbc.traveloptics.entity.projectiles.flood_slash;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class FloodSlashProjectile extends AbstractMagicProjectile {
    private float manaGain;

    public FloodSlashProjectile(Level level, LivingEntity shooter) {
        super(level, shooter);
    }

    public void setManaGain(float manaGain) {
        this.manaGain = manaGain;
    }
}

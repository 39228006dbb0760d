/* Stand-in for Traveloptics' VoidSlashProjectile (outside code that can't be had here): a slash shot along a direction, with its damage, radius and life steal. */
package com.gametechbc.traveloptics.entity.projectiles.void_slash;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class VoidSlashProjectile extends AbstractMagicProjectile {
    private boolean cross;
    private boolean magicDamageMode;
    private float radius;
    private float lifestealPercent;

    public VoidSlashProjectile(EntityType<? extends VoidSlashProjectile> type, Level level) {
        super(level, null);
    }

    public void setCross(boolean cross) {
        this.cross = cross;
    }

    public void setMagicDamageMode(boolean magicDamageMode) {
        this.magicDamageMode = magicDamageMode;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setLifestealPercent(float lifestealPercent) {
        this.lifestealPercent = lifestealPercent;
    }
}

/* Stand-in for Iron's Spells' AbstractMagicProjectile (outside code that can't be had here): a spell projectile with its damage, shot along a direction. */
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AbstractMagicProjectile extends Projectile {
    protected float damage;

    public AbstractMagicProjectile(Level level, LivingEntity shooter) {
        super(level);
        setOwner(shooter);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getSpeed() {
        return 1.0F;
    }

    public void shoot(Vec3 rotation) {
        setDeltaMovement(rotation.scale(getSpeed()));
    }
}

/* Stand-in for Iron's Spells' BallLightning (outside code that can't be had here): a ball of lightning shot by its caster. */
package io.redspace.ironsspellbooks.entity.spells.ball_lightning;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BallLightning extends AbstractMagicProjectile {
    public BallLightning(Level level, LivingEntity shooter) {
        super(level, shooter);
    }
}

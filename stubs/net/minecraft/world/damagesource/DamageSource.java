/* Stand-in for Minecraft's DamageSource (host code that can't be had here): a kind of damage and who dealt it. */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker) {
    @Override
    public String toString() {
        return type + (attacker == null ? "" : " by " + attacker.getClass().getSimpleName());
    }
}

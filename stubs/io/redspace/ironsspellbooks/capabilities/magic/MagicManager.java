/* Stand-in for Iron's Spells' MagicManager (outside code that can't be had here): sends particles from the server. */
package io.redspace.ironsspellbooks.capabilities.magic;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MagicManager {
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed, boolean force) {
        if (level instanceof ServerLevel serverLevel) serverLevel.sendParticles(particle, x, y, z, count, dx, dy, dz, speed);
    }
}

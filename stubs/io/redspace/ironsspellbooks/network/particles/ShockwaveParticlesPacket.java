/* Stand-in for Iron's Spells' ShockwaveParticlesPacket (outside code that can't be had here): a ring of particles of the given radius around a point, for clients to draw. */
package io.redspace.ironsspellbooks.network.particles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.phys.Vec3;

public record ShockwaveParticlesPacket(Vec3 position, float radius, ParticleOptions particle) {
}

/* Stand-in for Traveloptics' AnimatedStarNatureParticleOptions (outside code that can't be had here): a nature star particle of a scale and lifetime. */
package com.gametechbc.traveloptics.particle.animated_star;

import net.minecraft.core.particles.ParticleOptions;

public record AnimatedStarNatureParticleOptions(float scale, int lifetime) implements ParticleOptions {
}

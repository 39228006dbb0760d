/* Stand-in for Traveloptics' AnimatedStarAquaParticleOptions (outside code that can't be had here): a aqua star particle of a scale and lifetime. */
package com.gametechbc.traveloptics.particle.animated_star;

import net.minecraft.core.particles.ParticleOptions;

public record AnimatedStarAquaParticleOptions(float scale, int lifetime) implements ParticleOptions {
}

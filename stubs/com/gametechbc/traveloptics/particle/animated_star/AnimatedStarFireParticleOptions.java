/* Stand-in for Traveloptics' AnimatedStarFireParticleOptions (outside code that can't be had here): a fire star particle of a scale and lifetime. */
package com.gametechbc.traveloptics.particle.animated_star;

import net.minecraft.core.particles.ParticleOptions;

public record AnimatedStarFireParticleOptions(float scale, int lifetime) implements ParticleOptions {
}

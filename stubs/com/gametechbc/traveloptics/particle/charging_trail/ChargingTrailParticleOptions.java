/* Stand-in for Traveloptics' ChargingTrailParticleOptions (outside code that can't be had here): a coloured trail particle with its settings. */
package com.gametechbc.traveloptics.particle.charging_trail;

import net.minecraft.core.particles.ParticleOptions;

public record ChargingTrailParticleOptions(float red, float green, float blue, int length, boolean first, boolean second, float scale) implements ParticleOptions {
}

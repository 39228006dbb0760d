/* Stand-in for Traveloptics' particle registry (outside code that can't be had here): the particle kinds the code names. */
package com.gametechbc.traveloptics.init;

import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;

public class TravelopticsParticles {
    public static final Supplier<SimpleParticleType> ABYSS_SPIKE_PARTICLE = () -> new SimpleParticleType("traveloptics:abyss_spike_particle");
    public static final Supplier<SimpleParticleType> PURPLE_STAR_INWARD_PARTICLE = () -> new SimpleParticleType("traveloptics:purple_star_inward_particle");
    public static final Supplier<SimpleParticleType> PURPLE_STAR_OUTWARD_PARTICLE = () -> new SimpleParticleType("traveloptics:purple_star_outward_particle");
}

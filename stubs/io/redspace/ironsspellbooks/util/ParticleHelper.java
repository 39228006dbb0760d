/* Stand-in for Iron's Spells' ParticleHelper (outside code that can't be had here): the particle kinds the code names. */
package io.redspace.ironsspellbooks.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;

public class ParticleHelper {
    public static final ParticleOptions EMBERS = new SimpleParticleType("irons_spellbooks:embers");
    public static final ParticleOptions FIERY_SMOKE = new SimpleParticleType("irons_spellbooks:fiery_smoke");
}

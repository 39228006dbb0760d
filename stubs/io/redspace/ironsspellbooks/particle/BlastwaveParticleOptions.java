/* Stand-in for Iron's Spells' BlastwaveParticleOptions (outside code that can't be had here): a ring of the given colour and scale. */
package io.redspace.ironsspellbooks.particle;

import net.minecraft.core.particles.ParticleOptions;

import org.joml.Vector3f;

public record BlastwaveParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    @Override
    public String toString() {
        return String.format("irons_spellbooks:blastwave(%.2f, %.2f, %.2f scale %.2f)", color.x, color.y, color.z, scale);
    }
}

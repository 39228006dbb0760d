/* Stand-in for Cataclysm's RingParticle (outside code that can't be had here): the ways a ring behaves. */
package com.github.L_Ender.cataclysm.client.particle;

public class RingParticle {
    public enum EnumRingBehavior {
        GROW
    }
}

/* Stand-in for Minecraft's SoundSource (host code that can't be had here): the sound categories the code names. */
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, PLAYERS
}

/* Stand-in for Minecraft's SoundEvent (host code that can't be had here): a sound known by name. */
package net.minecraft.sounds;

public record SoundEvent(String name) {
    @Override
    public String toString() {
        return name;
    }
}

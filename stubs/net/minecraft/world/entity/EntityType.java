/* Stand-in for Minecraft's EntityType (host code that can't be had here): an entity kind known by name. */
package net.minecraft.world.entity;

public record EntityType<T extends Entity>(String id) {
    @Override
    public String toString() {
        return id;
    }
}

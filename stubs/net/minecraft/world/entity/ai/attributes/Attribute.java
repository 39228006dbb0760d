/* Stand-in for Minecraft's Attribute (host code that can't be had here): a named attribute and its default value. */
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double getDefaultValue) {
}

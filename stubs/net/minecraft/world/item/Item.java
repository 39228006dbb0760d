/* Stand-in for Minecraft's Item (host code that can't be had here): an item type. */
package net.minecraft.world.item;

public class Item {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}

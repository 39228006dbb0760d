/* Stand-in for Minecraft's BlockState (host code that can't be had here): air or solid ground. */
package net.minecraft.world.level.block.state;

public record BlockState(boolean isAir) {
    public static final BlockState AIR = new BlockState(true);
    public static final BlockState STONE = new BlockState(false);

    public boolean m_60795_() {
        return isAir;
    }
}

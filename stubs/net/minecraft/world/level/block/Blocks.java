/* Stand-in for Minecraft's Blocks (host code that can't be had here): the blocks the code names, known here by their SRG names. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final Block f_152550_ = new Block(BlockState.STONE);

    public record Block(BlockState m_49966_) {
    }
}

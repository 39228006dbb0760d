/* Stand-in for Traveloptics' TOFlyingBlockVisualEntity (outside code that can't be had here): a block thrown up for show, for its duration in ticks. */
package com.gametechbc.traveloptics.entity.visual.flying_block_visual;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TOFlyingBlockVisualEntity extends Entity {
    private final int duration;
    private final BlockState blockState;
    private final boolean spin;

    public TOFlyingBlockVisualEntity(EntityType<? extends TOFlyingBlockVisualEntity> type, Level level, int duration, BlockState blockState, boolean spin, int unusedA, int unusedB) {
        super(level);
        this.duration = duration;
        this.blockState = blockState;
        this.spin = spin;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= duration) m_146870_();
    }
}

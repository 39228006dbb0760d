/*
 * Stand-in for Minecraft's Level (host code that can't be had here): holds its entities and ticks
 * them. The ground is flat: blocks below y = 0 are stone, the rest air. What happens in the level
 * (entities added, particles, sounds, commands, hurts, effects, stack changes) is kept as records.
 */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean isClientSide;
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> records = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = this.f_46443_ = isClientSide;
    }

    public boolean addFreshEntity(Entity entity) {
        record("add " + entity);
        return entities.add(entity);
    }

    public boolean m_7967_(Entity entity) {
        return addFreshEntity(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public BlockState getBlockState(BlockPos pos) {
        return pos.y() < 0 ? BlockState.STONE : BlockState.AIR;
    }

    public BlockState m_8055_(BlockPos pos) {
        return getBlockState(pos);
    }

    /** addParticle: shown only to a client's own level; recorded here wherever it is called. */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        record(String.format("addParticle %s at (%.2f, %.2f, %.2f) motion (%.2f, %.2f, %.2f)", particle, x, y, z, dx, dy, dz));
    }

    /** isClientSide */
    public boolean m_5776_() {
        return isClientSide;
    }

    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /** playSound: recorded. */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record(String.format("sound %s (%s) at (%.2f, %.2f, %.2f) volume %.1f pitch %.1f", sound, source, x, y, z, volume, pitch));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    /** noCollision: no solid block meets the box (entities don't block here). */
    public boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++)
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++)
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++)
                    if (!getBlockState(new BlockPos(x, y, z)).isAir()) return false;
        return true;
    }

    public void record(String line) {
        records.add(line);
    }

    public List<String> getRecords() {
        return records;
    }

    /** Ticks every entity still present, then drops the removed ones. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.tick();
        }
        entities.removeIf(Entity::m_213877_);
    }
}

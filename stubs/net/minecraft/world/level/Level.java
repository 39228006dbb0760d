/* Stand-in for Minecraft's Level (host code that can't be had here): holds its entities and ticks them. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class Level {
    public final boolean isClientSide;
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = this.f_46443_ = isClientSide;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public boolean m_7967_(Entity entity) {
        return addFreshEntity(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Ticks every entity still present, then drops the removed ones. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.tick();
        }
        entities.removeIf(Entity::m_213877_);
    }
}

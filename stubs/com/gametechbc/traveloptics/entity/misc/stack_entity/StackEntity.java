/* Stand-in for Traveloptics' StackEntity (outside code that can't be had here): named stacks on an entity, kept by an entity that follows it. */
package com.gametechbc.traveloptics.entity.misc.stack_entity;

import net.minecraft.world.entity.Entity;

public class StackEntity extends Entity {
    private final Entity target;
    private final String name;
    private int count;
    private final int color;
    private final float scale;

    private StackEntity(Entity target, String name, int color, float scale) {
        super(target.level());
        this.target = target;
        this.name = name;
        this.color = color;
        this.scale = scale;
        setPos(target.position());
    }

    private static StackEntity find(Entity target, String name) {
        for (Entity entity : target.level().getEntities()) {
            if (entity instanceof StackEntity stack && stack.target == target && stack.name.equals(name) && !stack.m_213877_()) return stack;
        }
        return null;
    }

    public static int getStackCountFromEntity(Entity target, String name) {
        StackEntity stack = find(target, name);
        return stack == null ? 0 : stack.count;
    }

    public static void addStacksToEntity(Entity target, String name, int amount, int color, float scale) {
        StackEntity stack = find(target, name);
        if (stack == null) {
            stack = new StackEntity(target, name, color, scale);
            target.level().addFreshEntity(stack);
        }
        stack.count += amount;
        target.level().record(name + " stacks on " + target.getClass().getSimpleName() + ": " + stack.count);
    }

    @Override
    public void tick() {
        super.tick();
        if (!target.isAlive()) m_146870_();
        else setPos(target.position());
    }
}

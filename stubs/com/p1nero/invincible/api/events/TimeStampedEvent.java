/*
 * Stand-in for Invincible's TimeStampedEvent (outside code that can't be had here): an action that
 * a combo node runs once, when its animation reaches the given time in seconds.
 */
package com.p1nero.invincible.api.events;

import java.util.function.Consumer;

import com.p1nero.invincible.capability.InvinciblePlayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class TimeStampedEvent {
    protected final float time;
    private final Action action;

    /** What an event does, given the player's patch, its current target and its combo state. */
    @FunctionalInterface
    public interface Action {
        void run(LivingEntityPatch<?> playerPatch, LivingEntity target, InvinciblePlayer invinciblePlayer);
    }

    public TimeStampedEvent(float time, Consumer<LivingEntityPatch<?>> event) {
        this(time, (playerPatch, target, invinciblePlayer) -> event.accept(playerPatch));
    }

    public TimeStampedEvent(float time, Action event) {
        this.time = time;
        this.action = event;
    }

    /** Runs the command on the server as the player, or as its target when executeOnTarget is set. */
    public static TimeStampedEvent createTimeCommandEvent(float time, String command, boolean executeOnTarget) {
        return new TimeStampedEvent(time, (playerPatch, target, invinciblePlayer) -> {
            LivingEntity source = executeOnTarget ? target : playerPatch.getOriginal();
            if (source != null && source.level() instanceof ServerLevel level) level.getServer().runCommand(source, command);
        });
    }

    public float getTime() {
        return time;
    }

    /** Due on the tick whose stretch of animation [from, to) holds its time. */
    public boolean isDue(float from, float to) {
        return time >= from && time < to;
    }

    @Override
    public String toString() {
        return String.format("%.2fs event", time);
    }

    public void fire(LivingEntityPatch<?> playerPatch, InvinciblePlayer invinciblePlayer) {
        action.run(playerPatch, playerPatch.getTarget(), invinciblePlayer);
    }
}

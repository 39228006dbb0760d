/*
 * Stand-in for Invincible's per-player combo state (outside code that can't be had here). It plays
 * a combo: a key press picks the next node, and each server tick advances the playing node's
 * animation, fires its events as their times pass (period events on each tick of their period) and
 * counts the combo cooldown down.
 */
package com.p1nero.invincible.capability;

import java.util.Map;
import java.util.WeakHashMap;

import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;

import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class InvinciblePlayer {
    private static final Map<PlayerPatch<?>, InvinciblePlayer> BY_PLAYER = new WeakHashMap<>();
    /** Seconds of animation that one tick plays at speed 1. */
    private static final float TICK_SECONDS = 0.05F;
    /** The last node played, and the group it was chosen from (null when entered directly). */
    private ComboNode current, group;
    private ComboNode playing;
    private float elapsed;
    private int cooldown;

    public static InvinciblePlayer get(PlayerPatch<?> patch) {
        return BY_PLAYER.computeIfAbsent(patch, p -> new InvinciblePlayer());
    }

    public int getCooldown() {
        return cooldown;
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public boolean isPlaying() {
        return playing != null;
    }

    /**
     * Follows the key from the last node played, then from the group it was chosen from, then from
     * the root. Returns the node that starts, or null when nothing is bound or its conditions fail
     * (the combo then stays where it was). A node only starts once the one playing has ended.
     */
    public ComboNode press(ServerPlayerPatch patch, ComboNode root, String key) {
        if (playing != null) return null;
        ComboNode next = current == null ? null : current.getChild(key);
        if (next == null && group != null) next = group.getChild(key);
        if (next == null) next = root.getChild(key);
        ComboNode chosen = next == null ? null : next.choose(patch);
        patch.getOriginal().level().record(key + (chosen == null ? " refused" : " -> " + chosen));
        if (chosen == null) return null;
        current = chosen;
        group = chosen == next ? null : next;
        playing = chosen;
        elapsed = 0.0F;
        if (chosen.getCooldown() > 0) cooldown = chosen.getCooldown();
        return chosen;
    }

    /** One server tick of the player's combo. */
    public void tick(ServerPlayerPatch patch) {
        if (cooldown > 0) cooldown--;
        if (playing == null) return;
        StaticAnimation animation = playing.getAnimation().get();
        float speed = playing.getPlaySpeed();
        AnimationProperty.PlaySpeedModifier modifier = animation.getProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER);
        if (modifier != null) speed = modifier.modify(animation, patch, speed, elapsed, 1.0F);
        float from = elapsed;
        elapsed += speed * TICK_SECONDS;
        for (TimeStampedEvent event : playing.getTimeEvents()) {
            if (event.isDue(from, elapsed) && event.getTime() < animation.getTotalTime()) {
                patch.getOriginal().level().record("  " + event);
                event.fire(patch, this);
            }
        }
        if (elapsed >= animation.getTotalTime()) playing = null;
    }
}

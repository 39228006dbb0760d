/*
 * Stand-in for Invincible's ComboNode (outside code that can't be had here): one step of a combo
 * tree. It holds its animation, its children by key, the condition nodes to choose among, and what
 * the step was given (conditions, priority, play speed, cooldown, multipliers, events).
 */
package com.p1nero.invincible.api.skill;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.p1nero.invincible.api.events.TimePeriodEvent;
import com.p1nero.invincible.api.events.TimeStampedEvent;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.StunType;

public class ComboNode {
    private final AnimationManager.AnimationAccessor<? extends StaticAnimation> animation;
    private final Map<String, ComboNode> children = new LinkedHashMap<>();
    private final List<ComboNode> conditionNodes = new ArrayList<>();
    private final List<Condition<? super ServerPlayerPatch>> conditions = new ArrayList<>();
    private final List<TimeStampedEvent> timeEvents = new ArrayList<>();
    private int priority;
    private float playSpeed = 1.0F;
    private int cooldown;
    private ValueModifier damageMultiplier;
    private float impactMultiplier = 1.0F;
    private StunType stunTypeModifier;
    private boolean notCharge;
    private boolean canBeInterrupt;

    private ComboNode(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) {
        this.animation = animation;
    }

    /** A node with no animation: a root, or a group that chooses among its condition nodes. */
    public static ComboNode create() {
        return new ComboNode(null);
    }

    public static ComboNode createNode(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) {
        return new ComboNode(animation);
    }

    public ComboNode key1(ComboNode next) {
        return addChild("key1", next);
    }

    public ComboNode key1_2(ComboNode next) {
        return addChild("key1_2", next);
    }

    public ComboNode key2(ComboNode next) {
        return addChild("key2", next);
    }

    public ComboNode key3(ComboNode next) {
        return addChild("key3", next);
    }

    public ComboNode key4(ComboNode next) {
        return addChild("key4", next);
    }

    private ComboNode addChild(String key, ComboNode next) {
        children.put(key, next);
        return this;
    }

    public ComboNode addConditionNode(ComboNode node) {
        conditionNodes.add(node);
        return this;
    }

    public ComboNode addCondition(Condition<? super ServerPlayerPatch> condition) {
        conditions.add(condition);
        return this;
    }

    public ComboNode setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ComboNode setPlaySpeed(float playSpeed) {
        this.playSpeed = playSpeed;
        return this;
    }

    public ComboNode setCooldown(int cooldown) {
        this.cooldown = cooldown;
        return this;
    }

    public ComboNode setDamageMultiplier(ValueModifier damageMultiplier) {
        this.damageMultiplier = damageMultiplier;
        return this;
    }

    public ComboNode setImpactMultiplier(float impactMultiplier) {
        this.impactMultiplier = impactMultiplier;
        return this;
    }

    public ComboNode setStunTypeModifier(StunType stunTypeModifier) {
        this.stunTypeModifier = stunTypeModifier;
        return this;
    }

    public ComboNode setNotCharge(boolean notCharge) {
        this.notCharge = notCharge;
        return this;
    }

    public ComboNode setCanBeInterrupt(boolean canBeInterrupt) {
        this.canBeInterrupt = canBeInterrupt;
        return this;
    }

    public ComboNode addTimeEvent(TimeStampedEvent event) {
        timeEvents.add(event);
        return this;
    }

    public ComboNode addTimePeriodEvent(TimePeriodEvent event) {
        return addTimeEvent(event);
    }

    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getAnimation() {
        return animation;
    }

    public ComboNode getChild(String key) {
        return children.get(key);
    }

    public List<TimeStampedEvent> getTimeEvents() {
        return timeEvents;
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    public int getCooldown() {
        return cooldown;
    }

    /**
     * The node that plays when this one is entered: among condition nodes, the one of highest
     * priority (the first added on a tie) whose conditions all hold; else this node if its own
     * conditions hold and it has an animation; else null.
     */
    public ComboNode choose(ServerPlayerPatch patch) {
        ComboNode best = null;
        for (ComboNode node : conditionNodes) {
            if (node.test(patch) && (best == null || node.priority > best.priority)) best = node;
        }
        if (best != null) return best;
        return animation != null && test(patch) ? this : null;
    }

    private boolean test(ServerPlayerPatch patch) {
        for (Condition<? super ServerPlayerPatch> condition : conditions) {
            if (!condition.predicate(patch)) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(animation == null ? "(no animation)" : animation.toString());
        text.append(String.format(" x%.2f", playSpeed));
        if (damageMultiplier != null) text.append(" damage ").append(damageMultiplier);
        if (impactMultiplier != 1.0F) text.append(" impact x").append(impactMultiplier);
        if (stunTypeModifier != null) text.append(" stun ").append(stunTypeModifier);
        if (cooldown > 0) text.append(" cooldown ").append(cooldown);
        if (notCharge) text.append(" not-charge");
        if (canBeInterrupt) text.append(" interruptible");
        return text.toString();
    }
}

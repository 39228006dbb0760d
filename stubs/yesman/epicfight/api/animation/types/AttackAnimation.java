/*
 * Stand-in for Epic Fight's AttackAnimation (outside code that can't be had here): an action made
 * of attack phases, each with its times, joint, collider and properties. It lasts until the end
 * of its last phase (its recovery where the end is open).
 */
package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.Map;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.Joint;

public class AttackAnimation extends ActionAnimation {
    public final Phase[] phases;

    public AttackAnimation(float convertTime, AnimationManager.AnimationAccessor<?> accessor, Armatures.ArmatureAccessor<?> armature, Phase... phases) {
        super(convertTime, lengthOf(phases), accessor, armature);
        this.phases = phases;
    }

    /**
     * In this stub the length comes from the phases: the largest end, or the recovery where the
     * end is Float.MAX_VALUE. For example, phases ending at 0.5 and at MAX_VALUE with recovery 0.8
     * give a length of 0.8. Epic Fight takes an animation's length from its animation data
     * instead.
     */
    private static float lengthOf(Phase[] phases) {
        float length = 0;
        for (Phase phase : phases) length = Math.max(length, phase.end == Float.MAX_VALUE ? phase.recovery : phase.end);
        return length;
    }

    public <V> AttackAnimation addProperty(AnimationProperty.AttackPhaseProperty<V> property, V value) {
        for (Phase phase : phases) phase.addProperty(property, value);
        return this;
    }

    public <V> AttackAnimation addProperty(AnimationProperty.AttackAnimationProperty<V> property, V value) {
        return (AttackAnimation) putProperty(property, value);
    }

    public static class Phase {
        public final float start, antic, preDelay, contact, recovery, end;
        public final Joint joint;
        public final Collider collider;
        private final Map<AnimationProperty.AttackPhaseProperty<?>, Object> properties = new HashMap<>();

        public Phase(float start, float antic, float contact, float recovery, float end, Joint joint, Collider collider) {
            this(start, antic, contact, contact, recovery, end, joint, collider);
        }

        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end, Joint joint, Collider collider) {
            this.start = start;
            this.antic = antic;
            this.preDelay = preDelay;
            this.contact = contact;
            this.recovery = recovery;
            this.end = end;
            this.joint = joint;
            this.collider = collider;
        }

        public <V> Phase addProperty(AnimationProperty.AttackPhaseProperty<V> property, V value) {
            properties.put(property, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <V> V getProperty(AnimationProperty.AttackPhaseProperty<V> property) {
            return (V) properties.get(property);
        }
    }
}

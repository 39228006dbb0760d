/* Stand-in for Epic Fight's StaticAnimation (outside code that can't be had here): an animation of a set length, in seconds, with its properties. */
package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.Map;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.gameasset.Armatures;

public class StaticAnimation {
    protected final AnimationManager.AnimationAccessor<?> accessor;
    protected final Armatures.ArmatureAccessor<?> armature;
    protected final float convertTime;
    protected float totalTime;
    private final Map<AnimationProperty<?>, Object> properties = new HashMap<>();

    public StaticAnimation(float convertTime, float totalTime, AnimationManager.AnimationAccessor<?> accessor, Armatures.ArmatureAccessor<?> armature) {
        this.convertTime = convertTime;
        this.totalTime = totalTime;
        this.accessor = accessor;
        this.armature = armature;
    }

    public <V> StaticAnimation addProperty(AnimationProperty.StaticAnimationProperty<V> property, V value) {
        return putProperty(property, value);
    }

    protected StaticAnimation putProperty(AnimationProperty<?> property, Object value) {
        properties.put(property, value);
        return this;
    }

    /**
     * A property that was never set gives null here, whereas Epic Fight's StaticAnimation returns
     * an Optional; the total time is also passed in directly, not read from animation data.
     */
    @SuppressWarnings("unchecked")
    public <V> V getProperty(AnimationProperty<V> property) {
        return (V) properties.get(property);
    }

    public float getTotalTime() {
        return totalTime;
    }
}

/* Stand-in for Epic Fight's ActionAnimation (outside code that can't be had here): an animation that moves its entity. */
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.gameasset.Armatures;

public class ActionAnimation extends StaticAnimation {
    public ActionAnimation(float convertTime, float totalTime, AnimationManager.AnimationAccessor<?> accessor, Armatures.ArmatureAccessor<?> armature) {
        super(convertTime, totalTime, accessor, armature);
    }

    public <V> ActionAnimation addProperty(AnimationProperty.ActionAnimationProperty<V> property, V value) {
        return (ActionAnimation) putProperty(property, value);
    }
}

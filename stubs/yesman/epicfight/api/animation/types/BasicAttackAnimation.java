/* Stand-in for Epic Fight's BasicAttackAnimation (outside code that can't be had here): an attack of one phase, from its start to its end time. */
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.Joint;

public class BasicAttackAnimation extends AttackAnimation {
    public BasicAttackAnimation(float convertTime, float antic, float contact, float recovery, float end, Collider collider, Joint joint,
                                AnimationManager.AnimationAccessor<?> accessor, Armatures.ArmatureAccessor<?> armature) {
        super(convertTime, accessor, armature, new Phase(0.0F, antic, contact, recovery, end, joint, collider));
    }
}

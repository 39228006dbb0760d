/* Stand-in for WOM's WOMAnimations (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Every field here is a plain StaticAnimation two seconds long with no armature, made by
 * AnimationManager.external, so it has no attack phases, colliders or properties. The WOM
 * animations these names point to are attack and action animations with their own lengths and
 * armature, so timing or hit data read from these fields proves nothing about them.
 */
public class WOMAnimations {
    public static final AnimationAccessor<StaticAnimation> ENDERSTEP_FORWARD = AnimationManager.external("wom:enderstep_forward");
    public static final AnimationAccessor<StaticAnimation> STAFF_AUTO_1 = AnimationManager.external("wom:staff_auto_1");
    public static final AnimationAccessor<StaticAnimation> STAFF_AUTO_2 = AnimationManager.external("wom:staff_auto_2");
    public static final AnimationAccessor<StaticAnimation> STAFF_AUTO_3 = AnimationManager.external("wom:staff_auto_3");
    public static final AnimationAccessor<StaticAnimation> STAFF_DASH = AnimationManager.external("wom:staff_dash");
    public static final AnimationAccessor<StaticAnimation> STAFF_KINKONG = AnimationManager.external("wom:staff_kinkong");
    public static final AnimationAccessor<StaticAnimation> STRONG_KICK = AnimationManager.external("wom:strong_kick");
    public static final AnimationAccessor<StaticAnimation> STRONG_PUNCH = AnimationManager.external("wom:strong_punch");
    public static final AnimationAccessor<StaticAnimation> TORMENT_AIRSLAM = AnimationManager.external("wom:torment_airslam");
    public static final AnimationAccessor<StaticAnimation> TORMENT_AUTO_1 = AnimationManager.external("wom:torment_auto_1");
    public static final AnimationAccessor<StaticAnimation> TORMENT_AUTO_2 = AnimationManager.external("wom:torment_auto_2");
    public static final AnimationAccessor<StaticAnimation> TORMENT_AUTO_3 = AnimationManager.external("wom:torment_auto_3");
    public static final AnimationAccessor<StaticAnimation> TORMENT_AUTO_4 = AnimationManager.external("wom:torment_auto_4");
    public static final AnimationAccessor<StaticAnimation> TORMENT_BERSERK_AIRSLAM = AnimationManager.external("wom:torment_berserk_airslam");
    public static final AnimationAccessor<StaticAnimation> TORMENT_BERSERK_AUTO_2 = AnimationManager.external("wom:torment_berserk_auto_2");
    public static final AnimationAccessor<StaticAnimation> TORMENT_BERSERK_CONVERT = AnimationManager.external("wom:torment_berserk_convert");
    public static final AnimationAccessor<StaticAnimation> TORMENT_CHARGED_ATTACK_3 = AnimationManager.external("wom:torment_charged_attack_3");
    public static final AnimationAccessor<StaticAnimation> TORMENT_DASH = AnimationManager.external("wom:torment_dash");
}

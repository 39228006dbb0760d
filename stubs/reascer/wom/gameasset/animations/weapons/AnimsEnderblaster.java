/* Stand-in for WOM's AnimsEnderblaster (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Each accessor here yields a bare two-second StaticAnimation with no armature and no attack
 * phases, where the WOM animations these names refer to carry their own timing, colliders and
 * properties.
 */
public class AnimsEnderblaster {
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_ONEHAND_AIRSHOOT = AnimationManager.external("wom:enderblaster_onehand_airshoot");
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_ONEHAND_AUTO_4 = AnimationManager.external("wom:enderblaster_onehand_auto_4");
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_ONEHAND_DASH = AnimationManager.external("wom:enderblaster_onehand_dash");
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_ONEHAND_JUMPKICK = AnimationManager.external("wom:enderblaster_onehand_jumpkick");
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_ONEHAND_SHOOT_1 = AnimationManager.external("wom:enderblaster_onehand_shoot_1");
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_ONEHAND_SHOOT_2 = AnimationManager.external("wom:enderblaster_onehand_shoot_2");
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_ONEHAND_SHOOT_DASH = AnimationManager.external("wom:enderblaster_onehand_shoot_dash");
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_TWOHAND_TOMAHAWK = AnimationManager.external("wom:enderblaster_twohand_tomahawk");
}

/* Stand-in for WOM's AnimsAgony (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * These are plain two-second StaticAnimations with no phases or armature, unlike the WOM attack
 * animations of the same names, which have their own lengths and hit phases.
 */
public class AnimsAgony {
    public static final AnimationAccessor<StaticAnimation> AGONY_AUTO_1 = AnimationManager.external("wom:agony_auto_1");
    public static final AnimationAccessor<StaticAnimation> AGONY_AUTO_2 = AnimationManager.external("wom:agony_auto_2");
    public static final AnimationAccessor<StaticAnimation> AGONY_AUTO_3 = AnimationManager.external("wom:agony_auto_3");
    public static final AnimationAccessor<StaticAnimation> AGONY_AUTO_4 = AnimationManager.external("wom:agony_auto_4");
    public static final AnimationAccessor<StaticAnimation> AGONY_CLAWSTRIKE = AnimationManager.external("wom:agony_clawstrike");
    public static final AnimationAccessor<StaticAnimation> AGONY_COUNTER = AnimationManager.external("wom:agony_counter");
    public static final AnimationAccessor<StaticAnimation> AGONY_RIPPING_FANGS = AnimationManager.external("wom:agony_ripping_fangs");
    public static final AnimationAccessor<StaticAnimation> AGONY_RISING_EAGLE = AnimationManager.external("wom:agony_rising_eagle");
}

/* Stand-in for WOM's AnimsNapoleon (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsNapoleon {
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_AUTO_3 = AnimationManager.external("wom:napoleon_auto_3");
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_AUTO_4 = AnimationManager.external("wom:napoleon_auto_4");
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_RELOAD_3 = AnimationManager.external("wom:napoleon_reload_3");
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_SHOOT_1 = AnimationManager.external("wom:napoleon_shoot_1");
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_WATERLOW = AnimationManager.external("wom:napoleon_waterlow");
}

/* Stand-in for WOM's AnimsSatsujin (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsSatsujin {
    public static final AnimationAccessor<StaticAnimation> SATSUJIN_AUTO_1 = AnimationManager.external("wom:satsujin_auto_1");
    public static final AnimationAccessor<StaticAnimation> SATSUJIN_HARUSAKI = AnimationManager.external("wom:satsujin_harusaki");
}

/* Stand-in for WOM's AnimsRuine (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsRuine {
    public static final AnimationAccessor<StaticAnimation> RUINE_AUTO_4 = AnimationManager.external("wom:ruine_auto_4");
    public static final AnimationAccessor<StaticAnimation> RUINE_COMET = AnimationManager.external("wom:ruine_comet");
}

/* Stand-in for WOM's AnimsOrbit (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsOrbit {
    public static final AnimationAccessor<StaticAnimation> ORBIT_LIGHT_BEAM = AnimationManager.external("wom:orbit_light_beam");
}

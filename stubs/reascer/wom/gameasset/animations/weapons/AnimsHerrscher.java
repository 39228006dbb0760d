/* Stand-in for WOM's AnimsHerrscher (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * These fields hold bare two-second StaticAnimations without armature or phases, so any length or
 * hit timing they report differs from the real WOM animations of those names.
 */
public class AnimsHerrscher {
    public static final AnimationAccessor<StaticAnimation> GESETZ_AUTO_1 = AnimationManager.external("wom:gesetz_auto_1");
    public static final AnimationAccessor<StaticAnimation> GESETZ_AUTO_2 = AnimationManager.external("wom:gesetz_auto_2");
    public static final AnimationAccessor<StaticAnimation> GESETZ_AUTO_3 = AnimationManager.external("wom:gesetz_auto_3");
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_AUTO_1 = AnimationManager.external("wom:herrscher_auto_1");
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_AUTO_3 = AnimationManager.external("wom:herrscher_auto_3");
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_BEFREIUNG = AnimationManager.external("wom:herrscher_befreiung");
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_VERDAMMNIS = AnimationManager.external("wom:herrscher_verdammnis");
}

/* Stand-in for Epic Fight's Animations (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Gives each animation a static accessor that AnimationManager.external makes from the animation's
 * namespaced name; this class holds no animation data of its own.
 */
public class Animations {
    public static final AnimationAccessor<StaticAnimation> BIPED_COMMON_NEUTRALIZED = AnimationManager.external("epicfight:biped_common_neutralized");
    public static final AnimationAccessor<StaticAnimation> BIPED_MOB_SPEAR_TWOHAND3 = AnimationManager.external("epicfight:biped_mob_spear_twohand3");
    public static final AnimationAccessor<StaticAnimation> DAGGER_DUAL_AUTO2 = AnimationManager.external("epicfight:dagger_dual_auto2");
    public static final AnimationAccessor<StaticAnimation> EVERLASTING_ALLEGIANCE_CALL = AnimationManager.external("epicfight:everlasting_allegiance_call");
    public static final AnimationAccessor<StaticAnimation> EVERLASTING_ALLEGIANCE_CATCH = AnimationManager.external("epicfight:everlasting_allegiance_catch");
    public static final AnimationAccessor<StaticAnimation> FIST_AIR_SLASH = AnimationManager.external("epicfight:fist_air_slash");
    public static final AnimationAccessor<StaticAnimation> FIST_AUTO1 = AnimationManager.external("epicfight:fist_auto1");
    public static final AnimationAccessor<StaticAnimation> FIST_AUTO2 = AnimationManager.external("epicfight:fist_auto2");
    public static final AnimationAccessor<StaticAnimation> FIST_DASH = AnimationManager.external("epicfight:fist_dash");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_DASH = AnimationManager.external("epicfight:greatsword_dash");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_GUARD_BREAK = AnimationManager.external("epicfight:greatsword_guard_break");
    public static final AnimationAccessor<StaticAnimation> REVELATION_TWOHAND = AnimationManager.external("epicfight:revelation_twohand");
    public static final AnimationAccessor<StaticAnimation> RUSHING_TEMPO2 = AnimationManager.external("epicfight:rushing_tempo2");
    public static final AnimationAccessor<StaticAnimation> SPEAR_TWOHAND_AUTO1 = AnimationManager.external("epicfight:spear_twohand_auto1");
    public static final AnimationAccessor<StaticAnimation> SPEAR_TWOHAND_AUTO2 = AnimationManager.external("epicfight:spear_twohand_auto2");
    public static final AnimationAccessor<StaticAnimation> SWORD_AUTO1 = AnimationManager.external("epicfight:sword_auto1");
    public static final AnimationAccessor<StaticAnimation> TACHI_AUTO1 = AnimationManager.external("epicfight:tachi_auto1");
    public static final AnimationAccessor<StaticAnimation> TACHI_AUTO2 = AnimationManager.external("epicfight:tachi_auto2");
    public static final AnimationAccessor<StaticAnimation> TRIDENT_AUTO2 = AnimationManager.external("epicfight:trident_auto2");
    public static final AnimationAccessor<StaticAnimation> TSUNAMI_REINFORCED = AnimationManager.external("epicfight:tsunami_reinforced");
    public static final AnimationAccessor<StaticAnimation> UCHIGATANA_AIR_SLASH = AnimationManager.external("epicfight:uchigatana_air_slash");
    public static final AnimationAccessor<StaticAnimation> WRATHFUL_LIGHTING = AnimationManager.external("epicfight:wrathful_lighting");
}

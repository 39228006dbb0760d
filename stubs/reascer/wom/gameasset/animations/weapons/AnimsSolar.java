/* Stand-in for WOM's AnimsSolar (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * As in the other WOM animation classes here, every field is a two-second StaticAnimation without
 * armature, attack phases or properties, built only from its name. The real WOM animations have
 * their own lengths and hit phases, so nothing about timing or damage can be learned from these
 * values.
 */
public class AnimsSolar {
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_1_POLVORA = AnimationManager.external("wom:solar_auto_1_polvora");
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_2 = AnimationManager.external("wom:solar_auto_2");
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_2_POLVORA = AnimationManager.external("wom:solar_auto_2_polvora");
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_3 = AnimationManager.external("wom:solar_auto_3");
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_3_POLVORA = AnimationManager.external("wom:solar_auto_3_polvora");
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_4 = AnimationManager.external("wom:solar_auto_4");
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_4_POLVORA = AnimationManager.external("wom:solar_auto_4_polvora");
    public static final AnimationAccessor<StaticAnimation> SOLAR_BRASERO = AnimationManager.external("wom:solar_brasero");
    public static final AnimationAccessor<StaticAnimation> SOLAR_BRASERO_CREMATORIO = AnimationManager.external("wom:solar_brasero_crematorio");
    public static final AnimationAccessor<StaticAnimation> SOLAR_BRASERO_INFIERNO = AnimationManager.external("wom:solar_brasero_infierno");
    public static final AnimationAccessor<StaticAnimation> SOLAR_HORNO = AnimationManager.external("wom:solar_horno");
    public static final AnimationAccessor<StaticAnimation> SOLAR_OBSCURIDAD_AUTO_1 = AnimationManager.external("wom:solar_obscuridad_auto_1");
    public static final AnimationAccessor<StaticAnimation> SOLAR_OBSCURIDAD_AUTO_2 = AnimationManager.external("wom:solar_obscuridad_auto_2");
    public static final AnimationAccessor<StaticAnimation> SOLAR_OBSCURIDAD_AUTO_4 = AnimationManager.external("wom:solar_obscuridad_auto_4");
    public static final AnimationAccessor<StaticAnimation> SOLAR_OBSCURIDAD_DINAMITA = AnimationManager.external("wom:solar_obscuridad_dinamita");
    public static final AnimationAccessor<StaticAnimation> SOLAR_QUEMADURA = AnimationManager.external("wom:solar_quemadura");
}

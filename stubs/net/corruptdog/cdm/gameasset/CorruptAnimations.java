/* Stand-in for CDM's CorruptAnimations (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package net.corruptdog.cdm.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class CorruptAnimations {
    public static final AnimationAccessor<StaticAnimation> DUAL_GREATSWORD_AIRSLASH = AnimationManager.external("cdm:dual_greatsword_airslash");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_OLD_AUTO1 = AnimationManager.external("cdm:greatsword_old_auto1");
    public static final AnimationAccessor<StaticAnimation> SSPEAR_TWOHAND_AUTO2 = AnimationManager.external("cdm:sspear_twohand_auto2");
    public static final AnimationAccessor<StaticAnimation> YAMATO_DASH = AnimationManager.external("cdm:yamato_dash");
}

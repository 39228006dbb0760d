/* Stand-in for Epic Fight DD's DawnDayAnimations (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package net.epicfight_dd.gameasset.animation;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class DawnDayAnimations {
    public static final AnimationAccessor<StaticAnimation> BACKHAND_BLADE_AUTO1 = AnimationManager.external("epicfight_dd:backhand_blade_auto1");
    public static final AnimationAccessor<StaticAnimation> BLOOD_RITUS_DAGGER_AUTO1 = AnimationManager.external("epicfight_dd:blood_ritus_dagger_auto1");
    public static final AnimationAccessor<StaticAnimation> GLORIA_AUTO1 = AnimationManager.external("epicfight_dd:gloria_auto1");
    public static final AnimationAccessor<StaticAnimation> GRIMM_AUTO1 = AnimationManager.external("epicfight_dd:grimm_auto1");
    public static final AnimationAccessor<StaticAnimation> HOOKCLAWS_ONEHAND_AUTO2 = AnimationManager.external("epicfight_dd:hookclaws_onehand_auto2");
    public static final AnimationAccessor<StaticAnimation> HORUS_AUTO1 = AnimationManager.external("epicfight_dd:horus_auto1");
    public static final AnimationAccessor<StaticAnimation> HORUS_AUTO3 = AnimationManager.external("epicfight_dd:horus_auto3");
    public static final AnimationAccessor<StaticAnimation> HORUS_AUTO4 = AnimationManager.external("epicfight_dd:horus_auto4");
    public static final AnimationAccessor<StaticAnimation> LIGHTGREATSWORD_SWORD_ATT2 = AnimationManager.external("epicfight_dd:lightgreatsword_sword_att2");
    public static final AnimationAccessor<StaticAnimation> NIGHTINGALE_AUTO1 = AnimationManager.external("epicfight_dd:nightingale_auto1");
    public static final AnimationAccessor<StaticAnimation> NIGHTINGALE_DASH = AnimationManager.external("epicfight_dd:nightingale_dash");
    public static final AnimationAccessor<StaticAnimation> NIGHT_RITUS_DAGGER_AUTO3 = AnimationManager.external("epicfight_dd:night_ritus_dagger_auto3");
    public static final AnimationAccessor<StaticAnimation> POLEBLADE_AIRSLASH = AnimationManager.external("epicfight_dd:poleblade_airslash");
    public static final AnimationAccessor<StaticAnimation> POLEBLADE_AUTO2 = AnimationManager.external("epicfight_dd:poleblade_auto2");
    public static final AnimationAccessor<StaticAnimation> POLEBLADE_AUTO4 = AnimationManager.external("epicfight_dd:poleblade_auto4");
    public static final AnimationAccessor<StaticAnimation> QUICK_RUSH = AnimationManager.external("epicfight_dd:quick_rush");
    public static final AnimationAccessor<StaticAnimation> REVENANT_AUTO1 = AnimationManager.external("epicfight_dd:revenant_auto1");
    public static final AnimationAccessor<StaticAnimation> REVENANT_AUTO2 = AnimationManager.external("epicfight_dd:revenant_auto2");
    public static final AnimationAccessor<StaticAnimation> SCYTHE_AUTO1 = AnimationManager.external("epicfight_dd:scythe_auto1");
    public static final AnimationAccessor<StaticAnimation> SCYTHE_AUTO3 = AnimationManager.external("epicfight_dd:scythe_auto3");
    public static final AnimationAccessor<StaticAnimation> SICKLE_ONEHAND_AUTO2 = AnimationManager.external("epicfight_dd:sickle_onehand_auto2");
    public static final AnimationAccessor<StaticAnimation> VITR_AUTO2 = AnimationManager.external("epicfight_dd:vitr_auto2");
    public static final AnimationAccessor<StaticAnimation> WARSICKLE_AUTO2 = AnimationManager.external("epicfight_dd:warsickle_auto2");
    public static final AnimationAccessor<StaticAnimation> WARSICKLE_AUTO3 = AnimationManager.external("epicfight_dd:warsickle_auto3");
    public static final AnimationAccessor<StaticAnimation> WARSICKLE_AUTO4 = AnimationManager.external("epicfight_dd:warsickle_auto4");
}

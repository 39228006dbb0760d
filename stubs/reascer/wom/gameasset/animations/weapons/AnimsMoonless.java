/* Stand-in for WOM's AnimsMoonless (outside code that can't be had here): the animations the combos play, known by name only (see AnimationManager.external). */
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsMoonless {
    public static final AnimationAccessor<StaticAnimation> MOONLESS_AUTO_1 = AnimationManager.external("wom:moonless_auto_1");
    public static final AnimationAccessor<StaticAnimation> MOONLESS_AUTO_2_VERSO = AnimationManager.external("wom:moonless_auto_2_verso");
    public static final AnimationAccessor<StaticAnimation> MOONLESS_AUTO_3_VERSO = AnimationManager.external("wom:moonless_auto_3_verso");
}

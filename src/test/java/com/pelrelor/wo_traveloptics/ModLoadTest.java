/*
 * Tests what loading the mod registers: the ATEL mob effect through the Forge mob-effect registry,
 * and the attack animations with their colliders and phase properties. Both tests call Loader.load
 * before reading any registry.
 */
package com.pelrelor.wo_traveloptics;

import static org.junit.jupiter.api.Assertions.*;

import com.pelrelor.wo_traveloptics.gameasset.WOTRAnimations;
import com.pelrelor.wo_traveloptics.gameasset.WOTRColliders;
import com.pelrelor.wo_traveloptics.init.WoTravelopticsModMobEffects;
import com.pelrelor.wo_traveloptics.potion.ATELSpellAtk1MobEffect;

import host.Loader;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.world.damagesource.StunType;

class ModLoadTest {
    @Test
    void effectIsRegisteredThroughTheModBus() {
        Loader.load();
        // The holder resolves to the same instance Forge returns for the id, so the effect was
        // registered under wo_traveloptics:atel_spell_atk_1.
        assertInstanceOf(ATELSpellAtk1MobEffect.class, WoTravelopticsModMobEffects.ATEL_SPELL_ATK_1.get());
        assertSame(WoTravelopticsModMobEffects.ATEL_SPELL_ATK_1.get(),
                ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("wo_traveloptics:atel_spell_atk_1")));
    }

    @Test
    void animationsAreBuiltWithTheirCollidersAtTheAnimationEvent() {
        Loader.load();
        // The animation manager maps the id to the very accessor held in WOTRAnimations.
        assertSame(WOTRAnimations.VOID_SLASH_ATTACK,
                AnimationManager.getRegistered().get(new ResourceLocation("wo_traveloptics:biped/combat/nightwarden/void_slash_attack")));
        AttackAnimation voidSlash = WOTRAnimations.VOID_SLASH_ATTACK.get();
        assertSame(WOTRColliders.HALF_STEC, voidSlash.phases[0].collider);
        assertEquals(StunType.LONG, voidSlash.phases[0].getProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE));
        // The void slash is one long-stun phase on the HALF_STEC collider and lasts 2.0 in total.
        assertEquals(2.0F, voidSlash.getTotalTime());

        AttackAnimation scythe = WOTRAnimations.SPINING_SCYTHE_ATTACK.get();
        assertEquals(4, scythe.phases.length);
        assertEquals(2.2F, scythe.getTotalTime(), 1e-6, "the open-ended last phase lasts until its recovery");
        // All four scythe phases share the STELLOTHORN collider and add 20 to their maximum
        // strikes.
        for (AttackAnimation.Phase phase : scythe.phases) {
            assertSame(WOTRColliders.STELLOTHORN_COLLIDER, phase.collider);
            assertEquals(ValueModifier.adder(20.0F), phase.getProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER));
        }
        // Called with these arguments, the scythe's play-speed modifier gives 1.5.
        assertEquals(1.5F, scythe.getProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER).modify(scythe, null, 1, 0, 0));
        // The other three animations are checked only for the collider of their first phase.
        assertSame(WOTRColliders.FIST_ATK, WOTRAnimations.SHOOT_DUAL_HEAVY.get().phases[0].collider);
        assertSame(WOTRColliders.M_RUMBLING, WOTRAnimations.MONSTROSITY_RUMBLING.get().phases[0].collider);
        assertSame(WOTRColliders.BIG_SCALE_ATK1, WOTRAnimations.BIG_SCALE_ATTACK_1.get().phases[0].collider);
    }
}

/*
 * Registers six Epic Fight attack animations for the biped armature and keeps an accessor to each
 * in a public static field. When the mod event bus delivers the animation registry event,
 * registerAnimations hands build to a new builder under the mod id. build then creates each
 * accessor from an asset path and a factory lambda, which constructs the animation and attaches
 * its properties. Five are single-phase attacks paired with a collider from WOTRColliders and a
 * hand, root or tool joint, while the scythe attack is built from four explicit phases. The fields
 * stay null until build has run.
 */
package com.pelrelor.wo_traveloptics.gameasset;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.world.damagesource.StunType;

/**
 * With the MOD bus setting, registerAnimations only receives events posted on the mod event bus,
 * so the registry event must arrive there for any field to be filled.
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WOTRAnimations {
    /**
     * These fields are non-final because build assigns them after class loading, and each later
     * run of build replaces them.
     */
    public static AnimationManager.AnimationAccessor<BasicAttackAnimation> SHOOT_DUAL_HEAVY;
    public static AnimationManager.AnimationAccessor<BasicAttackAnimation> SHOOT_TWOHAND;
    public static AnimationManager.AnimationAccessor<BasicAttackAnimation> MONSTROSITY_RUMBLING;
    public static AnimationManager.AnimationAccessor<BasicAttackAnimation> BIG_SCALE_ATTACK_1;
    /**
     * This is the only field typed as plain AttackAnimation, which matches the multi-phase
     * constructor build uses for it.
     */
    public static AnimationManager.AnimationAccessor<AttackAnimation> SPINING_SCYTHE_ATTACK;
    public static AnimationManager.AnimationAccessor<BasicAttackAnimation> VOID_SLASH_ATTACK;

    @SubscribeEvent
    public static void registerAnimations(AnimationManager.AnimationRegistryEvent event) {
        // build is passed as a method reference rather than called, so the fields are filled only
        // when the builder invokes it.
        event.newBuilder("wo_traveloptics", WOTRAnimations::build);
    }

    public static void build(AnimationManager.AnimationBuilder builder) {
        // This accessor is captured by every factory lambda. Inside each lambda, biped.get() is
        // cast to HumanoidArmature to reach its joints, so the armature behind BIPED must be
        // humanoid or the cast throws ClassCastException.
        Armatures.ArmatureAccessor biped = Armatures.BIPED;


        // The five floats rise left to right (0.1, 0.1, 0.4, 0.8, 1.5) and time the single attack
        // phase. The shot strikes with FIST_ATK on the right hand, multiplies damage by 1.1 and
        // gives a short stun. The play-speed lambda ignores its arguments and always returns 1.3.
        // The cast makes the chain's result match the accessor's declared type.
        SHOOT_DUAL_HEAVY = builder.nextAccessor("biped/combat/monstrosity/shoot_dual_heavy", (accessor) -> (BasicAttackAnimation)
                ((new BasicAttackAnimation(0.1F, 0.1F, 0.4F, 0.8F, 1.5F, WOTRColliders.FIST_ATK,
                        ((HumanoidArmature) biped.get()).handR, accessor, biped))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.1F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT))
                        .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                        .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (self, entityPatch, speed, elapsedTime, partialTick) -> 1.3F));

        // Same layout as SHOOT_DUAL_HEAVY, with a shorter last mark (1.25 against 1.5), a damage
        // factor of 1.2, an added impact factor of 1.1 and a constant play speed of 1.2.
        SHOOT_TWOHAND = builder.nextAccessor("biped/combat/monstrosity/shoot_twohand", (accessor) -> (BasicAttackAnimation)
                ((new BasicAttackAnimation(0.1F, 0.1F, 0.4F, 0.8F, 1.25F, WOTRColliders.FIST_ATK,
                        ((HumanoidArmature) biped.get()).handR, accessor, biped))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.2F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(1.1F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT))
                        .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                        .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (self, entityPatch, speed, elapsedTime, partialTick) -> 1.2F));

        // M_RUMBLING is anchored on the root joint rather than a hand. Later time marks (1.0 to
        // 2.0), factors of 1.5 on both damage and impact, and a long stun make it the heaviest of
        // the three monstrosity entries.
        MONSTROSITY_RUMBLING = builder.nextAccessor("biped/combat/monstrosity/monstrosity_rumbling", (accessor) -> (BasicAttackAnimation)
                ((new BasicAttackAnimation(0.1F, 0.1F, 1.0F, 1.6F, 2.0F, WOTRColliders.M_RUMBLING,
                        ((HumanoidArmature) biped.get()).rootJoint, accessor, biped))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.5F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(1.5F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG))
                        .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                        .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (self, entityPatch, speed, elapsedTime, partialTick) -> 1.35F));

        // The damage multiplier of 1.0 leaves damage unchanged, so this attack stands apart
        // through its 1.75 impact factor and an adder that raises max strikes by 10.
        BIG_SCALE_ATTACK_1 = builder.nextAccessor("biped/combat/nightwarden/big_scale_attack1", (accessor) -> (BasicAttackAnimation)
                ((new BasicAttackAnimation(0.1F, 0.1F, 1.4F, 1.8F, 2.5F, WOTRColliders.BIG_SCALE_ATK1,
                        ((HumanoidArmature) biped.get()).toolR, accessor, biped))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.0F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(1.75F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(10.0F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT))
                        .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                        .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (self, entityPatch, speed, elapsedTime, partialTick) -> 1.3F));

        // All four phases share the tool joint, STELLOTHORN_COLLIDER, a short stun, and the low
        // 0.35 damage and 0.3 impact factors. Each phase's first time equals the previous phase's
        // last (1.5, 1.7, 2.0), so the phases run back to back from 0.1 to 2.2. Only the last
        // phase takes an extra Float.MAX_VALUE argument. Max strikes rises by 20, move distance is
        // fixed, movement can't be canceled, vertical movement is allowed, and play speed is a
        // constant 1.5.
        SPINING_SCYTHE_ATTACK = builder.nextAccessor("biped/combat/nightwarden/spining_scythe_attack", (accessor) -> (AttackAnimation)
                ((new AttackAnimation(0.1F, accessor, biped,
                        new AttackAnimation.Phase[]{
                                (new AttackAnimation.Phase(0.1F, 1.0F, 1.1F, 1.3F, 1.5F, ((HumanoidArmature) biped.get()).toolR,
                                        WOTRColliders.STELLOTHORN_COLLIDER))
                                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT)
                                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.35F))
                                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.3F)),

                                (new AttackAnimation.Phase(1.5F, 1.55F, 1.6F, 1.65F, 1.7F, ((HumanoidArmature) biped.get()).toolR,
                                        WOTRColliders.STELLOTHORN_COLLIDER))
                                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT)
                                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.35F))
                                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.3F)),

                                (new AttackAnimation.Phase(1.7F, 1.75F, 1.8F, 1.9F, 2.0F, ((HumanoidArmature) biped.get()).toolR,
                                        WOTRColliders.STELLOTHORN_COLLIDER))
                                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT)
                                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.35F))
                                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.3F)),

                                (new AttackAnimation.Phase(2.0F, 2.05F, 2.1F, 2.15F, 2.2F, Float.MAX_VALUE, ((HumanoidArmature) biped.get()).toolR,
                                        WOTRColliders.STELLOTHORN_COLLIDER))
                                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT)
                                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.35F))
                                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.3F))

                        })).addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.adder(20.0F))
                        .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                        .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, false)
                        .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true))
                        .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (self, entityPatch, speed, elapsedTime, partialTick) -> 1.5F));

        // Uses HALF_STEC on the tool joint with a damage factor of 1.4, an impact factor of 1.6
        // and a long stun. Its constant play speed of 1.6 is the fastest of the six.
        VOID_SLASH_ATTACK = builder.nextAccessor("biped/combat/nightwarden/void_slash_attack", (accessor) -> (BasicAttackAnimation)
                ((new BasicAttackAnimation(0.1F, 0.1F, 1.25F, 1.6F, 2.0F, WOTRColliders.HALF_STEC,
                        ((HumanoidArmature) biped.get()).toolR, accessor, biped))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.4F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(1.6F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG))
                        .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                        .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, (self, entityPatch, speed, elapsedTime, partialTick) -> 1.6F));
    }

}

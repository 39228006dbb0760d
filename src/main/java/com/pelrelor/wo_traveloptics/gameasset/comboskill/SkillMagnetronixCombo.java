/*
 * Builds and registers the "magnetronix" combo skill when the skill build event fires, storing the
 * finished skill in a static field. It assembles a tree of combo nodes: key 1 from the root opens
 * a basic chain whose opener depends on jumping or sprinting, and key 3 opens a brasero branch.
 * That branch continues into a finisher gated on weapon-innate stacks. Several nodes carry timed
 * events, either command strings or server-side callbacks. The callbacks fire a ball lightning,
 * spend a stack, and deal an area blast scaled by attack damage and spell power.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.entity.misc.stack_entity.StackEntity;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.init.ModParticle;
import com.github.alexmodguy.alexscaves.client.particle.ACParticleRegistry;
import com.github.alexmodguy.alexscaves.server.potion.ACEffectRegistry;
import com.pelrelor.wo_traveloptics.skill.Magnetronix;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.ball_lightning.BallLightning;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Listens on the mod event bus, so the static handler below runs once the skill build event is
 * posted for this mod id.
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillMagnetronixCombo {
    /**
     * Null until buildSkillEvent has run; afterwards it holds the registered combo skill.
     */
    public static Skill MAGNETRONIX;

    @SubscribeEvent
    public static void buildSkillEvent(final SkillBuildEvent build) {
        // Skills built through this worker are registered under the "wo_traveloptics" namespace.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");
        // Both nodes carry no animation: root only branches by key, and basic only holds the
        // conditional openers added below.
        ComboNode root = ComboNode.create();
        ComboNode basic = ComboNode.create();

        // Has a higher priority value (2) than the sprint opener (1), so it ranks first among
        // basic's conditional nodes.
        ComboNode jump_attack = ComboNode.createNode(WOMAnimations.TORMENT_AIRSLAM).setCanBeInterrupt(true).addCondition(new JumpCondition())
                .setPriority(2).setDamageMultiplier(ValueModifier.multiplier(1f)).setPlaySpeed(1.3f);

        ComboNode sprint_attack = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_4).addCondition(new SprintingCondition())
                .setPriority(1).setCanBeInterrupt(true).setDamageMultiplier(ValueModifier.multiplier(1.1f)).setImpactMultiplier(1.6f).setPlaySpeed(1.1f);
        // Carries no condition, unlike the two openers above, and is the plain opener added last
        // to basic.
        ComboNode input_1 = ComboNode.createNode(CorruptAnimations.GREATSWORD_OLD_AUTO1).setPlaySpeed(1.0F);
        // The three openers share the basic node; key 1 from basic then leads to basic_2.
        basic.addConditionNode(jump_attack).addConditionNode(sprint_attack).addConditionNode(input_1);


        ComboNode basic_2 = ComboNode.createNode(CorruptAnimations.SSPEAR_TWOHAND_AUTO2).setPlaySpeed(0.9f);
        ComboNode basic_3 = ComboNode.createNode(Animations.GREATSWORD_DASH).setPlaySpeed(1.15F);
        ComboNode basic_4 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_3).setPlaySpeed(1.3f);
        // Reached with key 3 from basic_3, as an alternative to basic_4 on key 1.
        ComboNode basic_3_a = ComboNode.createNode(AnimsHerrscher.HERRSCHER_BEFREIUNG).setDamageMultiplier(ValueModifier.multiplier(0.8f)).setPlaySpeed(1.2f);
        // Reached with key 3 from basic_4. At 0.6 it sprays electricity particles and fires a ball
        // lightning.
        ComboNode basic_4_a = ComboNode.createNode(AnimsHerrscher.GESETZ_AUTO_3).setDamageMultiplier(ValueModifier.multiplier(1.6f))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.6F, "particle irons_spellbooks:electricity ~ ~0.7 ~ 0.01 0.01 0.01 0.2 30 normal", false))
                .addTimeEvent(new TimeStampedEvent(0.6F, (entityPatch) -> {
                    // The callback acts only for server-side player patches.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {

                        LivingEntity caster = entityPatch.getOriginal();
                        Level world = caster.level();
                        float attackDamage = (float) ((PlayerPatch<?>) entityPatch).getOriginal().getAttributeValue(Attributes.ATTACK_DAMAGE);

                        float lightningSpellPower = (float) ((PlayerPatch<?>) entityPatch).getOriginal().getAttributeValue(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) ((PlayerPatch<?>) entityPatch).getOriginal().getAttributeValue(AttributeRegistry.SPELL_POWER.get());

                        BallLightning ball = new BallLightning(world, caster);
                        // Lowers the spawn point by half the ball's box height so the ball's
                        // centre sits at the caster's eye height.
                        ball.setPos(caster.position().add(0, caster.getEyeHeight() - ball.getBoundingBox().getYsize() * .5, 0));

                        ball.shoot(caster.getLookAngle());
                        // Raw damage is 0.35 × attack damage × lightning power × spell power, then
                        // adjusted by the patch. Example: 10 × 1.2 × 1.1 × 0.35 gives 4.62 before
                        // that adjustment.
                        ball.setDamage(entityPatch.getModifiedBaseDamage(
                                0.35f * attackDamage * lightningSpellPower * spellPower));
                        world.addFreshEntity(ball);
                    }
                }));
        // Reached with key 3 from the root; key 1 from here leads to the stack-gated finisher.
        ComboNode brasero = ComboNode.createNode(AnimsSolar.SOLAR_BRASERO).setDamageMultiplier(ValueModifier.multiplier(0.8f))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.4F, "particle irons_spellbooks:electricity ~ ~1 ~ 0.01 0.01 0.01 0.1 20 normal", false));
        // StackCondition(1, Integer.MAX_VALUE) requires at least one weapon-innate stack. The 0.1
        // event spends one, and the 0.55 callback performs the blast.
        ComboNode obscuridad = ComboNode.createNode(AnimsSolar.SOLAR_OBSCURIDAD_AUTO_4).setCanBeInterrupt(true).addCondition(new StackCondition(1,Integer.MAX_VALUE))
                .setPlaySpeed(1.0F).setNotCharge(true).setCooldown(200).setDamageMultiplier(ValueModifier.multiplier(1.0f))
                .setStunTypeModifier(StunType.LONG).setImpactMultiplier(1.75F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // Spends the stack the node's condition required, by writing back the
                        // current count minus one through the skill's synchronising setter.
                        SkillContainer chain = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        chain.getSkill().setStackSynchronize(chain, chain.getStack() - 1);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.55F, "invincible groundSlam @s 4 true false false ~ ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.55F, "particle irons_spellbooks:electricity ~ ~0.7 ~ 0.01 0.01 0.01 0.4 40 normal", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s epicfight:stun_immunity 2 99 true", false))

                .addTimeEvent(new TimeStampedEvent(0.55F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {

                        LivingEntity caster = entityPatch.getOriginal();
                        Level world = caster.level();
                        // Damage, particles and shake only run on the server level; a client level
                        // returns here.
                        if (!(world instanceof ServerLevel serverLevel))
                            return;

                        float baseDamage = (float) ((PlayerPatch<?>) entityPatch).getOriginal().getAttributeValue(Attributes.ATTACK_DAMAGE);

                        float lightningSpellPower = (float) ((PlayerPatch<?>) entityPatch).getOriginal()
                                .getAttributeValue(AttributeRegistry.LIGHTNING_SPELL_POWER.get());
                        float spellPower = (float) ((PlayerPatch<?>) entityPatch).getOriginal()
                                .getAttributeValue(AttributeRegistry.SPELL_POWER.get());
                        float range = 6.0f;
                        // The box reaches 6 blocks sideways and 5 up and down. It only narrows the
                        // search; the distance check below trims it to a 6-block radius.
                        AABB bashBox = caster.getBoundingBox().inflate(6, 5, 6);


                        // Example: attack damage 10 with both spell powers at 1.0 gives 0.5 × 10 =
                        // 5 damage per target.
                        float bashDamage = 0.5f * baseDamage * lightningSpellPower * spellPower;
                        DamageSource damagesource = (
                                caster.damageSources()).mobAttack(caster);
                        for(LivingEntity target : caster.level().getEntitiesOfClass(LivingEntity.class, bashBox)) {
                            // Skips allies, the caster itself, and anything in the box corners
                            // farther than range from the caster.
                            if (!caster.isAlliedTo(target) && !target.equals(caster) && target.distanceTo(caster) <= range) {
                                DamageSources.applyDamage(target, bashDamage, damagesource);

                                // 80 ticks of stun, which is four seconds at the standard 20 ticks
                                // per second.
                                target.addEffect(new MobEffectInstance(ACEffectRegistry.STUNNED.get(), 80));

                                // Charge stacks are only topped up, never started. A target with
                                // azure stacks gets azure only, even if it also has scarlet. A
                                // target with neither gets none.
                                int azureCharged = StackEntity.getStackCountFromEntity(target, "azure_charged");
                                int scarletCharged = StackEntity.getStackCountFromEntity(target, "scarlet_charged");

                                // Apply stacks: 10 per hit, 0.5x scale
                                if (azureCharged > 0) {
                                    // Stack Azure if not capped
                                    if (azureCharged < 40) {
                                        // The cap test runs before adding 10, so a count of 35
                                        // passes and becomes 45; 40 or more receives nothing.
                                        StackEntity.addStacksToEntity(target, "azure_charged", 10, 0x0060EF, 0.5f);
                                    }
                                } else if (scarletCharged > 0) {
                                    // Stack Scarlet if not capped
                                    if (scarletCharged < 40) {
                                        StackEntity.addStacksToEntity(target, "scarlet_charged", 10, 0xFF002A, 0.5f);
                                    }
                                }
                            }
                        }

                        // Shards start just above the caster's feet.
                        Vec3 center = caster.position().add(0, .2, 0);

                        // nextInt(5) yields 0 to 4, so 8 to 12 shards are spawned.
                        int shards = 8 + caster.getRandom().nextInt(5);

                        for (int i = 0; i < shards; i++) {
                            // Spreads shards evenly around a circle; with 8 shards each step is
                            // 2π/8, i.e. 45 degrees.
                            float angle = (float) (i / (float) shards * Math.PI * 2);
                            float distFactor = 0.4f + caster.getRandom().nextFloat() * 0.6f;
                            double offsetX = Math.cos(angle) * range * distFactor;
                            double offsetZ = Math.sin(angle) * range * distFactor;
                            Vec3 targetPoint = new Vec3(offsetX, 0, offsetZ).add(center);

                            // A horizontal unit vector pointing outward, scaled to 0.35 per tick;
                            // the particle call adds a small upward 0.02.
                            Vec3 velocity = targetPoint.subtract(center).normalize().scale(0.35);

                            // With a count of 0, the offset arguments times the speed of 1 act
                            // as the particle's velocity instead of a spread.
                            serverLevel.sendParticles(ACParticleRegistry.MAGNET_LIGHTNING.get(),
                                    center.x, center.y, center.z,
                                    0,
                                    velocity.x, velocity.y + 0.02, velocity.z,
                                    1);
                        }
                        // The blastwave is sized to range, matching the damage radius, and drawn
                        // slightly above the ground.
                        MagicManager.spawnParticles(world, new BlastwaveParticleOptions(SchoolRegistry.LIGHTNING.get().getTargetingColor(), range), caster.getX(), caster.getY() + .165f, caster.getZ(), 1, 0, 0, 0, 0, true);
                        // Adds a pulse particle at the caster's feet alongside the blastwave.
                        MagicManager.spawnParticles(world, ModParticle.EM_PULSE.get(), caster.getX(), caster.getY(), caster.getZ(), 1, 0, 0, 0, 0, true);
                        ScreenShake_Entity.ScreenShake(world, caster.position(), 5.0f, 0.05f, 20, 25);
                    }
                }));


        // Key 1 walks the chain basic, basic_2, basic_3, basic_4. Key 3 at basic_3 or basic_4
        // branches to the heavier alternates.
        basic.key1(basic_2);
        basic_2.key1(basic_3);
        basic_3.key1(basic_4);
        basic_3.key3(basic_3_a);
        basic_4.key3(basic_4_a);
        brasero.key1(obscuridad);
        // Both root branches must be attached before build, since the tree is handed over whole
        // through setCombo.
        root.key3(brasero);
        root.key1(basic);

        // Builds the skill with Magnetronix as the factory and the combo basic-attack builder
        // carrying the root tree with its GUI enabled.
        MAGNETRONIX = modRegistry.build("magnetronix", Magnetronix::new, Magnetronix.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Only static members are used, so instances are blocked.
     */
    private SkillMagnetronixCombo() {

    }
}

/*
 * Builds and registers a weapon-innate combo skill. Its moves chain through a tree of ComboNode
 * objects, and several of them spend skill stacks to spawn area attacks. When the mod event bus
 * delivers a SkillBuildEvent, buildSkillEvent creates every node, attaches its conditions,
 * cooldowns, multipliers and timed callbacks, wires the key transitions from a root node, and
 * registers the result as sandstorm_awaken in SANDSTORM_AWAKEN. The timed callbacks read the
 * player's attributes at the moment they fire, so damage follows the player's current stats.
 * rotateVector scatters the directions of the sandstorm projectiles.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.entity.extended_projectiles.ExtendedSandstormEntity;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Ancient_Desert_Stele_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Sandstorm_Projectile;
import com.github.L_Ender.cataclysm.init.ModParticle;
import com.pelrelor.wo_traveloptics.skill.SandstormAwaken;
import com.p1nero.invincible.api.events.TimePeriodEvent;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.entity.spells.StompAoe;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Subscribed on the mod bus, so the static handler below receives events posted on that bus,
 * including SkillBuildEvent.
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillSandstormAwakenCombo {

    /**
     * Null until buildSkillEvent runs; it then holds the skill returned by the registry worker, so
     * any read before the build event sees null.
     */
    public static Skill SANDSTORM_AWAKEN;

    /**
     * Builds the whole combo graph in one pass. Every node must exist before the key wiring near
     * the end links them, and root must be fully wired before it is handed to setCombo in the
     * final build call.
     */
    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // The worker is bound to this mod id, so the name passed to build at the end registers the
        // skill under wo_traveloptics.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        // root has no animation; it is only the start point from which key1, key1_2, key3 and key4
        // branch to the basic chain and the three stack-spending moves.
        ComboNode root = ComboNode.create();
        // attackNode has no animation of its own and holds three condition nodes instead.
        // jumpAttack needs JumpCondition and carries priority 2, dashAttack needs
        // SprintingCondition with priority 1, and auto1 has no condition or priority set.
        ComboNode attackNode = ComboNode.create();
        ComboNode jumpAttack = ComboNode.createNode(AnimsAgony.AGONY_AUTO_2).setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2);
        ComboNode dashAttack = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_2).addCondition(new SprintingCondition()).setPriority(1).setCanBeInterrupt(true);
        ComboNode auto1 = ComboNode.createNode(Animations.SPEAR_TWOHAND_AUTO1).setPlaySpeed(1F);
        attackNode.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        // Basic chain after attackNode: each key1 press advances from berserkAuto to spearAuto to
        // agonyAuto, and agonyAuto branches on to the other moves as wired below.
        ComboNode berserkAuto = ComboNode.createNode(WOMAnimations.TORMENT_BERSERK_AUTO_2);
        ComboNode spearAuto = ComboNode.createNode(Animations.BIPED_MOB_SPEAR_TWOHAND3);
        ComboNode agonyAuto = ComboNode.createNode(AnimsAgony.AGONY_AUTO_4);

        // First stack-spending move. StackCondition(1, MAX) admits it only with at least one
        // stack, and CooldownCondition gates it by its 200 cooldown. The 1.3 damage and 1.2 impact
        // multipliers belong to the animation's own hits, separate from the stomp spawned at 0.35.
        ComboNode stomp_dash = ComboNode.createNode(WOMAnimations.TORMENT_DASH)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(200)
                .setPlaySpeed(1F)
                .setDamageMultiplier(ValueModifier.multiplier(1.3f))
                .setImpactMultiplier(1.2f)
                .addTimeEvent(new TimeStampedEvent(0.0F, (entityPatch) -> {
                    // Only server player patches run the stack change, so any other patch skips
                    // it.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Pays the one stack that StackCondition demanded, at the very start of
                        // the animation. Since the condition required at least one, the stack
                        // cannot drop below zero here.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "particle minecraft:cloud ~ ~1 ~ 0.01 0.01 0.01 0.07 45 normal", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "particle cataclysm:dust_blast ~ ~1 ~ 0.01 0.01 0.01 0.25 25 normal", false))
                .addTimeEvent(new TimeStampedEvent(0.35F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // Damage factors are read fresh each time the event fires, through
                        // m_21133_ on Attributes.f_22281_, NATURE_SPELL_POWER and SPELL_POWER.
                        float attackDamage = (float) ((Player) entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float natureSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.NATURE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        // The spawn point starts from m_146892_ plus the m_20156_ vector with the
                        // (1.0, 0.0, 1.0) factors applied, then goes through
                        // Utils.moveToRelativeGroundLevel with 1 so the stomp is placed relative
                        // to the ground there.
                        Vec3 spawn = Utils.moveToRelativeGroundLevel(level, living.m_146892_().m_82549_(living.m_20156_().m_82542_(1.0, 0.0, 1.0)), 1);

                        StompAoe stomp = new StompAoe(level, 16, living.m_146908_());
                        stomp.m_20219_(spawn);
                        // The three factors multiply, so any one at zero zeroes the stomp. With
                        // base 10, nature 1.0 and spell 1.0, the value is 0.6 * 10 * 1 * 1 = 6
                        // before getModifiedBaseDamage adjusts it.
                        stomp.setDamage(entityPatch.getModifiedBaseDamage(0.6F * attackDamage * natureSpellPower * spellPower));
                        stomp.setExplosionRadius(2.0F);
                        stomp.m_5602_(living);

                        // Position, damage, radius and the link to living are all set before
                        // m_7967_ hands the stomp to the level.
                        level.m_7967_(stomp);
                    }
                }));
        // Follow-up reached by key1 from stomp_dash. It has no stack or cooldown condition, so it
        // costs nothing once stomp_dash has been paid for. Its stomp at 0.6 repeats the stomp_dash
        // formula but passes 14 instead of 16 to StompAoe.
        ComboNode stomp_dash_2 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_2)
                .setCanBeInterrupt(true)
                .setPlaySpeed(1F)
                .setDamageMultiplier(ValueModifier.multiplier(1.0f))
                .setImpactMultiplier(1.0f)
                .addTimeEvent(new TimeStampedEvent(0.6F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        float attackDamage = (float) ((Player) entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float natureSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.NATURE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        Vec3 spawn = Utils.moveToRelativeGroundLevel(level, living.m_146892_().m_82549_(living.m_20156_().m_82542_(1.0, 0.0, 1.0)), 1);

                        StompAoe stomp = new StompAoe(level, 14, living.m_146908_());
                        stomp.m_20219_(spawn);
                        stomp.setDamage(entityPatch.getModifiedBaseDamage(0.6F * attackDamage * natureSpellPower * spellPower));
                        stomp.setExplosionRadius(2.0F);
                        stomp.m_5602_(living);

                        level.m_7967_(stomp);
                    }
                }));
        // Third step of the stomp chain, with the same stomp fired early at 0.15. Its key wiring
        // leads back to attackNode and to each stack-spending move.
        ComboNode stomp_dash_3 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_2_POLVORA)
                .setCanBeInterrupt(true)
                .setPlaySpeed(1F)
                .setDamageMultiplier(ValueModifier.multiplier(1.0f))
                .setImpactMultiplier(1.0f)
                .addTimeEvent(new TimeStampedEvent(0.15F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        float attackDamage = (float) ((Player) entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float natureSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.NATURE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        Vec3 spawn = Utils.moveToRelativeGroundLevel(level, living.m_146892_().m_82549_(living.m_20156_().m_82542_(1.0, 0.0, 1.0)), 1);

                        StompAoe stomp = new StompAoe(level, 14, living.m_146908_());
                        stomp.m_20219_(spawn);
                        stomp.setDamage(entityPatch.getModifiedBaseDamage(0.6F * attackDamage * natureSpellPower * spellPower));
                        stomp.setExplosionRadius(2.0F);
                        stomp.m_5602_(living);

                        level.m_7967_(stomp);
                    }
                }));

        // Costs one stack with a 100 cooldown and fires volleys of sandstorm projectiles during
        // two windows of the animation, 0.17 to 0.42 and 0.5 to 0.7.
        ComboNode desert_winds = ComboNode.createNode(AnimsSolar.SOLAR_QUEMADURA)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(100)
                .setPlaySpeed(1F)
                .addTimeEvent(new TimeStampedEvent(0.0F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Spends the single stack required by StackCondition(1, ...), so a cast
                        // with one stack leaves zero.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                }))
                .addTimePeriodEvent(new TimePeriodEvent(0.17F, 0.42F, (playerPatch, target, invinciblePlayer) -> {
                    Entity originalEntity = playerPatch.getOriginal();
                    // The callback returns early unless the patch wraps a ServerPlayer and the
                    // level is a ServerLevel, so projectiles are created only on the server.
                    if (!(originalEntity instanceof ServerPlayer serverPlayer)) return;
                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();

                    if (!(level instanceof ServerLevel serverLevel)) return;
                    // Projectile damage uses f_22281_ alone with no spell power: base 10 gives 10
                    // * 0.4 = 4 per projectile.
                    float attackDamage = (float) living.m_21133_(Attributes.f_22281_);
                    Vec3 origin = living.m_146892_();
                    Vec3 forward = living.m_20154_().m_82541_();

                    // Each call of this window callback launches count projectiles. spreadYaw and
                    // spreadPitch are angle widths in degrees, centred on forward.
                    int count = 3;
                    float spreadYaw = 5f;
                    float spreadPitch = 3f;
                    float speed = 1.1f;

                    RandomSource rand = living.m_217043_();

                    for (int i = 0; i < count; i++) {
                        // Each offset is centred on zero. A draw of 0.9 gives (0.9 - 0.5) * 5 = 2
                        // degrees of yaw, and a draw of 0.1 gives (0.1 - 0.5) * 3 = -1.2 degrees
                        // of pitch.
                        float yawOffset = (rand.m_188501_() - 0.5f) * spreadYaw;
                        float pitchOffset = (rand.m_188501_() - 0.5f) * spreadPitch;

                        // rotateVector turns forward by those small angles. Normalizing again
                        // keeps a unit length, so speed alone sets how fast each projectile moves.
                        Vec3 dir = rotateVector(forward, yawOffset, pitchOffset).m_82541_();

                        // Velocity is the unit direction times speed: a straight direction of (0,
                        // 0, 1) becomes (0, 0, 1.1).
                        Sandstorm_Projectile proj = new Sandstorm_Projectile(
                                living,
                                dir.f_82479_ * speed,
                                dir.f_82480_ * speed,
                                dir.f_82481_ * speed,
                                level,
                                attackDamage * 0.4f
                        );

                        proj.setState(1);
                        // Projectiles start 0.8 below m_146892_ on the same x and z, not at a
                        // ground-adjusted point like the stomps.
                        proj.m_6034_(
                                origin.f_82479_,
                                origin.f_82480_ - 0.8,
                                origin.f_82481_
                        );

                        level.m_7967_(proj);
                    }
                }))
                .addTimePeriodEvent(new TimePeriodEvent(0.5F, 0.7F, (playerPatch, target, invinciblePlayer) -> {
                    Entity originalEntity = playerPatch.getOriginal();
                    if (!(originalEntity instanceof ServerPlayer serverPlayer)) return;
                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();

                    if (!(level instanceof ServerLevel serverLevel)) return;
                    float attackDamage = (float) living.m_21133_(Attributes.f_22281_);
                    Vec3 origin = living.m_146892_();
                    Vec3 forward = living.m_20154_().m_82541_();

                    int count = 3;
                    float spreadYaw = 5f;
                    float spreadPitch = 3f;
                    float speed = 1.1f;

                    RandomSource rand = living.m_217043_();

                    for (int i = 0; i < count; i++) {
                        float yawOffset = (rand.m_188501_() - 0.5f) * spreadYaw;
                        float pitchOffset = (rand.m_188501_() - 0.5f) * spreadPitch;

                        Vec3 dir = rotateVector(forward, yawOffset, pitchOffset).m_82541_();

                        Sandstorm_Projectile proj = new Sandstorm_Projectile(
                                living,
                                dir.f_82479_ * speed,
                                dir.f_82480_ * speed,
                                dir.f_82481_ * speed,
                                level,
                                attackDamage * 0.4f
                        );

                        proj.setState(1);
                        proj.m_6034_(
                                origin.f_82479_,
                                origin.f_82480_ - 0.8,
                                origin.f_82481_
                        );

                        level.m_7967_(proj);
                    }
                }));
        // Costs two stacks with a 300 cooldown and plays at 1.2 speed. At 0.6 it spawns three
        // sandstorms around the caster, while command events add a glyph, a ground slam and a
        // sound.
        ComboNode surrounded_sandstorms = ComboNode.createNode(WOMAnimations.TORMENT_BERSERK_CONVERT).setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(300)
                .setPlaySpeed(1.2F)
                .addTimeEvent(new TimeStampedEvent(0.0F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Subtracts two, matching StackCondition(2, ...), so a player with exactly
                        // two stacks ends at zero.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.6F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity caster = entityPatch.getOriginal();
                        Level level = caster.m_9236_();
                        // Glyph particle 1.5 above the caster, at the same 0.6 time the sandstorms
                        // spawn.
                        level.m_7106_(ModParticle.DESERT_GLYPH.get(), caster.m_20185_(), caster.m_20186_() + 1.5, caster.m_20189_(), 0.01, 0.01, 0.01);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.6F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity caster = entityPatch.getOriginal();
                        Level level = caster.m_9236_();

                        // HOLY_SPELL_POWER joins as a fourth factor. With base 10, nature 1.2,
                        // spell 1.0 and holy 1.5, the product is 0.6 * 10 * 1.2 * 1.0 * 1.5 = 10.8
                        // before getModifiedBaseDamage.
                        float attackDamage = (float) ((Player) entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float natureSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.NATURE_SPELL_POWER.get());
                        float holySpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.HOLY_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());

                        for (int i = 0; i < 3; i++) {
                            double casterX = caster.m_20185_();
                            double casterY = caster.m_20186_();
                            double casterZ = caster.m_20189_();

                            // i * PI / 1.5 steps by two thirds of pi, so the three storms sit at
                            // angles of 0, 120 and 240 degrees, evenly spaced around the caster at
                            // a distance factor of 4.0.
                            float angle = (float) (i * Math.PI / 1.5);

                            double stormX = casterX + Mth.m_14089_(angle) * 4.0F;
                            double stormZ = casterZ + Mth.m_14031_(angle) * 4.0F;

                            ExtendedSandstormEntity sandstorm = new ExtendedSandstormEntity(level, stormX, casterY, stormZ, 400, angle, caster);
                            // All three storms get the same damage value, because the attribute
                            // factors are read once above the loop.
                            sandstorm.setCustomDamage(entityPatch.getModifiedBaseDamage(0.6F * attackDamage * natureSpellPower * spellPower * holySpellPower));
                            sandstorm.setLifespan(300);
                            level.m_7967_(sandstorm);
                            // The shake call sits inside the loop, so it runs three times per cast
                            // with the same arguments.
                            ScreenShake_Entity.ScreenShake(level, caster.m_20182_(), 9f, 0.05f, 25, 25);
                        }
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "particle cataclysm:desert_glyph ~ ~1.5 ~ 0.01 0.01 0.01 0.05 1 normal", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.6F, "invincible groundSlam @s 1.5 false false true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "playsound cataclysm:remnant_roar neutral @s ~ ~ ~ 1 1 1", false));

        // Costs three stacks with a 200 cooldown, with StunType.SHORT and 1.7 damage and 1.2
        // impact multipliers. At 0.3 it drops rings of steles around the caster, and at 0.1 a
        // command gives stun_immunity.
        ComboNode steles_falling = ComboNode.createNode(AnimsHerrscher.HERRSCHER_AUTO_3).setCanBeInterrupt(true).addCondition(new StackCondition(3, Integer.MAX_VALUE)).setPlaySpeed(1F)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(200)
                .setStunTypeModifier(StunType.SHORT)
                .setDamageMultiplier(ValueModifier.multiplier(1.7f))
                .setImpactMultiplier(1.2f)
                .addTimeEvent(new TimeStampedEvent(0.0F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Takes all three stacks required by StackCondition(3, ...) at the start
                        // of the animation.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 3);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.3F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity caster = entityPatch.getOriginal();
                        Level level = caster.m_9236_();
                        level.m_7106_(ModParticle.DESERT_GLYPH.get(), caster.m_20185_(), caster.m_20186_() + 2.25, caster.m_20189_(), 0.01, 0.01, 0.01);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.3F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity caster = entityPatch.getOriginal();
                        Level level = caster.m_9236_();

                        // Uses the same four-factor product as the sandstorms, so a zero in any
                        // spell power removes the stele damage.
                        float attackDamage = (float) ((Player) entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float natureSpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.NATURE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float holySpellPower = (float) ((Player) entityPatch.getOriginal()).m_21133_(AttributeRegistry.HOLY_SPELL_POWER.get());

                        // Constants for the spawning pattern
                        int numRings = 7;
                        int initialNumTargetsPerRing = 10; // Start with 10 steles in the first ring
                        int ringGrowth = 8; // Increase by 8 steles per ring
                        int circleRadius = 3; // Initial radius
                        int gapBetweenRings = 1; // Space between rings
                        double centerX = caster.m_20185_();
                        double centerZ = caster.m_20189_();
                        double initialYOffset = 8; // Starting y offset
                        double yOffsetIncrement = 2.0; // Increase in height per ring

                        // Ring r holds 10 + 8r steles on a radius of 3 + 2r at a height of 8 + 2r.
                        // The seven rings hold 10, 18, 26, 34, 42, 50 and 58, which is 238
                        // separate stele entities per cast, on radii from 3 up to 15.
                        for (int ring = 0; ring < numRings; ring++) {
                            // Calculate the number of targets for the current ring
                            int numTargetsPerRing = initialNumTargetsPerRing + ring * ringGrowth;

                            // Calculate the radius for the current ring
                            int currentRadius = circleRadius + ring * (gapBetweenRings + 1); // Ensure a gap between rings

                            // Calculate the y offset for the current ring to increase height
                            double yOffset = initialYOffset + ring * yOffsetIncrement;

                            // Staggering: Alternate the starting angle of each ring to create offset placements
                            double angleOffset = (ring % 2 == 0) ? 0 : 360.0 / (2 * numTargetsPerRing);

                            // Odd rings shift by half a step. Ring 1 has 18 steles 20 degrees
                            // apart, so its angleOffset is 360 / 36 = 10 degrees.
                            for (int i = 0; i < numTargetsPerRing; i++) {
                                // Calculate the angle for each stele and add staggering offset
                                double angle = Math.toRadians(i * 360.0 / numTargetsPerRing + angleOffset);

                                // Calculate x and z offsets based on the radius
                                double offsetX = currentRadius * Math.cos(angle);
                                double offsetZ = currentRadius * Math.sin(angle);

                                // Calculate the final spawn coordinates of the stele
                                double spawnX = centerX + offsetX;
                                double spawnZ = centerZ + offsetZ;
                                // Height uses the caster's current y plus the ring's offset, so
                                // the outermost ring (ring 6) starts 8 + 6 * 2 = 20 above the
                                // caster.
                                double spawnY = caster.m_20186_() + yOffset; // Adjust height for this ring

                                // The constructor receives the raw 1.4 product, while setDamage
                                // right after receives getModifiedBaseDamage of the 2.4 product.
                                // Both come from the same four attribute values.
                                Ancient_Desert_Stele_Entity desertStele = new Ancient_Desert_Stele_Entity(
                                        level, spawnX, spawnY, spawnZ, caster.m_146908_(), 10,
                                        1.4f * attackDamage * natureSpellPower * spellPower * holySpellPower, caster
                                );
                                desertStele.setDamage(entityPatch.getModifiedBaseDamage(2.4f * attackDamage * natureSpellPower * spellPower * holySpellPower));
                                desertStele.setCaster(caster);

                                // Spawn the stele
                                level.m_7967_(desertStele);
                            }
                        }
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "playsound cataclysm:remnant_tail_swing neutral @s ~ ~ ~ 1 1 1", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "particle cataclysm:desert_glyph ~ ~2.25 ~ 0.01 0.01 0.01 0.05 1 normal", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s epicfight:stun_immunity 4 0 true", false));

        // key1 walks the basic chain. agonyAuto's key3 is the only way into stomp_dash, whose key1
        // presses lead on to stomp_dash_2 and then stomp_dash_3.
        attackNode.key1(berserkAuto);
        berserkAuto.key1(spearAuto);
        spearAuto.key1(agonyAuto);
        agonyAuto.key3(stomp_dash);
        stomp_dash.key1(stomp_dash_2);
        stomp_dash_2.key1(stomp_dash_3);

        // From root and from each of agonyAuto, jumpAttack, dashAttack and stomp_dash_3, key1_2
        // goes to desert_winds and key4 goes to steles_falling. Every one of these except
        // agonyAuto also sends key3 to surrounded_sandstorms.
        root.key1_2(desert_winds);
        root.key3(surrounded_sandstorms);
        root.key4(steles_falling);
        root.key1(attackNode);
        // These links return to attackNode, so after agonyAuto, jumpAttack, dashAttack or
        // stomp_dash_3 the next key1 goes back through attackNode's jump, sprint and auto1
        // condition nodes.
        agonyAuto.key1(attackNode);
        agonyAuto.key4(steles_falling);
        agonyAuto.key1_2(desert_winds);
        jumpAttack.key1(attackNode);
        jumpAttack.key3(surrounded_sandstorms);
        jumpAttack.key4(steles_falling);
        jumpAttack.key1_2(desert_winds);
        dashAttack.key1(attackNode);
        dashAttack.key3(surrounded_sandstorms);
        dashAttack.key4(steles_falling);
        dashAttack.key1_2(desert_winds);
        stomp_dash_3.key1(attackNode);
        stomp_dash_3.key3(surrounded_sandstorms);
        stomp_dash_3.key4(steles_falling);
        stomp_dash_3.key1_2(desert_winds);

        // Registers the skill built by SandstormAwaken::new with root as its combo tree and GUI
        // drawing turned on; the returned skill is kept in SANDSTORM_AWAKEN.
        SANDSTORM_AWAKEN = modRegistry.build("sandstorm_awaken", SandstormAwaken::new, SandstormAwaken.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Rotates vec by yawDeg about the y axis, then by pitchDeg about the x axis, both given in
     * degrees. For example, (0, 0, 1) with a yaw of 90 gives x1 = -1 and z1 ≈ 0, and with a pitch
     * of 0 it returns (-1, 0, 0).
     */
    private static Vec3 rotateVector(Vec3 vec, float yawDeg, float pitchDeg) {
        double yaw = Math.toRadians(yawDeg);
        double pitch = Math.toRadians(pitchDeg);

        // Yaw rotation (Y-axis)
        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double x1 = vec.f_82479_ * cosYaw - vec.f_82481_ * sinYaw;
        double z1 = vec.f_82479_ * sinYaw + vec.f_82481_ * cosYaw;

        // Pitch rotation (X-axis)
        double cosPitch = Math.cos(pitch);
        double sinPitch = Math.sin(pitch);
        // The pitch step combines the original y of vec with the yaw-rotated z1; x1 passes through
        // it unchanged.
        double y2 = vec.f_82480_ * cosPitch - z1 * sinPitch;
        double z2 = vec.f_82480_ * sinPitch + z1 * cosPitch;

        return new Vec3(x1, y2, z2);
    }

    /**
     * The class is used only through its static members.
     */
    private SkillSandstormAwakenCombo() {}
}

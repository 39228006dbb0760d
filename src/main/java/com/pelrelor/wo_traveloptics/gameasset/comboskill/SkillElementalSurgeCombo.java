/*
 * Defines an input-driven Epic Fight combo and registers it as the elemental_surge skill when
 * SkillBuildEvent reaches the mod bus. buildSkillEvent builds a tree of ComboNode animations
 * linked by key1, key3 and key4. Many steps come in three variants split by
 * LOTMManifestionCondition form 0, 1 or 2, and the special steps are gated by mana, innate-skill
 * stacks and cooldowns. Time events on those nodes spend the mana and stacks at time 0, then call
 * the static spawn helpers further down. The helpers read the main-hand item's form through
 * WeaponFormManager to pick element and colour, and scale damage from the caster's attack
 * attribute. Aiming shares two pieces of static state: boltSpawnIndex, which rotates bolt
 * placement across all callers, and the Trackers map, which supplies average target velocity.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.api.utils.TOGeneralUtils;
import com.gametechbc.traveloptics.data_manager.WeaponFormManager;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_ball.CatalyticBallEntity;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_bolt.CatalyticBoltHomingEntity;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_rain_field.CatalyticRainFieldEntity;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.catalytic_strike.CatalyticStrikeEntity;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.eruption_fireball.EruptionFireballEntity;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.rising_magma_rock.RisingMagmaRockEntity;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.rising_magma_spike.RisingMagmaSpikeEntity;
import com.gametechbc.traveloptics.entity.mobs.zaevorath_boss.projectiles.zaevorath_head.ZaevorathHeadEntity;
import com.gametechbc.traveloptics.entity.visual.attack_indicator.AttackIndicatorRadiusEntity;
import com.gametechbc.traveloptics.entity.visual.flying_block_visual.TOFlyingBlockVisualEntity;
import com.gametechbc.traveloptics.init.TravelopticsEntities;
import com.gametechbc.traveloptics.init.TravelopticsSounds;
import com.gametechbc.traveloptics.particle.animated_star.AnimatedStarAquaParticleOptions;
import com.gametechbc.traveloptics.particle.animated_star.AnimatedStarFireParticleOptions;
import com.gametechbc.traveloptics.particle.animated_star.AnimatedStarNatureParticleOptions;
import com.gametechbc.traveloptics.particle.charging_trail.ChargingTrailParticleOptions;
import com.github.L_Ender.cataclysm.client.particle.Options.RingParticleOptions;
import com.github.L_Ender.cataclysm.client.particle.Options.RoarParticleOptions;
import com.github.L_Ender.cataclysm.client.particle.RingParticle;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.pelrelor.wo_traveloptics.data.conditions.ISSManaCondition;
import com.pelrelor.wo_traveloptics.data.conditions.weapons.LOTMManifestionCondition;
import com.pelrelor.wo_traveloptics.skill.ElementalSurge;
import com.p1nero.invincible.api.events.TimePeriodEvent;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.epicfight_dd.gameasset.animation.DawnDayAnimations;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.gameasset.animations.weapons.AnimsEnderblaster;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsNapoleon;
import reascer.wom.gameasset.animations.weapons.AnimsSatsujin;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Subscribing on the mod event bus is what lets the static buildSkillEvent receive
 * SkillBuildEvent. Every other member is a static helper or field used by the time events that
 * listener wires up.
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillElementalSurgeCombo {

    /**
     * Assigned once, at the end of buildSkillEvent, from the registry worker's build call. It
     * stays null until that event has run, so code reading it earlier gets null.
     */
    public static Skill ELEMENTAL_SURGE;

    /**
     * A single static counter cycling 0 to 5, shared by every call of spawnHomingCatalyticBolt
     * whoever the caster is. Two players firing bolts at the same time therefore advance the same
     * cycle. It picks the bolt's side, its height and, through calculateSmartTargetPosition, its
     * aiming strategy.
     */
    private static int boltSpawnIndex = 0;


    /**
     * Builds every node first, then makes the keyN links once all nodes exist, and hands root to
     * the builder last. A new node has to be declared above the linking block before it can be
     * linked. Node settings are chained builder calls, so their order within one chain only
     * matters for readability.
     */
    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // Registry worker scoped to the wo_traveloptics namespace; the skill built at the end is
        // registered through it.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");
        // Entry node with no animation of its own. Further down, its key1 leads to main and its
        // key3 to guard.
        ComboNode root = ComboNode.create();

        // Selector with no animation that holds the nine openers as condition children. Jump
        // variants carry priority 5 and sprint variants priority 4, above the plain auto1
        // variants, which set none. LOTMManifestionCondition 0, 1 or 2 splits each trio by weapon
        // form.
        ComboNode main = ComboNode.create();

        // Form 0 jump opener. It needs both the form check and JumpCondition, and
        // setCanBeInterrupt lets another input cut it short.
        ComboNode jumpAttack = ComboNode.createNode(AnimsAgony.AGONY_RIPPING_FANGS)
                .addCondition(new LOTMManifestionCondition(0))
                .setCanBeInterrupt(true)
                .addCondition(new JumpCondition())
                .setPriority(5)
                .setDamageMultiplier(ValueModifier.multiplier(1f))
                .setPlaySpeed(1);

        // Form 0 sprint opener. It hits with a 1.25 impact multiplier and stays interruptible like
        // the jump variant.
        ComboNode dashAttack = ComboNode.createNode(AnimsSolar.SOLAR_OBSCURIDAD_AUTO_2)
                .addCondition(new SprintingCondition())
                .setPriority(4)
                .setCanBeInterrupt(true)
                .addCondition(new LOTMManifestionCondition(0))
                .setDamageMultiplier(ValueModifier.multiplier(1f))
                .setImpactMultiplier(1.25f)
                .setPlaySpeed(1);

        // Form 0 plain opener, used when neither the jump nor the sprint variant's extra condition
        // holds. It has no priority set.
        ComboNode auto1 = ComboNode.createNode(DawnDayAnimations.BLOOD_RITUS_DAGGER_AUTO1)
                .addCondition(new LOTMManifestionCondition(0))
                .setImpactMultiplier(1.3f)
                .setPlaySpeed(1);

        // Form 1 plain opener. Its 0.4 damage multiplier is the lowest anywhere in the tree,
        // paired with a 1.3 impact multiplier.
        ComboNode auto1_fire = ComboNode.createNode(DawnDayAnimations.QUICK_RUSH)
                .addCondition(new LOTMManifestionCondition(1))
                .setImpactMultiplier(1.3f)
                .setDamageMultiplier(ValueModifier.multiplier(0.4f))
                .setPlaySpeed(1);

        // Form 1 jump opener, gated the same way as the form 0 one: form check, JumpCondition and
        // priority 5.
        ComboNode jumpAttack_fire = ComboNode.createNode(AnimsSolar.SOLAR_OBSCURIDAD_DINAMITA)
                .addCondition(new LOTMManifestionCondition(1))
                .setCanBeInterrupt(true)
                .addCondition(new JumpCondition())
                .setPriority(5)
                .setDamageMultiplier(ValueModifier.multiplier(1f))
                .setPlaySpeed(1);


        // Form 1 sprint opener, played at 1.1 speed for 0.85 damage with a 1.25 impact multiplier.
        ComboNode dashAttack_fire = ComboNode.createNode(AnimsHerrscher.HERRSCHER_VERDAMMNIS)
                .addCondition(new SprintingCondition())
                .setPriority(4)
                .setCanBeInterrupt(true)
                .addCondition(new LOTMManifestionCondition(1))
                .setDamageMultiplier(ValueModifier.multiplier(0.85f))
                .setImpactMultiplier(1.25f)
                .setPlaySpeed(1.1f);

        // Form 2 plain opener with the same 1.3 impact multiplier as the other plain openers.
        ComboNode auto1_aqua = ComboNode.createNode(DawnDayAnimations.WARSICKLE_AUTO2)
                .addCondition(new LOTMManifestionCondition(2))
                .setImpactMultiplier(1.3f)
                .setPlaySpeed(1);

        // Form 2 jump opener, played slightly faster at 1.15.
        ComboNode jumpAttack_aqua = ComboNode.createNode(DawnDayAnimations.HORUS_AUTO1)
                .addCondition(new LOTMManifestionCondition(2))
                .setCanBeInterrupt(true)
                .addCondition(new JumpCondition())
                .setPriority(5)
                .setDamageMultiplier(ValueModifier.multiplier(1f))
                .setPlaySpeed(1.15f);


        // Form 2 sprint opener. At 2.1 it has the highest play speed set anywhere in the tree.
        ComboNode dashAttack_aqua = ComboNode.createNode(AnimsEnderblaster.ENDERBLASTER_ONEHAND_DASH)
                .addCondition(new SprintingCondition())
                .setPriority(4)
                .setCanBeInterrupt(true)
                .addCondition(new LOTMManifestionCondition(2))
                .setDamageMultiplier(ValueModifier.multiplier(1f))
                .setImpactMultiplier(1.25f)
                .setPlaySpeed(2.1f);

        // All nine openers hang off main. Within a form, the jump and sprint variants differ from
        // the plain one only by their extra condition and their higher priority, so changing a
        // priority can change which opener wins.
        main.addConditionNode(jumpAttack)
                .addConditionNode(dashAttack)
                .addConditionNode(auto1)
                .addConditionNode(jumpAttack_fire)
                .addConditionNode(dashAttack_fire)
                .addConditionNode(auto1_fire)
                .addConditionNode(jumpAttack_aqua)
                .addConditionNode(dashAttack_aqua)
                .addConditionNode(auto1_aqua);


        // Second hit for form 0, priority 1 with a 1.5 impact multiplier. aa carries its own form
        // check, and the fire and aqua second hits are attached to it as condition children.
        ComboNode aa = ComboNode.createNode(DawnDayAnimations.GRIMM_AUTO1)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(0))
                .setImpactMultiplier(1.5f)
                .setPlaySpeed(1.1f);

        // Form 1 second hit, attached under aa rather than linked by a key.
        ComboNode aa_fire = ComboNode.createNode(DawnDayAnimations.HORUS_AUTO4)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(1))
                .setImpactMultiplier(1.5f)
                .setPlaySpeed(1.1f);

        // Form 2 second hit, played at 1.2 speed, faster than the 1.1 of its siblings.
        ComboNode aa_aqua = ComboNode.createNode(DawnDayAnimations.VITR_AUTO2)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(2))
                .setImpactMultiplier(1.5f)
                .setPlaySpeed(1.2f);

        // Gives aa the same three-way form split that main uses for openers; aaa, aaaa and aac
        // repeat this pattern.
        aa.addConditionNode(aa_fire).addConditionNode(aa_aqua);

        // Third hit for form 0 at normal speed. Its fire variant adds a 0.85 damage multiplier and
        // the aqua variant does not.
        ComboNode aaa = ComboNode.createNode(DawnDayAnimations.NIGHTINGALE_AUTO1)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(0))
                .setPlaySpeed(1f);

        // Form 1 third hit, slowed to 0.85 damage but sped up to 1.2.
        ComboNode aaa_fire = ComboNode.createNode(DawnDayAnimations.NIGHT_RITUS_DAGGER_AUTO3)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(1))
                .setPlaySpeed(1.2f)
                .setDamageMultiplier(ValueModifier.multiplier(0.85f));

        ComboNode aaa_aqua = ComboNode.createNode(DawnDayAnimations.HORUS_AUTO3)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(2))
                .setPlaySpeed(1.2f);

        aaa.addConditionNode(aaa_fire).addConditionNode(aaa_aqua);

        // Fourth hit for form 0. aaaa links key1 back to main, so repeated key1 presses loop main,
        // aa, aaa, aaaa and round again.
        ComboNode aaaa = ComboNode.createNode(AnimsHerrscher.HERRSCHER_AUTO_1)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(0))
                .setPlaySpeed(1.1f);

        // Form 1 fourth hit, again trading 0.85 damage for 1.2 speed.
        ComboNode aaaa_fire = ComboNode.createNode(DawnDayAnimations.SICKLE_ONEHAND_AUTO2)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(1))
                .setPlaySpeed(1.2f)
                .setDamageMultiplier(ValueModifier.multiplier(0.85f));

        // Form 2 fourth hit, full damage at 1.2 speed.
        ComboNode aaaa_aqua = ComboNode.createNode(AnimsNapoleon.NAPOLEON_WATERLOW)
                .setPriority(1)
                .addCondition(new LOTMManifestionCondition(2))
                .setPlaySpeed(1.2f);

        aaaa.addConditionNode(aaaa_fire).addConditionNode(aaaa_aqua);

        // key3 finisher after aa. The node is gated on mana with bounds 100 and Float.MAX_VALUE,
        // and its time-0 event removes exactly 100 mana, so the gate and the cost should be
        // changed together. At 0.2 it summons a Zaevorath head 5.5 blocks ahead.
        ComboNode aac = ComboNode.createNode(AnimsHerrscher.HERRSCHER_BEFREIUNG)
                .addCondition(new ISSManaCondition(100f, Float.MAX_VALUE))
                .addCondition(new LOTMManifestionCondition(0))
                .setDamageMultiplier(ValueModifier.multiplier(0.85f))
                .setPlaySpeed(1.1f)
                .addTimeEvent(new TimeStampedEvent(0f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    MagicData magicData = MagicData.getPlayerMagicData(living);
                    // Subtracts the cost straight from the player's Iron's Spellbooks mana. There
                    // is no lower clamp at this point.
                    magicData.setMana(magicData.getMana() - 100f);
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();

                    // The player's attack damage attribute. The head is given 80% of it, so 10
                    // attack gives 8.
                    float damage = (float) living.m_21133_(Attributes.f_22281_);

                    // Facing vector with Y zeroed and renormalised, so looking up or down does not
                    // shorten the 5.5-block offset. When the player looks straight up or down, the
                    // flattened vector has no length, normalize yields zero, and the head spawns
                    // at the player's own position.
                    Vec3 forward = living.m_20156_().m_82542_(1, 0, 1).m_82541_();

                    double spawnDistance = 5.5;
                    Vec3 spawnPos = living.m_20182_().m_82549_(forward.m_82490_(spawnDistance));

                    // Uses the six-argument overload, which places the head at exactly the
                    // player's feet height with no ground search. On a slope the head can
                    // therefore float or sink relative to the terrain.
                    spawnZaevorathHead(living, level, spawnPos.f_82479_, living.m_20182_().f_82480_, spawnPos.f_82481_, damage * 0.8f);
                }));

        // Form 1 variant of aac, attached as a condition child. Its cost, timing and head spawn
        // are the same as aac; only the animation, priority 1 and the 1.2 play speed differ.
        ComboNode aac_fire = ComboNode.createNode(AnimsAgony.AGONY_CLAWSTRIKE)
                .addCondition(new ISSManaCondition(100f, Float.MAX_VALUE))
                .addCondition(new LOTMManifestionCondition(1))
                .setPriority(1)
                .setDamageMultiplier(ValueModifier.multiplier(0.85f))
                .setPlaySpeed(1.2f)
                .addTimeEvent(new TimeStampedEvent(0f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    MagicData magicData = MagicData.getPlayerMagicData(living);
                    magicData.setMana(magicData.getMana() - 100f);
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();

                    float damage = (float) living.m_21133_(Attributes.f_22281_);

                    Vec3 forward = living.m_20156_().m_82542_(1, 0, 1).m_82541_();

                    double spawnDistance = 5.5;
                    Vec3 spawnPos = living.m_20182_().m_82549_(forward.m_82490_(spawnDistance));

                    spawnZaevorathHead(living, level, spawnPos.f_82479_, living.m_20182_().f_82480_, spawnPos.f_82481_, damage * 0.8f);
                }));


        // Form 2 variant of aac with identical events, played at 1.4, the fastest of the three.
        ComboNode aac_aqua = ComboNode.createNode(AnimsSatsujin.SATSUJIN_HARUSAKI)
                .addCondition(new ISSManaCondition(100f, Float.MAX_VALUE))
                .addCondition(new LOTMManifestionCondition(2))
                .setPriority(1)
                .setDamageMultiplier(ValueModifier.multiplier(0.85f))
                .setPlaySpeed(1.4f)
                .addTimeEvent(new TimeStampedEvent(0f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    MagicData magicData = MagicData.getPlayerMagicData(living);
                    magicData.setMana(magicData.getMana() - 100f);
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();

                    float damage = (float) living.m_21133_(Attributes.f_22281_);

                    Vec3 forward = living.m_20156_().m_82542_(1, 0, 1).m_82541_();

                    double spawnDistance = 5.5;
                    Vec3 spawnPos = living.m_20182_().m_82549_(forward.m_82490_(spawnDistance));

                    spawnZaevorathHead(living, level, spawnPos.f_82479_, living.m_20182_().f_82480_, spawnPos.f_82481_, damage * 0.8f);
                }));


        // Attaches the fire and aqua finishers so each form gets its own animation while sharing
        // one key3 link from aa.
        aac.addConditionNode(aac_fire).addConditionNode(aac_aqua);


        // key3 branch from aaa. It has no form condition, so it plays for every form. It costs 60
        // mana at time 0, then fires homing catalytic bolts throughout the 0.25 to 2 window.
        ComboNode aaac = ComboNode.createNode(AnimsNapoleon.NAPOLEON_AUTO_3)
                .addCondition(new ISSManaCondition(60f, Float.MAX_VALUE))
                .setPlaySpeed(1)
                .addTimeEvent(new TimeStampedEvent(0f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    MagicData magicData = MagicData.getPlayerMagicData(living);
                    magicData.setMana(magicData.getMana() - 60f);
                }))
                .addTimePeriodEvent(new TimePeriodEvent(0.25f, 2f, (playerPatch, target, invinciblePlayer) -> {
                    // Returns unless the patch is the server-side player patch, so the target
                    // lookup and the spawning run only on the server.
                    if (!(playerPatch instanceof ServerPlayerPatch serverPlayerPatch)) return;

                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();
                    // The tick-count throttle that follows keys off the entity's own age, not the
                    // animation start. Where the first bolt lands in the window therefore depends
                    // on how that count lines up when the animation begins, and up to three ticks
                    // can pass before it.
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Throttle: once every 4 ticks
                    if (living.f_19797_ % 4 != 0) return;

                    // Acquire a target (server only)
                    if (serverPlayerPatch.getTarget() == null) {
                        ServerPlayer sp = serverPlayerPatch.getOriginal();

                        // A zero-size box at the player's position, inflated by 48 in every
                        // direction, forms a 96-block cube. It is queried for living entities that
                        // pass the default targeting conditions with the player as the looker.
                        List<LivingEntity> list = serverLevel.m_45971_(
                                LivingEntity.class,
                                TargetingConditions.f_26872_,
                                sp,
                                new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(48.0)
                        );
                        if (!list.isEmpty()) {
                            // Sorting by straight-line distance to the player puts the nearest
                            // entity at index 0. That entity becomes the patch's attack target.
                            // Because the search runs only while the target is null, later ticks
                            // keep shooting at it instead of re-picking.
                            list.sort(Comparator.comparingDouble(sp::m_20270_));
                            serverPlayerPatch.setAttackTarget(list.get(0));
                        }
                    }

                    LivingEntity targeted = serverPlayerPatch.getTarget();
                    // Still null means nothing in range passed the conditions, so no bolt is
                    // spawned on this tick.
                    if (targeted == null) return;

                    // Origin, aim point, indicator and homing all come from inside the helper;
                    // each call also advances boltSpawnIndex.
                    spawnHomingCatalyticBolt(living, targeted);
                }));

        // Heavy hit with a 0.85 play speed and a 1.5 impact multiplier. At 0.6 a command event
        // emits 30 electricity particles one block above the player.
        ComboNode aaaac = ComboNode.createNode(AnimsAgony.AGONY_AUTO_4)
                .setDamageMultiplier(ValueModifier.multiplier(0.8f))
                .setPlaySpeed(0.85f)
                .setImpactMultiplier(1.5f)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.6f, "particle irons_spellbooks:electricity ~ ~1 ~ 0.01 0.01 0.01 0.175 30 normal", false));


        // Guard plays its own animation at 1.25 speed. From it, key1 goes to ca, key3 to cc and
        // key4 to cd, the three nodes that spend innate-skill stacks.
        ComboNode guard = ComboNode.createNode(AnimsSolar.SOLAR_BRASERO)
                .setDamageMultiplier(ValueModifier.multiplier(0.8f))
                .setImpactMultiplier(0.75f)
                .setPlaySpeed(1.25f);


        // Charged shot. It requires at least one innate stack, 80 mana and an expired cooldown,
        // then sets a cooldown of 160. Its time-0 event spends the 80 mana and one stack so that
        // the gates and the costs line up.
        ComboNode ca = ComboNode.createNode(AnimsNapoleon.NAPOLEON_SHOOT_1)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new ISSManaCondition(80f, Float.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(160)
                .setPlaySpeed(1f)
                .setDamageMultiplier(ValueModifier.multiplier(1.2f))
                .setImpactMultiplier(2.5f)
                .addTimeEvent(new TimeStampedEvent(0f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    MagicData magicData = MagicData.getPlayerMagicData(living);
                    magicData.setMana(magicData.getMana() - 80f);

                    // The stack is spent through the weapon-innate slot's own skill with
                    // setStackSynchronize. That happens only for the server patch, while the mana
                    // deduction above runs unconditionally.
                    if (playerPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.05f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();
                    // A null player argument plays the roar for everyone nearby, the caster
                    // included. The volume of 4 widens how far it can be heard.
                    level.m_6263_(
                            null,
                            living.m_20185_(), living.m_20186_(), living.m_20189_(),
                            TravelopticsSounds.ZAEVORATH_SHORT_ROAR.get(),
                            SoundSource.NEUTRAL,
                            4F,
                            1F
                    );
                }))
                .addTimeEvent(new TimeStampedEvent(0.45f, (playerPatch, target, invinciblePlayer) -> {
                    // Only the server player patch acquires a target and fires the ball.
                    if (!(playerPatch instanceof ServerPlayerPatch serverPlayerPatch)) return;

                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    if (serverPlayerPatch.getTarget() == null) {
                        ServerPlayer sp = serverPlayerPatch.getOriginal();

                        // Same nearest-target search as the bolt node, but inflated by 32 (a
                        // 64-block cube) and reached through the player's server level.
                        List<LivingEntity> list = sp.m_284548_().m_45971_(
                                LivingEntity.class,
                                TargetingConditions.f_26872_,
                                sp,
                                new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32.0)
                        );

                        if (!list.isEmpty()) {
                            // sort by distance to the player, pick the nearest
                            list.sort(Comparator.comparingDouble(sp::m_20270_));
                            serverPlayerPatch.setAttackTarget(list.get(0));
                        }
                    }

                    // Spawn against the current target
                    LivingEntity targeted = serverPlayerPatch.getTarget();
                    if (targeted == null) return;

                    // targeted is non-null here. shootCatalyticBall would still handle a null or
                    // dead target by shooting along the look vector.
                    shootCatalyticBall(living, level, targeted);
                }));


        // Berserk node. It needs one stack and 100 mana but no cooldown, unlike ca and cd. Its
        // events run in overlapping windows: roar particles from 0.2 to 1.35, and four windows
        // from 0.1 to 1.65 for random strikes, inward trails with falling blocks, blastwaves, and
        // targeted strikes. Each window is throttled by its own tick modulo.
        ComboNode cc = ComboNode.createNode(WOMAnimations.TORMENT_BERSERK_CONVERT)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new ISSManaCondition(100f, Float.MAX_VALUE))
                .setNotCharge(true)
                .setPlaySpeed(0.7f)
                .setImpactMultiplier(4)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1f, "effect give @s epicfight:stun_immunity 2 0 true", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.61f, "stopsound @a player minecraft:entity.enderman.scream", false))
                .setDamageMultiplier(ValueModifier.multiplier(1f))
                .addTimeEvent(new TimeStampedEvent(0f, (playerPatch, target, invinciblePlayer) -> {
                    // Spends one stack and 100 mana, matching the node's two gates, then plays the
                    // strike-sequence sound at the player.
                    if (playerPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }

                    LivingEntity living = playerPatch.getOriginal();

                    MagicData magicData = MagicData.getPlayerMagicData(living);
                    magicData.setMana(magicData.getMana() - 100f);

                    living.m_9236_().m_6263_(
                            null,
                            living.m_20185_(),
                            living.m_20186_(),
                            living.m_20189_(),
                            TravelopticsSounds.ZAEVORATH_CATALYTIC_STRIKE_SEQUENCE.get(),
                            SoundSource.PLAYERS,
                            1.5f,
                            1F
                    );

                }))
                .addTimePeriodEvent(new TimePeriodEvent(0.2F, 1.35f, (playerPatch, target, invinciblePlayer) -> {


                    // This window checks the entity type instead of the patch type; both tests let
                    // the event proceed only for a server player.
                    Entity entity = playerPatch.getOriginal();


                    if (!(entity instanceof ServerPlayer serverPlayer)) return;


                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();
                    ItemStack stack = living.m_21205_();
                    // The form is re-read from the main-hand item on every tick, so switching form
                    // mid-animation switches the roar colour from then on.
                    int form = WeaponFormManager.getManifestation(stack);

                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Acts only when the player's tick count is a multiple of 3; the ticks in
                    // between do nothing.
                    if (serverPlayer.f_19797_ % 3 != 0) return;


                    // Each form passes its own 0–255 RGB with alpha 0.4 and the same offsets and
                    // sizes. A form outside 0–2 matches no branch and spawns no roar.
                    if (form == 0) {
                        RoarParticle(serverLevel, living, 0.5f, 0.2f, 1.6f, 10, 10, 215, 30, 0.4f, 0.2f, 0.55f, 2.25f); //green
                    } else if (form == 1) {
                        RoarParticle(serverLevel, living, 0.5f, 0.2f, 1.6f, 10, 250, 125, 30, 0.4f, 0.2f, 0.55f, 2.25f);
                    } else if (form == 2) {
                        RoarParticle(serverLevel, living, 0.5f, 0.2f, 1.6f, 10, 90, 225, 245, 0.4f, 0.2f, 0.55f, 2.25f);
                    }


                }))
                .addTimePeriodEvent(new TimePeriodEvent(0.1F, 1.65f, (playerPatch, target, invinciblePlayer) -> {
                    if (!(playerPatch instanceof ServerPlayerPatch serverPlayerPatch)) return;

                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Throttle: once every 2 ticks
                    if (living.f_19797_ % 2 != 0) return;

                    // The target search is repeated in each targeted window. Once any window sets
                    // the attack target, the others reuse it without searching.
                    if (serverPlayerPatch.getTarget() == null) {
                        ServerPlayer sp = serverPlayerPatch.getOriginal();

                        List<LivingEntity> list = sp.m_284548_().m_45971_(
                                LivingEntity.class,
                                TargetingConditions.f_26872_,
                                sp,
                                new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32.0)
                        );

                        if (!list.isEmpty()) {
                            // sort by distance to the player, pick the nearest
                            list.sort(Comparator.comparingDouble(sp::m_20270_));
                            serverPlayerPatch.setAttackTarget(list.get(0));
                        }
                    }

                    // Spawn against the current target
                    LivingEntity targeted = serverPlayerPatch.getTarget();
                    if (targeted == null) return;


                    // Random strikes land roughly 8 to 32 blocks from the player and at least 8
                    // blocks from the target, on every other tick.
                    spawnRandomCatalyticStrike(living, level, targeted);

                }))
                .addTimePeriodEvent(new TimePeriodEvent(0.1F, 1.65f, (playerPatch, target, invinciblePlayer) -> {

                    if (!(playerPatch instanceof ServerPlayerPatch serverPlayerPatch)) return;

                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();

                    if (!(level instanceof ServerLevel serverLevel)) return;
                    // On every other tick, draws two trail particles from a 12-block shell in
                    // towards a 0.2-block shell and spawns one floating block above the player.
                    if (living.f_19797_ % 2 != 0) return;

                    spawnInwardChargingTrailSphere(living, 2, 0.2, 12.0);
                    spawnFallingBlockSingle(living);

                }))
                .addTimePeriodEvent(new TimePeriodEvent(0.1F, 1.65f, (playerPatch, target, invinciblePlayer) -> {
                    if (!(playerPatch instanceof ServerPlayerPatch serverPlayerPatch)) return;

                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Every sixth tick, one blastwave of size 32 in the form colour, just above
                    // the player's feet.
                    if (living.f_19797_ % 6 != 0) return;

                    MagicManager.spawnParticles(
                            level,
                            new BlastwaveParticleOptions(getWeaponVariantColorVector3f(living), 32f),
                            living.m_20185_(),
                            living.m_20186_() + 0.165,
                            living.m_20189_(),
                            1, 0, 0, 0, 0, true);

                }))
                .addTimePeriodEvent(new TimePeriodEvent(0.1F, 1.65f, (playerPatch, target, invinciblePlayer) -> {

                    if (!(playerPatch instanceof ServerPlayerPatch serverPlayerPatch)) return;

                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();
                    if (!(level instanceof ServerLevel serverLevel)) return;

                    // Every fifth tick, a direct strike on the target's predicted position. This
                    // runs independently of the random strikes, so on ticks divisible by 10 both
                    // fire.
                    if (living.f_19797_ % 5 != 0) return;

                    if (serverPlayerPatch.getTarget() == null) {
                        ServerPlayer sp = serverPlayerPatch.getOriginal();

                        List<LivingEntity> list = sp.m_284548_().m_45971_(
                                LivingEntity.class,
                                TargetingConditions.f_26872_,
                                sp,
                                new AABB(sp.m_20182_(), sp.m_20182_()).m_82400_(32.0)
                        );

                        if (!list.isEmpty()) {
                            // sort by distance to the player, pick the nearest
                            list.sort(Comparator.comparingDouble(sp::m_20270_));
                            serverPlayerPatch.setAttackTarget(list.get(0));
                        }
                    }

                    // Spawn against the current target
                    LivingEntity targeted = serverPlayerPatch.getTarget();
                    if (targeted == null) return;


                    spawnCatalyticStrike(living, targeted);

                }));


        // Air slam. It needs three stacks, 100 mana and an expired cooldown, sets a cooldown of
        // 400, and spends 3 stacks and 100 mana at time 0. The blastwave at 0.49 comes just ahead
        // of the full stomp at 0.5.
        ComboNode cd = ComboNode.createNode(WOMAnimations.TORMENT_BERSERK_AIRSLAM)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addCondition(new ISSManaCondition(100f, Float.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setCooldown(400)
                .setNotCharge(true)
                .setPlaySpeed(0.85f)
                .setImpactMultiplier(5f)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1f, "effect give @s epicfight:stun_immunity 2 0 true", false))
                .setDamageMultiplier(ValueModifier.multiplier(1f))
                .addTimeEvent(new TimeStampedEvent(0f, (playerPatch, target, invinciblePlayer) -> {
                    if (playerPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Removes three stacks at once, matching StackCondition(3,
                        // Integer.MAX_VALUE); this happens only for the server patch.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 3);
                    }

                    LivingEntity living = playerPatch.getOriginal();

                    MagicData magicData = MagicData.getPlayerMagicData(living);
                    magicData.setMana(magicData.getMana() - 100f);

                    living.m_9236_().m_6263_(
                            null,
                            living.m_20185_(),
                            living.m_20186_(),
                            living.m_20189_(),
                            TravelopticsSounds.ZAEVORATH_SHORT_GROWL.get(),
                            SoundSource.PLAYERS,
                            4f,
                            1F
                    );
                }))
                .addTimeEvent(new TimeStampedEvent(0.49F, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();

                    Vec3 forward = living.m_20156_().m_82542_(1, 0, 1).m_82541_();
                    double distance = 1.9;
                    Vec3 spawnPos = living.m_20182_().m_82549_(forward.m_82490_(distance));

                    // Blastwave of size 30, placed 1.9 blocks ahead horizontally at the player's
                    // feet height plus 0.165.
                    MagicManager.spawnParticles(
                            level,
                            new BlastwaveParticleOptions(getWeaponVariantColorVector3f(living), 30f),
                            spawnPos.f_82479_,
                            living.m_20186_() + 0.165,
                            spawnPos.f_82481_,
                            1, 0, 0, 0, 0, true);
                }))
                .addTimeEvent(new TimeStampedEvent(0.5f, (playerPatch, target, invinciblePlayer) -> {
                    LivingEntity living = playerPatch.getOriginal();
                    Level level = living.m_9236_();

                    // The whole stomp is spawned in one event: fire particles at the player, a
                    // forward fan of rocks, a crescent of spikes behind, two rings of falling
                    // eruption fireballs, line arms and four rain fields, then screen shake and
                    // the stomp sound. Each helper re-reads the player's position and facing
                    // itself.
                    spawnMagmaStompFireVisuals(living, living.m_20182_());
                    spawnMagmaStompRockFan(living);
                    spawnMagmaStompSpikeCrescent(living);

                    spawnEruptionRing(living);
                    spawnEruptionLineArms(living, 0, 90, 180, 270);
                    spawnDelugeRainFields(living);


                    ScreenShake_Entity.ScreenShake(level, living.m_20182_(), 25f, 0.012f, 5, 10);

                    living.m_9236_().m_6263_(
                            null,
                            living.m_20185_(),
                            living.m_20186_(),
                            living.m_20189_(),
                            TravelopticsSounds.ZAEVORATH_STOMP.get(),
                            SoundSource.PLAYERS,
                            5f,
                            1F
                    );

                }));


        // key1 chain: main to aa to aaa to aaaa, with aaaa looping back to main further down.
        main.key1(aa);
        aa.key1(aaa);
        // From aa, key3 opens the 100-mana head summon; from aaa, key3 opens the 60-mana bolt
        // barrage; from aaaa, key3 opens the heavy aaaac.
        aa.key3(aac);

        aaa.key3(aaac);
        aaa.key1(aaaa);
        aaaa.key3(aaaac);

        // Guard routes to the three stack-spending nodes: key1 to ca, key3 to cc, key4 to cd.
        guard.key4(cd);
        guard.key3(cc);
        guard.key1(ca);

        root.key3(guard);
        root.key1(main);
        // After the nodes linked here finish, key1 returns to main and key3 to guard, so the
        // player can restart either chain without going back through root.
        aaaa.key1(main);
        aaaac.key1(main);
        aaaac.key3(guard);
        aaac.key1(main);
        aaac.key3(guard);
        aac.key1(main);
        aac.key3(guard);
        dashAttack.key1(main);
        dashAttack.key3(guard);
        jumpAttack.key1(main);
        jumpAttack.key3(guard);
        ca.key1(main);
        ca.key3(guard);
        cc.key1(main);
        cc.key3(guard);
        cd.key1(main);
        cd.key3(guard);


        // Registers the skill as elemental_surge with ElementalSurge as its constructor and the
        // combo-basic-attack builder as its template. root is the combo tree and the GUI is drawn.
        // The built skill is stored in ELEMENTAL_SURGE.
        ELEMENTAL_SURGE = modRegistry.build("elemental_surge",
                ElementalSurge::new,
                ElementalSurge.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true)
        );


    }

    /**
     * Private because the class holds only static members.
     */
    private SkillElementalSurgeCombo() {
    }

    /**
     * Spawns one homing bolt beside the caster, aimed at a predicted point, together with a star
     * particle at its start and a ground indicator that lasts for the bolt's estimated flight. It
     * returns without effect on the client, for a null target or for a dead one. Each call that
     * gets past that check advances boltSpawnIndex.
     */
    public static void spawnHomingCatalyticBolt(LivingEntity living, LivingEntity target) {
        if (living.m_9236_().f_46443_ || target == null || !target.m_6084_()) return;

        // Spawn position beside the caster, alternating sides and heights
        Vec3 bossPos = living.m_20182_();
        Vec3 lookDir = living.m_20154_();
        Vec3 flatLook = new Vec3(lookDir.f_82479_, 0, lookDir.f_82481_).m_82541_();
        // The right-hand direction is the cross product of the flattened look with world up.
        // Facing +Z, it comes out as −X.
        Vec3 right = flatLook.m_82537_(new Vec3(0, 1, 0)).m_82541_();

        double[] heights = {4.0, 3.0, 2.0, 1.0}; // Different heights for variety

        // Spawn pattern: alternate sides, different heights
        double sideOffset = 2.5;
        // Traced over the cycle: index 0 is height 4.0 on the left, 1 is 4.0 on the right, 2 is
        // 3.0 left, 3 is 3.0 right, 4 is 2.0 left and 5 is 2.0 right, after which the counter
        // wraps to 0.
        int heightIndex = (boltSpawnIndex / 2) % heights.length;
        boolean isLeft = (boltSpawnIndex % 2) == 0;

        double yOffset = heights[heightIndex];
        Vec3 sideDir = isLeft ? right.m_82490_(-1) : right;
        // Example: at index 3 the bolt starts 2.5 blocks to the caster's right and 3 blocks above
        // its feet.
        Vec3 spawnPos = bossPos.m_82549_(sideDir.m_82490_(sideOffset)).m_82520_(0, yOffset, 0);

        // Particle effect at spawn position
        float particleScale = 1.5f;
        int lifetime = 15;
        ItemStack stack = living.m_21205_();

        ParticleOptions particleColor = null;
        // The star particle style follows the weapon form: nature for 0, fire for 1, aqua for 2.
        switch (WeaponFormManager.getManifestation(stack)) {
            case 0:
                particleColor = new AnimatedStarNatureParticleOptions(particleScale, lifetime);
                break;
            case 1:
                particleColor = new AnimatedStarFireParticleOptions(particleScale, lifetime);
                break;
            case 2:
                particleColor = new AnimatedStarAquaParticleOptions(particleScale, lifetime);
                break;
        }


        MagicManager.spawnParticles(living.m_9236_(),
                particleColor,
                spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_,
                1,  // 1 particle
                0.0, 0.0, 0.0,  // No spread for single particle
                0.0,   // Speed
                false);

        // The prediction receives the index before it is advanced, so the aiming strategy (index
        // mod 4) and the spawn slot come from the same value.
        Vec3 predictedTargetPos = calculateSmartTargetPosition(living, target, spawnPos, boltSpawnIndex);

        // Travel time decides how long the indicator stays
        double projectileSpeed = 0.8;
        double distanceToTarget = spawnPos.m_82554_(predictedTargetPos);
        double travelTime = distanceToTarget / projectileSpeed;
        // Example: 16 blocks from the start to the predicted point at 0.8 per tick is 20 ticks of
        // travel; ceil plus the buffer makes a 25-tick indicator.
        int indicatorDuration = (int) Math.ceil(travelTime) + 5; // Add 5 ticks buffer for impact effects

        AttackIndicatorRadiusEntity indicator = new AttackIndicatorRadiusEntity(
                TravelopticsEntities.ATTACK_INDICATOR_RADIUS.get(),
                living.m_9236_());
        // The indicator sits half a block below the predicted point. For ground targets that point
        // is already 0.5 above the target's feet, so the ring lands at foot level.
        indicator.m_6034_(predictedTargetPos.f_82479_, predictedTargetPos.f_82480_ - 0.5, predictedTargetPos.f_82481_);
        indicator.setRadius(2.5f);
        indicator.setDuration(indicatorDuration); // Duration matches travel time
        indicator.setColor(getWeaponVariantColor(living)); // Color of the current weapon form
        indicator.setFading(true, true);
        living.m_9236_().m_7967_(indicator);

        // Create the catalytic bolt
        CatalyticBoltHomingEntity bolt = new CatalyticBoltHomingEntity(living.m_9236_(), living);
        bolt.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        bolt.setElement(WeaponFormManager.getManifestation(stack));

        double baseDamage = living.m_21133_(Attributes.f_22281_);
        // 30% of attack damage, so 10 attack gives 3.
        float scaledDamage = (float) baseDamage * 0.3f;

        bolt.setDamage(scaledDamage);
        bolt.setHpDamage(0.00001f);
        bolt.setExplosionRadius(2.2f);
        bolt.setMaxAge(120);

        // Store the predicted position for accuracy
        bolt.setTargetPosition(predictedTargetPos);

        // Calculate initial velocity for arc toward target
        Vec3 directionToPredicted = predictedTargetPos.m_82546_(spawnPos).m_82541_();

        // Create a slight arc by adding a side component
        Vec3 arcDirection = sideDir.m_82490_(0.5).m_82549_(directionToPredicted.m_82490_(0.5)).m_82541_();
        // The first velocity bends outward: half the bolt's side direction plus half the aim
        // direction, normalised and scaled to 0.8, the same speed the indicator timing assumes.
        // Homing at 0.15 then steers the bolt toward the stored target position.
        bolt.m_20256_(arcDirection.m_82490_(0.8));

        // Enable homing
        bolt.homingStrength = 0.15f;

        living.m_9236_().m_7967_(bolt);

        // Update spawn index for next bolt
        boltSpawnIndex = (boltSpawnIndex + 1) % 6; // 6 different spawn patterns
    }

    /**
     * Returns an aim point for a bolt. A target whose feet are more than 1.5 blocks above the
     * caster's gets a full 3D lead. A ground target is pinned to its feet plus 0.5 and aimed by
     * one of four strategies chosen by boltIndex mod 4. Velocity comes from
     * getAverageTargetVelocity, in blocks per tick.
     */
    private static Vec3 calculateSmartTargetPosition(LivingEntity living, LivingEntity target, Vec3 spawnPos, int boltIndex) {
        // The aim reference is the target's mid-height: its feet plus half its bounding-box
        // height.
        Vec3 currentTargetPos = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5f, 0);

        // Get tracked velocity data
        Vec3 averageVelocity = getAverageTargetVelocity(living);

        // Calculate basic prediction
        double projectileSpeed = 0.8;
        double distanceToTarget = spawnPos.m_82554_(currentTargetPos);
        double travelTime = distanceToTarget / projectileSpeed;
        // Linear lead of travel ticks times per-tick velocity. Example: 8 blocks at 0.8 per tick
        // is 10 ticks, so a velocity of (0.1, 0, 0) shifts the point 1 block along X.
        Vec3 basePrediction = currentTargetPos.m_82549_(averageVelocity.m_82490_(travelTime));

        // Detect target movement patterns
        double targetSpeed = averageVelocity.m_82553_() * 20; // blocks per second
        // Over 3 blocks per second, which is above 0.15 blocks per tick, counts as fast.
        boolean isMovingFast = targetSpeed > 3.0;
        double heightDifference = target.m_20186_() - living.m_20186_();
        boolean isFlying = heightDifference > 1.5;

        // A flying target's lead stretches the travel time by 1.2 and then adds 4 more blocks
        // along the velocity direction. With zero velocity, both terms vanish and the point is the
        // target's centre.
        if (isFlying) {
            // Target is flying - use full 3D prediction
            Vec3 fullPrediction = currentTargetPos.m_82549_(averageVelocity.m_82490_(travelTime * 1.2));
            Vec3 leadDirection = averageVelocity.m_82541_();
            Vec3 finalPrediction = fullPrediction.m_82549_(leadDirection.m_82490_(4.0));
            return finalPrediction;
        }

        // Target is on ground - implement ground-level predictions
        // Keep predictions at target's current height level
        double targetY = target.m_20186_() + 0.5; // Slight elevation above ground for bolt height
        Vec3 groundLevelPrediction = new Vec3(basePrediction.f_82479_, targetY, basePrediction.f_82481_);

        // Different strategies for ground targets
        switch (boltIndex % 4) {
            case 0: // Direct ground prediction with movement consideration
                // A fast ground target gets 3 extra blocks of lead along its motion on top of the
                // linear prediction.
                if (isMovingFast) {
                    // Heavy lead for fast-moving ground targets
                    Vec3 leadDirection = averageVelocity.m_82541_();
                    Vec3 predicted = groundLevelPrediction.m_82549_(leadDirection.m_82490_(3.0));
                    return new Vec3(predicted.f_82479_, targetY, predicted.f_82481_);
                } else {
                    // Slower targets - direct prediction
                    return groundLevelPrediction;
                }

            case 1: // Ground hit at the target's current position
                // Ignores motion entirely and hits where the target stands now, at feet plus 0.5.
                return new Vec3(currentTargetPos.f_82479_, targetY, currentTargetPos.f_82481_);

            case 2: // Ground spread pattern
                if (isMovingFast) {
                    // Create a ground-level barrier beside fast targets
                    Vec3 perpendicular = new Vec3(-averageVelocity.f_82481_, 0, averageVelocity.f_82479_).m_82541_();
                    // (−vz, 0, vx) is the horizontal velocity turned 90 degrees. Putting the point
                    // 2.5 blocks that way lands the bolt beside the predicted path rather than on
                    // it.
                    Vec3 predicted = groundLevelPrediction.m_82549_(perpendicular.m_82490_(2.5));
                    return new Vec3(predicted.f_82479_, targetY, predicted.f_82481_);
                } else {
                    // Random ground spread for slower targets
                    double randomX = groundLevelPrediction.f_82479_ + (living.m_217043_().m_188500_() - 0.5) * 2.0;
                    double randomZ = groundLevelPrediction.f_82481_ + (living.m_217043_().m_188500_() - 0.5) * 2.0;
                    return new Vec3(randomX, targetY, randomZ);
                }

            case 3: // Ground-level close prediction
                // Half the full lead: velocity times half the travel time, flattened to the ground
                // height.
                Vec3 halfPrediction = currentTargetPos.m_82549_(averageVelocity.m_82490_(travelTime * 0.5));
                return new Vec3(halfPrediction.f_82479_, targetY, halfPrediction.f_82481_);
        }

        // Fallback to ground-level direct prediction
        return groundLevelPrediction;
    }

    /**
     * A static HashMap keyed by the caster's UUID and shared by all casters.
     * getAverageTargetVelocity reads it and falls back to a zero vector when the caster has no
     * record. With zero velocity, every prediction collapses to the target's current position.
     */
    private static final Map<UUID, TrackingData> Trackers = new HashMap<>();

    /**
     * A caster's tracking record. Only averageTargetVelocity is read here, and the prediction code
     * treats it as blocks per tick, multiplying by 20 to get blocks per second.
     */
    private static class TrackingData {
        Vec3 lastTargetPosition = Vec3.f_82478_;
        Vec3 averageTargetVelocity = Vec3.f_82478_;
        int velocityTrackingTicks = 0;
        List<Vec3> velocityHistory = new ArrayList<>();
    }

    public static Vec3 getAverageTargetVelocity(LivingEntity living) {
        UUID bossId = living.m_20148_();
        // The lookup is keyed by the caster's UUID, not the target's, so one record serves
        // whichever target that caster is aiming at.
        TrackingData data = Trackers.get(bossId);
        return data != null ? data.averageTargetVelocity : Vec3.f_82478_;
    }

    /**
     * Packed RGB int per weapon form, used for the bolt indicator and the casting rings. Forms
     * other than 0, 1 or 2 give 0.
     */
    private static int getWeaponVariantColor(LivingEntity living) {
        ItemStack stack = living.m_21205_();
        int color = 0;
        switch (WeaponFormManager.getManifestation(stack)) {
            case 0:
                color = 0x73D700;
                break;
            case 1:
                color = 0xFF871D;
                break;
            case 2:
                color = 0x76D3F6;
                break;
        }
        return color;
    }

    /**
     * The same three colours as getWeaponVariantColor, converted with
     * TOGeneralUtils.hexToVector3f. For forms outside 0–2 the result stays null.
     */
    private static Vector3f getWeaponVariantColorVector3f(LivingEntity living) {
        ItemStack stack = living.m_21205_();
        Vector3f color = null;
        switch (WeaponFormManager.getManifestation(stack)) {
            case 0:
                color = TOGeneralUtils.hexToVector3f(0x73D700);
                break;
            case 1:
                color = TOGeneralUtils.hexToVector3f(0xFF871D);
                break;
            case 2:
                color = TOGeneralUtils.hexToVector3f(0x76D3F6);
                break;
        }
        return color;
    }

    /**
     * Ground-snapping overload. The parameter order is x, z, then y1 as the lowest bound and y2 as
     * the starting height. It walks down one block at a time from (x, y2, z) until the block
     * beneath has a sturdy top face, and spawns the head there. The do-while checks at least once
     * even if y2 is below y1. If no ground turns up down to floor(y1) − 1, nothing is spawned.
     */
    public static void spawnZaevorathHead(LivingEntity living, Level level, double x, double z, double y1, double y2, float attackDamage) {
        ItemStack stack = living.m_21205_();

        // Random yaw between 0 and 360 from the caster's random source; both overloads do this.
        float clientYRot = living.m_217043_().m_188501_() * 360f;

        // Calculate ground position
        BlockPos groundPos = BlockPos.m_274561_(x, y2, z);
        boolean found = false;
        double yOffset = 0.0D;

        do {
            BlockPos below = groundPos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            if (belowState.m_60783_(level, below, Direction.UP)) {
                // If the landing spot itself is not empty, the head is raised by the top of that
                // block's collision shape, for example 0.5 for a bottom slab.
                if (!level.m_46859_(groundPos)) {
                    BlockState state = level.m_8055_(groundPos);
                    VoxelShape voxelShape = state.m_60812_(level, groundPos);
                    if (!voxelShape.m_83281_()) {
                        yOffset = voxelShape.m_83297_(Direction.Axis.Y);
                    }
                }
                found = true;
                break;
            }
            groundPos = groundPos.m_7495_();
        } while (groundPos.m_123342_() >= Mth.m_14107_(y1) - 1);

        if (found) {
            // The head's Y is the found block's Y plus that collision offset, and the weapon form
            // is passed as its element.
            ZaevorathHeadEntity head = new ZaevorathHeadEntity(level, x, groundPos.m_123342_() + yOffset, z, clientYRot, living, attackDamage, 0.0001f, 5f, WeaponFormManager.getManifestation(stack));

            level.m_7967_(head);
        }
    }

    /**
     * Spawns the head at exactly the given coordinates with no ground search. Every head-summon
     * node above uses this overload.
     */
    public static void spawnZaevorathHead(LivingEntity living, Level level, double x, double y, double z, float attackDamage) {
        ItemStack stack = living.m_21205_();

        float clientYRot = living.m_217043_().m_188501_() * 360f;

        ZaevorathHeadEntity head = new ZaevorathHeadEntity(level, x, y, z, clientYRot, living, attackDamage, 0.0001f, 5f, WeaponFormManager.getManifestation(stack));

        level.m_7967_(head);

    }

    /**
     * Fires one large catalytic ball from 1.5 blocks ahead of the caster at eye height minus 0.5,
     * aimed at a partly led target point. It also adds two casting rings, the bite sound and a
     * screen shake.
     */
    private static void shootCatalyticBall(LivingEntity living, Level level, LivingEntity target) {

        ItemStack stack = living.m_21205_();
        // forward vector (horizontal only), front offset
        Vec3 flatForward = new Vec3(living.m_20154_().f_82479_, 0, living.m_20154_().f_82481_).m_82541_();
        // Only the spawn offset is flattened; the flight direction computed next can still climb
        // or dive toward the target.
        Vec3 spawnPos =
                new Vec3(living.m_20185_(), living.m_20188_() - 0.5, living.m_20189_())
                        .m_82549_(flatForward.m_82490_(1.5)); // 1.5 blocks in front
        // compute direction to target (or fallback forward)
        Vec3 direction;
        if (target != null && target.m_6084_()) {
            // Predict where the target will be.
            Vec3 targetPos = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
            Vec3 playerVelocity = getAverageTargetVelocity(living);

            double ballSpeed = 1.0;
            double distance = spawnPos.m_82554_(targetPos);
            // At a ball speed of 1.0 per tick, travel ticks equal distance in blocks. Example: 10
            // blocks is 10 ticks; leading by 45% of that with a velocity of (0.2, 0, 0) moves the
            // aim 0.9 blocks along X.
            double timeToTarget = distance / ballSpeed;

            // Predict future position 45% of the time it'll take the ball to travel to the target
            Vec3 predictedTargetPos = targetPos.m_82549_(playerVelocity.m_82490_(timeToTarget * 0.45));

            // Calculate direction to predicted position
            direction = predictedTargetPos.m_82546_(spawnPos).m_82541_();
        } else {
            // The fallback uses the full look vector, pitch included.
            direction = living.m_20154_();
        }

        // ===== Casting ring visuals =====
        if (level instanceof ServerLevel serverLevel) {
            double x = living.m_20185_();
            double y = living.m_20188_();
            double z = living.m_20189_();

            // Head yaw is negated and converted to radians. The second ring uses the same angle
            // plus 180 degrees, so the two rings face opposite ways.
            float rot = -living.f_20885_;
            float partialRot = (float) Math.toRadians(rot);        // radians
            float partialRot2 = (float) Math.toRadians(rot + 180); // radians (opposite side)

            int particleColor = getWeaponVariantColor(living);
            // Splits the form colour into 0–255 channels for RingParticleOptions.
            int[] pc = TOGeneralUtils.hexToRGB255(particleColor);

            // With a count of 0, the vanilla sendParticles sends a single particle whose offsets
            // act as its motion scaled by the speed; here the offsets are all 0.
            serverLevel.m_8767_(
                    new RingParticleOptions(partialRot, 0f, 5,
                            pc[0], pc[1], pc[2], 1f, 60f,
                            false, RingParticle.EnumRingBehavior.GROW.ordinal()),
                    x, y + 2, z,
                    /* count */ 0,
                    0, 0, 0, 1
            );
            serverLevel.m_8767_(
                    new RingParticleOptions(partialRot2, 0f, 5,
                            pc[0], pc[1], pc[2], 1f, 60f,
                            false, RingParticle.EnumRingBehavior.GROW.ordinal()),
                    x, y + 2, z,
                    /* count */ 0,
                    0, 0, 0, 1
            );
        }
        // ===== /Casting ring visuals =====

        // spawn the ball
        CatalyticBallEntity ball = new CatalyticBallEntity(level, living);
        ball.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        // Scale 1.5, screen shake on impact, element from the weapon form and a 6-block explosion
        // radius.
        ball.setScale(1.5f);
        ball.setScreenshake(true);
        ball.setElement(WeaponFormManager.getManifestation(stack));
        ball.setExplosionRadius(6f);

        double baseDamage = living.m_21133_(Attributes.f_22281_);
        // 125% of attack damage, so 10 attack gives 12.5. That is the highest attack multiplier
        // among the spawn helpers here.
        ball.setDamage((float) baseDamage * 1.25f);
        ball.setHpDamage(0.00001f);

        // set velocity
        ball.m_20256_(direction.m_82490_(1.0));

        level.m_7967_(ball);

        // The sound plays at the caster's block position, not at the ball.
        level.m_5594_(null,
                BlockPos.m_274446_(living.m_20182_()),
                TravelopticsSounds.ZAEVORATH_BITE.get(),
                SoundSource.PLAYERS,
                4f, 1f);

        // A second shake, centred on the caster, fires at launch, separate from the ball's own
        // impact shake.
        ScreenShake_Entity.ScreenShake(level, living.m_20182_(), 25f, 0.015f, 4, 8);


    }

    /**
     * Positions one roar particle relative to body yaw. (cos(yaw+90°), sin(yaw+90°)) equals (−sin
     * yaw, cos yaw), the facing direction, and is scaled by forwardOffset; (cos yaw, sin yaw),
     * perpendicular to it, is scaled by sideOffset. Example: yaw 0 with cc's values 0.5 and 0.2
     * puts the particle 0.5 along +Z, 0.2 along +X and 1.6 above the feet.
     */
    private static void RoarParticle(ServerLevel serverLevel, LivingEntity entity, float forwardOffset, float sideOffset, float yOffset, int duration, int red, int green, int blue, float alpha, float start, float increment, float end) {
        float rot = entity.f_20883_;

        double vecX = Math.cos(Math.toRadians(rot) + Math.PI * 0.5);
        double vecZ = Math.sin(Math.toRadians(rot) + Math.PI * 0.5);

        float cosYaw = Mth.m_14089_(rot * ((float) Math.PI / 180F));
        float sinYaw = Mth.m_14031_(rot * ((float) Math.PI / 180F));

        double posX = entity.m_20185_() + forwardOffset * vecX + cosYaw * sideOffset;
        double posY = entity.m_20186_() + yOffset;
        double posZ = entity.m_20189_() + forwardOffset * vecZ + sinYaw * sideOffset;


        // Colour, alpha and the start, increment and end sizes go straight into
        // RoarParticleOptions; one particle with 0.02 jitter and 0.01 speed.
        serverLevel.m_8767_(
                new RoarParticleOptions(
                        duration,
                        red,
                        green,
                        blue,
                        alpha,
                        start,
                        increment,
                        end
                ), posX, posY, posZ,
                1,
                0.02, 0.02, 0.02,
                0.01
        );
    }

    /**
     * Drops a tall catalytic strike at a random spot around the caster while keeping it away from
     * the target. Up to five positions are tried. If every one lies within 8 blocks of a live
     * target, nothing spawns on that call.
     */
    public static void spawnRandomCatalyticStrike(LivingEntity living, Level level, LivingEntity target) {
        if (level.f_46443_) return;

        ItemStack stack = living.m_21205_();

        Vec3 bossPos = living.m_20182_();
        Vec3 randomPos = null;

        // Try multiple times to find a valid random position
        for (int attempts = 0; attempts < 5; attempts++) {
            // Generate random spawn position within a 32 block radius
            // Keep a minimum distance of about 8 blocks from the boss
            double angle = living.m_217043_().m_188500_() * Math.PI * 2;
            double minRadius = 8.0; // 8 block buffer from boss
            double maxRadius = 32.0;
            // The radius is uniform from 8 to 32; the jitter below then moves it by up to ±1.5, so
            // it can end up anywhere from 6.5 to 33.5.
            double radius = minRadius + living.m_217043_().m_188500_() * (maxRadius - minRadius);

            // Add some randomness to make the circle less perfect
            radius += (living.m_217043_().m_188500_() - 0.5) * 3.0;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            // Add some grid-based randomness for natural look
            offsetX = Math.round(offsetX / 2.5) * 2.5 + (living.m_217043_().m_188500_() - 0.5);
            offsetZ = Math.round(offsetZ / 2.5) * 2.5 + (living.m_217043_().m_188500_() - 0.5);

            // Y is the caster's feet. The distance test below is 3D, so a height gap between
            // caster and target counts toward the 8 blocks.
            Vec3 potentialPos = new Vec3(
                    bossPos.f_82479_ + offsetX,
                    living.m_20186_(),
                    bossPos.f_82481_ + offsetZ
            );

            // Check if position is valid (not too close to target if present)
            boolean validPosition = true;
            // A null or dead target accepts the first candidate.
            if (target != null && target.m_6084_()) {
                Vec3 targetPos = target.m_20182_();
                double distanceToTarget = potentialPos.m_82554_(targetPos);
                if (distanceToTarget < 8.0) { // Don't spawn too close to target
                    validPosition = false;
                }
            }

            if (validPosition) {
                randomPos = potentialPos;
                break;
            }
        }

        if (randomPos == null) return;

        // Spawn the catalytic strike
        CatalyticStrikeEntity strike = new CatalyticStrikeEntity(TravelopticsEntities.CATALYTIC_STRIKE.get(), level);
        strike.m_6034_(randomPos.f_82479_, randomPos.f_82480_, randomPos.f_82481_);
        strike.setElement(WeaponFormManager.getManifestation(stack));
        strike.setOwner(living);

        double baseDamage = living.m_21133_(Attributes.f_22281_);
        // 30% of attack damage, on a strike 3.5 wide and 48 tall.
        float attackDamage = (float) baseDamage * 0.3f;

        strike.setDamage(attackDamage);
        strike.setHpDamage(0.00001f);
        strike.setWidth(3.5f);
        strike.setHeight(48.0f);
        strike.setBaseAmplifier(0);

        level.m_7967_(strike);
    }

    /**
     * Spawns particleCount trail particles on a sphere of outerRadius around the caster's
     * mid-height, each paired with the point on the innerRadius sphere in the same direction. It
     * is skipped on the client.
     */
    public static void spawnInwardChargingTrailSphere(
            LivingEntity living,
            int particleCount,
            double innerRadius,
            double outerRadius) {


        Level level = living.m_9236_();
        if (level.f_46443_) return;

        Vector3f shieldColor = getWeaponVariantColorVector3f(living);
        // Reads x, y and z of the form colour as red, green and blue.
        float r = shieldColor.x;
        float g = shieldColor.y;
        float b = shieldColor.z;

        Vec3 center = living.m_20182_().m_82520_(0, living.m_20206_() * 0.5, 0);

        for (int i = 0; i < particleCount; i++) {
            double theta = living.m_217043_().m_188500_() * 2 * Math.PI;
            // Taking acos of a uniform value in −1 to 1 spreads points evenly over the sphere
            // instead of bunching them at the poles; theta is the angle around the polar axis.
            double phi = Math.acos(2 * living.m_217043_().m_188500_() - 1);

            double sinPhi = Math.sin(phi);

            // Spawn outer shell position
            double spawnX = center.f_82479_ + outerRadius * sinPhi * Math.cos(theta);
            double spawnY = center.f_82480_ + outerRadius * sinPhi * Math.sin(theta);
            // The polar axis is Z here: cos(phi) drives Z while sin(phi) is split between X and Y,
            // which still traces the same sphere.
            double spawnZ = center.f_82481_ + outerRadius * Math.cos(phi);

            // Destination is closer inner shell
            double destX = center.f_82479_ + innerRadius * sinPhi * Math.cos(theta);
            double destY = center.f_82480_ + innerRadius * sinPhi * Math.sin(theta);
            double destZ = center.f_82481_ + innerRadius * Math.cos(phi);

            // The inner-shell point goes into the offset slots with count 0 and speed 1.0. The
            // colour comes from the form vector, the other values go straight to
            // ChargingTrailParticleOptions.
            MagicManager.spawnParticles(
                    living.m_9236_(),
                    new ChargingTrailParticleOptions(r, g, b, 6, true, false, 1.8f),
                    spawnX, spawnY, spawnZ,
                    0,
                    destX, destY, destZ,
                    1.0,
                    false
            );
        }
    }

    /**
     * Spawns one floating block visual above the caster, showing a block type sampled from a
     * 6-block-thick layer starting 19 blocks up over a disc of radius 24. If that layer holds no
     * block with a collision shape, a fixed fallback block state is used instead.
     */
    public static void spawnFallingBlockSingle(LivingEntity living) {
        Level level = living.m_9236_();

        double cx = living.m_20185_();
        double cy = living.m_20186_();
        double cz = living.m_20189_();

        double scanY = cy + 19.0;      // height above caster
        int scanRadius = 24;           // horizontal area to check
        int scanHeight = 6;            // vertical slice height

        RandomSource rng = living.m_217043_();

        // Collect visible blocks
        List<BlockPos> foundBlocks = new ArrayList<>();

        // Scans the 49 by 49 square trimmed to the disc, about π·24² ≈ 1,800 columns, with up to 6
        // block reads each. The cc node calls this every other tick.
        for (int dx = -scanRadius; dx <= scanRadius; dx++) {
            for (int dz = -scanRadius; dz <= scanRadius; dz++) {

                // circle shape
                if (dx * dx + dz * dz > scanRadius * scanRadius) continue;

                for (int dy = 0; dy < scanHeight; dy++) {
                    BlockPos pos = BlockPos.m_274561_(cx + dx, scanY + dy, cz + dz);
                    BlockState state = level.m_8055_(pos);

                    // ignore air when scanning
                    if (state.m_60795_()) continue;

                    VoxelShape shape = state.m_60812_(level, pos);
                    if (!shape.m_83281_()) {
                        // Records the lowest block in the column's layer that has a collision
                        // shape and stops that column there. Non-air blocks without collision are
                        // passed over.
                        foundBlocks.add(pos);
                        break; // prevent multiple entries vertically
                    }
                }
            }
        }

        // Fallback if no visible blocks were found
        final boolean useFallback = foundBlocks.isEmpty();
        final BlockState fallback = Blocks.f_152550_.m_49966_();

        // === Random location ===
        double angle = rng.m_188500_() * Math.PI * 2;
        // The square root of a uniform value makes the spawn point uniform over the disc's area
        // rather than crowded at its centre.
        double dist = Math.sqrt(rng.m_188500_()) * scanRadius;

        double spawnX = cx + Math.cos(angle) * dist;
        double spawnZ = cz + Math.sin(angle) * dist;
        // Height is uniform within the same 6-block layer that was scanned.
        double spawnYOffset = rng.m_188500_() * scanHeight;

        double spawnY = scanY + spawnYOffset;

        // Choose block (real or fallback)
        BlockState blockState = useFallback
                ? fallback
                : level.m_8055_(foundBlocks.get(rng.m_188503_(foundBlocks.size())));

        // nextInt(40) returns 0 to 39, so the duration runs from 40 to 79.
        int duration = 40 + rng.m_188503_(40);

        TOFlyingBlockVisualEntity flying = new TOFlyingBlockVisualEntity(
                TravelopticsEntities.FLYING_BLOCK.get(), level, duration, blockState,
                true, 2, 0
        );

        flying.m_6034_(spawnX, spawnY, spawnZ);
        // Zero starting motion; any movement comes from the entity itself.
        flying.m_20334_(0, 0, 0);

        level.m_7967_(flying);
    }


    /**
     * Drops a 3-wide, 32-tall strike on the target's predicted position for 20% of attack damage,
     * so 10 attack gives 2. It returns on the client or when the target is null.
     */
    public static void spawnCatalyticStrike(LivingEntity living, LivingEntity target) {

        ItemStack stack = living.m_21205_();
        if (living.m_9236_().f_46443_ || target == null) return;

        // Calculate predicted strike position
        Vec3 predictedPos = calculatePredictedStrikePosition(living, target);

        CatalyticStrikeEntity strike = new CatalyticStrikeEntity(
                TravelopticsEntities.CATALYTIC_STRIKE.get(),
                living.m_9236_()
        );

        // X and Z come from the prediction, but Y comes from the caster, so the strike stands at
        // the caster's level rather than the target's.
        strike.m_6034_(predictedPos.f_82479_, living.m_20186_(), predictedPos.f_82481_);
        strike.setElement(WeaponFormManager.getManifestation(stack));
        strike.setOwner(living);

        double baseDamage = living.m_21133_(Attributes.f_22281_);
        float attackDamage = (float) (baseDamage * 0.2f);

        strike.setDamage(attackDamage);
        strike.setHpDamage(0.00001f);
        strike.setWidth(3f);
        strike.setHeight(32.0f);
        strike.setBaseAmplifier(0);

        living.m_9236_().m_7967_(strike);
    }

    /**
     * Leads the target by 15 ticks of average velocity, shortens the lead for faster targets, and
     * caps the offset at 12 blocks.
     */
    private static Vec3 calculatePredictedStrikePosition(LivingEntity living, LivingEntity target) {
        Vec3 currentPos = target.m_20182_();
        Vec3 averageVelocity = getAverageTargetVelocity(living);

        // Base prediction - 15 ticks ahead (0.75 seconds at 20 TPS)
        Vec3 basePrediction = currentPos.m_82549_(averageVelocity.m_82490_(15));

        // Add intelligence based on target's movement patterns
        double currentSpeed = averageVelocity.m_82553_() * 20; // Convert to blocks per second

        // Adjust prediction accuracy based on target's speed
        double accuracyMultiplier;
        // Example: a velocity of (0.2, 0, 0) is 4 blocks per second, which falls in the 0.95 band,
        // so the 3-block lead becomes 2.85.
        if (currentSpeed < 2.0) {
            // Slow moving targets - very accurate
            accuracyMultiplier = 1.0;
        } else if (currentSpeed < 5.0) {
            // Medium speed - slightly less accurate
            accuracyMultiplier = 0.95;
        } else if (currentSpeed < 8.0) {
            // Fast moving - reduce prediction accuracy
            accuracyMultiplier = 0.85;
        } else {
            // Very fast - significantly reduce accuracy (player can outrun)
            accuracyMultiplier = 0.75;
        }

        // Apply accuracy adjustment
        Vec3 predictionOffset = basePrediction.m_82546_(currentPos).m_82490_(accuracyMultiplier);
        Vec3 finalPrediction = currentPos.m_82549_(predictionOffset);

        // Ensure prediction isn't too far from target (max 12 blocks)
        Vec3 offsetFromCurrent = finalPrediction.m_82546_(currentPos);
        double distance = offsetFromCurrent.m_82553_();

        // Example: a velocity of 1.2 per tick is 24 blocks per second, the 0.75 band; 18 × 0.75 =
        // 13.5, which is clamped to 12 along the same direction.
        if (distance > 12.0) {
            offsetFromCurrent = offsetFromCurrent.m_82541_().m_82490_(12.0);
            finalPrediction = currentPos.m_82549_(offsetFromCurrent);
        }

        return finalPrediction;
    }

    /**
     * Rains 20 eruption fireballs in two rings around the caster, all with 25 windup ticks. Damage
     * is 110% of attack for form 1 and 85% otherwise, so 10 attack gives 11 or 8.5. It does
     * nothing on the client.
     */
    public static void spawnEruptionRing(LivingEntity ownerEntity) {
        ItemStack stack = ownerEntity.m_21205_();
        if (ownerEntity.m_9236_().f_46443_) return;

        // Calculate damage
        double base = ownerEntity.m_21133_(Attributes.f_22281_);
        float damageMagnitude = WeaponFormManager.getManifestation(stack) == 1 ? (float) base * 1.1f : (float) base * 0.85f;
        float hpDamage = 0.00001f;
        int windupTicks = 25;

        Vec3 bossPos = ownerEntity.m_20182_();

        // Ring 1: radius 12, 12 arms
        int arms1 = 12;
        double radius1 = 12.0;
        for (int i = 0; i < arms1; i++) {
            // 12 arms 30 degrees apart starting on +X; the inner ring below uses 8 arms 45 degrees
            // apart.
            double angle = 2 * Math.PI / arms1 * i;
            spawnEruptionFireball(ownerEntity, bossPos, angle, radius1, damageMagnitude, hpDamage, windupTicks);
        }

        // Ring 2: radius 6, 8 arms
        int arms2 = 8;
        double radius2 = 6.0;
        for (int i = 0; i < arms2; i++) {
            double angle = 2 * Math.PI / arms2 * i;
            spawnEruptionFireball(ownerEntity, bossPos, angle, radius2, damageMagnitude, hpDamage, windupTicks);
        }
    }

    /**
     * Arguments are degrees (0 = +X axis, 90 = +Z axis, etc).
     */
    public static void spawnEruptionLineArms(LivingEntity ownerEntity, double... armAnglesDegrees) {
        // For each angle, four fireballs land at 14, 17.5, 21 and 25 blocks out, beyond the
        // 12-block ring. Damage is 50% of attack for form 1 and 40% otherwise. An empty angle list
        // spawns nothing. Example: 90 lines the four fireballs up along +Z.
        ItemStack stack = ownerEntity.m_21205_();
        if (ownerEntity.m_9236_().f_46443_) return;

        // Damage calculation (keep HP damage low)
        double base = ownerEntity.m_21133_(Attributes.f_22281_);
        float damageMagnitude = WeaponFormManager.getManifestation(stack) == 1 ? (float) base * 0.5f : (float) base * 0.4f;
        float hpDamage = 0.00001f;
        int windupTicks = 25;

        Vec3 bossPos = ownerEntity.m_20182_();

        // Four furthest rings
        double[] lineDistances = {14, 17.5, 21, 25};

        // For each ARM...
        for (double armAngleDegree : armAnglesDegrees) {
            double angle = Math.toRadians(armAngleDegree);

            // Spawn at each of the four furthest rings for this arm/angle
            for (double dist : lineDistances) {
                spawnEruptionFireball(ownerEntity, bossPos, angle, dist, damageMagnitude, hpDamage, windupTicks);
            }
        }
    }

    /**
     * Each fireball starts 15 blocks above the caster's feet, on the circle of the given radius,
     * and moves straight down at the entity's own speed. The caster is set as its owner.
     */
    private static void spawnEruptionFireball(LivingEntity ownerEntity, Vec3 bossPos, double angle, double radius, float damage, float hpDamage, int windupTicks) {
        EruptionFireballEntity fireball = new EruptionFireballEntity(
                ownerEntity.m_9236_(), ownerEntity, damage, hpDamage, 0.5f, windupTicks
        );
        fireball.m_6034_(
                bossPos.f_82479_ + Math.cos(angle) * radius,
                bossPos.f_82480_ + 15,
                bossPos.f_82481_ + Math.sin(angle) * radius
        );
        fireball.m_20334_(0, -fireball.getSpeed(), 0);
        fireball.m_5602_(ownerEntity);
        ownerEntity.m_9236_().m_7967_(fireball);
    }

    /**
     * Places four rain fields 14 blocks in front of, behind and to either side of the caster's
     * head yaw, each with radius 8 and duration 200. The element is fixed at 2 whatever the form,
     * while damage is 35% of attack for form 2 and 20% otherwise, so 10 attack gives 3.5 or 2.
     */
    public static void spawnDelugeRainFields(LivingEntity living) {
        ItemStack stack = living.m_21205_();


        Vec3 bossPos = living.m_20182_();
        double spawnDistance = 14.0;
        double fieldRadius = 8.0;
        int fieldDuration = 200;

        double baseDamage = living.m_21133_(Attributes.f_22281_);
        float attackDamage = WeaponFormManager.getManifestation(stack) == 2 ? (float) baseDamage * 0.35f : (float) baseDamage * 0.2f;
        float hpDamage = 0.00001f;

        float explosionRadius = 3f;
        int element = 2;


        float yawRadians = (float) (living.f_20885_ * Math.PI / 180.0);

        // Compute horizontal forward and right directions
        double forwardX = -Math.sin(yawRadians);
        // Forward is (−sin yaw, cos yaw) and the perpendicular is (cos yaw, sin yaw), as in the
        // rock fan. Example: yaw 0 puts the front field 14 blocks along +Z and the field labelled
        // right 14 blocks along +X.
        double forwardZ = Math.cos(yawRadians);

        double rightX = Math.cos(yawRadians);
        double rightZ = Math.sin(yawRadians);

        // Four offsets: front, back, right, left
        double[][] offsets = new double[][]{
                {forwardX * spawnDistance, forwardZ * spawnDistance},   // front
                {-forwardX * spawnDistance, -forwardZ * spawnDistance}, // back
                {rightX * spawnDistance, rightZ * spawnDistance},       // right
                {-rightX * spawnDistance, -rightZ * spawnDistance}      // left
        };

        for (double offset[] : offsets) {
            CatalyticRainFieldEntity field = new CatalyticRainFieldEntity(
                    living.m_9236_(),
                    living,
                    bossPos.f_82479_ + offset[0],
                    bossPos.f_82480_,
                    bossPos.f_82481_ + offset[1],
                    (float) fieldRadius,
                    fieldDuration,
                    element,
                    attackDamage,
                    hpDamage,
                    explosionRadius
            );
            living.m_9236_().m_7967_(field);
        }
    }

    /**
     * A particle-only stomp burst: 20 ring points 2.5 to 6.5 blocks out, 16 central points within
     * ±1.5, and 22 scattered points within 8.5 blocks, all 2 blocks above stompPos. It is skipped
     * on the client.
     */
    public static void spawnMagmaStompFireVisuals(LivingEntity living, Vec3 stompPos) {
        if (living.m_9236_().m_5776_()) return;

        RandomSource random = living.m_217043_();
        float areaRadius = 8.5f;
        double baseHeight = stompPos.f_82480_ + 2;

        // Fire ring particles
        int ringParticleCount = 20;
        for (int i = 0; i < ringParticleCount; i++) {
            double previousAngle = (2d * Math.PI / ringParticleCount) * i;
            // Ring angles are evenly spaced 18 degrees apart, but each point's distance is random,
            // so the ring comes out ragged.
            double spawnRadius = 2.5 + random.m_188500_() * 4.0;

            double particleX = stompPos.f_82479_ + Math.cos(previousAngle) * spawnRadius;
            double particleZ = stompPos.f_82481_ + Math.sin(previousAngle) * spawnRadius;

            // Outward spread along the ring direction plus a random upward part. The same spread
            // feeds embers, smoke and the third particle so they drift together.
            double spreadX = Math.cos(previousAngle) * (0.12 + random.m_188500_() * 0.2);
            double spreadY = 0.3 + random.m_188500_() * 0.6;
            double spreadZ = Math.sin(previousAngle) * (0.12 + random.m_188500_() * 0.2);

            MagicManager.spawnParticles(
                    living.m_9236_(),
                    ParticleHelper.EMBERS,
                    particleX, baseHeight, particleZ,
                    1,
                    spreadX, spreadY, spreadZ,
                    0.03,
                    false
            );

            MagicManager.spawnParticles(
                    living.m_9236_(),
                    ParticleHelper.FIERY_SMOKE,
                    particleX, baseHeight, particleZ,
                    1,
                    spreadX, spreadY, spreadZ,
                    0.05,
                    false
            );

            MagicManager.spawnParticles(
                    living.m_9236_(),
                    ParticleTypes.f_123756_,
                    particleX, baseHeight, particleZ,
                    1,
                    spreadX, spreadY, spreadZ,
                    0,
                    false
            );
        }

        // Central fire burst
        int centralParticleCount = 16;
        for (int i = 0; i < centralParticleCount; i++) {
            // Central points scatter uniformly within a 3-by-3 square around stompPos, not a
            // circle.
            double particleX = stompPos.f_82479_ + (random.m_188500_() - 0.5) * 3;
            double particleZ = stompPos.f_82481_ + (random.m_188500_() - 0.5) * 3;

            double spreadX = (random.m_188500_() - 0.5) * 0.2;
            double spreadY = 0.4 + random.m_188500_() * 0.8;
            double spreadZ = (random.m_188500_() - 0.5) * 0.2;

            MagicManager.spawnParticles(
                    living.m_9236_(),
                    ParticleHelper.EMBERS,
                    particleX, baseHeight, particleZ,
                    1,
                    spreadX * 0.8, spreadY, spreadZ * 0.8,
                    0.03,
                    false
            );

            MagicManager.spawnParticles(
                    living.m_9236_(),
                    ParticleHelper.FIERY_SMOKE,
                    particleX, baseHeight, particleZ,
                    1,
                    spreadX, spreadY, spreadZ,
                    0.03,
                    false
            );

            MagicManager.spawnParticles(
                    living.m_9236_(),
                    ParticleTypes.f_123756_,
                    particleX, baseHeight, particleZ,
                    1,
                    spreadX, spreadY * 1.2, spreadZ,
                    0,
                    false
            );
        }

        // Fire scatter pattern
        int scatterCount = 22;
        for (int i = 0; i < scatterCount; i++) {
            double angle = random.m_188500_() * 2 * Math.PI;
            double fireRadius = random.m_188500_() * areaRadius;

            double particleX = stompPos.f_82479_ + Math.cos(angle) * fireRadius;
            double particleZ = stompPos.f_82481_ + Math.sin(angle) * fireRadius;

            double spreadX = Math.cos(angle) * (0.06 + random.m_188500_() * 0.14);
            double spreadY = 0.2 + random.m_188500_() * 0.5;
            double spreadZ = Math.sin(angle) * (0.06 + random.m_188500_() * 0.14);

            MagicManager.spawnParticles(
                    living.m_9236_(),
                    ParticleHelper.EMBERS,
                    particleX, baseHeight, particleZ,
                    1,
                    spreadX * 0.9, spreadY * 1.1, spreadZ * 0.9,
                    0.03,
                    false
            );

            // Smoke and the third particle each have a 2-in-3 chance per scatter point, drawn
            // independently; embers always spawn.
            if (random.m_188503_(3) != 0) {
                MagicManager.spawnParticles(
                        living.m_9236_(),
                        ParticleHelper.FIERY_SMOKE,
                        particleX, baseHeight, particleZ,
                        1,
                        spreadX, spreadY, spreadZ,
                        0.02,
                        false
                );
            }

            if (random.m_188503_(3) != 0) {
                MagicManager.spawnParticles(
                        living.m_9236_(),
                        ParticleTypes.f_123756_,
                        particleX, baseHeight, particleZ,
                        1,
                        spreadX, spreadY, spreadZ,
                        0,
                        false
                );
            }
        }
    }

    /**
     * Five rows of rising magma rocks ahead of the caster, at 4, 9, 14, 19 and 24 blocks, holding
     * 1, 2, 2, 3 and 4 rocks for 12 in all. Each row warms up 5 ticks later than the one before,
     * from 8 to 28, so the rocks erupt outward in a wave.
     */
    public static void spawnMagmaStompRockFan(LivingEntity living) {
        // Parameters for wave and spread
        final double ROCK_SPACING = 5.0;
        final double FIRST_ROW_DISTANCE = 4.0;
        final double ROW_INCREMENT = 5.0;
        final int BASE_WARMUP_TICKS = 8;
        final int WARMUP_INCREMENT_PER_ROW = 5;
        final int[] ROCKS_PER_ROW = {1, 2, 2, 3, 4};

        // Get caster's forward facing direction
        float yaw = living.m_146908_() * ((float) Math.PI / 180F);
        double dirX = -Math.sin(yaw);
        double dirZ = Math.cos(yaw);
        double rightX = Math.cos(yaw);
        double rightZ = Math.sin(yaw);

        double casterX = living.m_20185_();
        double casterY = living.m_20186_();
        double casterZ = living.m_20189_();

        for (int row = 0; row < ROCKS_PER_ROW.length; row++) {
            double dist = FIRST_ROW_DISTANCE + (ROW_INCREMENT * row);
            int warmupTicks = BASE_WARMUP_TICKS + (WARMUP_INCREMENT_PER_ROW * row);
            int rockCount = ROCKS_PER_ROW[row];
            // Centres each row: the half-width is 5 × (count/2 − 0.5). Four rocks sit at −7.5,
            // −2.5, 2.5 and 7.5 across, and a single rock sits on the centre line.
            double rowWidth = ROCK_SPACING * (rockCount / 2.0 - 0.5);

            for (int i = 0; i < rockCount; i++) {
                double sideOffset = -rowWidth + i * ROCK_SPACING;
                spawnRock(living, casterX, casterY, casterZ, dirX, dirZ, rightX, rightZ, dist, sideOffset, warmupTicks);
            }
        }
    }

    /**
     * Rock spots where scanGround finds no ground are skipped. Damage is 70% of attack for form 1
     * and 60% otherwise.
     */
    private static void spawnRock(LivingEntity living, double cx, double cy, double cz, double dirX, double dirZ, double rightX, double rightZ, double dist, double sideOffset, int warmupTicks) {
        ItemStack stack = living.m_21205_();
        double x = cx + dirX * dist + rightX * sideOffset;
        double z = cz + dirZ * dist + rightZ * sideOffset;
        double y = scanGround(living.m_9236_(), x, cy, z);

        // Double.MIN_VALUE is the smallest positive double, not a negative number; it only serves
        // as a sentinel compared with ==.
        if (y != Double.MIN_VALUE) {
            double base = living.m_21133_(Attributes.f_22281_);
            float damageMagnitude = WeaponFormManager.getManifestation(stack) == 1 ? (float) base * 0.7f : (float) base * 0.6f;
            float hpDamage = 0.0001f;
            float yRot = living.m_217043_().m_188501_() * 360f;
            RisingMagmaRockEntity rock = new RisingMagmaRockEntity(
                    living.m_9236_(), x, y, z, yRot, warmupTicks, damageMagnitude, hpDamage, WeaponFormManager.getManifestation(stack), living
            );
            living.m_9236_().m_7967_(rock);
        }
    }


    /**
     * Nine spikes on a 260-degree arc 17 blocks out, centred on the direction behind the caster.
     * Spikes with no ground are skipped. Damage is 90% of attack for form 1 and 80% otherwise.
     */
    public static void spawnMagmaStompSpikeCrescent(LivingEntity living) {
        ItemStack stack = living.m_21205_();
        // Parameters
        final double CRESCENT_RADIUS = 17.0;
        final int SPIKE_COUNT = 9;
        final double ARC_ANGLE_DEGREES = 260.0;
        final int BASE_WARMUP = 40;
        final int WARMUP_STEP_PER_TURN = 5;

        // Arc is centered behind the caster
        float yaw = living.m_146908_() * ((float) Math.PI / 180F);
        double forwardX = -Math.sin(yaw);
        // Forward follows the caster's yaw; the base angle taken next is the math angle of the
        // opposite vector.
        double forwardZ = Math.cos(yaw);
        // Behind direction vector
        double baseAngle = Math.atan2(-forwardZ, -forwardX);

        double casterX = living.m_20185_();
        double casterY = living.m_20186_();
        double casterZ = living.m_20189_();
        double base = living.m_21133_(Attributes.f_22281_);
        float damageMagnitude = WeaponFormManager.getManifestation(stack) == 1 ? (float) base * 0.9f : (float) base * 0.8f;
        float hpDamage = 0.0001f;

        double arcAngleRad = Math.toRadians(ARC_ANGLE_DEGREES);
        double arcHalf = arcAngleRad / 2;

        for (int i = 0; i < SPIKE_COUNT; i++) {
            // t: 0 at left, 1 at right
            double t = (SPIKE_COUNT == 1) ? 0.5 : (i / (double) (SPIKE_COUNT - 1));
            // t runs 0, 1/8, up to 1, so spikes sit 32.5 degrees apart, from 130 degrees on one
            // side of behind to 130 on the other. The two ends are 50 degrees off straight ahead.
            double thisAngle = baseAngle + (-arcHalf + t * arcAngleRad);

            double x = casterX + CRESCENT_RADIUS * Math.cos(thisAngle);
            double z = casterZ + CRESCENT_RADIUS * Math.sin(thisAngle);
            double y = scanGround(living.m_9236_(), x, casterY, z);
            if (y == Double.MIN_VALUE) continue; // Skip if no ground

            int distFromEdge = Math.min(i, SPIKE_COUNT - 1 - i);
            // Warmup grows toward the middle: 40 at both ends, then 45, 50 and 55, and 60 for the
            // centre spike directly behind. The spikes therefore rise from the front edges toward
            // the back.
            int warmupTicks = BASE_WARMUP + (distFromEdge * WARMUP_STEP_PER_TURN);

            float yRot = living.m_217043_().m_188501_() * 360f;
            RisingMagmaSpikeEntity spike = new RisingMagmaSpikeEntity(
                    living.m_9236_(), x, y, z, yRot, warmupTicks, damageMagnitude, hpDamage, WeaponFormManager.getManifestation(stack), living
            );
            living.m_9236_().m_7967_(spike);
        }
    }

    /**
     * Scans downward for the ground below the given position, then upward as a fallback.
     * Returns Double.MIN_VALUE when no ground is found.
     */
    private static double scanGround(Level level, double x, double casterY, double z) {
        // The down pass starts at the block containing the caster's height and checks up to 16
        // blocks beneath it for a sturdy top. On a hit it returns pos's Y plus the collision top
        // of whatever occupies pos, for example 64.5 for a bottom slab at Y 64.
        BlockPos pos = BlockPos.m_274561_(x, casterY, z);
        // Scan down for a solid ground block
        for (int i = 0; i < 16; i++) {
            BlockPos below = pos.m_7495_();
            BlockState state = level.m_8055_(below);
            if (state.m_60783_(level, below, Direction.UP)) {
                double extra = 0.0;
                // Get the top of the collision shape at this position.
                BlockState blockState = level.m_8055_(pos);
                if (!blockState.m_60795_()) {
                    VoxelShape voxelShape = blockState.m_60812_(level, pos);
                    if (!voxelShape.m_83281_()) {
                        extra = voxelShape.m_83297_(Direction.Axis.Y);
                    }
                }
                // Return the position's y plus highest collision box top
                return pos.m_123342_() + extra;
            }
            pos = below;
        }
        // Didn't find ground, scan upward in case the position is inside terrain.
        pos = BlockPos.m_274561_(x, casterY, z);
        // The up pass restarts at casterY and climbs 8 blocks. A hit here returns the bare block Y
        // without any collision offset.
        for (int i = 0; i < 8; i++) {
            BlockPos below = pos.m_7495_();
            BlockState state = level.m_8055_(below);
            if (state.m_60783_(level, below, Direction.UP)) {
                return pos.m_123342_();
            }
            pos = pos.m_7494_();
        }
        return Double.MIN_VALUE;
    }

}

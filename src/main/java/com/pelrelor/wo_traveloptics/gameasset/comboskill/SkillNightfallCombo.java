/*
 * Builds the Nightfall weapon-innate combo as a graph of ComboNode objects and registers it when
 * SkillBuildEvent is delivered on the mod bus. buildSkillEvent creates the nodes and gives each
 * its animation, conditions, play speed, damage multiplier, cooldown and timed callbacks. It then
 * links the nodes through key1, key2, key3, key4 and key1_2 edges, starting from root. The special
 * moves share state only through the player's WEAPON_INNATE skill container: StackCondition gates
 * each move on the stack count, and the move's callback lowers that count when it starts. Other
 * callbacks spawn entities whose damage is a per-move factor times the product of four player
 * attribute values, and the finished tree is built into the skill stored in NIGHTFALL.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.entity.mobs.nightwarden_boss.misc.EndEruptionEntity;
import com.gametechbc.traveloptics.entity.mobs.nightwarden_boss.nightwarden_clone.nightwarden_explode_clone.NightwardenExplodeCloneEntity;
import com.gametechbc.traveloptics.entity.projectiles.dimensional_spike.DimensionalSpikeEntity;
import com.gametechbc.traveloptics.entity.projectiles.void_slash.VoidSlashProjectile;
import com.gametechbc.traveloptics.init.TravelopticsEntities;
import com.gametechbc.traveloptics.init.TravelopticsParticles;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.pelrelor.wo_traveloptics.gameasset.WOTRAnimations;
import com.pelrelor.wo_traveloptics.skill.Nightfall;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.util.Utils;

import net.epicfight_dd.gameasset.animation.DawnDayAnimations;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsMoonless;
import reascer.wom.gameasset.animations.weapons.AnimsNapoleon;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Nightfall weapon innate combo.
 *
 * Basic: NIGHTINGALE_DASH → POLEBLADE_AUTO4 → POLEBLADE_AUTO2 → TACHI_AUTO1 → SOLAR_OBSCURIDAD_AUTO_4
 * Dash : WOM.STAFF_DASH
 * Jump : DawnDayAnimations.POLEBLADE_AIRSLASH
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillNightfallCombo {
    /**
     * Holds the Skill returned by modRegistry.build at the end of buildSkillEvent. Code that reads
     * it before that event has run sees the static field's default null.
     */
    public static Skill NIGHTFALL;
    /**
     * Runs on each SkillBuildEvent delivered to the MOD bus, as the class-level subscriber
     * annotation with the wo_traveloptics mod id sets up. Every node is a local variable, so only
     * the tree reachable from root outlives the call, through the builder passed to build. All
     * nodes are created first and the key edges are set near the end, because a node has to exist
     * before another node can link to it.
     */
    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build){
        // Registry worker scoped to the wo_traveloptics namespace. The "nightfall" skill at the
        // end of this method is built through it, so it must be created before that call.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");
        //基础攻击
        ComboNode root = ComboNode.create();
        // A container with no animation of its own. root's key1 enters it, and its key1 edge leads
        // to auto4. It also holds the jump, dash and plain opening nodes as condition nodes. Every
        // finishing node below routes key1 back here, so the plain chain starts over from this
        // node after any special move.
        ComboNode basic = ComboNode.create();
        //空中攻击
        ComboNode jumpAttack = ComboNode.createNode(DawnDayAnimations.POLEBLADE_AIRSLASH).setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2);
        //突进
        ComboNode dashAttack = ComboNode
                .createNode(WOMAnimations.STAFF_DASH)
                .addCondition(new SprintingCondition())
                .setPriority(1).setCanBeInterrupt(true).setPlaySpeed(0.6F);
        //自动攻击1
        ComboNode auto1=ComboNode
                .createNode(DawnDayAnimations.NIGHTINGALE_DASH)
                .setPlaySpeed(1.4F);
        // Condition nodes are added in the order jump, dash, plain. jumpAttack is gated by
        // JumpCondition and has priority 2, and dashAttack is gated by SprintingCondition and has
        // priority 1. auto1 has no condition and no priority set, so nothing in this file stops it
        // from being chosen. None of the three is given key edges in this method.
        basic.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);
        //自动攻击2
        ComboNode auto4 = ComboNode
                .createNode(DawnDayAnimations.POLEBLADE_AUTO4)
                .setPlaySpeed(1.5F)
                .setDamageMultiplier(ValueModifier.multiplier(0.6F));
        //自动攻击3
        ComboNode auto2 = ComboNode
                .createNode(DawnDayAnimations.POLEBLADE_AUTO2)
                .setPlaySpeed(1.5F)
                .setDamageMultiplier(ValueModifier.multiplier(0.6F));
        //自动攻击4
        ComboNode tachiAuto1 = ComboNode
                .createNode(Animations.TACHI_AUTO1);

        //SolarOscuridad
        ComboNode solarAuto4 = ComboNode
                .createNode(AnimsSolar.SOLAR_OBSCURIDAD_AUTO_4);
        // Reached only through spining_clone_explode's key3 edge. It is interruptible, and its
        // exits near the end of the method include key3 back into spining_clone_explode. The two
        // can therefore alternate on key3 for as long as the clone move's stack and cooldown
        // conditions keep passing.
        ComboNode tp_forward = ComboNode
                .createNode(WOMAnimations.ENDERSTEP_FORWARD)
                .setCanBeInterrupt(true);
        //SolarOscuridad Spin Attack
        ComboNode spining_attack=ComboNode
                .createNode(AnimsNapoleon.NAPOLEON_RELOAD_3)
                .setCanBeInterrupt(true)
                .setDamageMultiplier(ValueModifier.multiplier(1.25F))
                .setPlaySpeed(1.1F);

        //VOID SLASH
        ComboNode void_slash=ComboNode
                .createNode(AnimsHerrscher.HERRSCHER_AUTO_3)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition( 2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(200)
                .setPlaySpeed(1.3F)
                .addTimeEvent(new TimeStampedEvent(0, (entityPatch) -> {
                    // Fires at stamp 0 of the void slash, the first thing the node does. The
                    // instanceof test limits the stack change to a ServerPlayerPatch, so any other
                    // patch type changes nothing. The node's StackCondition asks for at least 2
                    // stacks, and this event removes exactly 2: a player at 3 is left with 1, and
                    // a player at 2 is left with 0.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // Looks up the container in the WEAPON_INNATE slot. Each special move in
                        // this method reads and lowers the stack of this same slot, so they all
                        // draw on one pool.
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Reads the container's current stack and writes it back minus 2 through
                        // setStackSynchronize on the container's own skill. The result stays at or
                        // above zero only because StackCondition required at least 2 when the move
                        // began.
                        container.getSkill().setStackSynchronize(container,container.getStack()- 2);

                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.48F,(entityPatch) -> {
                    // At stamp 0.48 the slash projectile is spawned. Only a ServerPlayerPatch
                    // passes this test, so the cast of getOriginal to Player
                    // below runs only for server-side player patches.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        // living and level are read at the moment this event fires, not when the
                        // move began. Turning or moving during the first 0.48 therefore changes
                        // where the slash starts and which way it flies.
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // attackDamage through eldritchSpellPower are four attribute values read
                        // from the same player: the value for Attributes.f_22281_, then
                        // ENDER_SPELL_POWER, SPELL_POWER and ELDRITCH_SPELL_POWER. They are
                        // multiplied together below. Each one scales the result in full, and a zero
                        // in any of them makes the product zero.
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        // The attributes are read again in every event that needs them, so a
                        // change to the player's attributes between two stamps of the same move
                        // affects the next spawn.
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        VoidSlashProjectile voidSlash = new VoidSlashProjectile(TravelopticsEntities.VOID_SLASH_PROJECTILE.get(),level);
                        // Position comes from living.m_146892_ and direction from living.m_20154_
                        // through shoot. Both are taken at this stamp, and both are set before any
                        // damage or shape setting.
                        voidSlash.m_146884_(living.m_146892_());
                        voidSlash.shoot(living.m_20154_());
                        // The damage input is 0.9 times the four-attribute product, which is then
                        // passed through getModifiedBaseDamage on the patch. Worked example: attack
                        // damage 10 with the three spell powers at 1.0 gives 9.0 before modification.
                        // Raising SPELL_POWER to 1.5 makes it 13.5.
                        voidSlash.setDamage(entityPatch.getModifiedBaseDamage(0.9F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        // The cross flag, magic-damage mode, radius 1.5 and lifesteal 1.1 are all
                        // set before the projectile enters the level. How each one acts is decided
                        // inside VoidSlashProjectile.
                        voidSlash.setCross(true);
                        voidSlash.setMagicDamageMode(true);
                        voidSlash.setRadius(1.5f);
                        voidSlash.setLifestealPercent(1.1f);
                        // m_5602_ receives the caster, the same entity whose attributes fed the
                        // damage. The end eruption below is given its caster the same way.
                        voidSlash.m_5602_(living);
                        // Adding the projectile to the level is the last step, after every setter,
                        // so it enters the world fully configured. Nothing in this lambda keeps a
                        // reference to it afterwards.
                        level.m_7967_(voidSlash);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(1.4F,(entityPatch) -> {
                    // At stamp 1.4 the void slash only spawns particles; the projectile from 0.48
                    // is not touched again. Besides the patch check, the ServerLevel test below is
                    // the only gate, so on a level that is not a ServerLevel this event does
                    // nothing.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        // The level is read again here rather than shared with the 0.48 event,
                        // because each TimeStampedEvent lambda is separate and keeps no state
                        // between stamps.
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            // Two bursts at one point, 0.25 above living.m_20186_, at the caster's
                            // other two coordinates. One uses ParticleTypes.f_123762_ with a last
                            // argument of 0.05, and the other uses ABYSS_SPIKE_PARTICLE with
                            // 0.075. Both pass 50 and three values of 0.01. Both slam moves below
                            // reuse this exact pair seven times each during their wind-up.
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }
                    }

                }));

        //VOID CLONE
        ComboNode spining_clone_explode=ComboNode
                .createNode(AnimsMoonless.MOONLESS_AUTO_2_VERSO)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition( 2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(400)
                .setPlaySpeed(0.8F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    // At stamp 0.1 the clone move removes one stack, although its StackCondition
                    // asks for at least 2, so a player at 2 is left with 1. Two command events
                    // follow in the builder chain with the same 0.10 stamp. The first gives
                    // darkness to every entity within 16 blocks, the clones' reach (9 × 1.35 plus
                    // the 3.5 blast), caster included, and the one added after it clears darkness
                    // from @s.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // Same WEAPON_INNATE container as the void slash uses, so both moves and
                        // both slams lower one shared stack.
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container,container.getStack()- 1);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.10F,"effect give @e[distance=..16] darkness 4 0 true",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.10F,"effect clear @s darkness",false))
                .addTimeEvent(new TimeStampedEvent(0.2F,(entityPatch) -> {
                    // First of nine clone events, at stamps 0.2 through 1.0 in steps of 0.1. Each
                    // event runs the same steps in order: a forward step of up to 1.35, a particle
                    // burst, and one exploding clone left at the caster's position after the step.
                    // Each event rereads position and facing, so the path bends if the caster
                    // turns between stamps.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();

                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        // dashVec is built from look.f_82479_ and look.f_82481_, each times 1.35,
                        // with 0 in the middle (vertical) slot of the Vec3, so the step never
                        // changes height. Worked example: if those two fields are 0.6 and 0,
                        // dashVec is (0.81, 0, 0). The step is shorter than 1.35 whenever part of
                        // look lies in the dropped slot.
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        // newPos is computed before the check but used only if the check passes.
                        // The clone below is placed from living's position afterwards, so it lands
                        // where the caster actually ends up, whether or not the step happened.
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            // This runs only when the level is a ServerLevel and m_45756_ accepts
                            // the caster's box (m_20191_) shifted by dashVec. When it refuses, the
                            // step is skipped for this stamp only. Later stamps retry from the
                            // unchanged spot, so a wall halts the caster while clones keep
                            // spawning at the same point.
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }
                        //粒子
                        if (level instanceof ServerLevel world) {
                            // 30 outward star particles for each step event. The last event, at
                            // 1.0, uses 20, and all its other particle arguments are the same.
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        // The same four-attribute product as the void slash, here times 0.65. With
                        // attack damage 10 and the spell powers at 1.0, each clone gets 6.5 before
                        // getModifiedBaseDamage. The nine events spawn nine clones per cast, each
                        // with its own damage value.
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        // The clone is placed with m_20219_ at the caster's current position.
                        // setSummoner links it to the same entity whose attributes set its damage.
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        // Every clone gets the same explode delay of 60 and radius 3.5, so the
                        // only thing that differs between the nine clones is where and when they
                        // were spawned.
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        // Added to the level only after every setter has run, as for the
                        // projectile.
                        level.m_7967_(clone);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.3F,(entityPatch) -> {
                    // Second step, at 0.3. If neither step was blocked, the caster has covered a
                    // path of up to 2.70 from the start, and this event adds the second clone.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        // The 1.35 step, the particle arguments and the 0.65 damage factor are
                        // separate copies in each of the nine events. Changing any of them for the
                        // whole move means editing every copy.
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }

                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        // Attributes are read after this event's step and particles, so a change
                        // made by an earlier clone event's effects would already show here.
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        level.m_7967_(clone);
                    }

                }))

                .addTimeEvent(new TimeStampedEvent(0.4F,(entityPatch) -> {
                    // Third step, at 0.4: a path of up to 4.05 covered, and the third clone
                    // spawns.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }

                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        level.m_7967_(clone);

                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.5F,(entityPatch) -> {
                    // Fourth step, at 0.5: a path of up to 5.40, and the fourth clone.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }

                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        level.m_7967_(clone);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.6F,(entityPatch) -> {
                    // Fifth step, at 0.6: a path of up to 6.75, and the fifth clone.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }

                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        level.m_7967_(clone);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.7F,(entityPatch) -> {
                    // Sixth step, at 0.7: a path of up to 8.10, and the sixth clone.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }

                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        level.m_7967_(clone);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.8F,(entityPatch) -> {
                    // Seventh step, at 0.8: a path of up to 9.45, and the seventh clone.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }

                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        level.m_7967_(clone);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(0.9F,(entityPatch) -> {
                    // Eighth step, at 0.9: a path of up to 10.80, and the eighth clone.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }

                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        level.m_7967_(clone);
                    }

                }))
                .addTimeEvent(new TimeStampedEvent(1.0F,(entityPatch) -> {
                    // Ninth and last step, at 1.0: a path of up to 12.15 in total, nine steps of
                    // 1.35, and the ninth clone. The only difference from the earlier eight events
                    // is the particle count of 20 instead of 30.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        // --- 向前顿移 ---
                        Vec3 look = living.m_20154_().m_82541_();   // 朝向
                        double dashDistance = 1.35;                   // 顿移距离
                        Vec3 dashVec = new Vec3(look.f_82479_ * dashDistance, 0, look.f_82481_ * dashDistance);
                        Vec3 newPos = living.m_20182_().m_82549_(dashVec);

                        // 碰撞检测：避免穿墙
                        if (living.m_9236_() instanceof ServerLevel serverLevel &&
                                serverLevel.m_45756_(living, living.m_20191_().m_82383_(dashVec))) {
                            living.m_6021_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
                        }

                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_OUTWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    20,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        //AOE
                        NightwardenExplodeCloneEntity clone = new NightwardenExplodeCloneEntity(TravelopticsEntities.NIGHTWARDEN_EXPLODE_CLONE.get(), level);
                        clone.m_20219_(living.m_20182_());
                        clone.setSummoner(living);
                        clone.setExplodeDelayTicks(60);
                        clone.setRadius(3.5F);
                        clone.setDamage(entityPatch.getModifiedBaseDamage(0.65F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                        clone.setMagicDamage(true);
                        clone.setSpinClone(true);
                        level.m_7967_(clone);
                    }

                }));
        //SPIKe ATTACK
        ComboNode big_slam_forward=ComboNode
                .createNode(WOTRAnimations.BIG_SCALE_ATTACK_1)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition( 1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setDamageMultiplier(ValueModifier.multiplier(1.2F))
                .setCooldown(300)
                .setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.0F, (entityPatch) -> {
                    // At stamp 0.0 the forward slam removes one stack, the same minimum its
                    // StackCondition of 1 asks for, so a player at 1 goes to 0.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container,container.getStack()- 1);

                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.05F, (entityPatch) -> {
                    // First of seven wind-up bursts, at 0.05, 0.2, 0.4, 0.6, 0.8, 1.0 and 1.2. All
                    // seven use the same particle pair and numbers as the void slash's 1.4 event,
                    // and none of them spawns anything that deals damage.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2F, (entityPatch) -> {
                    // Second wind-up burst, at 0.2, with arguments identical to the first. Only
                    // its stamp sets when it appears.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4F, (entityPatch) -> {
                    // Third wind-up burst, at 0.4.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.6F, (entityPatch) -> {
                    // Fourth wind-up burst, at 0.6.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.8F, (entityPatch) -> {
                    // Fifth wind-up burst, at 0.8.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(1.0F, (entityPatch) -> {
                    // Sixth wind-up burst, at 1.0.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(1.2F, (entityPatch) -> {
                    // Seventh and last wind-up burst, at 1.2, just before the landing at 1.4.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }

                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.4F, "playsound traveloptics:nightwarden_big_slam neutral @s ~ ~ ~ 1 1 1", false))
                .addTimeEvent(new TimeStampedEvent(1.4F,(entityPatch) -> {
                    // The landing at 1.4, which shares its stamp with the playsound command added
                    // just before it in the chain. It produces an inward particle pair, then two
                    // rows of spikes ahead of the caster, then a screen shake.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            // The landing pair differs from the wind-up: ParticleTypes.f_123810_
                            // with 30, and PURPLE_STAR_INWARD_PARTICLE with 40 and a last argument
                            // of 0.10.
                            world.m_8767_(
                                    ParticleTypes.f_123810_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_INWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    40,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        // Spikes get 0.35 times the four-attribute product as a raw constructor
                        // argument, without getModifiedBaseDamage. The projectile, clones and
                        // eruptions all go through that call. With base 10 and the spell powers at
                        // 1.0, each spike is given 3.5.
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        // 方向：看向前
                        Vec3 forward = living.m_20156_().m_82542_(1, 0, 1).m_82541_();
                        // 尖刺起点：最前端

                        Vec3 start = living.m_146892_().m_82549_(forward.m_82490_(1.5));

                        living.m_146892_();
                        // forward is living.m_20156_ passed through m_82542_ with (1, 0, 1) and
                        // then m_82541_. start is forward × 1.5 past living.m_146892_. Each row
                        // uses count spots at start + forward × i for i = 0..14, which is 15 spots
                        // running from forward × 1.5 to forward × 15.5 past that point.
                        int count = 15;

                        // First row. Each spot is shifted 0.8 sideways, across forward, and its
                        // height is replaced by living.m_20186_.
                        for (int i = 0; i < count; i++) {

                            Vec3 pos = start.m_82549_(forward.m_82490_(i));


                            pos = new Vec3(pos.f_82479_+forward.f_82481_*0.8, living.m_20186_(), pos.f_82481_-forward.f_82479_*0.8);

                            // Reads the block state at the spot's BlockPos after m_7495_. A spike
                            // spawns only when m_60795_ is false for that state. Spots that fail
                            // the test are skipped and leave gaps, and nothing moves them to a
                            // nearby position.
                            BlockState blockBelow = level.m_8055_(BlockPos.m_274446_(pos).m_7495_());
                            if (!blockBelow.m_60795_()) {
                                // Warm-up grows by 3 per spot: i = 0 gets 0, i = 5 gets 15 and i =
                                // 14 gets 42. Spots farther along forward therefore get longer
                                // warm-ups.
                                int increaseWarmUp = 0 + i * 3;
                                // The angle argument, (living.m_146908_ − 90) × 0.017453292F, is
                                // the same for every spike in both rows. The caster is passed as
                                // the last argument, after the warm-up and damage.
                                DimensionalSpikeEntity spike = new DimensionalSpikeEntity(
                                        level, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                                        (living.m_146908_() - 90.0F) * 0.017453292F,
                                        increaseWarmUp,0.35F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower,
                                        living);
                                // Each spike is added as soon as it is built. The row is not
                                // collected first, so a spot that throws partway through leaves
                                // the earlier spikes already in the level.
                                level.m_7967_(spike);
                            }
                        }
                        // Second row, identical except for the shift to the other side. Matching
                        // spots of the two rows are 1.6 apart across forward, and share the warm-up
                        // schedule: 0, 3, 6 and so on up to 42.
                        for (int i = 0; i < count; i++) {

                            Vec3 pos = start.m_82549_(forward.m_82490_(i));


                            pos = new Vec3(pos.f_82479_-forward.f_82481_*0.8, living.m_20186_(), pos.f_82481_+forward.f_82479_*0.8);

                            BlockState blockBelow = level.m_8055_(BlockPos.m_274446_(pos).m_7495_());
                            if (!blockBelow.m_60795_()) {
                                int increaseWarmUp = 0 + i * 3;
                                DimensionalSpikeEntity spike = new DimensionalSpikeEntity(
                                        level, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                                        (living.m_146908_() - 90.0F) * 0.017453292F,
                                        increaseWarmUp,0.35F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower,
                                        living);
                                level.m_7967_(spike);
                            }
                        }

                        // The shake is centred on the caster's position after both rows are
                        // placed. The AOE slam passes 5.0f in the first float slot where this one
                        // passes 3.0f; the other arguments are the same.
                        ScreenShake_Entity.ScreenShake(level,living.m_20182_(),3.0f, 0.05f, 25, 25);

                    }

                }));

        //SPIKe ATTACK
        ComboNode big_slam_aoe=ComboNode
                .createNode(WOTRAnimations.BIG_SCALE_ATTACK_1)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition( 2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setDamageMultiplier(ValueModifier.multiplier(1.5F))
                .setCooldown(500)
                .setPlaySpeed(1.0F)
                .setImpactMultiplier(1.5F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    // At stamp 0.1 the AOE slam removes one stack, although its StackCondition
                    // asks for at least 2. The two darkness commands added right after it share
                    // the 0.10 stamp: darkness to @e within 16 blocks first, then a clear for @s.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container,container.getStack()- 1);

                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.10F,"effect give @e[distance=..16] darkness 4 0 true",false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.10F,"effect clear @s darkness",false))
                .addTimeEvent(new TimeStampedEvent(0.05F, (entityPatch) -> {
                    // Registered after the 0.1 events but stamped 0.05, which is earlier. The
                    // seven wind-up bursts from here through 1.2 copy the forward slam's stamps
                    // and particle arguments exactly.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2F, (entityPatch) -> {
                    // Second wind-up burst, at 0.2.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4F, (entityPatch) -> {
                    // Third wind-up burst, at 0.4.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.6F, (entityPatch) -> {
                    // Fourth wind-up burst, at 0.6.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.8F, (entityPatch) -> {
                    // Fifth wind-up burst, at 0.8.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(1.0F, (entityPatch) -> {
                    // Sixth wind-up burst, at 1.0.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(new TimeStampedEvent(1.2F, (entityPatch) -> {
                    // Seventh wind-up burst, at 1.2. The landing follows at 1.4, together with the
                    // same playsound command as the forward slam.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123762_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.ABYSS_SPIKE_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    50,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.075);
                        }


                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.4F, "playsound traveloptics:nightwarden_big_slam neutral @s ~ ~ ~ 1 1 1", false))
                .addTimeEvent(new TimeStampedEvent(1.4F,(entityPatch) -> {
                    // The landing at 1.4 uses the same inward particle pair and attribute product
                    // as the forward slam. Instead of rows, though, spikes form rings around a
                    // point ahead of the caster, and three eruptions are added on a wider circle.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.m_9236_();
                        //粒子
                        if (level instanceof ServerLevel world) {
                            world.m_8767_(
                                    ParticleTypes.f_123810_,
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    30,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.05);
                            world.m_8767_(
                                    TravelopticsParticles.PURPLE_STAR_INWARD_PARTICLE.get(),
                                    living.m_20185_(),
                                    living.m_20186_()+0.25,
                                    living.m_20189_(),
                                    40,
                                    0.01,
                                    0.01,
                                    0.01,
                                    0.10);
                        }
                        // Ring spikes take 0.45 × the product as a raw value, and eruptions take
                        // 0.80 × the product through getModifiedBaseDamage. With base 10 and the
                        // spell powers at 1.0, that is 4.5 per spike and 8.0 per eruption before
                        // modification.
                        float attackDamage = (float)((Player)entityPatch.getOriginal()).m_21133_(Attributes.f_22281_);
                        float enderSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ENDER_SPELL_POWER.get());
                        float spellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.SPELL_POWER.get());
                        float eldritchSpellPower = (float)((Player)entityPatch.getOriginal()).m_21133_(AttributeRegistry.ELDRITCH_SPELL_POWER.get());
                        // 方向：看向前
                        Vec3 forward = living.m_20156_().m_82542_(1, 0, 1).m_82541_();
                        // 尖刺起点：最前端

                        Vec3 start = living.m_146892_().m_82549_(forward.m_82490_(5.5));

                        living.m_146892_();
                        // --- 3 层尖刺 ---
                        int spikeRings = 3;           // 层数
                        // Ring r (0, 1 or 2) holds spikeCount + r² spikes at distance 1.5 × (r +
                        // 1) from start. That gives 8 at 1.5, 9 at 3.0 and 12 at 4.5, at most 29
                        // spikes in all. start is forward × 5.5 past living.m_146892_, so the
                        // rings are centred well ahead of the caster.
                        int spikeCount = 8;           // 第一层数量
                        // end_erruptRing is 1, so r only takes the value 0. That gives one ring of
                        // end_erruptCount + 0 = 3 eruptions, each at distance 5.0 from start.
                        int end_erruptCount=3;
                        int end_erruptRing = 1;
                        // warmUp stays 0 for every ring spike. Unlike the forward slam's rows,
                        // whose warm-ups step up by 3, all ring spikes share one warm-up.
                        int warmUp=0;

                        // Rings are filled inner to outer and added one by one, so a failure
                        // partway through leaves the inner rings already spawned.
                        for (int r = 0; r < spikeRings; r++) {
                            // spikes is a float, so the division 6.281F / spikes below is done in
                            // floating point rather than integer arithmetic.
                            float spikes = spikeCount + r * r; // 每层尖刺数量增加
                            //  水平 AOE
                            for (int i = 0; i < spikes; i++) {
                                // The angle steps by 6.281F / spikes from the base term. For the
                                // 8-spike ring each step is about 0.785, so i = 0..7 get offsets
                                // from 0 to about 5.50. For the 12-spike ring the step is about
                                // 0.523. The base term, m_146908_ × 0.017453292F, is the same for
                                // every spike in the cast, so it rotates the whole pattern.
                                float angle = living.m_146908_() * 0.017453292F + 6.281F / spikes * i;

                                // The offset starts as (0, 0, radius), is turned by m_82524_ with
                                // the angle, and is then added to start. Ring r uses radius 1.5 ×
                                // (r + 1), so ring 2 lies at 4.5.
                                Vec3 offset = new Vec3(0, 0, 1.5 * (r+1)).m_82524_(angle);

                                Vec3 spawnPos = start.m_82549_(offset);
                                // The point is passed through Utils.moveToRelativeGroundLevel with
                                // 8 before the block test. Both the test and the spawn use the
                                // adjusted height, not start's height.
                                spawnPos = Utils.moveToRelativeGroundLevel(level, spawnPos, 8);
                                BlockState blockBelow = level.m_8055_(BlockPos.m_274446_(spawnPos).m_7495_());

                                // Points where m_60795_ is true for the state below are skipped,
                                // leaving gaps in the ring. No spike is placed elsewhere to make
                                // up for them.
                                if (!blockBelow.m_60795_()) {
                                    // The warm-up is warmUp (0) and the angle is the same
                                    // expression as in the forward slam. The damage is the raw
                                    // 0.45 product, not passed through getModifiedBaseDamage.
                                    DimensionalSpikeEntity spike = new DimensionalSpikeEntity(level, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, (living.m_146908_() - 90.0F) * 0.017453292F, warmUp, 0.45F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower, living);
                                    level.m_7967_(spike);
                                }
                            }
                        }
                        //end errupt
                        for (int r = 0; r < end_erruptRing; r++) {
                            // end_errupts is a float for the same division reason as spikes. With
                            // end_erruptCount 3 and r = 0, it is 3.
                            float end_errupts = end_erruptCount + r * r; // 每层尖刺数量增加
                            //  水平 AOE
                            for (int i = 0; i < end_errupts; i++) {
                                // The three eruptions are spaced 6.281F / 3 ≈ 2.094 apart, at
                                // about 0, 2.094 and 4.187 past the base term.
                                float angle = living.m_146908_() * 0.017453292F + 6.281F / end_errupts * i;

                                // Radius 5.0 places the eruptions just outside the outer spike
                                // ring at 4.5, on the same centre.
                                Vec3 offset = new Vec3(0, 0, 5.0 * (r+1)).m_82524_(angle);

                                Vec3 spawnPos = start.m_82549_(offset);
                                spawnPos = Utils.moveToRelativeGroundLevel(level, spawnPos, 8);
                                // Eruption points get the same ground adjustment and block test as
                                // the spikes, so a point that fails the test spawns no eruption.
                                BlockState blockBelow = level.m_8055_(BlockPos.m_274446_(spawnPos).m_7495_());

                                if (!blockBelow.m_60795_()) {
                                    // Each eruption gets the caster through m_5602_, the 0.80
                                    // damage, a windup of 50 and a radius of 2.5. It is added only
                                    // after all of these setters have run.
                                    EndEruptionEntity endE = new EndEruptionEntity(TravelopticsEntities.END_ERUPTION.get(),level);
                                    endE.m_146884_(spawnPos.m_82520_(0,0,0));
                                    endE.m_5602_(living);
                                    endE.setDamage(entityPatch.getModifiedBaseDamage(0.80F * attackDamage * enderSpellPower * spellPower * eldritchSpellPower));
                                    endE.setWindupDuration(50);
                                    endE.setRadius(2.5F);
                                    level.m_7967_(endE);

                                }
                            }
                        }

                        // Same shake call as the forward slam, but with 5.0f in the first float
                        // slot instead of 3.0f.
                        ScreenShake_Entity.ScreenShake(level,living.m_20182_(),5.0f, 0.05f, 25, 25);

                    }

                }));

        //basic攻击链条
        basic.key1(auto4);
        // The plain chain runs on key1: basic → auto4 → auto2 → tachiAuto1 → solarAuto4, and
        // solarAuto4's key1 leads back to basic. Repeated key1 presses therefore cycle through
        // these nodes.
        auto4.key1(auto2);
        auto2.key1(tachiAuto1);
        tachiAuto1.key1(solarAuto4);

        // key2 on solarAuto4 branches to spining_attack. key2 on tachiAuto1 branches to
        // void_slash, which then also needs 2 stacks and a ready cooldown.
        solarAuto4.key2(spining_attack);
        tachiAuto1.key2(void_slash);

        // key3 from root opens with spining_clone_explode. key3 again from there reaches
        // tp_forward, whose key3 leads back to the clone move.
        root.key3(spining_clone_explode);
        spining_clone_explode.key3(tp_forward);

        // key4 and key1_2 from root go straight to the AOE slam and the forward slam. Neither slam
        // node is given outgoing edges in this method.
        root.key4(big_slam_aoe);
        root.key1_2(big_slam_forward);

        //从根节点攻击进入
        root.key1(basic);

        // solarAuto4, the last node of the plain chain, gets the same four exits as root plus its
        // key2 branch to spining_attack.
        solarAuto4.key1(basic);
        solarAuto4.key3(spining_clone_explode);
        solarAuto4.key4(big_slam_aoe);
        solarAuto4.key1_2(big_slam_forward);

        //空中攻击进入,条件为：仅跳跃时可用
        jumpAttack.key1(basic);

        // jumpAttack gets the four common exits: key1 back to basic, key3 to the clone move, key4
        // to the AOE slam and key1_2 to the forward slam.
        jumpAttack.key3(spining_clone_explode);
        jumpAttack.key4(big_slam_aoe);
        jumpAttack.key1_2(big_slam_forward);

        //突进攻击
        dashAttack.key1(basic);

        // dashAttack gets the same four exits as jumpAttack.
        dashAttack.key3(spining_clone_explode);
        dashAttack.key4(big_slam_aoe);
        dashAttack.key1_2(big_slam_forward);

        // spining_attack, reached only from solarAuto4's key2, returns to basic on key1 rather
        // than continuing the plain chain.
        spining_attack.key1(basic);

        spining_attack.key3(spining_clone_explode);
        spining_attack.key4(big_slam_aoe);
        spining_attack.key1_2(big_slam_forward);

        // void_slash, reached from tachiAuto1's key2, leaves the plain chain: its key1 goes to
        // basic, not on to solarAuto4.
        void_slash.key1(basic);
        void_slash.key3(spining_clone_explode);
        void_slash.key4(big_slam_aoe);
        void_slash.key1_2(big_slam_forward);

        //TP forward
        tp_forward.key1(basic);
        // From tp_forward, key3 leads back to spining_clone_explode, closing the key3 loop between
        // the two nodes.
        tp_forward.key3(spining_clone_explode);
        tp_forward.key4(big_slam_aoe);
        tp_forward.key1_2(big_slam_forward);

        // Passes Nightfall::new as the factory, together with the builder from
        // Nightfall.createComboBasicAttack, which gets root as its combo and GUI drawing turned
        // on. The returned Skill is stored in NIGHTFALL. Only nodes reachable from root through
        // the edges and condition nodes set above are part of the tree handed over here.
        NIGHTFALL = modRegistry.build("nightfall", Nightfall::new,
                Nightfall.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));

    }

    /**
     * A private, empty constructor, so no instances are made. The class is used only through its
     * static field and its static event handler.
     */
    private  SkillNightfallCombo( ) {
    }
}

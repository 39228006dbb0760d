/*
 * Builds and registers the combo tree for the "natural_rising" skill when the skill-build event
 * fires, storing the result in a static field. Two empty nodes start the tree: root holds the four
 * entry inputs and a chooses among a jump, sprint or plain opening attack before a seven-step key1
 * chain that loops back to a. Three special moves hang off root and off each chain end: healing,
 * ensnare and earthquake, gated by weapon-innate stack counts. Ensnare and earthquake subtract
 * their stacks in time events that run only for server player patches.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.entity.projectiles.EnsnareEntity;
import com.gametechbc.traveloptics.init.TravelopticsEntities;
import com.pelrelor.wo_traveloptics.skill.NaturalRising;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.util.Utils;

import net.epicfight_dd.gameasset.animation.DawnDayAnimations;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsRuine;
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
 * Registered on the mod bus so the static buildSkillEvent receives the skill-build event during
 * mod loading.
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillNaturalRisingCombo {

    /**
     * Stays null until buildSkillEvent runs and assigns the built skill.
     */
    public static Skill NATURAL_RISING;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build){
        // Skills built through this worker are registered under the wo_traveloptics namespace.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        // root and a carry no animation of their own; root holds the entry inputs and a groups the
        // three conditional opening attacks.
        ComboNode root = ComboNode.create();
        ComboNode a = ComboNode.create();
//first attack

        ComboNode jumpAttack = ComboNode.createNode(AnimsRuine.RUINE_COMET).setCanBeInterrupt(true)
                .addCondition(new JumpCondition()).setPriority(2);
        // Needs sprinting and ranks below the jump attack (priority 1 against 2); it trades 15%
        // damage for a LONG stun.
        ComboNode dashAttack = ComboNode.createNode(AnimsRuine.RUINE_AUTO_4).addCondition(new SprintingCondition()).setPriority(1).setCanBeInterrupt(true)
                .setDamageMultiplier(ValueModifier.multiplier(0.85F)).setStunTypeModifier(StunType.LONG);
        // Has no condition and no priority, so it is the plain opener when neither jump nor sprint
        // applies.
        ComboNode auto1 = ComboNode.createNode(Animations.TACHI_AUTO2).setPlaySpeed(1.0F);

        // The three openers are attached to a as condition nodes, so entering a plays one of them
        // rather than a fixed animation.
        a.addConditionNode(jumpAttack)
                .addConditionNode(dashAttack)
                .addConditionNode(auto1);

//sub combo
        ComboNode aa = ComboNode.createNode(Animations.SPEAR_TWOHAND_AUTO1);
        // Play speeds below 1.0 in this chain (0.95, 0.85, 0.9) slow those steps; 1.1 speeds this
        // one up.
        ComboNode aaa = ComboNode.createNode(DawnDayAnimations.LIGHTGREATSWORD_SWORD_ATT2).setPlaySpeed(1.1F);
        ComboNode aaaa = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_2);
        ComboNode aaaaa = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_3).setPlaySpeed(0.95F);
        ComboNode aaaaaa = ComboNode.createNode(WOMAnimations.TORMENT_DASH).setPlaySpeed(0.85F);
        ComboNode aaaaaaa = ComboNode.createNode(AnimsSolar.SOLAR_HORNO).setStunTypeModifier(StunType.LONG).setPlaySpeed(0.95F);
        ComboNode aaaaaaaa = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_2).setPlaySpeed(0.9F);
//skill
        ComboNode healing = ComboNode.createNode(Animations.EVERLASTING_ALLEGIANCE_CALL).setCanBeInterrupt(true).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(100).setPlaySpeed(1.0F)
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s irons_spellbooks:oakskin 15 3", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s minecraft:regeneration 8 2", false));


        // Needs at least 2 stacks and a ready cooldown, and sets a 200 cooldown. The healing node
        // above needs only 1 stack and gives oakskin and regeneration through commands without
        // changing the stack.
        ComboNode ensnare = ComboNode.createNode(Animations.EVERLASTING_ALLEGIANCE_CALL).setCanBeInterrupt(true).addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(200).setPlaySpeed(1.2F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    // Client-side patches fail this check, so the stack change is made only on the
                    // server and then synchronised.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // StackCondition(2, MAX) admits the node only with 2 or more stacks, so
                        // for example 5 stacks drop to 3 here.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                    }
                }))

                  .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                      // The spawn logic also runs only for server player patches, so no ensnare is
                      // created on the client.
                      if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                          LivingEntity caster = entityPatch.getOriginal();
                          Level level = caster.level();

                          // Spawn points are measured from the caster's eye position and then
                          // moved toward the ground below.
                          Vec3 center = caster.getEyePosition();
                          int rings = 1;

                          int count = 4;
                          // spawn ensnares evenly spaced in a circle around the caster
                          for (int r = 0; r < rings; r++) {
                              // With rings = 1 only r = 0 runs, so ens = 4 + 0 = 4 ensnares; a
                              // second ring would give 4 + 1 = 5 at radius 4.
                              float ens = count + r * r;
                              for (int i = 0; i < ens; i++) {
                                  // A point (r + 1) * 2 blocks ahead is rotated by the caster's
                                  // yaw in radians (degrees × π/180) plus about a quarter turn per
                                  // index, since 6.281 / 4 ≈ 1.57, so the four points form a cross
                                  // around the caster.
                                  Vec3 spawn = center.add(new Vec3(0, 0, ((r + 1) * 2)).yRot(caster.getYRot() * 0.017453292F + 6.281F / ens * i));
                                  // Moves the spawn point to ground level relative to its
                                  // position, with 30 passed as the search range.
                                  spawn = Utils.moveToRelativeGroundLevel(level, spawn, 30);
                                  // Skips points whose block beneath is air, so fewer than four
                                  // ensnares can appear near ledges or over open space.
                                  if (!level.getBlockState(BlockPos.containing(spawn).below()).isAir()) {


                                      // Each ensnare is owned by the caster and gets a root
                                      // duration of 200 before it is added to the level.
                                      EnsnareEntity ense = new EnsnareEntity(TravelopticsEntities.ENSNARE.get(), level);

                                      ense.setPos(spawn.add(0, 0.0, 0));
                                      ense.setRootDuration(200);
                                      ense.setOwner(caster);
                                      level.addFreshEntity(ense);
                                  }
                              }
                          }
                      }
                  }));




        // Needs 3 stacks and an expired cooldown; the 400 cooldown it sets gates entry. It deals
        // 2.5× damage with knockdown and 1.5× impact.
        ComboNode earthquake = ComboNode.createNode(AnimsSolar.SOLAR_HORNO).setCanBeInterrupt(true).addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setPlaySpeed(1.0F).setCooldown(400).setDamageMultiplier(ValueModifier.multiplier(2.5F)).setStunTypeModifier(StunType.KNOCKDOWN).setImpactMultiplier(1.5F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Takes the three stacks the entry condition required, for example 3
                        // stacks fall to 0.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 3);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.55F, "invincible groundSlam @s 10 true true true", false));




        // Each key1 press advances one step, from a through the eighth step aaaaaaaa.
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(aaaa);
        aaaa.key1(aaaaa);
        aaaaa.key1(aaaaaa);
        aaaaaa.key1(aaaaaaa);
        aaaaaaa.key1(aaaaaaaa);

        // The four entry inputs from idle are healing, ensnare, earthquake and the a opener group.
        root.key1_2(healing);
        root.key3(ensnare);
        root.key4(earthquake);
        root.key1(a);




        // Pressing key1 after the last chain step returns to a, so the basic combo repeats; the
        // other three inputs reach the special moves.
        aaaaaaaa.key1(a);
        aaaaaaaa.key3(ensnare);
        aaaaaaaa.key4(earthquake);
        aaaaaaaa.key1_2(healing);


        // The dash and jump openers get the same four continuations, letting a special move follow
        // either opener directly.
        dashAttack.key1(a);
        dashAttack.key3(ensnare);
        dashAttack.key4(earthquake);
        dashAttack.key1_2(healing);

        jumpAttack.key1(a);
        jumpAttack.key3(ensnare);
        jumpAttack.key4(earthquake);
        jumpAttack.key1_2(healing);





        // Builds the skill through the NaturalRising constructor with root as its combo and the
        // GUI enabled, then stores it in NATURAL_RISING.
        NATURAL_RISING = modRegistry.build("natural_rising", NaturalRising::new, NaturalRising.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));

    }

    /**
     * The private constructor leaves the class as a holder for static members only.
     */
    private SkillNaturalRisingCombo(){}
}

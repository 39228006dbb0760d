/*
 * Builds and registers the "reaper_of_outer_realm" combo tree during the skill-build event and
 * stores the skill in a static field. Node a picks a jump, sprint or plain opener, then key1 steps
 * through nine more animations and loops back to a. Four stack-gated moves branch off: ender_rage,
 * vortex_storm, and gd_1 with its follow-up gd_2. Each of these lowers the weapon-innate stack in
 * a server-only time event. Most move endings rebind the same four inputs, so any special move can
 * follow another or itself.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.pelrelor.wo_traveloptics.skill.ReaperOfOuterRealm;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import net.epicfight_dd.gameasset.animation.DawnDayAnimations;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.gameasset.animations.weapons.AnimsEnderblaster;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Subscribes on the mod bus so the static build method receives the skill-build event.
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillROORCombo {
    /**
     * Null until buildSkillEvent assigns the built skill.
     */
    public static Skill REAPER_OF_OUTER_REALM;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build){
        // Registers the skill under the wo_traveloptics namespace.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        // root holds the entry inputs, and a is an empty node that groups the conditional openers.
        ComboNode root = ComboNode.create();
        ComboNode a = ComboNode.create();
//first attack

        ComboNode jumpAttack = ComboNode.createNode(WOMAnimations.TORMENT_AIRSLAM).setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2);
        // Requires sprinting and has priority 1, below the jump attack's 2.
        ComboNode dashAttack = ComboNode.createNode(AnimsAgony.AGONY_CLAWSTRIKE).addCondition(new SprintingCondition()).setPriority(1).setCanBeInterrupt(true);
        // Unconditioned fallback opener, played 15% faster.
        ComboNode auto1 = ComboNode.createNode(DawnDayAnimations.REVENANT_AUTO1).setPlaySpeed(1.15F);

        // Each opener is added as a condition node of a, not as a key binding.
        a.addConditionNode(jumpAttack)
                .addConditionNode(dashAttack)
                .addConditionNode(auto1);

//sub combo
        ComboNode aa = ComboNode.createNode(DawnDayAnimations.REVENANT_AUTO2).setPlaySpeed(1.15F);
        ComboNode aaa = ComboNode.createNode(Animations.REVELATION_TWOHAND);
        ComboNode aaaa = ComboNode.createNode(DawnDayAnimations.SCYTHE_AUTO3).setPlaySpeed(1.15F);
        ComboNode aaaaa = ComboNode.createNode(DawnDayAnimations.SCYTHE_AUTO1).setPlaySpeed(1.15F);
        ComboNode aaaaaa = ComboNode.createNode(WOMAnimations.STRONG_PUNCH);

        ComboNode aaaaaaa = ComboNode.createNode(AnimsAgony.AGONY_AUTO_3).setPlaySpeed(1.1F);
        ComboNode aaaaaaaa = ComboNode.createNode(Animations.RUSHING_TEMPO2);
        ComboNode aaaaaaaaa = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_4);
        // The last chain step plays at 1.9×, close to double speed.
        ComboNode aaaaaaaaaa = ComboNode.createNode(AnimsEnderblaster.ENDERBLASTER_ONEHAND_AUTO_4).setPlaySpeed(1.9F);

        // Requires 1 stack and a ready cooldown and sets a 300 cooldown; it then removes 1 stack
        // and grants echoing_strikes by command.
        ComboNode ender_rage = ComboNode.createNode(WOMAnimations.TORMENT_BERSERK_CONVERT).setCanBeInterrupt(true).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(300).setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    // Server-only guard, so the stack change is made once and synchronised rather
                    // than repeated on the client.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                }))

                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s irons_spellbooks:echoing_strikes 10 2", false));


        // Requires 2 stacks and a ready cooldown and sets a 400 cooldown, playing 20% faster.
        ComboNode vortex_storm = ComboNode.createNode(AnimsAgony.AGONY_COUNTER).setCanBeInterrupt(true).addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(400).setPlaySpeed(1.2F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // With 4 stacks, for example, 2 remain after this event.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                    }
                }))


                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "summon cataclysm:void_vortex ~ ~ ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "summon cataclysm:void_vortex ~ ~ ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "summon cataclysm:void_vortex ~ ~ ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "summon cataclysm:void_vortex ~ ~ ~", false));
        // Requires 1 stack and a 600 cooldown and has no effect beyond removing that stack; its
        // key1 binding leads to gd_2.
        ComboNode gd_1 = ComboNode.createNode(AnimsAgony.AGONY_RISING_EAGLE).setCanBeInterrupt(true).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(600).setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                }))

               ;
        // Reached only through gd_1's key1 binding. It needs 2 more stacks and has no cooldown
        // condition, dealing 1.75× damage with 1.5× impact. Starting from 3 stacks, gd_1 leaves 2
        // and gd_2 leaves 0.
        ComboNode gd_2 = ComboNode.createNode(WOMAnimations.TORMENT_CHARGED_ATTACK_3).setCanBeInterrupt(true).addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .setPlaySpeed(1.0F).setDamageMultiplier(ValueModifier.multiplier(1.75F)).setImpactMultiplier(1.5F)
                .addTimeEvent(new TimeStampedEvent(0.0F, (entityPatch) -> {
                    // Time stamp 0.0 removes the stacks at the start of the animation, earlier
                    // than the 0.1 used by the other moves.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                    }
                }))

                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.15F, "summon cataclysm:void_howitzer ~ ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.15F, "summon cataclysm:void_howitzer ~ ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.15F, "summon cataclysm:void_howitzer ~ ~-1 ~", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.15F, "invincible groundSlam @s 5 true true true", false))
                  .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(1.0F, "effect give @p resistance 3 25 true", false));





        // key1 advances the basic chain one step per press, from a to aaaaaaaaaa.
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(aaaa);
        aaaa.key1(aaaaa);
        aaaaa.key1(aaaaaa);
        aaaaaa.key1(aaaaaaa);
        aaaaaaa.key1(aaaaaaaa);
        aaaaaaaa.key1(aaaaaaaaa);
        aaaaaaaaa.key1(aaaaaaaaaa);
        // Idle inputs lead to ender_rage, vortex_storm, gd_1 and the a openers.
        root.key1_2(ender_rage);
        root.key3(vortex_storm);
        root.key4(gd_1);
        // gd_2 is bound only here, so it can be entered from gd_1 alone.
        gd_1.key1(gd_2);
        root.key1(a);






        // The chain end loops key1 back to a and exposes the three special moves.
        aaaaaaaaaa.key1(a);
        aaaaaaaaaa.key3(vortex_storm);
        aaaaaaaaaa.key4(gd_1);
        aaaaaaaaaa.key1_2(ender_rage);

        // After gd_2 the same four inputs apply, including a fresh gd_1.
        gd_2.key1(a);
        gd_2.key3(vortex_storm);
        gd_2.key4(gd_1);
        gd_2.key1_2(ender_rage);

        // ender_rage binds its own key1_2 input back to itself, so a repeat is limited only by its
        // cooldown and stack conditions.
        ender_rage.key1(a);
        ender_rage.key3(vortex_storm);
        ender_rage.key4(gd_1);
        ender_rage.key1_2(ender_rage);

        // vortex_storm likewise binds its own key3 input to itself.
        vortex_storm.key1(a);
        vortex_storm.key3(vortex_storm);
        vortex_storm.key4(gd_1);
        vortex_storm.key1_2(ender_rage);

        // Both openers share the standard set of four continuations.
        dashAttack.key1(a);
        dashAttack.key3(vortex_storm);
        dashAttack.key4(gd_1);
        dashAttack.key1_2(ender_rage);

        jumpAttack.key1(a);
        jumpAttack.key3(vortex_storm);
        jumpAttack.key4(gd_1);
        jumpAttack.key1_2(ender_rage);



        // Builds the skill through ReaperOfOuterRealm's constructor with root as its combo and the
        // GUI enabled.
        REAPER_OF_OUTER_REALM = modRegistry.build("reaper_of_outer_realm", ReaperOfOuterRealm::new, ReaperOfOuterRealm.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));

    }

    /**
     * The private constructor prevents instantiation, since all members are static.
     */
    private SkillROORCombo(){}
}

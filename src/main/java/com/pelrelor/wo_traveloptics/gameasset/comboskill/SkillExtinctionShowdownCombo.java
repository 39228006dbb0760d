/*
 * Builds and registers a combo weapon skill during Epic Fight's skill build event, keeping the
 * result in a static field. A root node branches two ways. On key1 it goes to a basic-attack node
 * that chooses a jump, sprint or plain opener by condition and priority, followed by a straight
 * chain of sixteen further animations. On key4 it goes to an innate move gated by stacks and a
 * cooldown, which spends one stack and runs two commands. The static field stays null until the
 * mod bus delivers the build event.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.pelrelor.wo_traveloptics.skill.ExtinctionShowdown;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsEnderblaster;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Listening on the MOD bus is what lets buildSkillEvent receive SkillBuildEvent.
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillExtinctionShowdownCombo {
    /**
     * Assigned only in buildSkillEvent, so reads before that event see null.
     */
    public static Skill EXTINCTION_SHOWDOWN;
    private SkillExtinctionShowdownCombo(){}

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build){
        // Skills built through this worker are registered under the mod's namespace.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        // The root plays no animation and only routes key inputs to the two branches.
        ComboNode root = ComboNode.create();

        //case:jump x
        ComboNode basicAttack = ComboNode.create();

        // Priority 2 ranks this above the dash opener's 1, for when both the jump and sprint
        // conditions hold.
        ComboNode jumpAttack = ComboNode.createNode(AnimsSolar.SOLAR_OBSCURIDAD_DINAMITA)
                .setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2)
                .setPlaySpeed(0.8F);
        //case:dash x
        ComboNode dashAttack = ComboNode.createNode(AnimsHerrscher.HERRSCHER_BEFREIUNG)
                .addCondition(new SprintingCondition()).setPriority(1)
                .setCanBeInterrupt(true).setPlaySpeed(0.9F);

        // auto1 has no condition or priority, unlike the other two openers.
        ComboNode auto1 = ComboNode.createNode(Animations.SWORD_AUTO1).setPlaySpeed(0.8F);
        basicAttack.
                addConditionNode(jumpAttack).addConditionNode(dashAttack)
                .addConditionNode(auto1);

        // These nodes carry no conditions and are reached only by the key1 links below.
        ComboNode attack2 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_1_POLVORA);
        ComboNode attack3 = ComboNode.createNode(Animations.DAGGER_DUAL_AUTO2).setPlaySpeed(0.9F);
        ComboNode attack4 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_3_POLVORA);
        ComboNode attack5 = ComboNode.createNode(Animations.FIST_DASH);
        ComboNode attack6 = ComboNode.createNode(WOMAnimations.STRONG_PUNCH);
        ComboNode attack7 = ComboNode.createNode(Animations.FIST_AIR_SLASH);
        ComboNode attack8 = ComboNode.createNode(Animations.FIST_AUTO1);
        // attack8 and attack9 use the same FIST_AUTO1 animation, so that punch plays twice in a
        // row.
        ComboNode attack9 = ComboNode.createNode(Animations.FIST_AUTO1);
        ComboNode attack10 = ComboNode.createNode(AnimsEnderblaster.ENDERBLASTER_TWOHAND_TOMAHAWK).setPlaySpeed(1.4F);
        ComboNode attack11 = ComboNode.createNode(Animations.GREATSWORD_GUARD_BREAK);
        ComboNode attack12 = ComboNode.createNode(WOMAnimations.TORMENT_BERSERK_CONVERT).setPlaySpeed(0.8F);
        ComboNode attack13 = ComboNode.createNode(WOMAnimations.STRONG_KICK);
        ComboNode attack14 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_4).setPlaySpeed(0.65F);
        ComboNode attack15 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_4_POLVORA).setPlaySpeed(0.7F);
        ComboNode attack16 = ComboNode.createNode(AnimsSolar.SOLAR_BRASERO_INFIERNO).setPlaySpeed(0.7F);
        ComboNode attack17 = ComboNode.createNode(Animations.BIPED_COMMON_NEUTRALIZED).setPlaySpeed(1.0F);



        // StackCondition(1, Integer.MAX_VALUE) requires at least one innate stack, and
        // CooldownCondition also requires the 400 cooldown to have run out.
        ComboNode innate_flames_meteor = ComboNode.createNode(AnimsSolar.SOLAR_BRASERO_CREMATORIO)
                .setCanBeInterrupt(true).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true)
                .setCooldown(400).setPlaySpeed(0.75F).addTimeEvent(new TimeStampedEvent(0.10F, (entityPatch -> {
                    // The stack is only spent for server player patches; on other patches the cast
                    // costs nothing.
                    if (entityPatch instanceof ServerPlayerPatch) {
                        SkillContainer container = ((ServerPlayerPatch)entityPatch).getSkill(SkillSlots.WEAPON_INNATE);
                        // For example, a stack of 1 drops to 0, so the StackCondition fails until
                        // a stack is regained.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                }))).addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.10F, "effect give @s traveloptics:meteor_storm 15 15", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.10F, "playsound cataclysm:flame_burst record @s ~ ~ ~ 1 1 1", false));

        basicAttack.key1(attack2);
        attack2.key1(attack3);
        attack3.key1(attack4);
        attack4.key1(attack5);
        attack5.key1(attack6);
        attack6.key1(attack7);
        attack7.key1(attack8);
        attack8.key1(attack9);
        attack9.key1(attack10);
        attack10.key1(attack11);
        attack11.key1(attack12);
        attack12.key1(attack13);
        attack13.key1(attack14);
        attack14.key1(attack15);
        attack15.key1(attack16);
        // attack17 has no key1 successor, so the chain ends there.
        attack16.key1(attack17);

        // The innate move hangs only from root; no chain node links to it.
        root.key4(innate_flames_meteor);
        root.key1(basicAttack);

        // The built combo tree and GUI flag are passed with the ExtinctionShowdown constructor
        // into the registered skill.
        EXTINCTION_SHOWDOWN = modRegistry.build("extinction_showdown", ExtinctionShowdown::new,
                ExtinctionShowdown.createComboBasicAttack()
                        .setCombo(root).setShouldDrawGui(true));

    }
}

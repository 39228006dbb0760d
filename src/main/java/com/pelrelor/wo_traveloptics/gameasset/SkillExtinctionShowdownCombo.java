/*
 * Builds and registers the extinction_showdown skill on Epic Fight's SkillBuildEvent and keeps the
 * result in a static field. key1 from the root opens a seventeen-hit chain whose first hit depends
 * on jumping, sprinting or neither, and each further key1 press steps one node forward. key4
 * starts a meteor finisher gated by one weapon innate stack and a cooldown. That finisher removes
 * the stack server-side and runs an effect and a sound command at the same timestamp.
 */
package com.pelrelor.wo_traveloptics.gameasset;

import com.pelrelor.wo_traveloptics.skill.ExtinctionShowdown;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;
import com.p1nero.invincible.skill.api.ComboNode;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

@Mod.EventBusSubscriber(modid = "wo_traveloptics" , bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillExtinctionShowdownCombo {

    /**
     * Stays null until the mod bus delivers SkillBuildEvent to buildSkillEvent.
     */
    public static Skill EXTINCTION_SHOWDOWN;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");

        ComboNode root = ComboNode.create();

        ComboNode a = ComboNode.create();

        // Opener variants: jump at priority 2 and sprint at priority 1, both interruptible. Unlike
        // the other combo, they add no damage multiplier and are slowed to 0.8 and 0.9.
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.SOLAR_OBSCURIDAD_DINAMITA)
                .setCanBeInterrupt(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .setPlaySpeed(0.8F);

        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.HERRSCHER_BEFREIUNG)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .setCanBeInterrupt(true)
                .setPlaySpeed(0.9F);


        ComboNode auto1 = ComboNode.createNode(() -> Animations.SWORD_AUTO1)
                .setPlaySpeed(0.8F);
        //无condition作为常规连招



        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);


        // aa through aaaaaaaaaaaaaaaaa are hits two to seventeen. Only the nodes that call
        // setPlaySpeed change speed, and in this chain every set value is 0.9 or lower.
        ComboNode aa = ComboNode.createNode(() -> WOMAnimations.SOLAR_AUTO_1_POLVORA);
        ComboNode aaa = ComboNode.createNode(() -> Animations.DAGGER_DUAL_AUTO2)
                .setPlaySpeed(0.9F);
        ComboNode aaaa = ComboNode.createNode(() -> WOMAnimations.SOLAR_AUTO_3_POLVORA);
        ComboNode aaaaa = ComboNode.createNode(() -> Animations.FIST_DASH);
        ComboNode aaaaaa = ComboNode.createNode(() -> WOMAnimations.STRONG_PUNCH);
        ComboNode aaaaaaa = ComboNode.createNode(() -> Animations.FIST_AIR_SLASH);
        // Hits eight and nine are separate nodes for the same FIST_AUTO1 animation, so the chain
        // plays it twice in a row.
        ComboNode aaaaaaaa = ComboNode.createNode(() -> Animations.FIST_AUTO1);
        ComboNode aaaaaaaaa = ComboNode.createNode(() -> Animations.FIST_AUTO1);
        ComboNode aaaaaaaaaa = ComboNode.createNode(() -> WOMAnimations.ENDERBLASTER_TWOHAND_TOMAHAWK);
        ComboNode aaaaaaaaaaa = ComboNode.createNode(() -> Animations.GREATSWORD_GUARD_BREAK);
        ComboNode aaaaaaaaaaaa = ComboNode.createNode(() -> WOMAnimations.TORMENT_BERSERK_CONVERT)
                .setPlaySpeed(0.8F);

        ComboNode aaaaaaaaaaaaa = ComboNode.createNode(() -> WOMAnimations.STRONG_KICK);

        ComboNode aaaaaaaaaaaaaa = ComboNode.createNode(() -> WOMAnimations.SOLAR_AUTO_4)
                .setPlaySpeed(0.65F);
        ComboNode aaaaaaaaaaaaaaa = ComboNode.createNode(() -> WOMAnimations.SOLAR_AUTO_4_POLVORA)
                .setPlaySpeed(0.7F);
        ComboNode aaaaaaaaaaaaaaaa = ComboNode.createNode(() -> WOMAnimations.SOLAR_BRASERO_INFIERNO)
                .setPlaySpeed(0.7F);

        // Last node of the chain, with nothing linked after it by key1, so a further key1 press
        // has no successor here.
        ComboNode aaaaaaaaaaaaaaaaa = ComboNode.createNode(() -> Animations.BIPED_COMMON_NEUTRALIZED)
                .setPlaySpeed(1.0F);

        // Consumes one stack of the weapon innate skill when it fires
        ComboNode innate_flames_meteor= ComboNode.createNode(() -> WOMAnimations.SOLAR_BRASERO_CREMATORIO).setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true)
                .setCooldown(400)
                .setPlaySpeed(0.75F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch) -> {
                    // As in the other combo, only a server-side player patch has its stack
                    // changed.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Removes the single stack that StackCondition(1, ...) required, so 1
                        // stack leaves 0 and 4 leave 3.
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }
                }))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F,"effect give @s traveloptics:meteor_storm 10 12", false))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "playsound cataclysm:flame_burst record @s ~ ~ ~ 1 1 1", false));


        // Sixteen key1 links join the seventeen nodes in order. A missing link would end the chain
        // at the last linked node.
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(aaaa);
        aaaa.key1(aaaaa);
        aaaaa.key1(aaaaaa);
        aaaaaa.key1(aaaaaaa);
        aaaaaaa.key1(aaaaaaaa);
        aaaaaaaa.key1(aaaaaaaaa);
        aaaaaaaaa.key1(aaaaaaaaaa);
        aaaaaaaaaa.key1(aaaaaaaaaaa);

        aaaaaaaaaaa.key1(aaaaaaaaaaaa);

        aaaaaaaaaaaa.key1(aaaaaaaaaaaaa);
        aaaaaaaaaaaaa.key1(aaaaaaaaaaaaaa);
        aaaaaaaaaaaaaa.key1(aaaaaaaaaaaaaaa);
        aaaaaaaaaaaaaaa.key1(aaaaaaaaaaaaaaaa);
        aaaaaaaaaaaaaaaa.key1(aaaaaaaaaaaaaaaaa);

        // Root binds only two branches: key4 for the finisher and key1 for the chain.
        root.key4(innate_flames_meteor);
        root.key1(a);


        // The lambda builds an ExtinctionShowdown, and the combo builder passes root with GUI
        // drawing on.
        EXTINCTION_SHOWDOWN = modRegistry.build("extinction_showdown", (builder -> {
            return (new ExtinctionShowdown(builder));
        }), ((ExtinctionShowdown.createComboBasicAttack().setCombo(root))).setShouldDrawGui(true));
    }

    private SkillExtinctionShowdownCombo() {}
}

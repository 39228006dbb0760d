/*
 * Builds a weapon skill's combo tree when the skill build event fires, then stores the registered
 * skill in CORE_OF_INFERNAL. A root node with no animation sends key1 into a selector that opens
 * with a jump, sprint or plain attack and then walks a fixed key1 chain. key1_2 opens a slam line
 * that key2 extends, and key3 and key4 start ranged attacks gated by stacks and cooldowns. Each
 * special node spends weapon-innate stacks at an early timestamp and spawns its projectiles later
 * in the same animation, scaling damage by attack damage and spell power. The final chain node and
 * every special node link back to the same four entry moves.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.config.WeaponConfig;
import com.gametechbc.traveloptics.entity.extended_projectiles.ExtendedFlareBombEntity;
import com.gametechbc.traveloptics.entity.projectiles.gyro_slash.GyroSlashProjectile;
import com.gametechbc.traveloptics.init.TravelopticsEntities;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lava_Bomb_Entity;
import com.github.L_Ender.cataclysm.init.ModEntities;
import com.pelrelor.wo_traveloptics.gameasset.WOTRAnimations;
import com.pelrelor.wo_traveloptics.skill.CoreOfInfernal;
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsMoonless;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Subscribing on the MOD bus is what delivers SkillBuildEvent to the static handler below; without
 * it the skill is never built.
 */
@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillCoreOfInfernalCombo {
    /**
     * Only static members exist, so instances are not needed.
     */
    private SkillCoreOfInfernalCombo() {
    }

    /**
     * Stays null until buildSkillEvent has run; anything reading it earlier sees null.
     */
    public static Skill CORE_OF_INFERNAL;

    @SubscribeEvent
    public static void buildSkillEvent(final SkillBuildEvent build) {
        // The worker builds the skill at the end of this method under this namespace.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("wo_traveloptics");
        // Neither root nor autoChain has an animation: root only fans out by key, and autoChain
        // chooses among its condition nodes.
        ComboNode root = ComboNode.create();
        ComboNode autoChain = ComboNode.create();

        // Fires only while jumping, and its priority of 2 is the higher of the two conditional
        // openers, so it outranks the dash when both conditions hold.
        ComboNode jumpAttack = ComboNode.createNode(WOMAnimations.TORMENT_AIRSLAM)
                .setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2).setPlaySpeed(0.8F);
        // Needs sprinting and deals 0.75 times normal damage, so a hit worth 20 lands for 15.
        ComboNode dashAttack = ComboNode.createNode(AnimsMoonless.MOONLESS_AUTO_3_VERSO).addCondition(new SprintingCondition()).setPriority(1).setCanBeInterrupt(true).setPlaySpeed(0.8F).
                setDamageMultiplier(ValueModifier.multiplier(0.75F));
        // Has no condition, so it is the opener left when neither jump nor sprint applies.
        ComboNode auto1 = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_1).setPlaySpeed(0.75F);


        autoChain.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode autoTwo = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_2).setPlaySpeed(0.75F);
        ComboNode autoThree = ComboNode.createNode(WOMAnimations.TORMENT_AUTO_3).setPlaySpeed(0.75F);
        ComboNode fistAirSlash = ComboNode.createNode(Animations.FIST_AIR_SLASH);
        ComboNode revelationTwohand = ComboNode.createNode(Animations.REVELATION_TWOHAND);
        ComboNode fistAuto2 = ComboNode.createNode(Animations.FIST_AUTO2);
        // A separate node with the same animation as fistAuto2, so the fist strike plays twice in
        // a row before the dash.
        ComboNode fistAuto2Follow = ComboNode.createNode(Animations.FIST_AUTO2);
        ComboNode fistDash = ComboNode.createNode(Animations.FIST_DASH);


        // Solar Innate
        ComboNode rumbling = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_2).setPlaySpeed(0.8F);
        // Second slam in the key1_2 line. StackCondition(1, Integer.MAX_VALUE) requires at least
        // one innate stack, which the 0-time event then spends.
        ComboNode rumbling2 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_2_POLVORA).setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .setNotCharge(true).setPlaySpeed(0.9F)
                .addTimeEvent(new TimeStampedEvent(0, (entityPatch -> {
                    // The cast restricts the effect to server-side players, so stacks change only
                    // where they are authoritative and synchronized.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Spends one stack at the first frame, before the salvo at 0.2; the
                        // condition above guarantees the count stays non-negative, for example 1
                        // becomes 0.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                })))
                .addTimeEvent(new TimeStampedEvent(0.2F, (entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.level();
                        // Fire spell power and generic spell power both multiply into the flare
                        // damage below.
                        float fireSpellPower = (float) ((Player) entityPatch.getOriginal()).getAttributeValue(AttributeRegistry.FIRE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).getAttributeValue(AttributeRegistry.SPELL_POWER.get());
                        // Ring points are measured from eye height and then moved down to the
                        // ground.
                        Vec3 center = living.getEyePosition();

                        // Flare strike logic (Blazing Salvos)
                        int rings = 1;                    // number of rings
                        // With rings at 1 the outer loop runs once, for r = 0.
                        int flaresInFirst = 3;            // number of bombs in first ring
                        for (int r = 0; r < rings; r++) {
                            // 3 + r*r gives 3 bombs for r = 0, and would give 4 for a second ring.
                            float amountPerLayer = flaresInFirst + (r * r);
                            for (int i = 0; i < amountPerLayer; i++) {
                                // The (0, 0, 3*(r+1)) offset is rotated by the player's yaw in
                                // radians plus i*(6.281/3), about 2.094 rad per step, so the three
                                // bombs sit 3 blocks out at roughly 0, 120 and 240 degrees around
                                // the facing direction.
                                Vec3 spawn = center.add(new Vec3(0, 0, 3 * (r + 1))
                                        .yRot(living.getYRot() * ((float) Math.PI / 180F) + (6.281F / amountPerLayer) * i));
                                // The point is moved to nearby ground level, with 30 passed as the
                                // helper's search limit.
                                spawn = Utils.moveToRelativeGroundLevel(level, spawn, 30);
                                // A slot whose block below is air is skipped, not moved, so over a
                                // drop the ring can have fewer than three bombs.
                                if (level.getBlockState(BlockPos.containing(spawn).below()).isAir()) continue;

                                ExtendedFlareBombEntity flareBomb = new ExtendedFlareBombEntity(level, living);
                                // The bomb is placed one block below the ground point found above.
                                flareBomb.setPos(spawn.add(0, -1, 0));
                                // Damage is 12 × config multiplier × fire spell power × spell
                                // power; with a multiplier of 1 and powers of 1.2 and 1.1 that is
                                // 15.84.
                                flareBomb.setFlameJetDamage((float) (12 * WeaponConfig.infernalDevastatorBlazingSalvoDamageMultiplier.get() * fireSpellPower * spellPower));
                                level.addFreshEntity(flareBomb);
                                // The shake runs once for each bomb spawned, so up to three stack
                                // in one cast.
                                ScreenShake_Entity.ScreenShake(level, living.position(), 4.0f, 0.05f, 20, 20);
                            }
                        }
                    }
                })));
        // Same as rumbling2 and reached by pressing key2 again after it, so the key2 line runs
        // three slams, with the last two spending a stack each.
        ComboNode rumbling3 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_2_POLVORA).setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .setNotCharge(true).setPlaySpeed(0.9F)
                .addTimeEvent(new TimeStampedEvent(0, (entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                })))
                .addTimeEvent(new TimeStampedEvent(0.2F, (entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.level();
                        float fireSpellPower = (float) ((Player) entityPatch.getOriginal()).getAttributeValue(AttributeRegistry.FIRE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).getAttributeValue(AttributeRegistry.SPELL_POWER.get());
                        Vec3 center = living.getEyePosition();

                        // Flare strike logic (Blazing Salvos)
                        int rings = 1;                    // number of rings
                        int flaresInFirst = 3;            // number of bombs in first ring
                        for (int r = 0; r < rings; r++) {
                            float amountPerLayer = flaresInFirst + (r * r);
                            for (int i = 0; i < amountPerLayer; i++) {
                                Vec3 spawn = center.add(new Vec3(0, 0, 3 * (r + 1))
                                        .yRot(living.getYRot() * ((float) Math.PI / 180F) + (6.281F / amountPerLayer) * i));
                                spawn = Utils.moveToRelativeGroundLevel(level, spawn, 30);
                                if (level.getBlockState(BlockPos.containing(spawn).below()).isAir()) continue;

                                ExtendedFlareBombEntity flareBomb = new ExtendedFlareBombEntity(level, living);
                                flareBomb.setPos(spawn.add(0, -1, 0));
                                flareBomb.setFlameJetDamage((float) (12 * WeaponConfig.infernalDevastatorBlazingSalvoDamageMultiplier.get() * fireSpellPower * spellPower));
                                level.addFreshEntity(flareBomb);
                                ScreenShake_Entity.ScreenShake(level, living.position(), 4.0f, 0.05f, 20, 20);
                            }
                        }
                    }
                })));


        // Needs one stack and a finished cooldown. setCooldown gets 3 * 50 = 150 in whatever unit
        // CooldownCondition counts.
        ComboNode lava_bomb_shoot = ComboNode.createNode(WOTRAnimations.SHOOT_TWOHAND)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setNotCharge(true)
                .setCooldown(3 * 50)
                .setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.0F, (entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // The stack is spent at time 0, before the bomb leaves at 0.35, so
                        // cancelling between the two still costs it.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                    }
                })))
                .addTimeEvent(new TimeStampedEvent(0.35F, (entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.level();

                        // The look vector taken at partial tick 1.0 gives the launch direction.
                        Vec3 viewVec = living.getViewVector(1.0F);
                        Lava_Bomb_Entity lavaBomb = new Lava_Bomb_Entity(ModEntities.LAVA_BOMB.get(), level, living);
                        // The spawn offset is fixed on the world axes (+1.5 up, +0.5 along Z), so
                        // it does not turn with the player.
                        lavaBomb.setPos(living.getX(), living.getY() + 1.5, living.getZ() + 0.5);
                        // Launches along the look vector at speed 0.9 with inaccuracy 1.0.
                        lavaBomb.shoot(viewVec.x, viewVec.y, viewVec.z, 0.9F, 1.0F);
                        level.addFreshEntity(lavaBomb);

                    }

                })));

        // The heaviest option: it needs two stacks and a cooldown of 6*50 = 300 in the same unit
        // as the lava bomb's 150.
        ComboNode gyro_slash = ComboNode.createNode(DawnDayAnimations.HOOKCLAWS_ONEHAND_AUTO2)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(6*50)
                .setPlaySpeed(1.0F)
                .addTimeEvent(new TimeStampedEvent(0.1F, (entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Spends two stacks at 0.1; StackCondition(2, ...) keeps the result
                        // non-negative, for example 5 becomes 3.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                    }
                })))
                .addTimeEvent(new TimeStampedEvent(0.35F, (entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        LivingEntity living = entityPatch.getOriginal();
                        Level level = living.level();
                        float weaponDamage = (float) ((Player) entityPatch.getOriginal()).getAttributeValue(Attributes.ATTACK_DAMAGE);
                        float fireSpellPower = (float) ((Player) entityPatch.getOriginal()).getAttributeValue(AttributeRegistry.FIRE_SPELL_POWER.get());
                        float spellPower = (float) ((Player) entityPatch.getOriginal()).getAttributeValue(AttributeRegistry.SPELL_POWER.get());

                        // Gyro Slash (Ranged)
                        GyroSlashProjectile gyro = new GyroSlashProjectile(TravelopticsEntities.GYRO_SLASH_PROJECTILE.get(), level, living);
                        // The slash starts at the eye and flies along the look angle.
                        gyro.setPos(living.getEyePosition()); // spawn at eye height
                        gyro.shoot(living.getLookAngle()); // direction
                        // The base is 1.25 × attack damage × fire spell power × spell power, then
                        // adjusted by the patch; attack 10 with both powers at 1.0 gives 12.5
                        // before that adjustment.
                        gyro.setDamage(entityPatch.getModifiedBaseDamage(1.25F*weaponDamage * fireSpellPower * spellPower));
                        gyro.setEffectDuration(60);
                        gyro.setEffectAmplifier(12);
                        level.addFreshEntity(gyro);
                        ScreenShake_Entity.ScreenShake(level, living.position(), 2.0f, 0.05f, 20, 20);
                    }
                })))
                .addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "playsound cataclysm:sword_stomp neutral @s ~ ~ ~ 1 1 1", false));



        // The main key1 chain runs opener, auto 2, auto 3, air slash, revelation, fist twice, then
        // the dash.
        autoChain.key1(autoTwo);
        autoTwo.key1(autoThree);
        autoThree.key1(fistAirSlash);
        fistAirSlash.key1(revelationTwohand);
        revelationTwohand.key1(fistAuto2);
        fistAuto2.key1(fistAuto2Follow);
        fistAuto2Follow.key1(fistDash);
        // key1_2 from root starts the slam line, which key2 continues through rumbling2 and
        // rumbling3.
        root.key1_2(rumbling);
        rumbling.key2(rumbling2);
        rumbling2.key2(rumbling3);
        root.key3(lava_bomb_shoot);
        root.key4(gyro_slash);
        // Holding only key1 from root enters the selector, which picks jump, dash or plain opener.
        root.key1(autoChain);
        // After the last chain node, every key goes back to an entry move, so combos loop.
        fistDash.key1(autoChain);
        fistDash.key3(lava_bomb_shoot);
        fistDash.key4(gyro_slash);
        fistDash.key1_2(rumbling);
        dashAttack.key1(autoChain);
        dashAttack.key3(lava_bomb_shoot);
        dashAttack.key4(gyro_slash);
        dashAttack.key1_2(rumbling);
        jumpAttack.key1(autoChain);
        jumpAttack.key3(lava_bomb_shoot);
        jumpAttack.key4(gyro_slash);
        jumpAttack.key1_2(rumbling);
        rumbling.key1(autoChain);
        rumbling.key3(lava_bomb_shoot);
        rumbling.key4(gyro_slash);
        // key1_2 from any slam restarts the line at rumbling instead of advancing it.
        rumbling.key1_2(rumbling);
        rumbling2.key1(autoChain);
        rumbling2.key3(lava_bomb_shoot);
        rumbling2.key4(gyro_slash);
        rumbling2.key1_2(rumbling);
        rumbling3.key1(autoChain);
        rumbling3.key3(lava_bomb_shoot);
        rumbling3.key4(gyro_slash);
        rumbling3.key1_2(rumbling);
        lava_bomb_shoot.key1(autoChain);
        // The lava bomb can chain into itself, but only after its cooldown and with a stack left.
        lava_bomb_shoot.key3(lava_bomb_shoot);
        lava_bomb_shoot.key4(gyro_slash);
        lava_bomb_shoot.key1_2(rumbling);
        gyro_slash.key1(autoChain);
        gyro_slash.key3(lava_bomb_shoot);
        gyro_slash.key4(gyro_slash);
        gyro_slash.key1_2(rumbling);
        // The skill is built with the CoreOfInfernal constructor from a basic-attack builder
        // carrying root as its combo, and its GUI is drawn.
        CORE_OF_INFERNAL = modRegistry.build("core_of_infernal", CoreOfInfernal::new, CoreOfInfernal.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }
}

/*
 * Registers the combo skill aqua_the_eternal_lightning when Epic Fight posts its SkillBuildEvent
 * on the mod bus, and stores the result in a static field. A tree of ComboNode objects maps key
 * inputs to animations: key1 walks a basic chain, while key1_2, key3 and key4 open specials gated
 * by weapon-innate stack counts. The specials spend stacks through time-stamped events and spawn a
 * flood slash or a wave whose damage multiplies attack damage, aqua spell power and spell power.
 * The last basic, the dash and jump openers, the heavy slash and the charge finisher all loop back
 * to the same entry points.
 */
package com.pelrelor.wo_traveloptics.gameasset.comboskill;

import com.gametechbc.traveloptics.entity.extended_projectiles.extended_wave.ExtendedWaveEntity;
import com.gametechbc.traveloptics.entity.projectiles.flood_slash.FloodSlashProjectile;
import com.gametechbc.traveloptics.init.TravelopticsAttributes;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.pelrelor.wo_traveloptics.skill.AquaTheEternalLightning;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.epicfight_dd.gameasset.animation.DawnDayAnimations;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsSatsujin;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

@Mod.EventBusSubscriber(modid = "wo_traveloptics", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkillATELCombo {
	/**
	 * Only the static members are used, so instances are never needed.
	 */
	private SkillATELCombo() {
	}

	/**
	 * Stays null until buildSkillEvent runs and assigns the built skill.
	 */
	public static Skill AQUA_THE_ETERNAL_LIGHTNING;

	@SubscribeEvent
	public static void buildSkillEvent(SkillBuildEvent event) {
		// Skills built through this worker are registered under the wo_traveloptics namespace.
		SkillBuildEvent.ModRegistryWorker modRegistry = event.createRegistryWorker("wo_traveloptics");

		// root is the starting node whose key bindings are set near the end; a has no animation
		// and only chooses the first basic attack through its condition nodes.
		ComboNode root = ComboNode.create();
		ComboNode a = ComboNode.create();

		// jump_attack carries priority 2 and dash_attack priority 1; auto1 has no condition, so it
		// is the opener that needs neither jumping nor sprinting.
		ComboNode jump_attack = ComboNode.createNode(WOMAnimations.STAFF_KINKONG).setCanBeInterrupt(true).addCondition(new JumpCondition()).setPriority(2).setDamageMultiplier(ValueModifier.multiplier(1.5F)).setPlaySpeed(1.3F);

		ComboNode dash_attack = ComboNode.createNode(AnimsHerrscher.HERRSCHER_VERDAMMNIS).addCondition(new SprintingCondition()).setPriority(1)
				.setCanBeInterrupt(true).setDamageMultiplier(ValueModifier.multiplier(1.25F)).setPlaySpeed(1.1F);

		ComboNode auto1 = ComboNode.createNode(DawnDayAnimations.BACKHAND_BLADE_AUTO1).setPlaySpeed(1.0F);


		a.addConditionNode(jump_attack)
				.addConditionNode(dash_attack)
				.addConditionNode(auto1);


		// These six nodes form the rest of the key1 chain, linked in order after a further down.
		ComboNode aa = ComboNode.createNode(WOMAnimations.STAFF_AUTO_1).setPlaySpeed(1.3F);
		ComboNode aaa = ComboNode.createNode(Animations.TRIDENT_AUTO2).setPlaySpeed(1.2F);
		ComboNode aaaa = ComboNode.createNode(WOMAnimations.STAFF_AUTO_2).setPlaySpeed(1.3F);
		ComboNode aaaaa = ComboNode.createNode(AnimsSatsujin.SATSUJIN_AUTO_1);
		ComboNode aaaaaa = ComboNode.createNode(AnimsHerrscher.HERRSCHER_AUTO_1);
		ComboNode aaaaaaa = ComboNode.createNode(WOMAnimations.STAFF_AUTO_3).setPlaySpeed(1.4F);

		// special
		ComboNode heavy_slash = ComboNode.createNode(AnimsSolar.SOLAR_OBSCURIDAD_AUTO_1).setCanBeInterrupt(true).addCondition(new StackCondition(2, Integer.MAX_VALUE)).addCondition(new CooldownCondition()).setNotCharge(true).setDamageMultiplier(ValueModifier.multiplier(1.25F)).setCooldown(320).setPlaySpeed(1.0F)
				.addTimeEvent(new TimeStampedEvent(0.1F, (playerpatch)->{
					// Stack changes run only on the server side. This special requires at least
					// two stacks but removes one, so 3 stacks leave 2.
					if (playerpatch instanceof ServerPlayerPatch serverPlayerPatch) {
						// Stacks live in the container of the weapon-innate slot.
						SkillContainer skillContainer = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
						skillContainer.getSkill().setStackSynchronize(skillContainer, skillContainer.getStack()-1);
					}
				}))
				.addTimeEvent(new TimeStampedEvent(0.45F, (playerpatch)->{
					if(playerpatch instanceof ServerPlayerPatch serverPlayerPatch){
						LivingEntity livingEntity = playerpatch.getOriginal();
						Level level = livingEntity.level();
						// All three attribute reads are raw values, so with no bonuses damage
						// equals the player's bare attack damage.
						float damage = (float) ((Player)playerpatch.getOriginal()).getAttributeValue(Attributes.ATTACK_DAMAGE);
						float aquaPower = (float) ((Player)playerpatch.getOriginal()).getAttributeValue(TravelopticsAttributes.AQUA_SPELL_POWER.get());
						float spellPower = (float) ((Player)playerpatch.getOriginal()).getAttributeValue(AttributeRegistry.SPELL_POWER.get());

                            // The slash starts at eye height and flies along the current look
                            // vector.
                            FloodSlashProjectile floodSlash = new FloodSlashProjectile(level, livingEntity);
							floodSlash.setPos(livingEntity.getEyePosition());
							floodSlash.shoot(livingEntity.getLookAngle());
							// Example: attack 10, aqua power 1.2, spell power 1.0 give 1.2 × 10 ×
							// 1.2 × 1.0 = 14.4 before getModifiedBaseDamage adjusts it.
							floodSlash.setDamage(playerpatch.getModifiedBaseDamage(1.2F * damage * aquaPower * spellPower));
							floodSlash.setManaGain(0.2F);
                            // Spawning sits inside the server-side branch, so only one projectile
                            // enters the world.
                            level.addFreshEntity(floodSlash);
					}
				}));

		// specialCharge
		ComboNode chargee_1 = ComboNode.createNode(Animations.UCHIGATANA_AIR_SLASH).setCanBeInterrupt(true).addCondition(new StackCondition(1, Integer.MAX_VALUE)).addCondition(new CooldownCondition()).setNotCharge(true).setCooldown(200).setPlaySpeed(1.0F)
				.addTimeEvent(new TimeStampedEvent(0.1F, (playerpatch)->{
					// The charge opener needs one stack and spends exactly one, so 1 stack leaves
					// 0.
					if (playerpatch instanceof ServerPlayerPatch serverPlayerPatch) {
						SkillContainer skillContainer = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
						skillContainer.getSkill().setStackSynchronize(skillContainer, skillContainer.getStack()-1);
					}
				}))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "summon minecraft:lightning_bolt ~ ~1 ~", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.05F, "effect give @s resistance 2 25 true", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s irons_spellbooks:ascension 1 1", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.5F, "cast @s traveloptics:hydroshot 5", false))
				;

		// Follow-up reached only by key1 from chargee_1; it has no conditions, stack cost or time
		// events, and it hits with 1.75× damage and 2× impact.
		ComboNode chargee_2 = ComboNode.createNode(Animations.TSUNAMI_REINFORCED)
				.setDamageMultiplier(ValueModifier.multiplier(1.75F))
				.setImpactMultiplier(2.0F)
				;

		// specialChargeEnd
		ComboNode lighting = ComboNode.createNode(Animations.WRATHFUL_LIGHTING).setCanBeInterrupt(true).addCondition(new StackCondition(3, Integer.MAX_VALUE)).setPlaySpeed(0.9F).setNotCharge(true).setCooldown(700).setDamageMultiplier(ValueModifier.multiplier(2.0F)).setImpactMultiplier(1.5F)
				.addTimeEvent(new TimeStampedEvent(0.0F, (playerpatch)->{
					// At the animation's start three stacks are removed, matching the
					// StackCondition minimum of 3, so 3 stacks become 0. No CooldownCondition is
					// attached, unlike the other two specials.
					if (playerpatch instanceof ServerPlayerPatch serverPlayerPatch) {
						SkillContainer skillContainer = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
						skillContainer.getSkill().setStackSynchronize(skillContainer, skillContainer.getStack()-3);
					}
				}))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.1F, "effect give @s irons_spellbooks:thunderstorm 15 15", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~ ~-1 ~1", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~1 ~-1 ~", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~-1 ~-1 ~", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~ ~-1 ~-1", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~1 ~-1 ~1", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~-1 ~-1 ~1", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~1 ~-1 ~-1", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~-1 ~-1 ~-1", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~-2 ~-1 ~", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~2 ~-1 ~", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~ ~-1 ~2", false))
				.addTimeEvent(TimeStampedEvent.createTimeCommandEvent(0.3F, "summon alexscaves:water_bolt ~ ~-1 ~-2", false))
				.addTimeEvent(new TimeStampedEvent(0.3F, (playerpatch)->{
					// Runs at the same 0.3 time stamp as the twelve water_bolt summons placed
					// around the player.
					if(playerpatch instanceof ServerPlayerPatch serverPlayerPatch){
						LivingEntity livingEntity = playerpatch.getOriginal();
						Level level = livingEntity.level();
						float damage = (float) ((Player)playerpatch.getOriginal()).getAttributeValue(Attributes.ATTACK_DAMAGE);
						float aquaPower = (float) ((Player)playerpatch.getOriginal()).getAttributeValue(TravelopticsAttributes.AQUA_SPELL_POWER.get());
						float spellPower = (float) ((Player)playerpatch.getOriginal()).getAttributeValue(AttributeRegistry.SPELL_POWER.get());
						// The look vector is read once and reused for both yaw and pitch below.
						Vec3 lookDirection = livingEntity.getLookAngle();
                            ExtendedWaveEntity waveEntity = new ExtendedWaveEntity(level, livingEntity);
							// Unlike the flood slash, the wave starts at the player's feet
							// position, not the eyes.
							waveEntity.setPos(livingEntity.getX(), livingEntity.getY(), livingEntity.getZ());
							waveEntity.setLifespan(20);
							// Example: attack 10, aqua 1.0, spell 1.0 give 1.9 × 10 = 19 before
							// getModifiedBaseDamage.
							waveEntity.setDamageAmount(playerpatch.getModifiedBaseDamage(1.9F * damage * aquaPower * spellPower));
							waveEntity.setWetAmplifier(2);
							waveEntity.setWaveScale(5.0F);
							// Yaw in degrees follows Minecraft's convention: looking along +Z (x
							// 0, z 1) gives 0, and along +X (x 1, z 0) gives atan2(-1, 0) = -90.
							float yaw = (float) (Mth.atan2(-lookDirection.x, lookDirection.z)
                                    * (180.0 / Math.PI));
							// Negated so that looking upward yields a negative pitch, as Minecraft
							// expects; a 45° upward look gives -45.
							float pitch = (float) -(Mth.atan2(lookDirection.y, lookDirection.horizontalDistance())
                                    * (180.0 / Math.PI));
							waveEntity.setYRot(yaw);
							waveEntity.setXRot(pitch);
							// Setting the previous-tick rotations to the same values stops the
							// first rendered frame from interpolating from zero.
							waveEntity.yRotO = yaw;
							waveEntity.xRotO = pitch;
                            level.addFreshEntity(waveEntity);
							// The shake is centred on the player's position when the wave spawns.
							ScreenShake_Entity.ScreenShake(level, livingEntity.position(), 6, 0.05F, 10, 10);
					}
				}));

		// key1 links run a → aa → aaa → aaaa → aaaaa → aaaaaa → aaaaaaa.
		a.key1(aa);
		aa.key1(aaa);
		aaa.key1(aaaa);
		aaaa.key1(aaaaa);
		aaaaa.key1(aaaaaa);
		aaaaaa.key1(aaaaaaa);
		// From the start node, key1_2 opens heavy_slash, key3 chargee_1, key4 lighting and key1
		// the basic opener a.
		root.key1_2(heavy_slash);
		root.key3(chargee_1);
		// chargee_2 is reachable only through this link.
		chargee_1.key1(chargee_2);
		root.key4(lighting);
		root.key1(a);
		// Each of these nodes gets the same four exits as root, so combos can repeat without
		// returning to root. lighting and auto1 get no outgoing keys here, and chargee_1 gets only
		// key1.
		aaaaaaa.key1(a).key3(chargee_1).key4(lighting).key1_2(heavy_slash);
		dash_attack.key1(a).key3(chargee_1).key4(lighting).key1_2(heavy_slash);
		jump_attack.key1(a).key3(chargee_1).key4(lighting).key1_2(heavy_slash);
		// heavy_slash can chain into itself, still subject to its stack and cooldown conditions.
		heavy_slash.key1(a).key3(chargee_1).key4(lighting).key1_2(heavy_slash);
		chargee_2.key1(a).key3(chargee_1).key4(lighting).key1_2(heavy_slash);


		// AquaTheEternalLightning::new creates the skill from a combo builder rooted at root, with
		// the skill GUI enabled.
		AQUA_THE_ETERNAL_LIGHTNING = modRegistry.build
				(
						"aqua_the_eternal_lightning",
						AquaTheEternalLightning::new,
						AquaTheEternalLightning.createComboBasicAttack().setCombo(root).setShouldDrawGui(true)
				);
	}
}

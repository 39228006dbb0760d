/*
 * Tests the combo skills end to end through host.Loader.use, which takes a script of
 * space-separated tokens and writes a text trace of what happened. A script is the skill name,
 * then settings such as stack=, cooldown=, mana=, item= and form=, then flags such as jump, sprint
 * and target, then key presses. The tests check substrings of that trace or count lines that
 * contain a text. Traces report animations with their speed factor, refused keys, stack changes,
 * spawned entities and commands, and they close on a "Stack n, cooldown m" summary.
 */
package com.pelrelor.wo_traveloptics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.github.L_Ender.cataclysm.entity.projectile.Laser_Beam_Entity;
import com.p1nero.invincible.skill.ComboBasicAttack;

import host.Loader;
import org.junit.jupiter.api.Test;
import yesman.epicfight.skill.SkillManager;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

class ComboSkillTest {
    /** Uses a skill through the loader; returns what it printed. */
    static String use(String line) {
        // Each call gets a fresh buffer, so each trace holds only that script's output.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The split is on single spaces, so scripts must use exactly one space between tokens; two
        // spaces would pass an empty token to the loader.
        Loader.use(List.of(line.split(" ")), new PrintStream(out, true));
        return out.toString();
    }

    @Test
    void sixSkillsAreRegisteredAndAPlainSequencePlaysInOrder() {
        // The load comes first so that the SkillManager lookups below find registered skills.
        Loader.load();
        for (String name : List.of("extinction_showdown", "aqua_the_eternal_lightning", "natural_rising",
                "reaper_of_outer_realm", "magnetronix", "core_of_infernal")) {
            // The name is the failure message, so a failed lookup shows which skill is missing.
            assertInstanceOf(ComboBasicAttack.class, SkillManager.getSkill("wo_traveloptics:" + name), name);
        }
        String out = use("extinction_showdown key1 key1 key1");
        // The three trace lines are matched as one block, so the test checks their order and that
        // they are adjacent, not only that each appears.
        assertTrue(out.contains("[  0] key1 -> epicfight:sword_auto1 x0.80\n"
                + "[ 51] key1 -> wom:solar_auto_1_polvora x1.00\n"
                + "[ 92] key1 -> epicfight:dagger_dual_auto2 x0.90\n"), out);
    }

    @Test
    void openerIsChosenByJumpThenSprintPriority() {
        // Jump wins over sprint when both are given, sprint alone picks its own opener, and with
        // neither the plain first hit plays.
        assertTrue(use("extinction_showdown jump sprint key1").contains("key1 -> wom:solar_obscuridad_dinamita"));
        assertTrue(use("extinction_showdown sprint key1").contains("key1 -> wom:herrscher_befreiung"));
        assertTrue(use("extinction_showdown key1").contains("key1 -> epicfight:sword_auto1"));
    }

    @Test
    void innateSpendsAStackStartsTheCooldownAndFiresItsEvents() {
        // The innate key4 spends both stacks at once, starts a 300 cooldown and fires its
        // projectile and sound command; the closing summary shows 259, so the cooldown ran down
        // while the script played.
        String out = use("core_of_infernal stack=2 key1 key4");
        assertTrue(out.contains("key4 -> epicfight_dd:hookclaws_onehand_auto2 x1.00 cooldown 300"), out);
        assertTrue(out.contains("stack 2 -> 0"), out);
        assertTrue(out.contains("add GyroSlashProjectile(0.00, 1.62, 0.00) effectDuration=60, effectAmplifier=12, damage=1.25, owner=ServerPlayer"), out);
        assertTrue(out.contains("command as ServerPlayer: playsound cataclysm:sword_stomp neutral @s ~ ~ ~ 1 1 1"), out);
        assertTrue(out.contains("Stack 0, cooldown 259"), out);

        assertTrue(use("extinction_showdown stack=0 key4").contains("key4 refused"));
        // Refused with a stack in hand because 5 cooldown remains, and the summary shows neither
        // value changed.
        assertTrue(use("extinction_showdown stack=1 cooldown=5 key4").contains("key4 refused\nStack 1, cooldown 5"));
    }

    /**
     * Counts matching lines, so a line holding the text twice still counts once.
     */
    static long count(String out, String text) {
        return out.lines().filter(line -> line.contains(text)).count();
    }

    @Test
    void infernalVolcanoChainsToItsFlaresAndRingsTheRumbling() {
        // Eleven key1 presses reach the catch animation, and the first key2 then branches off it
        // as an interruptible hit; the two key2 presses give two flare bombs and one stack is
        // spent.
        String out = use("infernal_volcano stack=1 " + "key1 ".repeat(11) + "key2 key2");
        assertTrue(out.contains("key1 -> epicfight:everlasting_allegiance_catch x1.00\n"
                + "[475] key2 -> wom:solar_auto_1_polvora x0.75 interruptible"), out);
        assertEquals(2, count(out, "add ExtendedFlareBombEntity(0.00, 1.50, 0.50) flameJetDamage=10.00, owner=ServerPlayer"), out);
        assertTrue(out.contains("stack 1 -> 0"), out);

        out = use("infernal_volcano stack=3 key4");
        // The five flare bombs of the three-stack innate are checked by position, each with the
        // higher flame-jet damage of 18.
        for (String point : List.of("(0.00, -1.00, 3.00)", "(2.60, -1.00, -1.50)", "(-2.60, -1.00, -1.50)", "(6.00, -1.00, 0.00)", "(-6.00, -1.00, -0.01)")) {
            assertTrue(out.contains("add ExtendedFlareBombEntity" + point + " flameJetDamage=18.00"), point + out);
        }
        // Seven earthquake areas and seven shockwave packets are expected, one packet for each
        // quake.
        assertEquals(7, count(out, "add EarthquakeAoe(0.00, 0.00, 0.00) radius=9.00, duration=20, damage=1.75, circular=true"), out);
        assertEquals(7, count(out, "ShockwaveParticlesPacket[position=(0.00, 0.17, 0.00), radius=9.0"), out);
        assertTrue(out.contains("Stack 0, cooldown 470"), out);
    }

    @Test
    void sharpshooterAirShotNeedsTheJumpAndTwoStacksAndAimsAlongTheLook() {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // Loader.use is called directly here to keep the returned player patch, so the test can
        // look at the beams left in its level.
        ServerPlayerPatch patch = Loader.use(List.of("sharpshooter", "stack=2", "jump", "key1", "key1"), new PrintStream(text, true));
        String out = text.toString();
        assertTrue(out.contains("key1 -> wom:enderblaster_onehand_jumpkick x1.60"), out);
        assertTrue(out.contains("key1 -> wom:enderblaster_onehand_airshoot x2.20"), out);
        List<Laser_Beam_Entity> beams = patch.getOriginal().level().getEntities().stream()
                .filter(Laser_Beam_Entity.class::isInstance).map(Laser_Beam_Entity.class::cast).toList();
        // Two beams are expected, one for each key1 hit after the jump.
        assertEquals(2, beams.size(), out);
        // Only the first beam's yaw and height are checked.
        assertEquals(90.0F, beams.get(0).getYRot(), 1e-4);
        assertEquals(1.296, beams.get(0).getY(), 1e-3);
        assertTrue(out.contains("Stack 0"), out);

        // With one stack the jump and two key1 presses are refused, so the air shot needs two.
        assertTrue(use("sharpshooter stack=1 jump key1 key1").contains("key1 refused"));
        assertTrue(use("sharpshooter sprint key1").contains("key1 -> epicfight:greatsword_dash"));
    }

    @Test
    void sandstormAwakenFiresOnEachTickOfItsPeriodsAndNeedsStackAndCooldown() {
        String out = use("sandstorm_awaken stack=6 key1_2 key3");
        // The key1_2 token gives 33 sandstorm projectiles; the summary after the refused key3
        // shows one of the six stacks spent and 59 cooldown still left.
        assertEquals(33, count(out, "add Sandstorm_Projectile(0.00, 0.82, 0.00) damage=0.40, state=1"), out);
        assertTrue(out.contains("key3 refused\nStack 5, cooldown 59"), out);

        out = use("sandstorm_awaken stack=2 key3");
        // The three sandstorms sit 120 degrees apart on a radius of 4: 4·cos 120° = -2 and 4·sin
        // 120° ≈ 3.46.
        for (String point : List.of("(4.00, 0.00, 0.00)", "(-2.00, 0.00, 3.46)", "(-2.00, 0.00, -3.46)")) {
            assertTrue(out.contains("add ExtendedSandstormEntity" + point + " duration=400"), point + out);
        }
        assertEquals(238, count(use("sandstorm_awaken stack=3 key4"), "add Ancient_Desert_Stele_Entity"));
        assertTrue(use("sandstorm_awaken stack=0 key1_2").contains("key1_2 refused"));
    }

    @Test
    void electricSandsSpendsStacksOnItsSandstormsAndIsRefusedWithout() {
        // Two key3 presses and the key4 spend 3 -> 2 and then 2 -> 0; the counts below split the
        // projectiles by homing delay, 4 at 30 and 8 at 20.
        String out = use("electric_sands stack=3 target key3 key1 key3 key4");
        assertTrue(out.contains("key3 -> wom:orbit_light_beam x1.00"), out);
        assertTrue(out.contains("stack 3 -> 2") && out.contains("stack 2 -> 0"), out);
        assertTrue(out.contains("add LightningSandstormAoeProjectileEntity(0.63, 0.22, 1.08) owner=ServerPlayer, damage=0.45, maxLife=200, aoeRadius=6.00, homingEnabled=true, homingTarget=LivingEntity, homingDelay=30"), out);
        assertEquals(4, count(out, "homingDelay=30"), out);
        assertTrue(out.contains("add LightningSandstormAoeProjectileEntity(1.30, 0.50, 0.00) owner=ServerPlayer, damage=0.70, maxLife=200, aoeRadius=8.00, homingEnabled=true, homingTarget=LivingEntity, homingDelay=20"), out);
        assertEquals(8, count(out, "homingDelay=20"), out);
        assertEquals(40, count(out, "add Lightning_Storm_Entity"), out);

        // Each refusal is followed at once by an unchanged stack summary, so nothing was spent.
        assertTrue(use("electric_sands stack=1 key3 key4").contains("key4 refused\nStack 1"));
        assertTrue(use("electric_sands stack=0 key3 key1").contains("key1 refused\nStack 0"));
    }

    @Test
    void nightfallPlaysItsChainsAndTheModsOwnSlamAnimation() {
        String out = use("nightfall stack=6 key1 key1 key1 key1 key2");
        // The first two hits are matched as adjacent lines.
        assertTrue(out.contains("key1 -> epicfight_dd:nightingale_dash x1.40\n[ 29] key1 -> epicfight_dd:poleblade_auto4 x1.50"), out);
        assertTrue(out.contains("key2 -> wom:herrscher_auto_3 x1.30 cooldown 200"), out);
        assertTrue(out.contains("add VoidSlashProjectile(0.00, 1.62, 0.00) cross=true, magicDamageMode=true, radius=1.50, lifestealPercent=1.10, damage=0.90"), out);

        // Both key3 presses are checked: the clone spawns ahead on z with a 60 delay, its
        // explosion is reported later at a nearer position, and the second press plays the step
        // and the darkness command.
        out = use("nightfall stack=6 key3 key3");
        assertTrue(out.contains("add NightwardenExplodeCloneEntity(0.00, 0.00, 12.15) summoner=ServerPlayer, explodeDelayTicks=60"), out);
        assertTrue(out.contains("[ 65] NightwardenExplodeCloneEntity explodes at (0.00, 0.00, 1.35)"), out);
        assertTrue(out.contains("key3 -> wom:enderstep_forward"), out);
        assertTrue(out.contains("effect give @e[distance=..16] darkness 4 0 true"), out);

        out = use("nightfall stack=6 key4");
        // The key4 animation comes from the mod's own wo_traveloptics namespace rather than from
        // another mod.
        assertTrue(out.contains("key4 -> wo_traveloptics:biped/combat/nightwarden/big_scale_attack1 x1.00"), out);
        assertEquals(3, count(out, "add EndEruptionEntity"), out);
        // Key4 spends one of the six stacks and leaves 461 cooldown by the end of the trace.
        assertTrue(out.contains("1.40s event") && out.contains("Stack 5, cooldown 461"), out);
    }

    @Test
    void nightfallBranchesOnJumpSprintStackAndCooldown() {
        assertTrue(use("nightfall jump key1").contains("key1 -> epicfight_dd:poleblade_airslash"));
        assertTrue(use("nightfall sprint key1").contains("key1 -> wom:staff_dash x0.60"));
        assertTrue(use("nightfall stack=1 key3").contains("key3 refused"));
        assertTrue(use("nightfall stack=2 cooldown=5 key3").contains("key3 refused"));
        // With a single stack the key1_2 token still runs and takes it to 0.
        assertTrue(use("nightfall stack=1 key1_2").contains("stack 1 -> 0"));
    }

    @Test
    void elementalSurgePlaysTheHeldFormsNodesAndSpendsItsMana() {
        // Four expected parts per form, laid out flat; subList(form * 4, form * 4 + 4) picks, for
        // form 1, indices 4 to 7: quick_rush, horus_auto4, wom:agony_clawstrike and element=1.
        List<String> expected = List.of("blood_ritus_dagger_auto1", "grimm_auto1", "wom:herrscher_befreiung", "element=0",
                "quick_rush", "horus_auto4", "wom:agony_clawstrike", "element=1",
                "warsickle_auto2", "vitr_auto2", "wom:satsujin_harusaki", "element=2");
        for (int form = 0; form < 3; form++) {
            String out = use("elemental_surge item=lament_of_the_moon form=" + form + " mana=500 key1 key1 key3");
            for (String part : expected.subList(form * 4, form * 4 + 4)) assertTrue(out.contains(part), part + out);
            assertTrue(out.contains("add ZaevorathHeadEntity(0.00, 0.00, 5.50) damage=0.80"), out);
            // Starting at 500 mana, the key3 finisher leaves 400, a cost of 100 whatever the form.
            assertTrue(out.contains("mana 400.0"), out);
        }
    }

    @Test
    void elementalSurgeNeedsTheManaRangeAndALamentOfTheMoon() {
        String out = use("elemental_surge item=lament_of_the_moon form=0 mana=50 key1 key1 key3");
        // At 50 mana the key3 finisher is refused, and the summary shows the mana untouched.
        assertTrue(out.contains("key3 refused\nStack 0, cooldown 0, mana 50.0"), out);
        assertTrue(use("elemental_surge key1").contains("key1 refused"));
        // The skill refuses an empty hand and an item other than a Lament of the Moon.
        assertTrue(use("elemental_surge item=sword form=1 key1").contains("key1 refused"));
    }

    @Test
    void elementalSurgeFourthHitLeadsToItsHeavyFinisher() {
        String out = use("elemental_surge item=lament_of_the_moon form=0 key1 key1 key1 key1 key3");
        // A fourth key1 before key3 gives the heavy finisher and its electricity particle command
        // instead of the usual key3 node.
        assertTrue(out.contains("key3 -> wom:agony_auto_4 x0.85"), out);
        assertTrue(out.contains("command as ServerPlayer: particle irons_spellbooks:electricity ~ ~1 ~ 0.01 0.01 0.01 0.175 30 normal"), out);
    }

    @Test
    void aquaTheEternalLightningSpendsItsStacksOnTheWave() {
        String out = use("aqua_the_eternal_lightning stack=3 key4");
        // The wave spends all three stacks; twelve water-bolt summons and one wave entity are
        // expected.
        assertTrue(out.contains("stack 3 -> 0"), out);
        assertEquals(12, count(out, "summon alexscaves:water_bolt"), out);
        assertTrue(out.contains("add ExtendedWaveEntity(0.00, 0.00, 0.00) lifespan=20, damageAmount=1.90, wetAmplifier=2, waveScale=5.00"), out);
    }

    @Test
    void magnetronixSlamHurtsAndStunsTheTarget() {
        String out = use("magnetronix target stack=1 key3 key1 key1");
        assertTrue(out.contains("stack 1 -> 0"), out);
        // The hurt line and the stun effect line are matched as adjacent lines, so the stun
        // follows straight after the hit.
        assertTrue(out.contains("LivingEntity hurt 0.50 (mob by ServerPlayer)\n"
                + "[ 52] LivingEntity effect MobEffectInstance[effect=alexscaves:stunned, duration=80, amplifier=0]"), out);
    }

    @Test
    void naturalRisingSetsFourSnaresAroundThePlayer() {
        String out = use("natural_rising stack=5 key3");
        // Key3 costs two stacks and places four snares; only the one at (2, 0, 0) is checked by
        // position.
        assertTrue(out.contains("stack 5 -> 3"), out);
        assertEquals(4, count(out, "add EnsnareEntity"), out);
        assertTrue(out.contains("add EnsnareEntity(2.00, 0.00, 0.00) rootDuration=200, owner=ServerPlayer"), out);
        out = use("natural_rising stack=9 key4 key4");
        // Of nine stacks, the first key4 spends three, and the second is refused because of the
        // 359 cooldown.
        assertTrue(out.contains("key4 refused\nStack 6, cooldown 359"), out);
    }

    @Test
    void reaperOfOuterRealmSpendsTheRestOnItsSummons() {
        String out = use("reaper_of_outer_realm stack=3 key4 key1");
        // The key4 spends 3 -> 2 and the key1 spends the remaining two on three void howitzer
        // summons and the ground slam command.
        assertTrue(out.contains("stack 3 -> 2") && out.contains("stack 2 -> 0"), out);
        assertEquals(3, count(out, "summon cataclysm:void_howitzer ~ ~-1 ~"), out);
        assertTrue(out.contains("invincible groundSlam @s 5 true true true"), out);
    }
}

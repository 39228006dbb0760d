package com.pelrelor.wo_traveloptics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.p1nero.invincible.skill.ComboBasicAttack;

import host.Loader;
import org.junit.jupiter.api.Test;
import yesman.epicfight.skill.SkillManager;

class ComboSkillTest {
    /** Uses a skill through the loader; returns what it printed. */
    static String use(String line) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Loader.use(List.of(line.split(" ")), new PrintStream(out, true));
        return out.toString();
    }

    @Test
    void sixSkillsAreRegisteredAndAPlainSequencePlaysInOrder() {
        Loader.load();
        for (String name : List.of("extinction_showdown", "aqua_the_eternal_lightning", "natural_rising",
                "reaper_of_outer_realm", "magnetronix", "core_of_infernal")) {
            assertInstanceOf(ComboBasicAttack.class, SkillManager.getSkill("wo_traveloptics:" + name), name);
        }
        String out = use("extinction_showdown key1 key1 key1");
        assertTrue(out.contains("[  0] key1 -> epicfight:sword_auto1 x0.80\n"
                + "[ 51] key1 -> wom:solar_auto_1_polvora x1.00\n"
                + "[ 92] key1 -> epicfight:dagger_dual_auto2 x0.90\n"), out);
    }

    @Test
    void openerIsChosenByJumpThenSprintPriority() {
        assertTrue(use("extinction_showdown jump sprint key1").contains("key1 -> wom:solar_obscuridad_dinamita"));
        assertTrue(use("extinction_showdown sprint key1").contains("key1 -> wom:herrscher_befreiung"));
        assertTrue(use("extinction_showdown key1").contains("key1 -> epicfight:sword_auto1"));
    }

    @Test
    void innateSpendsAStackStartsTheCooldownAndFiresItsEvents() {
        String out = use("core_of_infernal stack=2 key1 key4");
        assertTrue(out.contains("key4 -> epicfight_dd:hookclaws_onehand_auto2 x1.00 cooldown 300"), out);
        assertTrue(out.contains("stack 2 -> 0"), out);
        assertTrue(out.contains("add GyroSlashProjectile(0.00, 1.62, 0.00) effectDuration=60, effectAmplifier=12, damage=1.25, owner=ServerPlayer"), out);
        assertTrue(out.contains("command as ServerPlayer: playsound cataclysm:sword_stomp neutral @s ~ ~ ~ 1 1 1"), out);
        assertTrue(out.contains("Stack 0, cooldown 259"), out);

        assertTrue(use("extinction_showdown stack=0 key4").contains("key4 refused"));
        assertTrue(use("extinction_showdown stack=1 cooldown=5 key4").contains("key4 refused\nStack 1, cooldown 5"));
    }
}

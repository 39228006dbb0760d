/* Stand-in for Epic Fight's skill registry (outside code that can't be had here): skills by name, in build order. */
package yesman.epicfight.skill;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkillManager {
    private static final Map<String, Skill> SKILLS = new LinkedHashMap<>();

    public static void register(Skill skill) {
        if (SKILLS.putIfAbsent(skill.getRegistryName().toString(), skill) != null) throw new IllegalStateException("Duplicate skill " + skill.getRegistryName());
    }

    public static Skill getSkill(String name) {
        return SKILLS.get(name);
    }

    public static Map<String, Skill> getSkills() {
        return SKILLS;
    }
}

/* Stand-in for Epic Fight's SkillSlots (outside code that can't be had here). */
package yesman.epicfight.skill;

public enum SkillSlots { BASIC_ATTACK, WEAPON_INNATE }

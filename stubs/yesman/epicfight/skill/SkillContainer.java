/* Stand-in for Epic Fight's SkillContainer (outside code that can't be had here): a slot's skill and its stack count. */
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executor;
    private Skill skill;
    private int stack;

    public SkillContainer(PlayerPatch<?> executor) {
        this.executor = executor;
    }

    public PlayerPatch<?> getExecutor() {
        return executor;
    }

    public Skill getSkill() {
        return skill;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
    }

    public int getStack() {
        return stack;
    }

    void setStack(int stack) {
        this.stack = stack;
    }
}

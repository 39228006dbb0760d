/* Stand-in for Epic Fight's Skill (outside code that can't be had here): a named skill built from its builder, updated on each tick of its player. */
package yesman.epicfight.skill;

import net.minecraft.resources.ResourceLocation;

public class Skill {
    protected final ResourceLocation registryName;
    protected float consumption;

    public Skill(Builder<? extends Skill> builder) {
        this.registryName = builder.registryName;
        this.consumption = builder.consumption;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public String getTranslationKey() {
        return "skill." + registryName.getNamespace() + "." + registryName.getPath();
    }

    /** Sets the stack (the client is told of it in the real game); the change is recorded in the player's level. */
    public void setStackSynchronize(SkillContainer container, int value) {
        container.getExecutor().getOriginal().level().record("stack " + container.getStack() + " -> " + value);
        container.setStack(value);
    }

    /** Called for the skill in each slot on every tick of its player. */
    public void updateContainer(SkillContainer container) {
    }

    public static class Builder<T extends Skill> {
        protected ResourceLocation registryName;
        protected float consumption;

        public Builder<T> setRegistryName(ResourceLocation registryName) {
            this.registryName = registryName;
            return this;
        }
    }
}

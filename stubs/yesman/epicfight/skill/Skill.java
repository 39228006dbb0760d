/* Stand-in for Epic Fight's Skill (outside code that can't be had here): a named skill built from its builder. */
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

    public void setStackSynchronize(SkillContainer container, int value) {
        container.setStack(value);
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

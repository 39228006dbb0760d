/* Stand-in for Epic Fight's SkillBuildEvent (outside code that can't be had here): posted on the mod bus; each worker builds skills under its mod id and registers them. */
package yesman.epicfight.api.forgeevent;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillManager;

public class SkillBuildEvent extends Event {
    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public static class ModRegistryWorker {
        private final String modid;

        ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        public <T extends Skill, B extends Skill.Builder<?>> T build(String name, Function<B, T> constructor, B builder) {
            builder.setRegistryName(new ResourceLocation(modid, name));
            T skill = constructor.apply(builder);
            SkillManager.register(skill);
            return skill;
        }
    }
}

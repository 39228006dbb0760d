/* Stand-in for Epic Fight's ServerPlayerPatch (outside code that can't be had here): a server player's patch with its skill slots, ticked with its player. */
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;

public class ServerPlayerPatch extends PlayerPatch<ServerPlayer> {
    private final Map<SkillSlots, SkillContainer> skills = new EnumMap<>(SkillSlots.class);

    public ServerPlayerPatch(ServerPlayer original) {
        super(original);
        original.attachTicker(this::tick);
    }

    public SkillContainer getSkill(SkillSlots slot) {
        return skills.computeIfAbsent(slot, s -> new SkillContainer(this));
    }

    public void setAttackTarget(LivingEntity target) {
        setTarget(target);
    }

    public void tick() {
        for (SkillContainer container : skills.values()) {
            if (container.getSkill() != null) container.getSkill().updateContainer(container);
        }
    }
}

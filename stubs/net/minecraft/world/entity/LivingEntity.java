/* Stand-in for Minecraft's LivingEntity (host code that can't be had here): an entity with health, attributes and effects; hurts and effects are recorded in its level. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float f_20885_, f_20883_;
    private float health = 20.0F;
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(Level level) {
        super(level);
    }

    /** Head and body turn with the yaw here. */
    @Override
    public void setYRot(float yRot) {
        super.setYRot(yRot);
        f_20885_ = f_20883_ = yRot;
    }

    public ItemStack getMainHandItem() {
        return ItemStack.EMPTY;
    }

    public ItemStack m_21205_() {
        return getMainHandItem();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    /** No modifiers are kept here, so each attribute has its default value. */
    public double getAttributeValue(Attribute attribute) {
        return attribute.getDefaultValue();
    }

    public double m_21133_(Attribute attribute) {
        return getAttributeValue(attribute);
    }

    public boolean addEffect(MobEffectInstance effect) {
        effects.add(effect);
        level().record(getClass().getSimpleName() + " effect " + effect);
        return true;
    }

    public List<MobEffectInstance> getActiveEffects() {
        return effects;
    }

    public boolean hurt(DamageSource source, float amount) {
        health -= amount;
        level().record(String.format("%s hurt %.2f (%s)", getClass().getSimpleName(), amount, source));
        return true;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }
}

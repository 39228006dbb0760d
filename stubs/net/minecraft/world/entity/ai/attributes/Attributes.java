/* Stand-in for Minecraft's Attributes (host code that can't be had here): the vanilla attributes the code reads. */
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage", 1.0);
    public static final Attribute f_22281_ = ATTACK_DAMAGE;
}

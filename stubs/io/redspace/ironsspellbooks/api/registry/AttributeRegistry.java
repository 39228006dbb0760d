/* Stand-in for Iron's Spells' attribute registry (outside code that can't be had here): the spell powers the code reads, 1.0 by default. */
package io.redspace.ironsspellbooks.api.registry;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class AttributeRegistry {
    /**
     * Each get() builds a new Attribute, unlike Iron's Spells' registered entry, which returns one
     * shared instance.
     */
    public static final Supplier<Attribute> SPELL_POWER = () -> new Attribute("irons_spellbooks:spell_power", 1.0);
    public static final Supplier<Attribute> FIRE_SPELL_POWER = () -> new Attribute("irons_spellbooks:fire_spell_power", 1.0);
    public static final Supplier<Attribute> ELDRITCH_SPELL_POWER = () -> new Attribute("irons_spellbooks:eldritch_spell_power", 1.0);
    public static final Supplier<Attribute> ENDER_SPELL_POWER = () -> new Attribute("irons_spellbooks:ender_spell_power", 1.0);
    public static final Supplier<Attribute> NATURE_SPELL_POWER = () -> new Attribute("irons_spellbooks:nature_spell_power", 1.0);
    public static final Supplier<Attribute> HOLY_SPELL_POWER = () -> new Attribute("irons_spellbooks:holy_spell_power", 1.0);
    public static final Supplier<Attribute> LIGHTNING_SPELL_POWER = () -> new Attribute("irons_spellbooks:lightning_spell_power", 1.0);
}

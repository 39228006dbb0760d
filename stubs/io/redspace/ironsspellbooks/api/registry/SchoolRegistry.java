/* Stand-in for Iron's Spells' school registry (outside code that can't be had here): the schools of magic the code names. */
package io.redspace.ironsspellbooks.api.registry;

import java.util.function.Supplier;

import io.redspace.ironsspellbooks.api.spells.SchoolType;

import org.joml.Vector3f;

public class SchoolRegistry {
    public static final Supplier<SchoolType> EVOCATION = () -> new SchoolType("irons_spellbooks:evocation", new Vector3f(0.7F, 0.9F, 0.6F));
    public static final Supplier<SchoolType> LIGHTNING = () -> new SchoolType("irons_spellbooks:lightning", new Vector3f(0.6F, 0.8F, 1.0F));
}

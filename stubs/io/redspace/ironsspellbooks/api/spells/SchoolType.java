/* Stand-in for Iron's Spells' SchoolType (outside code that can't be had here): a school of magic and its targeting colour. */
package io.redspace.ironsspellbooks.api.spells;

import org.joml.Vector3f;

public record SchoolType(String id, Vector3f getTargetingColor) {
}

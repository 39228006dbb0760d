/* Stand-in for Epic Fight's Joint (outside code that can't be had here): a named joint. */
package yesman.epicfight.model.armature;

public record Joint(String name) {
}

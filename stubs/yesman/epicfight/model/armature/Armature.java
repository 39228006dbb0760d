/* Stand-in for Epic Fight's Armature (outside code that can't be had here): a skeleton of joints. */
package yesman.epicfight.model.armature;

public class Armature {
    public final Joint rootJoint = new Joint("Root");
}

/* Stand-in for Epic Fight's HumanoidArmature (outside code that can't be had here): the humanoid joints the code names. */
package yesman.epicfight.model.armature;

public class HumanoidArmature extends Armature {
    public final Joint handR = new Joint("Hand_R");
    public final Joint toolR = new Joint("Tool_R");
}

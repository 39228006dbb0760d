/* Stand-in for Epic Fight's CapabilityItem (outside code that can't be had here): only passed through by the code. */
package yesman.epicfight.world.capabilities.item;

public class CapabilityItem {
}

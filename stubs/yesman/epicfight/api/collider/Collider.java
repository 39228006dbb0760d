/* Stand-in for Epic Fight's Collider (outside code that can't be had here): an attack's hit volume. */
package yesman.epicfight.api.collider;

public abstract class Collider {
}

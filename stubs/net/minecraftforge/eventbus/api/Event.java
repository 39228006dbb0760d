/* Stand-in for Forge's Event (host code that can't be had here): the base of everything posted on a bus. */
package net.minecraftforge.eventbus.api;

public class Event {
}

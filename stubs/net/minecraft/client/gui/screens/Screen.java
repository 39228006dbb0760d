/* Stand-in for Minecraft's Screen (host code that can't be had here): only passed through by the code. */
package net.minecraft.client.gui.screens;

public class Screen {
}

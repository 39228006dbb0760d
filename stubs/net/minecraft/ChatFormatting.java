/* Stand-in for Minecraft's ChatFormatting (host code that can't be had here): the text colours the code uses. */
package net.minecraft;

public enum ChatFormatting { AQUA, DARK_GREEN, DARK_PURPLE, DARK_RED, GOLD, LIGHT_PURPLE, RED, WHITE, YELLOW }
